/*
 * Runs a settings screen with three areas: a two-row switch list (Bluetooth headset and low
 * balance alert), a call setup choice between a local access number and mobile data, and the app
 * version. The Bluetooth choice, call mode and selected access number are stored through
 * StorageAdapter. Currency, the ON/OFF alert flag and the balance threshold live in default
 * SharedPreferences. After every threshold dialog exit the switch list gets a new adapter, so its
 * rows are bound again from the stored values. The account row is hidden at startup.
 */
package com.ellara.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.data.LocalAccessNumber;
import com.ellara.ui.account.AccountActivity;
import com.ellara.ui.extras.DividerItemDecoration;
import com.ellara.util.AppConfigManager;
import com.ellara.util.DeviceUtils;
import com.ellara.util.StorageAdapter;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;

import java.util.List;

public class SettingActivity extends CommonActivity{
	private String TAG = "SettingActivity";
	private SharedPreferences mSharedPrefs;

	private RecyclerView mGeneralSettingRv;
	private TextView mGeneralLabelTv;
	private TextView mCallSetupLabelTv;
	private RelativeLayout mCallSetupRl;
	private TextView mAccountLabelTv;
	private RelativeLayout mAccountRl;
	private TextView mAboutLabelTv;
	private TextView mVersionTv;

	private View mAccessCodeRowView;
	private TextView mAccessCodeLabelTv;
	private TextView mAccessCodeDescTv;
	private RadioButton mAccessCodeRb;
	private TextView mAccessCodeNumberTv;

	private View mMobileDataRowView;
	private TextView mMobileDataLabelTv;
	private TextView mMobileDataDescTv;
	private RadioButton mMobileDataRb;

	/**
	 * mBalanceTheresholds holds display labels built from mBalanceTheresholdsInternal, index for
	 * index. The dialog shows the labels but stores the internal value at the same index.
	 */
	private String[] mBalanceTheresholds = null;  
	private String[] mBalanceTheresholdsInternal = new String[]{  "1", "2", "3", "4", "5", "10", "15", "20", "25" };
	private String mCurrency;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setTitle(R.string.setting);
		
		mGeneralSettingRv = (RecyclerView)findViewById(R.id.setting_rv);
        mGeneralLabelTv = (TextView) findViewById(R.id.general_label_tv);
        mCallSetupLabelTv = (TextView) findViewById(R.id.call_setup_label_tv);
		mCallSetupRl = (RelativeLayout) findViewById(R.id.call_setup_rl);
        mAccountRl = (RelativeLayout) findViewById(R.id.account_rl);

        // Hidden at startup, although its click listener is still attached further down.
        mAccountRl.setVisibility(View.GONE);

		mAccessCodeRowView = findViewById(R.id.access_codes_root);
		mMobileDataRowView = findViewById(R.id.mobile_data_root);
		mAccessCodeLabelTv = (TextView) mAccessCodeRowView.findViewById(R.id.option_label_tv);
		mAccessCodeDescTv = (TextView) mAccessCodeRowView.findViewById(R.id.option_desc_tv);
		mAccessCodeRb = (RadioButton) mAccessCodeRowView.findViewById(R.id.option_rb);
		mAccessCodeNumberTv = (TextView) mAccessCodeRowView.findViewById(R.id.option_additional_tv);
		mAccessCodeNumberTv.setVisibility(View.VISIBLE);
		mMobileDataLabelTv = (TextView) mMobileDataRowView.findViewById(R.id.option_label_tv);
		mMobileDataDescTv = (TextView) mMobileDataRowView.findViewById(R.id.option_desc_tv);
		mMobileDataRb = (RadioButton) mMobileDataRowView.findViewById(R.id.option_rb);

        mAccountLabelTv = (TextView) findViewById(R.id.account_tv);

        mAboutLabelTv = (TextView) findViewById(R.id.about_label_tv);
        mVersionTv = (TextView) findViewById(R.id.version_tv);

