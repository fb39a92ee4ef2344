/*
 * Gives each checkout kind a fixed integer code, from 1 to 3.
 */
package com.ellara.webservices.topup

enum class CheckOutTypes(val type: Int) {
    TopUp(1),
    Bundle(2),
    Transfer(3),
}
