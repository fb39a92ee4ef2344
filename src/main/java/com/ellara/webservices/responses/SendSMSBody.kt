/*
 * Send-SMS request body with the sender msisdn, PIN, message text and contacts, each serialized
 * under the JSON key matching its property name.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName

data class SendSMSBody (
    @SerializedName("strMsisdn") var strMsisdn:String,
    @SerializedName("strPIN") var strPIN:String,
    @SerializedName("strMessage") var strMessage:String,
    @SerializedName("strContacts") var strContacts:String
)
