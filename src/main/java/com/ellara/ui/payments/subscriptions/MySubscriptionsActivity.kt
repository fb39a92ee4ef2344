/*
 * Shows the user's active subscriptions and lets them view and change auto top-up settings. The
 * view model's apiState drives the screen: the observer switches between progress, error and
 * content views, stores the payment data (a Pay360 card, or Adyen methods parsed from JSON), fills
 * the auto top-up section and then the bundle list. The edit icons, the switch and the dialog's
 * Continue button all pass the stored payment data and chosen amounts to TopUpByCardActivity.
 * Turning the switch off calls the view model instead. The shared shouldHandleListener flag lets
 * code set the switch's checked state without its listener acting on that change.
 */
package com.ellara.ui.payments.subscriptions

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.ellara.R
import com.ellara.bundles.BundlesActivity
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.formatValue
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.ErrorMessage
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.commons.openActivity
import com.ellara.commons.openBrowser
import com.ellara.databinding.ActivityMySubscriptionsBinding
import com.ellara.databinding.DialogAutoTopupBinding
import com.ellara.topup.TopUpByCardActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.utils.Dialogs
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.AutoTopUpPreferencePayload
import com.ellara.webservices.responses.ActiveBundles
import com.ellara.webservices.responses.AutoTopUpResponse
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.TopBundle

