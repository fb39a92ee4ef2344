/*
 * Callback that stores each index it receives into selectedAmountIndex; any Int is stored as
 * given.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState

internal class SelectedAmountIndexSetter(
    private val selectedAmountIndex: MutableState<Int>
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        selectedAmountIndex.value = index
    }

}
