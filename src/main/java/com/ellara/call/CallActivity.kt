/*
 * Runs the in-call screen for a SIP call and keeps it in step with the call and the phone. A fresh
 * launch from createIntent stores the destination and incoming flag as CallActivityData in prefs
 * and gets a new CallViewModel. A reopen from the notification reuses the CallViewModel singleton
 * and the stored data. initObservers binds LiveData observers and a SipCallListener that enable
 * and disable the mic, speaker, hold and keypad buttons as the call rings, connects and ends.
 * Every toggle is written back to prefs by the save helpers and restored in onResume. A broadcast
 * receiver, the proximity sensor with a wake lock, and window flags handle cellular calls, screen
 * blanking and the lock screen.
 */
package com.ellara.call

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.stopAppService
import com.ellara.commons.BaseActivity
import com.ellara.commons.CountryUtils
import com.ellara.commons.UiUtils
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityCallBinding
import com.ellara.home.HomeActivity
import com.ellara.media.ImageLoader
import com.ellara.sip_manager.SipCall
import com.ellara.sip_manager.SipCallListener
import com.ellara.sip_manager.SipClient
import com.ellara.utils.CrashlyticsUtil
import com.ellara.utils.DeviceUtilsImpl
import com.ellara.utils.DeviceUtilsSimple
import com.ellara.utils.Logger
import com.ellara.utils.notificationForeGroundService.ForegroundService
import com.ellara.webservices.responses.IpResponse
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.pjsip.pjsua2.pjsip_inv_state
import timber.log.Timber

/**
 * Call Activity
 */
class CallActivity : BaseActivity(), SensorEventListener, View.OnClickListener {

    companion object {

        /**
         * Set true in onCreate and false in onDestroy; public, so any code can check whether an
         * instance is between those two callbacks.
         */
        var active = false
        private const val IS_COME_FROM_NOTIFICATION_KEY = "isComeFromNotification"
        private const val EXTRA_DESTINATION_NUMBER = "extra_destination_number"
        private const val EXTRA_IS_INCOMING_CALL = "extra_is_incoming_call"
        const val EXTRA_IS_INCOMING_CALL_AUTO_ACCEPT = "AutoAccept"
        const val EXTRA_IS_INCOMING_CALL_AUTO_REJECT = "AutoReject"
        private const val TAG = "CallActivity"
        /**
         * ACTION_FINISH_ACTIVITY and HANGUP_NOTIFICATION are the actions the receiver acts on, and
         * it is registered for them as not exported.
         */
        const val ACTION_FINISH_ACTIVITY = "com.example.ACTION_FINISH_ACTIVITY"
        const val HANGUP_NOTIFICATION = "com.example.HANGUP_NOTIFICATION"
        const val HANGUP_NOTIFICATION_DESTROY = "com.example.HANGUP_NOTIFICATION_DESTROY"

        /**
         * Creates intent to launch Call Activity
         *
         * @param context Context
         * @param forNotification For Navigation Purposes
         * @param isInComing Incoming/Outgoing call type
         * @param destinationNumber Dest no. to get Contact name/country
         *
         * @return Intent
         */
        fun createIntent(
            context: Context,
            forNotification: Boolean,
            isInComing: Boolean,
            destinationNumber: String?
        ): Intent {
            // The destination number extra is added only when non-null; otherwise onCreate reads
            // it back as null. The auto-accept and auto-reject extras are not set here, so a
            // caller has to add them to the returned intent.
            val intent = Intent(context, CallActivity::class.java)
            intent.putExtra(IS_COME_FROM_NOTIFICATION_KEY, forNotification)
            intent.putExtra(EXTRA_IS_INCOMING_CALL, isInComing)
            if (destinationNumber != null) intent.putExtra(
                EXTRA_DESTINATION_NUMBER,
                destinationNumber
            )
            return intent
        }
    }

    /**
     * declare Instance of ActivityCallBinding
     */
    lateinit var binding: ActivityCallBinding
    /**
     * The sensor manager is assigned inside an IO coroutine launched from onCreate, so it stays
     * null until that coroutine runs; every use checks for null first.
     */
    private var mSensorManager: SensorManager? = null
    private var mProximityWakeLock: PowerManager.WakeLock? = null
    /**
     * The previous proximity reading. It starts at 0, so a first reading of 0 counts as near (0 <=
     * 0), while a first reading of 5 counts as far (5 <= 0 is false).
     */
    private var mLastSensorValue = 0f
    /**
     * Assigned only inside the initWakeLock coroutine.
     */
    lateinit var keyguardManager: KeyguardManager
    private var prefs: EllaraPrefsImpl = EllaraPrefsImpl.getEllaRaPrefs()
    /**
     * declare Instance of CallViewModel
     */
    lateinit var viewModel: CallViewModel
    /**
     * True when the screen is reopened for a call that already exists, rather than opened to set
     * up a new one.
     */
    private var isComeFromNotification: Boolean = false
    private var audioManager: AudioManager? = null
    /**
     * The audio mode captured in onCreate and re-applied before Bluetooth SCO is switched. When
     * the screen is opened from the notification, neither this nor audioManager is assigned, so
     * speaker and Bluetooth calls made through audioManager do nothing.
     */
    private var currentMode = 0

