/*
 * Logs sent-SMS analytics for every recipient, in the same four shapes as the failure tracker but
 * with sms_ prefixes, then scrolls the message list to its last item 300 ms later.
 */
package com.ellara.chat

import android.os.Handler
import android.os.Looper

import com.ellara.analyitics.airship.AirshipNewEventTracker

class TrackSmsSentEvents(
    private val chatActivity: ChatActivityNew,
) {
    suspend operator fun invoke() {
        for (recipient in chatActivity.recipientInfo.recipients) {
            val recipientNumber = recipient.number
            val recipientCountryCode = chatActivity.viewModel.getCountryCode(recipientNumber)
            AirshipNewEventTracker.trackAllEvents("sms_any", false, false, true)
            AirshipNewEventTracker.trackAllEvents(String.format("sms_dest_%s_app", recipientCountryCode))
            AirshipNewEventTracker.trackAllEvents(String.format("sms_orig_%s_app", chatActivity.viewModel.getRegionCode()))
            AirshipNewEventTracker.trackAllEvents(String.format("sms_%s_to_%s_app", chatActivity.viewModel.getRegionCode(), recipientCountryCode))
        }
        // The main looper puts the scroll on the UI thread, whatever thread this coroutine runs
        // on.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // The count is checked when the task runs, so an empty list skips the scroll rather
            // than asking for position -1.
            if (chatActivity.adapter.itemCount > 0) {
                chatActivity.binding.messagesList
                    .smoothScrollToPosition(chatActivity.adapter.itemCount - 1)
            }
        }, 300)
    }
}
