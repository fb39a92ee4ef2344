/*
 * Gson-mapped holder for a user flag, port, transport, TLS flag and IPv6/IPv4 realm strings; keys
 * missing from the JSON keep the defaults.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

data class PaidCallSettings(

    @SerializedName("is_somme_user")
    val isSommeUser: Boolean = false,

    @SerializedName("port")
    val port: String? = null,

    @SerializedName("transport")
    val transport: String? = null,

    @SerializedName("isTLS")
    val isTLS: Boolean = false,

    @SerializedName("realmIPV6")
    val realmIPV6: String? = null,

    @SerializedName("realmIPV4")
    val realmIPV4: String? = null
)
