// Stand-in for Adyen Checkout 5's Action (a billing service, not served at 5.x): the follow-up step, such as
// a 3DS challenge, that the app's server returns and the card component handles.
package com.adyen.checkout.components.core.action

import org.json.JSONObject

class Action(val type: String, val paymentMethodType: String?, val paymentData: String?) {
    object SERIALIZER {
        fun deserialize(json: JSONObject): Action {
            fun text(key: String) = if (json.isNull(key)) null else json.getString(key)
            return Action(json.getString("type"), text("paymentMethodType"), text("paymentData"))
        }
    }
}
