/*
 * Holds a plan's benefit strings and makes them Parcelable by hand: writeToParcel writes the eight
 * fields, and the nested Creator reads them back in the same order.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

data class Benefits(
  val credits: String? = null,
  val giftCard: String? = null,
  val giftCardUnit: String? = null,
  val description: String? = null,
  var data: String? = null,
  val dataUnit: String? = null,
  var minutes: String? = null,
  var sms: String? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each field is written as a nullable string, and this order is the format createFromParcel
   * relies on, so adding or reordering a field must change both.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(credits)
    dest.writeString(giftCard)
    dest.writeString(giftCardUnit)
    dest.writeString(description)
    dest.writeString(data)
    dest.writeString(dataUnit)
    dest.writeString(minutes)
    dest.writeString(sms)
  }

  class Creator : Parcelable.Creator<Benefits> {

    /**
     * Reads in exactly the order writeToParcel wrote; any mismatch silently shifts values into the
     * wrong fields.
     */
    override fun createFromParcel(parcel: Parcel): Benefits {
      val credits = parcel.readString()
      val giftCard = parcel.readString()
      val giftCardUnit = parcel.readString()
      val description = parcel.readString()
      val data = parcel.readString()
      val dataUnit = parcel.readString()
      val minutes = parcel.readString()
      val sms = parcel.readString()
      return Benefits(
        credits,
        giftCard,
        giftCardUnit,
        description,
        data,
        dataUnit,
        minutes,
        sms
      )
    }

    override fun newArray(size: Int): Array<Benefits?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    /**
     * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks up by
     * name.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Benefits> = Benefits.Creator()
  }
}
