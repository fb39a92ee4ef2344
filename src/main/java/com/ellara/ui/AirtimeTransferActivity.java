/*
 * Drives an international top-up screen: the user picks or types a recipient, the number is
 * normalized against the user's country code, the server returns airtime providers for that
 * number, and the user picks a provider and then one of its products before checkout. The Next
 * button starts this through next and getAirtimeProviderData, and processAirtimeDataResponse
 * installs a grid fragment of providers. That fragment calls back onProviderSelection and
 * onProviderProductSelection, which fill the selection fields. resetToContactSelection hides every
 * later step whenever the recipient changes or a request fails. Checkout passes provider and
 * product through a cache and the recipient details through intent extras.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.AirtimeProviderDetails;
import com.ellara.comm.data.AirtimeTransferInfo;
import com.ellara.ui.data.AirtimeProviderProductsWrapper;
import com.ellara.ui.data.AirtimeProvidersWrapper;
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

public class AirtimeTransferActivity extends CommonActivity implements AirtimeDataGridFragment.OnSelectionListener {

    private String TAG = "AirtimeTransferActivity";
    private TextView mYourBalanceTv, mBalanceTv, mRecipientNumberTv, mToTv, mCountryTv;
    private EditText mRecipientEt;
    private ImageButton mSelectContactButton;
    private Button mNextBtn, mCheckoutBtn;
    private PercentRelativeLayout mNextBtnPrl, mCountryLl;
    private FrameLayout mProvidersFl, mProviderProductsFl;
    private RelativeLayout mCheckoutContainerPrl;

    //provided by storage adapter
    private String mUserMsisdn;
    /**
     * Country code of the user's own number, used by validateNumber to turn a local recipient
     * number into a full one.
     */
    private int mUserCountryCode;

    private String mDestinationContactName;
    private String mDestinationContactNumber;
    private StorageAdapter mStorageAdapter;
    private AirtimeDataGridFragment mAirtimeProvidersFragment;
    /**
     * Product lists keyed by provider id, rebuilt from each provider response by
     * getAirtimeProviders and read by onProviderSelection; if two providers share an id, the later
     * one's products win.
     */
    private Map<String, List<AirtimeProviderDetails.AirtimeProviderData.Product>> mProviderProducts;

    private ImageView mCountryFlagIv;
    private String mRecipientMsisdn; //also displayed on Airtime Transfer Confirmation Screen
    private String mRecipientName;  //also displayed on Airtime Transfer Confirmation Screen
    private String mRecipientCountry; //also displayed on Airtime Transfer Confirmation Screen
    /**
     * Current provider and product choice; the product is cleared whenever a new provider is
     * chosen, so checkout never pairs a product with a different provider.
     */
    private AirtimeProviderDetails.AirtimeProviderData mSelectedProvider;
    private AirtimeProviderDetails.AirtimeProviderData.Product mSelectedProduct;
    private EditText mUserMessageEt;
    RestAdapter mRestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_time_transfer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        getSupportActionBar().setTitle(R.string.international_top_up);

        mStorageAdapter = StorageAdapter.get(this);
        mUserMsisdn = mStorageAdapter.getUserMsisdn();
        mUserCountryCode = mStorageAdapter.getUserCountryCode();

        // Storage input data UI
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
        mCheckoutContainerPrl = (RelativeLayout) findViewById(R.id.checkout_container_prl);
        mUserMessageEt = (EditText) findViewById(R.id.user_message_et);

        //other
        mCountryFlagIv = (ImageView) findViewById(R.id.country_flag_iv);

        // The adapter must be assigned before refreshBalance runs, because refreshBalance calls it
        // straight away.
        mRestAdapter = RestAdapter.get(getApplicationContext());
        // Views are looked up above this call because the balance callback writes to mBalanceTv.
        refreshBalance();

        //set fonts
        mYourBalanceTv.setTypeface(getAppBoldFont());
        mBalanceTv.setTypeface(getAppFont());
        mRecipientEt.setTypeface(getAppFont());
        mRecipientNumberTv.setTypeface(getAppFont());
        mNextBtn.setTypeface(getAppFont());
        mCheckoutBtn.setTypeface(getAppFont());
        mCountryTv.setTypeface(getAppFont());
        mUserMessageEt.setTypeface(getAppFont());
        mToTv.setTypeface(getAppBoldFont());

        //setting listeners
        mRecipientEt.addTextChangedListener(mRecipientTextWatcher);
        //set balance - uses cached value
        mBalanceTv.setText(mStorageAdapter.getUserBalanceFormatted());

        // Request code 1 here must match the check in onActivityResult, which reads the picked
        // contact's name and number.
        mSelectContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AirtimeTransferActivity.this, SelectContactActivity.class);
                startActivityForResult(i, 1);
            }
        });

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier selection in the provider grid before a new lookup starts.
                if (mAirtimeProvidersFragment != null) {
                    mAirtimeProvidersFragment.resetUi();
                }

                hideKeyboard();

                String userInputData = mRecipientEt.getText().toString();

                String number, name;
                //check if it is a number or a name
                if (Utils.isNumeric(userInputData)) {
                    // A null result from validateNumber means the number could not be formatted,
                    // so the flow stops with a toast.
                    number = validateNumber(userInputData);
                    if (number == null) {
                        UiUtils.showInvalidNumberToast(AirtimeTransferActivity.this);
                        return;
                    }
                    //if this is a number, try and get name
                    name = Utils.getContactName(AirtimeTransferActivity.this, number);
                    if (name != null) {
                        showRecipientNameAndNumber(name, number);
                    }


                } else {
                    //if this is a name, get number.
                    name = userInputData;
                    //number is available while the contact is selected directly from here.
                    userInputData = mRecipientNumberTv.getText().toString();
                    number = validateNumber(userInputData);
                    if (number == null) {
                        UiUtils.showInvalidNumberToast(AirtimeTransferActivity.this);
                        return;
                    }

                }

                next(name, number);
            }
        });


        mCheckoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Provider and product objects go through the shared cache under these keys, while
                // the plain strings travel as extras.
                StorageUtils.addObjectToCache("cache_key_airtime_provider", mSelectedProvider);
                StorageUtils.addObjectToCache("cache_key_airtime_provider_product", mSelectedProduct);
                Intent i = new Intent(AirtimeTransferActivity.this, AirtimeTransferConfirmationActivity.class);
                i.putExtra(AirtimeTransferConfirmationActivity.EXTRA_RECIPIENT_NAME, mRecipientName);
                i.putExtra(AirtimeTransferConfirmationActivity.EXTRA_RECIPIENT_MSISDN, mRecipientMsisdn);
                i.putExtra(AirtimeTransferConfirmationActivity.EXTRA_RECIPIENT_COUNTRY, mRecipientCountry);
                i.putExtra(AirtimeTransferConfirmationActivity.EXTRA_USER_MESSAGE, mUserMessageEt.getText().toString());
                startActivity(i);
            }
        });
    }

    /**
     * Records the recipient, shows the destination country, hides Next and shows the provider
     * area, then asks the server for providers; a failed request undoes the hiding through
     * resetToContactSelection.
     */
    private void next(String recipientName, String recipientNumber) {
        String countryRegionCode = null;
        // The country is taken from the formatted number, so its prefix decides which name and
        // flag are shown.
        Utils.CountryDetails countryDetails = Utils.getCountryDetailsFromNumber(recipientNumber);

        String countryName = countryDetails.countryName;
        countryRegionCode = countryDetails.regionCode;

        mRecipientName = recipientName;
        mRecipientMsisdn = recipientNumber;
        mRecipientCountry = countryName;

        //show country container
        showCountry(countryRegionCode, countryName);
        //lock contact selection - before making the api request
        showHideNextButton(false);

        showHideProvidersFragment(true);
        //request data for the AirtimeDataGrid fragment
        AirtimeTransferInfo airtimeData = new AirtimeTransferInfo();
        airtimeData.clientNumber = mUserMsisdn;

        // Only the copy sent to the server loses its international prefix: "0044123" is sent as
        // "44123", while mRecipientMsisdn keeps "0044123" for the confirmation screen.
        if (recipientNumber.startsWith("00")) {
            recipientNumber = recipientNumber.substring(2, recipientNumber.length());
        }

        airtimeData.recipientNumber = recipientNumber;

        getAirtimeProviderData(airtimeData);

    }

    /**
     * get airtimeProviders from server
     *
     * @param airtimeTransferInfo
     */
    private void getAirtimeProviderData(AirtimeTransferInfo airtimeTransferInfo) {
        ApiEndpoints postService = RestAdapter.get(this).createRetrofitWithCommonHeaders().create(ApiEndpoints.class);
        showProcessingDialog();

        Gson gson = new Gson();
        String jsonString = gson.toJson(airtimeTransferInfo).toString();

        // The request runs asynchronously; each exit path below dismisses the processing dialog.
        postService.airtimeTransferBeginTransaction(airtimeTransferInfo).enqueue(new Callback<AirtimeProviderDetails>() {
            @Override
            public void onResponse(Call<AirtimeProviderDetails> call, Response<AirtimeProviderDetails> response) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(response.body()).toString();

                // Any HTTP error status shows a generic failure and returns the screen to
                // recipient entry.
                if (!response.isSuccessful()) {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    resetToContactSelection();
                    return;
                }

                AirtimeProviderDetails airtimeProviderDetails = response.body();
                if (airtimeProviderDetails != null) {
                    // Status is compared in lower case, so "Success" and "SUCCESS" both pass; any
                    // other status shows the server's message.
                    String status = airtimeProviderDetails.status.toLowerCase();
                    if (!status.equals("success")) {
                        dismissProcessingDialog();
                        resetToContactSelection();
                        UiUtils.showAlertMessageDialog(AirtimeTransferActivity.this, getString(R.string.error), airtimeProviderDetails.message.toString());
                        return;
                    }
                    dismissProcessingDialog();
                    Log.d(TAG, "Status:" + airtimeProviderDetails.status);
                    processAirtimeDataResponse(airtimeProviderDetails);
                } else {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    resetToContactSelection();
                }
            }

            @Override
            public void onFailure(Call<AirtimeProviderDetails> call, Throwable t) {
                // Network or parsing failures land here rather than in onResponse.
                Log.d(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                resetToContactSelection();
                UiUtils.showAlertMessageDialog(AirtimeTransferActivity.this, getString(R.string.error), getString(R.string.connetion_alert));
            }
        });
    }

    private void processAirtimeDataResponse(AirtimeProviderDetails airtimeProviderDetails) {
        // Repeats the status check and also rejects a missing payload, showing the server message.
        if (!airtimeProviderDetails.status.equalsIgnoreCase("Success") || airtimeProviderDetails.payload == null) {
            resetToContactSelection();
            showFailedResponseDialog(airtimeProviderDetails.message);
            return;
        }

        // An empty provider list shows the server message and installs no fragment.
        if(airtimeProviderDetails.payload.airtimeProviderData.isEmpty()){
            UiUtils.showAlertMessageDialog(AirtimeTransferActivity.this, null, airtimeProviderDetails.message);
            return;
        }

        try {
            // Building the wrapper also refills mProviderProducts, which onProviderSelection needs
            // later.
            mAirtimeProvidersFragment = AirtimeDataGridFragment.newInstance(getAirtimeProviders(airtimeProviderDetails.payload.airtimeProviderData));
            // replace swaps out any provider grid from a previous lookup in the same container.
            getSupportFragmentManager().beginTransaction().replace(R.id.providers_container, mAirtimeProvidersFragment).commit();
        }catch (Exception e){
            Log.d(TAG, "crash in airtime ... "+e.toString());
        }

    }

    /**
     * Wraps the provider list for the grid fragment and, as a side effect, indexes each provider's
     * products by id for later lookup.
     */
    private AirtimeProvidersWrapper getAirtimeProviders(List<AirtimeProviderDetails.AirtimeProviderData> airtimeProviders) {
        mProviderProducts = new HashMap<>();
        AirtimeProvidersWrapper wrapper = new AirtimeProvidersWrapper();
        wrapper.airtimeProviders = airtimeProviders;


        for (AirtimeProviderDetails.AirtimeProviderData p : airtimeProviders) {
            mProviderProducts.put(p.id, p.products);
        }

        return wrapper;
    }

    /**
     * Wraps one provider's products so the same grid fragment class can show products instead of
     * providers.
     */
    private AirtimeProviderProductsWrapper getAirtimeProviderProducts(List<AirtimeProviderDetails.AirtimeProviderData.Product> airtimeProviderProducts) {
        AirtimeProviderProductsWrapper wrapper = new AirtimeProviderProductsWrapper();
        wrapper.airtimeProviderProducts = airtimeProviderProducts;
        return wrapper;
    }


    private void showCountry(String countryRegionCode, String countryName) {
        //show hidden container.
        mCountryLl.setVisibility(View.VISIBLE);
        //set country name
        mCountryTv.setText(countryName);

        //show flag
        if (countryRegionCode != null) {
            try {
                // The flag resource is looked up by lower-cased region code; a lookup or load
                // failure is logged and the flag is left as it was.
                int flagResourceId = Flags.GetResourceId(countryRegionCode.toLowerCase());
                Glide.with(this).load(flagResourceId).asBitmap().fitCenter().into(mCountryFlagIv);
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }

    }

    /**
     * Any edit to the recipient field invalidates the earlier lookup, so the number view is
     * cleared and all later steps are hidden.
     */
    private TextWatcher mRecipientTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hideRecipientNumberTextView();
            resetToContactSelection();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Next is enabled only when the field has non-blank text; "   " keeps it disabled.
            if (s.toString().trim().length() > 0) {
                enableNextButton(true);
            } else {
                enableNextButton(false);
            }
        }
    };

    /**
     * Strips delimiters and formats against the user's country code; callers treat a null result
     * as invalid.
     */
    private String validateNumber(String number) {
        number = Utils.removeDelimetersFromNumber(number);

        //format number
        number = Utils.formatNumber(number, mUserCountryCode);

        return number;
    }

    private void showHideProvidersFragment(boolean show) {
        if (show) {
            mProvidersFl.setVisibility(View.VISIBLE);
        } else {
            mProvidersFl.setVisibility(View.GONE);
        }
    }

    private void showHideProviderProductsFragment(boolean show) {
        if (show) {
            mProviderProductsFl.setVisibility(View.VISIBLE);
        } else {
            mProviderProductsFl.setVisibility(View.GONE);
        }
    }


    private void enableNextButton(boolean enable) {
        mNextBtn.setEnabled(enable);
    }

    private void showHideNextButton(boolean show) {
        if (show) {
            mNextBtn.setVisibility(View.VISIBLE);
        } else {
            mNextBtn.setVisibility(View.GONE);
        }
    }

    private void showHideCheckoutContainer(boolean show) {
        if (show) {
            mCheckoutContainerPrl.setVisibility(View.VISIBLE);
        } else {
            mCheckoutContainerPrl.setVisibility(View.GONE);
        }
    }

    private void showHideCountryContainer(boolean show) {
        if (show) {
            mCountryLl.setVisibility(View.VISIBLE);
        } else {
            mCountryLl.setVisibility(View.GONE);
        }
    }

    /**
     * Returns to the first step: Next shown and enabled, while country, providers, products and
     * checkout are hidden.
     */
    private void resetToContactSelection() {
        showHideNextButton(true);
        enableNextButton(true);
        showHideCountryContainer(false);
        showHideProvidersFragment(false);
        showHideProviderProductsFragment(false);
        showHideCheckoutContainer(false);
    }

    /**
     * Clearing the text matters because the Next handler reads this view as the recipient number
     * for name input.
     */
    private void hideRecipientNumberTextView() {
        mRecipientNumberTv.setText("");
        mRecipientNumberTv.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used by the contact picker button; cancelled picks change
        // nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                mDestinationContactName = data.getStringExtra("extra_contact_name");
                mDestinationContactNumber = data.getStringExtra("extra_contact_number");
                // Setting the name fires the text watcher, which resets the screen; the explicit
                // reset below keeps the same state afterwards.
                showRecipientNameAndNumber(mDestinationContactName, mDestinationContactNumber);
                resetToContactSelection();
            }
        }
    }

    private void showRecipientNameAndNumber(String contactName, String contactNumber) {
        // Nothing is shown unless both name and number are present.
        if (!TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactNumber)) {
            String textView = contactNumber;
            // A "00" prefix is shown as "+": "0044123" becomes "+44123".
            if (textView.startsWith("00")) {
                textView = textView.substring(2, textView.length());
                textView = "+" + textView;
            }
            // The name must be set before the number view, because the watcher this triggers
            // clears and hides the number view.
            mRecipientEt.setText(contactName);
            mRecipientNumberTv.setVisibility(View.VISIBLE);
            mRecipientNumberTv.setText(textView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The action bar up button closes the screen with a slide transition.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                hideKeyboard();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onProviderSelection(AirtimeProviderDetails.AirtimeProviderData selectedProvider) {
        // Products come from the map built with the provider list; a provider id missing from the
        // map yields a null list for the product grid.
        if (mProviderProducts != null && !mProviderProducts.isEmpty()) {
            AirtimeDataGridFragment newFrag = AirtimeDataGridFragment.newInstance(getAirtimeProviderProducts(mProviderProducts.get(selectedProvider.id)));
            getSupportFragmentManager().beginTransaction().replace(R.id.provider_products_container, newFrag).commit();
        }

        //store chosen provider also
        mSelectedProvider = selectedProvider;
        // Clearing the product and hiding checkout forces a fresh product pick after every
        // provider change.
        mSelectedProduct = null;
        showHideCheckoutContainer(false);

        //show "provider products fragment"
        showHideProviderProductsFragment(true);
    }

    @Override
    public void onProviderProductSelection(AirtimeProviderDetails.AirtimeProviderData.Product airtimeProviderProduct) {
        mSelectedProduct = airtimeProviderProduct;
        // Checkout appears only after a product is chosen, so the checkout handler sees both
        // selections set.
        showHideCheckoutContainer(true);
    }


    //refresh balance from server
    private void refreshBalance() {
        // The cached balance is shown first in onCreate; this only redraws it from storage once a
        // non-null refresh result arrives.
        mRestAdapter.getBalance(new RestAdapter.SilentCallback<String>() {
            @Override
            public void callback(String msg) {
                if (msg != null) {
                    // balance refreshed - show stored formatted balance
                    mBalanceTv.setText(mStorageAdapter.getUserBalanceFormatted());
                }
            }
        }, true);
    }


}
