package com.ellara.giftcardByHS

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class GiftCardDetailBoxConstraint(val box: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Sits 12dp below box and 36dp from the parent start; the end links to the parent end.
        constrainAs.top.linkTo(box.bottom, Dp(12f))
        constrainAs.start.linkTo(constrainAs.parent.start, Dp(36f))
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
