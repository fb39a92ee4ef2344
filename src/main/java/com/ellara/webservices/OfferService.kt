/*
 * Declares the Retrofit calls for the promotions path, where a GET fetches offers and a POST sends
 * a country.
 */
package com.ellara.webservices

import com.ellara.webservices.payloads.offers.CountryModel
import com.ellara.webservices.payloads.offers.OfferPayload
import com.ellara.webservices.responses.WebResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OfferService {

    /**
     * The response data is typed Any, so callers can only read the WebResponse wrapper.
     */
    @POST("/useraccount/promotions")
    fun activatePromotionAlert(@Body country: CountryModel): Call<WebResponse<Any>>

    @GET("/useraccount/promotions")
    fun getOffers(): Call<WebResponse<OfferPayload>>

}
