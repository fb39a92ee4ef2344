/*
 * Shows the user's transfer history in two swipeable tabs, one for completed transfers and one for
 * failed ones. onCreate builds the pager with two TransferTransactionsFragment pages, attaches and
 * styles the tab strip, then requests up to 10 history entries from the server. When the reply
 * arrives, processTransactionHistory splits the transactions by status and hands each list to its
 * page through onReceived. The nested adapter keeps the activity's two fragment fields pointing at
 * the instances the fragment manager actually shows, so results reach the visible pages.
 */
package com.ellara.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.TransactionHistory;
import com.ellara.comm.data.TransactionHistoryInfo;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TransferHistoryActivity extends CommonActivity implements ContactListFragment.OnContactSelectedListener {

    /**
     * Tag used for every Log call in this activity and its request callback.
     */
    private String TAG = TransferHistoryActivity.class.getSimpleName();

    private StorageAdapter mStorageAdapter;

    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Receives the transactions whose status is "Sent". Set in setupViewPager, then replaced in
     * ViewPagerAdapter.instantiateItem if the fragment manager supplies a restored instance.
     */
    private TransferTransactionsFragment mCompletedTransactionsFragment;
    /**
     * Receives every transaction whose status is not "Sent". It is kept in step with the adapter
     * the same way as the completed page.
     */
    private TransferTransactionsFragment mFailedTransactionsFragment;
    private TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_history);

        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
        getSupportActionBar().setTitle(R.string.history);

        mStorageAdapter = StorageAdapter.get(this);

        //view pager and tabs
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter must be set before the tab layout is attached below, because
        // setupWithViewPager creates the tabs from the adapter's pages and titles.
        setupViewPager();

        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after setupWithViewPager so that the tabs it customizes already exist.
        updateTabTitle();

        // Requested last, once both page fragments exist, because the callback passes results
        // straight to them.
        getTransactionHistory();

    }

    /**
     * Identifies the user by the stored MSISDN and caps the reply at 10 entries. A processing
     * dialog stays up until the asynchronous call ends, and every callback path dismisses it.
     */
    private void getTransactionHistory() {
        TransactionHistoryInfo info = new TransactionHistoryInfo();
        info.clientNumber = mStorageAdapter.getUserMsisdn();
        info.maxItems = 10;

        Retrofit retrofit = RestAdapter.get(this).createRetrofitWithCommonHeaders();
        ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);
        showProcessingDialog();
        Call<TransactionHistory> responseCall = apiEndpoints.getTransactionHistory(info);
        responseCall.enqueue(new Callback<TransactionHistory>() {

            @Override
            public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
                Log.v(TAG, String.format("Response %d,%s", response.code(), response.message()));
                // Any non-2xx HTTP code shows the generic failure dialog with no server message
                // and stops here.
                if (!response.isSuccessful()) {
                    showFailedResponseDialog(null);
                    dismissProcessingDialog();
                    return;
                }

                TransactionHistory info = response.body();
                if (null != info) {
                    Log.d(TAG, "Status:" + info.status);

                    // The body is parsed before the dialog is dismissed; a reply whose status is
                    // not "Success" is reported from inside processTransactionHistory.
                    processTransactionHistory(info);
                    dismissProcessingDialog();
                } else {
                    showFailedResponseDialog(null);
                    dismissProcessingDialog();
                }
            }

            @Override
            public void onFailure(Call<TransactionHistory> call, Throwable t) {
                Log.d(TAG, "Err:" + t.getMessage());
                dismissProcessingDialog();
                // Skips the alert when the activity is already finishing, so no dialog is shown on
                // a screen that is going away.
                if (!isFinishing()) {
                    UiUtils.showAlertMessageDialog(TransferHistoryActivity.this, getString(R.string.error), getString(R.string.connetion_alert));
                }

            }
        });
    }

    /**
     * Sorts each transaction by comparing its status to "Sent" while ignoring case. For the
     * statuses "SENT", "Failed" and "Pending", the first goes to the completed list and the other
     * two go to the failed list. A null history list leaves both lists empty, and any top-level
     * status other than "Success" shows the server's message instead.
     */
    private void processTransactionHistory(TransactionHistory info) {

        if (info.status.equalsIgnoreCase("Success")) {
            List<TransactionHistory.Transaction> completedTransactionList = new ArrayList<>();
            List<TransactionHistory.Transaction> failedTransactionList = new ArrayList<>();
            if (info.data.historyList != null) {
                for (TransactionHistory.Transaction transaction : info.data.historyList) {
                    if (transaction.status.equalsIgnoreCase("Sent")) {
                        completedTransactionList.add(transaction);
                    } else {
                        failedTransactionList.add(transaction);
                    }
                }
            }

            // Both pages get a list on every successful reply, even an empty one, so each page
            // switches between its rows and its empty-state message.
            mCompletedTransactionsFragment.onReceived(completedTransactionList);
            mFailedTransactionsFragment.onReceived(failedTransactionList);
        } else {
            showFailedResponseDialog(info.message);
        }
    }


    /**
     * Fixes the page order: index 0 is completed and index 1 is failed.
     * ViewPagerAdapter.instantiateItem relies on this order when it reassigns the fragment fields.
     */
    private void setupViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        mCompletedTransactionsFragment = TransferTransactionsFragment.newInstance();
        mViewPagerAdapter.addFragment(mCompletedTransactionsFragment, getString(R.string.completed));

        mFailedTransactionsFragment = TransferTransactionsFragment.newInstance();
        mViewPagerAdapter.addFragment(mFailedTransactionsFragment, getString(R.string.failed));


        mViewPager.setAdapter(mViewPagerAdapter);
    }

    /**
     * Replaces each tab's default label with an inflated tab_text view that shows the adapter's
     * page title in the app's bold font.
     */
    private void updateTabTitle() {
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(this).inflate(R.layout.tab_text, null);
                TextView tvTabTitle = (TextView) view.findViewById(R.id.text1);
                tvTabTitle.setTypeface(getAppBoldFont());
                tvTabTitle.setText(mViewPagerAdapter.getPageTitle(i));
                tab.setCustomView(view);
            }
        }

        // The tab layout's first child is the strip that holds the tab views. Setting a middle
        // divider on it draws a 1x1 gray drawable between neighbouring tabs, inset by the 15-pixel
        // top and bottom padding.
        LinearLayout layout = ((LinearLayout) mTabLayout.getChildAt(0));
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawableDivider = new GradientDrawable();
        drawableDivider.setColor(Color.GRAY);
        drawableDivider.setSize(1, 1);
        layout.setPadding(0, 15, 0, 15);
        layout.setDividerDrawable(drawableDivider);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow closes the screen with the same slide animation used elsewhere and
            // hides the soft keyboard.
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
    public void onContactSelected(String mobileNumber, String firstName, String lastName, boolean manuallyEntered) {
    }


    /**
     * Keeps fragments and titles in two parallel lists, so each addFragment call supplies both.
     * getCount, getItem and getPageTitle all index the lists by the same position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The fragment manager may hand back a restored instance instead of the one from getItem().
            mFragmentList.set(position, fragment);
            // Positions 0 and 1 follow the order in which setupViewPager added the pages. Updating
            // the activity's fields here makes processTransactionHistory deliver data to the
            // instances that are on screen.
            if (position == 0) {
                mCompletedTransactionsFragment = (TransferTransactionsFragment) fragment;
            } else if (position == 1) {
                mFailedTransactionsFragment = (TransferTransactionsFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Implemented by each history page; the activity calls onReceived once per page with that
     * page's filtered transactions.
     */
    public interface OnReceivedTransactionHistoryListener {
        void onReceived(List<TransactionHistory.Transaction> transactionHistoryList);
    }
}
