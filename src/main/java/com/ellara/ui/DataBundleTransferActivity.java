/*
 * Runs a data-bundle purchase screen: the user picks a contact or types a recipient, presses Next,
 * and the activity normalizes the number, shows the recipient's country and asks the server for
 * the providers serving that number. The providers fill a grid fragment; picking one fills a
 * second grid with that provider's products, taken from a map built when the response arrived, and
 * picking a product reveals checkout. Checkout caches the chosen provider and product and hands
 * the recipient details and message to a confirmation activity. Editing the recipient text or
 * picking a new contact returns the screen to its state before Next, so the steps run in order:
 * Next, provider, product, checkout.
 */
package com.ellara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.DataBundleProviderDetails;
import com.ellara.comm.data.DataBundleTransferInfo;
import com.ellara.ui.data.DataBundleProviderProductsWrapper;
import com.ellara.ui.data.DataBundleProvidersWrapper;
import com.ellara.ui.resources.Flags;
import com.ellara.util.StorageAdapter;
import com.ellara.util.StorageUtils;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataBundleTransferActivity extends CommonActivity implements DataBundleDataGridFragment.OnSelectionListener {
    /**
     * Static, so it keeps the product API type of the last provider chosen and can be read by
     * other classes; it stays empty until onProviderSelection finds a non-empty product list.
     */
    public static String providerType="";
    private String TAG = DataBundleTransferActivity.class.getSimpleName();
    private TextView mYourBalanceTv;
    private TextView mToTv;
    private TextView mBalanceTv;
    private EditText mRecipientEt;
    private TextView mRecipientNumberTv;
    private TextView mCountryTv;
    private Button mNextBtn;
    private Button mCheckoutBtn;
    private ImageButton mSelectContactButton;
    /**
     * Set only from the contact picker's result in onActivityResult.
     */
    private String mDestinationContactNumber;
    private String mDestinationContactName;
    private String mUserMsisdn;
    private StorageAdapter mStorageAdapter;
    /**
     * Read once in onCreate and passed to the number formatter in validateNumber.
     */
    private int mUserCountryCode;
    private PercentRelativeLayout mNextBtnPrl;
    private PercentRelativeLayout mCountryLl;
    private ImageView mCountryFlagIv;
    /**
     * These three recipient fields are filled by next() and read only when checkout starts the
     * confirmation screen.
     */
    private String mRecipientCountry;
    private String mRecipientName;
    private String mRecipientMsisdn;
    private FrameLayout mProvidersFl;
    private FrameLayout mProviderProductsFl;
    RestAdapter mRestAdapter;
    private PercentRelativeLayout mCheckoutContainerPrl;

    /**
     * Null until a provider response with at least one provider arrives; Next calls resetUi on it
     * before a new lookup.
     */
    private DataBundleDataGridFragment mDataBundleProvidersFragment;

    private DataBundleProviderDetails.DataBundleProviderData mSelectedProvider;

    /**
     * Cleared to null each time a provider is picked, so a product must be picked again before
     * checkout is shown.
     */
    private DataBundleProviderDetails.DataBundleProviderData.Product mSelectedProduct;


    /**
     * Maps provider id to that provider's products; rebuilt from scratch on every successful
     * provider response.
     */
    private Map<String, List<DataBundleProviderDetails.DataBundleProviderData.Product>> mProviderProducts;

    private EditText mUserMessageEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_bundle_transfer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.data_bundle_transfer);
        mStorageAdapter = StorageAdapter.get(this);
        mUserMsisdn = mStorageAdapter.getUserMsisdn();
        mUserCountryCode = mStorageAdapter.getUserCountryCode();
        mYourBalanceTv = (TextView) findViewById(R.id.your_balance_tv);
        mBalanceTv = (TextView) findViewById(R.id.balance_amount_tv);
        mRecipientEt = (EditText) findViewById(R.id.to_name_et);
        mRecipientNumberTv = (TextView) findViewById(R.id.to_number_tv);
        mToTv = (TextView) findViewById(R.id.to_tv);
        mCountryTv = (TextView) findViewById(R.id.country_tv);
        mNextBtn = (Button) findViewById(R.id.next_btn);
        mCheckoutBtn = (Button) findViewById(R.id.checkout_btn);
        mSelectContactButton = (ImageButton) findViewById(R.id.select_contact_ibtn);
        mNextBtnPrl = (PercentRelativeLayout) findViewById(R.id.balance_tranfer_prl);
        mCountryLl = (PercentRelativeLayout) findViewById(R.id.country_ll);
        mProvidersFl = (FrameLayout) findViewById(R.id.providers_container);
        mProviderProductsFl = (FrameLayout) findViewById(R.id.provider_products_container);
        mCheckoutContainerPrl = (PercentRelativeLayout) findViewById(R.id.checkout_container_prl);
        mUserMessageEt = (EditText) findViewById(R.id.user_message_et);
        mCountryFlagIv = (ImageView) findViewById(R.id.country_flag_iv);
        mRestAdapter = RestAdapter.get(getApplicationContext());
        // Must run after mRestAdapter and mBalanceTv are assigned above, because its callback
        // writes into mBalanceTv.
        refreshBalance();

        mYourBalanceTv.setTypeface(getAppBoldFont());
        mBalanceTv.setTypeface(getAppFont());
        mRecipientEt.setTypeface(getAppFont());
        mRecipientNumberTv.setTypeface(getAppFont());
        mNextBtn.setTypeface(getAppFont());
        mCheckoutBtn.setTypeface(getAppFont());
        mCountryTv.setTypeface(getAppFont());
        mUserMessageEt.setTypeface(getAppFont());
        mToTv.setTypeface(getAppBoldFont());

        // Any change to the recipient text, including programmatic setText calls, goes through
        // this watcher and resets the screen.
        mRecipientEt.addTextChangedListener(mRecipientTextWatcher);
        // Shows the stored balance at once; the refreshBalance callback replaces it when the
        // server answers.
        mBalanceTv.setText(mStorageAdapter.getUserBalanceFormatted());
        mSelectContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DataBundleTransferActivity.this, SelectContactActivity.class);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBundleProvidersFragment != null) {
                    // Clears the previous providers grid before a fresh lookup.
                    mDataBundleProvidersFragment.resetUi();
                }
                hideKeyboard();
                String recipient = mRecipientEt.getText().toString();
                String number = null;
                // either the user has chosen from the contact list OR they have manually entered a phone nos.
                if (Utils.isNumeric(recipient)) {
                    String recipientNumber = recipient;
                    number = validateNumber(recipientNumber);
                    if (number == null) {
                        UiUtils.showInvalidNumberToast(DataBundleTransferActivity.this);
                        return;
                    }
                    // If no contact matches, recipient becomes null and is passed to next() as the
                    // name.
                    recipient = Utils.getContactName(DataBundleTransferActivity.this, number);
                    if (recipient != null) {
                        showRecipientNameAndNumber(recipient, number);
                    }
                } else {
                    // this is the case where a recipient has been selected from the
                    // contact list.
                    String recipientNumber = mRecipientNumberTv.getText().toString();
                    number = validateNumber(recipientNumber);
                    if (number == null) {
                        UiUtils.showInvalidNumberToast(DataBundleTransferActivity.this);
                        return;
                    }
                }

                next(recipient, number);
            }
        });

        mCheckoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Provider and product travel through the cache instead of as extras; the checkout
                // container is made visible only by onProviderProductSelection, so a product has
                // been chosen by the time this runs.
                StorageUtils.addObjectToCache("cache_key_airtime_provider", mSelectedProvider);
                StorageUtils.addObjectToCache("cache_key_airtime_provider_product", mSelectedProduct);
                Intent confirmationScreen = new Intent(DataBundleTransferActivity.this, DataBundleTransferConfirmationActivity.class);
                // Extra keys are the constants defined on AirtimeTransferConfirmationActivity.
                confirmationScreen.putExtra(AirtimeTransferConfirmationActivity.EXTRA_RECIPIENT_NAME, mRecipientName);
                confirmationScreen.putExtra(AirtimeTransferConfirmationActivity.EXTRA_RECIPIENT_MSISDN, mRecipientMsisdn);
                confirmationScreen.putExtra(AirtimeTransferConfirmationActivity.EXTRA_RECIPIENT_COUNTRY, mRecipientCountry);
                confirmationScreen.putExtra(AirtimeTransferConfirmationActivity.EXTRA_USER_MESSAGE, mUserMessageEt.getText().toString());
                startActivity(confirmationScreen);
            }
        });
    }

    private void next(String recipientName, String recipientNumber) {
        // regionCode may be null; showCountry then shows the name without a flag.
        Utils.CountryDetails details = Utils.getCountryDetailsFromNumber(recipientNumber);
        String countryName = details.countryName;
        String regionCode = details.regionCode;
        mRecipientName = recipientName;
        mRecipientMsisdn = recipientNumber;
        mRecipientCountry = countryName;
        showCountry(regionCode, countryName);
        // Next is hidden and the providers container shown before the request; every failure path
        // calls resetToContactSelection to undo this.
        showHideNextButton(false);
        showHideProvidersFragment(true);
        DataBundleTransferInfo airtimeTransferInfo = new DataBundleTransferInfo();
        // A leading "00" is dropped before sending, so "00447700900123" goes out as
        // "447700900123"; other numbers are sent unchanged.
        airtimeTransferInfo.recipientNumber = recipientNumber.startsWith("00") ? recipientNumber.substring(2, recipientNumber.length()) : recipientNumber;
        getDataBundleProviderData(airtimeTransferInfo);
    }


    private void getDataBundleProviderData(final DataBundleTransferInfo mAirtimeTransferInfo) {
        ApiEndpoints apiEndpoints;

        // A new endpoint proxy with the common headers is built for each lookup.
        apiEndpoints = RestAdapter.get(DataBundleTransferActivity.this)
                .createRetrofitWithCommonHeaders()
                .create(ApiEndpoints.class);
        Call<DataBundleProviderDetails> call = apiEndpoints.dataBundleTransferBeginTransaction(mAirtimeTransferInfo);

        // The dialog is shown before enqueue, and every branch of both callbacks dismisses it.
        showProcessingDialog();
        call.enqueue(new Callback<DataBundleProviderDetails>() {

            @Override
            public void onResponse(Call<DataBundleProviderDetails> call,
                                   Response<DataBundleProviderDetails> response) {

                new Gson().toJson(response.body()).toString();

                Log.d("test123", "Get Provider detail " + String.valueOf(response.body()));
                Log.v(TAG, String.format("Response %d,%s",
                        response.code(), response.message()));
                // A non-2xx status shows the generic failure dialog and returns the screen to
                // contact selection.
                if (!response.isSuccessful()) {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    resetToContactSelection();
                    return;
                }
                DataBundleProviderDetails result = response.body();
                if (result != null) {
                    dismissProcessingDialog();
                    Log.d(TAG, "Status:" + result.status);


                    processAirtimeDataResponse(result);

                } else {
                    // A successful response with no body is handled the same as an HTTP failure.
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    resetToContactSelection();
                }
            }

            @Override
            public void onFailure(Call<DataBundleProviderDetails> call, Throwable t) {
                Log.d(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                resetToContactSelection();
                // Network or parsing failures show the connection alert instead of the failure
                // dialog.
                UiUtils.showAlertMessageDialog(DataBundleTransferActivity.this, getString(R.string.error), getString(R.string.connetion_alert));
            }
        });
    }

    private void processAirtimeDataResponse(DataBundleProviderDetails result) {
        // The status is compared to "Success" ignoring case; an empty provider list shows the
        // server message but leaves Next hidden and the providers container visible.
        if (result.status.equalsIgnoreCase("Success")) {
            if (result.dataBundleProviderData.isEmpty()) {
                UiUtils.showAlertMessageDialog(DataBundleTransferActivity.this, null, result.message);
            } else {
                // getDataBundleProviders also rebuilds mProviderProducts, which
                // onProviderSelection depends on, so it must run before any provider can be
                // tapped.
                mDataBundleProvidersFragment = DataBundleDataGridFragment.newInstance(getDataBundleProviders(result.dataBundleProviderData));
                getSupportFragmentManager().beginTransaction().replace(R.id.providers_container, mDataBundleProvidersFragment).commit();
            }
        } else {
            resetToContactSelection();
            // Any other status shows the server's own message after resetting the screen.
            showFailedResponseDialog(result.message);
        }

    }

    private DataBundleProvidersWrapper getDataBundleProviders(List<DataBundleProviderDetails.DataBundleProviderData> providers) {
        // Each call discards the previous map; if two providers share an id, the later one's
        // products overwrite the earlier one's.
        mProviderProducts = new HashMap<>();
        DataBundleProvidersWrapper wrapper = new DataBundleProvidersWrapper();
        wrapper.dataBundleProviders = providers;
        for (DataBundleProviderDetails.DataBundleProviderData provider : providers) {
            mProviderProducts.put(provider.id, provider.products);
        }
        return wrapper;
    }

    private DataBundleProviderProductsWrapper getDataBundleProviderProducts(List<DataBundleProviderDetails.DataBundleProviderData.Product> products) {
        DataBundleProviderProductsWrapper wrapper = new DataBundleProviderProductsWrapper();
        wrapper.dataBundleProviderProducts = products;
        return wrapper;
    }

    private void showCountry(String regionCode, String countryName) {
        mCountryLl.setVisibility(View.VISIBLE);
        mCountryTv.setText(countryName);
        if (regionCode != null) {
            // The region code is lowercased before the flag lookup, so "GB" is looked up as "gb".
            int resId = Flags.GetResourceId(regionCode.toLowerCase());
            Glide.with(this).load(resId).asBitmap().fitCenter().into(mCountryFlagIv);
        }
    }

    /**
     * Strips delimiters, then formats with the user's country code; a null result is what callers
     * treat as an invalid number.
     */
    private String validateNumber(String recipientNumber) {
        String numberWithNoDelimiters = Utils.removeDelimetersFromNumber(recipientNumber);
        String localNumber = Utils.formatNumber(numberWithNoDelimiters, mUserCountryCode);
        return localNumber;
    }

    private void showHideProvidersFragment(boolean showHide) {
        if (showHide) {
            mProvidersFl.setVisibility(View.VISIBLE);
        } else {
            mProvidersFl.setVisibility(View.GONE);
        }
    }

    private void showHideProviderProductsFragment(boolean showHide) {
        if (showHide) {
            mProviderProductsFl.setVisibility(View.VISIBLE);
        } else {
            mProviderProductsFl.setVisibility(View.GONE);
        }
    }

    private void enableNextButton(boolean enable) {
        mNextBtn.setEnabled(enable);
    }

    private void showHideNextButton(boolean showHide) {
        if (showHide) {
            mNextBtn.setVisibility(View.VISIBLE);
        } else {
            mNextBtn.setVisibility(View.GONE);
        }
    }

    private void showHideCheckoutContainer(boolean showHide) {
        if (showHide) {
            mCheckoutContainerPrl.setVisibility(View.VISIBLE);
        } else {
            mCheckoutContainerPrl.setVisibility(View.GONE);
        }
    }

    private void showHideCountryContainer(boolean showHide) {
        if (showHide) {
            mCountryLl.setVisibility(View.VISIBLE);
        } else {
            mCountryLl.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the layout as it was before Next, but leaves the recipient fields and the selected
     * provider and product as they were.
     */
    private void resetToContactSelection() {
        showHideNextButton(true);
        enableNextButton(true);
        showHideCountryContainer(false);
        showHideProvidersFragment(false);
        showHideProviderProductsFragment(false);
        showHideCheckoutContainer(false);
    }

    private TextWatcher mRecipientTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs for every edit, so typing after a lookup hides the country, providers, products
            // and checkout again.
            hideRecipientNumberTextView();
            resetToContactSelection();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged has re-enabled Next, so this decides the final state: text
            // made only of spaces disables Next.
            if (s.toString().trim().length() > 0) {
                enableNextButton(true);
            } else {
                enableNextButton(false);
            }
        }
    };

    private void hideRecipientNumberTextView() {
        mRecipientNumberTv.setText("");
        mRecipientNumberTv.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mDestinationContactName = data.getStringExtra("extra_contact_name");
            mDestinationContactNumber = data.getStringExtra("extra_contact_number");
            // Setting the recipient text fires the watcher, and the reset runs again afterwards.
            showRecipientNameAndNumber(mDestinationContactName, mDestinationContactNumber);
            resetToContactSelection();
        }
    }

    private void showRecipientNameAndNumber(String displayName, String basicNumber) {
        // Does nothing unless both name and number are non-empty.
        if (!TextUtils.isEmpty(displayName) && !TextUtils.isEmpty(basicNumber)) {
            // A leading "00" becomes "+", so "00447700900123" is shown as "+447700900123".
            basicNumber = basicNumber.startsWith("00") ? ("+" + basicNumber.substring(2, basicNumber.length())) : basicNumber;
            // The name must be set before the number view: setting the text fires the watcher,
            // which clears and hides the number view.
            mRecipientEt.setText(displayName);
            mRecipientNumberTv.setVisibility(View.VISIBLE);
            mRecipientNumberTv.setText(basicNumber);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation finishes with a slide animation instead of going to a parent
                // activity.
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                hideKeyboard();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onProviderSelection(DataBundleProviderDetails.DataBundleProviderData provider) {
        DataBundleDataGridFragment dataGridFragment;

        if (mProviderProducts != null && !mProviderProducts.isEmpty()) {
            // Looks up the tapped provider's products in the map built from the last provider
            // response.
            if (mProviderProducts.get(provider.id).size() != 0) {

                // providerType changes only when the provider has products.
                providerType=provider.productApiType;
                dataGridFragment = DataBundleDataGridFragment.newInstance(getDataBundleProviderProducts(mProviderProducts.get(provider.id)));
                getSupportFragmentManager().beginTransaction().replace(R.id.provider_products_container, dataGridFragment).commit();
            } else {
                // The provider has an empty product list, so any products grid shown before is
                // removed.
                if (getSupportFragmentManager().findFragmentById(R.id.provider_products_container) != null) {
                    // Removes any products grid left from an earlier provider, so stale products
                    // cannot be picked.
                    getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.provider_products_container)).commit();
                }
                UiUtils.showAlertMessageDialog(DataBundleTransferActivity.this, getString(R.string.error), "There are no products available for the recipient's number");
            }
        }
        // The selection is recorded and the product cleared even when the provider has no
        // products, and the products container is shown either way.
        mSelectedProvider = provider;
        mSelectedProduct = null;
        showHideCheckoutContainer(false);
        showHideProviderProductsFragment(true);
    }

    @Override
    public void onProviderProductSelection(DataBundleProviderDetails.DataBundleProviderData.Product product) {
        mSelectedProduct = product;
        // The only place the checkout container is made visible.
        showHideCheckoutContainer(true);
    }
    private void refreshBalance() {
        // Errors are not shown to the user; a non-null status means the stored balance was
        // updated, so it is read back and displayed.
        mRestAdapter.getBalance(new RestAdapter.SilentCallback<String>() {
            @Override
            public void callback(String status) {
                if (status != null) {
                    mBalanceTv.setText(mStorageAdapter.getUserBalanceFormatted());
                }
            }
        }, true);
    }
}
