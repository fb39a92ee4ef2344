/*
 * Product kinds, each paired with a numeric type code from 1 to 3.
 */
package com.ellara.webservices.responses

enum class ProductCategory(val type:Int) {
    Airtime(1),
    PLAN(2),
    DATA(3)
}
