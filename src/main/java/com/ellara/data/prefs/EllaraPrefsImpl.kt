/*
 * Stores the app's settings and session state under fixed string keys in the injected PrefStore,
 * for the rest of the app to read and write. Most members are plain get/set pairs. Structured
 * values (access number, notification preferences, login response, call activity data, shopping
 * cart) are turned into JSON strings with Gson on write and parsed back on read. The two SipCall
 * entries go through PrefStore's object cache instead of its string store. Account updates and
 * call-activity updates also notify listeners: the first through sticky EventBus events, the
 * second through a LiveData that belongs to each instance.
 */
package com.ellara.data.prefs

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ellara.App
import com.ellara.call.CallActivityData
import com.ellara.data.entities.LocalAccessNumber
import com.ellara.sip_manager.SipCall
import com.ellara.ui.generalSettings.notifications.NotificationPreferences
import com.ellara.ui.myAccount.updateAccount.UpdateAccountEventBus
import com.ellara.ui.myAccount.updateAccount.UpdateType
import com.ellara.webservices.responses.login.LoginResponse
import com.ellara.webservices.responses.login.ShoppingCartDetails
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Every accessor works on the single PrefStore passed in, so any instances built over the same
 * store see the same stored values.
 */
class EllaraPrefsImpl @Inject constructor(private val prefStore: PrefStore) : EllaraPrefs {

    override fun getReferralCode(): String {
        // An empty string means no referral code has been saved, or the store was cleared.
        return prefStore.getString(REFERRAL_CODE, "")
    }

    override fun setReferralCode(code: String) {
        prefStore.saveString(REFERRAL_CODE, code)
    }

    override fun isDeepLink(): Boolean {
        // Getters in this class that pass no default leave the missing-key result to PrefStore;
        // this one asks for false explicitly.
        return prefStore.getBoolean(DEEP_LINK, false)
    }

    override fun setDeeplink(value: Boolean) {
        prefStore.saveBoolean(DEEP_LINK, value)
    }

    override fun setNotificationLink(value: Boolean) {
        prefStore.saveBoolean(IS_NOTIFICATION_LINK, value)
    }

    override fun isOnBoardingVisited(): Boolean {
        return prefStore.getBoolean(VISITED_ON_BOARDING)
    }

    override fun isShowRewards(): Boolean {
        return prefStore.getBoolean(IS_SHOW_REWARDS)
    }

    override fun visitedOnBoarding(value: Boolean) {
        prefStore.saveBoolean(VISITED_ON_BOARDING, value)
    }

    override fun setShowRewards(value: Boolean) {
        prefStore.saveBoolean(IS_SHOW_REWARDS, value)
    }

    override fun visitedNewBundle(value: Boolean) {
        prefStore.saveBoolean(VISITED_ON_BOARDING_BUNDLE, value)
    }

    override fun isVisitedBundle(): Boolean {
        return prefStore.getBoolean(VISITED_ON_BOARDING_BUNDLE)
    }

    override fun isBalanceFallBelow(): Boolean {
        // BALANCE_FALL_BACK is a single flag that isBalanceFallBelow and setBalanceFallBellow
        // share.
        return prefStore.getBoolean(BALANCE_FALL_BACK)
    }

    override fun setBalanceFallBellow(value: Boolean) {
        prefStore.saveBoolean(BALANCE_FALL_BACK, value)
    }

    override fun getDefaultLanguage(): String {
        return prefStore.getString(DEFAULT_LANGUAGE, "")
    }

    override fun saveDefaultLanguage(locale: String) {
        prefStore.saveString(DEFAULT_LANGUAGE, locale)
    }

    override fun isDeviceRegistered(): Boolean {
        return prefStore.getBoolean(FCM_TOKEN_SYNC_SUCCESS)
    }

    override fun setDeviceRegistered(isRegistered: Boolean) {
        prefStore.saveBoolean(FCM_TOKEN_SYNC_SUCCESS, isRegistered)
    }

    override fun fetchUserBalance(): String {
        // The balance is kept as text exactly as the caller gave it; nothing here parses it or
        // checks its format.
        return prefStore.getString(USER_BALANCE, "")
    }

    override fun updateUserBalance(balance: String) {
        prefStore.saveString(USER_BALANCE, balance)
    }

    override fun setLastThreshold(balance: String) {
        prefStore.saveString(USER_BALANCE_LAST, balance)
    }

