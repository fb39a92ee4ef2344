package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Pojo holding the gift card operators, countries and categories
 *
 */
data class GiftCardOperatorsResponse(
    /**
     * List of [OperatorsPojo]
     * List of all the gift card operators and their details
     */
    val operators: List<OperatorsPojo>? = null,

    /**
     * List of [Countries]
     * List of all the gift card countries and their details.
     */
    val countries: List<Countries>? = null,

    /**
     * List of [Categories]
     * List of all the gift card categories and their details.
     */
    val categories: List<Categories>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is preceded by a 0/1 presence flag and its size
        if (operators == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size follows the flag so the reader knows how many elements come next. An empty
            // list writes 1, 0 and reads back as an empty list, not null.
            dest.writeInt(operators.size)
            for (operator in operators) {
                // Operators and countries go through Java serialization, while categories use
                // their own writeToParcel. createFromParcel must read each list with the matching
                // method.
                dest.writeSerializable(operator)
            }
        }
        if (countries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countries.size)
            for (country in countries) {
                dest.writeSerializable(country)
            }
        }
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardOperatorsResponse> {
        override fun createFromParcel(parcel: Parcel): GiftCardOperatorsResponse {
            // Lists are read in the order they were written: operators, countries, categories.
            // Each read takes the flag, then the size, then the elements.
            val operators = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<OperatorsPojo>(size)
                for (i in 0 until size) {
                    // The cast to a non-null type fails if the value read back is null or of
                    // another class.
                    list.add(parcel.readSerializable() as OperatorsPojo)
                }
                list
            }
            val countries = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Countries>(size)
                for (i in 0 until size) {
                    list.add(parcel.readSerializable() as Countries)
                }
                list
            }
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Categories>(size)
                for (i in 0 until size) {
                    list.add(Categories.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return GiftCardOperatorsResponse(operators, countries, categories)
        }

        override fun newArray(size: Int): Array<GiftCardOperatorsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
