// Stand-in for contacts.core's Contacts (a contacts-provider library, not served): a small replacement that
// reads the device's contacts, raw contacts and phone numbers through ContactsContract and the ContentResolver.
package contacts.core

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import contacts.core.entities.Contact
import contacts.core.entities.Phone
import contacts.core.entities.RawContact
import contacts.core.log.Logger

class Contacts(context: Context, val logger: Logger) {
    val applicationContext: Context = context.applicationContext

    fun query(): Query = Query(this)
}

class Query internal constructor(private val contacts: Contacts) {
    private var includeBlanks = true

    /**
     * Blank contacts are those without any data row (no name, number, e-mail ...).
     */
    fun includeBlanks(includeBlanks: Boolean): Query = apply { this.includeBlanks = includeBlanks }

    /**
     * Without the contacts read permission, the resolver queries below throw a SecurityException,
     * whereas the library's find returns an empty list.
     */
    fun find(): List<Contact> {
        val resolver = contacts.applicationContext.contentResolver
        val withData = HashSet<Long>()
        val phones = HashMap<Long, MutableList<Phone>>()
        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data._ID, ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ),
            null, null, null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                withData.add(cursor.getLong(2))
                // Only phone rows become entities; any other data row only marks its contact as
                // not blank, while the library also loads names, e-mails and other kinds.
                if (cursor.getString(3) == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                    phones.getOrPut(cursor.getLong(1)) { ArrayList() }
                        .add(Phone(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(4), cursor.getString(5)))
                }
            }
        }
        val rawContacts = HashMap<Long, MutableList<RawContact>>()
        resolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            arrayOf(ContactsContract.RawContacts._ID, ContactsContract.RawContacts.CONTACT_ID),
            ContactsContract.RawContacts.DELETED + " = 0", null, null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                rawContacts.getOrPut(cursor.getLong(1)) { ArrayList() }.add(RawContact(id, cursor.getLong(1), phones[id].orEmpty()))
            }
        }
        val found = ArrayList<Contact>()
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, ContactsContract.Contacts.PHOTO_URI),
            null, null, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                if (includeBlanks || id in withData) {
                    found.add(Contact(id, cursor.getString(1), cursor.getString(2)?.let(Uri::parse), rawContacts[id].orEmpty()))
                }
            }
        }
        contacts.logger.log("Query: ${found.size} contacts, includeBlanks $includeBlanks")
        return found
    }
}
