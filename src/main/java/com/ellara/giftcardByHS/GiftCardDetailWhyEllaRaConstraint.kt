package com.ellara.giftcardByHS

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class GiftCardDetailWhyEllaRaConstraint(val whyEllaRa: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Links to both whyEllaRa and the parent bottom, so this item is held between them,
        // ending 30dp above the parent's bottom edge.
        constrainAs.top.linkTo(whyEllaRa.bottom, Dp(40f))
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, Dp(30f))
        constrainAs.width = Dimension.fillToConstraints
    }
}
