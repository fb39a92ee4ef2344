/*
 * Emits one DropdownMenuItem for each product, each labelled by CustomSpinnerItemLabel. A tap
 * passes the product's name to onSelectionChange, or an empty string if the name is null, then
 * sets expanded to false.
 */
package com.ellara.giftcardByHS

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ellara.mobiletopup.pojo.GiftProductsResponseItem

@Composable
internal fun ColumnScope.CustomSpinnerMenuItems(
    options: List<GiftProductsResponseItem>,
    onSelectionChange: (String) -> Unit,
    expanded: MutableState<Boolean>,
    isLightMode: Boolean
) {
    // Only the name reaches the callback, so two products with the same name cannot be told apart.
    options.forEach { option ->
        DropdownMenuItem(
            onClick = {
                onSelectionChange(option.name ?: "")
                expanded.value = false
            },
        ) {
            CustomSpinnerItemLabel(
                option = option,
                isLightMode = isLightMode
            )
        }
    }
}
