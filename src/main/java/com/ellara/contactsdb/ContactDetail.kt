/*
 * Room table of phone numbers, each row pointing at its contact through fk_ContactID.
 */
package com.ellara.contactsdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ContactDetail(
	@ColumnInfo(name = "fk_ContactID") val columnIdOfContact: Long,
	@ColumnInfo(name = "ph_number") val phoneNumber: String,
	@ColumnInfo(name = "isThMember") var isEllaRaNumber: Boolean,
	@ColumnInfo(name = "Regioncode") var regionCode: String,
	@PrimaryKey(autoGenerate = true) var id: Long = 0
){
	/**
	 * Shows only the number, so a printed row or list shows numbers alone.
	 */
	override fun toString(): String {
		return phoneNumber
	}
}