    override fun getLastThreshold(): String {
        // When no threshold has been saved, this returns "1", not an empty string.
        return prefStore.getString(USER_BALANCE_LAST, "1")
    }

    override fun setMobileTopUpCountry(country: String) {
        prefStore.saveString(MOBILE_TOPUP_COUNTRY, country)
    }

    override fun getSelectedLocalAccessNumber(): LocalAccessNumber? {
        val gson = Gson()
        val localAccess = prefStore.getString(SELECTED_ACCESS_NUMBER, "")
        // No stored JSON means no selection, so callers get null instead of an empty object.
        if (localAccess.isEmpty()) return null
        return gson.fromJson(localAccess, LocalAccessNumber::class.java)
    }

    override fun saveSelectedLocalAccessNumber(localAccessNumber: LocalAccessNumber?) {
        // A null argument does nothing, so the earlier selection stays stored; this method cannot
        // clear it.
        localAccessNumber?.let {
            val gson = Gson()
            val localAccess = gson.toJson(localAccessNumber)
            prefStore.saveString(SELECTED_ACCESS_NUMBER, localAccess)
        }
    }

    override fun getCachedSipCallObject(): SipCall {
        // Reads the cache entry written by saveIncomingCall. The cast to non-null SipCall requires
        // an object to be cached under that key.
        return prefStore.getObjectFromCache(CACHE_KEY_INCOMING_CALL) as SipCall
    }

    override fun callViaLocalAccessNumber(): Boolean {
        return prefStore.getBoolean(CALL_VIA_ACCESS_NUMBER, false)
    }

    override fun saveIncomingCall(call: SipCall?) {
        // Unlike saveObjectSipCall, a null call is passed on to the cache as it is.
        prefStore.addObjectToCache(CACHE_KEY_INCOMING_CALL, call)
    }

    override fun saveObjectSipCall(call: SipCall?) {
        // A null call is skipped, so the last cached call stays readable through getObjectSipCall.
        call?.let {
            prefStore.addObjectToCache(CACHE_KEY_SIP_CALL, it)
        }
    }

    override fun useBluetoothHeadset(): String {
        // The setting is a string flag, and it reads "ON" until saveUseBluetoothHeadset stores
        // something else.
        return prefStore.getString(USE_BLUETOOTH_HEADSET, "ON")
    }

    override fun saveUseBluetoothHeadset(use: String) {
        prefStore.saveString(USE_BLUETOOTH_HEADSET, use)
    }

    override fun saveCallViaLocalAccessNumber(localAccess: Boolean) {
        prefStore.saveBoolean(CALL_VIA_ACCESS_NUMBER, localAccess)
    }

    override fun hasUpgradedToNewSipVersion(): Boolean {
        return prefStore.getBoolean(HAS_UPGRADED_TO_NEW_SIP)
    }

    override fun setHasUpgradedToNewSipVersion(upgraded: Boolean) {
        prefStore.saveBoolean(HAS_UPGRADED_TO_NEW_SIP, upgraded)
    }

    override fun setPin(pin: String) {
        prefStore.saveString(PIN, pin)
    }

    /**
     * This no-argument overload reads the number; msisdn(String) further down stores it.
     */
    override fun msisdn(): String {
        return prefStore.getString(MSISDN, "")
    }

    override fun pin(): String {
        return prefStore.getString(PIN, "")
    }

    override fun isLoggedIn(): Boolean {
        return prefStore.getBoolean(IS_LOGGED_IN)
    }

    override fun isAppLaunchedFirstTime(): Boolean {
        // Defaults to true, so a fresh install counts as a first launch until
        // setAppLaunchedFirstTime(false) is called.
        return prefStore.getBoolean(IS_LAUNCHED_FIRST, true)
    }

    override fun setAppLaunchedFirstTime(isTrue: Boolean) {
        prefStore.saveBoolean(IS_LAUNCHED_FIRST, isTrue)
    }

    override fun clearWelcomeBack() {
        // Removing the key, rather than saving false, sends welcomeBack() back to its false
        // default.
        prefStore.remove(WELCOME_BACK)
    }

    override fun clearEmailScreen() {
        prefStore.remove(EMAIL_SCREEN)
    }

