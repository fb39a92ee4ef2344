/*
 * Chooses the screen that follows onboarding from notification permission and login state, and
 * posts it with splashTimeout as a NextScreen through LiveData. It also reads a top-up flag from
 * stored app config.
 */
package com.ellara.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.NextScreen
import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.home.HomeActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class MicrophonePermissionViewModel @Inject constructor(
   private val splashTimeout: Long,
    private val prefs: EllaraPrefs,
    private val dataSource: AppConfigDataSource
) : BaseViewModel() {


    /**
     * Set with postValue from a coroutine, so observers receive it on the main thread.
     */
    private val _nextScreen = MutableLiveData<NextScreen>()
    fun nextScreenState(): LiveData<NextScreen> = _nextScreen


    fun selectActivityToOpen(hasNotificationPermission:Boolean) {
        //if users is logged in then start home otherwise verify OTP
        getScope().launch {
            // Missing notification permission is checked first, so a logged-in user without it
            // still goes to NotificationPermissionActivity.
            val screenClass = if (!hasNotificationPermission)
                NotificationPermissionActivity::class.java
            else if (prefs.isLoggedIn())
                HomeActivity::class.java
            else
                VerifyPhoneNumberActivity::class.java

            _nextScreen.postValue(NextScreen(splashTimeout, screenClass))
        }
    }

    suspend fun isTopUp(): Boolean {
        val config = dataSource.config()
        // If the config, its airtimeconfig or isTopup is null, the result is true.
        return config?.airtimeconfig?.isTopup ?: true
    }

}
