/*
 * Converts phone numbers to E.164 with libphonenumber. The constructor resolves a default region
 * once from the host's calling code, and E164FromPhoneNumber() uses that region to read numbers
 * written without a leading plus.
 */
package com.ellara.xmpp;

import android.support.annotation.Nullable;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import org.jetbrains.annotations.NotNull;

class PhoneNumberParser {
    PhoneNumberParser(@NotNull String host) {
        // Reverse-lookup the region code from the E.164 code
        try {
            // If parsing fails, defaultRegion stays null, and later numbers without a leading plus
            // then fail to parse.
            Phonenumber.PhoneNumber pl = phoneUtil.parse("+" + host, null);
            defaultRegion = phoneUtil.getRegionCodeForNumber(pl);
        } catch (NumberParseException e) {
        }
    }

    private PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private String defaultRegion;

    @Nullable
    String E164FromPhoneNumber(@NotNull String number) {
        try {
            // Returns null for both unparseable and parseable-but-invalid numbers.
            Phonenumber.PhoneNumber p = phoneUtil.parse(number, defaultRegion);
            if (phoneUtil.isValidNumber(p)) {
                return phoneUtil.format(p, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
        } catch (NumberParseException e) {
            // Not a number
        }
        return null;
    }
}
