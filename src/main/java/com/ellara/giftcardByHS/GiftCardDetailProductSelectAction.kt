/*
 * Selection handler that switches selectedProduct and resets selectedAmountIndex to 0 only when a
 * different product is chosen, so picking the current product again keeps its amount.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState

class GiftCardDetailProductSelectAction(val selectedProduct: MutableState<String>, val selectedAmountIndex: MutableState<Int>) : Function1<String, Unit> {
    override fun invoke(product: String) {
        if (selectedProduct.value != product) {
            selectedProduct.value = product
            selectedAmountIndex.value = 0
        }
    }
}
