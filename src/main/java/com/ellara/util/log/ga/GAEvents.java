/*
 * Static helpers that report app events to Google Analytics through the GATracker singleton, as
 * category/action/label hits. GATracker.initialise must have run first, because each helper calls
 * getGATracker, which throws IllegalStateException otherwise. Country arguments pass through
 * fixCountry, so they are never null when sent. Helpers that pass a null label produce hits
 * without a label, since GATracker.trackEvent sets the label only when it is non-null.
 */
package com.ellara.util.log.ga;

import android.text.TextUtils;

public class GAEvents {

    public static void trackPaidCallEvent(String action, String country){
        country = fixCountry(country);
        // Category "Call (Paid)" with the caller's action; the country, never null here, becomes
        // the label.
        GATracker.getGATracker().trackEvent(GATracker.Category.CALL_PAID, action, country);
    }

    public static void trackApp2AppCallEvent(String action, String country){
        country = fixCountry(country);
        GATracker.getGATracker().trackEvent(GATracker.Category.CALL_FREE, action, country);
    }

    public static void trackCallViaAccessNumber(String action, String country) {
        country = fixCountry(country);
        GATracker.getGATracker().trackEvent(GATracker.Category.CALL_ACCESS_NUMBER, action, country);
    }

    public static void trackSignupEvent(String country, boolean successful){
        country = fixCountry(country);
        // The outcome picks Action.SUCCESS or FAILED; the category stays Sign Up either way.
        if (successful){
            GATracker.getGATracker().trackEvent(GATracker.Category.SIGNUP, GATracker.Action.SUCCESS, country);
        }else{
            GATracker.getGATracker().trackEvent(GATracker.Category.SIGNUP, GATracker.Action.FAILED, country);
        }
    }

    public static void trackTrustedSignupEvent(String country){
        country = fixCountry(country);
        GATracker.getGATracker().trackEvent(GATracker.Category.SIGNUP_TRUSTED, GATracker.Action.SUCCESS, country);
    }

    public static void trackLoginEvent(String country, boolean success){
        country = fixCountry(country);
        if (success) {
            GATracker.getGATracker().trackEvent(GATracker.Category.LOGIN, GATracker.Action.SUCCESS, country);
        }else{
            GATracker.getGATracker().trackEvent(GATracker.Category.LOGIN, GATracker.Action.FAILED, country);
        }
    }

    public static void trackPinReminder(String country) {
        country = fixCountry(country);
        // Unlike the Firebase helper, this sends an ordinary GA event with the same category,
        // action and country label.
        GATracker.getGATracker().trackEvent(GATracker.Category.PIN_REMINDER, GATracker.Action.PIN_REQUESTED, country);
    }

    public static void trackSmsSingleRecipient(){
        GATracker.getGATracker().trackEvent(GATracker.Category.MESSAGES_SINGLE_RECIPIENT, GATracker.Action.MESSAGE_SENT, GATracker.Label.SMS);
    }

    public static void trackSmsMultiRecipient(){
        GATracker.getGATracker().trackEvent(GATracker.Category.MESSAGES_MULTIPLE_RECIPIENT, GATracker.Action.MESSAGE_SENT, GATracker.Label.SMS);
    }

    public static void trackVoucherTopupEvent(String code) {
        // Filed under the general Top Up category, with the voucher code as the label; a null code
        // means the hit has no label.
        GATracker.getGATracker().trackEvent(GATracker.Category.TOPUP, GATracker.Action.TOPUP_VIA_VOUCHER, code);
    }

    public static void trackPurchaseBundleEvent(String action, String label) {

        // Skips the hit when either argument is null or empty.
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(label)) {
            GATracker.getGATracker().trackEvent(GATracker.Category.PURCHASE_BUNDLE, action, label);
        }

    }

    public static void trackIMSingleRecipient(){
        GATracker.getGATracker().trackEvent(GATracker.Category.MESSAGES_SINGLE_RECIPIENT, GATracker.Action.MESSAGE_SENT, GATracker.Label.IM);
    }

    public static void trackAddContact(){
        // The null label makes GATracker send the hit without a label.
        GATracker.getGATracker().trackEvent(GATracker.Category.CONTACTS, GATracker.Action.ADD_CONTACT,null);
    }

    public static void trackRecentCallDeleted(){
        GATracker.getGATracker().trackEvent(GATracker.Category.RECENT_CALLS, GATracker.Action.DELETED,null);
    }

    public static void trackSettingsBalanceThereshold(String threshold){
        // Sends nothing for a null, empty or whitespace-only threshold.
        if (threshold!=null && threshold.trim().length()!=0){
            GATracker.getGATracker().trackEvent(GATracker.Category.SETTINGS, GATracker.Action.BALANCE_THERESHOLD, threshold);
        }
    }

    public static void trackInviteViaSms() {
        GATracker.getGATracker().trackEvent(GATracker.Category.INVITE, GATracker.Action.INVITE_TYPE_SMS, null);
    }

    public static void trackInviteViaOsShare() {
        GATracker.getGATracker().trackEvent(GATracker.Category.INVITE, GATracker.Action.INVITE_TYPE_OS_SHARE, null);
    }


    public static void trackTopupFromBalanceLabelOnDashboard() {
        GATracker.getGATracker().trackEvent(GATracker.Category.TOPUP, GATracker.Action.TOPUP_FROM_BALANCE_LABEL_ON_HOME_SCREEN,null);
    }

    /**
     * Turns null into Label.INVALID_COUNTRY and returns any other value unchanged.
     */
    private static String fixCountry(String code){
        if (code == null){
            code = GATracker.Label.INVALID_COUNTRY;
        }
        return code;
    }
}
