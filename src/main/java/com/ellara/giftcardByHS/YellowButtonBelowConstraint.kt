/*
 * Places an element 20 dp below the referenced yellowButton and keeps it 20 dp in from the
 * parent's start and end edges.
 */
package com.ellara.giftcardByHS

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class YellowButtonBelowConstraint(
    private val yellowButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(yellowButton.bottom, margin = 20.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 20.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = 20.dp)
        // fillToConstraints sizes the width from the start and end links, so a 360 dp parent gives
        // 320 dp.
        constrainScope.width = Dimension.fillToConstraints
    }

}
