/*
 * Shows a summary of a data bundle transfer and, once the user confirms, sends it to the server.
 * onCreate reads the provider and product cached by an earlier screen and the recipient details
 * from the launching intent, fills in the cost fields, and starts a contacts query that may show
 * the recipient's photo. The confirm button builds a request from the cached provider and product
 * and passes it to doTransfer. doTransfer posts the request asynchronously and ends every outcome
 * in a dialog or in showFailedResponseDialog. Closing the success dialog goes to the home screen,
 * closing a failure dialog goes to the transfer screen, and both finish this one.
 */
package com.ellara.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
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
import com.ellara.comm.data.DataBundleProviderDetails;
import com.ellara.comm.data.DataBundleTransferConfirmationInfo;
import com.ellara.comm.data.DataBundleTransferConfirmationResponse;
import com.ellara.util.StorageAdapter;
import com.ellara.util.StorageUtils;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;

import java.text.NumberFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataBundleTransferConfirmationActivity extends CommonActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Intent extra keys the caller sets; any missing one reads as null. Name and message are
     * optional: an empty name hides its row and an empty message is sent as an empty string.
     */
    public static String EXTRA_RECIPIENT_NAME = "com.ellara.extra_recipient_name";
    public static String EXTRA_RECIPIENT_MSISDN = "com.ellara.extra_recipient_msisdn";
    public static String EXTRA_RECIPIENT_COUNTRY = "com.ellara.extra_recipient_country";
    public static String EXTRA_USER_MESSAGE = "com.ellara.extra_user_message";
    private String TAG = "DataBundleTransferConfirmationActivity";


    private Button mConfirmBtn;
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

    /**
     * Selection made on an earlier screen and read from the cache in onCreate. Both are non-null
     * once onCreate passes its check, and the confirm handler relies on that.
     */
    private DataBundleProviderDetails.DataBundleProviderData mSelectedProvider;
    private DataBundleProviderDetails.DataBundleProviderData.Product mSelectedProduct;

    private StorageAdapter mStorageAdapter;
    private NumberFormat mCurrencyFormat;

    private String mRecipientName;
    private String mRecipientMsisdn;
    private String mRecipientCountry;
    private String mUserMessage;

    /**
     * Bundle key that carries the recipient number from initLoader to onCreateLoader.
     */
    private static final String sExtraNumber = "extra_number";
    private ImageView mContactProfileIv;
    /**
     * Data amount shown in the top-up field, cut out of the product description in onCreate. It
     * stays empty when that text cannot be split as expected.
     */
    String data2transfer = "";
    /**
     * Set in doTransfer, which stores each request's JSON form in inputGson.
     */
    Gson gsonObj;
    String inputGson;
    String responceGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_databundle_transfer_confirmation);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.data_bundle_transfer);

        // Both entries must be cached by the screen that starts this one. onDestroy removes them
        // when this screen is finishing, so each launch needs a fresh selection.
        mSelectedProvider = (DataBundleProviderDetails.DataBundleProviderData) StorageUtils.getObjectFromCache("cache_key_airtime_provider");
        mSelectedProduct = (DataBundleProviderDetails.DataBundleProviderData.Product) StorageUtils.getObjectFromCache("cache_key_airtime_provider_product");

        // Without a cached selection there is nothing to confirm, so the screen closes before any
        // view is bound. The return also keeps the code below from dereferencing the null fields.
        if (mSelectedProvider == null || mSelectedProduct == null) {
            finish();
            return;
        }

        mRecipientName = getIntent().getStringExtra(EXTRA_RECIPIENT_NAME);
        mRecipientMsisdn = getIntent().getStringExtra(EXTRA_RECIPIENT_MSISDN);
        mRecipientCountry = getIntent().getStringExtra(EXTRA_RECIPIENT_COUNTRY);
        mUserMessage = getIntent().getStringExtra(EXTRA_USER_MESSAGE);

        mStorageAdapter = StorageAdapter.get(this);
        // This one format is used for all three cost values shown below.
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

        mBalanceAmountTv.setText(mStorageAdapter.getUserBalanceFormatted());
        // A missing or empty name hides the row instead of showing a blank line.
        if (!TextUtils.isEmpty(mRecipientName)) {
            mRecipientNameTv.setText(mRecipientName);
        } else {
            mRecipientNameTv.setVisibility(View.GONE);
        }

        // Second word of the first comma-separated part of the product description
        try {
            // For a description such as "Bundle 500MB, 30 days", the first part is "Bundle 500MB"
            // and index 1 gives "500MB". If the first part has a single word, index 1 throws
            // ArrayIndexOutOfBoundsException, and the catch leaves the field empty.
            data2transfer = mSelectedProduct.product.split(",")[0].split(" ")[1];
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            data2transfer = "";
        }

        mRecipientMsisdnTv.setText(mRecipientMsisdn);
        mRecipientCountryTv.setText(mRecipientCountry);
        mTopUpAmountValueTv.setText(data2transfer);

        // Each amount goes through Double.valueOf and the stored currency format. The total shown
        // is the product's customerChargePrice as received, not a sum of the two values above it.
        mTransactionCostValueTv.setText(mCurrencyFormat.format(Double.valueOf(mSelectedProduct.transactionFee)));
        mProductCostValueTv.setText(mCurrencyFormat.format(Double.valueOf(mSelectedProduct.calculatedRetailPrice)));
        mTotalCostValueTv.setText(mCurrencyFormat.format(Double.valueOf(mSelectedProduct.customerChargePrice)));

        // The photo lookup runs in the background, and onLoadFinished updates the image view when
        // it completes.
        initLoader();

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataBundleTransferConfirmationInfo confirmInfo = new DataBundleTransferConfirmationInfo();
                confirmInfo.operatorId = mSelectedProvider.id;
                confirmInfo.productType = mSelectedProvider.productApiType;
                // ATT providers send the product text itself and GS providers send the product id.
                // For any other type, productValue is not assigned here.
                if (mSelectedProvider.productApiType.equals("ATT")) {
                    confirmInfo.productValue = mSelectedProduct.product;
                } else if (mSelectedProvider.productApiType.equals("GS")) {
                    confirmInfo.productValue = mSelectedProduct.productId;
                }
                confirmInfo.nowtelTransactionReference = mSelectedProvider.transactionReference;

                // A null or empty message is sent as an empty string rather than null.
                if (!TextUtils.isEmpty(mUserMessage)) {
                    confirmInfo.messageToRecipient = mUserMessage;
                } else {
                    confirmInfo.messageToRecipient = "";
                }

                doTransfer(confirmInfo);
            }
        });
    }

    /**
     * Keeps the processing dialog up until a Retrofit callback arrives. Every branch of both
     * callbacks dismisses it before showing a result, so no result dialog appears on top of it.
     */
    private void doTransfer(DataBundleTransferConfirmationInfo confirmInfo) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The timeout comes from the default shared preferences. The value -1 is passed when none
        // is stored, and createRetrofitWithCommonHeaders decides what that means.
        int timeoutMilliSeconds = prefs.getInt("airtime_transfer_timeout", -1);
        RestAdapter restAdapter = RestAdapter.get(this);
        ApiEndpoints apiEndpoints = restAdapter.createRetrofitWithCommonHeaders(timeoutMilliSeconds).create(ApiEndpoints.class);
        showProcessingDialog();

        gsonObj = new Gson();
        // The JSON is only kept in a field. The call below is given confirmInfo itself, and
        // Retrofit serializes that object on its own.
        inputGson = gsonObj.toJson(confirmInfo);
        inputGson.toString();

        apiEndpoints.dataBundleDoTransfer(confirmInfo).enqueue(new Callback<DataBundleTransferConfirmationResponse>() {
            @Override
            public void onResponse(Call<DataBundleTransferConfirmationResponse> call, Response<DataBundleTransferConfirmationResponse> response) {
                // A non-2xx HTTP status shows the HTTP reason phrase from response.message(),
                // records a failed transfer and stops here.
                if (!response.isSuccessful()) {
                    dismissProcessingDialog();
                    showFailureMessageDialog("Error", response.message().toString());
                    FireBaseAnalyticsEvents.trackTransfer("Transfer_Data", "Failed", "");
                    return;
                }

                DataBundleTransferConfirmationResponse transferResponse = response.body();
                if (transferResponse != null) {
                    // The status is compared without regard to case, so "SUCCESS" and "Success"
                    // both pass. This means processDoTransferResponse only ever receives success
                    // responses from this path. Any other status shows the server's message as an
                    // error.
                    if (transferResponse.status.toLowerCase().equals("success")) {
                        dismissProcessingDialog();
                        Log.d(TAG, "Status:" + transferResponse.status);
                        processDoTransferResponse(transferResponse);
                        FireBaseAnalyticsEvents.trackTransfer("Transfer_Data", "Success", "");
                    } else {
                        dismissProcessingDialog();
                        showFailureMessageDialog("Error", transferResponse.message.toString());
                        FireBaseAnalyticsEvents.trackTransfer("Transfer_Data", "Failed", "");
                    }
                } else {
                    dismissProcessingDialog();
                    // A successful HTTP status with an empty body is passed to
                    // showFailedResponseDialog, and no analytics event is recorded for it.
                    showFailedResponseDialog(null);
                }
            }

            @Override
            public void onFailure(Call<DataBundleTransferConfirmationResponse> call, Throwable t) {
                Log.d(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                FireBaseAnalyticsEvents.trackTransfer("Transfer_Data", "Failed", "");
                showFailureMessageDialog("Transaction Failed", DataBundleTransferConfirmationActivity.this.getString(R.string.connetion_alert));
            }
        });
    }

    /**
     * Chooses the dialog by status, ignoring case. "success" ends on the home screen and any other
     * value ends on the transfer screen, each showing the server's message.
     */
    private void processDoTransferResponse(DataBundleTransferConfirmationResponse transferResponse) {
        if (transferResponse.status.equalsIgnoreCase("Success")) {
            showAlertMessageDialog(getString(R.string.success), transferResponse.message);
        } else {
            showFailureMessageDialog("Transaction Failed", transferResponse.message);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, so OK is its only exit. OK clears the task above
     * the home screen and finishes this screen. A null title leaves the dialog untitled. Any
     * exception while building or showing it is logged, not thrown.
     */
    public void showAlertMessageDialog(String title, String message) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(DataBundleTransferConfirmationActivity.this);
            builder.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            Intent mainIntent = new Intent(DataBundleTransferConfirmationActivity.this, HomeScreenActivity_Caraousel.class);
                            // CLEAR_TOP removes the activities above an existing home screen
                            // instance in the task. Back therefore cannot return to this
                            // confirmation or to the screens that led to it.
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mainIntent);
                            finish();
                        }
                    });
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setCancelable(false);
            builder.setMessage(message);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            Log.e(TAG, "Unable to launch dialog", ex);
        }
    }

    /**
     * Works like showAlertMessageDialog, but OK returns to TransferMainActivity with the same
     * flags, so the user lands on the transfer screen to try again.
     */
    public void showFailureMessageDialog(String title, String message) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(DataBundleTransferConfirmationActivity.this);
            builder.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            Intent mainIntent = new Intent(DataBundleTransferConfirmationActivity.this, TransferMainActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mainIntent);
                            finish();
                        }
                    });
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setCancelable(false);
            builder.setMessage(message);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            Log.e(TAG, "Unable to launch dialog", ex);
        }
    }

    /**
     * Uses loader id 1. After a configuration change, initLoader reuses the existing loader with
     * that id and delivers its last cursor instead of querying again.
     */
    private void initLoader() {
        Bundle loaderBundle = new Bundle();
        loaderBundle.putString(sExtraNumber, mRecipientMsisdn);
        getSupportLoaderManager().initLoader(1, loaderBundle, this);
    }

    /**
     * The up arrow closes the screen without sending anything. overridePendingTransition is called
     * right after finish so the exit plays the reverse slide.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                hideKeyboard();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String msisdnNumber = args.getString(sExtraNumber);
        // PhoneLookup's filter URI matches contacts by phone number. Uri.encode escapes characters
        // such as '+' so the number survives as a single path segment.
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(msisdnNumber));

        // Only the photo URI column is requested, because the photo is all this screen uses from
        // the contact.
        String[] projection = new String[]{ContactsContract.PhoneLookup.PHOTO_URI};
        CursorLoader cursorLoader = new CursorLoader(this, lookupUri, projection, null, null, null);
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only the first matching contact is used. With no match, or a match that has no photo,
        // the image view is left as the layout set it.
        if (data != null && data.getCount() > 0) {
            // A fresh cursor sits before the first row, so this single move lands on row 0.
            data.moveToNext();
            String imgPath = data.getString(data.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI));
            if (!TextUtils.isEmpty(imgPath)) {
                mContactProfileIv.setVisibility(View.VISIBLE);
                UiUtils.showContactProfileImage(this, mRecipientName, imgPath, mContactProfileIv);
            }
        }
    }

    /**
     * No reference to the cursor is kept, so there is nothing to release when the loader resets.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    protected void onDestroy() {
        // The cached provider and product belong to this screen only and are dropped when it
        // finishes; a configuration change keeps them for the re-created screen.
        super.onDestroy();
        if (isFinishing()) {
            StorageUtils.removeObjectFromCache("cache_key_airtime_provider");
            StorageUtils.removeObjectFromCache("cache_key_airtime_provider_product");
        }
    }
}