    override fun clearTimeMilliInLogs() {
        // After removal, getLastTimeInMilliSecondWhenAppActive has no saved value to parse until
        // SaveLastTimeInMIlliSecondWhenAppActive runs again.
        prefStore.remove(SAVE_CURRENT_TIME_IN_LONG)
    }

    override fun clearTimerInterval() {
        // After removal, getTimerValueCall returns its default of 0.
        prefStore.remove(SAVE_TIMER_VALUE)
    }

    override fun saveWelcomeBack() {
        // Only ever writes true; clearWelcomeBack is the way to turn the flag off.
        prefStore.saveBoolean(WELCOME_BACK, true)
    }

    override fun emailScreen(): Boolean {
        return prefStore.getBoolean(EMAIL_SCREEN, false)
    }

    override fun saveEmailScreen() {
        prefStore.saveBoolean(EMAIL_SCREEN, true)
    }

    override fun welcomeBack(): Boolean {
        return prefStore.getBoolean(WELCOME_BACK, false)
    }

    override fun msisdn(msisdn: String) {
        prefStore.saveString(MSISDN, msisdn)
    }

    override fun getGiftCardCountry(): String {
        return prefStore.getString(GIFTCARD_COUNTRY, "")
    }

    override fun getMobileTopUpCountry(): String {
        return prefStore.getString(MOBILE_TOPUP_COUNTRY, "")
    }

    override fun loggedIn() {
        prefStore.saveBoolean(IS_LOGGED_IN, true)
    }

    override fun appLaunchedFirstTime() {
        // Always stores true; setAppLaunchedFirstTime is needed to store false.
        prefStore.saveBoolean(IS_LAUNCHED_FIRST, true)
    }

    override fun saveSettingsScreenBalance(balance: String) {
        prefStore.saveString(SETTINGS_SCREEN_BALANCE, balance)
    }

    override fun getSettingsScreenBalance(): String {
        return prefStore.getString(SETTINGS_SCREEN_BALANCE, "")
    }

    override fun getDateTime(): String {
        return prefStore.getString(DATE_TIME_KEY, "")
    }

    override fun getExistingPrefs(): String {
        return prefStore.getString(APP_EXISTING_PREFS, "")
    }

    override fun isGridStyle(): Boolean {
        return prefStore.getBoolean(IS_GRID_STYLE, false)
    }

    override fun isLightMode(): Boolean {
        // Light mode is the default until setLightMode(false) is saved.
        return prefStore.getBoolean(IS_LIGHT_MODE, true)
    }

    @Throws(InterruptedException::class)
    override fun getTimerValueCall(): Int {
        // The body itself only reads an int and falls back to 0; the @Throws annotation declares
        // InterruptedException to Java callers.
        return prefStore.getInt(SAVE_TIMER_VALUE, 0)
    }

    override fun getLastTimeInMilliSecondWhenAppActive(): Long {
        // Parses the text saved by SaveLastTimeInMIlliSecondWhenAppActive; toLong throws
        // NumberFormatException unless that text is a decimal long, for example "1700000000000".
        return prefStore.getString(SAVE_CURRENT_TIME_IN_LONG).toLong()
    }

    override fun getObjectSipCall(): SipCall {
        // Reads the entry saved by saveObjectSipCall, under a different key from the incoming-call
        // entry.
        return prefStore.getObjectFromCache(CACHE_KEY_SIP_CALL) as SipCall
    }

    override fun isNotificationLink(): Boolean {
        return prefStore.getBoolean(IS_NOTIFICATION_LINK)
    }

    override fun isShowInAppReview(): Boolean {
        return prefStore.getBoolean(IS_SHOW_REVIEW, false)
    }

    override fun getAdvertiserId(): String {
        return prefStore.getString(ADVERTISER_ID, "")
    }

    override fun setExistingPrefs(data: String) {
        prefStore.saveString(APP_EXISTING_PREFS, data)
    }

    override fun setGridStyle(isGrid: Boolean) {
        prefStore.saveBoolean(IS_GRID_STYLE, isGrid)
    }

    override fun setLightMode(isLight: Boolean) {
        prefStore.saveBoolean(IS_LIGHT_MODE, isLight)
    }

    override fun setIsShowInAppReview(show: Boolean) {
        prefStore.saveBoolean(IS_SHOW_REVIEW, show)
    }

