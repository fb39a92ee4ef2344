/*
 * Lays out the ConstraintLayout's children by having the Measurer run performLayout on the given
 * measurables inside the placement scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class OrderItemConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>  ) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables)
        }
    }

}
