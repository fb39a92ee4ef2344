/*
 * Settings screen that sends taps on its rows and icons to other screens, the support chat, a
 * rating flow or logout. onCreate binds the layout with this activity as the click handler and
 * attaches a swipe listener whose left-to-right swipe acts as back. It then shows the version from
 * the view model and hands the user's profile to Freshchat. Last, it checks four boolean intent
 * extras so a caller can have a destination opened on arrival. The view model supplies user
 * details, the FAQ URL and logout, and the Airship tracker records events along the way.
 */
package com.ellara.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.performBackPress
import com.ellara.commons.BaseActivity
import com.ellara.commons.UrlLoaderActivity
import com.ellara.commons.clearTaskAndOpenActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivitySettingsNewBinding
import com.ellara.help.HelpActivity
import com.ellara.home.HomeActivity
import com.ellara.messagecenter.MessagCenterActivity
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import com.ellara.ui.generalSettings.notifications.NotificationsActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.payments.PaymentsActivity
import com.ellara.ui.whatsnew.WhatNewActivity
import com.ellara.utils.ClickHandler
import com.ellara.utils.Dialogs
import com.ellara.utils.RatingBottomSheet
import com.ellara.utils.SwipeListener
import com.ellara.utils.SwipeListenerInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsNewActivity : BaseActivity(), ClickHandler, SwipeListenerInterface {
    /**
     * Keys of boolean extras read in onCreate; each is checked on its own, so several set to true
     * open several destinations in turn.
     */
    companion object {
        const val isOpenChat = "isopenchat"
        const val isOpenMessage = "isopenMessage"
        const val isOpenRate = "isopenRate"
        const val isOpenWhatNew = "isopenNew"
    }

    /**
     * The first access inflates the layout and sets it as the content view; that first access
     * happens in onCreate.
     */
    private val binding by lazy<ActivitySettingsNewBinding> {
        DataBindingUtil.setContentView(this, R.layout.activity_settings_new)
    }
    /**
     * Created on first use, which is the version observation in onCreate.
     */
    private val viewModel: DrawerActivityViewModel by lazy {
        getViewModel(this, DrawerActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.clickHandler = this

        // Touches on the root go to SwipeListener, which calls back onLeftToRightSwipe or
        // onRightToLeftSwipe here.
        binding.root.setOnTouchListener(SwipeListener(this))

        viewModel.version.observe(this) {
            binding.tvVersion.text = "${getString(R.string.version)}: $it"
        }

        // Runs before the extras are checked, so the profile fields are already on the Freshchat
        // user before a chat can open; the upload itself runs in the background and may still be
        // pending.
        initFreshChat()
        // getBoolean returns false for an absent key, so only extras set to true trigger an
        // action.
        if (intent != null && intent.extras != null) {
            if (intent?.extras?.getBoolean(isOpenChat) == true) {
                Freshchat.showConversations(applicationContext)
            }
        }
        if (intent != null && intent.extras != null) {
            if (intent?.extras?.getBoolean(isOpenMessage) == true) {
                openActivity(this@SettingsNewActivity, MessagCenterActivity::class.java)
            }
        }
        if (intent != null && intent.extras != null) {
            if (intent?.extras?.getBoolean(isOpenRate) == true) {
                openRatingSheet()
            }
        }
        if (intent != null && intent.extras != null) {
            if (intent?.extras?.getBoolean(isOpenWhatNew) == true) {
                openActivity(this@SettingsNewActivity, WhatNewActivity::class.java)
            }
        }
    }

    private fun initFreshChat() {
        val user = Freshchat.getInstance(applicationContext).user
        user.setFirstName(viewModel.firstName)
        user.setLastName(viewModel.lastName)
        user.setEmail(viewModel.getEmail())
        // The country code is passed as a string next to the number.
        user.setPhone(viewModel.countryCode.toString(), viewModel.phoneNumber)
        // GlobalScope is not tied to this activity, so onCreate does not wait for the upload and
        // leaving the screen does not cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            Freshchat.getInstance(applicationContext).setUser(user)
        }
    }

    /**
     * Dispatches on the view id; an id not listed here does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> performBackPress()
            R.id.iv_help -> openActivity(
                this@SettingsNewActivity,
                HelpActivity::class.java
            )
            R.id.generalSettingsLabel -> {
                openActivity(
                    this@SettingsNewActivity,
                    GeneralSettingsActivity::class.java
                )
            }
            // Both ids log "cs_app" and open chat showing only conversations tagged "talkhomeapp".
            R.id.iv_chat, R.id.textView10 -> {
                AirshipNewEventTracker.trackAllEvents("cs_app")
                val tags = ArrayList<String>()
                tags.add("talkhomeapp")
                val convOptions: ConversationOptions =
                    ConversationOptions().filterByTags(tags, "talkhomeapp")
                Freshchat.showConversations(applicationContext, convOptions)
            }
            // Clears the task so home becomes the only screen on the back stack.
            R.id.iv_home -> {
                clearTaskAndOpenActivity(
                    this@SettingsNewActivity,
                    HomeActivity::class.java
                )
            }
            R.id.llNotifications -> openActivity(
                this@SettingsNewActivity,
                NotificationsActivity::class.java
            )
            R.id.llPayments -> openActivity(
                this@SettingsNewActivity,
                PaymentsActivity::class.java
            )
            // The FAQ page opens in the in-app URL loader with the FAQ title and the URL from the
            // view model.
            R.id.llFaqsSection -> {
                openActivity(
                    this@SettingsNewActivity, UrlLoaderActivity.createIntent(
                        this, getString(R.string.faq_s), viewModel.getFAQPageUrl(), "url"
                    )
                )
            }
            // Logout runs only from the dialog's confirm action; the trailing empty lambda makes
            // the other choice do nothing.
            R.id.llLogOut -> Dialogs.showMessageDialog(this@SettingsNewActivity,
                getString(R.string.are_you_sure_you_want_to_logout),
                {
                    // The response is not inspected, so tracking and navigation follow any
                    // completed logout. lifecycleScope moves this work to the main thread and
                    // cancels it if the activity is gone. Notifications are switched off before
                    // the task is cleared, so back cannot return to settings.
                    viewModel.logOut { response ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            AirshipNewEventTracker.trackAllEvents("logout_app")
                            AirshipNewEventTracker.setEnableNotification(false)
                            clearTaskAndOpenActivity(
                                this@SettingsNewActivity,
                                VerifyPhoneNumberActivity::class.java
                            )
                        }
                    }
                }) {}
            R.id.lyt_rate_us -> openRatingSheet()
            R.id.lyt_my_account -> openActivity(
                this@SettingsNewActivity,
                MyAccountActivity::class.java
            )
            // Opens the message centre, then records an Airship tag in group "Behavior" and a view
            // event.
            R.id.lyt_message -> {
                openActivity(
                    this@SettingsNewActivity,
                    MessagCenterActivity::class.java
                )
                AirshipNewEventTracker.addTagWithGroup("message_centre_app", "Behavior")
                AirshipNewEventTracker.trackAllEvents("view_message_centre_app")
            }
            R.id.lyt_what_new -> openActivity(
                this@SettingsNewActivity,
                WhatNewActivity::class.java
            )
        }
    }

    /**
     * The rating value goes into the event name, for example 5.0 gives "menu_rate_5.0_app". A
     * rating of 4 or more offers the Play Store. A lower rating offers the same tagged support
     * chat as the chat icon.
     */
    private fun openRatingSheet() {
        AirshipNewEventTracker.trackAllEvents("view_rateus_app")
        RatingBottomSheet.showSettingRatingBottomSheet(this@SettingsNewActivity) { value ->
            AirshipNewEventTracker.trackAllEvents(String.format("menu_rate_%s_app", value))
            if (value >= 4.0f) {
                RatingBottomSheet.showPlayStoreBottomSheet(this@SettingsNewActivity) {
                    val intentToStore = Intent(Intent.ACTION_VIEW)
                    intentToStore.data = Uri.parse("market://details?id=com.ellara")
                    intentToStore.setPackage("com.android.vending")
                    // The store is opened only if an installed app resolves the intent; otherwise
                    // the tap does nothing.
                    if (intentToStore.resolveActivity(packageManager) != null) {
                        startActivity(intentToStore)
                    }
                }
            } else {
                RatingBottomSheet.showContactBottomSheet(this@SettingsNewActivity) {
                    val tags = ArrayList<String>()
                    tags.add("talkhomeapp")
                    val convOptions: ConversationOptions =
                        ConversationOptions().filterByTags(tags, "talkhomeapp")
                    Freshchat.showConversations(applicationContext, convOptions)
                }
            }
        }
    }

    /**
     * A left-to-right swipe acts like the close icon, and the opposite swipe is ignored.
     */
    override fun onLeftToRightSwipe(view: View) {
        performBackPress()
    }

    override fun onRightToLeftSwipe(view: View?) {
    }
}
