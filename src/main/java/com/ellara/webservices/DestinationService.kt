/*
 * Declares Retrofit calls for call rates and destination bundles, each returning an unsent Call.
 * The bundle list and the bundle detail are posted with a country-code or destination body, and
 * each has a v2 twin with an identical signature. Callers therefore pick the server version by
 * choosing the method.
 */
package com.ellara.webservices

import com.ellara.webservices.payloads.CountryCodes
import com.ellara.webservices.payloads.DestinationBody
import com.ellara.webservices.responses.DestDetailResponse
import com.ellara.webservices.responses.DestinationResponse
import com.ellara.webservices.responses.RateResponse
import com.ellara.webservices.responses.WebResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DestinationService {
    @GET("/rateswithtop")
    open  fun getRates(): Call<WebResponse<RateResponse>>

    @POST("/bundleswithtop")
    open  fun getDestinations(@Body body: CountryCodes): Call<WebResponse<DestinationResponse>>

    /**
     * Only the path differs from getDestinations, and the reply parses into the same
     * DestinationResponse type.
     */
    @POST("/v2/bundleswithtop")
    open  fun getDestinationsV2(@Body body: CountryCodes): Call<WebResponse<DestinationResponse>>

    @POST("/bundles")
    open fun getDestinationDetail(@Body body: DestinationBody): Call<WebResponse<DestDetailResponse>>

    @POST("/v2/bundles")
    open fun getDestinationDetailV2(@Body body: DestinationBody): Call<WebResponse<DestDetailResponse>>
}
