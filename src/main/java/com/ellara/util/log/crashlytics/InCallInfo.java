/*
 * Checked exception that only carries an optional detail message.
 */
package com.ellara.util.log.crashlytics;

public class InCallInfo extends Exception {

    public InCallInfo() {
    }

    public InCallInfo(String detailMessage) {
        super(detailMessage);
    }
}
