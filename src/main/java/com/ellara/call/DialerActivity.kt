/*
 * Hosts a call screen whose bottom navigation swaps between recents, contacts and keypad
 * fragments. Each tab switch also resets static flags on DialerFragment and clears the view
 * model's contactName. onCreate registers a rating broadcast receiver, reads a tel: launch intent
 * into the view model, wires navigation and observers, and starts loading recents on an IO
 * coroutine. The first recentList emission picks the starting tab. Call requests pass a microphone
 * check and a Dexter permission request before processPaidCall. A rating broadcast carrying a call
 * duration can lead to a rating sheet whose result is submitted and tracked.
 */
package com.ellara.call

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.convertIntoInt
import com.ellara.commons.BaseActivity
import com.ellara.commons.Event
import com.ellara.commons.FragmentWrapper
import com.ellara.commons.ModelProvider
import com.ellara.commons.UiUtils
import com.ellara.commons.openActivity
import com.ellara.contactsync.Contact
import com.ellara.contactsync.ContactDetailActivity
import com.ellara.contactsync.ContactInfoActivity
import com.ellara.contactsync.ContactReceiver
import com.ellara.contactsync.ContactsFragment
import com.ellara.databinding.ActivityDialerBinding
import com.ellara.onboarding.NotificationPermissionActivity
import com.ellara.utils.CrashlyticsUtil
import com.ellara.utils.Dialogs
import com.ellara.utils.RatingBottomSheet
import com.ellara.webservices.payloads.RatingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialerActivity : BaseActivity(), ModelProvider<DialerViewModel>, ContactReceiver {

    /**
     * Assigned only when the recents tab is selected and never cleared afterwards, so it keeps
     * steering back handling after a switch to another tab.
     */
    private var recentFragment: RecentFragment? = null

    private lateinit var binding: ActivityDialerBinding
    lateinit var viewModel: DialerViewModel

    /**
     * onResume treats the first entry as a RecentFragment and refreshes it, but only while this
     * list is non-empty.
     */
    private val fragments: List<FragmentWrapper> = mutableListOf()

    override fun onContactSelect(contact: Contact) {
        openActivity(
            ContactDetailActivity.getIntent(this, contact, false)
        )
    }

    private var timeForRating = ""

    /**
     * Enabled from construction, so back presses are consumed here. Once recents has been shown,
     * the activity finishes only when isDeleteRecentEnable returns true; otherwise the press does
     * nothing. Before any recents tab, back always finishes.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (recentFragment != null) {
                    if (recentFragment?.isDeleteRecentEnable() == true) {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dialer)
        // filter and receiver are property initializers declared further down, but they run during
        // construction, so both are set by now. From Tiramisu the flag-taking overload registers
        // the receiver as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            getContext().registerReceiver(receiver, filter)
        }

        // Must be assigned before the intent parsing and the observers below, which all use it.
        viewModel = getViewModel(this, DialerViewModel::class.java)
        App.screenName = DialerActivity::class.java.name
        with(binding) {
            setActivity(this@DialerActivity)
            lytCommon.tvTitle.text = getString(R.string.call)
            if (!this@DialerActivity.isGridStyle()) {
                lytCommon.ivInfo.visibility = View.VISIBLE
                getActivityDialogInfo("call", if (isLightMode()) R.drawable.call_grid_icon else R.drawable.call_grid_dark_icon)
            }
        }

        try{
            // Normalises a dialed number. For example "tel:+44%20123" decodes to "tel:+44 123".
            // Removing spaces and "tel:" gives "+44123". The first "+" becomes "00", giving
            // "0044123". The regex then drops everything but digits and dots.
            if ((intent.action == Intent.ACTION_DIAL || intent.action == Intent.ACTION_VIEW) && intent.data != null) {
                if (intent.dataString != null && intent.dataString!!.contains("tel:")) {
                    val contact = Uri.decode(intent.data.toString())
                        .replace(" ", "")
                        .replace("tel:", "")
                        .replaceFirst("+", "00")

                    viewModel.intentPostedContact = contact.replace("[^0-9.]".toRegex(), "")
                    viewModel.moveToDialerFragment.postValue(Event())
                }
            }
        }
        catch (ex:Exception){
            // Any parsing failure is logged and startup continues with the normal tab selection.
            CrashlyticsUtil.logException(ex)
        }
        bottomNavigationViewImplementation()


        // Its result is expected through recentList, whose observer was registered just above by
        // bottomNavigationViewImplementation.
        lifecycleScope.launch(Dispatchers.IO){
            viewModel.fetchRecentAll()
        }

        lifecycleScope.launch(Dispatchers.Default) {
            AirshipNewEventTracker.trackAllEvents("view_call_app")
        }
        // The flag is posted back to false after showing the sheet, so a redelivered true does not
        // reopen it.
        viewModel.isShowRatingSheet.observe(this){
            if (it) {
                RatingBottomSheet.showRatingBottomSheet(this, RatingBottomSheet.RatingType.CALL_RATING) {
                    submitRating(it)
                }
                viewModel.isShowRatingSheet.postValue(false)
            }

        }
        onBackPressedDispatcher.addCallback(backPressedCallback)

    }

    private fun bottomNavigationViewImplementation() {
        // Recents and contacts load into fragmentDialerContainer with the header visible. The
        // keypad loads into frameKeyPad and hides the container and header. Returning true marks
        // the tapped item as selected.
        binding.bottomNavView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.recentItem -> {
                    DialerFragment.comesFrom = true
                    DialerFragment.dial = false
                    DialerFragment.isPreLoaded = true
                    binding.frameKeyPad.visibility = View.GONE
                    binding.fragmentDialerContainer.visibility = View.VISIBLE
                    binding.lytCommon.lytMainCl.visibility = View.VISIBLE
                    viewModel.contactName.value = ""
                    // A fresh instance is made on every selection and kept for the back handler.
                    recentFragment =RecentFragment.newInstance()
                    loadFragment(R.id.fragment_dialer_container,recentFragment!!)
                    true
                }
                R.id.contactsItem -> {
                    DialerFragment.isPreLoaded = true
                    DialerFragment.dial = false
                    DialerFragment.comesFrom = true
                    viewModel.contactName.value = ""
                    loadFragment(
                        R.id.fragment_dialer_container,
                        ContactsFragment.newInstance(false, true, false, object : ContactReceiver {
                            override fun onContactSelect(contact: Contact) {
                                DialerFragment.comesFrom = true
                                DialerFragment.dial = false
                                val contactMobile = contact.mobile
                                if (!contactMobile.isNullOrEmpty()) {
                                    viewModel.onCallButtonClick(contactMobile)

                                }
                            }

                            override fun onContactInfo(contact: Contact) {
                                val contactInfoIntent = ContactInfoActivity.createIntent(
                                    this@DialerActivity,
                                    contact,
                                    true
                                )
                                openActivity(contactInfoIntent)
                            }
                        }, true)
                    )

                    binding.frameKeyPad.visibility = View.GONE
                    binding.fragmentDialerContainer.visibility = View.VISIBLE
                    binding.lytCommon.lytMainCl.visibility = View.VISIBLE
                    true
                }
                R.id.keypadItem -> {
                    DialerFragment.isPreLoaded = true
                    DialerFragment.dial = false
                    DialerFragment.comesFrom = true
                    viewModel.contactName.value = ""
                    loadFragment(R.id.frameKeyPad, DialerFragment.newInstance())
                    binding.frameKeyPad.visibility = View.VISIBLE
                    binding.fragmentDialerContainer.visibility = View.GONE
                    binding.lytCommon.lytMainCl.visibility = View.GONE
                    true
                }
                // Returns false so the home item is not shown as selected while the task closes.
                R.id.homeItem -> {
                    finishAndRemoveTask()
                    false
                }
                else -> false
            }
        }
        // Despite the dialog naming, a long toast is shown for each true value.
        viewModel.showNoInternetDialog.observe(this,{
            if (it){
                Toast.makeText(this,getString(R.string.alert_internet),Toast.LENGTH_LONG).show()
            }
        })
        viewModel.makeCall.observe(this, ::processCall)
        viewModel.checkCallPermission.observe(this) {
            // If checkMicrophonePermission returns false, nothing is requested. Otherwise all
            // three permissions must be granted before processPaidCall receives this event's
            // value. Any denial shows the settings dialog instead.
            if (
                !checkMicrophonePermission()
            ) return@observe
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            viewModel.processPaidCall(context, it)
                        } else
                            showNoPermissionDialog()
                    }

                    // No rationale UI is shown; the request simply continues.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
        // Runs on every recentList emission and picks the tab in priority order. A tel: dial or
        // view intent opens the keypad. Data containing "call_contacts" opens contacts. A
        // non-empty list or data containing "call_recents" opens recents. Anything else opens the
        // keypad. For example, an intent with "call_recents" and an empty list still lands on
        // recents.
        viewModel.recentList.observe(this) {
            if (((intent.action == Intent.ACTION_DIAL || intent.action == Intent.ACTION_VIEW) && intent.data != null) && (intent.dataString != null && intent.dataString!!.contains(
                    "tel:"
                ))
            ) {
                openDialerKeypad()
            } else if (intent.data != null && intent.dataString != null && intent.dataString!!.contains("call_contacts")) {
                showContactsAfterAddingContact()
            } else if (it!!.isNotEmpty() || (intent.dataString != null && intent.dataString!!.contains(
                    "call_recents"
                ))
            ) {
                // Setting selectedItemId fires the navigation listener, which performs the
                // fragment load.
                binding.bottomNavView.selectedItemId = R.id.recentItem
                DialerFragment.isPreLoaded = true
                DialerFragment.dial = false
                DialerFragment.comesFrom = true
                viewModel.contactName.value = ""
            } else {
                openDialerKeypad()
            }

        }
    }

    /**
     * Selecting the keypad item triggers the listener that loads DialerFragment into frameKeyPad.
     */
    private fun openDialerKeypad(
    ) {
        binding.bottomNavView.selectedItemId = R.id.keypadItem
        DialerFragment.comesFrom = true
        DialerFragment.isPreLoaded = true
        DialerFragment.dial = false
        viewModel.contactName.value = ""
    }

    /**
     * The dialog's action opens the app's system settings so the denied telephone permissions can
     * be granted there.
     */
    fun showNoPermissionDialog() {
        Dialogs.showPermissionDialog(this,
            getString(R.string.allow_access_to_telephone),
            getString(R.string.to_make_calls_please_go_to_settings_and_allow_access_to_telephone),
            {
                startActivity(UiUtils.getSettingIntent(this))
            }
        )
    }

    fun showContactsAfterAddingContact(
    ) {
        binding.bottomNavView.selectedItemId = R.id.contactsItem
        DialerFragment.comesFrom = true
        DialerFragment.isPreLoaded = true
        DialerFragment.dial = false
    }

    /**
     * Supplies the view model to ModelProvider callers; calling it before onCreate assigns
     * viewModel throws, because the property is lateinit.
     */
    override fun get() = viewModel


    /**
     * Each tab switch pushes a back stack entry. The overridden onBackPressed calls
     * backPressedCallback directly rather than super, so that path never pops these entries.
     */
    private fun loadFragment(frameContainer: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(frameContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onBackPressed() {
        backPressedCallback.handleOnBackPressed()
    }


    /**
     * GONE rather than INVISIBLE, so the hidden bar gives its space back to the layout.
     */
    fun hidShowBottomNavigationSheet(isVisible: Boolean) {
        if (isVisible) {
            binding.bottomNavView.visibility = View.VISIBLE
        } else {
            binding.bottomNavView.visibility = View.GONE
        }
    }

    /**
     * Runs on every resume, so while notifications stay denied on Tiramisu or later,
     * NotificationPermissionActivity reopens each time.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                openActivity(NotificationPermissionActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // A failed cast or refresh is only printed, so the notification check below still
            // runs.
            if (fragments.isNotEmpty()) {
                val recentFragment = fragments[0].fragment as RecentFragment
                recentFragment.refreshPagingList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkNotificationPermission()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        getContext().unregisterReceiver(receiver)
    }

    /**
     * Info requests reaching the activity itself are ignored; the contacts tab handles them
     * through its own receiver.
     */
    override fun onContactInfo(contact: Contact) {
    }

    /**
     * Takes the part of the duration before the first colon. checkForRating is asked only when
     * convertIntoInt of that part is at least 1.
     */
    private fun showRating(time: String) {
        val strDuration = time.split(":").toTypedArray()
        if (strDuration.size != 0 && strDuration[0].convertIntoInt() >= 1) {
            viewModel.checkForRating()
        }
    }

    fun submitRating(rating: Float){
        // The float rating is truncated, so 4.7 is sent as 4. The same integer forms the event
        // key, giving "call_rate_4_app".
        val request = RatingRequest(rating.toInt(),5,"THA_Call_End")
        viewModel.submitCallRating(request)

        /* Call rating airship key */
        val key = String.format("call_rate_%s_app",rating.toInt())
        AirshipNewEventTracker.trackAllEvents(key)

    }

    companion object {
        /**
         * APP_SPECIFIC_BROADCAST is the action the receiver's filter matches, and RATING_TIME is
         * the extra key it reads the duration from.
         */
        var isMicrophone = "is_microphone"
         var APP_SPECIFIC_BROADCAST ="CALL_RATING"

        var RATING_TIME = "rating_time"
    }
    /**
     * Built during construction from the companion action, so onCreate can register it.
     */
    private val filter = IntentFilter(APP_SPECIFIC_BROADCAST)

    /**
     * Acts only on broadcasts whose extras contain RATING_TIME. A null string value becomes ""
     * before being passed to showRating.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null && intent.extras?.containsKey(RATING_TIME) == true) {
                timeForRating = intent.extras?.getString(RATING_TIME) ?: ""
                showRating(timeForRating)
            }
        }
    }

}
