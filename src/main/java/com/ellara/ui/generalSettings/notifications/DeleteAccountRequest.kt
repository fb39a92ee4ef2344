/*
 * Carries the chosen reason and free-text comments for an account deletion request.
 */
package com.ellara.ui.generalSettings.notifications

data class DeleteAccountRequest(
    var deleteAccountReason: String,
    var comments: String
)
