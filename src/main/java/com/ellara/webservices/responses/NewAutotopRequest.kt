/*
 * Request body combining address, auto top-up settings and new card details, all of them required.
 */
package com.ellara.webservices.responses

data class NewAutotopRequest(
    val AddressInfo: AddressInfo,
    val AutoTopupInfo: AutoTopupInfo,
    val NewCardInfo: NewCardInfo
)
