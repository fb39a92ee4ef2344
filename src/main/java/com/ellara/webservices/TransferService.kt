/*
 * Declares Retrofit calls for balance transfers, mobile top-up catalogue lookups, cart and order
 * checkout, promotions and order payment, each returning an unexecuted Call whose body is wrapped
 * in WebResponse. Paths start with a slash, so Retrofit resolves them against the base URL's host
 * and drops any base path. The types chain the steps: the summary yields the payload type the
 * confirm call sends, checkout returns the OrderResponse type that the PayPal and wallet payments
 * take as body, and the wallet result type matches the status lookup by order id.
 */
package com.ellara.webservices

import com.ellara.cart.pojo.CartItemPojo
import com.ellara.cart.pojo.OrderRequest
import com.ellara.cart.pojo.OrderResponse
import com.ellara.mobiletopup.pojo.AddCartRequest
import com.ellara.mobiletopup.pojo.ExistingCardRequest
import com.ellara.mobiletopup.pojo.NewCardRequest
import com.ellara.mobiletopup.pojo.OperatorsListPojo
import com.ellara.mobiletopup.pojo.ProductsPojo
import com.ellara.mobiletopup.pojo.PromotionRequest
import com.ellara.mobiletopup.pojo.WalletPaymentResponse
import com.ellara.topup.topupnew.pojo.AdyenCardsResponse
import com.ellara.webservices.payloads.BalanceTransferConfirm
import com.ellara.webservices.payloads.BalanceTransferInfo
import com.ellara.webservices.payloads.BalanceTransferPayload
import com.ellara.webservices.responses.PaypalSendGetResponse
import com.ellara.webservices.responses.WebResponse
import com.ellara.webservices.topup.DiscountResponse
import com.ellara.webservices.topup.PromotionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TransferService {
    @POST("/transfer/balance/summary")
    fun getBalanceTransferSummary(@Body info: BalanceTransferInfo) : Call<WebResponse<BalanceTransferPayload>>

    /**
     * Sends back the BalanceTransferPayload type that the summary call returns.
     */
    @POST("/transfer/balance/confirm")
    fun transferBalance(@Body info: BalanceTransferPayload) : Call<WebResponse<BalanceTransferConfirm>>


    @GET("/api/mobiletopup/GetOperators")
    fun getOperatorsByCountry(@Query("countryCode")countryCode:String): Call<WebResponse<OperatorsListPojo>>

    @GET("/api/v2/mobiletopup/GetProducts")
    fun getProductsV2(@Query("countryCode")countryCode:String,@Query("operatorShortCode")operatorShortCode:String): Call<WebResponse<ProductsPojo>>

    @GET("/api/mobiletopup/GetOperatorDetails")
    fun getOperatorsDetails(@Query("countryCode")countryCode:String,
                            @Query("msisdn")msisdn:String): Call<WebResponse<OperatorsListPojo>>

    @POST("/api/shoppingcart/addorupdateitem")
    fun addItemToCart(@Body info: AddCartRequest): Call<WebResponse<CartItemPojo>>

    @POST("/api/Order/checkout")
    fun createOrder(@Body info: OrderRequest): Call<WebResponse<OrderResponse>>

    /**
     * Existing and new card payments post to the same path and differ only in body type.
     */
    @POST("/api/OrderPayment/Card")
    fun makeExistingCardPayment(@Body info: ExistingCardRequest): Call<WebResponse<AdyenCardsResponse>>

    @POST("/api/OrderPayment/Card")
    fun makeNewCardPayment(@Body info: NewCardRequest): Call<WebResponse<AdyenCardsResponse>>


    @POST("/api/OrderPaymentPaypal/Create")
    fun makePaypalPayment(@Body info: OrderResponse): Call<WebResponse<PaypalSendGetResponse>>


    @POST("/api/Order/GetPromotions")
    fun getPromotions(@Body info: PromotionRequest): Call<WebResponse<PromotionResponse>>


    /**
     * Takes the same PromotionRequest as getPromotions but returns a DiscountResponse instead of a
     * promotion list.
     */
    @POST("/api/Order/ValidatePromotion")
    fun validateDiscount(@Body info: PromotionRequest): Call<WebResponse<DiscountResponse>>




    @POST("/api/OrderPayment/Wallet")
    fun makeWalletPayment(@Body info: OrderResponse): Call<WebResponse<WalletPaymentResponse>>

    /**
     * The order id goes in the id query parameter; the response shares the wallet payment type.
     */
    @GET("/api/Order/GetStatus")
    fun getPaymentStatus(@Query("id")id:Int): Call<WebResponse<WalletPaymentResponse>>

}
