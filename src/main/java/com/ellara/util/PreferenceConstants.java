/*
 * Shared constants: feature switches, web service and server endpoints, certificate file names,
 * and the key strings for stored settings and account data. The key strings act as storage keys,
 * so renaming one leaves any value saved under the old text unreachable. Each value is a
 * compile-time constant, apart from SDCARD_FOLDER_ROOT and the PIN_SMS_TOKENS array.
 */
package com.ellara.util;

public class PreferenceConstants {
	/**
	 * Static final primitives and Strings are inlined into the classes that read them, so changing
	 * one means recompiling those classes, not just this one.
	 */
	public static final boolean ENABLE_GA_TRACKING = true;
	public static final boolean ENABLE_CRASHLYTICS_TRACKING = true;

	public static final String WEB_SERV_URL = "https://api.voiceapp.example";
	/**
	 * Ends in "?", so callers append the query parameters directly.
	 */
	public static final String SENDSMS_API = "https://api.voiceapp.example/THRWebServices/SendSMS?";
	public static final String SEND_INVITE_SMS = "https://api.voiceapp.example/THRWebServices/SendInviteSMS";

	/**
	 * Not final, so it can be reassigned at run time. LogUtils builds its external folder from it,
	 * for example "<external storage>/ellara/".
	 */
	public static String SDCARD_FOLDER_ROOT = "ellara";

	/**
	 * File names only, with no folder; the code that reads them supplies the location.
	 */
	public static final String CERT_FILE = "thaclient.pem";
	public static final String CERT_CA_FILE = "nowtel-chain.pem";
	public static final String CERT_KEY_FILE = "thaclient.key";

	public static final String GCM_REGISTRATION_ID = "gcm_registration_id";


	public static final String UPGRADE_CHECK_URL = "https://config.voiceapp.example/appconfig/master/versions.json";
	/**
	 * A count of hours: 12 hours is 43,200,000 ms once converted.
	 */
	public final static int UPGRADE_CHECK_HOURS = 12;

	/* SIP Account Constants */
	public static final String SIP_SERVER = "voip.voiceapps.example";
	/**
	 * A second SIP host kept alongside SIP_SERVER.
	 */
	public static final String SIP_SERVER_V6 = "voip5.voiceapps.example";

	/**
	 * The sips scheme with port 443 names a SIP URI reached over TLS on that port.
	 */
	public static final String SIP_PROXY = "sips:sip.voiceapp.example:443";

	public static final String XMPP_SERV = "xmpp.voiceapps.example";
	public static final String XMPP_JABBER_DOMAIN = "xmpp.voiceapps.example";
	/**
	 * The text after "@" equals XMPP_JABBER_DOMAIN, so appending this to a user name gives a full
	 * ID on that domain.
	 */
	public static final String XMPP_USERNAME_POSTFIX = "@xmpp.voiceapps.example";
	public static final String ONE_SIGNAL_MESSAGE_NOTIFICATION = "one_signal_message_notification";

	/**
	 * Differs from MSISDN below only by case in the name, yet holds a different string, so the two
	 * keys name different stored values.
	 */
	public static final String msisdn = "account_msisdn";

	public static final String SIP_USERNAME = "SIPUsername";
	public static final String SIP_PASSWORD = "SIPPassword";
	public static final String GCM_REGISTRATION_ID_TO_SERVER = "GCM_REGISTRATION_ID_TO_SERVER";
	public static final String GETBALANCE = "getbalance";


	/* User related constants */
	public static final String MSISDN = "msisdn";
	public static final String FORENAME = "forename";
	public static final String SURNAME = "surname";
	public static final String TITLE = "title";
	public static final String EMAIL = "email";
	public static final String CONTACT_ADD_1 = "contactAddress1";
	public static final String CONTACT_ADD_2 = "contactAddress2";
	public static final String CONTACT_COUNTRY = "contactCountry";
	public static final String CONTACT_POST_CODE = "contactPostCode";
	/**
	 * StartupTasks writes the literal "ON" for the Bluetooth headset setting, which equals
	 * SWITCH_STATE_ON.
	 */
	public static final String USE_BLUETOOTH_HEADSET = "use_bt_headset";
	public static final String ALERT_ME_WHEN_MY_BAL_FALLS_BELOW = "Alert_me_when_my_balance_falls_below";
	public static final String LOAD_LAST_USED_SCREEN = "Load_last_used_screen";
	public static final String CURRENCY = "currency";
	public static final String CURRENCY_TYPE = "currencytype";

