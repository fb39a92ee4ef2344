/*
 * Shows the user's saved payment cards and lets them remove a card or make one the default, all
 * through TopUpByCardViewModel. On create the list is loaded, and the usePay360 flag in the view
 * model's card list data picks one of two sources: the Pay360 card response, or an Adyen response
 * parsed from JSON with Gson. The adapter's row actions open one shared confirmation bottom sheet,
 * whose SheetCallback reports cancel or confirm. On confirm a request is sent; success reloads the
 * whole list through getCardList, while failure shows the list again with an error dialog.
 */
package com.ellara.ui.payments.methods

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ellara.R
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.databinding.ActivityPaymentMethodsBinding
import com.ellara.databinding.SheetPaymentMethodsBinding
import com.ellara.topup.TopUpByCardViewModel
import com.ellara.ui.payments.methods.models.RemoveCardRequestModel
import com.ellara.utils.Dialogs
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import kotlinx.coroutines.launch

class PaymentMethodsActivity : BaseActivity() {
    /**
     * Set only by the non-Pay360 branch of getCardList, by parsing the Adyen payment methods JSON
     * text.
     */
    var adyenResponse: PaymentMethodsApiResponse? = null
    var cardResponse: CardResponse? = null
    /**
     * Assigned in onCreate, so it must exist before showBottomSheetDialog runs, which collapses
     * this in-layout sheet if it is expanded.
     */
    private lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * The confirmation dialog currently shown, if any; its dismiss listener sets this back to
     * null.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    lateinit var viewModel: TopUpByCardViewModel

