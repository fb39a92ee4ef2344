/*
 * Asks for the microphone permission during onboarding or when opened from the dialer, then moves
 * the user on. Allow runs the system request. On grant it goes to proceed; on denial a dialog
 * offers settings, whose result leads back to proceed if the permission is now granted. Later
 * shows a bottom sheet whose Yes button continues without the permission. proceed records the real
 * microphone state in Airship. It then either goes back, when isMicrophone is set, or hands the
 * notification state to the view model. Whatever screen nextScreenState emits is opened as a new
 * task.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.DialerActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.performBackPress
import com.ellara.commons.BaseActivity
import com.ellara.commons.PermissionManager
import com.ellara.commons.UiUtils
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityMicrophonePermissionBinding
import com.ellara.databinding.SheetMicrophonePermissionBinding
import com.ellara.utils.Dialogs

class MicrophonePermissionActivity : BaseActivity() {
    lateinit var binding: ActivityMicrophonePermissionBinding
    lateinit var viewModel: MicrophonePermissionViewModel

    private lateinit var mBehavior: BottomSheetBehavior<*>
    private var mBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Read from the launching intent. When true, both the sheet's Yes button and proceed return by
     * back press instead of asking the view model for the next screen.
     */
    var isMicrophone = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_microphone_permission)
        viewModel =
            getViewModel(this, MicrophonePermissionViewModel::class.java)


        if(intent !=null && intent.hasExtra(DialerActivity.isMicrophone)) {
            isMicrophone = intent.getBooleanExtra(DialerActivity.isMicrophone,false)
        }


        // The tag starts as not allowed and is overwritten later by the grant callback or by
        // proceed.
        AirshipNewEventTracker.addTagAllowedMic(false)
        mBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // NEW_TASK together with CLEAR_TASK discards the whole back stack, so the onboarding
        // screens cannot be returned to from the screen opened here.
        viewModel.nextScreenState().observe(this) {
            val i = Intent(
                this,
                it.screen
            )
            i.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            openActivity(i)
        }

        binding.btnAllow.singleClickListener {

            requestMicrophonePermission()

        }
        binding.btnLater.singleClickListener {
            showReasonBottomSheet()
        }


    }



    private fun showReasonBottomSheet() {
        // Collapses the layout's own bottom sheet before the dialog version is shown over it.
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val sheetMicrophonePermissionBinding: SheetMicrophonePermissionBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.sheet_microphone_permission, null, false
        )

        // Yes means continuing without the permission. proceed still re-checks and records the
        // actual grant state.
        sheetMicrophonePermissionBinding.btnYes.singleClickListener {


            if(isMicrophone){
                performBackPress()
            }else {
                proceed()
            }
            mBottomSheetDialog?.dismiss()

        }
        sheetMicrophonePermissionBinding.btnNo.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }
        sheetMicrophonePermissionBinding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }


        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)?.apply {
            setContentView(sheetMicrophonePermissionBinding.root)
        }
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        // Clearing the reference on dismiss makes each tap on Later build a fresh dialog. Once the
        // dialog is gone, the buttons' dismiss calls do nothing.
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }
    }
    /**
     * Reached from the grant callback, from the return from settings, or from the sheet's Yes
     * button, so the permission is re-read rather than assumed.
     */
    private fun proceed() {
        val isPermissionGranted = ContextCompat.checkSelfPermission( this,
            Manifest.permission.RECORD_AUDIO
        )
        if(isPermissionGranted == PackageManager.PERMISSION_GRANTED) {
            AirshipNewEventTracker.addTagAllowedMic(true)
        }else{
            AirshipNewEventTracker.addTagAllowedMic(false)
        }


        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu). Older versions
        // count as enabled.
        val isNotificationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        if(isMicrophone) {
            performBackPress()
        }else{
            viewModel.selectActivityToOpen(
                isNotificationEnabled
            )
        }
    }




    private fun requestMicrophonePermission() {
        PermissionManager.requestPermission(
            this,
            permission = Manifest.permission.RECORD_AUDIO,
            onPermissionGranted = { response ->
                AirshipNewEventTracker.addTagAllowedMic(true)
                AirshipNewEventTracker.trackAllEvents("allow_mic")
                proceed()
            },
            onPermissionDenied = { response ->
                showNoPermissionDialog()
            }
        ).check()

    }



    /**
     * Offers a route to the app's system settings. The outcome comes back through startForResult.
     */
    private fun showNoPermissionDialog() {
        Dialogs.showPermissionDialog(
            this,
            getString(R.string.allow_access_to_microphone),
            getString(R.string.to_make_calls_please_go_to_settings_and_allow_access_to_microphone)
        ) {
            startForResult.launch(UiUtils.getSettingIntent(this))
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The result code is ignored; only the permission state
     * after returning matters, and if it is still denied nothing happens.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()

        ) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                proceed()
            }
        }
}
