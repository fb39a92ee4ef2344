/*
 * Holds one named detail value with its unit, and every field is optional.
 */
package com.ellara.webservices.responses

class BundleDetail(

    val name : String? = null,
    val value : String? = null,
    val unit : String? = null
)
