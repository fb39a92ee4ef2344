/*
 * Pairs an msisdn with AppInfo. The mutable platform, version and product fields have defaults,
 * and AuthTx stays null unless assigned.
 */
package com.ellara.webservices.payloads

data class NewUser (
    val msisdn: String,
    val appInfo: AppInfo,
    var IsAndroid: Boolean = true,
    var AndroidAllowedVersion: String = "5.5.1",
    var productCode: String = "THA",
    var productItemCode: String = "THAApp",
    var AuthTx: String? = null,
)
