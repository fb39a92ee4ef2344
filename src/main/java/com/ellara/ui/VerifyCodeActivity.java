/*
 * Verifies a phone number by logging in with a PIN that is either typed by the user or read from
 * an incoming SMS. onCreate shows the number from EXTRA_MSISDN and enables the verify button only
 * while the code field has text. It also opens a 60-second window in which SmsReceiver listens for
 * SMS broadcasts. Either PIN source ends in login, which posts to the login endpoint through
 * Retrofit. A "Success" status saves the account, marks the user logged in and restarts the task
 * at WelcomeActivity; any other outcome shows an error dialog. The pause and resume flags hold
 * back an SMS-triggered login until the activity is in the foreground again.
 */
package com.ellara.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.LoginResponse;
import com.ellara.comm.data.NewUser;
import com.ellara.ui.onboarding.WelcomeActivity;
import com.ellara.util.LogUtils;
import com.ellara.util.PreferenceConstants;
import com.ellara.util.StartupTasks;
import com.ellara.util.StorageAdapter;
import com.ellara.util.UiUtils;
import com.ellara.util.UriUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;
import com.ellara.util.log.ga.GAEvents;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerifyCodeActivity extends CommonActivity {
	private String TAG = VerifyCodeActivity.class.getSimpleName();
	private EditText mVerificationCodeEt;
	private Button mVerifyBtn;
	private String mCode;
	private TextView mPhoneNumberTv;
	private RestAdapter mRestAdapter;
	private StorageAdapter mStorageAdapter;
	private SmsReceiver mSmsReceiver;
	/**
	 * Matches the system SMS_RECEIVED broadcast; registerSmsReceiver uses it each time the
	 * receiver is registered.
	 */
	private IntentFilter mReceiveSmsIntentFilter = new IntentFilter(
			"android.provider.Telephony.SMS_RECEIVED");
	private TimerTask mTimeTickerTask;
	private Timer mTimer;
	/**
	 * Length of the SMS listening window; startSmsSniffingTask multiplies it by 1000 for the Timer
	 * delay.
	 */
	private int mReadSmsForTimeSecs = 60; // seconds to read SMS for reading
											// token

	private boolean mIsActivityInBackground;
	/**
	 * Set together with mPin when a PIN arrives while paused; onResume consumes both.
	 */
	private boolean mPinReceivedWhileInBackground;
	private String mPin;
	public static final String EXTRA_MSISDN = "extra_msisdn";
	private String mMsisdn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_code);
		mIsActivityInBackground = false;
		mStorageAdapter = StorageAdapter.get(this);
		mRestAdapter = RestAdapter.get(this);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.verify_phone_number);
		mPhoneNumberTv = (TextView) findViewById(R.id.phone_number_et);
		mVerificationCodeEt = (EditText) findViewById(R.id.verification_code_et);
		mVerifyBtn = (Button) findViewById(R.id.verify_btn);

		mPhoneNumberTv.setTypeface(getAppFont());
		mVerificationCodeEt.setTypeface(getAppFont());

		mVerifyBtn.setTypeface(getAppFont());

		mVerificationCodeEt.addTextChangedListener(mTextWatcher);
		mVerifyBtn.setEnabled(false);

		mMsisdn = getIntent().getStringExtra(EXTRA_MSISDN);

		String displayPhoneNumber = mMsisdn;
		// A leading "00" international prefix is shown as "+", so "00441234" displays as
		// "+441234".
		if (mMsisdn.startsWith("00")) {
			displayPhoneNumber = String.format("+%s",
					mMsisdn.substring(2, mMsisdn.length()));
		}
		mPhoneNumberTv.setText(displayPhoneNumber);
		mVerifyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCode = mVerificationCodeEt.getText().toString();
				login(mCode);
			}
		});
		// Starts listening for the PIN SMS as soon as the screen is built.
		startSmsSniffingTask();
		TextView helpTv = ((TextView) findViewById(R.id.pin_not_received_help));
		if (helpTv != null) {
			String helpMessage = getString(R.string.pin_not_received_help);
			String contactUs = getString(R.string.pin_not_received_help_contact_us);
			// indexOf returns -1 when the contact-us phrase is not inside the help message, and
			// the else branch then hides the help text.
			int tokenIndex = helpMessage.indexOf(contactUs);
			if (tokenIndex >= 0) {
				SpannableString span = new SpannableString(helpMessage);
				ClickableSpan clickableSpan = new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						String country = Utils.getCountryFromNumber(mMsisdn);
						Answers.getInstance().logCustom(new CustomEvent("PIN not received").putCustomAttribute("Country", country));
						// Saves the number under "msisdn" in the default shared preferences before
						// the device logs are shared.
						PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit().putString("msisdn", mMsisdn).apply();
						LogUtils.shareDeviceLogsFile(VerifyCodeActivity.this,getString(R.string.help_subject_pin_not_received),getString(R.string.help_body_pin_not_received));
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setColor(Color.BLACK);
						ds.setUnderlineText(true);
					}
				};
				// Only the characters of the contact-us phrase become clickable, from tokenIndex
				// up to tokenIndex plus its length.
				span.setSpan(clickableSpan, tokenIndex, tokenIndex
						+ contactUs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				helpTv.setText(span);
				helpTv.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				// INVISIBLE hides the text but keeps its space in the layout.
				helpTv.setVisibility(View.INVISIBLE);
			}

		}

	}

	private void startSmsSniffingTask() {
		registerSmsReceiver();
		mTimeTickerTask = new TimerTask() {
			@Override
			public void run() {
				cancelSmsSniffingTask();
			}
		};
		mTimer = new Timer();
		// Fires once after 60 * 1000 = 60000 ms on the Timer's own thread, and then stops
		// listening.
		mTimer.schedule(mTimeTickerTask, mReadSmsForTimeSecs * 1000);
	}

	/**
	 * Called on timer expiry, when an SMS PIN is found, before going home and in onDestroy;
	 * nulling the receiver and the timer lets later calls skip those steps.
	 */
	private void cancelSmsSniffingTask() {
		unRegisterSmsReceiver();
		if (mTimeTickerTask != null) {
			mTimeTickerTask.cancel();
			if (mTimer != null) {
				mTimer.cancel();
			}
			mTimer = null;
		}
	}

	private void registerSmsReceiver() {
		if (mSmsReceiver == null) {
			mSmsReceiver = new SmsReceiver();
		}
		// Reuses the existing receiver instance if there is one.
		registerReceiver(mSmsReceiver, mReceiveSmsIntentFilter);
	}

	private void unRegisterSmsReceiver() {
		if (mSmsReceiver != null) {
			try {
				unregisterReceiver(mSmsReceiver);
			} catch (IllegalArgumentException e) {
				// called while unregistering before registering.
			}
			mSmsReceiver = null;
		}
	}

	/**
	 * Typed-code path: takes the stored number and app info from UriUtils.
	 */
	private void login(final String code) {
		NewUser.AppInfo appInfo = UriUtils.getAppInfoJsonForLogin(this);
		login(mMsisdn, code, appInfo);
	}

	private void login(final String aMsisdn, final String code,NewUser.AppInfo appInfo) {
		// strip the leading '00' international prefix before sending the number
		final String msisdn;
		// Sends the number without the "00" prefix, so "00441234" goes out as "441234".
		if (aMsisdn.startsWith("00")) {
			msisdn = aMsisdn.substring(2, aMsisdn.length());
		} else {
			msisdn = aMsisdn;
		}
		// The number and code go to createRetrofitWithCommonHeaders; the request body carries only
		// appInfo.
		Retrofit retrofit = mRestAdapter.createRetrofitWithCommonHeaders(msisdn, code);
		final ApiEndpoints endPoint = retrofit.create(ApiEndpoints.class);
		// Each outcome of the call dismisses this dialog: failures do it here, and success does it
		// in proceedToHomeScreen.
		showProcessingDialog();
		final NewUser newUser = new NewUser();
		newUser.appInfo = appInfo;

		Call<LoginResponse> login = endPoint.login(newUser);
		login.enqueue(new Callback<LoginResponse>() {
			@Override
			public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
				Log.v(TAG, String.format("Response %d,%s", response.code(), response.message()));
				// Non-2xx responses and empty bodies both end with the generic failure dialog,
				// which gets a null message.
				if (!response.isSuccessful()) {
					dismissProcessingDialog();
					showFailedResponseDialog(null);
					return;
				}
				LoginResponse loginResponse = response.body();
				if (loginResponse != null) {
					Log.i(TAG, "Status:" + loginResponse.status);
					processLoginResponse(loginResponse);
				} else {
					dismissProcessingDialog();
					showFailedResponseDialog(null);
				}
			}

			@Override
			public void onFailure(Call<LoginResponse> call, Throwable t) {
				// Network or conversion failures show the connection alert instead of the
				// server-message dialog.
				Log.e(TAG, "Err:" + t.getMessage());
				dismissProcessingDialog();
				UiUtils.showAlertMessageDialog(
						VerifyCodeActivity.this,
						getString(R.string.error),
						getString(R.string.connetion_alert));
			}
		});
	}

	private void processLoginResponse(final LoginResponse loginResponse) {
		final String country = Utils.getCountryFromNumber(mMsisdn);
		// Status is compared ignoring case, so "success" also counts; any other value reports a
		// failed login with the server's message.
		if (loginResponse.status.equalsIgnoreCase("Success")) {
			addLoginEvent(country, true);
			proceedToHomeScreen(loginResponse);
		} else {
			Log.i(TAG, "Login failed.");
			addLoginEvent(country, false);
			dismissProcessingDialog();
			showFailedResponseDialog(loginResponse.message);
		}
	}

	private void proceedToHomeScreen(LoginResponse loginResponse) {
		// Stops SMS listening first, so a late SMS cannot start a second login.
		cancelSmsSniffingTask();
		StartupTasks.get(this).performFirstTimeStartupTasks();
		mStorageAdapter.saveUserAccountInfo(loginResponse.payload)
				.saveLoggedIn(true);
		hideKeyboard();
		dismissProcessingDialog();
		// The three flags clear the existing back stack, so WelcomeActivity becomes the root and
		// back does not return here; finish also ends this activity.
		startActivity(new Intent(this, WelcomeActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK));
		finish();
	}

	private void addLoginEvent(final String country, boolean isSuccess) {
		GAEvents.trackLoginEvent(country, isSuccess);
		FireBaseAnalyticsEvents.trackLoginEvent(country, isSuccess);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation closes the screen with a custom slide animation.
			finish();
			overridePendingTransition(R.anim.left_to_right,
					R.anim.right_to_left);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private class SmsReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// The "pdus" extra holds one raw PDU per message part, and each part's body is
				// searched on its own.
				Object[] pdu_Objects = (Object[]) bundle.get("pdus");
				for (int i = 0; i < pdu_Objects.length; i++) {
					SmsMessage sms = null;
					sms = SmsMessage
							.createFromPdu((byte[]) pdu_Objects[i]);
					String messageBody = sms.getMessageBody().toString();

					// Only bodies that contain every string in PIN_SMS_TOKENS are searched for a
					// code.
					if (matchesTokens(messageBody)) {
						// The whole match is a word run that ends in a digit; in "code is 1234",
						// "code" and "is" fail, and "1234" matches as "123" plus "4".
						Pattern p = Pattern.compile("\\w+([0-9])");
						Matcher m = p.matcher(messageBody);
						// The pattern has one capturing group, so groupCount is 1 and only the
						// first match is taken.
						for (int j = 0; j < m.groupCount(); j++) {
							if (m.find()) {
								String verificationCode = m.group();
								try {
									if (verificationCode != null) {
										if (mTimeTickerTask != null) {
											mTimeTickerTask.cancel();
										}
										cancelSmsSniffingTask();
										// While paused, the PIN is stored for onResume; otherwise
										// login starts at once.
										if (mIsActivityInBackground) {
											mPin = verificationCode;
											mPinReceivedWhileInBackground = true;
										} else {
											login(verificationCode);
										}
									}
								} catch (NumberFormatException e) {

								}
							}
						}
					}
				}

			}
		}

		/**
		 * Counts how many of the tokens appear and returns true only when all of them are found;
		 * with an empty token array, 0 == 0 gives true.
		 */
		private boolean matchesTokens(String messageBody) {
			int matchcount = 0;
			for (int i = 0; i < PreferenceConstants.PIN_SMS_TOKENS.length; i++) {
				if (messageBody.contains(PreferenceConstants.PIN_SMS_TOKENS[i]))
					matchcount++;
			}
			return matchcount == PreferenceConstants.PIN_SMS_TOKENS.length;
		}
	}

	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// An empty field disables the verify button, and any text enables it.
			if ((mVerificationCodeEt.getText().toString().length()) == 0)
				mVerifyBtn.setEnabled(false);
			else
				mVerifyBtn.setEnabled(true);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		mIsActivityInBackground = false;
		// The flag is cleared before the stored PIN is replayed, so each PIN triggers a single
		// login.
		if (mPinReceivedWhileInBackground) {
			mPinReceivedWhileInBackground = false;
			login(mPin);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Makes SmsReceiver hold back the login until onResume.
		mIsActivityInBackground = true;
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver and cancels the timer before the activity is torn down.
		cancelSmsSniffingTask();
		super.onDestroy();
	}

}
