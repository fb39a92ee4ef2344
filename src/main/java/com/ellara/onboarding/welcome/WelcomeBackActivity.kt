/*
 * Welcome screen for a returning user that opens the first setup step still missing. Creating
 * WelcomeBackViewModel calls prefs.saveWelcomeBack, so opening the screen is enough to trigger
 * that call. The start button checks the contacts permission first, then the notification
 * permission, and otherwise opens HomeActivity.
 */
package com.ellara.onboarding.welcome

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.clearTaskAndOpenActivity
import com.ellara.contactsync.ContactConsentScreen
import com.ellara.databinding.ActivityWelcomeBackBinding
import com.ellara.home.HomeActivity
import com.ellara.onboarding.NotificationPermissionActivity

class WelcomeBackActivity : BaseActivity() {

    lateinit var binding: ActivityWelcomeBackBinding
    lateinit var viewModel: WelcomeBackViewModel
    /**
     * A plain field, so it resets when the activity is recreated, and the animation then runs
     * again.
     */
    private var hasAnimated = false
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(WelcomeBackViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_back)

        binding.getStarted.singleClickListener {
            // Starts as true so that below Android 13, where notifications need no runtime grant,
            // the notification screen is never chosen.
            var notificationGranted = true
            var clazz: Class<*>
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this@WelcomeBackActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                } else {
                    notificationGranted = false
                }
            }

            // Contacts consent comes first, then the notification permission, then home.
            clazz = if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
                    ContactConsentScreen::class.java
                } else if(!notificationGranted) {
                // Example: on Android 14 with contacts granted but notifications denied, this
                // branch opens NotificationPermissionActivity; when both are missing, the contacts
                // screen is opened instead.
                NotificationPermissionActivity::class.java
            } else {
                HomeActivity::class.java
            }
            clearTaskAndOpenActivity(clazz)


        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs every time the user returns to the screen; the flag limits the animation
        // to the first time.
        if(!hasAnimated) {
            animateVisibility(delay = 500, listOf(binding.message, binding.getStarted))
            hasAnimated = true
        }
    }
}
