/*
 * Joins auto top-up settings and a saved card into one request body.
 */
package com.ellara.webservices

data class ExistingAutopRequest (
    val AutoTopupInfo: AutoTopupInfo,
    val ExistingCardInfo: ExistingCardInfo
)
