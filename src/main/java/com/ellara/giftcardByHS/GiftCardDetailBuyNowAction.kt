/*
 * Click handler that closes the e-mail sheet by setting its flag to false, then runs buyNowClick.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState

class GiftCardDetailBuyNowAction(val buyNowClick: () -> Unit, val showEmailSheet: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showEmailSheet.value = false
        buyNowClick()
    }
}
