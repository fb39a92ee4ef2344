/*
 * Shows the device's contacts as a paged, searchable list for picking a contact and one of its
 * numbers, and reports the choice to the hosting activity through OnContactSelectedListener.
 * onCreate checks the READ_CONTACTS permission; inflateView then either shows a prompt that opens
 * settings or calls loadContacts, which connects a LivePagedListBuilder over ContactsDsFactory to
 * a RecyclerView. Search text and changes to the system contacts both go through searchSubject,
 * whose debounced subscriber sets the factory's filter and invalidates the current data source so
 * that a new paged list is built. A second path, loadContactsFromDb, reads contacts stored in
 * Realm into the inner ContactsAdapter, with named contacts first, unnamed ones after them and an
 * optional voucher top-up entry on top. onDetach unregisters the observer, ends the search
 * subscription and closes Realm.
 */
package com.ellara.ui;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.paging.DataSource;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.contactsyn.Contact;
import com.ellara.contactsyn.ContactsDsFactory;
import com.ellara.contactsyn.ContactsListAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.xmpp.XMPP;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * A simple {@link Fragment} subclass. Activities that contain this
 * fragment must implement the
 * {@link ContactListFragment.OnContactSelectedListener} interface to handle
 * interaction events. Use the
 * {@link ContactListFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class ContactListFragment extends Fragment implements CommonActivity.OnSearchTextChangeListener {


    /**
     * Host activity, set in onAttach and cleared in onDetach; raiseContactSelection does nothing
     * while it is null.
     */
    private OnContactSelectedListener mListener;
    private RecyclerView mContactListLv;
    /**
     * Detached copies of the named Realm contacts, replaced on each Realm change in
     * loadContactsFromDb.
     */
    List<Contact> mContacts = new ArrayList<>();

    /**
     * Latest text from onSearchTextChange, recorded even when the query is not forwarded to the
     * list.
     */
    private String mSearchText;

    /**
     * Inner-class adapter rebuilt by the Realm change listener; the paged list in loadContacts
     * uses its own ContactsListAdapter instead.
     */
    ContactsAdapter adapter;

    RealmResults<Contact> realmContacts;
    private Realm realm;
    private SharedPreferences mSharedPrefs;

    /**
     * Result of the last READ_CONTACTS check, refreshed by fetchPermission in onCreate and in
     * reload.
     */
    private boolean hasPermission;

    private XMPP mXMPP;
    private ContentObserver observer;
    private Subscription searchSubscription;

    private View view;
    private Activity activity;

    private View progressBar;

    /**
     * Country code taken from the registered number in the default SharedPreferences; it is passed
     * to ContactsDsFactory and used by isMyBuddy to format numbers.
     */
    private int mCountryCode;

    /**
     * When true, the data source factory and ContactsListAdapter are told to include the voucher
     * top-up entry, and the Realm path puts that entry first.
     */
    boolean isShowVoucherTopUpContact = false;

    /**
     * Carries search queries and contact-change signals to the debounced subscriber set up in
     * loadContacts; the subscriber also pushes into it when it has to retry a query.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();
    /**
     * Last query forwarded to the list; the content observer resends it so that a contacts change
     * keeps the current filter.
     */
    private String searchQuery = "";

    public ContactListFragment() {
    }

    @Override
    public void onSearchTextChange(String query) {
        mSearchText = query;
        // Queries are forwarded only after the first paged list has arrived, because the observer
        // in loadContacts is what hides the progress bar; text typed earlier, or without
        // permission, is not passed on.
        if (hasPermission && progressBar.getVisibility() == View.GONE) {
            searchQuery = query;
            searchSubject.onNext(query);
        }
    }

    public static ContactListFragment newInstance() {
        return new ContactListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission must be known before onCreateView, because inflateView branches on
        // hasPermission.
        fetchPermission();
        // The static value is copied once, so a later change to it does not reach this instance.
        isShowVoucherTopUpContact = SelectContactActivity.isShowVoucherTopUpContact;
    }

    /**
     * Permission is checked at creation and on reload; inflateView relies on this result to choose between
     * the prompt and loading.
     */
    private void fetchPermission() {
        final int permissionCheck = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_CONTACTS);
        // Only a granted result counts; any other result leaves the list unloaded at creation.
        hasPermission = ( permissionCheck == PackageManager.PERMISSION_GRANTED );
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        activity = getActivity();
        // view and mContactListLv must be set before inflateView, which looks up the progress and
        // permission views inside view.
        view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        mContactListLv = (RecyclerView) view.findViewById(R.id.contact_list_lv);
        inflateView();
        return view;
    }

    private void inflateView() {
        progressBar = view.findViewById(R.id.progress);
        // Preferences, country code and the XMPP client are fetched before any loading, because
        // loadContacts and the buddy check in the inner adapter read them.
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(mSharedPrefs);
        mXMPP = XMPP.get(getActivity());
        // Without permission the prompt is shown and tapping it opens settings; reload can later
        // load the list.
        if (!hasPermission) {
            TextView permView = view.findViewById(R.id.permission_view);
            permView.setVisibility(View.VISIBLE);
            permView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    UiUtils.goToSettings(getContext());
                }
            });
        } else {
            loadContacts();
        }
    }

    /**
     * loadContacts runs whatever the new check returns; hasPermission only gates whether later
     * search text is forwarded.
     */
    public void reload() {
        fetchPermission();
        loadContacts();
    }

    public void loadContacts() {
        // The prompt and the list stay hidden and the progress bar stays shown until the first
        // paged list is delivered.
        view.findViewById(R.id.permission_view).setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        mContactListLv.setVisibility(View.GONE);

        // Pages of 80 items, a first load of 80, and prefetching once the user is within 80 items
        // of the loaded end; with placeholders off the adapter counts only loaded rows.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPrefetchDistance(80)
                .setInitialLoadSizeHint(80)
                .setPageSize(80)
                .build();
        // The factory creates each data source; the search subscriber changes its filter before
        // invalidating, so the next source applies the new query.
        ContactsDsFactory dataSourceFactory = new ContactsDsFactory(activity, mCountryCode,
                isShowVoucherTopUpContact);

        // Each invalidation of the current data source makes this LiveData build and emit a new
        // PagedList from the factory.
        LiveData list = new LivePagedListBuilder<>(dataSourceFactory, config).build();

        // Choosing a number in a row forwards the contact's name, that number, its image URI and
        // its online flag to the host.
        ContactsListAdapter adapter =  new ContactsListAdapter(activity,
                isShowVoucherTopUpContact, (contact, number) -> {
            ContactListFragment.this.raiseContactSelection(contact.realmGet$name(), number,
                    contact.realmGet$imageUri(), contact.realmGet$isOnline());
            return null;
        });

        mContactListLv.setLayoutManager(new LinearLayoutManager(activity));
        mContactListLv.setAdapter(adapter);

        // The observer is tied to the fragment's lifecycle; the first emission shows the list and
        // hides the progress bar, which also lets onSearchTextChange start forwarding queries.
        list.observe(this, (Observer<PagedList<Contact>>) pagedList -> {
            mContactListLv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            adapter.submitList(pagedList);
        });

        // Dropping the previous subscription keeps repeated loads from leaving older subscribers
        // that filter an earlier list.
        if (searchSubscription != null) searchSubscription.unsubscribe();
        // The 30 ms debounce passes on only the last query of a burst, and onBackpressureLatest
        // keeps just the newest value when the subscriber falls behind.
        searchSubscription = searchSubject
                .debounce(30, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .subscribe(s -> {
                    // Before the first paged list exists the query is dropped, not retried.
                    if (list.getValue() == null) return;
                    DataSource ds = ((PagedList) list.getValue()).getDataSource();
                    // An already invalid source means a new list is still being built, so the
                    // query goes back into the subject and is tried again after another 30 ms
                    // debounce.
                    if (ds.isInvalid()) {
                        // building a new list of the DataSource
                        searchSubject.onNext(s);
                    } else {
                        // simply invalidate the DataSource
                        dataSourceFactory.filter(s);
                        ds.invalidate();
                    }
                });

        // Only one observer stays registered across repeated loads.
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        // With no Handler, onChange runs on the thread that delivers the notification; it only
        // pushes the current query, so a contacts change reloads the list with the same filter.
        observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                searchSubject.onNext(searchQuery);
            }
        };

        // With notifyForDescendants true, changes under any single contact's URI also trigger a
        // reload.
        activity.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer);

        // XMPP is started only with contact permission and an attached context.
        if (UiUtils.hasReadContactsPermission(getActivity()) && getContext() != null) {
            EllaRaApplication app = EllaRaApplication.get(getContext());
            app.initXmpp();
        }

    }

    /**
     * Any open Realm instance is closed before a new default one is opened, so only one is held,
     * and onDetach closes it.
     */
    public void loadContactsFromDb() {
        if (realm != null && !realm.isClosed()) realm.close();
        realm = Realm.getDefaultInstance();
        // Named contacts sorted by name, queried asynchronously; results arrive through the change
        // listener below.
        realmContacts =
                realm.where(Contact.class).equalTo("hasNoName", false).findAllSortedAsync("name", Sort.ASCENDING);
        mContacts.clear();
        // On each change a detached copy of the named contacts builds a new adapter, then
        // readRemainingContacts appends the unnamed ones.
        realmContacts.addChangeListener(new RealmChangeListener<RealmResults<Contact>>() {
            @Override public void onChange(RealmResults<Contact> contacts) {
                mContacts = realm.copyFromRealm(contacts);
                adapter = new ContactsAdapter(getActivity(), mContacts);
                readRemainingContacts();
            }
        });

        if (UiUtils.hasReadContactsPermission(getActivity()) && getContext() != null) {
            EllaRaApplication app = EllaRaApplication.get(getContext());
            app.initXmpp();
        }
    }

    /**
     * Reads the contacts without a name and adds them after the named ones.
     */
    private void readRemainingContacts() {
        // Synchronous query run inside the change listener, so the unnamed contacts always end up
        // after the named ones in the new adapter.
        RealmResults<Contact> contacts = realm.where(Contact.class)
                .equalTo("hasNoName", true)
                .findAllSorted("name", Sort.ASCENDING);
        List<Contact> contactList = realm.copyFromRealm(contacts);
        adapter.addToBottom(contactList);
        // The voucher entry is inserted at index 0 after the unnamed contacts are appended, so it
        // comes before every other contact.
        if(isShowVoucherTopUpContact) {
            Contact voucherTopupContact = createVoucherTopupContact();
            adapter.addToTop(voucherTopupContact);
        }
    }

    /**
     * Builds an unsaved contact with id "-1" and the voucher name and number; its image URI holds
     * the logo drawable's resource id as a string.
     */
    private Contact createVoucherTopupContact() {
        Contact voucherTopupContact = new Contact();
        voucherTopupContact.realmSet$id("-1");
        voucherTopupContact.realmSet$name(Utils.VOUCHER_TOP_UP_CONTACT_NAME);
        voucherTopupContact.realmSet$mobile(Utils.VOUCHER_TOP_UP_CONTACT_NUMBER);
        voucherTopupContact.realmSet$hasNoName(false);
        try {
            // getIdentifier returns 0 when no such drawable exists, which would be stored as "0".
            int imageRes = getResources().getIdentifier("logo_new", "drawable", getActivity().getPackageName());
            voucherTopupContact.realmSet$imageUri(String.valueOf(imageRes));
        }catch (Exception e) {
            e.toString();
        }
        return  voucherTopupContact;
    }

    /**
     * Shared by both adapters as the only route to the host; a selection made while detached is
     * dropped.
     */
    public void raiseContactSelection(String displayName, String displayNumber, String imageUri,
                                      boolean isEllaraUser) {
        if (mListener != null) {
            mListener.onContactSelected(displayName, displayNumber, imageUri, isEllaraUser);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement the listener fails at once with a RuntimeException
        // naming it.
        if (context instanceof OnContactSelectedListener) {
            mListener = (OnContactSelectedListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnContactSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Undoes what loadContacts and loadContactsFromDb set up: contact-change notifications,
        // the search pipeline and the Realm instance.
        if (activity != null && observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        if (searchSubscription != null) searchSubscription.unsubscribe();
        if (realm != null && !realm.isClosed()) realm.close();
    }

    /**
     * A null number, or one that Utils.formatNumber cannot format with mCountryCode, counts as not
     * a buddy.
     */
    private boolean isMyBuddy(String number) {
        if (number != null) {
            String formatted = Utils.formatNumber(number, mCountryCode);
            if (formatted != null) return isBuddy(formatted);
        }

        return false;
    }

    /**
     * Turns the formatted number into a JID and asks the XMPP client whether it is on the buddy
     * list.
     */
    private boolean isBuddy(String formatted) {
        String jid = Utils.formJid(formatted);
        return mXMPP.isMyBuddy(jid);
    }

    /**
     * The last flag comes from the contact's online state in the paged list, but from the buddy
     * check in the inner adapter.
     */
    public interface OnContactSelectedListener {
        void onContactSelected(String contactName, String contactNumber, String contactImageUri,
                               boolean isContactOnline);
    }

    /**
     * List adapter for the Realm path: each contact fills one item view with up to four number
     * rows, in the order mobile, home, work, other, and getFilter narrows the list by name.
     */
    public class ContactsAdapter extends BaseAdapter implements Filterable {

        Context context;
        /**
         * Rows currently shown; filtering replaces its contents, while mOriginalValues keeps the
         * full list that filtering reads from.
         */
        List<Contact> mDisplayedValues = new ArrayList<>();
        public List<Contact> mOriginalValues = new ArrayList<>();
        public List<Contact> FilteredArrList = new ArrayList<>();

        public ContactsAdapter(Context context, List<Contact> items) {
            this.context = context;
            // Separate copies, so filtering the displayed list never changes the original one.
            mDisplayedValues = new ArrayList<>(items);
            mOriginalValues = new ArrayList<>(items);
        }

        /**
         * Adds contacts at the end of the list.
         */
        void addToBottom(List<Contact> contacts) {
            // Both lists are extended so that a later filter still sees the appended contacts.
            mOriginalValues.addAll(contacts);
            mDisplayedValues.addAll(contacts);
            notifyDataSetChanged();
        }

        void addToTop(Contact contact) {
            mOriginalValues.add(0, contact);
            mDisplayedValues.add(0, contact);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Contact current = mDisplayedValues.get(position);
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.contact_list_messages, parent, false);
            }
            // Rows 2 to 4 are hidden first so a reused view does not keep numbers from an earlier
            // contact; row 1 is filled again by the first non-null number.
            reset(view);
            // count is the next free row, and each non-null number takes it in turn; for example,
            // with no mobile but a home and a work number, home fills row 1 and work fills row 2.
            int count = 1;

            if (current.realmGet$mobile() != null) {
                createRowForContact(view, context, current.realmGet$name(),
                        current.realmGet$mobile(), current.realmGet$imageUri(), count);
                count++;
            }

            if (current.realmGet$home() != null) {
                createRowForContact(view, context, current.realmGet$name(),
                        current.realmGet$home(), current.realmGet$imageUri(), count);
                count++;
            }

            if (current.realmGet$work() != null) {
                createRowForContact(view, context, current.realmGet$name(),
                        current.realmGet$work(), current.realmGet$imageUri(), count);
                count++;
            }

            // other is the last field, so count is not increased after it.
            if (current.realmGet$other() != null) {
                createRowForContact(view, context, current.realmGet$name(),
                        current.realmGet$other(), current.realmGet$imageUri(), count);
            }

            return view;
        }

        private void reset(View view) {
            ((RelativeLayout) view.findViewById(R.id.relative_2)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.relative_3)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.relative_4)).setVisibility(View.GONE);
        }

        private void createRowForContact(View view, Context context,
                                         final String displayName, final String displayNumber,
                                         final String imageUri, int count) {
            RelativeLayout relativeLayout;
            ImageView imageView;
            TextView nameTxt;
            TextView numberTxt;
            ImageView ellaraIcon;
            // count picks the row's views; any value above 3 falls to row 4.
            switch (count) {
                case 1:
                    relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
                    imageView = (ImageView) view.findViewById(R.id.contact_image);
                    nameTxt = (TextView) view.findViewById(R.id.contact_name);
                    numberTxt = (TextView) view.findViewById(R.id.contact_number);
                    ellaraIcon = (ImageView) view.findViewById(R.id.is_ellara);
                    break;
                case 2:
                    relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_2);
                    imageView = (ImageView) view.findViewById(R.id.contact_image_2);
                    nameTxt = (TextView) view.findViewById(R.id.contact_name_2);
                    numberTxt = (TextView) view.findViewById(R.id.contact_number_2);
                    ellaraIcon = (ImageView) view.findViewById(R.id.is_ellara_2);
                    break;
                case 3:
                    relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_3);
                    imageView = (ImageView) view.findViewById(R.id.contact_image_3);
                    nameTxt = (TextView) view.findViewById(R.id.contact_name_3);
                    numberTxt = (TextView) view.findViewById(R.id.contact_number_3);
                    ellaraIcon = (ImageView) view.findViewById(R.id.is_ellara_3);
                    break;
                default:
                    relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_4);
                    imageView = (ImageView) view.findViewById(R.id.contact_image_4);
                    nameTxt = (TextView) view.findViewById(R.id.contact_name_4);
                    numberTxt = (TextView) view.findViewById(R.id.contact_number_4);
                    ellaraIcon = (ImageView) view.findViewById(R.id.is_ellara_4);
            }


            relativeLayout.setVisibility(View.VISIBLE);
            nameTxt.setTypeface(UiUtils.getAppFont(getActivity()));
            // The buddy check runs per number, so different numbers of one contact can show
            // different icons; INVISIBLE keeps the icon's space in the layout.
            final boolean isEllaraUser = isMyBuddy(displayNumber);
            if (isEllaraUser) {
                ellaraIcon.setVisibility(View.VISIBLE);
            } else {
                ellaraIcon.setVisibility(View.INVISIBLE);
            }

            UiUtils.showContactProfileImage(getActivity(),displayName,imageUri, imageView);
            nameTxt.setText(displayName);
            numberTxt.setText(displayNumber);

            // The voucher entry is recognised by its name: its number is hidden and the logo,
            // loaded with Glide, replaces the profile image.
            if(isShowVoucherTopUpContact) {
                if(displayName.equals(Utils.VOUCHER_TOP_UP_CONTACT_NAME)) {
                    numberTxt.setVisibility(View.INVISIBLE);
                    int imageRes = getActivity().getResources().getIdentifier("logo_new",
                            "drawable", getActivity().getPackageName());
                    Glide.with(getActivity())
                            .load(imageRes)
                            .into(imageView);
                }else {
                    numberTxt.setVisibility(View.VISIBLE);
                }
            }

            // Each call replaces the listener on the whole item view, so a tap reports the last
            // filled row, the last non-null number in the order mobile, home, work, other.
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    raiseContactSelection(displayName, displayNumber, imageUri, isEllaraUser);
                }
            });
        }


        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // Runs on the UI thread after performFiltering and replaces the shown rows
                    // with the result.
                    mDisplayedValues.clear();
                    mDisplayedValues.addAll((List<Contact>) results.values);
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults Results = new FilterResults();
                    // Runs on a worker thread; a null or empty constraint returns the full
                    // original list, otherwise names are matched as lowercase substrings, so "an"
                    // matches both "Diana" and "ANNA".
                    FilteredArrList = new ArrayList<Contact>();

                    try {
                        if (mOriginalValues == null) {
                            mOriginalValues = mDisplayedValues;
                        }
                        if (constraint == null || constraint.length() == 0) {
                            Results.count = mOriginalValues.size();
                            Results.values = mOriginalValues;
                        } else {
                            constraint = constraint.toString().toLowerCase();
                            for (int i = 0; i < mOriginalValues.size(); i++) {
                                String data = mOriginalValues.get(i).realmGet$name().toLowerCase()
                                        ;
                                if (data.contains(constraint.toString())) {
                                    FilteredArrList.add(mOriginalValues.get(i));
                                }
                            }
                            Results.count = FilteredArrList.size();
                            Results.values = FilteredArrList;
                        }
                    } catch (Exception e) {
                        // On any exception the message is logged and Results is returned with
                        // whatever it holds.
                        Log.e("ContactsFragment", e.toString());
                    }


                    return Results;
                }

            };


            return filter;
        }
    }
}
