/*
 * Retrofit declarations of the credit, card, auto-renewal, order, payment and gift card requests.
 * Each method only describes a request; the Retrofit that creates the service supplies the base
 * URL, client and converter. GETs carry their inputs as query or path parameters, and POSTs send a
 * body serialised by the converter. Every path starts with a slash, so Retrofit resolves it from
 * the root of the base URL's host and drops any path the base URL has. All replies are wrapped in
 * WebResponse except voucherTopupRequest's.
 */
package com.ellara.webservices

import com.ellara.cart.pojo.CartItemPojo
import com.ellara.cart.pojo.OrderRequest
import com.ellara.cart.pojo.OrderResponse
import com.ellara.mobiletopup.pojo.AddCartRequest
import com.ellara.mobiletopup.pojo.GiftCardOperatorsResponse
import com.ellara.mobiletopup.pojo.GiftProductsResponse
import com.ellara.topup.topupnew.pojo.AdyenCardsResponse
import com.ellara.topup.topupnew.pojo.AdyenExistingCardReqeust
import com.ellara.topup.topupnew.pojo.SubscriptionRequest
import com.ellara.topup.topupnew.pojo.TopUpOrderRequest
import com.ellara.ui.payments.methods.models.RemoveCardRequestModel
import com.ellara.webservices.payloads.ActivateBundlePayLoad
import com.ellara.webservices.payloads.AutoTopUpPreferencePayload
import com.ellara.webservices.payloads.PaymentMethodResponse
import com.ellara.webservices.payloads.VoucherInfo
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.LastTopUpResponse
import com.ellara.webservices.responses.NewAutotopRequest
import com.ellara.webservices.responses.NewBundleAutotopReqeust
import com.ellara.webservices.responses.PaymentAmountResponse
import com.ellara.webservices.responses.PaypalSendGetResponse
import com.ellara.webservices.responses.TopUpGetResponse
import com.ellara.webservices.responses.VoucherTopUpResponse
import com.ellara.webservices.responses.WebResponse
import com.ellara.webservices.responses.addresspostcoderesponse.Payload
import com.ellara.webservices.topup.DiscountPostRequest
import com.ellara.webservices.topup.DiscountResponse
import com.ellara.webservices.topup.PromotionPostRequest
import com.ellara.webservices.topup.PromotionResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Account credit, saved cards, auto top-up, orders and payments of the top-up, bundle and gift
 * card flows.
 */
interface TopUpService {

    /**
     * This is the only path here under /v2.
     */
    @GET("/v2/topup/amounts")
    fun getPaymentAmountV2(): Call<WebResponse<PaymentAmountResponse>>

    /**
     * type is sent as the query parameter type and is required, unlike getCardsList's.
     */
    @GET("/topup/android/options")
    fun getTopUpOptions(@Query("type") type: String): Call<WebResponse<PaymentMethodResponse>>

    /**
     * Without a type, the cards of every product type.
     */
    @GET("/useraccount/cards")
    fun getCardsList(@Query("type") type: String? = null): Call<WebResponse<PaymentMethodResponse>>

    /**
     * Cards on the pay360 side are returned as CardResponse, unlike the PaymentMethodResponse of
     * getCardsList.
     */
    @GET("/pay360/cards")
    fun getPaymentCards(): Call<WebResponse<CardResponse>>

    /**
     * Both card changes post the same RemoveCardRequestModel and get back only a Boolean in
     * WebResponse.
     */
    @POST("/useraccount/cards/default")
    fun makeCardDefault(@Body body: RemoveCardRequestModel): Call<WebResponse<Boolean>>

    /**
     * This takes the same request model as makeCardDefault, so the server tells the two apart only
     * by path.
     */
    @POST("/useraccount/cards/remove")
    fun removeCard(@Body body: RemoveCardRequestModel): Call<WebResponse<Boolean>>

    /**
     * postCode goes into the path, and Retrofit URL-encodes it, so a space inside a postcode is
     * sent encoded.
     */
    @GET("/address/postcode/{postCode}")
    fun getAddressByPostCode(@Path("postCode") postCode: String): Call<WebResponse<Payload>>

    /**
     * These are four auto-renewal setups, covering a new card or an existing one for either credit
     * top-up or bundle renewal. All four answer with TopUpGetResponse.
     */
    @POST("/pay360/NewCustomerAutoTopup")
    fun setNewAutoTop(@Body body: NewAutotopRequest): Call<WebResponse<TopUpGetResponse>>

