/*
 * Declares callbacks for removing a saved card or making it the default, each given a
 * CardManipulatePayload.
 */
package com.ellara.ui.payments.methods

import com.ellara.webservices.payloads.CardManipulatePayload

interface PaymentMethodClickListener {
    fun removeCard(payload: CardManipulatePayload)
    fun makeCardDefault(payload: CardManipulatePayload)
}
