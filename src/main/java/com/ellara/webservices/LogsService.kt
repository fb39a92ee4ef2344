/*
 * Declares one Retrofit endpoint that uploads a call-log entity to the server.
 */
package com.ellara.webservices

import com.ellara.data.entities.CallLogsEntity
import com.ellara.webservices.responses.SignUpResponse
import com.ellara.webservices.responses.WebResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogsService {

    /**
     * Returns a Call that the caller must execute or enqueue.
     */
    @POST("/SaveClientCallLogs")
    fun syncCallLogs(@Body body: CallLogsEntity): Call<WebResponse<SignUpResponse>>

}
