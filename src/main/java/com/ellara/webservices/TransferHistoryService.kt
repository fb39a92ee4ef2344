/*
 * Retrofit endpoint that posts a TransactionHistoryInfo as its body and returns the transaction
 * list wrapped in WebResponse.
 */
package com.ellara.webservices

import com.ellara.webservices.responses.WebResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TransferHistoryService {
    @POST("/transfer/Airtime/transactionList")
    fun getTransactionHistory(@Body info: TransactionHistoryInfo) : Call<WebResponse<Transactions>>
}
