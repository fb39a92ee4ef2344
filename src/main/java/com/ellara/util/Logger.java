/*
 * Static wrappers around android.util.Log that catch every exception, so a bad format string, a
 * null source or a failing Gson serialization prints a stack trace instead of reaching the caller.
 * d and json prefix the source's simple class name under one shared tag, tag lets the caller
 * choose the tag, and logApi writes under its own tag.
 */
package com.ellara.util;

import android.util.Log;

import com.google.gson.GsonBuilder;

public final class Logger {

    private static final String TAG = "ThLogs";
    private static final String API_CALL = "ApiCall";

    /**
     * Throwing here also stops reflection from creating an instance.
     */
    private Logger() {
        throw new AssertionError("Can't instantiate Logger");
    }

    public static void d(Object source, String message, Object... args) {
        try {
            // For example, d(this, "x=%d", 5) from class Foo logs "[Foo] - x=5".
            Log.d(TAG, '[' + source.getClass().getSimpleName() + "] - " + String.format(message, args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void tag(String tag, String message, Object... args) {
        try {
            Log.d(tag, String.format(message, args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logApi(String message) {
        try {
            Log.d(API_CALL, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void json(Object source, Object jsonObject) {
        try {
            // Builds a new pretty-printing Gson on each call.
            String json = new GsonBuilder().setPrettyPrinting().create().toJson(jsonObject);
            Log.d(TAG, "[" + source.getClass().getSimpleName() + "] - " + json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void json(String tag, Object source, Object jsonObject) {
        try {
            String json = new GsonBuilder().setPrettyPrinting().create().toJson(jsonObject);
            Log.d(tag, "[" + source.getClass().getSimpleName() + "] - " + json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
