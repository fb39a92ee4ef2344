/*
 * An immutable value of four call feedback strings, compared by value.
 */
package com.ellara.call

data class CallFeedback (
        val statistics: String,
        val quality: String,
        val connectionType: String,
        val carrierName: String
)
