package com.ellara.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only service is required; content and title default to empty strings.
 */
@Entity
data class HomeMenuItems(
        @PrimaryKey @ColumnInfo(name = "service_name") val service:String,
        val content:String = "",
        val title:String = ""
)
