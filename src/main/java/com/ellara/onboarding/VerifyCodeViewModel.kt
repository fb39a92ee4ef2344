/*
 * Handles PIN verification after sign-up. pinChanged logs in once all four digits are typed. It
 * then saves the sanitized number and PIN, marks the user logged in, replaces the cached menu with
 * the start-up content, refreshes the app config and picks the next screen from the stored account
 * and the permission flags. Setting msisdn starts a sixty-second CountDownTimer that drives
 * timerTick and timerFinish, and a successful resendPin restarts it. Coroutine work posts to the
 * LiveData, while the timer writes to it directly on the main thread.
 */
package com.ellara.onboarding

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.commons.NextScreen
import com.ellara.commons.UpdateLiveData
import com.ellara.contactsync.ContactConsentScreen
import com.ellara.data.entities.PinCount
import com.ellara.data.local.MenuItemDataSource
import com.ellara.data.local.PinCountDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.repository.AppConfigRepository
import com.ellara.home.HomeActivity
import com.ellara.onboarding.welcome.WelcomeBackActivity
import com.ellara.utils.DeviceUtils
import com.ellara.utils.EmailSender
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.Validator
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.AuthService
import com.ellara.webservices.AuthServiceNew
import com.ellara.webservices.ConfigService
import com.ellara.webservices.payloads.AppInfo
import com.ellara.webservices.payloads.NewUser
import com.ellara.webservices.payloads.StartUpVersion
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logs in with the SMS PIN once all its digits are typed, offers a new PIN after a countdown, and
 * chooses the screen that follows the login.
 */
class VerifyCodeViewModel @Inject constructor(
    private val prefs: EllaraPrefs,
    private val authService: AuthService,
    private val authServiceNew: AuthServiceNew,
    private val deviceUtils: DeviceUtils,
    private val numberManager: PhoneNumberManager,
    private val pinDao: PinCountDataSource,
    private val menuDao: MenuItemDataSource,
    private val emailSender: EmailSender,
    private val configService: ConfigService,
    private val configRepository: AppConfigRepository,
    private val validator: Validator
) : BaseViewModel() {

    /**
     * error shows errorMessage under the PIN; showFooter swaps the resend counter for the help text
     * once no further PIN may be requested.
     */
    data class State(
        val inProgress: Boolean = false,
        val error: Boolean = false,
        val errorMessage: ErrorMessage? = null,
        val showFooter: Boolean = false
    )

    /** The number the PIN was sent to; setting it starts the resend countdown. */
    val msisdn = UpdateLiveData<String> { startTimer() }
    val state = MutableLiveData(State())
    val showRedColor = MutableLiveData<Boolean?>()
    val timerTick = MutableLiveData<Long>()
    val timerFinish = MutableLiveData(false)
    val moveToNext = MutableLiveData<NextScreen>()
    private var timer: CountDownTimer? = null

    /**
     * With no msisdn set yet, an empty string is sanitized.
     */
    private fun number() = numberManager.sanitizeForService(msisdn.value ?: "")

    fun pinChanged(pin: CharSequence?, hasContacts: Boolean, hasMic: Boolean, hasNotifications: Boolean) {
        // Partial PINs and any PIN typed while a login runs are ignored. inProgress is set with
        // value rather than postValue, so a second call made right away already sees it.
        if (pin?.length != PIN_LENGTH || state.value?.inProgress == true) return
        state.value = State(inProgress = true)
        getScope().launch {
            val number = number()
            val login = ApiWrapper {
                authServiceNew.login(NewUser(number, AppInfo.populate(AppInfo.Actions.LOGIN, deviceUtils), AuthTx = pin.toString()))
            }.call()
            if (!login.isSuccessful()) {
                // On a failed login the timer keeps running, so resending stays on its usual
                // schedule.
                showRedColor.postValue(true)
                state.postValue(State(error = true, errorMessage = login.errorMessage))
                return@launch
            }
            // ApiWrapper has stored the account of the login.
            prefs.msisdn(number)
            prefs.setPin(pin.toString())
            prefs.loggedIn()
            // The menu is replaced only when a payload arrives, and the old rows are deleted first
            // so no stale item survives. If the call fails, the old menu stays.
            ApiWrapper { configService.startUpContent(StartUpVersion()) }.call().result?.payload?.let {
                menuDao.delete()
                menuDao.insert(it)
            }
            configRepository.refresh()
            val account = prefs.getUserAccount()
            // The first check that matches wins. For example, a returning user with a valid email
            // but no notification permission goes to NotificationPermissionActivity, not
            // WelcomeBackActivity. A missing account yields an empty email and so leads to email
            // verification.
            val screen = when {
                !validator.isValidEmail(account?.emailRegistration?.email ?: "") -> VerifyEmailActivity::class.java
                !hasNotifications -> NotificationPermissionActivity::class.java
                account?.isReturningUser == true -> WelcomeBackActivity::class.java
                !hasContacts -> ContactConsentScreen::class.java
                else -> HomeActivity::class.java
            }
            // The timer is cancelled on the main thread, where it was started, so its onFinish
            // cannot fire after the user moves on.
            withContext(Dispatchers.Main) { timer?.cancel() }
            state.postValue(State())
            moveToNext.postValue(NextScreen(screen = screen))
        }
    }

    fun resendPin() {
        getScope().launch {
            val number = number()
            // A number with no stored row starts at -1, so its first resend sends count 0 and then
            // stores count.inc().
            val count = pinDao.getByMsisdn(number) ?: PinCount(number, -1)
            // When canRequest refuses, nothing is sent and only the footer text shows.
            if (!count.canRequest()) {
                state.postValue(State(showFooter = true))
                return@launch
            }
            state.postValue(State(inProgress = true))
            val result = ApiWrapper { authService.resendPin(count.count + 1, number) }.call()
            if (result.isSuccessful()) {
                pinDao.insert(count.inc())
                showRedColor.postValue(false)
                // A success reuses the error slot to show the server's message, with showRedColor
                // false so it is not drawn as a failure.
                state.postValue(State(error = true, errorMessage = ErrorMessage(result.result?.payload?.message)))
                withContext(Dispatchers.Main) { startTimer() }
            } else {
                showRedColor.postValue(true)
                state.postValue(State(error = true, errorMessage = result.errorMessage))
                // On failure, timerFinish is set so another resend can be offered without waiting.
                timerFinish.postValue(true)
            }
        }
    }

    /** Counts down a minute on the main thread, then offers a new PIN. */
    private fun startTimer() {
        timer?.cancel()
        // These direct value writes need the main thread, which both callers of startTimer
        // provide.
        timerFinish.value = false
        timer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(RESEND_DELAY), TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows remaining whole seconds; for example, 59500 ms becomes 59.
                timerTick.value = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            }

            override fun onFinish() {
                timerFinish.value = true
            }
        }.start()
    }

    fun sendEmail(subject: String, body: String, context: Context) {
        // The sanitized number is stored in prefs before the email is sent.
        prefs.msisdn(number())
        emailSender.sendEmail(subject, body, context)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops timer callbacks once the ViewModel is gone.
        timer?.cancel()
    }

    companion object {
        private const val PIN_LENGTH = 4
        private const val RESEND_DELAY = 60L
    }
}
