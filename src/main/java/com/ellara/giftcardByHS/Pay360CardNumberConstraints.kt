/*
 * Constraint lambda that pins an element to the parent's top and start and links its bottom to the
 * top of the cardNumber reference.
 */
package com.ellara.giftcardByHS

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class Pay360CardNumberConstraints(
    private val cardNumber: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) = it.run {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        bottom.linkTo(cardNumber.top)
    }
}
