/*
 * Lets the user pick a first task during onboarding: sending an international top-up, making a
 * call, or skipping. onCreate binds the layout, sets theme-dependent icons, and asks the
 * microphone view model whether top-up is available, hiding that card if not. The card taps open
 * SelectCountryActivity. Intent extras can do the same directly on creation. Each creation records
 * visitedNewBundle(true) in preferences.
 */
package com.ellara.onboarding

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.onBackButtonPressed
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityLikeDoBinding
import com.ellara.onboarding.welcome.SelectCountryActivity
import kotlinx.coroutines.launch

class LikeDoActivity : BaseActivity() {
    lateinit var binding: ActivityLikeDoBinding
    lateinit var viewModel: MicrophonePermissionViewModel

    companion object {
        const val isOpenCall = "isOpenCall"
        const val isOpenTop = "isopenTop"
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_like_do)
        viewModel =
            getViewModel(this, MicrophonePermissionViewModel::class.java)



        // Light mode uses the help icons. Otherwise the grid-style flag picks between the two dark
        // variants, and the top-up icon below follows the same rule.
        binding.ivCall.setImageResource(
            if (isLightMode()) R.drawable.help_calling else if (isGridStyle()) R.drawable.dark_mode_wheelcall else R.drawable.call_grid_dark_icon
        )

        binding.ivSendTopUp.setImageResource(
            if (isLightMode()) R.drawable.help_intl_topup else if (isGridStyle()) R.drawable.dark_mode_wheelsendtopup else R.drawable.sendtooup_grid_dark_icon
        )

        // Runs inside lifecycleScope, so the top-up card stays visible until the check completes,
        // and the work stops when the activity is destroyed.
        lifecycleScope.launch {
            if (!viewModel.isTopUp()) {
                binding.cvSendTopUp.visibility = View.GONE
            }
        }




        init()

        // Callers can jump straight to country selection. isOpenTop opens it in top-up mode
        // (false) and isOpenCall opens it in call mode (true). If both extras are set, both
        // launches happen, top-up first.
        intent?.let {
            if (it.extras?.getBoolean(isOpenTop) == true) {
                var intent = SelectCountryActivity.createIntent(this, false)
                openActivity(intent)
            }
        }

        intent?.let {
            if (it.extras?.getBoolean(isOpenCall) == true) {
                var intent = SelectCountryActivity.createIntent(this, true)
                openActivity(intent)
            }
        }
        // Recorded on every creation, including when an extra has already redirected onward.
        EllaraPrefsImpl.getEllaRaPrefs().visitedNewBundle(true)

    }

    private fun init() {


        // Each card logs its Airship tag and events, then opens SelectCountryActivity with the
        // same mode flag the matching intent extra uses.
        binding.cvSendTopUp.singleClickListener {
            AirshipNewEventTracker.addTagWithGroup("ob_opt_inttop_app","Behavior")
            AirshipNewEventTracker.trackAllEvents("ob_opt_inttop_app")
            AirshipNewEventTracker.trackAllEvents("ob_inttop_app")
            var intent = SelectCountryActivity.createIntent(this, false)
            openActivity(intent)
        }

        binding.cvCall.singleClickListener {
            AirshipNewEventTracker.addTagWithGroup("ob_opt_call_app","Behavior")
            AirshipNewEventTracker.trackAllEvents("ob_call_app")
            AirshipNewEventTracker.trackAllEvents("ob_opt_call_app")
            var intent = SelectCountryActivity.createIntent(this, true)
            openActivity(intent)
        }
        // Skip only finishes this screen and opens nothing else.
        binding.tvSkip.singleClickListener {
            AirshipNewEventTracker.addTagWithGroup("ob_skip_app","Behavior")
            AirshipNewEventTracker.trackAllEvents("ob_skip_app")
            finish()
        }
        onBackButtonPressed {
            true
        }
    }
}
