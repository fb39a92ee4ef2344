/*
 * Checks an email, sends it to the config service in a coroutine, reports progress and errors
 * through LiveData, and then chooses the next onboarding screen. Construction marks the email
 * screen in prefs. The mark is cleared just before navigation is posted, whether the email was
 * saved or skipped. The UI observes emailError for field validation, state for saving and error
 * display, and moveToNext for the screen to open.
 */
package com.ellara.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseViewModel
import com.ellara.commons.NextScreen
import com.ellara.contactsync.ContactConsentScreen
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.home.HomeActivity
import com.ellara.onboarding.welcome.WelcomeBackActivity
import com.ellara.utils.Validator
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.ConfigService
import com.ellara.webservices.payloads.Email
import javax.inject.Inject
import kotlinx.coroutines.launch

class VerifyEmailViewModel @Inject constructor(
    private val configService: ConfigService,
    val prefs: EllaraPrefs,
    private val validator: Validator,
    val applicationContext: Context
) : BaseViewModel() {

    /**
     * Starts false so no error shows until a failed check; onTextChange clears it again as soon as
     * the user edits.
     */
    val emailError = MutableLiveData<Boolean>().apply { value = false }
    val moveToNext = MutableLiveData<NextScreen>()
    val state = MutableLiveData<State>().apply { value = State() }

    init {
        prefs.saveEmailScreen()
    }


    fun onTextChange() {
        emailError.value = false
    }

    /**
     * An invalid email only raises emailError and makes no network call. A valid one sets the
     * saving state at once, then posts later updates with postValue, which works from any thread
     * the coroutine resumes on.
     */
    fun saveEmail(save: Boolean, email: String) {
        if (validator.isValidEmail(email)) {
            state.value = State.saving()

            getScope().launch {
                val apiWrapper = ApiWrapper {
                    configService.saveEmail(Email(save, email))
                }
                val result = apiWrapper.call()
                if (result.isSuccessful()) {
                    state.postValue(State())
                    AirshipNewEventTracker.trackAllEvents("email_add_app")
                    // Navigation happens only after a successful save; on failure the user stays
                    // here with the error message in state.
                    moveToOnBoarding()
                } else {
                    AirshipNewEventTracker.trackAllEvents("email_add_fail_app")
                    state.postValue(State.error(result.errorMessage))
                }
            }
        } else {
            emailError.value = true
        }
    }

    fun skip() {
        moveToOnBoarding()
    }

    private fun moveToOnBoarding() {
        // Below API 33 (TIRAMISU) POST_NOTIFICATIONS is not a runtime permission, so it counts as
        // granted there.
        val hasNotificationPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

        getScope().launch {
            // The first matching branch wins. A returning user without notification permission
            // still goes to NotificationPermissionActivity. Contact consent is shown only to users
            // who are not returning and lack READ_CONTACTS.
            val target = when {
                !hasNotificationPermission -> NotificationPermissionActivity::class.java
                // Reads the account from the EllaraPrefsImpl singleton, not the injected prefs. A
                // null account counts as not returning.
                EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.isReturningUser == true -> WelcomeBackActivity::class.java
                ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ->
                    ContactConsentScreen::class.java
                else -> HomeActivity::class.java
            }
            prefs.clearEmailScreen()
            moveToNext.postValue(NextScreen(screen = target))
        }
    }
}
