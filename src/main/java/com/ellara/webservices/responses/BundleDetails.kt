/*
 * Carries optional origination, destination and bundle type, each defaulting to null when absent.
 */
package com.ellara.webservices.responses

import kotlinx.serialization.Serializable

/**
 * Serializable through both kotlinx.serialization and java.io.Serializable.
 */
@Serializable
data class BundleDetails(
    val origination: String? = null,
    val destination: String? = null,
    val bundleType: Int? = null,
) : java.io.Serializable
