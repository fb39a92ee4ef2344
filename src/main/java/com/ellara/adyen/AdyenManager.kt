/*
 * Runs an Adyen card payment for a top-up. setUp builds a CardComponent and attaches it, and the
 * component then drives the flow through the three ComponentCallback methods. onSubmit turns the
 * card form's state into a payment request and posts it through topUpService. Error code 0 ends in
 * onSuccess, while a positive code that carries an action goes to handleAction so the component
 * can run that action. Data from the action comes back through onAdditionalDetails, which posts it
 * with the stored nowtelTransactionRef and orderId. The callbacks, waitDialog, cardComponent and
 * saveCard are shared mutable state, so setUp must run before any submit, and each later setUp
 * replaces them.
 */
package com.ellara.adyen

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.card
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.core.Environment
import com.adyen.checkout.ui.core.AdyenComponentView
import com.ellara.R
import com.ellara.adyen.pojo.SelectedPaymentMethodModel
import com.ellara.adyen.pojo.TransactionPaymentMethod
import com.ellara.chat.apiCallDialog
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.topup.topupnew.pojo.Action
import com.ellara.topup.topupnew.pojo.AdyenBillingAddress
import com.ellara.topup.topupnew.pojo.AdyenCardsResponse
import com.ellara.topup.topupnew.pojo.AdyenExistingCardReqeust
import com.ellara.topup.topupnew.pojo.NewAdyenCardDetails
import com.ellara.utils.BuildUtils
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Implements ComponentCallback for CardComponentState, so the component built in setUp reports
 * submit, error and additional details back to this same instance. clientKey goes into every
 * checkout configuration.
 */
