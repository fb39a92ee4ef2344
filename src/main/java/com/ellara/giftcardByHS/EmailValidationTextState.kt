/*
 * Supplies a new Compose text state, starting empty, each time it is invoked.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmailValidationTextState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
