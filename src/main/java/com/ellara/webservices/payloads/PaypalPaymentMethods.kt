/*
 * Parcelable wrapper for stored PayPal entries; the list is required and cannot be null.
 */
package com.ellara.webservices.payloads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaypalPaymentMethods(
    val storedTokens: List<PaypalMethodResponse>
) : Parcelable
