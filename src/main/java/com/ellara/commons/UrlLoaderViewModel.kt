/*
 * Asks DialerService for the customer's rating data and posts true to isShowRatingSheet when a
 * rating sheet should appear. It also sends submitted ratings and updates the in-app review
 * preference. Both requests run in the BaseViewModel's scope through ApiWrapper.
 */
package com.ellara.commons

import androidx.lifecycle.MutableLiveData
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.DialerService
import com.ellara.webservices.payloads.RatingRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

class UrlLoaderViewModel @Inject constructor(
    private val dialerService: DialerService,
    private val prefs: EllaraPrefs
) : BaseViewModel() {

    /**
     * Only ever set to true here; nothing in this class sets it back to false.
     */
    var isShowRatingSheet = MutableLiveData<Boolean>()

    fun checkForRating(value: String) {
        scope.launch {
            val response = ApiWrapper { dialerService.getCustomerRating() }.call()
            if (response.isSuccessful) {
                val ratingResponse = response.result?.payload.orEmpty()
                // A null result or payload becomes empty before the check against value; a failed
                // call or a false decision posts nothing.
                val shouldShowRating = com.ellara.call.Utils.checkToShowRating(ratingResponse, value)
                if (shouldShowRating) {
                    isShowRatingSheet.postValue(true)
                }
            }
        }
    }

    fun submitCallRating(rating: RatingRequest) {
        // A good top-up rating enables the in-app review prompt
        if (rating.RatingEvent == "THA_TopUp_Success") {
            // Ratings of 4 and up set the flag, lower ones such as 3 clear it, and other events
            // leave it unchanged.
            if (rating.CustomerRating >= 4) {
                prefs.setIsShowInAppReview(true)
            } else {
                prefs.setIsShowInAppReview(false)
            }
        }
        // The preference is written before the request starts, so it does not depend on whether
        // the post succeeds.
        scope.launch {
            val response = ApiWrapper(
                provideCall = { dialerService.postCustomerCallRating(rating) }
            ).call()
            if (response.isSuccessful) {

            }
        }
    }
}
