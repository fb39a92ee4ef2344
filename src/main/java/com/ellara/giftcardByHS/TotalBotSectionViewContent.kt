/*
 * Builds the bottom total section inside a ConstraintLayout scope: a divider, a total label, the
 * formatted amount beside a clickable arrow, and a full-width pay button styled by isPaypal. Each
 * invocation marks the tracker and composition source, resets the scope, declares constraints, and
 * then snapshots the scope's constraints after composition. The first snapshot seeds both start
 * and end; later ones are sent to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.ellara.R
import com.ellara.chat.formatValue
import com.ellara.chat.noRippleClickable
import com.ellara.compose.BlueButton
import com.ellara.compose.MySemiBoldText
import kotlinx.coroutines.channels.Channel

class TotalBotSectionViewContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isLightMode: Boolean,
    private val currency: String,
    private val total: Double,
    private val arrowIcon: Int,
    private val onArrowClick: () -> Unit,
    private val isPaypal: Boolean,
    private val onContBtnClk: () -> Unit
) {
    @Composable operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source becomes Content, so a source that was already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears refs from the previous pass so createRefs hands out a fresh set; the
        // destructuring order binds the button, arrow, label, amount and divider.
        scope.reset()
        val (refBd, refAr, refTb, refTt, refDv) = scope.createRefs()

        with(scope) {
            //Divider
            HorizontalDivider(
                modifier = Modifier.background(colorResource(id = R.color.spacerColor)).height(1.dp).constrainAs(refDv) {
                    // The divider sits 5dp below the parent top and stretches between the parent's
                    // edges.
                    top.linkTo(parent.top, margin = 5.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            )

            //Total
            MySemiBoldText(
                modifier = Modifier.constrainAs(refTb) {
                    top.linkTo(refDv.bottom, margin = 20.dp)
                    start.linkTo(parent.start)
                },
                text = stringResource(id = R.string.total_),
                fontSize = 17.sp,
                textColor = colorResource(id = if (isLightMode) R.color.black else R.color.white),
            )
            MySemiBoldText(
                modifier = Modifier.constrainAs(refTt) {
                    // Linking both top and bottom to the arrow centres the amount vertically on
                    // it, with its end 5dp before the arrow's start; refAr can be used here before
                    // its own constrainAs because all refs were created above.
                    top.linkTo(refAr.top)
                    bottom.linkTo(refAr.bottom)
                    end.linkTo(refAr.start,margin=5.dp)

                },
                text = currency+" "+ formatValue(total),
                fontSize = 17.sp,
                textColor = colorResource(id = if (isLightMode) R.color.black else R.color.white),
            )
            Icon(modifier = Modifier
                .constrainAs(refAr) {
                    // This links to the divider's top, while the label links to its bottom, so
                    // with the 1dp divider the arrow's top is at 20dp and the label's at 21dp.
                    top.linkTo(refDv.top, margin = 20.dp)
                    end.linkTo(parent.end)
                }.size(15.dp).noRippleClickable {onArrowClick.invoke()},
                painter = painterResource(id = arrowIcon),
                contentDescription = "",
                tint = colorResource(id = if (isLightMode) R.color.black else R.color.white))

            //Continue Button
            BlueButton(
                modifier = Modifier.constrainAs(refBd) {
                    // The button starts 10dp under the label and takes the divider's width, which
                    // is the parent's width.
                    top.linkTo(refTb.bottom, margin = 10.dp)
                    start.linkTo(refDv.start)
                    end.linkTo(refDv.end)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.pay)+" "+currency+" "+formatValue(total)+if(isPaypal) " "+stringResource(id = R.string.paypal) else "",
                backgroundColor = if (isPaypal) R.color.paypalBlueBtnColor else R.color.colorYellow,
                textColor = if (isPaypal) R.color.white else R.color.black,
                onClick = { onContBtnClk.invoke() },

                )

            // Keyed on scope and channel, so the same lambda is reused across recompositions until
            // either changes.
            val setter: () -> Unit = remember(scope, channel) {
                {
                    val set = RawConstraintSet(containerObject.clone())
                    // Once both states are filled, every later snapshot goes to the channel
                    // through trySend, which does not suspend and whose result is not checked; on
                    // the first run both start and end get the same set.
                    if (start.value != null && end.value != null) channel.trySend(set)
                    else {
                        start.value = set
                        end.value = start.value
                    }
                }
            }
            // Runs the setter after each successful composition, so the snapshot holds the
            // constraints just declared above.
            SideEffect(setter)
        }
    }
}
