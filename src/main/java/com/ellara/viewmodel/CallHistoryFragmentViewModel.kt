/*
 * Loads recent calls for a phone number on a coroutine and posts non-empty results to one LiveData
 * that every fetch returns.
 */
package com.ellara.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.RecentCall
import com.ellara.data.local.RecentDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch

class CallHistoryFragmentViewModel @Inject constructor(private val recentDataSource: RecentDataSource) : BaseViewModel() {
    private val recentCalls = MutableLiveData<List<RecentCall>>()

    fun fetchRecents(number: String?): LiveData<List<RecentCall>> {
        // A null number launches nothing but still returns the same LiveData, which keeps any list
        // posted earlier.
        number?.let {
            scope.launch {
                var result = recentDataSource.getRecentFromNumber(number)
                // Retry with the international "00" prefix when nothing matches the "+" form
                if (result.isEmpty() && number.startsWith("+")) {
                    val newNumber = number.replaceFirst("+", "00")
                    result = recentDataSource.getRecentFromNumber(newNumber)
                }
                // Empty results are not posted, so observers keep the previous list instead of
                // seeing it cleared.
                if (result.isNotEmpty()) recentCalls.postValue(result)
            }
        }

        return recentCalls
    }
}
