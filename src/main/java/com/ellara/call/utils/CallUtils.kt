/*
 * Manages a device contact that pairs the app's local access number with a fixed name and photo,
 * and cleans phone numbers for dialling. Creation sends one batched insert of a raw contact with a
 * name row, two phone rows and a photo row. Deletion looks contacts up by phone number and removes
 * the first one whose display name matches. It checks both the bare access number and the access
 * number joined to a destination with the post-dial separator, while creation stores only the bare
 * access number.
 */
package com.ellara.call.utils

import android.Manifest
import android.content.ContentProviderOperation
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.PhoneLookup
import android.provider.ContactsContract.RawContacts
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.ellara.R
import com.ellara.utils.Logger
import java.io.ByteArrayOutputStream

object CallUtils {

    const val TAG = "CallUtils"

    /**
     * Each comma in an Android dial string adds a short pause, so the destination digits are sent
     * after the access number connects.
     */
    const val POST_DIAL_STRING_SEPARATOR = ",,"


    fun deleteEllaRaLocalAccessNumberContact(mContext: Context, accessNumber: String?, destinationNumber: String?) {
        // Returns early on null or empty input, which is what lets the later non-null assertions
        // hold.
        if (TextUtils.isEmpty(accessNumber) || TextUtils.isEmpty(destinationNumber)) return

        val name = getLocalAccessNumberContactName(mContext)
        val numberToFind = createPostDialString(accessNumber, destinationNumber)

        // Both forms are tried because a contact could hold either; for access 123 and destination
        // 456, the second lookup uses 123,,456.
        deleteContact(mContext, name, accessNumber!!)
        deleteContact(mContext, name, numberToFind!!)
    }

    fun getLocalAccessNumberContactName(context: Context): String {
        // The name comes from localized strings, so it differs per locale; deletion compares it
        // case-insensitively.
        return context.getString(R.string.app_name) + " " + context.getString(R.string.local_access_number)
    }

    fun createPostDialString(accessNumber: String?, destinationNumber: String?): String? {
        // Returns null when either part is null, but empty parts still build a string, so an empty
        // access number and destination 456 give ,,456.
        return if (accessNumber != null && destinationNumber != null) {
            "$accessNumber$POST_DIAL_STRING_SEPARATOR$destinationNumber"
        } else null
    }

    /**
     * Returns true after deleting only the first matching contact. Any exception is logged and
     * gives false.
     */
    private fun deleteContact(mContext: Context, name: String, number: String): Boolean {
        val lookupUri = Uri.withAppendedPath(
            PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )
        // PhoneLookup matches by number alone, so the cursor can hold contacts with other names; a
        // null cursor returns false.
        val cursor = mContext.contentResolver.query(lookupUri, null, null, null, null)
            ?: return false
        try {
            if (cursor.moveToFirst()) {
                do {
                    val contactName =
                        cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME))
                    if (contactName.equals(name, ignoreCase = true)) {
                        val lookupKey =
                            cursor.getString(cursor.getColumnIndex(PhoneLookup.LOOKUP_KEY))
                        // Deleting through the lookup URI removes the whole aggregate contact, not
                        // only the matching phone row.
                        val uri: Uri = Uri.withAppendedPath(Contacts.CONTENT_LOOKUP_URI, lookupKey)
                        mContext.contentResolver.delete(uri, null, null)
                        return true
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.message, e)
        } finally {
            // Closing in finally also releases the cursor on the early return inside the loop.
            cursor.close()
        }
        return false
    }

    fun createAsEllaRaLocalAccessNumberContact(mContext: Context, accessNumber: String?, destinationNumber: String?) {
        if (TextUtils.isEmpty(accessNumber) || TextUtils.isEmpty(destinationNumber)) return
        val name = getLocalAccessNumberContactName(mContext)
        // Only the bare access number is stored here, although deletion also looks for the
        // combined post-dial form.
        createContact(mContext, name, accessNumber!!)
    }

    /**
     * Back-reference index 0 points each data row at the raw contact inserted first in the batch,
     * so that insert must stay first in ops.
     */
    private fun createContact(mContext: Context, contactName: String, contactNumber: String) {
        var op: ContentProviderOperation
        val ops: ArrayList<ContentProviderOperation> = ArrayList<ContentProviderOperation>()
        // A null account type and name give a local, device-only raw contact.
        op = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
            .withValue(RawContacts.ACCOUNT_TYPE, null)
            .withValue(RawContacts.ACCOUNT_NAME, null)
            .build()
        ops.add(op)
        op = ContentProviderOperation.newInsert(Data.CONTENT_URI)
            .withValueBackReference(StructuredName.RAW_CONTACT_ID, 0)
            .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
            .withValue(StructuredName.DISPLAY_NAME, contactName)
            .build()
        ops.add(op)
        // The same number is inserted twice, once typed as work and once as other.
        op = ContentProviderOperation.newInsert(Data.CONTENT_URI)
            .withValueBackReference(Phone.RAW_CONTACT_ID, 0)
            .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
            .withValue(Phone.NUMBER, contactNumber)
            .withValue(Phone.TYPE, Phone.TYPE_WORK)
            .build()
        ops.add(op)
        op = ContentProviderOperation.newInsert(Data.CONTENT_URI)
            .withValueBackReference(Phone.RAW_CONTACT_ID, 0)
            .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
            .withValue(Phone.NUMBER, contactNumber)
            .withValue(Phone.TYPE, Phone.TYPE_OTHER)
            .build()
        ops.add(op)

        // Creating contact photo
        val d = ContextCompat.getDrawable(mContext, R.drawable.ellara_contact) as BitmapDrawable
        val bitmap = d.bitmap
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect; the bytes become the contact
        // photo row.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bitmapByteArray = stream.toByteArray()

        op = ContentProviderOperation.newInsert(Data.CONTENT_URI)
            .withValueBackReference(StructuredName.RAW_CONTACT_ID, 0)
            .withValue(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE)
            .withValue(Photo.PHOTO, bitmapByteArray)
            .build()
        ops.add(op)
        // Asking the Contact provider to create a contact
        try {
            // Without the WRITE_CONTACTS permission the built operations are dropped silently.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
            ) {
                // The operations are applied as one batch so that the back-references resolve;
                // failures are logged and not rethrown.
                mContext.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.message, e)
        }
    }

    /**
     * Removes spaces, then every plus sign if the number began with one, then one leading 00. For
     * example, "+44 20 00" becomes "442000", and "0049 1" becomes "491".
     */
    fun makeFreeCallNumber(number: String): String {
        var cNumber = number.replace(" ", "")
        if (cNumber.startsWith("+")) {
            cNumber = cNumber.replace("+", "")
        }
        if (cNumber.startsWith("00")) {
            cNumber = cNumber.replaceFirst("00", "")
        }
        return cNumber
    }
}
