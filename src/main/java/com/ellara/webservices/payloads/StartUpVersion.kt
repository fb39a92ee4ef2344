/*
 * Carries a version string that defaults to "5" when none is given.
 */
package com.ellara.webservices.payloads

data class StartUpVersion(
        val version: String = "5"
)
