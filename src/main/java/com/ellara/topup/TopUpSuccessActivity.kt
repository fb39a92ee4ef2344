/*
 * Shows the result screen after a bundle purchase, a top-up or a sent top-up, filling a shared
 * layout from an Argument parcel stored under DATA. Callers build the intent with createIntent.
 * onCreate reads the parcel, sets the texts, shows an error icon on failure, and asks the view
 * model whether to offer a rating, using the title text. When isShowRatingSheet becomes true, a
 * rating sheet opens and its callback, sendRating, submits the score and tracks an event. Each
 * navigation button opens the home activity, then any target screen, then finishes.
 */
package com.ellara.topup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.bundles.BundlesActivity
import com.ellara.call.DialerActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.commons.openHomeActivity
import com.ellara.databinding.ActivityTopUpSuccessBinding
import com.ellara.databinding.SheetSendSuccessBinding
import com.ellara.inapptransfer.InAppTransferActivity
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.utils.RatingBottomSheet
import com.ellara.webservices.payloads.RatingRequest
import com.ellara.webservices.responses.EnumSuccessActivity
import kotlinx.parcelize.Parcelize

class TopUpSuccessActivity : BaseActivity() {

    lateinit var binding: ActivityTopUpSuccessBinding

    lateinit var viewModel: TopUpSuccessViewModel

    /**
     * Stays null when the intent has no DATA extra. In that case no texts or click listeners are
     * set, and both title checks in the rating code fail, so nothing happens.
     */
    var data: Argument? = null

    /**
     * Holds the sheet opened by showBottomSheetDialog while it is visible. It is set back to null
     * on dismiss, so later safe calls on it do nothing.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up_success)


        viewModel = getViewModel(this, TopUpSuccessViewModel::class.java)



        // If the extra is present but cannot be read as an Argument, the !! below throws.
        if (intent != null && intent.hasExtra(DATA)) {
            // The typed getParcelableExtra overload exists only from API 33; older devices use the
            // untyped, deprecated form.
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, Argument::class.java)!!
            } else {
                intent.getParcelableExtra(DATA)!!
            }

            binding.lytCommon.lytCommon.tvTitle.text = data?.title
            binding.lytCommon.tvMessage.text = data?.message
            binding.lytCommon.tvDesc.text = data?.desc


            // Failure is checked first, so a failed result never leads to a rating check, even if
            // its title contains the success string. The success string is checked before the
            // top-up string, so a title containing both picks the bundle rating tag.
            if (data?.isSuccess == false) {
                binding.lytCommon.ivSuccess.setImageResource(R.drawable.ic_circle_error)
            } else if (data?.title?.contains(getString(R.string.success)) == true) {
                viewModel.checkForRating(THA_App_BundlePurchase_Success)
            } else if (data?.title?.contains(getString(R.string.send_top_up_by_balance)) == true) {
                viewModel.checkForRating(THA_App_Intl_TopUp_Success)
            }

            // The type is matched against EnumSuccessActivity values. Any other value leaves the
            // layout at its defaults with no click listeners, so the buttons do nothing.
            when (data?.type) {
                // BUNDLE keeps the layout's default icons and texts. The first option leads to
                // mobile top-up, the second to top-up amount, the third to in-app transfer, and
                // the call button to the dialer.
                EnumSuccessActivity.BUNDLE.type -> {
                    binding.lytCommon.lytFirst.singleClickListener {
                        openHomeActivity()
                        openActivity(MobileTopUpActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.lytSecond.singleClickListener {
                        openHomeActivity()
                        openActivity(TopUpAmountActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.lytThird.singleClickListener {
                        openHomeActivity()
                        openActivity(InAppTransferActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.btnCall.singleClickListener {
                        openHomeActivity()
                        openActivity(DialerActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.btnHome.singleClickListener {
                        openHomeActivity()
                        finish()
                    }
                }
                // SENDTOPUP relabels the first option as bundles. It also turns the call button
                // into "send another top up", which reopens MobileTopUpActivity instead of the
                // dialer.
                EnumSuccessActivity.SENDTOPUP.type -> {
                    binding.lytCommon.ivFirst.setImageResource(R.drawable.bundleicon)
                    binding.lytCommon.tvFirst.text = getString(R.string.bundle)

                    binding.lytCommon.btnCall.text = getString(R.string.send_another_top_up)
                    binding.lytCommon.tvSendInfo.text = getString(R.string.would_you_like_to_top_up_explore_calling_bundles_or_transfer_credit_app_to_app)

                    binding.lytCommon.lytFirst.singleClickListener {
                        openHomeActivity()
                        openActivity(BundlesActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.lytSecond.singleClickListener {
                        openHomeActivity()
                        openActivity(TopUpAmountActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.lytThird.singleClickListener {
                        openHomeActivity()
                        openActivity(InAppTransferActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.btnCall.singleClickListener {
                        openHomeActivity()
                        openActivity(MobileTopUpActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.btnHome.singleClickListener {
                        openHomeActivity()
                        finish()
                    }
                }
                // TOPUP relabels the first option as bundles and the second as send top-up. The
                // second option therefore opens MobileTopUpActivity, not TopUpAmountActivity.
                EnumSuccessActivity.TOPUP.type -> {
                    binding.lytCommon.ivFirst.setImageResource(R.drawable.bundleicon)
                    binding.lytCommon.tvFirst.text = getString(R.string.bundle)

                    binding.lytCommon.ivSecound.setImageResource(R.drawable.sendtopupicon)
                    binding.lytCommon.tvSecound.text = getString(R.string.send_top_up)
                    binding.lytCommon.tvSendInfo.text = getString(R.string.would_you_like_to_send_top_up_send_credit_app_to_app_or_buy_a_bundle)

                    binding.lytCommon.lytFirst.singleClickListener {
                        openHomeActivity()
                        openActivity(BundlesActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.lytSecond.singleClickListener {
                        openHomeActivity()
                        openActivity(MobileTopUpActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.lytThird.singleClickListener {
                        openHomeActivity()
                        openActivity(InAppTransferActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.btnCall.singleClickListener {
                        openHomeActivity()
                        openActivity(DialerActivity::class.java)
                        finish()
                    }
                    binding.lytCommon.btnHome.singleClickListener {
                        openHomeActivity()
                        finish()
                    }
                }
            }
        }
        // The observer is registered even without DATA. It repeats the title checks from the
        // rating request to choose the sheet type, and passes sendRating as the callback that
        // receives the chosen score.
        viewModel.isShowRatingSheet.observe(this) {
            if (it) {
                when {
                    data?.title?.contains(getString(R.string.success)) == true -> {
                        RatingBottomSheet.showRatingBottomSheet(
                            this,
                            RatingBottomSheet.RatingType.BUNDLE_RATING,
                            ::sendRating
                        )

                    }
                    data?.title?.contains(getString(R.string.send_top_up_by_balance)) == true -> {
                        RatingBottomSheet.showRatingBottomSheet(
                            this,
                            RatingBottomSheet.RatingType.TOP_UP_RATING,
                            ::sendRating
                        )
                    }
                }

                // The flag is reset so a later re-delivery of true does not open the sheet again.
                // postValue applies the change asynchronously on the main thread.
                viewModel.isShowRatingSheet.postValue(false)
            }
        }
    }

    /**
     * Runs when the rating sheet reports a score, using the same title checks as onCreate to
     * choose the tag and event. The Float is truncated with toInt, so 4.5 becomes 4, which is sent
     * and tracked as "bun_rate_4_app" for a bundle title. If neither title string matches, nothing
     * is sent.
     */
    fun sendRating(rating: Float) {
        when {
            data?.title?.contains(getString(R.string.success)) == true -> {
                viewModel.submitCallRating(
                    RatingRequest(
                        rating.toInt(),
                        5,
                        THA_App_BundlePurchase_Success
                    )
                )
                AirshipNewEventTracker.trackAllEvents("bun_rate_%s_app".format(rating.toInt()))
            }
            data?.title?.contains(getString(R.string.send_top_up_by_balance)) == true -> {
                viewModel.submitCallRating(
                    RatingRequest(
                        rating.toInt(),
                        5,
                        THA_App_Intl_TopUp_Success
                    )
                )
                AirshipNewEventTracker.trackAllEvents("itop_rate_%s_app".format(rating.toInt()))
            }
        }
    }


