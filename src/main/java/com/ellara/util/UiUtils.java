/*
 * Static UI helpers: runtime permission checks and requests, opening the app's settings screen,
 * fonts loaded from assets, toasts and modal dialogs, keyboard control, contact avatars and a
 * contacts CursorLoader. Several entry points return quietly on a null Context or Activity instead
 * of throwing. ProcessingDialog wraps one ProgressDialog per instance, so showing, querying and
 * dismissing must go through the same object.
 */
package com.ellara.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.ellara.R;
import com.ellara.util.log.Log;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class UiUtils {
    private static String TAG = "UiUtils";

    public UiUtils() {
    }

    public static boolean hasReadContactsPermission(Context ctx) {
        // Same result as hasPermissions(ctx, READ_CONTACTS).
        return ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ? false : true;
    }


    /**
     * Returns false at the first permission that is not granted; with no permissions passed, the
     * loop is skipped and the result is true.
     */
    public static boolean hasPermissions(Context ctx, String... permissions) {
        for(String perm : permissions) {
            if (ContextCompat.checkSelfPermission(ctx, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }


    /**
     * The answer arrives later in the activity's onRequestPermissionsResult under
     * permissionRequestCode; a null activity makes this a no-op.
     */
    public static void requestPermission(Activity act, int permissionRequestCode, String... permissions) {
        if (act != null) {
            ActivityCompat.requestPermissions(act, permissions, permissionRequestCode);
        }
    }


    public static void goToSettings(Context ctx) {
        if (ctx == null)
            return;

        Intent myAppSettings = new Intent();
        myAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name tells the system whose details screen to
        // open.
        myAppSettings.setData(Uri.fromParts("package", ctx.getPackageName(), null));
        ctx.startActivity(myAppSettings);
    }


    public static void underLineText(TextView textView) {
        // Works on the plain string, so any spans already on the text are replaced by one
        // underline over the whole string; empty text is left untouched.
        String str = textView.getText().toString();
        if(TextUtils.isEmpty(str)) {
            return;
        }

        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        textView.setText(spanString);
    }


    public static Typeface getAppFont(Context ctx) {
        // Each font getter loads its file from assets again on every call; a missing asset makes
        // createFromAsset throw.
        return Typeface.createFromAsset(ctx.getAssets(), "fonts/roundedmedium.otf");
    }


    public static Typeface getAppBoldFont(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), "fonts/gothamroundedbold.otf");
    }


    public static Typeface getAppFont_LatoBold(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), "fonts/latobold.ttf");
    }


    public static Typeface getAppFont_LatoBlack(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), "fonts/latoblack.ttf");
    }


    public static Typeface getAppFont_LatoRegular(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), "fonts/latoregular.ttf");
    }



    public static Typeface getAppLiteFont(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), "fonts/gothamroundedlight.otf");
    }


    public static void showInvalidNumberToast(Context ctx) {
        if (ctx != null) {
            Resources res = ctx.getResources();
            Toast.makeText(ctx, res.getString(R.string.invalid_number), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Non-cancelable, so back presses and outside taps do nothing and OK is the only way to close
     * it; a null title leaves it untitled. Exceptions from building or showing the dialog are
     * logged instead of thrown.
     */
    public static void showAlertMessageDialog(final Context ctx, String titleStr, String message) {
        if (ctx == null) {
            return;
        }

        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

            alertDialogBuilder.setPositiveButton(ctx.getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            // Simply dismiss the dialog here.
                            dialog.dismiss();
                        }
                    });

            if (titleStr != null) {
                alertDialogBuilder.setTitle(titleStr);
            }
            alertDialogBuilder.setCancelable(false);

            // set dialog message
            alertDialogBuilder
                    .setMessage(message);

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();
        } catch (Exception exc) {
            com.ellara.util.log.Log.e(TAG, "Unable to launch dialog", exc);
            //We were unable to launch the dialog
        }
    }

    /**
     * Like showAlertMessageDialog, but the OK and Cancel buttons call the caller's listeners; it
     * is still non-cancelable, so a button press is the only way out.
     */
    public static void showAlertDialog(final Context ctx, String titleStr, String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (ctx == null) {
            return;
        }

        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

            alertDialogBuilder.setPositiveButton(ctx.getString(R.string.ok), okListener);

            alertDialogBuilder.setNegativeButton(ctx.getString(R.string.cancel), cancelListener);

            if (titleStr != null) {
                alertDialogBuilder.setTitle(titleStr);
            }

            alertDialogBuilder.setCancelable(false);
            // set dialog message
            alertDialogBuilder
                    .setMessage(message);

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        } catch (Exception exc) {
            //We were unable to launch the dialog
            Log.e(TAG, "Unable to launch dialog", exc);
        }
    }


    public static void hideKeyboard(Activity act) {
        if (act == null) {
            return;
        }

        // The decor view's window token identifies this activity's window to the input method
        // manager.
        InputMethodManager imm = (InputMethodManager) act.getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        IBinder token = act.getWindow().getDecorView().getWindowToken();
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public static void showKeyboard(Activity act) {
        if (act != null) {
            Window win = act.getWindow();
            // Asks for the keyboard through the window's soft-input state instead of through
            // InputMethodManager.
            win.setSoftInputMode(WindowManager.LayoutParams.
                    SOFT_INPUT_STATE_VISIBLE);
        }
    }


    /**
     * There are three outcomes. A thumbnail URI is loaded by Glide with rounded corners. Otherwise
     * the uppercased first letter of the name is drawn as a rounded TextDrawable, so "maria" gives
     * "M". A first character that Utils.isNumeric accepts gets the default contact image instead.
     * All three use the radius from R.integer.contact_image_radius.
     */
    public static void showContactProfileImage(Context ctx, String contactName, String contactThumbImageUri, ImageView contactImgView) {
        if(contactImgView == null) {
            return;
        }

        int roundedCornersRadius = ctx.getResources().getInteger(R.integer.contact_image_radius);

        if (!TextUtils.isEmpty(contactThumbImageUri)) {
            //Contact has a thumbnail image
            Glide.with(ctx).load(contactThumbImageUri)
                    .bitmapTransform(new RoundedCornersTransformation(ctx, roundedCornersRadius, 0))
                    .into(contactImgView);
        } else {
            String imgText;
            if (TextUtils.isEmpty(contactName)) {
                // An unnamed contact gets "1", which then goes through the same numeric check as a
                // name that starts with a digit.
                imgText = "1"; //If name is not available, default to 1
            } else {
                imgText = contactName.substring(0, 1).toUpperCase();
            }

            if (Utils.isNumeric(imgText)) {
                //We cannot have a TextDrawable with a number, so just use the default image
                Glide.with(ctx).load(R.drawable.contact_default_img)
                        .centerCrop()
                        .bitmapTransform(new RoundedCornersTransformation(ctx, roundedCornersRadius, 0))
                        .into(contactImgView);
            } else {
                int imgBgColor = ContextCompat.getColor(ctx, R.color.contact_image_bg);

                TextDrawable tdrawable = TextDrawable.builder().buildRoundRect(imgText, imgBgColor, roundedCornersRadius);

                if (tdrawable != null) {
                    contactImgView.setImageDrawable(tdrawable);
                }
            }
        }

        return;
    }


    public static CursorLoader contactsLoader(Context ctx, String[] projection, String filter) {
        // A stored bundles contact ID is left out of the results by _ID; unlike the name filter,
        // it is concatenated into the selection string.
        String bundlesContactID = StorageAdapter.get(ctx).getBundlesContactID();

        boolean hasBundlesContactAndroidID = !TextUtils.isEmpty(bundlesContactID);
        String criteria = hasBundlesContactAndroidID ?
                ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1 AND " + ContactsContract.Contacts._ID + "!=" + bundlesContactID :  //This clause restricts the retrieved data to only those contacts that have phone number.
                ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1"; //This clause restricts the retrieved data to only those contacts that have phone number.

        String[] selectionArgs = null;
        if (!TextUtils.isEmpty(filter)) {

            // The filter text is bound as an argument so quotes in it cannot break the query
            String clause = ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?";
            // Wildcards on both sides make this a substring match after trimming, so "  jo "
            // matches any display name that contains "jo"; a % or _ typed by the user also acts as
            // a wildcard.
            selectionArgs = new String[]{"%" + filter.trim() + "%"};

            criteria += " AND " +  clause;
        }

        // Sorting on UPPER(display name) orders names regardless of letter case.
        String SORTBY = "UPPER(" + ContactsContract.Contacts.DISPLAY_NAME + ") ASC";

        return new CursorLoader(ctx, ContactsContract.Contacts.CONTENT_URI, projection, criteria, selectionArgs, SORTBY);
    }




    /**
     * Holds the dialog last created by showProcessingDialog; until that is called,
     * getProgressDialog returns null and the query and dismiss methods do nothing.
     */
    public static class ProcessingDialog {
        private Context ctx;
        private ProgressDialog mProcessingDialog;

        private ProcessingDialog(Context ctx) {
            this.ctx = ctx;
        }

        public static ProcessingDialog get(Context ctx) {
            return new ProcessingDialog(ctx);
        }

        public ProgressDialog getProgressDialog() {
            return mProcessingDialog;
        }

        /**
         * Each call creates and stores a new dialog, so dismiss and isShowing reach only the most
         * recent one. The custom layout is applied after show(), and the dialog can still be
         * cancelled with back.
         */
        public void showProcessingDialog() {
            mProcessingDialog = new ProgressDialog(ctx, android.R.style.Theme_Panel);
            mProcessingDialog.show();
            mProcessingDialog.setCancelable(true);
            mProcessingDialog.setContentView(R.layout.progressdialog);
        }


        public boolean isProcessingDialogShowing() {
            return mProcessingDialog != null && mProcessingDialog.isShowing();
        }


        public void dismissProcessingDialog() {
            if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
                mProcessingDialog.dismiss();
            }
        }
    }
}
