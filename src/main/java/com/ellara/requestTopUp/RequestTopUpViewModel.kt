/*
 * Supplies the request screen with the user's profile and a country lookup. The profile is read
 * once from stored preferences when the view model is built, and the country lookup is passed to
 * the phone number manager.
 */
package com.ellara.requestTopUp

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.responses.login.UserProfile
import javax.inject.Inject

class RequestTopUpViewModel @Inject constructor(prefs: EllaraPrefs,private val phoneNumberManager: PhoneNumberManager) : BaseViewModel() {
    var userProfile = MutableLiveData<UserProfile>()

    init {
        // postValue delivers the profile later on the main thread, and a missing account posts
        // null, which the activity shows as empty text.
        userProfile.postValue(prefs.getUserAccount()?.userProfile)
    }
    fun getCountry(number:String):String
    {
        return phoneNumberManager.getCountry(number)
    }
}
