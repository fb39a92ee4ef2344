/*
 * Shows the user's active bundles as a list, switching between a progress bar, an empty message
 * and the list as the view model's apiState changes. It also loads the bundle payment methods and
 * opens the top-up screen to edit a bundle. In onCreate the title and bottom sheet are set up, the
 * payment-method request starts in addClicks, and the state observer is attached. The payment
 * callback stores either card data or parsed payment-methods data, chosen by isPay360, and
 * openEditFlow passes whatever is stored at the time it is called.
 */
package com.ellara.ui.myAccount.activeBundles

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.ellara.R
import com.ellara.bundles.BundlesActivity
import com.ellara.chat.hide
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.commons.openBrowser
import com.ellara.databinding.ActivityActiveBundlesBinding
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.topup.TopUpByCardActivity
import com.ellara.utils.Dialogs
import com.ellara.utils.Logger
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.TopBundle

class ActiveBundlesActivity() : BaseActivity() {
    /**
     * Lazy, so the layout is inflated as the content view on first access, which is the title
     * assignment in onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityActiveBundlesBinding>(
            this, R.layout.activity_active_bundles
        )
    }
    val viewModel by lazy { this.getViewModel(ActiveBundlesViewModel::class.java) }
    lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Stays true until the payment callback says otherwise, so an edit opened before that callback
     * uses the card path with a null cardResponse.
     */
    var isPay360=true
    /**
     * The callback sets either cardResponse or these two fields, never both in one call; the unset
     * side keeps its earlier value, which starts as null.
     */
    var adyenResponse: PaymentMethodsApiResponse? = null
    var adyenPaymentMethod: AdyenPaymentMethods? = null
    var cardResponse: CardResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.active_bundles)
        mBehavior = BottomSheetBehavior.from(binding.bottomSheetBundlesInfo)
        addClicks()
        // This observer is bound to the activity lifecycle. Each state that is not in progress
        // replaces the layout manager and adapter.
        viewModel.apiState.observe(this) { state ->
            Logger.e("BundlesResponse", Gson().toJson(state))
            if (state.inProgress) {
                binding.emptyMessage.visibility = GONE
                binding.mySubscriptionsParent.visibility = GONE
                binding.lytCommon.progressBar.visibility = VISIBLE

            } else {
                binding.lytCommon.progressBar.visibility = GONE
                binding.lytCommon.tvErrorMsg.visibility = GONE
                binding.lytCommon.ivError.visibility = GONE
                // A null list and an empty list both show the empty message.
                if (state.bundles.isNullOrEmpty()) {
                    binding.mySubscriptionsParent.visibility = GONE
                    binding.emptyMessage.visibility = VISIBLE

                } else {
                    binding.emptyMessage.visibility = GONE
                    binding.mySubscriptionsParent.visibility = VISIBLE
                    binding.rvMySubscriptions.layoutManager = LinearLayoutManager(
                        this, RecyclerView.VERTICAL, false
                    )

                    // The adapter gets its own mutable copy of the bundles, plus callbacks for the
                    // terms link and for editing a bundle.
                    binding.rvMySubscriptions.adapter =
                        ActiveBundlesAdapter(this,
                            state.bundles.toMutableList(),
                            viewModel,
                            openTC = { openTC() },
                            editClick = {
                                openEditFlow(it)
                            })

                }

            }

        }

    }
    private fun openEditFlow(bundle: TopBundle) {
        // An empty TopBundle is passed as the top-up item, while the bundle being edited travels
        // in Argument.bundle with both amounts at zero and isBundleAutoTopFlow set.
        val topBundle=TopBundle()
       val payMethodName=getString(R.string.payment_method)
        var intent=TopUpByCardActivity.createIntent(this,
            topBundle, payMethodName,
            TopUpByCardActivity.Companion.Argument(
                isAutoTopFlow = false,
                thrAmount = 0.00,
                topUpAmount = 0.00,
                isBundleAutoTopFlow = true,
                bundle =bundle,
                isPay360= isPay360,
                cardResponse = cardResponse,
                adyenResponse = adyenResponse,
                adyenPaymentMethod = adyenPaymentMethod
            ))
        openActivity(intent)
    }

    private fun openTC() {
        // The URL arrives through the callback, and the browser opens only when the view model
        // invokes it.
        viewModel.getTermsAndConditionsPageUrl {
            openBrowser(it)
        }
    }

    private fun addClicks() {
        viewModel.getPaymentMethod(
            ProductType.Bundle.type
        ) { callBackPayment ->
            runOnUiThread {
                // Hides the shared progress bar whether or not the request succeeded.
                binding.lytCommon.progressBar.hide()
                if (callBackPayment?.isSuccessful() == true) {
                    // A missing payload or flag keeps the card path.
                    isPay360 = callBackPayment.payload?.usePay360 ?: true
                    if (isPay360) {
                        cardResponse = callBackPayment.payload?.pay360PaymentMethods

                    } else {
                        // A missing response string becomes an empty string, so Gson never
                        // receives null.
                        val apiJson =
                            callBackPayment.payload?.adyenPaymentMethods?.paymentMethodResponses
                                ?: ""

                        adyenPaymentMethod = callBackPayment.payload?.adyenPaymentMethods
                        adyenResponse = Gson().fromJson(
                            apiJson, PaymentMethodsApiResponse::class.java
                        )
                    }

                } else {
                    // On failure the OK button does nothing, and the stored payment fields keep
                    // their previous values.
                    Dialogs.showOkDialog(context,
                        null,
                        callBackPayment?.message,
                        onOkClick = {

                        })

                }
            }

        }

        binding.btnExploreBundles.setOnClickListener {
            openActivity(BundlesActivity::class.java)
        }
    }


}
