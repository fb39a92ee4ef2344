/*
 * Holds one contact's phone fields, name, image and number set, and turns it into an Android
 * Parcel and back so it can pass between components. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order and with the same types, or every field read after a
 * mismatch gets the wrong value.
 */
package com.ellara.contactsync

import android.os.Parcel
import android.os.Parcelable

data class Contact(var id: String? = null,
                   var mobile: String? = null,
                   var home: String? = null,
                   var work: String? = null,
                   var other: String? = null,
                   var name: String? = null,
                   var imageUri: String? = null,
                   var countryCode: Int = 0,
                   var hasNoName: Boolean = false,
                   var isEllaRa: Boolean = false,
                   var numbers: Set<ContactNumber> = emptySet()
): Parcelable {


    /**
     * Returns the first element in the set's iteration order, or null when the set is empty, as
     * with the default emptySet.
     */
    fun getFirstNumber(): ContactNumber? {
        return if (this.numbers.isEmpty()) null else this.numbers.toList()[0]
    }

    fun hasOneNumber(): Boolean {
        return this.numbers.size == 1
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(source: Parcel): Contact {
            val id = source.readString()
            val mobile = source.readString()
            val home = source.readString()
            val work = source.readString()
            val other = source.readString()
            val name = source.readString()
            val imageUri = source.readString()
            val countryCode = source.readInt()
            // Booleans travel as a single byte: 1 means true and any other value means false,
            // matching the 1 or 0 that writeToParcel writes.
            val hasNoName = source.readByte().toInt() == 1
            val isEllaRa = source.readByte().toInt() == 1

            val contactNumbers = ArrayList<ContactNumber>()
            // The numbers are read into a fresh ArrayList and then turned into a set, so numbers
            // that are equal to each other become one entry.
            source.readList(contactNumbers, ContactNumber::class.java.classLoader)

            return Contact(id,
                    mobile,
                    home,
                    work,
                    other,
                    name,
                    imageUri,
                    countryCode,
                    hasNoName,
                    isEllaRa,
                    contactNumbers.toSet())
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mobile)
        dest.writeString(home)
        dest.writeString(work)
        dest.writeString(other)
        dest.writeString(name)
        dest.writeString(imageUri)
        dest.writeInt(countryCode)
        dest.writeByte((if (hasNoName) 1 else 0).toByte())
        dest.writeByte((if (isEllaRa) 1 else 0).toByte())
        // Written last, as a list, so createFromParcel must read it after the two boolean bytes.
        dest.writeList(numbers.toList())
    }
}
