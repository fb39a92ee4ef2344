/*
 * Runs the phone-number step of signup. The user picks a country and types a number. The activity
 * turns it into an MSISDN for that country's region, asks the user to confirm it in a full-screen
 * dialog, and then either posts a signup request or goes straight to the code-entry screen.
 * onCreate wires the views, loads the country table from an asset, asks for phone-state permission
 * (once granted, the SIM fills in country and number) and starts a chained entrance animation.
 * When the formatted number equals the number read from the SIM, the signup counts as trusted;
 * that flag goes with the request, the analytics events and the next screen's intent.
 */
package com.ellara.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.NewUser;
import com.ellara.comm.data.SignupResponse;
import com.ellara.models.ConnectionDetector;
import com.ellara.ui.onboarding.WelcomeActivity_new;
import com.ellara.util.StartupTasks;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.UriUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.crashlytics.CrashlyticsEvents;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;

import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerifyPhoneNumberActivity_new extends CommonActivity {

    /**
     * Full-screen confirmation dialog built by showVerificationDialog_new; held in a field so the
     * OK and Cancel listeners created there can close it.
     */
    Dialog dialog;
    /**
     * Entrance animations run in a chain through their listeners: anim1 slides the layout up,
     * anim2 fades in the controls, and anim3 slides in the prompt text.
     */
    Animation anim1, anim2,anim3;
    private String TAG = "VerifyPhoneNumberActivity";
    private StorageAdapter mStorageAdapter;
    private TextView mCountryTv, mTermsAndConditionTv,actionBarTittle,mEnterMobileNumberTv;
    private EditText mPhoneNumberEt;
    private Button mVerifyBtn;
    private ImageView dropArrowImgV;
    /**
     * Country names from mCountryMap's keys, sorted alphabetically; the picker shows them and its
     * selected index maps back into this array.
     */
    private String[] mCountries;
    /**
     * Maps a country name to an array whose index 0 is the region code given to Utils.formatNumber
     * and whose index 1 is the dialing code, with or without a leading '+'.
     */
    private HashMap<String, String[]> mCountryMap;
    /**
     * Raw countries JSON, kept so readNumberFromSim can match the SIM's country against the same
     * table.
     */
    private String mCountriesJson;
    private String mSelectedCountyName;
    /**
     * Number read from the SIM, or null when none was read; a null here never equals a formatted
     * number, so the user then stays untrusted.
     */
    private String mTrustedPhoneNumber;
    /**
     * Formatted number set by the verify button, shown in the confirmation dialog and passed to
     * the code-entry screen.
     */
    private String mMsisdn;
    private NewUser.AppInfo mAppInfo;
    private ConnectionDetector mConnectionDetector;
    /**
     * Whether the confirmed number matched the SIM number; read by the request, the analytics
     * events and the next screen's intent.
     */
    private boolean mTrustedUser;
    private ConstraintLayout enterNumberRelativeLayout;

    /**
     * Enables the verify button only while the field holds at least one character, spaces
     * included. Before the first edit, the button keeps whatever state the layout gives it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {//Enabling verify btn on number is added
            String phoneNumber = mPhoneNumberEt.getText().toString();
            if (phoneNumber.length() == 0)
                mVerifyBtn.setEnabled(false);
            else
                mVerifyBtn.setEnabled(true);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: views must be found before they are styled, and
        // loadCountriesData must run before requestPhonePermission because the SIM lookup reads
        // mCountriesJson and mCountryMap.
        setContentView(R.layout.activity_verify_number);

        mConnectionDetector = new ConnectionDetector(this);
        mStorageAdapter = StorageAdapter.get(this);
        final ActionBar actionBar = getSupportActionBar();
        // DISPLAY_SHOW_CUSTOM with no other flags replaces the default title with the custom
        // action bar layout set on the next line.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar);

        mEnterMobileNumberTv = (TextView) findViewById(R.id.enterMobileNumber_tv);
        mCountryTv = (TextView) findViewById(R.id.country_tv);
        mPhoneNumberEt = (EditText) findViewById(R.id.phone_number_et);
        mVerifyBtn = (Button) findViewById(R.id.verify_btn);
        mTermsAndConditionTv = (TextView) findViewById(R.id.terms_and_cond_tv);
        enterNumberRelativeLayout =  (ConstraintLayout) findViewById(R.id.enterMobileNumber_relativeLayout);
        dropArrowImgV = (ImageView) findViewById(R.id.country_arrow_imgView);
        // The title view belongs to the custom action bar layout, so its id is resolved by name at
        // runtime.
        actionBarTittle = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        actionBarTittle.setText(R.string.lets_get_started);
        actionBarTittle.setTypeface(getAppFont_LatoBlack());
        mCountryTv.setTypeface(getAppFont_LatoBlack());
        // Not focusable, so a tap opens the country picker instead of a keyboard.
        mCountryTv.setFocusable(false);
        mPhoneNumberEt.setTypeface(getAppFont_LatoBlack());
        mVerifyBtn.setTypeface(getAppFont_LatoBlack());
        mEnterMobileNumberTv.setTypeface(getAppFont_LatoBold());
        mTermsAndConditionTv.setTypeface(getAppFont_LatoBlack());
        setTermsAndConditionText();
        loadCountriesData();
        // If phone-state permission is already granted, the SIM is read right away; otherwise it
        // is read later from onRequestPermissionsResult.
        requestPhonePermission();

        startUpAnimations();

        // The country label and its arrow both open the same picker.
        mCountryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCountryDialog();
            }
        });

        dropArrowImgV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCountryDialog();
            }
        });

        // On the first tap the hint is cleared and the cursor shown.
        mPhoneNumberEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneNumberEt.setCursorVisible(true);
                mPhoneNumberEt.setHint("");
            }
        });
        mPhoneNumberEt.addTextChangedListener(mTextWatcher);


        //View.OnClickListener for verify btn
        mVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection only an alert is shown, and no field changes.
                if (mConnectionDetector.isConnectedToInternet()) {
                    String phoneNumber = mPhoneNumberEt.getText().toString();
                    // Delimiters are stripped, then the digits are formatted for the selected
                    // region; Utils.formatNumber returning null is treated as an invalid number.
                    phoneNumber = Utils.removeDelimetersFromNumber(phoneNumber);
                    int countryCode = getSelectedCountryCode();
                    String countryRegion = getSelectedCountryCodeRegion();
                    String msisdn = Utils.formatNumber(phoneNumber, countryRegion);
                    // Trust is decided fresh on each press, so editing the prefilled SIM number
                    // makes the signup untrusted.
                    if (msisdn != null) {
                        //Check for trusted user
                        if (msisdn.equals(mTrustedPhoneNumber))
                            mTrustedUser = true;
                        else
                            mTrustedUser = false;
                        mMsisdn = msisdn;
                        // App info is captured here, together with the number, so the dialog's OK
                        // button sends both as they were when the user pressed verify.
                        mAppInfo = UriUtils.getAppInfoJsonForSignup(VerifyPhoneNumberActivity_new.this);
                        showVerificationDialog_new();
                    } else
                        UiUtils.showAlertMessageDialog(VerifyPhoneNumberActivity_new.this, null, getString(R.string.please_enter_a_valid_phone_number));
                } else
                    UiUtils.showAlertMessageDialog(VerifyPhoneNumberActivity_new.this, null, getString(R.string.alert_internet));
            }
        });

    }

    /**
     * Hides every animated view first, then attaches only anim1; each animation's end listener
     * reveals and animates the next group. The terms text becomes visible after anim1 but has no
     * animation of its own.
     */
    public void startUpAnimations() {

        mEnterMobileNumberTv.setVisibility(View.INVISIBLE);
        mCountryTv.setVisibility(View.INVISIBLE);
        mPhoneNumberEt.setVisibility(View.INVISIBLE);
        mVerifyBtn.setVisibility(View.INVISIBLE);
        mTermsAndConditionTv.setVisibility(View.INVISIBLE);
        dropArrowImgV.setVisibility(View.INVISIBLE);
        actionBarTittle.setVisibility(View.INVISIBLE);


        anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);

        anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        // setAnimation, not startAnimation: the slide-up starts when the layout is next drawn,
        // which is after onCreate returns.
        enterNumberRelativeLayout.setAnimation(anim1);//this is the first layout animation


        anim1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Controls are made visible before anim2 is attached; otherwise the fade would run
                // on invisible views.
                mCountryTv.setVisibility(View.VISIBLE);
                mPhoneNumberEt.setVisibility(View.VISIBLE);
                mVerifyBtn.setVisibility(View.VISIBLE);
                mTermsAndConditionTv.setVisibility(View.VISIBLE);
                dropArrowImgV.setVisibility(View.VISIBLE);
                actionBarTittle.setVisibility(View.VISIBLE);

                mCountryTv.setAnimation(anim2);
                mPhoneNumberEt.setAnimation(anim2);
                mVerifyBtn.setAnimation(anim2);
                dropArrowImgV.setAnimation(anim2);
                actionBarTittle.setAnimation(anim2);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Shown only after the controls finish fading in, then slid in from the right by
                // anim3.
                mEnterMobileNumberTv.setVisibility(View.VISIBLE);

                //Left Side Animation
                mEnterMobileNumberTv.setAnimation(anim3);
                }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        anim3.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                //Start arrow to rotate
                RotateAnimation rotateAnimation = new RotateAnimation(0,-90,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setDuration(700);
                rotateAnimation.setFillAfter(true);
                dropArrowImgV.startAnimation(rotateAnimation);

            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }
    /**
     * Method for sending phone number verification request to Ellara server.
     *
     * @param msisdn phone number to be verified
     * @param appInfo
     * @param isTrusted
     */
    private void sendVerifyPhoneNumberRequest(String msisdn, NewUser.AppInfo appInfo, boolean isTrusted) {
        // A Retrofit instance with the common headers is built on each call. The processing dialog
        // is shown before the call is queued. Non-2xx responses, empty bodies and transport
        // failures dismiss it in this method; a parsed body goes to
        // processVerifyPhoneNumberResponse.
        RestAdapter adapter = RestAdapter.get(this);
        Retrofit retrofit = adapter.createRetrofitWithCommonHeaders();
        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);
        showProcessingDialog();
        final NewUser newUser = new NewUser();
        newUser.msisdn = msisdn;
        newUser.appInfo = appInfo;
        // The trust flag is passed to signup as its own argument beside the NewUser body.
        Call<SignupResponse> call = apiEndpoints.signup(newUser, isTrusted);
        // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views and dialogs.
        call.enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                Log.v(TAG, String.format("Response %d,%s", response.code(), response.message()));
                // isSuccessful is false for any status outside 200 to 299; a generic failure
                // dialog is then shown instead of a server message.
                if (!response.isSuccessful()) {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    return;
                }
                SignupResponse signupResponse = response.body();
                if (signupResponse != null) {
                    Log.i(TAG, "Status:" + signupResponse.status);
                    processVerifyPhoneNumberResponse(signupResponse);
                } else {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                }
            }

            @Override
            public void onFailure(Call<SignupResponse> call, Throwable t) {
                // onFailure covers network errors and responses that could not be converted; the
                // user sees the generic connection alert.
                Log.e(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                UiUtils.showAlertMessageDialog(VerifyPhoneNumberActivity_new.this,
                        getString(R.string.error), getString(R.string.connetion_alert));
            }
        });

    }


    /**
     * Shows the number being confirmed in a custom full-screen layout. The window background is
     * transparent so the layout draws its own card. The dialog is not cancelable, so back does not
     * close it and only Cancel or OK does.
     */
    public void showVerificationDialog_new(){
        dialog = new Dialog(VerifyPhoneNumberActivity_new.this,android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verification_phone_number);
        dialog.setTitle(null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        String dialogMessage = mMsisdn;
        // For display only, a leading "00" becomes "+": "0044712345678" is shown as
        // "+44712345678". mMsisdn itself is left unchanged.
        if (dialogMessage.startsWith("00")) {
            String countryCode = dialogMessage.substring(2, dialogMessage.length());
            dialogMessage = String.format("+%s", countryCode);
        }
        TextView text_number = (TextView) dialog.findViewById(R.id.txt_dialogVerifyPhoneNumber_number);
        TextView text_tittle = (TextView) dialog.findViewById(R.id.txt_dialogVerifyPhoneNumber_tittle);
        TextView text_cancel = (TextView) dialog.findViewById(R.id.txt_dialogVerifyPhoneNumber_Cancel);
        TextView text_ok = (TextView) dialog.findViewById(R.id.txt_dialogVerifyPhoneNumber_OK);

        text_number.setText(dialogMessage);
        text_tittle.setText(R.string.verification_code_dialog_message);

        text_number.setTypeface(getAppFont_LatoBlack());
        text_tittle.setTypeface(getAppFont_LatoBlack());
        text_cancel.setTypeface(getAppFont_LatoBlack());
        text_ok.setTypeface(getAppFont_LatoBold());

        text_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        hideKeyboard();
                        // The first two characters are dropped for the request, so "0044712345678"
                        // is sent as "44712345678". The next screen still receives mMsisdn with
                        // its prefix.
                        String mMsisdnFinal = mMsisdn.substring(2, mMsisdn.length());
                        // When Utils.canRequestPin says no new PIN may be requested, the network
                        // call is skipped and the code-entry screen opens directly.
                        if (!Utils.canRequestPin(VerifyPhoneNumberActivity_new.this))
                            proceedToEnterPinScreen();
                        else
                            sendVerifyPhoneNumberRequest(mMsisdnFinal, mAppInfo, mTrustedUser);
                    }
                });

        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the number field keeps its text, so the user can
                // edit it and verify again.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Method to show user verification dialog
     */
    private void showVerificationDialog() {
        // AlertDialog form of the confirmation. Its buttons are built with null listeners and
        // rewired in onShow, so every tap closes the dialog explicitly rather than by the default
        // auto-dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(VerifyPhoneNumberActivity_new.this);

        String dialogMessage = mMsisdn;
        if (dialogMessage.startsWith("00")) {
            String countryCode = dialogMessage.substring(2, dialogMessage.length());
            dialogMessage = String.format("+%s", countryCode);
        }
        builder.setTitle(dialogMessage)
                .setMessage(R.string.verification_code_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null);

        final AlertDialog dialog = builder.create();
        // getButton returns the buttons only once the dialog has been created and shown, which is
        // why the listeners are attached in onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                Button c = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEGATIVE);

                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        //Hide keyboard
                        hideKeyboard();
                        String mMsisdnFinal = mMsisdn.substring(2, mMsisdn.length());
                        sendVerifyPhoneNumberRequest(mMsisdnFinal, mAppInfo, mTrustedUser);

                    }
                });
                c.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Process Phone number verification response from Ellara server
     *
     * @param signupResponse verification response object
     */
    private void processVerifyPhoneNumberResponse(SignupResponse signupResponse) {
        // The status is compared case-insensitively. On success the event is logged and the
        // code-entry screen opens; otherwise the server's message is passed to the failure dialog.
        if (signupResponse.status.equalsIgnoreCase("Success")) {

            addSuccessEvent(mTrustedUser);
            proceedToEnterPinScreen();
        } else {

            addFailEvent();

            String errorMsg = signupResponse.message;
            showFailedResponseDialog(errorMsg);
        }
    }

    /**
     * Method for proceeding user to home screen
     *
     * @param signupResponse signup response with userInfo payload
     */
    private void proceedToHomeScreen(SignupResponse signupResponse) {
        // Runs first-time startup tasks and stores the account payload and logged-in flag before
        // leaving, so the welcome screen starts with the user already saved.
        StartupTasks startupTasks = StartupTasks.get(this);
        startupTasks.performFirstTimeStartupTasks();

        mStorageAdapter.saveUserAccountInfo(signupResponse.payload)
                .saveLoggedIn(true);
        hideKeyboard();
        dismissProcessingDialog();
        // NEW_TASK together with CLEAR_TASK clears the whole task before the welcome screen
        // starts, so back from there does not return to signup.
        Intent homeIntent = new Intent(this, WelcomeActivity_new.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //Start welcome activity
        startActivity(homeIntent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }

    /**
     * Method for proceeding user to enter pin screen
     */
    private void proceedToEnterPinScreen() {
        dismissProcessingDialog();
        // Passes the full mMsisdn, prefix included, and the trust flag. This activity is not
        // finished, so back from the code screen returns here.
        Intent enterPinIntent = new Intent(this, VerifyCodeActivity_new.class);
        enterPinIntent.putExtra("extra_msisdn", mMsisdn);
        enterPinIntent.putExtra("is_trusted",mTrustedUser);
        startActivity(enterPinIntent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Method for fetching selected country code region string
     */
    private String getSelectedCountryCodeRegion() {
        // Uses the label's text as the key, so the label must hold a name that is a key in
        // mCountryMap; index 0 of the entry is the region code.
        String countyName = mCountryTv.getText().toString();
        String[] countryInfo = mCountryMap.get(countyName);
        String region = countryInfo[0];
        return region;

    }

    /**
     * Method for fetching selected country code for concatenating with phone number.
     */
    private int getSelectedCountryCode() {
        // Drops any '+' and parses the rest: "+44" gives 44. An unparsable code prints its stack
        // trace and returns 0.
        String countyName = mCountryTv.getText().toString();
        String[] countryInfo = mCountryMap.get(countyName);
        String dialingCode = countryInfo[1];
        dialingCode = dialingCode.replace("+", "");
        int code = 0;
        try {
            code = Integer.parseInt(dialingCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Only phone-state is checked, but phone-state and contacts are requested together under code
     * 100. Once granted, a chain follows: code 100 leads to the audio request, and code 102 leads
     * to the storage request.
     */
    private void requestPhonePermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CONTACTS},
                    100);
        } else {
            readNumberFromSim();
        }
    }

    private void requestAudioPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.RECORD_AUDIO},
                    102);
        }
    }

    private void requestWriteExternalPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request code moves the chain on. Results for code 103 match no case and are
        // ignored. requestAudioPermission asks only when audio is not granted, so if it already
        // is, case 102 never runs from this chain.
        switch (requestCode) {
            case 100:
                // Only the first result, phone-state, is checked. An empty array means the request
                // was interrupted, and then nothing happens.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Contacts permission is not checked here; without it the number
                    // is not read automatically and the user can still edit it
                    requestAudioPermission();
                    readNumberFromSim();
                }
                break;
            case 102:
                // Runs whether or not audio was granted; contacts are synced only if that
                // permission is now held.
                requestWriteExternalPermission();
                // looks like we have contacts permission available now
                if (UiUtils.hasReadContactsPermission(this))
                    EllaRaApplication.syncContacts(this);
        }
    }

    /**
     * Methd for reading MSISDN from sim, populating phone number field if possible.
     * User should check and set the country code only in this case
     */
    private void readNumberFromSim() {
        // Does nothing unless the SIM's country is found in the countries JSON. The dialing code
        // is passed without its '+'. Any exception is logged and swallowed, leaving the fields as
        // they were.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String[] countryAndDialingCode = Utils.getCountryNameAndDiallingCodeFromSim(telephonyManager, mCountriesJson);
            if (countryAndDialingCode != null) {
                // The country label is set from the SIM before the number is read; the verify
                // button later looks up this label's text in mCountryMap.
                mCountryTv.setText(countryAndDialingCode[0]);
                //Update phone number field also
                String phoneNumber = Utils.getPhoneNumberFromSim(telephonyManager, countryAndDialingCode[1].replace("+", ""), Utils.PhoneNumberType.INTERNATIONAL);
                if (phoneNumber != null) {
                    mPhoneNumberEt.setText(phoneNumber);
                    mPhoneNumberEt.setEnabled(true);
                    //Save this number. If we get same number, then user is trusted
                    mTrustedPhoneNumber = phoneNumber;
                } else //Let user edit number
                    mPhoneNumberEt.setEnabled(true);
            }
        } catch (Exception e) {
            Log.d("Alex  : ", e.toString());
        }
    }

    /**
     * Method for showing country selection dialogue
     */
    private void showCountryDialog() {
        // Opens with no item preselected (-1). Picking a row updates the name and label and closes
        // the list; Cancel leaves both unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(mCountries, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mSelectedCountyName = mCountries[i];
                mCountryTv.setText(mSelectedCountyName);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void loadCountriesData() {
        // Reads the countries file named by a string resource and keeps both the raw JSON and the
        // parsed map. The names are sorted alphabetically for the picker. mCountries[0] assumes
        // the map holds at least one country.
        String countriesJson = Utils.loadJSONFromAsset(this, getResources().getString(R.string.countriesList_fileName));
        mCountriesJson = countriesJson;
        mCountryMap = Utils.getCountriesMapFromJson(countriesJson);
        mCountries = new String[mCountryMap.keySet().size()];
        mCountries = mCountryMap.keySet().toArray(mCountries);
        Arrays.sort(mCountries);
        mSelectedCountyName = mCountries[0];

    }


    private void setTermsAndConditionText() {
        // Renders the HTML string, then finds each label's position in the plain rendered text. ss
        // is built from the same rendering, so those positions line up. Each label must occur in
        // that text, since indexOf returns -1 otherwise and the span bounds would be invalid.
        SpannableString ss = new SpannableString(Html.fromHtml(getResources().getString(R.string.signupTermsLabel_new)));

        // updateDrawState is overridden to do nothing, so the link text keeps the normal text
        // style with no link color or underline.
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                String  url = UriUtils.getTermsAndConditionsPageUrl(VerifyPhoneNumberActivity_new.this);
                UriUtils.launchUrlInBrowser(VerifyPhoneNumberActivity_new.this, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // No update of draw state.
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Errors from building or opening the privacy URL are logged and shown in an alert
                // instead of escaping the click handler.
                try {
                    String  url = UriUtils.getPrivacyPolicyPageUrl(VerifyPhoneNumberActivity_new.this);
                    UriUtils.launchUrlInBrowser(VerifyPhoneNumberActivity_new.this, url);
                } catch (Exception e) {
                    Log.d(TAG, e.toString());
                    UiUtils.showAlertMessageDialog(VerifyPhoneNumberActivity_new.this, getString(R.string.error), e.toString());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // No update of draw state.
            }
        };

        // Terms and Conditions
        String mTermsLabel = getResources().getString(R.string.terms_and_cond);
        Spanned text = Html.fromHtml(getResources().getString(R.string.signupTermsLabel_new));
        String formattedString = text.subSequence(0, text.length() - 0).toString();
        int start = formattedString.indexOf(mTermsLabel);
        int end = start + mTermsLabel.length();
        ss.setSpan(clickableSpanTerms, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Privacy policy
        String mPrivacyLabel = getResources().getString(R.string.privacy_policy);
        start = formattedString.indexOf(mPrivacyLabel);
        end = start + mPrivacyLabel.length();
        ss.setSpan(clickableSpanPrivacy, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTermsAndConditionTv.setText(ss);
        // LinkMovementMethod is what sends taps to the ClickableSpans; without it the links would
        // not respond.
        mTermsAndConditionTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Report signup failure event to Analytics
     */
    private void addFailEvent() {
        // Sends the selected country's label to Crashlytics, Google Analytics and Firebase, with
        // the GA and Firebase signup events flagged as failed.
        CrashlyticsEvents.trackSignupFailEvent(mCountryTv.getText().toString());
        GAEvents.trackSignupEvent(mCountryTv.getText().toString(), false);
        FireBaseAnalyticsEvents.trackSignupEvent(mCountryTv.getText().toString(), false);
    }

    /**
     * Report signup success/trusted signup success event to Analytics
     *
     * @param isTrusted flag for trusted signup
     */
    private void addSuccessEvent(boolean isTrusted) {
        // Crashlytics gets the trust flag directly. GA and Firebase log a separate trusted-signup
        // event when trusted, and otherwise a signup event flagged as successful.
        CrashlyticsEvents.trackSignupSuccessEvent(mCountryTv.getText().toString(), isTrusted);
        if (isTrusted) {
            GAEvents.trackTrustedSignupEvent(mCountryTv.getText().toString());
            FireBaseAnalyticsEvents.trackTrustedSignupEvent(mCountryTv.getText().toString());
        } else {
            GAEvents.trackSignupEvent(mCountryTv.getText().toString(), true);
            FireBaseAnalyticsEvents.trackSignupEvent(mCountryTv.getText().toString(), true);
        }
    }
}
