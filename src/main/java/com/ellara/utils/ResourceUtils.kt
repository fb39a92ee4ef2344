/*
 * Helpers for locale-specific resources, drawable lookup by name, and payment card handling. A
 * card number is classified by prefix and length into a type string such as "VISA" or "invalid",
 * and the icon setter maps those same strings to drawables, so the two functions must change
 * together when a type is added or renamed. The Luhn check is independent and can be run on the
 * same digit string. Every function sits on the companion object and keeps no state.
 */
package com.ellara.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ellara.R
import java.util.Locale

class ResourceUtils {

    companion object{
        /**
         * Builds a Resources whose lookups resolve against the given locale, for example to read
         * strings in another language without changing the app's own locale.
         */
        fun getLocalizedResources(context: Context, desiredLocale: Locale): Resources {
            var conf: Configuration = context.resources.configuration
            // Copying the configuration means setLocale changes only the new object, not the one
            // the context's resources already use.
            conf = Configuration(conf)
            conf.setLocale(desiredLocale)
            val localizedContext: Context = context.createConfigurationContext(conf)
            return localizedContext.resources
        }


        /**
         * Looks up a drawable by its resource name within this app's package, so the name must
         * match a file under the drawable resources.
         */
        fun getDrawableByName(context: Context, resourceName: String?): Drawable? {
            val resources = context.resources
            val resID = resources.getIdentifier(resourceName, "drawable", context.packageName)
            return resources.getDrawable(resID, null)
        }


        /**
         * Returns prefix patterns that need only a partial number: most accept 7 or more digits
         * (the "35" JCB branch needs 8), so they suit matching while the user is still typing.
         */
        fun getArrayListForCardNumbers(): ArrayList<String> {
            val regexList = ArrayList<String>()
            regexList.add("^4[0-9]{6,}\$")
            regexList.add("^5[1-5][0-9]{5,}\$")
            regexList.add("^3[47][0-9]{5,}\$")
            regexList.add("^3(?:0[0-5]|[68][0-9])[0-9]{4,}\$")
            regexList.add("^6(?:011|5[0-9]{2})[0-9]{3,}\$")
            regexList.add("^(?:2131|1800|35[0-9]{3})[0-9]{3,}\$")
            return regexList
        }

        /**
         * Luhn checksum: from the rightmost digit, every second digit is doubled and its digits
         * summed. For example, "59" gives 9 + (5×2 → 1+0) = 10, so it passes. An empty string sums
         * to 0 and also returns true.
         */
        fun checkLuhn(cardNo: String): Boolean {
            var nDigits = cardNo.length
            var nSum = 0
            var isSecond = false
            run {
                var i = nDigits - 1
                while (i >= 0) {
                    var d = cardNo[i] - '0'
                    if (isSecond == true) d *= 2
                    // Adding d / 10 and d % 10 sums the two digits of a doubled value, for example
                    // 7×2 = 14 gives 1 + 4 = 5.
                    nSum += d / 10
                    nSum += d % 10
                    isSecond = !isSecond
                    i--
                }
            }
            return nSum % 10 == 0
        }

        // Define the regular expressions for each card type
        fun getCreditCardType(CreditCardNumber: String): String {
            // The first matching pattern wins. AEXPRESS needs exactly 15 digits and DINERS exactly
            // 14, while the others set only a minimum length. For example, "34" followed by 13
            // digits gives "AEXPRESS".
            val visaRegex = "^4[0-9]{6,}([0-9]{3})?$".toRegex()
            val masterCardRegex = "^(5[1-5][0-9]{4}|677189)[0-9]{5,}$".toRegex()
            val amexRegex = "^3[47][0-9]{13}$".toRegex()
            val dinersRegex = "^3(?:0[0-5]|[68][0-9])[0-9]{11}$".toRegex()
            val discoverRegex = "^6(?:011|5[0-9]{2})[0-9]{3,}$".toRegex()
            val jcbRegex = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}\$".toRegex()
            val unionPayRegex = "^(62|88)[0-9]{5,}\$".toRegex()

            return when {
                CreditCardNumber.matches(visaRegex) -> "VISA"
                CreditCardNumber.matches(masterCardRegex) -> "MASTER"
                CreditCardNumber.matches(amexRegex) -> "AEXPRESS"
                CreditCardNumber.matches(dinersRegex) -> "DINERS"
                CreditCardNumber.matches(discoverRegex) -> "DISCOVERS"
                CreditCardNumber.matches(jcbRegex) -> "JCB"
                CreditCardNumber.matches(unionPayRegex)  -> "UNIONPAY"
                else -> "invalid"
            }
        }

        fun getAdyenCardLogo(name: String?): String {
            return if (name.isNullOrEmpty()) "" else "https://assets.example/card_logo/$name.png"
        }




        /**
         * Clears the view first, then sets the icon that matches a type string from
         * getCreditCardType.
         */
        fun setCardIconBasedOnCardType(cardType: String, ivCardIcon: ImageView) {
            ivCardIcon.setImageResource(android.R.color.transparent)
            when (cardType) {
                "VISA" -> {
                    ivCardIcon.setImageResource(android.R.color.transparent)
                    ivCardIcon.setImageResource(R.drawable.ic_visa)
                }
                "MASTER" -> {
                    ivCardIcon.setImageResource(android.R.color.transparent)
                    ivCardIcon.setImageResource(R.drawable.ic_mastercard)
                }
                "AEXPRESS" -> {
                    ivCardIcon.setImageResource(android.R.color.transparent)
                    ivCardIcon.setImageResource(R.drawable.ic_amex)
                }
                "DISCOVERS" -> {
                    ivCardIcon.setImageResource(android.R.color.transparent)
                    ivCardIcon.setImageResource(R.drawable.ic_discover)
                }
                "JCB" -> {
                    ivCardIcon.setImageResource(android.R.color.transparent)
                    ivCardIcon.setImageResource(R.drawable.ic_jcb)
                }
                "UNIONPAY" -> {
                    ivCardIcon.setImageResource(android.R.color.transparent)
                    ivCardIcon.setImageResource(R.drawable.ic_unionpay)
                }
                else -> {
                    // "DINERS", "invalid" and any other unlisted string fall through to the
                    // generic card icon.
                    ivCardIcon.setImageResource(android.R.color.transparent)
                    ivCardIcon.setImageResource(R.drawable.ic_paymentmethodcard)
                }
            }
        }

    }

}
