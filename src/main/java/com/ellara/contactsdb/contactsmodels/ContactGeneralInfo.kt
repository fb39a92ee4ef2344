/*
 * List-item model for one contact, holding its numbers plus UI state (expansion and clicked
 * position), which can be turned into the contactsync Contact. toContact takes the first number as
 * the main one and derives its country code through PhoneNumberManagerImpl. It then turns every
 * ContactNumbers into a ContactNumber. copy gives new lists holding the same elements.
 */
package com.ellara.contactsdb.contactsmodels

import androidx.room.ColumnInfo
import com.ellara.contactsync.Contact
import com.ellara.contactsync.ContactNumber
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.utils.PhoneNumberManagerImpl

data class ContactGeneralInfo(

	var id: Long,

	var isExpanded: Boolean = false,

	val columnID: String?,

	@ColumnInfo(name = "contactName") val name: String?,

	@ColumnInfo(name = "photoUri") var photoUri: String,

	val contactNumbersArrList: ArrayList<ContactNumbers>,

	var regionArrayList: ArrayList<String>,

	var isEllaRa: Boolean,

	var clickedPosition: Int = -1

) {
	fun toContact(): Contact {
		// With no numbers, the main number is empty and the converted number set is empty too.
		val firstNumber = if (contactNumbersArrList.isNotEmpty()) contactNumbersArrList[0].ph_number else ""
		return Contact(
			this.id.toString(),
			firstNumber,
			null,
			null,
			null,
			this.name,
			this.photoUri,
			PhoneNumberManagerImpl(EllaraPrefsImpl.getEllaRaPrefs()).getCountryCode(firstNumber),
			this.name.isNullOrEmpty(),
			this.isEllaRa,
			contactsToContact(this.contactNumbersArrList).toSet()
		)
	}

	/**
	 * Every entry gets type -1 and no id; ph_number fills both number fields unchanged.
	 */
	private fun contactsToContact(contactNumArrList: ArrayList<ContactNumbers>): ArrayList<ContactNumber> {
		val list = ArrayList<ContactNumber>()
		contactNumArrList.forEach { number ->
			list.add(
				ContactNumber(
					type = -1,
					number = number.ph_number,
					isEllaRa = number.isEllaRa,
					name = this.name,
					uri = this.photoUri,
					bareNumber = number.ph_number
				)
			)
		}
		return list
	}

	/**
	 * Both lists are created empty and then refilled, so adding to or removing from the copy's
	 * lists leaves this object's lists unchanged; the ContactNumbers inside are still shared.
	 */
	fun copy(): ContactGeneralInfo {
		return ContactGeneralInfo(id,
			isExpanded,
			columnID,
			name,
			photoUri,
			ArrayList(),
			ArrayList(),
			isEllaRa,
			clickedPosition).apply {
			this.contactNumbersArrList.addAll(this@ContactGeneralInfo.contactNumbersArrList)
			this.regionArrayList.addAll(this@ContactGeneralInfo.regionArrayList)
		}
	}
}
