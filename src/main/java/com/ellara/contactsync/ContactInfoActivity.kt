/*
 * Shows the detail screen for one contact. onCreate reads the Contact and a history flag from the
 * launching intent, which createIntent builds. It then fills the name, number, flag and avatar
 * views, hides the in-app and top-up rows when they don't apply, and wires the click handlers.
 * onResume goes further only when the history flag is set and the contact has a mobile number: it
 * loads recent calls and messages through the view model into a two-tab pager. The call, message,
 * top-up and in-app transfer actions all read the contact and formattedNumber fields that onCreate
 * fills before handleClick registers them.
 */
package com.ellara.contactsync

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.ChatActivityNew
import com.ellara.chat.RecipientInfoNew
import com.ellara.chat.RecipientMeta
import com.ellara.chat.hide
import com.ellara.commons.BaseActivity
import com.ellara.commons.FlagResources
import com.ellara.commons.openActivity
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityContactInfoBinding
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.transfer.inapp.BalanceTransferActivity
import kotlinx.coroutines.launch

class ContactInfoActivity : BaseActivity() {
    lateinit var binding: ActivityContactInfoBinding
    /**
     * Stays false unless the intent carries a SHOW_HISTORY extra, and only then does onResume
     * build the history tabs.
     */
    var showHistory: Boolean = false
    lateinit var viewModel: ContactBaseViewModel

    var prefs: EllaraPrefs = EllaraPrefsImpl.getEllaRaPrefs()

