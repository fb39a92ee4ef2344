/*
 * Drives a gift card purchase flow: it loads the operators for a country and the products for an
 * operator into state flows, keeps the user's choices (operator, product, variant, payment method,
 * email), and sends them to the top-up service to get promotions, add to cart, create an order and
 * pay. Mutable fields link these calls. addItemToCart stores the cartItemId that createOrder later
 * sends, and getPromotion and addItemToCart read selectedOperator, selectedProduct and variant, so
 * those must be set first. Each network method wraps its service call in ApiWrapper inside a
 * coroutine and reports back through callbacks. A successful cart add also records a set of
 * analytics events built from country, amount, category and operator.
 */
package com.ellara.giftcard

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.google.gson.Gson
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.cart.pojo.OrderRequest
import com.ellara.cart.pojo.OrderResponse
import com.ellara.chat.convertIntoInt
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.commons.Utils
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.di.ActivityScope
import com.ellara.mobiletopup.pojo.AddCartRequest
import com.ellara.mobiletopup.pojo.GiftCardOperatorsResponse
import com.ellara.mobiletopup.pojo.GiftProductsResponse
import com.ellara.mobiletopup.pojo.GiftProductsResponseItem
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.mobiletopup.pojo.VariationsItem
import com.ellara.mobiletopup.pojo.WalletPaymentResponse
import com.ellara.utils.DeviceUtils
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import com.ellara.webservices.TransferService
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.PaymentMethodResponse
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.payloads.PaypalPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.responses.PaypalSendGetResponse
import com.ellara.webservices.topup.GiftCardDetails
import com.ellara.webservices.topup.PromotionPostRequest
import com.ellara.webservices.topup.PromotionResponse
import com.ellara.webservices.topup.PromotionType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

