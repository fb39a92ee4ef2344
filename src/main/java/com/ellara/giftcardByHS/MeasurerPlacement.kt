/*
 * Acts as a placement lambda: when invoked with a placement scope, it has the stored measurer lay
 * out the stored measurables within that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MeasurerPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope): Unit = with(measurer) {
        with(scope) { performLayout(measurables) }
    }
}
