/*
 * Takes a RawConstraintSet snapshot of the order item layout's container object on each call.
 * Until both start and end hold a value, the snapshot seeds both of them. After that, it is
 * offered to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class OrderItemConstraintUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val rawProvider: RawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend returns without suspending; a snapshot the channel cannot accept is lost.
            channel.trySend(rawProvider)
        } else {
            start.value = rawProvider
            end.value = start.value
        }
    }

}
