/*
 * Static logging helpers that write under one shared tag. Each applies String.format to the
 * message and arguments, then prefixes the simple class name of the object passed in.
 */
package com.ellara.ui.homecarousel;

import android.util.Log;

public final class Logger {
    private final static String TAG = "Carousel";

    private Logger () {
        // Throwing here stops instances even when the private constructor is reached through
        // reflection.
        throw new AssertionError("Can't instantiate Logger");
    }

    public static void d (Object o, String message, Object... args) {
        try {
            // A bad format string or a null object throws inside the try, so the stack trace is
            // printed and nothing is logged.
            message = String.format(message, args);
            Log.d(TAG, "[" + o.getClass().getSimpleName() + "] - " + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i (Object o, String message, Object... args) {
        try {
            message = String.format(message, args);
            Log.i(TAG, "[" + o.getClass().getSimpleName() + "] - " + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void v (Object o, String message, Object... args) {
        try {
            message = String.format(message, args);
            Log.v(TAG, "[" + o.getClass().getSimpleName() + "] - " + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
