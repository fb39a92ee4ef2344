/*
 * Takes a snapshot of the constraint layout scope as a raw constraint set whenever it is invoked.
 * The first snapshot fills both the start and end states. Every later snapshot, taken once both
 * are set, is sent to the channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class GiftCardDetailConstraintUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val createdSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            channel.trySend(createdSet)
        } else {
            start.value = createdSet
            // End takes the same set object as start, so the two begin equal.
            end.value = start.value
        }
    }
}
