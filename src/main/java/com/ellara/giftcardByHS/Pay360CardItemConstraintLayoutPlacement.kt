/*
 * Serves as the placement lambda for the card row. When invoked with a placement scope, it has the
 * Measurer lay out the stored measurables in that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class Pay360CardItemConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
