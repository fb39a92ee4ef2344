package com.ellara.data.entities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

@Entity(tableName = "sms_settings")
data class SmsSetting (
    @NonNull @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val number: String? = null,
    @ColumnInfo(name = "via_im") val sendIm: Int = 0
)
