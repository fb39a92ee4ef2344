/*
 * Handles redeeming a voucher code. The code field filters its input and is capped at 20
 * characters. Every edit asks VoucherViewModel.enableVoucherButton whether the top-up button may
 * be used. A click clears the inline error and calls viewModel.topUp. Results come back through
 * the topupStatus LiveData into topUpStatus, which locks the form while a request runs. It then
 * shows an error dialog, an inline error, or opens ReceiptActivity. viewModel is assigned before
 * any listener is attached, so the callbacks can rely on it.
 */
package com.ellara.topup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ellara.App
import com.ellara.R
import com.ellara.commons.BaseActivity
import com.ellara.commons.CommonArgument
import com.ellara.commons.attachClickListener
import com.ellara.commons.bindVisibility
import com.ellara.commons.openActivity
import com.ellara.commons.putArgument
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ActivityVoucherTopUpBinding
import com.ellara.utils.Dialogs

class VoucherTopUpActivity : BaseActivity() {

    lateinit var binding: ActivityVoucherTopUpBinding
    lateinit var viewModel: VoucherViewModel


    /**
     * The whole inserted text is tested as a substring of this set. Typing "#" is dropped, but
     * pasting "A#" passes, because "A#" does not appear in the set.
     */
    private val blockCharacterSet = "~#^|$%&*!()/N+,.-; "

    // Drops typed input that is found in the blocked character set
    private val filter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && blockCharacterSet.contains("" + source.toString())) {
            ""
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_voucher_top_up)
        viewModel = this.getViewModel(VoucherViewModel::class.java)


        binding.lytCommon.tvTitle.text = getString(R.string.top_up_by_voucher)
        binding.activity = this
        App.setScreenName("VoucherTopUpActivity")

        binding.voucherCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The enabled state is recomputed after every edit, including deletions.
                binding.topup.isEnabled = viewModel.enableVoucherButton(s)
            }
        })
        // The block filter runs before the 20-character length limit.
        binding.voucherCode.filters = arrayOf(filter, InputFilter.LengthFilter(20))

        binding.topup.attachClickListener {
            binding.tvError.visibility = View.GONE
            viewModel.topUp(binding.voucherCode.text.toString(), this)
        }

        // The observer is tied to this activity's lifecycle, so updates stop after it is
        // destroyed.
        viewModel.topupStatus.observe(this, ::topUpStatus)
    }

    private fun topUpStatus(status: VoucherViewModel.VoucherStatus) {
        // This overrides the text watcher's decision. After a request finishes, the button stays
        // enabled until the next edit calls enableVoucherButton again.
        val enable = !status.inProgress
        binding.voucherCode.isEnabled = enable
        binding.topup.isEnabled = enable
        binding.progress.bindVisibility(status.inProgress)

        // errorMessage and message are checked separately, so one status can show both a dialog
        // and a message.
        status.errorMessage?.let {
            Dialogs.showErrorDialog(this, it)
        }


        status.message?.let {
            // Validation errors are shown inline; any other message opens the receipt
            if (it != getString(R.string.please_enter_a_valid_voucher_number) && it != getString(R.string.some_thing_went_wrong)) {
                // The match is on the exact resource text; the receipt gets the message with
                // isVoucherTopUp set.
                val intent = Intent(this, ReceiptActivity::class.java)
                intent.putArgument(
                    CommonArgument(
                        it,
                        isVoucherTopUp = true
                    )
                )
                openActivity(this, intent)
            } else {
                // This inline error stays on screen until the next top-up click hides it.
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = it
            }

        }

    }
}
