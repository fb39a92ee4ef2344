/*
 * Holds a country's id, name, code and dialing code, both as a row of the countries table and as a
 * Parcelable. Only the four constructor values go into the parcel. selected is stored by Room, but
 * a copy read from a parcel starts with it empty.
 */
package com.ellara.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "countries")
class Country(@PrimaryKey val id: Long, @ColumnInfo(name = "country_name") val name: String, @ColumnInfo(name = "code") val countryCode: String, @ColumnInfo(name = "dialing_code") val dialingCode: String) : Parcelable {

    @ColumnInfo(name = "is_selected", defaultValue = "")
    var selected: String = ""

    /**
     * Reads in writeToParcel's order; the three strings are asserted non-null to match their
     * non-null types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(countryCode)
        parcel.writeString(dialingCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
