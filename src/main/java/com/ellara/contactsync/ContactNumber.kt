/*
 * Represents one phone entry of a contact and makes it Parcelable, so it can be passed in Intents
 * or Bundles. writeToParcel and the CREATOR companion must handle the fields in the same order,
 * since a Parcel is read back in sequence.
 */
package com.ellara.contactsync

import android.os.Parcel
import android.os.Parcelable
import android.provider.ContactsContract
import com.ellara.R

data class ContactNumber(
    val type: Int = -1,
    val number: String = "",
    val isEllaRa: Boolean = false,
    val name: String?,
    val uri: String? = null,
    val id: String? = null,
    val bareNumber: String = ""
) : Parcelable {

    /**
     * Only home, mobile and work get their own label; any other type, including the default -1,
     * falls back to other.
     */
    fun getTypeStringRes(): Int {
        return when (type) {
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> R.string.home
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> R.string.mobile
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> R.string.work
            else -> R.string.other
        }
    }

    /**
     * Returns null rather than false when name is null.
     */
    fun hasName() = name?.isNotEmpty()


    fun hasBothNameAndNumber(): Boolean {
        return number.isNotEmpty() && name != null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(number)
        // The Boolean is stored as a byte: 1 for true, 0 for false.
        dest.writeByte(if (isEllaRa) 1 else 0)
        dest.writeString(name)
        dest.writeString(uri)
        dest.writeString(id)
        dest.writeString(bareNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactNumber> {
        override fun createFromParcel(source: Parcel): ContactNumber {
            return ContactNumber(
                type = source.readInt(),
                number = source.readString() ?: "",
                isEllaRa = source.readByte() == 1.toByte(),
                name = source.readString() ?: "",
                uri = source.readString(),
                id = source.readString(),
                bareNumber = source.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<ContactNumber?> {
            return arrayOfNulls(size)
        }

    }
}
