/*
 * Holds payment top-up options read from JSON under the Gson names shown, and carries them between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, and the
 * nested Creator reads them back in exactly that order, so the two must change together. The
 * companion CREATOR hands each call to a new Creator.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PaymentAmountResponse(
        @SerializedName("currency")
        var currency: String,

        @SerializedName("topupAmounts")
        var topupAmount: List<TopUpAmount>,

        @SerializedName("autoTopupThresholdAmount")
        var autoTopupThresholdAmount: List<String>,

        @SerializedName("autoTopupAmounts")
        var autoTopupAmounts: List<String>,

        @SerializedName("autoTopupSettings")
        var autoTopupSettings: AutoTopUpSettings,

        @SerializedName("accountTopupPopup")
        var accountTopupPopup: AccountTopUpPopUp

) : BaseObservable(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        // The count goes first because the TopUpAmount elements are written back to back with no
        // length of their own. For example, two amounts are written as 2 followed by two elements.
        dest.writeInt(topupAmount.size)
        topupAmount.forEach { element -> element.writeToParcel(dest, flags) }
        dest.writeStringList(autoTopupThresholdAmount)
        dest.writeStringList(autoTopupAmounts)
        autoTopupSettings.writeToParcel(dest, flags)
        accountTopupPopup.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentAmountResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentAmountResponse {
            // The !! throws NullPointerException if the parcel holds null where currency is
            // expected.
            var currency = parcel.readString()!!
            var topupAmountSize = parcel.readInt()
            var topupAmount = ArrayList<TopUpAmount>(topupAmountSize)
            // Reads exactly as many elements as the count written by writeToParcel.
            repeat(topupAmountSize) {
                topupAmount.add(TopUpAmount.CREATOR.createFromParcel(parcel))
            }
            var autoTopupThresholdAmount = parcel.createStringArrayList()!!
            var autoTopupAmounts = parcel.createStringArrayList()!!
            var autoTopupSettings = AutoTopUpSettings.CREATOR.createFromParcel(parcel)
            // Gets the AccountTopUpPopUp creator through kotlinx.parcelize rather than a CREATOR
            // field.
            var accountTopupPopup = parcelableCreator<AccountTopUpPopUp>().createFromParcel(parcel)

            return PaymentAmountResponse(currency, topupAmount, autoTopupThresholdAmount, autoTopupAmounts, autoTopupSettings, accountTopupPopup)
        }

        override fun newArray(size: Int): Array<PaymentAmountResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up the creator through the CREATOR name, which this companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<PaymentAmountResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentAmountResponse {
            return Creator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentAmountResponse?> {
            return Creator().newArray(size)
        }
    }
}
