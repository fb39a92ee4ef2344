/*
 * Retrofit declaration of one POST that sends an SMS from a SendSMSBody; its reply is not wrapped
 * in WebResponse.
 */
package com.ellara.webservices

import com.ellara.webservices.responses.SendSMSBody
import com.ellara.webservices.responses.SendSmsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SendSmsService {

    @POST("/sms/send")
    fun sendSms(@Body body: SendSMSBody): Call<SendSmsResponse>
}
