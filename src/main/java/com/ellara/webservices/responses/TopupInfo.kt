/*
 * Pairs a top-up amount, held as text, with its nested auto top-up settings.
 */
package com.ellara.webservices.responses

data class TopupInfo(val topUpAmount: String, val autoTopupInfo: AutoTopupInfo)
