/*
 * Error handler for the card payment. It stops the Adyen flow, then shows the message, which may
 * be null, in an OK dialog on the activity.
 */
package com.ellara.giftcardByHS

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ellara.utils.Dialogs

class GiftOrderSummaryErrorCallback(val activity: Activity,
                            val startAdyenFlow: MutableState<Boolean>) : (String?) -> Unit{
    override fun invoke(s: String?) {
        startAdyenFlow.value = false
        Dialogs.showOkWithMessageDialog(activity, s)
    }
}
