/*
 * Lists the device's phone numbers that can still be invited, lets the user tick some, and sends
 * the ticked numbers to the server in one referral SMS request. A CursorLoader queries the
 * contacts provider, and each delivered cursor is copied into a ContactPhoneItemsLoader task that
 * formats the numbers and filters them off the main thread. The result becomes mItems and a new
 * ContactsPhoneListAdapter. That adapter's selectedRowIds map, keyed by contact row id, is shared
 * by the fragment's click handler, updateButtonVisibility and onButtonClick. The search menu
 * appears only once items are loaded, and the send button is visible only while a row is ticked.
 */
package com.ellara.ui;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ListFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.GenericResponse;
import com.ellara.comm.data.SendReferralCodePayload;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.xmpp.XMPP;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlusOneShareContactsActivity extends CommonActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Columns requested from the phone data table; the item loader looks up each of them with
     * getColumnIndexOrThrow, so dropping one makes that lookup throw.
     */
    static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    private ListFragment mListFragment;
    /**
     * Every invitable row from the last load, null until the first load finishes. Search filtering
     * works on the adapter's own list, so this list keeps every row, including those the query
     * hides.
     */
    private List<ContactPhoneItem> mItems;
    private Button mButton;
    /**
     * Replaced on every load, which also discards earlier ticks because they are stored in this
     * adapter.
     */
    private ContactsPhoneListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.label_plusone));
        setContentView(R.layout.plusone_share_contacts_activity);
        mButton = findViewById(R.id.button);
        mListFragment = new ContactsPhoneListFragment();
        // The fragment is created here, before any load, so onLoadFinished and onLoaderReset
        // always have a fragment to give the adapter to.
        getSupportFragmentManager().beginTransaction().add(R.id.frame, mListFragment).commit();
        // Loader id 0 with this activity as callbacks; initLoader reuses an existing loader for
        // that id instead of starting a new query.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_search_only, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_item_search);
        menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.search_icon_blue));
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // mListAdapter is already set when this runs, because onPrepareOptionsMenu hides
                // the menu until the load that sets mItems and the adapter together.
                mListAdapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the menu, search included, hidden until the first load sets
        // mItems; invalidateOptionsMenu in onPostExecute runs this check again.
        return mItems != null && super.onPrepareOptionsMenu(menu);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No selection, so every phone number is returned, sorted by the provider's primary sort
        // key; a contact with two numbers gives two rows.
        return new CursorLoader(this, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PROJECTION, null, null,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Each cursor delivery starts a new task; onPostExecute runs on the main thread and
        // replaces both mItems and the adapter.
        new ContactPhoneItemsLoader(this, data) {
            @Override
            protected void onPostExecute(List<ContactPhoneItem> items) {
                mItems = items;
                mListAdapter = new ContactsPhoneListAdapter(
                        PlusOneShareContactsActivity.this, new ArrayList<>(mItems));
                // The notifyDataSetChanged call after each tick fires this observer, which keeps
                // the button in step with the selection.
                mListAdapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        updateButtonVisibility();
                    }
                });
                mListFragment.setListAdapter(mListAdapter);
                // Makes onPrepareOptionsMenu run again now that mItems is set, so the search menu
                // appears.
                invalidateOptionsMenu();
            }
        }.execute();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the list from the old data; mItems and the adapter's ticks stay until the next
        // load replaces them.
        mListFragment.setListAdapter(null);
    }

    /**
     * Walks the full mItems rather than the filtered rows, so a ticked contact hidden by the
     * search still keeps the button visible. Example: tick one contact, then type a query that
     * excludes it; the loop still finds its row id set to true and leaves VISIBLE.
     */
    private void updateButtonVisibility() {
        int visibility = View.GONE;
        for (ContactPhoneItem item : mItems) {
            if (mListAdapter.selectedRowIds.get(item.rowId, false)) {
                visibility = View.VISIBLE;
                break;
            }
        }
        // Touches the view only when the state actually changes.
        if (mButton.getVisibility() != visibility) {
            mButton.setVisibility(visibility);
        }
    }

    /**
     * Collects the ticked rows from mItems, drops two characters from each kept number and sends
     * them all in one request, while a progress dialog covers the screen.
     */
    public void onButtonClick(View v) {
        final ArrayList<String> parsedNumbers = new ArrayList<>();
        for (ContactPhoneItem item : mItems) {
            // Every item in mItems passed the filter in doInBackground, so parsedNumber00 is set
            // on each one read here.
            if (mListAdapter.selectedRowIds.get(item.rowId)) {
                // drop the leading "00" international prefix
                parsedNumbers.add(item.parsedNumber00.substring(2));
            }
        }
        final ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        progressDialog.show(getFragmentManager(), "progressDialog");
        // On Android, Retrofit runs these callbacks on the main thread, so they can update the
        // dialog and finish the activity directly.
        RestAdapter.get(this)
                .createRetrofitWithCommonHeaders()
                .create(ApiEndpoints.class)
                .sendReferralCodeSMS(new SendReferralCodePayload(parsedNumbers.toArray(new String[0])))
                .enqueue(new Callback<GenericResponse<Object>>() {
                    @Override
                    public void onResponse(Call<GenericResponse<Object>> call, Response<GenericResponse<Object>> response) {
                        GenericResponse<Object> genericResponse = response.body();
                        // Success needs an HTTP 2xx status, a parsed body and the body's own
                        // success flag; if any of these is missing, the request goes to fail.
                        if (response.isSuccessful() && genericResponse != null && genericResponse.success()) {
                            // completeShared makes the dialog cancelable and shows the shared
                            // layout without a close button; the activity finishes once the user
                            // dismisses it.
                            progressDialog.completeShared().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        } else {
                            // The server's message is preferred over the HTTP reason phrase.
                            // Example: a 500 with no parseable body gives a null body, so
                            // response.message() is shown; if that is empty too, fail falls back
                            // to alert_internet.
                            String message = genericResponse == null ? null : genericResponse.message;
                            fail(message == null ? response.message() : message);
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse<Object>> call, Throwable t) {
                        // Network and conversion errors pass no message, so the generic connection
                        // text is shown.
                        fail(null);
                    }

                    private void fail(String message) {
                        // Shows the message with a close button; the activity stays open so the
                        // user can try again.
                        progressDialog.complete(TextUtils.isEmpty(message) ? getString(R.string.alert_internet) : message, false);
                    }
                });
    }

    /**
     * Public and static so the framework can recreate it. It reads the adapter through
     * getListAdapter, so it holds no reference to the activity.
     */
    public static class ContactsPhoneListFragment extends ListFragment {
        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            super.onListItemClick(l, v, position, id);
            CheckBox checkBox = v.findViewById(R.id.checkbox);
            // The row's checkbox is toggled, and its new state is stored under the contact's row
            // id rather than the position, so ticks survive filtering.
            checkBox.toggle();
            final ContactsPhoneListAdapter adapter = (ContactsPhoneListAdapter) getListAdapter();
            ContactPhoneItem item = adapter.getItem(position);
            adapter.selectedRowIds.put(item.rowId, checkBox.isChecked());
            // Rebinds the visible rows and fires the activity's DataSetObserver, which works out
            // the button state again.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One phone-number row; rowId is the phone data _ID, which differs for each number, not for
     * each contact.
     */
    private static class ContactPhoneItem {
        String photoUri;
        String displayName;
        String phoneNumber;
        String parsedNumber00;
        int rowId;

        @Override
        public String toString() {
            // ArrayAdapter's filter matches queries against this string, so a search can hit
            // either the name or the number.
            return displayName + "\n" + phoneNumber;
        }
    }

    private static class ContactsPhoneListAdapter extends ArrayAdapter<ContactPhoneItem> {
        /**
         * Tick state for each row id; a row never touched reads as false.
         */
        SparseBooleanArray selectedRowIds = new SparseBooleanArray();

        ContactsPhoneListAdapter(Context context, List<ContactPhoneItem> items) {
            // No layout resource is passed because getView inflates its own rows.
            super(context, -1, items);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final ContactPhoneItem item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.plusone_share_contacts_list_item, parent, false);
            }
            ImageView imageView = convertView.findViewById(R.id.contact_image);
            UiUtils.showContactProfileImage(getContext(), item.displayName, item.photoUri, imageView);
            TextView textView = convertView.findViewById(R.id.contact_name);
            textView.setTypeface(UiUtils.getAppFont(getContext()));
            textView.setText(item.displayName);
            textView = convertView.findViewById(R.id.contact_number);
            textView.setTypeface(UiUtils.getAppFont(getContext()));
            textView.setText(item.phoneNumber);
            CheckBox selected = convertView.findViewById(R.id.checkbox);
            // Set on every bind because a recycled view keeps the checkbox state of the row it
            // showed before.
            selected.setChecked(selectedRowIds.get(item.rowId));
            return convertView;
        }
    }

    private static class ContactPhoneItemsLoader extends AsyncTask<Void, Void, List<ContactPhoneItem>> {
        private int mCountryCode;
        Cursor mCursor;
        private XMPP mXMPP;
        private SharedPreferences mSharedPrefs;
        /**
         * The returned items are these same objects; doInBackground fills in parsedNumber00 on
         * each row it keeps.
         */
        private final List<ContactPhoneItem> mRows = new ArrayList<>();

        /**
         * Preferences, the country code and the cursor rows are read here on the calling thread;
         * the country code turns local numbers into international form.
         */
        ContactPhoneItemsLoader(Context context, Cursor cursor) {
            mCursor = cursor;
            // The loader may close the cursor at any time after delivery, so its rows are copied
            // now and the background task never touches the cursor. A closed cursor gives an
            // empty list.
            if (!cursor.isClosed()) {
                // Rewinds to before the first row, because a cursor that is delivered again may
                // already have been read through.
                cursor.moveToPosition(-1);
                int idIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID);
                int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int photoIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
                int numIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                while (cursor.moveToNext()) {
                    try {
                        ContactPhoneItem row = new ContactPhoneItem();
                        row.rowId = cursor.getInt(idIndex);
                        row.photoUri = cursor.getString(photoIndex);
                        row.displayName = cursor.getString(nameIndex);
                        row.phoneNumber = cursor.getString(numIndex);
                        mRows.add(row);
                    } catch (Exception e) {
                        Log.d("PlusOneShareContacts", "Load contacts do in background : Exception : " + e.toString());
                    }
                }
            }
            mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            mCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(mSharedPrefs);
            mXMPP = XMPP.get(context);
        }

        @Override
        protected List<ContactPhoneItem> doInBackground(Void... voids) {
            List<ContactPhoneItem> items = new ArrayList<>();
            for (ContactPhoneItem contactPhoneItem : mRows) {
                // Formatted with the country code read in the constructor; an empty result drops
                // the row before the JID check.
                String parsedNumber = Utils.formatNumber(contactPhoneItem.phoneNumber, mCountryCode);
                // only offer contacts that are not already buddies
                if (!TextUtils.isEmpty(parsedNumber) && !mXMPP.isMyBuddy(Utils.formJid(parsedNumber))) {
                    // Kept rows get the formatted number that onButtonClick sends; dropped rows
                    // never reach the list.
                    contactPhoneItem.parsedNumber00 = parsedNumber;
                    items.add(contactPhoneItem);
                }
            }
            return items;
        }
    }
}
