/*
 * Holds one top-up record's date, amount, method, reference and auto top-up settings, each of
 * which may be null.
 */
package com.ellara.webservices.responses

class TopUpBundle(
    val transDate: String?,
    val amount: String?,
    val method: String?,
    val reference: String?,
    val autoTopUp: AutoTopUpModel?
)
