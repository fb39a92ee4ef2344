/*
 * Shows the user's balance, PIN, phone number and one list of bundles followed by referral
 * history. onCreate first fills mBundles and mReferrals from StorageAdapter's cache, each headed
 * by a title row, builds the views from that cache, then refreshes balance, bundles and referrals
 * from the server. Server results replace the cached lists, are pushed to BundlesReferralAdapter
 * and written back to storage. Referral display names are computed on a single background thread,
 * and results reach the UI through historyLiveData, whose observer hides the progress bar and
 * updates the adapter.
 */
package com.ellara.ui.account;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.GenericResponse;
import com.ellara.comm.data.MyBundle;
import com.ellara.comm.data.MyBundlesResponse;
import com.ellara.comm.data.ReferralHistoryItem;
import com.ellara.comm.data.ReferralHistoryPayload;
import com.ellara.ui.CommonActivity;
import com.ellara.util.Logger;
import com.ellara.util.StorageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AccountActivity extends CommonActivity {

    private static final String TAG = "AccountsActivity";

    /**
     * Assigned in createViews and rewritten by the refreshBalance callback.
     */
    TextView balance;

    private List<MyBundle> mBundles = new ArrayList<>();
    private List<ReferralHistoryItem> mReferrals = new ArrayList<>();
    private StorageAdapter mStorageAdapter;
    private RestAdapter mRestAdapter;
    private MyBundle bundlesTitle;
    private ReferralHistoryItem referralTitle;

    /**
     * Carries the referral list to the main thread: postValue is used from the executor and
     * setValue from the main thread.
     */
    private MutableLiveData<List<ReferralHistoryItem>> historyLiveData = new MutableLiveData<>();
    private BundlesReferralAdapter adapter;
    private ProgressBar progressBar;
    /**
     * A single thread runs display-name calculation and storage writes one at a time, in
     * submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.account);

        mStorageAdapter = StorageAdapter.get(this);
        mRestAdapter = RestAdapter.get(getApplicationContext());
        bundlesTitle = RefBundleModelFactory.getTitleView("Bundles");
        referralTitle = RefBundleModelFactory.getTitleViewHistory("Referrals");

        // A null cache adds nothing, not even the title row, while a cached empty list still adds
        // the title.
        List<MyBundle> myBundles = mStorageAdapter.getMyBundles();
        if (myBundles != null) {
            mBundles.add(bundlesTitle);
            mBundles.addAll(myBundles);
        }

        refreshBalance();
        ReferralHistoryPayload referralHistory = mStorageAdapter.getReferralHistory();
        // Referrals get a title row only when the cache holds at least one item.
        if (referralHistory != null && referralHistory.referrals != null && !referralHistory.referrals.isEmpty()) {
            mReferrals.add(referralTitle);
            mReferrals.addAll(referralHistory.referrals);
        }

        // Views are built before the network calls so cached data shows at once and progressBar is
        // assigned before fetchReferrals uses it.
        createViews();
        fetchBundles();
        fetchReferrals();
    }

    private void createViews() {
        setContentView(R.layout.account_activity_update);
        balance = findViewById(R.id.balance);
        TextView pin = findViewById(R.id.pin);
        TextView phone = findViewById(R.id.phone);
        progressBar = findViewById(R.id.progress);

        balance.setText(mStorageAdapter.getUserBalanceFormatted());
        pin.setText(getSharedPreferences().getString("PIN", ""));
        String msisdn = getSharedPreferences().getString("msisdn", "");
        phone.setText(String.format(Locale.US, "+%s", msisdn));

        RecyclerView bundleRecycler = findViewById(R.id.ref_bundle_recycler);
        bundleRecycler.setLayoutManager(new LinearLayoutManager(this));
        bundleRecycler.setHasFixedSize(true);

        // The adapter starts empty; cached lists go in through the update methods below, which
        // also flag each section's last row.
        adapter = new BundlesReferralAdapter(this, new ArrayList<ReferralBundleModel>(), new ArrayList<ReferralBundleModel>());
        adapter.setHasStableIds(true);

        bundleRecycler.setAdapter(adapter);

        if (mBundles != null && !mBundles.isEmpty()) adapter.updateBundles(mBundles);

        if (mReferrals != null && !mReferrals.isEmpty()) {
            // cached referrals may not have display names computed yet
            if (mReferrals.size() > 1 && mReferrals.get(1).displayName == null) {
                // Only index 1 is checked, index 0 being the title row, and that decides for the
                // whole list; while names are computed on the executor the progress bar is shown.
                progressBar.setVisibility(View.VISIBLE);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        calculateDisplayName(mReferrals);
                        historyLiveData.postValue(mReferrals);
                    }
                });
            } else {
                // Cache that already has names is published directly on the main thread.
                historyLiveData.setValue(mReferrals);
            }
        }

        // LiveData delivers the latest value once the activity is started, so registering after
        // setValue still shows the cached referrals.
        historyLiveData.observe(this, new Observer<List<ReferralHistoryItem>>() {
            @Override
            public void onChanged(@Nullable List<ReferralHistoryItem> referralHistoryItems) {
                // Any delivered list, cached or fetched, ends the loading state.
                progressBar.setVisibility(View.GONE);
                adapter.updateReferrals(referralHistoryItems);
            }
        });
    }

    private void fetchBundles() {
        Retrofit retrofit = RestAdapter.get(this).createRetrofitWithCommonHeaders();
        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);

        Call<MyBundlesResponse> myBundlesResponseCall = apiEndpoints.getMyBundles();
        myBundlesResponseCall.enqueue(new Callback<MyBundlesResponse>() {
            @Override
            public void onResponse(@NotNull Call<MyBundlesResponse> call, @NotNull Response<MyBundlesResponse> response) {
                MyBundlesResponse myBundlesResponse = response.body();
                // A null body leaves the cached bundles on screen.
                if (myBundlesResponse != null) {
                    processMyBundlesResponse(myBundlesResponse);
                }
            }

            @Override
            public void onFailure(@NotNull Call<MyBundlesResponse> call, @NotNull Throwable t) {
                t.printStackTrace();
                Logger.d(this, "%s", "error");
            }
        });
    }

    private void processMyBundlesResponse(final MyBundlesResponse response) {
        // Only a status of "Success", in any letter case, changes anything; other statuses are
        // ignored.
        if (response.status.equalsIgnoreCase("Success")) {
            if (response.payload == null || response.payload.isEmpty()) {
                // delete the saved data if bundles are null or empty
                mStorageAdapter.removeMyBundles();
            } else {
                // update UI
                mBundles.clear();
                // Rebuilt with the title first so it has the same shape as the list built from the
                // cache.
                mBundles.add(bundlesTitle);
                mBundles.addAll(response.payload);

                adapter.updateBundles(mBundles);
                // Persisting runs on the executor after the adapter update, off the main thread.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mStorageAdapter.saveMyBundles(response);
                    }
                });

            }
        }
    }

    private void fetchReferrals() {
        // The spinner is shown only when there is no cached data to display at all.
        if (mReferrals.isEmpty() && mBundles.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        Retrofit retrofit = RestAdapter.get(this).createRetrofitWithCommonHeaders();
        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);

        Call<GenericResponse<ReferralHistoryPayload>> referralHistoryCall = apiEndpoints.getReferralHistory();
        referralHistoryCall.enqueue(new Callback<GenericResponse<ReferralHistoryPayload>>() {
            @Override
            public void onResponse(@NotNull Call<GenericResponse<ReferralHistoryPayload>> call, @NotNull final Response<GenericResponse<ReferralHistoryPayload>> response) {
                final GenericResponse<ReferralHistoryPayload> responseBody = response.body();
                // A null body, a false success(), or a null payload or referrals list only hides
                // the progress bar.
                if (responseBody != null && responseBody.success()) {
                    if (responseBody.payload != null && responseBody.payload.referrals != null) {
                        // An empty server list removes the stored referrals and ends loading.
                        if (responseBody.payload.referrals.isEmpty()) {
                            progressBar.setVisibility(View.GONE);
                            mStorageAdapter.removeReferrals();
                        } else {
                            // Names are computed before the list is published, so fetched items
                            // reach the adapter named; mReferrals is rebuilt on the executor
                            // thread and handed over with postValue.
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    calculateDisplayName(responseBody.payload.referrals);
                                    mReferrals.clear();
                                    mReferrals.add(referralTitle);
                                    mReferrals.addAll(responseBody.payload.referrals);
                                    historyLiveData.postValue(mReferrals);
                                    // The raw payload, without the title row, is what gets stored,
                                    // matching the form onCreate reads and prefixes with a title.
                                    mStorageAdapter.setReferralHistory(responseBody.payload);
                                }

                            });
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NotNull Call<GenericResponse<ReferralHistoryPayload>> call, @NotNull Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Calls each item's own calculateDisplayName with this activity as context; both callers run
     * it on the executor.
     */
    private void calculateDisplayName(List<ReferralHistoryItem> referralHistoryItems) {
        for (ReferralHistoryItem referralHistoryItem : referralHistoryItems) {
            referralHistoryItem.calculateDisplayName(this);
        }
    }

    private void refreshBalance() {
        mRestAdapter.getBalance(new RestAdapter.SilentCallback<String>() {
            @Override
            public void callback(String response) {
                // On a non-null response the view shows the formatted balance from StorageAdapter,
                // not the raw response string.
                if (response != null) {
                    balance.setText(mStorageAdapter.getUserBalanceFormatted());
                }
            }
        }, true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen with the same slide animation as back.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // finish and the transition after super.onBackPressed apply the custom slide animation
        // when leaving.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
