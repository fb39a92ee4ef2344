/*
 * Contract for web page addresses; two lookups suspend, and the FAQ one does not.
 */
package com.ellara.utils

interface UrlLocator {

    suspend fun getPrivacyPolicyPageUrl(): String
    suspend fun getTermsUrl(): String
    fun getFaqsUrl(): String
}
