/*
 * Constraint block that places an item 30dp below lastCard and centres it between the parent
 * edges; with no width set, it keeps its own width.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GiftCardDetailLastCardConstraint(val lastCard: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(lastCard.bottom, Dp(30f))
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
