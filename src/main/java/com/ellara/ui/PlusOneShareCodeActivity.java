/*
 * Shows the referral code that PlusOneGenerateCodeActivity saved through StorageAdapter, together
 * with the configured second referral message, and lets the user continue to sharing with
 * contacts.
 */
package com.ellara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.util.AppConfigManager;
import com.ellara.util.StorageAdapter;

/**
 * Display the generated code from {@link PlusOneGenerateCodeActivity}
 */
public class PlusOneShareCodeActivity extends CommonActivity {

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.label_plusone);
		setContentView(R.layout.plusone_share_activity);
		TextView tv = ((TextView) findViewById(R.id.text1));
		tv.setText(StorageAdapter.get(this).getReferralCode());
		tv.setTypeface(getAppBoldFont());
		tv = (TextView) findViewById(R.id.text2);
		tv.setText(AppConfigManager.get(this).getAppConfig().referralMessage2);
		tv.setTypeface(getAppFont());
		Button button = ((Button) findViewById(R.id.button));
		button.setTypeface(getAppFont());
		logContentView();
	}

	/**
	 * Opens the contacts screen without finishing this one, so pressing back returns here.
	 */
	public void onClick(View view) {
		startActivity(new Intent(this, PlusOneShareContactsActivity.class));
	}
}
