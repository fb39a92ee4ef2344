/*
 * Constraint block that pins an element to the parent's top and stretches it edge to edge with no
 * margins.
 */
package com.ellara.giftcardByHS

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val GiftCardDetailFillWidthConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}
