/*
 * Builds a mailto intent to a fixed support address with the caller's subject and a body that adds
 * device, Android version, app version and MSISDN details. It then opens a chooser, or shows a
 * toast if KeyBoardUtils reports no mail client.
 */
package com.ellara.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.ellara.R
import com.ellara.data.prefs.EllaraPrefs
import javax.inject.Inject

class EmailSender @Inject constructor(
    private val context: Context,
    private val prefs: EllaraPrefs,
    private val utils: DeviceUtils
) {

    fun sendEmail(subject: String, message: String, mContext: Context) {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@app-support.example", null))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, getEmailBody(message))
        if (KeyBoardUtils.isMailClientPresent(mContext))
            mContext.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)))
        else
            Toast.makeText(mContext, context.getString(R.string.no_email_supported), Toast.LENGTH_LONG).show()
    }

    private fun getEmailBody(message: String): String {
        // The ten newlines leave blank space between the user's message and the details below it;
        // MSISDN comes from EllaraPrefs and every other value from DeviceUtils.
        return "$message" + "\n\n\n\n\n\n\n\n\n\n" + "Device:" + utils.manufacturer() + "/" + utils.model() +
                "\nAndroid Version:" + utils.osVersion() + "\nApp Version:" + utils.appVersion() + "\nMSISDN:" +
                prefs.msisdn() + "\n\n"
    }
}