    override fun SaveTimerValue(timerValue: Int) {
        // Uses the same key that getTimerValueCall reads and clearTimerInterval removes.
        prefStore.saveInt(SAVE_TIMER_VALUE, timerValue)
    }

    override fun SaveLastTimeInMIlliSecondWhenAppActive(time: String) {
        // The time is stored as a string, so callers must pass digits that toLong can parse later.
        prefStore.saveString(SAVE_CURRENT_TIME_IN_LONG, time)
    }

    override fun saveIsCallDisConnected(isDisconneced: Boolean) {
        // No getter in this class reads IS_DISCONNECTED back.
        prefStore.saveBoolean(IS_DISCONNECTED, isDisconneced)
    }

    override fun setDateTime(dateTime: String) {
        prefStore.saveString(DATE_TIME_KEY, dateTime)
    }

    override fun setDeviceUUID(uuid: String) {
        prefStore.saveString(DEVICE_ID_UUID, uuid)
    }

    override fun getDeviceUUID(): String {
        return prefStore.getString(DEVICE_ID_UUID, "")
    }

    override fun setAppsFlyerLink(link: String) {
        prefStore.saveString(APPS_FLYER_LINK, link)
    }

    override fun getAppsFlyerLink(): String {
        return prefStore.getString(APPS_FLYER_LINK, "")
    }

    override fun setAdvertiserID(id: String) {
        prefStore.saveString(ADVERTISER_ID, id)
    }

    override fun setNotificationPrefs(notificationPreferences: NotificationPreferences) {
        val gson = Gson()
        // The whole object is written as one JSON string, replacing any earlier one.
        val notifPref = gson.toJson(notificationPreferences)
        prefStore.saveString(NOTIFICATIONS_PREFERENCES, notifPref)
    }

    override fun getNotificationPreferences(): NotificationPreferences {
        val gson = Gson()
        val notifPref = prefStore.getString(NOTIFICATIONS_PREFERENCES, "")
        // Gson returns null for an empty string, so when nothing is stored the elvis below returns
        // a new default NotificationPreferences.
        val notifPrefObj = gson.fromJson(notifPref, NotificationPreferences::class.java)
        return notifPrefObj ?: NotificationPreferences()
    }

    override fun setUserAccount(loginResponse: LoginResponse?) {
        // Reads the stored profile before it is overwritten; if the order were swapped, the
        // comparison below would match the new account against itself and find no change.
        val prevAcctValue = getUserAccount()?.userProfile
        prefStore.saveString(USER_ACCOUNT_KEY, Gson().toJson(loginResponse))
        // After a short delay, tell listeners whether the user name or picture changed
        CoroutineScope(Job()).launch {
            delay(1_000)
            var isNameUpdated = false
            var isImageUpdated = false
            // A name change counts only when both the old and the new profile exist. Going from no
            // profile to a profile raises no name event.
            prevAcctValue?.let { previous ->
                loginResponse?.userProfile?.let { current ->
                    if(previous.userName != current.userName)
                        isNameUpdated = true
                }
            }

            // This check uses safe calls, so a null on one side counts as a change. For example,
            // an old profile of null and a new picture URL of "x" give null != "x" and post an
            // image event. Null on both sides posts nothing.
            if (prevAcctValue?.profilePictureUrl != loginResponse?.userProfile?.profilePictureUrl) {
                isImageUpdated = true
            }

            if(isNameUpdated){
                // Sticky posts stay with EventBus, so a subscriber that registers after the delay
                // still gets the latest update of each type.
                EventBus.getDefault().postSticky(UpdateAccountEventBus(UpdateType.USER_NAME_UPDATED))
            }

            if(isImageUpdated){
                EventBus.getDefault().postSticky(UpdateAccountEventBus(UpdateType.PROFILE_IMAGE_UPDATED))
            }
        }
    }

    override fun getUserAccount(): LoginResponse? {
        val value = prefStore.getString(USER_ACCOUNT_KEY, "")
        // When nothing is stored, the empty string parses to null, so callers must handle a
        // missing account.
        return Gson().fromJson(value, LoginResponse::class.java)
    }

    override fun getProfileImageSignatureKey(): String {
        val signKey = prefStore.getString(PROFILE_IMAGE_SIGNATURE, "")

        // The key is created lazily: the first call makes a random UUID and saves it, and later
        // calls return that same value until it is replaced or the store is cleared.
        return signKey.ifEmpty {
            val sigUUID = UUID.randomUUID().toString()
            setProfileSignatureKey(sigUUID)
            sigUUID
        }
    }

