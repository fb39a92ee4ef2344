/*
 * Logs one analytics event named after the view model's selected operator short code and product
 * id. A missing selection is written as the text "null".
 */
package com.ellara.giftcardByHS

import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.giftcard.GiftCardViewModel

class GiftCardDetailEventTracker(private val viewModel: GiftCardViewModel) {
    operator fun invoke() {
        AirshipNewEventTracker.trackAllEvents(String.format("view_gc_%s_%s_app",viewModel.selectedOperator?.shortCode, viewModel.selectedProduct?.productId))
    }
}
