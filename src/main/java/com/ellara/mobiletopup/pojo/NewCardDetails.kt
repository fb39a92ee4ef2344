/*
 * Pairs a billing address with card data; either one may be null.
 */
package com.ellara.mobiletopup.pojo

data class NewCardDetails(val billingAddress : BillingAddress?=null, val cardData : CardData?=null,  )
