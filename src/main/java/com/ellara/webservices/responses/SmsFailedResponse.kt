/*
 * Failed-SMS body whose nested results object carries an optional error text.
 */
package com.ellara.webservices.responses

class SmsFailedResponse(val results: Results? = null) {


    class Results(val error:String?= null)


}
