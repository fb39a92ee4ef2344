/*
 * Holds the Bundle keys that activities use for their extras.
 */
package com.ellara.commons

object ActivityArgumentConstants {

    const val PAYPAL_TOKEN_KEY = "PAYPAL_TOKEN_KEY"
    const val ARGUMENT_KEY = "data"
    const val PAYPAL_ADD_KEY = "PAYPAL_ADD_KEY"
}
