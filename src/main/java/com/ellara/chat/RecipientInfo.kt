/*
 * Holds a display name and a jid, either of which may carry a comma-separated list covering
 * several recipients. Phone numbers come from the part of the jid before "@". The class writes its
 * own parcel code, and the constructor must read fields in the order writeToParcel writes them.
 */
package com.ellara.chat

import android.os.Parcel
import android.os.Parcelable

data class RecipientInfo(
    var displayName: String? = null,
    val jid: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    val userNumber: String
        get() {
            val parsedNumber = jid?.substringBefore("@") ?: ""
            // For example, "4412@host" gives "+4412", and a null jid gives "+".
            return if (!parsedNumber.startsWith("+")) ("+$parsedNumber") else parsedNumber
        }

    val userNumberCall: String
        get() {
            val parsedNumber = jid?.substringBefore("@") ?: ""
            // Unlike userNumber, this adds no plus, so "4412@host" gives "4412".
            return if (!parsedNumber.startsWith("+")) ("$parsedNumber") else parsedNumber
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(jid)
    }

    // Splits the comma-separated display names and jids into one info per recipient
    fun splitToInfos(): List<RecipientInfo> {
        val res = mutableListOf<RecipientInfo>()
        val jids = jid?.split(",")
        // The result has one entry per display name; surplus jids are dropped, and a name without
        // a matching jid gets a null jid.
        displayName?.split(",")?.forEachIndexed { index, displayName ->
            val singleInfo = RecipientInfo(
                displayName = displayName,
                jid = jids?.getOrNull(index)
            )
            // The name is replaced by the number, so "A" with jid "12@h" becomes "+12".
            singleInfo.displayName = singleInfo.userNumber
            res.add(singleInfo)
        }
        return res
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipientInfo> {
        override fun createFromParcel(parcel: Parcel): RecipientInfo {
            return RecipientInfo(parcel)
        }

        override fun newArray(size: Int): Array<RecipientInfo?> {
            return arrayOfNulls(size)
        }
    }
}
