/*
 * Declares Retrofit calls for bundle details, validation, bundle purchase and PayPal or pay360
 * card payments, each returning a Call whose payload is wrapped in WebResponse. Retrofit generates
 * the implementation, and callers execute or enqueue each returned Call. Several operations appear
 * twice, once under a /v2 route, with the same parameters and result types.
 */
package com.ellara.webservices

import com.ellara.brdetails.BundleRatesViewModel
import com.ellara.webservices.responses.BundleAutoRenew
import com.ellara.webservices.responses.BundleData
import com.ellara.webservices.responses.PaypalGetResponse
import com.ellara.webservices.responses.PaypalSendResponse
import com.ellara.webservices.responses.PurchaseBundle
import com.ellara.webservices.responses.TopBundle
import com.ellara.webservices.responses.TopUpGetResponse
import com.ellara.webservices.responses.TopUpNewSendResponse
import com.ellara.webservices.responses.TopUpSendResponse
import com.ellara.webservices.responses.WebResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BundleService {

    /**
     * Fetches a bundle by id and decodes the payload as BundleData.
     */
    @GET("/bundles/{bundleId}")
    fun getBundleDetail(@Path("bundleId") bundleId: String): Call<WebResponse<BundleData>>

    /**
     * Uses the same URL as getBundleDetail but decodes the payload as TopBundle.
     */
    @GET("/bundles/{bundleId}")
    fun getBundleDetailForTopBundle(@Path("bundleId") bundleId: String): Call<WebResponse<TopBundle>>

    /**
     * The bundle id fills the path, and the BundleAutoRenew object is serialized as the request
     * body.
     */
    @POST("/bundles/purchase/{bundleId}")
    fun purchaseBundle(@Path("bundleId") bundleId: String, @Body bundleAutoRenew: BundleAutoRenew): Call<WebResponse<PurchaseBundle>>

    /**
     * Same contract as purchaseBundle, sent to the /v2 route.
     */
    @POST("/v2/bundles/purchase/{bundleId}")
    fun purchaseBundleV2(@Path("bundleId") bundleId: String, @Body bundleAutoRenew: BundleAutoRenew): Call<WebResponse<PurchaseBundle>>

    /**
     * The id is sent as the lowercase query parameter bundleid, not as a path segment.
     */
    @GET("/bundles/validate")
    fun checkValidityOfBundle(@Query("bundleid") bundleId: String): Call<WebResponse<BundleRatesViewModel.ValidationPayload>>

    @POST("/PaypalPayment")
    fun makePayPalPayment(@Body paypalResponse: PaypalSendResponse): Call<WebResponse<PaypalGetResponse>>

    @POST("/v2/PaypalPayment")
    fun makePayPalPaymentV2(@Body paypalResponse: PaypalSendResponse): Call<WebResponse<PaypalGetResponse>>

    /**
     * Pays with a stored card through pay360 and takes a different body type from
     * makeTopUpPayment.
     */
    @POST("/pay360/ExistingCardPayment")
    fun makeExistingPayment(@Body paypalResponse: TopUpNewSendResponse): Call<WebResponse<TopUpGetResponse>>

    @POST("/v2/pay360/ExistingCardPayment")
    fun makeExistingPaymentV2(@Body paypalResponse: TopUpNewSendResponse): Call<WebResponse<TopUpGetResponse>>

    /**
     * New-customer pay360 payment that returns the same TopUpGetResponse as the existing-card
     * call.
     */
    @POST("/pay360/NewCustomerPayment")
    fun makeTopUpPayment(@Body paypalResponse: TopUpSendResponse): Call<WebResponse<TopUpGetResponse>>

    @POST("v2/pay360/NewCustomerPayment")
    fun makeTopUpPaymentV2(@Body paypalResponse: TopUpSendResponse): Call<WebResponse<TopUpGetResponse>>
}
