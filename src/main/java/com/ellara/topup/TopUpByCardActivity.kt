/*
 * Lets the user pick a saved payment card, add a new one, or hand a choice back to the calling
 * screen, for either a Pay360 card list or Adyen stored payment methods. onCreate reads the
 * Argument, title and TopBundle extras, then fills the screen from cardResponse via set360Cards,
 * from adyenResponse via setAdyenCards, or from viewModel.apiStatus updates via handleState. In
 * auto top-up and bundle auto-renew flows the screen pays itself: Pay360 cards go to setAutoTopUp
 * or setBundleAutoTopUp, and Adyen cards go through openAdyenCard, which creates an order and
 * opens the AdyenManager card form. In other flows the chosen card, CVV or new-card flag is
 * returned with setResult and the activity finishes. primaryCard, adyenPrimaryCard and cardList
 * are filled by the list builders and read later by the click handlers.
 */
package com.ellara.topup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.ellara.R
import com.ellara.adyen.AdyenManager
import com.ellara.adyen.pojo.SelectedPaymentMethodModel
import com.ellara.adyen.pojo.TransactionPaymentMethod
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.onBackButtonPressed
import com.ellara.chat.performBackPress
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.BaseAdapter
import com.ellara.commons.CommonArgument
import com.ellara.commons.CountryUtils
import com.ellara.commons.UrlLoaderActivity
import com.ellara.commons.openActivity
import com.ellara.commons.putArgument
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ActivityTopUpByCardBinding
import com.ellara.databinding.ItemAdyenCardBinding
import com.ellara.databinding.ItemTopupCardBinding
import com.bumptech.glide.Glide
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.topup.topupnew.pojo.SubscriptionRequest
import com.ellara.topup.topupsummary.TopUpSummaryViewModel
import com.ellara.utils.Dialogs
import com.ellara.utils.ResourceUtils
import com.ellara.webservices.AutoRenewalInfo
import com.ellara.webservices.AutoTopupInfo
import com.ellara.webservices.ExistingAutopRequest
import com.ellara.webservices.ExistingBundleRenewRequest
import com.ellara.webservices.ExistingCardInfo
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.responses.TopBundle
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.parcelize.Parcelize

