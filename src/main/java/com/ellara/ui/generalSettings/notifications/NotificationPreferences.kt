/*
 * Opt-in flags for SMS, email and push; every channel defaults to enabled.
 */
package com.ellara.ui.generalSettings.notifications

data class NotificationPreferences(
    var canSms: Boolean = true,
    var canEmail: Boolean = true,
    var canPush: Boolean = true
)
