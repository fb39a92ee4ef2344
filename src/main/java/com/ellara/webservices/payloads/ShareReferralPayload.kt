/*
 * Carries an array of msisdns, with equality based on the array's contents.
 */
package com.ellara.webservices.payloads

data class ShareReferralPayload(
    val msisdns: Array<String>
) {

    /**
     * A data class compares array properties by reference, so equals and hashCode compare and hash
     * the elements instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShareReferralPayload

        if (!msisdns.contentEquals(other.msisdns)) return false

        return true
    }

    override fun hashCode(): Int {
        return msisdns.contentHashCode()
    }
}
