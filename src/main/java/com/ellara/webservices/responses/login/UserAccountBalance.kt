/*
 * Holds a Gson-parsed balance string, currency code and symbol, and derives display values from
 * them. Each getter builds a new NumberFormat from the currency code on every call.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

import java.text.NumberFormat
import java.util.Currency

data class UserAccountBalance(

    @SerializedName("balance")
    var balance: String? = null,

    @SerializedName("currencySymbol")
    val symbol: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("isShowRewards")
    val isShowRewards: Boolean = false,

    @SerializedName("shoppingCartDetails")
    val shoppingCartDetails: ShoppingCartDetails? = null,


    ) {
    var isLoadedFromPrefs: Boolean = false

    val currencyFormat: NumberFormat?
        get() {
            if (currency == null) return null
            return getCurrencyFormat(currency)
        }

    /**
     * Uses the default locale's currency layout with the currency's own decimal places;
     * Currency.getInstance throws IllegalArgumentException on an unknown code.
     */
    private fun getCurrencyFormat(currencyCode: String): NumberFormat {
        val currency = Currency.getInstance(currencyCode)
        val format = NumberFormat.getCurrencyInstance()
        format.currency = currency
        format.minimumFractionDigits = currency.defaultFractionDigits
        format.maximumFractionDigits = currency.defaultFractionDigits


        return format
    }

    val currencyCode: String
        get() = currency ?: "USD"

    /**
     * The response symbol is used only when a currency code is also present; otherwise "£" is
     * returned.
     */
    val currencySymbol: String
        get() {
            if (currency == null) {
                return "£"
            }
            return symbol ?: "£"
        }

    val formattedBalance: String?
        get() {
            if (currency == null) return balance
            val format = getCurrencyFormat(currency)
            return try {
                // A null or non-numeric balance makes format throw, so the raw balance string is
                // returned.
                format.format(balance?.toDouble())
            } catch (e: Exception) {
                balance
            }
        }
}
