/*
 * Pages device contacts into Contact objects for the Paging library, taking only those flagged as
 * having a phone number whose display name contains the query, optionally preceded by a voucher
 * entry. loadInitial opens a Contacts provider cursor sorted case-insensitively by name, and
 * loadRange reads later pages from that same cursor. Both loads and the invalidation cleanup run
 * on GlobalScope coroutines behind one mutex, sharing the cursor, its row count, skippedRows and
 * countryCode. For each row, loadFromCursor queries the contact's phone numbers, formats them to
 * E.164, keeps numeric results and marks XMPP buddies. loadInitial must run first, since it opens
 * the cursor and sets the count and country code.
 */
package com.ellara.contactsync

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import androidx.paging.PositionalDataSource
import com.ellara.commons.Utils
import com.ellara.data.local.RosterDataSource
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.utils.PhoneNumberManagerImpl
import com.ellara.xmpp.XmppUtils
import com.ellara.xmpp.xmpp_lib.XmppManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * With a blank query and showVoucher set, list position 0 is the voucher and position N > 0 reads
 * contact N - 1, shifted further by skippedRows.
 */
class ContactsDataSource constructor(
        val ctx: Context,
        private val query: String,
        private val showVoucher: Boolean,
        private val roster: RosterDataSource,
        private val xmppUtils: XmppUtils
) : PositionalDataSource<Contact>() {

    /**
     * loadInitial projects exactly these four columns, and loadFromCursor reads them back by name.
     */
    private val idColumn = ContactsContract.Contacts._ID
    private val nameColumn = ContactsContract.Contacts.DISPLAY_NAME
    private val hasNumberColumn = ContactsContract.Contacts.HAS_PHONE_NUMBER
    private val photoUriColumn = ContactsContract.Contacts.PHOTO_URI

    /**
     * Supplies the msisdn that loadInitial turns into the country code, and backs numberManager.
     */
    private val prefs: EllaraPrefs = EllaraPrefsImpl(SharedPrefStore(ctx))
    private val numberManager = PhoneNumberManagerImpl(prefs)

    /**
     * Null before the first load, after invalidation, or once a load reaches the end;
     * loadFromCursor then returns an empty list.
     */
    private var cursor: Cursor? = null
    /**
     * Raw row count of the open cursor, or 0 when the query returned null; a raw row index at or
     * past it ends the read.
     */
    private var cursorCount = 0
    /**
     * Cursor rows passed over because none of their numbers is numeric; list position N reads
     * cursor row N plus these.
     */
    private var skippedRows = 0
    /**
     * Set by loadInitial and copied into every Contact; 0 until then.
     */
    var countryCode: Int = 0
    private val mutex = Mutex()

    init {
        // Closing under the mutex waits for any load in progress, so a cursor is never closed
        // while a page is being read from it.
        addInvalidatedCallback { GlobalScope.launch { mutex.withLock { releaseCursor() } } }
    }

    /**
     * Example: with the voucher row, startPosition 40, loadSize 20 and cursorCount 55 give 60 >=
     * 56, so the cursor is released after this page.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Contact>) {
        GlobalScope.launch {
            mutex.withLock {
                try {
                    var list: MutableList<Contact> = loadFromCursor(params.startPosition, params.loadSize) ?: mutableListOf()

                    // The cursor is closed once the range reaches the row count, one more with
                    // the voucher row; any later load then finds no cursor and returns an empty list.
                    if (params.startPosition + params.loadSize >= cursorCount + (if (query.isBlank() && showVoucher) 1 else 0)) releaseCursor()

                    callback.onResult(list)

                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Contact>) {
        GlobalScope.launch {
            mutex.withLock {
            // A new initial load discards the old cursor, and its skip offset with it, since that
            // offset only applies to the old row order.
            releaseCursor()
            skippedRows = 0


            countryCode = numberManager.getCountryCode(prefs.msisdn())

            // UPPER makes the sort ignore case; the bound LIKE pattern means a blank query becomes
            // "%%", matching any non-null name.
            val order = "UPPER($nameColumn) ASC"
            val selection = "$hasNumberColumn = ? AND  $nameColumn LIKE ? "
            val selectionArgs = arrayOf("1", "%$query%")
            val fields = arrayOf(idColumn, nameColumn, hasNumberColumn, photoUriColumn)
            cursor = ctx.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, fields, selection, selectionArgs, order)
            // A null cursor leaves the count at 0, so every load returns only what needs no
            // cursor.
            cursorCount = cursor?.count ?: 0

            var list = loadFromCursor(0, params.pageSize)
            // An empty first page closes the cursor at once, so later range loads return empty
            // lists.
            if(list.isEmpty()) releaseCursor()
            callback.onResult(list, 0)
            }
        }
    }

    private fun releaseCursor() {
        cursor?.close()
        cursor = null
    }


    /**
     * Builds up to size entries starting at list position offset. It returns fewer when the rows
     * run out or the cursor is gone, and what was built so far when an exception stops the read.
     */
    private suspend fun loadFromCursor(offset: Int, size: Int): MutableList<Contact> {
        val list = mutableListOf<Contact>()
        val cur = cursor ?: return list
        var count = size
        var startPosition = offset
        try {
            // Without a search query the voucher entry occupies the first position of the list
            if (query.isBlank() && showVoucher && startPosition == 0) {
                val topUpContact = createVoucherTopUp()
                list.add(topUpContact)
                // The voucher takes one slot of the page; a size of 20 leaves room for 19
                // contacts.
                count = size - 1
            } else if (query.isBlank() && showVoucher && startPosition != 0) {
                // This converts the list position to a contact index; position 20 reads contact
                // 19.
                startPosition -= 1
            }

            // The seek uses the raw row index; startPosition 19 with 3 skipped rows lands on
            // cursor row 22.
            if (!cur.moveToPosition(startPosition + skippedRows)){
                return list
            }

            var i = 0
            // i counts only entries placed on the page, so the raw row being read is always
            // startPosition + skippedRows + i.
            while (i < count) {
                if(startPosition + skippedRows + i >= cursorCount) {
                    return list

                }
                try {
                    val contact = Contact()
                    contact.countryCode = countryCode

                    contact.id = cur.getString(cur.getColumnIndex(idColumn))
                    contact.name = cur.getString(cur.getColumnIndex(nameColumn))
                    contact.imageUri = cur.getString(cur.getColumnIndex(photoUriColumn))


                    if (cur.getInt(cur.getColumnIndex(hasNumberColumn)) == 1) {
                        // Runs one Phone table query per contact row, matching on CONTACT_ID.
                        var phoneCursor = ctx.contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                        ),
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(contact.id), null)


                        val numbers: MutableSet<ContactNumber> = mutableSetOf()


                        if (phoneCursor != null && phoneCursor.moveToFirst()) {
                            try {
                                do {

                                    val typeIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                                    val numberIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)


                                    // A type that is not stored as an integer becomes 0, which
                                    // reaches the else branch below.
                                    val type = if (phoneCursor.getType(typeIndex) == Cursor.FIELD_TYPE_INTEGER) phoneCursor.getInt(typeIndex) else 0
                                    // A number that is not stored as a string becomes "", which
                                    // the numeric check below can reject.
                                    val originalNumber = if (phoneCursor.getType(numberIndex) == Cursor.FIELD_TYPE_STRING) phoneCursor.getString(numberIndex).filterNot { it.isWhitespace() }
                                    else ""

                                    // The country code from loadInitial is used here to put local
                                    // numbers into E.164 form.
                                    val callNumber = numberManager.formatInE164Format(originalNumber.trim().replace(" ", ""), countryCode)

                                    // In a do-while, continue jumps to moveToNext, so a rejected
                                    // number leaves the contact's fields untouched.
                                    if (!Utils.isNumeric(callNumber)) continue

                                    // Buddy status is looked up by the user name derived from the
                                    // formatted number.
                                    val isBuddy = XmppManager.get().isMyBuddy(xmppUtils.getUserNameFromRecipient(callNumber))

                                    // With several accepted numbers, this ends up holding the
                                    // result for the last one.
                                    contact.isEllaRa = isBuddy

                                    numbers.add(ContactNumber(type, callNumber, isBuddy, contact.name.run { this ?: "" }, contact.imageUri, contact.id, originalNumber))

                                    // The raw number fills the slot for its type, so a later
                                    // number of the same type replaces an earlier one. hasNoName
                                    // reflects whether the display name equals the number stored
                                    // last.
                                    when (type) {
                                        ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> {
                                            contact.home = originalNumber
                                            contact.hasNoName = contact.home == contact.name
                                        }
                                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> {
                                            contact.mobile = originalNumber
                                            contact.hasNoName = contact.mobile == contact.name
                                        }
                                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> {
                                            contact.work = originalNumber
                                            contact.hasNoName = contact.work == contact.name
                                        }
                                        else -> {
                                            contact.other = originalNumber
                                            contact.hasNoName = contact.other == contact.name
                                        }
                                    }
                                    contact.numbers = numbers

                                    // A contact enters the list only once one of its numbers
                                    // passes the numeric check. A contact without such a number
                                    // is dropped and its row counted in skippedRows, so the page
                                    // still fills up with the rows that follow.
                                    if (!list.contains(contact)) list.add(contact)
                                } while (phoneCursor.moveToNext())
                            } catch (e: Exception) {
                                // a failing number ends the scan of this contact's numbers
                            }
                        }

                        phoneCursor?.close()
                    }
                    // The main cursor moves on whether or not the contact was kept, keeping it in
                    // step with startPosition + skippedRows + i.
                    cur.moveToNext()
                    if (list.contains(contact)) i++ else skippedRows++
                } catch (e: Exception) {
                    // the row is skipped
                    cur.moveToNext()
                    // A row that throws still uses up a page slot, so the page can come back with
                    // fewer entries than requested.
                    i++
                }
            }
        } catch (e: Exception) {
            // ignored
        }

        return list
    }


    /**
     * The entry is built in code, with an id of "-1" and no numbers set.
     */
    private fun createVoucherTopUp() = Contact().apply {
        id = "-1"
        name = "Voucher Top Up"
        mobile = "842"
        hasNoName = false
    }

}
