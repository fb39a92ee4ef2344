/*
 * On each call, flips the shared subtotal visibility state between true and false.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState

internal class ToggleSubtotalVisibility(
    private val subtotalVisibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        subtotalVisibleState.value = !subtotalVisibleState.value
    }
}
