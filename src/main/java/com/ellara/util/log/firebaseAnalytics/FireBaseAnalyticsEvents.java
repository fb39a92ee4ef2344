/*
 * Static helpers that turn app events (calls, sign-up, login, messaging, contacts, invites,
 * top-up, transfers, bundles, install) into Firebase Analytics events. Each method gets the
 * singleton from FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker, so
 * FirebaseAnalyticsTracker.initialise must have run first or the call throws
 * IllegalStateException. Most methods pass a specific Category as the first argument and a broader
 * Category or Label as the fourth, which trackEvent_FireBase uses as the logged event name.
 * trackPinReminder and trackInviteViaSms use trackEvent instead, which logs under the
 * SELECT_CONTENT event. Country arguments pass through fixCountry first, so a null country never
 * becomes the label.
 */
package com.ellara.util.log.firebaseAnalytics;

import android.text.TextUtils;

public class FireBaseAnalyticsEvents {

    /**
     * Logged under the event name Call with ITEM_ID "Call (Paid)". For example, action "Dial" with
     * a null country gives label Label.INVALID_COUNTRY and content type "TH_Call (Paid) : Dial".
     */
    public static void trackPaidCallEvent(String action, String country){
        country = fixCountry(country);
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.CALL_PAID, action, country,FirebaseAnalyticsTracker.Category.CALL);
    }

    /**
     * Shares the Call event name with the paid and access-number variants, so the three are told
     * apart only by ITEM_ID and the content-type text.
     */
    public static void trackApp2AppCallEvent(String action, String country){
        country = fixCountry(country);
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.CALL_FREE, action, country,FirebaseAnalyticsTracker.Category.CALL);
    }

    /**
     * Same shape as the paid call, with category "Call (Access Number)" and event name Call.
     */
    public static void trackCallViaAccessNumber(String action, String country) {
        country = fixCountry(country);
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.CALL_ACCESS_NUMBER, action, country,FirebaseAnalyticsTracker.Category.CALL);
    }

    /**
     * Both outcomes log the Sign Up event with the same ITEM_ID; only the action, and so the
     * content-type text, carries SUCCESS or FAILED.
     */
    public static void trackSignupEvent(String country, boolean successful){
        country = fixCountry(country);
        if (successful){
            FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.SIGNUP, FirebaseAnalyticsTracker.Action.SUCCESS, country,FirebaseAnalyticsTracker.Category.SIGNUP);
        }else{
            FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.SIGNUP, FirebaseAnalyticsTracker.Action.FAILED, country, FirebaseAnalyticsTracker.Category.SIGNUP);
        }
    }

    /**
     * Uses the same Sign Up event name as trackSignupEvent but ITEM_ID "Sign Up (Trusted)", and
     * always records SUCCESS.
     */
    public static void trackTrustedSignupEvent(String country){
        country = fixCountry(country);
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.SIGNUP_TRUSTED, FirebaseAnalyticsTracker.Action.SUCCESS, country,FirebaseAnalyticsTracker.Category.SIGNUP);
    }

    /**
     * Follows trackSignupEvent, with Login as both category and event name.
     */
    public static void trackLoginEvent(String country, boolean success){
        country = fixCountry(country);
        if (success) {
            FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.LOGIN, FirebaseAnalyticsTracker.Action.SUCCESS, country,FirebaseAnalyticsTracker.Category.LOGIN);
        }else{
            FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.LOGIN, FirebaseAnalyticsTracker.Action.FAILED, country,FirebaseAnalyticsTracker.Category.LOGIN);
        }
    }

    /**
     * Goes through trackEvent, so this lands under SELECT_CONTENT rather than an event named after
     * the category.
     */
    public static void trackPinReminder(String country) {
        country = fixCountry(country);
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent(FirebaseAnalyticsTracker.Category.PIN_REMINDER, FirebaseAnalyticsTracker.Action.PIN_REQUESTED, country);
    }

    /**
     * SMS is used both as the ITEM_NAME label and as the event name.
     */
    public static void trackSmsSingleRecipient(){
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.MESSAGES_SINGLE_RECIPIENT, FirebaseAnalyticsTracker.Action.MESSAGE_SENT, FirebaseAnalyticsTracker.Label.SMS,FirebaseAnalyticsTracker.Label.SMS);
    }

    public static void trackSmsMultiRecipient(){
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.MESSAGES_MULTIPLE_RECIPIENT, FirebaseAnalyticsTracker.Action.MESSAGE_SENT, FirebaseAnalyticsTracker.Label.SMS,FirebaseAnalyticsTracker.Label.SMS);
    }

    /**
     * Nothing is logged when either argument is null or empty, because TextUtils.isEmpty covers
     * both cases.
     */
    public static void trackPurchaseBundleEvent(String action, String label) {

        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(label)) {
            // The caller's action and label go into the content type and ITEM_NAME; the event name
            // is Bundle.
            FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.PURCHASE_BUNDLE, action, label,FirebaseAnalyticsTracker.Category.BUNDLE);
        }

    }

    /**
     * Same category as trackSmsSingleRecipient; the IM label and event name are what separate it
     * from SMS.
     */
    public static void trackIMSingleRecipient(){
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.MESSAGES_SINGLE_RECIPIENT, FirebaseAnalyticsTracker.Action.MESSAGE_SENT, FirebaseAnalyticsTracker.Label.IM, FirebaseAnalyticsTracker.Label.IM);
    }

    public static void trackAddContact(){
        // The null label is still put into the bundle as ITEM_NAME.
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.CONTACTS, FirebaseAnalyticsTracker.Action.ADD_CONTACT,null,FirebaseAnalyticsTracker.Category.CONTACTS);
    }

    public static void trackRecentCallDeleted(){
        // Recorded under the Call event name, not Recent Calls, so it groups with call events.
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.RECENT_CALLS, FirebaseAnalyticsTracker.Action.DELETED,null,FirebaseAnalyticsTracker.Category.CALL);
    }

    public static void trackSettingsBalanceThereshold(String threshold){
        // A threshold that is only whitespace is skipped by the trim check; otherwise the raw
        // string, untrimmed, becomes the label.
        if (threshold!=null && threshold.trim().length()!=0){
            FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.SETTINGS, FirebaseAnalyticsTracker.Action.BALANCE_THERESHOLD,threshold,FirebaseAnalyticsTracker.Category.BALANCE);
        }
    }

    public static void trackInviteViaSms() {
        // Uses trackEvent (SELECT_CONTENT), unlike trackInviteViaOsShare, which logs under the
        // Invite event name.
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent(FirebaseAnalyticsTracker.Category.INVITE, FirebaseAnalyticsTracker.Action.INVITE_TYPE_SMS, null);
    }

    public static void trackInviteViaOsShare() {
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.INVITE, FirebaseAnalyticsTracker.Action.INVITE_TYPE_OS_SHARE, null,FirebaseAnalyticsTracker.Category.INVITE);
    }


    public static void trackTopupFromBalanceLabelOnDashboard() {
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.TOPUP, FirebaseAnalyticsTracker.Action.TOPUP_FROM_BALANCE_LABEL_ON_HOME_SCREEN,null,FirebaseAnalyticsTracker.Category.TOPUP);
    }

    public static void trackAppInstalled()
    {
        // Both category and event name are APP_INSTALLED, with a fixed label string.
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.APP_INSTALLED, FirebaseAnalyticsTracker.Action.SUCCESS, "EllaRa_Installation",FirebaseAnalyticsTracker.Category.APP_INSTALLED);
    }

    public static void trackTopUp(String action, String label)
    {
        // The parameters shift slots: action becomes the category (ITEM_ID), label becomes the
        // action in the content type, ITEM_NAME is null, and the event name is Top Up.
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(action, label,null, FirebaseAnalyticsTracker.Category.TOPUP);
    }

    public static void trackVoucherTopupEvent(String code) {
        // The voucher code is passed as the label without any null or empty check.
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(FirebaseAnalyticsTracker.Category.TOPUP_SCREEN_VIEW_VOUCHER, FirebaseAnalyticsTracker.Action.TOPUP_VIA_VOUCHER, code,FirebaseAnalyticsTracker.Category.TOPUP);
    }

    public static void trackTransfer(String action, String label, String transferType){
        // As in trackTopUp, the arguments shift one slot: action to category, label to action,
        // transferType to ITEM_NAME, under the Transfer event name.
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(action, label, transferType,FirebaseAnalyticsTracker.Category.TRANSFER);
    }

    public static void trackEndCall(String action, String label, String value){
        // Same slot shift: value becomes ITEM_NAME, logged under the Call event name.
        FirebaseAnalyticsTracker.getFirebaseAnalyticsTracker().trackEvent_FireBase(action, label, value,FirebaseAnalyticsTracker.Category.CALL);
    }

    /**
     * Replaces only null with Label.INVALID_COUNTRY; any non-null value, including an empty one,
     * is returned unchanged.
     */
    private static String fixCountry(String code){
        if (code == null){
            code = FirebaseAnalyticsTracker.Label.INVALID_COUNTRY;
        }
        return code;
    }
}
