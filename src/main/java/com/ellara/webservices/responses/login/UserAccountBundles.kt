/*
 * Wraps one untyped value with no JSON key mapping.
 */
package com.ellara.webservices.responses.login

data class UserAccountBundles (

    val any: Any? = null
)
