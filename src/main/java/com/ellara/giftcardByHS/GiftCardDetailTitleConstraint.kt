/*
 * Constraint block that places an item 15dp below checkCircle, with 20dp margins from both parent
 * edges and a width that fills the space between them.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class GiftCardDetailTitleConstraint(val checkCircle: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(checkCircle.bottom, Dp(15f))
        constrainAs.start.linkTo(constrainAs.parent.start, Dp(20f))
        constrainAs.end.linkTo(constrainAs.parent.end, Dp(20f))
        constrainAs.width = Dimension.fillToConstraints
    }
}
