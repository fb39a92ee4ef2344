/*
 * Data class pairing a threshold amount with a top-up amount, both as Doubles.
 */
package com.ellara.webservices

data class AutoTopupInfo(val ThresholdAmount:Double,val TopupAmount:Double)
