/*
 * Product kinds, each tied to the integer code stored for it.
 */
package com.ellara.mobiletopup.pojo

enum class ProductType(val type: Int) {
    Topup(1),
    Bundle(2),
    MobileTopup(3),
    TopupRenew(4),
    BundleRenew(5),
    GiftCard(6);
}
