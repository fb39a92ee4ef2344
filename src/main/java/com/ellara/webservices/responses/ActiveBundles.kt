/*
 * Describes a bundle the user holds and converts it into the Bundle and TopBundle shapes. Derived
 * getters format the expiry date and read the first allowance's remaining amount as a number. They
 * also map the numeric type and category codes onto enums, falling back to a default when a code
 * is unknown.
 */
package com.ellara.webservices.responses

import com.ellara.utils.DateTimeUtil

class ActiveBundles(
    val testID: Long = 0,
    val id: String,
    val name: String? = null,
    val price: String? = null,
    val expiry: String? = null,
    val details: List<BundleDetail>? = null,
    val allowances: List<Allowance>? = null,
    val destinations: List<String>? = null,
    val countryName: String? = null,
    val flag: String? = null,
    val bundleCategory: Int? = null,
    val bundleCategoryName: String? = null,
    val bundleType: Int,
    val bundleTypeName: String?,
    var isAutoRenew: Boolean = false,
    val validityDays: Int? = null,
    val totalMinutes: Int? = null,
    val countryCode: String?,
    val remainingMinutes: Int?,
    val paymentMethod: Int?,
    val discountPercentage: Int?,
    val isOffer: Boolean = false,
    val terms: String? = null,
    val description: String? = null,
    val cardMaskedPAN: String? = null,
    val isLastRenewalFailed: Boolean = false
) {
    val expiryDate: String get() {
        // A null expiry is passed to the formatter as an empty string.
        return DateTimeUtil.getFormattedDateOnlyFromApi(expiry ?: "")
    }

    val remainingAmount: Int get() {
        // Keeps only the digits of the first allowance's remaining text, so "120 mins" gives 120
        // and "1h 30m" gives 130. A null or empty allowance list, a null remaining value or text
        // without digits all give 0.
        return if (allowances.isNullOrEmpty()) 0 else allowances[0].remaining?.filter { it.isDigit() }?.toIntOrNull() ?: 0
    }

    fun toBundle(): Bundle {
        // The fifth argument puts two spaces on each side of the bar, so 100 minutes and 30 days
        // give "100  |  30", and null values appear as "null".
        return Bundle(id, name, null, price ?: "", "$totalMinutes  |  $validityDays", "", "")
    }

    fun toTopBundle(): TopBundle {
        return TopBundle(
            flag, false, null,
            id, id,
            countryName, countryCode, name,
            price, totalMinutes?.toString(),
            validityDays?.toString(), null, null,
            isOffer,
            discountPercentage = discountPercentage,
            type = bundleType,
            typeName = bundleTypeName,
            category = bundleCategory, categoryName = bundleCategoryName,
        )
    }

    /**
     * Codes 1 to 4 map directly, and any other code, including null, falls back to MONTHLY, just
     * like code 2.
     */
    val type get() = when (bundleType) {
        1 -> EnumBundleType.WELCOME
        2 -> EnumBundleType.MONTHLY
        3 -> EnumBundleType.PAYG
        4 -> EnumBundleType.TRIAL
        else -> EnumBundleType.MONTHLY
    }

    /**
     * Only codes 2 and 3 are mapped explicitly, so null or any other code gives PLATINUM.
     */
    fun getCategory() = when (bundleCategory) {
        2 -> EnumBundleCategory.GOLD
        3 -> EnumBundleCategory.SILVER
        else -> EnumBundleCategory.PLATINUM
    }
}
