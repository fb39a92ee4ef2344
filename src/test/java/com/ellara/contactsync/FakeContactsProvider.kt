package com.ellara.contactsync

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import org.robolectric.Robolectric

/**
 * The device's contacts for tests: ContactsContract's contacts, raw_contacts and data tables in an
 * in-memory database, registered under ContactsContract.AUTHORITY; a write tells the observers of
 * the contacts, as the system's provider does.
 */
class FakeContactsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_uri TEXT, has_phone_number INTEGER DEFAULT 1)")
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, deleted INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT, data1 TEXT, data4 TEXT)")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments.first()

    /** A phone lookup finds the contacts that hold the number in any written form; a phone filter, the phones of the
     * contacts whose name, or a word of it, or number starts with what is typed. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        if (table(uri) == "phone_lookup") db.query("contacts", projection, "_id IN (${holders(uri.lastPathSegment!!)})", null, null, null, null)
        else if (uri.pathSegments.take(3) == listOf("data", "phones", "filter")) uri.lastPathSegment.let { typed ->
            db.query("data JOIN contacts ON contacts._id = contact_id", projection, "mimetype = ? AND (display_name LIKE ? OR display_name LIKE ? OR data1 LIKE ?)",
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "$typed%", "% $typed%", "$typed%"), null, null, "display_name") }
        else db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /** The ids of the contacts with a phone that is the number written in any form (digits compared, as the device does). */
    private fun holders(number: String) = db.rawQuery("SELECT contact_id, data1 FROM data", null).use { c ->
        generateSequence { c.takeIf { it.moveToNext() } }.filter { PhoneNumberUtils.compare(it.getString(1), number) }.map { it.getLong(0) }.joinToString() }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        fun register() { Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY) }

        /** Writes one contact with one phone number, as the contacts app would. */
        fun addContact(resolver: ContentResolver, name: String, number: String): Long {
            val contactId = ContentUris.parseId(resolver.insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply { put("display_name", name) })!!)
            val rawId = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply { put("contact_id", contactId) })!!)
            resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                put("raw_contact_id", rawId); put("contact_id", contactId)
                put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE); put("data1", number)
            })
            resolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
            return contactId
        }
    }
}
