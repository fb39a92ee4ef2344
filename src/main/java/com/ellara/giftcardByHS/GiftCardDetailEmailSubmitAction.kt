/*
 * Submit handler for the e-mail sheet: it sets emailValidationText to an error message or to
 * empty, and when empty it asks the view model to add the item to the cart with a
 * GiftCardDetailBuyNowAction as callback.
 */
package com.ellara.giftcardByHS

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ellara.R
import com.ellara.chat.isEmailValid
import com.ellara.giftcard.GiftCardViewModel

class GiftCardDetailEmailSubmitAction(
    val activity: Activity,
    val viewModel: GiftCardViewModel,
    val emailText: State<String>,
    val emailValidationText: MutableState<String>,
    val buyNowClick: () -> Unit,
    val showEmailSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Empty text gives the Enter_email message, and text failing isEmailValid gives
        // Invalid_email.
        emailValidationText.value = (if (emailText.value.length == 0) activity.getString(R.string.Enter_email)
                                    else if (isEmailValid(emailText.value)) "" else activity.getString(R.string.Invalid_email))
        // Only a valid e-mail lets the item go to the cart
        if (emailValidationText.value.length == 0) {
            viewModel.addItemToCart(GiftCardDetailBuyNowAction(buyNowClick, showEmailSheet))
        }
    }
}
