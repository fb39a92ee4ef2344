/*
 * Runs the home dashboard: it binds the menu grid, balance label and badges, then gates all
 * startup work behind a one-time user consent dialog. Once consent is given, performStartupChecks
 * registers the upgrade, locale, new-message and config receivers and a balance preference
 * listener. onDestroy undoes these registrations, using userConsentAccepted to tell whether they
 * happened. Each onResume recounts unread messages, asks for an upgrade check, makes sure
 * incoming-call registration exists, refreshes the balance, checks login state and shows any
 * notification text passed in the intent. A referral-code overlay is offered once after a short
 * delay; a code typed there is posted to the server and the overlay is hidden again on success.
 */
package com.ellara.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.GenericResponse;
import com.ellara.comm.data.ReferralCode;
import com.ellara.models.ConnectionDetector;
import com.ellara.util.AppConfigManager;
import com.ellara.util.DeviceUtils;
import com.ellara.util.StartupTasks;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UpgradeCheck;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.crashlytics.CrashlyticsEvents;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;
import com.ellara.xmpp.XMPP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeScreenActivity_new extends CommonActivity {

    private static final String TAG = "HomeScreenActivity";

    /**
     * Intent extra keys read in onResume; a non-empty body makes the activity show a one-off
     * dialog with the optional title.
     */
    public static String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static String EXTRA_NOTIFICATION_BODY = "notification_body";

    /**
     * Editor over the default shared preferences, set in onCreate; the consent accept handler uses
     * it to store that the dialog was answered.
     */
    private SharedPreferences.Editor editor;

    private TextView callTv, messageTv, topupTv, inviteTv, ratesTv, bundlesTv, helpTv, transferTv, settingsTv;
    private ImageButton menu_call, menu_message, menu_topup, menu_invite, menu_rates, menu_bundles, menu_help, menu_transfer, menu_settings;
    /**
     * Shared by most menu click listeners, each overwriting it with the intent for the screen it
     * opens.
     */
    private Intent intent;
    private Typeface font;
    private XMPP mXMPP;
    public ConnectionDetector connectiondetector;
    /**
     * Created at most once in performStartupChecks and registered on the storage adapter's
     * preferences; onDestroy unregisters it and resets it to null.
     */
    SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener;
    RestAdapter mRestAdapter;

    /**
     * False in onCreate and onResume, true in onPause; refreshBalance reads it so a balance
     * arriving after the screen is hidden does not post a UI update.
     */
    private boolean isActivityInBackground;


    /**
     * Listens on the local broadcast manager for "updated"; it is only created inside
     * performStartupChecks, so it stays null until consent is given.
     */
    BroadcastReceiver mAppConfigBroadcastReceiver;
    private TextView mTitleTv;
    private TextView messageCountTv;

    private SharedPreferences sharedPreferences;
    private StartupTasks mStartupTasks;
    private TextView callCountTv;
    private TextView mBalanceTv;
    private String balance;
    /**
     * Set to true only on the path that runs performStartupChecks, so onDestroy uses it to know
     * the receivers were registered and may be unregistered.
     */
    private boolean userConsentAccepted = false;
    StorageAdapter mStorageAdapter;
    /**
     * Holds the mandatory-upgrade dialog so repeated broadcasts reuse one instance.
     */
    private AlertDialog alertDialog;

    /**
     * Receives upgrade-check results; the type arrives as the ordinal of UpgradeCheck.UpgradeType,
     * so a broadcast carrying OPTIONAL's ordinal and a message leads to showOptionalUpgradeDialog.
     */
    private BroadcastReceiver appUpgradeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "Received app upgrade broadcast");
            if (intent != null) {
                // Defaulting to NO_UPGRADE_REQUIRED's ordinal makes a broadcast without the type
                // extra fall through with no dialog.
                int upgradeType = intent.getIntExtra(UpgradeCheck.EXTRA_UPGRADE_TYPE, UpgradeCheck.UpgradeType.NO_UPGRADE_REQUIRED.ordinal());
                String upgradeMessage = intent.getStringExtra(UpgradeCheck.EXTRA_UPGRADE_DIALOG_MESSAGE);
                // Both a message and an upgrade type are required; an ordinal matching neither
                // MANDATORY nor OPTIONAL is ignored.
                if ((upgradeMessage != null) && (upgradeType != UpgradeCheck.UpgradeType.NO_UPGRADE_REQUIRED.ordinal())) {
                    if (upgradeType == UpgradeCheck.UpgradeType.MANDATORY.ordinal()) {
                        onMandatoryUpgrade(upgradeMessage);
                    } else if (upgradeType == UpgradeCheck.UpgradeType.OPTIONAL.ordinal()) {
                        showOptionalUpgradeDialog(upgradeMessage);
                    }
                }
            }
        }
    };

    /**
     * Registered for "action_new_message" and only refreshes the unread badge; the count itself
     * comes from XMPP.
     */
    private BroadcastReceiver New_Message = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUnreadMessageCount();
        }
    };


    private boolean onForeground = false;

    /**
     * On a system locale change the app language is reapplied and the returned configuration is
     * passed to onConfigurationChanged, which here only forwards it to the superclass.
     */
    private BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConfigurationChanged(Utils.setAppLanguage(HomeScreenActivity_new.this));
        }
    };


    /**
     * Called when the activity is created
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both adapters are assigned before super.onCreate runs.
        mStorageAdapter = StorageAdapter.get(getApplicationContext());
        mRestAdapter = RestAdapter.get(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_screen_new_with_refferalcode);
        mTitleTv = (TextView) findViewById(R.id.toolbar_title_tv);
        mTitleTv.setTypeface(getAppFont());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The toolbar's built-in title is hidden; mTitleTv is used instead so it can take the app
        // font.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mStartupTasks = StartupTasks.get(this);
        mXMPP = XMPP.get(HomeScreenActivity_new.this);
        isActivityInBackground = false;
        font = getAppFont();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        connectiondetector = new ConnectionDetector(getApplicationContext());

        // Views must be bound here before the consent branch, because referralCodeCheck and the
        // receivers started by performStartupChecks touch these fields.
        setUI();

        // The flag defaults to true, so a fresh install shows the consent dialog; only accepting
        // it stores false and lets later launches go straight to the startup checks.
        if (sharedPreferences.getBoolean("show_user_consent", true)) {
            showUserConsentDialog();
        } else {
            userConsentAccepted = true;
            performStartupChecks();
        }

        // Facebook analytics
        AppEventsLogger.activateApp(this);

    }

    /**
     * These helpers each forward one screen-visit event to the static CrashlyticsEvents tracker
     * and are called right after the matching startActivity.
     */
    private void addOnTopupScreenEvent() {
        CrashlyticsEvents.trackOnTopupScreenEvent();
    }

    private void addOnRatesScreenEvent() {
        CrashlyticsEvents.trackOnRatesScreenEvent();
    }

    private void addOnHelpScreenEvent() {
        CrashlyticsEvents.trackOnHelpScreenEvent();
    }

    private void addOnOffersScreenEvent() {
        CrashlyticsEvents.trackOnOffersScreenEvent();
    }

    private void addOnAccountScreenEvent() {
        CrashlyticsEvents.trackOnAccountScreenEvent();
    }

    private void addOnMessageScreenEvent() {
        CrashlyticsEvents.trackOnMessageScreenEvent();
    }

    private void addOnDialerScreenEvent() {
        CrashlyticsEvents.trackOnDialerScreenEvent();
    }

    private void addOnSettingsScreenEvent() {
        CrashlyticsEvents.trackOnSettingsScreenEvent();
    }

    /**
     * Runs at most once per activity instance, either from onCreate or from the consent accept
     * button, and registers everything onDestroy later releases.
     */
    private void performStartupChecks() {
        referralCodeCheck(); // For showing invitation Code Window.
        mStartupTasks.performHomeScreenStartupTasks();

        IntentFilter localeIntentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        // These three receivers go through the context's registerReceiver, while the config
        // receiver below uses LocalBroadcastManager; onDestroy unregisters each through the same
        // mechanism.
        registerReceiver(appUpgradeReceiver, new IntentFilter(UpgradeCheck.ACTION_UPGRADE_CHECK));
        registerReceiver(localeChangeReceiver, localeIntentFilter);

        IntentFilter intentFilter = new IntentFilter("action_new_message");
        registerReceiver(New_Message, intentFilter);

        // The null check keeps a second call from registering a second listener on the same
        // preferences.
        if (mPreferenceChangeListener == null) {
            mPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Only writes to the "balance" key refresh the label; any other key changed in
                    // that store is ignored.
                    if (TextUtils.equals(key, "balance")) {
                        updateBalanceOnScreen();
                    }
                }
            };
            mStorageAdapter.getSharedPreferences().registerOnSharedPreferenceChangeListener(mPreferenceChangeListener);
        }

        // The new device info is stored before the silent server update, so the next launch
        // compares against it and does not repeat the update.
        if (DeviceUtils.hasDeviceInfoChanged(this, sharedPreferences)) {
            DeviceUtils.storeCurrentDeviceInfo(this, sharedPreferences);
            mRestAdapter.silentUpdateAppUpgradeInfo();
        }

        mAppConfigBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateInviteButton();
            }
        };
        // The invite icon and label are recomputed whenever the local "updated" broadcast arrives.
        LocalBroadcastManager.getInstance(this).registerReceiver(mAppConfigBroadcastReceiver, new IntentFilter("updated"));
    }

    private void onMandatoryUpgrade(String upgradeMessage) {
        showMandatoryUpgradeDialog(upgradeMessage);
    }

    private void showMandatoryUpgradeDialog(String upgradeMessage) {
        Log.i(TAG, String.format("Mandatory upgrade: %s", upgradeMessage));

        // The mandatory dialog is built once per activity instance. onResume triggers a new
        // upgrade check each time, and later broadcasts must not stack dialogs. After the first
        // one, this method only shows the same dialog again if it is not showing.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getResources().getString(R.string.upgrade), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    launchGooglePlayApp();
                }
            })
                    .setMessage(upgradeMessage)
                    .setCancelable(false);
            alertDialog = builder.create();
        }
        // When the dialog already exists and is visible, a repeated broadcast does nothing.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * A new, non-cancelable dialog is built per broadcast; the user leaves it only through Upgrade
     * or Cancel.
     */
    private void showOptionalUpgradeDialog(String upgradeMessage) {
        Log.i(TAG, String.format("Optional upgrade: %s", upgradeMessage));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getResources().getString(R.string.upgrade), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                launchGooglePlayApp();
            }
        })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setMessage(upgradeMessage)
                .setCancelable(false);
        builder.create().show();
    }

    /**
     * Tries the store app's market URI first; if no activity handles it, the
     * ActivityNotFoundException switches to the web page for the same package id.
     */
    private void launchGooglePlayApp() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; accept continues startup, while
     * reject wipes stored data and sends the user to phone verification.
     */
    private void showUserConsentDialog() {
        Log.i(TAG, "showUserConsentDialog()");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getResources().getString(R.string.button_label_accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                editor.putBoolean("show_user_consent", false);
                // commit writes synchronously, so the flag is stored before performStartupChecks
                // runs.
                editor.commit();
                userConsentAccepted = true;
                performStartupChecks();
            }
        })
                .setNegativeButton(getResources().getString(R.string.button_label_reject), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Left false so onDestroy skips unregistering receivers that were never
                        // registered.
                        userConsentAccepted = false;
                        exitApplication();
                    }
                })
                .setMessage(getResources().getString(R.string.text_user_consent))
                .setCancelable(false);
        builder.create().show();
    }

    /**
     * Binds and styles every dashboard view and wires the menu listeners; the referral overlay
     * views start hidden until referralCodeCheck decides whether to show them.
     */
    private void setUI() {
        Log.i(TAG, "setUI()");
        callTv = (TextView) findViewById(R.id.call_tv);
        messageTv = (TextView) findViewById(R.id.message_tv);
        topupTv = (TextView) findViewById(R.id.topup_tv);
        inviteTv = (TextView) findViewById(R.id.invite_tv);
        ratesTv = (TextView) findViewById(R.id.rates_tv);
        bundlesTv = (TextView) findViewById(R.id.bundles_tv);
        helpTv = (TextView) findViewById(R.id.help_tv);
        transferTv = (TextView) findViewById(R.id.transfer_tv);
        settingsTv = (TextView) findViewById(R.id.settings_tv);

        relLayReferralCodeOverLay = (RelativeLayout) findViewById(R.id.relLay_home_referralCode);
        btnReferralCodeEnter = (Button) findViewById(R.id.btn_homeMenu_referralCode_Enter);
        edtReferralCode = (EditText) findViewById(R.id.et_homeMenu_referralCode);
        txtReferralCodeThankyou = (TextView) findViewById(R.id.txt_homeMenu_referralCode_Thankyou);
        imgReferralCodeCross = (ImageView) findViewById(R.id.img_homeMenu_referralCode_cross);

        relLayReferralCodeOverLay.setVisibility(View.GONE);
        btnReferralCodeEnter.setVisibility(View.GONE);
        edtReferralCode.setVisibility(View.GONE);
        txtReferralCodeThankyou.setVisibility(View.GONE);
        imgReferralCodeCross.setVisibility(View.GONE);

        callTv.setTypeface(getAppFont());
        messageTv.setTypeface(getAppFont());
        topupTv.setTypeface(getAppFont());
        inviteTv.setTypeface(getAppFont());
        ratesTv.setTypeface(getAppFont());
        bundlesTv.setTypeface(getAppFont());
        helpTv.setTypeface(getAppFont());
        transferTv.setTypeface(getAppFont());
        settingsTv.setTypeface(getAppFont());

        menu_call = (ImageButton) findViewById(R.id.menu_call);
        menu_message = (ImageButton) findViewById(R.id.menu_message);
        menu_topup = (ImageButton) findViewById(R.id.menu_topup);
        menu_invite = (ImageButton) findViewById(R.id.menu_invite);
        menu_rates = (ImageButton) findViewById(R.id.menu_rates);
        menu_bundles = (ImageButton) findViewById(R.id.menu_bundles);
        menu_help = (ImageButton) findViewById(R.id.menu_help);
        menu_transfer = (ImageButton) findViewById(R.id.menu_transfer);
        menu_settings = (ImageButton) findViewById(R.id.menu_account);

        mBalanceTv = (TextView) findViewById(R.id.balance);
        messageCountTv = (TextView) findViewById(R.id.Messagecount);
        callCountTv = (TextView) findViewById(R.id.callcount);

        // font was set from getAppFont in onCreate before setUI is called, so it is non-null here.
        mBalanceTv.setTypeface(font);
        // Tapping the balance opens top-up like the top-up tile, but logs dashboard-label events
        // to two analytics trackers instead of the screen event.
        mBalanceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeScreenActivity_new.this, TopUpMainActivity.class);
                startActivity(i);
                GAEvents.trackTopupFromBalanceLabelOnDashboard();
                FireBaseAnalyticsEvents.trackTopupFromBalanceLabelOnDashboard();
            }
        });

        menu_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeScreenActivity_new.this, CallScreensSlidePager.class);
                startActivity(intent);
                addOnDialerScreenEvent();
            }
        });

        menu_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeScreenActivity_new.this, ChatHistoryActivity.class);
                startActivity(intent);
                addOnMessageScreenEvent();
            }
        });

        menu_topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeScreenActivity_new.this, TopUpMainActivity.class);
                startActivity(intent);
                addOnTopupScreenEvent();
            }
        });

        menu_rates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeScreenActivity_new.this, RatesMainActivity.class);
                startActivity(intent);
                addOnRatesScreenEvent();
            }
        });

        menu_bundles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeScreenActivity_new.this, BundlesMainActivity.class);
                startActivity(intent);
                addOnSettingsScreenEvent();
            }
        });


        menu_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeScreenActivity_new.this, HelpMainActivity.class);
                startActivity(intent);
                addOnHelpScreenEvent();
            }
        });

        menu_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeScreenActivity_new.this, TransferMainActivity.class));
                addOnOffersScreenEvent();
            }
        });

        menu_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeScreenActivity_new.this, SettingActivity.class);
                startActivity(intent);
                addOnAccountScreenEvent();
            }
        });

        // Run last so the invite tile reflects the app config already loaded when the screen is
        // built.
        updateInviteButton();
    }

    /**
     * When referral is enabled in the app config the tile shows the plus-one drawable and label,
     * otherwise the invite ones.
     */
    private void updateInviteButton() {
        boolean showInviteIcon = AppConfigManager.get(this).getAppConfig().isReferralEnabled();
        menu_invite.setImageDrawable(ContextCompat.getDrawable(HomeScreenActivity_new.this, showInviteIcon ? R.drawable.e_plusone : R.drawable.e_invite));
        inviteTv.setText(getString(showInviteIcon ? R.string.label_plusone : R.string.label_invite));
    }

    /**
     * Clears all stored data, finishes this screen and opens phone verification.
     */
    private void exitApplication() {
        mStorageAdapter.clearAll();
        finish();
        startActivity(new Intent(this, VerifyPhoneNumberActivity.class));
    }

    /**
     * Called when the activity is made visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Called here and again in onResume; the method returns early when the app is already
        // registered for incoming calls.
        ensureSipInitialised();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both flags are cleared together so balance callbacks stop posting updates while paused.
        onForeground = false;
        isActivityInBackground = true;
    }


    @Override
    protected void onResume() {
        // The steps run before super.onResume: badge, upgrade check, call registration, then
        // balance and login state.
        isActivityInBackground = false;
        updateUnreadMessageCount();
        UpgradeCheck.get(this).check();
        ensureSipInitialised();

        onResumeOperations();
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE);
            String message = intent.getStringExtra(EXTRA_NOTIFICATION_BODY);
            // Only a non-empty body triggers the dialog; an empty or missing title just leaves the
            // dialog without one.
            if (!TextUtils.isEmpty(message)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setNegativeButton(getString(R.string.close), null)
                        .setMessage(message);
                if (!TextUtils.isEmpty(title)) {
                    builder.setTitle(title);
                }
                builder.create().show();
                // Removing the extras keeps the next resume with this same intent from showing the
                // dialog again.
                intent.removeExtra(EXTRA_NOTIFICATION_TITLE);
                intent.removeExtra(EXTRA_NOTIFICATION_BODY);
            }
        }
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume read notification extras from
        // the newest launch.
        setIntent(intent);
    }


    @Override
    protected void onDestroy() {
        // Receivers are released only when consent was accepted; any exception thrown while
        // unregistering is logged instead of escaping onDestroy.
        super.onDestroy();
        try {
            if (userConsentAccepted) {
                unregisterReceiver(localeChangeReceiver);
                unregisterReceiver(appUpgradeReceiver);
                unregisterReceiver(New_Message);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mAppConfigBroadcastReceiver);
            }
            if (mPreferenceChangeListener != null) {
                mStorageAdapter.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(mPreferenceChangeListener);
                mPreferenceChangeListener = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private void updateUnreadMessageCount() {
        // A count of 3 sets the badge text to "3" and shows it; zero or less clears the text and
        // hides the badge.
        int unreadChatMessageCount = mXMPP.getUnreadMessageCount();
        Log.v(TAG, String.format("Unread message count %d", unreadChatMessageCount));
        if (unreadChatMessageCount > 0) {
            messageCountTv.setText(String.format("%d", unreadChatMessageCount));
            messageCountTv.setVisibility(View.VISIBLE);
        } else {
            messageCountTv.setText("");
            messageCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * If the app is not registered for incoming calls, it registers directly once storage reports
     * the new SIP version; otherwise it first refreshes account details and registers only when
     * that callback returns true.
     */
    private void ensureSipInitialised() {
        final EllaRaApplication app = (EllaRaApplication) getApplicationContext();
        if (!app.isRegisteredForIncomingCalls()) {
            if (mStorageAdapter.hasUpgradedToNewSipVersion()) {
                app.registerForIncomingCalls();
            } else {
                mRestAdapter.silentUpdateUserAccountDetails(new RestAdapter.SilentCallback<Boolean>() {
                    @Override
                    public void callback(Boolean response) {
                        if (response) {
                            app.registerForIncomingCalls();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish is also called after the default back handling.
        super.onBackPressed();
        finish();
    }

    /**
     * Requests the balance from the server; on a non-null reply it posts the label update to the
     * main looper, but only while the screen is not in the background.
     */
    private void refreshBalance() {
        mRestAdapter.getBalance(new RestAdapter.SilentCallback<String>() {
            @Override
            public void callback(String response) {
                if (response != null) {
                    Log.i(TAG, String.format("New balance %s", response));
                    if (!isActivityInBackground) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                // The label is filled from the formatted value in storage, not
                                // from the raw response string.
                                updateBalanceOnScreen();
                            }
                        });
                    }
                }
            }
        }, true);
    }

    private void updateBalanceOnScreen() {
        mBalanceTv.setText(mStorageAdapter.getUserBalanceFormatted());
    }

    /**
     * Only delegates to the superclass; the locale receiver calls it with the configuration
     * returned by Utils.setAppLanguage.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Shows the cached balance at once and then asks for a fresh one; if "is_logged_in" is missing
     * or false, the screen finishes and opens phone verification.
     */
    public void onResumeOperations() {
        balance = mStorageAdapter.getUserBalance();
        updateBalanceOnScreen();
        refreshBalance();

        if (!sharedPreferences.getBoolean("is_logged_in", false)) {
            finish();
            startActivity(new Intent(this, VerifyPhoneNumberActivity.class));
        } else {
            onForeground = true;
        }
    }


    /**
     * With referral disabled it opens the social screen; with it enabled, an empty stored referral
     * code opens code generation, otherwise code sharing.
     */
    public void onClickPlusOne(View view) {
        boolean isPlusOneEnabled = AppConfigManager.get(this).getAppConfig().isReferralEnabled();
        if (!isPlusOneEnabled) {
            startActivity(new Intent(this, SocialActivity.class));
        } else {
            String referralCode = mStorageAdapter.getReferralCode();
            if (TextUtils.isEmpty(referralCode)) {
                startActivity(new Intent(this, PlusOneGenerateCodeActivity.class));
            } else {
                startActivity(new Intent(this, PlusOneShareCodeActivity.class));
            }

        }
    }

    /**
     * Holds the referral dialog; the No and Yes listeners dismiss it through this field, and it is
     * replaced each time the dialog is built.
     */
    Dialog dialog;
    RelativeLayout relLayReferralCodeOverLay;
    Button btnReferralCodeEnter;
    EditText edtReferralCode;
    private TextView txtReferralCodeThankyou;
    ImageView imgReferralCodeCross;

    /**
     * Shows the overlay only when storage says a code may be entered and it has not been displayed
     * yet; every other combination hides all five overlay views.
     */
    public void referralCodeCheck() {
        boolean canEnterReferralCode = StorageAdapter.get(this).getCanEnterReferralCode();
        boolean referralCodeDisplayStatus = StorageAdapter.get(this).getIsReferralDialogAlreadyDisplayedStatus();
        if (canEnterReferralCode) {

            if (!referralCodeDisplayStatus) {

                // Handler without arguments binds to the calling thread's looper; the overlay
                // appears 3000 ms after startup checks run.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //This display referral code
                        relLayReferralCodeOverLay.setVisibility(View.VISIBLE);
                        imgReferralCodeCross.setVisibility(View.VISIBLE);
                        showReferralCodeInitialDialog();
                        // Stored after the overlay is shown, so later calls take the hide branch
                        // and the overlay appears at most once.
                        mStorageAdapter.saveReferralDialogDisplayedStatus(true);
                    }
                }, 3000);
            } else {

                txtReferralCodeThankyou.setVisibility(View.GONE);
                relLayReferralCodeOverLay.setVisibility(View.GONE);
                btnReferralCodeEnter.setVisibility(View.GONE);
                edtReferralCode.setVisibility(View.GONE);
                imgReferralCodeCross.setVisibility(View.GONE);
            }

        } else {

            txtReferralCodeThankyou.setVisibility(View.GONE);
            relLayReferralCodeOverLay.setVisibility(View.GONE);
            btnReferralCodeEnter.setVisibility(View.GONE);
            edtReferralCode.setVisibility(View.GONE);
            imgReferralCodeCross.setVisibility(View.GONE);
        }
    }

    public void showReferralCodeInitialDialog() {
        // A full-screen, title-less dialog with a transparent window background, so the layout's
        // own content is drawn over the overlay behind it.
        dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_referral_code);
        dialog.setTitle(null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        final TextView txtDialogReferralCodeTittle = (TextView) dialog.findViewById(R.id.txt_dialogReferralCode_tittle);
        final TextView txtDialogReferralCodeNo = (TextView) dialog.findViewById(R.id.txt_dialogReferralCode_No);
        final TextView txtDialogReferralCodeYes = (TextView) dialog.findViewById(R.id.txt_dialogReferralCode_yes);

        txtDialogReferralCodeTittle.setTypeface(getAppFont_LatoBlack());
        txtDialogReferralCodeNo.setTypeface(getAppFont_LatoBlack());
        txtDialogReferralCodeYes.setTypeface(getAppFont_LatoBlack());

        txtDialogReferralCodeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // No hides the overlay as INVISIBLE and removes the close icon, leaving the input
                // fields hidden.
                relLayReferralCodeOverLay.setVisibility(View.INVISIBLE);
                imgReferralCodeCross.setVisibility(View.GONE);
            }
        });
        txtDialogReferralCodeYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Yes reveals the code field and the enter button while the overlay and close icon
                // remain visible.
                btnReferralCodeEnter.setVisibility(View.VISIBLE);
                edtReferralCode.setVisibility(View.VISIBLE);
            }
        });

        // The dialog is built from a delayed runnable, and the activity may already be finishing
        // by then, for example after a login redirect.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows a processing dialog, posts the typed text unchanged through a Retrofit client with the
     * common headers, and hands the result to handleResponse on both paths.
     */
    public void onClickEnterReferralCode(View view) {
        showProcessingDialog();
        RestAdapter.get(this).createRetrofitWithCommonHeaders().create(ApiEndpoints.class)
                .submitReferralCode(new ReferralCode(edtReferralCode.getText().toString()))
                .enqueue(new Callback<GenericResponse<Object>>() {
                    @Override
                    public void onResponse(Call<GenericResponse<Object>> call, Response<GenericResponse<Object>> response) {
                        dismissProcessingDialog();
                        handleResponse(response);
                    }

                    @Override
                    public void onFailure(Call<GenericResponse<Object>> call, Throwable t) {
                        dismissProcessingDialog();
                        // A transport failure is passed as null so handleResponse takes its
                        // failure branch with no server message.
                        handleResponse(null);
                    }
                });
    }

    /**
     * Success needs a non-null body whose success() is true; it shows the thank-you text and hides
     * every overlay view 2000 ms later.
     */
    void handleResponse(Response<GenericResponse<Object>> response) {
        GenericResponse<Object> apiResponse = response != null ? response.body() : null;

        if (apiResponse != null && apiResponse.success()) {

            txtReferralCodeThankyou.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                public void run() {

                    txtReferralCodeThankyou.setVisibility(View.GONE);
                    relLayReferralCodeOverLay.setVisibility(View.GONE);
                    btnReferralCodeEnter.setVisibility(View.GONE);
                    edtReferralCode.setVisibility(View.GONE);
                    imgReferralCodeCross.setVisibility(View.GONE);
                }
            }, 2000);

        } else {
            // The message is null when the call failed or the body was missing, and otherwise
            // carries the server's message.
            showFailedResponseDialog(apiResponse != null ? apiResponse.message : null);
        }
    }

    /**
     * The close icon hides all five referral overlay views; it does not touch the stored displayed
     * status.
     */
    public void btnCrossReferralCodeClick(View view){
        txtReferralCodeThankyou.setVisibility(View.GONE);
        relLayReferralCodeOverLay.setVisibility(View.GONE);
        btnReferralCodeEnter.setVisibility(View.GONE);
        edtReferralCode.setVisibility(View.GONE);
        imgReferralCodeCross.setVisibility(View.GONE);
    }
}
