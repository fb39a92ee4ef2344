/*
 * Reads the stored user account and msisdn from EllaraPrefsImpl and gives fixed fallbacks when a
 * value is absent. The currency fallback is "USD", the symbol fallback is "$" and the name
 * fallback is "". It also formats phone numbers to a leading "+".
 */
package com.ellara.utils.userUtils

import com.ellara.data.prefs.EllaraPrefsImpl
import java.util.Currency

internal object UserAccountInfoUtil {

    fun getUserDefaultCurrency(): String {
        var currency = "USD"
        EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userAccountBalance?.currency?.let {
            currency = it
        }
        return currency
    }

    fun getCurrencyFromCode(code: String): String {
        var currencySymbol = ""
        // Only three-character codes reach Currency.getInstance. An unrecognised three-letter code
        // makes it throw IllegalArgumentException rather than returning an empty symbol.
        if (code.isNotEmpty() && code.length == 3) {
            Currency.getInstance(code)?.symbol?.let {
                currencySymbol = it
            }
        }
        return currencySymbol
    }

    fun getCurrencySymbol(): String {
        var symbol = "$"
        EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userAccountBalance?.symbol?.let {
            symbol = it
        }
        return symbol
    }

    /**
     * Worked cases: "0044123" becomes "+44123", "44123" becomes "+44123", "+44123" stays as it is,
     * and an empty string becomes "+". Since startsWith("00") was checked, replaceFirst only
     * rewrites that leading pair.
     */
    fun getMsisdnWithPlus(msisdn: String): String {
        var result = msisdn
        if (result.startsWith("00")) {
            result = result.replaceFirst("00", "+")
        }
        if (!result.startsWith("+")) {
            result = "+$result"
        }
        return result
    }

    fun getMsisdnWithPlus(): String {
        return getMsisdnWithPlus(getMsisdn())
    }

    fun getMsisdn(): String {
        return EllaraPrefsImpl.getEllaRaPrefs().msisdn()
    }
    fun getUserName():String{
        EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userProfile?.userName?.let {
            return it
        }
        return ""
    }
}
