/*
 * Builds the main transfer menu: it refreshes the balance, then fills up to three container frames
 * with colored option tiles, chosen by flags saved earlier from the app configuration. Each tile
 * opens its matching transfer screen, and a separate row opens TransferHistoryActivity.
 * configureInterfaceFromAppConfig decides which frame holds which option, and addItem inflates the
 * tile into that frame. A second routine can instead download a JSON config and match the user's
 * number against enabled and disabled prefix lists. That routine also stores or clears an airtime
 * timeout in the default shared preferences.
 */
package com.ellara.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.WebSrvCommTask;
import com.ellara.util.Logger;
import com.ellara.util.StorageAdapter;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferMainActivity extends CommonActivity {

    /**
     * Tag used for this activity's Log calls and for the download callbacks.
     */
    private String TAG = TransferMainActivity.class.getSimpleName();

    /**
     * Set in onCreate before refreshBalance, which calls into it.
     */
    RestAdapter mRestAdapter;
    private StorageAdapter mStorageAdapter;

    /**
     * The four frames are looked up by ID, but the option each one finally shows is decided at
     * runtime and not by its ID.
     */
    private FrameLayout airTimeTransferBtn;
    private FrameLayout remittanceBtn;
    private FrameLayout inAppTransferBtn;
    private FrameLayout dataTransferBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_main_new);

        //toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back_button);
            actionBar.setTitle(R.string.transfer);
        }

        // Must be assigned before refreshBalance on the next line, which uses it.
        mRestAdapter = RestAdapter.get(getApplicationContext());
        refreshBalance();
        // configureInterfaceFromAppConfig reads its flags from this adapter, so it must be set,
        // along with the frame lookups, before that call.
        mStorageAdapter = StorageAdapter.get(this);

        remittanceBtn = (FrameLayout) findViewById(R.id.remittance_wrapper);
        airTimeTransferBtn = (FrameLayout) findViewById(R.id.mobile_transfer_btn);
        inAppTransferBtn = (FrameLayout) findViewById(R.id.in_app_transfer_btn);
        dataTransferBtn = (FrameLayout) findViewById(R.id.data_bundle_transfer_btn);

        findViewById(R.id.transfer_history_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransferMainActivity.this, TransferHistoryActivity.class);
                startActivity(intent);
            }
        });

        //If no airtime or data transfer option is enabled from app config then in-app transfer is shown alone
        configureInterfaceFromAppConfig();
        // Records an analytics event each time this screen is created.
        FireBaseAnalyticsEvents.trackTransfer("Transfer_ScreenView", "Success", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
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
     * Shows the transfer options according to the flags stored from the app configuration.
     */
    private void configureInterfaceFromAppConfig() {
        Log.d(TAG, "Enable AirTime Transfer Options from app config");

        // Hides every optional frame first; remittance is never shown again on this path. The two
        // stored flags then pick the layout. With neither flag, only the first frame is used and
        // it holds in-app transfer. With airtime only, the frames hold airtime then in-app; with
        // data only, data then in-app; with both, all three frames hold airtime, data and in-app.
        remittanceBtn.setVisibility(View.GONE);
        airTimeTransferBtn.setVisibility(View.GONE);
        dataTransferBtn.setVisibility(View.GONE);

        boolean isAirTimeHasEnabled = false, isDataTransferEnabled = false;

        // These checks only record the flags and set visibility; the tiles themselves are added in
        // the branches below.
        if (mStorageAdapter.getBoolean("availableAirTimeOptions_isTopUP")) {
            Logger.d(this, "%s", "Airtime = true");
            isAirTimeHasEnabled = true;
            airTimeTransferBtn.setVisibility(View.VISIBLE);
        }

        if (mStorageAdapter.getBoolean("availableAirTimeOptions_isDataBundle")) {
            dataTransferBtn.setVisibility(View.VISIBLE);
            isDataTransferEnabled = true;
            Logger.d(this, "%s", "IsDataBundle = true");
        }


        //Place the enabled options in order, with in-app transfer always last
        if (!isAirTimeHasEnabled && !isDataTransferEnabled) {
            // In-app transfer moves into the first frame, and the other two frames are hidden, so
            // it is the only option shown.
            addInAppTransfer(airTimeTransferBtn);
            dataTransferBtn.setVisibility(View.GONE);
            inAppTransferBtn.setVisibility(View.GONE);
        } else if (isAirTimeHasEnabled && !isDataTransferEnabled) {
            addAirTimeTransfer(airTimeTransferBtn);
            addInAppTransfer(dataTransferBtn);
            inAppTransferBtn.setVisibility(View.GONE);
        } else if (!isAirTimeHasEnabled) {
            // Reached only when data is enabled and airtime is not, because the two earlier
            // branches cover every case with data disabled.
            addDataTransfer(airTimeTransferBtn);
            addInAppTransfer(dataTransferBtn);
            inAppTransferBtn.setVisibility(View.GONE);
        } else {
            // Both flags are set, so each frame gets its own option in order.
            addAirTimeTransfer(airTimeTransferBtn);
            addDataTransfer(dataTransferBtn);
            addInAppTransfer(inAppTransferBtn);
        }
    }

    // Unused
    private void configureInterfaceFromRemoteConfig() {
        // Hides the airtime and data frames and covers the screen with a white indeterminate
        // progress overlay. The overlay is removed when the download succeeds or fails.
        airTimeTransferBtn.setVisibility(View.GONE);
        dataTransferBtn.setVisibility(View.GONE);
        final ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        LinearLayout progressBarLayout = new LinearLayout(this);
        progressBarLayout.setBackgroundColor(Color.WHITE);
        progressBarLayout.setGravity(Gravity.CENTER);
        progressBarLayout.addView(progressBar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final RelativeLayout activityMain = (RelativeLayout) findViewById(R.id.activity_transfer_main);
        activityMain.addView(progressBarLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        WebSrvCommTask task = new WebSrvCommTask(getApplicationContext(), new WebSrvCommTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The user's MSISDN is the value every prefix entry below is compared against.
                    String msisdn = StorageAdapter.get(getApplicationContext()).getUserMsisdn();
                    JSONObject json = new JSONObject(result);
                    JSONObject airtime = json.getJSONObject("airtime");
                    JSONArray a = airtime.getJSONArray("enabled");
                    boolean airtimeEnabled = false;
                    for (int i = 0; i < a.length(); ++i) {
                        String num = a.getString(i);
                        // && binds tighter than ||, so a "*" entry enables airtime for every
                        // number. Any other entry must be non-empty and a prefix of the MSISDN.
                        if (!TextUtils.isEmpty(num) && msisdn.startsWith(num) || TextUtils.equals(num, "*")) {
                            airtimeEnabled = true;
                            break;
                        }
                    }
                    // The optional disabled list is checked afterwards and overrides a match. For
                    // example, with MSISDN 35312345, enabled ["353"] and disabled ["3531"], the
                    // result is false.
                    a = airtime.optJSONArray("disabled");
                    if (a != null) {
                        for (int i = 0; i < a.length(); ++i) {
                            String num = a.getString(i);
                            if (!TextUtils.isEmpty(num) && msisdn.startsWith(num)) {
                                airtimeEnabled = false;
                                break;
                            }
                        }
                    }

                    // Store the airtime transfer timeout, or clear it when not configured
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // A missing timeout defaults to -1 and removes the stored key, so a configured
                    // value of -1 is handled the same way as an absent one.
                    int timeout = airtime.optInt("timeout", -1);
                    if (timeout == -1) {
                        sharedPrefs.edit().remove("airtime_transfer_timeout").apply();
                    } else {
                        sharedPrefs.edit().putInt("airtime_transfer_timeout", timeout).apply();
                    }

                    if (airtimeEnabled) {
                        airTimeTransferBtn.setVisibility(View.VISIBLE); //enable only Airtime transfer

                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing transfers.json", e);
                }
                // Sits after the try block, so the overlay is also removed when parsing throws.
                activityMain.removeView(progressBarLayout);
            }

            @Override
            public void onFailure(String error, int code) {
                Log.e(TAG, "Error fetching transfers.json: " + error);
                activityMain.removeView(progressBarLayout);
            }
        });
        task.execute("https://config.example/appconfig/transfers.json");
    }

    /**
     * Makes the parent frame visible and appends one tile to it. The row is inflated against the
     * parent to get its layout params but is not attached, then added so that it fills the parent.
     * Calling this twice on the same frame adds two tiles.
     */
    private void addItem(int color, ViewGroup parent, int iconDrawable, String title, View.OnClickListener listener) {
        parent.setVisibility(View.VISIBLE);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.transfer_layout_item, parent, false);
        view.setBackgroundColor(ContextCompat.getColor(this, color));
        ((TextView) view.findViewById(R.id.tv)).setText(title);
        ((ImageView) view.findViewById(R.id.iv)).setImageDrawable(ContextCompat.getDrawable(this, iconDrawable));
        view.setOnClickListener(listener);

        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void addRemittance(ViewGroup parent) {
        addItem(R.color.remittance_color, parent, R.drawable.ic_remittance, "Remittance", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Adds a tile titled with the international top-up string that opens AirtimeTransferActivity.
     */
    private void addAirTimeTransfer(ViewGroup parent) {
        addItem(R.color.air_time_color, parent, R.drawable.ic_airtime_transfer_white, getString(R.string.international_top_up), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransferMainActivity.this, AirtimeTransferActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds a tile that opens DataBundleTransferActivity.
     */
    private void addDataTransfer(ViewGroup parent) {
        addItem(R.color.data_transfer_color, parent, R.drawable.ic_databundle, getString(R.string.data_transfer), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransferMainActivity.this, DataBundleTransferActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds a tile that opens BalanceTransferActivity; every layout in
     * configureInterfaceFromAppConfig includes this tile.
     */
    private void addInAppTransfer(ViewGroup parent) {
        addItem(R.color.in_app_transfer_color, parent, R.drawable.ic_balance_transfer_white, getString(R.string.in_app_transfer), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransferMainActivity.this, BalanceTransferActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Requests a balance refresh through the shared RestAdapter; the returned value is ignored
     * here.
     */
    private void refreshBalance() {
        mRestAdapter.getBalance(new RestAdapter.SilentCallback<String>() {
            @Override
            public void callback(String result) {
            }
        }, true);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish and overridePendingTransition give back
        // navigation the same slide animation as the up arrow.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
