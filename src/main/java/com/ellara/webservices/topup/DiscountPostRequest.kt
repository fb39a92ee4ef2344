/*
 * Parcelable discount request whose string fields default to empty strings, while checkoutType and
 * paymentMethod have no default and must always be passed.
 */
package com.ellara.webservices.topup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountPostRequest(
    val amount: String = "",
    val bundleRef: String = "",
    val checkoutType: Int,
    val discountCode: String = "",
    val paymentMethod: Int,
    val transferNowtelRef: String = "",
    val transferProduct: String = "",
) : Parcelable
