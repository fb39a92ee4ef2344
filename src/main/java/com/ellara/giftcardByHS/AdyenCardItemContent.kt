/*
 * Draws one stored payment card row inside a ConstraintLayout scope: brand logo, card name, expiry
 * as month/year and the last four digits behind a mask. Each invocation writes contentTracker, so
 * any measure pass that reads it (such as AdyenCardItemMeasurePolicy.measure) runs again. It then
 * resets the scope and rebuilds the constraints. After composition succeeds, a SideEffect
 * snapshots the scope into a RawConstraintSet. The first snapshot fills both start and end, and
 * every later one goes to the channel. The suppression lets the file use library members it could
 * not otherwise see, such as RawConstraintSet and the scope's containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.ellara.R
import com.ellara.compose.MySemiBoldText
import com.ellara.compose.MyMediumText
import com.ellara.utils.ResourceUtils
import kotlinx.coroutines.channels.Channel

/**
 * Acts as the composable content lambda itself; all the state holders and the channel come from
 * the caller, and this class only writes to them.
 */
class AdyenCardItemContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val item: StoredPaymentMethod,
    private val isLightMode: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit // force always new Dynamic Content from ConstraintLayout

        // Only an Unknown source is changed, so a source set earlier by other code is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears what the previous pass built, so constraints from an earlier recomposition don't
        // pile up with the new ones.
        scope.reset()
        with(scope) {
            val (logoRef, infoColumn, lastFourRef, expRef) = createRefs()

            ImageFromUrl(
                modifier = Modifier.constrainAs(logoRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Tying the logo's bottom to the last-four text's top stacks the two
                    // vertically, so the row's height depends on both.
                    bottom.linkTo(lastFourRef.top)
                }.width(52.dp).height(26.dp),
                url = ResourceUtils.getAdyenCardLogo(item.brand))

            MyMediumText(
                modifier = Modifier.constrainAs(infoColumn) {
                    top.linkTo(logoRef.top)
                    bottom.linkTo(logoRef.bottom)
                    start.linkTo(logoRef.end, 8.dp)
                    end.linkTo(expRef.start, 8.dp)
                    // fillToConstraints makes the name take exactly the width left between the
                    // logo and the expiry, minus both 8dp gaps, so a long name can't push the
                    // expiry off the row.
                    width = Dimension.fillToConstraints
                },
                text = item.name ?: "",
                color = colorResource(id = if (isLightMode) R.color.black else R.color.white),
                textSize = 14.sp)

            MyMediumText(
                modifier = Modifier.constrainAs(expRef) {
                    top.linkTo(logoRef.top)
                    bottom.linkTo(logoRef.bottom)
                    end.linkTo(parent.end)
                },

                text = "${item.expiryMonth}/" +
                        "${item.expiryYear}",
                color = colorResource(id = if (isLightMode) R.color.black else R.color.white),
                textSize = 13.sp)

            MySemiBoldText(
                modifier = Modifier.constrainAs(lastFourRef) {
                    start.linkTo(infoColumn.start)
                    // Starts at the name's left edge rather than the parent's, so the digits line
                    // up under the name and not under the logo.
                    top.linkTo(logoRef.bottom, 4.dp)
                },
                text = "************ ${item.lastFour}",
                color = colorResource(id = if (isLightMode) R.color.black else R.color.white),
                textSize = 14.sp)
        }

        SideEffect {
            // Cloned so that the next reset of the scope can't alter a set that has already been
            // handed out.
            val set = RawConstraintSet(scope.containerObject.clone())
            // If either slot is still null, for example on the first composition, both get the
            // same set. From then on, new sets go to the channel instead.
            if (start.value == null || end.value == null) {
                start.value = set
                end.value = start.value
            } else {
                // trySend never suspends. If the channel can't take the set, the set is dropped
                // and the call's failure result is ignored.
                channel.trySend(set)
            }
        }
    }
}
