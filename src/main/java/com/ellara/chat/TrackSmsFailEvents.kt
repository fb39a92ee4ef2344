/*
 * Logs failed-SMS analytics: for every recipient it sends a generic failure event, plus events
 * keyed by destination country, sender region and the region-to-country pair.
 */
package com.ellara.chat

import com.ellara.analyitics.airship.AirshipNewEventTracker

class TrackSmsFailEvents(
    private val chatActivity: ChatActivityNew,
) {
    suspend operator fun invoke() {
        for (recipient in chatActivity.recipientInfo.recipients) {
            val recipientNumber = recipient.number
            val recipientCountryCode = chatActivity.viewModel.getCountryCode(recipientNumber)
            // This sits inside the loop, so three recipients log this generic event three times,
            // and an empty recipient list logs nothing.
            AirshipNewEventTracker.trackAllEvents("sms_fail_any")
            AirshipNewEventTracker.trackAllEvents(String.format("sms_fail_dest_%s_app", recipientCountryCode))
            AirshipNewEventTracker.trackAllEvents(String.format("sms_fail_orig_%s_app", chatActivity.viewModel.getRegionCode()))
            AirshipNewEventTracker.trackAllEvents(String.format("sms_fail_%s_to_%s_app", chatActivity.viewModel.getRegionCode(), recipientCountryCode))
        }
    }
}
