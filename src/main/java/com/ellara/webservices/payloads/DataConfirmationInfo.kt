/*
 * Confirmation details for a data purchase, read by Gson; every field is nullable and defaults to
 * null.
 */
package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class DataConfirmationInfo(
    @SerializedName("nowtelTransactionReference")
    var nowtelTransactionReference:String?=null,
    var productValue:String?=null,
    var operatorId:String?=null,
    var productType:String?=null,
    var messageToRecipient:String?=null){}
