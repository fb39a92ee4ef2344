/*
 * Stores a top-up option as a Room row in top_up_options, keyed by its title.
 */
package com.ellara.webservices.payloads

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "top_up_options")
data class TopupOption(
        @PrimaryKey var title: String,
        var link: String? = null,
        var colour: String? = null
) {

    /**
     * Replaces every case-sensitive ivr: with tel:, or returns null when link is null.
     */
    fun getTelLink(): String? {
        return link?.replace("ivr:", "tel:", false)
    }
}
