/*
 * Onboarding screen that asks for notification permission. Allow runs the runtime request flow on
 * API 33 and later, and Later opens a bottom sheet where the user can confirm skipping it. Every
 * path that reaches proceed() hands control to the view model, and its nextScreenState observer
 * starts the chosen activity as a fresh task. When the system will no longer show its prompt, a
 * dialog leads to app settings instead. The settings result callback then checks the permission
 * again.
 */
package com.ellara.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.UiUtils
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityNotificationPremissionBinding
import com.ellara.databinding.SheetNotificationPermissionBinding
import com.ellara.onboarding.welcome.NotificationPermissionViewModel
import com.ellara.utils.Dialogs

class NotificationPermissionActivity : BaseActivity() {
     lateinit var binding: ActivityNotificationPremissionBinding
    private var mBottomSheetDialog: BottomSheetDialog? = null
     lateinit var viewModel: NotificationPermissionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_premission)
        viewModel = this.getViewModel(NotificationPermissionViewModel::class.java)

        // Passes false to the tracker each time the activity is created, including recreation
        // after a configuration change.
        AirshipNewEventTracker.addTagAllowedMic(false)
        viewModel.nextScreenState().observe(this) {
            val intent = Intent(this, it.screen)
            // CLEAR_TASK combined with NEW_TASK empties the back stack, so Back from the next
            // screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            openActivity(this, intent)
        }

        binding.btnAllow.singleClickListener {

            askNotificationPermission()
        }
        binding.btnLater.singleClickListener {

            showReasonBottomSheet()

        }
    }

    /**
     * Builds a new sheet on every call. The dismiss listener clears mBottomSheetDialog, so a
     * closed sheet is not kept.
     */
    private fun showReasonBottomSheet() {


        val bottomSheetBinding: SheetNotificationPermissionBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.sheet_notification_permission, null, false)

        bottomSheetBinding.btnYes.singleClickListener {
            // Yes means the user skips the permission: navigation goes on without it, then the
            // sheet closes.
            proceed()

            mBottomSheetDialog?.dismiss()
        }
        bottomSheetBinding.btnNo.singleClickListener {

            mBottomSheetDialog?.dismiss()
        }
        bottomSheetBinding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }

        // Assigned after the click listeners are set up, which works because those listeners only
        // read mBottomSheetDialog when tapped.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)


        mBottomSheetDialog!!.setContentView(bottomSheetBinding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }

    }

    private fun proceed() {
        viewModel.selectActivityToOpen()
    }


    /**
     * The result code from settings is not used. The permission is read again directly, and if it
     * is still denied the user stays on this screen.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {

               proceed()
            }

        }


    /**
     * A denial leaves the user on this screen; once the system stops prompting, a dialog
     * offers app settings instead.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // The app can post notifications.
                proceed()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                showNoPermissionDialog()
            }
        }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Order matters. If the permission is already granted, no prompt appears. If a
            // rationale is due, the settings dialog is shown instead of prompting again. Otherwise
            // the system permission prompt is shown.
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // The app can post notifications.
                    proceed()
                }

                shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )-> {


                    showNoPermissionDialog()
                }
                else -> {

                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

                }


            }
        }


    }

    /**
     * Reached both when the system refuses to prompt and when a rationale is due. Settings opens
     * through startForResult, so returning from it checks the permission again.
     */
    private fun showNoPermissionDialog() {

        val title = getString(R.string.allow_push_notifications_to_make_calls)
        val desc = getString(R.string.allow_talk_home_to_send_push_notifications_so_calls_can_stay_connected_even_if_you_close_app)
        Dialogs.showPermissionDialog(this,title,
            desc){


            startForResult.launch(UiUtils.getSettingIntent(this))
        }

    }


}
