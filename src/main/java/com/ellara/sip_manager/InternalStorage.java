package com.ellara.sip_manager;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files in the app's private storage (filesDir), among them the SIP TLS client certificate and key
 * that the SIP configs name as filesDir/thaclient.pem and filesDir/thaclient.key.
 */
public class InternalStorage {
    private static final String LOG_TAG = "InternalStorage";
    private static final String[] CERTS = {"thaclient.pem", "thaclient.key"};

    /**
     * Copies the certificate and key from the app's assets into filesDir. A file that cannot be
     * copied is logged and left out.
     */
    public static void loadCerts(Context context) {
        for (String name : CERTS) {
            try (InputStream in = context.getAssets().open(name)) {
                writeBytesToFile(context, readAll(in), name);
            } catch (IOException e) {
                Log.e(LOG_TAG, "loadCerts: " + name, e);
            }
        }
    }

    public static boolean writeBytesToFile(Context context, byte[] bytes, String filename) {
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), filename))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            Log.e(LOG_TAG, "writeBytesToFile: " + filename, e);
            return false;
        }
    }

    /**
     * The file's text, or null when it cannot be read.
     */
    public static String readContentsFromFile(Context context, String filename) {
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), filename))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(LOG_TAG, "readContentsFromFile: " + filename, e);
            return null;
        }
    }

    public static boolean resourceExistsInternalStorage(Context context, String filename) {
        return new File(context.getFilesDir(), filename).exists();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
