/*
 * Checked exception that only carries an optional detail message.
 */
package com.ellara.util.log.crashlytics;

public class NetworkInfo extends Exception {

    public NetworkInfo() {
    }

    public NetworkInfo(String detailMessage) {
        super(detailMessage);
    }
}