    /**
     * This empty Contact stays in use when the intent has no contact extra, so the view setup
     * below falls into its empty-value branches.
     */
    var contact: Contact = Contact()
    var formattedNumber: String = ""
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_info)

        viewModel = this.getViewModel(this, ContactBaseViewModel::class.java)
        binding.lytCommon.tvTitle.text = this.getString(R.string.my_contacts_detail)

        if (intent != null && intent.hasExtra(CONTACT)) {
            // If the extra exists but can't be read as a Contact, the elvis return leaves onCreate
            // right after setContentView, so no views are filled and no click handlers are wired.
            contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(CONTACT, Contact::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Contact>(CONTACT)
            } ?: return
        }

        if (intent != null && intent.hasExtra(SHOW_HISTORY)) {
            showHistory = intent.getBooleanExtra(SHOW_HISTORY, false)
        }

        // The name falls back to "UNKNOWN" only when a mobile number exists; with neither name nor
        // number the layout's own text is kept.
        if (!contact.name.isNullOrEmpty()) {
            binding.tvName.text = contact.name
        } else if (!contact.mobile.isNullOrEmpty()) {
            binding.tvName.text = "UNKNOWN"
        }

        formattedNumber = contact.mobile.orEmpty()
        binding.tvNumber.text = formattedNumber

        if (!contact.mobile.isNullOrEmpty()) {
            // A result of 0 means no flag matched the number, so the flag view is hidden instead;
            // the lookup runs twice with the same input.
            if (FlagResources.getFlagResourceFromNumber(contact.mobile ?: "") != 0) {
                binding.ivFlag.setImageResource(FlagResources.getFlagResourceFromNumber(contact.mobile ?: ""))
            } else {
                binding.ivFlag.hide()
            }
        }

        if (!contact.imageUri.isNullOrEmpty()) {
            Glide.with(this).load(contact.imageUri).circleCrop()
                .placeholder(R.drawable.contact_default_img).into(binding.ivProfile)
        } else {
            binding.ivProfile.setImageResource(R.drawable.ic_avatar)
        }

        // Contacts that are not EllaRa users lose the in-app transfer row.
        if (contact.isEllaRa) {
            binding.ivEllara.visibility = View.VISIBLE
        } else {
            binding.lytInApp.visibility = View.GONE
        }

        // isTopUp is awaited in a coroutine, so the top-up row can show briefly before it is
        // hidden.
        lifecycleScope.launch {
            if (!viewModel.isTopUp()) binding.lytSendTop.visibility = View.GONE
        }

        handleClick()

        AirshipNewEventTracker.trackAllEvents("view_contact_detail_app")
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the screen refetches both lists and
        // rebuilds the pager adapter.
        if (showHistory) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE

            if (!contact.mobile.isNullOrEmpty()) {
                lifecycleScope.launch {
                    // The two fetches run one after the other in the same coroutine, and the
                    // adapter is built only after both return.
                    val historyList = viewModel.fetchRecent(contact.mobile!!)
                    val messageList = viewModel.fetchMessage(contact.mobile!!)

                    val adapter = ContactHistoryAdapter(this@ContactInfoActivity, historyList, messageList)
                    binding.viewPager.adapter = adapter
                    // Turning off state saving keeps the pager from restoring an old page state
                    // onto the freshly built adapter.
                    binding.viewPager.isSaveEnabled = false

                    // Detaching the previous mediator first means each resume leaves only one
                    // mediator attached to the same tab layout and pager.
                    tabMediator?.detach()
                    tabMediator = TabLayoutMediator(
                        binding.tabLayout, binding.viewPager
                    ) { tab, position ->
                        when (position) {
                            // Position 0 is titled as calls and position 1 as messages; any other
                            // position would get no title.
                            0 -> {
                                tab.text = getString(R.string.call)
                            }

                            1 -> {
                                tab.text = getString(R.string.Message)
                            }
                        }
                    }.also { it.attach() }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun handleClick() {
        binding.ivCall.singleClickListener {
            // When local-access calling is preferred, the view model places the call with no
            // microphone check. Otherwise, a missing microphone permission ends the click before
            // processCall runs.
            if (prefs.callViaLocalAccessNumber()) {
                viewModel.callViaLocalAccess(context, formattedNumber)
            } else {
                if (!checkMicrophonePermission()) return@singleClickListener
                processCall(formattedNumber)
            }
        }
        // The text label repeats the icon's call logic, so a change to one needs the same change
        // in the other.
        binding.tvCall.singleClickListener {
            if (prefs.callViaLocalAccessNumber()) {
                viewModel.callViaLocalAccess(context, formattedNumber)
            } else {
                if (!checkMicrophonePermission()) return@singleClickListener
                processCall(formattedNumber)
            }
        }

        binding.ivMessage.singleClickListener {
            handleMessage()
        }
        binding.tvMessage.singleClickListener {
            handleMessage()
        }

        binding.ivSend.singleClickListener {
            handleTransfer()
        }
        binding.tvSend.singleClickListener {
            handleTransfer()
        }

        binding.ivInApp.singleClickListener {
            handleInApp()
        }
        binding.tvInApp.singleClickListener {
            handleInApp()
        }
    }

    private fun handleInApp() {
        val intent = Intent(context, BalanceTransferActivity::class.java)
        intent.putExtra("name", contact.name)
        intent.putExtra("number", contact.mobile)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(intent)
    }

    private fun handleTransfer() {
        // The contact's first number goes in as countryCode; when the contact has no first number,
        // the click returns without opening anything.
        val arg = MobileTopUpActivity.Companion.Argument(
            countryCode = contact.getFirstNumber()?.number ?: return
        )
        openActivity(MobileTopUpActivity.createIntent(applicationContext, arg))
    }

    private fun handleMessage() {
        val rin = RecipientInfoNew()
        // The same formattedNumber fills both the first and third RecipientMeta arguments, with
        // the contact name between them.
        val recipient = RecipientMeta(formattedNumber, contact.name, formattedNumber)
        rin.addRecipient(recipient)
        openActivity(ChatActivityNew.createIntent(this, rin))
    }

    companion object {
        private const val CONTACT = "contact"
        private const val SHOW_HISTORY = "show_history"

        /**
         * Writes the extras under the same keys that onCreate reads, with the Contact put in as a
         * Parcelable.
         */
        fun createIntent(ctx: Context, contact: Contact, showHistory: Boolean): Intent =
            Intent(ctx, ContactInfoActivity::class.java).apply {
                putExtra(CONTACT, contact)
                putExtra(SHOW_HISTORY, showHistory)
            }
    }
}
