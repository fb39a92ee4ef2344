/*
 * Loads the last top-up into recentTopUpUpdate and saves auto-top-up preference changes through
 * TopUpService. The LiveData starts as an empty placeholder, then holds the fetched payload, or
 * null when the call fails.
 */
package com.ellara.ui.myAccount.recentTopups

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import com.ellara.webservices.payloads.AutoTopUpPreferencePayload
import com.ellara.webservices.responses.LastTopUpResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentTopUpsViewModel @Inject constructor(
    private val topUpService: TopUpService,
    private val applicationContext: Context,
) : BaseViewModel() {
    val recentTopUpUpdate = MutableLiveData<LastTopUpResponse>()

    init {
        // This value is seeded synchronously before the fetch starts, so observers first show
        // loading.
        recentTopUpUpdate.value = LastTopUpResponse()
        getRecentTopUp()
    }

    private fun getRecentTopUp() {
        getScope().launch {
            val response = ApiWrapper {
                topUpService.getLastTopUp()
            }.call()
            // On failure null is posted, so observers leave the placeholder's loading state.
            if (response.isSuccessful())
                // On success the payload is posted from the main dispatcher. A successful response
                // without a payload also posts null.
                getScope().launch(Dispatchers.Main) {
                    recentTopUpUpdate.postValue(response.result?.payload)
                }
            else
                recentTopUpUpdate.postValue(null)
        }
    }

    fun autoTopUpSwitch(state: Boolean, callback: ISuccessFailureCallback) {
        getScope().launch {
            val response = ApiWrapper {
                topUpService.changeAutoTopUpPreference(
                    AutoTopUpPreferencePayload(isActive = state, appsFlyerId = "")
                )
            }.call()
            // Callbacks run on the main dispatcher because the adapter's failure handler changes
            // the switch and opens a dialog.
            getScope().launch(Dispatchers.Main) {
                if (!response.isSuccessful())
                    callback.onFailure(response.errorMessage)
                else
                    callback.onSuccess()

            }
        }
    }
}
