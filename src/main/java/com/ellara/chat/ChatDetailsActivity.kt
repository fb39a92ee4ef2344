/*
 * Shows details for a chat recipient and lets the user choose whether messages to them go as IM or
 * SMS. onCreate reads the recipient info and the Ellara-user flag from an intent built by
 * createIntent. It fills the list from the split recipient infos and, when there is exactly one,
 * loads that number's stored setting through the view model. For Ellara users the observed setting
 * drives the two radio buttons, and button clicks write a new setting back. Other users get a
 * fixed SMS choice.
 */
package com.ellara.chat

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellara.App
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.bindVisibility
import com.ellara.data.entities.Chat
import com.ellara.data.entities.RecentCall
import com.ellara.databinding.ActivityChatDetailsBinding
import com.ellara.utils.Logger

class ChatDetailsActivity : BaseActivity() {

    lateinit var binding: ActivityChatDetailsBinding
    lateinit var viewModel: ChatDetailViewModel

    private var isEllaraUser = false
    /**
     * Set only when the recipient splits into exactly one entry. The fetch methods and setSetting
     * read it, and it stays null when there are several entries.
     */
    private var userNumber: String? = null

    private lateinit var recipientInfo: RecipientInfo

    private lateinit var sendIm: RadioButton
    private lateinit var sendSms: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_details)
        binding.activity = this

        App.setScreenName(ChatDetailsActivity::class.java.name)

        sendIm = binding.sendImRadio
        sendSms = binding.sendRadio

        viewModel = getViewModel(this, ChatDetailViewModel::class.java)
        isEllaraUser = intent.getBooleanExtra(IS_ELLARA_USER, false)
        // The typed getParcelableExtra overload exists only from API 33 on
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(RECIPIENT_INFO, RecipientInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<RecipientInfo>(RECIPIENT_INFO)
        }
        // A missing extra makes onCreate return early, so the list, the settings observer and the
        // click listeners are never set up.
        recipientInfo = info ?: return

        binding.infoRecycler.layoutManager = LinearLayoutManager(this)
        val splitInfos = recipientInfo.splitToInfos()
        val detailAdapter = ChatDetailAdapter(this, viewModel.msisdn, splitInfos)

        // With several entries no setting is fetched, and userNumber stays null, so later clicks
        // store nothing.
        if (splitInfos.size == 1) {
            userNumber = splitInfos[0].userNumber
            viewModel.fetchSettings(userNumber!!)
        }

        binding.infoRecycler.adapter = detailAdapter

        if (isEllaraUser) {
            viewModel.smsSetting.observe(this) {
                setSmsSetting(it)
            }
            // Both buttons are set by hand so that the clicked one is checked and the other is
            // cleared before the choice is stored.
            sendIm.singleClickListener {
                sendSms.isChecked = false
                sendIm.isChecked = true
                setSetting(true)
            }
            sendSms.singleClickListener {
                sendSms.isChecked = true
                sendIm.isChecked = false
                setSetting(false)
            }
        } else {
            // Non-Ellara recipients can only get SMS, so IM is hidden, SMS is locked on, and the
            // stored setting is never observed.
            sendIm.bindVisibility(false)
            binding.sendAsIm.bindVisibility(false)
            sendSms.isEnabled = false
            sendSms.isChecked = true
        }
    }

    /**
     * Passes userNumber as it is, so with several recipients the view model receives null.
     */
    fun fetchRecentList(): LiveData<List<RecentCall>> {
        return viewModel.fetchRecents(userNumber)
    }

    fun fetchMessageList(): LiveData<List<Chat>> {
        return viewModel.fetchMessages(userNumber)
    }

    private fun setSetting(sendIm: Boolean) {
        Logger.d("Set setting: $userNumber IM: $sendIm")

        // Without a single recipient number, the choice only changes the buttons and is not saved.
        val recipient = userNumber ?: return

        if (sendIm) {
            viewModel.setImSetting(recipient)
        } else {
            viewModel.setSmsSetting(recipient)
        }
    }

    /**
     * Runs only from the observer registered for Ellara users, so in practice the no-setting
     * branch checks IM and clears SMS.
     */
    private fun setSmsSetting(option: MessageOption) {
        Logger.json(option)

        // With no stored choice, the default is IM for Ellara users and SMS otherwise.
        if (!option.hasSetting) {
            sendIm.isChecked = isEllaraUser
            sendSms.isChecked = !isEllaraUser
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

    companion object {

        /**
         * These keys are used by both createIntent and onCreate, and they must match for the
         * extras to be found.
         */
        private const val RECIPIENT_INFO = "com.ellara.recipient.info"
        private const val IS_ELLARA_USER = "com.ellara.is.ellara.user"

        /**
         * Leaving out isEllaraUser gives the SMS-only screen.
         */
        fun createIntent(context: Context, recipientInfo: RecipientInfo, isEllaraUser: Boolean = false): Intent {
            val intent = Intent(context, ChatDetailsActivity::class.java)
            intent.putExtra(RECIPIENT_INFO, recipientInfo)
            intent.putExtra(IS_ELLARA_USER, isEllaraUser)
            return intent
        }
    }
}
