/*
 * Shows one BundleData passed in the starting intent: its name becomes the toolbar title, its
 * detail lines are joined into a single text, and its destinations fill a vertical RecyclerView.
 * The buy button copies the id, name and price into a comm data Bundle and passes it to
 * RestAdapter.purchaseBundle. The Up button behaves like Back.
 */
package com.ellara.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.BundleData;

import java.util.List;

/**
 * Activity to display details of a particular bundle. Navigates to purchase when buy button is tapped.
 *
 */

public class BundleDetailsActivity extends CommonActivity{

    private String TAG = "BundleDetailsActivity";

    /**
     * Intent key for the parcelable BundleData; onCreate requires it, since the title line reads
     * its name without a null check.
     */
    public static String EXTRA_BUNDLE_DATA = "extra_bundle_data";
    private BundleData mBundleData;

    private TextView mBundleDetailsLabelTv;
    private TextView mDetailsTv;
    private TextView mDestinationsLabelTv;
    private Button mBuyBtn;
    private RecyclerView mDestinationsRv;
    private ScrollView mScrollRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundle_details);

        mBundleData = getIntent().getParcelableExtra(EXTRA_BUNDLE_DATA);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mBundleData.name);

        mBundleDetailsLabelTv = (TextView) findViewById(R.id.bundle_details_label_tv);
        mDetailsTv = (TextView) findViewById(R.id.details_tv);
        mDestinationsLabelTv = (TextView) findViewById(R.id.destinations_label_tv);
        mBuyBtn = (Button) findViewById(R.id.bundle_buy_btn);
        mScrollRoot = (ScrollView) findViewById(R.id.root_scroll);

        mBundleDetailsLabelTv.setTypeface(getAppBoldFont());
        mDetailsTv.setTypeface(getAppFont());
        mDestinationsLabelTv.setTypeface(getAppBoldFont());
        mBuyBtn.setTypeface(getAppFont());

        mDestinationsRv = (RecyclerView) findViewById(R.id.bundle_destinations_rv);
        mDestinationsRv.setLayoutManager(new LinearLayoutManager(this));

        // When there are no details the text view keeps its layout text.
        if ((mBundleData.details != null) && (mBundleData.details.size() > 0)) {
            mDetailsTv.setText(getText(mBundleData.details));
        }

        // With no destinations, the list is given no adapter and shows nothing.
        if ((mBundleData.destinations != null) && !(mBundleData.destinations.isEmpty())) {
            mDestinationsRv.setAdapter(new DestinationsAdapter(mBundleData.destinations));
            //Scroll back to the top after setting the adapter.
            mScrollRoot.smoothScrollTo(0, 0);
        }

        mBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Launch bundle purchase.
                com.ellara.comm.data.Bundle bundle = new com.ellara.comm.data.Bundle();
                // The fully qualified com.ellara.comm.data.Bundle is needed because
                // android.os.Bundle is imported here; only id, name and price are copied for the
                // purchase.
                bundle.id = mBundleData.id;
                bundle.name = mBundleData.name;
                bundle.price = mBundleData.price;
                RestAdapter.purchaseBundle(BundleDetailsActivity.this, bundle);
            }
        });
    }

    /**
     * Joins the lines with a newline between them and none at the end, so ["60 min", "1 GB"] gives
     * "60 min\n1 GB"; a null or empty list gives "".
     */
    private String getText(List<String> details) {
        StringBuffer buffer = new StringBuffer("");
        if ((details != null) && (details.size() > 0)) {
            for (int i = 0; i < details.size(); i++) {
                if (i > 0) {
                    buffer.append("\n");
                }
                buffer.append(details.get(i));
            }
        }
        return buffer.toString();
    }

    /**
     * Shows each destination string in one row; it keeps the given list without copying it, so the
     * item count is that list's size.
     */
    private class DestinationsAdapter extends RecyclerView.Adapter<DestinationsAdapter.VH> {
        private List<String> destinationsList;

        DestinationsAdapter(List<String> destinationsList) {
            this.destinationsList = destinationsList;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View childView = LayoutInflater.from(BundleDetailsActivity.this).inflate(R.layout.bundle_destinations_row, parent, false);
            return new VH(childView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.destinationTv.setText(destinationsList.get(position));
        }

        @Override
        public int getItemCount() {
            return destinationsList.size();
        }

        class VH extends RecyclerView.ViewHolder {
            TextView destinationTv;
            public VH(View itemView) {
                super(itemView);
                destinationTv = (TextView) itemView.findViewById(R.id.destination_row_tv);
                // The app font is set once when each holder is created, not on every bind.
                destinationTv.setTypeface(getAppFont());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                // With no break or return, the home case falls through to the superclass handler,
                // whose result is returned after onBackPressed.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
