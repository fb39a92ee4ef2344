/*
 * Room entity in table raw_call_logs holding a key, value and dateTime per row.
 */
package com.ellara.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leave id null so Room generates it.
 */
@Entity(tableName = "raw_call_logs")
data class CallLogs(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "callID") val rawCallLogsEntityId: Int,
    val dateTime: String?,
    val key: String?,
    @ColumnInfo(name = "call_id") val value: String?
)
