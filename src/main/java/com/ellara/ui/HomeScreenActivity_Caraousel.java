/*
 * Runs the carousel home screen: a rotating wheel of feature screens, a row of four shortcut
 * slots, and the dialogs and overlays that appear on top of them. onCreate handles the contacts
 * permission and the push token upload, then init() builds the views and either asks for user
 * consent or goes straight to performStartupChecks(), which registers the receivers and sets up
 * the referral prompt. Wheel taps and shortcut taps both end in onItemSelected(), which opens the
 * screen for a key. onStop records whether the carousel was animating, and onStart uses that flag
 * to rebuild the carousel. onResume checks login, shows any notification text and refreshes the
 * unread message count.
 */
package com.ellara.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.CarouselCommonPoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.FCMRegistration;
import com.ellara.comm.data.FCMRegistrationResponce;
import com.ellara.comm.data.GenericResponse;
import com.ellara.comm.data.ReferralCode;
import com.ellara.models.ConnectionDetector;
import com.ellara.shortcuts.ShortcutItemData;
import com.ellara.shortcuts.ShortcutStore;
import com.ellara.shortcuts.ShortcutStoreKt;
import com.ellara.ui.account.AccountActivity;
import com.ellara.ui.homecarousel.CarouselManager;
import com.ellara.ui.homecarousel.CircleLayout;
import com.ellara.ui.homecarousel.CircleMenuItem;
import com.ellara.ui.homecarousel.CircularViewPager;
import com.ellara.ui.homecarousel.Logger;
import com.ellara.ui.promotions.PromotionsActivity;
import com.ellara.util.AppConfigManager;
import com.ellara.util.DeviceUtils;
import com.ellara.util.StartupTasks;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.UpgradeCheck;
import com.ellara.util.UpgradeCheck.UpgradeType;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.crashlytics.CrashlyticsEvents;
import com.ellara.xmpp.XMPP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the wheel's click listener through CarouselManager.init, so each wheel tap arrives
 * in onItemClick with the item's index.
 */
