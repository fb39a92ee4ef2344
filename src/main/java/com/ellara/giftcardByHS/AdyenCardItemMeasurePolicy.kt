/*
 * Measure policy that asks the Measurer to size the children from the inline constraint set, then
 * places them in a layout of that size. Reading the two states inside measure makes a write to
 * either of them trigger a new measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class AdyenCardItemMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value // read so that content changes trigger a remeasure
        val size = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
        remeasureRequesterState.value // read so that remeasure requests trigger a remeasure
        // The reported size is exactly what performMeasure returned, and placement reuses the
        // positions the same measurer has just computed.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
