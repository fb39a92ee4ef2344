/*
 * Drives one SIP call screen: it handles the call object's SipCallListener events, turns them into
 * string-resource status values, a ticking mm:ss duration and a finish signal exposed as LiveData,
 * and passes the events on to an optional second listener. Call data arrives through an observer
 * on a preferences observable. initSipCallObject then attaches this listener to a cached incoming
 * call or marks an outgoing call as free, and requests the microphone permission; initiateCall
 * dials outgoing calls through SipClient. Ending a call, from the button, the notification, the
 * remote end or a lost registration, stops the ringer and timer, records the call log, sends
 * analytics for calls of ten seconds or more and, for status codes other than 200, 410 and 487,
 * hangs up and later sets finishActivity.
 */
package com.ellara.call

import android.Manifest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.stopAppService
import com.ellara.commons.BaseViewModel
import com.ellara.contactsync.ContactsUtils
import com.ellara.data.local.CountryDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.sip_manager.SipCall
import com.ellara.sip_manager.SipCallListener
import com.ellara.sip_manager.SipClient
import com.ellara.utils.ConnectionUtils
import com.ellara.utils.DeviceUtils
import com.ellara.utils.Logger
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.PhoneNumberManagerImpl
import com.ellara.utils.RingManager
import com.ellara.utils.notificationForeGroundService.ForegroundService
import com.ellara.webservices.CallingService
import com.ellara.webservices.LogsService
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.pjsip.pjsua2.pjsip_inv_state
import timber.log.Timber

/**
 * Constructing it replaces the companion instance and starts observing call data forever;
 * onCleared removes that observer again.
 */
