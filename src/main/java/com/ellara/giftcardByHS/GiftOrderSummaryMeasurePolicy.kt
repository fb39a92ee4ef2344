/*
 * Measure policy that sizes and places the children through a shared Measurer, using the given
 * constraint set and optimization level. During measure it reads two state values, so a change to
 * either one schedules a new measure pass. contentTracker covers content changes, and
 * remeasureRequesterState is the Boolean that GiftOrderSummaryRemeasure flips.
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

internal class GiftOrderSummaryMeasurePolicy(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        //need a composition read to trigger recompose/measure
        contentTracker.value;
        val size = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables,
            optimizationLevel
        )
        remeasureRequesterState.value //this allows us to force remeasure if needed
        // The children are placed by the same measurer that sized them, so performMeasure must run
        // before performLayout.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
