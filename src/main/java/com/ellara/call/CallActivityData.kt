/*
 * Holds mutable state for one call: the number and contact name, whether the call is incoming
 * (fixed at creation), and speaker, mic, hold and keypad flags.
 */
package com.ellara.call

data class CallActivityData(
        var destinationNumber: String? = "",
        val isIncomingCall: Boolean = false,
        var contactName: String? = "",
        var speakerButtonEnable: Boolean = false,
        var micButtonEnable: Boolean = false,
        var callHoldButtonEnable: Boolean = false,
        var isSpeakerOn: Boolean = false,
        var isMicMute: Boolean = false,
        var isKeypadButtonEnable: Boolean = false,
        var isCallOnHold: Boolean = false
)