class CallViewModel @Inject constructor(
    private val callingService: CallingService,
    val prefs: EllaraPrefs,
    private val numberManger : PhoneNumberManager,
    private val ringerManager: RingManager,
    private val deviceUtils: DeviceUtils,
    private val connectionUtils: ConnectionUtils,
    private val logsService: LogsService,
    private val countryDataSource: CountryDataSource

) : BaseViewModel(), SipCallListener {

    /**
     * Optional second listener that receives each SIP callback handled below; onRingingBack skips
     * it when the call is null.
     */
    var callStatusCallback: SipCallListener? = null
    /**
     * True from the first ringing or established callback until onCallEnded.
     */
    var isCallInitiated = false
    /**
     * Set in initSipCallObject for outgoing calls whose destination starts with THA; initiateCall
     * then uses makeFreeCall instead of the paid path.
     */
    private var mLaunchedToMakeFreeCall = false
    /**
     * Created together with mTimer in scheduleTimerForCall; while it is non-null, later scheduling
     * calls do nothing, and onCallEnded cancels both.
     */
    var mTimeTicker: TimerTask? = null
    private var mTimer: Timer? = null
    /**
     * Last quality score reported through onCallMosValue.
     */
    var mos: Float = 0f
    /**
     * Reset to zero on every tick; findRemainingDurationToAdd adds an extra second only when it is
     * 60 or more.
     */
    var secondsCurrent : Long = 0
    /**
     * Statistics text of the last ended call, empty when none was given; sendFeedback passes it
     * on.
     */
    private var mEndCallStatistics: String = ""
    /**
     * Set to true on the main thread two seconds after a hang-up attempt in hangUpAndFinish.
     */
    var finishActivity = MutableLiveData<Boolean>(false)
    var enableBluetooth = MutableLiveData<Boolean>(false)
    /**
     * makeCall sets the RECORD_AUDIO permission name here for its observer.
     */
    val permissionRequest = MutableLiveData<String>()
    /**
     * Posted by postNameAndCountry: empty when no country is found or the number has fewer than
     * four characters.
     */
    val country = MutableLiveData<String>()
    /**
     * Posted by postNameAndCountry only for numbers of four or more characters.
     */
    val countryRegionCode = MutableLiveData<String>()
    /**
     * The call-data observable is taken from this statically obtained preferences object, not from
     * the injected prefs.
     */
    private val ellaRaPref = EllaraPrefsImpl.getEllaRaPrefs()


    /**
     * Keeps the latest non-null call data; a null emission leaves the previous value in place.
     */
    private val observerCallActivityData = Observer<CallActivityData?> { data ->
        Timber.e("call: prefs observer called with data: ${Gson().toJson(data)}")
        if (data == null) return@Observer
        callActivityData = data
    }

    /**
     * Returns an empty string when the number manager finds no region.
     */
    suspend fun getCountryCode(number:String):String{
        val code =  numberManger.getCountryRegionCode(number)
        return code ?: ""
    }
    /**
     * Same lookup for the user's own account number, empty when no region is found.
     */
    suspend fun getRegionCode():String{
        val code =  numberManger.getCountryRegionCode(prefs.getUserAccount()?.msisdn.toString())
        return code ?: ""
    }
    /**
     * Chooses the number to display: the call data's destination or, when that is empty, the
     * remote user of the current SIP call. If there is no call or reading it throws, the empty
     * destination is passed on, which postNameAndCountry turns into an empty country.
     */
    fun setNameAndCountry(){
        var destination = callActivityData?.destinationNumber ?: ""
        Timber.e("call: destination number $destination")
        if(destination.isEmpty()){
            try {
                if(SipClient.get()?.mSipCall == null)
                    postNameAndCountry(destination)
                else {
                    destination = SipClient.get()?.mSipCall?.remoteUser!!
                    postNameAndCountry(destination)
                }
            }catch (ex: Exception){
            ex.printStackTrace()
                postNameAndCountry(destination)
            }
        }else {
            postNameAndCountry(destination)
        }

    }
    /**
     * Holds a string resource id; it starts at the calling text, and onCallEstablished sets it to
     * 0, which is not a valid resource id.
     */
    var callStatus = MutableLiveData<Int>(R.string.call_state_calling)




    /**
     * Sets the value directly, so it has to be called on the main thread.
     */
    fun updateCallStatus(status: Int) {
        callStatus.value = status
    }

    /**
     * Reads the stored call data rather than the observed copy; missing data counts as speaker
     * off.
     */
    fun getSpeakerEnabaledStatus(): Boolean {
        return prefs.getCallActivityData()?.isSpeakerOn == true
    }

    /**
     * Maps a SIP final status code to a status text. Codes 200, 410 and 487 only change the text;
     * every other code also hangs up through delayedQuit. Example: 486 shows the busy text, then
     * waits 500 ms and hangs up.
     */
    private fun handleStatusCode(
        statusCode: Int,
        durationInSeconds: Int,
    ) {
        when (statusCode) {
            // normal call ended
            410, 200 -> updateCallStatus(R.string.call_state_ended_normal)
            // call not answered
            480 -> finishWithStatusText(R.string.call_state_not_answered)
            // call declined
            603 -> finishWithStatusText(R.string.call_state_ended_declined)
            // call busy
            600, 486 -> finishWithStatusText(R.string.call_state_ended_busy)
            // call cancelled
            487 -> updateCallStatus(R.string.call_state_ended_normal)
            // all other status code
            else -> finishWithStatusText(R.string.call_state_ended_failed)
        }

    }

    /**
     * Status text first, then the blocking delayed hang-up.
     */
    private fun finishWithStatusText(string: Int) {
        updateCallStatus(string)
        delayedQuit()
    }

    /**
     * Set after answer() has been called on the main thread.
     */
    private var callAccepted = false


    /**
     * Shows the incoming or the calling text depending on the call's direction.
     */
    override fun onCalling(call: SipCall?) {
        callStatusCallback?.onCalling(call)
        if (call!!.isIncoming) {
            updateCallStatus(R.string.call_state_incoming)
        } else {
            updateCallStatus(R.string.call_state_calling)
        }
    }

    /**
     * Marks the call as initiated and saves the call object to prefs before showing the incoming
     * text or the early (ringing) text.
     */
    override fun onRingingBack(call: SipCall?) {
        if (call == null) return
        isCallInitiated = true
        callStatusCallback?.onRingingBack(call)
        prefs.saveObjectSipCall(call)
        if (call.isIncoming) {
            updateCallStatus(R.string.call_state_incoming)
        } else {
            updateCallStatus(R.string.call_state_early)
        }
    }

    /**
     * Marks the call log entry as successful, clears the status text, stops the ringer and starts
     * the duration timer at zero. Then, in a coroutine, it resolves the origin and destination
     * country codes and tags a paid call.
     */
    override fun onCallEstablished(call: SipCall?) {
        isCallInitiated = true
           callStatusCallback?.onCallEstablished(call)
           if (call!=null) {
               // The log updates go through the client's current call, while the call id comes
               // from the call passed in.
               SipClient.get()?.mSipCall?.callLogsRecordingUtil?.callLogsEntity?.callSuccess=true
         SipClient.get()?.mSipCall?.callLogsRecordingUtil?.updateCallLogItemDetails(call.mCallInfo.callIdString,true)
           }
           updateCallStatus(0)
           ringerManager.stopRing()
           // scheduleTimerForCall ignores this while a ticker is already running, so a repeated
           // callback does not restart the count.
           scheduleTimerForCall(0)
        val destination = SipClient.get()?.mSipCall?.remoteUser
        // Country lookups run off this callback; any exception is only printed.
        getScope().launch {
            try {
                val originCountry = countryDataSource.findByCountryName(PhoneNumberManagerImpl(prefs).getCountry(prefs.msisdn()))
                val originCode = originCountry?.countryCode?:""
                val destinationCountry = countryDataSource.findByCountryName(PhoneNumberManagerImpl(prefs).getCountry(destination))
                val destinationCode = destinationCountry?.countryCode?:""
                AirshipNewEventTracker.addTagPaidCall(originCode,destinationCode)

            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Steps run in this order: clear the flags and the static instance, forward the event, clear
     * the stored call data, record duration and reason in the call log, stop the ticker and
     * ringer, and then map the status code.
     */
    override fun onCallEnded(
        call: SipCall?,
        statistics: String?,
        statusCode: Int,
        reason: String?
    ) {
        isCallInitiated = false
        instance = null
        callStatusCallback?.onCallEnded(call, statistics, statusCode, reason)
        prefs.setCallActivityData(null)
        Logger.d("Call_ended", reason)
        if (call != null)
            // The reason is stored as reason, then " : ", then the code, e.g. "Busy Here : 486".
            call.callLogsRecordingUtil.updateDurationCallLogsItemInDb(
                call.mCallInfo.connectDuration.sec,
                reason + " : " + statusCode
            )
        Logger.d("Call_ended", reason ?: "")
        mTimeTicker?.cancel()
        mTimer?.cancel()
        ringerManager.stopRing()
        // Parses the last displayed duration text, e.g. "01:05" gives 65.
        val secondsDuration: Int = getCallDurationInSecs(callDurationString.value)
        mEndCallStatistics = statistics?:""
        handleStatusCode(statusCode, secondsDuration)
        prefs.setCallActivityData(null)
        // Analytics are sent only for calls connected for at least 10 seconds and only when the
        // init block resolved both country codes, so a 9-second call sends nothing.
        if (call?.mCallInfo?.connectDuration?.sec != null && call?.mCallInfo?.connectDuration?.sec!! >= 10) {
            try {
                val duration = convertIntoDouble(call?.mCallInfo?.connectDuration?.sec)
                if (originCountryCode.isNotEmpty() && destinationCountryCode.isNotEmpty()) {
                    // With origin code XX and destination code YY this sends end_call_dest_YY,
                    // end_call_orig_XX and end_call_XX_to_YY, then end_call_any, each carrying the
                    // connected duration as its value.
                    AirshipNewEventTracker.trackAllEventsWithValue(
                        String.format(
                            "end_call_dest_%s",
                            destinationCountryCode
                        ), duration
                    )
                    AirshipNewEventTracker.trackAllEventsWithValue(
                        String.format(
                            "end_call_orig_%s",
                            originCountryCode
                        ), duration
                    )
                    AirshipNewEventTracker.trackAllEventsWithValue(
                        String.format(
                            "end_call_%s_to_%s",
                            originCountryCode,
                            destinationCountryCode
                        ), duration
                    )
                    AirshipNewEventTracker.trackAllEventsWithValue(
                        "end_call_any", duration, false, false, true
                    )
                    // The destination attribute is set only when a country name is found for the
                    // code.
                    val dest = Utils.getCountryNameFromCountryCode(destinationCountryCode)
                    if (dest.isNotEmpty())
                        AirshipNewEventTracker.setAirshipAttribute("calling_destination",dest)
                }
            }catch (ex: Exception){
                ex.printStackTrace()
            }
        }
    }

    /**
     * A false registration ends the call locally with status 403, which handleStatusCode treats as
     * failed and so hangs up; a null registration is logged as false but does not end the call.
     */
    override fun onSipRegistrationChanged(isRegistered: Boolean?) {
        callStatusCallback?.onSipRegistrationChanged(isRegistered)
        SipClient.get()?.mSipCall?.callLogsRecordingUtil?.updateCallLogRegistration(isRegistered?:false)
        if (isRegistered == false) { // drop call
            Logger.e("CALL_DROPPING","REGISTRATION FAILED, SO DROPPING CALL")
            onCallEnded(null, null, 403, null)
        }
    }

    override fun onCallMosValue(mos: Float) {
        callStatusCallback?.onCallMosValue(mos)
        this.mos = mos
    }

    override fun onCallCodec(codec: String?) {
        callStatusCallback?.onCallCodec(codec)
    }

    /**
     * Answers on the main thread and then sets the accepted flag, which is set even when there is
     * no current call.
     */
    fun answerCall() {
        getScope().launch(Dispatchers.Main) {
            SipClient.get()?.mSipCall?.answer()
            callAccepted = true
        }
    }

    /**
     * Stops the app service, hangs up the current call if there is one, and two seconds later sets
     * finishActivity on the main thread through the application scope rather than this view
     * model's scope. A failed doHangUp is logged and the screen still finishes; the outer catch
     * finishes only for an IllegalStateException.
     */
    private fun hangUpAndFinish() {
        try {
            stopAppService(App.app.applicationContext)
            SipClient.get()?.mSipCall?.let { sipCall ->
                try {
                    try {
                        sipCall.doHangUp()
                    } catch (e: Exception) {
                        Logger.e(logTag, "Call Hangup" + e)
                    } finally {
                        // finally runs whether or not doHangUp threw, so the delayed finish is
                        // scheduled once in either case.
                        App.app.applicationScope.launch(Dispatchers.Main) {
                            try {
                                delay(2000L)
                                Timber.e("finishActivity: hangup and finish")
                                finishActivity.value = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (exp: Exception) {
                    App.app.applicationScope.launch(Dispatchers.Main) {
                        Logger.e(logTag, "Call Hangup" + exp)
                        delay(2000L)
                        Timber.e("finishActivity:")
                        finishActivity.value = true
                    }
                }
            } ?: run {
                // With no current call there is nothing to hang up, so only the delayed finish is
                // scheduled.
                App.app.applicationScope.launch(Dispatchers.Main) {
                    delay(2000L)
                    Timber.e("finishActivity:")
                    finishActivity.value = true
                }
            }
        } catch (e: Exception) {
            App.app.applicationScope.launch(Dispatchers.Main) {
                if (e is IllegalStateException) {
                    Logger.e(logTag, "hangUpAndFinish: ", e)
                    try {
                        delay(2000L)
                        Timber.e("finishActivity:")
                        finishActivity.value = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Latest call data from the observer; it stays null until the observable emits a non-null
     * value.
     */
    private var callActivityData: CallActivityData? = null
    private val logTag = "CallingActivity"
    /**
     * Needs call data to have arrived first. For an incoming call it restores the cached call from
     * prefs, attaches this listener, replays the ringing state if the call is already early, and
     * starts the ringer. For an outgoing call it only decides between free and paid. It then shows
     * the remote user as the destination of an incoming call, sets the Bluetooth choice, and
     * finally requests the microphone permission.
     */
    fun initSipCallObject() {
        if (callActivityData?.isIncomingCall == true) {
            Logger.i(logTag, "Incoming call...")
            SipClient.get()?.mSipCall = prefs.getCachedSipCallObject()
            SipClient.get()?.mSipCall?.setListener(this)
            // The call rang (180) before this listener was set, so its ringing state is taken as it stands.
            SipClient.get()?.mSipCall?.takeIf { it.mInviteState == pjsip_inv_state.PJSIP_INV_STATE_EARLY }?.let(::onRingingBack)
            ringerManager.ring()
        } else {
            Logger.i(logTag, "Outgoing call...")
            // A "THA" number is an app member's, called free.
            mLaunchedToMakeFreeCall = callActivityData?.destinationNumber?.startsWith("THA") == true
        }

        val remoteUser = SipClient.get()?.mSipCall?.remoteUser
        if (callActivityData?.isIncomingCall == true && remoteUser != null)
            callActivityData?.destinationNumber = remoteUser

        Logger.i(logTag, "Call From/To: " + callActivityData?.destinationNumber)

        getScope().launch(Dispatchers.IO){
            val result = deviceUtils.hasConnectedBluetoothAudioDevices()
            enableBluetooth.postValue(if (result) prefs.useBluetoothHeadset().equals("ON",true) else prefs.useBluetoothHeadset().equals("OFF",true))
        }
        processCall()
    }

    /**
     * For a free call every THA is stripped and the call goes through makeFreeCall. A paid call
     * turns "+" into "00", drops that prefix for accounts flagged isSommeUser, and needs
     * CallActivity.active; otherwise the screen is closed through delayedQuit. The paid call gets
     * the public IP in its log and is saved to prefs.
     */
    fun initiateCall(isIpv6: Boolean, ipAddress: String) {
        // An incoming call is answered or declined, never dialled back.
        if (callActivityData?.isIncomingCall == true) return
        try {
            // Appending an empty string makes this a non-null String even without call data.
            val number = callActivityData?.destinationNumber + ""
            if (mLaunchedToMakeFreeCall) {
                SipClient.get()?.mSipCall =
                    SipClient.get()?.makeFreeCall(number.replace("THA", ""), this)
                SipClient.get()?.mSipCall?.logService = logsService
                return
            }
            // Example: "+441234" becomes "00441234", and for an isSommeUser account the leading
            // "00" is then removed, giving "441234".
            var phone = number.replace("+", "00")
            if (CallActivity.active) {
                Logger.e("new_logs", "active is true")
                if (SipClient.get()?.paidCallSettings != null) {
                    if (SipClient.get()?.paidCallSettings?.isSommeUser == true) {
                        if (phone.startsWith("+")) phone = phone.replaceFirst("+", "")
                        else if (phone.startsWith("00")) phone = phone.replaceFirst("00", "")
                    }
                }
                SipClient.get()?.mSipCall = SipClient.get()?.makeCallPaid(phone, this, isIpv6)
                SipClient.get()?.mSipCall?.logService = logsService
                SipClient.get()?.mSipCall?.callLogsRecordingUtil?.updateCallLogPublicIp(ipAddress)
                prefs.saveObjectSipCall(SipClient.get()?.mSipCall)
            } else {
                try {
                    delayedQuit()
                    Logger.e("new_logs", "active is false Call is not dialed because Activity destroyed")
                }catch (ex: Exception){ex.printStackTrace()}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any exception from the client lookup is logged and reported as no call.
     */
    fun getSipCall(): SipCall? {
        return try {
            SipClient.get()?.mSipCall
        } catch (e: Exception) {
            Logger.e(logTag, "getSipCall: ", e)
            null
        }
    }

    /**
     * Removes the call notification and the forever-observer added in init; an observer added with
     * observeForever stays registered until it is removed.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.e("new_logs", "Destroyed")
        ForegroundService.removeCallNotification()
        Logger.e("new_logs", "Notification canceled")
        Logger.e("new_logs", "Call Ended")
        try {
            ellaRaPref.getCallActivityDataObservable().removeObserver(observerCallActivityData)
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }


    fun holdCall(hold: Boolean) {
        // Runs on the main thread in the global scope, so the hold request still runs if this view
        // model is cleared first.
        GlobalScope.launch(Dispatchers.Main) { getSipCall()?.hold(hold) }
    }

    fun isOnHold(): Boolean {
        // False when there is no current call.
        return getSipCall()?.isOnHold == true
    }

    fun isOnMute(): Boolean {
        // False when there is no current call.
        return getSipCall()?.isMicrophoneMuted == true
    }

    /**
     * finish call activity on hangup button
     */
    fun handleEndCallButton() {
        Logger.e("new_logs","CallActivity Hangup Clicked")
        // Clearing CallActivity.active stops a later initiateCall from dialling a paid call.
        CallActivity.active = false
            updateCallStatus(R.string.call_state_ending)
            hangUpAndFinish()
    }
    /**
     * Same steps as the end-call button, started from the notification.
     */
    fun handleEndCallNotification() {
        Logger.e("new_logs","CallActivity Hangup Clicked")
        CallActivity.active = false
        updateCallStatus(R.string.call_state_ending)
        hangUpAndFinish()
    }

    fun sendFeedback(quality: String) {
        // Only constructs a CallFeedback from the last end statistics, the chosen quality and the
        // current connection and carrier names; the result is not kept.
        CallFeedback(mEndCallStatistics,quality,connectionUtils.connectionName, connectionUtils.carrierName)
    }

    /**
     * add delay before calling [hangUpAndFinish]
     */
    @Throws(InterruptedException::class)
    private fun delayedQuit() {
        // Blocks the calling thread for 500 ms before hanging up.
        Thread.sleep(500L)
        hangUpAndFinish()
    }

    /**
     * Parses hh:mm:ss or mm:ss, e.g. "1:02:03" gives 3723 and "02:03" gives 123. Null, empty or
     * any other shape gives 0, and a non-numeric part throws NumberFormatException.
     */
    private fun getCallDurationInSecs(duration: String?): Int {
        var secondsDuration = 0
        if (duration == null || duration.isEmpty()) {
            // nothing to do
        } else {
            val split = duration.split(":")
            if (split.size == 3) { // hh:mm:ss
                secondsDuration =
                    split[0].toInt() * 60 * 60 + split[1].toInt() * 60 + split[2].toInt()
            } else if (split.size == 2) { // mm:ss
                secondsDuration = split[0].toInt() * 60 + split[1].toInt()
            }
        }
        return secondsDuration
    }


    /**
     * This method is used to hold call if phone call is answered and continue call if phone call is ended
     */
    fun phoneCallAnswered(isAnswered: Boolean) {
        try {
            // True holds the SIP call while a phone call is active and false resumes it; failures
            // are only printed.
            SipClient.get()?.mSipCall?.holdForPhoneCall(isAnswered)
        }catch (ex: Exception){ex.printStackTrace()}
    }

    /**
     * mm:ss text posted on the main thread on every timer tick.
     */
    val callDurationString = MutableLiveData<String>()

    /**
     * only call this method when call starts
     * @param timerInitValue allows to set init value for timer
     * e.g in case of call ended and state gets restored again call this method to load the previous progress
     */
    private fun scheduleTimerForCall(timerInitValue: Long) {
        // Each tick formats the current value as mm:ss and saves the wall-clock time and the value
        // to prefs, so that findRemainingDurationToAdd can resume from them, then increments the
        // value. Example: 125 shows "02:05". Minutes are not wrapped into hours, so 3600 shows
        // "60:00".
        var timerValue = timerInitValue
        if (mTimeTicker != null) return
        val timer = Timer()
        mTimer = timer
        mTimeTicker = object : TimerTask() {
            override fun run() {
                val sec = timerValue % 60
                val min = timerValue / 60
                secondsCurrent = 0L
                    val currentTimeStamp = System.currentTimeMillis()
                    // also save the current timestamp in prefs
                    prefs.SaveLastTimeInMIlliSecondWhenAppActive(currentTimeStamp.toString())
                    // also save the timer value in prefs
                    prefs.SaveTimerValue(timerValue.toInt())
                    GlobalScope.launch(Dispatchers.Main) {
                        callDurationString.value = String.format("%02d:%02d", min, sec)
                    }

                timerValue++
            }
        }
        // The first tick runs at once and the next ones every 1000 ms on the Timer's own thread,
        // which is why the LiveData is set from a main-thread launch.
        timer.schedule(mTimeTicker, 0, 1000)
    }

    /**
     * Adds the whole seconds between the saved timestamp and now to the saved timer value and
     * restarts the ticker from the sum. Example: saved value 60, saved time 100 s and now 130 s
     * give 90. The ticker restarts only if none is running.
     */
    private fun findRemainingDurationToAdd(): Long {
        //start
        val startTimeStampString = prefs.getLastTimeInMilliSecondWhenAppActive()
        val startTimeStamp = startTimeStampString / 1000L

        // calculate in minutes
        val minutesForStart = startTimeStamp / 60
        val secondsForStart = startTimeStamp % 60

        //current
        val currentTimeStamp = System.currentTimeMillis() / 1000
        val minutes = currentTimeStamp / 60
        val seconds = currentTimeStamp % 60
        val minutesForEnd: Long = minutes - minutesForStart
        val secondsForEnd = seconds - secondsForStart

        var timerValue = prefs.getTimerValueCall().toLong()
        timerValue = timerValue + (minutesForEnd * 60) + secondsForEnd
        if (secondsCurrent >= 60) {
            secondsCurrent -= 60
            timerValue += 1
        }

        scheduleTimerForCall(timerValue)
        return timerValue
    }

    private fun postNameAndCountry(marked: String){
        // An app member's number carries "THA" in place of its "+" ("THA4479..." is "+4479...").
        val destination = marked.replace("THA", "+")
        Timber.e("call: input: $destination")
          var  number = destination
            // A number of four or more characters that is not in international form gets "+" and
            // the user's own country code put in front, e.g. "12345" becomes "+" plus the code
            // plus "12345". Its country and region are then looked up in a coroutine; shorter
            // numbers only get an empty country.
            if(number.length >=4) {
                if (!numberManger.isInInternationalFormat(number)) number =
                    "+$countryCode$destination"
              getScope().launch {
                  try {
                      val country = Utils.getCountryFromNumber(number)
                      countryRegionCode.postValue(getNumberRegionCode(number))
                      this@CallViewModel.country.postValue(if (country.isNullOrBlank()) "" else country)
                  }catch (ex: Exception){
                      ex.printStackTrace()
                  }
              }
            }
        else {
                country.postValue("")
            }
            Timber.e("call: number: $number")
        Timber.e("call: input again $destination")
            // Contact name and photo are looked up with the number as it is displayed, not the
            // international one.
            getScope().launch {
                val name = ContactsUtils.getContactName(destination)
                Timber.e("call: name read from db: $name")
                contactName.postValue(name)
                val uri = ContactsUtils.getContactPhotoUri(destination)
                Timber.e("call: uri read from db: $uri")
                contactPhototUrl.postValue(uri)
            }
    }

    private suspend fun getNumberRegionCode(selectedNumber: String): String {
        // Numbers without a leading "00" or "+" get "00" put in front, e.g. "4412" becomes
        // "004412"; both a null result and a literal "NA" are returned as an empty string.
        val number = if (selectedNumber.startsWith("00") || selectedNumber.startsWith("+")) selectedNumber else "00$selectedNumber"
        val code = numberManger.getCountryRegionCode(number) ?: "NA"
        return if(code!="NA") code else ""
    }

    /**
     * The user's own country code, computed once while the object is constructed and before the
     * init block runs.
     */
    private val countryCode = numberManger.getCountryCode(prefs.msisdn())
    var contactPhototUrl = MutableLiveData<String>("")
    var contactName = MutableLiveData<String>("")

    private fun processCall() {
            // Only asks for permission; dialling waits for whoever observes permissionRequest.
            makeCall()
    }

    fun makeCall(){
        permissionRequest.value = Manifest.permission.RECORD_AUDIO
    }

    companion object{
        /**
         * Set in init and cleared in onCallEnded, so getInstance returns null after a call ends
         * even while this object still exists.
         */
        private var instance: CallViewModel? = null

        fun getInstance(): CallViewModel?{
            return instance
        }
    }
    /**
     * Filled in asynchronously by the init block and read by onCallEnded; while either code is
     * empty, the end-call events are not sent.
     */
    private var originCountryCode: String = ""
    private var destinationCountryCode: String = ""
    init {
        instance = this
        // The forever-observer is registered before destination is read; the country lookups then
        // run in a coroutine, and any exception there is only printed.
        ellaRaPref.getCallActivityDataObservable().observeForever(observerCallActivityData)
        val destination = callActivityData?.destinationNumber
        getScope().launch {
            try {

            val originCountry = countryDataSource.findByCountryName(PhoneNumberManagerImpl(prefs).getCountry(prefs.msisdn()))
            originCountryCode = originCountry?.countryCode?:""
            val destinationCountry = countryDataSource.findByCountryName(PhoneNumberManagerImpl(prefs).getCountry(destination))
            destinationCountryCode = destinationCountry?.countryCode?:""

            }catch (e: Exception){
                e.printStackTrace()
            }
        }

    }
}
