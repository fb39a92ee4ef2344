/*
 * Pairs each payment method with an integer code from 1 to 3, one above its ordinal.
 */
package com.ellara.webservices.topup

enum class PaymentMethods(val type: Int) {
    Paypal(1),
    CARD(2),
    Balance(3)
}
