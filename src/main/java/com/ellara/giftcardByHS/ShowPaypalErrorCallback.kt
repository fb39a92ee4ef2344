/*
 * Reports a failed PayPal payment: it dismisses the wait dialog, if one was given, and shows the
 * message in an OK dialog.
 */
package com.ellara.giftcardByHS

import android.app.Activity
import android.app.AlertDialog
import com.ellara.utils.Dialogs

internal class ShowPaypalErrorCallback(
    private val waitDialog: AlertDialog?,
    private val activity: Activity
) : (String?) -> Unit {
    override fun invoke(msg: String?) {
        waitDialog?.dismiss()
        Dialogs.showOkWithMessageDialog(activity, msg)
    }
}
