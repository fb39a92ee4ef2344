package com.ellara.ui;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.comm.RestAdapter;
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

@SuppressWarnings("FieldCanBeLocal")
public class HomeScreenActivity extends CommonActivity {
    private static final String TAG = "HomeScreenActivity";

    public ConnectionDetector connectiondetector;

    private Intent intent;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private AlertDialog alertDialog;
    private String balance;
    private boolean onForeground;
    private Typeface font;

    private ImageButton menu_call;
    private ImageButton menu_message;
    private ImageButton menu_topup;
    private ImageButton menu_invite;
    private ImageButton menu_rates;
    private ImageButton menu_bundles;
    private ImageButton menu_help;
    private ImageButton menu_transfer;
    private ImageButton menu_settings;

    private TextView callTv;
    private TextView messageTv;
    private TextView topupTv;
    private TextView inviteTv;
    private TextView ratesTv;
    private TextView bundlesTv;
    private TextView helpTv;
    private TextView transferTv;
    private TextView settingsTv;
    private TextView mBalanceTv;
    private TextView messageCountTv;
    private TextView callCountTv;

    private TextView mTitleTv;

    private boolean userConsentAccepted;
    private boolean isActivityInBackground;

    private StartupTasks mStartupTasks;
    RestAdapter mRestAdapter;
    private XMPP mXMPP;
    StorageAdapter mStorageAdapter;

    BroadcastReceiver mAppConfigBroadcastReceiver;

    public static String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static String EXTRA_NOTIFICATION_BODY = "notification_body";


    public HomeScreenActivity() {
        userConsentAccepted = false;
        onForeground = false;
    }

    SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        mStorageAdapter = StorageAdapter.get(getApplicationContext());
        mRestAdapter = RestAdapter.get(getApplicationContext());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_screen_new);

        mTitleTv = findViewById(R.id.toolbar_title_tv);
        mTitleTv.setTypeface(getAppFont());


        //setting toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //hiding the default toolbar title
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mStartupTasks = StartupTasks.get(this);
        mXMPP = XMPP.get(this);

        isActivityInBackground = false;
        font = getAppFont();

        //get values from shared preferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        connectiondetector = new ConnectionDetector(getApplicationContext());

        setUI();

        if (sharedPreferences.getBoolean("show_user_consent", true)) {
            showUserConsentDialog();
        } else {
            userConsentAccepted = true;
            performStartupChecks();
        }

        AppEventsLogger.activateApp(this);



    }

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


    private void performStartupChecks() {
        mStartupTasks.performHomeScreenStartupTasks();

        IntentFilter localeIntentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        IntentFilter upgradeIntentFilter = new IntentFilter(UpgradeCheck.ACTION_UPGRADE_CHECK);

        //app upgrade
        registerReceiver(appUpgradeReceiver, upgradeIntentFilter);

        //language change
        registerReceiver(localeChangeReceiver, localeIntentFilter);

        //message
        registerReceiver(New_Message, new IntentFilter("action_new_message"));

        if (mPreferenceChangeListener == null) {
            mPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    if (TextUtils.equals(key, "balance")) {

                        updateBalanceOnScreen();
                    }
                }
            };
            mStorageAdapter.getSharedPreferences().registerOnSharedPreferenceChangeListener(mPreferenceChangeListener);
        }

        if (DeviceUtils.hasDeviceInfoChanged(this, sharedPreferences)) {
            DeviceUtils.storeCurrentDeviceInfo(this, sharedPreferences);
            mRestAdapter.silentUpdateAppUpgradeInfo();
        }

        mAppConfigBroadcastReceiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {

                updateInviteButton();

            }
        };


        LocalBroadcastManager.getInstance(this).registerReceiver(mAppConfigBroadcastReceiver, new IntentFilter("updated"));


    }

    private BroadcastReceiver appUpgradeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "Received app upgrade broadcast");

            if (intent != null) {
                int upgradeType = intent.getIntExtra(UpgradeCheck.EXTRA_UPGRADE_TYPE, UpgradeCheck.UpgradeType.NO_UPGRADE_REQUIRED.ordinal());
                String upgradeMessage = intent.getStringExtra(UpgradeCheck.EXTRA_UPGRADE_DIALOG_MESSAGE);

                if (upgradeMessage != null) {
                    if (upgradeType == UpgradeCheck.UpgradeType.NO_UPGRADE_REQUIRED.ordinal()) {
                        return;
                    }

                    if (upgradeType == UpgradeCheck.UpgradeType.MANDATORY.ordinal()) {
                        onMandatoryUpgrade(upgradeMessage);
                    } else if (upgradeType == UpgradeCheck.UpgradeType.OPTIONAL.ordinal()) {
                        showOptionalUpgradeDialog(upgradeMessage);
                    }
                }
            }
        }
    };

    private void onMandatoryUpgrade(String upgradeMessage) {
        showMandatoryUpgradeDialog(upgradeMessage);
    }

    private void showMandatoryUpgradeDialog(String upgradeMessage) {
        Log.i(TAG, String.format("Mandatory upgrade: %s", upgradeMessage));
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getResources().getString(R.string.upgrade), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    launchGooglePlayApp();
                }
            }).setMessage(upgradeMessage)
                    .setCancelable(false); // force upgrade
            alertDialog = builder.create();
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private void showOptionalUpgradeDialog(String upgradeMessage) {
        Log.i(TAG, String.format("Optional upgrade: %s", upgradeMessage));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getResources().getString(R.string.upgrade), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                launchGooglePlayApp();
            }
        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setMessage(upgradeMessage).setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void launchGooglePlayApp() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    private void showUserConsentDialog() {
        Log.i(TAG, "showUserConsentDialog()");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getResources().getString(R.string.button_label_accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editor.putBoolean("show_user_consent", false);
                editor.commit();
                userConsentAccepted = true;
                performStartupChecks();
            }
        }).setNegativeButton(getResources().getString(R.string.button_label_reject), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userConsentAccepted = false;
                exitApplication();
            }
        }).setMessage(getResources().getString(R.string.text_user_consent)).setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    private void setUI() {
        Log.i(TAG, "setUI()");

        callTv = findViewById(R.id.call_tv);
        messageTv = findViewById(R.id.message_tv);
        topupTv = findViewById(R.id.topup_tv);
        inviteTv = findViewById(R.id.invite_tv);
        ratesTv = findViewById(R.id.rates_tv);
        bundlesTv = findViewById(R.id.bundles_tv);
        helpTv = findViewById(R.id.help_tv);
        transferTv = findViewById(R.id.transfer_tv);
        settingsTv = findViewById(R.id.settings_tv);


        callTv.setTypeface(getAppFont());
        messageTv.setTypeface(getAppFont());
        topupTv.setTypeface(getAppFont());
        inviteTv.setTypeface(getAppFont());
        ratesTv.setTypeface(getAppFont());
        bundlesTv.setTypeface(getAppFont());
        helpTv.setTypeface(getAppFont());
        transferTv.setTypeface(getAppFont());
        settingsTv.setTypeface(getAppFont());

        menu_call = findViewById(R.id.menu_call);
        menu_message = findViewById(R.id.menu_message);
        menu_topup = findViewById(R.id.menu_topup);
        menu_invite = findViewById(R.id.menu_invite);
        menu_rates = findViewById(R.id.menu_rates);
        menu_bundles = findViewById(R.id.menu_bundles);
        menu_help = findViewById(R.id.menu_help);
        menu_transfer = findViewById(R.id.menu_transfer);
        menu_settings = findViewById(R.id.menu_account);

        mBalanceTv = findViewById(R.id.balance);
        messageCountTv = findViewById(R.id.Messagecount);
        callCountTv = findViewById(R.id.callcount);


        mBalanceTv.setTypeface(font);
        mBalanceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(HomeScreenActivity.this, TopUpMainActivity.class);
                startActivity(intent);
                //Add GA Event
                GAEvents.trackTopupFromBalanceLabelOnDashboard();
                //Add FireBase Analytics Event
                FireBaseAnalyticsEvents.trackTopupFromBalanceLabelOnDashboard();
            }
        });

        menu_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(HomeScreenActivity.this, CallScreensSlidePager.class);
                startActivity(intent);
                //Add Crashlytics Event
                addOnDialerScreenEvent();
            }
        });
        menu_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(HomeScreenActivity.this, ChatHistoryActivity.class);
                startActivity(intent);
                //Add Crashlytics Event
                addOnMessageScreenEvent();
            }
        });

        menu_topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(HomeScreenActivity.this, TopUpMainActivity.class);
                startActivity(intent);
                //Add Crashlytics Event
                addOnTopupScreenEvent();
            }
        });

        menu_rates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(HomeScreenActivity.this, RatesMainActivity.class);
                startActivity(intent);
                //Add Crashlytics Event
                addOnRatesScreenEvent();
            }
        });

        menu_bundles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(HomeScreenActivity.this, BundlesMainActivity.class);
                startActivity(intent);
                //Add Crashlytics Event
                addOnSettingsScreenEvent();
            }
        });

        menu_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(HomeScreenActivity.this, HelpMainActivity.class);
                startActivity(intent);
                //Add Crashlytics Event
                addOnHelpScreenEvent();
            }
        });

        menu_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeScreenActivity.this, TransferMainActivity.class);
                startActivity(intent);
                //Add Crashlytics Event
                addOnOffersScreenEvent();
            }
        });

        menu_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(HomeScreenActivity.this, SettingActivity.class);
                startActivity(intent);
                //Add Crashlytics Event
                addOnAccountScreenEvent();
            }
        });

        updateInviteButton();
    }

    private void updateInviteButton() {

        boolean isReferralEnabled = AppConfigManager.get(this).getAppConfig().isReferralEnabled();

        int resId = isReferralEnabled ? R.drawable.e_plusone : R.drawable.e_invite;
        menu_invite.setImageDrawable(ContextCompat.getDrawable(this, resId));
        inviteTv.setText(getString(isReferralEnabled ? R.string.label_plusone : R.string.label_invite));



    }

    private void exitApplication() {
        mStorageAdapter.clearAll();
        finish();
        startActivity(new Intent(this, VerifyPhoneNumberActivity.class));
    }

    @Override
    protected void onStart() {

        super.onStart();
        ensureSipInitialised();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onForeground = false;
        isActivityInBackground = true;
    }

    @Override
    protected void onResume() {
        isActivityInBackground = false;
        updateUnreadMessageCount();
        //check for upgrade
        UpgradeCheck.get(this).check();
        ensureSipInitialised();
        onResumeOperations();


        Intent intent = getIntent();

        if (intent != null) {

            String title = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE);
            String body = intent.getStringExtra(EXTRA_NOTIFICATION_BODY);


            if (!TextUtils.isEmpty(body)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreenActivity.this)
                        .setNegativeButton(getString(R.string.close), null)
                        .setMessage(body);

                if (!TextUtils.isEmpty(title)) {
                    builder.setTitle(title);
                }

                builder.create().show();
                intent.removeExtra(EXTRA_NOTIFICATION_TITLE);
                intent.removeExtra(EXTRA_NOTIFICATION_BODY);
            }
        }

        super.onResume();
    }

    //new intent received
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (userConsentAccepted) {
                unregisterReceiver(localeChangeReceiver);
                unregisterReceiver(appUpgradeReceiver);
                unregisterReceiver(New_Message);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mAppConfigBroadcastReceiver);
            }
            if (null != mPreferenceChangeListener) {
                mStorageAdapter.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(mPreferenceChangeListener);
                mPreferenceChangeListener = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private void updateUnreadMessageCount() {
        int cnt = mXMPP.getUnreadMessageCount();

        Log.v(TAG, String.format("Unread message count %d", cnt));

        if (cnt > 0) {
            messageCountTv.setText(String.format("%d", cnt));
            messageCountTv.setVisibility(View.VISIBLE);
        } else {
            messageCountTv.setText("");
            messageCountTv.setVisibility(View.GONE);
        }
    }

    private void ensureSipInitialised() {
        final EllaRaApplication app = (EllaRaApplication) getApplicationContext();
        if (!app.isRegisteredForIncomingCalls()) {
            if (mStorageAdapter.hasUpgradedToNewSipVersion()) {
                app.registerForIncomingCalls();
            } else {
                mRestAdapter.silentUpdateUserAccountDetails(new RestAdapter.SilentCallback<Boolean>() {

                    @Override
                    public void callback(Boolean success) {
                        if (success) {
                            app.registerForIncomingCalls();
                        }
                    }
                });
            }
        }
    }

    private BroadcastReceiver New_Message = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUnreadMessageCount();
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();


        finish();
    }

    private void refreshBalance() {
        mRestAdapter.getBalance(new RestAdapter.SilentCallback<String>() {

            @Override
            public void callback(String balance) {

                if (balance != null) {

                    Log.i(TAG, String.format("New balance %s", balance));
                    if (!isActivityInBackground) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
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

    private BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConfigurationChanged(Utils.setAppLanguage(HomeScreenActivity.this));
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onResumeOperations() {
        balance = mStorageAdapter.getUserBalance();

        updateBalanceOnScreen();
        refreshBalance();

        boolean isLoggedIn = sharedPreferences.getBoolean("is_logged_in", false);
        if (!isLoggedIn) {
            finish();
            startActivity(new Intent(this, VerifyPhoneNumberActivity.class));
        } else {
            onForeground = true;
        }
    }

    public void onClickPlusOne(View v) {
        if (!AppConfigManager.get(this).getAppConfig().isReferralEnabled()) {
            startActivity(new Intent(this, SocialActivity.class));
            return;
        }

        if (TextUtils.isEmpty(mStorageAdapter.getReferralCode())) {
            startActivity(new Intent(this, PlusOneGenerateCodeActivity.class));
        } else {
            startActivity(new Intent(this, PlusOneShareCodeActivity.class));
        }
    }
}
