/*
 * Parcelable pair of email and token for one stored PayPal method.
 */
package com.ellara.webservices.payloads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PaypalMethodResponse(
    val email: String? = null,
    val token: String? = null
) : Parcelable
