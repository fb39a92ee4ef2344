/*
 * Shows the outcome of a mobile top-up payment, switching between a success layout and a failure
 * layout based on an Argument carried in the launching intent. The companion's createIntent puts
 * the Argument under the DATA key, and onCreate reads it back into data before initClick and
 * initData run. Both of those read data to fill in text and images and to decide what the buttons
 * do. A voucher pin code, when present, can be copied to the clipboard or explained through a
 * redeem dialog.
 */
package com.ellara.mobiletopup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.onBackButtonPressed
import com.ellara.chat.setFlagDrawable
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity2
import com.ellara.commons.openHomeActivity
import com.ellara.databinding.ActivityMobileTopUpSuccessBinding
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.pojo.ProductTopups
import com.ellara.mobiletopup.pojo.WalletPaymentResponse
import com.ellara.utils.Dialogs
import kotlinx.parcelize.Parcelize

class MobileTopUpSuccessActivity : BaseActivity2() {
    /**
     * Lazy, so the layout is inflated by setContentView the first time onCreate touches binding,
     * which is after super.onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityMobileTopUpSuccessBinding>(
            this, R.layout.activity_mobile_top_up_success
        )
    }

    /**
     * Stays null when the intent has no DATA extra; every read uses safe calls, so the screen then
     * shows the failure layout with blank fields.
     */
    var data: MobileTopUpSuccessActivity.Companion.Argument? = null // NOSONAR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            if (intent.hasExtra(DATA)) {
                // The typed getParcelableExtra overload exists only from API 33, so older versions
                // fall back to the untyped call.
                data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(DATA, MobileTopUpSuccessActivity.Companion.Argument::class.java)
                } else {
                    intent.getParcelableExtra(DATA)
                }
            }
        }
        binding.lytCommon.tvTitle.text = getString(R.string.success)
        // A null data also takes the failure branch, because null == true is false.
        if (data?.isSuccess == true) {
            binding.lytError.hide()
            binding.lytCommon.ivBackArrow.hide()
        } else {
            binding.lytCommon.tvTitle.text = getString(R.string.failed)
            binding.ivIcon.setImageResource(R.drawable.ic_topup_failed)
            // The button is relabelled retry, but its click handler only finishes this screen and
            // returns to the previous one.
            binding.btnHome.text = getString(R.string.retry)
            binding.tvTitle.text = getString(R.string.oops_your_order_didn_t_go_through)
            binding.lytError.visible()
            binding.lytSuccess.hide()
        }


        initClick()
        initData()
        // Back always goes to the home screen, even on failure, unlike btnHome, which just closes
        // the screen in that case.
        onBackButtonPressed(this) {
            openHomeActivity(this)
            true
        }
    }

    private fun initData() {
        if (data != null) {
            // The number and flag are set only for a non-empty contact number, so the empty
            // default leaves both views untouched.
            if (data?.contactNumber?.isNotEmpty() == true) {
                binding.tvContactNo.text = data?.contactNumber
                val code = Utils.getCountryISOCodeFromNumber(data?.contactNumber)
                setFlagDrawable(this, code!!, binding.ivFlag)
            }
        }
        binding.tvErrorMsg.text = data?.errorMsg
        if (data?.operator?.operatorId != null) {
            binding.tvOperatorName.text = data?.operator?.name ?: ""
            Glide.with(this).load(data?.operator?.logoUrl).into(binding.ivOperator)
        }
        binding.tvName.text = data?.product?.name ?: ""
        binding.tvNetwork.text = data?.operator?.shortCode ?: ""
        // The amount paid takes priority over the product's list price; for example, with no
        // response amount and a price of 10, the text becomes the currency symbol followed by 10.
        if (data?.response?.amount != null) {
            binding.tvAmount.text = "${Utils.currency}${data?.response?.amount}"
        } else {
            binding.tvAmount.text = "${Utils.currency}${data?.product?.price}"
        }
        data?.response?.reference?.let {
            binding.tvTransId.text = data?.response?.reference
        }
        // Redeem details are shown only inside the pin-code case, so redemption information
        // without a pin code stays hidden.
        if (data?.response?.pinCode?.isNotEmpty() == true) {
            binding.lytPinCode.visible()
            binding.tvCode.text = data?.response?.pinCode
            if (data?.response?.redemptionInformation?.isNotEmpty() == true) {
                binding.lytRedeem.visible()
            }
        }
    }

    private fun initClick() {
        binding.apply {
            ivInfo.singleClickListener {
                Dialogs.showRedeemDialog(
                    this@MobileTopUpSuccessActivity,
                    "How do I redeem a ${data?.operator?.name} voucher?",
                    data?.response?.redemptionInformation
                )
            }
            btnHome.singleClickListener {
                // On success the home screen opens before this one finishes; on failure the screen
                // just finishes.
                if (data?.isSuccess == true) {
                    openHomeActivity(this@MobileTopUpSuccessActivity)
                    finish()
                } else {
                    finish()
                }
            }
            ivCopy.singleClickListener {
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever tvCode currently shows, which is the pin code that initData set.
                val clip: ClipData = ClipData.newPlainText("", tvCode.text.toString())
                clipboard.setPrimaryClip(clip)
                // The toast is shown only up to API 32, since from API 33 the system shows its own
                // clipboard confirmation.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    Toast.makeText(
                        this@MobileTopUpSuccessActivity,
                        getString(R.string.copied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    companion object {
        const val DATA = "data"
        /**
         * With no argument passed, the screen gets a default Argument, which means success with
         * empty fields.
         */
        fun createIntent(
            ctx: Context,
            argument: MobileTopUpSuccessActivity.Companion.Argument = MobileTopUpSuccessActivity.Companion.Argument()
        ): Intent {
            return Intent(ctx, MobileTopUpSuccessActivity::class.java).apply {
                putExtra(DATA, argument)
            }
        }

        @Parcelize
        data class Argument(
            var isSuccess: Boolean = true,
            var contactNumber: String = "",
            var operator: OperatorsPojo = OperatorsPojo(),
            var product: ProductTopups? = null,
            var response: WalletPaymentResponse? = null,
            var errorMsg: String = ""
        ) : Parcelable // NOSONAR
    }
}
