/*
 * Acts as the process-wide Application: when the process starts it builds the dependency graph,
 * injects its own fields and starts background loading, logging and crash handling. It is also the
 * SIP incoming-call handler, the registration-complete callback and the XMPP listener, turning
 * calls into CallActivity launches and chat events into database writes plus broadcasts. Most work
 * is launched on applicationScope. The companion keeps the single App instance and static SIP
 * settings, and lets any Context reach the components. initSipClient builds a paid and a free
 * SipConfig and passes both to SipClient.init on the main thread.
 */
package com.ellara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.facebook.stetho.Stetho
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.analyitics.firebase.FirebaseAnalyticsTracker
import com.ellara.call.CallActivity
import com.ellara.data.entities.Chat
import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.local.CallLogsEntityDao
import com.ellara.data.local.ChatDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.data.repository.AppConfigRepository
import com.ellara.di.core.CoreComponent
import com.ellara.di.core.DaggerCoreComponent
import com.ellara.di.viewmodel.ViewModelComponent
import com.ellara.media.BottomMenuLoader
import com.ellara.media.HomeMenuLoader
import com.ellara.media.reader.CountryLoader
import com.ellara.mobiletopup.pojo.OperatorsListPojo
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.sip.CallAdapter
import com.ellara.sip_manager.InternalStorage
import com.ellara.sip_manager.SipCall
import com.ellara.sip_manager.SipClient
import com.ellara.sip_manager.SipConfig
import com.ellara.utils.BuildUtils
import com.ellara.utils.CrashlyticsUtil
import com.ellara.utils.DeviceUtils
import com.ellara.utils.Log
import com.ellara.utils.LogUtils
import com.ellara.utils.Logger
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.AuthServiceNew
import com.ellara.webservices.ReferFriendService
import com.ellara.webservices.responses.login.LoginResponse
import com.ellara.webservices.responses.login.PaidCallSettings
import com.ellara.webservices.responses.referfriend.ValidateReferralCodeModel
import com.ellara.xmpp.XmppUtils
import com.ellara.xmpp.xmpp_lib.ChatMessage
import com.ellara.xmpp.xmpp_lib.MessagingServiceStateListener
import com.ellara.xmpp.xmpp_lib.XmppManager
import com.thelogicboss.sipmanager.sip_manager.IsCompletedReg
import com.urbanairship.UAirship
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.pjsip.pjsua2.EpConfig
import timber.log.Timber
import javax.inject.Inject

