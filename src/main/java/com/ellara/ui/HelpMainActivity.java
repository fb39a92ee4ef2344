/*
 * Shows a help screen with a FAQ web page and four topic tiles, and shares device logs with a
 * support message for the chosen topic. Clicking a tile highlights it and, for three of the tiles,
 * builds a single-choice dialog of subtypes; the "other" tile clears that dialog instead. The
 * send-email button shows the stored dialog, shares logs directly when there is none, or reveals
 * an error view if no tile has been picked yet. Picking a dialog entry fills the tile's message
 * string with that entry before sharing. Write-storage permission is checked on create and again
 * before each share.
 */
package com.ellara.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ellara.R;
import com.ellara.ui.widget.HelpFrameLayout;
import com.ellara.util.LogUtils;
import com.ellara.util.StorageAdapter;

public class HelpMainActivity extends CommonActivity implements View.OnClickListener{

    private StorageAdapter mStorageAdapter;
    private WebView topupView;
    /**
     * Subtype dialog built by the last tile click; null after the "other" tile, which the send
     * button reads as "share at once with the generic text".
     */
    private AlertDialog alertDialog;
    /**
     * Currently highlighted tile; stays null until the first tile click, and the send button
     * refuses to proceed while it is null.
     */
    private HelpFrameLayout selectedLayout;
    private View errorView;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.faq_screen);
        mStorageAdapter = StorageAdapter.get(this);


        final String title = getResources().getString(R.string.help_support);

        final ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(true);
        supportActionBar.setTitle(title);

        topupView = (WebView) findViewById(R.id.helpView);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);

        final HelpFrameLayout topUp = (HelpFrameLayout) findViewById(R.id.top_up);
        final HelpFrameLayout calling = (HelpFrameLayout) findViewById(R.id.calling);
        final HelpFrameLayout transfer = (HelpFrameLayout) findViewById(R.id.transfer);
        final HelpFrameLayout other = (HelpFrameLayout) findViewById(R.id.other);
        requestWriteExternalPermission();

        topUp.setOnClickListener(this);
        calling.setOnClickListener(this);
        transfer.setOnClickListener(this);
        other.setOnClickListener(this);

        errorView = findViewById(R.id.error);

        findViewById(R.id.send_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tile must be chosen first; the dialog, if any, was prepared by that tile's
                // click and is only shown here.
                if(selectedLayout != null) {
                    if(alertDialog == null) {
                        sendEmail(getString(R.string.help_other));
                    } else {
                        alertDialog.show();
                    }
                } else {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });

        topupView.setClickable(true);
        topupView.setFocusableInTouchMode(true);
        topupView.getSettings().setJavaScriptEnabled(true);
        topupView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        topupView.getSettings().setUseWideViewPort(true);
        topupView.getSettings().setBuiltInZoomControls(true);
        topupView.getSettings().setSupportZoom(true);
        topupView.getSettings().setDomStorageEnabled(true);

        // Loading is posted 100 ms later on this thread's looper, so onCreate finishes and the
        // layout is shown before the page request starts.
        final Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadWebView(progressBar);
            }
        }, 100);


    }

    /**
     * Asks for storage permission before handing the subject and message text to the log-sharing
     * helper.
     */
    private void sendEmail(String content) {
        requestWriteExternalPermission();
        LogUtils.shareDeviceLogsFile(this, getString(R.string.ellara_app_support), content);
    }

    /**
     * Requests the permission with request code 103 only when it is not already granted; an
     * already granted permission makes this a no-op.
     */
    private void requestWriteExternalPermission() {
        final int result = ActivityCompat
                .checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    103);
        }
    }

    private void loadWebView(final ProgressBar progressBar) {

        topupView.setWebChromeClient(new WebChromeClient());
        topupView.loadUrl("https://help.example/AppFaq");
        // The client is attached after loadUrl on the same call, and its onPageFinished hides the
        // progress bar once a page completes.
        topupView.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
            @Override public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

            }
        });
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The up arrow closes the screen with the slide animations, then still passes the item to
        // the superclass.
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds but does not show the dialog. Choosing index which formats emailString with
     * types[which]; for example tapping "Paypal" (index 2) in the top-up dialog shares
     * help_top_up_new filled with "Paypal".
     */
    private void setDialogForEmail(final String types[], @StringRes final int title, @StringRes final int emailString) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendEmail(getString(emailString, types[which]));

            }
        });
        // Cancel only dismisses the dialog; nothing is shared.
        builder.setNegativeButton(R.string.cancel, null);
        alertDialog = builder.create();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back opens the home screen activity and finishes this one, instead of only returning to
        // whatever lies below it.
        startActivity(new Intent(HelpMainActivity.this, HomeScreenActivity_Caraousel.class));
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onClick(View v) {

        // Each topic tile replaces alertDialog with its own subtype list, so the send button
        // always reflects the most recently clicked tile.
        switch (v.getId()) {

            case R.id.top_up:
                setDialogForEmail(new String[] { "Voucher", "Debit/Credit Card", "Paypal", "Call" },
                        R.string.payment_type_title, R.string.help_top_up_new);
                break;

            case R.id.calling:
                setDialogForEmail(new String[] { "Paid", "Free" },
                        R.string.call_type_title, R.string.help_calling_new);
                break;

            case R.id.transfer:
                setDialogForEmail(new String[] { "Airtime", "In App", "Data Bundle" },
                        R.string.transfer_type_title, R.string.help_transfer_new);
                break;

            case R.id.other:
                // With no dialog, the send button falls through to sharing with the generic
                // help_other text.
                alertDialog = null;
                break;

        }

        // Selection moves to the clicked tile: the old one is unselected, the new one selected.
        // The cast holds because only the four tile views register this listener.
        errorView.setVisibility(View.GONE);
        if(selectedLayout != null) {
            selectedLayout.unSelect();
        }
        selectedLayout = (HelpFrameLayout) v;
        selectedLayout.select();

    }
}
