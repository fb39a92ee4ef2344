/*
 * Holds a chat contact's jabber username, display name, photo URI and a flag, all mutable and all
 * but the flag nullable. It can be passed in a Parcel: writeToParcel writes the fields, and
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package com.ellara.chat

import android.os.Parcel
import android.os.Parcelable

class ChatContactInfo(var jabberUsername: String? = null
                      , var displayName: String? = null
                      , var photoUri: String? = null
                      , var isEllaraUser: Boolean = false) : Parcelable {


    /**
     * Reads must follow the exact order used by writeToParcel, or the fields get shifted.
     */
    constructor(parcel: Parcel) : this(

        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jabberUsername)
        parcel.writeString(displayName)
        parcel.writeString(photoUri)
        // The Boolean is stored as a single byte, and any nonzero byte reads back as true.
        parcel.writeByte(if (isEllaraUser) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatContactInfo> {
        override fun createFromParcel(parcel: Parcel): ChatContactInfo {
            return ChatContactInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChatContactInfo?> {
            return arrayOfNulls(size)
        }
    }
}
