/*
 * Lets the user send part of their balance to a phone number taken from the launching intent's
 * "name" and "number" extras. The layout is bound to both this activity and a
 * BalanceTransferViewModel: the view model's balance feeds the binding, and its transferStatus
 * stream drives the outcome dialogs. Text watchers on the recipient and amount fields keep the
 * transfer button enabled only while both hold text. A tap runs validateAndTransfer, which checks
 * the number and asks the view model for a transfer summary; the statuses that follow can show a
 * top-up sheet, an error dialog, a confirmation that calls transferBalance, or a success dialog
 * that returns to HomeActivity.
 */
package com.ellara.transfer.inapp

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.convertIntoDouble
import com.ellara.commons.BaseActivity
import com.ellara.commons.UiUtils
import com.ellara.commons.clearTaskAndOpenActivity
import com.ellara.commons.openActivity
import com.ellara.contactsync.ContactNumber
import com.ellara.databinding.ActivityBalanceTransferBinding
import com.ellara.home.HomeActivity
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.transfer.TransferStatus
import com.ellara.utils.DecimalDigitsInputFilter
import com.ellara.utils.Dialogs
import com.ellara.utils.Logger
import com.ellara.utils.OnSingleClickListener
import com.ellara.utils.SaveDefaultBottomSheet

class BalanceTransferActivity : BaseActivity() {
    lateinit var binding: ActivityBalanceTransferBinding
    lateinit var viewModel: BalanceTransferViewModel
    /**
     * Recipient used for the transfer; validateAndTransfer rebuilds it when needed and showNumber
     * binds it to the layout.
     */
    var selectedNumber: ContactNumber? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_transfer)
        binding.activity = this
        App.setScreenName("BalanceTransferActivity")
        viewModel = getViewModel(this, BalanceTransferViewModel::class.java)
        binding.lifecycleOwner = this
        binding.model = viewModel

        val name = intent.getStringExtra("name")
        // A missing extra becomes the text "null" through toString, so number is never null from
        // here on.
        val number = intent.getStringExtra("number").toString()

        // Falls back to the number when the name is null or empty.
        binding.toName.setText(if (name == null || name.isEmpty()) number else name)
        binding.lytCommon.tvTitle.text = resources.getString(R.string.in_app_transfer)

        singleClickListener(binding.selectContact) {
            finish()
        }

        // The amount text is later passed to transferSummary exactly as typed, so this filter is
        // the only input shaping.
        binding.transferAmount.filters = arrayOf(DecimalDigitsInputFilter())

        viewModel.balance.observe(this) {
            binding.setBalance(it)
        }

        binding.toName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateTransferButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.transferAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateTransferButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.transferBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                validateAndTransfer()
            }
        })

        viewModel.transferStatus.observe(this) { transferStatus(it) }
    }

    private fun validateAndTransfer() {
        val number = intent.getStringExtra("number").toString()

        Logger.d("Number: " + number)
        // The cached contact may hold a formatted number, so any difference from the raw extra
        // clears it and the next block rebuilds it.
        if (selectedNumber != null && number != selectedNumber!!.number) {
            selectedNumber = null
        }

        if (selectedNumber == null || !selectedNumber!!.hasBothNameAndNumber()) {
            // The elvis fallback to the raw number means fmtNumber is never null, so the null
            // branch below is not reached.
            val fmtNumber = viewModel.formatNumber(number)?:number
            selectedNumber =
                if (fmtNumber != null) {
                    ContactNumber(
                        -1,
                        fmtNumber,
                        false,
                        number?.let { UiUtils.getContactName(it) })
                } else null
        }

        // When both parts are present, showNumber replaces the recipient field text with the
        // contact's number.
        if (selectedNumber != null && selectedNumber!!.hasBothNameAndNumber()) showNumber()
        // Validation uses the possibly formatted number; a failure shows a toast and nothing is
        // sent.
        if (!viewModel.isValidNumber(selectedNumber?.number)) {
            UiUtils.showInvalidNumberToast(this)
            return
        }

        val fmtAmount = binding.transferAmount.text.toString()
        // An empty amount ends the call without feedback, but the button is already disabled in
        // that case.
        if (fmtAmount.isNotEmpty()) {
            selectedNumber?.let { contact ->
                viewModel.transferSummary(
                    contact, fmtAmount
                )
            }
        }
    }

    private fun transferStatus(status: TransferStatus) {
        // All inputs are locked while a request is in progress and unlocked by the next status
        // that is not.
        val isEnabled = !status.inProgress

        binding.toName.isEnabled = isEnabled
        binding.transferAmount.isEnabled = isEnabled
        binding.transferBtn.isEnabled = isEnabled
        binding.selectContact.isClickable = isEnabled

        var enableTopUp = false
        // enableTopUp is read right after this call, so it holds the callback's value only if the
        // view model invokes it before returning.
        viewModel.isTopUpEnable { isTopUpEnabled ->
            enableTopUp = isTopUpEnabled
        }

        // Error code 45 is handled alone: the top-up sheet opens with the selected number as
        // countryCode, or "" if none, and the other branches are skipped.
        if (status.errorCode == 45) {
            SaveDefaultBottomSheet.showDefaultBottomSheet(this,
                SaveDefaultBottomSheet.DefaultType.SEND_TOP_UP,
                {
                    if (enableTopUp) {
                        openActivity(
                            this@BalanceTransferActivity,
                            MobileTopUpActivity.createIntent(
                                applicationContext,
                                MobileTopUpActivity.Companion.Argument(
                                    countryCode = selectedNumber?.number ?: ""
                                )
                            )
                        )
                    }
                },
                {
                },
                enableTopUp)
            return
        }

        // The branches below are not exclusive, so one status carrying several fields shows
        // several dialogs.
        status.errorMessage?.parse { getString(it) }?.let { text ->
            Dialogs.showOkDialog(this, "", text) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "inapp_fail_transfer_sent",
                    binding.transferAmount.text.toString().convertIntoDouble()
                )
                clearTaskAndOpenActivity(this, HomeActivity::class.java)
            }
        }

        status.balanceTransferPayload?.let {
            Dialogs.showOkDialog(this, message = status.message ?: "Balance Transfer") {
                // Only confirming the dialog sends the actual transfer; the payload comes from the
                // earlier summary status.
                viewModel.transferBalance(status.balanceTransferPayload)
            }
        }

        status.transferTitle?.let {
            // The success event is logged as soon as the status arrives, before the user dismisses
            // the dialog.
            AirshipNewEventTracker.trackAllEventsWithValue(
                "inapp_transfer_sent",
                binding.transferAmount.text.toString().convertIntoDouble()
            )
            Dialogs.showOkDialog(this, message = it) {
                clearTaskAndOpenActivity(this, HomeActivity::class.java)
            }
        }
    }

    private fun updateTransferButton() {
        val fToNumber = binding.toName.text.toString()
        val fAmount = binding.transferAmount.text.toString()
        // Checks only that the text is non-empty; number and amount validity are checked on tap.
        binding.transferBtn.isEnabled = !TextUtils.isEmpty(fToNumber) && !TextUtils.isEmpty(fAmount)
    }

    private fun showNumber() {
        binding.contact = selectedNumber
        binding.toName.setText(selectedNumber?.number)
    }

    companion object {
    }
}
