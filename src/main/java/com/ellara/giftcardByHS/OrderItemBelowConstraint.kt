/*
 * Places an element 20 dp below a given orderItem reference, stretched across the parent's full
 * width.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class OrderItemBelowConstraint(private val orderItem: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The top edge follows the sibling reference rather than the parent, so this element
            // moves down when orderItem grows.
            this.top.linkTo(orderItem.bottom, 20.dp)
            this.start.linkTo(this.parent.start)
            this.end.linkTo(this.parent.end)
            this.width = Dimension.fillToConstraints
        }
    }
}
