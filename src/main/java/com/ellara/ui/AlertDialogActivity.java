/*
 * Shows a non-cancellable alert with a title and body taken from the Intent extras, and closes the
 * activity when OK is pressed.
 */
package com.ellara.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.ellara.R;

/**
 * Empty activity used to display alert
 */

public class AlertDialogActivity extends AppCompatActivity {

    public static final String EXTRA_BODY = "extra_body";
    public static final String EXTRA_TITLE = "extra_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_dialog);

        final String title = getIntent().getStringExtra(AlertDialogActivity.EXTRA_TITLE);
        final String body = getIntent().getStringExtra(AlertDialogActivity.EXTRA_BODY);
        AlertDialog.Builder builder = new AlertDialog.Builder(AlertDialogActivity.this, R.style.Base_Theme_AppCompat_Light_Dialog);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                finish();
            }
        });

        // Without a title extra, the dialog shows only the body and the OK button.
        if (title != null) {
            builder.setTitle(title);
        }
        // With cancelling turned off, OK is the only way to close the dialog, and it also finishes
        // the activity.
        builder.setCancelable(false);
        builder.setMessage(body);

        AlertDialog dlg = builder.create();
        dlg.show();

    }
}
