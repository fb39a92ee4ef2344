/*
 * Lets the user choose how to pay for a bundle, then opens the bundle summary screen with that
 * choice. onCreate reads the TopBundle and onboarding flag from the intent and asks the injected
 * view model for the bundle payment methods. The success callback fills the method list and saves
 * either Pay360 card data or Adyen and PayPal data, depending on the response's pay360 flag. A tap
 * goes through performClick to goToSummary, which packs the saved fields into the summary intent
 * and launches it for a result. RESULT_OK closes this screen too, and result code 115 hands a
 * newly added card back to the caller.
 */
package com.ellara.bundles

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.google.gson.Gson
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils.getBundleMethodTitle
import com.ellara.call.Utils.getMethodIcon
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.onBackButtonPressed
import com.ellara.chat.performBackPress
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity2
import com.ellara.commons.BaseAdapter
import com.ellara.commons.Utils
import com.ellara.databinding.ActivityTopUpPaymentMethodBinding
import com.ellara.databinding.ItemPaymentMethodBinding
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.topupnew.PaymentMethodViewModel
import com.ellara.utils.BottomSheetDialogs
import com.ellara.utils.Dialogs
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.ButtonsItem
import com.ellara.webservices.payloads.PaypalPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle
import javax.inject.Inject

class SelectPaymentActivity : BaseActivity2(), ComponentCallbacks2 {

