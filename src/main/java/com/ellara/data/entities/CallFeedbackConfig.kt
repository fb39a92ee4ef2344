/*
 * Holds a feedback message, an active flag, two integer settings and a button list.
 */
package com.ellara.data.entities

data class CallFeedbackConfig(
    val message: String,
    val active: Boolean,
    var minimumDuration: Int,
    var autoDismiss: Int,
    var buttons: List<Button>
) {
    data class Button(
        var title: String,
        var quality: String,
    )
}
