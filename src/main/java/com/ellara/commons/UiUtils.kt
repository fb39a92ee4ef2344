/*
 * Static UI helpers for contacts: loading avatars into image views, looking up contacts through
 * the Android contacts provider, checking permissions, opening app settings, showing dialogs and
 * throttling clicks. The avatar helpers pick a source in a fixed order. A non-empty image URI is
 * loaded through Glide with a circle crop. Otherwise a name that is empty (mapped to "1") or that
 * starts with a digit gets the default contact drawable. The lookups query
 * ContactsContract.PhoneLookup with the encoded number, and the only mutable state is the
 * timestamp of the last click, shared by every caller of the throttle.
 */
package com.ellara.commons

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ellara.App
import com.ellara.R
import com.ellara.chat.ChatContactInfo
import com.ellara.contactsdb.contactsmodels.ContactGeneralInfo
import com.ellara.contactsync.Contact
import com.ellara.contactsync.ContactsUtils
import com.ellara.data.entities.RecentCall
import com.ellara.media.ImageLoader
import com.ellara.utils.CountryDetails
import com.ellara.utils.Logger
import com.ellara.utils.PhoneNumberManager

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UiUtils {

    const val TAG = "UiUtils"

    /**
     * Uptime in milliseconds of the most recent call to onSingleClickMenuItems. It is updated on
     * every call, rejected ones included, so rapid repeated taps stay rejected until a gap longer
     * than MIN_CLICK_INTERVAL occurs.
     */
    private var mLastClickTime: Long = 0
    private const val MIN_CLICK_INTERVAL = (600L)

    const val VOUCHER_TOP_UP_CONTACT_NAME = "Voucher Top Up"
    const val VOUCHER_TOP_UP_CONTACT_NUMBER = "842"

    /**
     * Shows the circle-cropped app logo for a contact whose id is the string "-1". Every other
     * contact goes to the name/URI overload. A null contact also goes there, which then receives a
     * null name and a null URI.
     */
    fun showContactProfileImage(contact: Contact?, imageHolder: ImageView?) {
        if (imageHolder == null) return
        val context = imageHolder.context ?: return
        if (contact?.id == "-1") {
            Glide.with(context).load(R.drawable.logo)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(imageHolder)
        } else {
            showContactProfileImage(contact?.name, contact?.imageUri, imageHolder)
        }
    }

    /**
     * Does the same for recent calls: an id of -1 shows the logo. Otherwise the name resolved for
     * the call is passed along with an empty image URI, so the name-based fallback rules alone
     * decide the avatar.
     */
    fun showRecentProfileImage(
        context: Context, recentCall: RecentCall?,
        imageHolder: ImageView?,
    ) {
        if (imageHolder == null) return
        // This local shadows the context parameter, so the view's own context is used for Glide
        // and for the name lookup.
        val context = imageHolder.context ?: return
        if (recentCall?.id!! == -1L) {
            Glide.with(context).load(R.drawable.logo)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(imageHolder)
            return
        }
        showContactProfileImage(recentCall?.getContactName(context), "", imageHolder)
    }

    /**
     * Opens this app's details page in system settings through openActivityForResult with request
     * code 111, so the caller's result handling can react when the user comes back.
     */
    fun goToSettings(context: Activity?) {
        if (context == null) return
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        openActivityForResult(context, 111, intent)
    }

    /**
     * Builds the same app-details settings intent as goToSettings without launching it, leaving it
     * to the caller to decide how to start it.
     */
    fun getSettingIntent(context: Activity?): Intent {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context?.packageName, null)
        return intent
    }


    /**
     * Returns a relative phrase such as "3 minutes ago", which DateUtils computes against the
     * current time; time is in epoch milliseconds.
     */
    fun getDisplayableTime(time: Long): String {
        val now: Calendar = Calendar.getInstance(Locale.ENGLISH)
        now.timeInMillis = time
        return android.text.format.DateUtils.getRelativeTimeSpanString(time)
            .toString()
    }

    /**
     * Chooses an avatar from a name and an optional image URI. When the name passes
     * PhoneNumberUtils.isGlobalPhoneNumber, the display name is first resolved through
     * ContactsUtils inside a coroutine, and the rules then apply to that resolved name; otherwise
     * the given name is used directly. A non-empty URI always wins. Failing that, the uppercased
     * first character decides: a resolved name of "5551234" gives "5", which is numeric, so the
     * default contact drawable loads.
     */
    fun showContactProfileImage(contactName: String?, imageUri: String?, imageHolder: ImageView?) {
        if (imageHolder == null) return
        val context = imageHolder.context ?: return

        if (PhoneNumberUtils.isGlobalPhoneNumber(contactName)) {
            // Runs on the main dispatcher, so the Glide calls below happen on the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                val name = ContactsUtils.getContactName(contactName.toString())
                if (!TextUtils.isEmpty(imageUri)) {
                    Glide.with(context).load(imageUri).circleCrop().into(imageHolder)
                } else {
                    // An empty resolved name becomes "1", which is numeric, so a number with no
                    // contact name falls back to the default drawable.
                    val nameToShow = if (TextUtils.isEmpty(name)) "1" else name?.substring(
                        0,
                        1
                    )?.uppercase(
                        Locale.ROOT
                    )
                    if (Utils.isNumeric(nameToShow)) {
                        Glide.with(context).load(R.drawable.contact_default_img).circleCrop()
                            .into(imageHolder)
                    } else {
                        val color = ContextCompat.getColor(context, R.color.contactImageBackground)
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageUri)) {
                Glide.with(context).load(imageUri).circleCrop().into(imageHolder)
                return
            }
            // Same rule without a lookup: an empty name becomes "1" and gets the default image,
            // while "anna" gives "A" and does not.
            val nameToShow = if (TextUtils.isEmpty(contactName)) "1" else contactName?.substring(
                0,
                1
            )?.uppercase(Locale.ROOT)
            if (Utils.isNumeric(nameToShow)) {
                Glide.with(context).load(R.drawable.contact_default_img).circleCrop()
                    .into(imageHolder)
            } else {
                val color = ContextCompat.getColor(context, R.color.contactImageBackground)
            }
        }

    }

    /**
     * Shows the invalid-number string as a short toast, and does nothing when no context is given.
     */
    fun showInvalidNumberToast(context: Context?) {
        if (context != null) Toast.makeText(
            context, context.resources.getString(R.string.invalid_number),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Avatar path for rows read from the contacts database. When there is no photo URI and the
     * name is empty or starts with a digit, the uppercased first character is written into
     * labelTextView and no image is loaded. Every other case is passed to
     * showContactFilterProfileImage.
     */
    fun showContactProfileImageReadFromDb(
        contactGeneralInfo: ContactGeneralInfo,
        imageHolder: ImageView?,
        labelTextView: TextView,
    ) {
        val name = contactGeneralInfo.name
        if (name?.contains("08903") == true) {
            Logger.e("", "")
        }
        // isNullOrBlank treats a URI made only of whitespace as missing, unlike the
        // TextUtils.isEmpty check used by the method called below.
        if (contactGeneralInfo.photoUri.isNullOrBlank()) {
            val nameToShow = if (TextUtils.isEmpty(contactGeneralInfo.name)) "1" else
                contactGeneralInfo.name?.substring(0, 1)?.uppercase(Locale.ROOT)
            if (Utils.isNumeric(nameToShow)) {
                labelTextView.text = nameToShow
                return
            }
        }
        showContactFilterProfileImage(
            contactGeneralInfo.name, contactGeneralInfo.photoUri,
            imageHolder
        )
    }

    /**
     * Loads the image URI with a circle crop when there is one. Otherwise an empty name, mapped to
     * "1", or a name that Utils.isNumeric accepts gets the default drawable. Here the whole name
     * is tested, not only its first character as in the other overloads.
     */
    fun showContactFilterProfileImage(contactName: String?, imageUri: String?,
                                      imageHolder: ImageView?)
    {
        if (imageHolder == null) return
        val context = imageHolder.context ?: return
        if (!TextUtils.isEmpty(imageUri)) {
            Glide.with(context).load(imageUri).circleCrop().into(imageHolder)
            return
        }
        val nameToShow = if (TextUtils.isEmpty(contactName)) "1" else
            contactName
        if (Utils.isNumeric(nameToShow)) {
            Glide.with(context).load(R.drawable.contact_default_img).circleCrop()
                .into(imageHolder)
            return
        }
        val splitName = contactName?.split("\\s+") ?: ArrayList<String>()
        if (splitName.isEmpty()) {
            if (splitName.size >= 2) {
                splitName[0].substring(0, 1)
                if (splitName[1].isNotEmpty()) {
                    splitName[1].substring(0, 1)
                }
            }
        }
        val color = ContextCompat.getColor(context, R.color.contactImageBackground)
    }

    /**
     * Only loads a non-empty URI into the view. labelTextView is not touched, and an empty URI
     * leaves the view's current image in place.
     */
    fun showContactProfileImageReadFromDbForRecent(
        uri: String,
        imageHolder: ImageView?,
        labelTextView: TextView,
    ) {
        if (imageHolder != null) {
            val context = imageHolder.context ?: return
            loadRecentImage(uri, imageHolder, context)
        }
    }

    private fun loadRecentImage(
        uri: String?,
        imageHolder: ImageView,
        context: Context,
    ) {
        if (uri?.isNotEmpty() == true) {
            Glide.with(context).load(uri).circleCrop().into(imageHolder)
        }
    }

    /**
     * Resolves an avatar for a top-up number. With no matching contact, imageHolder gets the
     * region's flag at 20x20. With a contact, either the photo goes into circleImageView or the
     * flag goes into imageHolder, and the visibility of the two views is switched so only one of
     * them shows.
     */
    fun showContactProfileImageForTopup(
        msisdn: String,
        imageHolder: ImageView?,
        circleImageView: CircleImageView,
        phoneManager: PhoneNumberManager,
    ) {
        if (imageHolder == null) return
        val context = imageHolder.context ?: return
        // A blank number returns from the whole function from inside this expression, leaving both
        // views unchanged. Any other number is put in international form: "447700" becomes
        // "00447700", while "+44…" and "0044…" are kept as they are.
        val phoneNumber =
            if (msisdn.isBlank()) return
            else if (msisdn.startsWith("00") || msisdn.startsWith("+")) msisdn
            else "00$msisdn"
        val id = fetchContactIdFromPhoneNumber(context, phoneNumber)
        if (id.isNullOrEmpty()) {
            val countryDetails: CountryDetails =
                phoneManager.getCountryDetailsFromNumber(
                    phoneNumber
                )
            val flag = FlagResources.getResourceId(countryDetails.region)
            // A non-positive resource id is treated as having no flag for the region, so nothing
            // is loaded.
            if (flag > 0) {
                Glide.with(context).load(flag).apply(RequestOptions().override(20, 20))
                    .fitCenter()
                    .into(imageHolder)
            }
            return
        }
        val photoUri = getPhotoUri(id.toLong(), context)
        // The contact exists but has no photo row, so the flag is set directly on imageHolder.
        if (photoUri == "") {
            circleImageView.visibility = View.GONE
            imageHolder.visibility = View.VISIBLE
            val countryDetails: CountryDetails =
                phoneManager.getCountryDetailsFromNumber(phoneNumber)
            imageHolder.setImageResource(FlagResources.getResourceId(countryDetails.region))
        } else {
            imageHolder.visibility = View.GONE
            circleImageView.visibility = View.VISIBLE
            // If setImageURI throws, ImageLoader is given the same URI string as a second attempt.
            try {
                circleImageView.setImageURI(Uri.parse(photoUri))
            } catch (e: Exception) {
                ImageLoader.load(photoUri, circleImageView)
                e.printStackTrace()
            }
        }
    }

    /**
     * Looks up a display name through the global App context. It returns null without the
     * read-contacts permission, and an empty string for an empty number or no match, so callers
     * can tell a denied permission from a miss.
     */
    fun getContactName(number: String): String? {
        val context = App.app
        var ret: String? = null
        if(hasReadContactsPermission(context).not())
            return ret

        if(TextUtils.isEmpty(number).not()) {
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number)
            )
            val cursor = context.contentResolver.query(
                uri,
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null
            )
            try {
                if (cursor != null && cursor.count > 0) {
                    // Only the name from the first matching row is used.
                    cursor.moveToNext()
                    ret = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                }
            } finally {
                cursor?.close()
            }
        }
        if(ret.isNullOrEmpty())
            ret = ""
        return ret
    }

    fun hasReadContactsPermission(context: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        )
    }

    /**
     * Builds chat display info for a recipient. jabberUsername is set only after the permission
     * and empty checks, so either early return yields a ChatContactInfo with none of its fields
     * set here.
     */
    fun getChatContactInfoForUsername(context: Context, recipientNumber: String, msisdn: String): ChatContactInfo {
        val contactInfo = ChatContactInfo()
        if(hasReadContactsPermission(context).not())
            return contactInfo

        if(recipientNumber.isEmpty())
            return contactInfo
        contactInfo.jabberUsername = recipientNumber

        // Recipients starting with a digit or '+' are looked up as phone numbers. "ellara" gets
        // a fixed name. Anything else is shown with its first character uppercased, so "support"
        // becomes "Support".
        if (Character.isDigit(recipientNumber[0]) || recipientNumber.startsWith("+")) {
            findNumber(recipientNumber, context, contactInfo)
            // If the raw number matched no contact, the raw number becomes the display name. A
            // second lookup then tries the number formatted for mobile dialing from the user's own
            // region, which is taken from msisdn, and a match there overwrites the fallback name.
            if (contactInfo.displayName == null) {
                contactInfo.displayName = recipientNumber
                try {
                    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                    // A "+" is prefixed before parsing either number. A NumberParseException ends
                    // the retry and keeps the raw number as the display name.
                    val myRegion = phoneUtil.getRegionCodeForNumber(phoneUtil.parse("+$msisdn", null))
                    val phoneNumber = phoneUtil.parse("+$recipientNumber", null)
                    if (phoneUtil.isValidNumber(phoneNumber)) {
                        val formatted = phoneUtil.formatNumberForMobileDialing(
                            phoneNumber, myRegion,
                            true
                        )
                        if (formatted.isNotEmpty()) findNumber(formatted, context, contactInfo)
                    }
                } catch (ex: NumberParseException) {
                }
            }
        } else if (TextUtils.equals(recipientNumber, "ellara")) {
            contactInfo.displayName = "Talk Home"
        } else {
            val name = recipientNumber[0].toUpperCase() + recipientNumber.substring(1)
            contactInfo.displayName = name
        }

        return contactInfo
    }

    /**
     * Reads the name from column 0 and the photo URI from column 1 of the first match, in
     * projection order. A null name leaves any earlier displayName in place, while photoUri is
     * overwritten even when it is null.
     */
    private fun findNumber(recipientNumber: String, context: Context, contactInfo: ChatContactInfo) {
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(recipientNumber)
        )
        val cursor = context.contentResolver.query(
            uri,
            arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_URI), null, null, null
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val name = cursor.getString(0)
                if (name != null)
                    contactInfo.displayName = name
                contactInfo.photoUri = cursor.getString(1)
            }
            cursor.close()
        }
    }

    /**
     * Returns the _ID of the last matching row, because the loop overwrites id on each row, or an
     * empty string when nothing matches.
     */
    fun fetchContactIdFromPhoneNumber(context: Context, phoneNumber: String): String {
        val uri: Uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(
                phoneNumber
            )
        )
        val cursor = context.contentResolver.query(
            uri, arrayOf(
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID
            ), null, null, null
        )
        var id = ""
        if (cursor!!.moveToFirst()) {
            do {
                id =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return id
    }

    //getContact PhotoURI
    fun getPhotoUri(contactId: Long, context: Context): String {
        // Returns the contact's photo content URI only if the contact has a Photo data row; the
        // URI is built by appending the photo directory to the contact's URI. If there is no such
        // row, the cursor is null or an exception is thrown, the result is an empty string.
        try {
            val contentResolver = context.contentResolver ?: return ""
            val cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.CONTACT_ID
                        + "="
                        + contactId
                        + " AND "
                        + ContactsContract.Data.MIMETYPE
                        + "='"
                        + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                        + "'", null, null
            )
            if (cursor != null) {
                // use closes the cursor after moveToFirst. Only whether a row exists matters here,
                // and no column is read.
                if (!cursor.use { it.moveToFirst() }) {
                    return ""
                }
            } else {
                return ""
            }
            val person = ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI, contactId)
            val photoUri = Uri.withAppendedPath(
                person,
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY
            )
            return photoUri.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns true only when every listed permission is granted. With no permissions passed, the
     * loop never runs and the result is true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }
        return true
    }

    /**
     * Builds a dialog that back presses and outside taps cannot dismiss. Any exception from
     * building or showing it is logged instead of thrown.
     */
    fun showAlertDialog(
        context: Context?,
        title: String?, message: String?,
        positiveButtonText: String?, negativeButtonText: String?,
        onPositiveClick: DialogInterface.OnClickListener?,
        onNegativeClick: DialogInterface.OnClickListener?
    ) {
        if (context == null) return
        try {
            val builder = AlertDialog.Builder(context)
            builder.setPositiveButton(positiveButtonText, onPositiveClick)
            builder.setNegativeButton(negativeButtonText, onNegativeClick)
            // The title is set only when it is non-null; the message and button texts are passed
            // as given.
            if (title != null) builder.setTitle(title)
            builder.setCancelable(false)
            builder.setMessage(message)
            builder.create().show()
        }catch (e: Exception){
            Logger.e(TAG, "Unable to launch dialog", e)
        }
    }

    /**
     * Returns false for a click within MIN_CLICK_INTERVAL of the previous call. For example, calls
     * at 1000 and 1500 ms give true and then false. A third call at 2000 ms is also false, because
     * the rejected call moved the timestamp to 1500.
     */
    fun onSingleClickMenuItems(): Boolean {
        // Ignore clicks that follow the previous one within MIN_CLICK_INTERVAL milliseconds
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - mLastClickTime
        mLastClickTime = currentClickTime
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return false
        }
        return true
    }
}
