/*
 * Lets the user enter a top-up value, requests a PayPal top-up from the server, and opens the
 * returned redirect URL in an in-app web screen. onCreate sets up the action bar, fonts and
 * keyboard, and keeps the top-up button enabled only while the field has text. A click checks
 * connectivity, and then sendPaypalTopupRequest posts the entered text through Retrofit while a
 * processing dialog is shown. The asynchronous callback either reports failure in a dialog or
 * passes the parsed body to processTopupResponse. That method chooses between opening the URL and
 * showing the server's message.
 */
package com.ellara.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.TopupResponse;
import com.ellara.models.ConnectionDetector;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaypalTopupActivity extends CommonActivity {
    private String TAG = "PaypalTopUpActivity";
    /**
     * Compared ignoring case, so a status of "SUCCESS" or "Success" also counts.
     */
    private static String sSuccessResponse = "success";
    private SharedPreferences mSharedPreferences;

    private Button mTopupBtn;
    private EditText mTopupAmountEt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_topup);
        mSharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(this);
        String title = this.getResources().getString(R.string.topup);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);

        mTopupBtn = (Button) findViewById(R.id.topup_btn);
        mTopupAmountEt = (EditText) findViewById(R.id.voucher_code_et);
        mTopupBtn.setTypeface(getAppFont());
        mTopupAmountEt.setTypeface(getAppFont());
        // Focus and keyboard are requested up front so the user can type straight away.
        mTopupAmountEt.requestFocus();
        showKeyboard();

        mTopupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paypalPin = mTopupAmountEt.getText().toString();
                // Empty input sends nothing, and the keyboard stays open.
                if (paypalPin != null && paypalPin.length() > 0) {
                    hideKeyboard();
                    ConnectionDetector connectionDetector = new ConnectionDetector(PaypalTopupActivity.this);
                    boolean isConnectedToInternet = connectionDetector.isConnectedToInternet();
                    // With no connection, no request is made and only an alert is shown.
                    if (isConnectedToInternet) {
                        sendPaypalTopupRequest(paypalPin);
                    } else {
                        UiUtils.showAlertMessageDialog(PaypalTopupActivity.this,
                                null, getString(R.string.alert_internet));
                    }
                }
            }
        });
        mTopupAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state follows the field length on every edit; for example, deleting
                // the last character disables the button.
                if (s.length() > 0) {
                    mTopupBtn.setEnabled(true);
                } else {
                    mTopupBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds a fresh Retrofit instance with the shared headers for each request. The processing
     * dialog shown here is dismissed on every callback path below.
     */
    private void sendPaypalTopupRequest(String paypalPin) {
        RestAdapter restAdapter = RestAdapter.get(PaypalTopupActivity.this);
        Retrofit retrofit = restAdapter.createRetrofitWithCommonHeaders();
        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);
        showProcessingDialog();
        Call<TopupResponse> paypalTopupCall =
                apiEndpoints.paypalTopupRequest(paypalPin);
        paypalTopupCall.enqueue(new Callback<TopupResponse>() {
            @Override
            public void onResponse(Call<TopupResponse> call, Response<TopupResponse> response) {
                Log.v(PaypalTopupActivity.this.TAG, String.format("Response %d,%s", response.code(), response.message()));
                // A non-2xx HTTP status and a missing body are both treated as failure, with no
                // server message.
                if (!response.isSuccessful()) {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    return;
                }
                TopupResponse data = response.body();
                if(data == null) {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    return;
                }
                Log.d(PaypalTopupActivity.this.TAG, "Status:"+data.status);
                // The processing dialog is dismissed only after the response has been handled.
                processTopupResponse(data);
                dismissProcessingDialog();
            }

            @Override
            public void onFailure(Call<TopupResponse> call, Throwable t) {
                Log.d(PaypalTopupActivity.this.TAG,"Err:"+t.getMessage());
                dismissProcessingDialog();
                String title = getString(R.string.topup_failed);
                UiUtils.showAlertMessageDialog(PaypalTopupActivity.this,title,
                        getString(R.string.connetion_alert));
            }

        });
    }

    private void processTopupResponse(TopupResponse data) {
        // Success needs both a status matching sSuccessResponse and a non-empty payload URL.
        // Otherwise the server's message, which may be null, is shown.
        if (data.status != null && data.status.equalsIgnoreCase(sSuccessResponse) ) {
            String redirectUrl = data.payload.url;
			if (!TextUtils.isEmpty(redirectUrl)) {
				UrlLoaderActivity.show(this,redirectUrl, getString(R.string.topup));
			} else {
				showFailedResponseDialog(data.message);
			}
        } else {
            showFailedResponseDialog(data.message);
        }

    }

    /**
     * The up arrow enabled in onCreate acts like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
