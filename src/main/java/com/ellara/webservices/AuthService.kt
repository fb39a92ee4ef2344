/*
 * Retrofit endpoint to resend an SMS PIN; attempt and msisdn are filled into the URL path.
 */
package com.ellara.webservices

import com.ellara.webservices.responses.ResendPin
import com.ellara.webservices.responses.WebResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthService {
    @POST("/sms/resend/pin/{attempt}/{msisdn}")
    fun resendPin(@Path("attempt") attempt: Int, @Path("msisdn") msisdn:String): Call<WebResponse<ResendPin>>
}
