package com.ellara.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ellara.comm.data.LocalAccessNumber;
import com.ellara.comm.data.MyBundle;
import com.ellara.comm.data.MyBundlesResponse;
import com.ellara.comm.data.ReferralHistoryPayload;
import com.ellara.comm.data.TopupOption;
import com.ellara.comm.data.UserAccount;
import com.ellara.util.log.Log;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

/**
 * Thin wrapper over the app's default SharedPreferences. Every key below shares that one file, so
 * any method taking a caller-supplied key can overwrite a fixed key such as "balance" or "PIN".
 */
public class StorageAdapter {

    private Context mContext;
    private SharedPreferences mSharedPrefs;
    private static final String PIN_ATTEMPT_KEY = "pin_attempt";

    private String mMsgPrefsKeyPrefix = "msg_prefs_sms_";
    public enum MessagePrefs {
        SMS,
        IM,
        NONE
    }

    private StorageAdapter(Context context) {
        mContext = context;
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each call builds a new adapter. There is no in-memory state beyond the prefs, so instances
     * are interchangeable. A null context throws at once rather than failing later inside
     * PreferenceManager.
     */
    public static StorageAdapter get(Context context){
        if(context == null){
            throw new NullPointerException("Context reference is null.");
        }
        return new StorageAdapter(context);
    }

    /**
     * A null key or a null or empty array leaves the stored value untouched. Elements containing a
     * comma do not round-trip: {"a","b,c"} is read back as three elements.
     */
    public void saveStringArr(String pKey,String[] str){
        if(pKey!=null && str!=null && str.length>0){
            String strCommaSeparated = TextUtils.join(",",str);
            mSharedPrefs.edit().putString(pKey,strCommaSeparated).apply();
        }
    }

    /**
     * Read-then-increment starting from 0 when nothing is stored, e.g. a stored 2 becomes 3.
     * resetPinAttempt puts it back to 0.
     */
    public void savePinAttempt(){
        int attemptNo = getPinAttemptNo();
        Logger.d(this,"Last Attempt: %d new attempt: %d",attemptNo,(attemptNo + 1));
        mSharedPrefs.edit().putInt(PIN_ATTEMPT_KEY,attemptNo + 1).apply();
    }

    public void resetPinAttempt(){
        mSharedPrefs.edit().putInt(PIN_ATTEMPT_KEY,0).apply();
    }

    public int getPinAttemptNo(){
        return mSharedPrefs.getInt(PIN_ATTEMPT_KEY,0);
    }

    /**
     * Returns null for an empty key or when nothing is stored. String.split drops trailing empty
     * entries, so "a,b," reads back as ["a","b"].
     */
    public String[] getStringArr(String pKey){
        if(TextUtils.isEmpty(pKey)){
            return null;
        }
        String[] values = null;
        String commaSeparatedStr = mSharedPrefs.getString(pKey,null);
        if(commaSeparatedStr!=null){
            values = this.convertStringToArray(commaSeparatedStr);
        }

        return values;
    }

    /**
     * Appends to the existing list without checking for duplicates, e.g. "x,y" plus "z" gives
     * "x,y,z". A null id is ignored.
     */
    public void saveBundleId(String pBundleId){
        if(pBundleId!=null){
            // "purchased_bundles" is also the key saveMyBundles writes JSON to. Whichever method
            // writes last replaces the other's value.
            String[] previousBundleIds = getStringArr("purchased_bundles");
            if(null==previousBundleIds){
                saveStringArr("purchased_bundles",new String[]{pBundleId});
            }else{
                String strCommaSeparated = TextUtils.join(",",previousBundleIds) + "," + pBundleId;
                mSharedPrefs.edit().putString("purchased_bundles",strCommaSeparated).apply();
            }

        }
    }

    public String[] getSavedBundleIds(){
        return getStringArr("purchased_bundles");
    }

    /**
     * Splits on every comma; no escaping is applied.
     */
    private String[] convertStringToArray(String msisdnStr){
        return msisdnStr.split(",");
    }

    /**
     * Store information about all the purchased bundles
     */
    public StorageAdapter saveMyBundles(MyBundlesResponse pPurchasedBundles){
        // A null response or an empty payload keeps whatever was stored before. Use
        // removeMyBundles to clear it.
        if(pPurchasedBundles!=null && pPurchasedBundles.payload!=null
            && !pPurchasedBundles.payload.isEmpty()){
            Gson gson = new Gson();
            String json = gson.toJson(pPurchasedBundles);
            mSharedPrefs.edit().putString("purchased_bundles",json).apply();
        }
        return this;
    }

    /**
     * Retrieve information about all the purchased bundles
     */
    public List<MyBundle> getMyBundles(){
        List<MyBundle> bundles = null;
        // Any parse failure, including a comma-list value under this key or a null parse result,
        // is logged and yields null instead of throwing.
        try{
            String json = mSharedPrefs.getString("purchased_bundles",null);
            if(json!=null){
                Gson gson = new Gson();
                MyBundlesResponse bundlesResponse = gson.fromJson(json,MyBundlesResponse.class);
                bundles = bundlesResponse.payload;
            }
        }catch (Exception e){
            Log.d("Storage Adapter",e.toString());
        }
        return bundles;
    }

    /**
     * Remove the stored MyBundles response from storage
     */
    public StorageAdapter removeMyBundles(){
        mSharedPrefs.edit().remove("purchased_bundles").apply();
        return this;
    }

    /**
     * Remove the stored Referrals response from storage
     */
    public StorageAdapter removeReferrals(){
        mSharedPrefs.edit().remove("referralHistory").apply();
        return this;
    }

    /**
     * Retrieve the contact ID of bundles
     */
    public String getBundlesContactID(){
        return mSharedPrefs.getString("bundles_contact_id",null);
    }

    /**
     * Store the contact ID of bundles
     */
    public StorageAdapter setBundlesContactID(String pId){
        mSharedPrefs.edit().putString("bundles_contact_id",pId).apply();
        return this;
    }

    /**
     * Retrieve the selected local access number
     * @return The selected Local Access no. Null if no number was found in the stored prefs.
     */
    public LocalAccessNumber getSelectedLocalAccessNumber(){
        LocalAccessNumber localAccessNumber = null;
        String json = mSharedPrefs.getString("selected_access_number",null);
        if(json!=null){
            // Not guarded like getMyBundles, so malformed JSON under this key throws from Gson.
            localAccessNumber = new Gson().fromJson(json,LocalAccessNumber.class);
        }

        return localAccessNumber;
    }

    /**
     * Store the selected Local Access number
     * @param pAccessNumber Selected access number
     */
    public StorageAdapter saveSelectedLocalAccessNumber(LocalAccessNumber pAccessNumber){
        if(pAccessNumber!=null){
            Gson gson = new Gson();
            String json = gson.toJson(pAccessNumber);
            mSharedPrefs.edit().putString("selected_access_number",json).apply();
        }

        return this;
    }

    /**
     * Store whether outgoing calls should be made via the selected local access number
     * @param pCallViaAccessNumber Pass true if calls should go via the selected local access no.
     */
    public StorageAdapter saveCallViaLocalAccessNumber(boolean pCallViaAccessNumber){
        mSharedPrefs.edit().putBoolean("call_via_access_number",pCallViaAccessNumber).apply();
        return this;
    }

    /**
     * Check if outgoing calls should be made via the selected local access number
     * @return True if calls should go via the selected local access number, false - otherwise
     */
    public boolean callViaLocalAccessNumber(){
        return mSharedPrefs.getBoolean("call_via_access_number",false);
    }

    /**
     * Remove call via access number and selected access number settings
     */
    public void removeLocalAccessNumberSettings(){
        mSharedPrefs.edit().remove("call_via_access_number").remove("selected_access_number").apply();
    }

    /**
     * Save information about bluetooth headset preference
     * @param pUseBTHeadset Pass true if bluetooth headset should be used
     */
    public StorageAdapter saveUseBluetoothHeadset(boolean pUseBTHeadset){
        // Stored as the strings "ON"/"OFF" and compared case-insensitively on read. A missing
        // value counts as "OFF".
        String value = pUseBTHeadset ? "ON" : "OFF";
        mSharedPrefs.edit().putString("use_bt_headset",value).apply();
        return this;
    }

    /**
     * Retrieve user's preference for using bluetooth headset
     * @return True if bluetooth headset should be used
     */
    public boolean useBluetoothHeadset(){
        return mSharedPrefs.getString("use_bt_headset","OFF").equalsIgnoreCase("ON");
    }

    /**
     * Store information that local access number feature introductory dialog was displayed
     */
    public StorageAdapter saveDisplayedAccessNumberFeatureDialog(boolean pDialogDisplayed){
        mSharedPrefs.edit().putBoolean("show_access_number_feature",pDialogDisplayed).apply();
        return this;
    }

    public boolean localAccessNumberFeatureDialogDisplayed(){
        return mSharedPrefs.getBoolean("show_access_number_feature",false);
    }

    /**
     * Retrieve user's registered msisdn
     * @return User's registered msisdn
     */
    public String getUserMsisdn(){
        return mSharedPrefs.getString("msisdn","");
    }

    /**
     * Retrieve user's app login pin
     * @return User's registered pin
     */
    public String getUserPin(){
        return mSharedPrefs.getString("PIN","");
    }

    /**
     * Set flag denoting OneSignal message was received while app in background
     */
    public StorageAdapter setReceivedOneSignalMessageWhileAppInBg(boolean pReceived){
        // Goes through a fresh default-prefs lookup rather than mSharedPrefs; both refer to the
        // same preference file.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putBoolean("one_signal_message_notification",pReceived).apply();
        return this;
    }

    /**
     * Check if OneSignal message was received while app in background
     * @return True if OneSignal message was received, false - otherwise
     */
    public boolean receivedOneSignalMessageWhileAppInBg(){
        return mSharedPrefs.getBoolean("one_signal_message_notification",false);
    }

    /**
     * Store logged in user's account info
     * @param pUserAccount Object containing user's account info
     */
    public StorageAdapter saveUserAccountInfo(UserAccount pUserAccount){
        // Only pUserAccount itself is null-checked. userAccountBalance, its currency and
        // userAccountDetails must be non-null or this throws before anything is written.
        if(pUserAccount!=null){
            SharedPreferences.Editor editor = mSharedPrefs.edit();
            editor.putString("balance",pUserAccount.userAccountBalance.balance);
            String currencyType = pUserAccount.userAccountBalance.currency;
            // The raw code is kept under both "currencytype" and "accountType". Only "currency"
            // receives the display symbol.
            editor.putString("currencytype",currencyType);
            editor.putString("accountType",currencyType);
            // GBP, USD and EUR map to symbols. Any other code is stored unchanged under
            // "currency".
            if(currencyType.equalsIgnoreCase("GBP")){
                currencyType = "\u00A3";
            }else if(currencyType.equalsIgnoreCase("USD")){
                currencyType = "$";
            }else if(currencyType.equalsIgnoreCase("EUR")){
                currencyType = "\u20AC";
            }
            editor.putString("currency",currencyType);
            editor.putString("title",pUserAccount.userAccountDetails.title);
            editor.putString("forename",pUserAccount.userAccountDetails.firstName);
            editor.putString("surname",pUserAccount.userAccountDetails.lastName);
            editor.putString("email",pUserAccount.userAccountDetails.emailAddress);
            editor.putString("contactAddress1",pUserAccount.userAccountDetails.addressOne);
            editor.putString("contactAddress2",pUserAccount.userAccountDetails.addressTwo);
            editor.putString("contactPostCode",pUserAccount.userAccountDetails.postCode);
            editor.putString("contactCountry",pUserAccount.userAccountDetails.country);
            editor.putString("SIPUsername",pUserAccount.sipUserName);
            editor.putString("SIPPassword",pUserAccount.sipPassword);
            editor.putString("msisdn",pUserAccount.msisdn);
            editor.putString("PIN",pUserAccount.pin);
            editor.putString("accountID",pUserAccount.accountId);
            editor.putString("subscriberID",pUserAccount.subscriberId);
            editor.putString("referralCode",pUserAccount.userAccountDetails.referralCode);
            editor.putBoolean("canEnterReferralCode",pUserAccount.canEnterReferralCode);

            // All fields go in one editor, so they are applied together or not at all.
            editor.apply();
        }
        return this;
    }

    private String createJid(String pUsername){
        return String.format("%s%s", pUsername, "@xmpp.voiceapp.example");
    }

    /**
     * Retrieve logged in user's currency type
     * @return User's currency type e.g. USD, Pounds, Euro
     */
    public String getUserCurrencyType(){
        // Defaults to "USD" when no account info has been saved. getCurrencyFormat() instead
        // returns null in that case.
        return mSharedPrefs.getString("currencytype","USD");
    }

    /**
     * Retrieve logged in user's balance
     */
    public String getUserBalance(){
        return mSharedPrefs.getString("balance","");
    }

    /**
     * Update user's current balance
     * @param pPurchaseCost Current balance
     * @return StorageAdapter reference
     */
    public StorageAdapter updateUserBalance(String pPurchaseCost){
        if(!TextUtils.isEmpty(pPurchaseCost)){
            mSharedPrefs.edit().putString("balance",pPurchaseCost).apply();
        }
        return this;
    }

    /**
     * Retrieve logged in user's current balance in formatted text
     */
    public String getUserBalanceFormatted(){
        // Null when no currency type is stored.
        NumberFormat formatter = getCurrencyFormat();
        if(formatter==null){
            return null;
        }
        // The stored balance must parse as a number. The default "" makes Double.valueOf throw
        // NumberFormatException.
        return formatter.format(Double.valueOf(this.getUserBalance()));
    }

    /**
     * Retrieve currency formatter for the currency type stored in SharedPrefs
     * @return Formatter object if currency type was found or null
     */
    public NumberFormat getCurrencyFormat(){
        String currencyType = mSharedPrefs.getString("currencytype",null);
        if(currencyType==null){
            return null;
        }
        return getCurrencyFormat(currencyType);
    }

    /**
     * Retrieve currency formatter
     * @param pCurrencyType Type of currency e.g. GBP, USD, EUR etc
     * @return An instance of NumberFormat set to the specified currency
     */
    public NumberFormat getCurrencyFormat(String pCurrencyType){
        // Requires an ISO 4217 code; anything else makes Currency.getInstance throw
        // IllegalArgumentException.
        Currency currency = Currency.getInstance(pCurrencyType);
        // Symbol placement and separators follow the device's default locale.
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        formatter.setCurrency(currency);
        // Fraction digits are pinned to the currency's default, e.g. GBP uses 2 so 12.5 prints
        // with ".50", while JPY uses 0.
        formatter.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        formatter.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        return formatter;
    }

    /**
     * Retrieve user's country code from SharedPrefs
     * @return Retrieved country code
     */
    public int getUserCountryCode(){
        return Utils.getCountryCodeFromRegisteredMsisdn(mSharedPrefs);
    }

    /**
     * Save logged in user's SIP username
     * @param pUsername SIP username
     * @return StorageAdapter reference
     */
    public StorageAdapter saveSipUsername(String pUsername){
        if(!TextUtils.isEmpty(pUsername)){
            mSharedPrefs.edit().putString("SIPUsername",pUsername).apply();
        }
        return this;
    }

    /**
     * Retrieve SIP username
     */
    public String getSipUsername(){
        return mSharedPrefs.getString("SIPUsername",null);
    }

    /**
     * Save logged in user's SIP password
     * @param pPassword SIP password
     * @return StorageAdapter reference
     */
    public StorageAdapter saveSipPassword(String pPassword){
        if(!TextUtils.isEmpty(pPassword)){
            mSharedPrefs.edit().putString("SIPPassword",pPassword).apply();
        }
        return this;
    }

    /**
     * Retrieve SIP password
     */
    public String getSipPassword(){
        return mSharedPrefs.getString("SIPPassword",null);
    }

    /**
     * Save information that the SIP creds were already upgraded to new version
     * @return Adapter reference
     */
    public StorageAdapter setHasUpgradedToNewSipVersion(){
        mSharedPrefs.edit().putBoolean("upgraded_to_new_sip_version",true).apply();
        return this;
    }

    /**
     * Checks whether the SIP creds were already upgraded to new version
     * @return SIP creds were upgraded
     */
    public boolean hasUpgradedToNewSipVersion(){
        return mSharedPrefs.getBoolean("upgraded_to_new_sip_version",false);
    }

    /**
     * Store the information whether user is logged in to the app
     * @param pStaySignedIn User is signed in
     * @return StorageAdapter reference
     */
    public StorageAdapter saveLoggedIn(boolean pStaySignedIn){
        mSharedPrefs.edit().putBoolean("is_logged_in",pStaySignedIn).apply();
        return this;
    }

    /**
     * Check if user is logged in or not
     * @return False means the user is not logged in
     */
    public boolean isLoggedIn(){
        return mSharedPrefs.getBoolean("is_logged_in",false);
    }

    public boolean isAppLaunchedFirstTime(){
        return mSharedPrefs.getBoolean("is_app_launched_first_time",false);
    }

    public StorageAdapter saveAppLaunchedFirstTime(boolean pAppLaunchedFirstTime){
        mSharedPrefs.edit().putBoolean("is_app_launched_first_time",pAppLaunchedFirstTime).apply();
        return this;
    }

    public StorageAdapter saveMessagePreference(String pContact,MessagePrefs pMessagePrefs){
        if(!TextUtils.isEmpty(pContact)){
            // Stored as the enum ordinal under "msg_prefs_sms_" + contact, so reordering
            // MessagePrefs changes the meaning of saved values. pMessagePrefs must be non-null.
            mSharedPrefs.edit().putInt(String.format("%s%s",mMsgPrefsKeyPrefix,pContact),
                    pMessagePrefs.ordinal()).apply();
        }
        return this;
    }

    public StorageAdapter.MessagePrefs messagePreference(String pContact){
        StorageAdapter.MessagePrefs messagePrefs = StorageAdapter.MessagePrefs.NONE;
        if(!TextUtils.isEmpty(pContact)){
            // Missing entries and unknown ordinals both resolve to NONE. An empty contact also
            // gives NONE.
            int savedValue = mSharedPrefs.getInt(String.format("%s%s",mMsgPrefsKeyPrefix,pContact),
                    StorageAdapter.MessagePrefs.NONE.ordinal());
            if(savedValue == StorageAdapter.MessagePrefs.SMS.ordinal()){
                messagePrefs = StorageAdapter.MessagePrefs.SMS;
            }else if(savedValue == StorageAdapter.MessagePrefs.IM.ordinal()){
                messagePrefs = StorageAdapter.MessagePrefs.IM;
            }
        }
        return messagePrefs;
    }

    /**
     * Store information about app version and device os version in persistent and non persistent storage
     * @return Reference to this storage util
     */
    public StorageAdapter storeCurrentDeviceInfo(){
        String appVersion = DeviceUtils.getAppVersion(mContext);
        String osVersion = DeviceUtils.getOsVersion();
        // Written synchronously to disk and mirrored into the process-wide cache. StorageUtils
        // skips null versions in both places.
        StorageUtils.addToPersistentStorage(mSharedPrefs, StorageUtils.STORAGE_KEY_APP_VERSION,appVersion);
        StorageUtils.addToPersistentStorage(mSharedPrefs, StorageUtils.STORAGE_KEY_DEVICE_OS_VERSION,osVersion);
        StorageUtils.addStringToCache(StorageUtils.STORAGE_KEY_APP_VERSION, appVersion);
        StorageUtils.addStringToCache(StorageUtils.STORAGE_KEY_DEVICE_OS_VERSION, osVersion);
        return this;
    }

    public boolean getCanEnterReferralCode(){
        return mSharedPrefs.getBoolean("canEnterReferralCode",false);
    }

    public String getReferralCode(){
        return mSharedPrefs.getString("referralCode",null);
    }

    public void setReferralCode(String pReferralCode){
        mSharedPrefs.edit().putString("referralCode",pReferralCode).apply();
    }

    public ReferralHistoryPayload getReferralHistory(){
        String json = mSharedPrefs.getString("referralHistory",null);
        if(null==json){
            return null;
        }else{
            return new Gson().fromJson(json,ReferralHistoryPayload.class);
        }
    }

    public void setReferralHistory(ReferralHistoryPayload pReferralHistory){
        // Putting a null string removes the key in SharedPreferences, so passing null clears the
        // stored history.
        String json = null == pReferralHistory ? null : new Gson().toJson(pReferralHistory);
        mSharedPrefs.edit().putString("referralHistory",json).apply();
    }

    public StorageAdapter clearAll(){
        // Wipes every key in the default prefs, including login state, PIN attempts, message
        // preferences and any keys saved through the generic setters.
        mSharedPrefs.edit().clear().apply();
        return this;
    }

    public SharedPreferences getSharedPreferences(){
        return mSharedPrefs;
    }

    public StorageAdapter saveIsReturningUserStatus(boolean pStatus){
        mSharedPrefs.edit().putBoolean("isReturningUser",pStatus).apply();
        return this;
    }

    public boolean getIsReturningUserStatus(){
        return mSharedPrefs.getBoolean("isReturningUser",false);
    }

    //This function will store the status of whether the referral dialog has been shown
    public StorageAdapter saveReferralDialogDisplayedStatus(boolean pStatus){
        mSharedPrefs.edit().putBoolean("isReferralDialogDisplayed",pStatus).apply();
        return this;
    }

    public boolean getIsReferralDialogAlreadyDisplayedStatus(){
        return mSharedPrefs.getBoolean("isReferralDialogDisplayed",false);
    }

    // Stores the marketing content of a screen under the screen name
    public StorageAdapter saveMarketingContent(String screenName,String content){
        // screenName is used directly as the prefs key, in the same namespace as every other
        // setting.
        mSharedPrefs.edit().putString(screenName,content).apply();
        return this;
    }

    public String getMarketingContent(String screenName){
        return mSharedPrefs.getString(screenName,"");
    }

    // This function will store the list of the screen names under the given key
    public StorageAdapter saveAllowedScreensNameArray(String key,String value){
        mSharedPrefs.edit().putString(key,value).apply();
        return this;
    }

    public String getAllowedScreensNameArray(String key){
        return mSharedPrefs.getString(key,"");
    }

    /**
     * Serialises the whole list as JSON; a null list is stored as the JSON text "null".
     */
    public StorageAdapter saveTopUpScreenOptions(String key, List<TopupOption> value) {
        Gson gson = new Gson();
        String json = gson.toJson(value);
        mSharedPrefs.edit().putString(key, json).apply();
        return this;
    }

    public List<TopupOption> getTopUpScreenOptions(String key) {
        Gson gson = new Gson();
        // The key must have been saved first. With no value Gson returns null and Arrays.asList
        // then throws. The returned list is a mutable copy.
        String json = mSharedPrefs.getString(key, null);
        TopupOption[] accountList = gson.fromJson(json,
                TopupOption[].class);
        return new ArrayList<TopupOption>(Arrays.asList(accountList));
    }

    public StorageAdapter saveVersion(String key, int value) {
        mSharedPrefs.edit().putInt(key, value).apply();
        return this;
    }

    public int getVersion(String keyValue) {
        return mSharedPrefs.getInt(keyValue, 0);
    }

    public StorageAdapter saveBoolean(String key, boolean value) {
        mSharedPrefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getBoolean(String keyValue) {
        return mSharedPrefs.getBoolean(keyValue, false);
    }

    public boolean getTopUpDateBoolean(String keyValue) {
        // Unlike getBoolean, a missing key reads as true here.
        return mSharedPrefs.getBoolean(keyValue, true);
    }

    public StorageAdapter saveEmail(String key, String value) {
        mSharedPrefs.edit().putString(key, value).apply();
        return this;
    }

    public String getEmail(String keyValue) {
        return mSharedPrefs.getString(keyValue, "");
    }

    public StorageAdapter saveApp2AppCallingSettings(String key, String pSettings){
        mSharedPrefs.edit().putString(key,pSettings).apply();
        return this;
    }

    public String getApp2AppCallingSettings(String key){
        return mSharedPrefs.getString(key,null);
    }

    public void saveScreenVisitCount(String key) {
        // Counts up from 0 for an unseen key, e.g. the first call stores 1.
        int count = mSharedPrefs.getInt(key, 0);
        mSharedPrefs.edit().putInt(key, count+1).apply();
    }

    public int getScreenVisitCount(String key){
        int count = mSharedPrefs.getInt(key, 0);
        return count;
    }
}
