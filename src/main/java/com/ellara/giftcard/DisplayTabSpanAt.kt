/*
 * Maps a grid position to a cell span by running the span function as an extension on the span
 * scope with that position's operator.
 */
package com.ellara.giftcard

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.ellara.mobiletopup.pojo.OperatorsPojo

class DisplayTabSpanAt(
    private val span: (LazyGridItemSpanScope.(item: Any) -> GridItemSpan),
    private val items: List<OperatorsPojo>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        return span(p1, items[p2])
    }
}
