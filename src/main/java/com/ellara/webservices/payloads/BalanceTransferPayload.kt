/*
 * Holds transfer details whose first four properties can only be set inside the class.
 */
package com.ellara.webservices.payloads

class BalanceTransferPayload {
    // Filled in by deserialization; no public setters
    var id: String? = null
        private set
    var source: BalanceSummary? = null
        private set
    var destination: BalanceSummary? = null
        private set
    var fxRate: String? = null
        private set

    /**
     * The only publicly writable property; it starts empty.
     */
    var appsFlyerId = ""
    val deviceType = 2
}
