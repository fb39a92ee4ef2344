/*
 * Room type converters that store entity fields as JSON text through Gson and rebuild them when a
 * row is read. Each supported type has a writer and a reader. Single objects go through the two
 * private helpers. List types build a TypeToken, so Gson still knows the element type that erasure
 * would otherwise drop. A null value is written as "", except paid-call settings, which stay null.
 * On read, null or empty text becomes null for single objects and an empty list for lists, so a
 * list stored as null comes back as [].
 */
package com.ellara.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellara.data.entities.AirTimeConfig
import com.ellara.data.entities.LocalAccessNumber
import com.ellara.data.entities.RefreshConfig
import com.ellara.webservices.payloads.Rate
import com.ellara.webservices.responses.Allowance
import com.ellara.webservices.responses.BundleDetail
import com.ellara.webservices.responses.DefaultShortcut
import com.ellara.webservices.responses.login.A2ACallSettings
import com.ellara.webservices.responses.login.EmailRegistration
import com.ellara.webservices.responses.login.PaidCallSettings
import com.ellara.webservices.responses.login.UserAccountBalance
import com.ellara.webservices.responses.login.UserAccountDetails

class Converters {

    /**
     * Makes a new Gson on each call. Null becomes "" rather than the JSON literal null, and
     * convertFromJson and the list readers map "" back to null or an empty list.
     */
    private fun convertToJson(data: Any?): String {
        return if (data == null) "" else Gson().toJson(data)
    }

    /**
     * Null or empty text returns null without calling Gson. Any other text must be valid JSON for
     * clazz, because Gson throws on malformed input instead of returning null.
     */
    private fun <T> convertFromJson(data: String?, clazz: Class<T>): T? {
        return if (data.isNullOrEmpty()) null else Gson().fromJson(data, clazz)
    }

    @TypeConverter
    fun fromRefreshConfigToString(refreshConfig: RefreshConfig?): String = convertToJson(refreshConfig)

    @TypeConverter
    fun fromStringToRefreshConfig(refreshConfig: String?): RefreshConfig? = convertFromJson(refreshConfig, RefreshConfig::class.java)

    /**
     * Unlike the other writers, this one turns null into null rather than "", so the column holds
     * SQL NULL. Both forms read back as null.
     */
    @TypeConverter
    fun fromPaidCallSettingsToString(paidCallSettings: PaidCallSettings?): String? {
        return paidCallSettings?.let { convertToJson(it) }
    }

    @TypeConverter
    fun fromStringTopaidCallSettings(refreshConfig: String?): PaidCallSettings? {
        return convertFromJson(refreshConfig, PaidCallSettings::class.java)
    }

    @TypeConverter
    fun fromAirTimeConfigToString(airTimeConfig: AirTimeConfig?): String = convertToJson(airTimeConfig)

    @TypeConverter
    fun fromStringToAirTimeConfig(airTimeConfig: String?): AirTimeConfig? = convertFromJson(airTimeConfig, AirTimeConfig::class.java)

    @TypeConverter
    fun fromLocalAccessNumberToString(localAccessNumber : List<LocalAccessNumber>?): String = convertToJson(localAccessNumber)

    @TypeConverter
    fun fromStringToLocalAccessNumber(localAccessNumber: String?): List<LocalAccessNumber>? {
        // The anonymous TypeToken subclass keeps List<LocalAccessNumber> at runtime. With a plain
        // List class, Gson would build generic maps instead of LocalAccessNumber objects.
        val type = object : TypeToken<List<LocalAccessNumber>>() {}.type
        return if (localAccessNumber.isNullOrEmpty()) emptyList() else Gson().fromJson(localAccessNumber, type)
    }

    /**
     * Turns listOf("a", "b") into ["a","b"], which fromStringToList rebuilds as the same list.
     */
    @TypeConverter
    fun fromStringToString(allowance: List<String>?): String {
        return convertToJson(allowance)
    }

    @TypeConverter
    fun fromStringToList(strings: String?): List<String>? {
        val type = object : TypeToken<List<String>>() {}.type
        return if (strings.isNullOrEmpty()) emptyList() else Gson().fromJson(strings, type)
    }

    @TypeConverter
    fun fromAllowanceToString(allowance: List<Allowance>?): String {
        return convertToJson(allowance)
    }

    @TypeConverter
    fun fromStringToAllowance(allowance: String?): List<Allowance>? {
        val type = object : TypeToken<List<Allowance>>() {}.type
        return if (allowance.isNullOrEmpty()) emptyList() else Gson().fromJson(allowance, type)
    }

    @TypeConverter
    fun fromBundleDetailToString(bundleDetail: List<BundleDetail>?): String {
        return convertToJson(bundleDetail)
    }

    @TypeConverter
    fun fromStringToBundleDetail(bundleDetail: String?): List<BundleDetail>? {
        val type = object : TypeToken<List<BundleDetail>>() {}.type
        return if (bundleDetail.isNullOrEmpty()) emptyList() else Gson().fromJson(bundleDetail, type)
    }

    @TypeConverter
    fun fromBalanceToString(balance: UserAccountBalance?): String = convertToJson(balance)

    @TypeConverter
    fun fromStringToBalance(data: String?): UserAccountBalance? = convertFromJson(data, UserAccountBalance::class.java)

    @TypeConverter
    fun fromAccountDetailToString(data: UserAccountDetails?): String = convertToJson(data)

    @TypeConverter
    fun fromStringToAccountDetail(data: String?): UserAccountDetails? = convertFromJson(data, UserAccountDetails::class.java)

    @TypeConverter
    fun fromEmailRegistrationToString(data: EmailRegistration?): String = convertToJson(data)

    @TypeConverter
    fun fromStringToEmailRegistration(data: String?): EmailRegistration? = convertFromJson(data, EmailRegistration::class.java)

    /**
     * Room chooses converters by their parameter and return types, not by method name. This writer
     * therefore pairs with fromStringToECallServer for A2ACallSettings.
     */
    @TypeConverter
    fun fromAppCallServerToString(data: A2ACallSettings?): String = convertToJson(data)

    @TypeConverter
    fun fromStringToECallServer(data: String?): A2ACallSettings? = convertFromJson(data, A2ACallSettings::class.java)

    @TypeConverter
    fun fromRatesToString(data: List<Rate>?): String = convertToJson(data)

    /**
     * Text such as "[]" is parsed by Gson into an empty list. Only null or empty text takes the
     * emptyList() branch without parsing.
     */
    @TypeConverter
    fun fromStringToRate(data: String?): List<Rate>? {
        val type = object : TypeToken<List<Rate>>() {}.type
        return if (data.isNullOrEmpty()) emptyList() else Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromDefaultShortcutToString(data: List<DefaultShortcut>?): String = convertToJson(data)

    @TypeConverter
    fun fromStringToDefaultShortcut(data: String?): List<DefaultShortcut>? {
        val type = object : TypeToken<List<DefaultShortcut>>() {}.type
        return if (data.isNullOrEmpty()) emptyList() else Gson().fromJson(data, type)
    }
}
