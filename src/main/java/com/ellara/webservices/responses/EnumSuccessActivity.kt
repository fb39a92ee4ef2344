/*
 * Success activity kinds, each mapped to a non-null Int code from 1 to 3.
 */
package com.ellara.webservices.responses

enum class EnumSuccessActivity(val type: Int) {
    TOPUP(1),
    SENDTOPUP(2),
    BUNDLE(3)
}
