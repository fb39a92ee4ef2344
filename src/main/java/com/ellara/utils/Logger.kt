/*
 * Routes app log calls to two sinks: console output through Timber, only when APP_LOGGING_ENABLED,
 * and one size-capped file in the cache directory written by a background thread. Every level
 * method passes tag and message to logToFile, which queues a timestamped line for FileLogger;
 * calls made before init are dropped. Overloads taking a Throwable also send it to Crashlytics
 * when it is non-null and logging is enabled, but only the message reaches the file. getLogFile
 * exposes that file so LogUtils can attach it.
 */
package com.ellara.utils

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import timber.log.Timber

object Logger {

    @JvmStatic
    fun v(tag: String, msg: String) {
        if (APP_LOGGING_ENABLED) {
            Timber.v(tag + " " + msg)
        }
        logToFile(tag, msg)
    }

    /**
     * This overload uses Log.v rather than Timber. The throwable reaches console and Crashlytics
     * only when non-null and enabled, and the file line gets the message alone.
     */
    @JvmStatic
    fun v(tag: String, msg: String, tr: Throwable?) {
        if (APP_LOGGING_ENABLED && tr != null) {
            Log.v(tag, msg, tr)
            FirebaseCrashlytics.getInstance().recordException(tr)
        }
        logToFile(tag, msg)
    }

    @JvmStatic
    fun d( tag: String, msg: String?) {
        if (APP_LOGGING_ENABLED) {
            Timber.d(tag + " " + msg)
        }
        logToFile(tag, msg ?: "")
    }

     /**
      * Serializes with a new Gson before the null check, then logs through the untagged d, so the
      * file line has an empty tag. A null item writes nothing.
      */
     fun json(item: Any?) {
         val json = Gson().toJson(item)
         if(item != null) {
             d(json)
         }
    }
     fun d( tag: String, msg: String, tr: Throwable?) {
        if (APP_LOGGING_ENABLED && tr != null) {
            Timber.d(tr, tag + " " + msg)
            FirebaseCrashlytics.getInstance().recordException(tr)
        }
        logToFile(tag, msg)
    }

    @JvmStatic
    fun d( msg: String) {
        if (APP_LOGGING_ENABLED) {
            Timber.d(" " + msg)
        }
        logToFile("", msg)
    }

    @JvmStatic
    fun i( tag: String, msg: String) {
        if (APP_LOGGING_ENABLED) {
            Timber.i(tag + "  " + msg)
        }
        logToFile(tag, msg)
    }

    fun i( tag: String, msg: String, tr: Throwable?) {
        if (APP_LOGGING_ENABLED && tr != null) {
            Timber.i(tr, tag + "  " + msg)
            FirebaseCrashlytics.getInstance().recordException(tr)
        }
        logToFile(tag, msg)
    }

    fun w( tag: String, msg: String) {
        if (APP_LOGGING_ENABLED) {
            Timber.w(tag + " " + msg)
        }
        logToFile(tag, msg)
    }

    fun w( tag: String, msg: String, tr: Throwable?) {
        if (APP_LOGGING_ENABLED && tr != null) {
            Timber.w(tr, tag + " " + msg)
            FirebaseCrashlytics.getInstance().recordException(tr)
        }
        logToFile(tag, msg)
    }

    @JvmStatic
    fun e( tag: String, msg: String?) {
        if (APP_LOGGING_ENABLED) {
            Timber.e(tag + " " + msg)
        }
        logToFile(tag, msg ?: "")
    }

    @JvmStatic
    fun e( tag: String, msg: String?, tr: Throwable?) {
        if (APP_LOGGING_ENABLED && tr != null) {
            Timber.e(tr, tag + " " + msg)
            FirebaseCrashlytics.getInstance().recordException(tr)
        }
        logToFile(tag, msg ?: "")
    }


    // File logging
    private const val LOG_LEVEL = android.util.Log.ERROR
    /**
     * Evaluated once when the object is first used. It gates console and Crashlytics output only;
     * file logging happens regardless.
     */
    private val APP_LOGGING_ENABLED: Boolean = BuildUtils.isDebugBuild();

    private var mFileLogger: FileLogger? = null

    /**
     * Only the first call creates and starts the writer thread; later calls have no effect.
     * Messages logged before this call are not queued.
     */
    fun init(context: Context) {
        if (mFileLogger == null) {
            mFileLogger = FileLogger(context)
            mFileLogger?.start()
        }
    }

    /**
     * Null until init has run. The file may not exist yet if nothing has been logged.
     */
    fun getLogFile(): File? {
        return mFileLogger?.file
    }

    private fun logToFile(tag: String, msg: String?) {
        mFileLogger?.log(tag, msg ?: "")
    }

    private class FileLogger(context: Context) :
        Thread() {
        /**
         * Access is wrapped in synchronized in log, because SimpleDateFormat is not safe for
         * concurrent use and log can be called from any thread.
         */
        private val mDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK)
        /**
         * The queue is unbounded, so log only adds and never blocks; run takes entries one at a
         * time on this thread.
         */
        private val mMessageQueue = LinkedBlockingQueue<String?>()
        val file: File

        /**
         * Opens the writer lazily on the first entry, in append mode, so lines from earlier
         * sessions are kept. Interrupts and I/O errors are printed and the loop keeps going.
         */
        override fun run() {
            var writer: BufferedWriter? = null
            try {
                while (true) {
                    val queue: LinkedBlockingQueue<String?>? = mMessageQueue
                    if (queue == null) {
                        break
                    }
                    try {
                        val log = queue.take()
                        if (writer == null) {
                            writer = BufferedWriter(FileWriter(file, true))
                        }
                        // With MAX_FILE_SIZE at 5,242,880, a file of 5,242,800 bytes plus a
                        // 100-character entry gives 5,242,900. The file is then reopened without
                        // append, starts with the truncation marker, and the entry follows on the
                        // same line.
                        if (file.length() + log!!.length >= MAX_FILE_SIZE) {
                            writer.close()
                            writer =
                                BufferedWriter(FileWriter(file, false))
                            writer.write("(log file truncated...)")
                        }
                        writer.write(log)
                        writer.newLine()
                        // Flushing after each entry keeps the file current for LogUtils to zip
                        // while this thread runs.
                        writer.flush()
                    } catch (ex: InterruptedException) {
                        ex.printStackTrace()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            } finally {
                writer?.close()
            }
        }

        fun log( str: String, msg: String) {
            val queue = mMessageQueue
            if (queue != null) {
                // Entries already end in "\n" and run adds newLine, so entries are separated by a
                // blank line: timestamp, tag, colon, message.
                queue.add(
                    String.format(
                        "%s %s: %s\n",
                        synchronized(mDateFormat) { mDateFormat.format(Date()) }, str, msg
                    )
                )
            }
        }

        companion object {
            private val MAX_FILE_SIZE = 5 * 1024 * 1024
        }

        init {
            // The file sits directly in cacheDir, and its timestamps are written in UTC.
            file = File(context.cacheDir, "app-v5.5.1.log")
            mDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
