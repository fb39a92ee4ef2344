/*
 * Runs the app's home screen: it builds the circular carousel, the bottom shortcuts and the
 * balance and cart cards from the view model, then sends taps and swipes to other screens.
 * onCreate creates the prefs first and then starts background work: SIP setup, the push token,
 * dynamic and deferred deep links, store update checks, in-app review, chat setup and the
 * notification channel. An upgrade broadcast receiver is registered in onCreate and unregistered
 * in onDestroy. The EventBus subscription lives from onResume to onPause. Most of the remaining
 * state is the upgrade message kept for resume and the double-back-to-exit flag.
 */
package com.ellara.home

import android.Manifest
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextSwitcher
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.applinks.AppLinkData
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.FirebaseMessaging
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.analyitics.airship.deeeplink.AirshipDeepLinkHandler
import com.ellara.call.DialerActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.cart.CartActivity
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.NextScreen
import com.ellara.commons.openActivity
import com.ellara.data.prefs.PrefStore
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityHomeBinding
import com.ellara.extensions.listen
import com.ellara.help.HelpActivity
import com.ellara.home.homecarousel.CarouselManager
import com.ellara.home.homecarousel.CircleLayout
import com.ellara.home.homecarousel.CircleMenuItem
import com.ellara.media.ImageLoader
import com.ellara.onboarding.LikeDoActivity
import com.ellara.settings.SettingsNewActivity
import com.ellara.sip.UpgradeCheck
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.myAccount.updateAccount.UpdateAccountEventBus
import com.ellara.ui.myAccount.updateAccount.UpdateType
import com.ellara.utils.BuildUtils
import com.ellara.utils.CrashlyticsUtil
import com.ellara.utils.DeviceUtils
import com.ellara.utils.Logger
import com.ellara.utils.SwipeListener
import com.ellara.utils.SwipeListenerInterface
import com.urbanairship.automation.InAppAutomation
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeActivity : BaseActivity(), CircleLayout.OnItemClickListener, View.OnClickListener,
    SwipeListenerInterface {

    /**
     * Each dialog posted here is dismissed by the observer set up in onCreate, so posting a dialog
     * closes it once the activity is at least started.
     */
    private val thankYouListener: MutableLiveData<Dialog> = MutableLiveData()

    lateinit var viewModel: HomeViewModel
    /**
     * Only a mandatory upgrade sets this. onResume shows the dialog again while it is non-null, so
     * the user cannot get past a required update by leaving and returning.
     */
    var updateDialogTextForResume: String? = null
    lateinit var carouselManager: CarouselManager
    /**
     * Set by the first back press and read by the second. A second press while it is still true
     * finishes the activity.
     */
    internal var doubleBackToExitPressedOnce = false
    lateinit var binding: ActivityHomeBinding
    @Inject
    lateinit var deviceUtils: DeviceUtils
    lateinit var ellaraPrefs: EllaraPrefs

    lateinit var prefStore: PrefStore


    /**
     * Handles the result that UpgradeCheck.check broadcasts after performStartupChecks. The
     * upgrade type arrives as an enum ordinal, and a missing extra counts as NO_UPGRADE_REQUIRED.
     */
    private val appUpgradeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            Logger.i(TAG, "Received app upgrade broadcast")
            val upgradeType = intent.getIntExtra(
                UpgradeCheck.EXTRA_UPGRADE_TYPE,
                UpgradeCheck.UpgradeType.NO_UPGRADE_REQUIRED.ordinal
            )
            val message = intent.getStringExtra(UpgradeCheck.EXTRA_UPGRADE_DIALOG_MESSAGE)

            // A broadcast without a message changes nothing, not even a stored mandatory message.
            if (message != null) {
                if (upgradeType == UpgradeCheck.UpgradeType.NO_UPGRADE_REQUIRED.ordinal) {

                    // Clears a mandatory message stored earlier, so onResume stops showing the
                    // dialog again.
                    updateDialogTextForResume = null
                } else if (upgradeType == UpgradeCheck.UpgradeType.MANDATORY.ordinal) {

                    updateDialogTextForResume = message
                    // With no negative button and cancelable(false), this dialog can only be left
                    // through Update.
                    showAppUpdateDialog(message, false)

                } else if (upgradeType == UpgradeCheck.UpgradeType.OPTIONAL.ordinal) {

                    showAppUpdateDialog(message, true)
                }
            }
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by an outside touch or back. The Cancel button is
     * added only when hasNegativeButton is true, which makes optional upgrades dismissable and
     * mandatory ones not.
     */
    fun showAppUpdateDialog(message: String, hasNegativeButton: Boolean) {
        val dialog = MaterialDialog(this)

        dialog.title(text = "App Update Available")
        dialog.message(text = message)
        dialog.positiveButton(text = "Update")
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)

        dialog.positiveButton(click = {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    )
                )
            }
        })

        if (hasNegativeButton) {
            dialog.negativeButton(text = "Cancel")
            dialog.negativeButton(click = {
                dialog.dismiss()
            })
        }

        dialog.show()
    }

    lateinit var appUpdateManager: AppUpdateManager
    val MY_UPDATE_REQUEST_CODE = 444


    /**
     * The order of steps matters. The prefs must be created before anything reads ellaraPrefs, and
     * the view model is created and bound before its LiveData is observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.setScreenName("HomeActivity")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

        // Resumes in-app automation messages, which can then appear over this screen.
        InAppAutomation.shared().setPaused(false)
        try {
            // The SIP configuration runs on the IO dispatcher 1.5 s after creation, off the main
            // thread. Because it is tied to lifecycleScope, it is cancelled if the activity is
            // destroyed within that delay.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1500)
                (applicationContext as App).configureSip()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Unsent crash reports are only sent from non-debug builds.
        if (!BuildUtils.isDebugBuild()) {
            lifecycleScope.launch(Dispatchers.IO) {
                sendUnsentCrashReports()

            }
        }

        // The prefs must exist before anything below reads ellaraPrefs, including the callbacks
        // started from onCreate.
        prefStore = SharedPrefStore(this)
        ellaraPrefs = EllaraPrefsImpl(prefStore)
        // Compares the stored display language with the device's current one. For example, a
        // stored "English" against a device now set to "Deutsch" saves "Deutsch" and restarts the
        // activity so the screen is rebuilt. On first run it only saves the language.
        if(ellaraPrefs.getDefaultLanguage()!=""){
            if(ellaraPrefs.getDefaultLanguage()!= Locale.getDefault().displayLanguage){
               val language= Locale.getDefault().displayLanguage
                ellaraPrefs.saveDefaultLanguage(language)
                restartActivity()
            }

        }else {
            val language= Locale.getDefault().displayLanguage
            ellaraPrefs.saveDefaultLanguage(language)
        }
        ellaraPrefs.setExistingPrefs("SavedPrefs")
        viewModel = getViewModel(this, HomeViewModel::class.java)
        appUpdateManager = AppUpdateManagerFactory.create(context)

        binding.setModel(viewModel)
        val listener = SwipeListener(this@HomeActivity)
        binding.root.setOnTouchListener(listener)

        // First-time users who have neither visited bundles nor count as returning users are sent
        // to the onboarding screen on top of home.
        if (!ellaraPrefs.isVisitedBundle() && !viewModel.isReturningUser()) {
            this@HomeActivity.openActivity(LikeDoActivity::class.java)
        }

        viewModel.init(this::getString)
        val bottomMenuPairs = viewModel.fetchBottomMenu()
        // Each emitted list is bound by position: 0 is call, 1 is top-up, 2 is world transfer and
        // 3 is bundles. Entries past index 3 are ignored. The click listeners below do not depend
        // on the pair, so setting them again on each element and each emission leaves the same
        // behaviour.
        bottomMenuPairs.listen(this) {
            it.forEachIndexed { index, pair ->
                when (index) {
                    0 -> lifecycleScope.launch(Dispatchers.Main) {
                        bindShortcutCall(pair)
                    }
                    1 -> lifecycleScope.launch(Dispatchers.Main) {
                        bindShortcutTopup(pair)
                    }
                    2 -> lifecycleScope.launch(Dispatchers.Main) {
                        bindShortcutTopupWrld(pair)
                    }
                    3 -> lifecycleScope.launch(Dispatchers.Main) {
                        bindShortcutBundles(pair)
                    }
                }

                binding.itemCall.singleClickListener {
                    goToScreen(NextScreen.from(DialerActivity::class.java))
                }

                binding.itemAccount.singleClickListener {
                    goToScreen(NextScreen.from(MyAccountActivity::class.java))
                }

                binding.itemHelp.singleClickListener {
                    goToScreen(NextScreen.from(HelpActivity::class.java))
                }
                binding.itemSetting.singleClickListener {
                    goToScreen(NextScreen.from(GeneralSettingsActivity::class.java))
                }
                binding.ivMenu.singleClickListener {
                    goToScreen(NextScreen.from(SettingsNewActivity::class.java))
                }
                binding.btnTopUp.singleClickListener {
                    val intent =
                        TopUpAmountActivity.createIntent(this, TopUpAmountActivity.Companion.Argument())
                    this.openActivity(intent)
                }
                binding.ivCardMenu.singleClickListener {
                    goToScreen(NextScreen.from(SettingsNewActivity::class.java))
                }
                binding.ivCardCart.singleClickListener {
                    openActivity(CartActivity::class.java)
                }
                binding.ivCart.singleClickListener {
                    openActivity(CartActivity::class.java)
                }
                binding.btnCardTopUp.singleClickListener {
                    openActivity(Intent(this@HomeActivity, TopUpAmountActivity::class.java))
                }
            }
        }

        bindSwitchFactory(binding.title) {
            return@bindSwitchFactory View.inflate(this, R.layout.carousel_title_item, null)
        }

        bindSwitchFactory(binding.description) {
            return@bindSwitchFactory View.inflate(this, R.layout.carousel_desc_item, null)
        }

        // Local flag captured by the menuItems observer, so the chat-count observer is attached
        // once even when the menu list emits several times.
        var chatCountObserved = false

        // The balance text is the currency prefix joined to the raw value. For example, "€" and
        // "4.50" show "€4.50" on both the header and the card layout.
        userBalance.observe(this) { rawBalance ->
            val balance = "$userCurrency$rawBalance"
            binding.tvBalance.text = balance
            binding.tvCardBalance.text = balance
            if(ellaraPrefs.isShowRewards()){
                visible(binding.lytEarn2)
            }
            if(viewModel.isTopUp){
                // A missing cart counts as 0, which hides the badges. Counts up to 99 are shown as
                // they are, so 42 shows "42" and 150 shows "99+".
                val cartCount = ellaraPrefs.getShoppingCartDetails()?.totalCount?:0
                if(cartCount > 0){
                    val text = cartCount.toString()
                    binding.tvCart.text = if (cartCount <=99) text else "99+"
                    binding.tvGridCart.text = if (cartCount <=99) text else "99+"
                    visible(binding.tvCart)
                    visible(binding.tvGridCart)
                }else{
                    hide(binding.tvCart)
                    hide(binding.tvGridCart)
                }

                visible(binding.ivCart)
                visible(binding.ivCardCart)
            }else{
                hide(binding.ivCart)
                hide(binding.ivCardCart)
            }
        }

        setUserName(ellaraPrefs.getUserAccount()?.userProfile?.userName?:"")

        // The two-column card grid is only built when isGridStyle() is false. The carousel below
        // is set up in either case.
        if (!viewModel.isGridStyle()) {
            val adapter = HomeMenuAdapter(viewModel.populateGridItems(), this)
            binding.rvCardMenu.layoutManager = GridLayoutManager(this, 2)
            binding.rvCardMenu.adapter = adapter
        }

        // Every emission rebuilds the CarouselManager with the new list and the current light or
        // dark mode, then fades in and rewires the arrows to that new manager.
        viewModel.menuItems().observe(this) { list ->
            carouselManager = CarouselManager.get(
                this,
                binding.circleLayout,
                binding.circularViewPager,
                binding.title,
                binding.description,
                isLightMode()
            )
            carouselManager.init(list, this)
            bindArrows()

            if (!chatCountObserved) {
                chatCountObserved = true
                viewModel.onChatCount.observe(this, HomeActivityUnreadObserver(this))
            }
        }

        // Menu selections from the view model open their screen, and a null NextScreen is ignored
        // by goToScreen.
        viewModel.onMenuSelected().observe(this, ::goToScreen)
        thankYouListener.observe(this) { it.dismiss() }

        updateToken()

        performStartupChecks()

        dynamicLinkSettingsImplementation()

        viewModel.checkForRawCallLogsAndSync()
        addClicks()
        accountBalanceLowCheck()

        lifecycleScope.launch {
            trackHomeView()
        }

        checkFaceBookDeferDeepLinks()

        updateApp()

        if (viewModel.isShowInAppReview()) {
            configureInAppReview()
        }
        initFreshChat()
        // Registering here replaces the default back action with the double-press-to-exit logic in
        // backPressedCallback.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        setUpfreeReward()
        createChannel()
    }

    /**
     * Channels exist only from API 26, so older devices skip this step. Creating a channel whose
     * id already exists does not reset settings the user changed, so running this on every
     * onCreate is harmless.
     */
    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =  NotificationChannel("ForegroundServiceChannel", "Example Call initiated", NotificationManager.IMPORTANCE_HIGH).apply {
                lockscreenVisibility= Notification.VISIBILITY_PUBLIC
                lightColor= Color.BLUE
            }


            ContextCompat.getSystemService(
                App.app.applicationContext,
                NotificationManager::class.java
            )?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Fetches the messaging token asynchronously. Registration with the token happens on IO only
     * while the device is not yet marked as registered, and its failures are logged as non-fatal.
     */
    private fun updateToken() {
        App.app.applicationScope.launch {
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val token = it.result ?: return@addOnCompleteListener
                        Logger.d("Token received")
                        if(!ellaraPrefs.isDeviceRegistered()){
                            lifecycleScope.launch(Dispatchers.IO) {
                                try {
                                    updateToken(this@HomeActivity, token)
                                } catch (exception: Exception) {
                                    CrashlyticsUtil.logException(exception, false)
                                }
                            }
                        }

                        try{
                            // The Crashlytics user id is set to the msisdn only when it contains
                            // no "+" character.
                            if(!ellaraPrefs.msisdn().contains("+")){
                                FirebaseCrashlytics.getInstance()
                                    .setUserId(ellaraPrefs.msisdn())
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            } catch (exception: Exception) {
                CrashlyticsUtil.logException(exception, false)
            }
        }
    }

    /**
     * Builds the chat SDK config with its domain and attachment, camera and response-expectation
     * options, then initialises the SDK with the application context.
     */
    private fun initFreshChat() {
        App.app.applicationScope.launch {

            val config =  FreshchatConfig(
                "YOUR_FRESHCHAT_APP_ID",
                "YOUR_FRESHCHAT_APP_KEY"
            )
            config.setDomain("msdk.eu.freshchat.com")

            config.setCameraCaptureEnabled(true)
            config.setGallerySelectionEnabled(true)
            config.setResponseExpectationEnabled(true)
            Freshchat.getInstance(applicationContext).init(config)
        }
    }

    /**
     * Asks the review manager for a ReviewInfo and launches the flow only when that request
     * succeeds. The Play review API does not report whether a review was actually shown, so the
     * completion listener takes no action.
     */
    private fun configureInAppReview() {
        App.app.applicationScope.launch {
            val manager = ReviewManagerFactory.create(this@HomeActivity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result
                    val flow: Task<Void> = manager.launchReviewFlow(this@HomeActivity, reviewInfo)
                    flow.addOnCompleteListener {
                    }
                }
            }

        }
    }

    private fun checkFaceBookDeferDeepLinks() {

        lifecycleScope.launch(Dispatchers.IO) {
            AppLinkData.fetchDeferredAppLinkData(
                this@HomeActivity,
                object : AppLinkData.CompletionHandler {
                    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
                        if (appLinkData?.targetUri != null) {
                            val extractedData = appLinkData.targetUri.toString()
                                .split("exampleapp://")
                            var deepLink = ""
                            if (extractedData.isNotEmpty() && extractedData.size > 1) {
                                deepLink = extractedData[1]
                            }

                            lifecycleScope.launch(Dispatchers.Main) {
                                openDeferredDeepLink(deepLink)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Asks Play for update info and starts the update flow only for an available update. The
     * client version must also be at least DAYS_FOR_FLEXIBLE_UPDATE days stale, and IMMEDIATE
     * updates must be allowed.
     */
    private fun updateApp() {
        lifecycleScope.launch(Dispatchers.IO) {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener(OnSuccessListener<AppUpdateInfo>{
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // The elvis operator binds tighter than >=, so this reads (staleness ?: -1) >=
                    // 7. A staleness of 7 days passes, and 6 days does not.
                    if(it.clientVersionStalenessDays() != null && it.clientVersionStalenessDays() ?: -1 >= DAYS_FOR_FLEXIBLE_UPDATE && it.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE)) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            updateApp(this@HomeActivity,it)
                        }
                    }
                }

            })



        }
    }


    private fun accountBalanceLowCheck() {
        ellaraPrefs.getUserAccount()
    }

    /**
     * These header and card views route to onClick, which maps their ids to screens or shortcut
     * keys.
     */
    private fun addClicks() {
        binding.ivProfilePic.setOnClickListener(this)
        binding.tvUserName.setOnClickListener(this)
        binding.tvBalance.setOnClickListener(this)

        binding.ivCardProfilePic.setOnClickListener(this)
        binding.tvCardUserName.setOnClickListener(this)
        binding.tvCardBalance.setOnClickListener(this)

        binding.lytEarn2.setOnClickListener(this)
    }

    /**
     * Reads any Firebase dynamic link carried by the launching intent and passes its path, after
     * the link domain, to the Airship deep-link handler. Attaching the listeners to this activity
     * removes them when it stops.
     */
    private fun dynamicLinkSettingsImplementation() {
        App.app.applicationScope.launch {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(this@HomeActivity.intent)
                .addOnSuccessListener(this@HomeActivity) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    var deepLink: Uri?
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.link
                        if (deepLink != null) {
                            val param = extractDeepLink(deepLink)

                            if (param.isNotEmpty()) {
                                AirshipDeepLinkHandler(applicationContext)
                                    .handleDeepLink(param, true)
                            }
                        }
                    }
                }
                .addOnFailureListener(this@HomeActivity) { e: Exception? ->
                    Logger.w(
                        "DynamicLinRecent",
                        "getDynamicLink:onFailure",
                        e
                    )
                }
        }

    }

    private fun extractDeepLink(deepLink: Uri): String {
        var domain = ""
        domain = if (deepLink.toString().startsWith("http:")) {
            if (deepLink.toString().contains("http://links.example/")) {
                "http://links.example/"
            } else ""
        } else {
            if (deepLink.toString().contains("https://links.example/")) {
                "https://links.example/"
            } else ""
        }


        val normal = ""
        val extractedData = deepLink.toString().split(domain)
        return if (1 < extractedData.size) {
            extractedData[1]
        } else {
            normal
        }
    }

    /**
     * Maps the known titles to themselves, and every other title, including unknown ones, falls
     * back to "bundles".
     */
    fun clickShortcut(title: String) {
        val key = when (title) {
            "message" -> "message"
            "topup" -> "topup"
            "transfer" -> "transfer"
            "rates" -> "rates"
            "call" -> "call"
            else -> "bundles"
        }
        viewModel.onShortcutClick(key)
    }

    fun getBottomImage(type: String): Int {
        return when (type) {
            "message" -> if (isLightMode()) R.drawable.ic_bottom_message else R.drawable.ic_bottom_message
            "topup" -> if (isLightMode()) R.drawable.ic_bottom_topup else R.drawable.ic_bottom_topup
            "transfer" -> if (isLightMode()) R.drawable.ic_bottom_sendtopup_new else R.drawable.ic_bottom_sendtopup_new
            "rates" -> if (isLightMode()) R.drawable.ic_bottom_rates else R.drawable.ic_bottom_rates
            "call" -> if (isLightMode()) R.drawable.ic_bottom_call else R.drawable.ic_bottom_call
            else -> if (isLightMode()) R.drawable.ic_bottom_bundles else R.drawable.ic_bottom_bundles
        }
    }

    companion object {
        const val TAG = "HomeActivity"
    }


    /**
     * Minimum number of days of client-version staleness before updateApp starts an update.
     */
    private val DAYS_FOR_FLEXIBLE_UPDATE = 7


    /**
     * The first press sets the flag and shows a toast, then resetDoubleBackPressed runs in the
     * application scope. It can clear the flag again, so an exit needs a second press while the
     * flag is still set.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (doubleBackToExitPressedOnce) {
                finish()
                return
            }

            doubleBackToExitPressedOnce = true
            Toast.makeText(
                this@HomeActivity, getString(R.string.enter_to_exit), Toast.LENGTH_SHORT
            ).show()
            App.app.applicationScope.launch {
                this@HomeActivity.resetDoubleBackPressed()
            }

        }
    }

    private fun performStartupChecks() {

        // RECEIVER_NOT_EXPORTED limits the upgrade broadcast to this app. The receiver is
        // registered before the delayed check so it is already listening when the result is sent.
        ContextCompat.registerReceiver(
            this,
            appUpgradeReceiver,
            IntentFilter(UpgradeCheck.ACTION_UPGRADE_CHECK),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Waits one second before checking for upgrades, and runs in the application scope so
        // leaving the screen does not cancel the check.
        App.app.applicationScope.launch {
            delay(1000L)
            UpgradeCheck.check(this@HomeActivity)
        }
    }

    /**
     * Shows the unread message count on the carousel, once it exists.
     */
    fun displayUnreadMessageCount(count: Int) {
        Logger.d("Unread count, $count")

        // The carousel manager is only created when menuItems first emits, so a count that arrives
        // earlier is logged but not shown.
        if (this::carouselManager.isInitialized) {
            carouselManager.setMessageCount(count)
        }

    }

    /**
     * The six profile, name and balance views on both layouts open the account screen. Any id not
     * listed here is treated as the call shortcut.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.ivProfilePic.id,
            binding.tvUserName.id,
            binding.tvBalance.id,
            binding.ivCardProfilePic.id,
            binding.tvCardUserName.id,
            binding.tvCardBalance.id -> openActivity(MyAccountActivity::class.java)

            R.id.lyt_earn2 -> viewModel.onShortcutClick("rewardcenter")
            R.id.shortcut_bundles -> viewModel.onShortcutClick("bundles")
            R.id.shortcut_topup -> viewModel.onShortcutClick("topup")
            R.id.shortcut_topup_wrld -> viewModel.onShortcutClick("transfer")
            else -> viewModel.onShortcutClick("call")
        }
    }

    override fun onItemClick(view: CircleMenuItem) {
        viewModel.onItemSelected(view)
    }

    /**
     * The switcher calls the factory to create its child views, one call for each view it swaps
     * between.
     */
    private fun bindSwitchFactory(switcher: TextSwitcher, provider: () -> View) {
        switcher.setFactory {
            return@setFactory provider()
        }
    }

    private fun goToScreen(nextScreen: NextScreen?) {
        nextScreen?.let { openActivity(nextScreen.screen) }
    }

    /**
     * Both arrows fade to full opacity over 200 ms before their click handling is handed to the
     * current carousel manager.
     */
    private fun bindArrows() {
        binding.imageLeft
            .apply { animate().alpha(1f).setDuration(200).start() }

        binding.imageRight
            .apply { animate().alpha(1f).setDuration(200).start() }


        carouselManager.setArrowListeners(binding.imageRight, binding.imageLeft)
    }

    private fun setUserName(name: String) {
        binding.tvUserName.text = name
        binding.tvCardUserName.text = name

    }

    /**
     * Runs on each resume so Airship tags follow permissions changed in system settings. Below API
     * 33 there is no runtime notification permission, so notifications count as allowed. The
     * grid-layout tag is set when isGridStyle() is false, which is the same case that builds the
     * card grid.
     */
    private fun updatePermissionAndUiAirshipTags() {
        val allowedContacts =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED
        val allowedMic =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
        val allowedNotification = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        AirshipNewEventTracker.addTagAllowContacts(allowedContacts)
        AirshipNewEventTracker.addTagAllowNotification(allowedNotification)
        AirshipNewEventTracker.addTagAllowedMic(allowedMic)
        AirshipNewEventTracker.addTagGridLayout(!isGridStyle())
        AirshipNewEventTracker.addTagLightTheme(isLightMode())

    }

    /**
     * Sticky, so an account update posted while the activity was paused is delivered when onResume
     * registers it again. Only user-name updates refresh the name views.
     */
    @Subscribe(sticky = true)
    fun userDetailsUpdated(userAccountEventBus: UpdateAccountEventBus) {

            if (userAccountEventBus.updateType == UpdateType.USER_NAME_UPDATED) {
                val name = ellaraPrefs.getUserAccount()?.userProfile?.userName ?: ""
                setUserName(name)
            }

    }

    override fun onLeftToRightSwipe(v: View) {

    }

    override fun onRightToLeftSwipe(v: View?) {
        openActivity(SettingsNewActivity::class.java)
    }




    /**
     * Runs on each return to the screen. It shows a stored mandatory upgrade dialog again, reloads
     * the profile images, registers for account events and refreshes the balance and Airship tags.
     */
    override fun onResume() {
        super.onResume()

        if(updateDialogTextForResume !=null){
            showAppUpdateDialog(updateDialogTextForResume!!,false)
        }
        lifecycleScope.launch {
            ImageLoader.profileImageLoading(binding.ivProfilePic)
            ImageLoader.profileImageLoading(binding.ivCardProfilePic)
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        updateBalance()

        updatePermissionAndUiAirshipTags()

        this.lifecycleScope.launch {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // When the fetched update info has not already succeeded, it is requested again. An
            // update that has finished downloading in the background is then installed through
            // completeUpdate.
            if (!appUpdateInfoTask.isSuccessful) {
                appUpdateManager.appUpdateInfo.addOnSuccessListener {
                    if (it.installStatus() == InstallStatus.DOWNLOADED) {
                        appUpdateManager.completeUpdate()
                    }
                }
            }
        }

        checkForInvited()
    }

    private fun checkForInvited(){
        // The free-extra sections are hidden when the stored referral code is empty. They are
        // never shown here again, only hidden.
        if(ellaraPrefs.getReferToFriendCode().isEmpty()){
            hide(binding.homeFreeExtraMainLay1)
            hide(binding.homeFreeExtraMainLay2)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so sticky account events that arrive while
        // paused are handled on the next resume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Restarts this activity with its current intent.
     */

    private fun restartActivity() {
        try {
            // The current intent is kept before finish() so the new instance starts with the same
            // extras.
            val intent: Intent = intent
            finish()
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in performStartupChecks. Unregistering a receiver that was
        // never registered throws IllegalArgumentException, so both calls must stay in step.
        this.unregisterReceiver(appUpgradeReceiver)
    }

    private fun setUpfreeReward() {
        // The activity and binding are held in locals captured by the coroutines below.
        val activity = this
        val binding = this.binding
        // Both referral prefs are read on IO. The visibility and text updates are then sent to the
        // main thread as two separate child coroutines of this launch.
        lifecycleScope.launch(Dispatchers.IO){
            val referelCode= ellaraPrefs.getReferToFriendCode()
            val friendReferelVerified= ellaraPrefs.getFriendReferelVerified()
            launch(Dispatchers.Main) {
                freeRewardVisibility(
                    referelCode,
                    friendReferelVerified,
                    binding,
                    activity
                )
            }

            launch(Dispatchers.Main) {
                freeRewardText(activity)
            }
        }



    }

}
