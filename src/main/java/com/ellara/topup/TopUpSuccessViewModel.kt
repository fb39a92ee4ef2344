/*
 * Runs the dialer service's rating calls in the view model scope. It signals through
 * isShowRatingSheet when the rating sheet should appear.
 */
package com.ellara.topup

import androidx.lifecycle.MutableLiveData
import com.ellara.call.Utils
import com.ellara.commons.BaseViewModel
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.DialerService
import com.ellara.webservices.payloads.RatingRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

class TopUpSuccessViewModel
@Inject constructor(private val dialerService: DialerService) :
    BaseViewModel() {
	
	var isShowRatingSheet = MutableLiveData<Boolean>()
	
	fun checkForRating(value: String){
		scope.launch {
			val api = ApiWrapper {
				dialerService.getCustomerRating()
			}.call()
			if (api.isSuccessful) {
				// A null payload becomes an empty string before the check. This method posts only
				// true, so a failed call or a false check leaves the value unchanged.
				if (Utils.checkToShowRating(api.result?.payload.orEmpty(), value))
					isShowRatingSheet.postValue(true)
			}
		}
	}
	
	fun submitCallRating(rating: RatingRequest){
		scope.launch {
			val api = ApiWrapper {
				dialerService.postCustomerCallRating(rating)
			}.call()
			if (api.isSuccessful) {
			
			}
		}
	}
}
