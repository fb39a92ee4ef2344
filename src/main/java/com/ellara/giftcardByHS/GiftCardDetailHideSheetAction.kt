/*
 * Dismiss handler that hides the e-mail sheet by setting its flag to false.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState

class GiftCardDetailHideSheetAction(val showEmailSheet: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showEmailSheet.value = false
    }
}
