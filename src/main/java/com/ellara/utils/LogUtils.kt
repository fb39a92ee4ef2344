/*
 * Collects diagnostics, hands them to an email app, and formats device and crash details as text.
 * shareDeviceLogsFile drives the main path. It dumps the logcat buffer to a file in a cache
 * subfolder, then packs it with the Logger's own log file into a password-protected zip. It then
 * deletes the plain dump and passes the zip to a chooser through a FileProvider URI. getEmailBody,
 * getAppVersion, getNetworkName and getUserMsisdn supply the device summary placed in the message
 * text. getLogString and stackTraceToString build a crash report string separately and never touch
 * these files.
 */
package com.ellara.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.FileProvider
import com.ellara.R
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefsImpl
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

object LogUtils {

    /**
     * Authority handed to FileProvider.getUriForFile. It has to match a provider declared in the
     * manifest whose paths cover the cache subfolder, or getUriForFile throws
     * IllegalArgumentException.
     */
    const val FILE_SHARE_PERM_ELLARA = "com.ellara.fileprovider"

    private const val TAG = "LogUtils"
    private const val FILE_NAME_LOGCAT = "logcat.txt"
    /**
     * The name is fixed, so each share replaces the archive left by the previous one instead of
     * piling up copies.
     */
    private const val FILE_NAME_DEVICE_ZIP_LOGS = "info.zip"

