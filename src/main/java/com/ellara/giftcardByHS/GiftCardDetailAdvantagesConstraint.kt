/*
 * Constraint block that places an item 20dp below the advantages reference, with 20dp margins from
 * both parent edges.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class GiftCardDetailAdvantagesConstraint(val advantages: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(advantages.bottom, Dp(20f))
        constrainAs.start.linkTo(constrainAs.parent.start, Dp(20f))
        constrainAs.end.linkTo(constrainAs.parent.end, Dp(20f))
        // The width comes from the start and end links, not from the item's content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
