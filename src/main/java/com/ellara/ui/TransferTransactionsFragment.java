/*
 * Shows one history page: a vertical list of transfer rows, or a message when there are none. The
 * host activity pushes a list through onReceived. The fragment stores it and, if its view already
 * exists, either shows the message for a null or empty list or sets a new HistoryAdapter that
 * reads the stored list. Each row shows the recipient number, the currency and amount, and a date
 * and time taken from a timestamp in seconds. Each row's info icon opens a dialog with the
 * transaction's customer service ID.
 */
package com.ellara.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.data.TransactionHistory;
import com.ellara.ui.extras.DividerItemDecoration;
import com.ellara.util.UiUtils;
import com.ellara.util.log.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TransferTransactionsFragment extends Fragment implements TransferHistoryActivity.OnReceivedTransactionHistoryListener {

    private String TAG = TransferTransactionsFragment.class.getSimpleName();

    private RecyclerView mTransactionsRv;
    /**
     * Shared by onReceived and HistoryAdapter; the adapter reads this field on every bind and
     * keeps no copy of its own.
     */
    private List<TransactionHistory.Transaction> mTransactionHistoryList;
    private TextView mNoTransactionsAvailTv;

    public static TransferTransactionsFragment newInstance() {
        return new TransferTransactionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_transfer_transactions, container, false);

        //transactions
        mTransactionsRv = (RecyclerView) v.findViewById(R.id.transaction_history_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTransactionsRv.setLayoutManager(layoutManager);//set layout
        mTransactionsRv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mNoTransactionsAvailTv = (TextView) v.findViewById(R.id.no_transactions_msg_tv);
        mNoTransactionsAvailTv.setTypeface(UiUtils.getAppFont(getActivity()));
        return v;
    }

    @Override
    public void onReceived(List<TransactionHistory.Transaction> transactionHistoryList) {
        mTransactionHistoryList = transactionHistoryList;
        // Updates the UI only once onCreateView has run; before then the list is just kept in the
        // field.
        if (null != mTransactionsRv) {
            if (null == transactionHistoryList || transactionHistoryList.isEmpty()) {
                mTransactionsRv.setVisibility(View.GONE);
                mNoTransactionsAvailTv.setVisibility(View.VISIBLE);
            } else {
                mTransactionsRv.setVisibility(View.VISIBLE);
                mNoTransactionsAvailTv.setVisibility(View.GONE);
                // A new adapter is set on each delivery, so the rows are rebuilt from the list
                // just assigned.
                HistoryAdapter historyAdapter = new HistoryAdapter();
                mTransactionsRv.setAdapter(historyAdapter);
            }
        }

    }


    private class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.transfer_transaction_row, parent, false);
            VH viewHolder = new VH(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            //populate
            TransactionHistory.Transaction transaction = mTransactionHistoryList.get(position);

            //msisdn
            holder.mMsisdnTv.setText(transaction.recipientMsisdn);
            //cost
            holder.mCostTv.setText(String.format("%s %s", transaction.transactionCurrency, transaction.amount));

            // Formats day/month/year and 24-hour hours:minutes in the device's default time zone.
            SimpleDateFormat MM_DD_YYYY = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat HH_MM = new SimpleDateFormat("HH:mm");
            String date = "";
            String time = "";
            try {
                // The timestamp is in seconds and Date takes milliseconds. 1000L keeps the product
                // in long arithmetic, so 86400 becomes 86,400,000 ms, which shows as 02/01/1970
                // 00:00 in UTC.
                Date d = new Date(transaction.timestamp * 1000L);
                date = MM_DD_YYYY.format(d);
                time = HH_MM.format(d);
            } catch (Exception e) {
                // If this fails, date and time stay blank and the row still binds.
                Log.e(TAG, "Unable to parse timestamp", e);
            }
            //date
            holder.mDateTv.setText(date);
            //time
            holder.mTimeTv.setText(time);

        }

        @Override
        public int getItemCount() {
            // Returns zero rows until a list has been delivered.
            return mTransactionHistoryList == null ? 0 : mTransactionHistoryList.size();
        }

        /**
         * Holds one row's views. Fonts and the info-icon click handler are set once per holder,
         * not on each bind.
         */
        class VH extends RecyclerView.ViewHolder {
            TextView mMsisdnTv;
            TextView mDateTv;
            TextView mCostTv;
            TextView mTimeTv;
            ImageView mInfoIv;

            public VH(View itemView) {
                super(itemView);
                mMsisdnTv = (TextView) itemView.findViewById(R.id.msisdn_tv);
                mDateTv = (TextView) itemView.findViewById(R.id.date_tv);
                mCostTv = (TextView) itemView.findViewById(R.id.cost_tv);
                mTimeTv = (TextView) itemView.findViewById(R.id.time_tv);
                mInfoIv = (ImageView) itemView.findViewById(R.id.info_iv);
                //font
                mMsisdnTv.setTypeface(UiUtils.getAppFont(getActivity()));
                mDateTv.setTypeface(UiUtils.getAppFont(getActivity()));
                mCostTv.setTypeface(UiUtils.getAppFont(getActivity()));
                mTimeTv.setTypeface(UiUtils.getAppFont(getActivity()));

                mInfoIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the transaction at the holder's current adapter position when
                        // tapped, so the dialog matches the row even after rebinding.
                        int position = getAdapterPosition();
                        TransactionHistory.Transaction transaction = mTransactionHistoryList.get(position);

                        // The dialog has no title and shows only the customer service ID.
                        UiUtils.showAlertMessageDialog(getActivity(), null, transaction.customerServiceId);
                    }
                });
            }
        }
    }

}
