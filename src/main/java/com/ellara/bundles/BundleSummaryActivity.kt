/*
 * Shows an order summary for one bundle and pays for it by card (Pay360 or Adyen), account balance
 * or PayPal. onCreate reads the Argument extra and fills the view, then calls initAdyen, initData,
 * initClick and the three observers in that order. initData may open a picker right away; its
 * result sets the shared selection fields (card model, stored card, CVV, Adyen card, PayPal token
 * and the isNew flags). Confirm calls createOrder, whose success callback branches on cardType;
 * outcomes arrive through LiveData observers or Adyen callbacks and end in gotoReceipt or an error
 * dialog, with isConfirmEnable locking the button while a request runs.
 */
package com.ellara.bundles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.adyen.AdyenManager
import com.ellara.adyen.pojo.SelectedPaymentMethodModel
import com.ellara.adyen.pojo.TransactionPaymentMethod
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.brcommons.BundlesViewModel
import com.ellara.call.utils.singleClickListener
import com.ellara.cart.pojo.OrderResponse
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.hide
import com.ellara.chat.onBackButtonPressed
import com.ellara.chat.performBackPress
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.CommonArgument
import com.ellara.commons.FlagResources
import com.ellara.commons.PayPalMethodArgument
import com.ellara.commons.UrlLoaderActivity
import com.ellara.commons.openActivity
import com.ellara.commons.putArgument
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ActivityBundleSummaryBinding
import com.ellara.mobiletopup.pojo.BillingAddress
import com.ellara.mobiletopup.pojo.CardData
import com.ellara.mobiletopup.pojo.ExistingCardDetails
import com.ellara.mobiletopup.pojo.ExistingCardRequest
import com.ellara.mobiletopup.pojo.NewCardDetails
import com.ellara.mobiletopup.pojo.NewCardRequest
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.mobiletopup.viewmodel.CardDataState
import com.ellara.mobiletopup.viewmodel.PaypalDataState
import com.ellara.mobiletopup.viewmodel.WalletDataState
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.TopUpByCardActivity
import com.ellara.topup.topupnew.PaypalPaymentMethodsActivity
import com.ellara.topup.topupnew.pojo.Subscription
import com.ellara.topup.topupnew.pojo.TopUpOrderRequest
import com.ellara.utils.Dialogs
import com.ellara.utils.ResourceUtils
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.payloads.PaypalPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.responses.TopBundle
import kotlinx.parcelize.Parcelize
import java.io.Serializable

class BundleSummaryActivity : BaseActivity() {

    lateinit var binding: ActivityBundleSummaryBinding
    lateinit var viewModel: BundleSummaryViewModel
    lateinit var bundleViewModel: BundlesViewModel
    /**
     * Built in initAdyen; createOrder starts the Adyen card flow through it, and onNewIntent
     * forwards intents to its card component.
     */
    var adyenManager: AdyenManager? = null
    /**
     * Set only when the picker returns "adyen_card"; stays null for a new Adyen card and is passed
     * as selectedCard either way.
     */
    var adyenCard: StoredPaymentMethod? = null
    /**
     * Starts true, so Adyen setup uses NEW_CARD unless the picker returned a stored Adyen card.
     */
    var isNewAdyenCard = true
    /**
     * Empty until initData copies data.type; the picker result sets it to CARD for Adyen choices.
     * An empty value matches no branch in the confirm handler, so confirm then does nothing.
     */
    var cardType = ""
    /**
     * makePayment builds a new-card request only when this is true and addNewPaymentsModel is set,
     * and an existing-card request only when it is false and cardResponse is set.
     */
    var isNewCard = false
    var cvvValue = ""
    var addNewPaymentsModel: AddNewPaymentsModel? = null
    var cardResponse: PaymentMethodResponses? = null
    /**
     * Holds defaults until onCreate replaces it with the parcelled Argument from the intent.
     */
    var data = Argument()
    /**
     * Bundle id sent as both productId and subscriptionId; while it is empty the confirm button is
     * ignored.
     */
    var bunId = ""
    var paypalItem: PaypalMethodResponse? = null
    /**
     * Starts true, so the order response goes to makePaypalPayment unchanged unless a stored
     * PayPal token was picked.
     */
    var isNewPaypal = true

