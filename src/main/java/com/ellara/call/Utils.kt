/*
 * Helpers that turn phone numbers, country codes and payment method types into display text,
 * resource ids and normalized numbers. The phone helpers use libphonenumber and Locale, and the
 * account helpers read the registered msisdn and balance from the EllaraPrefsImpl singleton; the
 * object holds no state of its own. Several helpers chain together:
 * getRegionCodeFromRegisteredMsisdn builds on getCountryCodeFromRegisteredMsisdn, which builds on
 * getCountryCodeFromNumber, and getNumberWithPlus goes through both formatNumber overloads. Many
 * parse failures are caught and come back as null, an empty string, -1, 0 or the unchanged input,
 * so callers must check for these values.
 */
package com.ellara.call

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.ellara.R
import com.ellara.chat.convertIntoInt
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.utils.Logger
import com.ellara.utils.PhoneNumberManagerImpl
import com.ellara.webservices.responses.RatingResponse
import kotlinx.serialization.json.Json
import java.util.Locale

object Utils {
    private val TAG = Utils::class.java.simpleName

    /**
     * Only the length and the international prefix are checked. For example, "+4412" (5 chars)
     * passes, while "+44" and the national form "07700" fail.
     */
    fun isNumberValid(msisdn: String): Boolean {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        if (msisdn.length > 4) {
            return isInInternationalFormat(msisdn)
        }
        return false
    }

    /**
     * The name is localized to the device's default locale.
     */
    fun getCountryNameFromCode(countryCode: String): String {
        val locale = Locale("", countryCode)
        return locale.displayCountry
    }

    /**
     * An unknown or null type falls back to the card icon. AdyenCard has no branch here, so it
     * also gets that card icon.
     */
    fun getMethodIcon(type: Int?): Int {
        return when (type) {
            PaymentMethod.Paypal.type -> R.drawable.ic_paymentmethodcardpaypal
            PaymentMethod.Card.type -> R.drawable.ic_paymentmethodcard
            PaymentMethod.Voucher.type -> R.drawable.ic_voucher_icon
            PaymentMethod.AccountBalance.type -> R.drawable.ic_paymentmethodaccountbalance
            else -> R.drawable.ic_paymentmethodcard
        }
    }

    /**
     * Null and unmatched types, including Voucher, fall back to the account balance title.
     */
    fun getBundleMethodTitle(type: Int?): Int {
        return when (type) {
            PaymentMethod.Paypal.type -> R.string.paypal
            PaymentMethod.Card.type -> R.string.credit_or_debit_card
            PaymentMethod.AdyenCard.type -> R.string.credit_or_debit_card
            PaymentMethod.AccountBalance.type -> R.string.account_balance
            else -> R.string.account_balance
        }
    }

    /**
     * Returns a short lowercase key; both card types map to "card", and anything unmatched maps to
     * an empty string.
     */
    fun getPaymentMethod(paymentMethod: Int?): String {
        return when (paymentMethod) {
            PaymentMethod.Paypal.type -> "paypal"
            PaymentMethod.Card.type -> "card"
            PaymentMethod.AdyenCard.type -> "card"
            PaymentMethod.AccountBalance.type -> "bal"
            PaymentMethod.Voucher.type -> "voucher"
            else -> ""
        }
    }

    fun getPaymentMethods(paymentMethod: Int?): Int {
        return when (paymentMethod) {
            PaymentMethod.Paypal.type -> R.string.paypal
            PaymentMethod.Card.type -> R.string.card
            PaymentMethod.AdyenCard.type -> R.string.card
            PaymentMethod.AccountBalance.type -> R.string.balance
            else -> R.string.card
        }
    }

    /**
     * Only three types have titles, and everything else, including Card-like Adyen types and null,
     * gets the voucher title.
     */
    fun getTopUpMethodTitle(type: Int?): Int {
        return when (type) {
            PaymentMethod.Paypal.type -> R.string.top_up_by_paypal
            PaymentMethod.Card.type -> R.string.top_up_by_card
            PaymentMethod.Voucher.type -> R.string.top_up_by_voucher
            else -> R.string.top_up_by_voucher
        }
    }

    fun getCurrency(): String? {
        return EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userAccountBalance?.currencySymbol
    }

