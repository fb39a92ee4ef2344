/*
 * Builds an EventAttribute for each tracked user action and passes it to
 * CrashlyticsEventHandler.addEvent with the matching Event. Attribute keys, and most values, are
 * the constant names of EventAttribute's enums. The three call methods share Event.CALL and differ
 * only in the CALL_TYPE value. The screen methods all funnel through trackScreen into SCREEN_VIEW.
 * Null values are dropped by addAttribute, so an event is still sent with whichever attributes
 * remain.
 */
package com.ellara.util.log.crashlytics;

import android.text.TextUtils;

/**
 * Provides functions for events
 */
public class CrashlyticsEvents {

    /**
     * Logs a CALL with CALL_TYPE=PAID. The destination network name goes under NETWORK and its
     * code under CARRIER.
     */
    public static void trackPaidCallEvent(String destCountry, String appVersion, String destNetworkName, String destNetworkCode) {
        EventAttribute attribute = new EventAttribute();
        attribute.addAttribute(EventAttribute.AttributeType.CALL_TYPE.toString(), EventAttribute.AttributeTypeValue.PAID.toString());

        // These checks skip null only, so an empty string is still recorded.
        // trackCallViaAccessNumber drops empty strings as well.
        if (destCountry != null) {
            attribute.addAttribute(EventAttribute.AttributeType.COUNTRY.toString(), destCountry);
        }
        if (appVersion != null) {
            attribute.addAttribute(EventAttribute.AttributeType.APP_VERSION.toString(), appVersion);
        }
        if (destNetworkName != null) {
            attribute.addAttribute(EventAttribute.AttributeType.NETWORK.toString(), destNetworkName);
        }
        if (destNetworkCode != null) {
            attribute.addAttribute(EventAttribute.AttributeType.CARRIER.toString(), destNetworkCode);
        }

        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.CALL, attribute);
    }

    /**
     * Same as the paid call but with CALL_TYPE=APP2APP and only country and app version.
     */
    public static void trackApp2AppCallEvent(String destCountry, String appVersion) {
        EventAttribute attribute = new EventAttribute();
        attribute.addAttribute(EventAttribute.AttributeType.CALL_TYPE.toString(), EventAttribute.AttributeTypeValue.APP2APP.toString());

        if (destCountry != null) {
            attribute.addAttribute(EventAttribute.AttributeType.COUNTRY.toString(), destCountry);
        }
        if (appVersion != null) {
            attribute.addAttribute(EventAttribute.AttributeType.APP_VERSION.toString(), appVersion);
        }
        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.CALL, attribute);
    }

    public static void trackCallViaAccessNumber(final String userCountryIsoCode, final String appVersion) {
        EventAttribute attributes = new EventAttribute();
        attributes.addAttribute(EventAttribute.AttributeType.CALL_TYPE.toString(), EventAttribute.AttributeTypeValue.ACCESS_NUMBER.toString());

        // TextUtils.isEmpty rejects both null and "", so neither produces a COUNTRY or APP_VERSION
        // attribute.
        if (!TextUtils.isEmpty(userCountryIsoCode)) {
            attributes.addAttribute(EventAttribute.AttributeType.COUNTRY.toString(), userCountryIsoCode);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            attributes.addAttribute(EventAttribute.AttributeType.APP_VERSION.toString(), appVersion);
        }

        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.CALL, attributes);
    }

    /**
     * Only end responses outside the ignored prefixes are reported. For example, "503 Service
     * Unavailable" is logged as CALL_ENDED with RESPONSE set to that text, while null logs
     * nothing.
     */
    public static void trackCallEndEvent(String endCallResponse) {
        if (endCallResponse != null) {
            //Ignore Normal call release code
            if (endCallResponse.startsWith("487") || endCallResponse.startsWith("200")) {
                return;
            }

            EventAttribute attribute = new EventAttribute();
            attribute.addAttribute(EventAttribute.AttributeType.RESPONSE.toString(), endCallResponse);
            CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.CALL_ENDED, attribute);
        }
    }

    /**
     * SMS and IM share Event.MESSAGE and the MESSAGE_SINGLE_RECIPIENT key; only the value tells
     * them apart.
     */
    public static void trackSMSEvent() {

        EventAttribute attrib = new EventAttribute();
        attrib.addAttribute(EventAttribute.AttributeType.MESSAGE_SINGLE_RECIPIENT.toString(), EventAttribute.AttributeTypeValue.SMS.toString());
        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.MESSAGE, attrib);
    }

    public static void trackIMEvent() {

        EventAttribute attrib = new EventAttribute();
        attrib.addAttribute(EventAttribute.AttributeType.MESSAGE_SINGLE_RECIPIENT.toString(), EventAttribute.AttributeTypeValue.IM.toString());
        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.MESSAGE, attrib);
    }

    /**
     * A null userCountry is dropped by addAttribute, leaving only SUCCESS=FALSE on the SIGNUP
     * event.
     */
    public static void trackSignupFailEvent(String userCountry) {

        EventAttribute attribute = new EventAttribute();
        attribute.addAttribute(EventAttribute.AttributeType.USER_COUNTRY.toString(), userCountry);
        attribute.addAttribute(EventAttribute.AttributeType.SUCCESS.toString(), EventAttribute.AttributeTypeValue.FALSE.toString());
        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.SIGNUP, attribute);
    }

    /**
     * The TOPUP event is sent even if userCountry or amount is null; those attributes are just
     * omitted.
     */
    public static void trackVoucherTopupEvent(String userCountry, String amount) {

        EventAttribute attribute = new EventAttribute();
        attribute.addAttribute(EventAttribute.AttributeType.USER_COUNTRY.toString(), userCountry);
        attribute.addAttribute(EventAttribute.AttributeType.VIA.toString(), EventAttribute.AttributeTypeValue.VOUCHER.toString());
        attribute.addAttribute(EventAttribute.AttributeType.AMOUNT.toString(), amount);

        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.TOPUP, attribute);
    }

    public static void trackPurchaseBundleEvent(String userCountry, String name, String price) {

        // Nothing is logged unless both the bundle name and the price are non-empty. The user
        // country is optional.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(price)) {
            return;
        }
        EventAttribute attribute = new EventAttribute();
        if (!TextUtils.isEmpty(userCountry)) {
            attribute.addAttribute(EventAttribute.AttributeType.USER_COUNTRY.toString(), userCountry);
        }
        attribute.addAttribute(EventAttribute.AttributeType.NAME.toString(), name);
        attribute.addAttribute(EventAttribute.AttributeType.PRICE.toString(), price);

        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.BUNDLE, attribute);
    }

    /**
     * Shares Event.SIGNUP with the failure case, told apart by SUCCESS=TRUE, and it always carries
     * TRUSTED_SIGNUP.
     */
    public static void trackSignupSuccessEvent(String usercountry, boolean trustedSignup) {

        EventAttribute attribute = new EventAttribute();
        attribute.addAttribute(EventAttribute.AttributeType.USER_COUNTRY.toString(), usercountry);
        attribute.addAttribute(EventAttribute.AttributeType.SUCCESS.toString(), EventAttribute.AttributeTypeValue.TRUE.toString());
        addTrustedSignupEvent(attribute, trustedSignup);

        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.SIGNUP, attribute);
    }

    /**
     * Always adds TRUSTED_SIGNUP, as "TRUE" or "FALSE", so reports can split trusted from ordinary
     * signups.
     */
    private static void addTrustedSignupEvent(EventAttribute attribute, boolean trustedSignup) {
        if (trustedSignup) {
            attribute.addAttribute(EventAttribute.AttributeType.TRUSTED_SIGNUP.toString(), EventAttribute.AttributeTypeValue.TRUE.toString());
        } else {
            attribute.addAttribute(EventAttribute.AttributeType.TRUSTED_SIGNUP.toString(), EventAttribute.AttributeTypeValue.FALSE.toString());
        }
    }

    /**
     * Each screen method below only picks the AttributeTypeValue that names its screen for
     * trackScreen.
     */
    public static void trackOnTopupScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.TOPUP);
    }

    public static void trackOnRatesScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.RATES);
    }


    public static void trackOnHelpScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.HELP);
    }

    public static void trackOnBalanceScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.BALANCE);
    }


    public static void trackOnOffersScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.OFFERS);
    }

    public static void trackOnAccountScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.ACCOUNT);
    }

    public static void trackOnMessageScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.MESSAGE);
    }

    public static void trackOnDialerScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.DIALER);
    }

    public static void trackOnPromotionScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.PROMOTIONS);
    }

    public static void trackOnSettingsScreenEvent() {
        trackScreen(EventAttribute.AttributeTypeValue.SETTINGS);
    }

    /**
     * Sends SCREEN_VIEW with SCREEN set to the constant name; for example trackOnRatesScreenEvent
     * yields SCREEN="RATES".
     */
    private static void trackScreen(EventAttribute.AttributeTypeValue screenType) {

        EventAttribute attribute = new EventAttribute();
        attribute.addAttribute(EventAttribute.AttributeType.SCREEN.toString(), screenType.toString());

        CrashlyticsEventHandler.addEvent(CrashlyticsEventHandler.Event.SCREEN_VIEW, attribute);
    }

}
