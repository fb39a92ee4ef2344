/*
 * Verifies a phone number by logging in with the PIN sent by SMS, typed by the user or read from
 * an incoming message. The number comes from the launching intent, and the login request sends it
 * with the PIN in common headers. A successful login stores account and email settings, then
 * fetches startup carousel content. Every path through that fetch, including failure, ends in
 * proceedToHomeScreen, which routes to a welcome screen or to email verification. A 60-second
 * CountDownTimer controls when "Resend SMS" may be tapped. When no more PINs may be requested, a
 * contact-us footer replaces the counter.
 */
package com.ellara.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.CarouselCommonPoints;
import com.ellara.comm.ResendPinResponse;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.LoginResponse;
import com.ellara.comm.data.NewUser;
import com.ellara.comm.data.StartUpResponceMarketingContent;
import com.ellara.comm.data.StartUpResponse;
import com.ellara.comm.data.StartUpVersion;
import com.ellara.ui.onboarding.WelcomeActivity_new;
import com.ellara.ui.onboarding.WelcomeBackActivity_new;
import com.ellara.ui.widget.BackgroundView;
import com.ellara.util.LogUtils;
import com.ellara.util.Logger;
import com.ellara.util.PreferenceConstants;
import com.ellara.util.StartupTasks;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.UriUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <pre>
 * Lets the user enter the PIN sent by SMS and logs in with it.
 * After login and loading the startup content the user is taken on:
 *
 * 1- If the user has an email that can be contacted, the background slides down
 *    and the welcome (or welcome back) screen is shown.
 *
 * 2- Otherwise the user is taken to the email verification screen.
 * </pre>
 */

public class VerifyCodeActivity_new extends CommonActivity {

    /**
     * Intent extra key for the phone number. onCreate reads it without a null check and strips one
     * leading "00" before the number is shown or used.
     */
    public static final String EXTRA_MSISDN = "extra_msisdn";
    private TextView mResendCounter;
    private TextView mPinLabel;
    /**
     * CountDownTimer behind the resend counter label. It is separate from mTimer, which only
     * schedules the end of SMS listening.
     */
    private CountDownTimer timer;
    private TextView mPhoneNumberTv;
    private EditText mVerificationCodeEt;
    private Button mVerifyBtn;
    private String mMsisdn;
    private String mCode;
    private RestAdapter mRestAdapter;
    private String TAG = "VerifyCodeActivity";
    private StorageAdapter mStorageAdapter;
    private SmsReceiver mSmsReceiver;
    /**
     * Intent filter for the SMS broadcast handled by SmsReceiver. It is registered only through
     * registerSmsReceiver.
     */
    private IntentFilter mReceiveSmsIntentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
    /**
     * mTimer and mTimeTickerTask together unregister the SMS receiver once mReadSmsForTimeSecs
     * have passed.
     */
    private Timer mTimer;
    private TimerTask mTimeTickerTask;
    /**
     * Length of the SMS listening window in seconds. It is scheduled as 60 * 1000 = 60000 ms.
     */
    private int mReadSmsForTimeSecs = 60;
    public static final String IS_TRUSTED = "is_trusted";
    BackgroundView enterVerifyCodeRelativeLayout;
    private TextView mEnterPinNumberTv;
    Animation enterPinAnimation;
    /**
     * Set by onPause and cleared by onResume. SmsReceiver reads it to choose between logging in at
     * once and deferring the PIN.
     */
    private boolean mIsActivityInBackground;
    /**
     * Together with mPin, holds a PIN caught by SmsReceiver while the activity was paused.
     * onResume clears the flag and logs in with mPin.
     */
    private boolean mPinReceivedWhileInBackground;
    private String mPin;
    public Activity mActivity;
    private TextView footer;


