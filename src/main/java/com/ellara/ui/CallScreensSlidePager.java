/*
 * Shows a three-tab call screen (recent calls, dial pad, contacts) in a swipeable pager, and can
 * open on the dial pad pre-filled from a contacts-app link. onCreate asks for contacts access, and
 * initUi builds the screen once that answer is known, whether access was granted or not. initUi
 * checks the login, turns an incoming contact URI into an E.164 number, builds the pager, binds
 * XMPPService, may show a slow-network snackbar, and picks the starting tab after a 500 ms delay.
 * Toolbar search text is passed to the contacts fragment, and the add-contact and search items are
 * shown only on the contacts page. Fragments reach the service binder through getXMPPAdapter,
 * which is null until the bind completes.
 */
package com.ellara.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.models.ConnectionDetector;
import com.ellara.util.StorageAdapter;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;
import com.ellara.xmpp.XMPPService;

import java.util.ArrayList;
import java.util.List;

public class CallScreensSlidePager extends CommonActivity implements SearchView.OnQueryTextListener {

    private String TAG = "CallScreensSlidePager";
    /**
     * Set by mServiceConnection once the bind completes, so it stays null before that and
     * getXMPPAdapter returns null in the meantime.
     */
    private XMPPService.XMPPBinder mXMPPBinder;
    /**
     * Set only after bindService in initUi, so onDestroy unbinds only if a bind was actually made,
     * for example not when the activity closes while the permission dialog is still up.
     */
    private boolean mServiceBound;

    private StorageAdapter mStorageAdapter;
    /**
     * These indices must match the order in which initUi adds fragments and the order of tabTitle
     * in the adapter.
     */
    public static final int PAGE_RECENTS = 0;
    public static final int PAGE_DIALLER = 1;
    public static final int PAGE_CONTACTS = 2;

    /**
     * The pager widget, which allows swiping horizontally between the tabs.
     */
    private ViewPager mPager;
    private TabLayout mTabLayout;
    private ViewPagerAdapter mViewPagerAdapter;
    private RecentsFragment mRecentsFragment;
    private DiallerFragment mDiallerFragment;
    private ContactsFragment mContactsFragment;
    private CoordinatorLayout mRootLayout;

    /**
     * The number of pages (tabs) to show.
     */
    private static final int NUM_PAGES = 3;

    /**
     * Stored in onCreateOptionsMenu and null until then, which is why every use checks for null
     * first.
     */
    private Menu mMenu;

    /**
     * Compared with the host of the launch URI to tell whether the activity was opened from the
     * contacts app.
     */
    public static final String CONTACTS_APP_ID = "com.android.contacts";
    public static final String NUMBER = "number";


