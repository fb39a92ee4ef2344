/*
 * Turns region codes, currency codes and phone numbers into country names, dialing codes, symbols
 * and region codes using Locale, Currency and libphonenumber. When a lookup throws, it falls back
 * to an empty string or zero. The currency helpers read the stored user account balance from
 * EllaraPrefsImpl, and a failed symbol lookup falls back to that stored currency code. Phone
 * lookups first give the number a leading plus through formatNumber.
 */
package com.ellara.commons

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ellara.data.prefs.EllaraPrefsImpl
import java.util.Currency
import java.util.Locale

object CountryUtils {

    fun getCountryNameFromRegionCode(regionCode:String?):String{
        var countryName=""
        try {
            if (!regionCode.isNullOrEmpty())
                countryName=Locale("",regionCode).displayCountry
        }catch (e:Exception){

        }

        return countryName
    }

    fun getCountryCodeFromRegionCode(regionCode: String?):Int{
        var instance = PhoneNumberUtil.getInstance()
        try {
            return instance.getCountryCodeForRegion(regionCode)
        }catch (e:Exception){
        }
        return 0;
    }
    fun getCurrencySymbolFromCurrencyCode(currencyCode: String?):String{
        try {
            return Currency.getInstance(currencyCode).symbol
        }catch (e:Exception){
           return getCurrencyCode().orEmpty()
        }
    }

    fun formatNumber(num:String):String{
            // For example, "0044123" becomes "+44123", "44123" becomes "+44123", and "+44123" is
            // returned unchanged.
            if (num.startsWith("00")){
                val number=num.substring(2)
                return String.format("+%s", number)
            }else if (!num.startsWith("+")){
                return String.format("+%s",num)
            }
        return num
    }

    fun getRegionCodeFromNumber(num:String):String{
        var regionCode=""
        var instance = PhoneNumberUtil.getInstance()
        try {
            // Parsing with a null default region needs the leading plus. Applying formatNumber
            // again to an already prefixed number leaves it unchanged.
            val number= instance.parse(formatNumber(num),null);
            regionCode=instance.getRegionCodeForNumber(number);
            // A numeric region code, as the library gives for non-geographic numbers, is cleared
            // to an empty string.
            if (regionCode.isNullOrEmpty() or isStringNumeric(regionCode))
                regionCode=""
        }catch (e:Exception){
        }
        return regionCode
    }


    fun isStringNumeric(str: String): Boolean {
        return str.toIntOrNull() != null || str.toLongOrNull() != null || str.toDoubleOrNull() != null || str.toFloatOrNull() != null
    }

    fun getRegionCodeFromRegisteredMsisdn():String{
        return getRegionCodeFromNumber(formatNumber(EllaraPrefsImpl.getEllaRaPrefs().msisdn()))
    }

    fun getCurrencySymbol():String?{
        return EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userAccountBalance?.currencySymbol;
    }
    fun getCurrencyCode():String?{
        return EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userAccountBalance?.currencyCode;
    }

    val currencySymbol: String?
        @JvmName("currencySymbolValue") get() = getCurrencySymbol()
    val currencyCode: String?
        @JvmName("currencyCodeValue") get() = getCurrencyCode()
}