    /**
     * Reads each PDU in the broadcast and checks its body for all required tokens. From a matching
     * body it takes the first run of word characters that ends in a digit as the code. It then
     * stops the countdown and the listening window, and either logs in right away or, while
     * paused, keeps the code for onResume.
     */
    private class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent i) {
            Bundle bundle = i.getExtras();
            if (bundle != null) {
                // Each entry in "pdus" is a raw PDU byte array, so every part of a multi-part
                // message is decoded and checked on its own.
                Object pdus[] = (Object[]) bundle.get("pdus");
                for (int j = 0; j < pdus.length; j++) {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdus[j]);
                    String message = currentMessage.getMessageBody().toString();
                    if (matchesTokens(message)) {
                        // A match needs at least one word character followed by a digit. For a
                        // body "Your code is 4821." the first match is "4821", and m.group()
                        // returns that whole match, not just the captured final digit.
                        Pattern p = java.util.regex.Pattern.compile("\\w+([0-9])");
                        Matcher m = p.matcher(message);
                        // The pattern has one capturing group, so groupCount() is 1 and find() is
                        // tried once per message part, taking only the first match.
                        for (int k = 0; k < m.groupCount(); k++) {
                            if (m.find()) {
                                String code = m.group();
                                try {
                                    if (code != null) {
                                        if (mTimeTickerTask != null) {
                                            mTimeTickerTask.cancel();
                                        }
                                        cancelSmsSniffingTask();
                                        // Both branches stop the resend countdown. While paused,
                                        // the code is not sent; onResume replays it through
                                        // login(mPin).
                                        if (mIsActivityInBackground) {
                                            cancelTimer();
                                            mPin = code;
                                            mPinReceivedWhileInBackground = true;
                                        } else {
                                            cancelTimer();
                                            login(code);
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                }
            }

        }

        /**
         * Check if all the tokens that must exist in a phone message exist
         */
        private boolean matchesTokens(String message) {
            // Counts the PIN_SMS_TOKENS that appear as substrings of the body. The result is true
            // only when every token is found, so a token listed twice must still be present to
            // reach the full count.
            int matches = 0;
            for (int i = 0; i < PreferenceConstants.PIN_SMS_TOKENS.length; i++) {
                if (message.contains(PreferenceConstants.PIN_SMS_TOKENS[i])) {
                    matches++;
                }
            }
            return matches == PreferenceConstants.PIN_SMS_TOKENS.length;
        }
    }

    /**
     * Keeps the verify button enabled only while the PIN field is non-empty. No format or length
     * check happens here.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String msg = mVerificationCodeEt.getText().toString();
            if (msg.length() == 0) {
                mVerifyBtn.setEnabled(false);
            } else {
                mVerifyBtn.setEnabled(true);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen, normalizes the phone number and wires the PIN field and verify
        // button. It ends by starting the resend countdown or, when no more PINs may be requested,
        // showing the help footer straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        mIsActivityInBackground = false;
        mStorageAdapter = StorageAdapter.get(this);
        mRestAdapter = RestAdapter.get(this);
        mActivity = this;

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(true);
            // The up arrow enabled here is handled in onOptionsItemSelected.
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(R.string.go_back);
        }

        mPhoneNumberTv = (TextView) findViewById(R.id.phone_number_et);
        mVerificationCodeEt = (EditText) findViewById(R.id.verification_code_et);
        mVerifyBtn = (Button) findViewById(R.id.verify_btn);
        mEnterPinNumberTv = (TextView) findViewById(R.id.enterPinNumber_tv);
        enterVerifyCodeRelativeLayout = (BackgroundView) findViewById(R.id.enterVerificationCode_relativeLayout);

        //Typefaces
        mPhoneNumberTv.setTypeface(getAppFont_LatoBlack());
        mVerifyBtn.setTypeface(getAppFont_LatoBlack());
        mEnterPinNumberTv.setTypeface(getAppFont_LatoBold());
        mVerificationCodeEt.setTypeface(getAppFont_LatoBlack());


        mPinLabel = (TextView) findViewById(R.id.pin_label);
        mResendCounter = (TextView) findViewById(R.id.pin_resent_counter);
        mPinLabel.setVisibility(View.VISIBLE);
        mResendCounter.setVisibility(View.VISIBLE);
        // The "enter PIN" prompt starts invisible. startUpAnimations reveals it one second after
        // each onResume.
        mEnterPinNumberTv.setVisibility(View.INVISIBLE);

        mVerificationCodeEt.addTextChangedListener(mTextWatcher);
        // Starts disabled so an empty PIN can't be submitted before the TextWatcher first fires.
        mVerifyBtn.setEnabled(false);

        // Example: "0044123456" becomes mMsisdn "44123456" and is shown as "+44123456". A number
        // without a leading "00" is shown and used unchanged.
        mMsisdn = getIntent().getStringExtra(EXTRA_MSISDN);
        String formateMsisdn = mMsisdn;
        if (formateMsisdn.startsWith("00")) {
            // countryCodeLength is the length of everything after the "00", so substring(2,
            // countryCodeLength + 2) runs to the end of the string.
            int countryCodeLength = formateMsisdn.substring(2, formateMsisdn.length()).length();
            mMsisdn = mMsisdn.substring(2, mMsisdn.length());
            formateMsisdn = String.format("+%s", formateMsisdn.substring(2, countryCodeLength + 2));

        }

        mPhoneNumberTv.setText(formateMsisdn);

        mVerificationCodeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVerificationCodeEt.setCursorVisible(true);
                // Clears the hint on tap so the field looks empty while the user types.
                mVerificationCodeEt.setHint("");

            }
        });


        mVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // The typed code is kept in mCode on this path only. SmsReceiver passes its code
                // straight to login.
                mCode = mVerificationCodeEt.getText().toString();
                login(mCode);
            }
        });
        // The footer must be built before the branch below, because showFooter only changes
        // visibility.
        setUpFooter();





        // Utils.canRequestPin decides whether another PIN may be requested. If it may not, the
        // footer with the contact link replaces the counter from the start.
        if (Utils.canRequestPin(this)) {
            startTimer();
        } else {
            showFooter();
        }



    }

    /**
     * Builds the "PIN not received" help text with a tappable contact-us part. The view stays
     * hidden until showFooter makes it visible.
     */
    private void setUpFooter() {
        // Setting up pin not received help view
        footer = (TextView) findViewById(R.id.pin_not_received_help);
        footer.setVisibility(View.GONE);
        if (footer != null) {
            String text = getString(R.string.pin_not_received_help);
            String contactUsText = getString(R.string.pin_not_received_help_contact_us);
            // Example: with text "Still no PIN? Contact us" and contactUsText "Contact us", i is
            // 14 and the clickable span covers characters 14 to 24.
            int i = text.indexOf(contactUsText);
            if (i >= 0) {
                Spannable spanned = new SpannableString(text);
                spanned.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {

                                        // Logs a "PIN not received" event with the country derived
                                        // from mMsisdn. It then saves mMsisdn under "msisdn" in
                                        // the default preferences before calling
                                        // LogUtils.sendContactUsEmail.
                                        String userCountry = Utils.getCountryFromNumber(mMsisdn);
                                        Answers.getInstance().logCustom(new CustomEvent("PIN not received")
                                                .putCustomAttribute("Country", userCountry));

                                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("msisdn", mMsisdn);
                                        editor.apply();
                                        LogUtils.sendContactUsEmail(VerifyCodeActivity_new.this);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // Draws the link black and underlined instead of in the
                                        // default link colour.
                                        ds.setColor(Color.BLACK);
                                        ds.setUnderlineText(true);
                                    }
                                }
                        , i, i + contactUsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                footer.setText(spanned);
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                footer.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                footer.setVisibility(View.INVISIBLE);//contact-us text not found in the help text
            }
        }

    }

    //Slides the background view down, then opens the welcome screen.


    public void SlideToDown() {
        // Moves the background from its place to 5.2 times its own height downward over 1300 ms.
        // Fill-after keeps it at the end position until the activity finishes.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 5.2f);
        slide.setDuration(1300);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        enterVerifyCodeRelativeLayout.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                mVerificationCodeEt.setCursorVisible(false);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The returning-user flag saved in processLoginResponse picks WelcomeActivity_new
                // for false and WelcomeBackActivity_new for true. The flags clear the task, so
                // Back cannot return to this screen.
                if (mStorageAdapter.getIsReturningUserStatus() == false) {
                    startActivity(new Intent(mActivity, WelcomeActivity_new.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else if (mStorageAdapter.getIsReturningUserStatus() == true) {
                    startActivity(new Intent(mActivity, WelcomeBackActivity_new.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Navigation runs in onAnimationEnd, so the next screen opens only after the slide
                // completes.
                finish();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    //Animation for the "enter PIN number" text to slide.

    public void startUpAnimations(){

        // Runs 1000 ms later on the main thread. Because onResume calls this method every time,
        // the prompt slides in again on each resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEnterPinNumberTv.setVisibility(View.VISIBLE);
                enterPinAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.slide_in_right);
                mEnterPinNumberTv.setAnimation(enterPinAnimation);
            }
        }, 1000);


    }

    /**
     * Register a broadcase receiver to listen for incoming SMS messages and
     * then cancel it when the timer fires / after a particular timeout value
     */
    private void startSmsSniffingTask() {
        // Registers the receiver, then schedules its removal after mReadSmsForTimeSecs.
        // SmsReceiver ends the window early when a matching message arrives.
        registerSmsReceiver();
        mTimeTickerTask = new TimerTask() {
            @Override
            public void run() {
                unRegisterSmsReceiver();
            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTimeTickerTask, mReadSmsForTimeSecs * 1000);
    }

    private void cancelSmsSniffingTask() {
        // Unregisters the receiver and cancels the pending TimerTask. When nothing is registered,
        // unRegisterSmsReceiver skips the null receiver.
        unRegisterSmsReceiver();
        if (mTimeTickerTask != null) {
            mTimeTickerTask.cancel();
            mTimer = null;
        }
    }

    private void registerSmsReceiver() {
        // Reuses an existing receiver instance. unRegisterSmsReceiver nulls the field, so the next
        // registration creates a new one.
        if (mSmsReceiver == null) {
            mSmsReceiver = new SmsReceiver();
        }

        registerReceiver(mSmsReceiver, mReceiveSmsIntentFilter);
    }

    private void unRegisterSmsReceiver() {
        if (mSmsReceiver != null) {
            try {
                // Android throws IllegalArgumentException for a receiver that is not registered.
                // Swallowing it lets the timeout and cancel paths both call this method in either
                // order.
                unregisterReceiver(mSmsReceiver);
            } catch (IllegalArgumentException ignored) { }
            mSmsReceiver = null;
        }
    }

    /**
     * Disables the verify button while the request runs. Every failure branch in the callback
     * re-enables it, and success moves on to startup loading.
     */
    private void login(String pin) {
        NewUser.AppInfo appInfoJson = UriUtils.getAppInfoJsonForLogin(this);
        mVerifyBtn.setEnabled(false);
        login(mMsisdn, pin, appInfoJson);
    }

    private void login(String msisdn, final String code, NewUser.AppInfo appInfoJson) {

        // onCreate already removed one leading "00", so this changes the number only if it still
        // starts with "00".
        if(msisdn.startsWith("00")){
            msisdn = msisdn.substring(2, msisdn.length());
        }

        // The number and the PIN travel in the common headers built by
        // createRetrofitWithCommonHeaders. The request body carries only the app info.
        final ApiEndpoints apiEndpoints = mRestAdapter.createRetrofitWithCommonHeaders(msisdn, code).create(ApiEndpoints.class);
        showProcessingDialog();

        NewUser newUser = new NewUser();
        newUser.appInfo = appInfoJson;


        Call<LoginResponse> call = apiEndpoints.login(newUser);
        call.enqueue(new retrofit2.Callback<LoginResponse>() {

                         @Override
                         public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                             Log.v(TAG, String.format(Locale.US, "Response %d,%s", response.code(), response.message()));
                             // A 2xx response with a body resets the stored PIN attempt count and
                             // continues in processLoginResponse. That method leaves the
                             // processing dialog up while startup content loads.
                             if (response.isSuccessful()) {
                                 LoginResponse loginResponse = response.body();
                                 if (loginResponse != null) {
                                     Log.i(TAG, "Status:" + loginResponse.status);

                                     StorageAdapter.get(VerifyCodeActivity_new.this).resetPinAttempt();
                                     processLoginResponse(loginResponse);
                                 } else {
                                     dismissProcessingDialog();
                                     showFailedResponseDialog(null);
                                     mVerifyBtn.setEnabled(true);
                                 }
                             } else {
                                 dismissProcessingDialog();
                                 String errorStr = null;
                                 // Only HTTP 401 gets the specific invalid-PIN text. Other error
                                 // codes pass null to showFailedResponseDialog.
                                 if (response.code() == 401) {
                                     errorStr = getString(R.string.invalid_pin);
                                 }
                                 showFailedResponseDialog(errorStr);
                                 mVerifyBtn.setEnabled(true);
                             }
                         }

                         @Override
                         public void onFailure(Call<LoginResponse> call, Throwable t) {
                             // A transport failure, such as no network, closes the dialog,
                             // re-enables the button and shows the connection alert.
                             Log.e(TAG, "Err:" + t.getMessage());
                             dismissProcessingDialog();
                             mVerifyBtn.setEnabled(true);
                             UiUtils.showAlertMessageDialog(VerifyCodeActivity_new.this, getString(R.string.error), getString(R.string.connetion_alert));
                         }
                     }

        );
    }

    private void cancelTimer() {
        // Stops the countdown but keeps the reference. startTimer later cancels it again and
        // replaces it.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void startTimer() {
        // Restarts from a fresh 60-second countdown and removes any resend click listener, so the
        // label can't be tapped while counting.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mPinLabel.setVisibility(View.VISIBLE);
        mResendCounter.setVisibility(View.VISIBLE);
        mResendCounter.setOnClickListener(null);

        int delay = 60;
        mResendCounter.setText(String.format(Locale.US, "Resend SMS in %ds", delay));
        // Runs 60000 ms in total with a tick every 1000 ms. The label shows whole seconds by
        // truncation, so 59400 ms remaining reads "59s".
        timer = new CountDownTimer(TimeUnit.SECONDS.toMillis(delay), TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long milliSeconds) {
                mResendCounter.setText(String.format(Locale.US, "Resend SMS in %ds", milliSeconds / 1000));
            }

            @Override
            public void onFinish() {
                // Rechecks the request limit when the countdown ends. If another PIN is allowed,
                // the label turns into a tappable "Resend SMS"; otherwise the footer replaces it.
                if (!Utils.canRequestPin(VerifyCodeActivity_new.this)) {
                    showFooter();
                } else {
                    mResendCounter.setText(String.format(Locale.US, "%s", "Resend SMS"));
                    mResendCounter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            resendPin();
                        }
                    });
                }
            }
        };
        timer.start();
    }

    private void showFooter() {
        // Hides the counter and its label, then shows the footer prepared by setUpFooter.
        mResendCounter.setVisibility(View.GONE);
        mPinLabel.setVisibility(View.GONE);
        footer.setVisibility(View.VISIBLE);
    }

    private void processLoginResponse(LoginResponse response) {
            String country = Utils.getCountryFromNumber(mMsisdn);
        // Status is compared case-insensitively. The email fields are saved before
        // getStartUpContent because proceedToHomeScreen later reads "userEmail" and
        // "userEmail_canBeContacted".
        if (response.status.equalsIgnoreCase("Success")) {

            try {

                mStorageAdapter.saveIsReturningUserStatus(response.payload.isReturningUser);

                mStorageAdapter.saveApp2AppCallingSettings("app2appCallingSettings_isTLS", response.payload.app2appCallServerDetails.isTLS.toString());

                mStorageAdapter.saveApp2AppCallingSettings("app2appCallingSettings_port", response.payload.app2appCallServerDetails.port);

                mStorageAdapter.saveApp2AppCallingSettings("app2appCallingSettings_url", response.payload.app2appCallServerDetails.url);


                // Without emailRegistration, an empty email and false are stored, which sends
                // proceedToHomeScreen to VerifyEmailActivity.
                if (response.payload.emailRegistration != null) {
                    mStorageAdapter.saveEmail("userEmail", response.payload.emailRegistration.email);
                    mStorageAdapter.saveBoolean("userEmail_canBeContacted", response.payload.emailRegistration.canBeContacted);
                } else {
                    mStorageAdapter.saveEmail("userEmail", "");
                    mStorageAdapter.saveBoolean("userEmail_canBeContacted", false);
                }

                addLoginEvent(country, true);

                // saveUserAccountInfo returns the adapter, which allows the chained saveLoggedIn
                // call.
                mStorageAdapter.saveUserAccountInfo(response.payload).saveLoggedIn(true);

                getStartUpContent();

            } catch (Exception ex) {
                Log.e("EllaRa", ex.toString());
            }

        } else {
            // A non-success status records a failed login event, shows the server's message and
            // re-enables the verify button.
            Log.i(TAG, "Login failed.");

            addLoginEvent(country, false);

            dismissProcessingDialog();
            showFailedResponseDialog(response.message);
            mVerifyBtn.setEnabled(true);
        }
    }


    private void proceedToHomeScreen() {
        // This is the last step of both the startup success and failure paths. It stops SMS
        // listening, runs the first-time startup tasks, then routes: an email that is present and
        // contactable leads to SlideToDown, and anything else leads to VerifyEmailActivity with a
        // cleared task.
        cancelSmsSniffingTask();
        StartupTasks.get(this).performFirstTimeStartupTasks();
        dismissProcessingDialog();

        if (!mStorageAdapter.getEmail("userEmail").isEmpty()) {
            if (mStorageAdapter.getBoolean("userEmail_canBeContacted")) {
                SlideToDown();
            } else {
                startActivity(new Intent(mActivity, VerifyEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        } else {
            startActivity(new Intent(mActivity, VerifyEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    private void addLoginEvent(String country, boolean succeeded) {
        GAEvents.trackLoginEvent(country, succeeded);
        FireBaseAnalyticsEvents.trackLoginEvent(country, succeeded);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this screen with a left-to-right transition. Other items go to
            // the superclass.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startUpAnimations();
        mIsActivityInBackground = false;
        // The flag is cleared before login, so a later resume does not submit the same stored PIN
        // again.
        if (mPinReceivedWhileInBackground) {
            mPinReceivedWhileInBackground = false;
            login(mPin);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the activity as in the background, so SmsReceiver stores a caught PIN instead of
        // logging in.
        mIsActivityInBackground = true;

    }

    private void getStartUpContent() {

        // Runs after a successful login and uses the common headers without number and PIN. Every
        // outcome ends in proceedToHomeScreen, through processStartupResponse or
        // processStartupFailureResponse.
        final ApiEndpoints apiEndpoints = RestAdapter.get(this).createRetrofitWithCommonHeaders().create(ApiEndpoints.class);

        StartUpVersion startUpVersion = StartUpVersion.newInstance();


        Call<StartUpResponse> call = apiEndpoints.getStartUpContent(startUpVersion);

        call.enqueue(new retrofit2.Callback<StartUpResponse>() {

                         @Override
                         public void onResponse(Call<StartUpResponse> call, Response<StartUpResponse> response) {
                             Log.v(TAG, String.format("Response %d,%s", response.code(), response.message()));


                             if (response.isSuccessful()) {

                                 StartUpResponse startUpResponse = response.body();
                                 Logger.d(apiEndpoints, "%s", startUpResponse);

                                 if (startUpResponse != null) {
                                     Log.i(TAG, "Status:" + startUpResponse.status);

                                     processStartupResponse(startUpResponse);

                                 } else {
                                     processStartupFailureResponse();
                                 }
                             } else {

                                 processStartupFailureResponse();

                             }
                         }

                         @Override
                         public void onFailure(Call<StartUpResponse> call, Throwable t) {
                             Log.e(TAG, "Err:" + t.getMessage());
                             // The connection alert is shown, but the flow still continues with
                             // the default screen list.
                             UiUtils.showAlertMessageDialog(VerifyCodeActivity_new.this, getString(R.string.error), getString(R.string.connetion_alert));
                             processStartupFailureResponse();
                         }
                     }

        );
    }

    private void processStartupResponse(StartUpResponse response) {
        if (response.status.equalsIgnoreCase("Success")) {
            // For each entry, saves the content under "Carousel_" plus the service and the title
            // under "Carousel_Tittle" plus the service. The service names are saved comma-joined:
            // services "X", "Y" and "Z" give "X,Y,Z".
            StartUpResponceMarketingContent[] payload = response.payload;
            String values = "";
            // allowedScreensList is a static list on CarouselCommonPoints. Clearing it first stops
            // names from an earlier run from staying in the list.
            CarouselCommonPoints.allowedScreensList.clear();


            for (int i = 0; i < payload.length; i++) {

                mStorageAdapter.saveMarketingContent("Carousel_" + payload[i].service, payload[i].content);

                mStorageAdapter.saveMarketingContent("Carousel_Tittle" + payload[i].service, payload[i].title);


                CarouselCommonPoints.allowedScreensList.add(payload[i].service);


                // The first name is stored without a comma, and each later one is appended with a
                // leading comma.
                if (i == 0) {
                    values = payload[i].service;
                } else if (i > 0) {
                    values += "," + payload[i].service;
                }


            }

            mStorageAdapter.saveAllowedScreensNameArray(CarouselCommonPoints.sharedPrefKey_allowedScreensList, values);


            // The images dictionary is built only after the list and the saved names are updated.
            CarouselCommonPoints.createCarouselImagesDictionary(VerifyCodeActivity_new.this);

            proceedToHomeScreen();
        } else {

            processStartupFailureResponse();

        }
    }

    private void processStartupFailureResponse() {
        // Fallback when startup content is unavailable: uses the first 10 entries of
        // initialAllowedScreens with empty content and the same comma join. initialAllowedScreens
        // must hold at least 10 entries, or indexing throws ArrayIndexOutOfBoundsException.
        String values = "";
        CarouselCommonPoints.allowedScreensList.clear();


        for (int i = 0; i < 10; i++) {

            mStorageAdapter.saveMarketingContent("Carousel_" + CarouselCommonPoints.initialAllowedScreens[i], "");
            CarouselCommonPoints.allowedScreensList.add(CarouselCommonPoints.initialAllowedScreens[i]);


            if (i == 0) {
                values = CarouselCommonPoints.initialAllowedScreens[i];
            } else if (i > 0) {
                values += "," + CarouselCommonPoints.initialAllowedScreens[i];
            }
        }
        mStorageAdapter.saveAllowedScreensNameArray(CarouselCommonPoints.sharedPrefKey_allowedScreensList, values);

        CarouselCommonPoints.createCarouselImagesDictionary(VerifyCodeActivity_new.this);

        proceedToHomeScreen();
    }


    private void resendPin() {

        // Requests the next attempt number, so 2 stored attempts send attempt 3. The stored count
        // grows only when the response carries a payload.
        int attemptNumber = StorageAdapter.get(this).getPinAttemptNo();
        if (!Utils.canRequestPin(this)) {
            Logger.d(this, "%s after %d attempts", "Cant request pin", attemptNumber);
            return;
        }

        final ApiEndpoints apiEndpoints = RestAdapter.get(this).createRetrofitWithCommonHeaders().create(ApiEndpoints.class);

        showProcessingDialog();
        Call<ResendPinResponse> call = apiEndpoints.resendPin(attemptNumber + 1, mMsisdn);

        // The countdown restarts as soon as the request is queued, without waiting for the
        // response.
        startTimer();

        call.enqueue(new retrofit2.Callback<ResendPinResponse>() {

            @Override
            public void onResponse(Call<ResendPinResponse> call, Response<ResendPinResponse> response) {
                ResendPinResponse responseDecrypted = response.body();


                dismissProcessingDialog();
                if (responseDecrypted != null) {
                    ResendPinResponse.ResendPayload payload = responseDecrypted.getPayload();
                    if (payload != null) {
                        // A payload counts as a sent PIN: the attempt count is saved and the
                        // server's message is shown.
                        StorageAdapter.get(VerifyCodeActivity_new.this).savePinAttempt();
                        UiUtils.showAlertMessageDialog(VerifyCodeActivity_new.this, null, payload.getMessage());
                        return;
                    }
                }

                // For a non-2xx response Retrofit's body() is null, so the fallback
                // unable_to_connect text is shown. A body without a payload shows its own message
                // instead.
                showFailedResponseDialog(responseDecrypted != null ? responseDecrypted.getMessage() : getString(R.string.unable_to_connect));
            }

            @Override
            public void onFailure(Call<ResendPinResponse> call, Throwable t) {
                dismissProcessingDialog();
                UiUtils.showAlertMessageDialog(VerifyCodeActivity_new.this, getString(R.string.error), getString(R.string.connetion_alert));
            }
        });
    }
}
