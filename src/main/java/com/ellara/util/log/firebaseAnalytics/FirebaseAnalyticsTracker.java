/*
 * A process-wide singleton that wraps FirebaseAnalytics and turns category/action/label triples
 * into Bundle-based events. initialise(Context) must run before getFirebaseAnalyticsTracker, which
 * otherwise throws IllegalStateException; later initialise calls return the first instance and
 * ignore their context. Both tracking methods put the category in ITEM_ID, the label in ITEM_NAME,
 * and "TH_" + category + " : " + action in CONTENT_TYPE. They differ only in the event name passed
 * to logEvent. The nested Action, Category and Label classes hold the string constants that
 * FireBaseAnalyticsEvents passes in.
 */
package com.ellara.util.log.firebaseAnalytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsTracker {

    /**
     * Set in the Context constructor; every tracking method and setUserProperties calls through
     * it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Shared instance, null until the first initialise call.
     */
    private static FirebaseAnalyticsTracker fbTracker;
    private Context context;


    private FirebaseAnalyticsTracker(Context context) {
        this.context = context;
        // FirebaseAnalytics.getInstance resolves the SDK instance tied to this context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    private FirebaseAnalyticsTracker() {

    }

    /**
     * Call this in <strong>Application</strong>'s sub class onCreate, before any
     * if the trackers are accessed
     * @param context to access the tracker resource
     * @return instance of the tracker
     */
    public static FirebaseAnalyticsTracker initialise(Context context) {

        // Only the first call constructs the tracker; any later context argument is ignored.
        if (fbTracker == null) {
            fbTracker = new FirebaseAnalyticsTracker(context);
        }

        return fbTracker;
    }

    /**
     * Call to get the tracker, but make sure your Application sub class has called
     Tracker#initialise
     */
    public static FirebaseAnalyticsTracker getFirebaseAnalyticsTracker() throws
            IllegalStateException {

        // This guard makes initialise a precondition for every event helper that calls this
        // method.
        if (fbTracker == null) {
            throw new IllegalStateException("GATracker not initialised. " +
                    "Call GaTracker.initialise in " +
                    "your Application sub class.");
        }

        return fbTracker;
    }


    /**
     * Action values end up after the category in the CONTENT_TYPE string.
     */
    public static class Action {
        public static final String INVITE_TYPE_SMS = "SMS";
        public static final String APP_INSTALLED = "App_Installed";
        public static final String INVITE_TYPE_OS_SHARE = "OS Share Dialog";
        public static final String ADD_CONTACT = "Add Contact";
        public static final String SUCCESS = "Success";
        public static final String FAILED = "Failed";
        public static final String MESSAGE_SENT = "Message Sent";
        public static final String PIN_REQUESTED = "Pin Requested";
        public static final String DELETED = "Deleted";
        public static final String BALANCE_THERESHOLD = "Balance Thereshold";
        public static final String TWITTER = "Twitter";
        public static final String FACEBOOK = "Facebook";
        public static final String WHATSAPP = "WhatsApp";
        public static final String ALERT_ME = "Alert me";
        public static final String SHOW_LAST_USED = "Show last used";
        public static final String AM_I_USING_DATA = "Am I Using Data";
        public static final String TOPUP_VIA_VOUCHER = "Top Up via Voucher";
        public static final String SCREEN_RECENTS = "Recents";
        public static final String SCREEN_CONTACTS = "Contacts";
        public static final String SCREEN_DIALLER = "Dialler";
        public static final String MESSAGE_FROM_CONTACTS = "From Contacts screen";
        public static final String TALK_HOME = "Talk Home";
        public static final String TOPUP_FROM_BALANCE_LABEL_ON_HOME_SCREEN = "Top Up from Balance label on Dashboard";

    }

    /**
     * Category values serve both as ITEM_ID and, in trackEvent_FireBase, as the logged event name.
     */
    public static class Category {
        public static final String BUTTON_PRESSED = "Button Pressed";
        public static final String CALL_FREE = "Call (Free)";
        public static final String CALL_PAID = "Call (Paid)";
        public static final String CALL_ACCESS_NUMBER = "Call (Access Number)";
        public static final String SIGNUP = "Sign Up";
        public static final String SIGNUP_TRUSTED = "Sign Up (Trusted)";
        public static final String LOGIN = "Login";
        public static final String MESSAGES_SINGLE_RECIPIENT = "Messages (Single Recipient)";
        public static final String MESSAGES_MULTIPLE_RECIPIENT = "Messages (Multiple Recipients)";
        public static final String PIN_REMINDER = "Pin Reminder";
        public static final String INVITE = "Invite";
        public static final String CALL = "Call";
        public static final String CONTACTS = "Contacts";
        public static final String RECENT_CALLS = "Recent Calls";
        public static final String SETTINGS = "Settings";
        public static final String TOPUP = "Top Up";
        public static final String BALANCE = "Balance";
        public static final String PURCHASE_BUNDLE = "Purchase Bundle";
        public static final String APP_INSTALLED = "App_Installed";
        public static final String TOPUP_SCREEN_VIEW_VOUCHER = "TopUp_By_Voucher";
        public static final String TOPUP_SCREEN_VIEW_CARD = "TopUp_By_Card";
        public static final String TOPUP_SCREEN_VIEW_PAYPAL = "TopUp_By_Paypal";
        public static final String TOPUP_SCREEN_VIEW = "TopUp_ScreenView";
        public static final String TRANSFER_SCREEN_VIEW = "Transfer_ScreenView";
        public static final String TRANSFER_AIRTIME = "Transfer_Airtime";
        public static final String TRANSFER_DATA = "Transfer_Data";
        public static final String TRANSFER = "Transfer";
        public static final String TRANSFER_INAPP = "Transfer_in_app";
        public static final String BUNDLE =  "Bundle";
        public static final String CALL_ENDED = "Call_Ended";

    }

    /**
     * Label values become ITEM_NAME; INVALID_COUNTRY is what fixCountry substitutes for a null
     * country.
     */
    public static class Label {
        public static final String INVALID_COUNTRY = "";
        public static final String IM = "IM";
        public static final String SMS = "SMS";
        public static final String TRUE = "True";
        public static final String FALSE = "False";
    }

    /**
     * Logs under the standard SELECT_CONTENT event, so these events differ only by their
     * parameters. For example, category "Pin Reminder" with action "Pin Requested" gives
     * CONTENT_TYPE "TH_Pin Reminder : Pin Requested".
     */
    public void trackEvent(String category, String action, String label) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
        // String concatenation turns a null category or action into the text "null" instead of
        // failing.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "TH_" + category + " : " + action);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Builds the same three parameters as trackEvent but logs them under the caller's eventName,
     * which is passed to logEvent unchanged.
     */
    public void trackEvent_FireBase(String category, String action, String label,String eventName) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category);
        // A null label is stored as a null ITEM_NAME value rather than being left out.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "TH_" + category + " : " + action);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }


    /**
     * Passes the property name and value straight to FirebaseAnalytics.setUserProperty without
     * checking them.
     */
    public void setUserProperties(String property, String value) {
        mFirebaseAnalytics.setUserProperty(property, value);
    }
}
