/*
 * Per-message send options, where SMS is chosen whenever instant messaging is not.
 */
package com.ellara.chat

data class MessageOption(
    val hasSetting: Boolean = false,
    val sendIm: Boolean = false,
) {

    fun sendSms(): Boolean = !sendIm

}
