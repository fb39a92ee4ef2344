/*
 * Places an element 20 dp above a given totalSection reference, stretched across the parent's full
 * width.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TotalSectionAboveConstraint(private val totalSection: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            this.start.linkTo(this.parent.start)
            this.end.linkTo(this.parent.end)
            // The bottom edge hangs from the top of totalSection, so this element sits above it
            // with no top link.
            this.bottom.linkTo(totalSection.top, 20.dp)
            this.width = Dimension.fillToConstraints
        }
    }
}
