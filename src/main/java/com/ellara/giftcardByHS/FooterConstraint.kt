/*
 * Pins an element to the bottom of its parent with a 20 dp margin, spanning the full width.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FooterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            this.start.linkTo(this.parent.start)
            this.end.linkTo(this.parent.end)
            this.bottom.linkTo(this.parent.bottom, 20.dp)
            // Width follows the start and end links instead of the content.
            this.width = Dimension.fillToConstraints

        }
    }
}
