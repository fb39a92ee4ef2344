/*
 * Static logging front end that mirrors each message to logcat in debug builds and, in every
 * build, to a file in the app cache directory. init must run before any logging call, because
 * every log method reaches the static FileLogger through logToFile. Callers only format a line and
 * queue it, and one background thread appends the queued lines to the file, starting the file over
 * near 5 MiB.
 */
package com.ellara.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;

public class Log {

    /**
     * Decided once at class load; when it is false, logcat calls are skipped but lines still go to
     * the file.
     */
    private static final boolean APP_LOGGING_ENABLED = BuildUtils.INSTANCE.isDebugBuild();
    private static final int LOG_LEVEL = android.util.Log.ERROR;

    private static FileLogger mFileLogger;


    public static void v(String tag, String message) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.v(tag, message);
        }
        logToFile(tag, message);
    }


    public static void v(String tag, String message, Throwable tr) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.v(tag, message, tr);
        }
        // The throwable goes to logcat only, and the file line holds just the tag and the message.
        logToFile(tag, message);
    }


    public static void d(String tag, String message) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.d(tag, message);
        }
        logToFile(tag, message);
    }


    public static void d(String tag, String message, Throwable tr) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.d(tag, message, tr);
        }
        logToFile(tag, message);
    }


    public static void i(String tag, String message) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.i(tag, message);
        }
        logToFile(tag, message);
    }


    public static void i(String tag, String message, Throwable tr) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.i(tag, message, tr);
        }
        logToFile(tag, message);
    }


    public static void w(String tag, String message) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.w(tag, message);
        }
        logToFile(tag, message);
    }


    public static void w(String tag, String message, Throwable tr) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.w(tag, message, tr);
        }
        logToFile(tag, message);
    }


    public static void e(String tag, String message) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.e(tag, message);
        }
        logToFile(tag, message);
    }


    public static void e(String tag, String message, Throwable tr) {
        if (APP_LOGGING_ENABLED) {
            android.util.Log.e(tag, message, tr);
        }
        logToFile(tag, message);
    }


    /**
     * Only the first call has any effect, because later calls find mFileLogger already set, so the
     * Context passed first decides the file location.
     */
    public static void init(Context context) {
        if (mFileLogger == null) {
            mFileLogger = new FileLogger(context);
            mFileLogger.start();
        }
    }


    public static File getLogFile() {
        return (mFileLogger != null) ? mFileLogger.getFile() : null;
    }


    private static void logToFile(String tag, String message) {
        mFileLogger.log(tag, message);
    }


    private static class FileLogger extends Thread {
        private static final int MAX_FILE_SIZE = 5 * 1024 * 1024;

        /**
         * SimpleDateFormat is not thread-safe, so log synchronizes on this instance while
         * formatting, and times come out in UTC.
         */
        private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK);
        private File mFile;
        private LinkedBlockingQueue<String> mMessageQueue;


        FileLogger(Context context) {
            mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            mMessageQueue = new LinkedBlockingQueue<>();
            mFile = new File(context.getCacheDir(), "app-v5.5.1.log");
        }


        @Override
        public void run() {
            FileWriter out = null;
            while (mMessageQueue != null) {
                try {
                    String message = mMessageQueue.take();
                    // The writer is opened lazily in append mode on the first message and then
                    // kept open across iterations.
                    if (out == null) {
                        out = new FileWriter(mFile, true);
                    }

                    // Start the file over once it would grow past the size limit
                    if (mFile.length() + message.length() >= MAX_FILE_SIZE) {
                        out.close();
                        // Example: with the file at 5,242,870 bytes, a 20-char line gives
                        // 5,242,890, which reaches the 5,242,880 limit, so the file is reopened in
                        // overwrite mode and the marker is written before the line.
                        out = new FileWriter(mFile, false);
                        out.write("(log file truncated...)");
                    }

                    out.write(message);
                    out.flush();
                } catch (InterruptedException | IOException e) {
                    e.printStackTrace();
                }
            }
        }


        public void log(String tag, String message) {
            String stamp;
            synchronized (mDateFormat) {
                stamp = mDateFormat.format(new Date());
            }
            mMessageQueue.add(String.format("%s %s: %s\n", stamp, tag, message));
        }


        public File getFile() {
            return mFile;
        }
    }
}
