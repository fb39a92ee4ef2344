/*
 * Parcelable paging key: a date section label plus the running count, used as the offset.
 */
package com.ellara.chat

import android.os.Parcelable
import androidx.databinding.BaseObservable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatKey(val section :String, val countNo :Int): BaseObservable(), Parcelable {

}
