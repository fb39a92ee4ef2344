/*
 * Bundle types, each carrying a nullable Int code from 1 to 4.
 */
package com.ellara.webservices.responses

enum class EnumBundleType(val type: Int?) {
    WELCOME(1),
    MONTHLY(2),
    PAYG(3),
    TRIAL(4)
}
