/*
 * Collects string key/value pairs for one custom event, for CrashlyticsEventHandler.addEvent to
 * read back. Null keys or values are ignored. The map is created on the first accepted pair, so
 * getAttributes returns null until then. The two enums supply the key and value names.
 */
package com.ellara.util.log.crashlytics;

import java.util.HashMap;

class EventAttribute {
    private HashMap<String, String> attribs;

    /**
     * Add Attribute to crashlytics
     *
     * @param key   ignored if null
     * @param value ignored if null
     */
    void addAttribute(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        // Created lazily with a small initial capacity, since events here carry only a few
        // attributes.
        if (attribs == null) {
            attribs = new HashMap<String, String>(3);
        }
        // Adding the same key twice keeps only the later value.
        attribs.put(key, value);
    }

    /**
     * Returns the internal map itself, or null if nothing was added; callers must handle null.
     */
    public HashMap<String, String> getAttributes() {
        return this.attribs;
    }

    /**
     * Types for values for App attributes
     */
    enum AttributeTypeValue {
        /**
         * Constant names are sent as attribute values through toString().
         */
        TRUE,
        FALSE,
        PAID,
        APP2APP,
        ACCESS_NUMBER,
        TOPUP,
        OFFERS,
        IM,
        SMS,
        INVITE,
        HELP,
        ACCOUNT,
        RATES,
        SETTINGS,
        MESSAGE,
        DIALER,
        PROMOTIONS,
        VOUCHER,
        BALANCE,
    }

    /**
     * TYPES for App attributes
     */
    enum AttributeType {
        /**
         * Constant names are sent as attribute keys through toString().
         */
        USER_COUNTRY,
        SUCCESS,
        CALL_TYPE,
        SCREEN,
        MESSAGE_SINGLE_RECIPIENT,
        MESSAGE_MULTI_RECIPIENT,
        COUNTRY,
        TRUSTED_SIGNUP,
        RESPONSE,
        VIA,
        AMOUNT,
        APP_VERSION,
        NAME,
        PRICE,
        NETWORK,
        CARRIER
    }
}
