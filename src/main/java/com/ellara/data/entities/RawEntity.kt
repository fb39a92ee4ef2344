/*
 * Room raw_locations row: string value keyed by id, stamped at creation.
 */
package com.ellara.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "raw_locations")
data class RawEntity(@PrimaryKey val id: String, val value: String, val lastUpdated: Long = System.currentTimeMillis())
