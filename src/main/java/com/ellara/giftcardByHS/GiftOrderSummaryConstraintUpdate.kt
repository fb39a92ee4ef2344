/*
 * Takes a RawConstraintSet snapshot of the layout scope's container object each time it is
 * invoked. While start or end is still null, the snapshot seeds both. After that, it is offered to
 * the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class GiftOrderSummaryConstraintUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val rawProvider: RawConstraintSet = RawConstraintSet(scope.containerObject.clone())

        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot take the value, this snapshot is
            // dropped.
            channel.trySend(rawProvider)
        } else {
            start.value = rawProvider
            end.value = start.value
        }
    }

}
