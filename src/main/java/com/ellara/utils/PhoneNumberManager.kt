/*
 * Declares phone-number operations: sanitizing a number, finding country and region codes,
 * formatting it in several styles including E.164, checking it against a country code, extracting
 * the national number and building country details. getCountryRegionCode is the only suspending
 * member, so callers must use a coroutine for it.
 */
package com.ellara.utils

import android.annotation.SuppressLint
import java.util.ArrayList

interface PhoneNumberManager {

    fun sanitizeForService(destinationNumber: String): String

    fun getCountryCode(destination: String?): Int

    fun formatNumber(estinationNumber: String, regionCode: String?): String?

    fun formatNumberWithLeadingZeros(destinationNumber: String, regionCode: String?): String?

    fun formatNumberWithoutSuffix(destinationNumber: String, regionCode: String?): String?

    fun formatNumber(destinationNumber: String, countryCode: Int): String?

    fun formatInE164Format(destination: String, countryCode: Int): String

    fun formJid(number: String?): String

    fun isValid(destination: String?, countryCode: Int): Boolean

    fun getCountryCodeFromRegisteredMsisdn(): Int

    fun getNationalNumber(number: String?): Long

    fun isInInternationalFormat(number: String?): Boolean

    fun getCountry(destinationNumber: String?): String

    suspend fun getCountryRegionCode(destinationNumber: String): String

    fun getCountryCodeList(array: Array<String>): ArrayList<String>

    /**
     * The lint suppression only silences the unused-result check on this declaration.
     */
    @SuppressLint("CheckResult")
    fun getCountryDetailsFromNumber(phone: String?): CountryDetails
}
