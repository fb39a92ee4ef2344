/*
 * Lets the user pick a contact and hands the chosen name, formatted number and user flag back to
 * the caller as a result intent. onCreate checks READ_CONTACTS. If it is already granted, the
 * layout loads at once. Otherwise it asks for the permission, and onRequestPermissionsResult loads
 * the layout whatever the answer. hasPermission gates two things: whether search text reaches the
 * contact list fragment, and whether onResume reloads the fragment once the permission turns up
 * later.
 */
package com.ellara.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.ellara.R;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;

public class SelectContactActivity extends CommonActivity implements
		ContactListFragment.OnContactSelectedListener, SearchView.OnQueryTextListener {
    private String TAG = "SelectContactActivity";
	public static final String EXTRA_ACTIVITY_TITLE = "extra_activity_title";
	public static final String EXTRA_CONTACT_NAME = "extra_contact_name";
	public static final String EXTRA_CONTACT_NUMBER = "extra_contact_number";
	public static final String EXTRA_IS_ELLARA_USER = "extra_is_ellara_user";

    private SearchView mSearchView;
	private ContactListFragment mContactListFragment;
	private boolean hasPermission=false;

    public static boolean isShowVoucherTopUpContact =false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static, so the flag keeps its last value beyond this instance. It is refreshed here from
		// each launch's intent, before either path loads the contact list.
		isShowVoucherTopUpContact=getIntent().getBooleanExtra("isShowVoucherTopUpContact",false);
		if(ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_CONTACTS) !=
				PackageManager.PERMISSION_GRANTED){
			// Request code 100 is the value onRequestPermissionsResult matches to record a grant.
			ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_CONTACTS},100);
		}else{
			hasPermission=true;
			load();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Handles a denial followed by a later grant. load() has already run after the denial, so
		// the fragment exists and only needs its contacts reloaded.
		if(!hasPermission){
			if(ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_CONTACTS) ==
					PackageManager.PERMISSION_GRANTED){
				hasPermission=true;
				// mContactListFragment stays null until load() has run, for example while the
				// permission request is still unanswered.
				if(mContactListFragment!=null){
					mContactListFragment.reload();
				}
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if(requestCode==100){
			if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
				hasPermission=true;
			}
		}
		// Runs for any request code and on denial too, so the screen always gets its layout. After
		// a denial hasPermission stays false, which keeps search input away from the fragment.
		load();
	}

	/**
	 * Inflates the layout, sets the action bar title and picks up the contact list fragment from
	 * that layout. A missing or empty title extra falls back to the contacts string.
	 */
	private void load(){
		setContentView(R.layout.activity_transfer_balance_main);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		String title = getIntent().getStringExtra(EXTRA_ACTIVITY_TITLE);
		title = TextUtils.isEmpty(title) ? getString(R.string.contacts) : title;
		getSupportActionBar().setTitle(title);
		mContactListFragment = (ContactListFragment) getSupportFragmentManager().findFragmentById(R.id.contact_list_fragment);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_search_only, menu);
		MenuItem item = menu.findItem(R.id.menu_item_search);
		// Search text reaches onQueryTextChange through the listener set on the next line.
		mSearchView = (SearchView) MenuItemCompat.getActionView(item);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setQueryHint(getString(R.string.search));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * The special voucher top-up number passes through unchanged. Any other number is formatted
	 * with the stored user country code. A null from formatting means an invalid number: a toast
	 * is shown and the activity stays open. The intent is only used as result data through
	 * setResult; BalanceTransferActivity is not started here.
	 */
	@Override
	public void onContactSelected(String contactName, String contactNumber, String mDisplayLabel, boolean isEllaRaUser) {
        int userCountryCode= StorageAdapter.get(this).getUserCountryCode();
		contactNumber =contactNumber.equals(Utils.VOUCHER_TOP_UP_CONTACT_NUMBER) ?
                contactNumber: Utils.formatNumber(contactNumber, userCountryCode);

		if(contactNumber==null){
            UiUtils.showInvalidNumberToast(this);
			return;
		}

		Intent intent = new Intent(this, BalanceTransferActivity.class);
		intent.putExtra(EXTRA_CONTACT_NAME, contactName);
		intent.putExtra(EXTRA_CONTACT_NUMBER, contactNumber);
		intent.putExtra(EXTRA_IS_ELLARA_USER, isEllaRaUser);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onQueryTextChange(String searchTerm) {
        Log.i(TAG, "onTextChanged()");
		// Without the permission the search text is dropped rather than sent to the fragment.
		if (hasPermission){mContactListFragment.onSearchTextChange(searchTerm);}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to the SearchView itself; filtering already
		// happens on every text change.
		return false;
	}
	
}
