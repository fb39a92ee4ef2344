/*
 * A singleton that wraps a Google Analytics Tracker configured from the R.xml.app_tracker
 * resource, plus groups of string constants and one send method. initialise creates the instance
 * once, and getGATracker throws IllegalStateException until then. trackEvent builds an event hit
 * from category, action and an optional label, then sends it through the tracker. In the shown
 * code, GAEvents is the caller that supplies these triples.
 */
package com.ellara.util.log.ga;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ellara.R;

/**
 * Helper class for GA tracking.
 */
public class GATracker {

    private GoogleAnalytics googleAnalytics;
    /**
     * Created in the Context constructor; trackEvent sends every hit through it.
     */
    private Tracker tracker;

    /**
     * Shared instance, null until the first initialise call.
     */
    private static GATracker gaTracker;
    private Context context;


    private GATracker(Context context) {
        this.context = context;
        googleAnalytics = GoogleAnalytics.getInstance(context);
        // The tracker's settings come from the app_tracker XML resource, not from code.
        tracker = googleAnalytics.newTracker(R.xml.app_tracker);
        // Turns on advertising ID collection for hits sent by this tracker.
        tracker.enableAdvertisingIdCollection(true);
    }

    private GATracker() {

    }

    /**
     * Call this in <strong>Application</strong>'s sub class onCreate, before any
     * if the trackers are accessed
     * @param context to access the tracker resource
     * @return instance of the tracker
     */
    public static GATracker initialise(Context context) {

        // Only the first call builds the tracker; any later context argument is ignored.
        if (gaTracker == null) {
            gaTracker = new GATracker(context);
        }

        return gaTracker;
    }

    /**
     * Call to get the tracker, but make sure your Application sub class has called
     Tracker#initialise
     */
    public static GATracker getGATracker() throws
            IllegalStateException {

        // This guard makes initialise a precondition for every GAEvents helper.
        if (gaTracker == null) {
            throw new IllegalStateException("GATracker not initialised. " +
                    "Call GaTracker.initialise in " +
                    "your Application sub class.");
        }

        return gaTracker;
    }

    /**
     * Category values become the GA event category; only the constants GAEvents needs are defined
     * here.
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
        public static final String PURCHASE_BUNDLE = "Purchase Bundle";

    }

    /**
     * INVALID_COUNTRY is the label fixCountry substitutes for a null country.
     */
    public static class Label {
        public static final String INVALID_COUNTRY = "";
        public static final String IM = "IM";
        public static final String SMS = "SMS";
        public static final String TRUE = "True";
        public static final String FALSE = "False";
    }

    /**
     * Action values become the GA event action of each hit.
     */
    public static class Action {
        public static final String INVITE_TYPE_SMS = "SMS";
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
        public static final String TOPUP_FROM_BALANCE_LABEL_ON_HOME_SCREEN = "Top Up from Balace label on Dashboard";

    }

    public void trackEvent(String category, String action, String label) {

        // A hit without both a category and an action is dropped without any error.
        if (category != null && action != null) {

            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(category).setAction(action);

            // The label is optional; when it is null, the builder leaves the label unset.
            if (label != null) {
                builder.setLabel(label);
            }

            // build() produces the hit's parameter map, and the Tracker queues it for dispatch.
            tracker.send(builder.build());
        }
    }
}
