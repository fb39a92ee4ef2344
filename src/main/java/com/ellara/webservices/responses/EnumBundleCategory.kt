/*
 * Bundle categories, each carrying a nullable Int code from 1 to 3.
 */
package com.ellara.webservices.responses

enum class EnumBundleCategory(val category: Int?) {
    PLATINUM(1),
    GOLD(2),
    SILVER(3)
}
