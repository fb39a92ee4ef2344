/*
 * Refreshes a logged-in user's session in the background and picks the screen that follows the
 * splash. On creation it logs in again with the stored number. It then saves the returned account
 * and restarts SIP if the paid-call settings changed. It also replaces the cached home menu and
 * loads app config if none is stored. newFlowToOpen chooses the next activity from login state,
 * email validity and permissions, and posts it to nextScreen for the view to observe.
 */
package com.ellara.splash

import androidx.lifecycle.MutableLiveData
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseViewModel
import com.ellara.commons.NextScreen
import com.ellara.data.entities.HomeMenuItems
import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.local.MenuItemDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.data.repository.AppConfigRepository
import com.ellara.App
import com.ellara.utils.DeviceUtils
import com.ellara.utils.Validator
import com.ellara.webservices.ApiResult
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.AuthServiceNew
import com.ellara.webservices.ConfigService
import com.ellara.webservices.payloads.AppInfo
import com.ellara.webservices.payloads.NewUser
import com.ellara.webservices.payloads.StartUpVersion
import com.ellara.webservices.responses.login.LoginResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    val prefs: EllaraPrefs,
    private val authService: AuthServiceNew,
    private val deviceUtils: DeviceUtils,
    private val menuDao: MenuItemDataSource,
    private val dataSource: AppConfigDataSource,
    private val configRepository: AppConfigRepository,
    private val configService: ConfigService,
    val validator: Validator
) : BaseViewModel() {

    /**
     * Written with postValue from a coroutine, so the value can be set from any thread.
     */
    val nextScreen = MutableLiveData<NextScreen>()

    /**
     * Starts as false and is not changed anywhere in this class.
     */
    var animationCompleted = MutableLiveData(false)


    init {
        // GlobalScope is not tied to the view model, so this refresh keeps running after the view
        // model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            // Logged-out users skip every refresh step, including the menu and config loads.
            if (!prefs.isLoggedIn()) return@launch

            val appInfo = AppInfo.populate("Login", deviceUtils)
            val login = ApiWrapper {
                authService.login(NewUser(prefs.msisdn(), appInfo))
            }.call()

            // A failed login stops here, so the menu and config are left as they were.
            if (!login.isSuccessful) return@launch

            val newUserDetail: LoginResponse? = login.result?.payload
            // A null payload only skips the SIP check; the menu refresh below still runs.
            newUserDetail?.let { checkSipConfiguration(it) }

            val startUpContent: ApiResult<List<HomeMenuItems>> =
                getStartUpContent()

            val homeMenuItems: List<HomeMenuItems>? = startUpContent.result?.payload
            // The cache is touched only when a list came back, so a failed start-up fetch keeps
            // the old menu items.
            if (homeMenuItems != null) {

                menuDao.delete()
                menuDao.insert(homeMenuItems)
            }

            // Config is fetched only when no local config rows exist, so it is not refreshed on
            // every launch.
            if (dataSource.count() == 0) {
                configRepository.refresh()
            }

        }

    }

    fun isDeeplink() = prefs.isDeepLink()

    fun isNotification() = prefs.isNotificationLink()

    fun setDeepLink(deepLink: Boolean) {
        prefs.setDeeplink(deepLink)
    }

    fun setNotificationLink(notificationLink: Boolean) {
        prefs.setNotificationLink(notificationLink)
    }

    //check existing paid call value and new api value. if value has updated then reconnect sip account with new values
    private fun checkSipConfiguration(newUserDetail: LoginResponse) {

        // Nulls on either side compare safely. For example, old settings null and new isSommeUser
        // true gives null != true, so SIP is restarted.
        GlobalScope.launch(Dispatchers.IO) {

            val oldPaidCallSettings = EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.paidCallSettings
            val newPaidCallSettings = newUserDetail.paidCallSettings
            if (oldPaidCallSettings?.isSommeUser != newPaidCallSettings?.isSommeUser
                || !oldPaidCallSettings?.realmIPV4.equals(newPaidCallSettings?.realmIPV4)
                || !oldPaidCallSettings?.realmIPV6.equals(newPaidCallSettings?.realmIPV6)
            ) {

                // The new account is stored before initSip runs.
                EllaraPrefsImpl.getEllaRaPrefs().setUserAccount(newUserDetail)
                App.app.initSip(null)
            }
        }.invokeOnCompletion {
            // Runs whether or not the settings changed, and even if the coroutine failed, so the
            // latest login account is always saved. In the changed case it is written twice.
            EllaraPrefsImpl.getEllaRaPrefs().setUserAccount(newUserDetail)
        }


    }


    fun isLoggedIn() = prefs.isLoggedIn()

    private suspend fun getStartUpContent(): ApiResult<List<HomeMenuItems>> {
        return ApiWrapper {
            configService.startUpContent(StartUpVersion())
        }.call()
    }

    /**
     * The permission tags are sent before the screen is chosen.
     */
    fun newFlowToOpen(
        hasContactsPermission : Boolean,
        hasMicPermission : Boolean,
        hasNotificationPermission : Boolean,
    ) = scope.launch {


        // Only denied permissions add a tag; granted ones add nothing.
        when(hasContactsPermission) {
            false -> AirshipNewEventTracker.addTagAllowContacts(false)
            else -> {}
        }
        when(hasMicPermission) {
            false -> AirshipNewEventTracker.addTagAllowedMic(false)
            else -> {}
        }

        val userAccount = prefs.getUserAccount()
        val isValidEmail = validator.isValidEmail(userAccount?.emailRegistration?.email ?: "")
        // Checks run in order: email, then contacts, then notifications. Example: logged in with a
        // valid email, contacts granted and notifications denied gives
        // NotificationPermissionActivity.
        val clazz = if(prefs.isLoggedIn()) {
            when (isValidEmail.not()) {
                true -> com.ellara.onboarding.VerifyEmailActivity::class.java
                else -> when {
                    hasContactsPermission.not() -> com.ellara.contactsync.ContactConsentScreen::class.java
                    hasNotificationPermission.not() -> com.ellara.onboarding.NotificationPermissionActivity::class.java
                    else -> com.ellara.home.HomeActivity::class.java
                }
            }
        } else if(prefs.isOnBoardingVisited()){
            // A logged-out user who has seen onboarding goes to phone verification; all other
            // logged-out users get the welcome screen.
            com.ellara.onboarding.VerifyPhoneNumberActivity::class.java
        }
        else {
            com.ellara.onboarding.welcome.WelcomeActivity::class.java
        }
        nextScreen.postValue(NextScreen(0L, clazz))
    }

    /**
     * Sends the install tags and events only while the installed flag is true, then clears the
     * flag so they are not sent again.
     */
    override fun trackAnalyticsEvent() {
        when(prefs.isAppInstalled()) {
            true -> {
                AirshipNewEventTracker.addTagDownloadApp()
                AirshipNewEventTracker.addTagAndroidUser()
                AirshipNewEventTracker.trackAllEvents(
                    "download_app",
                    false,
                    false,
                    true
                )
                AirshipNewEventTracker.trackAllEvents(
                    "android_user",
                    false,
                    false,
                    true
                )
                prefs.setAppInstalled(false)
            }
            else -> {

            }
        }
    }
}
