/*
 * Reads the Android contacts provider in two ways. readContactAndStoreInDb takes the last row of
 * the contacts table and copies its phone numbers and a contact row into ContactDatabase, marking
 * each number by whether XmppManager reports it as a buddy and tagging it with a region code from
 * getNumberRegionCode. getContactsFast lists every phone row whose name matches the shared query
 * text as ContactDTOs. The prefs and numberManager fields are rebuilt on each store call,
 * isInserted is reset there, and getContactName is a standalone reverse lookup from number to
 * display name.
 */
package com.ellara.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ellara.commons.FlagResources
import com.ellara.contactsdb.Contact
import com.ellara.contactsdb.ContactDatabase
import com.ellara.contactsdb.ContactDetail
import com.ellara.contactsdb.contactsmodels.ContactGeneralInfo
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.inapptransfer.ContactDTO
import com.ellara.inapptransfer.PhoneContact
import com.ellara.xmpp.XmppUtils
import com.ellara.xmpp.xmpp_lib.XmppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object UpdatesContacts{

    /**
     * Column names from ContactsContract.Contacts, read by name from the cursors below.
     */
    internal val idColumn= ContactsContract.Contacts._ID
    internal val nameColumn = ContactsContract.Contacts.DISPLAY_NAME
    internal val hasNumberColumn = ContactsContract.Contacts.HAS_PHONE_NUMBER
    internal val photoUriColumn = ContactsContract.Contacts.PHOTO_URI
    /**
     * Assigned at the start of each readContactAndStoreInDb call; reading it before the first call
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var prefs: EllaraPrefs
    internal lateinit var numberManager: PhoneNumberManagerImpl
    /**
     * Filter text placed inside a LIKE pattern by getContactsFast; the empty default gives "%%",
     * which matches every name.
     */
    internal var query = ""
    var itemMutableLiveData: MutableLiveData<ArrayList<ContactGeneralInfo>> = MutableLiveData()
    /**
     * Set back to false as readContactAndStoreInDb starts, and true once that call inserts a
     * number.
     */
    var isInserted = false

    // Stores the most recently added device contact and its numbers in the local database.
    fun readContactAndStoreInDb(context: Context,phoneManager:PhoneNumberManager,xmppUtils: XmppUtils,logingContact:String,uris:Uri): Boolean{

        // The block runs on IO and is waited for, so the return below reports whether this call
        // inserted a number.
        isInserted = false
        runBlocking(Dispatchers.IO) {

            val db=ContactDatabase.getContactsDb()
                var cursor: Cursor? = null
                var pCur: Cursor? = null
                var contactId:String?=null
                var contactName:String?=null
                var phoneNo:String?=null
                var contactPhotoUri:String?=null
                var registerValue=false
                // These shared fields are overwritten with fresh instances on every call.
                prefs = EllaraPrefsImpl(SharedPrefStore(context))
                numberManager = PhoneNumberManagerImpl(prefs)

                try {
                    cursor = context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
                    if (cursor != null && cursor.count > 0) {
                        // No sort order is passed, so the last row is whatever the provider's
                        // default order puts last.
                        cursor.moveToLast()
                        contactId=cursor.getString(cursor.getColumnIndex(idColumn))
                        contactName=cursor.getString(cursor.getColumnIndex(nameColumn))
                        contactPhotoUri = cursor.getString(cursor.getColumnIndex(photoUriColumn))
                        // HAS_PHONE_NUMBER is read as a string and parsed, so "1" leads to the
                        // per-contact phone query.
                        if (cursor.getString(cursor.getColumnIndex(hasNumberColumn)).toInt() > 0) {
                            // Only TYPE and NUMBER are projected, filtered to the one contact id
                            // taken from the last row.
                            pCur = context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    arrayOf(ContactsContract.CommonDataKinds.Phone.TYPE,ContactsContract.CommonDataKinds.Phone.NUMBER),
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    arrayOf(contactId),null)

                            if(pCur?.count!!>0){
                                while(pCur.moveToNext()){
                                    // Whitespace and hyphens are stripped, so "+44 20-1234 5678"
                                    // becomes "+442012345678" before it is compared or stored.
                                    phoneNo = formatNumber(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))!!,context).replace("\\s".toRegex(), "").replace("-", "")
                                    // getNumberRegionCode is a suspend function, which is why this
                                    // work sits inside runBlocking.
                                    val numberRegionCode=getNumberRegionCode(formatNumber(phoneNo,context),phoneManager, logingContact)
                                    // When the detail table is completely empty, the number is
                                    // inserted with no duplicate check.
                                    if(db.contactDetailDao().getContactsDetailTotal()==0){

                                        val isBuddy=XmppManager.get().isMyBuddy(xmppUtils.getUserNameFromRecipient(formatNumber(phoneNo,context)))
                                        registerValue=isBuddy
                                        db.contactDetailDao().insertContactDetail(ContactDetail(contactId!!.toLong(),formatNumber(phoneNo,context),isBuddy,numberRegionCode))
                                        isInserted=true
                                    } else {
                                        // Otherwise the number is inserted only if this contact's
                                        // stored count is at most the provider's count and the
                                        // number is not already stored. For example, with 2
                                        // provider numbers and 1 stored, 1 ≤ 2 holds, so the new
                                        // number is added and the stored one is skipped.
                                        if(db.contactDetailDao().getphoneNumbersOnId(contactId!!.toInt()).size<=pCur.count&&!db.contactDetailDao().getphoneNumbersOnId(contactId.toInt()).contains(formatNumber(phoneNo,context))){
                                            registerValue=XmppManager.get().isMyBuddy(xmppUtils.getUserNameFromRecipient(formatNumber(phoneNo,context)))
                                            // The region code is computed again from the same
                                            // inputs used for numberRegionCode above.
                                            val regionCode=getNumberRegionCode(formatNumber(phoneNo,context),phoneManager, logingContact)
                                            db.contactDetailDao().insertContactDetail(ContactDetail(contactId.toLong(),formatNumber(phoneNo,context),registerValue,regionCode))
                                            isInserted=true

                                        }

                                    }
                                }

                            }
                            pCur.close()
                        }
                        // A null or blank photo URI is stored as an empty string so that Contact
                        // gets a non-null value.
                        if(contactPhotoUri.isNullOrBlank()){
                            contactPhotoUri=""
                        }
                        // The contact row is written once per id; registerValue is set when a
                        // number is inserted above and stays false otherwise.
                        if(db.contactDao().getItem(contactId!!.toLong()).isEmpty()){

                            db.contactDao().insertContact(Contact(contactId.toLong(),contactName!!,contactPhotoUri,registerValue))
                        }
                    }
                    cursor?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    pCur?.close()
                    cursor?.close()
                }

        }
        return isInserted
    }

    /**
     * Returns the region of selectedNumber. If the number starts with neither "00" nor "+", "00"
     * is prepended first. If no region is found, the login number's region is used (prefixed the
     * same way), and failing that, "uk".
     */
    suspend fun getNumberRegionCode(selectedNumber: String,phoneManager: PhoneNumberManager, loginNumber: String): String {

        var countryCode: String?=null
        val loginNumberWithPrefix = if(loginNumber.startsWith("00") || loginNumber.startsWith("+")) loginNumber else "00$loginNumber"
        // For international-format numbers, a leading "00" becomes "+" and a missing "+" is added,
        // so "0049…" becomes "+49…". Other numbers pass through unchanged.
        val phone: String? = if(phoneManager.isInInternationalFormat(selectedNumber)) {
            if (selectedNumber.startsWith("00")) selectedNumber.replaceFirst("00", "+") else if(selectedNumber.startsWith("+")) selectedNumber else "+$selectedNumber"
        }else selectedNumber
        val selectedNumberWithPrefix=if(selectedNumber.startsWith("00") || selectedNumber.startsWith("+")) selectedNumber else "00$selectedNumber"
        // "NA" marks a failed lookup so that the fallback below can test for it.
        countryCode= phoneManager.getCountryRegionCode(selectedNumberWithPrefix)?:"NA"
        if(countryCode=="NA"){
            countryCode= phoneManager.getCountryRegionCode(loginNumberWithPrefix)?:"uk"
        }
        if (phone != null) {
            // This lookup is separate from countryCode; only countryCode is returned.
            val countryDetails = getCountryDetails(phone,phoneManager)
            val resourceId =  FlagResources.getResourceId(countryDetails.region)
        } else return ""

        return countryCode
    }
    private suspend fun getCountryDetails(phone: String,phoneNumberManager: PhoneNumberManager)
            : CountryDetails {

        return phoneNumberManager.getCountryDetailsFromNumber(phone)

    }
    /**
     * Returns the number with all whitespace removed. The network country ISO from
     * TelephonyManager is read and logged but does not change the result.
     */
    internal fun formatNumber(number: String,applicationContext: Context): String {

        PhoneNumberUtil.getInstance()
        val phoneNUmber = number.replace("\\s".toRegex(), "")
        try {
            val tm = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryCodeValue: String = tm.networkCountryIso
            android.util.Log.i("SERVICE ", "ISO $countryCodeValue")
            android.util.Log.i("SERVICE ", "phone numbernull")
            return(phoneNUmber)
        } catch (ex: NumberParseException) {
            ex.printStackTrace()
            return(phoneNUmber)
        }

    }

    /**
     * Looks the number up through PhoneLookup's filter URI and returns the first match's display
     * name, or "" when nothing matches or the cursor is null.
     */
    fun getContactName(phoneNumber: String?, context: Context): String {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        var contactName = ""
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0)
            }
            cursor.close()
        }
        return contactName
    }

    /**
     * Each row of the Phone table is one number, so a contact with several numbers yields one
     * ContactDTO per number, each carrying the full phone list from the inner query.
     */
    fun getContactsFast(ctx: Context,phoneManager: PhoneNumberManager):List<ContactDTO> {
        val list = mutableListOf<ContactDTO>()
        // Holding the object's lock keeps concurrent calls from interleaving; the shared query is
        // read inside it.
        synchronized(this) {
            // Only rows with HAS_PHONE_NUMBER equal to "1" whose display name contains query are
            // selected.
            val selection= "$hasNumberColumn = ? AND  $nameColumn LIKE ? "
            val selArgs = arrayOf("1","%$query%")

            // UPPER makes the name ordering case-insensitive.
            val sort="UPPER($nameColumn) ASC"

            try {
                val contentResolver = ctx.contentResolver
                val assetCur = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,selection,selArgs,sort)
                // A null cursor throws here and is caught below, so the call returns an empty
                // list.
                while(assetCur!!.moveToNext()){
                    val contactName= assetCur.getString(assetCur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val contactId: String = assetCur.getString(assetCur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                    val contactNumber = assetCur.getString(assetCur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER))


                    val item =ContactDTO()
                    item.name=contactName
                    item.number=contactNumber
                    item.photoURI=(assetCur.getString(assetCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)))

                    // HAS_PHONE_NUMBER is read from the phone row; when it is positive, a second
                    // query collects every number for the same contact id.
                    if (assetCur.getString(assetCur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).toInt() > 0){
                        val phones= arrayListOf<PhoneContact>()
                        val pCur = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                arrayOf(ContactsContract.CommonDataKinds.Phone.TYPE,ContactsContract.CommonDataKinds.Phone.NUMBER),
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(contactId), null)
                        if (pCur != null) {
                            while (pCur.moveToNext()) {
                                val p=PhoneContact()
                                p.phone=(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                phones.add(p)
                            }
                        }
                        pCur?.close()
                        item.arrayListPhoneContact=phones
                    }
                    list.add(item)
                }
                assetCur.close()
            }catch(e:Exception){
                e.printStackTrace()
            }

        }
        return list
    }

}
