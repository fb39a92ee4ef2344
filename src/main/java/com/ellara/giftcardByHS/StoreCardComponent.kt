/*
 * Stores the card component it receives in shared Compose state, replacing any earlier one, so
 * that other code can read it later.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import com.adyen.checkout.card.CardComponent

internal class StoreCardComponent(private val cardComponent: MutableState<CardComponent?>) :
    (CardComponent) -> Unit {
    override fun invoke(component: CardComponent) {
        cardComponent.value = component
    }
}