class TopUpByCardActivity : BaseActivity() {
    companion object {
        /**
         * Builds the launch intent; onCreate reads the three extras back under the same keys. With
         * the defaults the TopBundle is empty and the Argument has isPay360 true and no card data,
         * so neither list builder runs from the intent.
         */
        fun createIntent(
            ctx: Context,
            topBundle: TopBundle = TopBundle(),
            title: String,
            argument: Argument = Argument()
        ): Intent {
            val intent = Intent(ctx, TopUpByCardActivity::class.java)
            intent.putExtra(DATA, argument)
            intent.putExtra(TITLE, title)
            intent.putExtra(TOP_BUNDLE, topBundle)
            return intent
        }

        /**
         * Flow switches and payloads from the caller. isAutoTopFlow is checked before
         * isBundleAutoTopFlow in every branch, so auto top-up wins if both are set. isPay360
         * selects cardResponse over adyenResponse. thrAmount and topUpAmount feed the auto top-up
         * requests, and bundle.bundleId feeds the renewal ones.
         */
        @Parcelize
        data class Argument(
            var isAutoTopFlow: Boolean = false,
            var thrAmount: Double = 1.0,
            var topUpAmount: Double = 5.0,
            var isBundleAutoTopFlow: Boolean = false,
            var bundle: TopBundle = TopBundle(),
            var isPay360: Boolean = true,
            var cardResponse: CardResponse? = null,
            var adyenResponse: PaymentMethodsApiResponse? = null,
            var adyenPaymentMethod: AdyenPaymentMethods? = null,
            ) : Parcelable

        /**
         * Result extra keys shared with the caller: CARD_DETAIL and CVV_VALUE carry a Pay360 card
         * and its CVV, ADYENCARD carries a StoredPaymentMethod, ISNEWADYENCAR asks the caller to
         * add a new Adyen card, and isPrimaryCard is added when a default card was involved.
         */
        const val isPrimaryCard = "is_primary_card"
        const val CARD_DETAIL = "carddetails"
        const val ISNEWADYENCAR = "is_new-adyen_card"
        const val ADYENCARD = "adyen_card"
        const val CVV_VALUE = "cvv"
        const val TOP_BUNDLE = "top_bundle"
        const val TITLE = "title"
        private const val DATA = "data"

    }
    lateinit var binding: ActivityTopUpByCardBinding
    lateinit var viewModel: TopUpByCardViewModel
    /**
     * Row binding that the default-card tap greys out, also hiding that row's pay button and CVV;
     * the tap handler skips it while it is null.
     */
    var view: ItemTopupCardBinding? = null
    /**
     * Adyen stored method whose id equals data.adyenPaymentMethod.defaultCard, set by
     * setAdyenCards; stays null when no stored id matches.
     */
    var adyenPrimaryCard: StoredPaymentMethod? = null
    /**
     * Pay360 card flagged isPrimary, set by set360Cards or handleState; the pay button does
     * nothing while it is null.
     */
    var primaryCard: PaymentMethodResponses? = null
    /**
     * Card model returned by AddCardActivity; startForResult replaces it only when the result
     * actually carries one.
     */
    var addNewPaymentsModel = AddNewPaymentsModel()
    /**
     * Handles the AddCardActivity result started from addCardButton. On RESULT_OK the new card
     * model is forwarded to this screen's caller, with isPrimaryCard added when a default card is
     * shown, and this activity finishes. Any other result code also finishes it, so cancelling the
     * add-card screen closes this one too. If RESULT_OK arrives without data or without the model,
     * nothing is returned and the screen stays open.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                data?.let { dataIntent ->
                    addNewPaymentsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        dataIntent.getParcelableExtra(
                            AddCardActivity.newPaymentCardKey,
                            AddNewPaymentsModel::class.java
                        )
                    } else {
                        dataIntent.getParcelableExtra(AddCardActivity.newPaymentCardKey)
                    } ?:return@let
                    intent.putExtra(AddCardActivity.newPaymentCardKey, addNewPaymentsModel)
                    if (primaryCard != null) {
                        intent.putExtra(isPrimaryCard, true)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                finish()
            }
        }
    /**
     * Non-primary Pay360 cards in response order; set360Cards and handleState append to it, and it
     * is handed to the list adapters.
     */
    var cardList = mutableListOf<PaymentMethodResponses>()
    /**
     * Only its typeEnum is read, in addCardButton, to choose the monthly add-card intent.
     */
    var topBundle: TopBundle? = null
    /**
     * Stays empty when the TITLE extra is absent; addCardButton forwards it to AddCardActivity
     * only when it is not empty.
     */
    var title: String = ""
    /**
     * The default Argument is used when the DATA extra is absent.
     */
    var data: Argument = Argument()
    /**
     * Created in init; openAdyenCard uses it to show the card form and onNewIntent to pass on
     * incoming intents.
     */
    var adyenManager: AdyenManager? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up_by_card)
        viewModel = this.getViewModel(TopUpByCardViewModel::class.java)
        binding.lytCommon.tvTitle.text = getString(R.string.payment_method)
        // The Adyen form container's background follows the light or dark mode setting.
        binding.adynView.setBackgroundColor(
            ContextCompat.getColor(this, if (this.isLightMode()) R.color.white else R.color.blue_light)
        )

        // From API 33 the typed getParcelableExtra overload is used; older levels fall back to the
        // deprecated untyped one. The !! expects a present DATA extra to hold an Argument.
        if (intent != null && intent.hasExtra(DATA)) {
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // SDK 33
                intent.getParcelableExtra(DATA, Argument::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(DATA)!!
            }

        }
        if (intent != null && intent.hasExtra(TITLE)) {
            binding.lytCommon.tvTitle.text = intent.getStringExtra(TITLE)
            title = "${intent.getStringExtra(TITLE)}"
        }
        if (intent != null && intent.hasExtra(TOP_BUNDLE)) {
            topBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // SDK 33
                intent.getParcelableExtra(TOP_BUNDLE, TopBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(TOP_BUNDLE)
            }
        }
        // Observers are registered before the lists are built. handleState builds the Pay360 list
        // from apiStatus updates, and handleUrlResponse opens the HTML page returned on
        // apiGetUrlStatus.
        viewModel.apiStatus.observe(this, ::handleState)
        viewModel.apiGetUrlStatus.observe(this, ::handleUrlResponse)
        // A list is built from the intent only when the payload matching isPay360 is present;
        // otherwise neither builder runs here and the screen waits for apiStatus.
        if (data.isPay360&& data.cardResponse!=null){
            set360Cards(data.cardResponse!!)
        }else if (!data.isPay360&& data.adyenResponse!=null){
            setAdyenCards(data.adyenResponse!!)
        }
        // init creates the AdyenManager after the lists are built; the click handlers reach it
        // only later, inside the createOrder callback.
        init()

        // Tapping the default card highlights it and greys the row held in view. For Pay360 it
        // only moves the pay button and CVV field to the default card, and payment starts from
        // btnPayment. For Adyen, auto flows open the card form for adyenPrimaryCard, and other
        // flows return it to the caller.
        binding.lytDefaultCard.singleClickListener {
            binding.lytDefaultCard.background = getDrawable(R.drawable.bg_round_corner_skyblue_btn)
            view?.lytRoot?.background = getDrawable(R.drawable.bg_round_corner_grey)
            if (data.isPay360){
                binding.btnPayment.visibility = View.VISIBLE
                binding.lytCcv.visibility = View.VISIBLE
                view?.btnMakePayment?.visibility = View.GONE
                view?.lytCcv?.visibility = View.GONE
            }else{
                when{
                    data.isAutoTopFlow-> {
                        // Disabled before the order is created; handleUrlResponse is where the pay
                        // button is enabled again.
                        binding.btnPayment.isEnabled = false
                        openAdyenCard(
                            ProductType.Topup.type,
                            data.topUpAmount.toString(),
                            adyenPrimaryCard
                        )
                    }
                    data.isBundleAutoTopFlow-> {
                        // Without a bundle id the tap is ignored and the button stays enabled.
                        val bundleId = data.bundle.bundleId?:return@singleClickListener
                        binding.btnPayment.isEnabled = false
                        openAdyenCard(
                            ProductType.Bundle.type,
                            bundleId,
                            adyenPrimaryCard
                        )
                    }
                    else -> {
                        val intent = Intent()
                        intent.putExtra(ADYENCARD, adyenPrimaryCard)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
        binding.btnAddNewCard.singleClickListener {
            addNewClick()
        }
        // Pays with the Pay360 default card and does nothing when there is none. Any CVV text of
        // three or more characters passes: 1234 is accepted, while 12 shows the error dialog. Auto
        // top-up and bundle renewal send the card token and CVV to the view model; other flows
        // return the card, CVV and isPrimaryCard to the caller.
        binding.btnPayment.singleClickListener {
            if (primaryCard != null) {
                if (binding.etCcv.text.toString().length >= 3) {
                    when {
                        data.isAutoTopFlow-> {
                            // thrAmount and topUpAmount come straight from the Argument, 1.0 and
                            // 5.0 by default.
                            val infoRequest = AutoTopupInfo(data.thrAmount, data.topUpAmount)
                            val cardInfo = ExistingCardInfo(
                                primaryCard?.card?.cardToken ?: "",
                                binding.etCcv.text.toString()
                            )
                            val request = ExistingAutopRequest(
                                infoRequest,
                                cardInfo
                            )
                            // Stays disabled until handleUrlResponse receives data or an error.
                            binding.btnPayment.isEnabled = false
                            viewModel.setAutoTopUp(request)

                        }
                        data.isBundleAutoTopFlow-> {
                            // A null bundle id ends the click before the button is disabled.
                            val infoRequest = AutoRenewalInfo(data.bundle.bundleId?:return@singleClickListener)
                            val cardInfo = ExistingCardInfo(
                                primaryCard?.card?.cardToken ?: "",
                                binding.etCcv.text.toString()
                            )
                            val request = ExistingBundleRenewRequest(infoRequest, cardInfo)
                            binding.btnPayment.isEnabled = false
                            viewModel.setBundleAutoTopUp(request)
                        }
                        else -> {
                            val intent = Intent()
                            intent.putExtra(CARD_DETAIL, primaryCard)
                            intent.putExtra(CVV_VALUE, binding.etCcv.text.toString())
                            intent.putExtra(isPrimaryCard, true)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                } else {
                    Dialogs.showOkWithMessageDialog(this, "Please enter valid cvv number", "") {}
                }
            }
        }
    }

    /**
     * Handles the add-new-card button. Pay360 goes to addCardButton. In Adyen auto flows
     * openAdyenCard gets a null card, which selects NEW_CARD; other Adyen flows return
     * ISNEWADYENCAR to the caller and close.
     */
    private fun addNewClick(){
        if (data.isPay360) {
            addCardButton()
        }else{
            when{
                data.isAutoTopFlow-> {
                    binding.btnPayment.isEnabled = false
                    openAdyenCard(
                        ProductType.Topup.type,
                        data.topUpAmount.toString(),
                        null
                    )
                }
                data.isBundleAutoTopFlow-> {
                    val bundleId = data.bundle.bundleId?:return
                    binding.btnPayment.isEnabled = false
                    openAdyenCard(
                        ProductType.Bundle.type,
                        bundleId,
                        null
                    )
                }
                else -> {
                    val intent = Intent()
                    intent.putExtra(ISNEWADYENCAR, true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
    /**
     * Creates the AdyenManager with the list container, the add-card button and the form
     * container, the same views the back handler below toggles, plus the component key from
     * adyenPaymentMethod.
     */
    private fun init() {
        adyenManager = AdyenManager(
            this,
            this,
            this. lifecycleScope,
            binding.lytParent,
            binding.btnAddNewCard,
            binding.adynView
            , data.adyenPaymentMethod?.componentKey?:""
        )

        binding.lytCommon.ivBackArrow.singleClickListener {
            performBackPress()
        }

        // While the Adyen card form is shown, back returns to the card list instead of leaving
        onBackButtonPressed {
            if (binding.lytParent.isVisible) {
                false
            } else {
                binding.lytParent.visible()
                binding.btnAddNewCard.visible()
                binding.adynView.hide()
                true
            }
        }
    }

    /**
     * Intents delivered to this running activity are handed to the Adyen card component; the call
     * is skipped while adyenManager is null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        adyenManager?.cardComponent?.handleIntent(intent)
    }
    /**
     * Builds the Adyen list from stored payment methods. The method whose id equals
     * data.adyenPaymentMethod.defaultCard fills the default-card area with no CVV field, and all
     * the others go to rvOtherCards. With no stored methods, ordinary flows return ISNEWADYENCAR
     * at once and finish, while auto flows stay and show the empty state.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun setAdyenCards(it : PaymentMethodsApiResponse){
        if (!it.storedPaymentMethods.isNullOrEmpty()) {
            binding.lytParent.visibility = View.VISIBLE
            adyenPrimaryCard = it.storedPaymentMethods?.find { it2 -> it2.id == data.adyenPaymentMethod?.defaultCard }
            val otherPayments = it.storedPaymentMethods?.filter { it3 -> it3.id != data.adyenPaymentMethod?.defaultCard }
            adyenPrimaryCard?.let { card ->
                binding.tvDefaultCard.visibility = View.VISIBLE
                binding.tvCardType.text = card.name
                binding.lytDefaultCard.visibility = View.VISIBLE
                // Expiry is joined as month/year exactly as the stored method gives them, and the
                // PAN shows as four asterisks followed by lastFour.
                binding.tvExpiry.text = "${card.expiryMonth}/${card.expiryYear}"
                binding.tvCardType.text = card.name
                binding.lytCcv.hide()
                binding.tvMaskedPan.text = "****${card.lastFour}"
                Glide.with(binding.ivCardLogo)
                    .load(ResourceUtils.getAdyenCardLogo(card.brand))
                    .into(binding.ivCardLogo)
            }
            if (otherPayments != null) {
                // With only the default card stored, the other-cards heading and list are never
                // shown.
                if (otherPayments.isEmpty())return
            }
            binding.tvOtherCard.visible()
            // After each layout a 62-pixel bottom padding is added when fewer rows are attached
            // than the adapter holds. For example, 5 cards with 3 rows on screen gives 3 < 5 and
            // the padding, while 2 cards both on screen gives none.
            binding.rvOtherCards.layoutManager = object : LinearLayoutManager(this) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    if (childCount < state?.itemCount ?: 0) {
                        binding.rvOtherCards.setPadding(0, 0, 0, 62)
                    } else {
                        binding.rvOtherCards.setPadding(0, 0, 0, 0)
                    }
                }
            }
            binding.rvOtherCards.setHasFixedSize(true)
            binding.rvOtherCards.adapter =
                object : BaseAdapter<ItemAdyenCardBinding, StoredPaymentMethod>(
                    R.layout.item_adyen_card,
                    otherPayments!!
                ) {
                    @SuppressLint("ResourceAsColor")
                    override fun bindView(bind: ItemAdyenCardBinding, item: StoredPaymentMethod, position: Int) {
                        bind.card = item
                        Glide.with(binding.ivCardLogo)
                            .load(ResourceUtils.getAdyenCardLogo(item.brand))
                            .into(bind.imageView13)
                        // Row taps mirror the default-card tap: auto flows open the card form for
                        // this stored method, and other flows return it under ADYENCARD.
                        bind.lytRoot.singleClickListener {
                           when{
                               data.isAutoTopFlow-> {
                                   binding.btnPayment.isEnabled = false
                                   openAdyenCard(
                                       ProductType.Topup.type,
                                       data.topUpAmount.toString(),
                                       item
                                   )
                               }
                               data.isBundleAutoTopFlow-> {
                                   val bundleId = data.bundle.bundleId?:return@singleClickListener
                                   binding.btnPayment.isEnabled = false
                                   openAdyenCard(
                                       ProductType.Bundle.type,
                                       bundleId,
                                       item
                                   )
                               }
                               else -> {
                                   val intent = Intent()
                                   intent.putExtra(ADYENCARD, item)
                                   setResult(RESULT_OK, intent)
                                   finish()
                               }
                           }
                            }
                    }
                }
        } else if (!data.isAutoTopFlow && !data.isBundleAutoTopFlow) {
            val intent = Intent()
            intent.putExtra(ISNEWADYENCAR, true)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            binding.tvSelect.hide()
            binding.lytOr.hide()
            binding.ivEmptyView.visible()
            binding.tvEmptyMessage.visible()
        }
    }

    /**
     * Creates an order, then opens the Adyen card form for it. subId is either the top-up amount
     * as text (5.0 becomes "5.0") or the bundle id, and type is the matching ProductType code;
     * thrAmount goes into the request in both cases. A non-null adyenCard selects EXISTING_CARD
     * for that card, and null selects NEW_CARD. Both callbacks switch to the UI thread before
     * touching views or dialogs.
     */
    private fun openAdyenCard(type: Int, subId: String, adyenCard: StoredPaymentMethod?){
            val request = SubscriptionRequest(
                data.thrAmount,
                subId,
                type,
                )

        viewModel.createOrder(request, successCallBack = {
            runOnUiThread {
                // The form gets price 0.0, the new orderId, no save-card option and the currency
                // from CountryUtils. On success ReceiptActivity opens with the product type and
                // order details; API failures show their message in a dialog.
                adyenManager?.setUp(
                    SelectedPaymentMethodModel(
                        paymentMethodType = if (adyenCard != null) TransactionPaymentMethod.EXISTING_CARD.type else TransactionPaymentMethod.NEW_CARD.type,
                        storePaymentMethodModel = data.adyenResponse,
                        selectedCard = adyenCard,
                    ),
                    price = 0.0,
                    orderId = it?.orderId,
                    showSaveCardOption = false,
                    userCurrency = CountryUtils.getCurrencyCode().orEmpty(),
                    topUpService = viewModel.topUpService,
                    returnUrl = "talkhomeapp://adyen-redirect-card",
                    onSuccess = { it1, productType ->
                        val intent = Intent(this, ReceiptActivity::class.java).apply {
                            putArgument(CommonArgument(productType ?: ""))
                            putExtra(
                                "orderDetails",
                                it1.orderDetails as Serializable?
                            )
                        }
                        openActivity(intent)
                    },
                    onApiFail = {
                        runOnUiThread { Dialogs.showOkWithMessageDialog(this, it, "") {} }
                    }
                )
            }
        }, errorCallBack = {
            runOnUiThread {
                // A failed order shows the parsed error, and the dialog's callback closes this
                // screen.
                Dialogs.showOkWithMessageDialog(this, it?.parse { i -> getString(i) }, "") {
                    finish()
                }
            }
        })
    }

    /**
     * Splits the Pay360 response into primaryCard and cardList and shows the default card with its
     * CVV field and pay button. An empty response goes straight to addCardButton, which may finish
     * this activity, and the loop then does nothing. If several cards are flagged isPrimary, the
     * last one wins and the earlier ones appear in neither place.
     */
    @SuppressLint("SetTextI18n")
    private fun set360Cards(it : CardResponse){
        if (it.paymentMethodResponses.isNotEmpty()) {
            binding.lytParent.visibility = View.VISIBLE
        }else {
           addCardButton()
        }
        for (i in it.paymentMethodResponses) {
            if (i.isPrimary) {
                primaryCard = i
            } else {
                cardList.add(i)
            }
        }
        if (primaryCard != null) {
            binding.tvDefaultCard.visibility = View.VISIBLE
            binding.lytDefaultCard.visibility = View.VISIBLE
            binding.btnPayment.visibility = View.VISIBLE
            binding.lytCcv.visibility = View.VISIBLE
            binding.tvCardType.text = primaryCard!!.card!!.cardScheme
            binding.tvMaskedPan.text = primaryCard!!.card!!.maskedPan
            // expiryDate is split after its first two characters, so "1234" shows as 12/34; values
            // shorter than four characters leave tvExpiry unchanged.
            if (primaryCard!!.card!!.expiryDate!!.length >= 4) {
                binding.tvExpiry.text = "${primaryCard!!.card!!.expiryDate?.substring(0, 2)}/${
                    primaryCard!!.card!!.expiryDate?.substring(2, 4)
                }"
            }
            Glide.with(binding.ivCardLogo)
                .load(primaryCard!!.card!!.cardLogo)
                .into(binding.ivCardLogo)
        }
        // Without non-primary cards the other-cards section stays hidden.
        if (cardList.isEmpty())return
        binding.tvOtherCard.visible()
        // Same scroll-dependent bottom padding as in setAdyenCards.
        binding.rvOtherCards.layoutManager = object : LinearLayoutManager(this) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                if (childCount < state?.itemCount ?: 0) {
                    binding.rvOtherCards.setPadding(0, 0, 0, 62)
                } else {
                    binding.rvOtherCards.setPadding(0, 0, 0, 0)
                }
            }
        }
        binding.rvOtherCards.setHasFixedSize(true)
        // The adapter receives this activity, cardList and a mutable int holder that starts at -1.
        binding.rvOtherCards.adapter = Set360CardsAdapter(Ref.IntRef().apply { element = -1 }, this, cardList)
    }

    /**
     * Reacts to apiGetUrlStatus. Data enables the pay button again and opens its html in
     * UrlLoaderActivity, titled for top-up when isAutoTopFlow is set and for card payment
     * otherwise. An error enables the button again, shows the parsed message and sends failure
     * events to Airship.
     */
    private fun handleUrlResponse(state: TopUpSummaryViewModel.TopUpResponseApiStatus) {
        // Region code from the registered number; when it is empty no failure events are sent.
        val regionCode = Utils.getRegionCodeFromRegisteredMsisdn()
        state.data?.let {
            binding.btnPayment.isEnabled = true
            val screenTitle = if (data.isAutoTopFlow) getString(R.string.top_up_by_card) else getString(R.string.credit_or_debit_card)
            openActivity(
                UrlLoaderActivity.createIntent(
                    ctx = this,
                    title = screenTitle,
                    url = it.html,
                    url_type = "html"
                )
            )
        }
        state.error?.let { error ->
            binding.btnPayment.isEnabled = true
            Dialogs.showOkWithMessageDialog(this, error.parse { getString(it) }, "") {}
            // The events carry topUpAmount even in bundle flows.
            val paymentAmount = data.topUpAmount
            if (regionCode.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue("topup_fail_${regionCode}_card_any_app", paymentAmount)
            }
            // With region code R and amount 5.0, the events are topup_fail_R_card_any_app,
            // topup_fail_5_app, topup_fail_5_R_app, topup_fail_any_app, topup_fail_R_app and
            // topup_fail_card_app, each with value 5.0. An amount of 0.5 truncates to 0 and drops
            // the two amount-named events, and 0.0 sends only the first one.
            if (regionCode.isNotEmpty()) {
                if(paymentAmount != 0.0 ) {
                    if (paymentAmount.toInt() != 0) {
                        AirshipNewEventTracker.trackAllEventsWithValue("topup_fail_${paymentAmount.toInt()}_app", paymentAmount)
                        AirshipNewEventTracker.trackAllEventsWithValue("topup_fail_${paymentAmount.toInt()}_${regionCode}_app", paymentAmount)
                    }
                    AirshipNewEventTracker.trackAllEventsWithValue("topup_fail_any_app", paymentAmount)
                    AirshipNewEventTracker.trackAllEventsWithValue("topup_fail_${regionCode}_app", paymentAmount)
                    AirshipNewEventTracker.trackAllEventsWithValue("topup_fail_card_app", paymentAmount)
                }
            }
        }
    }

    /**
     * Builds the Pay360 list from apiStatus data the same way set360Cards does, except that the
     * adapter is installed even when cardList is empty and tvOtherCard is not made visible here.
     * An error is shown in tvError.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun handleState(state: TopUpByCardViewModel.CardApiStatus) {
        state.data?.let { it ->
            if (it.paymentMethodResponses.isNotEmpty()) {
                binding.lytParent.visibility = View.VISIBLE
            }else {
               // Empty data leads to addCardButton, as in set360Cards.
               addCardButton()
            }
            for (i in it.paymentMethodResponses) {
                if (i.isPrimary) {
                    primaryCard = i
                } else {
                    cardList.add(i)
                }
            }
            if (primaryCard != null) {
                binding.tvDefaultCard.visibility = View.VISIBLE
                binding.lytDefaultCard.visibility = View.VISIBLE
                binding.btnPayment.visibility = View.VISIBLE
                binding.lytCcv.visibility = View.VISIBLE
                binding.tvCardType.text = primaryCard!!.card!!.cardScheme
                binding.tvMaskedPan.text = primaryCard!!.card!!.maskedPan
                // Same two-plus-two expiry split as in set360Cards.
                if (primaryCard!!.card!!.expiryDate!!.length >= 4) {
                    binding.tvExpiry.text = "${primaryCard!!.card!!.expiryDate?.substring(0, 2)}/${
                        primaryCard!!.card!!.expiryDate?.substring(2, 4)
                    }"
                }
                Glide.with(binding.ivCardLogo)
                    .load(primaryCard!!.card!!.cardLogo)
                    .into(binding.ivCardLogo)
            }
            binding.rvOtherCards.layoutManager = object : LinearLayoutManager(this) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    if (childCount < state?.itemCount ?: 0) {
                        binding.rvOtherCards.setPadding(0, 0, 0, 62)
                    } else {
                        binding.rvOtherCards.setPadding(0, 0, 0, 0)
                    }
                }
            }
            binding.rvOtherCards.setHasFixedSize(true)
            binding.rvOtherCards.adapter = HandleStateCardAdapter(Ref.IntRef().apply { element = -1 }, this, cardList)
        }
        state.error?.let { response ->
            binding.tvError.text = response.parse { context.getString(it) }
        }
    }

    /**
     * Opens AddCardActivity. Auto top-up and bundle auto-renew pass their amounts or bundle in an
     * AddCardActivity Argument, start it without a result callback and finish this screen, so this
     * screen does not receive the outcome. Other flows launch through startForResult: a MONTHLY
     * topBundle uses createIntent with its flags, and anything else uses a plain intent that
     * carries title when it is set.
     */
    private fun addCardButton() {
        if (data.isAutoTopFlow){
            val intent = AddCardActivity.createIntent(this,true, true, false,
                AddCardActivity.Companion.Argument(true,data.thrAmount,data.topUpAmount))
            openActivity(intent)
            finish()
        }else if (data.isBundleAutoTopFlow){
            val intent = AddCardActivity.createIntent(this,true, true, false,
                AddCardActivity.Companion.Argument(isBundleAutoTopFlow = true, bundle = data.bundle))
            openActivity(intent)
            finish()
        }else{
            if (topBundle != null && topBundle?.typeEnum == EnumBundleType.MONTHLY) {
                startForResult.launch(AddCardActivity.createIntent(this,true, false, true
                ))
            } else {
                val intent = Intent(this, AddCardActivity::class.java)
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("title", title)
                }
                startForResult.launch(intent)
            }
        }

    }

}
