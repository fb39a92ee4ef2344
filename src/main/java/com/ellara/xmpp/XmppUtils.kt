/*
 * Turns a phone number typed by the user into an XMPP address on the app's domain, and strips such
 * an address back to its bare username. formJabberId reduces the number to digits with no leading
 * plus or 00, adding the signed-in user's own country code when the number is not judged
 * international. getUserNameFromRecipient chains formJabberId with getJabberUsername.
 */
package com.ellara.xmpp

import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.PhoneNumberManager
import com.ellara.xmpp.xmpp_lib.Constants
import javax.inject.Inject

class XmppUtils @Inject constructor(
    private val phoneNumberManager: PhoneNumberManager,
    private val prefs: EllaraPrefs
) {
    fun formJabberId(recipient: String): String {
        val withOutSpace = recipient.replace(" ", "")
        return if (phoneNumberManager.isInInternationalFormat(recipient)) {
            when {
                // The check runs on the number with spaces removed, so "00 49 151" drops its first
                // two characters and becomes "49151" plus the domain suffix.
                withOutSpace.startsWith("00") -> {
                    withOutSpace.substring(2) + Constants.XMPP_USERNAME_POSTFIX
                }
                withOutSpace.startsWith("+") -> {
                    withOutSpace.substring(1) + Constants.XMPP_USERNAME_POSTFIX
                }
                else -> {
                    withOutSpace + Constants.XMPP_USERNAME_POSTFIX
                }
            }
        } else {
            // A local number is completed with the country code of the stored own number, and the
            // plus is dropped from the E.164 result, so both branches give the same digit form.
            val currentUserCountryCode =
                phoneNumberManager.getCountryCode(prefs.msisdn())
            phoneNumberManager.formatInE164Format(recipient, currentUserCountryCode)
                .removePrefix("+") + Constants.XMPP_USERNAME_POSTFIX
        }
    }

    fun getUserNameFromRecipient(recipient: String): String {
        val destinationAddress = formJabberId(recipient)
        return getJabberUsername(destinationAddress)
    }

    fun getJabberUsername(jabberId: String): String {
        // An empty id would split into only empty pieces, leave an empty list and fail at index 0,
        // so it is returned as is.
        if (jabberId == "") {
            return jabberId
        }
        val str: List<String> = jabberId.split("@".toRegex()).dropLastWhile {
            it.isEmpty()
        }
        return str.toTypedArray()[0]
    }
}
