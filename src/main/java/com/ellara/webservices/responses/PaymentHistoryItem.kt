/*
 * Holds one payment-history entry as Gson maps it from JSON, with raw fields such as the status
 * code, bundle type number, type string and date text. Derived accessors turn these into enums and
 * a display date, and they read only the stored fields, so they can be called in any order. Fields
 * without an annotation are matched by their Kotlin names.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName
import com.ellara.mobiletopup.pojo.Benefits
import com.ellara.mobiletopup.pojo.PaymentStatus
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

data class PaymentHistoryItem(
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName(value = "method")
    val method: String? = null,
    @SerializedName(value = "transDate")
    val dateTime: String? = null,
    @SerializedName(value = "amount")
    val amount: Double? = null,
    @SerializedName(value = "type")
    val type: String? = null,
    @SerializedName(value = "successfull")
    val successful: Boolean? = false,
    @SerializedName("orderStatus")
    val orderStatus: Int,
    @SerializedName(value = "msisdn")
    val msisdn: String? = "",
    @SerializedName("productName")
    val productName: String = "",
    @SerializedName("pinCode")
    val pinCode: String? = "",
    @SerializedName("bundleName")
    val bundleName: String?,
    @SerializedName("bundleId")
    val bundleId: String?,
    @SerializedName("benefits")
    val benefits: Benefits? = null,
    @SerializedName("bundleDestination")
    var bundleDestination: String?,
    var totalServiceFee: Double,
    var serviceFee: Double,
    var serviceFeeDiscount: Double,
    var discount: Double,
    var totalAmount: Double,
    var rewardPoints: Int,
    val bundleType: Int,
    val bundleTypeName: String,
    val bundleCategory: Int,
    val bundleCategoryName: String,
    val toCountryCode: String?,
    val operatorLogoUrl: String?,
    val toEmail: String?
) {
    /**
     * Delegates the numeric order status to PaymentStatus.fromValue, and the nullable return
     * leaves unknown codes to that lookup.
     */
    fun getPaymentStatus(): PaymentStatus?{
        return PaymentStatus.fromValue(orderStatus)
    }

    /**
     * Maps codes 1 to 4 to bundle types, and any other code, such as 0 or 7, falls back to
     * MONTHLY, so callers never get null.
     */
    fun getBundleTypeEnum(): EnumBundleType {
        return when (bundleType) {
            1 -> EnumBundleType.WELCOME
            2 -> EnumBundleType.MONTHLY
            3 -> EnumBundleType.PAYG
            4-> EnumBundleType.TRIAL
            else -> EnumBundleType.MONTHLY
        }
    }
    /**
     * Parses the stored text with the input pattern (year-month-day, 'T', time with a colon before
     * milliseconds) and reformats it as day-month-year with seconds; null or unparseable text
     * yields an empty string.
     */
    val dateTimeFormatted: String get() {
        var formattedDateTime = ""
        if (dateTime == null) return formattedDateTime
        try {
            formattedDateTime =
                dateFormatter.format(inputFormat.parse(dateTime))
        } catch (e: ParseException) {
            // Unparseable dates are shown as an empty string
        }
        return formattedDateTime
    }

    /**
     * Matches the type string exactly and case-sensitively, so "GiftCard" becomes Gift_Card, while
     * null or any unlisted value is treated as Topup.
     */
    val typeEnum: TransactionType get() {
        return if (type != null) {
            when(type){
                "BundlePurchase" -> TransactionType.BundlePurchase;
                "Topup" -> TransactionType.Topup;
                "AirTimeTransfer" -> TransactionType.AirTimeTransfer;
                "InAppTransfer" -> TransactionType.InAppTransfer;
                "GiftCard" -> TransactionType.Gift_Card;
                else -> TransactionType.Topup;
            }

        } else TransactionType.Topup
    }
    companion object {
        /**
         * For displaying the transaction date and time
         */
        private val dateFormatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)

        /**
         * For parsing the transaction date and time
         */
        private val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", Locale.US)
    }
}
