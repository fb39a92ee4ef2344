/*
 * Holds a subscription record that kotlinx.serialization can decode and Java serialization can
 * carry; every field defaults to null when absent.
 */
package com.ellara.webservices.responses

@kotlinx.serialization.Serializable
data class Subscription(
    val id:Int? = null,
    val orderId:Int? = null,
    val cardToken:String? = null,
    val cardExpiry:String? = null,
    val cardMaskedPAN:String? = null,
    val productType:Int? = null,
    val productId:String? = null,
    val threshHold:Double? = null
) : java.io.Serializable
