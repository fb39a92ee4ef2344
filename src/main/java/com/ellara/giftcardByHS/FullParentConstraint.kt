/*
 * Links all four edges of an element to its parent so it covers the parent's area.
 */
package com.ellara.giftcardByHS

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FullParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            this.top.linkTo(this.parent.top)
            this.start.linkTo(this.parent.start)
            this.end.linkTo(this.parent.end)
            this.bottom.linkTo(this.parent.bottom)
            // Height is left unchanged here, so only the width is stretched between the links.
            this.width = Dimension.fillToConstraints
        }
    }
}
