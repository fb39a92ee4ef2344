/*
 * Declares, with no state or implementation, what the preference store can read: nullable cached
 * objects such as call activity data, the shopping cart, SIP calls, the user account and the local
 * access number, plus strings, flags and numbers. Five members here change state rather than read
 * it: clearWelcomeBack, saveUseBluetoothHeadset, clearTimerInterval, clearTimeMilliInLogs and
 * clearEmailScreen. Code holding only this type can therefore still write.
 */
package com.ellara.data.prefs

import com.ellara.call.CallActivityData
import com.ellara.data.entities.LocalAccessNumber
import com.ellara.sip_manager.SipCall
import com.ellara.ui.generalSettings.notifications.NotificationPreferences
import com.ellara.webservices.responses.login.LoginResponse
import com.ellara.webservices.responses.login.ShoppingCartDetails

/**
 * Read side of the preference store. EllaraPrefs combines it with WritableTkhPrefs and adds
 * clear().
 */
interface ReadableTkPrefs {

    fun getCallActivityData(): CallActivityData?
    fun getShoppingCartDetails(): ShoppingCartDetails?
    fun getReferralCode(): String
    /**
     * The annotation only declares a checked InterruptedException for Java callers; Kotlin callers
     * are not forced to handle it.
     */
    @Throws(InterruptedException::class)
    fun getTimerValueCall(): Int
    /**
     * The no-argument form reads the number, and WritableTkhPrefs adds msisdn(String) to write it;
     * in EllaraPrefs the two are told apart by their argument count.
     */
    fun msisdn(): String
    fun pin(): String
    fun isLoggedIn(): Boolean
    fun isAppLaunchedFirstTime(): Boolean
    fun getObjectSipCall(): SipCall?
    fun getCachedSipCallObject(): SipCall?

    fun getSettingsScreenBalance(): String
    fun welcomeBack(): Boolean
    fun clearWelcomeBack()
    fun isShowInAppReview(): Boolean
    fun getDateTime(): String
    fun getProfileImageSignatureKey(): String

    fun getNotificationPreferences(): NotificationPreferences

    fun isLightMode(): Boolean
    fun isGridStyle(): Boolean

    fun isBalanceFallBelow(): Boolean
    fun isDeviceRegistered(): Boolean
    fun getUserAccount(): LoginResponse?
    fun isAppInstalled(): Boolean
    fun isNotificationLink(): Boolean

    fun getMobileTopUpCountry(): String
    fun getGiftCardCountry(): String
    fun getDefaultLanguage(): String
    fun emailScreen(): Boolean
    fun isShowRewards(): Boolean
    fun fetchUserBalance(): String
    fun callViaLocalAccessNumber(): Boolean

    fun getSelectedLocalAccessNumber(): LocalAccessNumber?
    fun getLastTimeInMilliSecondWhenAppActive(): Long
    /**
     * Returns a String rather than a Boolean; saveUseBluetoothHeadset takes a String to match.
     */
    fun useBluetoothHeadset(): String
    fun saveUseBluetoothHeadset(use:String)
    fun isDeepLink():Boolean
    fun hasUpgradedToNewSipVersion():Boolean
    fun clearTimerInterval()
    fun clearTimeMilliInLogs()

    fun getReferToFriendCode(): String

    fun getIfUserEligibleForRefer(): Boolean

    // Referral requirements
    fun getFriendReferelVerified(): Boolean

    fun getAdvertiserId():String?

    fun isOnBoardingVisited(): Boolean

    fun getExistingPrefs(): String
    fun clearEmailScreen()
}
