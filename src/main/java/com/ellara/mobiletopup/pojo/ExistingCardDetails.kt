/*
 * Carries a card token, a default-card flag and a security code through an Android Parcel;
 * createFromParcel must read exactly the sequence writeToParcel wrote.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

data class ExistingCardDetails(val cardToken:String?=null, val isDefaultCard:Boolean?=null, val securityCode:String?=null):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardToken)
        // A null flag is written as a single 0; otherwise a 1 marker precedes the value
        if (isDefaultCard==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefaultCard) 1 else 0)
        }
        dest.writeString(securityCode)
    }
    companion object CREATOR: Parcelable.Creator<ExistingCardDetails> {
        override fun createFromParcel(`in`: Parcel): ExistingCardDetails {
            return ExistingCardDetails(cardToken=`in`.readString()
                ,isDefaultCard = if (`in`.readInt()==0) null else `in`.readInt()!=0
                ,securityCode = `in`.readString())
        }
        override fun newArray(size: Int): Array<ExistingCardDetails?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
}