    companion object {
        /**
         * Extra key under which createIntent stores the Argument that onCreate reads back.
         */
        const val DATA = "data"
        const val TYPE = "type"
        /**
         * CARD, PAYPAL and BALANCE are the Argument.type values matched in initData, the confirm
         * handler and createOrder.
         */
        const val CARD = "card"
        const val PAYPAL = "paypal"
        const val BALANCE = "balance"
        /**
         * CARD_DETAIL and CVV_VALUE are extra keys read from the picker result for an existing
         * Pay360 card.
         */
        const val CARD_DETAIL = "carddetails"
        const val CVV_VALUE = "cvv"

        /**
         * type selects the payment route. isPay360 chooses between the Pay360 and Adyen card flows
         * and defaults to Pay360. The nullable responses are passed on to the pickers and to Adyen
         * setup.
         */
        @Parcelize
        data class Argument(
            var type: String = "",
            var bundle: TopBundle = TopBundle(),
            var isOnBoarding: Boolean = false,
            var isPay360: Boolean = true,
            var cardResponse: CardResponse? = null,
            var adyenResponse: PaymentMethodsApiResponse? = null,
            var adyenPaymentMethod: AdyenPaymentMethods? = null,
            var paypalResponse: PaypalPaymentMethods? = null
        ) : Parcelable

        /**
         * Wraps the Argument in an intent extra; the default Argument has an empty type, which
         * leads to no payment route.
         */
        fun createIntent(ctx: Context, argument: Argument = Argument()): Intent {
            val intent = Intent(ctx, BundleSummaryActivity::class.java)
            intent.putExtra(DATA, argument)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the data-bound layout before anything touches binding; every later step uses
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bundle_summary)
        viewModel = this.getViewModel(BundleSummaryViewModel::class.java)
        bundleViewModel = this.getViewModel(BundlesViewModel::class.java)

        binding.lytCommon.tvTitle.text = getString(R.string.order_summary)
        // White in light mode and light blue otherwise, applied to the Adyen component container.
        val dynamicColor =if(isLightMode()) {
            R.color.white
        } else {
            R.color.blue_light
        }
        binding.adynView.setBackgroundColor(ContextCompat.getColor(this, dynamicColor))

        intent?.let { it ->
            if (it.hasExtra(DATA)) {
                // Android 13 and later use the typed getParcelableExtra overload, and older
                // versions use the deprecated untyped one.
                data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(DATA, Argument::class.java)!!
                } else {
                    intent.getParcelableExtra(DATA)!!
                }

                binding.bundle = data.bundle

                // The points row is shown only for a positive reward value; for zero or less it
                // keeps its layout visibility.
                if (data.bundle.rewardPoints > 0) {
                    binding.lytPoints.visible()
                    binding.tvPoints.text = "${data.bundle.rewardPoints} ${getString(R.string.points)}"
                }

                val paymentType =data.bundle.typeEnum
                // For MONTHLY and WELCOME bundles the auto top-up switch is hidden and fixed,
                // checked for MONTHLY and unchecked for WELCOME. createOrder forces auto-pay on
                // for WELCOME regardless.
                if (paymentType == EnumBundleType.MONTHLY || paymentType == EnumBundleType.WELCOME) {
                    binding.sbAutoTop.isChecked = paymentType == EnumBundleType.MONTHLY
                    binding.lytAutoTopUp.hide()
                    binding.viewBelowSbAuto.hide()
                }

                // Shows only the first word of the first detail line, or of bundleMinutes when
                // there are no details; for example "500 Minutes" becomes "500".
                binding.tvBundleMinutes1.text = if (!data.bundle.details.isNullOrEmpty()) {
                    data.bundle.details?.first()?.split(" ")?.first() ?: ""
                } else {
                    data.bundle.bundleMinutes?.split(" ")?.first() ?: ""
                }


                // A flag resource id is looked up from the destination ISO code and loaded only
                // when it is positive.
                val flag = data.bundle.destIsoCode?.let { FlagResources.getFlagForCountryCode(it) }
                if (flag != null && flag > 0) {
                        Glide.with(context)
                            .load(flag)
                            .fitCenter()
                            .into(binding.ivFlag)

                }

                // bundleId is preferred; the numeric id is used only when bundleId is null.
                bunId = if (data.bundle.bundleId == null) {
                    data.bundle.id.toString()
                } else {
                    data.bundle.bundleId.toString()
                }
            }
        }

