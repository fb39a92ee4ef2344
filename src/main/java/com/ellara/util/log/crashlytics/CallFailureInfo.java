/*
 * Checked exception that only carries an optional detail message.
 */
package com.ellara.util.log.crashlytics;

public class CallFailureInfo extends Exception {

    public CallFailureInfo() {
    }

    public CallFailureInfo(String detailMessage) {
        super(detailMessage);
    }
}
