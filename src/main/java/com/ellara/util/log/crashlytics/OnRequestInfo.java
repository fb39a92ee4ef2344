/*
 * Checked exception that only carries an optional detail message.
 */
package com.ellara.util.log.crashlytics;

public class OnRequestInfo extends Exception {

    public OnRequestInfo() {
    }

    public OnRequestInfo(String detailMessage) {
        super(detailMessage);
    }
}
