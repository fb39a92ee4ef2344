/*
 * A parcelable recipient record whose number, display name, message and alias can change after
 * creation.
 */
package com.ellara.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RecipientMeta(
    var number: String,
    var displayName: String? = null,
    val jid: String,
    val jabberUserName: String? = null,
    var message: String = "",
    var alias: String? = null
) : Parcelable
