/*
 * Carries an optional already-verified flag from a Gson-parsed reply and lets Android pass it in a
 * Parcel; writeToParcel and createFromParcel must keep the same int layout.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyEmailResponse(
    @SerializedName("isAlreadyVerified")
    val isAlreadyVerified: Boolean? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VerifyEmailResponse> {
        /**
         * Reads the presence int first: 0 gives null, otherwise a second int follows, so ints 1
         * then 0 give false.
         */
        override fun createFromParcel(parcel: Parcel) = VerifyEmailResponse(
            isAlreadyVerified = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
        )

        override fun newArray(size: Int) = arrayOfNulls<VerifyEmailResponse?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A leading 0 marks a null value; otherwise 1 is followed by the flag itself
            if (isAlreadyVerified == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAlreadyVerified) 1 else 0)
            }
        }
    }
}
