/*
 * Holds one Long result for Room; its field is filled from a query column named id, such as
 * getDateSections' timestamp AS id.
 */
package com.ellara.data.local

data class LongId(
    val id: Long = 0
)
