/*
 * Declares Retrofit calls that read the customer's ratings list and post a call rating, whose
 * reply is a String wrapped in WebResponse.
 */
package com.ellara.webservices

import com.ellara.webservices.payloads.RatingRequest
import com.ellara.webservices.responses.RatingResponse
import com.ellara.webservices.responses.WebResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DialerService {
    @GET("/Rating/GetCustomerRatings")
    fun getCustomerRating() : Call<WebResponse<List<RatingResponse>>>

    @POST("/Rating/AddCustomerRating")
    fun postCustomerCallRating(@Body body: RatingRequest): Call<WebResponse<String>>
}
