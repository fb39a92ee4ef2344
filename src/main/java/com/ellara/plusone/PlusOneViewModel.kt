/*
 * Tracks whether the user may refer friends and fetches a referral code from the server.
 * Eligibility is exposed as a nullable state flow that stays null until an answer arrives. A
 * cached true flag in prefs answers at once. Otherwise the server is queried on the IO dispatcher,
 * and the flow and prefs are updated back on Main. Code generation likewise calls the server off
 * the main thread and hands the code, or null on failure, to a callback on Main.
 */
package com.ellara.plusone

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseViewModel
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.ReferFriendService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlusOneViewModel @Inject constructor(
    private val referFriendService: ReferFriendService,
    private val prefs: EllaraPrefs
) : BaseViewModel() {

    /**
     * Null means no answer yet, so observers can tell pending from a real false.
     */
    private val isUserEligibleForRefer = MutableStateFlow<Boolean?>(null)

    fun isUserEligibleForRefer() = isUserEligibleForRefer

    fun getIsIfUserEligible(context: Context) {
        // A cached positive answer skips the server check
        if (prefs.getIfUserEligibleForRefer()) {
            isUserEligibleForRefer.value = true
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val result = ApiWrapper {
                    referFriendService.eligibleForRefer()
                }.call()
                withContext(Dispatchers.Main) {
                    // A missing result, payload or field all count as false; for example, a null
                    // payload yields false rather than leaving the flow null.
                    isUserEligibleForRefer.value = result.result?.payload?.isEligibile == true
                    // Storing the same value means later calls skip the network only after the
                    // server has answered true.
                    prefs.setUserEligibleForRefer(result.result?.payload?.isEligibile == true)
                    // A failed call forces false regardless of what was parsed above.
                    if (!result.isSuccessful)
                        isUserEligibleForRefer.value = false

                }
            }
        }

    }

    fun generateCodeFromServer(result: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = ApiWrapper { referFriendService.generateCode() }.call()
            withContext(Dispatchers.Main) {
                val response = data.result
                // Both a non-null response and the response's own success check are needed before
                // the code is passed on.
                if (response != null && response.isSuccessful()) {
                    result.invoke(response.payload?.referralCode)
                } else {
                    AirshipNewEventTracker.trackAllEvents("invite_code_fail_app")
                    result.invoke(null)
                }
            }
        }
    }
}
