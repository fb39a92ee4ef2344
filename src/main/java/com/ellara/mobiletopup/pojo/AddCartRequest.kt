/*
 * Holds one add-to-cart request; every field defaults to null, so callers fill only those that
 * apply.
 */
package com.ellara.mobiletopup.pojo

import com.ellara.webservices.topup.GiftCardDetails

data class AddCartRequest(
  val mobileTopupDetails: MobileTopupDetails? = null,
  val productType: Int? = null,
  val productId: Int? = null,
  val cartItemId: Int? = null,
  // for gift card
  val giftCardDetails: GiftCardDetails? = null
)
