package com.ellara.contactsdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Contact(
	@ColumnInfo(name = "columnIdOfContact") val columnID: Long,
	@ColumnInfo(name = "contact_name") val contactName: String,
	@ColumnInfo(name = "photoUri") val photoUri: String,
	var isEllaRa: Boolean = false,
	@PrimaryKey(autoGenerate = true) val id: Long = 0
)
