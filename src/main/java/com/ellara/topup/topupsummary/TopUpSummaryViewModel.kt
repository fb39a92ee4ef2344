/*
 * Backs the top-up summary screen. It keeps the user's amount and payment choices in plain mutable
 * fields and runs each network request in a coroutine on scope. Results go out either through
 * callbacks or through a LiveData holder per request type: rates, discount, promotion, PayPal
 * payment and card payment. Each of those holders gets a starting value in init, so an observer
 * receives something as soon as it attaches. Voucher redemption in topUp reports progress and a
 * localized message through topupStatus and sends analytics events for both success and failure.
 */
package com.ellara.topup.topupsummary

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.cart.pojo.OrderResponse
import com.ellara.commons.BaseViewModel
import com.ellara.commons.CountryUtils
import com.ellara.commons.ErrorMessage
import com.ellara.commons.Utils
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.di.ActivityScope
import com.ellara.mobiletopup.pojo.ExistingCardRequest
import com.ellara.mobiletopup.pojo.NewCardRequest
import com.ellara.mobiletopup.viewmodel.CardDataState
import com.ellara.mobiletopup.viewmodel.PaypalDataState
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.VoucherViewModel
import com.ellara.topup.topupnew.pojo.TopUpOrderRequest
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.NoInternetException
import com.ellara.webservices.TopUpService
import com.ellara.webservices.TransferService
import com.ellara.webservices.UnauthorizedException
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.payloads.PaypalPaymentMethods
import com.ellara.webservices.payloads.VoucherInfo
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.PaymentAmountResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.responses.TopUpGetResponse
import com.ellara.webservices.responses.VoucherTopUpResponse
import com.ellara.webservices.topup.DiscountPostRequest
import com.ellara.webservices.topup.DiscountResponse
import com.ellara.webservices.topup.PromotionPostRequest
import com.ellara.webservices.topup.PromotionResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Scoped with ActivityScope, so code injected within the same scope shares this instance and every
 * selection field declared below.
 */
