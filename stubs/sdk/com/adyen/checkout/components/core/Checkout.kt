// Stand-in for Adyen Checkout 5's components-core classes (a billing service, not served at 5.x): configuration,
// callbacks and the payment-method list the app reads with Gson and passes in Intents.
package com.adyen.checkout.components.core

import android.os.Parcelable
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.adyen.checkout.core.Environment
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

class Amount {
    var currency: String? = null
    var value: Long = 0
}

class CheckoutConfiguration(
    val environment: Environment,
    val clientKey: String,
    val amount: Amount? = null,
    config: CheckoutConfiguration.() -> Unit = {},
) {
    internal val configurations = HashMap<String, Any>()

    init {
        config()
    }
}

interface ComponentCallback<T> {
    fun onSubmit(state: T)
    fun onAdditionalDetails(actionComponentData: ActionComponentData)
    fun onError(componentError: ComponentError)
}

class ComponentError(val exception: Exception) {
    val errorMessage: String get() = exception.message ?: ""
}

class ActionComponentData(val paymentData: String?, val details: JSONObject?) {
    object SERIALIZER {
        fun serialize(data: ActionComponentData): JSONObject =
            JSONObject().put("paymentData", data.paymentData).put("details", data.details)
    }
}

@Parcelize
data class PaymentMethodsApiResponse(
    var storedPaymentMethods: List<StoredPaymentMethod>? = null,
    var paymentMethods: List<PaymentMethod>? = null,
) : Parcelable

/**
 * Gson fills only type, name and brands into this stub and drops any other field of the response,
 * whereas Adyen's PaymentMethod also keeps fields such as issuers and details.
 */
@Parcelize
data class PaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var brands: List<String>? = null,
) : Parcelable

@Parcelize
data class StoredPaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var id: String? = null,
    var brand: String? = null,
    var lastFour: String? = null,
    var expiryMonth: String? = null,
    var expiryYear: String? = null,
    var holderName: String? = null,
) : Parcelable

data class Address(
    val houseNumberOrName: String? = null,
    val street: String? = null,
    val city: String? = null,
    val stateOrProvince: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
)

class PaymentComponentData(
    val paymentMethod: CardPaymentMethod?,
    val storePaymentMethod: Boolean?,
    val billingAddress: Address?,
)
