/*
 * Runs one chat screen. The user picks one or more recipients as chips, reads the stored thread
 * for them and sends messages, and a voucher top-up mode is keyed to a fixed contact number. The
 * recipient list in recipientInfo is the shared state: onCreate fills it from the launch intent,
 * while the chip field's watcher and the contact picker callback rebuild it, and the send button,
 * header, popup, call and top-up actions all read it. showOrHideHeaderRecipientMenuIfHistoryExists
 * switches between the compose and header layouts and re-attaches a single LiveData observer that
 * refills arrayList, which the adapter renders. Broadcast receivers are registered in onResume and
 * removed in onPause, so they react only while the screen is resumed, and view model LiveData
 * drives the progress view, failure dialogs and send tracking.
 */
package com.ellara.chat

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ex.chips.RecipientEditTextView
import com.android.ex.chips.RecipientEntry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.ellara.App
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.UiUtils
import com.ellara.commons.closeKeyboard
import com.ellara.commons.isInternetAvailable
import com.ellara.commons.openActivity
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.data.entities.Chat
import com.ellara.data.prefs.PrefStore
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.databinding.ActivityMessagingBinding
import com.ellara.databinding.SheetChatTopupBinding
import com.ellara.extensions.listen
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.transfer.inapp.BalanceTransferActivity
import com.ellara.utils.Dialogs
import com.ellara.utils.FetchContacts
import com.ellara.utils.Logger
import com.ellara.xmpp.xmpp_lib.XmppManager
import io.akndmr.ugly_tooltip.TooltipBuilder
import io.akndmr.ugly_tooltip.TooltipObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ChatActivityNew : BaseActivity() {
    lateinit var binding: ActivityMessagingBinding
    lateinit var viewModel: ChatViewModelNew
    lateinit var recipientInfo: RecipientInfoNew
    /**
     * Used only in onCreate, to force the sheet into the collapsed state.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Holds the top-up sheet while it is shown. Its dismiss listener sets it back to null, so
     * every call on it goes through ?. and does nothing once the sheet is gone.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var infoIconMenu: MenuItem? = null
    /**
     * Text for the failure dialog, set in the paidMessageSendLiveData observer just before the
     * dialog is shown.
     */
    private var toastMessage: String = ""
    /**
     * A new object is created in each onResume and unregistered in onPause; it is null until the
     * first onResume.
     */
    var incomingMessageReceiver: IncomingMessageReceiver? = null
    var failedMessageReceiver: IncomingMessageReceiver? = null
    var conFailedReceiver: IncomingMessageReceiver? = null
    lateinit var prefStore: PrefStore
    /**
     * The same view as binding.contactsAutocompleteEt, looked up by id in onCreate, where it gets
     * the comma tokenizer and the phone adapter.
     */
    private lateinit var autoCompleteEditTextView: RecipientEditTextView
    /**
     * Rebuilt on every launchChatDetailsActivity call; it is lateinit, so reading it before that
     * call throws.
     */
    private lateinit var tempRecipientInfo: RecipientInfoNew
    /**
     * Comma-joined display names of the current recipients, refreshed by
     * showOrHideHeaderRecipientMenuIfHistoryExists and read by the popup and by showNumberList,
     * which splits it on "," to label the choices.
     */
    private var userName: String = ""
    /**
     * Comma-joined numbers that match userName entry by entry. showNumberList splits it on "," to
     * pick the call or top-up target, and the popup shows it as is.
     */
    private var contactNumber: String = ""
    /**
     * The backing list handed to the adapter when the adapter is built. The messages observer
     * clears and refills it in place and then notifies the adapter, so the adapter only sees new
     * data if this same list object is kept.
     */
    val arrayList = arrayListOf<Chat>()
    val adapter = ChatMessagesAdapter(arrayList)

    private var showMenu: Boolean = true
    /**
     * The LiveData currently feeding arrayList. It is kept so the old observer can be removed
     * before a new destination is loaded; otherwise two sources would write into the same list.
     */
    private var messagesLiveData: LiveData<*>? = null

    /**
     * Shared by the contact picker and by the settings screen opened from showNoPermissionDialog.
     * Only a RESULT_OK that carries extras reaches the contact handling, and that handling also
     * stops early when ContactsBaseActivity.getNumber returns null.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data: Intent? = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                setSendBtnEnabled()
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val number = ContactsBaseActivity.getNumber(data) ?: return@registerForActivityResult
                        val isEllaRaUser =
                            extras.getBoolean("EXTRA_IS_ELLARA_USER", false)
                        Logger.e("new_logs", "Message Send Btn")
                        // For the voucher contact, every existing chip is removed first, so the
                        // voucher chip added below becomes the only chip in the field.
                        if (number.number == UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER) {
                            binding.contactsAutocompleteEt.removeAllRecipients(true)
                            binding.chatTextEt.hint = getString(R.string.enter_voucher_code)
                        } else {
                            binding.chatTextEt.hint = getString(R.string.chat_hint_text)
                        }
                        // Builds a chip entry from the picked name and number and adds it to the
                        // recipient field.
                        val cheeps = RecipientEntry.constructGeneratedEntry(
                            number.name, number.number, true
                        )
                        binding.contactsAutocompleteEt.addRecipient(cheeps, true)

                        // Voucher mode hides the compose row and the new-message label, shows the
                        // details bar, hides the info menu and limits the message box to digits,
                        // because the text sent to this number is a voucher code.
                        if (number.number == UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER) {
                            binding.composeMessageLl.visibility = View.GONE
                            binding.tvNewMessage.visibility = View.GONE
                            binding.lytShowDetails.visibility = View.VISIBLE
                            var nameToDisplay = ""
                            if (PhoneNumberUtils.isGlobalPhoneNumber("Voucher Top Up")) {
                                lifecycleScope.launch {
                                    nameToDisplay = Ref.ObjectRef<String>().also { resolveVoucherName(it) }.element
                                }
                            } else {
                                nameToDisplay = "Voucher Top Up"
                            }
                            binding.multiRecipientTv.text = nameToDisplay
                            userName = "Voucher Top Up"
                            infoIconMenu?.isVisible = false
                            binding.chatTextEt.inputType = InputType.TYPE_CLASS_NUMBER
                            // The header photo comes from the first recipient's first
                            // comma-separated number. With no stored photo URI,
                            // showResultContactPhoto is called on the main thread instead of
                            // loading a URI.
                            if (recipientInfo.recipients.size > 0) {
                                val recipientList =
                                    recipientInfo.recipients[0].number.split(",")

                                val contactInfo = UiUtils.getChatContactInfoForUsername(
                                    getContext(), recipientList[0], viewModel.msisdn
                                )
                                if (contactInfo?.photoUri.isNullOrEmpty()) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        showResultContactPhoto(contactInfo, this@ChatActivityNew)
                                    }
                                } else {
                                    UiUtils.showContactProfileImage(
                                        contactInfo?.displayName,
                                        contactInfo?.photoUri,
                                        binding.ivProfilePic
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil.setContentView both inflates the layout and returns the binding that
        // every later step uses, so it has to run before any binding access.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_messaging)
        binding.setActivity(this)
        viewModel = getViewModel(this, ChatViewModelNew::class.java)
        App.setScreenName(this::class.java.name)
        prefStore = SharedPrefStore(this)
        mBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        if (mBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        // Reads binding.ivInfo, so it must stay after the binding is set.
        initUglyTooltip()

        // Get Message Details Recipients
        try {
            // A missing extra or a null parcel makes !! throw. The catch below then falls back to
            // an empty recipient list, which opens the screen in new-message mode; the same
            // happens when createIntent was given null.
            recipientInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(KEY_RECIPIENT, RecipientInfoNew::class.java)!!
            } else {
                intent.getParcelableExtra(KEY_RECIPIENT)!!
            }
            // Same photo lookup as in the picker callback: first recipient, first comma-separated
            // number, with ShowInitialContactPhoto used when no URI is stored.
            if (recipientInfo.recipients.size > 0) {
                val recipientList =
                    recipientInfo.recipients[0].number.split(",")

                val contactInfo = UiUtils.getChatContactInfoForUsername(
                    getContext(), recipientList[0], viewModel.msisdn
                )
                if (contactInfo?.photoUri.isNullOrEmpty()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ShowInitialContactPhoto(contactInfo, this@ChatActivityNew).run()
                    }
                } else {
                    UiUtils.showContactProfileImage(
                        contactInfo?.displayName,
                        contactInfo?.photoUri,
                        binding.ivProfilePic
                    )
                }
            }
            if (recipientInfo.recipients.size > 0) {
                // One entry can carry several recipients packed as comma lists in number and
                // displayName, and it is expanded into one RecipientMeta per position. Example:
                // number "111,222" with displayName "Ann,Bob" gives (111, Ann) and (222, Bob).
                // Fewer names than numbers, or a null displayName, throws and ends in the catch.
                if (recipientInfo.recipients[0].number.contains(",")) {
                    val number = recipientInfo.recipients[0].number.split(",").size - 1
                    val recipientInfoTemp = RecipientInfoNew()
                    for (i in 0..number) {
                        recipientInfoTemp.apply {
                            this.addRecipient(
                                RecipientMeta(
                                    recipientInfo.recipients[0].number.split(",")[i],
                                    recipientInfo.recipients[0].displayName!!.split(",")[i],
                                    recipientInfo.recipients[0].number.split(",")[i],
                                )
                            )
                        }
                    }
                    recipientInfo = recipientInfoTemp
                }
            }
        } catch (e: Exception) {
            Logger.e("new_logs", "Message Details Recipients : ${e.message}")
            recipientInfo = RecipientInfoNew()
        }

        // With no recipients, the screen shows the new-message layout and the chip field is used
        // to choose recipients.
        if (recipientInfo.recipients.size == 0) {
            showMenu = false
            binding.lytShowDetails.visibility = View.GONE
            binding.tvNewMessage.visibility = View.VISIBLE
        } else {
            try {
                // A read receipt goes to every recipient's jid. Any failure is only logged, so the
                // screen still opens.
                for (recipients in recipientInfo.recipients) {
                    viewModel.sendReadReceipt(recipients.jid)
                }
            } catch (e: Exception) {
                Logger.e("xmpp_logs", "Read Receipt failed")
            }
            // For a single recipient, the header number is set now. The voucher contact, matched
            // here by display name, gets digit-only input and the voucher hint, and these are
            // deferred with post so they run after the view's queued work.
            if (recipientInfo.recipients.size == 1) {
                contactNumber = getNumbersFromRecipients()
                if (recipientInfo.recipients[0].displayName == "Voucher Top Up") {
                    showMenu = false
                    binding.lytShowDetails.visibility = View.GONE
                    binding.tvNewMessage.visibility = View.VISIBLE
                    binding.chatTextEt.post {
                        binding.chatTextEt.inputType = InputType.TYPE_CLASS_NUMBER
                        binding.chatTextEt.hint = getString(R.string.enter_voucher_code)
                    }
                }
            }
        }

        // Keeps recipientInfo in step with the chips. Empty text resets it to an empty list and
        // shows compose mode without loading messages. Otherwise checkOrUpdateEntries rebuilds the
        // list, and only when it added a recipient is the thread for the new set loaded, with
        // compose mode kept on.
        binding.contactsAutocompleteEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()) {
                    // no chips entered
                    recipientInfo = RecipientInfoNew()
                    infoIconMenu?.isVisible = false
                    showOrHideHeaderRecipientMenuIfHistoryExists(false, false)
                } else if (checkOrUpdateEntries()) {
                    // The info menu stays hidden while the only recipient is the voucher number.
                    infoIconMenu?.isVisible = !isVoucherRecipient()
                    showOrHideHeaderRecipientMenuIfHistoryExists(
                        shouldShowHeader = false, populateMessages = true
                    )
                }
                // Runs on every change, including when checkOrUpdateEntries added nothing.
                setSendBtnEnabled()
            }

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The picked contact comes back through startForResult, which adds it as a chip.
        binding.selectContactIbtn.singleClickListener {
            val intent = ContactsBaseActivity.createIntent(this, true, false, false, false)
            startForResult.launch(intent)
        }

        binding.ivPopup.singleClickListener {
            showPopupDialog()
        }
        // Top-up and call both go through showNumberList, which asks the user to choose when the
        // chat holds several numbers.
        binding.ivTopUp.singleClickListener {
            showNumberList(false)
        }

        binding.ivCall.singleClickListener {
            showNumberList(true)
        }

        autoCompleteEditTextView = findViewById(
            R.id.contacts_autocomplete_et
        )

        // On a finger-down, if the last visible row is within four rows of the item count, the
        // thread scrolls to its end after 300 ms. Example: with 20 items, a last visible position
        // of 17 gives |17 - 20| = 3, so it scrolls; a position of 10 gives 10, so it does not. The
        // event is passed on to the view's own onTouchEvent in every path.
        binding.chatTextEt.setOnTouchListener(OnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                try {
                    // Check If not last item
                    return@OnTouchListener if (Math.abs(
                            (binding.messagesList.layoutManager as LinearLayoutManager)
                                .findLastVisibleItemPosition() - adapter.itemCount
                        ) > 4
                    ) {
                        v?.onTouchEvent(event) ?: true
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Checked again inside the delayed block because the list can be
                            // cleared during the 300 ms wait.
                            if (adapter.itemCount > 0)
                                binding.messagesList.smoothScrollToPosition(adapter.itemCount - 1)
                        }, 300)
                        v?.onTouchEvent(event) ?: true
                    }
                } catch (e: Exception) {
                    // A failed cast or lookup is only printed, and the event still falls through
                    // to the final onTouchEvent call.
                    e.printStackTrace()
                }
            }
            v?.onTouchEvent(event) ?: true
        })

        binding.chatTextEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Shows "remaining/parts". A single match from containsEmoji switches the whole
            // message to 70 characters per part. Example: 75 plain characters give one part with
            // 160 - 75 = 85 left, shown as "85/1".
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence.toString().isNotEmpty()) {
                    val message = charSequence.toString()
                    val maxCharactersPerSMS =
                        if (containsEmoji(message)) 70 else 160 // Adjust for text-only SMS
                    val messageLength = message.lengthWithEmoji()
                    val (remainingCharacters, totalMessages) = calculateRemainingCharacters(
                        messageLength,
                        maxCharactersPerSMS
                    )
                    binding.tvPart.text = "$remainingCharacters/$totalMessages"
                } else {
                    // Empty text shows the full single-part allowance, so
                    // calculateRemainingCharacters never sees a length of zero from here.
                    binding.tvPart.text = "160/1"

                }
            }

            override fun afterTextChanged(editable: Editable?) {
                setSendBtnEnabled()
            }
        })
        // The checks run in order: connection, a URL in the text, a voucher recipient, then normal
        // sending. Any check that blocks returns before a message is sent.
        binding.sendBtn.singleClickListener {
            val chatTextEt: String = binding.chatTextEt.text.toString().trim()
            if (!isInternetAvailable(this)) {
                Dialogs.showOkDialog(this, message = getString(R.string.alert_internet)) {}
                return@singleClickListener
            }
            // Text that isUrl accepts is not sent, and the error row stays visible until a later
            // send passes this check.
            if (chatTextEt.isUrl()) {
                binding.lytError.visible()
                return@singleClickListener
            } else {
                binding.lytError.hide()
            }

            when {
                // Voucher mode sends the untrimmed text to the voucher number and does not clear
                // the box here.
                isVoucherRecipient() && chatTextEt.isNotEmpty() -> viewModel.sendMessage(
                    binding.chatTextEt.text.toString(), UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER
                )

                chatTextEt.isNotEmpty() -> {
                    closeKeyboard(currentFocus ?: View(this))
                    if (recipientInfo.recipients.isNotEmpty()) {
                        // Group send: every number must pass isValidNumber, and then a single send
                        // goes to all numbers joined by commas with spaces removed. Example:
                        // "+111, +222" becomes "+111,+222".
                        if (recipientInfo.recipients.size > 1) {
                            var allValid = true
                            for (recipients in recipientInfo.recipients) {
                                if (!viewModel.isValidNumber(recipients.number)) {
                                    allValid = false
                                }
                            }
                            if (allValid) {
                                val destination =
                                    getNumbersFromRecipients().replace(" ", "")

                                viewModel.sendMessage(
                                    binding.chatTextEt.text.toString(), destination
                                )
                                binding.chatTextEt.setText("")
                            } else {
                                Toast.makeText(
                                    this,
                                    getString(R.string.please_enter_a_valid_phone_number),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {

                            // Single recipient: the number is normalized step by step. A valid
                            // number not already in international form first tries a bare "+"
                            // prefix, then "+" plus the country code of the registered number, and
                            // stops with a toast if neither one validates.
                            for (recipients in recipientInfo.recipients) {
                                var recipientNumber: String
                                if (viewModel.isValidNumber(recipients.number)) {
                                    recipientNumber = if (!viewModel.checkNumberIsInternationalFormat(recipients.number)) {
                                        if (viewModel.isValidNumber("+" + recipients.number)) {
                                            "+" + recipients.number
                                        } else if (viewModel.isValidNumber(
                                                "+" + Utils.getCountryCodeFromRegisteredMsisdn() + recipients.number
                                            )
                                        ) {
                                            "+" + Utils.getCountryCodeFromRegisteredMsisdn() + recipients.number
                                        } else {
                                            Toast.makeText(
                                                this,
                                                getString(R.string.please_enter_a_valid_phone_number),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            return@singleClickListener
                                        }
                                    } else {
                                        recipients.number
                                    }

                                    // getNumberWithPlus formats the number for the network or SIM
                                    // region and strips a leading "00".
                                    recipientNumber = getNumberWithPlus(recipientNumber)
                                    // If the result is still not a global phone number, the number
                                    // stored for the recipient's display name is tried instead and
                                    // written back to the recipient when it validates. A null name
                                    // skips this step and sends the current value.
                                    if (!PhoneNumberUtils.isGlobalPhoneNumber(recipientNumber)) {
                                        val name: String? = recipients.displayName
                                        if (name != null) {
                                            recipientNumber = getNumberWithPlus(
                                                Utils.getContactWithName(this, name).replace(" ", "")
                                            )
                                            if (!PhoneNumberUtils.isGlobalPhoneNumber(recipientNumber)) {
                                                Toast.makeText(
                                                    this,
                                                    getString(R.string.invalid_number),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                                return@singleClickListener
                                            } else {
                                                recipients.number = recipientNumber
                                            }
                                        }
                                    }

                                    val destination: String = recipientNumber

                                    // After sending, the stored number is replaced by the
                                    // normalized destination, so later sends and receiver checks
                                    // compare against the same form.
                                    if (binding.chatTextEt.text.toString().isNotEmpty()) {
                                        viewModel.sendMessage(
                                            binding.chatTextEt.text.toString(), destination
                                        )
                                        binding.chatTextEt.setText("")
                                        recipientInfo.recipients[0].number = destination
                                    }

                                } else {
                                    Toast.makeText(
                                        this,
                                        getString(R.string.please_enter_a_valid_phone_number),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }

                // Reached only when the trimmed text is empty. Whitespace-only text is not empty
                // here, so it goes on to the recipient check or the else branch.
                binding.chatTextEt.text.isEmpty() -> Toast.makeText(
                    this, getString(R.string.empty_message_error), Toast.LENGTH_SHORT
                ).show()

                binding.contactsAutocompleteEt.text.isEmpty() -> Toast.makeText(
                    this,
                    getString(R.string.recipients_should_not_be_empty),
                    Toast.LENGTH_SHORT
                ).show()

                else -> {}
            }
        }

        // On success, the header and thread are reloaded. On failure, a dialog is shown and the
        // failure is recorded on the IO dispatcher. A failed voucher send uses the top-up message
        // and clears isVoucherTopUp, so the next failure uses the response text or the default.
        viewModel.paidMessageSendLiveData.listen(this) { response ->
            if (response != null && (response.successFlag == true)) {
                showOrHideHeaderRecipientMenuIfHistoryExists(true, true)
            } else {
                if (viewModel.isVoucherTopUp) {
                    toastMessage = getString(R.string.topup_failed_message)
                    viewModel.isVoucherTopUp = false
                } else {
                    toastMessage =
                        response?.messageToShow ?: getString(R.string.failed_to_send_message)
                }

                Dialogs.showOkDialog(this, message = toastMessage) {}

                lifecycleScope.launch(Dispatchers.IO) {
                    TrackSmsFailEvents(this@ChatActivityNew)()
                }
            }
        }

        // Progress view changes are skipped while the activity is finishing, and a completed send
        // is recorded on the IO dispatcher.
        viewModel.sendSmsStatus.listen(this) { it ->
            if (it.inProgress) {
                if (!isFinishing) binding.progress.visible()
            } else {
                if (!isFinishing) binding.progress.hide()
            }
            if (it.completed) {
                lifecycleScope.launch(Dispatchers.IO) {
                    TrackSmsSentEvents(this@ChatActivityNew)()
                }
            }
        }

        // Initial layout: a known recipient gets the header and its thread loaded; otherwise the
        // screen shows compose mode with an empty list.
        if (recipientInfo.recipients.size > 0) {
            showOrHideHeaderRecipientMenuIfHistoryExists(true, true)
        } else {
            showOrHideHeaderRecipientMenuIfHistoryExists(false, false)
        }

        // The comma tokenizer lets the field hold several numbers, and the suggestions come from
        // PhoneRecipientAdapter.
        autoCompleteEditTextView.apply {
            tokenizer = MultiAutoCompleteTextView.CommaTokenizer()
            setAdapter(PhoneRecipientAdapter(this@ChatActivityNew))
        }
        binding.messagesList.setHasFixedSize(true)
        binding.messagesList.layoutManager = LinearLayoutManager(this)
        binding.messagesList.adapter = adapter

    }

    /**
     * Builds the tooltip once. Each tap on the info icon shows a single entry with the per-SMS
     * limit title and text, and if build returned null the tap does nothing.
     */
    private fun initUglyTooltip() {
        val dialog = TooltipBuilder().setPackageName(packageName)
            .titleTextColorRes(R.color.colorYellow)
            .textColorRes(R.color.white)
            .shadowColorRes(R.color.full_transparent)
            .titleTextSizeRes(R.dimen.chip_text_size).textSizeRes(R.dimen.chip_text_size)
            .backgroundContentColorRes(R.color.darker_gray)
            .clickable(true)
            .finishString(R.string.ok)
            .setTooltipRadius(R.dimen.dimen_16_dp)
            .setFragmentManager(this.supportFragmentManager).build()

        val list = ArrayList<TooltipObject>()
        list.add(
            TooltipObject(
                binding.ivInfo,
                getString(R.string.limits_per_sms),
                getString(R.string._160_text_only_characters_or_70_characters_with_emojis_unicode_symbols)
            )
        )

        binding.ivInfo.singleClickListener {
            dialog?.show(this, this.supportFragmentManager, "SHOWCASE_TAG", list)
        }
    }

    /**
     * A match anywhere in the text makes the counter use 70 characters per part instead of 160.
     * The pattern is compiled again on every call.
     */
    fun containsEmoji(input: String): Boolean {
        // Regex pattern to match emojis
        val emojiPattern =
            Regex("[\\uD83C\\uDC00-\\uDBFF\\uDFFF]+")
        return emojiPattern.containsMatchIn(input)
    }

    /**
     * Worked example: 161 characters at 160 per part gives (161 + 159) / 160 = 2 parts and 2 *
     * 160 - 161 = 159 left; 75 characters at 70 gives 2 parts and 65 left. maxCharactersPerSMS
     * must be above zero or the division throws.
     */
    fun calculateRemainingCharacters(
        messageLength: Int, maxCharactersPerSMS: Int
    ): Pair<Int, Int> {
        // A length of 0 gives 0 parts and 0 left, but the text watcher handles empty text before
        // calling this.
        val totalMessages = (messageLength + maxCharactersPerSMS - 1) / maxCharactersPerSMS
        val remainingCharacters = totalMessages * maxCharactersPerSMS - messageLength
        return Pair(remainingCharacters, totalMessages)
    }

    /**
     * Counts each surrogate pair once by subtracting half the surrogate units. Example: "hi"
     * followed by one emoji outside the basic plane is 4 chars, 2 of them surrogates, so 4 - 2 / 2
     * = 3. Integer division drops an odd leftover unit.
     */
    fun String.lengthWithEmoji(): Int {
        var emojiCount = 0
        for (i in this.indices) {
            if (isEmoji(this[i])) {
                emojiCount++
            }
        }
        return length - (emojiCount / 2) // Subtract half the emoji count due to surrogate pairs
    }

    /**
     * True for any high or low surrogate, whatever character the pair encodes, so every character
     * outside the basic plane counts here.
     */
    fun isEmoji(char: Char): Boolean {
        return Character.getType(char) == Character.SURROGATE.toInt()
    }

    //To set the enabled state of send button
    private fun setSendBtnEnabled() {
        // Enabled only with message text plus either a stored recipient or some text in the chip
        // field; the icon is swapped to match the enabled state.
        binding.sendBtn.isEnabled = binding.chatTextEt.text.isNotEmpty() && (
                recipientInfo.recipients.size > 0 || binding.contactsAutocompleteEt.text.isNotEmpty()
                )
        if (binding.sendBtn.isEnabled) binding.sendBtn.setImageResource(R.drawable.ic_sendicon)
        else binding.sendBtn.setImageResource(R.drawable.ic_send_disable_icon)
    }

    /**
     * Several numbers open a single-choice list of names, and the number at the chosen index is
     * used. A single number is used directly. Both lists come from strings joined with ", ", so
     * entries after the first keep a leading space. checkRecipientValidity removes spaces before
     * it checks, while the top-up path passes the entry unchanged.
     */
    private fun showNumberList(isCall: Boolean) {
        val number = this.contactNumber.split(",")
        var name = this.userName.split(",")
        if (number.size > 1) {
            val listItems = arrayOfNulls<CharSequence>(name.size)
            for (i in name.indices) {
                listItems[i] = name[i]
            }
            val mBuilder = AlertDialog.Builder(this)
            mBuilder.setSingleChoiceItems(
                listItems, -1
            ) { dialog, which ->
                if (isCall)
                    makeCall(number[which])
                else
                    showBottomSheetDialog(number[which])
                dialog.dismiss()
            }
            mBuilder.show()
        } else {
            if (isCall)
                makeCall(number[0])
            else
                showBottomSheetDialog(number[0])
        }

    }

    /**
     * Opens the details screen with the recipient list, expanding a comma-packed first entry the
     * same way onCreate does. The third argument is true only for a single recipient without a
     * comma whose number XmppManager reports as a buddy.
     */
    private fun launchChatDetailsActivity() {
        lifecycleScope.launch {
            tempRecipientInfo = RecipientInfoNew()

            if (recipientInfo.recipients.size > 0 && recipientInfo.recipients[0].number.contains(
                    ","
                )
            ) {
                val number = recipientInfo.recipients[0].number.split(",").size - 1
                for (i in 0..number) {
                    tempRecipientInfo.apply {
                        this.addRecipient(
                            RecipientMeta(
                                recipientInfo.recipients[0].number.split(",")[i],
                                recipientInfo.recipients[0].displayName!!.split(",")[i],
                                recipientInfo.recipients[0].number.split(",")[i],
                            )
                        )
                    }
                }

                startActivity(
                    ChatDetailsActivityNew.createIntent(
                        this@ChatActivityNew,
                        tempRecipientInfo,
                        (tempRecipientInfo.recipients.size == 1 && !tempRecipientInfo.recipients[0].number.contains(
                            ","
                        )) && (XmppManager.get()
                            .isMyBuddy(tempRecipientInfo.recipients[0].number))
                    )
                )
            } else {
                startActivity(
                    ChatDetailsActivityNew.createIntent(
                        this@ChatActivityNew,
                        recipientInfo,
                        (recipientInfo.recipients.size > 0 && !recipientInfo.recipients[0].number.contains(
                            ","
                        )) && (XmppManager.get()
                            .isMyBuddy(recipientInfo.recipients[0].number))
                    )
                )
            }
        }

    }


    /**
     * A popup at the top right with the header name and number, clear chat and settings. The
     * layout params are copied from the window before show and applied after it, with wrap-content
     * width and height.
     */
    private fun showPopupDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_chat_popup)
        dialog.setCancelable(true)
        val lWindowParams = WindowManager.LayoutParams()
        lWindowParams.copyFrom(dialog.window?.attributes)
        lWindowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lWindowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lWindowParams.gravity = Gravity.TOP or Gravity.RIGHT

        val textView = dialog.findViewById(R.id.tv_name) as TextView
        val contactNum = dialog.findViewById(R.id.tv_contact_no) as TextView
        val closeImage = dialog.findViewById(R.id.iv_close) as View
        val clearChat = dialog.findViewById(R.id.tv_clear_chat) as View
        val manageSettings = dialog.findViewById(R.id.tv_manage_settings) as View

        textView.text = userName
        contactNum.text = contactNumber
        closeImage.singleClickListener {
            dialog.dismiss()
        }

        clearChat.singleClickListener {
            showConfirmationDialog()
            dialog.dismiss()
        }

        manageSettings.singleClickListener {
            dialog.dismiss()
            launchChatDetailsActivity()
        }

        dialog.show()
        dialog.window?.attributes = lWindowParams
    }

    /**
     * Confirming deletes the chat for the current comma-joined numbers and leaves the screen; "no"
     * does nothing.
     */
    private fun showConfirmationDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setMessage(getString(R.string.are_you_sure_to_delete_chat))
        alertDialog.setPositiveButton(
            getString(R.string.yes)
        ) { _, _ ->
            viewModel.deleteChat(getNumbersFromRecipients())
            onBackPressedDispatcher.onBackPressed()
        }
        alertDialog.setNegativeButton(
            getString(R.string.no)
        ) { _, _ -> }
        alertDialog.show()
    }

    /**
     * Steps run in order: a format check, then checkMicrophonePermission, which returns early when
     * false, then a Dexter request for phone and audio. With both granted, the call goes through
     * the view model's local access path when isLocalAccessNumber is true, otherwise through
     * processCall. Any denial shows the settings dialog.
     */
    private fun makeCall(contactNumber: String) {
        if (checkRecipientValidity(contactNumber)) {
            if (!checkMicrophonePermission()) {
                return
            }

            Dexter.withContext(this).withPermissions(
                Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        if (viewModel.isLocalAccessNumber()) {
                            viewModel.callViaLocalAccess(getContext(), contactNumber)
                        } else {
                            processCall(contactNumber)
                        }
                    } else {
                        showNoPermissionDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                ) {
                    // Continuing the token lets the permission request go on without a custom
                    // rationale screen.
                    token?.continuePermissionRequest()
                }
            }).check()
        }
    }

    /**
     * The settings screen is opened through startForResult, so its return passes through the same
     * callback as the contact picker.
     */
    private fun showNoPermissionDialog() {
        Dialogs.showPermissionDialog(this,
            getString(R.string.allow_access_to_telephone),
            getString(R.string.to_make_calls_please_go_to_settings_and_allow_access_to_telephone),
            {
                startForResult.launch(UiUtils.getSettingIntent(this))
            })
    }

    /**
     * True only for exactly one recipient whose stored number equals the voucher number; a group
     * that includes it is not voucher mode.
     */
    private fun isVoucherRecipient(): Boolean {
        return if (recipientInfo.recipients.size == 1) {
            recipientInfo.recipients[0].number == UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER
        } else {
            false
        }
    }

    /**
     * Rebuilds recipientInfo from the chips. The list is cleared when the chip count differs or
     * some recipient has no matching chip, and then every chip whose normalized number is missing
     * is appended. Returns true only when something was appended. Example: recipients [A] with
     * chips [A, B] clears the list, appends A and B and returns true; chips [A] with recipients
     * [A] returns false.
     */
    private fun checkOrUpdateEntries(): Boolean {
        var updated = false
        setSendBtnEnabled()
        if (binding.contactsAutocompleteEt.chosenRecipients.size != recipientInfo.recipients.size
            || !recipientInfoAndContactsAutoCompleteAreSame()
        ) {
            recipientInfo.recipients.clear()
        }
        for (entry in binding.contactsAutocompleteEt.chosenRecipients) {
            var found = false
            for (recipients in recipientInfo.recipients) {
                if (Utils.getNumberWithPlus(this, entry.destination) == Utils.getNumberWithPlus(this, recipients.number)) {
                    found = true
                }
            }
            if (!found) {
                recipientInfo.apply {
                    addRecipient(
                        RecipientMeta(
                            entry.destination, entry.displayName, entry.destination
                        )
                    )
                    updated = true
                }
            }

        }
        return updated
    }

    /**
     * Removes spaces, then rejects anything that is not a digit or "+". Example: "+44 20 1234"
     * passes, while "12-34" shows a toast and returns false.
     */
    private fun checkRecipientValidity(contactNumber: String): Boolean {
        val inputStr = contactNumber.replace(" ", "")
        val regex = "[^0-9+]".toRegex()
        if (regex.containsMatchIn(inputStr)) {
            Toast.makeText(this, getString(R.string.invalid_number), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * This local binding is the sheet's binding and shadows the activity's field for the whole
     * method.
     */
    private fun showBottomSheetDialog(number: String) {
        val binding = DataBindingUtil.inflate<SheetChatTopupBinding>(
            layoutInflater, R.layout.sheet_chat_topup, null, false
        )

        binding.ivCancel.singleClickListener {
            mBottomSheetDialog?.setDismissWithAnimation(true)
            mBottomSheetDialog?.dismiss()
        }

        binding.ivTopUp.singleClickListener {
            openActivity(
                MobileTopUpActivity.createIntent(
                    applicationContext, MobileTopUpActivity.Companion.Argument(
                        countryCode = number
                    )
                )
            )
            mBottomSheetDialog?.dismiss()
        }

        binding.ivInApp.singleClickListener {
            val intent = Intent(this, BalanceTransferActivity::class.java)
            intent.putExtra("name", FetchContacts.getContactName(number, this))
            intent.putExtra("number", number)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            mBottomSheetDialog?.dismiss()
        }
        binding.btnTopUp.singleClickListener {
            openActivity(
                TopUpAmountActivity::class.java
            )
            mBottomSheetDialog?.dismiss()
        }

        // The low-balance label is used when the threshold is greater than or equal to the
        // balance; otherwise the plain balance label is used.
        if (viewModel.getThreshHoldLimit().convertIntoInt() >= userBalance.value.convertIntoDouble()) {
            binding.tvBalance.text =
                getString(R.string.low_balance) + " " + userCurrency + userBalance.value.toString()
        } else {
            binding.tvBalance.text =
                getString(R.string.balance) + " " + userCurrency + userBalance.value.toString()
        }

        // A new dialog is created on every call, and the dismiss listener clears the field again.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)

        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Checks one direction only: every recipient needs a chip with the same normalized number.
     * Extra chips are caught by the size comparison in checkOrUpdateEntries.
     */
    private fun recipientInfoAndContactsAutoCompleteAreSame(): Boolean {
        for (recipients in recipientInfo.recipients) {
            var found = false
            for (entry in binding.contactsAutocompleteEt.chosenRecipients) {
                if (Utils.getNumberWithPlus(this, recipients.number) == Utils.getNumberWithPlus(this, entry.destination)) {
                    found = true
                }
            }
            if (!found) {
                return false
            }
        }
        return true
    }

    /**
     * The region comes from networkCountryIso and falls back to simCountryIso only when that is
     * null or empty. libphonenumber returns 0 for an unknown region. formatNumber must not return null here
     * or !! throws.
     */
    private fun getNumberWithPlus(phoneNumber: String): String {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val phoneUtil = PhoneNumberUtil.getInstance()
        val simCardCountryCode =
            (telephonyManager.networkCountryIso.takeUnless { it.isNullOrEmpty() } ?: telephonyManager.simCountryIso).uppercase()
        val countryCode = phoneUtil.getCountryCodeForRegion(simCardCountryCode)
        var mPhoneNumber = Utils.formatNumber(phoneNumber, countryCode)!!
        // Only a leading "00" is removed. Example: "00441234" becomes "441234", while "0441234" is
        // left as it is.
        if (mPhoneNumber.startsWith("00")) {
            mPhoneNumber = mPhoneNumber.replaceFirst("00", "")
        }
        return mPhoneNumber
    }

    /**
     * Header mode hides the compose row and shows the details bar with names and photo; otherwise
     * the compose row and new-message label are shown. In both cases userName and contactNumber
     * are refreshed and the previous messages observer is detached. With populateMessages, the
     * thread for the space-free number list is observed; without it, the list is emptied.
     */
    private fun showOrHideHeaderRecipientMenuIfHistoryExists(
        shouldShowHeader: Boolean,
        populateMessages: Boolean
    ) {
        if (shouldShowHeader) {
            var nameToDisplay: String = getNamesFromRecipients()
            // A name that looks like a phone number is handed to ResolveHeaderName inside a
            // coroutine.
            if (PhoneNumberUtils.isGlobalPhoneNumber(nameToDisplay)) {
                lifecycleScope.launch {
                    nameToDisplay = Ref.ObjectRef<String>().apply { element = nameToDisplay }.also { ResolveHeaderName(it, this@ChatActivityNew)() }.element
                }
            }
            binding.composeMessageLl.visibility = View.GONE
            binding.tvNewMessage.visibility = View.GONE
            binding.lytShowDetails.visibility = View.VISIBLE
            binding.multiRecipientTv.text = nameToDisplay
            userName = nameToDisplay
            contactNumber = getNumbersFromRecipients()

            if (recipientInfo.recipients.size > 0) {
                val recipientList =
                    recipientInfo.recipients[0].number.split(",")

                val contactInfo = UiUtils.getChatContactInfoForUsername(
                    getContext(), recipientList[0], viewModel.msisdn
                )
                if (contactInfo?.photoUri.isNullOrEmpty()) {
                    GlobalScope.launch(Dispatchers.Main) {
                        showHeaderContactPhoto(contactInfo, this@ChatActivityNew)
                    }
                } else {
                    UiUtils.showContactProfileImage(
                        contactInfo?.displayName,
                        contactInfo?.photoUri,
                        binding.ivProfilePic
                    )
                }
            }

        } else {
            var nameToDisplay = getNamesFromRecipients()
            // Same check as in header mode, here passed to resolveComaSeparatedNames.
            if (PhoneNumberUtils.isGlobalPhoneNumber(nameToDisplay)) {
                lifecycleScope.launch {
                    nameToDisplay = Ref.ObjectRef<String>().apply { element = nameToDisplay }.also { resolveComaSeparatedNames(it, this@ChatActivityNew) }.element
                }
            }
            binding.composeMessageLl.visibility = View.VISIBLE
            binding.tvNewMessage.visibility = View.VISIBLE
            binding.lytShowDetails.visibility = View.GONE
            binding.multiRecipientTv.text = nameToDisplay
            userName = nameToDisplay
            contactNumber = getNumbersFromRecipients()

        }
        messagesLiveData?.removeObservers(this)
        messagesLiveData = null
        if (populateMessages) {
            val destination = getNumbersFromRecipients().replace(" ", "")
            // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
            val messagesSource = viewModel.loadMessagesForNumber(destination, 0, 100)
            messagesLiveData = messagesSource
            messagesSource
                .observe(this, Observer {
                    // A non-empty result switches to the details bar, refreshes the photo,
                    // replaces arrayList and jumps to the last message. An empty result only
                    // clears the list.
                    if (it.size > 0) {
                        if (recipientInfo.recipients.size > 0) {
                            val recipientList =
                                recipientInfo.recipients[0].number.split(",")

                            val contactInfo = UiUtils.getChatContactInfoForUsername(
                                getContext(), recipientList[0], viewModel.msisdn
                            )
                            if (contactInfo?.photoUri.isNullOrEmpty()) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    showRecipientContactPhoto(contactInfo, this@ChatActivityNew)
                                }
                            } else {
                                UiUtils.showContactProfileImage(
                                    contactInfo?.displayName,
                                    contactInfo?.photoUri,
                                    binding.ivProfilePic
                                )
                            }
                        }
                        binding.tvNewMessage.visibility = View.GONE
                        binding.lytShowDetails.visibility = View.VISIBLE
                        arrayList.clear()
                        arrayList.addAll(it)
                        adapter.notifyDataSetChanged()
                        //Move to last position
                        binding.messagesList.scrollToPosition(adapter.itemCount - 1)
                    } else {
                        arrayList.clear()
                        adapter.notifyDataSetChanged()
                    }
                })
        } else {
            arrayList.clear()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Joined with ", ", and an empty or null name falls back to Utils.getNumberWithPlus of the
     * number. Example: Ann plus an unnamed 111 gives "Ann, " followed by that result for 111.
     */
    fun getNamesFromRecipients(): String {
        return recipientInfo.recipients
            .joinToString { if (!TextUtils.isEmpty(it.displayName)) it.displayName.toString() else Utils.getNumberWithPlus(this, it.number) }
    }

    /**
     * Joined with ", ". An empty number falls back to the display name, and a null name there
     * yields the text "null".
     */
    private fun getNumbersFromRecipients(): String {
        return recipientInfo.recipients.joinToString {
            if (!TextUtils.isEmpty(it.number)) Utils.getNumberWithPlus(this, it.number) else
                it.displayName.toString()
        }
    }

    /**
     * New receiver objects are built on every resume, and onPause unregisters them.
     */
    override fun onResume() {
        super.onResume()
        incomingMessageReceiver = object : IncomingMessageReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val from = intent?.getStringExtra("from")
                // Only single-recipient chats react, and both numbers are normalized so plain and
                // "+" forms match. This receiver also gets outgoing-message broadcasts, so a sent
                // message reloads the thread as well.
                if (from != null && recipientInfo.recipients.size == 1) {
                    val fromNumber = Utils.getNumberWithPlus(this@ChatActivityNew, from)
                    val toNumber = Utils.getNumberWithPlus(this@ChatActivityNew, recipientInfo.recipients[0].number)
                    if (fromNumber == toNumber) {
                        viewModel.sendReadReceipt(toNumber)
                        showOrHideHeaderRecipientMenuIfHistoryExists(true, true)
                    }
                }
            }
        }

        failedMessageReceiver = object : IncomingMessageReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val from = intent?.getStringExtra("from")
                // Compares the raw sender with the stored number, without normalizing either one.
                if (recipientInfo.recipients.size == 1 && from == recipientInfo.recipients[0].number) {
                    runOnUiThread {
                        Toast.makeText(
                            this@ChatActivityNew,
                            getString(R.string.failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
        conFailedReceiver = object : IncomingMessageReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Shows the toast on the UI thread for any connection-failure broadcast, whatever
                // chat is open.
                runOnUiThread {
                    Toast.makeText(
                        this@ChatActivityNew,
                        getString(R.string.failed),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        val messageReceivedIntent = IntentFilter("com.app.INCOMING_MESSAGE")
        val sendMessageSuccessIntent =
            IntentFilter("com.app.OUTGOING_MESSAGE")

        val sendMessageFailedIntent =
            IntentFilter("com.app.OUTGOING_MESSAGE_FAILED")
        val conFailed =
            IntentFilter("com.app.XMPP_CONNECTION_FAILED")
        // From API 33 the not-exported flag goes to the platform call; below that, ContextCompat
        // takes the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                incomingMessageReceiver,
                messageReceivedIntent,
                Context.RECEIVER_NOT_EXPORTED
            )

            // incomingMessageReceiver is registered for two actions, and the single
            // unregisterReceiver call in onPause removes both filters.
            registerReceiver(
                incomingMessageReceiver,
                sendMessageSuccessIntent,
                Context.RECEIVER_NOT_EXPORTED
            )

            registerReceiver(failedMessageReceiver, sendMessageFailedIntent, Context.RECEIVER_NOT_EXPORTED)
            registerReceiver(conFailedReceiver, conFailed, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, incomingMessageReceiver, messageReceivedIntent, ContextCompat.RECEIVER_NOT_EXPORTED)
            ContextCompat.registerReceiver(this, incomingMessageReceiver, sendMessageSuccessIntent, ContextCompat.RECEIVER_NOT_EXPORTED)

            ContextCompat.registerReceiver(this, failedMessageReceiver, sendMessageFailedIntent, ContextCompat.RECEIVER_NOT_EXPORTED)
            ContextCompat.registerReceiver(this, conFailedReceiver, conFailed, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws for a receiver that is not registered, and the catch keeps
        // onPause from failing.
        try {
            unregisterReceiver(incomingMessageReceiver)
            unregisterReceiver(failedMessageReceiver)
            unregisterReceiver(conFailedReceiver)
        } catch (e: Exception) {
            // Do nothing  (Receiver probably not found)
        }
    }

    companion object {
        const val KEY_RECIPIENT: String = "key_recipient"
        const val MESSAGE_RECEIVED_ACTION: String = ""

        /**
         * Puts the recipient info as a parcelable extra under KEY_RECIPIENT. A null value makes
         * onCreate fall back to new-message mode through its catch.
         */
        fun createIntent(context: Context, recipientInfo: RecipientInfoNew?): Intent {
            val intent = Intent(context, ChatActivityNew::class.java)
            intent.putExtra(
                KEY_RECIPIENT,
                recipientInfo
            )
            return intent
        }
    }
}
