/*
 * Backs a receipt screen with three server calls: fetching the customer's rating to decide whether
 * to raise a rating sheet, posting a call rating, and requesting a referral code. The rating calls
 * run on the base class's scope, while code generation runs on viewModelScope with the IO
 * dispatcher. Results reach the UI through isShowRatingSheet or through callbacks supplied by the
 * caller.
 */
package com.ellara.compose

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.commons.BaseViewModel
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.di.ActivityScope
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.DialerService
import com.ellara.webservices.ReferFriendService
import com.ellara.webservices.payloads.RatingRequest
import com.ellara.webservices.responses.GenerateReferCodeModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ActivityScope
class ReceiptViewModel @Inject constructor(
    val referFriendService: ReferFriendService,
    private val prefs: EllaraPrefs,
    val dialerService: DialerService
) :
    BaseViewModel() {
    /**
     * This class only ever posts true here and never resets it to false.
     */
    var isShowRatingSheet = MutableLiveData<Boolean>()
    var referralCode: MutableState<String?> = mutableStateOf(null)


    fun checkForRating(value: String) {
        scope.launch {
            val result =
                ApiWrapper { dialerService.getCustomerRating() }.call()
            if (result.isSuccessful) {
                val apiRating = result.result?.payload.orEmpty()
                // The sheet is raised only when the fetch succeeds and Utils.checkToShowRating
                // accepts the server rating against the caller's value.
                if (Utils.checkToShowRating(apiRating, value)
                ) {
                    isShowRatingSheet.postValue(true)
                }
            }
        }


    }

    fun submitCallRating(rating: RatingRequest) {
        // A top-up rating of 4 or more enables the in-app review prompt
        if (rating.RatingEvent == "THA_TopUp_Success") {
            if (rating.CustomerRating >= 4) {
                prefs.setIsShowInAppReview(true)
            } else {
                prefs.setIsShowInAppReview(false)
            }
        }
        scope.launch {
            ApiWrapper {
                dialerService.postCustomerCallRating(rating)
            }.call()
        }
    }


    fun generateCodeFromServer(
        activity: Activity,
        callBack: (String?) -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiWrapper {
                referFriendService.generateCode()
            }.call()
            // Success comes from the response body's own flag. The success callback runs on the IO
            // thread, but the error callback is switched to Main.
            if (result.result?.isSuccessful() == true) {
                val payload = result.result.payload as GenerateReferCodeModel?
                callBack.invoke(payload?.referralCode)
            } else {
                AirshipNewEventTracker.trackAllEvents("invite_code_fail_app")
                // Error text is resolved with the activity passed in, after the request has
                // returned.
                val msg = result.errorMessage?.parse { id -> activity.getString(id) }
                withContext(Dispatchers.Main) {
                    errorCallBack.invoke(msg)
                }
            }
        }
    }

}
