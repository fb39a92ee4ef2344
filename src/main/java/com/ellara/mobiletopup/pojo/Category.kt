/*
 * A category name and short code, serializable by kotlinx serialization or Java serialization.
 */
package com.ellara.mobiletopup.pojo

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val name: String?=null,
    val shortCode: String?=null
) : java.io.Serializable
