/*
 * Signup screen: the user picks a country and enters a phone number, which is normalised,
 * confirmed in a dialog, and sent to the signup endpoint with a trusted flag. Country data is
 * loaded from a JSON asset into a map from display name to a string array, where index 0 is passed
 * as a region and index 1 holds a "+"-prefixed dialling code. If the SIM can be read, it
 * preselects the country and prefills the number, and that number becomes the trusted one. On a
 * "Success" reply, a trusted user goes straight to WelcomeActivity, while others go to
 * VerifyCodeActivity. Failures show dialogs and send analytics events.
 */
package com.ellara.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.NewUser;
import com.ellara.comm.data.SignupResponse;
import com.ellara.models.ConnectionDetector;
import com.ellara.ui.onboarding.WelcomeActivity;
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
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerifyPhoneNumberActivity extends CommonActivity {

    private String TAG = "VerifyPhoneNumberActivity";
    private ConnectionDetector mConnectionDetector;
    /**
     * Recomputed on every Verify click; true only when the formatted input equals the number read
     * from the SIM.
     */
    private boolean mTrustedUser;
    private StorageAdapter mStorageAdapter;
    /**
     * Stays null unless the SIM supplies a number; equals(null) is false, so in that case every
     * input is untrusted.
     */
    private String mTrustedPhoneNumber;
    private String mSelectedCountyName;
    private String[] mCountries;
    private String mCountriesJson;
    /**
     * Keyed by the country display name that mCountryTv shows.
     */
    private HashMap<String, String[]> mCountryMap;
    private String mMsisdn;
    private TextView mCountryTv;
    private EditText mPhoneNumberEt;
    private Button mVerifyBtn;
    private NewUser.AppInfo mAppInfo;
    private TextView mTermsAndConditionTv;

    /**
     * Enables Verify only while the phone field is non-empty.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if(mPhoneNumberEt.getText().toString().length() == 0)
                mVerifyBtn.setEnabled(false);
            else
                mVerifyBtn.setEnabled(true);
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_number);
        mConnectionDetector = new ConnectionDetector(this);
        mStorageAdapter = StorageAdapter.get(this);

        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.verify_phone_number);

        mCountryTv = (TextView) findViewById(R.id.country_tv);
        mPhoneNumberEt = (EditText) findViewById(R.id.phone_number_et);
        mVerifyBtn = (Button) findViewById(R.id.verify_btn);
        mTermsAndConditionTv = (TextView) findViewById(R.id.terms_and_cond_tv);
        mCountryTv.setTypeface(getAppBoldFont());
        // Not focusable, so a tap runs the click listener that opens the country picker instead of
        // placing a cursor.
        mCountryTv.setFocusable(false);
        mPhoneNumberEt.setTypeface(getAppFont());

        setTermsAndConditionText();

        // Must run before readNumberFromSim, which reads mCountriesJson, and before any click,
        // since the handlers below look up mCountryMap.
        loadCountriesData();
        readNumberFromSim();

        mCountryTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCountryDialog();
            }
        });

        mPhoneNumberEt.addTextChangedListener(mTextWatcher);

        mVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: connectivity, then a known country, then a valid number.
                // Each failing check shows its own prompt and stops.
                if (!mConnectionDetector.isConnectedToInternet()) {
                    UiUtils.showAlertMessageDialog(VerifyPhoneNumberActivity.this, null,
                            VerifyPhoneNumberActivity.this.getString(R.string.alert_internet));
                    return;
                }
                // The country text must be a map key, for example one set by the SIM or picked in
                // the dialog. Otherwise the picker opens. This also guards
                // getSelectedCountryCodeRegion, which would fail on a missing key.
                if (mCountryMap.get(mCountryTv.getText().toString()) == null) {
                    showCountryDialog();
                    return;
                }
                String phoneNumber = Utils.removeDelimetersFromNumber(mPhoneNumberEt.getText().toString());
                getSelectedCountryCode();
                // formatNumber returns null for a number it cannot format for the region, which
                // leads to the invalid-number alert below.
                String formattedNumber = Utils.formatNumber(phoneNumber, getSelectedCountryCodeRegion());

                if (formattedNumber != null) {
                    // a number matching the one read from the SIM is trusted
                    if (formattedNumber.equals(mTrustedPhoneNumber)) {
                        mTrustedUser = true;
                    }
                    else {
                        mTrustedUser = false;
                    }

                    // The formatted number feeds both the confirmation dialog title and the extra
                    // later passed to VerifyCodeActivity.
                    mMsisdn = formattedNumber;
                    // App info is captured now and sent only if the user confirms the dialog.
                    mAppInfo = UriUtils.getAppInfoJsonForSignup(VerifyPhoneNumberActivity.this);
                    showVerificationDialog();
                }
                else {
                    UiUtils.showAlertMessageDialog(VerifyPhoneNumberActivity.this, null,
                        VerifyPhoneNumberActivity.this.getString(R.string.please_enter_a_valid_phone_number));
                }

            }
        });
    }

    private void sendVerifyPhoneNumberRequest(String phoneNumber,
                                              NewUser.AppInfo appInfo, boolean trusted) {

        RestAdapter restAdapter = RestAdapter.get(this);
        Retrofit retrofit = restAdapter.createRetrofitWithCommonHeaders();
        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);

        // The processing dialog is shown before the request; the failure branches below and both
        // proceed methods dismiss it.
        showProcessingDialog();
        NewUser newUser = new NewUser();
        newUser.msisdn = phoneNumber;
        newUser.appInfo = appInfo;
        // The trusted flag goes to the endpoint as a separate argument, next to the request body.
        Call<SignupResponse> call = apiEndpoints.signup(newUser, trusted);
        call.enqueue(new retrofit2.Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                String message = "Response %d,%s";
                Log.v(TAG, String.format(message, response.code(), response.message()));
                // A non-2xx code shows the generic failure dialog, with no server message.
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
                Log.e(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();

                UiUtils.showAlertMessageDialog(VerifyPhoneNumberActivity.this,
                        VerifyPhoneNumberActivity.this.getString(R.string.error),
                        VerifyPhoneNumberActivity.this.getString(R.string.connetion_alert));
            }
        });
    }

    private void showVerificationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String displayMsisdn = mMsisdn;
        // Shows a "00" international prefix as "+"; for example, "0012345" is displayed as
        // "+12345".
        if (displayMsisdn.startsWith("00")) {
            displayMsisdn = String.format("+%s", displayMsisdn.substring(2,
                    displayMsisdn.length()));
        }

        // The builder gets null listeners because the dialog's buttons exist only after it is
        // shown; the real handlers are attached in onShow below.
        builder.setTitle(displayMsisdn)
                .setMessage(R.string.verification_code_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null);

        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                // A listener set directly on the button replaces the dialog's auto-dismiss, so
                // each handler dismisses the dialog itself.
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                        hideKeyboard();
                        // drop the first two characters of mMsisdn
                        String phoneNumber = mMsisdn.substring(2, mMsisdn.length());
                        // With mMsisdn "0012345", the request carries "12345" together with the
                        // trust flag captured at click time.
                        sendVerifyPhoneNumberRequest(phoneNumber, mAppInfo, mTrustedUser);
                    }
                });

                btnNegative.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.show();
    }

    private void processVerifyPhoneNumberResponse(SignupResponse result) {


        // Status is compared ignoring case; the analytics event is recorded before navigating so
        // it is sent whichever screen follows.
        if (result.status.equalsIgnoreCase("Success")) {
            addSuccessEvent(mTrustedUser);
            if (mTrustedUser)
                proceedToHomeScreen(result);
            else {
                proceedToEnterPinScreen(result);
            }
        }
        else {
            addFailEvent();
            showFailedResponseDialog(result.message);
        }
    }

    /**
     * Trusted path: runs first-time startup tasks, stores the response payload as the account,
     * marks the user logged in, then clears the task and opens WelcomeActivity.
     */
    private void proceedToHomeScreen(SignupResponse result)
    {
        StartupTasks starUpTasks = StartupTasks.get(this);
        starUpTasks.performFirstTimeStartupTasks();
        mStorageAdapter.saveUserAccountInfo(result.payload)
                .saveLoggedIn(true);
        hideKeyboard();
        dismissProcessingDialog();
        startActivity(new Intent(this, WelcomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Untrusted path: VerifyCodeActivity receives the full mMsisdn, including its prefix. This
     * activity is not finished, so Back returns here.
     */
    private void proceedToEnterPinScreen(SignupResponse result)
    {

        dismissProcessingDialog();
            startActivity(new Intent(this, VerifyCodeActivity.class)
                    .putExtra("extra_msisdn", mMsisdn));

    }

    /**
     * Requires the country text to be a key in mCountryMap; the click handler checks this before
     * calling.
     */
    private String getSelectedCountryCodeRegion()
    {
        String countryName = mCountryTv.getText().toString();

        String[] countryInfo = mCountryMap.get(countryName);
        return countryInfo[0];
    }

    /**
     * Strips "+" from the dialling code and parses it; for example, "+12" gives 12. Text that
     * cannot be parsed leaves the result at 0.
     */
    private int getSelectedCountryCode()
    {

        String countryName = mCountryTv.getText().toString();
        String[] countryInfo = mCountryMap.get(countryName);

        String countryCode = countryInfo[1].replace("+", "");
        int code = 0;
        try {
            code = Integer.parseInt(countryCode);
        }
        catch (NumberFormatException e) {}

        return code;
    }

    /**
     * Utils reads the country name and dialling code from the SIM. When none is found, the country
     * field and phone field keep their layout state. A SIM number in international form becomes
     * the trusted number, so trust only holds when formatNumber yields the same string for the
     * same input.
     */
    private void readNumberFromSim()
    {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String[] countryDialingCode = Utils.getCountryNameAndDiallingCodeFromSim(telephonyManager, mCountriesJson);
        if (countryDialingCode != null) {
            mCountryTv.setText(countryDialingCode[0]);
            String phoneNumberFromSim = Utils.getPhoneNumberFromSim(telephonyManager,
                    countryDialingCode[1].replace("+", ""), Utils.PhoneNumberType.INTERNATIONAL);
            if (phoneNumberFromSim != null) {
                mPhoneNumberEt.setText(phoneNumberFromSim);
                mPhoneNumberEt.setEnabled(true);
                mTrustedPhoneNumber = phoneNumberFromSim;
            }
            else {
                mPhoneNumberEt.setEnabled(true);
            }
        }
    }

    private void showCountryDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // -1 preselects no item; choosing one sets the country text and closes the dialog at once.
        builder.setSingleChoiceItems(mCountries, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSelectedCountyName = mCountries[which];
                mCountryTv.setText(mSelectedCountyName);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Country names are sorted alphabetically for the picker, and the first becomes the default
     * selection; an empty map would make the mCountries[0] read throw.
     */
    private void loadCountriesData()
    {
        mCountriesJson = Utils.loadJSONFromAsset(this, getResources().getString(R.string.countriesList_fileName));
        mCountryMap = Utils.getCountriesMapFromJson(mCountriesJson);
        mCountries = new String[mCountryMap.keySet().size()];
        mCountries = mCountryMap.keySet().toArray(mCountries);
        Arrays.sort(mCountries);
        mSelectedCountyName = mCountries[0];
    }

    private void setTermsAndConditionText()
    {
        // The label is parsed from HTML twice: once as the span target, once as plain text to find
        // offsets. Both come from the same string, so their offsets line up.
        SpannableString termsAndConditionLabel = new SpannableString(Html.fromHtml(getResources().getString(R.string.signupTermsLabel)));
        CharacterStyle termAndConditionCs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = UriUtils.getTermsAndConditionsPageUrl(VerifyPhoneNumberActivity.this);
                UriUtils.launchUrlInBrowser(VerifyPhoneNumberActivity.this,url);
            }

            // An empty updateDrawState keeps the linked text in the normal text style, without
            // link colour or underline.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };

        CharacterStyle privacyPolicyCs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = UriUtils.getPrivacyPolicyPageUrl(VerifyPhoneNumberActivity.this);
                UriUtils.launchUrlInBrowser(VerifyPhoneNumberActivity.this,url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };

        String target = getResources().getString(R.string.terms_and_cond);
        Spanned spanned = Html.fromHtml(getResources().getString(R.string.signupTermsLabel));
        String strValue = spanned.subSequence(0, spanned.length()).toString();

        // The label must contain both link strings; indexOf returns -1 otherwise and setSpan would
        // reject the negative start.
        int startIndex = strValue.indexOf(target);
        int endIndex = startIndex + target.length();

        termsAndConditionLabel.setSpan(termAndConditionCs, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        target = getResources().getString(R.string.privacy_policy);
        startIndex = strValue.indexOf(target);
        endIndex = startIndex + target.length();
        termsAndConditionLabel.setSpan(privacyPolicyCs, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTermsAndConditionTv.setText(termsAndConditionLabel);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan handlers.
        mTermsAndConditionTv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Reports the failed signup, tagged with the selected country, to three analytics services.
     */
    private void addFailEvent()
    {
        CrashlyticsEvents.trackSignupFailEvent(mCountryTv.getText().toString());
        GAEvents.trackSignupEvent(mCountryTv.getText().toString(), false);
        FireBaseAnalyticsEvents.trackSignupEvent(mCountryTv.getText().toString(), false);
    }

    /**
     * Trusted signups use a dedicated trusted event in GA and Firebase; others use the plain
     * signup event marked successful.
     */
    private void addSuccessEvent(boolean isTrustedUser)
    {
        CrashlyticsEvents.trackSignupSuccessEvent(mCountryTv.getText().toString(), isTrustedUser);
        if (isTrustedUser)
        {
            GAEvents.trackTrustedSignupEvent(mCountryTv.getText().toString());
            FireBaseAnalyticsEvents.trackTrustedSignupEvent(mCountryTv.getText().toString());
        }
        else {
            GAEvents.trackSignupEvent(mCountryTv.getText().toString(), true);
            FireBaseAnalyticsEvents.trackSignupEvent(mCountryTv.getText().toString(), true);
        }
    }

}
