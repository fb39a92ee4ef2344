/*
 * Shows the device's phone contacts in a searchable list and marks each contact whose number
 * matches a buddy on the XMPP connection. Once READ_CONTACTS is granted, loadContacts registers a
 * content observer on phone data and starts loader 1. onCreateLoader builds a cursor from the
 * current search text, and onLoadFinished wraps it in a new ContactListAdapter. Typing in the
 * search field, onSearchTextChange and observer callbacks all restart that same loader id, so new
 * results replace the list. Without the permission the screen shows a prompt that opens settings,
 * and onResume finishes the setup once the permission appears.
 */
package com.ellara.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.contactsyn.Contact;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.xmpp.XMPP;

/**
 * Acts as its own loader callback for loader id 1, and takes search text pushed from the enclosing
 * pager through onSearchTextChange.
 */
public class ContactsFragment_old extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, CallScreensSlidePager.OnNotifyFragmentListener {

    /**
     * Intent extra key under which a row's Contact is passed to ContactDetailActivity.
     */
    public static final String EXTRA_CONTACT = "extra_contact";
    private static final String TAG = "ContactsFragment";

    private ListView contactListView;
    private ContactListAdapter contactListAdapter;
    private XMPP mXMPP;
    private ContentObserver mContactsObserver;
    private ContentResolver mContentResolver;
    /**
     * Country code from the registered number, used to format contact numbers before the buddy
     * lookup; it stays 0 until loadContacts runs.
     */
    private int registeredCountryCode;

    private String mSearchText;
    private boolean hasPermission;
    private View view;
    /**
     * Throttle state in milliseconds: the last observer callback, the last reload it triggered,
     * and a 10000 ms (10 s) minimum gap between reloads.
     */
    private  long contactsLastTimeofCall = 0;
    private  long contactsLastTimeofUpdate = 0;
    private  long contactsThresholdTime = 10000;