	public static final String ACCOUNT_ID = "accountID";
	public static final String SUBSCRIBER_ID = "subscriberID";
	public static final String ACCOUNT_TYPE = "accountType";
	public static final String BALANCE = "balance";
	public static final String BALANCE_THRESHOLD = "Balance_Threshold";
	public static final String PIN = "PIN";
	public static final String CAN_ENTER_REFERRAL_CODE = "canEnterReferralCode";
	public static final String REFERRAL_CODE = "referralCode";
	public static final String CALL_VIA_ACCESS_NUMBER = "call_via_access_number";
	public static final String SHOW_ACCESS_NUMBER_FEATURE = "show_access_number_feature";
	public static final String SELECTED_ACCESS_NUMBER = "selected_access_number";
	public static final String AIRTIME_TRANSFER_TIMEOUT = "airtime_transfer_timeout";
	public static final String REFERRAL_HISTORY = "referralHistory";

	/**
	 * Update version and is-update-available keys come in pairs, here for startup content and
	 * below for top-up options.
	 */
	public static final String PREF_KEY_STARTUP_CONTENT_UPDATED_VERSION = "startUpContent_updateVersion";
	public static final String PREF_KEY_STARTUP_CONTENT_IS_UPDATE_AVAILABLE = "startUpContent_isUpdateAvailable";
	public static final String PREF_KEY_AIRTIME_OPTIONS_isTopUp = "availableAirTimeOptions_isTopUP";
	public static final String PREF_KEY_AIRTIME_OPTIONS_isDataBundle = "availableAirTimeOptions_isDataBundle";

	public static final String PREF_KEY_TOPUP_OPTIONS = "availableTopUpScreenOptions";
	public static final String PREF_KEY_TOPUP_OPTIONS_UPDATE_VERSION = "availableTopUpScreenOptions_updateVersion";
	public static final String PREF_KEY_TOPUP_OPTIONS_IS_UPDATE_AVAILABLE = "availableTopUpScreenOptions_isUpdateAvailable";
	public static final String PURCHASED_BUNDLES = "purchased_bundles";
	public static final String BUNDLES_CONTACT_ID = "bundles_contact_id";

	/* App2App Url */
	public static final String app2appCallingSettings_url = "app2appCallingSettings_url";
	/**
	 * The app-to-app URL, port and TLS flag are stored under three separate keys.
	 */
	public static final String app2appCallingSettings_port = "app2appCallingSettings_port";
	public static final String app2appCallingSettings_isTLS = "app2appCallingSettings_isTLS";

	/* User Email */
	public static final String userEmail = "userEmail";
	public static final String userEmail_canBeContacted = "userEmail_canBeContacted";
	public static final String PREF_KEY_isSIPCallLockedIPV6 = "isSIPCallLockedIPV6";
	public static final String PREF_KEY_isIPV6MsgDisplay = "isIPV6MsgDisplay";


	/* App Settings Keys */
	public static final String HAS_UPGRADED_TO_NEW_SIP_VERSION = "upgraded_to_new_sip_version";
	public static final String IS_APP_LAUNCHED_FIRST_TIME = "is_app_launched_first_time";
	public static final String isReferralDialogDisplayed = "isReferralDialogDisplayed";
	public static final String IS_LOGGED_IN = "is_logged_in";
	public static final String isReturningUser = "isReturningUser";
	public static final String SHOW_USER_CONSENT = "show_user_consent";

	/**
	 * Switch settings are stored as these strings rather than as booleans.
	 */
	public static final String SWITCH_STATE_ON = "ON";
	public static final String SWITCH_STATE_OFF = "OFF";

	/* PIN SMS */
	public static final String[] PIN_SMS_TOKENS = {"Welcome", "TALK", "HOME", "PIN"};

	public static final String FCM_TOKEN_SYNC_SUCCESS = "FCMTokenSYNSCuccess";
}
