/*
 * Reads the device's contacts through the contacts library, turns each contact and each of its
 * phone numbers into Room entities, and replaces the stored contacts with them.
 * readContactAndStoreInDb checks the read-contacts permission and starts getAllContacts on a
 * background coroutine. That builds the Contact and ContactDetail lists, drops duplicate details,
 * and hands both to addDataToDb, which empties and refills the two tables. It then waits for the
 * XMPP roster and flags the numbers that are roster buddies. IS_CONTACTS_LOADING is shared state,
 * set while the lists are built and stored; getContactName separately looks up one number's
 * display name.
 */
package com.ellara.utils

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.widget.Toast
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ellara.App
import com.ellara.R
import com.ellara.commons.FlagResources
import com.ellara.commons.UiUtils
import com.ellara.contactsdb.Contact
import com.ellara.contactsdb.ContactDatabase
import com.ellara.contactsdb.ContactDetail
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.xmpp.xmpp_lib.XmppManager
import contacts.core.Contacts
import contacts.core.entities.RawContact
import contacts.core.log.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jivesoftware.smack.roster.Roster

/**
 * This class will fetch all the phone contact and save in room db.
 *
 */
object FetchContacts {
    /**
     * Set true when getAllContacts starts and false right after the inserts in addDataToDb, before
     * the roster pass; if a load throws before that point it stays true.
     */
    var IS_CONTACTS_LOADING = false

    /**
     * Without the permission nothing happens and nothing is reported; with it the call returns at
     * once, because the work runs in a coroutine.
     */
    fun readContactAndStoreInDb() {

            if (UiUtils.hasReadContactsPermission(App.app)) {
                getAllContacts()
            }
    }

    // Region code of the number, else of the login number, else "uk"
    private suspend fun getNumberRegionCode(
        selectedNumber: String?,
        phoneManager: PhoneNumberManager,
        loginNumber: String?
    ): String {
        var internationalNumber: String? = selectedNumber
        var loginNumber = loginNumber
        var selectedCntryCode: String? = "NA"
        // An international number gets a leading "+", e.g. "0044..." becomes "+44..." and "44..."
        // becomes "+44..."; one already starting with "+" is kept.
        if (phoneManager.isInInternationalFormat(selectedNumber)) {
            if (selectedNumber!!.startsWith("00")) {
                internationalNumber = selectedNumber.replaceFirst("00", "+")
            } else if (!selectedNumber.startsWith("+")) {
                internationalNumber = "+$selectedNumber"
            }
        }
        val formatNumber = formatNumber(selectedNumber)
        // The login number must not be null. One without "00" or "+" gets "00" prepended, e.g.
        // "447700900123" becomes "00447700900123", so it parses as international.
        if (!loginNumber!!.startsWith("00") && !loginNumber.startsWith("+")) {
            loginNumber = "00$loginNumber"
        }
        // "NA" marks a failed lookup: the number's own region is tried first, then the login
        // number's, then "uk".
        selectedCntryCode = phoneManager.getCountryRegionCode(formatNumber) ?: "NA"
        if (selectedCntryCode == "NA") {
            selectedCntryCode = phoneManager.getCountryRegionCode(loginNumber)
            if (selectedCntryCode == null) {
                selectedCntryCode = "uk"
            }
        }
        // A null number yields an empty string; otherwise the result is the region code chosen
        // above.
        if (internationalNumber != null) {
            val region =
                phoneManager.getCountryDetailsFromNumber(internationalNumber).region
            FlagResources.getResourceId(region)
            return selectedCntryCode!!
        }
        return ""
    }


