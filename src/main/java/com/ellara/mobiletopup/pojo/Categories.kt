/*
 * Holds a category name and short code, and flattens them into an Android Parcel as two strings,
 * name first.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

data class Categories(val name:String?=null, val shortCode:String?=null):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortCode)
    }
    companion object CREATOR: Parcelable.Creator<Categories> {
        override fun createFromParcel(`in`: Parcel): Categories {
            // The fields are read back in the same order writeToParcel wrote them; swapping either
            // side would mix up name and shortCode.
            return Categories(name=`in`.readString(),shortCode = `in`.readString())
        }
        override fun newArray(size: Int): Array<Categories?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
}
