/*
 * Backs the home screen by turning locally stored menu entries into display items, building a
 * bottom bar from them, and mapping taps to the Activity that should open next. The screen
 * observes menuItems, fetchBottomMenu and onMenuSelected, and must call init so the menu and
 * bottom-bar lists get posted. Both lists are built in one coroutine from one read of the menu
 * source, and the bottom bar borrows titles from those same entries. The isTopUp flag, loaded from
 * stored config in the constructor, decides which entries populateGridItems adds. The class also
 * tracks a daily config refresh through a saved timestamp, registers the device for push messages,
 * and starts a delayed background call-log sync.
 */
package com.ellara.home

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.bundles.BundlesActivity
import com.ellara.call.DialerActivity
import com.ellara.chat.ChatHistoryActivityNew
import com.ellara.commons.BaseViewModel
import com.ellara.commons.NextScreen
import com.ellara.commons.Utils
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.data.entities.BottomMenuItems
import com.ellara.data.entities.HomeMenuItems
import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.local.BottomMenuItemDataSource
import com.ellara.data.local.CallLogsDao
import com.ellara.data.local.CallLogsEntityDao
import com.ellara.data.local.ChatDataSource
import com.ellara.data.local.MenuItemDataSource
import com.ellara.data.local.PinCountDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.repository.AppConfigRepository
import com.ellara.giftcard.GiftCardsActivity
import com.ellara.help.HelpActivity
import com.ellara.home.homecarousel.CircleMenuItem
import com.ellara.inapptransfer.InAppTransferActivity
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.offers.OffersActivity
import com.ellara.plusone.PlusOneActivity
import com.ellara.rates.RatesActivity
import com.ellara.requestTopUp.RequestTopUpActivity
import com.ellara.rewardcenter.RewardCenterActivity
import com.ellara.services.FCMRegistration
import com.ellara.services.FCMRegistrationResponse
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.utils.logs.CallRawLogsUtil
import com.ellara.webservices.ConfigService
import com.ellara.webservices.LogsService
import com.ellara.webservices.UnauthorizedException
import com.ellara.webservices.responses.login.UserAccountBalance
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Dependencies come from injection; chatSource is used only to initialise onChatCount, so it is
 * not kept as a property.
 */
