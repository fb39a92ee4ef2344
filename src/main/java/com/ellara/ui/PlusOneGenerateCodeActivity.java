/*
 * Asks the user for a value, sends it to the server to generate a referral code, stores the
 * returned code, and moves on to the share screen. The submit button stays disabled while the
 * field is empty; this is checked once at creation and again on every text change. onClick posts
 * the request asynchronously behind a processing dialog. Both callbacks route into handleResponse,
 * where null stands for a transport failure.
 */
package com.ellara.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.GenericResponse;
import com.ellara.comm.data.ReferralCode;
import com.ellara.util.AppConfigManager;
import com.ellara.util.StorageAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Generate a referral code
 */
public class PlusOneGenerateCodeActivity extends CommonActivity {

	private EditText mEditText;
	private Button mButton;

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.label_plusone);
		setContentView(R.layout.plusone_generate_code_activity);
		setTypeface(findViewById(R.id.text1),getAppBoldFont());
		TextView tv = ((TextView) findViewById(R.id.text2));
		tv.setText(AppConfigManager.get(this).getAppConfig().referralMessage1);
		setTypeface(tv, getAppFont());
		mEditText = (EditText) findViewById(R.id.edit_text);
		mEditText.setTypeface(getAppFont());
		mButton = (Button) findViewById(R.id.button);
		mButton.setTypeface(getAppFont());
		// Runs once before any typing, so the button starts disabled if the field starts empty.
		validate();
		mEditText.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				validate();
			}

			@Override public void afterTextChanged(Editable s) { }
		});
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// On the keyboard's Done action, hides the keyboard and moves focus to the content
				// root. Returning false still lets the default handling run.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					findViewById(android.R.id.content).requestFocus(); //Set Focus on outer layout
				}
				return false;
			}
		});
		logContentView();
	}

	/**
	 * Enables the button only when the field holds at least one character.
	 */
	void validate() {
		boolean code = TextUtils.isEmpty(mEditText.getText());
		mButton.setEnabled(!code);
	}

	/**
	 * Sends the current field text as the request's argument. Both callbacks dismiss the
	 * processing dialog before handling the result.
	 */
	public void onClick(View view) {
		showProcessingDialog();
		RestAdapter restAdapter = RestAdapter.get(this);
		Retrofit retrofit = restAdapter.createRetrofitWithCommonHeaders();
		ApiEndpoints apiEndpoints = retrofit.create(ApiEndpoints.class);
		Call<GenericResponse<ReferralCode>> call = apiEndpoints.generateReferralCode(mEditText.getText().toString());
		call.enqueue(new Callback<GenericResponse<ReferralCode>>() {
			@Override public void onResponse(Call<GenericResponse<ReferralCode>> call, Response<GenericResponse<ReferralCode>> response) {
				dismissProcessingDialog();
				handleResponse(response);
			}

			@Override public void onFailure(Call<GenericResponse<ReferralCode>> call, Throwable t) {
				dismissProcessingDialog();
				handleResponse(null);
			}
		});
	}

	/**
	 * A null response means the request failed before any HTTP reply. Success needs a body whose
	 * success() is true and a non-null payload. The code is saved so PlusOneShareCodeActivity can
	 * read it, and finish() removes this screen from the back stack.
	 */
	void handleResponse(Response<GenericResponse<ReferralCode>> response) {
		if (response == null) {
			showFailedResponseDialog("Some error occurred");
			return;
		}
		GenericResponse<ReferralCode> body = response.body();
		if (body != null && body.success() && body.payload != null) {
			StorageAdapter.get(getApplicationContext()).setReferralCode(body.payload.referralCode);
			startActivity(new Intent(getApplicationContext(), PlusOneShareCodeActivity.class));
			finish();
		} else {
			showFailedResponseDialog(body != null ? body.message : null);
		}
	}

	/**
	 * After the default back handling, finishes the activity and applies the slide animations.
	 */
	@Override public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	}
}
