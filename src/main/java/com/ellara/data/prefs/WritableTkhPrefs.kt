/*
 * Declares, with no state or implementation, what the preference store can write, mostly one
 * setter per value read through ReadableTkPrefs. Pairs do not always share a shape.
 * SaveLastTimeInMIlliSecondWhenAppActive takes a String, while
 * getLastTimeInMilliSecondWhenAppActive returns a Long, so an implementation must convert between
 * them. setBonusReferralAmount pairs with getReferralBonusAmount.
 */
package com.ellara.data.prefs

import com.ellara.call.CallActivityData
import com.ellara.data.entities.LocalAccessNumber
import com.ellara.sip_manager.SipCall
import com.ellara.ui.generalSettings.notifications.NotificationPreferences
import com.ellara.webservices.responses.login.LoginResponse
import com.ellara.webservices.responses.login.ShoppingCartDetails

/**
 * Write side of the store. Some readers are declared here rather than in ReadableTkPrefs:
 * isVisitedBundle, getDeviceUUID, getReferralBonusAmount, getAppsFlyerLink and getLastThreshold.
 * Only code holding this type or EllaraPrefs can call them.
 */
interface WritableTkhPrefs {

    /**
     * Takes no argument; isLoggedIn in ReadableTkPrefs is the matching reader.
     */
    fun loggedIn()
    fun isVisitedBundle(): Boolean
    fun visitedNewBundle(isVisited: Boolean)
    fun visitedOnBoarding(isVisited: Boolean)
    fun updateUserBalance(balance: String)

    fun msisdn(msisdn: String)
    fun setNotificationPrefs(notificationPreferences: NotificationPreferences)
    /**
     * Despite its name, it stores the whole nullable cart object that getShoppingCartDetails
     * returns.
     */
    fun setCardCount(data: ShoppingCartDetails?)
    fun saveIsCallDisConnected(isDisconneced: Boolean)
    fun saveSelectedLocalAccessNumber(localAccessNumber: LocalAccessNumber?)
    fun SaveTimerValue(timerValue: Int)
    fun setCallActivityData(data: CallActivityData?)
    fun saveObjectSipCall(call: SipCall?)
    fun setPin(pin: String)
    /**
     * One of two writers for the first-launch flag; the other, setAppLaunchedFirstTime, takes an
     * explicit value.
     */
    fun appLaunchedFirstTime()
    fun setAppLaunchedFirstTime(isTrue: Boolean)
    fun setReferralCode(code: String)
    fun saveIncomingCall(call: SipCall?)
    fun saveSettingsScreenBalance(balance: String)
    /**
     * Takes no argument; welcomeBack reads the flag and clearWelcomeBack resets it.
     */
    fun saveWelcomeBack()
    fun setDateTime(dateTime: String)
    fun setIsShowInAppReview(show: Boolean)
    fun setProfileSignatureKey(key: String)
    fun setDeviceRegistered(isRegistered: Boolean)
    fun setUserAccount(loginResponse: LoginResponse?)
    fun setDeviceUUID(uuid:String)
    fun setAppInstalled(isAppInstalled: Boolean)
    fun saveEmailScreen()

    fun setGridStyle(isGrid: Boolean)
    fun setLightMode(isLight: Boolean)

    /**
     * Writes the flag that isBalanceFallBelow reads; the two names are spelled differently.
     */
    fun setBalanceFallBellow(isBalanceFallBellow: Boolean)

    fun setMobileTopUpCountry(country: String)

    fun setGiftCardCountry(country: String)

    fun setShowRewards(showRewards: Boolean)
    fun SaveLastTimeInMIlliSecondWhenAppActive(time: String)
    fun saveCallViaLocalAccessNumber(localAccess: Boolean)
    fun saveDefaultLanguage(locale: String)
    fun setDeeplink(isDeepLink:Boolean)
    fun getDeviceUUID():String
    fun setHasUpgradedToNewSipVersion(upgraded:Boolean)
    fun setReferToFriendCode(code: String)
    fun setUserEligibleForRefer(isUserEligibleForRefer: Boolean)

    fun setBonusReferralAmount(amount: String)
    fun getReferralBonusAmount(): String

    fun setReferralVerified(verified: Boolean)

    fun setAdvertiserID(id:String)
    fun setNotificationLink(link: Boolean)
    fun setExistingPrefs(data: String)

    fun getAppsFlyerLink(): String
    fun setAppsFlyerLink(link: String)
    fun getLastThreshold(): String
    fun setLastThreshold(balance: String)

}
