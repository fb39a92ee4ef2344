/*
 * Shows the settings menu screen. On creation it binds the view model to the layout, sets the
 * title, wires one click handler per row and reports a screen-view event. Each row opens another
 * in-app screen, except the phone row, which opens the system page for this app's details.
 */
package com.ellara.ui.generalSettings

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityGeneralSettingsBinding
import com.ellara.onboarding.SelectPreferencesActivity
import com.ellara.settings.SettingsActivity
import com.ellara.ui.generalSettings.notifications.NotificationsActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.payments.PaymentsActivity

class GeneralSettingsActivity : BaseActivity() {

    /**
     * Lazily inflates the layout and sets it as the content view on first access, so the first
     * read must come after super.onCreate.
     */
    val binding: ActivityGeneralSettingsBinding by lazy {
        DataBindingUtil.setContentView<ActivityGeneralSettingsBinding>(
            this,
            R.layout.activity_general_settings
        )
    }
    lateinit var viewModel: GeneralActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(this, GeneralActivityViewModel::class.java)
        binding.viewModel = viewModel
        binding.lytCommon.tvTitle.setText(getString(R.string.setting))
        addClicks()

        // Sent on every onCreate, so recreating the activity (for example on rotation) sends it
        // again.
        AirshipNewEventTracker.trackAllEvents("view_settings_app")
    }

    private fun addClicks() {
        binding.parentMyAccountSection.setOnClickListener {
            openActivity(this, MyAccountActivity::class.java)
        }
        binding.callSettings.setOnClickListener {
            openActivity(this, SettingsActivity::class.java)
        }

        binding.paymentSettings.setOnClickListener {
            openActivity(this, PaymentsActivity::class.java)
        }

        binding.notificationSettings.setOnClickListener {
            openActivity(this, NotificationsActivity::class.java)
        }

        binding.displaySettings.setOnClickListener {
            SelectPreferencesActivity.startActivity(this, false)
        }

        binding.phoneSettings.setOnClickListener {
            // Opens the system app-details page for this app, using a package-scheme URI built
            // from the app's own package name.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }
    }
}
