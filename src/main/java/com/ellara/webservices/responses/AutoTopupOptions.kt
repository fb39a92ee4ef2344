/*
 * Holds the threshold and top-up amount choices as lists of strings.
 */
package com.ellara.webservices.responses

data class AutoTopupOptions(
    val thresholdAmounts: List<String>,
    val topupAmounts: List<String>
)
