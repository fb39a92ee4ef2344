/*
 * Places an element at the top of its parent with a 20 dp top margin, stretched across the full
 * width.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object HeaderConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            this.top.linkTo(this.parent.top, 20.dp)
            this.start.linkTo(this.parent.start)
            this.end.linkTo(this.parent.end)
            this.width = Dimension.fillToConstraints
        }
    }
}