    /**
     * Builds the send-success sheet. The click listeners read mBottomSheetDialog when clicked,
     * which is after the assignment below, so they reach the dialog that is showing.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetLayout = DataBindingUtil.inflate<SheetSendSuccessBinding>(
            layoutInflater, R.layout.sheet_send_success, null, false
        )


        bottomSheetLayout.ivCancel.singleClickListener {
            mBottomSheetDialog?.apply {
                setDismissWithAnimation(true)
                dismiss()
            }
        }

        // Each option goes home, opens its target, finishes this activity and then dismisses the
        // sheet.
        bottomSheetLayout.ivTopUp.singleClickListener {
            openHomeActivity()
            openActivity(MobileTopUpActivity::class.java)
            finish()
            mBottomSheetDialog?.dismiss()
        }

        bottomSheetLayout.ivInApp.singleClickListener {
            openHomeActivity()
            openActivity(InAppTransferActivity::class.java)
            finish()
            mBottomSheetDialog?.dismiss()
        }

        bottomSheetLayout.ivBundles.singleClickListener {
            openHomeActivity()
            openActivity(BundlesActivity::class.java)
            finish()
            mBottomSheetDialog?.dismiss()
        }

        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(bottomSheetLayout.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        // The dismiss listener is attached after show(). It clears the field, so a new sheet can
        // be created the next time.
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }

    }

    /**
     * These strings are the source tags sent with rating requests and passed to the view model's
     * rating check.
     */
    companion object {
        const val THA_App_TopUp_Success = "THA_TopUp_Success"
        const val THA_App_BundlePurchase_Success = "THA_BundlePurchase_Success"
        const val THA_App_Call_End = "THA_Call_End"
        const val THA_App_Intl_TopUp_Success = "THA_Intl_TopUp_Success"

        const val DATA = "data"

        /**
         * Packs the argument under DATA, the same key onCreate reads, so the two must stay in
         * sync.
         */
        fun createIntent(
            context: Context,
            argument: Argument
        ): Intent {
            val intent = Intent(context, TopUpSuccessActivity::class.java)
            intent.putExtra(DATA, argument)
            return intent
        }

        @Parcelize
        data class Argument(
            var isSuccess: Boolean,
            var title: String,
            var message: String,
            var desc: String,
            var type: Int
        ) : Parcelable
    }
}