        // initAdyen must follow the intent parsing because it reads the component key from data.
        // initData may launch a picker at once.
        initAdyen()
        initData()
        initClick()
        walletPaymentObserver()
        paypalPaymentObserver()
        pay360CardPaymentObserver()
    }

    /**
     * Each emitted state is handled once. Success opens the receipt. Error re-enables confirm and
     * shows a dialog only when an error object is present.
     */
    private fun walletPaymentObserver() {
        viewModel.walletPaymentDataState.observe(this) {
            when (it) {
                is WalletDataState.Success -> {
                    gotoReceipt(it.message, it.data?.orderDetails)
                }
                is WalletDataState.Error -> {
                    it.error?.let {
                        isConfirmEnable(true)
                        // parse resolves the error through getString, so errors given as string
                        // resource ids become readable text.
                        val errorMessage = it.parse { getString(it) }
                        Dialogs.showOkWithMessageDialog(this, errorMessage)
                    }
                }
            }
        }
    }

    /**
     * On success the returned HTML is loaded in UrlLoaderActivity in "html" mode, or an empty
     * string if none came back; errors re-enable confirm and show a dialog.
     */
    private fun pay360CardPaymentObserver() {
        viewModel.cardPaymentDataState.observe(this) {
            when (it) {
                is CardDataState.Success -> {
                    isConfirmEnable(true)
                    val title = getString(R.string.buy_via_card)
                    openActivity(
                        UrlLoaderActivity.createIntent(
                            this,
                            title,
                            it.data?.html ?: "",
                            "html", data.isOnBoarding
                        )
                    )
                }
                is CardDataState.Error -> {
                    isConfirmEnable(true)
                    it.error?.let {
                        val errorMessage = it.parse { getString(it) }
                        Dialogs.showOkWithMessageDialog(this, errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires. Result extras are checked in a fixed order and the first
     * match wins. A result that is not RESULT_OK finishes this activity, so leaving the picker
     * also leaves the summary.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                if (intent.hasExtra(AddCardActivity.newPaymentCardKey)) {
                    // set selected New Card Value
                    isNewCard = true
                    addNewPaymentsModel =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra(AddCardActivity.newPaymentCardKey, AddNewPaymentsModel::class.java)
                        } else {
                            intent.getParcelableExtra(AddCardActivity.newPaymentCardKey)
                        }

                    // New Pay360 card: the card number from the returned model is shown, and the
                    // icon is chosen from its card type.
                    binding.tvMaskedPan.text = addNewPaymentsModel?.cardNumber
                    val cardUrl = "" + addNewPaymentsModel?.cardType
                    ResourceUtils.setCardIconBasedOnCardType(cardUrl, binding.ivCardLogo)

                } else if (intent.hasExtra("PAYPAL_ADD_KEY")) {
                    // A new PayPal account was chosen; paypalItem is not read while isNewPaypal is
                    // true.
                    isNewPaypal = true
                }
                else if (intent.hasExtra("PAYPAL_TOKEN_KEY")) {
                    // set selected Existing PayPal Card Value
                    isNewPaypal = false
                    paypalItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("PAYPAL_TOKEN_KEY", PaypalMethodResponse::class.java)
                    } else {
                        intent.getParcelableExtra("PAYPAL_TOKEN_KEY")
                    }
                    // Existing PayPal token: its email is shown, and createOrder later sends the
                    // token with the order id.
                    binding.tvMaskedPan.text = "${getString(R.string.paypal)}: ${paypalItem?.email}"
                }
                else if (intent.hasExtra(CARD_DETAIL)) {
                    // set selected Existing Card Value
                    isNewCard = false

                    cardResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(CARD_DETAIL, PaymentMethodResponses::class.java)
                    } else {
                        intent.getParcelableExtra(CARD_DETAIL)
                    }
                    cvvValue = "" + intent.getStringExtra(CVV_VALUE)
                    cvvValue = "" + intent.getStringExtra(CVV_VALUE)
                    // Card type text and masked PAN are shown side by side, with the card logo
                    // loaded from the response URL.
                    binding.tvMaskedPan.text =
                        "${cardResponse?.card?.cardType}${cardResponse?.card?.maskedPan}"
                    Glide.with(binding.ivCardLogo)
                        .load(cardResponse?.card?.cardLogo).into(binding.ivCardLogo)

                } else if (intent.hasExtra("is_new-adyen_card")) {
                    // set selected New Card Value
                    cardType = CARD
                    // A new Adyen card sets cardType to CARD, so confirm takes the card route and
                    // Adyen setup uses NEW_CARD.
                    isNewAdyenCard = true
                    binding.tvMaskedPan.text = getString(R.string.new_card)
                    binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcard)
                } else if (intent.hasExtra("adyen_card")) {
                    // set selected Existing Adyen Card Value
                    cardType = CARD
                    isNewAdyenCard = false
                    adyenCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("adyen_card", StoredPaymentMethod::class.java)
                    } else {
                        intent.getParcelableExtra("adyen_card")
                    }
                    // Only the last four digits are shown, with the logo chosen from the card
                    // brand.
                    binding.tvMaskedPan.text = "****${adyenCard?.lastFour}"
                    Glide.with(binding.ivCardLogo)
                        .load(ResourceUtils.getAdyenCardLogo(adyenCard?.brand)).into(binding.ivCardLogo)
                }

            } else finish()
        }
    }

    /**
     * CARD opens TopUpByCardActivity to choose a card. BALANCE shows the balance at once without a
     * picker. PAYPAL opens the PayPal method picker unless the stored token list is empty; a null
     * list still opens the picker.
     */
    private fun initData() {
        cardType = data.type

        when (cardType) {
            CARD -> {
                startForResult.launch(
                    TopUpByCardActivity.createIntent(
                        ctx = this,
                        topBundle = data.bundle,
                        title = getString(R.string.payment_method),
                        argument = TopUpByCardActivity.Companion.Argument(
                            isPay360 = data.isPay360,
                            cardResponse = data.cardResponse,
                            adyenResponse = data.adyenResponse,
                            adyenPaymentMethod = data.adyenPaymentMethod,
                        )
                    )
                )
            }

            BALANCE -> {
                binding.tvMaskedPan.text = getString(R.string.account_balance)
                binding.tvAccountBalance.text =
                    "${getUserCurrency()}${userBalance.value}"
                binding.tvAccountBalance.visible()
                Glide.with(this).load(R.drawable.ic_paymentmethodaccountbalance)
                    .into(binding.ivCardLogo)
            }

            PAYPAL -> {
                // without stored PayPal tokens the new PayPal flow is used directly
                data.paypalResponse?.let {
                    if (it.storedTokens?.isEmpty() == true) {
                        isNewPaypal = true
                        // Returns from initData without a picker; isNewPaypal is already true, so
                        // confirm starts a new PayPal payment.
                        return
                    }
                }
                startForResult.launch(
                    Intent(this@BundleSummaryActivity, PaypalPaymentMethodsActivity::class.java)
                        .also { it.putArgument(PayPalMethodArgument(data.paypalResponse)) }
                )
            }
        }
    }

    /**
     * The two edit buttons both close the screen. Editing the method finishes with no result set,
     * and editing the bundle sets RESULT_OK with an empty intent.
     */
    private fun initClick() {
        // change payment method click listener
        binding.ivEditMethod.singleClickListener {
            finish()
        }

        // change bundle method click listener
        binding.ivEditBundle.singleClickListener{
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        // confirm bundle method click listener
        binding.btnConfirm.singleClickListener {

            // Without a bundle id no order is created, and the button stays enabled.
            if (bunId.isEmpty()){
                return@singleClickListener
            }

            when (cardType) {
                CARD -> {
                    // Pay 360 payment flow
                    if (data.isPay360){
                        // data.isPay360 alone decides whether the card order uses the Pay360 or
                        // the Adyen payment method type.
                        createOrder(bunId, PaymentMethod.Card.type)
                    } else {
                        // Adyen bundle payment flow
                        createOrder(bunId, PaymentMethod.AdyenCard.type)
                    }
                }
                BALANCE -> {
                    createOrder(bunId, PaymentMethod.AccountBalance.type)
                }
                PAYPAL -> {
                    createOrder(bunId, PaymentMethod.Paypal.type)
                }
            }
        }

        // back press button click listener
        binding.lytCommon.ivBackArrow.singleClickListener { performBackPress() }
        // When the parent layout is hidden while the Adyen view shows, back restores the summary,
        // hides the Adyen view and returns true. Otherwise it returns false.
        onBackButtonPressed {
            if (!binding.lytParent.isVisible) {
                binding.lytParent.visible()
                binding.btnConfirm.visible()
                binding.adynView.hide()
                true
            } else false
        }
    }

    /**
     * orderId is the bundle id, not a server order id. The real order id comes back in the
     * OrderResponse. Confirm stays disabled until a callback or observer enables it.
     */
    private fun createOrder(orderId: String, paymentMethodType: Int) {
        isConfirmEnable(false)
        val products = ProductType.Bundle.type
        // WELCOME bundles always subscribe. Other types follow the switch, which onCreate preset
        // to checked for MONTHLY.
        val autoPay = if (data.bundle.typeEnum == EnumBundleType.WELCOME) true else binding.sbAutoTop.isChecked
        val subscription = Subscription(subscriptionId = orderId, isSubscription = autoPay)
        val topUpRequest = TopUpOrderRequest(
            productType = products,
            paymentMethod = paymentMethodType,
            productId = orderId,
            subscription = subscription
        )

        // The callbacks wrap UI work in runOnUiThread, so views are touched on the main thread
        // whichever thread calls back. A null order response on success does nothing, and confirm
        // then stays disabled.
        viewModel.createOrder(
            body = topUpRequest,
            successCallBack = { orderResponse ->
                orderResponse?.let {
                    when (cardType) {
                        CARD -> {
                            // Adyen flow: confirm is enabled again before setup, and the analytics
                            // event is sent only for a new card.
                            if (!data.isPay360) {
                                // Adyen card payment flow for bundle
                                runOnUiThread {
                                    isConfirmEnable(true)
                                    if (isNewAdyenCard) {
                                        // Send analytics event for newly added Adyen card
                                        AirshipNewEventTracker.trackAllEventsWithValue(
                                            "view_bun_order_sum_addcard_app",
                                            data.bundle.bundlePrice?.replace(getUserCurrency() ?: "", "").convertIntoDouble()
                                        )
                                    }
                                    adyenManager?.setUp(
                                        selectedPaymentMethodModel = SelectedPaymentMethodModel(
                                            paymentMethodType = if (isNewAdyenCard) {
                                                TransactionPaymentMethod.NEW_CARD.type
                                            } else {
                                                TransactionPaymentMethod.EXISTING_CARD.type
                                            },
                                            storePaymentMethodModel = data.adyenResponse,
                                            selectedCard = adyenCard,
                                        ),
                                        price = data.bundle.bundlePrice?.replace(
                                            getUserCurrency() ?: "", ""
                                        ).convertIntoDouble(),
                                        orderId = it.orderId,
                                        showSaveCardOption = !binding.sbAutoTop.isChecked,
                                        userCurrency = currencyCode(),
                                        topUpService = viewModel.topUpService,
                                        returnUrl = "exampleapp://adyen-redirect-bundle",
                                        onSuccess = { cart, message ->
                                            runOnUiThread {
                                                gotoReceipt(message, cart.orderDetails)
                                            }
                                        },
                                        onApiFail = { message ->
                                            runOnUiThread {
                                                Dialogs.showOkWithMessageDialog(this, message)
                                            }
                                        }
                                    )
                                }
                            } else {
                                // Pay 360 card payment flow for bundle
                                runOnUiThread { makePayment(it) }
                            }
                        }
                        // The wallet payment outcome arrives through walletPaymentObserver, not
                        // this callback.
                        BALANCE -> {
                            // wallet payment flow for bundle
                            this.isConfirmEnable(false)
                            viewModel.makeWalletPayment(orderResponse)
                        }
                        PAYPAL -> {
                            // Paypal method payment flow for bundle
                            this.isConfirmEnable(false)
                            // A stored PayPal choice sends a new OrderResponse made of the server
                            // order id and the picked token. A new PayPal choice sends the server
                            // response as it is.
                            if (isNewPaypal)
                                viewModel.makePaypalPayment(orderResponse)
                            else {
                                val response = OrderResponse(
                                    orderResponse.orderId,
                                    paypalItem?.token
                                )
                                viewModel.makePaypalPayment(response)
                            }
                        }
                    }
                }
            },
            errorCallBack = { error ->
                runOnUiThread {
                    isConfirmEnable(true)
                    // A null error object gives a null message through the safe call, and the
                    // dialog is still shown.
                    val errorMessage = error?.parse { getString(it) }
                    Dialogs.showOkWithMessageDialog(this, errorMessage)
                }
            }
        )
    }

    /**
     * If a redirect URL is present and there are no order details, the URL opens in
     * UrlLoaderActivity in "url" mode. If order details are present, the receipt opens directly.
     * Otherwise nothing opens, and in every case confirm is enabled again.
     */
    private fun paypalPaymentObserver() {
        viewModel.paypalPaymentDataState.observe(this) {
            when (it) {
                is PaypalDataState.Success -> {
                    isConfirmEnable(true)
                    val response = it.data

                    if (response?.clientRedirectUrl?.isEmpty() == false && response.orderDetails == null) {
                        val title = getString(R.string.buy_via_paypal)
                        response.clientRedirectUrl?.let { it1 ->
                            openActivity(
                                UrlLoaderActivity.createIntent(
                                    this,
                                    title,
                                    it1,
                                    "url", data.isOnBoarding
                                )
                            )
                        }
                    } else if (response?.orderDetails != null) {
                        gotoReceipt(message = "", orderDetails = response.orderDetails)
                    }
                    isConfirmEnable(true)

                }
                is PaypalDataState.Error -> {
                    isConfirmEnable(true)
                    it.error?.let {
                        val errorMessage = it.parse { getString(it) }
                        Dialogs.showOkWithMessageDialog(this, errorMessage)
                    }
                }
            }
        }
    }

    /**
     * The message travels as errorMsg, or as an empty string if it is null. This activity is not
     * finished after the receipt opens.
     */
    private fun gotoReceipt(message: String?, orderDetails: OrderDetails?) {
        isConfirmEnable(true)
        val intent = Intent(this, ReceiptActivity::class.java)
        intent.putArgument(CommonArgument(errorMsg = message ?: "", isOnBoarding = data.isOnBoarding))
        // The cast requires OrderDetails to be Serializable; otherwise it throws
        // ClassCastException at runtime.
        intent.putExtra("orderDetails", orderDetails as Serializable?)
        openActivity(intent)
    }

    /**
     * The progress bar and the confirm button are always switched together, so a visible spinner
     * means confirm is disabled.
     */
    private fun isConfirmEnable(enable: Boolean) {
        if (enable){
            binding.progressBar.hide()
            binding.btnConfirm.isEnabled = true
        } else {
            binding.progressBar.visible()
            binding.btnConfirm.isEnabled = false
        }
    }

    private fun initAdyen() {
        // The two this arguments are this activity in its two roles. The component key is empty
        // when the Argument carries no Adyen payment method.
        adyenManager = AdyenManager(
            this,
            this,
            this.lifecycleScope,
            binding.lytParent,
            binding.btnConfirm,
            binding.adynView,
            data.adyenPaymentMethod?.componentKey ?: ""
        )
    }

    /**
     * Each new intent delivered to this activity goes to the Adyen card component, if one exists,
     * so it can continue its own flow.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        adyenManager?.cardComponent?.handleIntent(intent)
    }

    /**
     * A new card is sent only when a model is present and isNewCard is true, and an existing card
     * only when a card response is present and isNewCard is false. In any other case nothing is
     * sent and confirm is enabled again.
     */
    private fun makePayment(response: OrderResponse) {
        isConfirmEnable(false)
        if (addNewPaymentsModel != null && isNewCard) {
            val requestBody =
                NewCardRequest(
                    newCardDetails =
                        NewCardDetails(
                            billingAddress =
                                BillingAddress(
                                    "" + addNewPaymentsModel?.city?.trim(),
                                    "" + addNewPaymentsModel?.countryCode?.trim(),
                                    "" + addNewPaymentsModel?.address1?.trim(),
                                    "" + addNewPaymentsModel?.address2?.trim(),
                                    "" + addNewPaymentsModel?.postCode?.trim(),
                                    "" + addNewPaymentsModel?.address3?.trim(),
                                    "" + addNewPaymentsModel?.address4?.trim(),
                                    "" + addNewPaymentsModel?.countyProvince?.trim(),
                                    ),
                            cardData =
                            CardData(
                                cardNumber =
                                "" + addNewPaymentsModel?.cardNumber?.trim()?.replace(" ", ""),
                                expiryDate =
                                "" + addNewPaymentsModel?.expiryDate?.trim()?.replace("/", ""),
                                nameOnCard = "" + addNewPaymentsModel?.cardHolderName?.trim(),
                                securityCode = "" + addNewPaymentsModel?.cvv?.trim(),
                                shouldSaveCard = addNewPaymentsModel?.saveCard ?: false,
                                isDefaultCard = addNewPaymentsModel?.saveDefault ?: false)
                        ),
                    orderId = response.orderId)
            viewModel.makeNewCardPayment(requestBody)
        } else if (cardResponse != null && !isNewCard) {
            // An existing card is charged by token, with the CVV from the picker result and the
            // card's primary flag as the default marker.
            val requestBody =
                ExistingCardRequest(
                    orderId = response.orderId,
                    ExistingCardDetails(
                        cardToken = cardResponse?.card?.cardToken.toString(),
                        isDefaultCard = cardResponse?.isPrimary,
                        securityCode = cvvValue))
            viewModel.makeExistingCardPayment(requestBody)
        } else {
            isConfirmEnable(true)
        }
    }

}
