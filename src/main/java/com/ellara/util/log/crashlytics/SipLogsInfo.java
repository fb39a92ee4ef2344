/*
 * Checked exception that only carries an optional detail message.
 */
package com.ellara.util.log.crashlytics;

public class SipLogsInfo extends Exception {

    public SipLogsInfo() {
    }

    public SipLogsInfo(String detailMessage) {
        super(detailMessage);
    }
}
