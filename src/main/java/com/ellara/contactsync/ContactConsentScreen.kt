/*
 * Shows the contact-access consent screen and decides when onboarding may move on. Allow asks for
 * READ_CONTACTS, and Quit opens a confirmation sheet whose Yes button continues without the
 * permission. If the user has chosen never to be asked again, a dialog sends them to system
 * settings, and the permission is checked again on return. Every successful path calls proceed(),
 * which records the contact tag, asks the view model for the next screen and starts the device
 * contact import. The activity observes the view model's LiveData and opens the posted screen as a
 * fresh task.
 */
package com.ellara.contactsync

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.NextScreen
import com.ellara.commons.openActivity
import com.ellara.commons.UiUtils
import com.ellara.databinding.PermissionsConsentActivityBinding
import com.ellara.databinding.SheetContactPermissionBinding
import com.ellara.utils.Dialogs

class ContactConsentScreen : BaseActivity() {
    /**
     * Kept so the sheet's buttons can dismiss it; the dismiss listener sets it back to null.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var binding: PermissionsConsentActivityBinding
    /**
     * The settings screen returns no useful result, so the permission is read again on return, and
     * the flow continues only if the user granted it there.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            proceed()
        }
    }


    lateinit var viewModel: ContactConsentViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag starts as false on each creation; proceed() sets it to true once contacts are
        // granted.
        AirshipNewEventTracker.addTagAllowContacts(false)
        binding = DataBindingUtil.setContentView(this, R.layout.permissions_consent_activity)
        viewModel =getViewModel(this, ContactConsentViewModel::class.java)
        mBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet))
        viewModel.nextScreenState().observe(this) { screen: NextScreen ->
            val intent = Intent(this, screen.screen)
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this
            // consent screen; only the screen class from NextScreen is used here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            openActivity(this, intent)
        }
        binding.btnAllow.singleClickListener {
            requestContactPermission()
        }
        binding.btnQuit.singleClickListener {
            showReasonBottomSheet()
        }

    }

    private fun showReasonBottomSheet() {
        // Collapses the in-layout sheet so it does not sit expanded behind the dialog.
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val bottomSheetBinding = DataBindingUtil.inflate<SheetContactPermissionBinding>(
            layoutInflater, R.layout.sheet_contact_permission, null, false
        )
        bottomSheetBinding.btnYes.singleClickListener {
            // Yes accepts going on without contacts; proceed() then tags contacts as not allowed.
            proceed()
            mBottomSheetDialog?.dismiss()
        }
        bottomSheetBinding.btnNo.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }
        bottomSheetBinding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }

        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(bottomSheetBinding.root)

        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        // Clearing the reference on dismiss lets a later tap build a new dialog without holding on
        // to the old one.
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }
    }

    private fun requestContactPermission() {
        // When the permission is already granted, the system prompt is skipped and the flow
        // continues straight away.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS), 111
            )
        } else {
            proceed()
        }
    }

    private fun showNoPermissionDialog() {
        Dialogs.showPermissionDialog(
            this,
            getString(R.string.allow_access_to_contacts),
            getString(R.string.to_add_your_contacts_to_talk_home_app)
        ) {
            startForResult.launch(UiUtils.getSettingIntent(this))

        }
    }

    /**
     * Runs the same way whether or not contacts were granted; only the tag differs.
     */
    private fun proceed() {
        val permissionAudio =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        val permissionReadContacts =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)

        if (permissionReadContacts == PackageManager.PERMISSION_GRANTED) {
            AirshipNewEventTracker.addTagAllowContacts(true)
            AirshipNewEventTracker.trackAllEvents("allow_contacts")
        } else{
            AirshipNewEventTracker.addTagAllowContacts(false)
        }

        // Notification permission only has to be granted at runtime from Android 13 (Tiramisu) on
        val hasNotificationPermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        // The contact flag is true on every call, so the next screen depends only on login state
        // and notification permission.
        viewModel.selectActivityToOpen(
            true,
            hasNotificationPermission
        )
        contactsReadAndDisplayImplementation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reads the live permission state, not grantResults, so the outcome is the same for any
        // request code; a denial that still allows a rationale leaves the user on this screen.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) proceed() else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            // User selected the "never ask again" option
            showNoPermissionDialog()
        }
    }

    private fun contactsReadAndDisplayImplementation() {
        // Errors thrown while starting the import are printed and ignored, so the action bar setup
        // below still runs.
        try {
            viewModel.fetchContactFromDevice(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

}