		mGeneralSettingRv.setLayoutManager(new LinearLayoutManager(this));
		mGeneralSettingRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
		// Falls back to the pound sign when no currency is stored. It is read once, so a change
		// made while this screen is open is not reflected.
		mCurrency = mSharedPrefs.getString("currency", "\u00a3");
		// The labels must exist before any threshold dialog is shown, so this runs before the
		// adapter can be used.
		updateBalanceThresholdCurrency(mCurrency);
		setGeneralSettingAdapter();		
		populateCallSetupUi();
		populateAboutUi();		
		
		mAccountRl.setOnClickListener(new View.OnClickListener(){
			@Override public void onClick(View v) {
				Intent i = new Intent(SettingActivity.this, AccountActivity.class);
				startActivity(i);
		}});
	}

	private void populateAboutUi() {
		String appVersion = DeviceUtils.getAppVersion(this);
		// A null version shows as a bare "Version: " label.
		appVersion = appVersion == null ? "" : appVersion;
		mVersionTv.setText(getString(R.string.version) + ": " + appVersion);
	}

	/**
	 * Hides the whole call setup section when the app config has no access numbers, or a null
	 * list. Otherwise it shows the saved number, restores the saved call mode and wires every
	 * touch and click path to the two select methods.
	 */
	private void populateCallSetupUi() {
		// Local Access Number
		LocalAccessNumber savedNum = StorageAdapter.get(this).getSelectedLocalAccessNumber();
		final List<LocalAccessNumber> savedNumsList = AppConfigManager.get(this).getAppConfig().localAccessNumbers;
		if (savedNumsList == null || savedNumsList.isEmpty()) {
			Log.i(TAG, "Access numbers list empty: No Call Setup");
			mCallSetupRl.setVisibility(View.GONE);
			return;
		}
		mCallSetupRl.setVisibility(View.VISIBLE);
		updateSelectedAccessNumberOnUi(savedNum);
		mAccessCodeLabelTv.setText(R.string.local_access_number);
		String desc = getString(R.string.access_number_desc) + "\n"
				+ getString(R.string.operator_charges_may_apply);
		mAccessCodeDescTv.setText(desc);

		mMobileDataLabelTv.setText(R.string.internet);
		mMobileDataDescTv.setText(R.string.mobile_data_desc);

		if(StorageAdapter.get(this).callViaLocalAccessNumber())
		{
			selectAccessCodeOption();
		}
		else
		{
			selectMobileDataOption();
		}


		// Selection happens on ACTION_UP. Returning false lets the radio button still handle the
		// touch itself.
		mAccessCodeRb.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					selectAccessCodeOption();
				}
				return false;
			}
		});

		mMobileDataRb.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					selectMobileDataOption();
				}
				return false;
			}
		});

		// Tapping the number first switches to access-number mode, then opens the picker.
		mAccessCodeNumberTv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				selectAccessCodeOption();
				showLocalAccessNumbersDialog(savedNumsList);
			}
		});

		mAccessCodeRowView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				selectAccessCodeOption();
			}
		});

		mMobileDataRowView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				selectMobileDataOption();
			}
		});
	}

	private void updateSelectedAccessNumberOnUi(LocalAccessNumber number) {
		mAccessCodeNumberTv.setText(number.toString());
	}
	
	/**
	 * Lists each access number by its toString, with no item preselected. A failed conversion is
	 * logged and leaves that entry null. Picking an entry saves it and updates the shown number;
	 * it does not change the call mode.
	 */
	private void showLocalAccessNumbersDialog(final List<LocalAccessNumber> savedNumsList) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.local_access_number));
		String[] items = new String[savedNumsList.size()];
		for (int i=0; i<items.length; i++) {
			try {
				items[i] = savedNumsList.get(i).toString();
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				LocalAccessNumber num = savedNumsList.get(which);
				StorageAdapter.get(SettingActivity.this).saveSelectedLocalAccessNumber(num);
				updateSelectedAccessNumberOnUi(num);
				dialog.dismiss();
        }});			
		
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
		        dialog.dismiss();
        }});
        builder.setCancelable(true);
        
        AlertDialog alert = builder.create();
        alert.show();
	}

	/**
	 * Both buttons are set explicitly because they sit in separate row views. The choice is saved
	 * at once on every call.
	 */
	private void selectAccessCodeOption()
	{
		mAccessCodeRb.setChecked(true);
		mMobileDataRb.setChecked(false);
		StorageAdapter.get(SettingActivity.this).saveCallViaLocalAccessNumber(true);
	}

	private void selectMobileDataOption()
	{
		mAccessCodeRb.setChecked(false);
		mMobileDataRb.setChecked(true);
		StorageAdapter.get(SettingActivity.this).saveCallViaLocalAccessNumber(false);
	}
	
	/**
	 * Prefixes each internal value with the symbol, e.g. "£" and "5" become "£5".
	 */
	private void updateBalanceThresholdCurrency(String currencySymbol) {
		mBalanceTheresholds = new String[mBalanceTheresholdsInternal.length];
		for(int i = 0; i < mBalanceTheresholdsInternal.length; i++)
			mBalanceTheresholds[i] = currencySymbol + mBalanceTheresholdsInternal[i];
	}

	private void setGeneralSettingAdapter() {
		mGeneralSettingRv.setAdapter(new GeneralSettingAdapter());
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

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
		finish();
        // Uses the same slide animation as the up button.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

	/**
	 * Fixed two rows whose adapter position doubles as the row identifier. Every row uses the same
	 * switch layout.
	 */
	private class GeneralSettingAdapter
			extends RecyclerView.Adapter<GeneralSettingAdapter.SwitchVH> {
		final static int ROW_BT_HEADSET = 0;
		final static int ROW_LOW_BAL_ALERT = 1;
		final static int sNumRows = 2;

		@Override
		public SwitchVH onCreateViewHolder(ViewGroup parent, int viewType) {	
			View v = LayoutInflater.from(SettingActivity.this).inflate(R.layout.switch_option_row,
					parent, false);
			SwitchVH vh = new SwitchVH(v);	
			return vh;
		}

		@Override
		public void onBindViewHolder(SwitchVH holder, int position) {
			switch (position) {
			case ROW_BT_HEADSET:
				holder.mSwitchLabel.setText(R.string.use_blutooth_headset);
				break;
			case ROW_LOW_BAL_ALERT:
				holder.mSwitchLabel.setText(R.string.low_balance_alert);
				break;
			}
			updateSwitchState(holder, position);			
		}

		/**
		 * Low balance shows as on only when the flag is "ON" and a threshold exists that is not
		 * the text "empty". For example, a flag of "ON" with no Balance_Threshold stored shows the
		 * switch off and hides the description. When on, the description shows the current
		 * currency followed by the stored amount.
		 */
		private void updateSwitchState(SwitchVH holder, int position) {
			switch (position) {
			case ROW_BT_HEADSET:
				holder.mSwitch.setChecked(StorageAdapter.get(SettingActivity.this).useBluetoothHeadset());	
				break;
			case ROW_LOW_BAL_ALERT:
				String isLowBalanceAlertEnabled = mSharedPrefs.getString("Alert_me_when_my_balance_falls_below", "OFF");
				String lowBalanceAmt = mSharedPrefs.getString("Balance_Threshold", null);
				if (!isLowBalanceAlertEnabled.equals("ON") || lowBalanceAmt == null || lowBalanceAmt.equalsIgnoreCase("empty"))
				{
					holder.mSwitch.setChecked(false);
					holder.mSwitchDesc.setVisibility(View.GONE);
				}
				else
				{
					holder.mSwitch.setChecked(true);
					holder.mSwitchDesc.setVisibility(View.VISIBLE);
					String balanceThreshold = getString(R.string.balance_threshold) + ": " + mCurrency + lowBalanceAmt;
					holder.mSwitchDesc.setText(balanceThreshold);
				}
				break;
			}
		}
		
	    /**
	     * Called from the switch's own touch listener. Any other position, such as -1, matches no
	     * case and does nothing.
	     */
	    private void handleSwitchToggle(int position, boolean newValue) {
			switch (position) {
			case ROW_BT_HEADSET:
				handleBTToggle(newValue);	
				break;
			case ROW_LOW_BAL_ALERT:
				handleLowBalanceAlertToggle(newValue);
				break;
			}		
		}

		private void handleBTToggle(boolean newValue) {
			StorageAdapter.get(SettingActivity.this).saveUseBluetoothHeadset(newValue);
		}

		/**
		 * Enabling sets the flag before a threshold is chosen. If the dialog is cancelled, the
		 * flag stays "ON" but no threshold is stored, so the rebuilt row shows the switch off.
		 */
		private void handleLowBalanceAlertToggle(boolean newValue) {		
			if (newValue) {
				mSharedPrefs.edit().putString("Alert_me_when_my_balance_falls_below", "ON").apply();
				showBalanceTheresholdDialog();
			} else {
				// The threshold is removed as well as the flag turned off, so a later enable has
				// to pick a new threshold.
				mSharedPrefs.edit().remove("Balance_Threshold").apply();
				mSharedPrefs.edit().putString("Alert_me_when_my_balance_falls_below", "OFF").apply();
				// A new adapter makes both rows rebind from the stored values.
				setGeneralSettingAdapter();
			}
		}
		
		/**
		 * Tapping the row toggles Bluetooth directly. For low balance, tapping while on only
		 * reopens the threshold dialog without turning the alert off; tapping while off turns it
		 * on.
		 */
		private void handleRowClick(SwitchCompat switchCompat, int position) {
			switch (position) {
			case ROW_BT_HEADSET:
				boolean newValue = !switchCompat.isChecked();
				switchCompat.setChecked(newValue);
				handleBTToggle(newValue);	
				break;
			case ROW_LOW_BAL_ALERT:
				boolean previousState = switchCompat.isChecked();
				if(previousState) {	
					showBalanceTheresholdDialog();  
				} else {
					switchCompat.setChecked(!previousState);
					handleLowBalanceAlertToggle(!previousState);
				}
				break;
			}			
		}

		/**
		 * Every exit from the dialog sets a new adapter, so the switch always ends up matching
		 * what is stored: choosing an item, the cancel button, or back and outside taps through
		 * the cancel listener.
		 */
		private void showBalanceTheresholdDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
			builder.setTitle(getString(R.string.select_balance_threshold));  
			builder.setSingleChoiceItems(mBalanceTheresholds, -1, new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int item) {  
					// Stores the bare amount, e.g. "10" rather than "£10"; the currency is
					// prepended only when displayed.
					String theshold = mBalanceTheresholdsInternal[item];  
					mSharedPrefs.edit().putString("Balance_Threshold", theshold).apply();
					GAEvents.trackSettingsBalanceThereshold(theshold);
					FireBaseAnalyticsEvents.trackSettingsBalanceThereshold(theshold);
					dialog.dismiss();
					setGeneralSettingAdapter();
				}  
			});  
			builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					setGeneralSettingAdapter();
			}});
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override public void onCancel(DialogInterface dialog) {
					setGeneralSettingAdapter();
			}});

			builder.setCancelable(true);
			AlertDialog alert = builder.create();  
			alert.show();
		}

		@Override
		public int getItemCount() {
			return sNumRows;
		}

		class SwitchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
			TextView mSwitchLabel;
			SwitchCompat mSwitch;
			TextView mSwitchDesc;

			public SwitchVH(View v) {
				super(v);
				mSwitchLabel = (TextView) v.findViewById(R.id.option_label_tv);
				mSwitch = (SwitchCompat) v.findViewById(R.id.option_sc);
				mSwitchDesc = (TextView) v.findViewById(R.id.option_desc_tv);
				v.setOnClickListener(this);
				// The touch is handled before the switch flips itself, because the listener
				// returns false. newValue is therefore the inverse of the current state.
				mSwitch.setOnTouchListener(new View.OnTouchListener() {		
					@Override public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_UP) {
							boolean newValue = !((SwitchCompat) v).isChecked();
							int position = getAdapterPosition();
							handleSwitchToggle(position, newValue);
						}
						return false;
					}
				});
			}

			@Override
			public void onClick(View v) {
				// Finds which row was tapped from the clicked row view, then hands that row's
				// switch to handleRowClick.
				int position = mGeneralSettingRv.getChildLayoutPosition(v);
				SwitchCompat switchCompat = (SwitchCompat) v.findViewById(R.id.option_sc);
				handleRowClick(switchCompat, position);
			}
		}
	}
}
