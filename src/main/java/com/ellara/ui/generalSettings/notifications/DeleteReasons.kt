/*
 * An id and reason pair, Parcelable so it can travel inside Intents or Bundles.
 */
package com.ellara.ui.generalSettings.notifications

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteReasons(
    var id: Int,
    var reason: String
): Parcelable
