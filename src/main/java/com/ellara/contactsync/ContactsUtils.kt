/*
 * Writes a contact into the device address book and looks up a name or photo for a phone number in
 * the app's own contact database. The three lookups share one matching rule: the number is tried
 * as given and in prefix variants, with 00 swapped for + or the other way, or both prefixes added
 * when neither is present. The detail table's column id found for those variants selects the
 * contact row. Errors are printed and turn into a fallback value rather than being thrown.
 */
package com.ellara.contactsync

import android.content.ContentProviderOperation
import android.provider.ContactsContract

import com.ellara.App
import com.ellara.contactsdb.ContactDatabase

import timber.log.Timber

object ContactsUtils {

    /**
     * Builds three inserts: a raw contact with no account, then its display name and one phone
     * row. The name and phone rows are tied to that raw contact through the back reference to
     * operation index 0, so the raw contact insert must stay first. Mobile wins over work: with
     * mobile 555 and work 777 the phone row stores 555 as TYPE_MOBILE, and with no mobile it
     * stores the work number as TYPE_WORK.
     */
    fun addContact(contact: Contact) {
        val ops: ArrayList<ContentProviderOperation> = ArrayList()
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build()
        )

        //Structured name
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.name)
                .build()
        )

        // Phone number
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.mobile ?: contact.work)
                .withValue(
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    if (contact.mobile != null) ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                    else ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                )
                .build()
        )
        // The batch runs on the caller's thread, and any exception from applyBatch is not caught
        // here.
        App.app.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /**
     * Blocking variant that returns the stored contact name, or an empty string when nothing
     * matches or the lookup throws. Unlike getContactName, it keeps dashes in the number.
     */
    fun getContactNameUnSuspended(number: String): String {
        var contactName = ""
        try {
                val contactsDb = ContactDatabase.getContactsDb()
                val set = ArrayList<String>()

                set.add(number)
                // For 0049123 the variants are 0049123 and +49123. For 49123 they are 49123,
                // 0049123 and +49123.
                if (number.startsWith("00"))
                    set.add(number.replaceFirst("00", "+"))
                else if (number.startsWith("+"))
                    set.add(number.replaceFirst("+", "00"))
                else {
                    set.add("00$number")
                    set.add("+$number")
                }

                val columnId = contactsDb.contactDetailDao().getColumnId(*set.toTypedArray())
                contactName = contactsDb.contactDao().getContact(columnId)?.contactName ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return contactName
    }

    /**
     * When no contact matches, returns the number with its dashes removed. If an exception is
     * thrown, it returns the number exactly as passed in, dashes included.
     */
    suspend fun getContactName(number: String): String {
        var contactName = number
        try {
            val contactsDb = ContactDatabase.getContactsDb()
            val set = ArrayList<String>()

            // Shadows the parameter, so every variant is built from the dash-free form: 0049-123
            // is searched as 0049123 and +49123.
            val number = number.replace("-","")
            set.add(number)
            if (number.startsWith("00"))
                set.add(number.replaceFirst("00", "+"))
            else if (number.startsWith("+"))
                set.add(number.replaceFirst("+", "00"))
            else {
                set.add("00$number")
                set.add("+$number")
            }

            val columnId = contactsDb.contactDetailDao().getColumnId(*set.toTypedArray())
            return contactsDb.contactDao().getContact(columnId)?.contactName ?: number

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return contactName
    }

    /**
     * Returns the stored photo URI of the matched contact, or an empty string when there is none
     * or the lookup throws. The variants and the found id are logged at error level.
     */
    fun getContactPhotoUri(number: String): String {
        var photoUri = ""
        try {
                val contactsDb = ContactDatabase.getContactsDb()
                val set = ArrayList<String>()

                set.add(number)
                if (number.startsWith("00"))
                    set.add(number.replaceFirst("00", "+"))
                else if (number.startsWith("+"))
                    set.add(number.replaceFirst("+", "00"))
                else {
                    set.add("00$number")
                    set.add("+$number")
                }
                Timber.e("call: number variations are:")
                set.forEach {
                    Timber.e("call: $it")
                }
                val columnId = contactsDb.contactDetailDao().getColumnId(*set.toTypedArray())
                Timber.e("call: contact id red from db: $columnId")
                photoUri = contactsDb.contactDao().getContactPhotoUri(columnId) ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return photoUri
    }

}
