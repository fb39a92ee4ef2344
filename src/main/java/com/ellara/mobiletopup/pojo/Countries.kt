/*
 * Serializable country name and code; countryCode puts "+" in front of the value CountryUtils
 * returns for code.
 */
package com.ellara.mobiletopup.pojo

import com.ellara.commons.CountryUtils
import kotlinx.serialization.Serializable

@Serializable
data class Countries(val name:String?=null,val code:String?=null): java.io.Serializable{
    val countryCode: String get() = "+" + CountryUtils.getCountryCodeFromRegionCode(code)
}
