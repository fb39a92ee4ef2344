/*
 * Lists the destinations that offer bundles in a grid, plus a row of featured top bundles, all
 * filled from one destinations request sent on creation. onCreate checks connectivity and calls
 * getDestinations. Its callback passes a usable body to processGetDestinationsResponse, which
 * builds mBundlesList, sets the grid adapter and inflates one view per top bundle into topWrapper.
 * Tapping a grid cell opens RatesAndBundleActivity for that destination. A top bundle's info icon
 * runs a second request whose success opens BundleDetailsActivity, and its buy button hands off to
 * RestAdapter.purchaseBundle. Each request shows the processing dialog before it is enqueued, and
 * every callback branch dismisses it.
 */
package com.ellara.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.BundleDetails;
import com.ellara.models.ConnectionDetector;
import com.ellara.ui.topbundles.DestinationModel;
import com.ellara.ui.topbundles.DestinationResponse;
import com.ellara.ui.topbundles.TopBundle;
import com.ellara.util.AppConfigManager;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BundlesMainActivity extends CommonActivity {

    private GridView mBundlesGv;
    private TextView mNoBundlesAvailTv;

    /**
     * Stays null until a successful destinations response arrives. The adapter receives this same
     * list object, and launchBundlesActivity indexes it by grid position, so both must refer to
     * one list.
     */
    private List<BundleInfo> mBundlesList;
    private View separator;

    private String TAG = "BundlesMainActivity";
    private LinearLayout topWrapper;
    /**
     * Read from the app config in onCreate. It is used only to build the sms: URI for
     * onClickAddBundleViaSMS.
     */
    private String mBundleSmsNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundles_main);
        topWrapper = (LinearLayout) findViewById(R.id.top_bundles_wrapper);
        separator = findViewById(R.id.separator);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.bundles);
        }
        mBundlesGv = (GridView) findViewById(R.id.bundles_gv);

        mNoBundlesAvailTv = (TextView) findViewById(R.id.no_bundles_msg_tv);

        // Without a connection only the alert is shown and no request is sent, so neither the grid
        // nor the top-bundle row is ever filled.
        if (new ConnectionDetector(this).isConnectedToInternet()) {
            getDestinations();
        } else {
            UiUtils.showAlertMessageDialog(
                    BundlesMainActivity.this,
                    null,
                    getString(R.string.alert_internet));
        }

        mBundleSmsNumber = AppConfigManager.get(this).getAppConfig().bundleSmsNumber;
        // An empty or null number hides the add-by-SMS entry, so onClickAddBundleViaSMS is not
        // reachable without a number.
        if (TextUtils.isEmpty(mBundleSmsNumber)) {
            findViewById(R.id.add_bundle_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Destinations Service
     */
    private void getDestinations() {
        // A new Retrofit service with the common headers is built on each call rather than kept in
        // a field.
        ApiEndpoints service = RestAdapter.get(this).createRetrofitWithCommonHeaders().create(ApiEndpoints.class);
        showProcessingDialog();
        Call<DestinationResponse> destinationResponse = service.getDestinations1();
        // The request runs asynchronously. On Android, Retrofit delivers these callbacks on the
        // main thread, which is why they can touch views directly.
        destinationResponse.enqueue(new Callback<DestinationResponse>() {
            @Override
            public void onResponse(Call<DestinationResponse> call, Response<DestinationResponse> response) {
                Log.v(TAG, String.format("Response %d,%s",
                        response.code(), response.message()));
                // A non-2xx response shows the generic failure dialog with no server message.
                if (!response.isSuccessful()) {
                    showFailedResponseDialog(null);
                    dismissProcessingDialog();
                    return;
                }
                DestinationResponse topupResponse = response.body();
                // A successful response can still have no body, and that case is treated like a
                // failed response.
                if (topupResponse != null) {
                    Log.d(TAG, "Status:" + topupResponse.getStatus());
                    processGetDestinationsResponse(topupResponse);
                    dismissProcessingDialog();
                } else {
                    showFailedResponseDialog(null);
                    dismissProcessingDialog();
                }

            }

            @Override
            public void onFailure(Call<DestinationResponse> call, Throwable t) {
                Log.d(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                // The alert is skipped once the activity is finishing, so no dialog is attached to
                // a closing window.
                if (!isFinishing()) {
                    UiUtils.showAlertMessageDialog(
                            BundlesMainActivity.this,
                            getString(R.string.error),
                            getString(R.string.connetion_alert));
                }
            }
        });
    }

    /**
     * Process the getDestinations response
     * @param destinationResponse
     * which is the json response
     * returned from getDestinations service call
     */
    private void processGetDestinationsResponse(DestinationResponse destinationResponse) {
        // The status is compared with "Success" ignoring case. Any other status shows the server's
        // own message instead of the grid.
        if (destinationResponse.getStatus().equalsIgnoreCase("Success")) {

            mBundlesList = new ArrayList<>();
            // Only destinations flagged with bundles are kept, in response order. For example,
            // five destinations with two flagged give a two-item list, so the grid has cells 0 and
            // 1.
            for (DestinationModel desDetails : destinationResponse.getPayload().destinations) {
                if (desDetails.isHasBundles()) {
                    BundleInfo bundleInfo = new BundleInfo(desDetails.getId(), desDetails.getName(), desDetails.getFlagImageUrl(),desDetails.getIsoCode());
                    mBundlesList.add(bundleInfo);
                }
            }
            // When the filtered list is empty, the top bundles are not loaded and no adapter is
            // set, so only the no-bundles message appears.
            if (mBundlesList.isEmpty()) {
                mNoBundlesAvailTv.setVisibility(View.VISIBLE);
                mBundlesGv.setEmptyView(mNoBundlesAvailTv);

            } else {
                // Top bundles are loaded before the grid adapter is set, and only when at least
                // one destination has bundles.
                loadTopBundles(destinationResponse.getPayload().topBundles);
                mBundlesGv.setAdapter(new BundleInfoAdapter(this, mBundlesList));
            }

        } else {
            showFailedResponseDialog(destinationResponse.getMessage());
        }

    }

    private void loadTopBundles(List<TopBundle> bundles) {
        separator.setVisibility(View.VISIBLE);
        // Each top bundle is appended to topWrapper in list order. Existing children are not
        // removed first.
        for (TopBundle b : bundles) {
            generateView(b);
        }
    }

    private void generateView(TopBundle bundle) {

        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated against topWrapper so its layout attributes resolve, but it is not
        // attached there. It is added explicitly at the end with its own weighted params.
        View parent = inflater.inflate(R.layout.top_bundles_layout, topWrapper, false);
        TextView textView = (TextView) parent.findViewById(R.id.top_country_name);
        TextView mins = (TextView) parent.findViewById(R.id.top_mins);
        TextView buy = (TextView) parent.findViewById(R.id.top_buy);
        TextView price = (TextView) parent.findViewById(R.id.top_price);
        ImageView flag = (ImageView) parent.findViewById(R.id.top_image);
        ImageView info = (ImageView) parent.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info icon requests details for this bundle's id. A successful response opens
                // the details screen.
                getBundleDetails(bundle.getBundleId());

            }
        });
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RestAdapter.purchaseBundle(BundlesMainActivity.this, bundle.asBundle());
            }
        });
        textView.setText(bundle.getDestCountryName());
        mins.setText(bundle.getBundleMinutes());
        price.setText(bundle.getBundlePrice());
        // The flag load is skipped while finishing. It uses the application context, so the load
        // is not tied to this activity's lifecycle.
        if (!isFinishing()) {
            Glide.with(getApplicationContext()).
                    load(bundle.getFlagImageUrl()).
                    into(flag);
        }
        // A weight of 1.0 on every top-bundle view makes them share topWrapper's space equally
        // along its orientation.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        topWrapper.addView(parent, layoutParams);

    }

    /**
     * Binds BundleInfo items to grid cells, reusing cells through ViewHolder tags. Both the cell
     * and its flag image launch the destination screen.
     */
    private class BundleInfoAdapter extends BaseAdapter {

        Context mContext;
        private List<BundleInfo> mBundleList;

        /**
         * The holder caches the cell's views and also acts as the click listener for the whole
         * cell. It is stored as the cell view's tag so getView can recover it from a recycled
         * convertView.
         */
        class ViewHolder implements View.OnClickListener {
            View view;
            ImageView countryImage;
            TextView countryName;
            LinearLayout borderLayout;
            /**
             * Rewritten on every bind, so a click on a recycled cell uses the index the cell
             * currently shows.
             */
            Integer position;

            public ViewHolder(ViewGroup parent) {
                this.view = LayoutInflater.from(mContext).inflate(R.layout.bundle_country_info_column, parent, false);
                countryImage = (ImageView) view.findViewById(R.id.country_flag_iv);
                countryName = (TextView) view.findViewById(R.id.country_name_tv);
                borderLayout = (LinearLayout) view.findViewById(R.id.country_flag_ll);
                countryName.setTypeface(getAppFont());
                this.view.setTag(this);
                countryImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the tag keyed by the image's own id. getView
                        // sets that tag on each bind.
                        int position = (int) view.getTag(countryImage.getId());
                        launchBundlesActivity(position);
                    }
                });
                this.view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The cell view's tag is the holder set in the constructor.
                ViewHolder holder = (ViewHolder) view.getTag();
                int positionTag = holder.position;
                launchBundlesActivity(positionTag);

            }
        }

        BundleInfoAdapter(Context context, List<BundleInfo> bundleList) {
            mContext = context;
            mBundleList = bundleList;
        }

        @Override
        public int getCount() {
            return mBundleList.size();
        }

        @Override
        public Object getItem(int i) {
            // Always returns null. Callers look items up by position in the list instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the position.
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder(viewGroup);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.position = i;
            // The flag image gets its own keyed tag because its separate click listener cannot
            // reach holder.position.
            holder.countryImage.setTag(holder.countryImage.getId(), i);

            BundleInfo bundleInfo = mBundleList.get(i);
            // Recycled rows keep the border from their previous binding, so it is hidden until
            // this row's bitmap loads.
            holder.borderLayout.setVisibility(View.GONE);
            // Rows without a flag URI skip the image load and have any earlier flag cleared.
            if (!TextUtils.isEmpty(bundleInfo.flagUri)) {
                if (!isFinishing()) {
                    // A final copy is needed because holder is assigned in two branches, so it is
                    // not effectively final for the anonymous listener.
                    final ViewHolder holder_ = holder;
                    Glide.with(getApplicationContext()).
                            load(bundleInfo.flagUri).
                            asBitmap().
                            centerCrop().
                            listener(new RequestListener<String, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                                    // Returning false leaves Glide's default error handling in
                                    // place.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean everSelected, boolean b1) {
                                    // make border visible now
                                    holder_.borderLayout.setVisibility(View.VISIBLE);
                                    // Returning false lets Glide still set the bitmap into the
                                    // image view after the border is shown.
                                    return false;
                                }
                            }).
                            into(holder.countryImage);

                }
            } else {
                // Clearing the request stops an earlier load for a recycled cell from landing in
                // it later.
                Glide.clear(holder.countryImage);
                holder.countryImage.setImageDrawable(null);
            }
            holder.countryName.setText(bundleInfo.country);

            return holder.view;
        }

        /**
         * Reads the activity's mBundlesList rather than mBundleList. Both refer to the list passed
         * to the adapter.
         */
        private void launchBundlesActivity(int position) {
            BundleInfo bundleInfo = mBundlesList.get(position);
            Intent launchBundlesIntent = new Intent(BundlesMainActivity.this, RatesAndBundleActivity.class);
            launchBundlesIntent.putExtra("extra_destination_id", bundleInfo.id);
            launchBundlesIntent.putExtra("extra_destination_name", bundleInfo.country);
            // This flag, with the destination id, name and ISO code, tells RatesAndBundleActivity
            // what to show.
            launchBundlesIntent.putExtra("extra_show_bundles_only", true);
            launchBundlesIntent.putExtra("iso_code",bundleInfo.isoCode);
            startActivity(launchBundlesIntent);
        }

    }

    /**
     * The public View-parameter signature is the form a layout onClick attribute needs. It opens
     * the SMS app addressed to the configured number.
     */
    public void onClickAddBundleViaSMS(View view) {
        startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + mBundleSmsNumber)));
    }

    /**
     * A plain holder for the four destination fields the grid and launch intent need.
     */
    private class BundleInfo {
        String id;
        String country;
        String flagUri;
        String isoCode;

        BundleInfo(String id, String country, String flagUri, String isoCode) {
            this.id = id;
            this.country = country;
            this.flagUri = flagUri;
            this.isoCode = isoCode;
        }
    }

    /**
     * Get Bundle Details Service
     */
    private void getBundleDetails(String bundleId) {
        // Follows the same request and dialog pattern as getDestinations, keyed by one bundle id.
        ApiEndpoints service = RestAdapter.get(this).createRetrofitWithCommonHeaders().create(ApiEndpoints.class);
        showProcessingDialog();
        Call<BundleDetails> bundleDetailsResponse = service.getBundleDetails(bundleId);
        bundleDetailsResponse.enqueue(new Callback<BundleDetails>() {
            @Override
            public void onResponse(Call<BundleDetails> call, Response<BundleDetails> response) {
                Log.v(TAG, String.format("Response %d,%s",
                        response.code(), response.message()));
                // Here the processing dialog is dismissed before the failure dialog is shown.
                if (!response.isSuccessful()) {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    return;
                }
                BundleDetails bundleDetails = response.body();
                if (bundleDetails != null) {
                    Log.i(TAG, "Status:" + bundleDetails.status);
                    processGetBundleDetailsResponse(bundleDetails);
                    dismissProcessingDialog();
                } else {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                }
            }

            @Override
            public void onFailure(Call<BundleDetails> call, Throwable t) {
                Log.e(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                if (!isFinishing()) {
                    UiUtils.showAlertMessageDialog(
                            BundlesMainActivity.this,
                            getString(R.string.error),
                            getString(R.string.connetion_alert));
                }
            }
        });
    }

    /**
     * Process the getBundleDetails response
     * @param bundleDetails
     * which is the json response
     * returned from getBundleDetails service call
     */
    private void processGetBundleDetailsResponse(BundleDetails bundleDetails) {
        // On success, the bundle data is passed as an extra to BundleDetailsActivity. Any other
        // status shows the server message.
        if (bundleDetails.status.equalsIgnoreCase("Success")) {
            Intent intent = new Intent(BundlesMainActivity.this, BundleDetailsActivity.class);
            intent.putExtra(BundleDetailsActivity.EXTRA_BUNDLE_DATA, bundleDetails.bundleData);
            startActivity(intent);
        } else {
            showFailedResponseDialog(bundleDetails.message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button closes the screen with the same slide transition as Back.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the reverse slide animation when leaving the screen.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