class AdyenManager(
    val context: Context,
    val activity: AppCompatActivity,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val rootView: View,
    val confirmButton: View,
    val adView: AdyenComponentView,
    val clientKey: String
) : ComponentCallback<CardComponentState> {

    /**
     * Read again in onSubmit after setUp, to decide whether the request carries new card details
     * or the stored payment method.
     */
    var selectedPaymentMethodModel: SelectedPaymentMethodModel? = null
    var isMobileTopUp = false
    var showSaveCardOption = false
    var onSuccess: (AdyenCardsResponse, String?) -> Unit = { _, _ -> }
    var onFail: (ComponentError) -> Unit = {}
    var onApiFail: (String?) -> Unit = {}
    var topUpService: TopUpService? = null
    var cardComponent: CardComponent? = null
    var waitDialog: AlertDialog? = null
    /**
     * Sent in the payment request and again in the additional-details payload.
     */
    var orderId: Int? = 0
    var userCurrency: String = "GBP"
    /**
     * Grows by one on each setUp call and never goes down.
     */
    var retryCount: Int = 0
    var returnUrl = "talkhomeapp://adyen-redirect"
    /**
     * Kept from the payment response so that onAdditionalDetails can send it with the action
     * result. It is sent as an empty string while still null.
     */
    var nowtelTransactionRef: String? = null
    var userOrigin = ""
    /**
     * Compared with userOrigin ignoring case, so both "gb" and "GB" count as UK.
     */
    val uk = "GB"
    /**
     * Sent as shouldSaveCard in the new card details.
     */
    var saveCard: Boolean = true

    fun setUp(
        selectedPaymentMethodModel: SelectedPaymentMethodModel,
        price: Double = 0.0,
        orderId: Int? = 0,
        showSaveCardOption: Boolean = true,
        isMobileTopUp: Boolean = false,
        userOrigin: String = "",
        userCurrency: String = "GBP",
        topUpService: TopUpService?,
        returnUrl: String,
        onSuccess: (AdyenCardsResponse, String?) -> Unit = { _, _ -> },
        onFail: (ComponentError) -> Unit = {},
        onApiFail: (String?) -> Unit = {}
    ) {
        // Any failure here, such as a missing selected card or an empty payment method list,
        // leaves the views as they were. The failure is reported through onApiFail.
        try {
            this.selectedPaymentMethodModel = selectedPaymentMethodModel
            this.showSaveCardOption = showSaveCardOption
            this.onSuccess = onSuccess
            this.onFail = onFail
            this.userOrigin = userOrigin
            this.onApiFail = onApiFail
            this.topUpService = topUpService
            this.orderId = orderId
            this.isMobileTopUp = isMobileTopUp
            this.userCurrency = userCurrency
            this.returnUrl = returnUrl
            // With the save option hidden, cards are always saved (true). With it shown, this
            // starts false and onSubmit takes the shopper's choice from the form.
            this.saveCard = !showSaveCardOption
            val amount = Amount().apply {
                currency = "GBP"
                // Price is in major units and sent in minor units. For example, 12.5 becomes 1250.
                // Rounded to the nearest minor unit: 100 * 3.02 is 301.99... in a Double.
                value = Math.round(100 * price)
            }
            // Debug and QA builds use the test environment; every other build uses the live Europe
            // environment.
            val configuration =
                CheckoutConfiguration(
                    environment = if (BuildUtils.isDebugBuild() || BuildUtils.isQABuild()) Environment.TEST else Environment.EUROPE,
                    clientKey = clientKey,
                    amount = amount,
                ) {
                    card {
                        setHolderNameRequired(true)
                        setShopperReference("...")
                        // UK mobile top-ups only ask for the postal code
                        if (isMobileTopUp && userOrigin.equals(uk, true)) {
                            setAddressConfiguration(AddressConfiguration.PostalCode())
                        } else {
                            setAddressConfiguration(AddressConfiguration.FullAddress())
                        }
                        setShowStorePaymentField(showSaveCardOption)
                    }
                }

            this.retryCount++
            // The retry count is used as the component key so that each setup creates a fresh component
            this.cardComponent =
                if (selectedPaymentMethodModel.paymentMethodType == TransactionPaymentMethod.EXISTING_CARD.type) {
                    CardComponent.PROVIDER.get(
                        activity,
                        selectedPaymentMethodModel.selectedCard!!,
                        configuration,
                        this,
                        null,
                        retryCount.toString()
                    )
                } else {
                    CardComponent.PROVIDER.get(
                        activity,
                        selectedPaymentMethodModel.storePaymentMethodModel?.paymentMethods?.get(0)!!,
                        configuration,
                        this,
                        null,
                        retryCount.toString()
                    )
                }
            // The component is attached before the views are swapped, so a failure while attaching
            // leaves the previous views in place.
            adView.attach(cardComponent!!, activity)
            rootView.hide()
            confirmButton.hide()
            adView.visible()
        } catch (e: Exception) {
            // An exception with no message is reported with the generic error string instead.
            this.onApiFail(e.message ?: context.getString(R.string.some_thing_went_wrong))
        }
    }

    /**
     * Closes any wait dialog still open from a request before the failure is passed on.
     */
    override fun onError(componentError: ComponentError) {
        this.waitDialog?.dismiss()
        this.onFail(componentError)
    }

    /**
     * Puts the original views back and creates the wait dialog before any network work starts. The
     * dialog is only shown once a request is actually sent.
     */
    override fun onSubmit(state: CardComponentState) {
        rootView.visible()
        confirmButton.visible()
        adView.hide()
        this.waitDialog = apiCallDialog(context)
        lifecycleCoroutineScope.launch {
            val billingAddress = state.data.billingAddress
            val paymentMethod = state.data.paymentMethod

            // Once saveCard is true it stays true. When false, the form's storePaymentMethod value
            // is used, and a null value keeps it false.
            if (!saveCard) {
                saveCard = state.data.storePaymentMethod ?: saveCard
            }
            val holderName = paymentMethod?.holderName
            val newCardNumber = paymentMethod?.encryptedCardNumber
            val expiryMonth = paymentMethod?.encryptedExpiryMonth
            val type = paymentMethod?.type
            val brand = paymentMethod?.brand
            val expiryYear = paymentMethod?.encryptedExpiryYear
            val securityCode = paymentMethod?.encryptedSecurityCode
            val sdk = paymentMethod?.threeDS2SdkVersion
            // Every address part may be null when the form sent no billing address.
            val billingAddressModel = AdyenBillingAddress(
                billingAddress?.houseNumberOrName,
                billingAddress?.street,
                billingAddress?.city,
                billingAddress?.stateOrProvince,
                billingAddress?.postalCode,
                if (isMobileTopUp && userOrigin.equals(uk, true)) uk else billingAddress?.country
            )

            // Both detail sets are filled first, and one of them is cleared below depending on the
            // selected payment method type.
            val existingCardRequest = AdyenExistingCardReqeust(
                newCardDetails = NewAdyenCardDetails(
                    holderName = holderName,
                    encryptedCardNumber = newCardNumber,
                    encryptedExpiryMonth = expiryMonth,
                    type = type,
                    shouldSaveCard = saveCard,
                    brand = brand,
                    encryptedExpiryYear = expiryYear,
                    encryptedSecurityCode = securityCode,
                    threeDS2SdkVersion = sdk,
                    billingAddress = billingAddressModel
                ),
                orderId = this@AdyenManager.orderId,
                returnUrl = returnUrl,
                existingCardDetails = paymentMethod
            )
            // When topUpService is null the request is built but never sent, so none of the
            // callbacks are called and the dialog is never shown.
            if (topUpService != null) {
                this@AdyenManager.waitDialog?.show()
                // New cards send only the card details, stored cards only the stored payment method
                val request =
                    if (selectedPaymentMethodModel?.paymentMethodType == TransactionPaymentMethod.NEW_CARD.type) {
                        existingCardRequest.copy(existingCardDetails = null)
                    } else {
                        existingCardRequest.copy(newCardDetails = null)
                    }
                // A nested launch in the same lifecycle scope, so the call is cancelled with that
                // lifecycle.
                lifecycleCoroutineScope.launch {
                    val apiResult = ApiWrapper<AdyenCardsResponse> {
                        topUpService!!.adyenExistingCardPayment(request)
                    }.call()
                    this@AdyenManager.waitDialog?.dismiss()
                    val data = apiResult.result?.payload
                    // A missing result counts as code -1. For example, status 200 with no result
                    // matches neither 200 branch and goes to the final else.
                    val code = apiResult.result?.errorCode ?: -1

                    // Both onSuccess and the stored reference depend on a payload. Status 200 and
                    // code 0 with no payload ends with no callback at all.
                    if (apiResult.statusCode == 200 && code == 0) {
                        data?.let {
                            onSuccess(it, apiResult.result!!.message)
                            nowtelTransactionRef = it.nowtelTransactionRef
                        }
                    } else if (apiResult.statusCode == 200 && code > 0) {
                        nowtelTransactionRef = data?.nowtelTransactionRef
                        if (data?.action != null)
                            handleAction(data.action)
                        else {
                            this@AdyenManager.waitDialog?.dismiss()
                            onApiFail(apiResult.result?.message ?: activity.getString(R.string.some_thing_went_wrong))
                        }
                    } else if (apiResult.statusCode == 400) {
                        onApiFail(activity.getString(R.string.one_or_more_errors_occurred_during_validation))
                    } else {
                        // The parsed error message comes first, then the server's message, then
                        // the generic string. parse is given activity.getString to turn resource
                        // ids into text.
                        val error = apiResult.errorMessage?.parse {
                            activity.getString(it)
                        } ?: apiResult.result?.message ?: activity.getString(R.string.some_thing_went_wrong)

                        onApiFail(error)
                    }
                }
            }
        }
    }

    /**
     * Gets the result of the action that handleAction passed to the card component. That result is
     * sent to the 3DS endpoint to finish the payment.
     */
    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        lifecycleCoroutineScope.launch {
            try {
                // The serialized action data becomes a JSONObject, so the app's own fields can be
                // added before it is sent as a raw JSON body.
                val dataJson = ActionComponentData.SERIALIZER.serialize(actionComponentData)
                dataJson.put("nowtelTransactionRef", nowtelTransactionRef ?: "")
                dataJson.put("orderId", orderId)
                val postStringData = dataJson.toString()
                val stringDataObj: RequestBody = postStringData.toRequestBody(
                    "application/json".toMediaType()
                )
                // Only the work before this launch is covered by the surrounding try. This inner
                // coroutine runs on its own.
                lifecycleCoroutineScope.launch {
                    waitDialog?.show()
                    val apiResult = ApiWrapper<AdyenCardsResponse> {
                        topUpService!!.adyen3dsCode(
                            stringDataObj
                        )
                    }.call()
                    waitDialog?.dismiss()
                    val payload = apiResult.result?.payload
                    val code = apiResult.result?.errorCode ?: -1

                    // Code 0 with no payload shows a short "Incomplete data" toast instead of
                    // calling onSuccess.
                    if (apiResult.statusCode == 200 && code == 0) {
                        payload?.let {
                            onSuccess(it, apiResult.result!!.message)
                        } ?: Toast.makeText(
                            activity,
                            "Incomplete data",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (apiResult.statusCode == 200 && code > 0) {
                        // Here a positive code also goes to onSuccess, unlike in onSubmit where it
                        // means an action. With no payload nothing happens.
                        payload?.let {
                            onSuccess(it, apiResult.result!!.message)
                        }
                    } else {
                        // Same fallback order as in onSubmit: parsed error, then server message,
                        // then the generic string.
                        val error = apiResult.errorMessage?.parse {
                            activity.getString(it)
                        } ?: apiResult.result?.message ?: activity.getString(R.string.some_thing_went_wrong)
                        onApiFail(error)
                    }
                }

            } catch (e: Exception) {
                onApiFail(e.message.toString())
            }
        }
    }

    /**
     * Turns the app's own Action model into the Adyen SDK's Action. It goes through a JSON string,
     * then an org.json object, because each model has its own serializer.
     */
    private fun handleAction(action: Action) {
        try {
            // The nullable serializer accepts the same Action type, and its JSON output feeds the
            // Adyen deserializer below.
            val actionStr = Json.encodeToString(
                Action.serializer().nullable,
                action
            )
            val jObj = JSONObject(actionStr)
            val actionData = com.adyen.checkout.components.core.action.Action.SERIALIZER.deserialize(
                jObj
            )
            // Does nothing if no component has been created, which happens when setUp has not run
            // or failed before assigning it.
            cardComponent?.handleAction(actionData, activity)
        } catch (e: java.lang.Exception) {
            // Failures while encoding or reading the action are reported through onApiFail. A
            // missing message falls back to the generic string.
            onApiFail(e.message ?: context.getString(R.string.some_thing_went_wrong))
        }
    }

}