    /**
     * Parses with the upper-cased network country ISO as the default region, so on a GB network
     * "07700900123" becomes "+447700900123". If parsing fails, the input is returned unchanged.
     */
    private fun formatNumber(number: String?): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            val countryCode = (App.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso.toUpperCase(Locale.ROOT)
            val phone = phoneUtil.parse(number, countryCode)
            return phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            return number!!
        }
    }


    /**
     * PhoneLookup matches the number against stored contacts. The first row's display name is
     * returned, or "" when there is no match, no cursor or any exception.
     */
    fun getContactName(phoneNumber: String?, context: Context): String {
        var contactName = ""
        try {
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)
            )
            val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
            val cursor =
                context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    contactName =
                        cursor.getString(0)
                }
                cursor.close()
            }
        } catch (e: Exception) {

        }
        return contactName
    }

    private fun getAllContacts() {
        // Runs on GlobalScope, so the load is not tied to any screen's lifecycle and is not
        // cancelled with it.
        GlobalScope.launch(Dispatchers.IO) {
            IS_CONTACTS_LOADING = true
            val loginContact: String? = EllaraPrefsImpl.getEllaRaPrefs().msisdn()
            val contacts =
                Contacts(
                    App.app,
                    object : Logger {
                        override fun log(message: String) {}
                        override val redactMessages: Boolean
                            get() = false
                    })

            val contactsListQuery = contacts!!.query()
                .includeBlanks(false)
            var contactsList = contactsListQuery.find()
            val contactsCustomList = ArrayList<Contact>()
            val phonesFilteredArr = ArrayList<ContactDetail>()
            // Each inner job is joined before the next starts, so the lists are filled and then
            // read by one coroutine at a time, in order.
            var job = GlobalScope.launch(Dispatchers.IO) {
                for (contact in contactsList) {
                    val columnID = contact!!.id
                    val columnDisplayName = contact.displayNamePrimary
                    val columnPhotoUri =
                        if (contact.photoUri == null) "" else contact.photoUri!!.toString()
                    contactsCustomList.add(
                        Contact(
                            columnID,
                            columnDisplayName ?: "",
                            columnPhotoUri,
                            false, 0L
                        )
                    )


                    val rawContacts = contact.rawContacts

                    // One contact can have several raw contacts, and each raw contact several
                    // phones; all of them are added under the contact.
                    phonesFilteredArr.addAll(phonesFromLibToCustom(loginContact, rawContacts))

                }

            }
            job.join()
            job = GlobalScope.launch(Dispatchers.IO) {
                val seen: HashSet<String> = HashSet()
                val uniquePhonesArr: ArrayList<ContactDetail> = ArrayList()
                for (contactDetail in phonesFilteredArr) {
                    // Two details count as duplicates when their contact id and string form both
                    // match. The first occurrence is kept, and the original order is preserved.
                    if (seen.add("${contactDetail.columnIdOfContact}:$contactDetail")) {
                        uniquePhonesArr.add(contactDetail)
                    }
                }
                val phonesListFinal: ArrayList<ContactDetail> = ArrayList(uniquePhonesArr)
                addDataToDb(contactsCustomList, phonesListFinal)
            }
            job.join()
        }
    }

    // Waits for the XMPP connection and roster, then marks the numbers that are roster buddies
    // as talk home numbers, in the lists and in the db
    private suspend fun checkForXmppAndInsertContacts(
        contactsList: java.util.ArrayList<Contact>,
        phonesFilteredArr: java.util.ArrayList<ContactDetail>
    ) {
        try {
            // Retries every second until there is a connection that is connected and authenticated
            // and whose roster is loaded. There is no retry limit, so the coroutine keeps polling
            // for as long as that fails.
            if (XmppManager.con == null) {
                //delay 1s to wait for the connection to establish successfully
                delay(TimeUnit.SECONDS.toMillis(1))
                checkForXmppAndInsertContacts(contactsList, phonesFilteredArr)
                return
            }
            val roster = Roster.getInstanceFor(XmppManager.con)
            if (XmppManager.con?.isConnected != true || XmppManager.con?.isAuthenticated != true || !roster.isLoaded) {
                //delay 1s to wait for the connection to establish successfully
                delay(TimeUnit.SECONDS.toMillis(1))
                checkForXmppAndInsertContacts(contactsList, phonesFilteredArr)
                return
            }
            val contactsDetailsDB = ContactDatabase.getContactsDb()
            var i = 0
            while (i < phonesFilteredArr.size) {
                // The launched updates read the copy, because i moves on before they run.
                val index = i
                if (XmppManager.get().isMyBuddy(phonesFilteredArr[i].phoneNumber)) {
                    //actually if jabberId is existing in xmpp triplets ellara
                    phonesFilteredArr[i].isEllaRaNumber = true
                    // The database updates are launched and not awaited, while the in-memory flags
                    // change immediately.
                    GlobalScope.launch(Dispatchers.IO) {
                        contactsDetailsDB!!.contactDetailDao()!!
                            .updateIsEllaRa(true, phonesFilteredArr[index].phoneNumber)
                    }
                    var internalIndexTrueFalse = 0
                    // Every contact is checked for each buddy number, so a contact with several
                    // buddy numbers is updated once per number.
                    while (internalIndexTrueFalse < contactsList.size) {
                        if (contactsList[internalIndexTrueFalse].columnID == phonesFilteredArr[i].columnIdOfContact) {
                            //match found
                            GlobalScope.launch(Dispatchers.IO) {
                                contactsDetailsDB!!.contactDao()!!
                                    .updateIsEllaRa(true, phonesFilteredArr[index].columnIdOfContact)
                            }
                            contactsList[internalIndexTrueFalse].isEllaRa = true
                        }
                        internalIndexTrueFalse++
                    }
                }
                i++
            }
        } catch (e: OutOfMemoryError) {
            // The toast must be shown on the main thread, hence the Main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(App.app, App.app.getString(R.string.low_memory), Toast.LENGTH_SHORT)
                    .show()
            }
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun addDataToDb(
        contactsList: java.util.ArrayList<Contact>,
        phonesFilteredArr: java.util.ArrayList<ContactDetail>
    ) {
        val contactsDetailsDB = ContactDatabase.getContactsDb()

        // Both tables are emptied before the inserts, so each run replaces the stored contacts
        // rather than merging with them.
        contactsDetailsDB!!.contactDao()!!
            .delete()
        contactsDetailsDB.contactDetailDao()!!
            .delete()
        contactsDetailsDB.contactDao()!!
            .insertContact(*contactsList.toTypedArray())

        contactsDetailsDB.contactDetailDao()!!
            .insertContactDetail(*phonesFilteredArr.toTypedArray())
        // Loading ends once rows are stored, even though the roster pass below may wait
        // indefinitely.
        IS_CONTACTS_LOADING = false

        checkForXmppAndInsertContacts(
            contactsList,
            phonesFilteredArr
        )
    }

    private suspend fun phonesFromLibToCustom(
        loginContact: String?,
        rawContacts: List<RawContact>
    ): ArrayList<ContactDetail> {
        // helper method to convert the contacts lib data to triplettalkhome data
        val phonesFiltered = java.util.ArrayList<ContactDetail>()
        for (rawContact in rawContacts) {
            for (phone in rawContact.phones) {
                val dirtynumber = phone.number
                // Only spaces and dashes are removed, e.g. "+44 7700-900123" becomes
                // "+447700900123"; brackets and dots stay.
                var cleanedNumber =
                    dirtynumber?.replace(" ", "")?.replace("-", "")

                // A new PhoneNumberManagerImpl is built from the prefs for each phone and each
                // call.
                val code =
                    PhoneNumberManagerImpl(EllaraPrefsImpl.getEllaRaPrefs())
                        .getCountryCodeFromRegisteredMsisdn()
                var formattedNumber = PhoneNumberManagerImpl(EllaraPrefsImpl.getEllaRaPrefs())
                    .formatInE164Format(cleanedNumber.toString(), code)
                val columnIdOfContact = phone.contactId
                // When E.164 formatting fails, the library's normalized number is used, or "" if
                // there is none.
                if (formattedNumber == null) {
                    formattedNumber = phone.normalizedNumber ?: ""
                }
                if (cleanedNumber == null) {
                    cleanedNumber = phone.normalizedNumber ?: ""
                }
                val formattedNumberE = formatNumber(cleanedNumber)
                // The region is worked out from the network-based E.164 form of the cleaned
                // number, with the login number as a fallback.
                val regionResId = getNumberRegionCode(
                    formattedNumberE, PhoneNumberManagerImpl(
                        EllaraPrefsImpl.getEllaRaPrefs()
                    ), loginContact
                )
                // New details start as not ellara, with the region code from above; the roster
                // pass may flip the flag later.
                phonesFiltered.add(
                    ContactDetail(
                        columnIdOfContact,
                        formattedNumber,
                        false, regionResId, 0L
                    )
                )
            }
        }
        return phonesFiltered
    }
}
