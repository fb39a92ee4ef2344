/*
 * Pairs each discount kind with an integer code that starts at 1, not at the ordinal.
 */
package com.ellara.webservices.topup

enum class DiscountType(val type:Int) {
    Amount(1),
    Percent(2),

}
