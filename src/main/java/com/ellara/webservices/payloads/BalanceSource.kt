/*
 * Groups account id, msisdn, amount and currency; every field defaults to null.
 */
package com.ellara.webservices.payloads

class BalanceSource(
    val accountId: String? = null,
    val msisdn: String? = null,
    val amount: String? = null,
    val currency: String? = null
)
