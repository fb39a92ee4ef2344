/*
 * Holds a parcelable list of recipients that addRecipient keeps normalized and sorted. Spaces are
 * stripped and a leading "00" becomes "+", so "00 49 1" is stored as "+491". The list is then
 * re-sorted by its number strings.
 */
package com.ellara.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipientInfoNew(
    var recipients: ArrayList<RecipientMeta> = ArrayList(),
) : Parcelable {

    fun addRecipient(recipient: RecipientMeta) {
        recipient.number = recipient.number.replace(" ", "")
        if (recipient.number.startsWith("00")) {
            recipient.number = recipient.number.replaceFirst("00", "+")
        }
        recipients.add(recipient)
        recipients.sortBy {
            it.number
        }
    }
}
