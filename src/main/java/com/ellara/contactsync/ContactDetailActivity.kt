/*
 * Shows one contact's name, picture and phone numbers, and lets the user message or call a number
 * or, in choose mode, pick one. onCreate reads the Contact and choose flag from an intent built by
 * getIntent, then gives the numbers and three callbacks to ContactDetailAdapter, so row taps come
 * back to this activity. A call tap is checked here and then passed to the view model. The view
 * model's replies arrive as LiveData observed in initObservers and lead to alerts, toasts, a
 * progress dialog, a permission check and the paid call. A picked number goes back to the caller
 * as a result extra that fetchNumber reads.
 */
package com.ellara.contactsync

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.ellara.App
import com.ellara.R
import com.ellara.chat.ChatActivityNew
import com.ellara.chat.RecipientInfoNew
import com.ellara.chat.RecipientMeta
import com.ellara.commons.BaseActivity
import com.ellara.commons.enableFullDivider
import com.ellara.commons.openActivity
import com.ellara.commons.UiUtils
import com.ellara.databinding.ActivityContactDetailBinding
import com.ellara.utils.Dialogs
import kotlinx.coroutines.launch

class ContactDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityContactDetailBinding
    lateinit var viewModel: ContactDetailViewModel
    private lateinit var contact: Contact
    /**
     * When true, tapping a row returns that number to the caller. It is read from the CHOOSE_MODE
     * extra and defaults to false when the extra is absent.
     */
    private var chooseMode = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(
            this,
            ContactDetailViewModel::class.java
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_detail)
        // API 33 and later use the typed getParcelableExtra overload, and older versions use the
        // untyped one. With no contact extra, onCreate returns after setContentView, so the list,
        // the name and the observers are never set up.
        contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(CONTACT, Contact::class.java)
        } else {
            intent.getParcelableExtra(CONTACT)
        } ?: return

        chooseMode = intent.getBooleanExtra(CHOOSE_MODE, false)

        App.setScreenName(ContactDetailActivity::class.java.name)
        binding.activity = this
        binding.numberRecycler.layoutManager = LinearLayoutManager(this)
        // The adapter gets a list copy of the numbers and method references, so each tap lands in
        // the handlers below.
        binding.numberRecycler.adapter = ContactDetailAdapter(
            contact.numbers.toList(),
            chooseMode,
            ::onContactSelect,
            ::openMessage,
            ::onCallButtonClick
        )
        binding.numberRecycler.enableFullDivider()
        binding.contactName.text = contact.name
        UiUtils.showContactProfileImage(contact, binding.contactImage)
        initObservers()
    }

    private fun initObservers() {
        viewModel.showNoInternetDialog.observe(this) {
            if (it) {
                showAlertDialog(
                    this, null,
                    getString(R.string.alert_internet),
                    false

                )
            }
        }
        viewModel.showInvalidNumberToast.observe(this) {
            Toast.makeText(this,resources.getString(R.string.invalid_number),Toast.LENGTH_SHORT).show()
        }

        viewModel.showCallDialog.observe(this) {
            showCallDialog(it)
        }
        viewModel.checkCallPermission.observe(this) {
            checkCallPermission(it)
        }
        // One progress dialog exists for each activity. It is dismissed in onDestroy so it does
        // not outlive the window, while a false progressBar value only hides it.
        val progressDialog = Dialogs.getProgressDialog(this)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                progressDialog.dismiss()
            }
        })
        viewModel.progressBar.observe(this) {
            if (it) {
                progressDialog.show()
            } else {
                if (progressDialog.isShowing) progressDialog.hide()
            }
        }

        viewModel.makeCall.observe(this) {
            processCall(it!!)
        }
    }


    /**
     * Call, microphone and contacts-write permissions are requested together. Only when all of
     * them are granted does processPaidCall run with the number, which is asserted non-null.
     * Otherwise a dialog sends the user to settings.
     */
    private fun checkCallPermission(destinationNumber: String?) {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_CONTACTS
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        viewModel.processPaidCall(this@ContactDetailActivity, destinationNumber!!)

                    } else {
                        showNoPermissionDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request lets the system prompt appear without showing a
                    // custom rationale first.
                    token?.continuePermissionRequest()
                }

            }).check()
    }

    private fun showNoPermissionDialog() {
        val title = getString(R.string.allow_access_to_microphone)
        val message = getString(R.string.to_make_calls_please_go_to_settings_and_allow_access_to_microphone)
        Dialogs.showPermissionDialog(this, title, message) {
            startActivity(UiUtils.getSettingIntent(this))
        }
    }

    /**
     * No dialog is shown here. The number is asserted non-null and goes straight to makePaidCall.
     */
    private fun showCallDialog(destinationNumber: String?) {
        viewModel.makePaidCall(destinationNumber!!)
    }

    /**
     * The dialog is built on this activity. A null title becomes empty text, the message must be
     * non-null, and both buttons only dismiss it.
     */
    private fun showAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        status: Boolean?
    ) {
        Dialogs.showAlertDialog(
            this,
            title ?: "",
            message!!,
            { dialog, _ -> dialog.dismiss() },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Builds a chat target with one recipient and passes the bare number as both the first and
     * third RecipientMeta argument.
     */
    fun openMessage(contact: ContactNumber) {
        val rin = RecipientInfoNew()
        rin.addRecipient(RecipientMeta(contact.bareNumber, contact.name, contact.bareNumber))
        openActivity(this, ChatActivityNew.createIntent(this, rin))
    }

    /**
     * Acts only in choose mode. It stores the picked ContactNumber under NUMBER, sets RESULT_OK
     * and closes, and fetchNumber reads the number back. Outside choose mode a row tap does
     * nothing here.
     */
    fun onContactSelect(contact: ContactNumber) {
        if (chooseMode) {
            val intent = Intent()
            intent.putExtra(NUMBER, contact)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun onCallButtonClick(contact: ContactNumber) {
        lifecycleScope.launch {
            // Spaces are removed before the check, so "+1 555 0100" is tested as "+15550100". A
            // number that fails gets a toast and never reaches the view model.
            if (PhoneNumberUtils.isGlobalPhoneNumber(contact.bareNumber.replace(" ", ""))) {
               viewModel.onCallButtonClick(contact)
            } else {
                Toast.makeText(
                    this@ContactDetailActivity,
                    getString(R.string.invalid_contact),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {

        private const val CONTACT = "contact"
        private const val CHOOSE_MODE = "choose"
        private const val NUMBER = "number"
        /**
         * choose defaults to false, so a caller that only shows details can leave it out.
         */
        fun getIntent(ctx: Context, contact: Contact, choose: Boolean = false): Intent {
            val intent = Intent(ctx, ContactDetailActivity::class.java)
            intent.putExtra(CONTACT, contact)
            intent.putExtra(CHOOSE_MODE, choose)
            return intent
        }

        /**
         * Returns null when the intent is null or has no NUMBER extra.
         */
        fun fetchNumber(intent: Intent?): ContactNumber? {
            return intent?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra(NUMBER, ContactNumber::class.java)
                } else {
                    getParcelableExtra(NUMBER)
                }
            }
        }
    }
}
