/*
 * Lets the user redeem a voucher code to add credit. onCreate wires the code field so the top-up
 * button is enabled only for long enough input. onClick checks connectivity, builds a request from
 * the stored msisdn and PIN plus the typed code, and sends it asynchronously while a progress
 * dialog is shown. On a success result the new balance is saved to default shared preferences,
 * analytics events are sent and a summary is shown, and the screen finishes once that dialog is
 * dismissed.
 */
package com.ellara.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.VoucherInfo;
import com.ellara.comm.data.VoucherTopupResponse;
import com.ellara.models.ConnectionDetector;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.crashlytics.CrashlyticsEvents;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VoucherTopUpActivity extends CommonActivity {

    /**
     * Compared case-insensitively with the result field of the top-up response.
     */
    private static String sSuccessResponse = "success";
    private SharedPreferences mSharedPreferences;
    private RestAdapter mRestAdapter;
    private EditText mVoucherCodeEt;
    private Button mTopupBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.topup));
        setContentView(R.layout.voucher_top_up);

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mRestAdapter = RestAdapter.get(this);

        mTopupBtn = findViewById(R.id.topup_btn);
        mVoucherCodeEt = findViewById(R.id.voucher_code_et);
        mVoucherCodeEt.requestFocus();
        mTopupBtn.setTypeface(getAppFont());
        mVoucherCodeEt.setTypeface(getAppFont());

        mVoucherCodeEt.requestFocus();
        mVoucherCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables the button only from 11 characters up: a 10-character code leaves it
                // disabled, an 11-character one enables it, and deleting back below 11 disables it
                // again.
                if (charSequence.length() >= 11) {
                    mTopupBtn.setEnabled(true);
                } else {
                    mTopupBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void onClick(View view) {
        ConnectionDetector cd = new ConnectionDetector(this);
        // Without connectivity an alert is shown and no request or progress dialog is created.
        if (!cd.isConnectedToInternet()) {
            UiUtils.showAlertMessageDialog(this, null, getString(R.string.alert_internet));
            return;
        }

        String voucherCode = mVoucherCodeEt.getText().toString();
        Retrofit retrofit = mRestAdapter.createRetrofitWithCommonHeaders();
        VoucherInfo voucherInfo = new VoucherInfo();
        // Missing msisdn or PIN preference entries are sent as empty strings.
        voucherInfo.setMsisdn(mSharedPreferences.getString("msisdn", ""));
        voucherInfo.setPin(mSharedPreferences.getString("PIN", ""));
        voucherInfo.setVoucherCode(voucherCode);

        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);

        final ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        // The dialog stays up until one of the callbacks below calls complete on it.
        progressDialog.show(getFragmentManager(), "progress");

        Call<VoucherTopupResponse> topupResponseCall = apiEndpoints.voucherTopupRequest(voucherInfo);
        topupResponseCall.enqueue(new Callback<VoucherTopupResponse>() {
            @Override
            public void onResponse(Call<VoucherTopupResponse> call, Response<VoucherTopupResponse> response) {
                final VoucherTopupResponse topupResponse = response.body();

                // Retrofit gives a null body for unsuccessful HTTP responses, so those end here
                // with the generic error text.
                if (topupResponse == null) {
                    progressDialog.complete(getString(R.string.unknown_error), false);
                    return;
                }

                if (!topupResponse.result.equalsIgnoreCase(sSuccessResponse)) {
                    progressDialog.complete(getString(R.string.topup_failed_message), false);
                    return;
                }

                // The server's balance string is stored under the balance key; apply writes it to
                // disk asynchronously.
                mSharedPreferences.edit().putString("balance", topupResponse.balanceAfter).apply();

                trackTopupEvent(topupResponse);

                // Closing the success dialog finishes the activity, while the error paths leave
                // the screen open so the code can be submitted again.
                progressDialog.complete(formatSuccessMessage(topupResponse), false).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(Call<VoucherTopupResponse> call, Throwable t) {
                progressDialog.complete(getString(R.string.connetion_alert), false);
                // Only network failures log a failed voucher top-up to Firebase; rejected results
                // and null bodies send no event.
                FireBaseAnalyticsEvents.trackTopUp("TopUp_By_Voucher", "Failed");
            }
        });
    }

    /**
     * Builds the amount label as the currency symbol followed by creditApplied, e.g. "$" and "5"
     * give "$5", and sends it to the GAEvents, FireBaseAnalyticsEvents and CrashlyticsEvents
     * helpers.
     */
    private void trackTopupEvent(VoucherTopupResponse topupResponse) {
        String currency = mSharedPreferences.getString("currency", "\u00a3");
        String topupAmount =  currency + topupResponse.creditApplied;

        GAEvents.trackVoucherTopupEvent(topupAmount);
        FireBaseAnalyticsEvents.trackVoucherTopupEvent(topupAmount);

        // The stored msisdn gets a "00" prefix before going to Utils.getCountryFromNumber, whose
        // result is sent to Crashlytics with the amount.
        String msisdn = "00" + mSharedPreferences.getString("msisdn", "");
        CrashlyticsEvents.trackVoucherTopupEvent(Utils.getCountryFromNumber(msisdn), topupAmount);
    }

    /**
     * Example: currency "$", creditApplied "5" and balanceAfter "12" give the
     * topup_success_message text formatted with "$5", a newline, then the bal_now text, a space
     * and "$12".
     */
    private String formatSuccessMessage(VoucherTopupResponse topupResponse) {
        String currency = mSharedPreferences.getString("currency", "\u00a3");

        String topupSuccessMessage = getString(R.string.topup_success_message, currency + topupResponse.creditApplied);

        String balanceMessage = getString(R.string.bal_now) + " " + currency + topupResponse.balanceAfter;

        topupSuccessMessage = topupSuccessMessage + "\n" + balanceMessage;
        return topupSuccessMessage;
    }
}
