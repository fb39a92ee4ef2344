/*
 * Describes one operator as immutable data whose fields all default to null, so decoding accepts
 * input that lacks any key.
 */
package com.ellara.mobiletopup.pojo

import kotlinx.serialization.Serializable

/**
 * Enables kotlinx decoding, while java.io.Serializable below separately allows Java object
 * serialization.
 */
@Serializable
data class OperatorsPojo(
    val name: String? = null,
    val description: String? = null,
    val operatorId: String? = null,
    val destinationCountry: String? = null,
    val shortCode: String? = null,
    val logoUrl: String? = null,
    val isIdentified: Boolean? = null,
    val isPopular: Boolean? = null,
    val category: Category? = null,
    val instructions: String? = null
) : java.io.Serializable
