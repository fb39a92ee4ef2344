/*
 * Shows the device's contacts in a paged, searchable RecyclerView and opens ContactDetailActivity
 * for a tapped contact. READ_CONTACTS is checked in onCreate; without it onCreateView shows a
 * prompt that opens settings, and onResume checks again and loads once permission is granted.
 * loadContacts builds a LivePagedListBuilder over ContactsDsFactory with the voucher entry turned
 * off, and passes search text and contact changes through a debounced searchSubject that sets the
 * factory's filter and invalidates the current data source. The content observer is unregistered
 * in onDestroy.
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
import android.content.Intent;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.contactsyn.Contact;
import com.ellara.contactsyn.ContactsAdapter;
import com.ellara.contactsyn.ContactsDsFactory;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.subjects.PublishSubject;

public class ContactsFragment extends Fragment implements CallScreensSlidePager.OnNotifyFragmentListener {

    /**
     * Intent extra key under which the tapped Contact is passed to ContactDetailActivity.
     */
    public static final String EXTRA_CONTACT = "extra_contact";

    private Activity activity;
    private ContentObserver observer;
    private View view;
    private RecyclerView recycler;
    private boolean hasPermission;
    private ProgressBar progressBar;
    private int registeredCountryCode;
    /**
     * Last forwarded query, resent by the content observer so a contacts change keeps the current
     * filter.
     */
    private String searchQuery = "";
    private PublishSubject<String> searchSubject = PublishSubject.create();
    private Subscription searchSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // hasPermission stays false without a context or without a granted permission; onResume
        // checks again later.
        if (context == null) {
            return;
        }
        final int permissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        hasPermission = true;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.contact_list_screen, container, false);
        activity = getActivity();
        // Without an activity no view is returned and loadContacts never runs.
        if (activity == null) {
            return null;
        }
        recycler = view.findViewById(R.id.recycler);
        progressBar = view.findViewById(R.id.progress);
        if (!hasPermission) {
            TextView permView = view.findViewById(R.id.permission_view);
            permView.setVisibility(View.VISIBLE);
            permView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    UiUtils.goToSettings(getContext());
                }
            });
            return view;
        }
        // The registered country code is read before loading.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        registeredCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(prefs);

        loadContacts();

        return view;
    }

    public void loadContacts() {
        progressBar.setVisibility(View.VISIBLE);
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPrefetchDistance(80)
                .setInitialLoadSizeHint(80)
                .setPageSize(80)
                .build();
        // false leaves the voucher top-up entry out of this list.
        ContactsDsFactory dataSourceFactory = new ContactsDsFactory(activity,
                registeredCountryCode, false);

        LiveData list = new LivePagedListBuilder(dataSourceFactory, config).build();

        // Tapping a contact starts ContactDetailActivity with that Contact as an extra.
        ContactsAdapter adapter = new ContactsAdapter(activity, contact -> {
            Intent intent = new Intent(activity, ContactDetailActivity.class);
            intent.putExtra(EXTRA_CONTACT, contact);
            activity.startActivity(intent);
            return null;
        });

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);

        list.observe(this, (Observer<PagedList<Contact>>) pagedList -> {
            recycler.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            adapter.submitList(pagedList);
        });

        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // 30 ms debounce; a query arriving while the current source is already invalid is pushed
        // back into the subject to be tried again once the new list exists.
        searchSubscription = searchSubject
                .debounce(30, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .subscribe(s -> {
                    if (list.getValue() == null) return;
                    DataSource ds = ((PagedList) list.getValue()).getDataSource();
                    if (ds.isInvalid()) {
                        // building a new list of the DataSource
                        searchSubject.onNext(s);
                    } else {
                        // simply invalidate the DataSource
                        dataSourceFactory.filter(s);
                        ds.invalidate();
                    }

                });

        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        // With no Handler, onChange runs on the notifying thread and only resends the last query,
        // which rebuilds the list with the same filter.
        observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                searchSubject.onNext(searchQuery);
            }
        };

        activity.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI,
                true, observer);

        if (UiUtils.hasReadContactsPermission(getActivity()) && getContext() != null) {
            EllaRaApplication app = EllaRaApplication.get(getContext());
            app.initXmpp();
        }

    }

    @Override
    public void onSearchTextChange(String query) {
        // Queries arriving without permission, or before the first page hides the progress bar,
        // are dropped.
        if (hasPermission && progressBar.getVisibility() == View.GONE) {
            searchQuery = query;
            searchSubject.onNext(searchQuery);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The check runs only while permission was missing, so once it is granted loadContacts is
        // not repeated on every resume.
        if (!hasPermission) {
            final int permissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS);
            hasPermission = ( permissionCheck == PackageManager.PERMISSION_GRANTED );
            if (hasPermission) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                registeredCountryCode = Utils.getCountryCodeFromRegisteredMsisdn(prefs);
                loadContacts();
                // The prompt from onCreateView is hidden once loading has started.
                view.findViewById(R.id.permission_view).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity act = getActivity();
        // Stops contact change notifications once the fragment is destroyed.
        if (act != null && observer != null) {
            act.getContentResolver().unregisterContentObserver(observer);
        }
    }
}
