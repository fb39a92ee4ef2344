/*
 * Data class whose only field is a bundle id.
 */
package com.ellara.webservices

data class AutoRenewalInfo(val bundleId:String)
