/*
 * Shows the confirmation screen for an international airtime top-up and sends the transfer. The
 * cached provider and product, plus recipient details and an optional message from the Intent
 * extras, fill the balance, recipient and cost rows. A contacts loader looks up the recipient's
 * photo by phone number. Pressing confirm builds a request from the cached provider and product
 * and sends it asynchronously through Retrofit while a processing dialog is shown. The reply leads
 * either to an error alert or to a success dialog whose OK button returns to the home screen.
 */
package com.ellara.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.AirtimeProviderDetails;
import com.ellara.comm.data.AirtimeTransferConfirmationInfo;
import com.ellara.comm.data.AirtimeTransferConfirmationResponse;
import com.ellara.util.StorageAdapter;
import com.ellara.util.StorageUtils;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;

import java.text.NumberFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirtimeTransferConfirmationActivity extends CommonActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Intent extra keys that the calling screen uses to pass the recipient's name, number, country
     * and an optional message to the recipient.
     */
    public static String EXTRA_RECIPIENT_NAME = "com.ellara.extra_recipient_name";
    public static String EXTRA_RECIPIENT_MSISDN = "com.ellara.extra_recipient_msisdn";
    public static String EXTRA_RECIPIENT_COUNTRY = "com.ellara.extra_recipient_country";
    public static String EXTRA_USER_MESSAGE = "com.ellara.extra_user_message";

    /**
     * Bundle key that carries the recipient number into the contact loader's arguments, where
     * onCreateLoader reads it back.
     */
    private static final String sExtraNumber = "extra_number";

    private String TAG = "AirtimeTransferConfirmationActivity";
    private String mRecipientName;
    private String mRecipientMsisdn;
    private String mRecipientCountry;
    private NumberFormat mCurrencyFormat;
    /**
     * Provider and product chosen on an earlier screen; both are read from the object cache and
     * used to build the transfer request.
     */
    private AirtimeProviderDetails.AirtimeProviderData mSelectedProvider;
    private AirtimeProviderDetails.AirtimeProviderData.Product mSelectedProduct;

    private Button mConfirmBtn;
    private ImageView mContactProfileIv;
    private TextView mBalanceTv;
    private TextView mBalanceAmountTv;
    private TextView mToTv;
    private TextView mRecipientNameTv;
    private TextView mRecipientMsisdnTv;
    private TextView mRecipientCountryTv;
    private TextView mTopUpAmountTv;
    private TextView mTopUpAmountValueTv;
    private TextView mProductCostTv;
    private TextView mProductCostValueTv;
    private TextView mTransactionCostTv;
    private TextView mTransactionCostValueTv;
    private TextView mTotalCostTv;
    private TextView mTotalCostValueTv;
    private StorageAdapter mStorageAdapter;
    private String mUserMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtime_transfer_confirmation);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.international_top_up);

        // Provider and product are read from the shared object cache under fixed keys; onDestroy
        // removes both keys only when this screen is finishing, so a re-created screen still finds them.
        mSelectedProvider = (AirtimeProviderDetails.AirtimeProviderData) StorageUtils.getObjectFromCache("cache_key_airtime_provider");
        mSelectedProduct = (AirtimeProviderDetails.AirtimeProviderData.Product) StorageUtils.getObjectFromCache("cache_key_airtime_provider_product");

        // finish() only schedules the close, so onCreate keeps running with a null provider or
        // product; the product null check further down guards the cost rows for this case.
        if (mSelectedProvider == null || mSelectedProduct == null) {
            finish();
        }
        mRecipientName = getIntent().getStringExtra(EXTRA_RECIPIENT_NAME);
        mRecipientMsisdn = getIntent().getStringExtra(EXTRA_RECIPIENT_MSISDN);
        mRecipientCountry = getIntent().getStringExtra(EXTRA_RECIPIENT_COUNTRY);
        mUserMessage = getIntent().getStringExtra(EXTRA_USER_MESSAGE);
        mStorageAdapter = StorageAdapter.get(this);
        mCurrencyFormat = mStorageAdapter.getCurrencyFormat();

        mConfirmBtn = (Button) findViewById(R.id.confirm_btn);
        mContactProfileIv = (ImageView) findViewById(R.id.contact_iv);
        mBalanceTv = (TextView) findViewById(R.id.your_balance_tv);
        mBalanceAmountTv = (TextView) findViewById(R.id.balance_amount_tv);
        mToTv = (TextView) findViewById(R.id.to_tv);
        mRecipientNameTv = (TextView) findViewById(R.id.recipient_name_tv);
        mRecipientMsisdnTv = (TextView) findViewById(R.id.recipient_number_tv);
        mRecipientCountryTv = (TextView) findViewById(R.id.recipient_country_tv);
        mTopUpAmountTv = (TextView) findViewById(R.id.top_up_amount_tv);
        mTopUpAmountValueTv = (TextView) findViewById(R.id.top_up_amount_value_tv);
        mProductCostTv = (TextView) findViewById(R.id.product_cost_tv);
        mProductCostValueTv = (TextView) findViewById(R.id.product_cost_value_tv);
        mTransactionCostTv = (TextView) findViewById(R.id.transaction_cost_tv);
        mTransactionCostValueTv = (TextView) findViewById(R.id.transaction_cost_value_tv);
        mTotalCostTv = (TextView) findViewById(R.id.total_cost_tv);
        mTotalCostValueTv = (TextView) findViewById(R.id.total_cost_value_tv);

        applyAppBoldFont(mBalanceTv);
        applyAppFont(mBalanceAmountTv);
        applyAppBoldFont(mToTv);
        applyAppFont(mRecipientNameTv);
        applyAppFont(mRecipientMsisdnTv);
        applyAppFont(mRecipientCountryTv);
        applyAppFont(mTopUpAmountTv);
        applyAppFont(mTopUpAmountValueTv);
        applyAppFont(mProductCostTv);
        applyAppFont(mProductCostValueTv);
        applyAppFont(mTransactionCostTv);
        applyAppFont(mTransactionCostValueTv);
        applyAppFont(mTotalCostTv);
        applyAppFont(mTotalCostValueTv);

        // The balance arrives as an already formatted string, so it is not passed through
        // mCurrencyFormat.
        mBalanceAmountTv.setText(mStorageAdapter.getUserBalanceFormatted());
        // A null or empty name hides the name row, which leaves the number and country as the only
        // recipient lines.
        if (!TextUtils.isEmpty(mRecipientName)) {
            mRecipientNameTv.setText(mRecipientName);
        } else {
            mRecipientNameTv.setVisibility(View.GONE);
        }

        mRecipientMsisdnTv.setText(mRecipientMsisdn);
        mRecipientCountryTv.setText(mRecipientCountry);
        if (mSelectedProduct != null) {
            // The top-up amount is shown in the receiver's currency as "currency product"; for
            // example, receiverCurrency "EUR" and product "10" give "EUR 10".
            mTopUpAmountValueTv.setText(String.format("%s %s", mSelectedProduct.receiverCurrency, mSelectedProduct.product));
            // Price, fee and total are each converted to a Double and shown in the user's currency
            // format, not the receiver's.
            mProductCostValueTv.setText(mCurrencyFormat.format(Double.valueOf(mSelectedProduct.productPrice)));
            mTransactionCostValueTv.setText(mCurrencyFormat.format(Double.valueOf(mSelectedProduct.transactionFee)));
            mTotalCostValueTv.setText(mCurrencyFormat.format(Double.valueOf(mSelectedProduct.totalPrice)));
        }

        // Starts the photo lookup only after mRecipientMsisdn is set, because initLoader copies it
        // into the loader arguments.
        initLoader();

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AirtimeTransferConfirmationInfo info = new AirtimeTransferConfirmationInfo();
                // Integer.parseInt throws NumberFormatException if the provider id is not a plain
                // integer string.
                info.operatorId = Integer.parseInt(mSelectedProvider.id);
                info.product = mSelectedProduct.product;
                info.transactionReference = mSelectedProvider.transactionReference;
                // The message is set only when non-empty; otherwise the request field keeps its
                // default value.
                if(!TextUtils.isEmpty(mUserMessage)){
                    info.messageToRecipient = mUserMessage;
                }
                doTransfer(info);
            }
        });
    }

    String responceGson, inputGson;
    Gson gsonObj;

    private void doTransfer(final AirtimeTransferConfirmationInfo info) {
        // -1 is passed as the timeout when no value was saved under this preference key.
        int timeoutValue = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("airtime_transfer_timeout", -1);
        ApiEndpoints endpoints = RestAdapter.get(this).createRetrofitWithCommonHeaders(timeoutValue).create(ApiEndpoints.class);

        // The processing dialog is shown before the call is queued, and every callback branch
        // below dismisses it.
        showProcessingDialog();
        endpoints.airtimeDoTransfer(info).enqueue(new Callback<AirtimeTransferConfirmationResponse>() {
            @Override
            public void onResponse(Call<AirtimeTransferConfirmationResponse> call, Response<AirtimeTransferConfirmationResponse> response) {
                // An HTTP status outside the success range shows the generic failure dialog with
                // no message and logs a failed transfer event.
                if (!response.isSuccessful()) {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    FireBaseAnalyticsEvents.trackTransfer("Transfer_Airtime", "Failed", "");
                } else {
                    AirtimeTransferConfirmationResponse res = response.body();
                    if (res != null) {
                        // Status is compared after lower-casing, so "Success" and "SUCCESS" both
                        // count as success; any other status shows the server's message in an
                        // error alert.
                        if (res.status.toLowerCase().equals("success")) {
                            dismissProcessingDialog();
                            Log.d(TAG, "Status:" + res.status);
                            processDoTransferResponse(res);
                        } else{
                            FireBaseAnalyticsEvents.trackTransfer("Transfer_Airtime", "Failed", "");
                           dismissProcessingDialog();
                            UiUtils.showAlertMessageDialog(AirtimeTransferConfirmationActivity.this, getString(R.string.error), res.message.toString());
                        }
                    } else {
                        // A successful HTTP reply with an empty body shows the generic failure
                        // dialog.
                        dismissProcessingDialog();
                        showFailedResponseDialog(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<AirtimeTransferConfirmationResponse> call, Throwable t) {
                // Retrofit calls onFailure when no HTTP reply was received or the reply could not
                // be processed, so a connection alert is shown instead of a server message.
                Log.d(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                FireBaseAnalyticsEvents.trackTransfer("Transfer_Airtime", "Failed", "");
                UiUtils.showAlertMessageDialog(AirtimeTransferConfirmationActivity.this,getString(R.string.error),getString(R.string.connetion_alert));
            }
        });
    }

    /**
     * Its only caller passes responses whose status already matched "success", so this shows the
     * success dialog and records a successful transfer event.
     */
    private void processDoTransferResponse(AirtimeTransferConfirmationResponse response) {
        if (response.status.equalsIgnoreCase("Success")) {
            FireBaseAnalyticsEvents.trackTransfer("Transfer_Airtime", "Success", "");
            showAlertMessageDialog(getString(R.string.success), response.message);
        } else {
            showFailedResponseDialog(response.message);
        }
    }

    /**
     * Success dialog with one OK button that returns to the home screen; it cannot be dismissed
     * any other way.
     */
    public void showAlertMessageDialog(String title, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    Intent intent = new Intent(AirtimeTransferConfirmationActivity.this, HomeScreenActivity_Caraousel.class);
                    // CLEAR_TOP removes any activities above an existing home screen in the task;
                    // finish() then closes this screen too.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AirtimeTransferConfirmationActivity.this.startActivity(intent);
                    finish();
                }
            });

            if (title != null) {
                builder.setTitle(title);
            }
            builder.setCancelable(false);
            builder.setMessage(message);

            AlertDialog dlg = builder.create();
            dlg.show();
        } catch (Exception e) {
            Log.e(TAG, "Unable to launch dialog", e);
        }
    }

    private void initLoader() {
        Bundle contactLoaderArgs = new Bundle();
        contactLoaderArgs.putString(sExtraNumber, mRecipientMsisdn);
        // Loader id 1 is reused: if a loader with this id already exists, for example after a
        // rotation, it is kept and these arguments are ignored.
        getSupportLoaderManager().initLoader(1, contactLoaderArgs, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // The slide animation is applied right after finish() so that it replaces the default
            // exit transition.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            hideKeyboard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String number = args.getString(sExtraNumber);
        // PhoneLookup matches the URL-encoded number against the device's contacts, and only the
        // photo URI column is requested.
        Uri contentUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[]{
                ContactsContract.PhoneLookup.PHOTO_URI,
        };
        return new CursorLoader(this, contentUri, projection, null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            // The cursor starts before the first row, so one moveToNext selects the first match;
            // any further matches are ignored.
            cursor.moveToNext();
            // Index 0 is PHOTO_URI because the projection holds only that column.
            String photoUriStr = cursor.getString(0);
            if (!TextUtils.isEmpty(photoUriStr)) {
                // The image view is made visible only when a photo URI exists; otherwise it keeps
                // its layout visibility.
                mContactProfileIv.setVisibility(View.VISIBLE);
                UiUtils.showContactProfileImage(this, mRecipientName, photoUriStr, mContactProfileIv);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Drops the cached provider and product once this screen is finishing, so later reads of these
     * keys find nothing; a configuration change keeps them for the re-created screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            StorageUtils.removeObjectFromCache("cache_key_airtime_provider");
            StorageUtils.removeObjectFromCache("cache_key_airtime_provider_product");
        }
    }
}
