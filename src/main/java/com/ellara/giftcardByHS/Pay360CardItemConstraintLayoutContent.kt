/*
 * Builds one saved card row inside a ConstraintLayout: the card logo at the left, the scheme text
 * and the expiry to its right, and the masked card number under the scheme. Each call marks the
 * content tracker, records Content as the composition source if it was still Unknown, clears the
 * scope, and then places four references. After each composition, a side effect takes a snapshot
 * of the solved constraints. On the first pass the snapshot seeds both the start and end states;
 * later snapshots are sent into the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.ellara.compose.MyMediumText
import com.ellara.compose.MySemiBoldText
import com.ellara.webservices.responses.PaymentMethodResponses

import kotlinx.coroutines.channels.Channel

internal class Pay360CardItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val item: PaymentMethodResponses
) {
    @Composable operator fun invoke() {
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints left from the previous composition, so that
        // createRefs below starts from a fresh scope on every recomposition.
        scope.reset()
        
        // The four refs are destructured in order. Here, container names the masked number text,
        // not a wrapper.
        val (icon, scheme, container, expiry) = scope.createRefs()
        com.ellara.giftcardByHS.ImageFromUrl(
            item.card.cardLogo, scope.constrainAs(
                Modifier, icon) {
                // The logo's vertical centre follows the row's own top and bottom.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(
                    parent.start,
                    16.dp
                )
            }.width(
                52.dp
            ).height(
                26.dp
            )
        )
        MyMediumText(
            scope.constrainAs(
                Modifier,
                scheme
            ) {
                top.linkTo(icon.top)
                bottom.linkTo(icon.bottom)
                start.linkTo(icon.end, 8.dp)
                // The scheme text is anchored between the logo and the expiry. fillToConstraints
                // makes its width the gap left after both 8 dp margins, so a long scheme name
                // cannot run under the date.
                end.linkTo(expiry.start, 8.dp)
                width = Dimension.fillToConstraints
            }, item.card.cardScheme ?: "",
            14.sp
        )
        // Reads characters 0 to 1 and 2 to 4 of expiryDate, so a stored value such as 0327 is
        // shown as 03/27.
        MyMediumText(
            scope.constrainAs(
                Modifier,
                expiry
            ) {
                top.linkTo(icon.top)
                bottom.linkTo(icon.bottom)
                end.linkTo(parent.end)
            }, "${item.card.expiryDate?.substring(
                0,
                2
            )}/${item.card.expiryDate?.substring(
                2,
                4
            )}",
            13.sp
        )
        MySemiBoldText(
            scope.constrainAs(
                Modifier,
                container
            ) {
                start.linkTo(scheme.start)
                // The masked number sits 4 dp below the logo. It is left-aligned with the scheme
                // text rather than with the logo.
                top.linkTo(icon.bottom, 4.dp)
            }, item.card.maskedPan ?: "",
            14.sp
        )
        // After composition, store the first constraint set or send later ones to the channel
        SideEffect(
            remember(scope, channel) {
                {
                    // Clones the scope's container object, so the snapshot is not changed when the
                    // scope is reset and rebuilt on the next composition.
                    val set = RawConstraintSet(scope.containerObject.clone())
                    // Both states stay null until the first run. After that, both hold the first
                    // set, so every later snapshot goes to the channel. trySend does not suspend,
                    // and its result is ignored.
                    if (startState.value != null && endState.value != null) {
                        channel.trySend(set)
                    } else {
                        startState.value = set
                        // End is set to the same set as start, so both begin from the first
                        // snapshot.
                        endState.value = startState.value
                    }
                }
            }
        )
    }
}
