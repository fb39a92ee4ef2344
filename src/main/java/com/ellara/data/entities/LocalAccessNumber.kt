/*
 * Holds online and offline numbers; getNumber prefers online unless null or empty.
 */
package com.ellara.data.entities

data class LocalAccessNumber(val online: String? = null, val offline: String? = null) {
    fun getNumber(): String? {
        return if (!online.isNullOrEmpty()) {
            online

        } else {
            offline
        }
    }
}
