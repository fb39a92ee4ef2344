/*
 * Wraps the nullable list of payment-history entries returned under paymentHistory.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName

 class PaymentHistoryResponse(@SerializedName("paymentHistory") val paymentHistory: List<PaymentHistoryItem>?)