    /**
     * Suppresses the lint warning for the pre-Tiramisu registerReceiver call, which passes no
     * export flag.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call)
        active = true
        // The same receiver is registered for three filters. The single unregisterReceiver call in
        // onDestroy removes all of them.
        try {
            val iFilter = IntentFilter()
            // Phone-state broadcasts carry the cellular call state in the "state" extra, which the
            // receiver reads.
            iFilter.addAction("android.intent.action.PHONE_STATE")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(
                receiver,
                iFilter,
                RECEIVER_EXPORTED
            ) else registerReceiver(receiver, iFilter)
            val iFilterFinishActivity = IntentFilter(ACTION_FINISH_ACTIVITY)
            ContextCompat.registerReceiver(
                this,
                receiver,
                iFilterFinishActivity,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            val iFilterHangUpNotification = IntentFilter(HANGUP_NOTIFICATION)
            ContextCompat.registerReceiver(
                this,
                receiver,
                iFilterHangUpNotification,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isComeFromNotification = intent.getBooleanExtra(IS_COME_FROM_NOTIFICATION_KEY, false)
        // Only a fresh launch replaces the stored CallActivityData. The new object loses any saved
        // speaker, hold, mic and keypad flags. A reopen from the notification keeps the old
        // object, so onResume can restore those toggles.
        if (!isComeFromNotification) {
            audioManager = this@CallActivity.getSystemService(AUDIO_SERVICE) as AudioManager
            currentMode = audioManager?.mode ?: 0
            val callActivityData = CallActivityData(
                intent.getStringExtra(EXTRA_DESTINATION_NUMBER),
                intent.getBooleanExtra(EXTRA_IS_INCOMING_CALL, false)
            )
            prefs.setCallActivityData(callActivityData)
        }
        // A notification reopen attaches to the live singleton so the call state survives. Any
        // other launch, or a missing singleton, gets a view model through getViewModel.
        viewModel = if (CallViewModel.getInstance() != null && isComeFromNotification
        ) CallViewModel.getInstance()!! else getViewModel(this@CallActivity, CallViewModel::class.java)

        // The speaker is forced off only for a fresh screen that has no existing CallViewModel
        // instance.
        if (CallViewModel.getInstance() == null && !isComeFromNotification) {
            audioManager?.isSpeakerphoneOn = false
        }
        // The three helpers below launch coroutines and return at once, so window flags, the wake
        // lock and sensor registration finish some time after onCreate continues.
        addWindowFlags()
        initWakeLock()
        initProximitySensor()
        try {
            addClicks()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.lifecycleOwner = this@CallActivity
        binding.model = viewModel
        if (!isComeFromNotification) {
            // The observers and callStatusCallback are attached before initSipCallObject runs, so
            // the listener is already in place for call events raised during setup.
            initObservers()
            viewModel.initSipCallObject()
            // Runs 1500 ms later on the main looper. Auto-accept is checked first, so an intent
            // carrying both extras answers the call. An intent carrying neither does nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                Logger.e("new_logs", "Handler Called")
                val isAcceptedCall = intent.getBooleanExtra(EXTRA_IS_INCOMING_CALL_AUTO_ACCEPT, false)
                if (isAcceptedCall) {
                    Logger.e("new_logs", "Auto Answer Call")
                    viewModel.answerCall()
                } else {
                    val isRejectedCall = intent.getBooleanExtra(EXTRA_IS_INCOMING_CALL_AUTO_REJECT, false)
                    if (isRejectedCall) {
                        Logger.e("new_logs", "Auto Answer Call")
                        viewModel.handleEndCallButton()
                    }
                }
            }, 1500)

        }
        // After initSipCallObject, which loads an incoming call and takes its caller as the destination.
        viewModel.setNameAndCountry()

        try {
            // A null or empty country name hides the label.
            viewModel.country.observe(this, Observer { countryName ->
                binding.country.text = countryName
                if (countryName == null || countryName.isEmpty()) {
                    binding.country.visibility = View.GONE
                } else {
                    binding.country.visibility = View.VISIBLE
                }
            })

            // The flag is hidden first and is shown only when setFlagIcon finds a matching
            // drawable, so an unknown region code leaves it hidden.
            viewModel.countryRegionCode.observe(this, Observer { reginCode ->
                binding.ivFlagIcon.visibility = View.GONE
                if (reginCode != null) {
                    setFlagIcon(reginCode)
                } else {
                    binding.ivFlagIcon.visibility = View.GONE
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reattaching from the notification has three cases. A connected call only re-binds
        // observers. A call still ringing (EARLY) re-binds observers and replays the ringing
        // button setup. No call at all stops the service, releases the sensor and wake lock, and
        // goes home. A call in any other state gets no extra handling here, though onResume still
        // binds observers.
        if (isComeFromNotification) {
            if (SipClient.get()?.mSipCall != null && SipClient.get()?.mSipCall?.isCallConnected == true) {
                try {
                    // Launched on Dispatchers.Main, so the binding runs as a posted task after the
                    // current main-thread work, not inline.
                    lifecycleScope.launch(Dispatchers.Main) {
                        initObservers()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (SipClient.get()?.mSipCall != null && SipClient.get()?.mSipCall?.mInviteState == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
                initObservers()
                viewModel.onRingingBack(SipClient.get()?.mSipCall)
            } else if (SipClient.get()?.mSipCall == null) {
                stopAppService(applicationContext)
                unregisterListenersAfterDisconnectedCall()
                val homeIntent = Intent(this@CallActivity, HomeActivity::class.java)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(homeIntent)
                finish()
            }
        }
        // The end button is always shown. The accept button is shown only when the launch intent
        // marks the call as incoming.
        binding.endCallBtn.visibility = View.VISIBLE
        binding.acceptCallBtn.visibility = if (intent.getBooleanExtra(EXTRA_IS_INCOMING_CALL, false)) View.VISIBLE else View.GONE
    }

    /** The free-call notification's Pick or Decline, reaching the screen already open for that call. */
    override fun onNewIntent(intent: Intent) {
        // Reads the new intent's extras directly. Answer wins when both extras are set, and an
        // intent with neither does nothing.
        super.onNewIntent(intent)
        if (intent.getBooleanExtra(EXTRA_IS_INCOMING_CALL_AUTO_ACCEPT, false)) viewModel.answerCall()
        else if (intent.getBooleanExtra(EXTRA_IS_INCOMING_CALL_AUTO_REJECT, false)) viewModel.handleEndCallButton()
    }

