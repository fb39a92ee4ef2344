/*
 * Builds support emails and shares them through Android intents, attaching log files through
 * FileProvider. shareFiles sends a given file plus a fresh logcat dump. shareDeviceLogsFile dumps
 * logcat, packs the dump and the chunked log into a password-protected zip, deletes the plain dump
 * and shares the zip. If the dump fails, it sends a plain mailto email instead. Both methods write
 * their files through extractLogToFile and getExternalStoragePath, so every file lands in one
 * external folder. getEmailBody appends the same device and account block to every email body it
 * builds.
 */
package com.ellara.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.ellara.R;
import com.ellara.util.log.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class LogUtils {

    /**
     * Name of the logcat dump inside the external folder; each extractLogToFile call deletes and
     * rewrites it.
     */
    private static final String FILE_NAME_LOGCAT = "logcat.txt";
    private static final String FILE_NAME_DEVICE_ZIP_LOGS = "info.zip";
    /**
     * Authority handed to FileProvider.getUriForFile; it must match a FileProvider the app
     * declares, and every file shared here must sit under that provider's configured paths, or
     * getUriForFile throws IllegalArgumentException.
     */
    public static final String FILE_SHARE_PERM_ELLARA = "com.ellara.fileprovider";
    private static String TAG = "LogUtils";

    /**
     * Attaches up to two Uris: mFilePath always, and the logcat dump only when extractLogToFile
     * returns a path. The subject carries the device identifier and the text carries the current
     * date.
     */
    public static void shareFiles(Context context, String mFilePath) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_SUBJECT, DeviceUtils.getIdentifierForRemoteLogging());
        intent.putExtra(Intent.EXTRA_TEXT, new Date().toString());
        ArrayList<Uri> uris = new ArrayList<Uri>(2);

        File file = new File(mFilePath);
        uris.add(FileProvider.getUriForFile(context, FILE_SHARE_PERM_ELLARA, file));

        String path = extractLogToFile(context, FILE_NAME_LOGCAT);
        if (path != null) {
            uris.add(FileProvider.getUriForFile(context, FILE_SHARE_PERM_ELLARA, new File(path)));
        }

        // ACTION_SEND_MULTIPLE reads EXTRA_STREAM as a list of Uris, and the read-grant flag lets
        // the chosen app open these FileProvider Uris.
        intent.putExtra(Intent.EXTRA_STREAM, uris);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * mailTo becomes the subject and mailBody the start of the body; the recipient is always the
     * contact_us_email string.
     */
    public static void shareDeviceLogsFile(Context context, String mailTo, String mailBody) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("vnd.android.cursor.dir/email");
        String to = context.getString(R.string.contact_us_email);
        // The second setType replaces the first, so the intent goes out as message/rfc822.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, mailTo);
        intent.putExtra(Intent.EXTRA_TEXT, getEmailBody(context, mailBody));

        String path = extractLogToFile(context, FILE_NAME_LOGCAT);
        // For example "<external storage>/ellara/info.zip", in the same folder as the logcat
        // dump.
        String filePath = getExternalStoragePath() + FILE_NAME_DEVICE_ZIP_LOGS;

        // A null path means the logcat dump failed, so the else branch sends a mailto email
        // without any attachment.
        if (path != null) {
            ZipFile zipFile = null;
            try {
                File file = new File(filePath);
                // Delete the zip file, if exists
                if (file.exists()) {
                    file.delete();
                }

                zipFile = new ZipFile(file);
                ZipParameters parameters = new ZipParameters();
                parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                // Set the encryption flag to true
                parameters.setEncryptFiles(true);
                // Standard zip encryption
                parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
                parameters.setIncludeRootFolder(false);
                // Skip hidden files
                parameters.setReadHiddenFiles(false);
                // Set password
                parameters.setPassword("ZIP_PASSWORD_PLACEHOLDER");

                // The logcat dump is always the first entry; the chunked log is added only when
                // Log.getLogFile returns a file that exists.
                zipFile.addFile(new File(path), parameters);
                // Add chunked log file.
                File logFile = Log.getLogFile();
                if (logFile != null && logFile.exists()) {
                    zipFile.addFile(logFile, parameters);
                }
            } catch (ZipException e) {
                // On a zip failure the chooser still opens, with subject and body but no
                // attachment, and the plain dump stays on disk.
                e.printStackTrace();
                context.startActivity(Intent.createChooser(intent, ""));
                return;
            }

            // Once the zip succeeds, the unencrypted dump is deleted so that only the encrypted
            // copy stays in the folder; any exception from the delete is ignored.
            File plainFile = new File(path);
            try {
                if (plainFile.exists()) {
                    plainFile.delete();
                }
            } catch (Exception ex) {

            }

            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, FILE_SHARE_PERM_ELLARA, new File(filePath)));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, ""));
        } else {
            // Fallback path: ACTION_SENDTO with a mailto Uri limits the chooser to email apps.
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", context.getString(R.string.contact_us_email), null));

            i.putExtra(Intent.EXTRA_SUBJECT, mailTo);
            i.putExtra(Intent.EXTRA_TEXT, getEmailBody(context, mailBody));

            context.startActivity(Intent.createChooser(i, "Send email..."));
        }
    }

    /**
     * Sends the PIN-not-received help email with its subject and body taken from string resources,
     * with no attachment.
     */
    public static void sendContactUsEmail(Context context) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", context.getString(R.string.contact_us_email), null));
        String subject = context.getString(R.string.help_subject_pin_not_received);
        String body = context.getString(R.string.help_body_pin_not_received);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, getEmailBody(context, body));
        context.startActivity(Intent.createChooser(i, "Send email..."));
    }

    private static String getEmailBody(Context context, String body) {
        // String.valueOf turns a null body into the text "null". The ten newlines push the device
        // block (make/model, OS and app version, MSISDN, network, carrier) well below the user's
        // text.
        StringBuilder mailBody = new StringBuilder(String.valueOf(body));
        mailBody.append("\n\n\n\n\n\n\n\n\n\n").append("Device:").append(DeviceUtils.getMake()).append("/").append(DeviceUtils.getModel()).append("\nAndroid Version:").append(DeviceUtils.getOsVersion()).append("\nApp Version:").append(DeviceUtils.getAppVersion(context)).append("\nMSISDN:").append(StorageAdapter.get(context).getUserMsisdn()).append("\nNetWork:").append(DeviceUtils.getNetworkName(context)).append("\nCarrier:").append(DeviceUtils.getCarrierInfo(context)).append("\n");
        return mailBody.toString();
    }

    /**
     * Writes the current logcat output to fileName in the external folder and returns its full
     * path, or null on any IOException. The streams are closed on both paths.
     */
    private static String extractLogToFile(Context context, String fileName) {

        String outputFile = getExternalStoragePath() + fileName;

        File file = new File(outputFile);
        // Delete the plain file, if exists
        if (file.exists()) {
            file.delete();
        }

        InputStreamReader reader = null;
        FileWriter writer = null;
        try {
            // create file
            file.createNewFile();

            // Up to API 15 the log holds all apps' output, so filter it to this app's tags.
            String cmd = "logcat -d -v time com.ellara:v dalvikvm:v System.err:v *:s";
            // From SDK 16 on, the plain "logcat -d" runs. In both commands, -d dumps the buffer
            // and exits, so the read loop below reaches end of stream.
            if (Build.VERSION.SDK_INT > 15) {
                cmd = "logcat -d";
            }

            Process process = Runtime.getRuntime().exec(cmd);
            reader = new InputStreamReader(process.getInputStream());

            writer = new FileWriter(file);
            // Copies the output in chunks of up to 10000 chars until read returns -1.
            char[] buffer = new char[10000];
            do {
                int n = reader.read(buffer, 0, buffer.length);
                if (n == -1) {
                    break;
                }
                writer.write(buffer, 0, n);
            } while (true);

            reader.close();
            writer.close();
            return outputFile;
        } catch (IOException e) {
            if (writer != null) try {
                writer.close();
            } catch (IOException e1) {
                // Ignore
            }
            if (reader != null) try {
                reader.close();
            } catch (IOException e1) {
                // Ignore
            }
            // A null return sends both callers down their no-dump path.
            return null;
        }
    }

    /**
     * Returns the folder with a trailing slash, for example "<external storage>/ellara/", so
     * callers append file names directly. The result of mkdirs is not checked.
     */
    private static String getExternalStoragePath() {
        // SDCARD_FOLDER_ROOT can change at run time, so the path is rebuilt on every call.
        String dir = Environment.getExternalStorageDirectory()
                + "/" + PreferenceConstants.SDCARD_FOLDER_ROOT + "/";
        File filePath = new File(dir);
        filePath.mkdirs();
        return dir;
    }
}