class MySubscriptionsActivity : BaseActivity() {
    lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Lazy, so the first access (the title assignment in onCreate) inflates the layout and sets it
     * as the content view; no view can be reached through it before that.
     */
    val binding: ActivityMySubscriptionsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_my_subscriptions)
    }
    var autoTopUpResponse: AutoTopUpResponse? = null
    /**
     * When false, the switch listener's next call only resets this to true and does nothing else.
     * Code sets it to false just before changing isChecked itself, so that change neither opens
     * the dialog nor sends an off request.
     */
    private var shouldHandleListener = true
    val viewModel: MySubscriptionsViewModel by lazy {
        getViewModel(this@MySubscriptionsActivity, MySubscriptionsViewModel::class.java)
    }
    var isPay360 = true
    var card360Response: CardResponse? = null
    var adyenResponse: PaymentMethodsApiResponse? = null
    var adyenPaymentMethod: AdyenPaymentMethods? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.my_subscriptions)
        mBehavior = BottomSheetBehavior.from(binding.bottomSheetBundlesInfo)
        binding.btnExploreBundles.singleClickListener {
            openActivity(BundlesActivity::class.java)
        }
        // Each emission is in progress, an error, or a result; only the result branch fills the
        // auto top-up section and the list.
        viewModel.apiState.observe(this) {
            if (it.inProgress) {
                binding.emptyMessage.visibility = View.GONE
                binding.mySubscriptionsParent.visibility = View.GONE
                binding.lytCommon.progressBar.visibility = View.VISIBLE
            } else {
                binding.lytCommon.progressBar.visibility = View.GONE
                if (it.isError) {
                    binding.mySubscriptionsParent.visibility = View.GONE
                    binding.lytCommon.tvErrorMsg.visibility = View.VISIBLE
                    binding.lytCommon.ivError.visibility = View.VISIBLE
                    binding.lytCommon.tvErrorMsg.text = getString(R.string.unknown_error)
                } else {
                    binding.lytCommon.progressBar.visibility = View.GONE
                    binding.lytCommon.tvErrorMsg.visibility = View.GONE
                    binding.lytCommon.ivError.visibility = View.GONE
                    binding.mySubscriptionsParent.visibility = View.VISIBLE
                    binding.emptyMessage.visibility = View.GONE
                    // A missing auto top-up payload or flag counts as Pay360, so the card branch
                    // runs and card360Response becomes null.
                    isPay360 = it.payload?.autoTopup?.usePay360 ?: true
                    if (isPay360) {
                        card360Response = it.payload?.autoTopup?.pay360PaymentMethods
                    } else {
                        // An absent Adyen string becomes empty. Gson returns null for empty input,
                        // so adyenResponse is then null rather than an exception being thrown.
                        val strPaymentMethod =
                            it.payload?.autoTopup?.adyenPaymentMethods?.paymentMethodResponses
                                ?: ""
                        adyenPaymentMethod = it.payload?.autoTopup?.adyenPaymentMethods
                        adyenResponse =
                            Gson().fromJson(strPaymentMethod, PaymentMethodsApiResponse::class.java)
                    }
                    // Registered on every successful emission. Each call replaces the earlier
                    // listeners instead of adding to them, and the handlers read the fields above
                    // only when clicked.
                    initClicks()
                    binding.lytAutoTopUp.visible()
                    binding.topupSwitch.isEnabled = true
                    autoTopUpResponse = it.payload?.autoTopup
                    // The retry row is only ever made visible here; nothing in this method hides
                    // it again.
                    if (autoTopUpResponse?.userAutoTopup?.lastAutoTopupFailed == true) {
                        binding.lytRetry.visible()
                    }
                    // Setting isChecked to true with the flag cleared keeps the listener from
                    // opening the top-up dialog for a state the server already reports as on.
                    if (autoTopUpResponse?.userAutoTopup?.status == true) {
                        shouldHandleListener = false
                        binding.topupSwitch.isChecked = true
                        binding.lytInfo.visible()
                    } else {
                        binding.topupSwitch.isChecked = false
                        binding.lytInfo.hide()
                    }
                    binding.tvTopupAmount.text = "$userCurrency${
                        autoTopUpResponse?.userAutoTopup?.topupAmount?.formatValue()
                    }"
                    binding.tvPaymentInfo.text = autoTopUpResponse?.userAutoTopup?.cardMaskedPAN
                    val totalSpendLimit =
                        "$userCurrency${
                            autoTopUpResponse?.userAutoTopup?.maximumSpendLimit?.formatValue()
                        }"
                    binding.tvMethodDes.text =
                        "${getString(R.string.maximum_spend_limit)} $totalSpendLimit"
                    val topupAmount =
                        "$userCurrency${
                            autoTopUpResponse?.userAutoTopup?.topupAmount?.formatValue()
                        }"
                    val topLimit =
                        "$userCurrency${
                            autoTopUpResponse?.userAutoTopup?.threshold
                                ?.formatValue()
                        }"
                    // The first %s takes the top-up amount and the second the threshold. With a
                    // currency of £, a top-up of 10 and a threshold of 2, both are formatValue
                    // strings prefixed with £.
                    binding.tvAmountDes.text = String.format(
                        getString(R.string.automatically_top_up_by_s_when_my_balance_reaches_s),
                        topupAmount,
                        topLimit
                    )
                    binding.tvOff.visible()
                    binding.tvOn.visible()
                    binding.topupSwitch.visible()
                    // No subscriptions applies when bundles is empty while a top-up exists, or
                    // when bundles is null. The auto top-up section above is already filled in, so
                    // returning here leaves it visible and skips only the list.
                    if (it.payload?.bundles?.isEmpty() == true && it.payload?.topup != null ||
                        it.payload?.bundles == null
                    ) {
                        binding.lytCommon.progressBar.visibility = View.GONE
                        binding.lytCommon.tvErrorMsg.visibility = View.GONE
                        binding.lytCommon.ivError.visibility = View.GONE
                        binding.emptyMessage.visibility = View.VISIBLE
                        return@observe
                    }
                    binding.rvMySubscriptions.visibility = View.VISIBLE
                    binding.mySubscriptionsParent.visibility = View.VISIBLE
                    // Vertical scrolling is turned off, so the list does not scroll within itself.
                    binding.rvMySubscriptions.layoutManager = object : LinearLayoutManager(this) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    binding.rvMySubscriptions.setHasFixedSize(true)
                    // By this point bundles is non-null, because the null case returned above. The
                    // first lambda opens the terms page, and the second starts the edit flow for
                    // the tapped bundle.
                    binding.rvMySubscriptions.adapter = MySubscriptionsAdapter(
                        this,
                        it.payload?.bundles as ArrayList<ActiveBundles>, viewModel, {
                            openTC()
                        }, {
                            openEditFlow(it)
                        }
                    )
                }
            }
        }
    }

    /**
     * Starts the bundle auto top-up flow for the chosen bundle, passed as bundle, while the first
     * TopBundle argument stays empty. It carries whichever payment data the last result stored, so
     * only the field matching isPay360 is expected to be filled.
     */
    private fun openEditFlow(it: TopBundle) {
        val intent = TopUpByCardActivity.createIntent(
            this@MySubscriptionsActivity,
            TopBundle(),
            getString(R.string.payment_method),
            TopUpByCardActivity.Companion.Argument(
                isBundleAutoTopFlow = true,
                bundle = it,
                isPay360 = isPay360,
                cardResponse = card360Response,
                adyenResponse = adyenResponse,
                adyenPaymentMethod = adyenPaymentMethod,
            )
        )
        openActivity(intent)
    }

    private fun openTC() {
        // The URL arrives through a callback, so the browser opens only once the view model
        // delivers it.
        viewModel.getTermsAndConditionsPageUrl {
            openBrowser(it)
        }
    }

    fun initClicks() {
        // Retry opens the plain top-up amount screen with default arguments rather than the auto
        // top-up flow.
        binding.btnRetry.singleClickListener {
            openActivity(
                TopUpAmountActivity.createIntent(
                    this,
                    TopUpAmountActivity.Companion.Argument()
                )
            )
        }
        // switchOff = false because the switch is already on here, and cancelling must leave it as
        // it is.
        binding.ivEditAmount.singleClickListener {
            showAutoTopUpDialog(switchOff = false)
        }
        binding.ivEditMethod.singleClickListener {
            // Changing the payment method keeps the current threshold and amount, or uses 1.0 and
            // 5.0 when the response has none.
            val intent = TopUpByCardActivity.createIntent(
                this@MySubscriptionsActivity,
                TopBundle(),
                getString(R.string.top_up_by_card),
                TopUpByCardActivity.Companion.Argument(
                    isAutoTopFlow = true,
                    thrAmount = autoTopUpResponse?.userAutoTopup?.threshold ?: 1.0,
                    topUpAmount = autoTopUpResponse?.userAutoTopup?.topupAmount ?: 5.0,
                    isPay360 = isPay360,
                    cardResponse = card360Response,
                    adyenResponse = adyenResponse,
                    adyenPaymentMethod = adyenPaymentMethod,
                )
            )
            openActivity(intent)
        }
        // Hiding the info row happens for every change to off, including changes made by code
        // while the flag is cleared.
        binding.topupSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding.lytInfo.hide()
            }
            if (shouldHandleListener) {
                if (isChecked) {
                    showAutoTopUpDialog()
                } else {
                    binding.lytCommon.progressBar.visible()
                    // Turning the switch off sends isActive = false straight away, with no dialog.
                    // The switch has already moved to off before the reply arrives.
                    viewModel.setAutoTop(AutoTopUpPreferencePayload(isActive = false, appsFlyerId = ""),
                        object : ISuccessFailureCallback {
                            override fun onSuccess() {
                                binding.lytInfo.hide()
                                binding.lytCommon.progressBar.hide()
                            }

                            override fun onFailure(errorMessage: ErrorMessage?) {
                                binding.lytCommon.progressBar.hide()
                                // On failure the switch goes back to on with the flag cleared.
                                // That reverting change therefore does not start another off
                                // request.
                                shouldHandleListener = false
                                binding.topupSwitch.isChecked = true
                                Dialogs.showErrorDialog(context, errorMessage ?: ErrorMessage())
                            }
                        })
                }
            } else {
                shouldHandleListener = true
            }
        }
    }

    /**
     * switchOff is true when the switch opened the dialog. In that case cancelling
     * must put the switch back to off. When the edit-amount icon opens the dialog, the switch is
     * already on and stays as it is.
     */
    private fun showAutoTopUpDialog(switchOff: Boolean = true) {
        // A full-screen, no-title theme together with the transparent window background below lets
        // the dialog layout draw its own shape.
        val dialog = Dialog(this@MySubscriptionsActivity, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogAutoTopupBinding.inflate(LayoutInflater.from(this@MySubscriptionsActivity))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // Not cancelable, so back or an outside tap does not dismiss it. Only Cancel and Close do,
        // and they also restore the switch when needed.
        dialog.setCancelable(false)
        // When there is no response, neither spinner gets an adapter, so both report no selection
        // and Continue falls back to 1.0 and 5.0.
        autoTopUpResponse?.let { autoTopUpResponse ->
            val chooseTransferData = ArrayList<String>()
            val chooseThresHoldData = ArrayList<String>()
            for (element in autoTopUpResponse.autoTopupOptions.topupAmounts) {
                chooseTransferData.add("$userCurrency$element")
            }
            for (element in autoTopUpResponse.autoTopupOptions.thresholdAmounts) {
                chooseThresHoldData.add("$userCurrency$element")
            }
            ArrayAdapter(
                this@MySubscriptionsActivity,
                R.layout.item_dialog_spinner,
                chooseTransferData
            ).also { adapter ->
                adapter.setDropDownViewResource(R.layout.item_dialog_spinner)
                binding.spinnerAmount.adapter = adapter
            }
            ArrayAdapter(
                this@MySubscriptionsActivity,
                R.layout.item_dialog_spinner,
                chooseThresHoldData
            ).also { adapter ->
                adapter.setDropDownViewResource(R.layout.item_dialog_spinner)
                binding.spinnerThrHold.adapter = adapter
            }
            // Preselects the option whose label equals the current value formatted with
            // formatValue. The raw options are prefixed without formatting, so if no label
            // matches, the spinner keeps its default first item.
            for (index in chooseTransferData.indices) {
                if (chooseTransferData[index] == "${userCurrency}${autoTopUpResponse.userAutoTopup.topupAmount.formatValue()}") {
                    binding.spinnerAmount.setSelection(index)
                    break
                }
            }
            for (index in chooseThresHoldData.indices) {
                if (chooseThresHoldData[index] == "${userCurrency}${autoTopUpResponse.userAutoTopup.threshold.formatValue()}") {
                    binding.spinnerThrHold.setSelection(index)
                    break
                }
            }
        }
        // The dialog's switch is for display only; the user cannot toggle it.
        binding.sbAutoTop.isEnabled = false
        binding.btnCancel.singleClickListener {
            // If the switch opened the dialog, the server is still off, so the switch is put back
            // to off with the flag cleared and no off request is sent.
            if (switchOff) {
                shouldHandleListener = false
                this@MySubscriptionsActivity.binding.topupSwitch.isChecked = false
            }
            dialog.dismiss()
        }
        binding.ivClose.singleClickListener {
            if (switchOff) {
                shouldHandleListener = false
                this@MySubscriptionsActivity.binding.topupSwitch.isChecked = false
            }
            dialog.dismiss()
        }
        binding.btnContinue.singleClickListener {
            // The spinner position indexes the raw thresholdAmounts list directly; this works
            // because the labels were built from that list in the same order. Position -1, meaning
            // no items or no adapter, falls back to 1.0.
            val thresHold = when {
                binding.spinnerThrHold.selectedItemPosition >= 0 -> {
                    autoTopUpResponse?.autoTopupOptions?.thresholdAmounts?.get(binding.spinnerThrHold.selectedItemPosition).convertIntoDouble()
                }
                else -> {
                    1.0
                }
            }
            val topUpAmount = when {
                // The same mapping applies to the top-up amount, with 5.0 when nothing is
                // selected.
                binding.spinnerAmount.selectedItemPosition >= 0 -> {
                    autoTopUpResponse?.autoTopupOptions?.topupAmounts?.get(binding.spinnerAmount.selectedItemPosition).convertIntoDouble()
                }
                else -> {
                    5.0
                }
            }
            // Continue does not save anything itself. It passes the chosen threshold and amount to
            // the card screen and leaves the dialog open behind it.
            val intent = TopUpByCardActivity.createIntent(
                this@MySubscriptionsActivity,
                TopBundle(),
                getString(R.string.top_up_by_card),
                TopUpByCardActivity.Companion.Argument(
                    isAutoTopFlow = true,
                    thrAmount = thresHold,
                    topUpAmount = topUpAmount,
                    isPay360 = isPay360,
                    cardResponse = card360Response,
                    adyenResponse = adyenResponse,
                    adyenPaymentMethod = adyenPaymentMethod,
                )
            )
            openActivity(intent)
        }
        dialog.show()
    }
}