    /**
     * Tracks Airship call events for the origin and destination countries
     */
    private fun trackEvents() {
        // Called from onCallEstablished. If the registered region is "ab" and getCountryCode
        // returns "cd", the tags are "call_ab_to_cd", "call_dest_cd", "call_orig_ab" and
        // "call_any". With no stored CallActivityData, an empty destination string is passed to
        // getCountryCode.
        AirshipNewEventTracker.addTagWithGroup("paidcall_any_app", "Behavior")
        lifecycleScope.launch(Dispatchers.IO) {
            val destinationNumber: String = prefs.getCallActivityData()?.destinationNumber ?: ""
            val callCountryCode: String = viewModel.getCountryCode(destinationNumber)
            val tagOrigToDest = java.lang.String.format(
                "call_%s_to_%s",
                CountryUtils.getRegionCodeFromRegisteredMsisdn(),
                callCountryCode
            )
            AirshipNewEventTracker.trackAllEvents(tagOrigToDest)
            val tagDest = java.lang.String.format(
                "call_dest_%s",
                callCountryCode
            )
            AirshipNewEventTracker.trackAllEvents(tagDest)
            val tagOrig = java.lang.String.format(
                "call_orig_%s",
                CountryUtils.getRegionCodeFromRegisteredMsisdn()
            )
            AirshipNewEventTracker.trackAllEvents(tagOrig)
            AirshipNewEventTracker.trackAllEvents("call_any")
        }
    }

    /**
     * Flipped by the speaker button and restored from prefs in onResume.
     */
    private var speakerState = false
    /**
     * Alpha for disabled buttons (lowOpacity) and enabled buttons (highOpacity).
     */
    var lowOpacity = 0.5f
    var highOpacity = 1f