    /**
     * Lazy, so setContentView runs on first access; onCreate first touches it after
     * super.onCreate, which is when the layout is inflated.
     */
    val binding: ActivityTopUpPaymentMethodBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_top_up_payment_method
        )
    }

    var addNewPaymentsModel = AddNewPaymentsModel()
    /**
     * Replaced by the response's pay360 flag, where a null response also counts as true. It
     * decides which response fields are filled and is passed on to the summary.
     */
    var isPay360 = true
    /**
     * Stays an empty TopBundle when the intent has no DATA extra; its price and type drive the
     * tracking, the list contents and the balance check.
     */
    var data = TopBundle()
    var isOnBoarding = false

    @Inject
    lateinit var viewModel: PaymentMethodViewModel
    /**
     * Filled only in Pay360 mode; the three fields below are filled only in the other mode, and
     * all four are handed to the summary.
     */
    var cardResponse: CardResponse? = null
    var adyenResponse: PaymentMethodsApiResponse? = null
    var adyenPaymentMethod: AdyenPaymentMethods? = null
    var paypalResponse: PaypalPaymentMethods? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel is set before anything reads it.
        App.app.coreComponent.genericComponent().create().inject(this@SelectPaymentActivity)
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.payment_method)

        if (intent != null && intent.hasExtra(DATA)) {
            // API 33 and later use the typed getParcelableExtra, older versions the untyped one;
            // the !! throws if the extra exists but yields null.
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                DATA,
                TopBundle::class.java
            )!!
            else intent.getParcelableExtra(
                DATA
            )!!
        }
        isOnBoarding = intent.getBooleanExtra(ISONBOARDING, false)

        binding.lytCommon.ivBackArrow.singleClickListener {
            performBackPress()
        }

        binding.tvSatisfaction.singleClickListener {
            Dialogs.showSatisfactionDialog(this)
        }

        // Requests the Bundle product type; the first lambda handles success and the trailing
        // lambda handles failure.
        viewModel.getPaymentMethod(ProductType.Bundle.type, { t ->
            isPay360 = t?.pay360 ?: true
            runOnUiThread {
                binding.progressBar.hide()
                binding.lytParent.visible()
                // If buttons is null or empty, the progress bar still hides and the layout shows,
                // but no adapter is set, so the list stays blank.
                t?.buttons?.let {

                    if (it.isNotEmpty()) {
                        val buttonList = it.toMutableList()
                        // Account balance is added as the last option for every bundle type except
                        // monthly and welcome.
                        if (data.typeEnum != EnumBundleType.MONTHLY && data.typeEnum != EnumBundleType.WELCOME) {
                            buttonList.add(
                                ButtonsItem(
                                    methodType = PaymentMethod.AccountBalance.type,
                                    title = getString(R.string.account_balance)
                                )
                            )
                        }
                        val homeMenuAdapter =
                            object : BaseAdapter<ItemPaymentMethodBinding, ButtonsItem?>(
                                R.layout.item_payment_method, buttonList
                            ) {

                                override fun bindView(
                                    bind: ItemPaymentMethodBinding, item: ButtonsItem?, position: Int
                                ) {
                                    bind.apply {
                                        topUpIv.setImageResource(getMethodIcon(item?.methodType))
                                        tvTitle.text =
                                            getString(getBundleMethodTitle(item?.methodType))
                                        if (item?.methodType == PaymentMethod.AccountBalance.type) {
                                            bind.tvBalance.apply {
                                                // Builds the text as the balance label, a space, the
                                                // currency symbol and the balance, e.g. "Your
                                                // balance £7.50".
                                                text =
                                                    getString(R.string.your_balance) + " " + currencySymbol() + getBalance()
                                                visible()
                                            }
                                        }
                                        bind.lytParent.singleClickListener {
                                            performClick(item?.methodType)
                                        }

                                    }
                                }
                            }
                        binding.rvMethod.layoutManager = LinearLayoutManager(this)
                        binding.rvMethod.adapter = homeMenuAdapter
                    }
                }
            }
            // Runs outside runOnUiThread, right after the UI work has been posted.
            if (isPay360) {
                cardResponse = t?.pay360PaymentMethods
            } else {
                // A missing Adyen JSON becomes an empty string, so Gson parses nothing and
                // adyenResponse can end up null.
                val responseString = t?.adyenPaymentMethods?.paymentMethodResponses ?: ""
                adyenPaymentMethod = t?.adyenPaymentMethods
                paypalResponse = t?.paypalPaymentMethods
                adyenResponse = Gson().fromJson(
                    responseString,
                    PaymentMethodsApiResponse::class.java
                )
            }

        }) { msg ->
            runOnUiThread {
                binding.progressBar.hide()
                binding.lytParent.visible()
                // The lambda passed to parse turns its argument into an int and resolves a string
                // resource from it; pressing OK closes the screen.
                Dialogs.showOkWithMessageDialog(this, msg?.parse { it -> getString(it.toInt()) }, "") { finish() }
            }
        }
        // The tracked value is the bundle price without the currency code, e.g. "GBP5.00" with
        // code "GBP" gives "5.00", converted to 5.0.
        AirshipNewEventTracker.trackAllEventsWithValue(
            "view_bun_payment_method_app",
            Utils.convertIntoDouble((data.bundlePrice?.replace(currencyCode(), "") ?: ""))
        )

        onBackButtonPressed {
            // Only welcome bundles log a cancel tag and event on back press.
            if (data.typeEnum == EnumBundleType.WELCOME) {
                AirshipNewEventTracker.addTagWithGroup("bun_welcome_cancel_app", "Transaction")
                AirshipNewEventTracker.trackAllEvents("bun_welcome_cancel_app")
            }
            false
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A successful summary ends this screen as well, so back does not return to method
            // selection.
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            } else if (result.resultCode == 115) {
                // A newly added payment card is handed back to the caller
                val intent = Intent()
                // If the result has no data or no card extra, nothing happens and this screen
                // stays open.
                data?.let {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableExtra(
                        AddCardActivity.newPaymentCardKey,
                        AddNewPaymentsModel::class.java
                    )
                    else it.getParcelableExtra<AddNewPaymentsModel>(AddCardActivity.newPaymentCardKey))?.let { p ->
                        addNewPaymentsModel = p
                        intent.putExtra(AddCardActivity.newPaymentCardKey, addNewPaymentsModel)
                        // Passes the card on with the same code 115, so the caller receives the
                        // same result the summary returned.
                        setResult(115, intent)
                        finish()
                    }
                }

            }
        }

    /**
     * type is a button's methodType; null or any unlisted type does nothing. Each branch opens the
     * summary and tracks an event such as "view_bun_order_sum_card_app".
     */
    fun performClick(type: Int?) {
        if (type == PaymentMethod.Paypal.type) {
            goToSummary("paypal")
            AirshipNewEventTracker.trackAllEventsWithValue(
                "view_bun_order_sum_%s_app".format("paypal"),
                Utils.convertIntoDouble((data.bundlePrice?.replace(currencyCode(), "") ?: ""))
            )
        } else if (type == PaymentMethod.Card.type) {
            goToSummary("card")
            AirshipNewEventTracker.trackAllEventsWithValue(
                "view_bun_order_sum_%s_app".format("card"),
                Utils.convertIntoDouble((data.bundlePrice?.replace(currencyCode(), "") ?: ""))
            )
        } else if (type == PaymentMethod.AccountBalance.type) {
            // Compares price and balance as numbers: a price of 10.0 against a balance of 7.5
            // shows the low-balance sheet and does not navigate, while an equal balance goes on to
            // the summary.
            if (Utils.convertIntoDouble((data.bundlePrice?.replace(currencyCode(), "") ?: "")) > Utils.convertIntoDouble(
                    getBalance()
                )
            )
                BottomSheetDialogs.showLowBalanceBottomSheet(
                    this,
                    getString(R.string.top_up_or_use_another_mode_of_payment_to_continue)
                )
            else {
                goToSummary("balance")
                AirshipNewEventTracker.trackAllEventsWithValue(
                    "view_bun_order_sum_%s_app".format("balance"),
                    Utils.convertIntoDouble((data.bundlePrice?.replace(currencyCode(), "") ?: ""))
                )
            }
        }
    }

    /**
     * type is "paypal", "card" or "balance"; the payment data saved from the view model response
     * goes along with it.
     */
    private fun goToSummary(type: String) {
        val intent = BundleSummaryActivity.createIntent(
            this,
            BundleSummaryActivity.Companion.Argument(
                type,
                data,
                isOnBoarding,
                isPay360,
                cardResponse,
                adyenResponse,
                adyenPaymentMethod,
                paypalResponse
            )
        )
        // Uses startForResult so the summary's result code reaches the handler above.
        startForResult.launch(intent)
    }

    companion object {
        const val DATA = "data"
        const val ISONBOARDING = "is_onBoarding"
        /**
         * isOnBoarding defaults to false; the DATA and ISONBOARDING keys must match what onCreate
         * reads.
         */
        fun createIntent(ctx: Context, data: TopBundle, isOnBoarding: Boolean = false): Intent {
            val intent = Intent(ctx, SelectPaymentActivity::class.java)
            intent.putExtra(DATA, data)
            intent.putExtra(ISONBOARDING, isOnBoarding)
            return intent
        }
    }
}
