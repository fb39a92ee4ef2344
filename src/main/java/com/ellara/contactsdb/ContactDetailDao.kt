/*
 * Room queries over ContactDetail, the table of phone rows. Rows are found either by the owning
 * contact's columnIdOfContact, stored as fk_ContactID, or by the number itself. deleteByUserId and
 * getAllSubContactDetail act on all numbers of one contact. deleteSpecificNumbers and
 * updateIsEllaRa touch every row holding a given number, whichever contact owns it.
 */
package com.ellara.contactsdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContactDetailDao {
	@Insert
	fun insertContactDetail(vararg contactDetail: ContactDetail): Unit

	@Delete
	fun deleteContactDetail(contactDetail: ContactDetail): Unit

	@Query("DELETE FROM ContactDetail WHERE fk_ContactID = :userId")
	fun deleteByUserId(userId: Long)

	@Query("DELETE FROM ContactDetail WHERE ph_number = :ph_number")
	fun deleteSpecificNumbers(ph_number: String)

	@Query("DELETE FROM ContactDetail")
	fun delete(): Unit

	@Update
	fun updateContactDetail(contactDetail: ContactDetail): Unit

	@Query("SELECT * FROM ContactDetail")
	fun getContactsDetail(): LiveData<List<ContactDetail>>

	/**
	 * Returns a single fk_ContactID; when several of the given numbers match, only one row's value
	 * comes back.
	 */
	@Query("SELECT fk_ContactID FROM ContactDetail WHERE ph_number IN (:phoneNumber)")
	fun getColumnId(vararg phoneNumber : String): Long

	@Query("SELECT ph_number FROM ContactDetail")
	fun getContactList(): List<String>?

	@Query("SELECT COUNT(*) FROM ContactDetail WHERE ph_number LIKE :regionCode")
	fun getContactsDuplication(regionCode: String): Int

	@Query("SELECT COUNT(*) FROM ContactDetail")
	fun getContactsDetailTotal(): Int

	@Query("SELECT ph_number FROM ContactDetail WHERE fk_ContactID=:id")
	fun getphoneNumbersOnId(id: Int): List<String>

	/**
	 * phoneNumber is a LIKE pattern, so a % or _ in it can match more than one number.
	 */
	@Query("UPDATE ContactDetail SET isThMember = :isEllaRa WHERE ph_number LIKE :phoneNumber")
	fun updateIsEllaRa(isEllaRa : Boolean, phoneNumber : String)

	@Query("SELECT * FROM contactdetail WHERE fk_ContactID = :id")
	fun getAllSubContactDetail(id : Int) : MutableList<ContactDetail>

	@Query("SELECT EXISTS(SELECT * FROM contactdetail WHERE fk_ContactID = :id)")
	fun exists(id: Int) : Boolean

}