class HomeViewModel @Inject constructor(
    private val menuSource: MenuItemDataSource,
    private val bottomMenuSource: BottomMenuItemDataSource,
    private val prefs: EllaraPrefs,
    private val pinDao: PinCountDataSource,
    private val configRepository: AppConfigRepository,
    private val configService: ConfigService,
    private val dataSource: AppConfigDataSource,
    chatSource: ChatDataSource,
    val logsDao: CallLogsDao,
    val callLogsEntityDao: CallLogsEntityDao,
    val logService: LogsService
) : BaseViewModel() {
    /**
     * Starts as true and is overwritten once the init-block coroutine reads the stored config, so
     * anything reading it before then sees true.
     */
    var isTopUp = true

    fun isGridStyle(): Boolean {
        return prefs.isGridStyle()
    }

    /**
     * Falls back to true when the stored config, its airtime section or the isTopup value is null,
     * so a missing config still counts as top-up enabled.
     */
    suspend fun isTopUp() {
        val config = dataSource.config()
        isTopUp = config?.airtimeconfig?.isTopup ?: true
    }

    /**
     * Treats a missing user account as a new user rather than a returning one.
     */
    fun isReturningUser() = prefs.getUserAccount()?.isReturningUser ?: false
    fun isShowInAppReview() = prefs.isShowInAppReview()
    /**
     * Taken from the global App instance instead of an injected context; it supplies the string
     * resources for fixed titles.
     */
    private val context: App = App.app


    /**
     * Checked before isGridStyle in every icon choice below, so light mode wins when both
     * preferences are set.
     */
    private fun isLightMode(): Boolean = prefs.isLightMode();

    /**
     * Loads the top-up flag as soon as the ViewModel is built, so it is usually ready before the
     * screen asks for grid items.
     */
    init {
        scope.launch {
            isTopUp()
        }
    }

    /**
     * Starts three independent coroutines on the shared scope: PIN and welcome-back cleanup, menu
     * building, and the config refresh check. Nothing orders them against each other.
     * stringProvider is handed through to the menu builders.
     */
    fun init(stringProvider: (Id: Int) -> String) {
        scope.launch {
            pinDao.delete()
            prefs.clearWelcomeBack()
        }
        // The menu entries are read once and used for both lists, so the bottom bar always matches
        // the main menu posted just before it.
        scope.launch {
            val menuItems = menuSource.getItems()
            populateMenus(stringProvider, menuItems)
            // The bottom bar takes its titles from the menu entries, so a bottom entry whose
            // service has no menu entry is left out.
            val bottomMenuItems = bottomMenuSource.getItems()
            populateBottomMenu(menuItems, bottomMenuItems)
        }
        // Keeps a timestamp of the last config refresh in preferences and refreshes again once
        // more than 24 whole hours have passed since that timestamp.
        scope.launch {
            // An empty stored value means no timestamp has been saved yet, which is handled by the
            // else branch.
            if (prefs.getDateTime().isNotEmpty()) {
                val format = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
                // The stored text must use the same pattern as the text written by setDateTime in
                // this method, because it is parsed with this format.
                val dataDate = format.parse(prefs.getDateTime())
                val calendar = Calendar.getInstance()
                // The current time is formatted and parsed again so both dates have whole-second
                // precision and the same pattern before they are subtracted.
                val strDate = format.format(calendar.time)
                val currentDate = format.parse(strDate)
                val difference = currentDate.time - dataDate.time
                // Integer division truncates toward zero. For example, 25 hours 30 minutes is
                // 91,800,000 ms, and dividing by 3,600,000 gives 25.
                val diffHour = difference / (60 * 60 * 1000) // Difference in hours
                // Uses a strict comparison on whole hours, so anything from 24:00 up to 24:59
                // elapsed gives 24 and does not trigger a refresh.
                if (diffHour > 24) {
                    val balance = prefs.getUserAccount()?.userAccountBalance?.balance
                    // The low-balance event is sent only when a refresh is due, so it fires at
                    // most once per refresh window rather than on every launch.
                    if (Utils.convertIntoInt(balance).toInt() < 1) {
                        AirshipNewEventTracker.trackAllEvents("acc_bal_low")
                    }

                    // The timestamp moves forward only when a refresh runs, so the 24-hour window
                    // is measured from the last refresh and not from the last launch.
                    prefs.setDateTime(strDate)
                    configRepository.refresh()
                }
            } else {
                val format = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
                val calendar = Calendar.getInstance()
                val strDate = format.format(calendar.time)
                prefs.setDateTime(strDate)
                val countChecker = dataSource.count()
                if (countChecker == 0) {
                    configRepository.refresh()
                }
            }

        }
    }

    /**
     * Holds optional account details; every field defaults to null.
     */
    data class AccountState(
        val balance: String? = null,
        val msisdn: String? = null,
        val pin: String? = null
    )

    /**
     * Holds two referral UI flags, both false by default.
     */
    data class ReferralState(
        val askForDialog: Boolean = false,
        val showReferralFragment: Boolean = false
    )

    /**
     * Taken directly from the chat source, so it updates whenever that source changes.
     */
    val onChatCount: LiveData<Int> = chatSource.getUnreadCount()
    /**
     * Filled by populateMenus through postValue. onItemSelected reads it by position, so its order
     * must match the item ids on the screen.
     */
    private val menuItems = MutableLiveData<List<HomeMenuItem>>()
    private val bottomItems = MutableLiveData<List<BottomMenuItem>>()
    /**
     * Receives the next screen for the UI to open, set from onItemSelected or onShortcutClick.
     */
    private val moveToNextScreen = MutableLiveData<NextScreen>()
    val userBalance = MutableLiveData<UserAccountBalance>()

    /**
     * Turns the callback-based Retrofit registration into a suspend call. It returns normally on
     * success and throws on failure, so callers must catch. The response body is not returned to
     * the caller. In every outcome, the device-registered preference is updated before the
     * coroutine resumes.
     */
    suspend fun saveFCMToken(fcmRegistration: FCMRegistration) {
        suspendCoroutine<FCMRegistrationResponse> { continuation ->
            val call = configService.registerDevice(fcmRegistration)
            // Each callback path resumes the continuation exactly once, which suspendCoroutine
            // requires.
            call.enqueue(object : Callback<FCMRegistrationResponse> {
                override fun onFailure(call: Call<FCMRegistrationResponse>, t: Throwable) {
                    prefs.setDeviceRegistered(false)
                    continuation.resumeWithException(t)
                }

                override fun onResponse(
                    call: Call<FCMRegistrationResponse>,
                    response: Response<FCMRegistrationResponse>
                ) {
                    val token = response.body()
                    // Success needs both a 2xx status and a non-null body; a 2xx reply with an
                    // empty body is treated as a failure.
                    if (response.isSuccessful && token != null) {
                        prefs.setDeviceRegistered(true)
                        continuation.resume(token)
                    } else {
                        prefs.setDeviceRegistered(false)
                        // A 401 status is raised as UnauthorizedException so callers can tell an
                        // authorization failure apart from other errors, which get a plain
                        // Exception.
                        val exception = if (response.code() == 401) {
                            UnauthorizedException()
                        } else {
                            Exception()
                        }
                        continuation.resumeWithException(exception)
                    }
                }
            })
        }
    }

    fun fetchBottomMenu(): LiveData<List<BottomMenuItem>> = bottomItems

    fun menuItems(): LiveData<List<HomeMenuItem>> = menuItems

    fun onMenuSelected(): LiveData<NextScreen> = moveToNextScreen

    /**
     * Walks the bottom entries in their stored order and, for each known service, adds one item
     * for every menu entry with the same service. Duplicated menu entries therefore give
     * duplicated bottom items, and unknown services are skipped.
     */
    private fun populateBottomMenu(
        menuSourceItems: List<HomeMenuItems>,
        bottomMenuSourceItems: List<BottomMenuItems>
    ) {
        val list = mutableListOf<BottomMenuItem>()
        for (bottomMenu in bottomMenuSourceItems) {
            // For call, rates, bundles and message, the title is the menu title with its first
            // character title-cased, so "calling rates" becomes "Calling rates".
            when (bottomMenu.service) {
                "call" -> {
                    for (i in menuSourceItems) {
                        if (i.service == bottomMenu.service) {
                            val service = i.service
                            val callTitle = i.title.replaceFirstChar { it.titlecase() }
                            list.add(BottomMenuItem(service, callTitle))
                        }
                    }
                }

                "rates" -> {
                    for (i in menuSourceItems) {
                        if (i.service == bottomMenu.service) {
                            val service = i.service
                            val ratesTitle = i.title.replaceFirstChar { it.titlecase() }
                            list.add(BottomMenuItem(service, ratesTitle))
                        }
                    }
                }

                "topup" -> {
                    for (i in menuSourceItems) {
                        if (i.service == bottomMenu.service) {
                            val service = i.service
                            // Top-up uses a fixed string resource instead of the menu title, so
                            // its label does not follow the stored menu text.
                            var rechargeTitle = context.getString(R.string.topup)
                            list.add(BottomMenuItem(service, rechargeTitle))
                        }
                    }
                }

                "bundles" -> {
                    for (i in menuSourceItems) {
                        if (i.service == bottomMenu.service) {
                            val service = i.service
                            val bundlesTitle = i.title.replaceFirstChar { it.titlecase() }
                            list.add(BottomMenuItem(service, bundlesTitle))
                        }
                    }
                }

                "message" -> {
                    for (i in menuSourceItems) {
                        if (i.service == bottomMenu.service) {
                            val service = i.service
                            val messageTitle = i.title.replaceFirstChar { it.titlecase() }
                            list.add(BottomMenuItem(service, messageTitle))
                        }
                    }
                }

                "transfer" -> {
                    for (i in menuSourceItems) {
                        if (i.service == bottomMenu.service) {
                            val service = i.service
                            // Transfer also uses a fixed string resource label, the same one the
                            // grid uses for its transfer tile.
                            val moTopUpTitle = context.getString(R.string.send_top_up)
                            list.add(BottomMenuItem(service, moTopUpTitle))
                        }
                    }
                }
            }
        }
        // postValue lets this run off the main thread; if it is posted several times before the
        // main thread handles it, observers get only the last list.
        bottomItems.postValue(list)
    }

    /**
     * Builds a fixed grid list from string resources instead of stored entries. It has 12 items
     * when isTopUp is true and 10 when it is false, because transfer and promotions depend on that
     * flag. Each item's last argument is chosen as the light-mode icon, then the grid-style icon,
     * then the dark icon.
     */
    fun populateGridItems(): MutableList<HomeMenuItem> {
        val mutableList = mutableListOf<HomeMenuItem>()
        mutableList.add(
            HomeMenuItem(
                "call",
                R.drawable.ic_wheelcallactive,
                R.drawable.ic_wheelcall,
                "",
                context.getString(R.string.call).replaceFirstChar { it.titlecase() },
                    when {
                        isLightMode() -> R.drawable.call_grid_icon
                        isGridStyle() -> R.drawable.dark_mode_wheelcall
                        else -> R.drawable.call_grid_dark_icon
                     }
            )
        )
        // Reads the current isTopUp value, so calling this before the init-block coroutine
        // finishes still includes the transfer tile.
        if (isTopUp) {
            mutableList.add(
                HomeMenuItem(
                    "transfer",
                    R.drawable.ic_wheel_sendtopup,
                    R.drawable.ic_wheel_sendtopup_dark,
                    "",
                    context.getString(R.string.send_top_up).replaceFirstChar { it.titlecase() },
                    if (isLightMode() || isGridStyle()) R.drawable.light_wheel_sendtopup else R.drawable.dark_wheel_send_topup
                )
            )
        }
        mutableList.add(
            HomeMenuItem(
                "giftcard",
                R.drawable.ic_giftcardactive,
                R.drawable.ic_giftcardinactive,
                "",
                context.getString(R.string.gift_cards).replaceFirstChar { it.titlecase() },
                    when {
                        isLightMode() -> R.drawable.ic_gift_card_light
                        isGridStyle() -> R.drawable.ic_gift_card_grid
                        else -> R.drawable.gift_grid_dark_icon
                     }
                )
        )

        mutableList.add(
            HomeMenuItem(
                "topup",
                R.drawable.ic_wheeltopupactive,
                R.drawable.ic_wheeltopup,
                "",
                context.getString(R.string.account_top_up)
                    .replaceFirstChar { it.titlecase() },
                    when {
                        isLightMode() -> R.drawable.topup_grid_icon
                        isGridStyle() -> R.drawable.dark_mode_wheeltopup
                        else -> R.drawable.topup_grid_dark_icon

                     }
                )
        )
        mutableList.add(
            HomeMenuItem(
                "bundles",
                R.drawable.ic_wheelbundlesactive,
                R.drawable.ic_wheelbundles,
                "",
                context.getString(R.string.bundles).replaceFirstChar { it.titlecase() },
                    when {
                        isLightMode() -> R.drawable.ic_bundle_light
                        isGridStyle() -> R.drawable.ic_bundle_grid
                        else -> R.drawable.bundle_grid_dark_icon
                    }
                )
        )
        mutableList.add(
            HomeMenuItem(
                "rates",
                R.drawable.ic_wheelratesactive,
                R.drawable.ic_wheelrates,
                "",
                context.getString(R.string.calling_rates).replaceFirstChar { it.titlecase() },
                    when {
                        isLightMode() -> R.drawable.rates_grid_icon
                        isGridStyle() -> R.drawable.dark_mode_wheelrates
                        else -> R.drawable.rate_grid_dark_icon

                    }
                )
        )
        // Light mode and grid style share one icon here, so only the remaining case uses the dark
        // variant.
        mutableList.add(
            HomeMenuItem(
                "plusone",
                R.drawable.wheel_refera_friend_active_icon,
                R.drawable.wheel_refera_friend_icon,
                "",
                context.getString(R.string.referAFriend).replaceFirstChar { it.titlecase() },

                    if (isLightMode() || isGridStyle()) R.drawable.referafriend_grid_icon else R.drawable.referafriend_grid_dark_icon
                )
        )
        // Promotions depends on the same top-up flag as transfer, so the two tiles appear or
        // disappear together.
        if (isTopUp) {
            mutableList.add(
                HomeMenuItem(
                    "promotions",
                    R.drawable.ic_wheeloffersactive,
                    R.drawable.ic_wheeloffers,
                    "",
                    context.getString(R.string.offers).replaceFirstChar { it.titlecase() },
                        when {
                            isLightMode() -> R.drawable.offer_grid_icon
                            isGridStyle() -> R.drawable.dark_mode_wheeloffers
                            else -> R.drawable.offer_grid_dark_icon
                        }
                    )
            )
        }
        mutableList.add(
            HomeMenuItem(
                "mycontacts",
                R.drawable.ic_wheelmycontactsactive,
                R.drawable.ic_wheelmycontacts,
                "",
                context.getString(R.string.my_contacts).replaceFirstChar { it.titlecase() },
                    when {
                        isLightMode() -> R.drawable.ic_wheelmycontactsbigicon
                        isGridStyle() -> R.drawable.ic_dark_mode_wheelmycontactsbigicon
                        else -> R.drawable.contact_grid_dark_icon
                    }
                )
        )

        mutableList.add(
            HomeMenuItem(
                "message",
                R.drawable.ic_wheelmessagesactive,
                R.drawable.ic_wheel_message,
                "",
                context.getString(R.string.Message).replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.message_grid_icon
                    isGridStyle() -> R.drawable.dark_mode_wheelmessage
                    else -> R.drawable.message_grid_dark_icon
                }
            )
        )
        mutableList.add(
            HomeMenuItem(
                "requesttopup",
                R.drawable.ic_wheelsendtopupactive,
                R.drawable.ic_wheelsendtopup,
                "",
                context.getString(R.string.request_top_up).replaceFirstChar { it.titlecase() },
                    when {
                        isLightMode() -> R.drawable.ic_requesttopup_big
                        isGridStyle() -> R.drawable.light_mode_tiles_requesttopup
                        else -> R.drawable.requestopup_grid_dark_icon
                    }
                )
        )
        mutableList.add(
            HomeMenuItem(
                "inapptransfer",
                R.drawable.ic_wheelinapptransferactive,
                R.drawable.ic_wheelinapptransfer,
                "",
                context.getString(R.string.in_app_transfer).replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.ic_wheelinapptransferbigicon
                    isGridStyle() -> R.drawable.ic_dark_mode_wheelinapptransferbigicon
                    else -> R.drawable.inapptransfer_grid_dark_icon
                }
            )
        )

        // A new list is built on each call, so callers can change it without affecting later
        // calls.
        return mutableList
    }

    /**
     * Maps each stored entry to a display item by its service name and keeps the stored order.
     * Services not listed in the when block, such as requesttopup, are dropped. The posted list's
     * positions are the indexes that onItemSelected uses.
     */
    private fun populateMenus(
        stringProvider: (Id: Int) -> String,
        menuSourceItems: List<HomeMenuItems>
    ) {
        val list = mutableListOf<HomeMenuItem>()
        for (menu in menuSourceItems) {
            when (menu.service) {
                "inapptransfer" -> {
                    list.add(getInAppItem(menu, stringProvider))
                }

                "invite" -> {
                    list.add(getInviteItem(menu, stringProvider))
                }

                "account" -> {
                    list.add(getAccountItem(menu, stringProvider))
                }

                "plusone" -> {
                    list.add(getPlusOneItem(menu, stringProvider))
                }

                "balance" -> {
                    list.add(getBalanceItem(menu, stringProvider))
                }

                "mycontacts" -> {
                    list.add(getMyContactItem(menu, stringProvider))
                }

                "call" -> {
                    list.add(getCallItem(menu, stringProvider))
                }

                "help" -> {
                    list.add(getHelpItem(menu, stringProvider))
                }

                "rates" -> {
                    list.add(getRatesItem(menu, stringProvider))
                }

                "topup" -> {
                    list.add(getTopUpItem(menu, stringProvider))
                }

                "bundles" -> {
                    list.add(getBundlesItem(menu, stringProvider))
                }

                "giftcard" -> {

                    list.add(getGiftCardItem(menu, stringProvider))
                }


                "message" -> {
                    list.add(getMessageItem(menu, stringProvider))
                }

                "promotions" -> {
                    list.add(getPromoItem(menu, stringProvider))
                }

                "rewards" -> {
                    list.add(getRewardItem(menu, stringProvider))
                }

                "transfer" -> {
                    list.add(getTransferItem(menu, stringProvider))
                }

                "settings" -> {
                    list.add(getSettingsItem(menu, stringProvider))
                }
            }
        }
        menuItems.postValue(list)
    }

    /**
     * Does nothing when view is null or the menu has not been posted yet. itemId is used as a list
     * index, so it must be a valid position in the current menu list.
     */
    fun onItemSelected(view: CircleMenuItem?) {
        // Reads value rather than observing, so only a menu list the main thread has already
        // received is seen.
        val menuItem = menuItems.value
        if (view != null && menuItem != null) {
            val screen = menuItem[view.itemId]
            val screenClass = getNextScreenClass(screen.screenName)
            // Assigning value directly means this must run on the main thread, as LiveData
            // requires for setValue.
            moveToNextScreen.value = NextScreen.from(screenClass)
        }
    }

    /**
     * Accepts any name; names missing from the table open the contacts screen through the fallback
     * branch.
     */
    fun onShortcutClick(screenName: String) {
        val screenClass =
            getNextScreenClass(screenName)
        moveToNextScreen.value = NextScreen.from(screenClass)
    }

    /**
     * This one table serves both menu taps and shortcuts. The names invite and plusone both open
     * PlusOneActivity, and rewardcenter and rewards both open RewardCenterActivity.
     */
    private fun getNextScreenClass(screenName: String): Class<out Activity?> {
        return when (screenName) {
            "rewardcenter" -> RewardCenterActivity::class.java
            "inapptransfer" -> InAppTransferActivity::class.java
            "invite" -> PlusOneActivity::class.java
            "account" -> MyAccountActivity::class.java
            "plusone" -> PlusOneActivity::class.java
            "mycontacts" -> ContactsBaseActivity::class.java
            "call" -> DialerActivity::class.java
            "help" -> HelpActivity::class.java
            "rates" -> RatesActivity::class.java
            "topup" -> TopUpAmountActivity::class.java
            "bundles" -> BundlesActivity::class.java
            "giftcard" -> GiftCardsActivity::class.java
            "message" -> ChatHistoryActivityNew::class.java
            "promotions" -> OffersActivity::class.java
            "rewards" -> RewardCenterActivity::class.java
            "transfer" -> MobileTopUpActivity::class.java
            "requesttopup" -> RequestTopUpActivity::class.java
            "settings" -> GeneralSettingsActivity::class.java
            else -> ContactsBaseActivity::class.java
        }
    }

    /**
     * The item builders below each copy service, content and the title-cased title from the stored
     * entry, add a fixed pair of wheel drawables, and choose the last icon as light mode first,
     * then grid style, then dark.
     */
    private fun getCallItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelcallactive,
            R.drawable.ic_wheelcall,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.call_slider
                    isGridStyle() -> R.drawable.dark_mode_wheelcall
                    else -> R.drawable.call_grid_dark_icon
                }
            )
    }

    private fun getPromoItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheeloffersactive,
            R.drawable.ic_wheeloffers,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.offers_slider
                    isGridStyle() -> R.drawable.dark_mode_wheeloffers
                    else -> R.drawable.offer_grid_dark_icon
                }
            )
    }

    private fun getMessageItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelmessagesactive,
            R.drawable.ic_wheel_message,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.message_slider
                    isGridStyle() -> R.drawable.dark_mode_wheelmessage
                    else -> R.drawable.message_grid_dark_icon
                }
            )
    }


    private fun getTopUpItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheeltopupactive,
            R.drawable.ic_wheeltopup,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.topup_slider
                    isGridStyle() -> R.drawable.dark_mode_wheeltopup
                    else -> R.drawable.topup_grid_dark_icon

                }
            )
    }


    private fun getBundlesItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelbundlesactive,
            R.drawable.ic_wheelbundles,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },

            when {
                isLightMode() -> R.drawable.ic_bundle_light
                isGridStyle() -> R.drawable.ic_bundle_grid
                else -> R.drawable.bundle_grid_dark_icon
            }
        )
    }

    private fun getRatesItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelratesactive,
            R.drawable.ic_wheelrates,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.rates_slider
                    isGridStyle() -> R.drawable.dark_mode_wheelrates
                    else -> R.drawable.rate_grid_dark_icon
                }
            )
    }

    /**
     * Uses the same drawables as getAccountItem, so balance and account entries look the same.
     */
    private fun getBalanceItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelmyappactive,
            R.drawable.ic_wheelmyapp,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.myapp_slider
                    isGridStyle() -> R.drawable.dark_mode_wheelmyapp
                    else -> R.drawable.ic_dark_mode_tilesmyapp
                }
            )
    }


    /**
     * Every non-light case gives the same drawable, so the nested grid-style check does not change
     * the result.
     */
    private fun getPlusOneItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.wheel_refera_friend_active_icon,
            R.drawable.wheel_refera_friend_icon,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                if (isLightMode()) {
                    R.drawable.referafriend_grid_png_icon
                } else {
                    if (isGridStyle()) {
                        R.drawable.referafriend_grid_dark_png_icon
                    } else {
                        R.drawable.referafriend_grid_dark_png_icon
                    }
                }
            )
    }

    private fun getHelpItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelhelpactive,
            R.drawable.ic_wheelhelp,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.help_slider
                    isGridStyle() -> R.drawable.dark_mode_wheelhelp
                    else -> R.drawable.ic_dark_mode_tileshelpcenter

                }
            )

    }

    private fun getSettingsItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelsettingsactive,
            R.drawable.ic_wheelsettings,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.settings_slider
                    isGridStyle() -> R.drawable.dark_mode_wheelsettings
                    else -> R.drawable.ic_dark_mode_tilessettings

                 }
            )
    }

    /**
     * Grid style and the default case share the dark reward image, so only light mode differs.
     */
    private fun getRewardItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.wheel_reward_center_active_icon,
            R.drawable.wheel_reward_center_icon,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.reward_center_top_img
                    isGridStyle() -> R.drawable.reward_center_top_img_dark
                    else -> R.drawable.reward_center_top_img_dark
                }
            )

    }


    /**
     * As with reward center, only light mode gets a different icon; the other two branches return
     * the same drawable.
     */
    private fun getTransferItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheel_sendtopup,
            R.drawable.ic_wheel_sendtopup_dark,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                if (isLightMode()) {
                    R.drawable.send_top_up_light
                } else if (isGridStyle()) {
                    R.drawable.send_top_up_dark
                } else {
                    R.drawable.send_top_up_dark
                }
            )
    }

    private fun getGiftCardItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_giftcardactive,
            R.drawable.ic_giftcardinactive,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.gift_card_light
                    isGridStyle() -> R.drawable.gift_card_dark
                    else -> R.drawable.gift_grid_dark_icon
                 }
            )
    }

    private fun getInAppItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelinapptransferactive,
            R.drawable.ic_wheelinapptransfer,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.wheelinapptransferbigicon
                    isGridStyle() -> R.drawable.dark_mode_wheelinapptransferbigicon
                    else -> R.drawable.inapptransfer_grid_dark_icon
                }
            )
    }


    private fun getMyContactItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelmycontactsactive,
            R.drawable.ic_wheelmycontacts,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.wheelmycontactsbigicon
                    isGridStyle() -> R.drawable.dark_mode_wheelmycontactsbigicon
                    else -> R.drawable.contact_grid_dark_icon
                   }
            )
    }

    /**
     * Shares every drawable choice with getBalanceItem.
     */
    private fun getAccountItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelmyappactive,
            R.drawable.ic_wheelmyapp,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.myapp_slider
                    isGridStyle() -> R.drawable.dark_mode_wheelmyapp
                    else -> R.drawable.ic_dark_mode_tilesmyapp
                }
            )
    }


    /**
     * Uses the plus-one wheel drawables, matching how invite and plusone open the same screen in
     * getNextScreenClass.
     */
    private fun getInviteItem(
        menu: HomeMenuItems,
        stringProvider: (Id: Int) -> String
    ): HomeMenuItem {
        return HomeMenuItem(
            menu.service,
            R.drawable.ic_wheelplusoneactive,
            R.drawable.ic_wheelplusone,
            menu.content,
            menu.title.replaceFirstChar { it.titlecase() },
                when {
                    isLightMode() -> R.drawable.invite_slider
                    isGridStyle() -> R.drawable.dark_mode_invite
                    else -> R.drawable.ic_dark_mode_tilesinvite
                   }
            )
    }

    /**
     * Starts the raw call-log sync on the IO dispatcher in GlobalScope. The job is not tied to
     * this ViewModel, so it keeps running after the ViewModel is cleared.
     */
    fun checkForRawCallLogsAndSync() {
        GlobalScope.launch(Dispatchers.IO) {
            // Waits one second before syncing; the final true argument is passed through to
            // syncCallRawLogs unchanged.
            delay(1000)
            CallRawLogsUtil.syncCallRawLogs(callLogsEntityDao, logsDao, logService, true)
        }
    }
}
