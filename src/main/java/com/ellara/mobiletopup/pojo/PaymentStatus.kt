/*
 * Maps payment states to integer codes.
 */
package com.ellara.mobiletopup.pojo

enum class PaymentStatus(val value: Int) {
    Pending(1), Failure(2), Success(3), Submitted(4);

    companion object {
        /**
         * Returns the first status whose code equals value, or null when value is null or
         * unmatched.
         */
        fun fromValue(value: Int?) = values().firstOrNull { it.value == value }
    }
}
