/*
 * Same shape as NewAutotopRequest, but carries AutoRenewalInfo imported from the webservices
 * package in place of AutoTopupInfo.
 */
package com.ellara.webservices.responses

import com.ellara.webservices.AutoRenewalInfo

data class NewBundleAutotopReqeust(
    val AddressInfo: AddressInfo,
    val AutoRenewalInfo: AutoRenewalInfo,
    val NewCardInfo: NewCardInfo
)
