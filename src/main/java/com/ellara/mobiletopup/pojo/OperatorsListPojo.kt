/*
 * Moves a list of operators through an Android Parcel as a count followed by each serialized item.
 * CREATOR rebuilds the list by reading that count, then the same number of items in the same
 * order.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

data class OperatorsListPojo(
    val operators: List<OperatorsPojo>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many items to read; an empty list writes only 0.
        parcel.writeInt(operators.size)

        for (item in operators) {
            parcel.writeSerializable(item)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperatorsListPojo> {
            override fun createFromParcel(parcel: Parcel): OperatorsListPojo {
                val listSize = parcel.readInt()
                // Presized to the stored count; for example, a count of 3 reads three serialized
                // operators.
                val operators = ArrayList<OperatorsPojo>(listSize)

                for (i in 0 until listSize) {
                    operators.add(parcel.readSerializable() as OperatorsPojo)
                }

                return OperatorsListPojo(operators)
            }

            override fun newArray(size: Int): Array<OperatorsListPojo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
