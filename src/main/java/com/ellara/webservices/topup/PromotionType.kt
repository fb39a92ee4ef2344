/*
 * Maps each promotion kind to the integer code stored in type.
 */
package com.ellara.webservices.topup

enum class PromotionType(val type: Int) {
    Voucher(1),
    Promotion(2)
}
