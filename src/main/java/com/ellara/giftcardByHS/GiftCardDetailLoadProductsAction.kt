/*
 * Action that sets the view model's loadProducts flag to true.
 */
package com.ellara.giftcardByHS

import com.ellara.giftcard.GiftCardViewModel

class GiftCardDetailLoadProductsAction(val viewModel: GiftCardViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadProducts.value = true
    }
}