@ActivityScope
class TopUpSummaryViewModel @Inject constructor(
    val topUpService: TopUpService,
    private val pref: EllaraPrefs,
    private val transferService: TransferService
) : BaseViewModel() {

    /**
     * These lateinit holders are all assigned in init, so reading them from outside never throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiStatus: MutableLiveData<TopUpRatesApiStatus>
    lateinit var discountApiStatus: MutableLiveData<DiscountApiStatus>
    var cardResponse: PaymentMethodResponses? = null
    var addNewPaymentsModel: AddNewPaymentsModel? = null
    var adyenCard: StoredPaymentMethod? = null
    /**
     * isPay360, isNewAdyenCard and isNewPaypal start true, while isPaypal and isNewCard start
     * false. No method in this class reads or writes these flags, so their values are set entirely
     * by callers.
     */
    var isPay360 = true
    var card360Response: CardResponse? = null
    var adyenResponse: PaymentMethodsApiResponse? = null;
    var adyenPaymentMethod: AdyenPaymentMethods? = null
    var paypalPaymentMethods: PaypalPaymentMethods? = null
    var isNewAdyenCard = true
    var paypalResponse: PaypalMethodResponse? = null

    var topupAmount: ArrayList<String> = arrayListOf()
    var thrHoldAmount: ArrayList<String> = arrayListOf()
    var selected = 0;
    var thrselected = 0;
    var isPrimary = false
    var cvvValue: String = ""
    var rate: String? = null
    var switchStatus = true
    var isPaypal: Boolean = false
    var isNewCard = false
    var isNewPaypal = true;

    lateinit var paypalPaymentDataState: MutableLiveData<PaypalDataState>
    lateinit var cardPaymentDataState: MutableLiveData<CardDataState>
    lateinit var promotionApiStatus: MutableLiveData<PromotionApiStatus>
    var isEditAmount = false
    var isBackPressed = false
    var promotionData: PromotionResponse? = null
    var discountData: DiscountResponse? = null
    /**
     * Unlike the holders above, this one has no starting value. Observers receive nothing until
     * topUp first sets the in-progress state.
     */
    val topupStatus = MutableLiveData<VoucherViewModel.VoucherStatus>()

    /**
     * The starting values define what an observer sees before any request completes. Rates start
     * as loading, because isLoading defaults to true; discount and promotion start with neither
     * error nor data; both payment states start as an Error built with default arguments.
     */
    init {
        apiStatus = MutableLiveData<TopUpRatesApiStatus>().apply {
            value = TopUpRatesApiStatus()
        }
        discountApiStatus = MutableLiveData<DiscountApiStatus>().apply {
            value = DiscountApiStatus()
        }
        promotionApiStatus = MutableLiveData<PromotionApiStatus>().apply {
            value = PromotionApiStatus()
        }
        paypalPaymentDataState = MutableLiveData<PaypalDataState>().apply {
            value = PaypalDataState.Error()
        }
        cardPaymentDataState = MutableLiveData<CardDataState>().apply {
            value = CardDataState.Error()
        }
    }

    fun getReferralAmount(): String = pref.getReferralBonusAmount()

    fun getReferToFriendCode(): String = pref.getReferToFriendCode()

    fun createOrder(
        body: TopUpOrderRequest,
        successCallBack: (OrderResponse?) -> Unit,
        errorCallBack: (errorMessage: ErrorMessage?) -> Unit
    ) {
        // The success and error callbacks are checked independently. If the wrapped call reports
        // neither success nor an exception, neither callback is invoked.
        scope.launch {
            val response = ApiWrapper { topUpService.createOrder(body) }.call()
            if (response.isSuccessful) {
                // The payload is read through a safe call, so successCallBack can receive null
                // when the result or its payload is absent.
                successCallBack(response.result?.payload)
            }
            if (response.exception != null) {
                errorCallBack(response.errorMessage)
            }
        }
    }

    /**
     * Both conditions must hold. An empty referral code gives false even when the verified flag is
     * set.
     */
    fun isReferFlow(): Boolean {
        return pref.getReferToFriendCode().isNotEmpty() && pref.getFriendReferelVerified()
    }

    fun getReferralBonus(): String {
        return pref.getReferralBonusAmount()
    }

    fun makePaypalPayment(body: OrderResponse) {
        // Posts only on success or on an exception. Any other outcome leaves the previous PayPal
        // state in place.
        scope.launch {
            val wrapper = ApiWrapper { transferService.makePaypalPayment(body) }
            val response = wrapper.call()
            if (response.isSuccessful) {
                paypalPaymentDataState.postValue(
                    PaypalDataState.Success(
                        response.result?.payload
                    )
                )
            } else if (response.exception != null) {
                paypalPaymentDataState.postValue(PaypalDataState.Error(response.errorMessage))
            }
        }
    }

    /**
     * This method and makeExistingCardPayment post to the same cardPaymentDataState. An observer
     * therefore cannot tell from the state alone which request produced it.
     */
    fun makeNewCardPayment(body: NewCardRequest) {
        scope.launch {
            val response = ApiWrapper { transferService.makeNewCardPayment(body) }.call()
            if (response.isSuccessful) {
                // Success carries both the payload and the server message, and either may be null
                // when result is missing.
                cardPaymentDataState.postValue(
                    CardDataState.Success(
                        response.result?.payload,
                        response.result?.message
                    )
                )
            } else if (response.exception != null) {
                cardPaymentDataState.postValue(CardDataState.Error(response.errorMessage))
            }
        }
    }

    fun makeExistingCardPayment(body: ExistingCardRequest) {
        scope.launch {
            val response = ApiWrapper { transferService.makeExistingCardPayment(body) }.call()
            if (response.isSuccessful) {
                cardPaymentDataState.postValue(
                    CardDataState.Success(
                        response.result?.payload,
                        response.result?.message
                    )
                )
            } else if (response.exception != null) {
                cardPaymentDataState.postValue(CardDataState.Error(response.errorMessage))
            }
        }
    }

    /**
     * Uses postValue, so this can be called from any thread; observers are updated on the main
     * thread.
     */
    fun getPromotions(body: PromotionPostRequest) {
        scope.launch {
            val request = ApiWrapper { topUpService.getPromotion(body) }
            val response = request.call()
            if (response.isSuccessful) {
                // A successful call without a payload is posted as an error carrying the literal
                // text "null". This method therefore never posts a status with both fields empty.
                if (response.result?.payload != null) {
                    promotionApiStatus.postValue(
                        PromotionApiStatus(
                            data = response.result!!.payload
                        )
                    )
                } else {
                    promotionApiStatus.postValue(
                        PromotionApiStatus(
                            error = ErrorMessage("null")
                        )
                    )
                }
            } else if (response.exception != null) {
                promotionApiStatus.postValue(
                    PromotionApiStatus(
                        error = response.errorMessage
                    )
                )
            }
        }
    }

    fun validateDiscount(body: DiscountPostRequest) {
        scope.launch {
            val response = ApiWrapper {
                topUpService.validateDiscount(body)
            }.call()

            // Unlike getPromotions, a missing payload passes through as data = null with no error.
            // That looks the same as the starting status set in init.
            if (response.isSuccessful) {
                discountApiStatus.postValue(
                    DiscountApiStatus(
                        data = response.result?.payload
                    )
                )
            } else if (response.exception != null) {
                discountApiStatus.postValue(
                    DiscountApiStatus(
                        error = response.errorMessage
                    )
                )
            }
        }
    }

    /**
     * Only ever posts isLoading = false. The loading state comes solely from the starting value in
     * init, so a second call does not show loading again.
     */
    fun getRates() {
        scope.launch {
            val response = ApiWrapper {
                topUpService.getPaymentAmountV2()
            }.call()
            if (response.isSuccessful) {
                apiStatus.postValue(
                    TopUpRatesApiStatus(
                        isLoading = false,
                        data = response.result?.payload
                    )
                )
            } else if (response.exception != null) {
                apiStatus.postValue(
                    TopUpRatesApiStatus(
                        isLoading = false,
                        error = response.errorMessage
                    )
                )
            }
        }
    }

    fun topUp(code: String, ctx: Context) {
        // The request pairs the voucher code with the stored msisdn and pin, and an empty string
        // as the fourth argument.
        val body = VoucherInfo(code, pref.msisdn(), pref.pin(), "")
        // This uses setValue rather than postValue, so topUp must be called on the main thread.
        // The in-progress state is therefore visible before the coroutine starts.
        topupStatus.value = VoucherViewModel.VoucherStatus(inProgress = true)
        scope.launch {
            try {
                // execute() runs the request synchronously inside the coroutine. Only IOException
                // is caught below; any other exception escapes the try.
                val response = topUpService.voucherTopupRequest(body).execute()
                // An HTTP failure or an empty body produces the generic error message with no
                // response attached. This path sends no failure analytics.
                if (response.isSuccessful.not() || response.body() == null) {
                    topupStatus.postValue(
                        VoucherViewModel.VoucherStatus(
                            inProgress = false,
                            message = ctx.getString(R.string.some_thing_went_wrong),
                            response = null
                        )
                    )
                    return@launch
                }
                response.body()?.let { voucherTopUpResponse ->
                    if (voucherTopUpResponse.result == null) {
                        topupStatus.postValue(
                            VoucherViewModel.VoucherStatus(
                                inProgress = false,
                                message = ctx.getString(R.string.some_thing_went_wrong),
                                response = null
                            )
                        )
                        printFailureEvents()
                        return@launch
                    }

                    // The comparison ignores case, so "SUCCESS" or "Success" both pass. Any other
                    // value is treated as an invalid voucher, and the raw response is attached for
                    // the observer.
                    if (!voucherTopUpResponse.result.equals("success", true)) {
                        printFailureEvents()
                        topupStatus.postValue(
                            VoucherViewModel.VoucherStatus(
                                inProgress = false,
                                message = ctx.getString(R.string.please_enter_a_valid_voucher_number),
                                response = voucherTopUpResponse
                            )
                        )
                        return@launch
                    }

                    val creditApplied =
                        Utils.convertIntoDouble(voucherTopUpResponse.creditApplied)

                    // The region code decides whether the region-specific events below are sent;
                    // an empty code skips all of them.
                    val regionCode = CountryUtils.getRegionCodeFromRegisteredMsisdn()

                    // Any country any App
                    AirshipNewEventTracker.trackAllEventsWithValue(
                        "topup_any_app",
                        creditApplied
                    )

                    // The format arguments are a region code and the fixed word voucher. For
                    // region GB this gives "topup_any_GB_voucher_app".
                    if (regionCode.isNotEmpty()) {
                        AirshipNewEventTracker.trackAllEventsWithValue(
                            String.format(
                                "topup_any_%s_%s_app",
                                regionCode,
                                "voucher"
                            ), creditApplied
                        )
                    }

                    // specific country any App
                    if (regionCode.isNotEmpty() && creditApplied != 0.0) {
                        // Amount-named events use the truncated credit. With 5.5 credited and
                        // region GB, "topup_5_app" and "topup_5_GB_app" are sent. With 0.4
                        // credited, toInt is 0, so both are skipped, yet the region and voucher
                        // events below are still sent.
                        if (creditApplied.toInt() != 0) {
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                String.format(
                                    "topup_%s_app",
                                    creditApplied.toInt()
                                ), creditApplied
                            )

                            AirshipNewEventTracker.trackAllEventsWithValue(
                                String.format(
                                    "topup_%s_%s_app",
                                    creditApplied.toInt(), regionCode
                                ), creditApplied
                            )

                        }
                        // This and the next event are sent whenever there is a region code and a
                        // nonzero credit, whatever the integer part of the credit is.
                        AirshipNewEventTracker.trackAllEventsWithValue(
                            String.format(
                                "topup_%s_app",
                                regionCode
                            ), creditApplied
                        )

                        AirshipNewEventTracker.trackAllEventsWithValue(
                            String.format(
                                "topup_any_%s_app",
                                "voucher"
                            ), creditApplied
                        )
                    }
                    // The success message is built only after all success events have been sent.
                    val success = formatSuccessMessage(ctx, voucherTopUpResponse)
                    topupStatus.postValue(
                        VoucherViewModel.VoucherStatus(
                            inProgress = false,
                            message = success,
                            response = voucherTopUpResponse
                        )
                    )
                }

            } catch (e: IOException) {
                // The IOException is mapped to a string resource id. The observer receives it in
                // errorMessage rather than in message, unlike the other outcomes.
                val errorMessageResId = parseError(e)
                topupStatus.postValue(
                    VoucherViewModel.VoucherStatus(
                        inProgress = false,
                        errorMessage = ErrorMessage(messageId = errorMessageResId)
                    )
                )
            }
        }
    }

    /**
     * Returns two lines built from the currency symbol and the raw response strings. For example,
     * with symbol "£", creditApplied "10" and balanceAfter "25", the first line is
     * topup_success_message filled with "£10" and the second is bal_now followed by " £25".
     */
    private suspend fun formatSuccessMessage(ctx: Context, response: VoucherTopUpResponse): String {
        val appendSymbol = CountryUtils.getCurrencySymbol()
        val message = ctx
            .getString(
                R.string.topup_success_message,
                "$appendSymbol${response.creditApplied}"
            )
        val newBalance =
            ctx.getString(R.string.bal_now) + " " + appendSymbol + response.balanceAfter
        return "$message\n$newBalance"
    }

    /**
     * NoInternetException maps to the internet alert and UnauthorizedException to the invalid-PIN
     * text. Every other exception maps to the general connection alert.
     */
    @StringRes
    private fun parseError(throwable: Throwable): Int {
        return when (throwable) {
            is NoInternetException -> R.string.alert_internet
            is UnauthorizedException -> R.string.invalid_pin
            else -> R.string.connetion_alert
        }
    }

    /**
     * Every failure event is sent with the value 0.0. The region-specific events are sent only
     * when a region code is found.
     */
    private fun printFailureEvents() {
        val regionCode = CountryUtils.getRegionCodeFromRegisteredMsisdn()
        // Any country any App
        AirshipNewEventTracker.trackAllEventsWithValue(
            "topup_fail_any_app",
            0.0
        )
        if (regionCode.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "topup_fail_%s_%s_any_app",
                    regionCode,
                    "voucher"
                ), 0.0
            )
        }
        // specific country any App
        if (regionCode.isNotEmpty()) {
            // Formatting with the number 0 gives fixed names. For region GB, this call and the
            // next one send "topup_fail_0_app" and "topup_fail_0_GB_app".
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "topup_fail_%s_app",
                    0
                ), 0.0
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "topup_fail_%s_%s_app",
                    0, regionCode
                ), 0.0
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "topup_fail_%s_app",
                    regionCode
                ), 0.0
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "topup_fail_%s_app",
                    "voucher"
                ), 0.0
            )
        }
    }

    /**
     * Both fields default to null, so a default instance means no result has arrived yet.
     * validateDiscount posts only one of the two fields at a time.
     */
    data class DiscountApiStatus(
        val error: ErrorMessage? = null,
        val data: DiscountResponse? = null
    )

    /**
     * getPromotions always sets exactly one of these fields.
     */
    data class PromotionApiStatus(
        val error: ErrorMessage? = null,
        val data: PromotionResponse? = null
    )

    /**
     * isLoading defaults to true. A status built without arguments therefore reads as loading,
     * while getRates always passes false explicitly.
     */
    data class TopUpRatesApiStatus(
        val isLoading: Boolean? = true,
        val error: ErrorMessage? = null,
        val data: PaymentAmountResponse? = null
    )

    /**
     * Has the same shape as TopUpRatesApiStatus but wraps a TopUpGetResponse. No method in this
     * class creates or posts it.
     */
    data class TopUpResponseApiStatus(
        val isLoading: Boolean? = true,
        val error: ErrorMessage? = null,
        val data: TopUpGetResponse? = null
    )
}
