/*
 * Callback that sets showEmailSheet to true; calling it again leaves it true.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState

internal class ShowEmailSheetOpener(
    private val showEmailSheet: MutableState<Boolean>
) : Function0<Unit> {

    override operator fun invoke() {
        showEmailSheet.value = true
    }

}
