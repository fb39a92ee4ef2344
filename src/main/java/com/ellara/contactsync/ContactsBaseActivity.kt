/*
 * Shows the contacts list and either returns a chosen phone number to the caller or opens an
 * action sheet for the tapped contact. Callers build the launch Intent with createIntent. onCreate
 * reads its boolean extras back to set up a ContactsFragment, and this activity, as the
 * ContactReceiver, gets the contact taps. In pick mode, a contact with one number is returned in
 * the result Intent under NUMBER, which callers read with getNumber. Otherwise a bottom sheet
 * dialog offers call, message, top-up and transfer actions for the contact's first number, and the
 * dialog is kept in a field until it is dismissed.
 */
package com.ellara.contactsync

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.ChatActivityNew
import com.ellara.chat.onBackButtonPressed
import com.ellara.chat.performBackPress
import com.ellara.chat.RecipientInfoNew
import com.ellara.chat.RecipientMeta
import com.ellara.commons.BaseActivity
import com.ellara.commons.FlagResources
import com.ellara.commons.Utils.convertIntoDouble
import com.ellara.commons.Utils.convertIntoInt
import com.ellara.commons.openActivity
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityContactsBinding
import com.ellara.databinding.BottomSheetContactOptionsBinding
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.transfer.inapp.BalanceTransferActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactsBaseActivity : BaseActivity(), ContactReceiver {
    lateinit var binding: ActivityContactsBinding
    lateinit var viewModel: ContactBaseViewModel
    /**
     * Set once from the PICK extra in onCreate; onContactSelect uses it to choose between
     * returning a result and opening the options sheet.
     */
    private var pickResult: Boolean = false
    private lateinit var contactsFragment: ContactsFragment
    /**
     * Wraps the layout's bottomSheetContactSelection view; it is only checked and collapsed, and
     * is separate from the dialog held below.
     */
    private lateinit var mBehaviorContactSelection: BottomSheetBehavior<*>
    /**
     * Non-null only while the options dialog is open; the dismiss listener clears it, so the safe
     * calls in the ivCancel branch do nothing once it is gone.
     */
    private var mBottomSheetDialogContactSelection: BottomSheetDialog? = null
    var prefs: EllaraPrefs = EllaraPrefsImpl.getEllaRaPrefs()

    companion object {
        const val PICK = "pick"
        const val SHOW_VOUCHER = "show.voucher"
        const val SHOW_CONTACT_BUTTON = "show.add.contact"
        const val SHOW_NAV_BAR = "show.nav.bar"

        const val NUMBER = "number"
        // onCreate reads these extras with defaults false, false, true and true, so an Intent
        // without them acts as pick off, voucher off, add-contact button shown and nav bar shown.
        fun createIntent(
            ctx: Context, pickResult: Boolean, showAddContactButton: Boolean,
            showVoucher: Boolean = false, showBottomNavigationBar: Boolean = true
        ) = Intent(
            ctx, ContactsBaseActivity::class.java
        ).apply {
            putExtra(PICK, pickResult)
            putExtra(SHOW_VOUCHER, showVoucher)
            putExtra(SHOW_CONTACT_BUTTON, showAddContactButton)
            putExtra(SHOW_NAV_BAR, showBottomNavigationBar)
        }

        // Returns null when the intent or the NUMBER extra is missing; API 33 and above use the
        // typed getParcelableExtra overload, and older versions use the untyped one.
        fun getNumber(intent: Intent?): ContactNumber? {
            return intent?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelableExtra(
                        NUMBER,
                        ContactNumber::class.java
                    )
                else
                    @Suppress("DEPRECATION") getParcelableExtra(NUMBER)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts)
        viewModel = getViewModel(this, ContactBaseViewModel::class.java)
        binding.activity = this

        binding.lytCommon.tvTitle.text = getString(R.string.my_contacts)
        binding.lytCommon.ivInfo.visibility = View.GONE
        mBehaviorContactSelection = BottomSheetBehavior.from(binding.bottomSheetContactSelection)



        pickResult = intent.getBooleanExtra(PICK, false)
        val showVoucher = intent.getBooleanExtra(SHOW_VOUCHER, false)
        val showAddContactButton = intent.getBooleanExtra(SHOW_CONTACT_BUTTON, true)
        val showBottomNavigation = intent.getBooleanExtra(SHOW_NAV_BAR, true)
        // The activity itself is passed in as the ContactReceiver, and the last argument is the
        // inverse of pickResult.
        contactsFragment =
            ContactsFragment.newInstance(
                showVoucher,
                showAddContactButton,
                false,
                this,
                !pickResult
            )
        // replace swaps out any fragment already in the container, so only this new instance is
        // shown.
        supportFragmentManager.beginTransaction().replace(binding.contactsContainer.id, contactsFragment).commit()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        AirshipNewEventTracker.trackAllEvents("view_contacts_app")

        binding.lytCommon.ivBackArrow.singleClickListener {
            performBackPress(this)
        }

        // Sets RESULT_CANCELED first, so a caller waiting for a picked number gets a cancellation
        // when the user backs out.
        onBackButtonPressed {
            setResult(RESULT_CANCELED)
            false
        }
    }

    /**
     * In pick mode only a contact with exactly one number ends the screen; a tap on a contact with
     * zero or several numbers does nothing.
     */
    override fun onContactSelect(contact: Contact) {
        if (pickResult) {
            if (contact.numbers.size == 1) {
                val intent = Intent()
                intent.putExtra(NUMBER, contact.numbers.toList().get(0))
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            showContactOptionsBottomSheet(contact)
        }
    }

    override fun onContactInfo(contact: Contact) {
        val intent = ContactInfoActivity.createIntent(this, contact, true)
        openActivity(intent)
    }

    /**
     * Acts as a toggle: if the in-layout sheet is expanded, it is collapsed and no dialog opens.
     * Every other call inflates a fresh binding and a new dialog.
     */
    private fun showContactOptionsBottomSheet(contact: Contact) {
        if (mBehaviorContactSelection.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehaviorContactSelection.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }

        val binding: BottomSheetContactOptionsBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.bottom_sheet_contact_options,
            null,
            false
        )



        // One listener serves every button. The first when runs only if the first number is
        // non-null. The second when always runs, so top-up and cancel work even for a contact with
        // no number.
        val listener = View.OnClickListener { view: View ->
            contact.getFirstNumber()?.number?.let {
                when (view) {
                    binding.ivCall, binding.tvCallText -> {
                        // The local access number path is taken without a microphone check; the
                        // direct call path leaves the whole listener when the permission is
                        // missing.
                        if (prefs.callViaLocalAccessNumber()) {
                            viewModel.callViaLocalAccess(context, it)
                        } else {
                            if (!checkMicrophonePermission()) return@OnClickListener
                            processCall(it)
                        }
                    }

                    binding.ivMessage, binding.tvMessageText -> {
                        // The contact's number fills both the number and the jid of the chat
                        // recipient.
                        val rin = RecipientInfoNew()
                        rin.addRecipient(RecipientMeta(
                            number = it,
                            displayName = contact.name,
                            jid = it
                        ))
                        openActivity(ChatActivityNew.createIntent(this, rin))
                    }

                    binding.ivIntlTopUp, binding.tvInternationalTopUp -> {
                        openActivity(
                            MobileTopUpActivity.createIntent(
                                this, MobileTopUpActivity.Companion.Argument(
                                    countryCode = contact.getFirstNumber()?.number ?: return@OnClickListener
                                )
                            )
                        )
                    }

                    binding.ivInAppTransfer, binding.tvInAppTransfer -> {
                        // Uses contact.mobile rather than the first number, and starts the
                        // activity as a new, single-top task through the context.
                        val intent = Intent(context, BalanceTransferActivity::class.java)
                        intent.putExtra("name", contact.name)
                        intent.putExtra("number", contact.mobile)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        context.startActivity(intent)
                    }

                }
            }
            when (view) {
                binding.btnTopUp -> {
                    openActivity(TopUpAmountActivity::class.java)
                }

                binding.ivCancel -> {
                    // Animated dismissal makes the sheet slide away instead of vanishing; the
                    // dismiss listener then clears the field.
                    mBottomSheetDialogContactSelection?.setDismissWithAnimation(true)
                    mBottomSheetDialogContactSelection?.dismiss()
                }
            }
        }

        binding.tvContactName.text = contact.name ?: ""
        binding.tvContactNumber.text = contact.getFirstNumber()?.number ?: ""
        // The flag is set only for a non-empty first number; otherwise the layout's default image
        // stays.
        if (!contact.getFirstNumber()?.number.isNullOrEmpty())
            binding.ivFlag.setImageResource(FlagResources.getFlagResourceFromNumber(contact.getFirstNumber()?.number?:""))

        if (contact.imageUri.isNullOrEmpty().not()) {
            // Only a non-empty imageUri is loaded, cropped to a circle, with a placeholder while
            // it loads.
            Glide.with(binding.root.context).load(contact.imageUri).circleCrop()
                .placeholder(R.drawable.contact_default_img).into(binding.ivProfileAvatar)
        }

        if (contact.isEllaRa) {
            binding.ivEllaRaIcon.visibility = View.VISIBLE
        }

        // Hide the top-up options when top-up isn't available
        App.app.applicationScope.launch {
            // The check runs in the application scope, so it is not cancelled with the activity,
            // and the view changes are switched to the main dispatcher. Only a false result
            // changes views, so the top-up options stay visible until the answer arrives.
            viewModel.isTopUp {
                launch(Dispatchers.Main) {
                    if (!it) {
                        binding.ivIntlTopUp.visibility = View.GONE
                        binding.tvInternationalTopUp.visibility = View.GONE
                        binding.tvNotAvailable.visibility = View.VISIBLE
                        binding.tvLowBalance.visibility = View.GONE
                        binding.btnTopUp.visibility = View.GONE
                    }
                }

            }
        }

        // The comparison is inclusive: a balance equal to the settings threshold, such as 5
        // against 5.0, gets the low-balance label. Both branches show the same currency and value;
        // only the label differs.
        if (convertIntoInt(prefs.getSettingsScreenBalance()) >= convertIntoDouble(userBalance.value)) {
            binding.tvLowBalance.text =
                getString(R.string.low_balance) + " " + getUserCurrency() + userBalance.value.toString()
        } else {
            binding.tvLowBalance.text =
                getString(R.string.balance) + " " + getUserCurrency() + userBalance.value
        }


        binding.ivCall.setOnClickListener(listener)
        binding.tvCallText.setOnClickListener(listener)
        binding.ivMessage.setOnClickListener(listener)
        binding.tvMessageText.setOnClickListener(listener)
        binding.ivIntlTopUp.setOnClickListener(listener)
        binding.tvInternationalTopUp.setOnClickListener(listener)
        binding.ivInAppTransfer.setOnClickListener(listener)
        binding.tvInAppTransfer.setOnClickListener(listener)
        binding.btnTopUp.setOnClickListener(listener)
        binding.ivCancel.setOnClickListener(listener)

        // The dialog is built after the listeners are bound, so every button works as soon as
        // show() displays it.
        mBottomSheetDialogContactSelection =
            BottomSheetDialog(this, R.style.SheetDialog).apply {
                setContentView(binding.root)
                // Adds the translucent status bar flag to the dialog's window.
                window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                show()
                setOnDismissListener {
                    mBottomSheetDialogContactSelection = null
                }
            }
    }

}
