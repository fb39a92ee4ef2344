/*
 * Compile-time keys and a tracking flag shared across the app.
 */
package com.ellara.utils

object AppConstants {
    const val MESSAGE = "message"
    const val DATA = "data"
    const val ENABLE_GA_TRACKING = true
    const val ORDER_DETAILS= "orderDetails"
}
