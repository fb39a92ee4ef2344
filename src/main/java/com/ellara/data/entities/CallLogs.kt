package com.ellara.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only rawCallLogsEntityId is non-null; id alone may be omitted, defaulting to null.
 */
@Entity
data class CallLogs(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(defaultValue = "0") val rawCallLogsEntityId: Int,
    val dateTime: String?,
    val key: String?,
    val value: String?
)
