/*
 * Renders one variation at an index as a clickable amount box, selected when the index equals
 * selectedIndex, and reports clicks by index.
 */
package com.ellara.giftcardByHS

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ellara.mobiletopup.pojo.VariationsItem

internal class SelectAmountSharedItem(
    private val items: List<VariationsItem?>,
    private val onAmountSelected: (Int) -> Unit,
    private val selectedIndex: Int,
    private val isLightMode: Boolean
) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val option = items[index]

        // Remembered per callback and index, so recompositions reuse one click lambda until either
        // changes.
        val onClick = remember(onAmountSelected, index) {
            { onAmountSelected(index) }
        }
        // Unit and value are joined by a space; a null option or benefits becomes the text null.
        val valueName = option?.benefits?.giftCardUnit + " " + option?.benefits?.giftCard
        SelectAmountBox(
            modifier = Modifier
                .clickable(
                    onClick = onClick
                ),
            amount = valueName,
            isSelected = selectedIndex == index,
            isLightMode = isLightMode,
        )
    }
}
