/*
 * Shows a five-page swipeable onboarding carousel and then sends the user to phone verification.
 * WelcomePagerAdapter supplies the pages. A page-change callback shows or hides the arrows and the
 * two start buttons by position, so its hard-coded positions depend on the adapter's page order.
 * Either button saves the onboarding-visited flag through WelcomeViewModel, opens
 * VerifyPhoneNumberActivity and sends an Airship tag and event, each with its own name. On Android
 * 13 and later the screen also asks for the notification permission when it is created.
 */
package com.ellara.onboarding.welcome

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.clearTaskAndOpenActivity
import com.ellara.databinding.ActivityWelcomeBinding
import com.ellara.onboarding.VerifyPhoneNumberActivity

class WelcomeActivity : BaseActivity() {

    lateinit var binding: ActivityWelcomeBinding
    lateinit var viewModel: WelcomeViewModel

    // The permission result is not acted upon.
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        viewModel = getViewModel(WelcomeViewModel::class.java)
        binding.imagesPager.adapter =
            WelcomePagerAdapter(supportFragmentManager, lifecycle, this@WelcomeActivity)
        // A limit of 4 with five pages keeps every page created: from page 0, pages 1 to 4 are all
        // within four of it, and the same holds from page 4.
        binding.imagesPager.offscreenPageLimit = 4
        binding.pagerIndicator.setViewPager2(binding.imagesPager)
        // getStarted is visible on pages 0 to 3 and hidden on the last page, so it works as the
        // skip action and reports skip_welcome_carousal.
        binding.getStarted.singleClickListener {
            viewModel.visitedOnBoarding(true)
            clearTaskAndOpenActivity(VerifyPhoneNumberActivity::class.java)
            AirshipNewEventTracker.addTagWithGroup("skip_welcome_carousal","Activity")
            AirshipNewEventTracker.trackAllEvents("skip_welcome_carousal")
        }
        // btnGetStarted appears only on page 4, the last page, and reports
        // get_started_pre_signup_app instead of the skip event.
        binding.btnGetStarted.singleClickListener {
            viewModel.visitedOnBoarding(true)
            clearTaskAndOpenActivity(VerifyPhoneNumberActivity::class.java)
            AirshipNewEventTracker.addTagWithGroup("get_started_pre_signup_app","Activity")
            AirshipNewEventTracker.trackAllEvents("get_started_pre_signup_app")
        }

        bindPageChange()

        // Hidden at the start to match page 0, the page the pager opens on; after that the page
        // callback keeps it in step.
        binding.ivBackArrow.visibility = View.GONE
        binding.ivBackArrow.setOnClickListener {
            // No lower bound is checked here because the arrow is hidden on page 0; the forward
            // arrow is likewise hidden on the last page.
            binding.imagesPager.currentItem = binding.imagesPager.currentItem -1
        }
        binding.ivForwardArrow.setOnClickListener {
            binding.imagesPager.currentItem = binding.imagesPager.currentItem +1
        }

        // Runs on every onCreate, including after a configuration change, but asks only when the
        // permission is neither granted nor in the rationale state.
        askNotificationPermission()

    }

    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions nothing is asked.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // Already granted.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // No rationale UI is shown; the permission is not requested here.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun bindPageChange() {
        binding.imagesPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions 0 and 4 are the first and last of the five pages WelcomePagerAdapter
                // supplies, so the 4 here must change if the page count does. Example: position 2
                // takes the else branch, which shows both arrows and the skip button.
                when (position) {
                    0 -> {
                        binding.ivBackArrow.visibility = View.GONE
                        binding.ivForwardArrow.visibility = View.VISIBLE
                        binding.btnGetStarted.visibility = View.GONE
                        binding.getStarted.visibility = View.VISIBLE
                    }
                    4 -> {
                        binding.ivBackArrow.visibility = View.VISIBLE
                        binding.ivForwardArrow.visibility = View.GONE
                        binding.btnGetStarted.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the skip button's space in the layout
                        // while it is hidden.
                        binding.getStarted.visibility = View.INVISIBLE
                    }
                    else -> {
                        binding.ivBackArrow.visibility = View.VISIBLE
                        binding.ivForwardArrow.visibility = View.VISIBLE
                        binding.btnGetStarted.visibility = View.GONE
                        binding.getStarted.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

}