@ActivityScope
class GiftCardViewModel @Inject constructor(
    val topUpService: TopUpService,
    val pref: EllaraPrefs,
    val deviceUtils: DeviceUtils,
    val transferService: TransferService
) : BaseViewModel() {
    /**
     * Read by getPromotion (destinationCountry, shortCode) and by addItemToCart (shortCode,
     * category shortCode, operatorId); while it is null, those request and analytics fields are
     * null too.
     */
    var selectedOperator: OperatorsPojo? = null
    var isEditOperator: Boolean = false
    var isNewCard: Boolean = false
    var selectedPay360: PaymentMethodResponses? = null
    var selectedPaypal: PaypalMethodResponse? = null
    var selectedAdyen: StoredPaymentMethod? = null
    /**
     * Set only by getOperatorsByCountry; it stays null until the first success, and a successful
     * response with no payload sets it back to null.
     */
    var giftResponse = MutableStateFlow<GiftCardOperatorsResponse?>(null)
    /**
     * Taken from the id in the addItemToCart response and set to null when that call fails; the
     * next addItemToCart and createOrder both send this value.
     */
    var cartItemId: Int? = null
    var orderId: Int? = null
    var methodResponse = MutableStateFlow<PaymentMethodResponse?>(null)
    var operatorProducts = MutableStateFlow<GiftProductsResponse?>(null)
    var loadProducts = MutableStateFlow(true)
    var promotionResponse = MutableStateFlow<PromotionResponse?>(null)
    var pay360: Boolean? = null
    /**
     * Starts as the AdyenCard type, set in init; getPromotion and createOrder send whatever value
     * it holds when they run.
     */
    var paymentMethodType: Int = 0
    var isFirstTime: Boolean = false

    var pay360PaymentMethods: CardResponse? = null
    var paypalPaymentMethods: PaypalPaymentMethods? = null
    var adyenPaymentMethod: AdyenPaymentMethods? = null
    var adyenResponse: PaymentMethodsApiResponse? = null
    var variant: VariationsItem? = null
    var selectedProduct: GiftProductsResponseItem? = null
    /**
     * Seeded once in init from the stored profile email, or "" when there is none; addItemToCart
     * sends its current value as toEmail.
     */
    var emailText = MutableStateFlow("")

    /**
     * Runs after the property initializers above it, so emailText already exists when it is
     * written here.
     */
    init {
        paymentMethodType = PaymentMethod.AdyenCard.type
        isFirstTime = true
        val email = getUserEmail()
        emailText.value = email.orEmpty()
    }

    /**
     * Has no backing field: every read and write goes to EllaraPrefs, so the country outlives this
     * view model, and addItemToCart reads it for both the request and the analytics events.
     */
    var giftCardCountry: String
        get() = pref.getGiftCardCountry()
        set(country) = pref.setGiftCardCountry(country)

    fun isLightMode() = pref.isLightMode()

    /**
     * Calls back only on success, in scope's own context with no switch to Main; a failed call
     * invokes nothing, so the caller gets no signal.
     */
    fun getPaymentStatus(id: Int, onStatusSuccess: (WalletPaymentResponse?) -> Unit) {
        scope.launch {
            val response = ApiWrapper() {
                transferService.getPaymentStatus(id)
            }.call()
            if (response.isSuccessful) {
                onStatusSuccess(response.result?.payload)
            }
        }

    }

    /**
     * Reads prefs again on every access, unlike emailText, which is copied only once in init.
     */
    val userAccountEmail: String? get() = getUserEmail()

    var captchaToken = ""

    /**
     * The safe-call chain gives null if the account, the profile or the email is missing.
     */
    private fun getUserEmail(): String? {
        return pref.getUserAccount()?.userProfile?.userEmail
    }

    /**
     * Sends the order response to the PayPal endpoint. Success calls back without a thread switch;
     * on failure the error is resolved through activity.getString and delivered on Main, as null
     * when there is no error message.
     */
    fun makePaypalPayment(
        body: OrderResponse,
        activity: Activity,
        callBack: (PaypalSendGetResponse?) -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        scope.launch {
            val response = ApiWrapper() {
                topUpService.makePaypalPayment(body)
            }.call()
            if (response.isSuccessful) {
                callBack(response.result?.payload)
            } else {
                val res = response.errorMessage?.parse { activity.getString(it) }
                withContext(Dispatchers.Main) {
                    errorCallBack(res)
                }
            }
        }
    }

    /**
     * Returns the same instance as topUpService.
     */
    val topUpServic: TopUpService
        get() = topUpService

    /**
     * discountCodeType is always the Promotion type, and cartItemId is whatever the last
     * addItemToCart left, so calling this before a successful add sends a null cartItemId.
     */
    fun createOrder(
        activity: Activity,
        callBack: (OrderResponse?) -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        scope.launch {
            val request = OrderRequest(
                discountCodeType = PromotionType.Promotion.type,
                cartItemId = cartItemId,
                paymentMethod = paymentMethodType
            )
            val response = ApiWrapper {
                topUpService.createOrder(request)
            }.call()
            if (response.isSuccessful) {
                callBack(response.result?.payload)
            } else {
                val res = response.errorMessage?.parse { activity.getString(it) }
                withContext(Dispatchers.Main) {
                    errorCallBack(res)
                }
            }
        }

    }

    /**
     * Builds the request from the current selection, where any unset selection becomes a null
     * field. On success it stores the payload in promotionResponse before callBack runs, and
     * callBack takes no arguments, so callers read the result from the flow.
     */
    fun getPromotion(
        activity: Activity,
        callBack: () -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        scope.launch {
            val postObj = PromotionPostRequest(
                productType = ProductType.GiftCard.type,
                productId = selectedProduct?.productId,
                variationId = variant?.variationId,
                paymentMethod = paymentMethodType,
                giftCardDetails = GiftCardDetails(countryCode = selectedOperator?.destinationCountry, operatorShortcode =  selectedOperator?.shortCode)
            )

            val response = ApiWrapper() {
                topUpService.getPromotion(postObj)
            }.call()
            if (response.isSuccessful) {
                promotionResponse.value = response.result?.payload
                callBack()
            } else {
                val res = response.errorMessage?.parse { activity.getString(it) }
                withContext(Dispatchers.Main) {
                    errorCallBack(res)
                }
            }
        }
    }


    /**
     * Runs on viewModelScope's default dispatcher, and callBack runs after both success and
     * failure, so the caller has to check cartItemId to tell them apart.
     */
    fun addItemToCart(callBack: () -> Unit) {
        viewModelScope.launch {
            val addCart = AddCartRequest(
                productType = ProductType.GiftCard.type,
                productId = selectedProduct?.productId.convertIntoInt(),
                cartItemId = cartItemId,
                giftCardDetails = GiftCardDetails(
                    countryCode = giftCardCountry,
                    operatorShortcode = selectedOperator?.shortCode,
                    variationId = variant?.variationId,
                    toEmail = emailText.value
                )
            )
            val response = ApiWrapper() {
                topUpService.addItemToCart(addCart)
            }.call()
            if (response.isSuccessful) {
                // A successful response without a payload id still leaves cartItemId null.
                cartItemId = response.result?.payload?.id
                // The tracker receives this computed value rather than the raw price; when it is
                // null, trackGiftCardCartEvents records nothing.
                val value = Utils.calculateDiscount(variant?.price,variant?.discountedPrice)
                trackGiftCardCartEvents(
                    price = value,
                    country = giftCardCountry,
                    amount = variant?.benefits?.giftCard,
                    category = selectedOperator?.category?.shortCode,
                    subCategory = selectedOperator?.operatorId
                )
            } else {
                cartItemId = null
            }
            callBack()
        }
    }


    /**
     * Emits one base event plus one for each non-empty dimension and combination. For example,
     * country "US" and amount "50" with no category or subCategory give cart_gc_any_app,
     * cart_gc_US_any_app and cart_gc_50_any_app; with all four set, 11 events fire. Note the
     * suffixes differ: the category combinations and the subCategory+country combinations end in
     * "_app", while single dimensions and subCategory+amount end in "_any_app", so keep names
     * exactly as written.
     */
    private fun trackGiftCardCartEvents(
        price: Double?,
        country: String? = null,
        amount: String? = null,
        category: String? = null,
        subCategory: String? = null
    ) {
        // A null price returns before any event, including the base one.
        if (price == null) return

        // Track the base event
        AirshipNewEventTracker.trackAllEventsWithValue("cart_gc_any_app", price)

        // Track country- and amount-specific events
        if (!country.isNullOrEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue("cart_gc_${country}_any_app", price)
        }
        if (!amount.isNullOrEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue("cart_gc_${amount}_any_app", price)
        }

        // Track based on category
        if (!category.isNullOrEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue("cart_gc_${category}_any_app", price)

            // Combined event for category + amount
            if (!amount.isNullOrEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "cart_gc_${category}_${amount}_app", price
                )
            }

            // Combined event for category + country
            if (!country.isNullOrEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "cart_gc_${category}_${country}_app", price
                )

                // Combined event for category + amount + country
                if (!amount.isNullOrEmpty()) {
                    AirshipNewEventTracker.trackAllEventsWithValue(
                        "cart_gc_${category}_${amount}_${country}_app", price
                    )
                }
            }
        }

        // Track based on subCategory
        if (!subCategory.isNullOrEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue("cart_gc_${subCategory}_any_app", price)

            // Combined event for subCategory + amount
            if (!amount.isNullOrEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "cart_gc_${subCategory}_${amount}_any_app", price
                )
            }

            // Combined event for subCategory + country
            if (!country.isNullOrEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "cart_gc_${subCategory}_${country}_app", price
                )

                // Combined event for subCategory + amount + country
                if (!amount.isNullOrEmpty()) {
                    AirshipNewEventTracker.trackAllEventsWithValue(
                        "cart_gc_${subCategory}_${amount}_${country}_app", price
                    )
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO. callBack is invoked on that IO thread after giftResponse is set,
     * while errorCallBack is switched to Main.
     */
    fun getOperatorsByCountry(
        activity: Activity,
        countryCode: String,
        callBack: () -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            val response = ApiWrapper() {
                topUpService.getOperatorsByCountry(countryCode = countryCode)
            }.call()
            if (response.isSuccessful) {
                val result = response.result?.payload
                // giftResponse is updated before callBack runs, so the callback sees the new
                // value. Collectors of the flow get it too.
                giftResponse.value = result
                callBack()
            } else {
                val res = response.errorMessage?.parse { activity.getString(it) }
                withContext(Dispatchers.Main) {
                    errorCallBack(res)
                }
            }
        }

    }

    /**
     * Follows the same threading as getOperatorsByCountry: callBack on IO, errors on Main. Both
     * codes are passed as given, with no check for empty values.
     */
    fun getOperatorsProducts(
        activity: Activity,
        countryCode: String,
        operatorCode: String,
        callBack: () -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiWrapper() {
                topUpService.getOperatorByProducts(
                    countryCode = countryCode,
                    operatorCode = operatorCode,
                )
            }.call()
            if (response.isSuccessful) {
                val result = response.result?.payload
                // As in getOperatorsByCountry, operatorProducts is updated before callBack runs.
                operatorProducts.value = result
                callBack()
            } else {
                val res = response.errorMessage?.parse { activity.getString(it) }
                withContext(Dispatchers.Main) {
                    errorCallBack(res)
                }
            }
        }

    }

    /**
     * The type is sent as a string. On success every cached payment field is updated before
     * callBack runs, so the callback can read pay360, the method lists and adyenResponse directly.
     */
    fun getPaymentMethod(
        type: Int, callBack: (PaymentMethodResponse?) -> Unit,
        errorCallBack: (ErrorMessage?) -> Unit
    ) {
        scope.launch {
            val response = ApiWrapper {
                topUpService.getTopUpOptions(type.toString())
            }.call()
            if (response.isSuccessful) {
                val result = response.result?.payload
                methodResponse.value = result
                // Stays nullable: null when the result is missing or has no flag, so a check must
                // treat null apart from false.
                pay360 = result?.pay360
                pay360PaymentMethods = result?.pay360PaymentMethods
                paypalPaymentMethods = result?.paypalPaymentMethods
                adyenPaymentMethod = result?.adyenPaymentMethods
                // orEmpty keeps Gson's input non-null when no Adyen JSON came back; the parsed
                // object is stored as adyenResponse for the Adyen components.
                val jsonResp =
                    Gson().fromJson(
                        result?.adyenPaymentMethods?.paymentMethodResponses.orEmpty(),
                        PaymentMethodsApiResponse::class.java
                    )
                adyenResponse = jsonResp
                callBack(result)
            }
            // Any unsuccessful response reaches errorCallBack, on the main thread like the other
            // error paths here.
            else {
                withContext(Dispatchers.Main) {
                    errorCallBack(response.errorMessage)
                }
            }
        }
    }
}
