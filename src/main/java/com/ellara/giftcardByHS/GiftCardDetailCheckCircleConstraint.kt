/*
 * Constraint block that centres an item vertically on checkCircle and fills the width from 5dp
 * past checkCircle's end to 20dp before the parent end.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class GiftCardDetailCheckCircleConstraint(val checkCircle: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Linking both top and bottom to checkCircle's edges keeps the item aligned with it.
        constrainAs.top.linkTo(checkCircle.top)
        constrainAs.bottom.linkTo(checkCircle.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end, Dp(20f))
        constrainAs.start.linkTo(checkCircle.end, Dp(5f))
        constrainAs.width = Dimension.fillToConstraints
    }
}