    /**
     * The JVM name is changed because the generated getter would otherwise be getCurrency(), which
     * clashes with the function above.
     */
    val currency: String?
        @JvmName("currencyValue") get() = getCurrency()

    fun getCurrencyCode(): String? {
        return EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userAccountBalance?.currencySymbol
    }

    /**
     * Each call builds a new Json instance. It ignores unknown keys and accepts lenient input such
     * as unquoted strings.
     */
    fun returnJsonBuilder(): Json {
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    fun isInInternationalFormat(number: String): Boolean {
        return number.startsWith("00") || number.startsWith("+")
    }

    /**
     * A null or empty code gives an empty string, as does any exception thrown while building the
     * Locale.
     */
    fun getCountryNameFromCountryCode(code: String?): String {
        return try {
            if (!code.isNullOrEmpty())
                return Locale("", code).displayCountry
            else
                ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Parsing with a null default region only works for numbers in "+" form, so a "00" prefix is
     * rewritten first; for example, "0044..." becomes "+44...". A number without either prefix
     * fails to parse, and the method returns null.
     */
    fun getCountryFromNumber(number: String?): String? {
        var city: String? = null
        number?.let {
            val dialCode = if (it.startsWith("00")) "+${it.substring(2, it.length)}" else it
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            try {
                val numberInstance = phoneNumberUtil.parse(dialCode, null)
                city =
                    Locale(
                        "",
                        phoneNumberUtil.getRegionCodeForNumber(numberInstance)
                    ).displayName
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        return city
    }

    /**
     * Unlike getCountryFromNumber, a bare number gets a "+" added, so "447700..." is read as
     * country code 44. The region is the main one for that calling code, so a number under code 1
     * resolves to "US" regardless of its area.
     */
    fun getCountryISOCodeFromNumber(number: String?): String? {
        var city: String? = null
        number?.let {
            var dialCode =
                if (it.startsWith("00")) "+${it.substring(2, it.length)}" else it

            if (!dialCode.startsWith("+")) {
                dialCode = "+$dialCode"
            }

            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            try {
                val numberInstance = phoneNumberUtil.parse(dialCode, null)
                val regionCode =
                    phoneNumberUtil.getRegionCodeForCountryCode(
                        numberInstance.countryCode
                    )
                // Locale.country returns the region code in upper case.
                city = Locale("", regionCode).country
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        return city
    }

    /**
     * The first entry whose event matches decides the result. An empty list, or no match, gives
     * false.
     */
    fun checkToShowRating(response: List<RatingResponse>, value: String): Boolean {
        response.forEach {
            if (it.ratingEvent == value)
                return it.isRatingRecordRequired
        }
        return false
    }

    /**
     * Returns the display name of the first contact matching the number through PhoneLookup, or
     * the number itself when nothing matches.
     */
    fun contactExists(context: Context?, number: String?): String? {
        val lookupUri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )
        val mPhoneNumberProjection = arrayOf(
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.NUMBER,
            ContactsContract.PhoneLookup.DISPLAY_NAME
        )
        var cur: Cursor? = null
        return try {
            // A null context throws here, and the catch below turns that into returning the
            // number.
            cur = context!!.contentResolver.query(
                lookupUri, mPhoneNumberProjection,
                null, null, null
            )
            if (cur!!.moveToFirst()) {
                cur.getString(
                    cur.getColumnIndex(
                        ContactsContract.PhoneLookup.DISPLAY_NAME
                    )
                )
            } else {
                number
            }
        } catch (e: java.lang.Exception) {
            number
        } finally {
            // The cursor is closed on every path, including after an exception.
            cur?.close()
        }
    }

    /**
     * The country comes from the network ISO, or from the SIM when the network value is null or
     * empty. For example, with ISO "gb" it is upper-cased to "GB", turned into dialing code 44,
     * and a valid national number then comes back in +44 E.164 form.
     */
    fun getNumberWithPlus(context: Context, phoneNumber: String): String {
        val telMgr =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val countryCode = telMgr.networkCountryIso.takeIf { !it.isNullOrEmpty() } ?: telMgr.simCountryIso
        val number = formatNumber(
            phoneNumber,
            phoneNumberUtil.getCountryCodeForRegion(countryCode!!.uppercase(Locale.ROOT))
        )!!
        return if (number.startsWith("00")) {
            number.replaceFirst("00".toRegex(), "+")
        } else {
            number
        }
    }

    /**
     * Converts the dialing code to its main region and delegates to the String overload. When that
     * returns null or empty, or anything throws, the input is returned unchanged; the String
     * overload instead returns null for invalid numbers.
     */
    fun formatNumber(destinationNumber: String, countryCode: Int): String? {
        try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            return formatNumber(
                destinationNumber,
                phoneNumberUtil.getRegionCodeForCountryCode(countryCode)
            ).let {
                if (!TextUtils.isEmpty(it)) {
                    it
                } else {
                    destinationNumber
                }
            }
        } catch (e: Exception) {
            Logger.e("formatNumber ", e.toString())
        }

        return destinationNumber
    }

    /**
     * The number counts as valid when its region can be derived and PhoneNumberManagerImpl returns
     * a non-empty formatted number for it.
     */
    fun isValidPhoneNumber(number: String): Boolean {
        var isValid = false
        val countryCode = getCountryISOCodeFromNumber(number)
        if (!countryCode.isNullOrEmpty()) {
            val formatNumber = PhoneNumberManagerImpl(EllaraPrefsImpl.getEllaRaPrefs())
                .formatNumber(number, countryCode)
            isValid = !formatNumber.isNullOrEmpty()
        }
        return isValid
    }

    /**
     * Parsing uses regionCode as the default, so a national number is read as belonging to that
     * region. A "+" number keeps its own country code.
     */
    fun getCountryCodeFromPhoneNumberWithRegion(
        regionCode: String,
        number: String
    ): String? {
        var countryCode: String? = null
        if (TextUtils.isEmpty(regionCode)) {
            return null
        }

        try {
            val instance = PhoneNumberUtil.getInstance()
            val phoneNumber = instance.parse(number, regionCode)
            // A zero national number is skipped, leaving null.
            if (phoneNumber != null && phoneNumber.nationalNumber != 0L) {
                // libphonenumber gives no region for a number that is not valid in any region, so
                // the main region of its calling code is used instead.
                countryCode = instance.getRegionCodeForNumber(phoneNumber).takeIf { !it.isNullOrEmpty() }
                    ?: instance.getRegionCodeForCountryCode(phoneNumber.countryCode)
            }
        } catch (e: Exception) {
        }

        return countryCode
    }

    /**
     * Returns null for an empty region or an invalid number, and the E.164 form ("+" plus digits)
     * for a valid one. If parsing throws, the original input is kept.
     */
    fun formatNumber(destinationNumber: String, regionCode: String): String? {
        if (TextUtils.isEmpty(regionCode)) {
            return null
        }

        var finalNumber: String? = destinationNumber
        try {
            val instance = PhoneNumberUtil.getInstance()
            val phoneNumber = instance.parse(destinationNumber, regionCode)
            if (instance.isValidNumber(phoneNumber)) {
                val countryCode = phoneNumber.countryCode
                var form =
                    instance.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                if (form.startsWith("00")) {
                    form = form.replaceFirst("00".toRegex(), "+")
                }

                finalNumber = form
            } else {
                finalNumber = null
            }
        } catch (e: Exception) {
        }

        return finalNumber
    }

    fun getCountryNameFromRegisteredMsisdn(): String {
        return PhoneNumberManagerImpl(EllaraPrefsImpl.getEllaRaPrefs())
            .getCountry(EllaraPrefsImpl.getEllaRaPrefs().msisdn())
    }

    // Region code of the registered msisdn, or an empty string if it can't be resolved
    fun getRegionCodeFromRegisteredMsisdn(): String {
        val instance = PhoneNumberUtil.getInstance()
        try {
            return instance.getRegionCodeForCountryCode(getCountryCodeFromRegisteredMsisdn())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Normalizes the stored msisdn to "+" form before parsing; for example, "0044..." and "44..."
     * both become "+44...".
     */
    fun getCountryCodeFromRegisteredMsisdn(): Int {
        var number = EllaraPrefsImpl.getEllaRaPrefs().msisdn()
        if (number.startsWith("00")) {
            number = number.replaceFirst("00".toRegex(), "+")
        } else if (!number.startsWith("+", true)) {
            number = "+$number"
        }
        return getCountryCodeFromNumber(number)
    }

    /**
     * Returns -1 for null input or a parse failure. If the parsed number has no region,
     * libphonenumber returns 0 for that null region instead.
     */
    public fun getCountryCodeFromNumber(number: String?): Int {
        number?.let {
            val dialCode =
                if (it.startsWith("00")) String.format("+%s", it.substring(2)) else it

            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            try {
                val numberInstance = phoneNumberUtil.parse(dialCode, null)
                val regionCode: String =
                    phoneNumberUtil.getRegionCodeForNumber(numberInstance)
                return phoneNumberUtil.getCountryCodeForRegion(
                    regionCode
                )
            } catch (e: Exception) {
            }
        }

        return -1
    }

    /**
     * String.replace removes every occurrence, not only the prefix. For example, ("+447700", "44")
     * gives "7700", and ("0044123", "44") gives "123".
     */
    fun getNumberWithoutCountryCode(number: String, countryDialingCode: String): String {
        return if (number.startsWith("+")) {
            number.replace("+$countryDialingCode", "")
        } else if (number.startsWith("00")) {
            number.replace("00$countryDialingCode", "")
        } else {
            number.replace(countryDialingCode, "")
        }
    }

    /**
     * Reads the calling code from the region's example mobile number; for example, "GB" gives
     * "44". A region with no example number gives an empty string.
     */
    fun getDialingCodeFromCountryCode(countryCode: String): String {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val exampleNumberForType: PhoneNumber? =
            phoneNumberUtil.getExampleNumberForType(
                countryCode,
                PhoneNumberUtil.PhoneNumberType.MOBILE
            )
        if (exampleNumberForType != null) {
            val countryCode = exampleNumberForType.countryCode.toString()
            if (countryCode.isNotEmpty()) {
                return countryCode
            }
        }

        return ""
    }

    /**
     * Returns the digits of the region's example mobile number, without the calling code, for use
     * as an input hint. It returns null when the region has no example.
     */
    fun getHintFromCountryCode(countryCode: String): String? {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val exampleNumberForType: PhoneNumber? =
            phoneNumberUtil.getExampleNumberForType(
                countryCode,
                PhoneNumberUtil.PhoneNumberType.MOBILE
            )

        if (exampleNumberForType != null) {
            val nationalNumber = exampleNumberForType.nationalNumber.toString()
            if (nationalNumber.isNotEmpty()) {
                return nationalNumber
            }
        }

        return null
    }

    /**
     * Both exceptions and unknown regions result in 0, the latter because libphonenumber returns 0
     * for them.
     */
    fun getDialingCodeFormCountryCode(countryCode: String): Int {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        return try {
            phoneNumberUtil.getCountryCodeForRegion(countryCode)
        } catch (e: Exception) {
            return 0
        }

    }

    /**
     * Maps a dialing code such as "44" to its main region; any exception, including from the Int
     * conversion, gives an empty string.
     */
    fun getCountryCodeFromDialingCode(countryCode: String): String {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        return try {
            phoneNumberUtil.getRegionCodeForCountryCode(countryCode.convertIntoInt())
        } catch (e: Exception) {
            return ""
        }

    }

    fun getContactWithName(context: Context, name: String): String {
        val contactUri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        val projection: Array<out String>? = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // Comparing UPPER(name) against an upper-cased argument makes the exact-name match
        // case-insensitive.
        val selection: String? = " " +
                " UPPER(" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + ") = ?"
        val selectionArgs: Array<out String>? =
            arrayOf<String>(name.uppercase(Locale.ROOT))
        val sortOrder: String? = null
        val cursor: Cursor? =
            context.getContentResolver().query(
                contactUri, projection, selection,
                selectionArgs, sortOrder
            )
        cursor!!.let {
            val nameIndex =
                it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            // The count is of phone rows, so a single contact with two numbers is also treated as
            // ambiguous and gives an empty string. No match also gives an empty string, and only a
            // single row returns a number.
            if (it.count > 1) {
                it.close()
                return ""
            } else if (it.moveToFirst()) {
                val number = it.getString(numberIndex)
                it.close()
                return number
            }
            it.close()
        }

        return ""
    }
}
