/*
 * Holds a PIN together with a phone number and its country code, kept as separate fields.
 */
package com.ellara.ui.generalSettings.notifications

data class DeletePinRequest(
    var pinCode: String,
    var phoneNumber: String,
    var phoneNumberCountryCode: String
)
