/*
 * Lets the user send part of their account balance to another phone number in two server steps.
 * The recipient is either typed as digits or picked in SelectContactActivity, which puts the name
 * in the recipient field and the number in a label below it. Text watchers clear that label on any
 * edit and enable the transfer button only when both fields have text. Tapping transfer validates
 * the number, builds a BalanceTransferInfo and requests a summary; the user confirms it, its
 * payload goes back to confirm the transfer, and a successful reply stores the new balance and
 * clears the form.
 */
package com.ellara.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.BalanceTransferConfirmation;
import com.ellara.comm.data.BalanceTransferInfo;
import com.ellara.comm.data.BalanceTransferSummaryResponse;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BalanceTransferActivity extends CommonActivity {

    private String TAG = "BalanceTransferActivity";

    private TextView mYourBalanceTv;
    private TextView mBalanceTv;
    private EditText mRecipientEt;
    private TextView mRecipientNumberTv;
    private EditText mTransferAmountEt;
    private Button mTransferBtn;
    private TextView mCurrencyTv;
    private ImageButton mSelectContactButton;

    private StorageAdapter mStorageAdapter;
    /**
     * Both are read once in onCreate from StorageAdapter: the msisdn becomes the transfer source
     * and the country code is passed to validateNumber.
     */
    private String mUserMsisdn;
    private int mUserCountryCode;

    /**
     * Set only from the contact-picker result and used just to display the chosen recipient.
     */
    private String mDestinationContactName;
    private String mDestinationContactNumber;

    /**
     * Created in onCreate and used only by refreshBalance; the two transfer calls build their own
     * Retrofit through RestAdapter.get(this).
     */
    RestAdapter mRestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_balance);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.in_app_transfer);

        //Initialize user info
        mStorageAdapter = StorageAdapter.get(this);
        mUserMsisdn = mStorageAdapter.getUserMsisdn();
        mUserCountryCode = mStorageAdapter.getUserCountryCode();

        mYourBalanceTv = (TextView) findViewById(R.id.your_balance_tv);
        mBalanceTv = (TextView) findViewById(R.id.balance_amount_tv);
        mRecipientEt = (EditText) findViewById(R.id.to_name_et);
        mRecipientNumberTv = (TextView) findViewById(R.id.to_number_tv);
        mCurrencyTv = (TextView) findViewById(R.id.currency_tv);
        mTransferAmountEt = (EditText) findViewById(R.id.transfer_amount_et);
        mTransferBtn = (Button) findViewById(R.id.transfer_btn);
        mSelectContactButton = (ImageButton) findViewById(R.id.select_contact_ibtn);

        // Must be assigned before the refreshBalance call below, which uses it.
        mRestAdapter = RestAdapter.get(getApplicationContext());

        //Refresh account balance.
        refreshBalance();

        mYourBalanceTv.setTypeface(getAppBoldFont());
        mBalanceTv.setTypeface(getAppFont());
        mRecipientEt.setTypeface(getAppFont());
        mRecipientNumberTv.setTypeface(getAppFont());
        mTransferAmountEt.setTypeface(getAppFont());
        mTransferBtn.setTypeface(getAppFont());

        //Register listeners
        mRecipientEt.addTextChangedListener(mRecipientTextWatcher);
        mTransferAmountEt.addTextChangedListener(mTransferAmountTextWatcher);

        // Shows the stored balance at once, so the field isn't blank while refreshBalance waits
        // for the server.
        mBalanceTv.setText(mStorageAdapter.getUserBalanceFormatted());
        // The symbol comes from the Currency of the stored currency format and labels the amount
        // field.
        mCurrencyTv.setText(mStorageAdapter.getCurrencyFormat().getCurrency().getSymbol());

        mSelectContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent selectContactIntent = new Intent(BalanceTransferActivity.this, SelectContactActivity.class);
                // Request code 1 is the value onActivityResult checks before reading the picked
                // contact.
                startActivityForResult(selectContactIntent, 1);
            }
        });

        mTransferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is enabled on untrimmed text, so a whitespace-only amount enables it,
                // but this trimmed check then returns without any action.
                String transferAmount = mTransferAmountEt.getText().toString().trim();
                if (TextUtils.isEmpty(transferAmount)) {
                    return;
                }

                hideKeyboard();
                String recipientMsisdn = null;
                // Digits-only text is treated as a typed number; any other text is treated as a
                // contact name whose number must already be in the label below it.
                String recipient = mRecipientEt.getText().toString();
                if (Utils.isNumeric(recipient)) {
                    // validateNumber returns null for a number it can't format, and the click
                    // stops with a toast.
                    recipientMsisdn = validateNumber(recipient);
                    if (recipientMsisdn == null) {
                        UiUtils.showInvalidNumberToast(BalanceTransferActivity.this);
                        return;
                    }
                    //Check if contact exists in phone's contact-list.
                    String contactName = Utils.getContactName(BalanceTransferActivity.this, recipientMsisdn);
                    if (contactName != null) {
                        showRecipientNameAndNumber(contactName, recipientMsisdn);
                    }
                    // If no contact matches, recipient becomes null and the transfer is sent
                    // without a destination name.
                    recipient = contactName;

                } else {
                    // This label is filled only by showRecipientNameAndNumber and emptied by the
                    // recipient watcher on every edit, so a name typed by hand leaves it empty for
                    // validateNumber.
                    String recipientNumberStr = mRecipientNumberTv.getText().toString();
                    recipientMsisdn = validateNumber(recipientNumberStr);
                    if (recipientMsisdn == null) {
                        UiUtils.showInvalidNumberToast(BalanceTransferActivity.this);
                        return;
                    }
                }

                transferAmount(recipient, recipientMsisdn, transferAmount);
            }
        });
    }

    /**
     * Runs after a confirmed transfer: it shows the balance just stored and clears both inputs.
     * Clearing them fires the watchers, which hide the number label and disable the button; the
     * explicit disable states the end result directly.
     */
    private void resetUi() {
        String balance = mStorageAdapter.getUserBalanceFormatted();
        mBalanceTv.setText(balance);

        mRecipientEt.setText("");
        hideRecipientNumberTextView();
        mTransferAmountEt.setText("");

        mTransferBtn.setEnabled(false);
    }

    /**
     * Strips delimiters from the number, then formats it with the user's country code; callers
     * treat a null result as an invalid number.
     */
    private String validateNumber(String number) {
        number = Utils.removeDelimetersFromNumber(number);
        return Utils.formatNumber(number, mUserCountryCode);
    }

    private void transferAmount(String recipientName, String number, String transferAmount) {
        // Drops the first two characters of the validated number, so for example "0044123" is sent
        // as "44123"; a shorter string would throw.
        String formatedMsisdn = number.substring(2, number.length());
        BalanceTransferInfo info = new BalanceTransferInfo();
        info.destinationMsisdn = formatedMsisdn;
        info.sourceMsisdn = mUserMsisdn;
        info.destinationName = recipientName;
        info.transferAmount = transferAmount;
        getBalanceTransferSummary(info);
    }

    /**
     * Enables rather than hides the button, and checks the untrimmed text of both fields.
     */
    private void updateTransferButtonVisibility() {
        String to = mRecipientEt.getText().toString();
        String transferAmount = mTransferAmountEt.getText().toString();
        if (!TextUtils.isEmpty(to) && !TextUtils.isEmpty(transferAmount)) {
            mTransferBtn.setEnabled(true);
        } else {
            mTransferBtn.setEnabled(false);
        }
    }

    /**
     * Any edit to the recipient field, including a setText from code, clears and hides the number
     * label, so a number shown there always belongs to the name last set by
     * showRecipientNameAndNumber.
     */
    private TextWatcher mRecipientTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            hideRecipientNumberTextView();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateTransferButtonVisibility();
        }
    };

    private TextWatcher mTransferAmountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateTransferButtonVisibility();
        }
    };

    /**
     * Clearing the text matters as well as hiding the label, because the transfer click reads the
     * number from its text.
     */
    private void hideRecipientNumberTextView() {
        mRecipientNumberTv.setText("");
        mRecipientNumberTv.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 from the picker is handled; a cancelled pick leaves the form
        // unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String contactName = intent.getStringExtra("extra_contact_name");
                String contactNumber = intent.getStringExtra("extra_contact_number");
                mDestinationContactName = contactName;
                mDestinationContactNumber = contactNumber;
                showRecipientNameAndNumber(mDestinationContactName, mDestinationContactNumber);
            }
        }
    }

    /**
     * Does nothing if either value is empty. The name must be set before the number because
     * setting the name fires the recipient watcher, which clears the label. A leading "00" is
     * shown as "+", so "0044123" displays as "+44123".
     */
    private void showRecipientNameAndNumber(String contactName, String contactNumber) {
        if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactNumber)) {
            return;
        }
        String formatedMsisdn = contactNumber;
        if (contactNumber.startsWith("00")) {
            formatedMsisdn = "+" + contactNumber.substring(2, contactNumber.length());
        }
        mRecipientEt.setText(contactName);
        mRecipientNumberTv.setVisibility(View.VISIBLE);
        mRecipientNumberTv.setText(formatedMsisdn);
    }

    /**
     * Requests a server summary of the transfer and, on a readable reply, hands it to
     * processBalanceTransferSummaryResponse; HTTP errors and network failures show error dialogs
     * and log a failed-transfer analytics event.
     */
    private void getBalanceTransferSummary(BalanceTransferInfo transferInfo) {
        Retrofit retrofit = RestAdapter.get(this).createRetrofitWithCommonHeaders();
        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);
        // The processing dialog is dismissed here only on a successful response or a failed call.
        showProcessingDialog();
        Call<BalanceTransferSummaryResponse> balTransferSummaryRespCall = apiEndpoints.getBalanceTransferSummary(transferInfo);
        balTransferSummaryRespCall.enqueue(new retrofit2.Callback<BalanceTransferSummaryResponse>() {
            @Override
            public void onResponse(Call<BalanceTransferSummaryResponse> call,
                                   Response<BalanceTransferSummaryResponse> response) {
                Log.v(TAG, String.format("Response %d,%s", response.code(), response.message()));

                if (!response.isSuccessful()) {
                    showFailedResponseDialog(null);
                    FireBaseAnalyticsEvents.trackTransfer("Transfer_in_app", "Failed", "");
                    return;
                }

                BalanceTransferSummaryResponse balanceTransferSummaryResponse = response.body();
                if (null != balanceTransferSummaryResponse) {
                    dismissProcessingDialog();
                    Log.d(TAG, "Status:" + balanceTransferSummaryResponse.status);
                    // The status decides whether the confirmation dialog or an error dialog
                    // follows.
                    processBalanceTransferSummaryResponse(balanceTransferSummaryResponse);
                } else {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                }
            }

            @Override
            public void onFailure(Call<BalanceTransferSummaryResponse> call, Throwable err) {
                Log.d(TAG, "Err:" + err.getMessage());
                dismissProcessingDialog();
                FireBaseAnalyticsEvents.trackTransfer("Transfer_in_app", "Failed", "");
                UiUtils.showAlertMessageDialog(BalanceTransferActivity.this, getString(R.string.error), getString(R.string.connetion_alert));
            }
        });
    }

    /**
     * A status of "Success" in any letter case opens a non-cancelable dialog with the server
     * message; any other status shows that message as a failure. The button handlers are attached
     * in onShow because the dialog's buttons exist only once it is shown.
     */
    private void processBalanceTransferSummaryResponse(final BalanceTransferSummaryResponse response) {
        if (response.status.equalsIgnoreCase("Success")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.confirm_bal_transfer_title)
                    .setMessage(response.message)
                    .setPositiveButton(R.string.transfer, null)
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(false);
            final AlertDialog dialog = builder.create();

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialogInterface) {
                    AlertDialog alertDialog = (AlertDialog) dialogInterface;
                    Button positiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negativeBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    // A listener set on the button replaces the dialog's own click handling, which
                    // would otherwise close it, so each handler calls dismiss itself.
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogInterface.dismiss();
                            // The summary response is passed on so its payload can be sent to
                            // confirm.
                            confirmBalanceTransfer(response);
                            //Transfer amount.
                        }
                    });
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            });

            dialog.show();

        } else {
            showFailedResponseDialog(response.message);
        }
    }

    /**
     * The second step: sends the payload from the summary back to the server and hands a readable
     * reply to processBalanceTransferConfirmation, with the same error handling as the summary
     * call.
     */
    private void confirmBalanceTransfer(BalanceTransferSummaryResponse prevResponse) {
        Retrofit retrofit = RestAdapter.get(this).createRetrofitWithCommonHeaders();
        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);
        showProcessingDialog();

        // Only the payload of the earlier response is sent; its other fields are not.
        Call<BalanceTransferConfirmation> xferConfirmationCall = apiEndpoints.confirmBalanceTransfer(prevResponse.payload);
        xferConfirmationCall.enqueue(new retrofit2.Callback<BalanceTransferConfirmation>() {
            @Override
            public void onResponse(Call<BalanceTransferConfirmation> call,
                                   Response<BalanceTransferConfirmation> response) {
                Log.v(TAG, String.format("Response %d,%s", response.code(), response.message()));

                if (!response.isSuccessful()) {
                    showFailedResponseDialog(null);
                    FireBaseAnalyticsEvents.trackTransfer("Transfer_in_app", "Failed", "");
                    return;
                }

                BalanceTransferConfirmation transferConfirmationResponse = response.body();

                if (transferConfirmationResponse != null) {
                    dismissProcessingDialog();
                    Log.d(TAG, "Status:" + transferConfirmationResponse.status);
                    processBalanceTransferConfirmation(transferConfirmationResponse);
                } else {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                }

            }

            @Override
            public void onFailure(Call<BalanceTransferConfirmation> call, Throwable err) {
                Log.d(TAG, "Err:" + err.getMessage());
                dismissProcessingDialog();
                FireBaseAnalyticsEvents.trackTransfer("Transfer_in_app", "Failed", "");
                UiUtils.showAlertMessageDialog(BalanceTransferActivity.this, getString(R.string.error), getString(R.string.connetion_alert));
            }
        });
    }

    /**
     * The server message is always shown first, whatever the status. Only a "Success" status with
     * a non-empty balance string stores the new balance and resets the form; a success without a
     * balance leaves the form filled.
     */
    private void processBalanceTransferConfirmation(BalanceTransferConfirmation response) {
        UiUtils.showAlertMessageDialog(this, null, response.message);
        if (response.status.equalsIgnoreCase("Success")) {
            FireBaseAnalyticsEvents.trackTransfer("Transfer_in_app", "Success", "");
            BalanceTransferConfirmation.Balance balance = response.payload;
            if (balance != null) {
                if (!TextUtils.isEmpty(balance.balance)) {
                    mStorageAdapter.updateUserBalance(balance.balance);
                    resetUi();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // finish runs first, then the exit animation replaces the default transition, and the
            // keyboard is hidden.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                hideKeyboard();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Calls getBalance without showing errors; any non-null result makes the label re-read the
     * formatted balance from StorageAdapter rather than display the result itself.
     */
    private void refreshBalance() {
        mRestAdapter.getBalance(new RestAdapter.SilentCallback<String>() {
            @Override
            public void callback(String result) {
                if (result != null) {
                    mBalanceTv.setText(mStorageAdapter.getUserBalanceFormatted());
                }
            }
        }, true);
    }
}
