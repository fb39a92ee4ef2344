/*
 * Describes a button with colour, link and title; Parcelize generates its Parcelable code.
 */
package com.ellara.webservices.payloads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonsItem(
	val colour: String? = null,

	val methodType: Int? = null,

	val link: String? = null,

	val title: String? = null
) : Parcelable
