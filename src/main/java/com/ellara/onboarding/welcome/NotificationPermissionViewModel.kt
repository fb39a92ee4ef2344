/*
 * Chooses the screen that follows this step: a logged-in user goes to the home screen, anyone else
 * to phone verification. selectActivityToOpen posts that choice, paired with the injected
 * splashTimeout, to a LiveData that observers read through nextScreenState.
 */
package com.ellara.onboarding.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseActivity
import com.ellara.commons.BaseViewModel
import com.ellara.commons.NextScreen
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.home.HomeActivity
import com.ellara.onboarding.VerifyPhoneNumberActivity
import javax.inject.Inject

class NotificationPermissionViewModel @Inject constructor(
    private val splashTimeout: Long,
    private val prefs : EllaraPrefs
) : BaseViewModel() {
    private val nextScreen = MutableLiveData<NextScreen>()
    fun nextScreenState(): LiveData<NextScreen> = nextScreen

    fun selectActivityToOpen() {
        val nextActivityClass: Class<out BaseActivity> =
            if (prefs.isLoggedIn()) {
                HomeActivity::class.java
            } else {
                VerifyPhoneNumberActivity::class.java
            }
        // postValue can be called off the main thread. If several posts land before dispatch,
        // observers see only the latest.
        nextScreen.postValue(NextScreen(splashTimeout, nextActivityClass))
    }
}