    @POST("/pay360/NewCustomerBundleRenewal")
    fun setNewBundleAutoTop(@Body body: NewBundleAutotopReqeust): Call<WebResponse<TopUpGetResponse>>

    @POST("/pay360/ExistingCardAutoTopup")
    fun setExistingAutoTop(@Body body: ExistingAutopRequest): Call<WebResponse<TopUpGetResponse>>

    @POST("/pay360/ExistingCardBundleRenewal")
    fun setExistingBundleAutoTop(@Body body: ExistingBundleRenewRequest): Call<WebResponse<TopUpGetResponse>>

    /**
     * Renewal creates an order just as checkout does and answers with the same OrderResponse.
     */
    @POST("/api/Order/renew")
    fun createRenewOrder(@Body body: SubscriptionRequest): Call<WebResponse<OrderResponse>>

    /**
     * Two overloads post to the same checkout path. Kotlin picks one by the static type of the
     * body, so the endpoint receives either request shape.
     */
    @POST("/api/Order/checkout")
    fun createOrder(@Body body: TopUpOrderRequest): Call<WebResponse<OrderResponse>>

    @POST("/api/Order/checkout")
    fun createOrder(@Body body: OrderRequest): Call<WebResponse<OrderResponse>>

    /**
     * GetPromotions lists the promotions on offer, and ValidatePromotion below checks one
     * discount. Each posts its request object as the body.
     */
    @POST("/api/Order/GetPromotions")
    fun getPromotion(@Body body: PromotionPostRequest): Call<WebResponse<PromotionResponse>>

    @POST("/api/Order/ValidatePromotion")
    fun validateDiscount(@Body body: DiscountPostRequest): Call<WebResponse<DiscountResponse>>

    /**
     * This is the one reply here that is not wrapped in WebResponse.
     */
    @POST("/topup/voucher")
    fun voucherTopupRequest(@Body body: VoucherInfo): Call<VoucherTopUpResponse>

    /**
     * The OrderResponse returned by checkout or renew is posted back as the body to start a PayPal
     * payment.
     */
    @POST("/api/OrderPaymentPaypal/Create")
    fun makePaypalPayment(@Body body: OrderResponse?): Call<WebResponse<PaypalSendGetResponse>>

    /**
     * One call either adds a cart line or updates the existing one; the reply is the resulting
     * CartItemPojo.
     */
    @POST("/api/shoppingcart/addorupdateitem")
    fun addItemToCart(@Body body: AddCartRequest): Call<WebResponse<CartItemPojo>>

    /**
     * Gift cards are reached in two steps: first the operators of a country, then the products of
     * one operator in that country, keyed by countryCode and operatorShortCode.
     */
    @GET("/api/giftcard/GetOperators")
    fun getOperatorsByCountry(@Query("countryCode") countryCode: String): Call<WebResponse<GiftCardOperatorsResponse>>

    @GET("/api/giftcard/GetProducts")
    fun getOperatorByProducts(
        @Query("countryCode") countryCode: String,
        @Query("operatorShortCode") operatorCode: String
    ): Call<WebResponse<GiftProductsResponse>>

    /**
     * This takes no parameter, so which account it reads depends only on the request's headers.
     */
    @GET("/useraccount/lasttopup")
    fun getLastTopUp(): Call<WebResponse<LastTopUpResponse>>

    /**
     * This switches the auto top-up preference and answers with only a Boolean.
     */
    @POST("/SetAutoTopup")
    fun changeAutoTopUpPreference(@Body body: AutoTopUpPreferencePayload): Call<WebResponse<Boolean>>

    /**
     * It activates a bundle once its trial is over and replies with TopUpGetResponse, like the
     * auto-renewal calls.
     */
    @POST("/bundles/activate")
    fun activateBundleAfterTrialHasExpired(@Body body: ActivateBundlePayLoad): Call<WebResponse<TopUpGetResponse>>

    /**
     * It pays an order with a stored card and returns the same AdyenCardsResponse type as the
     * details call below.
     */
    @POST("/api/OrderPayment/Card")
    fun adyenExistingCardPayment(@Body body: AdyenExistingCardReqeust): Call<WebResponse<AdyenCardsResponse>>

    /**
     * Body: the JSON of the Adyen action's result, with the transaction reference and order id.
     */
    @POST("/api/OrderPayment/Details")
    fun adyen3dsCode(@Body body: RequestBody): Call<WebResponse<AdyenCardsResponse>>
}