    /**
     * Only keeps the binder; a disconnect leaves the last binder in place.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mXMPPBinder = (XMPPService.XMPPBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };



    private SearchView mSearchView;

    /**
     * Forwards every change to whichever contacts fragment is current (instantiateItem may replace
     * it); returning true marks the change as handled, and false lets the SearchView handle it.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (mContactsFragment != null && mContactsFragment instanceof OnNotifyFragmentListener) {
            ((OnNotifyFragmentListener) mContactsFragment).onSearchTextChange(query);
            return true;
        }
        return false;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens on each change.
        return false;
    }

    private boolean hasPermission;


    /**
     * Request code 100 is matched in onRequestPermissionsResult; when the permission is already
     * held the UI is built at once instead.
     */
    private void requestPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 100);
        } else {
            initUi();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView waits until the permission is known, so no layout exists before initUi
        // runs.
        requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Builds the UI whether access was granted or denied; without it, initUi skips the contact
        // lookup because it checks the permission again.
        if (requestCode == 100) {
            initUi();
        }

    }


    private void initUi() {
        setContentView(R.layout.call_screens_slide_pager);


        mStorageAdapter = StorageAdapter.get(this);
        // Stays null unless a contacts-app URI yields a number; null makes the delayed tab choice
        // prefer recents and is also passed to DiallerFragment.
        String number = null;
        if (getIntent() != null) {
            if (!mStorageAdapter.isLoggedIn()) {

                finish();
            }
            Uri uri = getIntent().getData();

            if (uri != null) {
                Log.i(TAG, uri.toString());

                String authority = uri.getHost();
                // The contacts provider is queried only when the link comes from the contacts app
                // and read access is held, since the query needs that permission.
                if (authority != null && authority.equals(CONTACTS_APP_ID)
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    number = getContactPhoneNumber(uri);
                }

            }
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);


        mPager = (ViewPager) findViewById(R.id.viewPager);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);

        mRootLayout = (CoordinatorLayout) findViewById(R.id.tabs_root);

        mRecentsFragment = RecentsFragment.getInstance(this);
        mContactsFragment = new ContactsFragment();
        mDiallerFragment = DiallerFragment.getInstance(this, number);

        // Insertion order sets the page index: recents 0, dialler 1, contacts 2.
        List<Fragment> mPagerFragments = new ArrayList<>(NUM_PAGES);
        mPagerFragments.add(mRecentsFragment);
        mPagerFragments.add(mDiallerFragment);
        mPagerFragments.add(mContactsFragment);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mPagerFragments);
        mPager.setAdapter(mViewPagerAdapter);

        // Keeps one page on each side alive, so with the dialler in the middle all three fragments
        // stay created.
        mPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mPager);

        updateTabTitle();

        // The pager starts on page 0, so the title starts as recents; the delayed tab jump below
        // may change it.
        getSupportActionBar().setTitle(getString(R.string.recents));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving for recents or the dialler collapses the search view so a half-typed
                // query does not stay open; the contacts page leaves it alone.
                switch (position) {
                    case PAGE_RECENTS:
                        getSupportActionBar().setTitle(getString(R.string.recents));

                        if (mMenu != null) {
                            MenuItemCompat.collapseActionView(mMenu.findItem(R.id.menu_item_search));
                        }

                        break;
                    case PAGE_DIALLER:
                        getSupportActionBar().setTitle(getString(R.string.dial));
                        if (mMenu != null) {
                            MenuItemCompat.collapseActionView(mMenu.findItem(R.id.menu_item_search));
                        }
                        break;
                    case PAGE_CONTACTS:
                        getSupportActionBar().setTitle(getString(R.string.contacts));

                        break;
                }

                if (position == PAGE_CONTACTS) {
                    showMenuItems(true);
                } else {
                    showMenuItems(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        Intent intent = new Intent(this, XMPPService.class);
        // Limits the intent to this app's own package so it binds only to the local XMPPService.
        intent.setPackage(getPackageName());
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
        mServiceBound = true;


        showLocalAccessNumbersDialog();
        // Copied into a final local so the anonymous Runnable can read it.
        final String finalNumber = number;
        // Runs 500 ms later: it opens recents only if there are recent calls and no contact number
        // came in, otherwise the dialler. For example, a launch from a contact sets finalNumber,
        // so the dialler opens even when recent calls exist.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Utils.hasRecentCalls(CallScreensSlidePager.this) && finalNumber == null) {
                    moveToRecentsTab();
                } else {
                    moveToDiallerTab();
                }
            }
        }, 500);
    }

    /**
     * Child 0 of the TabLayout is the strip that holds the tab views; a 1x1 gray drawable is drawn
     * only between tabs, with 15 px of vertical padding.
     */
    private void updateTabTitle() {

        LinearLayout layout = ((LinearLayout) mTabLayout.getChildAt(0));
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(Color.GRAY);
        divider.setSize(1, 1);
        layout.setPadding(0, 15, 0, 15);
        layout.setDividerDrawable(divider);

    }

    /**
     * Queries the URI for the phone number column and walks every row, so each row overwrites the
     * last and the final row wins. Each value has its delimiters removed and is then formatted as
     * E.164 using the stored country code. Returns null when the cursor is null or has no rows.
     */
    private String getContactPhoneNumber(Uri uri) {

        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String number = null;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String temp = cursor.getString(index);
                    number = Utils.removeDelimetersFromNumber(temp);
                    String countryPrefix = mStorageAdapter.getUserCountryCode();
                    number = Utils.formatInE164Format(number, countryPrefix);
                }
            } finally {
                // An exception on close is swallowed so the number already read is still returned.
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }

        return number;
    }

    /**
     * Implemented by the contacts page to receive the toolbar's search text.
     */
    public interface OnNotifyFragmentListener {
        void onSearchTextChange(String query);
    }

    /**
     * Returns null until onServiceConnected has run, so callers must handle that case.
     */
    public XMPPService.XMPPBinder getXMPPAdapter() {
        return mXMPPBinder;
    }

    @Override
    protected void onDestroy() {
        // An exception from the superclass is caught so the unbind below still runs.
        try {
            super.onDestroy();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (mServiceBound) {
            mServiceBound = false;
            unbindService(mServiceConnection);
        }
    }


    private void showLocalAccessNumbersDialog() {
        // The snackbar shows only when the network is not fast, calls do not already go through a
        // local access number, and a local access number is selected; its action opens
        // SettingActivity.
        if (!ConnectionDetector.onFastDataNetwork(this) && !mStorageAdapter.callViaLocalAccessNumber() && mStorageAdapter.getSelectedLocalAccessNumber() != null) {
            Snackbar snackbar = Snackbar.make(mRootLayout, R.string.slow_data_network_message, Snackbar.LENGTH_LONG)
                    .setAction(R.string.setting, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CallScreensSlidePager.this, SettingActivity.class);
                            startActivity(intent);
                        }
                    });
            TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
            // Lets a long message wrap over many lines instead of being cut at the snackbar's
            // default line limit.
            textView.setMaxLines(999);
            snackbar.getView().setBackgroundResource(R.color.ellara_blue);
            snackbar.show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Binds search to this activity and hides the page-specific items until the pager selects
        // the contacts page.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.ellara_menu_slider, menu);
        mMenu = menu;
        MenuItem searchItem = menu.findItem(R.id.menu_item_search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getString(R.string.search));
        showMenuItems(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_item_add_contact:
                addNewContact();
                break;
            // Up navigation closes the screen with the same slide animation as back.
            case android.R.id.home:
                finish();

                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;

        }

        // The superclass is called for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Does nothing before the menu exists; otherwise it sets both icons, shows or hides the items,
     * and calls onPrepareOptionsMenu so the change takes effect.
     */
    private void showMenuItems(boolean isVisible) {
        if (mMenu == null)
            return;

        MenuItem menuItem = mMenu.findItem(R.id.menu_item_add_contact);
        menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.add_contact_icon));
        menuItem.setVisible(isVisible);
        menuItem.setEnabled(isVisible);

        menuItem = mMenu.findItem(R.id.menu_item_search);
        menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.search_icon));
        menuItem.setVisible(isVisible);
        menuItem.setEnabled(isVisible);
        onPrepareOptionsMenu(mMenu);
    }


    /**
     * Serves the fragments built in initUi rather than creating new ones; the state adapter may
     * destroy pages and later restore them from saved state.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> pagerFragments;
        /**
         * Titles in page-index order, read by TabLayout through getPageTitle.
         */
        private String[] tabTitle = new String[]{getString(R.string.recents), getString(R.string.dial), getString(R.string.contacts)};

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> pagerFragments) {
            super(fm);
            this.pagerFragments = pagerFragments;

        }

        @Override
        public Fragment getItem(int position) {

            return pagerFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The fragment manager may hand back a restored instance instead of the one from getItem().
            if (position == PAGE_CONTACTS) {
                mContactsFragment = (ContactsFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return pagerFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }
    }

    /**
     * Scrolls with animation, unlike the other two tab moves; the title is set here as well
     * because onPageSelected does not fire when the page is already current.
     */
    public void moveToContactsTab() {
        mPager.setCurrentItem(PAGE_CONTACTS);
        getSupportActionBar().setTitle(getString(R.string.contacts));

    }

    public void moveToRecentsTab() {
        mPager.setCurrentItem(PAGE_RECENTS, false);
        getSupportActionBar().setTitle(getString(R.string.recents));
    }

    public void moveToDiallerTab() {
        mPager.setCurrentItem(PAGE_DIALLER, false);
        getSupportActionBar().setTitle(getString(R.string.dial));
    }


    public void addNewContact() {
        // FORCE_CREATE opens the new-contact form directly; request code 105 is matched in
        // onActivityResult, and the add is reported to both analytics services.
        Intent intent = new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.parse("tel: "));
        intent.putExtra(ContactsContract.Intents.FORCE_CREATE, true);
        startActivityForResult(intent, 105);
        GAEvents.trackAddContact();
        FireBaseAnalyticsEvents.trackAddContact();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-out transition is applied after the activity finishes, the same as for up
        // navigation.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from the contact editor, XMPP is set up again through the application
        // whatever the result code.
        if (requestCode == 105) {
            EllaRaApplication.get(this).initXmpp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
