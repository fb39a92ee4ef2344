package com.ellara.topup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A new card and its billing address as typed in AddCardActivity, handed back to the summary
 * screens, which build the card payment request from it.
 */
@Parcelize
data class AddNewPaymentsModel(
    var cardHolderName: String? = null,
    var cardNumber: String? = null,
    var cardType: String? = null,
    var cvv: String? = null,
    var expiryDate: String? = null,
    var country: String? = null,
    var countryCode: String? = null,
    var postCode: String? = null,
    var lookUp: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var address3: String? = null,
    var address4: String? = null,
    var city: String? = null,
    var countyProvince: String? = null,
    var saveCard: Boolean? = false,
    var saveDefault: Boolean? = false,
    var isUKSelected: Boolean = false
) : Parcelable
