/*
 * Retrofit calls that fetch the active call-feedback settings and send a ready-to-receive free
 * call push request for a number.
 */
package com.ellara.webservices

import com.ellara.data.entities.CallFeedbackConfig
import com.ellara.sip.ReadyToReceiveFreeCall
import com.ellara.webservices.responses.WebResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CallingService {
    @GET("/feedback/active")
    fun getCallFeedbackConfig(): Call<WebResponse<CallFeedbackConfig>>

    /**
     * The msisdn fills the path, and the result is decoded as Response rather than wrapped in
     * WebResponse.
     */
    @POST("/push/notification/{msisdn}")
    fun sendReadyToReceiveFreeCallRequest(
        @Path("msisdn") msisdn: String,
        @Body tag: ReadyToReceiveFreeCall
    ): Call<Response>
}
