/*
 * Shows the device's recent calls in a list, collapsing calls with the same day, call type and
 * normalized number into one row with a count. fetchRecentList asks EllaRaApplication.loadRecants
 * for models, groups them into keys and recentMap, and gives one representative per group to
 * RecentListAdapter. Row actions for call, message, info and delete route back into fragment
 * methods. A call goes through processPhoneCall, then either setCall (XMPP buddies, free or paid
 * choice) or makePaidCall, which may first request CALL_PHONE and retry from
 * onRequestPermissionsResult. Deletes read recentMap, so it must describe the grouping behind the
 * list on screen.
 */
package com.ellara.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.call.CallAdapter;
import com.ellara.call.CallUtils;
import com.ellara.db.DBAdapter;
import com.ellara.models.ConnectionDetector;
import com.ellara.ui.extras.DividerItemDecoration;
import com.ellara.util.DeviceUtils;
import com.ellara.util.MultipleCallsStopper;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;
import com.ellara.xmpp.XMPP;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RecentsFragment extends Fragment {
    private RecyclerView mRecentsList;
    private Context mContext;
    private DBAdapter mDBAdapter;
    private RecentListAdapter mAdapter;
    private SharedPreferences mSharedPreferences;
    /**
     * When true, every bound row shows its delete button. It is set by the second long-press
     * option and cleared by tapping any row.
     */
    private boolean mDeleteEnabled = false;
    private Typeface mFont;
    private XMPP mXMPP;
    private LocalBroadcastManager mLocalBroadcastManager;
    private ConnectionDetector mConnectionDetector;
    private int registeredCountryCode;
    /**
     * Static, so it is shared by every instance of this fragment. It is dismissed in onPause,
     * onDestroy and the local-access error callback, and it is set to null only in onDestroy.
     */
    public static ProgressDialog callProcessDialog;
    private String localAccessNumberContact;
    private MultipleCallsStopper multipleCallsStopper;
    private Cursor mCursor;
    private final String TAG = "RecentsFragment";

    private CallScreensSlidePager pageSlider;
    private ProgressBar progress;

    /**
     * The pager is kept in a plain field, not in the fragment's argument bundle.
     */
    public static RecentsFragment getInstance(CallScreensSlidePager pageSlider) {
        RecentsFragment fragment = new RecentsFragment();
        fragment.pageSlider = pageSlider;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every collaborator used later is created here, so onResume and the row handlers depend
        // on this having run first.
        View view = inflater.inflate(R.layout.recent_call_screen, container, false);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        mContext = getActivity();
        mFont = UiUtils.getAppFont(getActivity());
        mXMPP = XMPP.get(getActivity());
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mConnectionDetector = new ConnectionDetector(mContext);
        mRecentsList = (RecyclerView) view.findViewById(R.id.recent_contact_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecentsList.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecentsList.getContext(), LinearLayoutManager.VERTICAL);
        mRecentsList.addItemDecoration(dividerItemDecoration);
        // Lets getJabberId and processPhoneCall expand numbers that lack a country code.
        registeredCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(mSharedPreferences);
        localAccessNumberContact = CallUtils.getLocalAccessNumberContactName(getActivity());
        multipleCallsStopper = new MultipleCallsStopper();
        // The delete-button handler replaces this with a fresh adapter for each delete and closes
        // it afterwards.
        mDBAdapter = new DBAdapter(mContext);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the guard lets a new call start after returning from a call screen. The list is
        // reloaded on every resume, so changes made while the fragment was hidden become visible.
        multipleCallsStopper.clearPhoneCallInProgress();
        fetchRecentList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps a progress dialog from staying over the screen once the fragment is no longer in
        // front.
        multipleCallsStopper.clearPhoneCallInProgress();
        dismissCallProcessDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissCallProcessDialog();
        // Drops the static reference so the dialog, tied to this activity, is not held after the
        // fragment is destroyed.
        callProcessDialog = null;
        if (mCursor != null) {
            mCursor.close();
        }
    }

    private String getJabberId(String number) {
        // Formats the number with the registered country code and drops its first two characters.
        // A null result passes through unchanged. A formatted result shorter than two characters
        // throws, and the message click handler catches that.
        String jabberId = Utils.formatNumber(number, registeredCountryCode);
        jabberId = jabberId != null ? jabberId.substring(2, jabberId.length()) : jabberId;
        return jabberId;
    }

    private void startChatActivity(String jid, String displayName) {
        // ChatActivity reads these extra keys. A null display name is sent as an empty string.
        final Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("com.ellara.ui.ChatActivity.extra_recipient_name", displayName != null ? displayName : "");
        intent.putExtra("com.ellara.ui.ChatActivity.extra_recipient_number", jid);
        startActivity(intent);
    }

    private String getKey(@NonNull RecentModel model) {
        // Joins the day-only date, the numeric type and the normalized phone, so the time of day
        // does not affect grouping. For two outgoing calls (type 2) on one day to "00441234" and
        // "+441234", both keys end in ":2:+441234" and the calls share a row. Locale.US keeps the
        // %d digits ASCII.
        String key = String.format(Locale.US, "%s:%d:%s", model.getRawDate(), model.getType(), model.getNormalizedPhone());
        Log.d("Recents : ", key);
        return key;
    }

    private void deleteRowCalls(@NonNull RecentModel model, int id) {
        // If the model's group is found, every call in it is deleted, including the
        // representative, and the id argument is not used. If no group matches, only the given id
        // is deleted.
        List<RecentModel> sameList = recentMap.get(getKey(model));
        if (sameList == null) {
            mDBAdapter.deleteCallLogWithId(id);
            return;
        }
        for (RecentModel call : sameList) {
            mDBAdapter.deleteCallLogWithId(call.getCallId());
        }
    }

    private void fetchRecentList() {
        // The list stays hidden behind the progress bar until the loader callback delivers data.
        mRecentsList.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        EllaRaApplication.loadRecants(getContext(), new EllaRaApplication.OnLoadListener() {
            @Override
            public void onListLoaded(@NonNull List<RecentsFragment.RecentModel> list) {
                // Skips touching views when the fragment is being removed before the load
                // finishes.
                if (!isRemoving()) {
                    // group calls of the same day, type and number into one row
                    keys = new ArrayList<>();
                    recentMap = new HashMap<>();
                    for (RecentModel model : list) {
                        String key = getKey(model);
                        List<RecentModel> sameList = recentMap.get(key);
                        if (sameList == null) {
                            sameList = new ArrayList<>();
                            sameList.add(model);
                            recentMap.put(key, sameList);
                            // HashMap iteration order is undefined, so keys records the first-seen
                            // order of each group and the loader's ordering survives in the rows.
                            keys.add(key);
                        } else {
                            sameList.add(model);
                        }
                    }
                    List<RecentModel> flatList = new ArrayList<>();
                    for (String key : keys) {
                        List<RecentModel> sameList = recentMap.get(key);
                        // The first model seen in each group represents the row. Its count is set
                        // only when the group has two or more calls, so single calls keep count 0.
                        // For example, three missed calls from one number on one day become one
                        // row with count 3, which bind shows as "Name (3)" with the day only.
                        RecentModel last = sameList.get(0);
                        if (sameList.size() > 1) {
                            last.setCount(sameList.size());
                        }
                        flatList.add(last);
                    }

                    mRecentsList.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    // A new adapter per load also resets lastVisibleView, since that state belongs
                    // to the adapter.
                    mAdapter = new RecentListAdapter(mContext, flatList);
                    mRecentsList.setAdapter(mAdapter);
                }
            }
        });
    }

    /**
     * Both are written in the fetchRecentList callback and read by deleteRowCalls when a row is
     * deleted.
     */
    private List<String> keys = new ArrayList<>();
    private Map<String, List<RecentModel>> recentMap = new HashMap<>();

    private class RecentListAdapter extends RecyclerView.Adapter<RecentListAdapter.RecentVH> {
        /**
         * Remembers the options panel opened last, so opening another row's panel can close the
         * earlier one.
         */
        private View lastVisibleView = null;
        private List<RecentModel> items;
        private Context context;

        RecentListAdapter(Context context, List<RecentModel> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * List removal uses RecentModel.equals, which compares callId only. Rebinding every row
         * also hides any open options panel, because bind sets it to GONE.
         */
        void removeObject(RecentModel object) {
            items.remove(object);
            this.notifyDataSetChanged();
        }

        @Override
        public RecentVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.recent_call_custom_list, parent, false);
            return new RecentVH(itemView);
        }

        @Override
        public void onBindViewHolder(RecentVH holder, int position) {
            holder.bind(context, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class RecentVH extends RecyclerView.ViewHolder {
            private final ImageView imageView;
            private final TextView name;
            private View infoWrapper;
            private final TextView date;
            private final View recents;
            private View message;
            private View call;
            private final ImageButton delete;
            private final RelativeLayout rowLayout;

            RecentVH(View v) {
                super(v);
                imageView = (ImageView) v.findViewById(R.id.call_image);
                name = (TextView) v.findViewById(R.id.contact_name);
                infoWrapper = v.findViewById(R.id.info_wrapper);
                date = (TextView) v.findViewById(R.id.work);
                recents = v.findViewById(R.id.recent_options);
                message = v.findViewById(R.id.message);
                call = v.findViewById(R.id.call);
                delete = (ImageButton) v.findViewById(R.id.delete_log);
                rowLayout = (RelativeLayout) v.findViewById(R.id.root_rl);
                name.setTypeface(mFont);
                date.setTypeface(mFont);
            }

            void bind(final Context context, final RecentModel model) {
                // A single call shows the full date and time. A grouped row shows only the day,
                // because its calls differ in time.
                date.setText(model.count == 0 ? model.getDate() : model.getRawDate());
                name.setText(model.getContactName(context));
                // The call button reads the phone number back from this tag, and the delete
                // handlers parse the callId from the date tag.
                name.setTag(model.getPhone());
                date.setTag(model.getCallId());
                // Views are recycled, so the options panel and delete button are reset on every
                // bind. Otherwise a panel opened on one row would appear on whichever row reused
                // that view.
                recents.setVisibility(View.GONE);
                if (mDeleteEnabled)
                    delete.setVisibility(View.VISIBLE);
                else
                    delete.setVisibility(View.GONE);
                int callType = model.getType();
                if (callType == CallLog.Calls.OUTGOING_TYPE)
                    imageView.setBackgroundResource(R.drawable.outbound_call_icon);
                else if (callType == CallLog.Calls.MISSED_TYPE)
                    imageView.setBackgroundResource(R.drawable.call_missed_icon);
                else if (callType == CallLog.Calls.INCOMING_TYPE)
                    imageView.setBackgroundResource(R.drawable.call_answered_icon);
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials the phone number stored in the name tag during bind.
                        processPhoneCall(model.getContactName(context), name.getTag().toString());
                    }
                });
                infoWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The info screen receives the name without the "(n)" count suffix.
                        CallInfoActivity.start(context, model.getPhone(), model.getContactNameWithoutCount(context));
                    }
                });
                message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Uses the jabber id when formatting yields one, otherwise the raw
                            // phone. Any exception on this path is logged, and the chat screen is
                            // not opened.
                            String jabberId = getJabberId(model.getPhone());
                            startChatActivity(jabberId != null ? jabberId : model.getPhone(),
                                    model.getContactNameWithoutCount(context).toString());
                        } catch (Exception e) {
                            Log.d("Exception :  Message from call recent", e.toString());
                        }
                    }
                });
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In multi-delete mode, a tap on any row leaves the mode and rebinds all
                        // rows, hiding the delete buttons. Otherwise the tap toggles this row's
                        // options panel and closes the previously opened one.
                        if (mDeleteEnabled) {
                            mDeleteEnabled = false;
                            notifyDataSetChanged();
                        } else {
                            if (lastVisibleView != null && lastVisibleView != recents) {
                                lastVisibleView.setVisibility(View.GONE);
                            }
                            lastVisibleView = recents;
                            recents.setVisibility(recents.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The callId comes from the date view's tag set in bind. A non-numeric
                            // tag throws and is logged.
                            int id = Integer.parseInt(date.getTag().toString());
                            mDBAdapter = new DBAdapter(getActivity());
                            deleteRowCalls(model, id);
                            mDBAdapter.close();
                            // Removal matches by callId only, so only the row's representative
                            // model is removed from the list. The call log entries of every call
                            // grouped under the row are deleted.
                            removeObject(model);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                    }
                });
                rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Index 0 deletes this row's calls at once, and index 1 turns on
                        // multi-delete mode. Returning true consumes the long press so the row's
                        // click handler does not also run.
                        CharSequence items[] = new CharSequence[]{getString(R.string.delete_call_log), getString(R.string.delete_multiple_call_log)};
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (i == 0) {
                                    try {
                                        int id = Integer.parseInt(date.getTag().toString());
                                        deleteRowCalls(model, id);
                                        removeObject(model);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (i == 1) {
                                    mDeleteEnabled = true;
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Both analytics events fire for either choice, including when the
                                // choice only enables multi-delete mode.
                                GAEvents.trackRecentCallDeleted();
                                FireBaseAnalyticsEvents.trackRecentCallDeleted();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                        return true;
                    }
                });
            }
        }
    }

    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The OK listener does nothing. Pressing the button just closes the dialog.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

    /**
     * Holds the number as shown in the row, before spaces are stripped or E.164 formatting is
     * applied. The local-access call path uses it.
     */
    private String originalNumber = "";

    private void processPhoneCall(final String name, String number) {
        // Stored before any early return so that makePaidCall, possibly reached later through the
        // permission callback, can pass the unformatted number to makeCallViaLocalAccessNumber.
        originalNumber = number;
        // An internet connection is required only when calls do not go through a local access
        // number.
        if (!StorageAdapter.get(getActivity()).callViaLocalAccessNumber()) {
            if (!mConnectionDetector.isConnectedToInternet()) {
                showAlertDialog(mContext, null, getString(R.string.alert_internet), false);
                return;
            }
        }
        // Ignores repeated taps while a call is starting. The flag is cleared again in onResume
        // and onPause.
        if (multipleCallsStopper.isPhoneCallInProgress()) {
            return;
        }
        multipleCallsStopper.setPhoneCallInProgress();
        // For example, "+44 12 34" becomes "+441234" before it is formatted to E.164 with the
        // registered country code.
        number = number.replace(" ", "");
        String phoneNumber = Utils.formatInE164Format(number, registeredCountryCode);
        String jabberId = Utils.formJid(phoneNumber);
        // XMPP buddies get a choice between a free and a paid call, and every other number goes
        // straight to a paid call.
        if (mXMPP.isMyBuddy(jabberId)) {
            setCall(phoneNumber);
        } else {
            makePaidCall(phoneNumber);
        }
    }

    public void showCallProcessDialog() {
        // Overwrites the static reference, so dismissCallProcessDialog acts on the most recently
        // shown dialog. The custom layout is set after show, on a transparent window background.
        callProcessDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Panel);
        callProcessDialog.show();
        callProcessDialog.setCancelable(true);
        callProcessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callProcessDialog.setContentView(R.layout.progressdialog);
    }

    /**
     * The same as showCallProcessDialog but with the IPv6 layout. makePaidCall picks this one when
     * DeviceUtils reports IPv6 as deprecated.
     */
    public void showCallProcessDialogForIpV6() {
        callProcessDialog = new ProgressDialog(getActivity(), android.R.style.Theme_Panel);
        callProcessDialog.show();
        callProcessDialog.setCancelable(true);
        callProcessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callProcessDialog.setContentView(R.layout.progressdialog_ipv6);
    }

    /**
     * Static, so it works without an instance. A null or hidden dialog is left alone.
     */
    public static void dismissCallProcessDialog() {
        if (callProcessDialog != null && callProcessDialog.isShowing()) {
            callProcessDialog.dismiss();
        }
    }

    public void setCall(final String phoneNumber) {
        // Item 0 starts a paid call and item 1 a free call. No other indices are handled.
        CharSequence items[] = new CharSequence[]{getString(R.string.call),
                getString(R.string.call_free)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 1)
                    makeFreeCall(phoneNumber);
                else {
                    if (item == 0) {
                        dialog.dismiss();
                        makePaidCall(phoneNumber);
                    }
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void makeCall(String phoneNumber) {
        Intent intent = new Intent(getActivity(), CallActivity.class);
        intent.putExtra("extra_destination_number", phoneNumber);
        // Starts CallActivity with the destination number, and SINGLE_TOP reuses the activity if
        // it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void makeFreeCall(String phoneNumber) {
        // Drops a leading "+" and prefixes "THA", so "+441234" becomes "THA441234".
        // RecentModel.setPhone removes that prefix again when it parses a SIP-style address from
        // the log.
        String number = phoneNumber.startsWith("+") ? phoneNumber.substring(1) : phoneNumber;
        number = "THA" + number;
        makeCall(number);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the request in makePaidCall. On a grant the call is retried
        // with the stored desNumber, and a denial does nothing further.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePaidCall(desNumber);
            }
        }
    }

    /**
     * Keeps the destination across the permission request so onRequestPermissionsResult can resume
     * the call.
     */
    private String desNumber = "";

    private void makePaidCall(final String phoneNumber) {
        desNumber = phoneNumber;
        // Without CALL_PHONE, the permission is requested and the call is resumed only from the
        // permission callback.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);
            return;
        }
        // The local-access path is used when the user prefers local access numbers or IPv6 is
        // deprecated. The IPv6 case decides which progress dialog appears.
        if (StorageAdapter.get(getActivity()).callViaLocalAccessNumber() || DeviceUtils.isIPv6Deprecated(getActivity())) {
            if (DeviceUtils.isIPv6Deprecated(getActivity())) {
                showCallProcessDialogForIpV6();
            } else {
                showCallProcessDialog();
            }
            CallAdapter callAdapter = CallAdapter.get(getActivity());
            // When the adapter removes the local access entry, the recents list is reloaded and
            // the listener unregisters itself.
            callAdapter.setOnLocalAccessRemoveListener(new CallAdapter.OnLocalAccessRemoveListener() {
                @Override
                public void onDeleteLocalAccess(CallAdapter adapter) {
                    fetchRecentList();
                    adapter.removeLocalListener();
                }
            });
            // The local-access call gets originalNumber, not the E.164 form. On error the progress
            // dialog is closed and the adapter's message is shown.
            callAdapter.makeCallViaLocalAccessNumber(originalNumber, new CallAdapter.CallAdapterCb() {
                @Override
                public void onError(String message) {
                    if (callProcessDialog != null)
                        callProcessDialog.dismiss();
                    UiUtils.showAlertMessageDialog(getActivity(), null, message);
                }
            });
            // Both analytics events derive the country from the formatted destination number.
            CallUtils.get(getActivity()).addCallViaAccessNumberEvent("Recents", Utils.getCountryFromNumber(desNumber));
        } else {
            CallUtils.get(getActivity()).addPaidCallEvent("Recents", Utils.getCountryFromNumber(desNumber));
            makeCall(desNumber);
        }
    }

    public static class RecentModel {
        /**
         * These static formatters are shared by all models. The day-only pattern drives the
         * grouping key, and getDate builds its own 24-hour pattern on each call.
         */
        private static final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        private static final SimpleDateFormat timerFormatter = new SimpleDateFormat("hh:mm a");
        private int callId;
        /**
         * Zero for a row that stands for one call. Otherwise it holds the group size, which is at
         * least 2.
         */
        private int count;
        private int type;
        /**
         * Stored as epoch milliseconds and converted to a Date by each formatting getter.
         */
        private long date;
        private String duration;
        private String phone;
        private String cachedName;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public RecentModel() {
        }

        public RecentModel(int callId) {
            this.callId = callId;
        }

        int getCallId() {
            return callId;
        }

        public void setCallId(int callId) {
            this.callId = callId;
        }


        public String getDate() {
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy  kk:mm:ss");
            return sdf.format(new Date(this.date));
        }

        public String getTime() {
            return timerFormatter.format(new Date(this.date));
        }

        public String getRawDate() {
            return formatter.format(new Date(this.date));
        }

        public Date getDateOnly() {
            return new Date(this.date);
        }

        public boolean hasSamePhone(String otherPhone) {
            return phone != null && phone.equals(otherPhone);
        }

        public void setDate(long date) {
            this.date = date;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDuration() {
            return duration;
        }

        public String getFormattedDuration() {
            // Durations starting with "00" are labelled seconds and others minutes. For example,
            // "00:45" gives "00:45 secs", "03:10" gives "03:10 mins", and an empty or null
            // duration gives "-".
            String result = !TextUtils.isEmpty(duration) ? String.format(Locale.US, "%s %s", duration, duration.startsWith("00") ? "secs" : "mins") : "-";
            return result;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * An outgoing call with no duration counts as cancelled. Types other than outgoing, missed
         * and incoming give an empty string.
         */
        public String getTypeDescription() {
            String typeStr = "";
            if (type == CallLog.Calls.OUTGOING_TYPE) {
                if (TextUtils.isEmpty(duration)) {
                    typeStr = "Cancelled Call";
                } else {
                    typeStr = "Outgoing Call";
                }
            } else if (type == CallLog.Calls.MISSED_TYPE) {
                typeStr = "Missed Call";
            } else if (type == CallLog.Calls.INCOMING_TYPE) {
                typeStr = "Incoming Call";
            }
            return typeStr;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Turns a "00" international prefix into "+", so "00441234" becomes "+441234" and groups
         * with the same number written with "+". A null phone throws here.
         */
        public String getNormalizedPhone() {
            String phoneText = this.phone;
            if (phoneText.startsWith("00"))
                phoneText = "+" + phoneText.substring(2);
            return phoneText;
        }

        public void setPhone(String phone) {
            // extract the number from a SIP-style address
            if (phone.contains(":") && phone.contains("@")) {
                // For "sip:THA441234@host" this keeps "441234". The replace removes every "THA" in
                // the part, not only the leading one.
                String phoneNa = phone.split(":")[1].split("@")[0];
                phone = phoneNa.startsWith("THA")
                        ? phoneNa.replace("THA", "")
                        : phoneNa;
            }
            this.phone = phone;
        }


        /**
         * A matching device contact is preferred, with the name cached on the model as the
         * fallback. A grouped row appends its count, as in "Name (3)".
         */
        String getContactName(Context context) {
            String contactFromNumber = Utils.contactExists(context, phone);
            String contactName;
            if (TextUtils.isEmpty(contactFromNumber)) {
                contactName = cachedName;
            } else {
                contactName = contactFromNumber;
            }
            return count == 0 ? contactName : String.format(Locale.US, "%s (%d)", contactName, count);
        }

        String getContactNameWithoutCount(Context context) {
            String contactFromNumber = Utils.contactExists(context, phone);
            String contactName;
            if (TextUtils.isEmpty(contactFromNumber)) {
                contactName = cachedName;
            } else {
                contactName = contactFromNumber;
            }
            return contactName;
        }

        public void setCachedName(String cachedName) {
            this.cachedName = cachedName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecentModel model = (RecentModel) o;

            return callId == model.callId;

        }

        @Override
        public int hashCode() {
            return callId;
        }

        @Override
        public String toString() {
            // Gson serializes the instance fields for logging and skips the static formatters by
            // default.
            return new GsonBuilder().setPrettyPrinting().create().toJson(this);
        }
    }
}
