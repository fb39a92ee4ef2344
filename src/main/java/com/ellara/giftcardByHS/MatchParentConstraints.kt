/*
 * Pins all four edges of a ConstraintLayout child to its parent and makes both its width and
 * height match the parent, so the child fills the layout.
 */
package com.ellara.giftcardByHS

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object MatchParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.matchParent
            height = Dimension.matchParent
        }
    }
}
