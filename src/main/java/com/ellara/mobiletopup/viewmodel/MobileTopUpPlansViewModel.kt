/*
 * Runs the mobile top-up flow: it loads countries, operators and products, manages cart items, and
 * handles promotions, discounts, orders and card, wallet or PayPal payments. Each network method
 * starts a coroutine from getScope(), wraps one service call in ApiWrapper, and posts the outcome
 * to a LiveData that the screens observe. Screens read and write the var fields, such as the
 * chosen product, card and payment flags, between calls, so those fields carry the flow from step
 * to step. A call that is not successful and carries no exception posts nothing, so observers keep
 * the value they last saw.
 */
package com.ellara.mobiletopup.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.cart.CartDeleteDataState
import com.ellara.cart.pojo.CartItemPojo
import com.ellara.cart.pojo.OrderRequest
import com.ellara.cart.pojo.OrderResponse
import com.ellara.chat.convertIntoDouble
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.entities.Country
import com.ellara.data.local.CountryDataSource
import com.ellara.di.ActivityScope
import com.ellara.mobiletopup.pojo.AddCartRequest
import com.ellara.mobiletopup.pojo.ExistingCardRequest
import com.ellara.mobiletopup.pojo.NewCardRequest
import com.ellara.mobiletopup.pojo.ProductTopups
import com.ellara.mobiletopup.pojo.PromotionRequest
import com.ellara.mobiletopup.pojo.WalletPaymentResponse
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.topupsummary.TopUpSummaryViewModel
import com.ellara.utils.BottomSheetMenu
import com.ellara.utils.OnItemClickListener
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.CartService
import com.ellara.webservices.TopUpService
import com.ellara.webservices.TransferService
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.topup.DiscountResponse
import com.ellara.webservices.topup.PromotionResponse
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@ActivityScope
class MobileTopUpPlansViewModel @Inject constructor(
    private val countryDataSource: CountryDataSource,
    private val transferService: TransferService,
    private val phoneNumberManager: PhoneNumberManager,
    private val cartService: CartService,
    val topUpService: TopUpService
) : BaseViewModel() {

    /**
     * Receives the country list built by getAllCountries; it is separate from the LiveData that
     * method returns.
     */
    var itemsUpdateList: MutableLiveData<ArrayList<Country>> = MutableLiveData()

    val operatorsDataState: MutableLiveData<OperatorsDataState> = MutableLiveData()
    val productsDataState: MutableLiveData<ProductsDataState> = MutableLiveData()
    val cartDataState: MutableLiveData<CartDataState> = MutableLiveData()
    /**
     * Starts as an Error with default arguments, so an observer that attaches before createOrder
     * runs sees an Error value first. The payment states below start the same way.
     */
    var orderDataState: MutableLiveData<OrderDataState> = MutableLiveData<OrderDataState>().apply {
        value = OrderDataState.Error()
    }
    /**
     * Uses the cart package's CartDataState, a different type from the CartDataState of
     * cartDataState and cartAddState.
     */
    val cartItemDataState: MutableLiveData<com.ellara.cart.CartDataState> = MutableLiveData()
    val cartDeleteDataState: MutableLiveData<CartDeleteDataState> = MutableLiveData()
    val cartAddState: MutableLiveData<CartDataState> = MutableLiveData()
    var paypalPaymentDataState: MutableLiveData<PaypalDataState> =
        MutableLiveData<PaypalDataState>().apply {
            value = PaypalDataState.Error()
        }
    var cardPaymentDataState: MutableLiveData<CardDataState> = MutableLiveData<CardDataState>().apply {
        value = CardDataState.Error()
    }
    var walletPaymentDataState: MutableLiveData<WalletDataState> =
        MutableLiveData<WalletDataState>().apply {
            value = WalletDataState.Error()
        }
    var promotionApiStatus: MutableLiveData<TopUpSummaryViewModel.PromotionApiStatus> =
        MutableLiveData<TopUpSummaryViewModel.PromotionApiStatus>().apply {
            value = TopUpSummaryViewModel.PromotionApiStatus()
        }
    var discountApiStatus: MutableLiveData<TopUpSummaryViewModel.DiscountApiStatus> =
        MutableLiveData<TopUpSummaryViewModel.DiscountApiStatus>().apply {
            value = TopUpSummaryViewModel.DiscountApiStatus()
        }

    var selectedCountry: Country? = null
    var paymentSelected: Boolean = false
    var adyenResponse: PaymentMethodsApiResponse? = null
    var paypalResponse: PaypalMethodResponse? = null
    var cardResponse: PaymentMethodResponses? = null
    var card360Response: CardResponse? = null
    var isNewCard: Boolean = false
    var cardType: String = ""
    var cvvValue: String = ""
    var isPay360 = true
    var isNewAdyenCard = true
    var adyenCard: StoredPaymentMethod? = null
    var isNewPaypal: Boolean = true
    var addNewPaymentsModel: AddNewPaymentsModel? = null
    var isEditMethod: Boolean = false
    var product: ProductTopups? = null
    var editProduct: ProductTopups? = null
    var productId: Int? = null
    var promotionData: PromotionResponse? = null
    var discountData: DiscountResponse? = null
    var adyenPaymentMethod: AdyenPaymentMethods? = null

    /**
     * Both cart item types are requested in one comma-joined argument. The payload is a
     * CartItem and may be null on success.
     */
    fun getAllItems(){
        getScope().launch {
            val response = ApiWrapper {
                cartService.getShoppingCartItem("mobiletopup,giftcard")
            }.call()
            if (response.isSuccessful()) {
                cartItemDataState.postValue(
                    com.ellara.cart.CartDataState.Success(
                        data = response.result?.payload
                    )
                )
            } else if (response.exception != null) {
                cartItemDataState.postValue(com.ellara.cart.CartDataState.Error(response.errorMessage))
            }

        }
    }
    /**
     * An unusable success also counts as an error. A successful response with a null payload posts
     * ErrorMessage("null") and no data, so observers only need to check the error field.
     */
    fun getPromotion(body : PromotionRequest){
        getScope().launch {
            val response = ApiWrapper {
                transferService.getPromotions(body)
            }.call()
            if (response.isSuccessful()) {
                if (response.result?.payload != null){
                    promotionApiStatus.postValue(
                        TopUpSummaryViewModel.PromotionApiStatus(
                            null,
                            response.result?.payload
                        )
                    )
                }else{
                    promotionApiStatus.postValue(
                        TopUpSummaryViewModel.PromotionApiStatus(
                            ErrorMessage("null"),
                            null
                        )
                    )
                }

            } else if (response.exception != null) {
                promotionApiStatus.postValue(
                    TopUpSummaryViewModel.PromotionApiStatus(
                        response.errorMessage,
                        null
                    )
                )
            }

        }
    }

    /**
     * Passes straight through to PhoneNumberManager with the number and code unchanged.
     */
    fun formatNumber(number : String, code : String) = phoneNumberManager.formatNumber(number, code)

    /**
     * Unlike getPromotion, a successful response posts its payload even when it is null, with a
     * null error.
     */
    fun validateDiscount(body : PromotionRequest){
        getScope().launch {
            val response = ApiWrapper {
                transferService.validateDiscount(body)
            }.call()
            if (response.isSuccessful()) {
                discountApiStatus.postValue(
                    TopUpSummaryViewModel.DiscountApiStatus(
                        null,
                        response.result?.payload
                    )
                )
            } else if (response.exception != null) {
                discountApiStatus.postValue(
                    TopUpSummaryViewModel.DiscountApiStatus(
                        response.errorMessage,
                        null
                    )
                )
            }

        }
    }

    /**
     * The OrderDataState.Success posted here carries the order payload. The wallet and PayPal
     * payment methods take an OrderResponse as their body.
     */
    fun createOrder(body : OrderRequest){
        getScope().launch {
            val order = ApiWrapper { transferService.createOrder(body) }.call()
            if (order.isSuccessful()){
                orderDataState.postValue(
                    OrderDataState.Success(
                        data = order.result?.payload
                    )
                )
            } else if (order.exception != null) {
                orderDataState.postValue(OrderDataState.Error(order.errorMessage))
            }
        }
    }

    /**
     * Posts to cardPaymentDataState, the same LiveData used by makeExistingCardPayment. Observers
     * cannot tell which card path produced a result, and the later post replaces the earlier one.
     */
    fun makeNewCardPayment(body : NewCardRequest){
        getScope().launch {
            val order = ApiWrapper { transferService.makeNewCardPayment(body) }.call()
            if (order.isSuccessful()){
                cardPaymentDataState.postValue(
                    CardDataState.Success(
                        data = order.result?.payload,
                        message = order.result?.message
                    )
                )
            } else if (order.exception != null) {
                cardPaymentDataState.postValue(CardDataState.Error(order.errorMessage))
            }
        }
    }


    /**
     * Shares cardPaymentDataState with makeNewCardPayment. Success carries both the payload and
     * the server message.
     */
    fun makeExistingCardPayment(body : ExistingCardRequest){
        getScope().launch {
            val order = ApiWrapper { transferService.makeExistingCardPayment(body) }.call()
            if (order.isSuccessful()){
                cardPaymentDataState.postValue(
                    CardDataState.Success(
                        data = order.result?.payload,
                        message = order.result?.message
                    )
                )
            } else if (order.exception != null) {
                cardPaymentDataState.postValue(CardDataState.Error(order.errorMessage))
            }
        }
    }

    /**
     * Sends the order to the wallet endpoint. Success posts the payload with the response message,
     * and a failure with an exception posts its error message.
     */
    fun makeWalletPayment(body : OrderResponse){
        getScope().launch {
            val order = ApiWrapper { transferService.makeWalletPayment(body) }.call()
            if (order.isSuccessful()){
                walletPaymentDataState.postValue(
                    WalletDataState.Success(
                        data = order.result?.payload,
                        message = order.result?.message
                    )
                )
            } else if (order.exception != null) {
                walletPaymentDataState.postValue(WalletDataState.Error(order.errorMessage))
            }
        }
    }
    /**
     * Reports through a callback, not a LiveData. onStatusSuccess runs only on a successful
     * response, possibly with a null payload. On any failure nothing is called, so the caller gets
     * no signal at all.
     */
    fun getPaymentStatus(id : Int, onStatusSuccess: (result: WalletPaymentResponse?) -> Unit){
        getScope().launch {
            val order = ApiWrapper { transferService.getPaymentStatus(id) }.call()
            if (order.isSuccessful()){
                onStatusSuccess(order.result?.payload)
            }
        }
    }
    /**
     * Success posts only the payload. Unlike the card and wallet methods, the response message is
     * not passed on.
     */
    fun makePaypalPayment(body : OrderResponse){
        getScope().launch {
            val order = ApiWrapper { transferService.makePaypalPayment(body) }.call()
            if (order.isSuccessful()){
                paypalPaymentDataState.postValue(
                    PaypalDataState.Success(
                        data = order.result?.payload
                    )
                )
            } else if (order.exception != null) {
                paypalPaymentDataState.postValue(PaypalDataState.Error(order.errorMessage))
            }
        }
    }
    /**
     * The server identifies the item by its id sent as a string.
     */
    fun deleteItem(item: CartItemPojo) {
        getScope().launch {
            val response = ApiWrapper {
                cartService.deleteItem(item.id.toString())
            }.call()
            if (response.isSuccessful()) {
                cartDeleteDataState.postValue(
                    CartDeleteDataState.Success(
                        data = response.result?.payload
                    )
                )
                // The analytics event is recorded only after a successful delete. Its name comes
                // from the destination country and item id, for example country "GB" and id 42
                // give "cart_to_GB_42_removed". A null destination country is formatted as "null".
                // The value is the item price converted to a double.
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("cart_to_%s_%s_removed", item.mobileTopupDetails?.destinationCountry, item.id.toString()),convertIntoDouble(item.price))
            } else if (response.exception != null) {
                cartDeleteDataState.postValue(CartDeleteDataState.Error(response.errorMessage))
            }
        }
    }

    /**
     * The operator lookup needs both the country code and the MSISDN. The payload goes into
     * OperatorsDataState.Success, and it may be null.
     */
    fun getOperatorsByCountry(countryCode : String, msisdn: String) {
        getScope().launch {
            val response = ApiWrapper {
                transferService.getOperatorsDetails(countryCode,msisdn)
            }.call()
            if (response.isSuccessful()) {
                operatorsDataState.postValue(
                    OperatorsDataState.Success(
                        data = response.result?.payload
                    )
                )
            } else if (response.exception != null) {
                operatorsDataState.postValue(OperatorsDataState.Error(response.errorMessage))
            }
        }
    }

    /**
     * Posts to cartDataState. Despite its name, cartAddState is not written here.
     */
    fun addItemToCart(body: AddCartRequest) {
        getScope().launch {
            val response = ApiWrapper {
                transferService.addItemToCart(body)
            }.call()
            if (response.isSuccessful()) {
                cartDataState.postValue(
                    CartDataState.Success(
                        data = response.result?.payload
                    )
                )
            } else if (response.exception != null) {
                cartDataState.postValue(CartDataState.Error(response.errorMessage))
            }
        }
    }

    /**
     * The products request takes country and operator codes, and its result is a
     * ProductsPojo.
     */
    fun getProducts(countryCode: String, operatorCode: String) {
        // The payload is posted as is, even when null. The Error branch fires only when the
        // wrapper carries an exception.
        getScope().launch {
            val response = ApiWrapper {
                transferService.getProductsV2(countryCode, operatorCode)
            }.call()
            if (response.isSuccessful()) {
                productsDataState.postValue(
                    ProductsDataState.Success(
                        data = response.result?.payload
                    )
                )
            } else if (response.exception != null) {
                productsDataState.postValue(
                    ProductsDataState.Error(response.errorMessage)
                )
            }
        }
    }

    /**
     * Works on two paths. It posts a copy of the country list, with the selected instance swapped
     * in, to itemsUpdateList, and it separately returns countryDataSource.getAll(). Callers
     * wanting the swapped list must observe itemsUpdateList. Because postValue is asynchronous,
     * that update arrives after this method returns.
     */
    fun getAllCountries(): LiveData<List<Country>> {

        val countries = countryDataSource.getAllCountriesList()
        val duplicateList = ArrayList<Country>()

        // Swap in the selected country instance where the names match
        for (i in 0 until countries.size) {
            // The match ignores case, so "france" selected and "France" in the list match. Every
            // matching entry is replaced, so duplicate names add selectedCountry more than once.
            // When selectedCountry is null the left side is null, and Kotlin's nullable equals
            // then matches only an entry whose name is also null. Such an entry is dropped,
            // because let adds nothing.
            if (selectedCountry?.name?.lowercase(Locale.ROOT)
                    .equals(countries[i].name, ignoreCase = true)
            ) {
                selectedCountry?.let { duplicateList.add(it) }
            } else {
                duplicateList.add(countries[i])
            }
        }
        itemsUpdateList.postValue(duplicateList)
        return countryDataSource.getAll()
    }

    /**
     * Builds a new BottomSheetMenu on every call and shows it right away. The listener receives
     * the user's pick from arrayList.
     */
    fun showMenu(
        onItemClickListener: OnItemClickListener,
        context: Activity,
        arrayList: List<Country>
    ) {
        val menu = BottomSheetMenu(onItemClickListener, context, arrayList)
        menu.show()
    }

}
