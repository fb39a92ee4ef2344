/*
 * Room entity keyed by service, one row each; index persists as column sortOrder.
 */
package com.ellara.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BottomMenuItems(
    @PrimaryKey val service: String,
    @ColumnInfo(name = "sortOrder") val index: Int = 0
)