    @Override
    public void onSearchTextChange(String searchText) {
        // The text is stored even when the fragment is detached, so the next onCreateLoader call
        // still filters with it.
        mSearchText = searchText;
        if (getActivity() != null && isAdded()) {
            getLoaderManager().restartLoader(1, null, this);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mXMPP = XMPP.get(getContext());
        // The handler is built on the main looper, so onChange, and the loader restart inside it,
        // run on the UI thread.
        mContactsObserver = new ContactsObserver(new Handler(getContext().getMainLooper()));
        // On denial this returns before hasPermission is set, so no observer is registered and no
        // loader starts; onCreateView then shows the permission prompt instead of the search
        // field.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        hasPermission = true;

        loadContacts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission may have been granted in settings after the fragment was created, so
        // loading and search are set up here once and the prompt is hidden.
        if (!hasPermission && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
            loadContacts();
            iniSearch();
            // view was set in onCreateView, which runs before onResume, so the prompt can be
            // hidden here.
            view.findViewById(R.id.permission_view).setVisibility(View.GONE);
        }
    }

    /**
     * Wires the search field. It runs either from onCreateView when permission is already held or
     * from onResume after a late grant, so the listener is attached only once.
     */
    private void iniSearch() {
        final EditText contactSearchEt = (EditText) view.findViewById(R.id.number);
        contactSearchEt.setTypeface(UiUtils.getAppFont(getContext()));
        contactSearchEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke restarts loader 1 with the full field text, and the new query
                // replaces the previous one; typing "ann" restarts it three times.
                mSearchText = contactSearchEt.getText().toString();
                if (hasPermission) {
                    getLoaderManager().restartLoader(1, null, ContactsFragment_old.this);
                }
            }
        });
    }

    /**
     * The resolver must be assigned here because bindView reaches getContactPhoneNumbers, which
     * queries through mContentResolver.
     */
    private void loadContacts() {
        registeredCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(PreferenceManager.getDefaultSharedPreferences(getContext()));
        mContentResolver = getContext().getContentResolver();
        // Passing false for descendants means only notifications for this phone-data URI itself,
        // or its ancestors, reach the observer.
        mContentResolver.registerContentObserver(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, false, mContactsObserver);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initLoader reuses loader 1 if it already exists and creates it otherwise.
        getLoaderManager().initLoader(1, null, this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.contact_list_screen, container, false);
        // Without permission the layout returns with only the prompt active and no search
        // listener.
        if (!hasPermission) {
            TextView permissionView = (TextView) view.findViewById(R.id.permission_view);
            permissionView.setVisibility(View.VISIBLE);
            permissionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.goToSettings(getContext());
                }
            });
            return view;
        }
        iniSearch();
        return view;
    }

    @Override
    public void onDestroy() {
        // The observer is registered in loadContacts. This flag tracks whether that call has
        // run.
        if (hasPermission) {
            // Unregistered only when hasPermission is true, which pairs with the registration in
            // loadContacts.
            mContentResolver.unregisterContentObserver(mContactsObserver);
        }
        super.onDestroy();
    }

    /**
     * Tries mobile, work, home, then other, and the first number that formats to a non-null id
     * decides the result. For example, a mobile number that formats but is not a buddy returns
     * false even if the work number is a buddy.
     */
    private boolean isContactOnline(Contact contact) {
        String UId;
        if (contact.realmGet$mobile() != null) {
            UId = Utils.formatNumber(contact.realmGet$mobile(), registeredCountryCode);
            if (UId != null) {
                return isMyBuddy(UId);
            }
        }
        if (contact.realmGet$work() != null) {
            UId = Utils.formatNumber(contact.realmGet$work(), registeredCountryCode);
            if (UId != null) {
                return isMyBuddy(UId);
            }
        }
        if (contact.realmGet$home() != null) {
            UId = Utils.formatNumber(contact.realmGet$home(), registeredCountryCode);
            if (UId != null) {
                return isMyBuddy(UId);
            }
        }
        if (contact.realmGet$other() != null) {
            UId = Utils.formatNumber(contact.realmGet$other(), registeredCountryCode);
            if (UId != null) {
                return isMyBuddy(UId);
            }
        }
        return false;
    }

    /**
     * Turns the formatted number into a JID and asks the XMPP roster whether it is a buddy.
     */
    private boolean isMyBuddy(String UId) {
        String jid = Utils.formJid(UId);
        return mXMPP.isMyBuddy(jid);
    }

    /**
     * A closed cursor gives an empty Contact with null fields. Otherwise it reads the three
     * columns projected in onCreateLoader, then fills the numbers with a separate query.
     */
    private Contact getContactFromCursor(@NonNull Cursor cursor) {
        Contact contact = new Contact();
        if (cursor.isClosed()){
            return contact;
        }

        contact.realmSet$id(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID)));
        contact.realmSet$name(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
        contact.realmSet$imageUri(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)));

        getContactPhoneNumbers(contact.realmGet$id(), contact);
        return contact;
    }

    /**
     * Queries every phone row of the contact and stores each number in a field chosen by its type.
     * When a contact has two numbers of the same type, the later row overwrites the earlier one.
     * Null numbers are skipped, and any type other than home, mobile or work goes to other.
     */
    private void getContactPhoneNumbers(String id, Contact contact) {
        Cursor cursor = mContentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{id},
                null);

        if (cursor == null) return;

        while (!cursor.isClosed() && cursor.moveToNext()) {
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            if (phone == null) continue;

            phone = Utils.formatNumber(phone);
            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

            switch (type) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                    contact.realmSet$home(phone);
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    contact.realmSet$mobile(phone);
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    contact.realmSet$work(phone);
                    break;
                default:
                    contact.realmSet$other(phone);
            }
        }
        cursor.close();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // This projection must include every column that getContactFromCursor reads, or
        // getColumnIndex returns -1 for a missing one.
        return UiUtils.contactsLoader(getContext(), new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI}, mSearchText);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or closed cursor is ignored, and the list keeps its current adapter.
        if (data == null || data.isClosed()) {
            return;
        }
        try {
            // The first visible position is saved before the adapter is swapped, then restored, so
            // a reload does not scroll the list back to the top. Any exception is only logged.
            int currentPosition = contactListView.getFirstVisiblePosition();
            contactListAdapter = new ContactListAdapter(loader.getContext(), data);
            contactListView.setAdapter(contactListAdapter);
            contactListView.setSelection(currentPosition);
        } catch (Exception e) {
            Log.d(TAG, "Err:" + e.getMessage());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // swapCursor(null) detaches the released cursor from the adapter; CursorAdapter's
        // swapCursor hands back the old cursor instead of closing it.
        if (contactListAdapter != null) {
            contactListAdapter.swapCursor(null);
        }
    }

    /**
     * Builds a Contact again, with its own phone query, every time a row is bound, including when
     * rows are recycled while scrolling.
     */
    private class ContactListAdapter extends CursorAdapter {

        ContactListAdapter(Context context, Cursor cursor) {
            super(context, cursor, 0);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.contacts_list_item, parent, false);
        }

        @Override
        public void bindView(View view, final Context context, Cursor cursor) {
            final Contact contact = getContactFromCursor(cursor);
            final TextView tvContactName = (TextView) view.findViewById(R.id.contact_name);
            tvContactName.setTypeface(UiUtils.getAppFont(context));
            tvContactName.setText(contact.realmGet$name());
            // The status button and the photo each have their own try block, so a failure in one
            // still lets the rest of the row bind.
            try {
                ImageButton imageButton = (ImageButton) view.findViewById(R.id.select_message);
                imageButton.setVisibility(isContactOnline(contact) ? View.VISIBLE : View.INVISIBLE);
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
            try {
                ImageView contactImageView = (ImageView) view.findViewById(R.id.contact_image);
                UiUtils.showContactProfileImage(context, contact.realmGet$name(),contact.realmGet$imageUri(), contactImageView);
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }

            // The Contact is captured as final, so each row's click opens the detail screen for
            // the contact bound at that moment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(new Intent(getActivity(), ContactDetailActivity.class).putExtra(EXTRA_CONTACT, contact));
                }
            });
        }
    }

    private class ContactsObserver extends ContentObserver {

        ContactsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // The first change always reloads, because the update timestamp starts at 0. After
            // that, a change 5 s after a reload is dropped, since 5000 is not greater than 10000,
            // while one at 12 s reloads. Dropped changes are not replayed later.
            contactsLastTimeofCall = System.currentTimeMillis();
            // Reload at most once per threshold interval
            if((contactsLastTimeofCall - contactsLastTimeofUpdate) > contactsThresholdTime){
                Log.d(TAG, "ContactsObserver.onChange: " + selfChange);
                getLoaderManager().restartLoader(1, null, ContactsFragment_old.this);
                // The timestamp is taken after the restart call, and the next window is measured
                // from it.
                contactsLastTimeofUpdate = System.currentTimeMillis();
            }
        }
    }
}
