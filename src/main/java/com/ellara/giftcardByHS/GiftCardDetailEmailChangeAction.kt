/*
 * Text-change handler that stores the typed e-mail in the view model and clears any validation
 * message that is shown, so an error disappears once the user edits.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import com.ellara.giftcard.GiftCardViewModel

class GiftCardDetailEmailChangeAction(val viewModel: GiftCardViewModel, val emailValidationText: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(email: String) {
        viewModel.emailText.value = email
        if (emailValidationText.value.length > 0) emailValidationText.value = ""
    }
}
