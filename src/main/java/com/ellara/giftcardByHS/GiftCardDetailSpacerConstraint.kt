/*
 * Constraint block that places an item 20dp below the spacer reference, with 20dp margins from
 * both parent edges; the width fills the space between those margins.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class GiftCardDetailSpacerConstraint(val spacer: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(spacer.bottom, Dp(20f))
        constrainAs.start.linkTo(constrainAs.parent.start, Dp(20f))
        constrainAs.end.linkTo(constrainAs.parent.end, Dp(20f))
        constrainAs.width = Dimension.fillToConstraints
    }
}