@Suppress("DEPRECATION")
open class App : MultiDexApplication(), SipClient.IncomingCallHandler, IsCompletedReg,
    MessagingServiceStateListener {

    /**
     * Assigned in onCreate from provideCoreComponent; every injected field below stays unset until
     * coreComponent.inject(this) runs.
     */
    lateinit var coreComponent: CoreComponent

    lateinit var viewModelComponent: ViewModelComponent

    @Inject
    lateinit var logsEntityDao: CallLogsEntityDao

    @Inject
    lateinit var prefs: EllaraPrefs

    @Inject
    lateinit var authService: AuthServiceNew

    @Inject
    lateinit var deviceUtils: DeviceUtils

    @Inject
    lateinit var callAdapter: CallAdapter

    @Inject
    lateinit var appConfig: AppConfigDataSource

    @Inject
    lateinit var countryLoader: CountryLoader

    /**
     * Incremented on each activity start and decremented on each stop, so it equals the number of
     * started activities; isInForeground treats any value above zero as foreground.
     */
    private var foregroundCount = 0
    private val TAG="new_logs_App"
    /**
     * One-shot flag read and cleared by onComplete; code outside this class sets it to ask for a
     * ready-to-receive request after the next registration.
     */
    internal var shouldSendReadyCallback = false

    @Inject
    lateinit var homeMenuLoader: HomeMenuLoader

    @Inject
    lateinit var bottomMenuLoader: BottomMenuLoader

    @Inject
    lateinit var chatDataSource: ChatDataSource

    @Inject
    lateinit var configRepository: AppConfigRepository

    @Inject
    lateinit var referFriendService: ReferFriendService

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others, and
     * Dispatchers.IO is the default for every launch that does not name a dispatcher.
     */
    val applicationScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val activityLifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityStarted(activity: Activity) {
            foregroundCount++
        }

        override fun onActivityStopped(activity: Activity) {
            foregroundCount--
        }
    }
    private lateinit var paidConfig: SipConfig
    private lateinit var freeConfig: SipConfig

    private var xmppManager: XmppManager? = null

    @Inject
    lateinit var utils: XmppUtils

    var hashMapOfOperators = HashMap<String, OperatorsListPojo>()

    private var initialized: Boolean = false

    /**
     * Open, so a subclass can supply a different component. onCreate calls it once, before
     * injection, with a 2000 splash timeout and the API host passed through BuildUtils.host.
     */
    open fun provideCoreComponent(): CoreComponent {
        return DaggerCoreComponent.builder()
            .addSplashTimeout(2_000)
            .addBaseUrl(BuildUtils.host("https://api.service.example"))
            .addContext(this)
            .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    var verifyRefferalCodeJob : Job? = null

    override fun onCreate() {
        super.onCreate()
        // Set first so that App.app is available to anything that runs during the rest of
        // onCreate.
        app = this

        applicationScope.launch {
            FirebaseAnalyticsTracker.initialise(this@App)
            Logger.init(baseContext)
            Logger.e(TAG, "onCreate: app started ")
            Timber.plant(Timber.DebugTree())
        }

        // The file log that Log (the upgrade check, splash) writes to.
        Log.init(baseContext)
        // Crash reporting is switched on only for non-debug builds.
        CrashlyticsUtil.enableCrashlytics(!BuildUtils.isDebugBuild())
        AirshipNewEventTracker.mAirship = UAirship.shared()
        AirshipNewEventTracker.sendPendingTags()
        applicationScope.launch(Dispatchers.Main) {
            Logger.init(baseContext)
        }


        // Registered before any activity can start, so foregroundCount does not miss a start or
        // stop.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        applicationScope.launch {
            InternalStorage.loadCerts(this@App)
        }

        // The component must exist and inject(this) must run before the loaders, prefs and
        // services below are touched; the coroutines launched after this point rely on that order.
        coreComponent = provideCoreComponent()
        viewModelComponent = coreComponent.viewModelBuilder()
            .build()

        coreComponent.inject(this)

        // The three loaders run as separate coroutines, so they proceed in parallel and the
        // failure of one does not cancel the others.
        applicationScope.launch {
            countryLoader.load()
        }

        applicationScope.launch {
            homeMenuLoader.load()
        }

        applicationScope.launch {
            bottomMenuLoader.load()
        }

        applicationScope.launch {
            // Guards against reading prefs before injection has set it, which would throw for a
            // lateinit property.
            if (this@App::prefs.isInitialized) {
                if (!prefs.msisdn().contains("+")) {
                    //if we have plain phone number then set it as user id on crashlytics
                    FirebaseCrashlytics.getInstance().setUserId(prefs.msisdn())

                }
            }
        }


        // Looks up the advertising ID off the main thread. Play Services being missing or
        // repairable is ignored silently, and any other failure is only printed.
        GlobalScope.launch(Dispatchers.IO) {
            val adInfo: AdvertisingIdClient.Info?
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                prefs.setAdvertiserID("" + adInfo.id)
            } catch (e: GooglePlayServicesNotAvailableException) {
            } catch (e: GooglePlayServicesRepairableException) {
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (BuildUtils.isDebugBuild()) {
            applicationScope.launch {
                Stetho.initializeWithDefaults(this@App)
            }
        }

        val app = this
        // Replaces the process-wide default handler. The crash is logged, a crash log send is
        // written before exiting, and the process always exits with status 1.
        Thread.setDefaultUncaughtExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            // Only release builds send the throwable to Crashlytics before the log is written.
            if (BuildUtils.isBuildRelease()) {
                CrashlyticsUtil.logException(throwable, true)
            }

            var logString: String? = null
            // Uses the richer log from LogUtils.getLogString when an application context exists,
            // and otherwise falls back to the bare stack trace.
            if (app.applicationContext != null) {
                logString = LogUtils.getLogString(app.applicationContext, throwable)
            } else {
                logString = LogUtils.stackTraceToString(throwable)
            }

            // runBlocking keeps the crashing thread waiting until the log is appended; any failure
            // while appending is swallowed so that exitProcess is still reached.
            runBlocking {
                try {
                    app.appendLogsToLastCall(logString ?: "")
                } catch (e: Exception) {
                }
            }
            exitProcess(1)
        }
        initFaceBookDeferredLink()
    }

    private fun initFaceBookDeferredLink() {
        applicationScope.launch {
            com.ellara.initFaceBookDeferredLink()
        }
    }

    /**
     * Does nothing when the user is not logged in. Otherwise the upgrade and contacts SIP
     * configuration run as two independent coroutines with no fixed order between them.
     */
    fun configureSip() {

        var userAccount: LoginResponse? = null
        if (prefs.isLoggedIn()) {
            applicationScope.launch {
                configureSipUpgrade()
            }

            applicationScope.launch {
                configureSipContacts()
            }
        }
    }

    /**
     * Times a request to the check URL with a 5000 ms call timeout and a 6000 ms connect timeout.
     * It returns true when the measured time is over 6000 or when an IO or general error occurs,
     * and in those cases also starts SIP if it is not initialized. It returns false on success
     * within the limit and on UnknownHostException.
     */
    internal suspend fun isInternetSpeedSlow(): Boolean {
        Logger.i("HomeActivity", "Checking internet connection...")
        val client = OkHttpClient.Builder().callTimeout(5000, TimeUnit.MILLISECONDS)
            .connectTimeout(6000, TimeUnit.MILLISECONDS).build()
        val request =
            Request.Builder()
                .url(BuildUtils.host("https://www.google.com"))
                .build()
        try {
            val deffered = applicationScope.async(Dispatchers.IO) {
                measureResponseTime(client, request)
            }
            val connectionTime = deffered.await()
            // For example, a measured time of 6500 counts as slow, while 6000 exactly does not.
            if (connectionTime > 6000) {
                Logger.i(
                    "HomeActivity",
                    "Bad internet connection. Connection time:${deffered.await()}/ms. Connected:false"
                )
                //try to initialize if app is not initilazed
                if (!SipClient.isInitialized(false)) {
                    initSip(null)
                }
                return true
            }
            Logger.i(
                "HomeActivity",
                "Connected to internet. Connection time:${deffered.await()}/ms. Connected:true"
            )

        } catch (e: UnknownHostException) {
            e.printStackTrace()
            Logger.i(
                "HomeActivity",
                "Bad internet connection. Exception:${e.message},UnknownHostException. Connected:false"
            )
            return false
        } catch (e: IOException) {
            Logger.i(
                "HomeActivity",
                "Bad internet connection. Exception:${e.message},IOException. Connected:false"
            )
            if (!SipClient.isInitialized(false)) {
                initSip(null)
            }
            return true
        } catch (e: java.lang.Exception) {
            Logger.i(
                "HomeActivity",
                "Bad internet connection. Exception:${e.message},GeneralException. Connected:false"
            )
            if (!SipClient.isInitialized(false)) {
                initSip(null)
            }
            return true
        }
        return false
    }


    /**
     * The XMPP manager is initialized at most once per process, guarded by initialized; the local
     * reference is refreshed on every call.
     */
    internal fun initializeXMPP() {

        applicationScope.launch {
            if (!initialized) {
                //new initialization
                XmppManager.get().initializeXmpp(prefs, this@App, this@App)
                initialized = true
            }

            this@App.xmppManager = XmppManager.get()
        }
    }


    /**
     * Runs registerSipClient on applicationScope, so this returns at once. The result comes back
     * through future, if one is given.
     */
    internal fun registerForIncomingCalls(
        userAccount: LoginResponse,
        msisdn: String = "",
        future: Continuation<Boolean>?
    ) {
        applicationScope.launch {
            registerSipClient(msisdn, userAccount, future)
        }

    }


    companion object {

        /**
         * Process-wide SIP settings held statically; paidCallSettings is passed as-is, possibly
         * null, into SipClient.init by initSipClient.
         */
        var epConfig: EpConfig? = null
        var paidCallSettings: PaidCallSettings? = null
        /**
         * Set only by onCreate; reading it before onCreate runs throws because it is lateinit.
         */
        lateinit var app: App
            private set

        @JvmField
        var screenName: String = "default"
        fun getScreenName() = screenName
        fun setScreenName(name: String) {
            screenName = name
        }
        var mLogWriter: SipClient.LogWriter? = null
        fun getCore(ctx: Context): CoreComponent {
            return unwrapApp(ctx).coreComponent
        }

        fun isInForeground(ctx: Context): Boolean {
            return unwrapApp(ctx).foregroundCount > 0
        }

        fun getViewModel(ctx: Context): ViewModelComponent {
            return unwrapApp(ctx).viewModelComponent
        }

        /**
         * Throws IllegalStateException when the context's application context is not an App, so
         * getCore, isInForeground and getViewModel all fail fast in that case.
         */
        private fun unwrapApp(ctx: Context): App {
            val app = ctx.applicationContext
            check(app is App) { "Context must be instance of app." }
            return app
        }
    }

    /**
     * Builds both SIP configurations from userAccount and starts SipClient. With a null account
     * every credential is an empty string and the free domain stays unset; the paid domain and
     * proxy are fixed either way.
     */
    internal fun initSipClient(userAccount: LoginResponse?, future: Continuation<Boolean>?) {
        // For example, "EllaRa/244080 (Google Pixel 7; Android 14)".
        val userAgent = "EllaRa/244080 (${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"
        val filesDir = this.filesDir.absolutePath
        val paidAccount = SipConfig()
        paidAccount.userAgent = userAgent
        paidAccount.domain = "voip.prod4.service.example"
        paidAccount.proxy = "sips:sip.service.example:443"
        paidAccount.certFile = "$filesDir/thaclient.pem"
        paidAccount.certKeyFile = "$filesDir/thaclient.key"
        // The paid account signs in with the SIP username and password, while the free account
        // below uses the MSISDN and PIN.
        paidAccount.username = userAccount?.sipUserName ?: ""
        paidAccount.password = userAccount?.sipPassword ?: ""

        paidConfig = paidAccount


        val freeAccount = SipConfig()
        freeAccount.userAgent = userAgent
        freeAccount.certFile = "$filesDir/thaclient.pem"
        freeAccount.certKeyFile = "$filesDir/thaclient.key"
        freeAccount.username = userAccount?.msisdn ?: ""
        freeAccount.password = userAccount?.pin ?: ""

        // The free domain is set only when the app-to-app settings and their isTLS flag are both
        // present. For example, url "u", port 5061 and isTLS true give "u:5061;transport=tls", and
        // with isTLS false the result is "u:5061".
        if (userAccount?.app2AppCallSettings != null && userAccount?.app2AppCallSettings?.isTLS != null) {

            val a2aSpecs = userAccount.app2AppCallSettings
            var tls = ";transport=tls"

            if (!a2aSpecs?.isTLS!!)
                tls = ""
            val url =
                a2aSpecs?.url + ":" + a2aSpecs?.port + tls
            freeAccount?.domain = url
        }

        this.freeConfig = freeAccount




        // SipClient.init runs on the main thread. The caller's continuation is resumed with true
        // one second after init returns, and is never resumed with false here.
        GlobalScope.launch(Dispatchers.Main) {
            SipClient.init(
                this@App,
                paidCallSettings,
                freeConfig,
                paidConfig,
                userAccount?.stunServers ?: ArrayList(),
                this@App,
                this@App
            )

            if (future != null) {
                delay(1000)
                future.resume(true)
            }

        }

    }

    /**
     * The call is saved to prefs before CallActivity starts so that the activity can read it. It
     * is always opened as a free call, and FLAG_ACTIVITY_NEW_TASK is required because the start
     * comes from the application context.
     */
    override fun onIncomingCall(call: SipCall) {
        Logger.e("new_logs", "incomingCall")
        prefs.saveIncomingCall(call)
        val isFreeCall = true
        val intent = CallActivity.createIntent(applicationContext, false, isFreeCall, null)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)

    }

    /**
     * Sends the ready-to-receive request only when shouldSendReadyCallback was set, and then
     * clears the flag so later registrations do not repeat it.
     */
    override fun onComplete() {
        if (shouldSendReadyCallback) {
            callAdapter.sendReadyToReceiveFreeCallRequest(callAdapter::sendReadyToReceiveFreeCall)
        }
        shouldSendReadyCallback = false
    }

    override fun onReady(instnce: XmppManager) {
        Logger.e("new_logs", "onReady Error")
    }


    /**
     * Creates a Chat with direction 2 and messageType 1, stamped with the current time and its
     * header date. Callers overwrite the recipient with a "+" prefix, and onMessageReceived also
     * changes the direction.
     */
    private fun createImChat(message: ChatMessage): Chat {

        val chat = Chat()
        chat.packetId = message.messageId
        chat.recipient = message.fromId
        chat.message = message.message
        chat.deliveryStatus = message.getIdForType()
        chat.direction = 2
        chat.messageType = 1
        chat.dateTime = System.currentTimeMillis()
        chat.dateString = Chat.getDateForHeader(chat.dateTime)
        return chat
    }

    /**
     * An incoming message is stored with the sender, prefixed with "+", as the recipient and with
     * direction 1, and then announced by an INCOMING_MESSAGE broadcast carrying that number.
     */
    override fun onMessageReceived(message: ChatMessage) {

        Logger.e("new_logs", "\n\nMessage from : ${message.fromId}\nMessage : ${message.message} ")
        val chat = createImChat(message)
        chat.recipient = "+" + message.fromId
        chat.direction = 1
        chatDataSource.insert(chat)
        val intent = Intent("com.app.INCOMING_MESSAGE")
        intent.putExtra("from", chat.recipient)
        sendBroadcast(intent)

    }

    /**
     * Updates the stored message's delivery status, keyed by message ID, to the receipt's type ID.
     */
    override fun onMessageReceivedReceipt(message: ChatMessage) {

        Logger.e("new_logs", "onMessageReceivedReceipt Error")
        chatDataSource.updateStatus(message.messageId, message.getIdForType())
    }

    /**
     * Marks the conversation with the sender as read, by sender ID and not by message ID.
     */
    override fun onMessageSeenReceipt(message: ChatMessage) {

        Logger.e("new_logs", "onMessageSeenReceipt Error")
        chatDataSource.markRead(message.fromId)


    }

    /**
     * Sent messages keep createImChat's direction 2 and are stored before the OUTGOING_MESSAGE
     * broadcast is sent.
     */
    override fun onMessageSent(message: ChatMessage) {

        Logger.e(
            "new_logs",
            "\n\nMessage Sent To : ${message.recipient}\nMessage : ${message.message} "
        )

        val chat = createImChat(message)
        chat.recipient = "+" + message.recipient
        chatDataSource.insert(chat)
        val intent = Intent("com.app.OUTGOING_MESSAGE")
        intent.putExtra("from", chat.recipient)
        sendBroadcast(intent)

    }

    /**
     * Nothing is written to the database here; only the failure broadcast carrying the
     * "+"-prefixed recipient is sent.
     */
    override fun onMessageSendingError(message: ChatMessage) {

        val chat = createImChat(message)
        chat.recipient = "+" + message.recipient

        val intent = Intent("com.app.OUTGOING_MESSAGE_FAILED")
        intent.putExtra("from", chat.recipient)
        sendBroadcast(intent)


    }

    override fun onError(message: String) {

        Logger.e("new_logs", "onError Occurs")


        val intent = Intent("com.app.XMPP_CONNECTION_FAILED")
        sendBroadcast(intent)


    }


    /**
     * join makes SIP teardown on the main thread finish before the state is cleared.
     * invokeOnCompletion then opens the login screen once clearing ends, and it does so even if
     * clearing failed or was cancelled.
     */
    fun logOut() {
        applicationScope.launch {
            launch(Dispatchers.Main) {
                logOutClearSip()
            }.join()
            launch {
                logOutClearState()
            }.invokeOnCompletion {
                openLoginActivity()
            }

        }

    }

    private fun openLoginActivity() {
        applicationScope.launch(Dispatchers.Main) {
            val intent = Intent(this@App, VerifyPhoneNumberActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every existing activity, so the login
            // screen becomes the only one in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

    }


    /**
     * The account is read from EllaraPrefsImpl.getEllaRaPrefs(), not from the injected prefs. When
     * the user is not logged in, nothing runs and future is never resumed. When logged in,
     * initSipWithAccount runs even if the account is null.
     */
    fun initSip(future: Continuation<Boolean>?) {
        var userAccount: LoginResponse? = null
        applicationScope.launch {
            if (prefs.isLoggedIn()) {
                userAccount = EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()
                if (userAccount != null) {
                    // The upgraded-SIP flag is set only when an account was found, but SIP setup
                    // below is still launched with a null account.
                    prefs.setHasUpgradedToNewSipVersion(true)
                }
                launch(Dispatchers.Main) {
                    initSipAfterClear(userAccount, future)
                }
            }
        }

    }

    var verifyReferralCodeLiveData = MutableLiveData<Boolean>()
    /**
     * After a 5-second delay, validates the stored referral code when the user is logged in, a
     * code exists and it is not yet verified. A valid code stores the bonus and posts true. An
     * invalid code is cleared, so later calls stop early. A failed call with a status other than
     * 200 calls this method again, which starts a new delayed job and replaces
     * verifyRefferalCodeJob; there is no retry limit.
     */
    fun verifyUserForReferral() {
        verifyRefferalCodeJob = applicationScope.launch(Dispatchers.IO) {
            delay(5.seconds)
            if (prefs.isLoggedIn() && prefs.getReferToFriendCode().length > 0 && !prefs.getFriendReferelVerified()) {
                val call = ApiWrapper {
                    referFriendService.validateReferralCode(
                        hashMapOf(

                            Pair("referralCode", prefs.getReferToFriendCode())
                        )

                    )
                }
                val result = call.call()
                val webResponse = result.result

                if (webResponse != null && webResponse.isSuccessful()) {
                   // The payload is cast to a nullable type, so a missing payload falls into the
                   // invalid branch instead of throwing.
                   val payload = webResponse.payload as ValidateReferralCodeModel?
                    if (payload!=null && payload?.isValid == true) {
                        prefs.setReferralVerified(true)
                        prefs.setBonusReferralAmount(payload.value.toString())
                        verifyReferralCodeLiveData.postValue(true)

                    } else {
                        prefs.setReferralVerified(false)
                        prefs.setReferToFriendCode("")
                    }
                } else {
                    // A failed result that still reports status 200 ends the attempt without a
                    // retry and without changing prefs.
                    if (result.statusCode == 200) {

                    } else {
                        verifyUserForReferral()
                    }
                }


            }
        }

    }
}
