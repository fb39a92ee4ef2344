/*
 * Ties each payment method to a fixed integer type code, with None as 0.
 */
package com.ellara.mobiletopup.pojo

enum class PaymentMethod(val type: Int) {
    Paypal(1),
    Card(2),
    AdyenCard(4),
    AccountBalance(3),
    Voucher(5),
    None(0)
}
