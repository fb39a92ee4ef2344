/*
 * Shows three notification switches and keeps them in step with local preferences and the view
 * model. When the user flips a switch, its listener reads the stored preferences, changes only
 * that channel, saves them locally and passes them to the view model. When the view model emits
 * preferences, all three switches are set together while a flag mutes their listeners, so an
 * emission is not echoed back as a user change.
 */
package com.ellara.ui.generalSettings.notifications

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityNotificationsBinding

class NotificationsActivity : BaseActivity() {

    val binding: ActivityNotificationsBinding by lazy {
        DataBindingUtil.setContentView<ActivityNotificationsBinding>(
            this,
            R.layout.activity_notifications
        )
    }

    // Set while the switches are updated from the view model so their listeners stay silent
    var isProgrammaticChange = false
    /**
     * The same preferences instance that every switch listener reads from and writes to.
     */
    val ellaRaPrefsImpl: EllaraPrefsImpl = EllaraPrefsImpl.getEllaRaPrefs()
    lateinit var viewModel: NotificationsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(this, NotificationsViewModel::class.java)
        binding.lytCommon.tvTitle.setText(getString(R.string.notifications))

        switchListeners()

        // Tied to this activity's lifecycle, so it fires only while the activity is started and
        // is removed when the activity is destroyed.
        viewModel.notificationsUpdatesObservable.observe(this) {
            isProgrammaticChange = true
            binding.smsNotificationSwitch.isChecked = it.canSms
            binding.emailNotificationSwitch.isChecked = it.canEmail
            binding.pushNotificationSwitch.isChecked = it.canPush
            // Cleared only after all three assignments. Setting isChecked to its current value
            // does not call the listener, and a real change returns early while the flag is set.
            isProgrammaticChange = false
        }
        AirshipNewEventTracker.trackAllEvents("view_notifications_app")
    }

    private fun switchListeners() {
        binding.smsNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isProgrammaticChange)
                return@setOnCheckedChangeListener
            // Reads the full stored set so the other two channels keep their saved values. For
            // example, stored (sms true, email false, push true) with SMS switched off saves
            // (false, false, true).
            val notificationPreferences = ellaRaPrefsImpl.getNotificationPreferences()
            notificationPreferences.canSms = isChecked
            // The local save happens first and does not depend on the view model's update.
            ellaRaPrefsImpl.setNotificationPrefs(notificationPreferences)
            viewModel.updateNotifications(notificationPreferences)
        }

        binding.emailNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isProgrammaticChange)
                return@setOnCheckedChangeListener
            // Same read-modify-write as the SMS switch, changing only canEmail.
            val notificationPreferences = ellaRaPrefsImpl.getNotificationPreferences()
            notificationPreferences.canEmail = isChecked
            ellaRaPrefsImpl.setNotificationPrefs(notificationPreferences)
            viewModel.updateNotifications(notificationPreferences)
        }

        binding.pushNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isProgrammaticChange)
                return@setOnCheckedChangeListener
            // Same read-modify-write, changing only canPush.
            val notificationPreferences = ellaRaPrefsImpl.getNotificationPreferences()
            notificationPreferences.canPush = isChecked
            ellaRaPrefsImpl.setNotificationPrefs(notificationPreferences)
            viewModel.updateNotifications(notificationPreferences)
        }
    }

}
