/*
 * Shows message settings for a chat's recipients, lists them through ChatDetailAdapterNew, and
 * lets the user choose between sending as IM or as SMS. The activity is started with an intent
 * from createIntent, and onCreate reads that intent back to get the recipients and the user flag.
 * Each number tapped in the list is checked for allowed characters and then goes through a Dexter
 * request for call and audio permissions. Only a chat with exactly one recipient sets userNumber
 * and loads its stored setting. That setting then drives the two radio buttons through LiveData,
 * and clicks on the buttons write the new choice back through setSetting.
 */
package com.ellara.chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.ellara.App
import com.ellara.R
import com.ellara.commons.BaseActivity
import com.ellara.commons.bindVisibility
import com.ellara.commons.UiUtils
import com.ellara.data.entities.Chat
import com.ellara.data.entities.RecentCall
import com.ellara.databinding.ActivityChatDetailsBinding
import com.ellara.utils.CrashlyticsUtil
import com.ellara.utils.Dialogs
import com.ellara.utils.Logger
import kotlin.text.Regex

class ChatDetailsActivityNew : BaseActivity() {

    companion object {
        private const val IS_ELLARA_USER = "com.ellara.is.ellara.user"
        private const val RECIPIENT_INFO = "com.ellara.recipient.info"

        /**
         * The recipient info travels as a Gson JSON string, so onCreate must parse it back into
         * the same RecipientInfoNew class. Leaving isEllaraUser at false gives the SMS-only
         * screen.
         */
        fun createIntent(
            context: Context,
            recipientInfo: RecipientInfoNew,
            isEllaraUser: Boolean = false
        ): Intent {

            val intent = Intent(context, ChatDetailsActivityNew::class.java)
            intent.putExtra(RECIPIENT_INFO, Gson().toJson(recipientInfo))
            intent.putExtra(IS_ELLARA_USER, isEllaraUser)
            return intent
        }
    }

    lateinit var viewModel: ChatDetailViewModel
    private lateinit var sendIm: RadioButton
    private lateinit var sendSms: RadioButton
    private var isEllaraUser = false
    /**
     * onCreate replaces this with the parsed extra, or with a fresh RecipientInfoNew when parsing
     * throws.
     */
    private var recipientInfo: RecipientInfoNew = RecipientInfoNew()
    /**
     * Stays null unless the chat has exactly one recipient. fetchRecentList, fetchMessageList and
     * setSetting all depend on it.
     */
    private var userNumber: String? = null
    lateinit var binding: ActivityChatDetailsBinding


