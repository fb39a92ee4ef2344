/*
 * Room queries over the Contact table, some also reading ContactDetail. A contact is found either
 * by the generated id or by columnIdOfContact, which is the value ContactDetail rows point to
 * through fk_ContactID. The name search joins both tables with an inner join, so contacts with no
 * phone rows never appear in its result. The isEllaRa array takes the stored 0/1 values: pass [0,
 * 1] for all contacts or [1] for flagged ones only.
 */
package com.ellara.contactsdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface ContactDao {
	@Insert
	fun insertContact(vararg contact: Contact): Unit

	@Delete
	fun deleteContact(contact: Contact): Unit

	@Update
	fun updateContact(contact : Contact): Unit

	/**
	 * Observable form of the full table; getAllContacts below returns the same rows once and
	 * blocks the caller.
	 */
	@Query("SELECT * FROM Contact")
	fun getContacts(): LiveData<List<Contact>>

	@Query("SELECT * FROM Contact")
	fun getAllContacts() : List<Contact>

	@Query("SELECT * FROM Contact WHERE id LIKE :id")
	fun getItem(id : Long) : List<Contact>

	// Each matching contact mapped to its phone number rows
	@Transaction
	@Query("SELECT * FROM Contact INNER JOIN ContactDetail ON Contact.columnIdOfContact = ContactDetail.fk_ContactID WHERE Contact.contact_name LIKE '%' || :searchQuery || '%' AND Contact.isEllaRa IN (:isEllaRa)")
	suspend fun getContactsWithDetails(searchQuery : String, isEllaRa : IntArray): Map<Contact, List<ContactDetail>>


	@Query("SELECT COUNT(*) FROM Contact")
	fun getContactsTotal(): Int

	@Query("SELECT * FROM Contact WHERE columnIdOfContact LIKE :columnId")
	fun getContact(columnId : Long) : Contact?

	@Query ("SELECT EXISTS (SELECT * FROM Contact WHERE columnIdOfContact = :id)")
	/**
	 * Matches on columnIdOfContact, not on the generated id.
	 */
	fun isRowIsExist(id : Int) : Boolean

	@Query("UPDATE Contact SET isEllaRa = :isEllaRa WHERE columnIdOfContact LIKE :columnId")
	fun updateIsEllaRa(isEllaRa : Boolean, columnId : Long)

	@Query("SELECT photoUri FROM Contact WHERE columnIdOfContact LIKE :columnId")
	fun getContactPhotoUri(columnId : Long) : String?

	@Query("DELETE FROM contact")
	fun delete() : Unit

}
