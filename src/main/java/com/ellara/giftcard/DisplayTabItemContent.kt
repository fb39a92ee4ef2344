/*
 * Draws one grid cell by taking the operator at the given index and rendering it as a GiftItem
 * with the shared click handler and theme flag; an out-of-range index throws.
 */
package com.ellara.giftcard

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.ellara.mobiletopup.pojo.OperatorsPojo

class DisplayTabItemContent(
    private val items: List<OperatorsPojo>,
    private val onGiftCardClick: (OperatorsPojo) -> Unit,
    private val isLightMode: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        GiftItem(
            operator = item,
            onGiftCardClick = onGiftCardClick,
            isLightMode = isLightMode
        )
    }
}
