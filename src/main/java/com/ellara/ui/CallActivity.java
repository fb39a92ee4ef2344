/*
 * Runs the screen for one voice call, incoming or outgoing. onCreate checks permissions, sets up a
 * proximity wake lock and lock-screen window flags, and resolves the destination, taken either
 * from the cached incoming SipCall or from the intent extra. It then looks up the contact and
 * hands off to processCall, which fetches the feedback config and either shows answer controls or
 * places the call through CallAdapter's SIP client. mSipCallListener drives the UI from SIP
 * events: status text, stopping the ringer, a per-second duration ticker, and on end a switch on
 * the end code that saves the CallLog and then quits after a delay, shows a failure dialog or
 * offers feedback. A free-call request path waits for a local broadcast while a ringback tone
 * helper plays, with a 30-second timeout.
 */
package com.ellara.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.call.CallAdapter;
import com.ellara.call.CallNotifications;
import com.ellara.call.CallUtils;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.CallFeedback;
import com.ellara.comm.data.CallFeedbackConfig;
import com.ellara.comm.data.CallFeedbackConfigResponse;
import com.ellara.comm.data.Response;
import com.ellara.db.CallLog;
import com.ellara.db.DBAdapter;
import com.ellara.models.ConnectionDetector;
import com.ellara.sip.SipCall;
import com.ellara.sip.SipCallListener;
import com.ellara.util.DeviceUtils;
import com.ellara.util.RingerManager;
import com.ellara.util.StorageAdapter;
import com.ellara.util.StorageUtils;
import com.ellara.util.UiUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.util.log.crashlytics.CrashlyticsEvents;
import com.ellara.util.log.firebaseAnalytics.FireBaseAnalyticsEvents;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class CallActivity extends CommonActivity implements View.OnClickListener {

	private String TAG = CallActivity.class.getSimpleName();

	private TextView mDestinationNumberTv;
	private TextView mCallStatus;
	private TextView mCallDuration;

	/**
	 * Last "mm:ss" text written by the duration ticker, copied into the call log when the call
	 * ends; it stays null if the call was never established.
	 */
	private String mCallDurationString;

	private SipCall mSipCall;

	private CallAdapter mCallAdapter;
	private StorageAdapter mStorageAdapter;

	private Button mSpeakerBtn;
	private Button mMicBtn;
	private Button mKeypadBtn;

	private ImageView mEndCallBtn;
	private ImageView mEndCallBtnLeft;
	private ImageView mAcceptCallBtn;

	private ImageView mContactPhotoIv, mContactDefPhotoIv;

	// flag to indicate the speaker status
	private boolean mSpeakerEnabled = false;
	/**
	 * True means muted, because this value is passed straight to setMicrophoneMuted when the mic
	 * button toggles.
	 */
	private boolean mMicEnabled = false;

	private AudioManager mAudioManager;

	private String mDisplayableDestination;
	private String mDestinationNumber;

	// Flag to indicate if activity was launched to make app2app free call
	private boolean mLaunchedToMakeFreeCall;

	/**
	 * Delay used by delayedQuit, so the status text set just before it stays on screen for 500 ms
	 * before finish.
	 */
	private int mDelayedQuitMilliSecs = 500; //500ms

	/**
	 * Set only in onCallEstablished and cleared in onCallEnded; it gates the mic and keypad
	 * buttons and whether onDestroy hangs up.
	 */
	private boolean mCallConnected = false;
	private boolean mIsIncomingCall = false;
	/**
	 * Becomes true only once the configured minimum duration has elapsed after the call is
	 * established; maybeShowCallFeedbackDialog checks it first.
	 */
	private boolean mFeedbackEligible = false;

	public static final String EXTRA_IS_INCOMING_CALL = "extra_is_incoming_call";
	public static final String EXTRA_DESTINATION_NUMBER = "extra_destination_number";

	/**
	 * Static so other classes can read it; this activity sets it to true when a free call is
	 * placed and never sets it back to false.
	 */
	public static boolean isApp2App;

	private static final String sExtraNumber = "extra_number";

	private LocalBroadcastManager mLocalBroadcastManager;
	/**
	 * True only after startBluetoothSco returned without throwing; disableBluetooth does nothing
	 * while it is false.
	 */
	private boolean mBluetoothEnabled = false;

	private CallNotifications mCallNotifications;

	/**
	 * False when onCreate returned early for missing permissions, in which case onDestroy skips
	 * all call cleanup because the call fields were never set up.
	 */
	private boolean hasPermission = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_new);

		// Both contact and storage read permissions are required; either dialog button finishes
		// the activity, and the early return leaves every call field unset.
		if (!UiUtils.hasPermissions(this, Manifest.permission.READ_CONTACTS,
				Manifest.permission.READ_EXTERNAL_STORAGE)) {
			hasPermission = false;

			new AlertDialog.Builder(this).setMessage(getString(R.string.contacts_permissions_ok_read))
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							UiUtils.goToSettings(CallActivity.this);
							dialog.dismiss();
							CallActivity.this.finish();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							CallActivity.this.finish();
						}
					})
					.create().show();

			return;
		}

		mCallAdapter = CallAdapter.get(this);
		mStorageAdapter = StorageAdapter.get(this);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		mCallNotifications = CallNotifications.get(this);

		// initialize proximity sensor
		mSupportsProximitySensor = DeviceUtils.supportsProximitySensor(this);
		if (mSupportsProximitySensor) {
			mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
			mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// Fallback wake-lock level, used when the reflective lookup of the platform constant
			// by name fails; any failure there is ignored.
			int field = 0x00000020;

			try {
				Field f = PowerManager.class.getDeclaredField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
				field = (Integer) f.get(null);
			} catch (Throwable ignored) {
			}

			mWakeLock = mPowerManager.newWakeLock(field, getLocalClassName());
			// Not reference counted, so one release undoes any number of acquires;
			// disableScreenDisplay also checks isHeld before each acquire or release.
			mWakeLock.setReferenceCounted(false);
		}

		// These flags let the call screen wake the display and show over the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		// instantiate views
		mDestinationNumberTv = (TextView) findViewById(R.id.destination_number_tv);
		mCallStatus = (TextView) findViewById(R.id.calling_label);
		mCallDuration = (TextView) findViewById(R.id.status_text_tv);
		mCallDuration.setVisibility(View.GONE);
		mSpeakerBtn = (Button) findViewById(R.id.speaker_btn);
		mMicBtn = (Button) findViewById(R.id.microphone_btn);
		mKeypadBtn = (Button) findViewById(R.id.keypad_btn);
		mEndCallBtn = (ImageView) findViewById(R.id.end_call_btn);
		mEndCallBtnLeft = (ImageView) findViewById(R.id.end_call_btn_old);
		mAcceptCallBtn = (ImageView) findViewById(R.id.accept_call_btn);

		mContactDefPhotoIv = (ImageView) findViewById(R.id.contact_def_photo_iv);

		mSpeakerBtn.setOnClickListener(this);
		mMicBtn.setOnClickListener(this);
		mKeypadBtn.setOnClickListener(this);

		// Set custom fonts
		mDestinationNumberTv.setTypeface(getAppFont());
		mCallStatus.setTypeface(getAppFont());

		// Find out if we have to ring incoming call or process an outgoing one
		if (getIntent().getBooleanExtra(EXTRA_IS_INCOMING_CALL, false)) {
			Log.i(TAG, "Incoming call...");
			mIsIncomingCall = true;

			// The incoming SipCall is passed through the object cache under this key rather than
			// in the intent; onDestroy removes the entry.
			mSipCall = (SipCall) StorageUtils.getObjectFromCache("cache_key_incoming_call");

			// The ringer keeps going until onCallEstablished or onCallEnded stops it and clears
			// the field.
			mRingerManager = new RingerManager(this);
			mRingerManager.ring();

		} else {
			Log.i(TAG, "Outgoing call...");
		}

		if (mIsIncomingCall) {
			mDestinationNumber = mSipCall.getRemoteUser();
			Log.i(TAG, String.format("From %s", mDestinationNumber));
		} else {
			mDestinationNumber = getIntent().getStringExtra(EXTRA_DESTINATION_NUMBER);
			Log.i(TAG, String.format("To %s", mDestinationNumber));
		}

		// A null or empty destination ends the activity before any call is placed or logged.
		if (TextUtils.isEmpty(mDestinationNumber)) {
			// finish and return
			finish();
			return;
		}

		String destinationNumber = mDestinationNumber;

		// Convert "THA" telephone numbers for display and calling
		if (destinationNumber.startsWith("THA")) {
			destinationNumber = destinationNumber.replace("THA", "+");
			if (!mIsIncomingCall) {
				mLaunchedToMakeFreeCall = true;
			}

		}

		// The number is shown first; lookupContactDetails may replace it with the contact name.
		updateContactName(destinationNumber);
		mDisplayableDestination = destinationNumber;

		View.OnClickListener hangupCallListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				updateCallStatus(getString(R.string.call_state_ending));
				hangUpAndFinish();
			}
		};

		mEndCallBtn.setOnClickListener(hangupCallListener);
		mEndCallBtnLeft.setOnClickListener(hangupCallListener);

		// The log must exist before the lookup, because lookupContactDetails writes the contact
		// name into it.
		mCallLog = new CallLog();
		mCallLog.date = System.currentTimeMillis();
		mCallLog.number = destinationNumber;
		lookupContactDetails(destinationNumber);

		// Enable Bluetooth if call to be routed to the Bluetooth device
		if (DeviceUtils.hasConnectedBluetoothAudioDevice(this)) {
			enableBluetooth(mStorageAdapter.useBluetoothHeadset());
		}

		// Both branches go through processCall; the free-call flag is read later, in makeCall.
		if (mLaunchedToMakeFreeCall) {
			processCall();
		} else {
			processCall();
		}
	}

	/**
	 * When a SipCall exists, only hangup is requested, and finishing is left to onCallEnded's
	 * handling. The activity finishes here directly only when there is no call or hangup throws.
	 */
	private void hangUpAndFinish() {
		if (mSipCall != null) {
			try {
				mSipCall.hangup();
			} catch (Exception e) {
				Log.e(TAG, "Call Hangup" + e.toString());
				finish();
			}
		} else {
			finish();
		}
	}

	private void processCall() {
		// The feedback config is fetched asynchronously while the call proceeds. It is stored only
		// for a case-insensitive "Success" status with an active payload. If it arrives after
		// establishment, setFeedbackEligibility has already found it null.
		RestAdapter.get(this).getCallFeedbackConfig(new RestAdapter.SilentCallback<CallFeedbackConfigResponse>() {
			@Override
			public void callback(CallFeedbackConfigResponse response) {
				if (response != null && response.status != null && response.status.equalsIgnoreCase("Success")) {
					if (response.payload != null && response.payload.active) {
						mCallFeedbackConfig = response.payload;
					}
				}
			}
		});

		if (mIsIncomingCall) {
			// Log types used here: 3 for incoming (changed to 1 once established), 2 for outgoing.
			mCallLog.type = 3;
			receiveCall();
		} else {
			mCallLog.type = 2;
			makeCall();
		}
	}

	/**
	 * Records an app-to-app analytics event tagged with the country derived from the destination
	 * number, then runs processCall again.
	 */
	private void makeFreeCall(final String username) {
		isApp2App = true;
		CallUtils.get(this).addApp2AppCallEvent("Contacts", Utils.getCountryFromNumber(mDestinationNumber));
		processCall();
	}

	/**
	 * The helper is created lazily and reused until stopEaryRingbackTone clears it.
	 */
	private void playEarlyRingbackTone() {
		if (mToneGeneratorHelper == null) {
			mToneGeneratorHelper = new ToneGeneratorHelper();
		}
		mToneGeneratorHelper.playRingbackTone();
	}

	/**
	 * Clearing the helper means the next playEarlyRingbackTone builds a fresh one with new timer
	 * tasks.
	 */
	private void stopEaryRingbackTone() {
		if (mToneGeneratorHelper != null) {
			mToneGeneratorHelper.stopRingbackTone();
			mToneGeneratorHelper = null;
		}
	}

	private void sendFreeCallRequest() {
		// Strips the "THA" prefix before sending. On success it waits for the register-response
		// broadcast and plays ringback meanwhile; on failure it goes straight to onFreeCallFailed.
		String phoneNumber = mDestinationNumber.replace("THA", "");
		CallAdapter.get(this).sendFreeCallRequest(phoneNumber, new RestAdapter.SilentCallback<Boolean>() {
			@Override
			public void callback(Boolean success) {
				if (success) {
					registerForLegBResponse();
					playEarlyRingbackTone();
				} else {
					onFreeCallFailed();
				}
			}
		});
	}

	/**
	 * Unregistering the proximity sensor also releases the wake lock, so the screen stays on for
	 * the failure dialog.
	 */
	private void onFreeCallFailed() {
		unregisterProximitySensor();
		showAlertMessageDialog(CallActivity.this, null, getString(R.string.free_call_failed), true);
	}

	private void registerForLegBResponse() {
		if (mLocalBroadcastManager == null) {
			mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		}
		// Only broadcasts with the "ellara_register_response" action reach
		// mLegBResponseToRegisterRequest.
		mLocalBroadcastManager.registerReceiver(mLegBResponseToRegisterRequest,
				new IntentFilter("ellara_register_response"));
	}

	private void unregisterLegBResponse() {
		if (mLocalBroadcastManager != null) {
			// Nulling the manager makes a second unregister a no-op, and lets a later registration
			// fetch the instance again.
			mLocalBroadcastManager.unregisterReceiver(mLegBResponseToRegisterRequest);
			mLocalBroadcastManager = null;
		}
	}

	/**
	 * A one-shot receiver: it unregisters itself and stops ringback before reading the result.
	 * Only a result of 0 proceeds to makeFreeCall; any other value, including the default of -1
	 * when the extra is missing, fails the free call.
	 */
	private BroadcastReceiver mLegBResponseToRegisterRequest = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			unregisterLegBResponse();
			stopEaryRingbackTone();

			StringBuffer output = new StringBuffer();
			output.append("LegB response to register received from ");

			int result = intent.getIntExtra("ellara_register_response_result", -1);
			int failureReason = intent.getIntExtra("ellara_register_response_failure_type", 0);
			String requestFromUserJid = intent.getStringExtra("extra_request_from_user_jid");
			String requestFromUsername = Utils.getUsernameFromJid(requestFromUserJid);
			output.append(requestFromUsername);
			output.append("Result:" + result);

			if (failureReason != 0) {
				output.append(" , Failure Reason:" + failureReason);
			}

			Log.d(TAG, output.toString());

			if (result == 0) {
				makeFreeCall(requestFromUsername);
			} else {
				onFreeCallFailed();
			}
		}
	};

	private void enableBluetooth(boolean enable) {
		if (enable) {
			enableBluetooth();
		} else {
			disableBluetooth();
		}
	}

	/**
	 * SCO is switched on before it is started; if startBluetoothSco throws, it is switched off
	 * again and mBluetoothEnabled stays false.
	 */
	private void enableBluetooth() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		Log.i(TAG, "Enabling Bluetooth SCO for the call");
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setBluetoothScoOn(true);

		try {
			audioManager.startBluetoothSco();
			mBluetoothEnabled = true;

		} catch (Exception e) {
			audioManager.setBluetoothScoOn(false);
		}
	}

	/**
	 * Only undoes SCO that enableBluetooth actually started.
	 */
	private void disableBluetooth() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		if (mBluetoothEnabled) {
			Log.i(TAG, "Disabling Bluetooth SCO for the call");
			audioManager.setBluetoothScoOn(false);
			audioManager.stopBluetoothSco();
			mBluetoothEnabled = false;
		}
	}

	private boolean	mSupportsProximitySensor;
	private SensorManager mSensorManager;
	private Sensor mProximity;
	private PowerManager mPowerManager;
	private PowerManager.WakeLock mWakeLock;
	/**
	 * True acquires the proximity wake lock and false releases it. mWakeLock exists only on
	 * devices with a proximity sensor, and both callers reach this method only in that case.
	 */
	private void disableScreenDisplay(boolean disable) {
		if (disable) {
			if (!mWakeLock.isHeld()) {
				mWakeLock.acquire();
			}
		} else {
			if (mWakeLock.isHeld()) {
				mWakeLock.release();
			}
		}
	}

	/**
	 * True from onCalling or onRingingBack until the call is established or ends; onDestroy uses
	 * it together with mCallConnected to decide whether to hang up.
	 */
	private boolean isRingingOrCalling = false;
	private SipCallListener mSipCallListener = new SipCallListener() {

		@Override
		public void onCalling(SipCall call) {
			// The in-progress notification is shown from onCalling only and cancelled in
			// onCallEnded.
			mCallNotifications.showCallInProgressNotification(mDisplayableDestination);
			isRingingOrCalling = true;
			if (call.isIncoming()) {
				updateCallStatus(getString(R.string.call_state_incoming));
			} else {
				updateCallStatus(getString(R.string.call_state_calling));
			}
		}

		@Override
		public void onRingingBack(SipCall call) {
			isRingingOrCalling = true;
			if (call.isIncoming()) {
				updateCallStatus(getString(R.string.call_state_incoming));
			} else {
				updateCallStatus(getString(R.string.call_state_early));
			}
		}

		@Override
		public void onCallEstablished(SipCall call) {
			isRingingOrCalling = false;
			EllaRaApplication application = (EllaRaApplication) getApplicationContext();
			application.setIsCalling(false);

			updateCallStatus("");

			// For incoming calls, this stops the ringer started in onCreate once the call
			// connects.
			if (mRingerManager != null) {
				mRingerManager.stopRing();
				mRingerManager = null;
			}

			// Starts the minimum-duration countdown for feedback from the moment the call is
			// established.
			setFeedbackEligibility();

			mCallConnected = true;
			if (mIsIncomingCall) {
				mCallLog.type = 1;
			}

			// Call is now effectively established, start the timer
			mCallDuration.setVisibility(View.VISIBLE);

			// The tick count is read and incremented on the UI thread. For example, time 125 gives
			// min 2 and sec 5, shown as "02:05". Minutes are not wrapped into hours, so 3700 gives
			// "61:40".
			mTimeTicker = new TimerTask() {
				int time = 0;

				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int sec = time % 60;
							int min = time / 60;
							mCallDurationString = String.format("%02d:%02d", min, sec);
							mCallDuration.setText(mCallDurationString);
							time++;
						}
					});
				}
			};
			mTimer = new Timer();
			// A zero delay shows "00:00" immediately, then the ticker updates every second.
			mTimer.schedule(mTimeTicker, 0, 1000);
		}

		@Override
		public void onCallEnded(SipCall call, String callStatistics, int endCode, String reason) {
			isRingingOrCalling = false;
			EllaRaApplication application = (EllaRaApplication) getApplicationContext();
			application.setIsCalling(false);
			Log.d("Call_ended", reason.toString());

			// Both the task and its Timer are cancelled so no further ticks are posted after the
			// call ends.
			if (mTimeTicker != null) {
				mTimeTicker.cancel();
				mTimeTicker = null;
			}

			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}

			if (mRingerManager != null) {
				mRingerManager.stopRing();
				mRingerManager = null;
			}

			// The speaker is reset, and the last ticker text becomes the logged duration; that
			// text is null if the call never connected.
			setSpeakerPhone(false);
			mCallConnected = false;
			mCallLog.duration = mCallDurationString;

			mEndCallBtn.setVisibility(View.INVISIBLE);
			mEndCallBtnLeft.setVisibility(View.INVISIBLE);
			mAcceptCallBtn.setVisibility(View.INVISIBLE);

			// Cancel "call in progress" notification
			mCallNotifications.cancelCallInProgressNotification();
			CrashlyticsEvents.trackCallEndEvent(String.format(Locale.ENGLISH, "%d / %s", endCode, reason));

			// Converts the logged duration to seconds. A two-part "02:05" gives 125, and a
			// three-part value is read as h:m:s. A null duration gives one empty component and
			// stays 0.
			String callDuration = mCallLog.duration != null ? mCallLog.duration : "";
			String[] durationComponents = callDuration.split(":");
			int totalSeconds = 0;
			if (durationComponents.length == 3) {
				totalSeconds = (Integer.valueOf(durationComponents[0]) * 60 * 60)
						+ (Integer.valueOf(durationComponents[1]) * 60)
						+ (Integer.valueOf(durationComponents[2]));
			} else if (durationComponents.length == 2) {
				totalSeconds = (Integer.valueOf(durationComponents[0]) * 60)
						+ (Integer.valueOf(durationComponents[1]));
			}

			FireBaseAnalyticsEvents.trackEndCall("Call_Ended", reason, callDuration);

			// Handle call ended responses appropriately
			if ((endCode == 200) // Call normal ended
					|| (endCode == 487)) // Cancelled
			{
				updateCallStatus(getString(R.string.call_state_ended_normal));
				unregisterProximitySensor();

				// Evaluate to show call feedback dialog
				maybeShowCallFeedbackDialog(callStatistics, totalSeconds);
			} else if (endCode == 600) { // Busy
				// Busy (600 and 486) and declined (603) only show text, then save the log and quit
				// after the delay.
				finishWithStatusText(getString(R.string.call_state_ended_busy));
			} else if (endCode == 603) { // Declined
				finishWithStatusText(getString(R.string.call_state_ended_declined));
			} else if (endCode == 486) { // Busy
				finishWithStatusText(getString(R.string.call_state_ended_busy));
			} else {
				// Any other code: 502 or 408 gets the internet alert and 480 the free-call alert.
				// Those cases save the log and show a dialog that finishes on dismiss; all
				// remaining codes finish with the generic failure text.
				String statusText = String.format(Locale.ENGLISH, getString(R.string.call_state_failed_generic),
						String.valueOf(endCode));
				String alertText = "";
				if (endCode == 502 || endCode == 408) {
					alertText = getString(R.string.alert_internet);
				}

				if (endCode == 480) {
					alertText = getString(R.string.free_call_failed);
				}

				if (!TextUtils.isEmpty(alertText)) {
					updateCallStatus(getString(R.string.call_state_ended_failed));
					saveCurrentCallLogs();
					showCallFailedDialog(alertText);
				} else {
					finishWithStatusText(getString(R.string.call_state_ended_failed));
				}
			}
		}
	};

	/********************** Proximity Sensor **************************/
	SensorEventListener mProximitySensorListener = new SensorEventListener() {

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// A reading below the sensor's maximum range counts as near and turns the screen off
			// through the wake lock. For example, 0 with a range of 5 acquires it, and a reading
			// equal to the range releases it.
			if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
				if (event.values[0] < mProximity.getMaximumRange())
					disableScreenDisplay(true);
				else
					disableScreenDisplay(false);
			}
		}

	};

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause, so the sensor listener is only active while the activity is in the
		// foreground.
		registerProximitySensor();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterProximitySensor();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// After a permission failure in onCreate the call fields are unset, so none of this
		// cleanup can run.
		if (!hasPermission) {
			return;
		}

		if(mIsIncomingCall)
			StorageUtils.removeObjectFromCache("cache_key_incoming_call");
		// Destroying the screen during ringing or a live call hangs the call up, rather than
		// leaving it running without a UI.
		if (mCallConnected || isRingingOrCalling) {
			hangUpAndFinish();
		}
		setSpeakerPhone(false);
		enableBluetooth(false);
		unregisterProximitySensor();
		stopEaryRingbackTone();
	}

	private void registerProximitySensor() {
		if (mSupportsProximitySensor) {
			mSensorManager.registerListener(mProximitySensorListener,
					mProximity, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	private void unregisterProximitySensor() {
		// The listener is kept so that it can be registered again on resume
		if (mSupportsProximitySensor && mProximitySensorListener != null) {
			mSensorManager.unregisterListener(mProximitySensorListener);
			// Releasing the wake lock here guarantees the screen comes back whenever sensor
			// handling stops.
			disableScreenDisplay(false);
		}
	}

	/********************** Proximity Sensor **************************/

	private void makeCall() {
		// A free call strips the prefix, so "THA4412345" becomes "4412345". A paid call rewrites
		// "+" as "00", so "+4412345" becomes "004412345". Any exception finishes with the failed
		// status.
		try {
			String destext = mDestinationNumber;

			if (mLaunchedToMakeFreeCall) {
				// Do app2app free call
				isApp2App = true;
				String username = destext.replace("THA", "");
				mSipCall = mCallAdapter.sipClient().makeFreeCall(username, mSipCallListener);
			} else {
				// Do paid call
				String phoneNumber = destext.replace("+", "00");
				mSipCall = mCallAdapter.sipClient().makeCallPaid(phoneNumber, mSipCallListener);
			}

			// Any early ringback from the free-call request path stops once the SIP call is
			// placed.
			stopEaryRingbackTone();
		} catch (Exception e) {
			Log.e(TAG, "Make call " + e.toString());
			finishWithStatusText(getString(R.string.call_state_ended_failed));
		}
	}

	private void receiveCall() {
		// The listener must be attached before the call can be answered, so that establish and end
		// events reach this screen.
		mSipCall.setListener(mSipCallListener);

		mAcceptCallBtn.setVisibility(View.VISIBLE);
		mEndCallBtn.setVisibility(View.GONE);
		mEndCallBtnLeft.setVisibility(View.VISIBLE);

		// Answering swaps the controls: the accept and left end buttons hide and the main end
		// button shows.
		mAcceptCallBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSipCall.answer();
				mAcceptCallBtn.setVisibility(View.INVISIBLE);
				mEndCallBtn.setVisibility(View.VISIBLE);
				mEndCallBtnLeft.setVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	private CallFeedbackConfig mCallFeedbackConfig;

	/**
	 * With no config stored yet, the call never becomes eligible. For example, a minimumDuration
	 * of 30 sets the flag 30000 ms after establishment.
	 */
	private void setFeedbackEligibility() {
		if (mCallFeedbackConfig != null) {
			int minCallDuration = mCallFeedbackConfig.minimumDuration;
			Log.i(TAG, String.format("Feedback min duration %s secs", minCallDuration));
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mFeedbackEligible = true;
				}
			}, minCallDuration * 1000);
		}
	}

	/**
	 * The dialog needs all of these: eligibility, a recents count that is a multiple of 5
	 * (including 0), at least 300 seconds of call time, and a stored config. For example, 10
	 * recents and 320 s shows it, while 12 recents quits. Every other case goes to delayedQuit.
	 */
	private void maybeShowCallFeedbackDialog(final String callInfo, final int callDurationInSeconds) {
		if(mFeedbackEligible) {
			EllaRaApplication.loadRecants(this, new EllaRaApplication.OnLoadListener() {
				@Override
				public void onListLoaded(@NonNull List<RecentsFragment.RecentModel> list) {
					if(list.size() % 5 == 0 && callDurationInSeconds >= 300) {
						if (mCallFeedbackConfig != null) {
							saveCurrentCallLogs();
							Log.i(TAG, String.format("Call statistics: %s", callInfo));
							AlertDialog.Builder builder = new AlertDialog.Builder(CallActivity.this);
							builder.setTitle(R.string.feedback)
									.setMessage(mCallFeedbackConfig.message)
									.setCancelable(false);
							// The first button is positive. With more than two buttons, the second
							// is neutral and the third negative; otherwise the second is negative.
							// At least two buttons are expected.
							builder.setPositiveButton(mCallFeedbackConfig.buttons.get(0).quality, null);

							if (mCallFeedbackConfig.buttons.size() > 2) {
								builder.setNeutralButton(mCallFeedbackConfig.buttons.get(1).quality, null);
								builder.setNegativeButton(mCallFeedbackConfig.buttons.get(2).quality, null);
							} else {
								builder.setNegativeButton(mCallFeedbackConfig.buttons.get(1).quality, null);
							}

							final AlertDialog dialog = builder.create();
							// The click listeners are replaced once shown, so each button sends
							// its quality before dismissing; sendFeedback then finishes the
							// activity when the server responds.
							dialog.setOnShowListener(new DialogInterface.OnShowListener() {
								@Override
								public void onShow(DialogInterface dialogInterface) {
									final AlertDialog d = (AlertDialog) dialogInterface;
									Button positive = d.getButton(DialogInterface.BUTTON_POSITIVE);
									final Button neutral = d.getButton(DialogInterface.BUTTON_NEUTRAL);
									Button negative = d.getButton(DialogInterface.BUTTON_NEGATIVE);

									positive.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											CallFeedback callFeedback = new CallFeedback();
											sendFeedback(mCallFeedbackConfig.buttons.get(0).quality, callInfo);
											d.dismiss();
										}
									});

									if (mCallFeedbackConfig.buttons.size() > 2) {
										neutral.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												sendFeedback(mCallFeedbackConfig.buttons.get(1).quality, callInfo);
												d.dismiss();
											}
										});
									}

									negative.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											if (mCallFeedbackConfig.buttons.size() > 2) {
												sendFeedback(mCallFeedbackConfig.buttons.get(2).quality, callInfo);
											} else {
												sendFeedback(mCallFeedbackConfig.buttons.get(1).quality, callInfo);
											}
											d.dismiss();
										}
									});
								}
							});

							try {
								dialog.show();
								// After autoDismiss seconds the dialog is closed if still open,
								// and the activity finishes whether or not feedback was sent.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										if (dialog.isShowing()) {
											try {
												dialog.dismiss();
											} catch (Exception e) {
											}
										}
										finish();
									}
								}, mCallFeedbackConfig.autoDismiss * 1000);
							} catch (Exception e) {
							}
						} else {
							delayedQuit();
						}


					} else {
						delayedQuit();
					}
				}
			});
		}else{
			delayedQuit();
		}
	}

	private void sendFeedback(String quality, String callStatistics) {
		// The feedback carries carrier and connection names alongside the chosen quality and the
		// call statistics string.
		CallFeedback feedback = new CallFeedback();
		feedback.carrierName = ConnectionDetector.getCarrierName(CallActivity.this);
		feedback.connectionType = ConnectionDetector.getConnectionName(CallActivity.this);
		feedback.quality = quality;
		feedback.statistics = callStatistics;

		final UiUtils.ProcessingDialog dialog = UiUtils.ProcessingDialog.get(CallActivity.this);
		dialog.showProcessingDialog();

		// The activity finishes on any response, including a null one, after dismissing the
		// processing dialog.
		RestAdapter.get(CallActivity.this).submitCallFeedback(new RestAdapter.SilentCallback<Response>() {
			@Override
			public void callback(Response response) {
				if (dialog != null && dialog.isProcessingDialogShowing()) {try {
						dialog.dismissProcessingDialog();
					} catch (IllegalArgumentException e) {}
				}
				CallActivity.this.finish();
			}
		}, feedback);
	}

	private void finishWithStatusText(String statusText) {
			updateCallStatus(statusText);
			delayedQuit();
	}

	/**
	 * Closing the dialog by OK or any other dismissal finishes the activity; exceptions while
	 * showing it are swallowed.
	 */
	private void showCallFailedDialog(String alertText) {
		try {
			new AlertDialog.Builder(this).setTitle(getString(R.string.call_state_ended_failed))
					.setMessage(alertText)
					.setPositiveButton(R.string.ok, null)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							CallActivity.this.finish();
						}
					})
					.show();
		} catch (Exception e) {
		}
	}

	private void delayedQuit() {
		// The log is saved before finish is scheduled, so it is written even if the activity is
		// destroyed first.
		saveCurrentCallLogs();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, mDelayedQuitMilliSecs);
	}

	private void saveCurrentCallLogs() {
		DBAdapter dbAdapter = new DBAdapter(this);
		dbAdapter.saveCallLog(mCallLog);
	}

	private void updateCallStatus(String status) {
		mCallStatus.setText(status);
	}

	private void lookupContactDetails(String number) {
		// Looks the number up in the phone contacts and reads the name and photo from the first
		// match only; the cursor is closed whether or not a row was found.
		Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};

		final Cursor c = getContentResolver().query(contactUri, projection, null, null, null);

		if (c != null) {
			if (c.moveToFirst()) {
				if (c.getColumnCount() >= 2) {
					String name = c.getString(0);
					String photoUri = c.getString(1);

					//update the destination name and photo
					if (!TextUtils.isEmpty(name)) {
						// A non-empty contact name replaces the number on screen, in the
						// notification text and in the call log.
						mDisplayableDestination = name;
						mCallLog.name = name;
						updateContactName(name);
					}

					updateContactPhoto(photoUri);
				}
			}

			c.close();
		}
	}

	private void updateContactName(String name) {
		mDestinationNumberTv.setText(name);
	}

	private void updateContactPhoto(String photoUri) {
		// With no photo URI the default photo view is shown; otherwise Glide loads the photo into
		// that same view.
		if (TextUtils.isEmpty(photoUri)) {
			mContactDefPhotoIv.setVisibility(View.VISIBLE);
		} else {
			Glide.with(this).load(photoUri).asBitmap().into(mContactDefPhotoIv);
		}
	}

	@Override
	public void onClick(View view) {
		// The speaker toggles even before the call connects: the icon is chosen from the old
		// state, then the state flips and is applied.
		if (view == mSpeakerBtn) {
			if (mSpeakerEnabled) {
				// this is currently enabled, change the icon to off
				mSpeakerBtn.setBackgroundResource(R.drawable.speaker_off_icon);
			} else {
				// this is currently disabled, change the icon to on
				mSpeakerBtn
						.setBackgroundResource(R.drawable.speaker_on_icon);
			}

			// set the speaker status
			mSpeakerEnabled = !mSpeakerEnabled;
			setSpeakerPhone(mSpeakerEnabled);
		}

		// Mute and keypad only respond once the call is established.
		if (mCallConnected) {
			if (view == mMicBtn) {
				mMicEnabled = !mMicEnabled;
				mSipCall.setMicrophoneMuted(mMicEnabled);
				if (mMicEnabled) {
					mMicBtn.setBackgroundResource(R.drawable.mute_on_icon);
				} else {
					mMicBtn.setBackgroundResource(R.drawable.mute_off_icon);
				}
			} else if (view == mKeypadBtn) {
				InCallDtmfDialogFragment fragment = InCallDtmfDialogFragment.newInstance(mSipCall, this);
				fragment.showDialog();
			}
		}
	}

	private void setSpeakerPhone(boolean enabled) {
		mAudioManager.setSpeakerphoneOn(enabled);
	}

	private Timer mTimer;
	private TimerTask mTimeTicker;
	private RingerManager mRingerManager;
	private ToneGeneratorHelper mToneGeneratorHelper;
	private CallLog mCallLog;

	/**
	 * Back presses are ignored, so the call screen can only be left through the call buttons or
	 * dialogs.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Plays ringback while a free-call request waits for its response. One Timer runs the
	 * repeating tone task every 3 s and a one-shot timeout task at 30 s.
	 */
	private class ToneGeneratorHelper {
		private Timer mTimer;
		private ToneRunningTime mToneRunningTimeTask;
		private RingbackToneGenerator mRingbackToneGeneratorTask;

		public ToneGeneratorHelper() {
		}

		public void playRingbackTone() {
			mTimer = new Timer();
			mToneRunningTimeTask = new ToneRunningTime();
			mRingbackToneGeneratorTask = new RingbackToneGenerator();
			mTimer.schedule(mRingbackToneGeneratorTask, 0, 3000);
			mTimer.schedule(mToneRunningTimeTask, 30000); // Free calling timeout is 30 secs
		}

		/**
		 * Stops the current tone and cancels both tasks; nulling the generator task is what tells
		 * the timeout task that the wait is over.
		 */
		public void stopRingbackTone() {
			if (mRingbackToneGeneratorTask != null) {
				mRingbackToneGeneratorTask.stopRingbackTone();
				mRingbackToneGeneratorTask.cancel();
				mRingbackToneGeneratorTask = null;
			}

			if (mToneRunningTimeTask != null) {
				mToneRunningTimeTask.cancel();
				mToneRunningTimeTask = null;
			}
		}

		/**
		 * Each run plays a 1000 ms tone; with the 3 s schedule this gives one second of tone
		 * followed by two of silence.
		 */
		class RingbackToneGenerator extends TimerTask {
			private ToneGenerator mToneGenerator;

			RingbackToneGenerator() {
				mToneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 100);
			}

			public void run() {
				Log.i(TAG, "Generating ringback tone...");
				mToneGenerator.startTone(35, 1000);
			}

			public void stopRingbackTone() {
				Log.i(TAG, "Stopping ringback tone");
				mToneGenerator.stopTone();
			}
		}

		class ToneRunningTime extends TimerTask {
			public ToneRunningTime() {
			}

			/**
			 * Runs on the Timer thread, so the failure handling is posted to the main looper. It
			 * acts only while the generator task still exists, meaning no response has stopped the
			 * tone yet.
			 */
			public void run() {
				if (mRingbackToneGeneratorTask != null) {
					Log.i(TAG, "Free calling timed out");
					stopRingbackTone();
					Handler handler = new Handler(Looper.getMainLooper());
					handler.post(new Runnable() {
						@Override
						public void run() {
							onFreeCallFailed();
						}
					});
				}
			}
		}
	}
}
