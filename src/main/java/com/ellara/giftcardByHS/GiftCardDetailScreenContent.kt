/*
 * Draws the gift card detail screen as a scrolling inline constraint layout, built directly from
 * Compose layout parts. The children come from GiftCardDetailConstraintContent, which receives the
 * layout scope, a remeasure key state and a recompose lambda. On each measure pass, the measurer
 * solves the constraints and then places the children. The measure policy reads the remeasure key
 * and the dirty flag, so a write to either runs measurement again. All helpers are remembered
 * across recompositions, and the policy is rebuilt only when its keys, the measurer or the
 * optimization level, change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.mobiletopup.pojo.GiftProductsResponse

/**
 * Holds the screen's states and callbacks and passes them, in order, to
 * GiftCardDetailConstraintContent.
 */
class GiftCardDetailScreenContent(
    private val scroll: ScrollState,
    private val cards: List<Pair<Int, String>>,
    private val viewModel: GiftCardViewModel,
    private val operatorProducts: State<GiftProductsResponse>,
    private val emailText: State<String>,
    private val activity: Activity,
    private val buyNowClick: () -> Unit,
    private val loadProducts: State<Boolean>,
    private val indexOfSelectedProduct: MutableState<Int>,
    private val selectedAmountIndex: MutableState<Int>,
    private val selectedProduct: MutableState<String>,
    private val showEmailSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val detailModifier = Modifier
            .fillMaxSize()
            .verticalScroll(scroll)
        val contentDensity = LocalDensity.current
        // Remember has no key here, so the measurer keeps the density that was current at first
        // composition.
        val detailMeasurer = remember {
            Measurer(contentDensity)
        }
        val detailConstraintLayoutContent = remember { ConstraintLayoutScope() }
        val detailMarkDirty = remember { mutableStateOf(false) }
        val detailInlineDsl = remember {
            ConstraintSetForInlineDsl(detailConstraintLayoutContent)
        }
        // neverEqualPolicy counts every write as a change, even a write of Unit again. This lets
        // the content force a remeasure just by assigning the value.
        val contentRemeasureKey = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // Optimization level passed to the constraint solver
        val detailOptimizationLevel = 257
        val detailMeasurePolicy = remember(detailMeasurer, detailOptimizationLevel) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints,
                ): MeasureResult {
                    // Reading these states makes content and helper changes trigger a remeasure
                    @Suppress("UnusedExpression")
                    contentRemeasureKey.value
                    // The solved size depends on the incoming constraints and the inline
                    // constraint set, which is measured against the children.
                    val layoutSize = detailMeasurer.performMeasure(
                        constraints,
                        layoutDirection,
                        detailInlineDsl,
                        measurables,
                        detailOptimizationLevel
                    )
                    @Suppress("UnusedExpression")
                    detailMarkDirty.value
                    // Placement uses the solution from performMeasure just above, so performLayout
                    // must follow it in the same pass.
                    return layout(layoutSize.width, layoutSize.height) {
                        with(detailMeasurer) {
                            performLayout(measurables)
                        }
                    }
                }
            }
        }
        // This lambda is remembered, so the content always gets the same instance. Each call flips
        // the flag rather than setting it, so every call is a real state change that triggers a
        // remeasure.
        val detailRecomposeKey = remember {
            {
                detailMarkDirty.value = !detailMarkDirty.value
                // Flags the inline constraint set as changed, so the next measure does not reuse
                // its earlier constraints.
                detailInlineDsl.knownDirty = true
            }
        }
        // MultiMeasureLayout lets a child be measured more than once in a single pass, which the
        // constraint solver needs.
        @Suppress("DEPRECATION")
        MultiMeasureLayout(
            modifier = detailModifier
                .semantics { designInfoProvider = detailMeasurer },
            measurePolicy = detailMeasurePolicy,
            content = {
                GiftCardDetailConstraintContent(
                    contentRemeasureKey,
                    detailConstraintLayoutContent,
                    detailRecomposeKey,
                    cards,
                    viewModel,
                    operatorProducts,
                    emailText,
                    activity,
                    buyNowClick,
                    loadProducts,
                    indexOfSelectedProduct,
                    selectedAmountIndex,
                    selectedProduct,
                    showEmailSheet
                )
            },
        )
    }
}