    override fun setProfileSignatureKey(key: String) {
        prefStore.saveString(PROFILE_IMAGE_SIGNATURE, key)
    }

    /**
     * Seeded from storage when the instance is built. Every instance has its own LiveData, so
     * observers only see posts made through the same instance; getEllaRaPrefs() returns a new
     * one each time.
     */
    private val callActivityDataObservable: MutableLiveData<CallActivityData> =
        MutableLiveData<CallActivityData>(getCallActivityData())

    /**
     * Key constants. Changing a string value here points the code at a new key, and values saved
     * under the old key are no longer read.
     */
    companion object {

        // These four are public so code outside this class can use the same keys.
        const val FRIEND_REFERRAL_VERIFIED = "friend_referral_verified"
        const val MOBILE_TOPUP_COUNTRY = "mobile_topup_country"
        const val GIFTCARD_COUNTRY = "giftcard_country"
        const val FRIEND_REFERRAL_BONUS_AMOUNT = "friend_referral_bonus_amount"

        private const val REFERRAL_CODE = "referral.code"
        private const val DEEP_LINK = "deepLinkKey"
        private const val IS_NOTIFICATION_LINK = "is_notification_link"
        private const val VISITED_ON_BOARDING = "onboardingVisitKey"
        private const val VISITED_ON_BOARDING_BUNDLE = "onboarding_bundle"
        private const val BALANCE_FALL_BACK = "balanceFallback"
        private const val DEFAULT_LANGUAGE = "DefaultLanguage"
        private const val DEVICE_ID_UUID = "DEVICE_ID_UUID"
        private const val FCM_TOKEN_SYNC_SUCCESS = "FCMTokenSYNSCuccess"
        private const val USER_BALANCE = "UserbalanceKey"
        private const val PIN = "PIN"
        private const val MSISDN = "msisdn"
        private const val IS_LOGGED_IN = "is_logged_in"
        private const val IS_LAUNCHED_FIRST = "is_launched_first"
        private const val WELCOME_BACK = "welcome.back"
        private const val APPS_FLYER_LINK = "apps_flyer_link"
        private const val EMAIL_SCREEN = "email.screen"
        private const val APP_EXISTING_PREFS = "existing_prefs_key"
        // The key text is matched exactly as spelled, so fixing its spelling would hide grid
        // settings that were already saved.
        private const val IS_GRID_STYLE = "is_gird_style"
        private const val IS_LIGHT_MODE = "is_light_mode"
        private const val SAVE_TIMER_VALUE: String = "timer.value"
        private const val SAVE_CURRENT_TIME_IN_LONG: String = "time.milli"
        private const val IS_DISCONNECTED = "is_disconnected_call"
        private const val DATE_TIME_KEY = "date_time_key"
        private const val ADVERTISER_ID = "advertiserId"
        private const val USER_BALANCE_LAST = "USER_BALANCE_LAST"
        private const val USER_ACCOUNT_KEY = "user_account"
        private const val NOTIFICATIONS_PREFERENCES = "NOTIF_PREFS"
        private const val PROFILE_IMAGE_SIGNATURE = "PROFILE_IMAGE_SIGNATURE"
        private const val CALL_ACTIVITY_DATA = "CALL_ACTIVITY_DATA"
        private const val IS_APP_INSTALLED = "is_app_installed"
        private const val IS_SHOW_REVIEW = "is_show_review"
        private const val CACHE_KEY_INCOMING_CALL = "cache_key_incoming_call"
        private const val CACHE_KEY_SIP_CALL = "cache_sip_call"
        private const val CALL_VIA_ACCESS_NUMBER = "call_via_access_number"
        private const val HAS_UPGRADED_TO_NEW_SIP = "has_upgraded_to_new_sip"
        private const val USE_BLUETOOTH_HEADSET = "use_bt_headset"
        private const val SELECTED_ACCESS_NUMBER = "selected_access_number"
        private const val SETTINGS_SCREEN_BALANCE = "selected_settings_screen_balance"
        private const val IS_USER_ELIGIBLE_FOR_REFER = "is_user_eligible_for_refer"
        private const val IS_SHOW_REWARDS = "is_show_rewards"
        private const val REFER_TO_FRIEND_CODE = "refer_to_friend_code"
        private const val SHOPPING_CART = "shopping_cart"
        fun getEllaRaPrefs(): EllaraPrefsImpl {
            // Builds a fresh instance on the app's SharedPrefStore outside injection. Its data is
            // shared through storage, but its LiveData is not.
            return EllaraPrefsImpl(SharedPrefStore(App.app))
        }

    }