    /**
     * Shows the fixed telephone-access dialog, whose action opens the settings screen built by
     * UiUtils.getSettingIntent.
     */
    fun showNoPermissionDialog(messageStr: String) {
        Dialogs.showPermissionDialog(
            this, getString(R.string.allow_access_to_telephone),
            getString(R.string.to_make_calls_please_go_to_settings_and_allow_access_to_telephone)
        ) {
            startActivity(UiUtils.getSettingIntent(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_details)
        binding.activity = this

        App.setScreenName(ChatDetailsActivityNew::class.java.name)

        binding.lytCommon.tvTitle.text = getString(R.string.message_settings)

        sendIm = binding.sendImRadio
        sendSms = binding.sendRadio

        App.setScreenName(ChatDetailsActivityNew::class.java.name)

        viewModel = getViewModel(this, ChatDetailViewModel::class.java)


        isEllaraUser = intent.getBooleanExtra(IS_ELLARA_USER, false)
        val recipientInfoString = intent.getStringExtra(RECIPIENT_INFO)

        // Gson throws on malformed JSON. The catch logs the error, reports it to Crashlytics and
        // falls back to an empty object so the screen still opens.
        try {
            recipientInfo = Gson().fromJson(
                recipientInfoString, RecipientInfoNew::class.java
            )
        } catch (e: Exception) {

            Logger.e("new_logs", "Message Details Recipients : " + e.message)
            recipientInfo = RecipientInfoNew()

            CrashlyticsUtil.logException(e)
        }

        binding.infoRecycler.layoutManager = LinearLayoutManager(this)

        // For the tapped number, the number check runs first and then checkMicrophonePermission.
        // Only if both pass does Dexter request CALL_PHONE and RECORD_AUDIO together. processCall
        // runs only when both permissions are granted; otherwise the permission dialog is shown.
        val adapter = ChatDetailAdapterNew(
            this,
            viewModel.msisdn,
            recipientInfo.recipients,
        ) {
            if (this.checkRecipientValidity(it)) {
                if (checkMicrophonePermission()) {
                    Dexter.withContext(this)
                        .withPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO)
                        .withListener(object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                if (report.areAllPermissionsGranted()) {
                                    processCall(it)
                                } else {
                                    val messageStr = getString(R.string.call_permission_is_required)+ getString(R.string.enable_telephone_permission)
                                    showNoPermissionDialog(messageStr)
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permissions: MutableList<PermissionRequest>?,
                                token: PermissionToken?
                            ) {
                                // Continuing the token lets Dexter go on to the system prompt
                                // instead of stalling at the rationale step.
                                token?.continuePermissionRequest()
                            }
                        })
                        .check()
                }
            }
        }

        // With zero or several recipients, userNumber stays null and no settings are fetched.
        if (recipientInfo.recipients.size == 1) {
            userNumber = recipientInfo.recipients[0].number
            viewModel.fetchSettings(this.userNumber!!)
        }

        binding.infoRecycler.adapter = adapter
        if (isEllaraUser) {
            // Every emission from smsSetting overwrites the radio buttons with the stored choice.
            viewModel.smsSetting.observe(this, this::setSmsSetting)

            binding.sendSmsLabel.setOnClickListener {
                sendSms.performClick()
            }

            // Both buttons are set by hand on each click, and then the choice is saved;
            // setSetting(false) stores SMS.
            sendSms.setOnClickListener {
                sendSms.isChecked = true
                sendIm.isChecked = false
                setSetting(false)
            }

            binding.sendAsIm.setOnClickListener {
                sendIm.performClick()
            }

            sendIm.setOnClickListener {
                sendSms.isChecked = false
                sendIm.isChecked = true
                setSetting(true)
            }
        } else {
            // For non-Ellara users the IM option is hidden and SMS is locked on, so no setting is
            // ever written.
            sendIm.bindVisibility(false)
            binding.sendAsIm.bindVisibility(false)
            sendSms.isEnabled = false
            sendSms.isChecked = true
        }
    }

    fun fetchRecentList(): LiveData<List<RecentCall>> {
        return viewModel.fetchRecents(userNumber)
    }

    fun fetchMessageList(): LiveData<List<Chat>> {
        return viewModel.fetchMessages(userNumber)
    }

    /**
     * Does nothing when userNumber is null, so a chat with several recipients never saves a
     * choice.
     */
    private fun setSetting(sendIm: Boolean) {
        Logger.d("Set setting: $userNumber IM: $sendIm")
        userNumber?.let {
            if (sendIm) {
                viewModel.setImSetting(userNumber!!)
            } else {
                viewModel.setSmsSetting(userNumber!!)
            }
        }
    }

    /**
     * Spaces are removed first, and then any character other than a digit or '+' fails the check.
     * For example, "+1 555 0100" becomes "+15550100" and passes, while "555-0100" fails because of
     * '-' and shows the invalid-number toast.
     */
    private fun checkRecipientValidity(contactNumber: String): Boolean {
        val cleanedNumber = contactNumber.replace(" ", "")
        val regex = Regex(pattern = "[^0-9+]")
        return if (regex.containsMatchIn(cleanedNumber)) {
            Toast.makeText(this, getString(R.string.invalid_number), Toast.LENGTH_SHORT).show()
            false
        } else
            true
    }

    /**
     * With no stored setting, SMS is selected by default; otherwise option.sendIm picks the
     * button.
     */
    private fun setSmsSetting(option: MessageOption) {
        Logger.json(option)
        if (!option.hasSetting) {
            sendSms.isChecked = true
            sendIm.isChecked = false
        } else {
            if (option.sendIm) {
                sendIm.isChecked = true
                sendSms.isChecked = false
            } else {
                sendSms.isChecked = true
                sendIm.isChecked = false
            }
        }
    }
}
