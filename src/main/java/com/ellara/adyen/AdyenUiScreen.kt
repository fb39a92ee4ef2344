/*
 * Renders an Adyen card form in Compose and runs a card payment through the app's top-up service.
 * The checkout configuration and the callback object are built once, then a launched effect
 * creates the CardComponent for a stored card or a new card, hands it to onCardComponentReady and
 * lets it be drawn. On submit the callback posts the card details to adyenExistingCardPayment. A
 * positive error code that comes with an action goes to handleAction so the component can run a
 * challenge, and the details the component then returns are posted to adyen3dsCode. The
 * transaction reference from the first call is carried into the second, and outcomes leave through
 * onSuccess, onFail or onApiFail.
 */
package com.ellara.adyen

import android.app.AlertDialog
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.card
import com.adyen.checkout.components.compose.AdyenComponent
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.core.Environment
import com.ellara.R
import com.ellara.adyen.pojo.SelectedPaymentMethodModel
import com.ellara.adyen.pojo.TransactionPaymentMethod
import com.ellara.chat.apiCallDialog
import com.ellara.topup.topupnew.pojo.Action
import com.ellara.topup.topupnew.pojo.AdyenBillingAddress
import com.ellara.topup.topupnew.pojo.AdyenCardsResponse
import com.ellara.topup.topupnew.pojo.AdyenExistingCardReqeust
import com.ellara.topup.topupnew.pojo.NewAdyenCardDetails
import com.ellara.utils.BuildUtils
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject

@Composable
fun AdyenUiScreen(
    modifier: Modifier = Modifier,
    clientKey: String = "",
    selectedPaymentMethodModel: SelectedPaymentMethodModel,
    retryCount: Int = 0,
    amount: Double = 0.0,
    orderId: Int? = 0,
    useWhiteBackground: Boolean,
    isMobileTopUp: Boolean = false,
    userOrigin: String = "",
    currency: String = "GBP",
    topUpService: TopUpService?,
    returnUrl: String,
    onCardComponentReady: (CardComponent) -> Unit = {},
    onSuccess: (AdyenCardsResponse, String?) -> Unit = { _, _ -> },
    onFail: (ComponentError) -> Unit = {},
    onApiFail: (String?) -> Unit = {}
) {

    val context = LocalContext.current
    // The cast throws ClassCastException when the local context is not itself a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val coroutineScope = rememberCoroutineScope()
    // Shared between the submit and the additional details calls
    var nowtelTransactionRef: String? = null

    val adyenAmount by remember {
        mutableStateOf(Amount().apply {
            this.currency = currency
            // The amount is converted from major to minor units and rounded, so 12.5 becomes
            // 1250. Because this is remembered without keys, later changes to amount or currency
            // are ignored.
            this.value = Math.round(100 * amount)
        })
    }

    // Debug and QA builds use the TEST environment and all other builds use EUROPE. Because
    // nothing is keyed, a later clientKey is ignored. The card block shows the store-payment
    // toggle, so state.data.storePaymentMethod carries the shopper's choice into shouldSaveCard.
    val configuration by remember {
        mutableStateOf(
            CheckoutConfiguration(
                if (BuildUtils.isDebugBuild() || BuildUtils.isQABuild()) Environment.TEST
                else Environment.EUROPE,
                clientKey, amount = adyenAmount,
            ) {
                card {
                    setHolderNameRequired(true)
                    setShopperReference("...")
                    setAddressConfiguration(AddressConfiguration.FullAddress())
                    setShowStorePaymentField(true)
                }
            })
    }


    // Stays null until the launched effect creates the component, so nothing is drawn on the first
    // frames.
    var cardComponent by remember {
        mutableStateOf<CardComponent?>(null)
    }

    // Used as an ISO country code, both to compare with userOrigin and as the billing country
    // override.
    val uk = "GB"

    // Remembered without keys, so the callback keeps the orderId, returnUrl, service and result
    // lambdas from the first composition.
    val callBack = remember {
        object : ComponentCallback<CardComponentState> {

            /**
             * Created on each submit, shown only when a service exists, and dismissed on component
             * errors or once the payment call returns.
             */
            var waitDialog: AlertDialog? = null

            /**
             * Receives the component's result after an action such as a challenge. The Adyen
             * payload is serialized to JSON and extended with the stored transaction reference and
             * orderId, then posted as the body of adyen3dsCode.
             */
            override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
                coroutineScope.launch {
                    try {
                        val data = ActionComponentData.SERIALIZER.serialize(actionComponentData)
                        data.put("nowtelTransactionRef", nowtelTransactionRef ?: "")
                        data.put("orderId", orderId)
                        val body = RequestBody.create("application/json".toMediaType(), data.toString())
                        // A null topUpService throws here, and the catch below reports it through
                        // onApiFail.
                        val response = ApiWrapper { topUpService!!.adyen3dsCode(body) }.call()
                        val payload = response.result?.payload
                        // A missing error code becomes -1, so only a 200 with an error code of 0
                        // or above reaches the success branches.
                        val errorCode = response.result?.errorCode ?: -1
                        if (response.statusCode == 200 && errorCode == 0) {
                            if (payload != null) {
                                onSuccess(payload, response.result?.message)

                            } else
                                Toast.makeText(activity, "Incomplete data", Toast.LENGTH_SHORT).show()
                        } else if (response.statusCode == 200 && errorCode > 0) {
                            // A positive error code still reports success when a payload is
                            // present. Without a payload this branch reports nothing.
                            if (payload != null) {
                                onSuccess(payload, response.result?.message)
                            }

                        } else
                            onApiFail(
                                response.errorMessage?.parse(activity::getString)
                                    ?: response.result?.message ?: activity.getString(R.string.some_thing_went_wrong)
                            )

                    } catch (e: Exception) {
                        // When the exception has no message, toString turns it into the text
                        // "null".
                        onApiFail(e.message.toString())
                    }
                }
            }

            /**
             * Forwards the component's error and closes any wait dialog left from a submit.
             */
            override fun onError(componentError: ComponentError) {
                onFail(componentError)
                waitDialog?.dismiss()
            }

            /**
             * Builds one request that holds both the new-card fields and the raw payment method,
             * then clears whichever does not match the selected payment type before sending.
             */
            override fun onSubmit(state: CardComponentState) {
                waitDialog = apiCallDialog(context)
                coroutineScope.launch {
                    val billingAddress = state.data.billingAddress
                    val paymentMethod = state.data.paymentMethod
                    val newCard = NewAdyenCardDetails(
                        holderName = paymentMethod?.holderName,
                        encryptedCardNumber = paymentMethod?.encryptedCardNumber,
                        encryptedExpiryMonth = paymentMethod?.encryptedExpiryMonth,
                        type = paymentMethod?.type,
                        shouldSaveCard = state.data.storePaymentMethod,
                        brand = paymentMethod?.brand,
                        encryptedExpiryYear = paymentMethod?.encryptedExpiryYear,
                        encryptedSecurityCode = paymentMethod?.encryptedSecurityCode,
                        threeDS2SdkVersion = paymentMethod?.threeDS2SdkVersion,
                        billingAddress = AdyenBillingAddress(
                            houseNumberOrName = billingAddress?.houseNumberOrName,
                            street = billingAddress?.street,
                            city = billingAddress?.city,
                            stateOrProvince = billingAddress?.stateOrProvince,
                            postalCode = billingAddress?.postalCode,
                            country = if(isMobileTopUp && userOrigin.equals(uk, true)) {
                                // For a mobile top-up whose userOrigin equals "gb" in any case,
                                // the country sent is "GB" whatever the shopper entered. For
                                // example, an entered "FR" becomes "GB". Otherwise the entered
                                // country passes through unchanged.
                                uk
                            } else billingAddress?.country
                        )
                    )

                    var adyenCardsParam = AdyenExistingCardReqeust(
                        newCardDetails = newCard,
                        null,
                        orderId = orderId,
                        returnUrl = returnUrl,
                        existingCardDetails = paymentMethod
                    )


                    // When topUpService is null nothing is sent, and the dialog created above is
                    // never shown.
                    topUpService?.let { service ->
                        waitDialog?.show()
                        // After this step exactly one of newCardDetails or existingCardDetails is
                        // non-null in the request.
                        if (selectedPaymentMethodModel.paymentMethodType == TransactionPaymentMethod.NEW_CARD.type) {
                            adyenCardsParam = adyenCardsParam.copy(existingCardDetails = null)
                        } else {
                            adyenCardsParam = adyenCardsParam.copy(newCardDetails = null)
                        }
                        val response = ApiWrapper { service.adyenExistingCardPayment(adyenCardsParam) }.call()
                        waitDialog?.dismiss()
                        val data = response.result?.payload
                        // A missing error code becomes -1, so it falls through to the 400 check or
                        // the generic failure branch.
                        val errorCode = response.result?.errorCode ?: -1
                        if (response.statusCode == 200 && errorCode == 0) {
                            if (data != null) {
                                onSuccess(data, response.result?.message)
                                // Stored after onSuccess, so it is available to any later
                                // additional-details call.
                                nowtelTransactionRef = data.nowtelTransactionRef
                            }
                        } else if (response.statusCode == 200 && errorCode > 0) {
                            // Stored before the action runs, because onAdditionalDetails sends it
                            // back with the challenge result.
                            nowtelTransactionRef = data?.nowtelTransactionRef
                            data?.action?.let {
                                // The component performs the action, and its result arrives later
                                // through onAdditionalDetails rather than here.
                                handleAction(
                                    action = it,
                                    activity = activity,
                                    onApiFail = onApiFail,
                                    cardComponent = cardComponent
                                )
                            } ?: kotlin.run {
                                waitDialog?.dismiss()
                                onApiFail(response.result?.message ?: activity.getString(R.string.some_thing_went_wrong))
                            }
                        } else if (response.statusCode == 400) {
                            // Any 400 is reported with a fixed validation message, and the
                            // response body is not read.
                            onApiFail(activity.getString(R.string.one_or_more_errors_occurred_during_validation))
                        } else
                            onApiFail(
                                response.errorMessage?.parse(activity::getString)
                                    ?: response.result?.message ?: activity.getString(R.string.some_thing_went_wrong)
                            )
                    }
                }
            }
        }
    }

    // Keyed on a constant, so the component is created once each time this composable enters
    // composition. The provider key is retryCount, so a different count asks the provider for an
    // instance separate from one made under an earlier count.
    LaunchedEffect(key1 = true) {
        // A stored card requires selectedCard, and the non-null assertion throws when it is
        // missing.
        cardComponent = if (selectedPaymentMethodModel.paymentMethodType == TransactionPaymentMethod.EXISTING_CARD.type) {
            CardComponent.PROVIDER.get(
                activity,
                selectedPaymentMethodModel.selectedCard!!,
                configuration,
                callBack,
                key = retryCount.toString()
            )
        } else {
            // A new card uses the first payment method of the stored model. A null model or list
            // throws at the assertion below, and an empty list throws in get.
            val paymentMethod = selectedPaymentMethodModel.storePaymentMethodModel?.let { model->
                model.paymentMethods?.get(0)
            }
            CardComponent.PROVIDER.get(
                activity, paymentMethod!!, configuration, callBack,
                key = retryCount.toString()
            )
        }
        cardComponent?.run {
            onCardComponentReady(this)
        }
    }

        // The form appears only once the component exists, on a white or light blue background
        // chosen by useWhiteBackground.
        cardComponent?.run {
            AdyenComponent(
                this,
                modifier.background(
                    colorResource(if (useWhiteBackground) R.color.white else R.color.blue_light)
                )
            )
        }

}



/**
 * Converts the app's Action into Adyen's Action by encoding it with kotlinx serialization, parsing
 * that text into a JSONObject and passing it to Adyen's deserializer. A failure at any of these
 * steps is reported through onApiFail, using a generic message when the exception has none.
 */
private fun handleAction(
    action: Action?, activity: ComponentActivity,
    cardComponent: CardComponent?,
    onApiFail: (String?) -> Unit
) {
    try {
        val actionData =
            com.adyen.checkout.components.core.action.Action.SERIALIZER.deserialize(JSONObject(Json.encodeToString(action)))
        // The component is the one captured when the callback was invoked. When it is null the
        // action is dropped and nothing is reported.
        cardComponent?.run {
            handleAction(actionData, activity)
        }

    } catch (e: Exception) {
        onApiFail(e.message ?: activity.getString(R.string.some_thing_went_wrong))
    }

}