    fun getCallActivityDataObservable(): MutableLiveData<CallActivityData> {
        // The same object is returned on every call for this instance, and it is mutable, so
        // callers can also set values on it without storing them.
        return callActivityDataObservable
    }

    override fun getCallActivityData(): CallActivityData? {
        val gson = Gson()
        val dataPref = prefStore.getString(CALL_ACTIVITY_DATA, "")
        // An empty string means no call data was saved, or it was removed by
        // setCallActivityData(null).
        if (dataPref.isEmpty()) return null
        return gson.fromJson(dataPref, CallActivityData::class.java)
    }

    override fun getShoppingCartDetails(): ShoppingCartDetails? {
        val gson = Gson()
        val dataPref = prefStore.getString(SHOPPING_CART, "")
        // The string "null" that setCardCount(null) writes is not empty. It reaches Gson, which
        // parses it to null, so the result is null either way.
        if (dataPref.isEmpty()) return null
        return gson.fromJson(dataPref, ShoppingCartDetails::class.java)
    }

    override fun isAppInstalled(): Boolean {
        // Reads true until setAppInstalled stores another value.
        return prefStore.getBoolean(IS_APP_INSTALLED, true)
    }

    override fun setCallActivityData(data: CallActivityData?) {
        if (data != null) {
            val gson = Gson()
            val dataPref = gson.toJson(data)
            // The value is stored before it is posted, so an observer that reads
            // getCallActivityData on delivery sees the same data.
            prefStore.saveString(CALL_ACTIVITY_DATA, dataPref)
            // postValue hands the value to the main thread later. If several posts happen quickly,
            // observers may only receive the last one.
            callActivityDataObservable.postValue(data)
        } else {
            // Removing the key makes getCallActivityData return null. The null posted next gives
            // observers the same answer.
            prefStore.remove(CALL_ACTIVITY_DATA)
            callActivityDataObservable.postValue(null)
        }
    }

    override fun setAppInstalled(value: Boolean) {
        prefStore.saveBoolean(IS_APP_INSTALLED, value)
    }

    override fun clear() {
        // Wipes every key, including the device UUID and the profile signature key, which gets
        // regenerated on its next read. The LiveData keeps whatever value it held last.
        prefStore.clearAll()
    }

    override fun getIfUserEligibleForRefer(): Boolean {
        return prefStore.getBoolean(IS_USER_ELIGIBLE_FOR_REFER, false)
    }

    override fun setUserEligibleForRefer(value: Boolean) {
        prefStore.saveBoolean(IS_USER_ELIGIBLE_FOR_REFER, value)
    }

    override fun getReferToFriendCode(): String {
        return prefStore.getString(REFER_TO_FRIEND_CODE, "")
    }

    override fun setReferToFriendCode(code: String) {
        prefStore.saveString(REFER_TO_FRIEND_CODE, code)
    }

    override fun getFriendReferelVerified(): Boolean {
        return prefStore.getBoolean(FRIEND_REFERRAL_VERIFIED, false)
    }

    override fun setReferralVerified(verified: Boolean) {
        prefStore.saveBoolean(FRIEND_REFERRAL_VERIFIED, verified)
    }

    override fun getReferralBonusAmount(): String {
        // The bonus defaults to the text "0" rather than an empty string.
        return prefStore.getString(FRIEND_REFERRAL_BONUS_AMOUNT, "0")
    }


    override fun setBonusReferralAmount(amount: String){
        prefStore.saveString(FRIEND_REFERRAL_BONUS_AMOUNT, amount)
    }

    override fun setCardCount(data: ShoppingCartDetails?) {
        // Gson writes a null argument as the text "null". The getter turns that back into null,
        // while a real object is stored as its full JSON.
        prefStore.saveString(SHOPPING_CART, Gson().toJson(data))
    }

    override fun setGiftCardCountry(country: String) {
        prefStore.saveString(GIFTCARD_COUNTRY, country)
    }
}
