/*
 * Shows a destination's call rates and purchasable bundles in two lists. onCreate binds the views,
 * hides both sections and sets mNeedsRefresh, so the first onResume loads data; later resumes
 * reload only when a failed status or the SMS action sets the flag again. In the default mode the
 * rates come straight from the DestinationModel in the intent, and bundles are fetched over the
 * network only when that model says it has some. In bundles-only mode the rates section stays
 * hidden and only bundles are fetched. Tapping a bundle row fetches its details and opens
 * BundleDetailsActivity, while its buy button passes the bundle to RestAdapter.purchaseBundle.
 */
package com.ellara.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.Bundle;
import com.ellara.comm.data.BundleDetails;
import com.ellara.comm.data.DestinationDetails;
import com.ellara.comm.data.Rate;
import com.ellara.comm.data.RateData;
import com.ellara.ui.extras.DividerItemDecoration;
import com.ellara.ui.topbundles.DestinationModel;
import com.ellara.ui.topbundles.DestinationResponse;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RatesAndBundleActivity extends CommonActivity {
    private static final String TAG = "RatesAndBundleActivity";
    /**
     * Intent key for the country code that every load needs; when it is absent,
     * getRateAndBundleDetails returns at once and both sections stay hidden.
     */
    public static final String ISO_CODE = "iso_code";

    private TextView mRatesLabelTv, mBundlesLabelTv;

    private DestinationModel destinationModel;

    private RecyclerView mRatesListRv;
    private RecyclerView mBundlesListRv;

    private Button mBundleSmsButton;

    private TextView mRatesPeakLabel;
    private TextView mRatesOffpeakLabel;

    /**
     * Intent key for the parcelable DestinationModel, which getRateAndBundleDetails reads back in
     * the default mode.
     */
    public static final String DES = "destination";
    /**
     * Set only in the rates branch of processGetDestinationDetailsResponse; while it is null, rate
     * rows take the off-peak flag from destinationModel instead.
     */
    private Rate mRate;
    private List<Bundle> mBundles;

    private String mDestinationId;
    private String mDestinationName;

    private LinearLayout mBundlesLayout;
    private LinearLayout mRatesLayout;
    private View mBundleSmsLayout;

    /**
     * Set by onCreate, by a non-success status and by the SMS action; onResume clears it before
     * loading, so each set causes exactly one reload.
     */
    private boolean mNeedsRefresh;
    /**
     * Read from EXTRA_SHOW_BUNDLES_ONLY with a default of false; launchWithDestination never sets
     * that extra, so activities started through it take the rates path.
     */
    private boolean mShowBundlesOnly;

    public static final String EXTRA_DESTINATION_ID = "extra_destination_id";
    public static final String EXTRA_DESTINATION_NAME = "extra_destination_name";
    public static final String EXTRA_SHOW_BUNDLES_ONLY = "extra_show_bundles_only";

    /**
     * The id and name travel as plain extras and the whole model as a parcelable; the name becomes
     * the action bar title and the model supplies the rates list.
     */
    public static void launchWithDestination(Context context, DestinationModel destinationModel) {
        Intent intent = new Intent(context, RatesAndBundleActivity.class);
        intent.putExtra(EXTRA_DESTINATION_ID, destinationModel.getId());
        intent.putExtra(EXTRA_DESTINATION_NAME, destinationModel.getName());
        intent.putExtra(DES, destinationModel);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rates_and_bundle);

        mRatesLabelTv = (TextView)findViewById(R.id.rates_label_tv);
        mRatesOffpeakLabel = (TextView)findViewById(R.id.rates_offpeak);
        mRatesPeakLabel = (TextView)findViewById(R.id.rates_peak);

        mBundlesLabelTv = (TextView)findViewById(R.id.bundles_label_tv);

        mBundlesListRv = (RecyclerView)findViewById(R.id.bundles_rv);

        mBundlesLayout = (LinearLayout)findViewById(R.id.bundles_ll);
        mRatesLayout = (LinearLayout)findViewById(R.id.rates_ll);

        mRatesListRv = (RecyclerView)findViewById(R.id.rates_rv);
        mBundleSmsLayout = findViewById(R.id.add_bundle_layout);
        mBundleSmsButton = (Button)findViewById(R.id.add_bundle_button);

        // Both sections start hidden; each load path turns on only the sections it actually has
        // data for.
        mRatesLayout.setVisibility(View.GONE);
        mBundlesLayout.setVisibility(View.GONE);

        setupRecyclerView(mRatesListRv);

        // The bundles list gets the same layout manager and divider that setupRecyclerView gives
        // the rates list.
        LinearLayoutManager llm = new LinearLayoutManager(this);

        mBundlesListRv.setLayoutManager(llm);
        mBundlesListRv.addItemDecoration(new DividerItemDecoration(RatesAndBundleActivity.this, 1));

        mRatesLabelTv.setTypeface(getAppBoldFont());
        mBundlesLabelTv.setTypeface(getAppBoldFont());
        mRatesOffpeakLabel.setTypeface(getAppBoldFont());
        mRatesPeakLabel.setTypeface(getAppBoldFont());

        // INVISIBLE, unlike GONE, keeps the labels' space in the layout; they become visible only
        // when the loaded rate data says off-peak prices apply.
        mRatesOffpeakLabel.setVisibility(View.INVISIBLE);
        mRatesPeakLabel.setVisibility(View.INVISIBLE);

        mDestinationId = getIntent().getStringExtra(EXTRA_DESTINATION_ID);
        mDestinationName = getIntent().getStringExtra(EXTRA_DESTINATION_NAME);
        mShowBundlesOnly = getIntent().getBooleanExtra(EXTRA_SHOW_BUNDLES_ONLY, false);

        mBundleSmsLayout.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(mDestinationName);

        // Data is loaded in onResume
        mNeedsRefresh = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the load starts, so a resume during or after a load does not
        // start a second request.
        if (mNeedsRefresh) {
            mNeedsRefresh = false;
            getRateAndBundleDetails(mDestinationId);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(RatesAndBundleActivity.this, 1));
    }

    /**
     * Binds one rate_list_row per RateData, showing the name, an optional off-peak price and the
     * regular price.
     */
    private class RateListAdapter extends RecyclerView.Adapter<RateListAdapter.ViewHolder> {

        private List<RateData> mRateDataList;

        RateListAdapter(List<RateData> rateData) {
            mRateDataList = rateData;
        }

        @Override
        public RateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(RatesAndBundleActivity.this).inflate(R.layout.rate_list_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RateListAdapter.ViewHolder holder, int position) {
            RateData rateData = mRateDataList.get(position);
            holder.mNameTextView.setText(rateData.name);
            // mRate, when present, decides whether the off-peak column is filled; otherwise
            // destinationModel does. Setting null when off-peak is off clears text left over from
            // a recycled row.
            if (mRate != null)
                holder.mPrice1TextView.setText(mRate.showOffpeak ? rateData.offpeakPrice : null);
            else if (destinationModel != null)
                holder.mPrice1TextView.setText(destinationModel.isShowOffPeak() ? rateData.offpeakPrice : null);

            holder.mPrice2TextView.setText(rateData.price);
        }

        @Override
        public int getItemCount() {
            return mRateDataList.size();
        }

        /**
         * text1, text2 and text3 hold the name, off-peak price and price, in the order
         * onBindViewHolder fills them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mNameTextView;
            TextView mPrice1TextView;
            TextView mPrice2TextView;

            ViewHolder(View itemView) {
                super(itemView);
                mNameTextView = (TextView)itemView.findViewById(R.id.text1);
                mPrice1TextView = (TextView)itemView.findViewById(R.id.text2);
                mPrice2TextView = (TextView)itemView.findViewById(R.id.text3);

                mNameTextView.setTypeface(getAppFont());
                mPrice1TextView.setTypeface(getAppFont());
                mPrice2TextView.setTypeface(getAppFont());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The Up arrow behaves like Back, and the event still falls through to super
            // afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses the load mode. Bundles-only mode goes to loadBundlesOnly. The default mode shows
     * rates from the intent's model immediately and, if the model has bundles, fetches them in the
     * background.
     */
    private void getRateAndBundleDetails(String destinationId) {
        String isoCode = getIntent().getStringExtra(ISO_CODE);
        // Without a code nothing is requested. Because onResume has already cleared mNeedsRefresh,
        // no later resume retries the load.
        if (isoCode == null)
            return;


        if (mShowBundlesOnly) {
            loadBundlesOnly(isoCode);
            return;
        }

        // The model is only read in this mode; in bundles-only mode it stays null and the rates
        // list is never given an adapter.
        destinationModel = getIntent().getParcelableExtra(DES);

        // When the model reports no bundles, no request is made and the bundles section stays
        // hidden.
        if(destinationModel.isHasBundles())
        {
            Retrofit retrofit = RestAdapter.get(RatesAndBundleActivity.this).createRetrofitWithCommonHeaders();

            ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);

            // Both callbacks dismiss this dialog before handling the result.
            showProcessingDialog();

            DestinationResponse.BundleBody b = new DestinationResponse.BundleBody(isoCode);

            Call<DestinationDetails> call = apiEndpoints.getBundles1(b);

            // The request runs asynchronously, so the rates set below are shown before this
            // callback arrives.
            call.enqueue(new retrofit2.Callback<DestinationDetails>() {
                @Override
                public void onResponse(Call<DestinationDetails> call, Response<DestinationDetails> response) {
                    dismissProcessingDialog();
                    if (response.isSuccessful()) {
                        DestinationDetails destinationResponse = response.body();
                        if (destinationResponse != null) {
                            // Passing false skips the rates branch, so the rates already taken
                            // from the model are not replaced; only the bundles section is
                            // updated.
                            processGetDestinationDetailsResponse(destinationResponse, false);
                        }
                    } else {
                        // An HTTP error shows a generic dialog but does not set mNeedsRefresh, so
                        // a resume does not retry automatically.
                        showFailedResponseDialog(null);
                    }
                }

                @Override
                public void onFailure(Call<DestinationDetails> call, Throwable t) {
                    dismissProcessingDialog();
                    UiUtils.showAlertMessageDialog(RatesAndBundleActivity.this, getString(R.string.error),
                            getString(R.string.connetion_alert));
                }
            });

        }

        // Rates come from the intent's model whether or not the bundle request runs or succeeds.
        mRatesLayout.setVisibility(View.VISIBLE);
        mRatesOffpeakLabel.setVisibility(destinationModel.isShowOffPeak() ? View.VISIBLE : View.INVISIBLE);
        mRatesPeakLabel.setVisibility(destinationModel.isShowOffPeak() ? View.VISIBLE : View.INVISIBLE);
        mRatesListRv.setAdapter(new RateListAdapter(destinationModel.getRates()));
        // The SMS layout stays hidden here because only a loaded mRate with a non-empty bundlesms
        // can show it.
        mBundleSmsLayout.setVisibility(View.GONE);

    }


    /**
     * Fetches bundles for the code with the same request the default mode uses, but passes true so
     * the response handler keeps the rates section hidden.
     */
    private void loadBundlesOnly(String isoCode) {
        mRatesLayout.setVisibility(View.GONE);

        Retrofit retrofit = RestAdapter.get(RatesAndBundleActivity.this).createRetrofitWithCommonHeaders();

        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);

        showProcessingDialog();

        DestinationResponse.BundleBody b = new DestinationResponse.BundleBody(isoCode);

        Call<DestinationDetails> call = apiEndpoints.getBundles1(b);

        call.enqueue(new retrofit2.Callback<DestinationDetails>() {
            @Override
            public void onResponse(Call<DestinationDetails> call, Response<DestinationDetails> response) {
                dismissProcessingDialog();
                if (response.isSuccessful()) {
                    DestinationDetails destinationResponse = response.body();
                    if (destinationResponse != null) {
                        processGetDestinationDetailsResponse(destinationResponse, true);
                    }
                } else {
                    showFailedResponseDialog(null);
                }
            }

            @Override
            public void onFailure(Call<DestinationDetails> call, Throwable t) {
                dismissProcessingDialog();
                UiUtils.showAlertMessageDialog(RatesAndBundleActivity.this, getString(R.string.error),
                        getString(R.string.connetion_alert));
            }
        });
    }


    /**
     * Applies a bundle response. A "Success" status, compared without regard to case, updates the
     * sections. isOnlyBundlesRequired set to true together with mShowBundlesOnly keeps the rates
     * hidden. With the flag set but mShowBundlesOnly false, the rates come from the response. Any
     * other status shows the server message and asks for a reload.
     */
    private void processGetDestinationDetailsResponse(DestinationDetails details, boolean isOnlyBundlesRequired) {

        if (details.status.equalsIgnoreCase("Success")) {
            if (isOnlyBundlesRequired) {
                if (mShowBundlesOnly)
                    mRatesLayout.setVisibility(View.GONE);
                else {
                    //RATES
                    mRatesLayout.setVisibility(View.VISIBLE);

                    // This branch is the only place mRate is assigned, which makes it the source
                    // for both the rate rows and the SMS action.
                    mRate = details.payload.rate;
                    mRatesOffpeakLabel.setVisibility(mRate.showOffpeak ? View.VISIBLE : View.INVISIBLE);
                    mRatesPeakLabel.setVisibility(mRate.showOffpeak ? View.VISIBLE : View.INVISIBLE);
                    mRatesListRv.setAdapter(new RateListAdapter(mRate.rates));
                    // The SMS layout appears only when bundlesms is non-empty, so
                    // onClickAddBundleViaSMS can only be reached with mRate set.
                    mBundleSmsLayout.setVisibility(TextUtils.isEmpty(mRate.bundlesms) ? View.GONE : View.VISIBLE);
                }
            }

            //BUNDLES
            mBundles = details.payload.bundles;
            // A null or empty bundle list hides the section instead of showing an empty list.
            if (mBundles == null || mBundles.isEmpty()) {
                mBundlesLayout.setVisibility(View.GONE);
            } else {
                mBundlesLayout.setVisibility(View.VISIBLE);
                mBundlesListRv.setAdapter(new BundleListAdapter(mBundles));
            }

        } else {
            // The server's message is shown and the flag is set, so the next time the activity
            // resumes it repeats the whole load.
            showFailedResponseDialog(details.message);
            mNeedsRefresh = true;
        }

    }


    /**
     * Binds one bundle_list_row per Bundle. A row tap opens the bundle's details, and the row's
     * buy button starts a purchase.
     */
    private class BundleListAdapter extends RecyclerView.Adapter<BundleListAdapter.BundleListVH> {
        private List<Bundle> bundleList;

        BundleListAdapter(List<Bundle> bundleList) {
            this.bundleList = bundleList;
        }

        @Override
        public BundleListVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(RatesAndBundleActivity.this).inflate(R.layout.bundle_list_row, parent, false);
            return new BundleListVH(view);
        }

        @Override
        public void onBindViewHolder(BundleListVH holder, int position) {
            Bundle bundle = bundleList.get(position);
            holder.nameTv.setText(bundle.name);
            holder.priceTv.setText(bundle.price);

            // A bundle's detail lines are stacked into one multi-line description.
            holder.descTv.setText(getText(bundle.details));

        }

        // Joins the detail lines with newlines
        private String getText(List<String> details) {
            // For example, ["5 GB", "30 days"] becomes "5 GB\n30 days"; a null or empty list gives
            // "", which clears the recycled description.
            StringBuffer desc = new StringBuffer("");
            if (details != null && details.size() > 0) {
                for (int i = 0; i < details.size(); i++) {
                    String det = details.get(i);
                    if (i > 0)
                        desc.append("\n");
                    desc.append(det);
                }
            }

            return desc.toString();
        }

        @Override
        public int getItemCount() {
            return bundleList.size();
        }

        class BundleListVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameTv;
            TextView descTv;
            TextView priceTv;
            Button buyBtn;

            public BundleListVH(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.bundle_name_tv);
                descTv = (TextView) itemView.findViewById(R.id.bundle_desc_tv);
                priceTv = (TextView) itemView.findViewById(R.id.bundle_price_tv);
                buyBtn = (Button) itemView.findViewById(R.id.bundle_buy_btn);

                nameTv.setTypeface(getAppFont());
                descTv.setTypeface(getAppFont());
                priceTv.setTypeface(getAppFont());
                buyBtn.setTypeface(getAppFont());

                // The button has its own listener, so a tap on it is handled as a purchase and
                // does not also trigger the row's details request.
                buyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position indexes bundleList directly, since the adapter
                        // shows that list in order.
                        int pos = getAdapterPosition();
                        Bundle bundle = bundleList.get(pos);
                        RestAdapter.purchaseBundle(RatesAndBundleActivity.this, bundle);
                    }
                });

                // A tap anywhere else on the row goes to onClick below.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The tapped row's layout position in the bundles list is used as the index into
                // bundleList.
                int pos = mBundlesListRv.getChildLayoutPosition(view);
                Bundle bundle = bundleList.get(pos);
                getBundleDetails(bundle);
            }
        }
    }


    /**
     * Requests full details for one bundle by its id. On a successful response it hands them to
     * processGetBundleDetailsResponse. Every path, including the failure callback, dismisses the
     * processing dialog.
     */
    private void getBundleDetails(Bundle bundle) {
        Retrofit retrofit = RestAdapter.get(RatesAndBundleActivity.this).createRetrofitWithCommonHeaders();

        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);

        showProcessingDialog();

        Call<BundleDetails> call = apiEndpoints.getBundleDetails(bundle.id);

        call.enqueue(new retrofit2.Callback<BundleDetails>() {
            @Override
            public void onResponse(Call<BundleDetails> call, Response<BundleDetails> response) {
                // Logs the HTTP code and message before the result is checked, so failed responses
                // are recorded as well.
                Log.v(TAG, String.format("Response %d,%s", response.code(), response.message()));
                if (response.isSuccessful()) {
                    BundleDetails bundleDetails = response.body();
                    if (bundleDetails != null) {
                        Log.i(TAG, "Status:" + bundleDetails.status);
                        // The dialog is dismissed after processing, which may already have started
                        // the details activity.
                        processGetBundleDetailsResponse(bundleDetails);
                        dismissProcessingDialog();
                    } else {
                        dismissProcessingDialog();
                        showFailedResponseDialog(null);
                    }
                } else {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                }
            }

            @Override
            public void onFailure(Call<BundleDetails> call, Throwable t) {
                Log.e(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                UiUtils.showAlertMessageDialog(RatesAndBundleActivity.this, getString(R.string.error),
                        getString(R.string.connetion_alert));
            }
        });
    }

    /**
     * A "Success" status, compared without regard to case, forwards the bundle data to
     * BundleDetailsActivity; any other status shows the server's message and nothing else.
     */
    private void processGetBundleDetailsResponse(BundleDetails details) {
        if (details.status.equalsIgnoreCase("Success")) {
            Intent intent = new Intent(RatesAndBundleActivity.this, BundleDetailsActivity.class);
            intent.putExtra(BundleDetailsActivity.EXTRA_BUNDLE_DATA, details.bundleData);
            startActivity(intent);

        } else {
            showFailedResponseDialog(details.message);
        }

    }

    /**
     * Opens an "sms:" URI built from the rate's bundlesms value with ACTION_VIEW, so another app
     * composes the message. It relies on mRate being set, which holds whenever the SMS layout is
     * visible.
     */
    public void onClickAddBundleViaSMS(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);

        sendIntent.setData(Uri.parse("sms:" + mRate.bundlesms));

        startActivity(sendIntent);
        // Setting the flag makes the activity reload rates and bundles when it resumes after the
        // SMS app.
        mNeedsRefresh = true;
    }
}