    /**
     * intercepts phone state, finish-activity and hangup broadcasts
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The "state" extra is tested before the action. Any broadcast whose state is off-hook or
        // idle is therefore handled as a phone-state change, whatever its action. A missing extra
        // compares as false. Off-hook stores the hold flag as true and tells the view model a
        // cellular call was answered. Idle clears the hold flag in prefs and on screen.
        override fun onReceive(context: Context, intent: Intent) {
            Logger.d(TAG, "onReceive Call State ${intent.extras?.getString("state")}")
            if (intent.extras?.getString("state")
                    .equals(TelephonyManager.EXTRA_STATE_OFFHOOK, ignoreCase = true)
            ) {
                saveHoldButtonState(true)
                viewModel.phoneCallAnswered(true)
            } else if (intent.extras?.getString("state")
                    .equals("CALL_STATE_IDLE", ignoreCase = true) ||
                intent.extras?.getString("state")
                    .equals(TelephonyManager.EXTRA_STATE_IDLE, ignoreCase = true)
            ) {
                saveHoldButtonState(false)
                setHoldCallViewState(false)
                viewModel.phoneCallAnswered(false)
            } else if (intent.action == ACTION_FINISH_ACTIVITY) {
                finish()
            } else {
                if (intent.action == HANGUP_NOTIFICATION) {
                    viewModel.handleEndCallNotification()
                }
            }
        }
    }

    private val contactNameObserver = Observer<String> { name ->
        binding.destinationNameTv.apply {
            visibility = View.VISIBLE
            // An empty name falls back to the stored destination number, or to an empty string
            // when nothing is stored.
            text = name.ifEmpty {
                EllaraPrefsImpl.getEllaRaPrefs().getCallActivityData()?.destinationNumber ?: ""
            }
        }
    }

    private val finishActivityObserver = Observer<Boolean> {
        // Only true stops the app service and finishes the activity, removing its task. False is
        // ignored.
        if (it) {
            stopAppService(this@CallActivity)
            finishAndRemoveTask()
        }
    }

    private val enableBluetoothObserver = Observer<Boolean> {
        // True starts Bluetooth SCO and false stops it.
        if (it) enableBluetooth()
        else disableBluetooth()
    }

    /**
     * observe this for permission requests
     */
    private val permissionRequestObserver = Observer<String> { permission ->
        if (ActivityCompat.checkSelfPermission(
                this@CallActivity,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this@CallActivity,
                arrayOf(permission),
                112
            )
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@CallActivity,
                    permission
                )
            ) {
                ActivityCompat.requestPermissions(
                    this@CallActivity,
                    arrayOf(permission),
                    112
                )
            } else if (!isComeFromNotification) {
                Log.e(TAG, "sending request for checking ip family")
                startService()
                DeviceUtilsSimple().isIpv6(
                    this@CallActivity,
                    object : DeviceUtilsImpl.IpResponseListener {
                        override fun iPAddressResponse(ipResponse: IpResponse?, isIpv6: Boolean) {
                            Log.e(TAG, "onIpAddress: $isIpv6")
                            try {
                                // Runs in GlobalScope on Main, so the call is still initiated if
                                // the activity's lifecycle scope is cancelled before the IP
                                // response arrives. A missing response passes an empty address.
                                GlobalScope.launch(Dispatchers.Main) {
                                    val ipAddress = ipResponse?.ip_address ?: ""
                                    viewModel.initiateCall(isIpv6, ipAddress)
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "onIpAddress: ", e)
                            }
                        }
                    })
            }
        }
    }

    private val contactPhotoObserver = Observer<String?> { photoUri ->
        Timber.e("call: photo uri inside observer of callActivity: $photoUri")
        // The photo URI is used only with contacts read permission; otherwise the default photo is
        // shown. If setImageURI throws, ImageLoader loads the URI instead.
        if (photoUri.isNullOrEmpty()) {
            binding.contactDefPhotoIv.setImageResource(R.drawable.contact_default_photo)
        } else {
            try {
                if (UiUtils.hasReadContactsPermission(applicationContext))
                    binding.contactDefPhotoIv.setImageURI(Uri.parse(photoUri))
                else binding.contactDefPhotoIv.setImageResource(R.drawable.contact_default_photo)
            } catch (e: Exception) {
                ImageLoader.load(photoUri, binding.contactDefPhotoIv)
            }
        }
    }

    private val callStatusTextObserver = Observer<Int> {
        // The value is a string resource id, and 0 hides the label.
        if (it != 0) {
            binding.callingLabel.apply {
                visibility = View.VISIBLE
                setText(it)
            }
        } else {
            binding.callingLabel.visibility = View.GONE
        }
    }

    private val callDurationTextObserver = Observer<String?> {
        // A null or empty duration hides the duration text.
        lifecycleScope.launch(Dispatchers.Main) {
            if (it.isNullOrEmpty()) {
                binding.statusTextTv.visibility = View.GONE
            } else {
                binding.statusTextTv.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
    }

    /**
    [SipCallListener] to callback different events which required to perform different operation in the UI
    */
    private fun initObservers() {
        // Called from onCreate and again on every onResume. LiveData ignores re-adding the same
        // observer for the same owner, and callStatusCallback is simply replaced, so repeat calls
        // do not stack listeners.
        viewModel.finishActivity.observe(this@CallActivity, finishActivityObserver)
        viewModel.enableBluetooth.observe(this@CallActivity, enableBluetoothObserver)
        viewModel.permissionRequest.observe(this@CallActivity, permissionRequestObserver)
        viewModel.contactName.observe(this@CallActivity, contactNameObserver)
        viewModel.contactPhototUrl.observe(this@CallActivity, contactPhotoObserver)
        viewModel.callStatus.observe(this@CallActivity, callStatusTextObserver)
        viewModel.callDurationString.observe(this@CallActivity, callDurationTextObserver)
        viewModel.callStatusCallback = object : SipCallListener {
            override fun onCalling(call: SipCall?) {
                binding.callingLabel.visibility = View.VISIBLE
            }

            override fun onRingingBack(call: SipCall?) {
                // setMuteMic checks isCallInitiated before the enable calls below update it. Hold
                // stays disabled until the call is established.
                setSpeakerOnOff(false)
                setMuteMic(false)

                enableMicButton(true)
                enableCallHoldButton(false)
                enableSpeakerButton(true)
                enableKeyPadButton(true)
            }

            override fun onCallCodec(codec: String) {
            }

            override fun onCallEstablished(call: SipCall?) {
                // The stored toggles are reset to off and every button is enabled. Once connected,
                // the accept button goes away and the duration text is shown.
                saveSpeakerState(false)
                saveHoldButtonState(false)
                saveMicButtonState(false)
                enableKeyPadButton(true)
                enableSpeakerButton(true)
                enableMicButton(true)
                enableCallHoldButton(true)
                setHoldCall(false)
                binding.acceptCallBtn.visibility = View.GONE
                binding.statusTextTv.visibility = View.VISIBLE
                trackEvents()
            }

            override fun onCallEnded(
                call: SipCall?,
                statistics: String?,
                statusCode: Int,
                reason: String?
            ) {
                // The speaker is switched off directly here because the enable calls below set
                // isCallInitiated to false. That makes the later setSpeakerOnOff(false) skip the
                // audio change.
                audioManager?.isSpeakerphoneOn = false
                enableCallHoldButton(false)
                enableSpeakerButton(false)
                enableKeyPadButton(false)
                enableMicButton(false)
                setHoldCall(false)
                setSpeakerOnOff(false)
                saveSpeakerState(false)
                saveMicButtonState(false)
                saveHoldButtonState(false)
                binding.acceptCallBtn.visibility = View.GONE
                binding.endCallBtn.visibility = View.GONE
                // The duration text shown when the call ended is sent on for the rating prompt.
                sendTimeForRating(binding.statusTextTv.text.toString())
            }

            override fun onCallMosValue(
                mos: Float
            ) {
            }

            override fun onSipRegistrationChanged(isRegistered: Boolean?) {
                // Do nothing
            }
        }
    }

    /**
     * Will be used to send broadcast for showing rating dialog
     * @param time call duration
     */
    private fun sendTimeForRating(time: String?) {
        // Sends an implicit broadcast with DialerActivity's action and the duration in
        // RATING_TIME. Null or empty text sends nothing.
        if (!time.isNullOrEmpty()) {
            val intent = Intent()
            intent.action = DialerActivity.APP_SPECIFIC_BROADCAST
            intent.putExtra(DialerActivity.RATING_TIME, time)
            sendBroadcast(intent)
        }
    }

    private fun startService() {
        // ForegroundService is started only when App.isInForeground returns true; otherwise
        // nothing is started.
        val intentServiceCall = Intent(applicationContext, ForegroundService::class.java)
        if (App.isInForeground(applicationContext))
            ContextCompat.startForegroundService(applicationContext, intentServiceCall)
    }

    private fun addClicks() {
        binding.microphoneBtn.setOnClickListener(this@CallActivity)
        binding.speakerBtn.setOnClickListener(this@CallActivity)
        binding.holdBtn.setOnClickListener(this@CallActivity)
        binding.keypadBtn.setOnClickListener(this@CallActivity)
    }

    override fun onClick(view: View?) {
        // Mic toggles the SIP call's current mute flag and is ignored when there is no call.
        // Speaker flips speakerState, stores it, then applies it. Hold inverts the view model's
        // hold state. Keypad closes any open DTMF dialog before showing one for the current call.
        when (view?.id) {
            binding.microphoneBtn.id -> {
                val isMuted = SipClient.get()?.mSipCall?.isMicrophoneMuted
                if (isMuted != null) setMuteMic(!isMuted)
            }

            binding.speakerBtn.id -> {
                speakerState = !speakerState
                saveSpeakerState(speakerState)
                setSpeakerOnOff(speakerState)
            }

            binding.holdBtn.id -> setHoldCall(!viewModel.isOnHold())

            binding.keypadBtn.id -> {
                try {
                    InCallDtmfDialogFragment.dismissAlertDialogIfAny()
                    val sipCall: SipCall? = viewModel.getSipCall()
                    if (sipCall != null) {
                        InCallDtmfDialogFragment.newInstance(sipCall, this@CallActivity)
                            .showDialog(isLightMode())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e("new_log", "Error Dtmf ${e.message}")
                }
            }
        }
    }

    private fun setFlagIcon(countryCodeRegion: String) {
        // The drawable is looked up by name, so region "FR" looks for flag_fr. When no such
        // drawable exists, getIdentifier returns 0 and the icon stays hidden.
        val resourceId = resources?.getIdentifier(
            "flag_${countryCodeRegion.lowercase(Locale.ROOT)}",
            "drawable", packageName
        ) ?: 0
        if (resourceId > 0) {
            try {
                val flagDrawable = resources?.getDrawable(resourceId, null)
                binding.ivFlagIcon.setImageDrawable(flagDrawable)
                binding.ivFlagIcon.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun sendFeedback(body: String) {
        viewModel.sendFeedback(body)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 112 with a first result of granted places the call. A denial, an empty
        // result from a cancelled dialog, or any other request code finishes the activity.
        if (requestCode == 112 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) viewModel.makeCall()
        else finish()
    }

    /**
     * Enables Bluetooth SCO for the call.
     */
    private fun enableBluetooth() {
        // Re-applies the mode captured in onCreate before turning SCO on. If a step throws, the
        // SCO flag is set back to false.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                Logger.i(TAG, "Enabling Bluetooth SCO for the call")
                audioManager?.mode = currentMode
                audioManager?.isBluetoothScoOn = true
                audioManager?.startBluetoothSco()
            } catch (e: Exception) {
                audioManager?.isBluetoothScoOn = false
                e.printStackTrace()
            }
        }
    }

    /**
     * Disables Bluetooth SCO for the call.
     */
    private fun disableBluetooth() {
        // Mirrors enableBluetooth: re-applies the stored mode, then turns SCO off.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                Logger.i(TAG, "Disabling Bluetooth SCO for the call")
                audioManager?.mode = currentMode
                audioManager?.isBluetoothScoOn = false
                audioManager?.stopBluetoothSco()
            } catch (e: Exception) {
                audioManager?.isBluetoothScoOn = false
                e.printStackTrace()
            }
        }
    }

    /**
     * add WakeLock flags for screen display
     */
    private fun addWindowFlags() {
        // API 27 and above use the activity methods to wake the screen and show over the lock
        // screen; older versions set the matching window flags.
        lifecycleScope.launch(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                this@CallActivity.setTurnScreenOn(true)
                this@CallActivity.setShowWhenLocked(true)
            } else {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
        }
    }

    /**
     * initialize PowerManager.WakeLock(PROXIMITY_SCREEN_OFF_WAKE_LOCK)
     */
    private fun initWakeLock() {
        // The proximity wake lock is created only here, tagged with the class name.
        // onSensorChanged ignores readings until it exists. When the keyguard is locked, the
        // activity asks for it to be dismissed on API 26 and above, or sets window flags on older
        // versions.
        lifecycleScope.launch(Dispatchers.IO) {
            val powerManager: PowerManager =
                getSystemService(Context.POWER_SERVICE) as PowerManager
            mProximityWakeLock = powerManager.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                this@CallActivity.localClassName
            )
            try {
                keyguardManager =
                    getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                if (keyguardManager.isKeyguardLocked()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        keyguardManager.requestDismissKeyguard(this@CallActivity, null)
                    } else {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
                        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * will be used to initialize Proximity Sensor
     */
    private fun initProximitySensor() {
        // The listener is registered only when the device reports a proximity sensor, so phones
        // without one never get onSensorChanged calls.
        lifecycleScope.launch(Dispatchers.IO) {
            mSensorManager =
                getSystemService(SENSOR_SERVICE) as SensorManager
            val mProximity: Sensor? = mSensorManager!!
                .getDefaultSensor(Sensor.TYPE_PROXIMITY)
            if (mProximity != null) {
                mSensorManager!!.registerListener(
                    this@CallActivity,
                    mProximity,
                    SensorManager.SENSOR_DELAY_UI
                )
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // The wake lock is acquired when the reading is the same as or lower than the last one and
        // the speaker is off; otherwise it is released. The timeout is 10 × 60 × 1000 = 600000 ms,
        // so a held lock is released after ten minutes at most.
        if (event?.sensor != null && event.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (event?.sensor?.type == Sensor.TYPE_PROXIMITY && mProximityWakeLock != null) {
                if (event.values[0] <= mLastSensorValue && !viewModel.getSpeakerEnabaledStatus()) {
                    if (!mProximityWakeLock!!.isHeld) mProximityWakeLock!!.acquire(10 * 60 * 1000)
                } else {
                    if (mProximityWakeLock!!.isHeld) mProximityWakeLock!!.release()
                }
                mLastSensorValue = event.values[0]
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Used when a notification reopen finds no call, and again from onDestroy; releasing only when
     * held makes a second call harmless.
     */
    private fun unregisterListenersAfterDisconnectedCall() {
        try {
            if (mSensorManager != null) mSensorManager!!.unregisterListener(this@CallActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mProximityWakeLock != null) if (mProximityWakeLock!!.isHeld) mProximityWakeLock!!.release()
    }

    private fun updateCallLabel() {
        // The "calling" label is hidden once the SIP call is connected and shown in every other
        // case, including when there is no call.
        val isCallConnected = SipClient.get()?.mSipCall != null && SipClient.get()?.mSipCall?.isCallConnected == true
        if (isCallConnected) binding.callingLabel.visibility = View.GONE
        else binding.callingLabel.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Each cleanup step has its own try, so a failure in one still lets the rest run.
        super.onDestroy()
        try {
            active = false
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (mSensorManager != null) mSensorManager!!.unregisterListener(this@CallActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (mProximityWakeLock != null) if (mProximityWakeLock!!.isHeld) mProximityWakeLock!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            unregisterListenersAfterDisconnectedCall()
        } catch (e: Exception) {
            CrashlyticsUtil.logException(e, false)
        }
    }

    private fun enableSpeakerButton(isEnable: Boolean) {
        // Each enable helper writes viewModel.isCallInitiated. After a run of these calls it holds
        // the last argument passed, and the speaker and mic setters check it before doing
        // anything.
        viewModel.isCallInitiated = isEnable
        binding.speakerBtn.isEnabled = isEnable
        binding.speakerBtn.isClickable = isEnable
        if (isEnable) binding.speakerBtn.alpha = highOpacity else binding.speakerBtn.alpha =
            lowOpacity
    }

    private fun enableMicButton(isEnable: Boolean) {
        viewModel.isCallInitiated = isEnable
        binding.microphoneBtn.isEnabled = isEnable
        binding.microphoneBtn.isClickable = isEnable
        if (isEnable) binding.microphoneBtn.alpha = highOpacity else binding.microphoneBtn.alpha =
            lowOpacity
    }

    private fun enableKeyPadButton(isEnable: Boolean) {
        viewModel.isCallInitiated = isEnable
        binding.keypadBtn.isEnabled = isEnable
        binding.keypadBtn.isClickable = isEnable
        if (isEnable) binding.keypadBtn.alpha = highOpacity else binding.keypadBtn.alpha =
            lowOpacity
        // Only the keypad's enabled state is also written to prefs, for onResume to restore.
        saveKeypadState(isEnable)
    }

    private fun enableCallHoldButton(isEnable: Boolean) {
        viewModel.isCallInitiated = isEnable
        binding.holdBtn.isEnabled = isEnable
        binding.holdBtn.isClickable = isEnable
        if (isEnable) binding.holdBtn.alpha = highOpacity else binding.holdBtn.alpha =
            lowOpacity
    }

    private fun setSpeakerOnOffViewState(onOf: Boolean) {
        // Skipped unless isCallInitiated is true. Both states use full opacity and differ only in
        // the background drawable. The chosen state is stored in prefs.
        lifecycleScope.launch(Dispatchers.Main) {
            if (viewModel.isCallInitiated) {
                if (onOf) {
                    binding.speakerBtn.setBackgroundResource(R.drawable.ic_speaker_active)
                    binding.speakerBtn.alpha = highOpacity
                } else {
                    binding.speakerBtn.setBackgroundResource(R.drawable.ic_speaker_on_black)
                    binding.speakerBtn.alpha = highOpacity
                }
                saveSpeakerState(onOf)
            }
        }
    }

    private fun setSpeakerOnOff(onOf: Boolean) {
        // Changes the audio route and then launches the view update, so the button redraw runs
        // after this coroutine finishes.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                if (viewModel.isCallInitiated) {
                    audioManager?.isSpeakerphoneOn = onOf
                    setSpeakerOnOffViewState(onOf)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setHoldCallViewState(callHold: Boolean) {
        // Does nothing, including saving to prefs, unless the SIP call is connected.
        if (SipClient.get()?.mSipCall != null && SipClient.get()?.mSipCall?.isCallConnected == true) {
            if (callHold) {
                binding.holdBtn.alpha = highOpacity
                binding.holdBtn.setBackgroundResource(R.drawable.ic_hold_active)
            } else {
                binding.holdBtn.alpha = highOpacity
                binding.holdBtn.setBackgroundResource(R.drawable.ic_pause)
            }
            saveHoldButtonState(callHold)
        }
    }

    private fun setHoldCall(callHold: Boolean) {
        // Requires a connected call; the button, the view model's hold state and prefs are updated
        // together.
        if (SipClient.get()?.mSipCall != null && SipClient.get()?.mSipCall?.isCallConnected == true) {
            setHoldCallViewState(callHold)
            viewModel.holdCall(callHold)
            saveHoldButtonState(callHold)
        }
    }

    private fun setMuteMicViewState(muteMic: Boolean) {
        if (viewModel.isCallInitiated) {
            if (muteMic) {
                binding.microphoneBtn.alpha = highOpacity
                binding.microphoneBtn.setBackgroundResource(R.drawable.ic_mute_active)
            } else {
                binding.microphoneBtn.alpha = highOpacity
                binding.microphoneBtn.setBackgroundResource(R.drawable.ic_mic)
            }
            saveMicButtonState(muteMic)
        }
    }

    private fun setMuteMic(muteMic: Boolean) {
        try {
            if (viewModel.isCallInitiated) {
                // The button and stored flag change only when setMicrophoneMuted returns true, so
                // a failed or missing call leaves the mic button as it was.
                if (SipClient.get()?.mSipCall?.setMicrophoneMuted(muteMic) == true) {
                    setMuteMicViewState(muteMic)
                    saveMicButtonState(muteMic)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * helper function to set speaker button state in preferences
     */
    private fun saveSpeakerState(speakerState: Boolean) {
        // Read-modify-write of the stored CallActivityData. When nothing is stored, the null read
        // is written back unchanged. The other three save helpers follow the same pattern.
        val callActivityData = prefs.getCallActivityData()
        callActivityData?.isSpeakerOn = speakerState
        prefs.setCallActivityData(callActivityData)
    }

    /**
     * helper function to set Hold button state in preferences
     */
    private fun saveHoldButtonState(isCallOnHold: Boolean) {
        val callActivityData = prefs.getCallActivityData()
        callActivityData?.isCallOnHold = isCallOnHold
        prefs.setCallActivityData(callActivityData)
    }

    /**
     * helper function to set mic button state in preferences
     */
    private fun saveMicButtonState(isMuted: Boolean) {
        val callActivityData = prefs.getCallActivityData()
        callActivityData?.isMicMute = isMuted
        prefs.setCallActivityData(callActivityData)
    }

    /**
     * helper function to set keypad button state in preferences
     */
    private fun saveKeypadState(isEnable: Boolean) {
        val callActivityData = prefs.getCallActivityData()
        callActivityData?.isKeypadButtonEnable = isEnable
        prefs.setCallActivityData(callActivityData)
    }

    override fun onStart() {
        super.onStart()
        // Adds keep-screen-on 500 ms after start. onResume also adds it at once, and onPause
        // clears it.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleScope.launch(Dispatchers.Main) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.e("this is call view model in activity: $viewModel")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Re-binds observers, then restores each stored toggle that is non-null, then updates the
        // label. enableKeyPadButton runs last and sets isCallInitiated to the stored keypad flag.
        // The speaker view update launched before it runs later and checks that value.
        initObservers()
        prefs.getCallActivityData().apply {
            if (this?.isSpeakerOn != null) { speakerState = this.isSpeakerOn; setSpeakerOnOffViewState(this.isSpeakerOn) }
            if (this?.isCallOnHold != null) setHoldCallViewState(this.isCallOnHold)
            if (this?.isMicMute != null) setMuteMicViewState(this.isMicMute)
            if (this?.isKeypadButtonEnable != null) enableKeyPadButton(this.isKeypadButtonEnable)
        }
        updateCallLabel()
    }
}