public class HomeScreenActivity_Caraousel extends CommonActivity implements
        CircleLayout.OnItemClickListener {
    private static final String TAG = "HomeScreenActivity";
    private Typeface font;
    Dialog dialog;
    public ConnectionDetector connectiondetector;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private boolean hasPermission = false;
    private CircularViewPager pager;
    private CircleLayout circleLayout;
    private TextSwitcher titleView;
    private TextSwitcher desView;

    Button btnReferralCodeEnter;
    RelativeLayout relLayReferralCodeOverLay;
    EditText edtReferralCode;
    private TextView txtReferralCodeThankyou;
    ImageView imgReferralCodeCross;
    /**
     * These five arrays are parallel: index i in each holds the slider image, icons, title or
     * description for the same carousel entry, in allowedScreensList order.
     */
    private Integer[] pagerIds;
    private Integer[] menuIds;
    private Integer[] menuIdSelected;
    private String[] menuNames;
    private String[] menuDesc;
    private Intent intent;
    private boolean isActivityInBackground;
    private StartupTasks mStartupTasks;
    /**
     * Keys of the carousel entries in wheel order; a CircleMenuItem id is used directly as an
     * index into this list.
     */
    private List<String> screenNames;

    /**
     * Intent extras that carry a notification's text. onResume shows them once in a dialog and
     * then removes them.
     */
    public static String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static String EXTRA_NOTIFICATION_BODY = "notification_body";
    BroadcastReceiver mAppConfigBroadcastReceiver;
    private XMPP mXMPP;
    SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener;
    RestAdapter mRestAdapter;
    StorageAdapter mStorageAdapter;
    /**
     * Set only after the consent dialog is accepted, or when consent was accepted before.
     * onDestroy reads it to decide whether the receivers were ever registered.
     */
    private boolean userConsentAccepted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Messaging starts only if the contacts permission is already held. Otherwise a request is
        // made with code 100, and the start is retried in onRequestPermissionsResult.
        if (UiUtils.hasReadContactsPermission(this)) {
            ((EllaRaApplication) getApplication()).initXmpp();
        } else {
            UiUtils.requestPermission(this, 100, Manifest.permission.READ_CONTACTS);
        }

        // The success listener is tied to this activity and runs on the main thread after onCreate
        // returns, so the sharedPreferences it reads has already been assigned by init().
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Logger.d(this, "Token: %s", token);
                        // The token is sent only while the sync flag is false. Once the server has
                        // confirmed it, later launches skip the upload.
                        if (!sharedPreferences.getBoolean("FCMTokenSYNSCuccess", false)) {
                            FCMRegistration fcmRegistration = new FCMRegistration();
                            fcmRegistration.setToken(token);
                            saveFCMToken(fcmRegistration);
                        }
                    }
                });
        init();
    }

    /**
     * Posts the push token to the server asynchronously and records the outcome in the
     * "FCMTokenSYNSCuccess" preference. A false value makes the next launch try again.
     */
    public void saveFCMToken(FCMRegistration fcmRegistration) {
        ApiEndpoints apiEndpoints = RestAdapter.get(this)
                .createRetrofitWithCommonHeaders(
                ).create(ApiEndpoints.class);

        Call<FCMRegistrationResponce> responceCall = apiEndpoints.FCMRegistration(fcmRegistration);
        // The preferences are fetched here as well, so the callbacks below have a value even if
        // this method is called outside the onCreate path.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        responceCall.enqueue(new Callback<FCMRegistrationResponce>() {
            @Override
            public void onResponse(Call<FCMRegistrationResponce> call, Response<FCMRegistrationResponce> response) {
                Log.v(TAG, String.format("Response %d,%s", response.code(), response.message()));
                editor = sharedPreferences.edit();
                // A non-2xx HTTP status counts as a failed sync, so the token is sent again on the
                // next launch.
                if (!response.isSuccessful()) {
                    editor.putBoolean("FCMTokenSYNSCuccess", false);
                    editor.apply();
                    return;
                } else {
                    FCMRegistrationResponce fcm = response.body();
                    com.ellara.util.Logger.d(apiEndpoints, "%s", fcm);
                    // A 2xx response with no body writes nothing, so the flag keeps whatever value
                    // it had before.
                    if (fcm != null) {
                        // The server status is compared without regard to case: "SUCCESS" and
                        // "success" both set the flag to true, and any other text sets it to
                        // false.
                        if (fcm.status.equalsIgnoreCase("Success")) {
                            editor.putBoolean("FCMTokenSYNSCuccess", true);
                        } else {
                            editor.putBoolean("FCMTokenSYNSCuccess", false);
                        }
                        editor.apply();
                    }
                }
            }

            @Override
            public void onFailure(Call<FCMRegistrationResponce> call, Throwable t) {
                editor = sharedPreferences.edit();
                editor.putBoolean("FCMTokenSYNSCuccess", false);
                editor.apply();

            }
        });
    }

    /**
     * The request code and grant arrays are ignored; the permission is checked again directly.
     * When it is now held, messaging starts and the startup config is refreshed if the startup
     * tasks exist yet.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (UiUtils.hasReadContactsPermission(this)) {
            ((EllaRaApplication) getApplication()).initXmpp();
            if (mStartupTasks != null) {
                mStartupTasks.refreshConfig();
            }
        }
    }

    /**
     * Order matters. The layout must be set before any findViewById, setUI() must run before
     * referralCodeCheck() touches the overlay views, and the carousel arrays must be filled before
     * onStart passes them to CarouselManager.init.
     */
    private void init() {
        mStorageAdapter = StorageAdapter.get(getApplicationContext());
        mRestAdapter = RestAdapter.get(getApplicationContext());
        setContentView(R.layout.menu_screen_new_with_carousel_new);

        mStartupTasks = StartupTasks.get(this);
        mXMPP = XMPP.get(this);

        isActivityInBackground = false;
        font = getAppFont();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        connectiondetector = new ConnectionDetector(getApplicationContext());
        View carouselBackground = findViewById(R.id.wheel_bg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The wheel background is as tall as the display is wide, which makes a square area for
        // the circular menu.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().widthPixels;
        carouselBackground.setLayoutParams(layoutParams);

        setUI();

        // An empty allowed-screens list means the startup data never filled it, so the default
        // carousel dictionary is built locally.
        if (CarouselCommonPoints.allowedScreensList.size() <= 0) {
            processStartupFailureResponse();
        }
        Map<String, String> carouselTitles = setUpCarousel();

        // The consent flag defaults to true, so a fresh install always sees the dialog. Startup
        // checks run only after acceptance, either here or in the dialog's accept handler.
        if (sharedPreferences.getBoolean("show_user_consent", true)) {
            showUserConsentDialog();
        } else {
            userConsentAccepted = true;

            performStartupChecks();
        }
        // Messaging initialisation is requested again here, after the layout and startup work,
        // when the permission is held.
        if (UiUtils.hasReadContactsPermission(this)) {
            ((EllaRaApplication) getApplication()).initXmpp();
        }

        AppEventsLogger.activateApp(this);

        // The shortcut store receives the carousel titles, keyed by screen, from setUpCarousel().
        // The four shortcut slots are then bound to the store's LiveData so they refresh whenever
        // the store posts a new list.
        shortcutStore = ShortcutStoreKt.createStore(this, carouselTitles);
        shortcutViews = new ShortcutViews(this, shortcutStore);
        shortcutViews.display(shortcutsObserver);
    }

    /**
     * Fills the parallel arrays and screenNames from CarouselCommonPoints, wires the text
     * switchers and CarouselManager, and returns a map from screen key to upper-cased title for
     * the shortcut store.
     */
    private Map<String, String> setUpCarousel(){
        // This count is read before the dictionary may be rebuilt, and the pager geometry below
        // uses this value. The arrays use the recount taken after it.
        totalWheelItems = CarouselCommonPoints.allowedScreensList.size();
        if (CarouselCommonPoints.allowedScreensList.isEmpty()) {
            CarouselCommonPoints
                    .createCarouselImagesDictionary(this);
        }

        screenSize = getWindowManager().getDefaultDisplay().getWidth();

        // Example: a 1080 px wide screen and 10 items give totalPagerWidth 10800, radianPercentage
        // 360/10800 ≈ 0.0333 degrees per pixel, screenWidthPercentage 30 px per degree, and
        // lastItemAngle ≈ 359.97.
        totalPagerWidth = screenSize * totalWheelItems;
        radianPercentage = 360.0f / totalPagerWidth;
        screenWidthPercentage = totalPagerWidth / 360.0f;
        lastItemAngle = 360.0f - radianPercentage;

        // Counted again after a possible dictionary rebuild, so the arrays always match the list
        // as it is now.
        totalWheelItems = CarouselCommonPoints.allowedScreensList
                .size();

        pagerIds = new Integer[totalWheelItems];
        menuIds = new Integer[totalWheelItems];
        menuIdSelected = new Integer[totalWheelItems];
        menuNames = new String[totalWheelItems];
        menuDesc = new String[totalWheelItems];

        pager = (CircularViewPager) findViewById(R.id.circular_view_pager);
        circleLayout = (CircleLayout) findViewById(R.id.circle_layout);

        titleView = (TextSwitcher) findViewById(R.id.screenName);
        initTitleSwitcher(titleView);
        desView = (TextSwitcher) findViewById(R.id.screenMessage_slider);
        initDescriptionSwitcher(desView);

        screenNames = new ArrayList<>();
        Map<String, String> carouselTitles = new HashMap<>();

        // Each key must be present in all three image maps. A missing key returns a null Integer,
        // which is then stored in the array.
        for (int idx = 0; idx < totalWheelItems; idx++) {
            final String key = CarouselCommonPoints.allowedScreensList
                    .get(idx);
            screenNames.add(key);
            pagerIds[idx] = CarouselCommonPoints.mapCarouselSlider_image.get(key);
            menuIdSelected[idx] = CarouselCommonPoints.mapCarouselWheelIcon_image.get(key);
            menuIds[idx] = CarouselCommonPoints.mapCarouselWheelIcon_UnSelectedIconImage.get(key);
            // String.valueOf turns a missing marketing string into the text "null", so the title
            // and description are never a null reference.
            menuDesc[idx] = String.valueOf(mStorageAdapter
                    .getMarketingContent("Carousel_" + key));
            menuNames[idx] = String.valueOf(
                    mStorageAdapter.getMarketingContent("Carousel_Tittle" + key))
                    .toUpperCase();

            carouselTitles.put(key, menuNames[idx]);
        }

        // The manager is cleared here and populated only in onStart. The first onStart always
        // calls init, because wasAnimating starts true and lastItemPosition starts at 0.
        carouselManager = CarouselManager.get(this, circleLayout, pager, titleView, desView);
        carouselManager.destroy();
        setArrows();

        return carouselTitles;
    }

    /**
     * Fades both arrows in over 200 ms and hands them to the manager, which uses them to rotate
     * the wheel.
     */
    private void setArrows() {
        ImageView leftArrow = (ImageView) findViewById(R.id.image_left);
        ImageView rightArrow = (ImageView) findViewById(R.id.image_right);
        leftArrow.animate().alpha(1f).setDuration(200).start();
        rightArrow.animate().alpha(1f).setDuration(200).start();
        carouselManager.setArrowListeners(rightArrow, leftArrow);
    }

    /**
     * Builds the description switcher: white 17dp regular-weight text that fades between values
     * when the carousel moves.
     */
    private void initDescriptionSwitcher(TextSwitcher anyTextView) {
        anyTextView.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView desc = new TextView(HomeScreenActivity_Caraousel.this);
                desc.setTypeface(getAppFont_LatoRegular());
                desc.setTextColor(Color.WHITE);
                desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
                return desc;
            }
        });
        Animation in = AnimationUtils.loadAnimation(this,
                R.anim.fade_in_carousel);
        Animation out = AnimationUtils.loadAnimation(this,
                R.anim.fade_out_carousel);
        anyTextView.setInAnimation(in);
        anyTextView.setOutAnimation(out);
    }

    /**
     * Builds the title switcher the same way as the description switcher, but with 22dp
     * black-weight text.
     */
    private void initTitleSwitcher(TextSwitcher anyTextView) {
        anyTextView.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView title = new TextView(HomeScreenActivity_Caraousel.this);
                title.setTextColor(Color.WHITE);
                title.setTypeface(getAppFont_LatoBlack());
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
                return title;
            }
        });
        Animation in = AnimationUtils.loadAnimation(this,
                R.anim.fade_in_carousel);
        Animation out = AnimationUtils.loadAnimation(this,
                R.anim.fade_out_carousel);
        anyTextView.setInAnimation(in);
        anyTextView.setOutAnimation(out);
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

    private void addOnPromotionScreenEvent() {
        CrashlyticsEvents.trackOnPromotionScreenEvent();
    }

    private void addOnSettingsScreenEvent() {
        CrashlyticsEvents.trackOnSettingsScreenEvent();
    }

    /**
     * Must run at most once per activity instance, because it registers three system receivers and
     * one local receiver. onDestroy unregisters them only when userConsentAccepted is true, and
     * that flag is set just before every call to this method.
     */
    private void performStartupChecks() {
        referralCodeCheck();
        mStartupTasks.performHomeScreenStartupTasks();
        IntentFilter intentFilter = new IntentFilter(
                Intent.ACTION_LOCALE_CHANGED);

        IntentFilter upgradeFilter = new IntentFilter(UpgradeCheck.ACTION_UPGRADE_CHECK);
        this.registerReceiver(appUpgradeReceiver, upgradeFilter);
        this.registerReceiver(localeChangeReceiver, intentFilter);
        this.registerReceiver(New_Message, new IntentFilter("action_new_message"));
        // When the stored device details differ from the current ones, the new details are saved
        // first and the upgrade info is then refreshed silently on the server.
        if (DeviceUtils.hasDeviceInfoChanged(this, sharedPreferences)) {
            DeviceUtils.storeCurrentDeviceInfo(this, sharedPreferences);
            mRestAdapter.silentUpdateAppUpgradeInfo();
        }
        // Listens for the local "updated" broadcast and re-evaluates the invite button when the
        // app config changes.
        mAppConfigBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateInviteButton();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mAppConfigBroadcastReceiver, new IntentFilter("updated"));
    }

    private void onMandatoryUpgrade(String message) {
        showMandatoryUpgradeDialog(message);
    }

    private AlertDialog alertDialog;

    private void showMandatoryUpgradeDialog(String message) {
        // The mandatory dialog is built once per activity instance and shown again whenever it is
        // not showing. It cannot be cancelled and offers only the upgrade button.
        if (alertDialog == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.upgrade),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            launchGooglePlayApp();
                        }
                    }).setMessage(message)
                    .setCancelable(false);
            alertDialog = alertDialogBuilder.create();
        }
        // Because the dialog is built only on the first call, any later call shows the message
        // from that first call, and a dialog already showing is not shown twice.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Builds a new dialog on every call. It cannot be dismissed by back or by an outside touch,
     * only with Upgrade or Cancel.
     */
    private void showOptionalUpgradeDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.upgrade),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        launchGooglePlayApp();
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setMessage(message).setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Tries the store app's market scheme first. When no activity handles it, the same package is
     * opened on the store's web page.
     */
    private void launchGooglePlayApp() {
        String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Reacts to UpgradeCheck's broadcast, which onResume triggers through check(). Nothing is
     * shown unless the broadcast carries both a message and an upgrade type other than none.
     */
    private BroadcastReceiver appUpgradeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "Received app upgrade broadcast");
            if (intent != null) {
                // A missing type extra defaults to NO_UPGRADE_REQUIRED's ordinal. The enum
                // ordinals are compared directly, so the sender must put ordinal values in the
                // extra.
                int upgradeType = intent.getIntExtra(
                        UpgradeCheck.EXTRA_UPGRADE_TYPE,
                        UpgradeType.NO_UPGRADE_REQUIRED.ordinal());
                String message = intent.getStringExtra(UpgradeCheck.EXTRA_UPGRADE_DIALOG_MESSAGE);
                if (message != null && upgradeType != UpgradeType.NO_UPGRADE_REQUIRED.ordinal()) {
                    if (upgradeType == UpgradeType.MANDATORY.ordinal()) {
                        onMandatoryUpgrade(message);
                    } else if (upgradeType == UpgradeType.OPTIONAL.ordinal()) {
                        showOptionalUpgradeDialog(message);
                    }
                }
            }
        }
    };

    /**
     * Modal consent prompt. Accepting records consent and starts the startup checks; rejecting
     * wipes stored data and returns to phone verification.
     */
    private void showUserConsentDialog() {
        Log.i(TAG, "showUserConsentDialog()");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setPositiveButton(getResources().getString(
                R.string.button_label_accept),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // commit() writes to disk synchronously, so the consent choice is saved
                        // before the startup work begins.
                        editor.putBoolean("show_user_consent", false);
                        editor.commit();
                        userConsentAccepted = true;
                        performStartupChecks();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.button_label_reject),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rejecting leaves userConsentAccepted false, so onDestroy does
                                // not try to unregister receivers that were never registered.
                                userConsentAccepted = false;
                                exitApplication();
                            }
                        }).setMessage(
                        getResources().getString(R.string.text_user_consent))
                .setCancelable(false);
        alertDialogBuilder.create().show();
    }

    private boolean onForeground = false;

    /**
     * Captures whether the carousel was animating as the screen leaves view; onStart uses this to
     * decide whether to rebuild the carousel.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (carouselManager != null) {
            wasAnimating = carouselManager.wasAnimating();
            Logger.d(this, "Capturing animation status [onStop] = wasAnimating = %s", wasAnimating);
        }
    }

    /**
     * Shared by wheel taps and shortcut taps. It records the position and a usage count for the
     * key, then opens the matching screen with a right-in/left-out transition. An unknown key only
     * records the count.
     */
    private void onItemSelected(String key, int position) {

        CarouselCommonPoints.currentWheelPosition = position;
        // Each selection increases the key's usage count in the shortcut store.
        shortcutStore.saveCount(key);

        switch (key) {
            case "promotions":
                intent = new Intent(HomeScreenActivity_Caraousel.this,
                        PromotionsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                addOnPromotionScreenEvent();
                break;

            case "call":
                intent = new Intent(HomeScreenActivity_Caraousel.this,
                        CallScreensSlidePager.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                addOnDialerScreenEvent();
                break;

            case "message":
                intent = new Intent(HomeScreenActivity_Caraousel.this,
                        ChatHistoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                addOnMessageScreenEvent();
                break;

            case "topup":
                intent = new Intent(HomeScreenActivity_Caraousel.this,
                        TopUpMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in,
                        R.anim.left_out);
                addOnTopupScreenEvent();
                break;

            case "invite":
                startActivity(new Intent(HomeScreenActivity_Caraousel.this,
                        SocialActivity.class));
                overridePendingTransition(R.anim.right_in,
                        R.anim.left_out);
                break;

            case "bundles":
                intent = new Intent(HomeScreenActivity_Caraousel.this,
                        BundlesMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                addOnSettingsScreenEvent();
                break;

            case "rates":
                intent = new Intent(HomeScreenActivity_Caraousel.this,
                        RatesMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                addOnRatesScreenEvent();
                break;

            case "account":
                startActivity(new Intent(HomeScreenActivity_Caraousel.this,
                        AccountActivity.class));
                overridePendingTransition(R.anim.right_in,
                        R.anim.left_out);
                addOnAccountScreenEvent();
                break;

            // The referral screens open only when the app config enables referrals. With no stored
            // referral code the generate screen opens, otherwise the share screen; when referrals
            // are disabled, the social invite screen opens instead.
            case "plusone":
                if (AppConfigManager.get(this).getAppConfig().isReferralEnabled()) {
                    if (TextUtils.isEmpty(mStorageAdapter.getReferralCode())) {
                        //Generate Code first
                        startActivity(new Intent(HomeScreenActivity_Caraousel.this, PlusOneGenerateCodeActivity.class));
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    } else {
                        startActivity(new Intent(HomeScreenActivity_Caraousel.this, PlusOneShareCodeActivity.class));
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                } else {
                    startActivity(new Intent(HomeScreenActivity_Caraousel.this, SocialActivity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                break;

            case "help":
                intent = new Intent(HomeScreenActivity_Caraousel.this,
                        HelpMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                addOnHelpScreenEvent();
                break;

            case "settings":
                intent = new Intent(HomeScreenActivity_Caraousel.this,
                        SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                addOnSettingsScreenEvent();
                break;

            case "transfer":
                startActivity(new Intent(HomeScreenActivity_Caraousel.this, TransferMainActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                addOnOffersScreenEvent();
                break;
        }
    }

    /**
     * The item id is the carousel index. Storing it in lastItemPosition stops the next onStart
     * from rebuilding the carousel unless the tapped item was index 0.
     */
    @Override
    public void onItemClick(CircleMenuItem data) {
        final int currentSelectedItem = data.getItemId();
        String key = screenNames.get(currentSelectedItem);

        lastItemPosition = currentSelectedItem;
        Logger.d(this, "lastItemPosition = %d", lastItemPosition);
        onItemSelected(key, currentSelectedItem);
    }

    /**
     * Finds the referral overlay views and hides them all; referralCodeCheck() and the referral
     * dialog show them later.
     */
    private void setUI() {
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
        updateInviteButton();
    }

    private void updateInviteButton() {
        AppConfigManager.get(this).getAppConfig().isReferralEnabled();
    }

    /**
     * Clears all stored data, closes this screen and returns to phone number verification.
     */
    private void exitApplication() {
        mStorageAdapter.clearAll();
        finish();
        startActivity(new Intent(this, VerifyPhoneNumberActivity.class));
    }

    /**
     * Starts true so that the first onStart builds the carousel. onStop overwrites it afterwards.
     */
    private boolean wasAnimating = true;

    /**
     * The carousel is rebuilt from the stored arrays only when it was animating at the last onStop
     * and no wheel item other than index 0 was tapped. lastItemPosition is then reset so each
     * return decides afresh.
     */
    @Override
    protected void onStart() {
        super.onStart();

        carouselManager.onStop();
        Logger.d(this, "lastItemPosition = %d, wasAnimating = %s [OnStart]", lastItemPosition, wasAnimating);
        
        if (wasAnimating && lastItemPosition == 0) {
            carouselManager.destroy();
            carouselManager.init(pagerIds, menuIds, menuIdSelected, menuNames, menuDesc, this);
        }
        lastItemPosition = 0;
        // Registration for incoming calls is checked on every start and every resume.
        ensureSipInitialised();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onForeground = false;
        isActivityInBackground = true;
    }

    /**
     * Steps before super.onResume: refresh the unread count, trigger the upgrade check whose
     * result comes back through appUpgradeReceiver, ensure call registration, check login, then
     * show any pending notification text.
     */
    @Override
    protected void onResume() {
        isActivityInBackground = false;
        updateUnreadMessageCount();
        UpgradeCheck.get(this).check();
        ensureSipInitialised();
        onResumeOperations();

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE);
            String body = intent.getStringExtra(EXTRA_NOTIFICATION_BODY);
            // A notification is shown only when the body is non-empty; the title is optional. The
            // extras are removed afterwards so a later resume does not show the same notification
            // again.
            if (!TextUtils.isEmpty(body)) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this)
                        .setNegativeButton(getString(R.string.close), null)
                        .setMessage(body);
                if (!TextUtils.isEmpty(title)) {
                    ad.setTitle(title);
                }
                ad.create().show();
                intent.removeExtra(EXTRA_NOTIFICATION_TITLE);
                intent.removeExtra(EXTRA_NOTIFICATION_BODY);
            }
        }
        super.onResume();
    }

    /**
     * The new intent replaces the stored one, so the next onResume reads the notification extras
     * from it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    boolean isReferralVisible = false;

    /**
     * While the referral overlay or dialog is showing, back presses are ignored entirely.
     */
    @Override
    public void onBackPressed() {
        if (!isReferralVisible) {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Applies the app language again when the system locale changes and passes the resulting
     * configuration to onConfigurationChanged.
     */
    private BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Configuration conf = Utils.setAppLanguage(HomeScreenActivity_Caraousel.this);
            onConfigurationChanged(conf);
        }
    };

    /**
     * The receivers are registered only in performStartupChecks, so they are unregistered only
     * when consent was accepted. Any exception, such as unregistering a receiver that is not
     * registered, is logged and not rethrown.
     */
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
            if (mPreferenceChangeListener != null) {
                mStorageAdapter.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(mPreferenceChangeListener);
                mPreferenceChangeListener = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A missing or false "is_logged_in" flag sends the user to phone verification and closes this
     * screen.
     */
    public void onResumeOperations() {
        if (!sharedPreferences.getBoolean("is_logged_in", false)) {
            finish();
            startActivity(new Intent(this, VerifyPhoneNumberActivity.class));
        } else {
            onForeground = true;
        }
    }

    private BroadcastReceiver New_Message = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUnreadMessageCount();
        }
    };

    /**
     * Reads the unread count from messaging and shows it on the carousel. Any exception, for
     * example from a messaging layer that is not ready, is logged and ignored.
     */
    private void updateUnreadMessageCount() {
        try {
            int count = mXMPP.getUnreadMessageCount();
            carouselManager.setMessageCount(count);
            // The shared static count is updated only for positive values, so when the count drops
            // to zero that field keeps its last positive value.
            if (count > 0) {
                CarouselCommonPoints.unreadMessageCount = count;
            }
        } catch (Exception ex) {
            com.ellara.util.log.Log.d("Unread Message ", ex.toString());
        }
    }

    /**
     * Registers for incoming calls if not yet registered. Accounts already moved to the new SIP
     * version register at once; the others first refresh their account details silently and
     * register only when that refresh reports success.
     */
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

    /**
     * Click handler for a plus-one view. It applies the same referral routing as the "plusone"
     * carousel key, but without a transition animation or a usage count.
     */
    public void onClickPlusOne(View v) {
        if (AppConfigManager.get(this).getAppConfig().isReferralEnabled()) {
            if (TextUtils.isEmpty(mStorageAdapter.getReferralCode())) {
                //Generate Code first
                startActivity(new Intent(HomeScreenActivity_Caraousel.this, PlusOneGenerateCodeActivity.class));
            } else {
                startActivity(new Intent(HomeScreenActivity_Caraousel.this, PlusOneShareCodeActivity.class));
            }
        } else {
            startActivity(new Intent(HomeScreenActivity_Caraousel.this, SocialActivity.class));
        }
    }

    /**
     * Shows the referral prompt only when the user may still enter a code and the prompt has not
     * been shown before. In every other case the overlay is hidden and back presses are enabled
     * again.
     */
    public void referralCodeCheck() {
        boolean referralCondition = StorageAdapter.get(this).getCanEnterReferralCode();
        boolean showDialog = StorageAdapter.get(this).getIsReferralDialogAlreadyDisplayedStatus();
        if (referralCondition) {
            if (!showDialog) {
                Handler handler = new Handler();
                // After 3000 ms the back button is blocked, the prompt is shown and the prompt is
                // marked as shown, so it appears at most once per stored state.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        isReferralVisible = true;
                        showReferralCodeInitialDialog();
                        mStorageAdapter.saveReferralDialogDisplayedStatus(true);
                    }
                }, 3000);
            } else {
                txtReferralCodeThankyou.setVisibility(View.GONE);
                relLayReferralCodeOverLay.setVisibility(View.GONE);
                btnReferralCodeEnter.setVisibility(View.GONE);
                edtReferralCode.setVisibility(View.GONE);
                imgReferralCodeCross.setVisibility(View.GONE);
                isReferralVisible = false;
            }
        } else {
            txtReferralCodeThankyou.setVisibility(View.GONE);
            relLayReferralCodeOverLay.setVisibility(View.GONE);
            btnReferralCodeEnter.setVisibility(View.GONE);
            edtReferralCode.setVisibility(View.GONE);
            imgReferralCodeCross.setVisibility(View.GONE);
            isReferralVisible = false;
        }
    }

    /**
     * Full-screen, non-cancellable yes/no prompt on a transparent background. "Yes" reveals the
     * code entry overlay and "No" hides it; both dismiss the dialog.
     */
    public void showReferralCodeInitialDialog() {
        dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_referral_code);
        dialog.setTitle(null);
        // A ColorDrawable with value 0 is fully transparent, so only the layout's own content is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);


        TextView txt_referral_tittle, txt_referral_No, txt_referral_yes;
        txt_referral_tittle = (TextView) dialog.findViewById(R.id.txt_dialogReferralCode_tittle);
        txt_referral_No = (TextView) dialog.findViewById(R.id.txt_dialogReferralCode_No);
        txt_referral_yes = (TextView) dialog.findViewById(R.id.txt_dialogReferralCode_yes);

        txt_referral_tittle.setTypeface(getAppFont_LatoBlack());
        txt_referral_No.setTypeface(getAppFont_LatoBlack());
        txt_referral_yes.setTypeface(getAppFont_LatoBlack());

        // Declining leaves the overlay INVISIBLE rather than GONE, so it still takes up its layout
        // space, and back presses work again.
        txt_referral_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                relLayReferralCodeOverLay.setVisibility(View.INVISIBLE);
                imgReferralCodeCross.setVisibility(View.GONE);
                isReferralVisible = false;
            }
        });

        // Accepting shows the code field, the enter button and the close icon, and keeps back
        // presses blocked until the overlay is closed.
        txt_referral_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                relLayReferralCodeOverLay.setVisibility(View.VISIBLE);
                imgReferralCodeCross.setVisibility(View.VISIBLE);
                btnReferralCodeEnter.setVisibility(View.VISIBLE);
                edtReferralCode.setVisibility(View.VISIBLE);
                isReferralVisible = true;
            }
        });

        // Showing a dialog while the activity is finishing would fail, and the delayed call can
        // arrive after finish().
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sends the typed code to the server with a progress dialog that is dismissed in both
     * callbacks. A network failure is passed on as a null response.
     */
    public void onClickEnterReferralCode(View downloadBtn) {
        showProcessingDialog();
        ApiEndpoints apiEndpoints = RestAdapter.get(this)
                .createRetrofitWithCommonHeaders()
                .create(ApiEndpoints.class);
        Call<GenericResponse<Object>> reeralCodeCall = apiEndpoints.submitReferralCode(new ReferralCode(edtReferralCode.getText().toString()));
        reeralCodeCall.enqueue(new Callback<GenericResponse<Object>>() {
            @Override
            public void onResponse(Call<GenericResponse<Object>> call, Response<GenericResponse<Object>> response) {
                dismissProcessingDialog();
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<GenericResponse<Object>> call, Throwable t) {
                dismissProcessingDialog();
                handleResponse(null);
            }
        });
    }

    /**
     * Success requires a non-null response, a non-null body and success() returning true. Success
     * shows a thank-you message for 2000 ms, then hides the overlay and the keyboard; any other
     * outcome shows the failure dialog.
     */
    void handleResponse(Response<GenericResponse<Object>> response) {
        GenericResponse<Object> genericResponse = null;
        if (response != null) {
            genericResponse = response.body();
        }
        if (genericResponse != null && genericResponse.success()) {
            txtReferralCodeThankyou.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    txtReferralCodeThankyou.setVisibility(View.GONE);
                    relLayReferralCodeOverLay.setVisibility(View.GONE);
                    btnReferralCodeEnter.setVisibility(View.GONE);
                    edtReferralCode.setVisibility(View.GONE);
                    imgReferralCodeCross.setVisibility(View.GONE);
                    isReferralVisible = false;
                    InputMethodManager inputManager = (InputMethodManager) HomeScreenActivity_Caraousel.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focused = HomeScreenActivity_Caraousel.this.getCurrentFocus();
                    if (focused != null) {
                        inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                    }
                }
            }, 2000);
        } else {
            // The server message is passed on when there is a body; otherwise the failure dialog
            // gets null.
            String message = genericResponse != null ? genericResponse.message : null;
            showFailedResponseDialog(message);
        }
    }

    /**
     * Close icon handler. It hides every referral overlay view, enables back presses again and
     * dismisses the keyboard.
     */
    public void btnCrossReferralCodeClick(View cross) {
        txtReferralCodeThankyou.setVisibility(View.GONE);
        relLayReferralCodeOverLay.setVisibility(View.GONE);
        btnReferralCodeEnter.setVisibility(View.GONE);
        edtReferralCode.setVisibility(View.GONE);
        imgReferralCodeCross.setVisibility(View.GONE);
        isReferralVisible = false;

        // getCurrentFocus() can return null when nothing has focus; the resulting exception is
        // caught and only printed.
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the local carousel dictionary, which fills the allowed screen list and the image
     * maps.
     */
    private void processStartupFailureResponse() {
        CarouselCommonPoints.createCarouselImagesDictionary(this);
    }

    private CarouselManager carouselManager;
    /**
     * Pager geometry set in setUpCarousel: screen width in pixels, total pager width across all
     * items, degrees per pixel, pixels per degree, and the angle of the last item.
     */
    float screenSize = 0f;
    float totalPagerWidth = 0f;
    float radianPercentage = 0f;
    float screenWidthPercentage = 0f;
    float lastItemAngle = 0f;
    int totalWheelItems = 0;
    /**
     * Holds the current shortcut list. The store posts into it, and ShortcutViews observes it for
     * as long as this activity is alive.
     */
    private MutableLiveData<List<ShortcutItemData>> shortcutsObserver = new MutableLiveData<>();

    private ShortcutStore shortcutStore;
    private ShortcutViews shortcutViews;

    /**
     * Binds four fixed layout slots to the shortcut list. Each slot's parent view stores its
     * screen key as a tag, and a tap passes that key to onItemSelected.
     */
    private class ShortcutViews implements View.OnClickListener {

        final ShortcutStore store;
        final List<ShortcutView> shortcutViews;

        class ShortcutView {
            final ImageView icon;
            final TextView label;
            final View parent;

            ShortcutView(ImageView image, TextView label, View parent) {
                this.icon = image;
                this.label = label;
                this.parent = parent;
            }
        }

        /**
         * The four slots are looked up by fixed ids and kept in display order. This object is the
         * click listener for every slot's parent view.
         */
        ShortcutViews(Activity activity, ShortcutStore store) {
            this.store = store;
            shortcutViews = new ArrayList<>();

            ImageView firstImage = activity.findViewById(R.id.shortcut_image_1);
            TextView firstLabel = activity.findViewById(R.id.shortcut_name_1);
            View firstParent = activity.findViewById(R.id.parent_1);

            ImageView secondImage = activity.findViewById(R.id.shortcut_image_2);
            TextView secondLabel = activity.findViewById(R.id.shortcut_name_2);
            View secondParent = activity.findViewById(R.id.parent_2);

            ImageView thirdImage = activity.findViewById(R.id.shortcut_image_3);
            TextView thirdLabel = activity.findViewById(R.id.shortcut_name_3);
            View thirdParent = activity.findViewById(R.id.parent_3);

            ImageView fourthImage = activity.findViewById(R.id.shortcut_image_4);
            TextView fourthLabel = activity.findViewById(R.id.shortcut_name_4);
            View fourthParent = activity.findViewById(R.id.parent_4);

            shortcutViews.add(new ShortcutView(firstImage, firstLabel, firstParent));
            shortcutViews.add(new ShortcutView(secondImage, secondLabel, secondParent));
            shortcutViews.add(new ShortcutView(thirdImage, thirdLabel, thirdParent));
            shortcutViews.add(new ShortcutView(fourthImage, fourthLabel, fourthParent));

            firstParent.setOnClickListener(this);
            secondParent.setOnClickListener(this);
            thirdParent.setOnClickListener(this);
            fourthParent.setOnClickListener(this);
        }

        /**
         * The store is asked to fill the LiveData, and the observer is registered with the
         * activity as its lifecycle owner, so updates arrive only while the activity is started
         * and stop on destroy.
         */
        void display(MutableLiveData<List<ShortcutItemData>> shortcutsObserver) {
            store.getViewsList(shortcutsObserver);
            shortcutsObserver.observe(HomeScreenActivity_Caraousel.this, new Observer<List<ShortcutItemData>>() {
                @Override
                public void onChanged(@Nullable List<ShortcutItemData> list) {
                    if (list == null) {
                        return;
                    }
                    // The list is expected to have at most four entries, one per slot; slots past
                    // the end of the list keep their earlier content and tag.
                    final int count = list.size();
                    for (int i = 0; i < count; i++) {
                        ShortcutView view = shortcutViews.get(i);
                        ShortcutItemData data = list.get(i);
                        view.label.setText(data.getTitle());
                        view.parent.setTag(data.getKey());

                        Drawable icon = ContextCompat.getDrawable(HomeScreenActivity_Caraousel.this,
                                data.getImageId());
                        view.icon.setImageDrawable(icon);
                    }
                }
            });
        }

        /**
         * Only views tagged with a String key react. Shortcut taps always pass position 0, so they
         * do not change lastItemPosition.
         */
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag instanceof String) {
                final String key = (String) tag;
                HomeScreenActivity_Caraousel.this.onItemSelected(key, 0);
            }
        }
    }

    /**
     * Index of the last tapped wheel item. onStart reads it to decide on a carousel rebuild and
     * then resets it to 0.
     */
    private int lastItemPosition = 0;
}
