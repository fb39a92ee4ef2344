/*
 * Holds an optional origination and destination pair that both kotlinx.serialization and Java
 * serialization can handle.
 */
package com.ellara.webservices.responses

import kotlinx.serialization.Serializable

@Serializable
data class TopUpDetails(val origination: String? = null, val destination: String? = null):java.io.Serializable
