/*
 * Checked exception that only carries an optional detail message.
 */
package com.ellara.util.log.crashlytics;

public class CustomInfoException extends Exception {

    public CustomInfoException() {
    }

    public CustomInfoException(String detailMessage) {
        super(detailMessage);
    }
}
