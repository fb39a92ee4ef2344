package com.ellara.commons

import android.os.Parcelable
import com.ellara.webservices.payloads.PaypalPaymentMethods
import kotlinx.parcelize.Parcelize

/**
 * The stored PayPal accounts handed to PaypalPaymentMethodsActivity through putArgument.
 */
@Parcelize
data class PayPalMethodArgument(var paypalPaymentMethods: PaypalPaymentMethods? = null) : Parcelable
