/*
 * Holds two shared composable lambdas: a 15 dp arrow icon with the content description "Dropdown
 * Arrow", and a column body that draws nothing.
 */
package com.ellara.giftcardByHS

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ellara.R

object GiftCardDetailComposables {
    internal val dropdownArrowIcon: @Composable () -> Unit = {
        Icon(
            painterResource(
                R.drawable.arrow_down_icon
            ),
            "Dropdown Arrow",
            Modifier.size(
                15.dp
            )
        )
    }

    /**
     * Emits no UI, so any ColumnScope slot given this lambda stays blank.
     */
    internal val emptyColumnContent: @Composable ColumnScope.() -> Unit = {
    }
}
