/*
 * Wraps a call to cardsListScreenBody as a plain Function2<Composer, Int, Unit>. The constructor
 * stores the screen's model, callbacks and padding, and invoke passes them on together with the
 * composer and change flags it receives.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.Composer
import com.ellara.giftcard.GiftCardViewModel

class CardsListScreenContent(
    private val model: GiftCardViewModel,
    private val isLightMode: Boolean,
    private val onAddCard: () -> Unit,
    private val onBack: () -> Unit,
    private val onCardClick: (Any) -> Unit,
    private val onDeleteCard: (Any) -> Unit,
    private val onEdit: (Any) -> Unit,
    private val lastPadding: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        cardsListScreenBody(model, isLightMode, onAddCard, onBack, onCardClick, onDeleteCard, onEdit, lastPadding, composer, changed)
    }
}
