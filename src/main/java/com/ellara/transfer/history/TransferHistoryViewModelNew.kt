/*
 * Fetches the user's transfer history once, when the view model is created, and splits it into a
 * "Sent" list and a list of everything else. The work runs in the coroutine scope inherited from
 * BaseViewModel. The status LiveData is marked in progress before the call and cleared afterwards,
 * carrying any error. The two lists are posted only when the response succeeds.
 */
package com.ellara.transfer.history

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.Transaction
import com.ellara.webservices.TransactionHistoryInfo
import com.ellara.webservices.TransferHistoryService
import kotlinx.coroutines.launch
import javax.inject.Inject

class TransferHistoryViewModelNew @Inject constructor(
    private val historyService: TransferHistoryService,
    private val prefs: EllaraPrefs,
    private val manager: PhoneNumberManager
) : BaseViewModel() {

    data class ApiStatus(
        val inProgress: Boolean = false,
        val errorMessage: ErrorMessage? = null
    )

    /**
     * postValue is used throughout, so these can be updated from whichever thread the coroutine
     * runs on.
     */
    val status = MutableLiveData<ApiStatus>()
    val failed = MutableLiveData<List<Transaction>>()
    val completed = MutableLiveData<List<Transaction>>()

    init {
        scope.launch {
            val request = TransactionHistoryInfo(
                prefs.msisdn().let(manager::sanitizeForService),
                10
            )
            // The in-progress status is posted before the call, and the completion status is
            // posted right after it, whether the call succeeded or failed.
            status.postValue(ApiStatus(true))
            val response = ApiWrapper {
                historyService.getTransactionHistory(request)
            }.call()
            status.postValue(ApiStatus(false, response.errorMessage))

            // On failure neither list is posted, so their observers never fire and only the status
            // carries the error.
            if (response.isSuccessful) {
                val completedList = mutableListOf<Transaction>()
                val failedList = mutableListOf<Transaction>()
                // A null result, payload or transaction list yields two empty lists, which are
                // still posted.
                val transactionList =
                    response.result?.payload?.transactions ?: emptyList()
                transactionList.forEach {
                    // The match is exact and case-sensitive, so "sent" or a null status lands in
                    // the failed list.
                    if (it.status == "Sent")
                        completedList.add(it)
                    else
                        failedList.add(it)
                }
                completed.postValue(completedList)
                failed.postValue(failedList)
            }
        }
    }
}