    /**
     * The send intent is built first so the ZipException path can still open a chooser with
     * subject, recipient and device summary, just without an attachment. If the logcat dump fails,
     * the method returns without starting any activity.
     */
    fun shareDeviceLogsFile(context: Context, subject: String?, body: String) {

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "*/*)"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(context.getString(R.string._contact_us_email))
        )
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            getEmailBody(context, body)
        )
        // Holds the dump's full path, or null when logcat could not be run or read. Everything
        // below depends on it being non-null.
        val logFile: String? = extractLogToFile(context,
            FILE_NAME_LOGCAT
        )
        val zipFile =
            File(getExternalStoragePath(context) + FILE_NAME_DEVICE_ZIP_LOGS)
        if (logFile != null) {
            try {
                // Deleting first keeps the new archive from being merged with the old one's
                // entries, since zip4j adds entries to an existing file.
                if (zipFile.exists()) {
                    zipFile.delete()
                }
                // The password given here is used for every entry added with isEncryptFiles set.
                val zip4jZipFile = ZipFile(
                    zipFile,
                    "zip-password-placeholder".toCharArray()
                )

                val zipParameters = ZipParameters()
                zipParameters.compressionMethod = CompressionMethod.DEFLATE
                zipParameters.compressionLevel = CompressionLevel.NORMAL

                // Entries are encrypted with ZIP_STANDARD over DEFLATE at normal level.
                // isIncludeRootFolder false keeps them flat, so each file appears by its bare
                // name.
                val isEncrypted = true
                zipParameters.isEncryptFiles = isEncrypted
                zipParameters.encryptionMethod = EncryptionMethod.ZIP_STANDARD

                zipParameters.isIncludeRootFolder = false
                zipParameters.isReadHiddenFiles = false

                //Adding the file
                zip4jZipFile.addFile(File(logFile), zipParameters)
                // The background Logger's file is added only when Logger.init has run and
                // something has been written. Otherwise getLogFile gives null or a missing file
                // and the step is skipped.
                val logFile1 = Logger.getLogFile()
                if (logFile1 != null && logFile1.exists()) {
                    zip4jZipFile.addFile(logFile1, zipParameters)
                }
                val logFile2 = Logger.getLogFile()
                if (logFile2 != null && logFile2.exists()) {
                    zip4jZipFile.addFile(logFile2, zipParameters)
                }
            } catch (e: ZipException) {
                // On a zip failure, the chooser opens without EXTRA_STREAM and the method returns
                // early, leaving the extracted logcat file in place.
                e.printStackTrace()
                context.startActivity(Intent.createChooser(emailIntent, ""))
                return
            }

            // delete the log file extracted for zipping, not required anymore
            val file = File(logFile)
            // A failed delete is only printed; the zip already holds a copy, so sharing goes on.
            try {
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            /* Setting the uri for the intent */
            emailIntent.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    context,
                    FILE_SHARE_PERM_ELLARA, zipFile
                )
            )

            // Add this flag which is necessary so the email app can read the file.
            emailIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(
                Intent.createChooser(
                    emailIntent,
                    ""
                )
            )
        }
    }

    /**
     * Android 13 and later need the PackageInfoFlags overload, while older versions use the int
     * overload. versionName!! throws NullPointerException when the package has no version name.
     */
    fun getAppVersion(mContext: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mContext.packageManager.getPackageInfo(
            mContext.packageName,
            PackageManager.PackageInfoFlags.of(0)
        ).versionName!! else
            mContext.packageManager.getPackageInfo(
                mContext.packageName,
                0
            ).versionName!!
    }

    fun getNetworkName(con: Context): String {
        val manager: TelephonyManager =
            con.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.networkOperatorName
    }

    /**
     * A fresh preferences wrapper over SharedPrefStore is built on each call, so the value read is
     * whatever is stored at that moment.
     */
    fun getUserMsisdn(context: Context): String {
        val appPreferences = EllaraPrefsImpl(
            SharedPrefStore(
                context
            )
        )
        return appPreferences.msisdn()
    }


    /**
     * Appends to the user's text a run of blank lines, then one "label:value" line each for
     * device, Android version, app version, MSISDN and network operator, e.g. "Device:Acme/One".
     * It calls getAppVersion, so it throws in the same case that method does.
     */
    private fun getEmailBody(context: Context, emailBody: String): String {
        return StringBuilder().apply {
            append(emailBody)
            append("\n\n\n\n\n\n\n\n\n\n")
            append("Device:").append(Build.MANUFACTURER).append("/")
                .append(Build.MODEL)
            append("\nAndroid Version:").append(Build.VERSION.RELEASE)
            append("\nApp Version:").append(getAppVersion(context))
            append("\nMSISDN:").append(getUserMsisdn(context))
            append("\nNetWork:").append(getNetworkName(context))
            append("\n")
        }.toString()
    }

    /**
     * Dumps the logcat buffer to fileName in the cache subfolder and returns that path, or null.
     * The first try only sets up the process reader. If exec fails there, isr stays null, the copy
     * is skipped, and null is returned with an empty file left on disk.
     */
    private fun extractLogToFile(context: Context, fileName: String): String? {
        var log: Process?
        val outFileName = getExternalStoragePath(context) + fileName
        val outFile = File(outFileName)
        if (outFile.exists()) {
            outFile.delete()
        }
        var isr: InputStreamReader? = null
        var fw: FileWriter? = null
        try {
            outFile.createNewFile()
            // "-d" makes logcat print the current buffer and exit, so the read loop reaches end of
            // stream instead of blocking.
            log = Runtime.getRuntime().exec("logcat -d")
            isr = InputStreamReader(log.inputStream)
        } catch (e: IOException) { /*ignore*/
        }
        try {
            if (isr != null) {
                fw = FileWriter(outFile)
                // Copies in 10000-character chunks. For 25000 characters of output, the reads
                // return 10000, 10000, 5000 and then -1, which ends the loop.
                val buffer = CharArray(10000)
                var n: Int
                do {
                    n = isr.read(buffer, 0, 10000)
                    if (n == -1) break
                    fw.write(buffer, 0, n)
                } while (true)
                isr.close()
                fw.close()
                isr = null
                fw = null
                return outFileName
            }
        } catch (e: IOException) {
            // do nothing
        }
        // Reached only when the copy failed. Each stream is closed in its own try, so one close
        // failure does not skip the other.
        try {
            fw?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            isr?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The result is cacheDir plus "/ellara/" with a trailing slash, so callers append a bare
     * file name. The directory is created on every call.
     */
    private fun getExternalStoragePath(context: Context): String {
        val sb = StringBuilder()
        sb.append(context.cacheDir.toString())
        sb.append("/ellara/")
        File(sb.toString()).mkdirs()
        return sb.toString()
    }

    /**
     * Joins manufacturer, model and release with pipes; a device reporting M, X and 14 gives
     * "M|X|14".
     */
    fun getIdentifierForRemoteLogging(): String {
        return "${Build.MANUFACTURER}|${Build.MODEL}|${Build.VERSION.RELEASE}"
    }


    /**
     * Builds a description of the device and the app version, followed by
     * the exception and its stack trace.
     *
     * @param thrownException thrown exception
     * @return a string containing information about the current device and app
     */
    fun getLogString(context: Context, thrownException: Throwable): String? {
        val packageManager: PackageManager = context.packageManager

        val packageName: String = context.packageName

        val flags: Int = 0

        // This lookup runs outside the try below, so a failure here propagates instead of making
        // the method return null.
        val packageInfo: PackageInfo = getPackageInfoCompat(
            packageManager, packageName, flags
        )

        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // startsWith is case-sensitive. With manufacturer "Acme", model "Acme One" or model "One"
        // both give "Acme One", but model "acme One" gives "Acme acme One".
        val deviceName = if (model.startsWith(manufacturer)) {
            model // do not prepend the same manifacturer name
        } else {
            "${Build.MANUFACTURER} $model"
        }

        val exceptionMsg: String
        // trimIndent runs on the already interpolated text, producing "label | value" lines for
        // SDK number, device, app version and exception. Any exception while building them is
        // printed and makes the method return null.
        try {
            val msgStr = """
            ${"""
            Android version | ${Build.VERSION.SDK_INT}
            
            """.trimIndent()}Device | $deviceName
            
            """.trimIndent()

            // Add the app version code
            val msg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Build.VERSION_CODES.P = 28
                "${msgStr}App version | ${packageInfo.longVersionCode}".trimIndent()
            } else {
                @Suppress("DEPRECATION")
                "${msgStr}App version | ${packageInfo.versionCode}".trimIndent()
            }

            // The Throwable's toString supplies its class name and message here.
            exceptionMsg = """${msg}Exception | $thrownException"""
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // The trace goes after the Exception line, so the report ends with the frames, suppressed
        // exceptions and causes.
        val stackTraceLog = stackTraceToString(thrownException)
        val logStr = exceptionMsg + stackTraceLog
        return logStr
    }

    /**
     * @param packageManager [PackageManager]
     * @param packageName [String] package name
     * @param flags [Int] flags
     * @return the [PackageInfo] of the package
     */
    private fun getPackageInfoCompat(
        packageManager: PackageManager,
        packageName: String?,
        flags: Int = 0
    ): PackageInfo {
        // On Android 13 and later the int flags are widened to Long for PackageInfoFlags. A null
        // packageName becomes the text "null" through toString.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName.toString(), PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            packageManager.getPackageInfo(packageName.toString(), flags)
        }
    }

    /**
     * Turns a stack trace, including suppressed exceptions and causes, into a string.
     *
     * @param throwable an error exception to log
     * @return error log string with exception stack trace
     */
    fun stackTraceToString(throwable: Throwable?): String {
        // The header carries the Throwable's toString. For a null throwable, the !! below throws,
        // the catch prints it, and the result is just "\nStack Trace |null".
        var stackTraceLog = "\nStack Trace |$throwable"
        try {
            // Each frame is appended on its own line after the text built so far.
            for (element: StackTraceElement in throwable!!.stackTrace) {
                stackTraceLog = """
                $stackTraceLog
                $element
                """.trimIndent()
            }
            // Suppressed exceptions are listed with their own frames, but their causes are not
            // followed.
            if (throwable.suppressed.isNotEmpty()) {
                stackTraceLog += "\nSuppressed |"
                for (elem: Throwable in throwable.suppressed) {
                    stackTraceLog = """
                    $stackTraceLog
                    $elem
                    """.trimIndent()
                    for (elem2: StackTraceElement in elem.stackTrace) {
                        stackTraceLog = """
                        $stackTraceLog
                        $elem2
                        """.trimIndent()
                    }
                }
            }
            // Causes are handled by recursion, with a separate catch in each call. For A caused by
            // B caused by C, the result holds three Stack Trace sections joined by "Caused By:"
            // markers.
            if (throwable.cause != null) {
                stackTraceLog += "\nCaused By:"
                stackTraceLog += stackTraceToString(throwable.cause)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stackTraceLog
    }


}