    /**
     * The first access inflates the layout and sets it as the content view, which happens on the
     * first binding read in onCreate.
     */
    val binding: ActivityPaymentMethodsBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_payment_methods
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before getCardList, because the result callback reads
        // viewModel.cardListData.
        viewModel = this.getViewModel(TopUpByCardViewModel::class.java)
        binding.lytCommon.tvTitle.text = getString(R.string.payment_methods)
        mBehavior = BottomSheetBehavior.from(binding.bottomSheetPaymentMethods)
        mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        getCardList()
    }

    /**
     * Hides the list and shows the progress bar, then waits for the view model's callback. The
     * callback reads viewModel.cardListData rather than the response body, so it depends on
     * getPaymentMethod filling that data first. Remove and make-default also call this to refresh
     * after success.
     */
    fun getCardList() {
        lifecycleScope.launch {
            binding.paymentMethodsParent.hide()
            binding.lytCommon.progressBar.visible()
            viewModel.getPaymentMethod { response ->
                binding.lytCommon.progressBar.hide()
                if (response != null && response.isSuccessful()) {
                    val cardListData = viewModel.cardListData
                    if (cardListData?.usePay360 == true) {
                        cardResponse = cardListData.pay360PaymentMethods
                    } else {
                        // A null anywhere in this chain falls back to the elvis default before
                        // Gson parses the text.
                        val adayenResult = cardListData?.adyenPaymentMethods?.paymentMethodResponses ?: ""
                        adyenResponse = Gson().fromJson(adayenResult, PaymentMethodsApiResponse::class.java)
                    }
                    setUpAdapter()
                } else {
                    // On a null or failed response only the progress bar is hidden; the list stays
                    // hidden and the message goes to an OK dialog.
                    Dialogs.showOkDialog(context, null, response?.message) {

                    }
                }
            }
        }
    }

    private fun setUpAdapter() {
        // The empty state is shown only when both sources are null or empty; for example, Pay360
        // mode with zero cards and adyenResponse never set shows the empty message.
        if (cardResponse?.paymentMethodResponses.isNullOrEmpty() && adyenResponse?.storedPaymentMethods.isNullOrEmpty()) {
            binding.paymentMethodsParent.visibility = View.GONE
            binding.emptyMessage.visibility = View.VISIBLE
            return
        }
        binding.paymentMethodsParent.visible()
        binding.rvPaymentMethods.run {
            layoutManager = LinearLayoutManager(this@PaymentMethodsActivity, RecyclerView.VERTICAL, false)

            // The rows come from the Pay360 card list when usePay360 is true, otherwise from
            // Adyen's stored methods, and isPay360 falls back to true when cardListData is null.
            // Each row callback passes either a Pay360 card or an Adyen stored method to the
            // remove or make-default flow.
            val adapter = PaymentMethodsAdapter(
                data = (if (viewModel.cardListData?.usePay360 == true) cardResponse?.paymentMethodResponses as List<Any> else adyenResponse?.storedPaymentMethods as List<Any>) as ArrayList<Any>,
                isPay360 = viewModel.cardListData?.usePay360 ?: true,
                paymentMethodResponse = viewModel.cardListData,
                onRemoveBtnClk = { cardPayload, adyenCardPayload ->
                    setUpRemoveCard(cardPayload, adyenCardPayload)
                },
                makeDefaultCard = { cardPayload, adyenCardPayload, cvv ->
                    setUpMakeDefaultCard(cardPayload, adyenCardPayload, cvv)
                }
            )

            binding.rvPaymentMethods.adapter = adapter
        }
    }

    /**
     * isDefaultSetting picks the make-default texts over the remove texts. The callback gets true
     * for the cancel icon and No, and false for Yes, and every button dismisses the sheet after
     * calling it.
     */
    private fun showBottomSheetDialog(isDefaultSetting: Boolean, callback: SheetCallback) {
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) mBehavior.state =
            BottomSheetBehavior.STATE_COLLAPSED
        val binding = DataBindingUtil
            .inflate<SheetPaymentMethodsBinding>(layoutInflater, R.layout.sheet_payment_methods, null, false)
        if (isDefaultSetting) {
            binding.tvMessageTitle.text = getString(R.string.make_default)
            binding.tvMessageDescription.text = getString(R.string.are_you_sure_you_want_to_set_card_default_)
        } else {
            binding.tvMessageTitle.text = getString(R.string.remove_card)
            binding.tvMessageDescription.text = getString(R.string.are_you_sure_you_want_to_remove_card)
        }
        binding.ivCancel.setOnClickListener { view: View? ->
            callback.onClick(true)
            if (mBottomSheetDialog != null) mBottomSheetDialog?.dismiss()
        }
        binding.btnYesOption.setOnClickListener { view: View? ->
            callback.onClick(false)
            if (mBottomSheetDialog != null) mBottomSheetDialog?.dismiss()
        }

        binding.btnNoOption.setOnClickListener { view: View? ->
            callback.onClick(true)
            if (mBottomSheetDialog != null) mBottomSheetDialog?.dismiss()
        }
        // A new dialog is built on each call; the dismiss listener added after show clears the
        // field again.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        mBottomSheetDialog?.setOnDismissListener { dialogInterface: DialogInterface? -> mBottomSheetDialog = null }
    }


    /**
     * On confirm, the id is the Adyen stored method id when card is null, otherwise the Pay360
     * card token, and the request carries the current usePay360 flag.
     */
    private fun setUpRemoveCard(card: PaymentMethodResponses?, storedPaymentMethod: StoredPaymentMethod?) {
        showBottomSheetDialog(
            false,
            object : SheetCallback {
                override fun onClick(cancel: Boolean) {
                    if (!cancel) {
                        binding.paymentMethodsParent.hide()
                        binding.lytCommon.progressBar.visible()
                        val id = if (card == null) storedPaymentMethod?.id else card.card?.cardToken
                        val request = RemoveCardRequestModel(id, viewModel.cardListData?.usePay360)
                        lifecycleScope.launch {
                            val response = viewModel.removeCard(request)
                            // On success getCardList reloads and manages the progress bar itself;
                            // otherwise the list is shown again and the error message is
                            // displayed.
                            if (response != null && response.isSuccessful()) {
                                getCardList()
                            } else {
                                binding.paymentMethodsParent.visible()
                                binding.lytCommon.progressBar.hide()
                                Dialogs.showOkDialog(context, null, response?.message) {

                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Follows the same confirmation flow as removal, but also sends the cvv and calls
     * makeCardDefault.
     */
    private fun setUpMakeDefaultCard(card: PaymentMethodResponses?, storedPaymentMethod: StoredPaymentMethod?, cvv: String?) {
        showBottomSheetDialog(
            true,
            object : SheetCallback {
                override fun onClick(cancel: Boolean) {
                    if (!cancel) {
                        binding.paymentMethodsParent.hide()
                        binding.lytCommon.progressBar.visible()
                        val id = if (card == null) storedPaymentMethod?.id else card.card?.cardToken
                        val request = RemoveCardRequestModel(id, viewModel.cardListData?.usePay360, cvv)
                        lifecycleScope.launch {
                            val response = viewModel.makeCardDefault(request)
                            // Success here means a payload of exactly true, not isSuccessful, so a
                            // false or null payload is handled as a failure.
                            if (response != null && response.payload == true) {
                                getCardList()
                            } else {
                                binding.paymentMethodsParent.visible()
                                binding.lytCommon.progressBar.hide()
                                Dialogs.showOkDialog(context, null, response?.message) {


                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The confirmation sheet reports through this: cancel is true for the cancel icon and No, and
     * false only for Yes.
     */
    interface SheetCallback {
        fun onClick(cancel: Boolean)
    }
}
