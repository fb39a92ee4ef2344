/*
 * Declares Retrofit endpoints for account data: subscriptions, payment and referral history,
 * bundles, balance, auto-renew and auto top-up settings. Every method returns an unexecuted Call
 * wrapping a WebResponse, the shape ApiWrapper's provideCall lambda expects, so callers enqueue it
 * through ApiWrapper and get an ApiResult back. Versioned paths sit beside the unversioned ones as
 * separate methods.
 */
package com.ellara.webservices

import com.ellara.webservices.payloads.AutoRenewBundleRequest
import com.ellara.webservices.payloads.AutoTopUpPreferencePayload
import com.ellara.webservices.responses.ActiveBundles
import com.ellara.webservices.responses.AutoTopUpResponse
import com.ellara.webservices.responses.DummyPayload
import com.ellara.webservices.responses.MySubscriptionsBundle
import com.ellara.webservices.responses.PaymentHistoryResponse
import com.ellara.webservices.responses.ReferralHistoryResponse
import com.ellara.webservices.responses.SubscribedBundles
import com.ellara.webservices.responses.WebResponse
import com.ellara.webservices.responses.login.UserAccountBalance
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountService {

    @GET("/useraccount/subscriptions")
    fun mySubscriptions(): Call<WebResponse<MySubscriptionsBundle>>

    @GET("/useraccount/getEntirePaymentHistory")
    fun getPaymentHistory(): Call<WebResponse<PaymentHistoryResponse>>

    @GET("/useraccount/referrals")
    fun referralHistory(): Call<WebResponse<ReferralHistoryResponse>>

    /**
     * activeBundles and subscribedBundles hit the same path and differ only in the element type
     * the payload list is parsed into.
     */
    @GET("/useraccount/bundles")
    fun activeBundles(): Call<WebResponse<List<ActiveBundles>>>

    @GET("/useraccount/bundles")
    fun subscribedBundles(): Call<WebResponse<List<SubscribedBundles>>>

    @GET("/v2/useraccount/bundles")
    fun activeBundlesV2(): Call<WebResponse<List<ActiveBundles>>>

    @GET("/v2/useraccount/subscriptions")
    fun mySubscriptionsV2(): Call<WebResponse<MySubscriptionsBundle>>

    @POST("/bundles/setautorenewal")
    fun setAutoRenewStateOfABundle(@Body request: AutoRenewBundleRequest): Call<WebResponse<DummyPayload>>

    @POST("/v2/bundles/setautorenewal")
    fun setAutoRenewStateOfABundleV2(@Body request: AutoRenewBundleRequest): Call<WebResponse<DummyPayload>>

    @GET("/useraccount/balance")
    fun getBalance(): Call<WebResponse<UserAccountBalance>>

    /**
     * Named V2 but it requests the v3 path.
     */
    @GET("/v3/useraccount/getEntirePaymentHistory")
    fun getPaymentHistoryV2(): Call<WebResponse<PaymentHistoryResponse>>

    @GET("/useraccount/getautotopup")
    fun getAutoTopUp(): Call<WebResponse<AutoTopUpResponse>>

    /**
     * Unlike the other account routes, this path is not under /useraccount, and the payload is a
     * plain Boolean.
     */
    @POST("/SetAutoTopup")
    fun changeAutoTopUpPreference(@Body payload: AutoTopUpPreferencePayload): Call<WebResponse<Boolean>>
}
