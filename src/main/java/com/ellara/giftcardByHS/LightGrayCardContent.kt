/*
 * Holds a composable lambda with a column scope and invokes it when given a ColumnScope.
 */
package com.ellara.giftcardByHS

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class LightGrayCardContent(
    private val content: @Composable ColumnScope.() -> Unit
) {
    @Composable
    fun Content(scope: ColumnScope) {
        content(scope)
    }
}
