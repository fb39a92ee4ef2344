/*
 * Loads device contacts that have a phone number, one page at a time, for the paging library. Each
 * page runs one ContentResolver query on contact rows, filtered by name and sorted
 * case-insensitively. It then runs one phone query per contact to fill the home, mobile, work and
 * other numbers. A contact is marked online when its first available number maps to a Buddy stored
 * in the default Realm. With a blank query and showVoucher set, a voucher entry sits at position 0
 * and every later offset shifts by one. The Realm instance and the cursors are opened and closed
 * within each page load.
 */
package com.ellara.contactsyn

import android.arch.paging.PositionalDataSource
import android.content.Context
import android.provider.BaseColumns
import android.provider.ContactsContract

import com.ellara.util.Utils
import com.ellara.xmpp.db.model.Buddy

import io.realm.Realm

class ContactsDataSource(val ctx: Context,
                         private val query: String,
                         private val countryCode: Int,
                         private val showVoucher: Boolean = false) : PositionalDataSource<Contact>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Contact>) {
        // The initial load always starts at position 0 and passes no total count, so the list has
        // no known size.
        callback.onResult(readContacts(ctx, params.requestedLoadSize, 0), 0)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Contact>) {
        callback.onResult(readContacts(ctx, params.loadSize, params.startPosition))
    }

    private fun readContacts(ctx: Context, limit: Int, offset: Int): ArrayList<Contact> {
        var limit = limit
        var offset = offset
        val realm = Realm.getDefaultInstance()
        val contacts = ArrayList<Contact>()

        // The voucher entry takes the first position of an unfiltered list
        if (query.isBlank() && showVoucher && offset == 0) {
            contacts.add(createVoucherTopUp(ctx))
            limit--
        } else if (query.isBlank() && showVoucher && offset != 0) {
            offset -= 1
        }

        // HAS_PHONE_NUMBER = 1 keeps only contacts with numbers, and the name filter wraps the
        // query in %, so a blank query matches every non-null name.
        val selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ? AND " +
                " ${ContactsContract.Contacts.DISPLAY_NAME} LIKE ? "
        val args = arrayOf("1", "%$query%")
        // LIMIT and OFFSET are appended to the sort order string because this query call takes no
        // separate paging arguments; this is what makes each call return only one page.
        val sortOrder = "UPPER(display_name) ASC LIMIT $limit OFFSET $offset"

        val cur = ctx.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                arrayOf(BaseColumns._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.PHOTO_URI),
                selection, args, sortOrder)


        if (cur != null && cur.moveToFirst()) {
            do {
                val contact = Contact()
                contact.countryCode = countryCode
                contact.id = cur.getString(cur.getColumnIndex(BaseColumns._ID))
                contact.name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                contact.imageUri = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) == 1) {
                    val pCur = ctx.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER),
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contact.id), null)
                    if (pCur != null && pCur.moveToFirst()) {
                        do {
                            val columnType = pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                            val columnNumber = pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                            val type = pCur.getInt(columnType)
                            val number = pCur.getString(columnNumber)

                            // A later number of the same type overwrites the earlier one.
                            // hasNoName reflects only the last number read: it is true when the
                            // display name equals that number.
                            when (type) {
                                ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> {
                                    contact.home = number
                                    contact.hasNoName = contact.home == contact.name
                                }
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> {
                                    contact.mobile = number
                                    contact.hasNoName = contact.mobile == contact.name
                                }
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> {
                                    contact.work = number
                                    contact.hasNoName = contact.work == contact.name
                                }
                                else -> {
                                    contact.other = number
                                    contact.hasNoName = contact.other == contact.name
                                }
                            }

                        } while (pCur.moveToNext())
                    }
                    pCur?.close()
                }
                contact.isOnline = isContactOnline(contact, realm)
                contacts.add(contact)
            } while (cur.moveToNext())
        }
        cur?.close()
        realm.close()
        return contacts
    }

    /**
     * Only the first non-null number, in the order mobile, work, home, other, is checked, so a
     * match on a lower-priority number is never tried.
     */
    private fun isContactOnline(contact: Contact, realm: Realm): Boolean {
        var isOnline = false
        when {
            contact.mobile != null -> {
                val phone = contact.mobile
                isOnline = isMyBuddy(phone!!, realm)
            }
            contact.work != null -> {
                val phone = contact.work
                isOnline = isMyBuddy(phone!!, realm)
            }
            contact.home != null -> {
                val phone = contact.home
                isOnline = isMyBuddy(phone!!, realm)
            }
            contact.other != null -> {
                val phone = contact.other
                isOnline = isMyBuddy(phone!!, realm)
            }
        }
        return isOnline
    }

    private fun isMyBuddy(buddy: String, realm: Realm): Boolean {
        // A null or blank JID from formJid returns false without touching Realm; otherwise a Buddy
        // with exactly that jid must exist.
        val number = Utils.formJid(buddy)
        if (number == null || number.isBlank()) return false
        var isBuddy = false
        realm.executeTransaction {
            isBuddy = realm.where(Buddy::class.java).equalTo("jid", number).findFirst() != null
        }
        return isBuddy
    }

}

private fun createVoucherTopUp(ctx: Context): Contact {
    val contact = Contact()
    contact.id = "-1"
    contact.name = Utils.VOUCHER_TOP_UP_CONTACT_NAME
    contact.mobile = Utils.VOUCHER_TOP_UP_CONTACT_NUMBER
    contact.hasNoName = false
    try {
        // getIdentifier returns the drawable's resource id, or 0 if it is absent. That id, not a
        // URI, is stored as imageUri, and any exception leaves imageUri unset.
        contact.imageUri = ctx.resources.getIdentifier("logo_new", "drawable", ctx.packageName).toString()
    } catch (ignored: Exception) {
        ignored.toString()
    }
    return contact
}
