/*
 * Measures and places the layout's children through a Measurer. It reads contentTracker first, has
 * the Measurer solve the constraint set against the incoming constraints, then reads
 * remeasureRequesterState. The layout takes the solved size, and children are placed by
 * performLayout. Because both states are read inside measure, a change to either runs measurement
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>, private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl, private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) :
    MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Read the states so that changes to them trigger a new measure pass
        contentTracker.value
        val layoutSize: IntSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
        // The value is unused; reading it lets a flip by RemeasureRequest trigger a new measure.
        remeasureRequesterState.value
        // A solved size of 320×56 gives a 320×56 layout.
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
