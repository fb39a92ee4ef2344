package com.ellara.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only service is required; content and title default to empty strings.
 */
@Entity
data class HomeMenuItems(
        @ColumnInfo(name = "service_name") val service:String,
        val content:String = "",
        val title:String = ""
) {
    /**
     * Place in the menu: the row id SQLite gives in insertion order, which is the order the
     * loaders pass the items in.
     */
    @PrimaryKey(autoGenerate = true)
    var sortOrder: Int = 0
}
