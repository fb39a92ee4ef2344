/*
 * Shows a rates screen. On creation it checks connectivity and, if online, fetches destinations
 * with Retrofit. A successful response adds top-rate cards to a wrapper layout and fills a
 * RecyclerView with every destination. The search action filters the held destination list by name
 * and swaps in a new adapter. Tapping a card's info icon or a list row opens
 * RatesAndBundleActivity with the destination's id, name, ISO code and the model itself, while the
 * up button and back both close the screen with a slide animation.
 */
package com.ellara.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.models.ConnectionDetector;
import com.ellara.ui.extras.DividerItemDecoration;
import com.ellara.ui.topbundles.DestinationModel;
import com.ellara.ui.topbundles.DestinationResponse;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RatesMainActivity extends CommonActivity implements SearchView.OnQueryTextListener {

    private String TAG = "RatesMainActivity";

    private View separator;

    private SearchView mSearchView;

    private LinearLayout topRatesWrapper;

    private RecyclerView mCountryList;

    /**
     * Full, unfiltered destination list from the last successful response; it stays null until
     * then, which is how onQueryTextChange knows there is nothing to filter yet.
     */
    private List<DestinationModel> mDestinationList;

    private List<DestinationModel> topRates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rates_main);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.rates);
        }

        mCountryList = (RecyclerView)findViewById(R.id.destination_country_list);
        topRatesWrapper = (LinearLayout)findViewById(R.id.top_rates_wrapper);
        separator = findViewById(R.id.separator);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCountryList.setLayoutManager(layoutManager);
        mCountryList.addItemDecoration(
                new DividerItemDecoration(this, 1));

        // Destinations are fetched only when a connection is reported; otherwise an alert is
        // shown, the list keeps no adapter and mDestinationList stays null, so typing in search
        // does nothing.
        boolean isConnected = new ConnectionDetector(this).isConnectedToInternet();
        if (isConnected)
            getDestinations();
        else
            UiUtils.showAlertMessageDialog(this, null, getString(R.string.alert_internet));

    }

    /**
     * Builds the endpoint from RestAdapter's Retrofit instance with common headers and shows the
     * processing dialog before the request; every callback path dismisses that dialog.
     */
    private void getDestinations() {
        RestAdapter adapter = RestAdapter.get(this);
        Retrofit retrofit = adapter.createRetrofitWithCommonHeaders();
        ApiEndpoints endpoints = retrofit.create(ApiEndpoints.class);
        showProcessingDialog();

        // The request runs asynchronously; on Android, Retrofit delivers these callbacks on the
        // main thread, so the callbacks can touch views directly.
        Call<DestinationResponse> dr = endpoints.getDestinations1();
        dr.enqueue(new Callback<DestinationResponse>() {
            @Override
            public void onResponse(Call<DestinationResponse> call,
                                   Response<DestinationResponse> response) {

                Log.v(TAG, String.format("Response %d,%s",
                        response.code(), response.message()));
                // A non-2xx status dismisses the dialog and shows the generic failure dialog,
                // passing a null message.
                if (!response.isSuccessful()) {
                    dismissProcessingDialog();
                    showFailedResponseDialog(null);
                    return;
                }

                DestinationResponse resp = response.body();
                if (null != resp) {
                    Log.d(TAG, "Status:" + resp.getStatus());
                    // Views are built before the dialog is dismissed, so the dialog stays up while
                    // the cards and list adapter are created.
                    processGetDestinationsResponse(resp);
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

                // Skips the alert when the activity is already finishing, since a dialog cannot be
                // shown on a window that is going away.
                if(!RatesMainActivity.this.isFinishing()) {
                    UiUtils.showAlertMessageDialog(RatesMainActivity.this, getString(R.string.error), getString(R.string.connetion_alert));
                }
            }
        });

    }
    private void processGetDestinationsResponse(DestinationResponse resp) {
        // The status is compared case-insensitively with "Success"; any other status shows the
        // server's message in the failure dialog.
        if (resp.getStatus().equalsIgnoreCase("Success")) {

            loadTopRates(resp.getPayload().topRates);
            // The list adapter is given this same destinations list, so search later filters from
            // the full response rather than from an earlier filtered list.
            mDestinationList = resp.getPayload().destinations;
            topRates = new ArrayList<>(resp.getPayload().topRates);
            mCountryList.setAdapter(new CountryListAdapter(resp.getPayload().destinations));
        }
        else {
            showFailedResponseDialog(resp.getMessage());
        }
    }

    /**
     * Makes the separator visible, then appends one card per entry in payload order; an empty list
     * shows the separator with no cards.
     */
    private void loadTopRates(List<DestinationModel> payload){

        separator.setVisibility(View.VISIBLE);
        for (DestinationModel destinationModel : payload){
            generateView(destinationModel);
        }

    }

    private void generateView(final DestinationModel rate){
        // Inflated with attachToRoot false so the card can be added below with its own layout
        // params.
        View itemView = LayoutInflater.from(this).inflate
                (R.layout.top_rates_layout, topRatesWrapper, false);
        final TextView countryName = (TextView)itemView.findViewById(R.id.top_country_name);
        TextView landline = (TextView)itemView.findViewById(R.id.landline);
        TextView mobile = (TextView)itemView.findViewById(R.id.mobile);
        ImageView flagImage = (ImageView)itemView.findViewById(R.id.top_image);
        ImageView info = (ImageView)itemView.findViewById(R.id.info);

        countryName.setText(rate.getName());
        landline.setText(rate.getLandLine());
        mobile.setText(rate.getMobile());
        // The captured rate makes each info icon open the details for its own card, with the same
        // extras a list-row tap sends.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RatesMainActivity.this, RatesAndBundleActivity.class);
                intent.putExtra("extra_destination_id", rate.getId());
                intent.putExtra("extra_destination_name", rate.getName());
                intent.putExtra("iso_code", rate.getIsoCode());
                intent.putExtra("destination", rate);
                startActivity(intent);

            }
        });
        // The flag load is skipped when the activity is finishing, because Glide ties the request
        // to this activity's lifecycle.
        if(!isFinishing()) {
            Glide.with(RatesMainActivity.this).load(rate.getFlagImageUrl()).into(flagImage);
        }

        // Each card gets weight 1, so spare space along the wrapper's orientation is split
        // equally; with three cards, each takes a third of what is left after their content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

        topRatesWrapper.addView(itemView, params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.rates_main_menu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.search_icon_rates));
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getString(R.string.search));
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // not used.
        return false;
    }

    /**
     * Rebuilds the list on every keystroke by case-insensitive substring match on the name; for
     * example, "an" keeps "France" and "Japan", and empty text matches every entry and restores
     * the full list. It returns false until destinations have arrived.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if(mDestinationList != null) {
            List<DestinationModel> filteredDestList = new ArrayList<DestinationModel>();

            for (DestinationModel localDestModel : mDestinationList) {

                if ((localDestModel.getName().toLowerCase().contains(newText.toLowerCase()))) {
                    filteredDestList.add(localDestModel);
                }
            }
            // A new adapter over the filtered list means row taps index into that filtered list,
            // not the full one.
            mCountryList.setAdapter(new CountryListAdapter(filteredDestList));
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen and plays the same slide animation as back.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Binds destination rows from the list it is given; it keeps that list as passed and does not
     * copy it.
     */
    private class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryListViewHolder> {

        List<DestinationModel> mDestinations;

        public CountryListAdapter(List<DestinationModel> destinations) {
            mDestinations = destinations;
        }

        @Override
        public CountryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(RatesMainActivity.this)
                    .inflate(R.layout.destination_country_list_row, parent, false);
            return new CountryListViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final CountryListViewHolder holder, int position) {
            final ImageView flagImage = holder.flagImage;
            ImageView bundleImage = holder.bundleImage;
            TextView countryName = holder.countryName;
            // The typeface is applied again on each bind, in addition to the holder constructor.
            countryName.setTypeface(getAppFont());
            DestinationModel destinationInfo =
                    mDestinations.get(position);

            String flagImageUrl = destinationInfo.getFlagImageUrl();
            // Recycled rows keep the border from their previous binding, so it is hidden until
            // this row's bitmap loads.
            holder.borderLayout.setVisibility(View.GONE);
            // Rows with no flag URL skip loading and have any earlier flag cleared.
            if (!TextUtils.isEmpty(flagImageUrl)) {
                // Loads the flag as a centre-cropped bitmap. Both listener methods return false,
                // so Glide still sets the bitmap, or handles the error in its usual way. Only a
                // successful load makes the border visible, so a failed load leaves it hidden.
                Glide.with(RatesMainActivity.this)
                        .load(flagImageUrl)
                        .asBitmap()
                        .centerCrop()
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model,
                                                       Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model,
                                                           Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                holder.borderLayout.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(flagImage);
            } else {
                // Clearing cancels any request still pending from the row's previous binding, so a
                // late bitmap cannot land on this row.
                Glide.clear(flagImage);
                flagImage.setImageDrawable(null);
            }

            countryName.setText(destinationInfo.getName());

            // Both branches set the visibility so a recycled row never keeps the bundle icon from
            // another destination.
            if (destinationInfo.isHasBundles())
                bundleImage.setVisibility(View.VISIBLE);
            else
                bundleImage.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return mDestinations.size();
        }

        /**
         * Caches the row's views once per inflated row and makes the whole row clickable.
         */
        class CountryListViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            ImageView flagImage;
            ImageView bundleImage;
            TextView countryName;
            LinearLayout borderLayout;

            public CountryListViewHolder(View itemView) {
                super(itemView);
                flagImage = (ImageView)itemView.findViewById(R.id.country_flag_iv);
                bundleImage = (ImageView)itemView.findViewById(R.id.bundle_iv);
                countryName = (TextView)itemView.findViewById(R.id.country_name_tv);
                borderLayout = (LinearLayout)itemView.findViewById(R.id.country_flag_ll);
                countryName.setTypeface(getAppFont());

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The layout position of the tapped row indexes this adapter's own list, which is
                // the filtered list while a search is active.
                int index = mCountryList.getChildLayoutPosition(v);
                DestinationModel model = mDestinations.get(index);

                // Sends the same extras as a top-rate card tap, including the model itself under
                // "destination".
                Intent intent = new Intent(RatesMainActivity.this, RatesAndBundleActivity.class);

                intent.putExtra("extra_destination_id", model.getId());
                intent.putExtra("extra_destination_name", model.getName());
                intent.putExtra("iso_code", model.getIsoCode());
                intent.putExtra("destination", model);
                startActivity(intent);

            }

        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish() is called and the exit animation is replaced
        // with the same slide used by the up button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
