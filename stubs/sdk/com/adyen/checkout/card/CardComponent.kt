// Stand-in for Adyen Checkout 5's card component (com.adyen.checkout.card; a billing service, not served at 5.x).
// Submitting a card, or finishing a 3DS action, is refused as unpaid; only tests set CardComponent.paid.
package com.adyen.checkout.card

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.Address
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import org.json.JSONObject

class CardConfiguration(
    val holderNameRequired: Boolean,
    val shopperReference: String?,
    val addressConfiguration: AddressConfiguration,
    val showStorePaymentField: Boolean,
) {
    class Builder {
        private var holderNameRequired = false
        private var shopperReference: String? = null
        private var addressConfiguration: AddressConfiguration = AddressConfiguration.None()
        private var showStorePaymentField = true

        fun setHolderNameRequired(required: Boolean) = apply { holderNameRequired = required }
        fun setShopperReference(reference: String) = apply { shopperReference = reference }
        fun setAddressConfiguration(configuration: AddressConfiguration) = apply { addressConfiguration = configuration }
        fun setShowStorePaymentField(show: Boolean) = apply { showStorePaymentField = show }
        fun build() = CardConfiguration(holderNameRequired, shopperReference, addressConfiguration, showStorePaymentField)
    }
}

fun CheckoutConfiguration.card(block: CardConfiguration.Builder.() -> Unit) {
    configurations["card"] = CardConfiguration.Builder().apply(block).build()
}

sealed class AddressConfiguration {
    class None : AddressConfiguration()
    class PostalCode : AddressConfiguration()
    class FullAddress : AddressConfiguration()
}

class CardComponentState(val data: PaymentComponentData, val isInputValid: Boolean)

/**
 * What the shopper typed into the card form (AdyenComponentView).
 */
class CardInput(
    val number: String = "",
    val expiryMonth: String = "",
    val expiryYear: String = "",
    val securityCode: String = "",
    val holderName: String = "",
    val storePaymentMethod: Boolean = false,
    val billingAddress: Address? = null,
)

class CardComponent private constructor(
    val storedPaymentMethod: StoredPaymentMethod?,
    val paymentMethod: PaymentMethod?,
    val checkoutConfiguration: CheckoutConfiguration,
    private val callback: ComponentCallback<CardComponentState>,
) {
    val cardConfiguration: CardConfiguration =
        checkoutConfiguration.configurations["card"] as CardConfiguration? ?: CardConfiguration.Builder().build()

    /**
     * The form's Pay button. Input that fails the checks (no security code, or a new card with no number)
     * is not submitted: false, and the form shows its field errors. The card is charged only where a
     * test has set paid; otherwise the payment is refused, as the service reports an unpaid card.
     */
    fun submit(input: CardInput): Boolean {
        val valid = input.securityCode.isNotEmpty() && (storedPaymentMethod != null || input.number.isNotEmpty())
        if (!valid) return false
        if (!paid) {
            callback.onError(ComponentError(Exception("Refused: payment not authorised")))
            return true
        }
        val card = CardPaymentMethod(
            holderName = input.holderName.ifEmpty { storedPaymentMethod?.holderName },
            encryptedCardNumber = input.number.takeIf { storedPaymentMethod == null }?.let { "test_$it" },
            encryptedExpiryMonth = input.expiryMonth.takeIf { storedPaymentMethod == null }?.let { "test_$it" },
            encryptedExpiryYear = input.expiryYear.takeIf { storedPaymentMethod == null }?.let { "test_$it" },
            encryptedSecurityCode = "test_${input.securityCode}",
            storedPaymentMethodId = storedPaymentMethod?.id,
            brand = storedPaymentMethod?.brand ?: paymentMethod?.brands?.firstOrNull(),
            threeDS2SdkVersion = "stand-in",
        )
        callback.onSubmit(CardComponentState(PaymentComponentData(card, input.storePaymentMethod, input.billingAddress), valid))
        return true
    }

    /**
     * Runs the server's follow-up action (a 3DS challenge) and reports its result.
     */
    fun handleAction(action: Action, activity: Activity) {
        if (!paid) {
            callback.onError(ComponentError(Exception("Refused: authentication failed")))
            return
        }
        callback.onAdditionalDetails(ActionComponentData(action.paymentData, JSONObject().put("threeDSResult", "authorised")))
    }

    /**
     * The shopper's return from a redirect: its URL goes back as the action's additional details.
     */
    fun handleIntent(intent: Intent) {
        callback.onAdditionalDetails(ActionComponentData(null, JSONObject().put("redirectResult", intent.data?.toString())))
    }

    object PROVIDER {
        fun get(
            activity: ComponentActivity,
            paymentMethod: StoredPaymentMethod,
            checkoutConfiguration: CheckoutConfiguration,
            callback: ComponentCallback<CardComponentState>,
            order: Any? = null,
            key: String? = null,
        ): CardComponent = CardComponent(paymentMethod, null, checkoutConfiguration, callback)

        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            checkoutConfiguration: CheckoutConfiguration,
            callback: ComponentCallback<CardComponentState>,
            order: Any? = null,
            key: String? = null,
        ): CardComponent = CardComponent(null, paymentMethod, checkoutConfiguration, callback)
    }

    companion object {
        /**
         * Whether the service charges cards. Tests alone set it; the app never does.
         */
        @JvmStatic
        var paid = false
    }
}
