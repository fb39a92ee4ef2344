/*
 * Shows the order summary for a mobile top-up and turns it into a paid order. The summary covers
 * the amount, the chosen payment method, a promotion or voucher discount and an auto top-up
 * option. Selections are kept in the injected TopUpSummaryViewModel, which is shared with the
 * earlier top-up screens; this activity mostly renders that state and reacts to LiveData results
 * for promotions, vouchers, PayPal and card payments. On confirm, createOrder sends the order
 * first. Its success callback then starts one of three payment routes: PayPal, the Adyen card
 * component, or the card flow used when isPay360 is set. Each route ends in a web page, a dialog
 * or ReceiptActivity.
 */
package com.ellara.topup.topupsummary

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.ellara.R
import com.ellara.adyen.AdyenManager
import com.ellara.adyen.pojo.SelectedPaymentMethodModel
import com.ellara.adyen.pojo.TransactionPaymentMethod
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.cart.pojo.OrderResponse
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.convertIntoInt
import com.ellara.chat.formatValue
import com.ellara.chat.hide
import com.ellara.chat.hideKeyboard
import com.ellara.chat.onBackButtonPressed
import com.ellara.chat.performBackPress
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity2
import com.ellara.commons.CommonArgument
import com.ellara.commons.CountryUtils
import com.ellara.commons.ErrorMessage
import com.ellara.commons.openActivity
import com.ellara.commons.openHomeActivity
import com.ellara.commons.putArgument
import com.ellara.commons.UrlLoaderActivity
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ActivityTopUpSummaryBinding
import com.bumptech.glide.Glide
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
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity
import com.ellara.topup.topupnew.pojo.Subscription
import com.ellara.topup.topupnew.pojo.TopUpOrderRequest
import com.ellara.topup.topupsummary.TopUpSummaryViewModel.DiscountApiStatus
import com.ellara.topup.topupsummary.TopUpSummaryViewModel.PromotionApiStatus
import com.ellara.utils.Dialogs
import com.ellara.utils.ResourceUtils
import com.ellara.utils.SaveDefaultBottomSheet
import com.ellara.utils.extensionfunctions.getAttrColor
import com.ellara.utils.extensionfunctions.makeButtonDisable
import com.ellara.utils.extensionfunctions.makeButtonEnable
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.topup.CheckOutTypes
import com.ellara.webservices.topup.DiscountPostRequest
import com.ellara.webservices.topup.DiscountType
import com.ellara.webservices.topup.PaymentMethods
import com.ellara.webservices.topup.PromotionPostRequest
import com.ellara.webservices.topup.PromotionResponse
import com.ellara.webservices.topup.PromotionType
import java.io.Serializable
import javax.inject.Inject

/**
 * Holds little state of its own beyond the parsed Argument and a few flags. Selections and API
 * results live in viewModel, so they survive leaving this screen and coming back.
 */
class TopUpSummaryActivity : BaseActivity2() {
    companion object {
        /**
         * Intent extra key under which createIntent stores the Argument and onCreate reads it
         * back.
         */
        const val DATA = "data"
        /**
         * Result extra key whose presence marks a PayPal selection; handleActivityResult routes it
         * to handleEditPaymentResult.
         */
        const val EDIT_PAYMENT = "edit_payment"
        /**
         * Result extra keys read by handleCardDetailResult and handleNewPaymentCardResult for a
         * saved card, its CVV and whether the caller marked it primary.
         */
        const val CARD_DETAIL = "carddetails"
        const val CVV_VALUE = "cvv"
        const val isPrimaryCard = "is_primary_card"

        /**
         * Launch options for this screen. isReferFlow switches to the referral layout: coupon
         * entry is hidden, the discount observer is skipped, and the referral code is always sent
         * with the order. isEditAmount makes initValues fetch a fresh promotion instead of
         * replaying the cached one.
         */
        data class Argument(
            var isReferFlow: Boolean = false,
            var isEditAmount: Boolean = false,
            var dialogTitle: String = "",
            var dialogDesc: String = ""
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Write order must match createFromParcel exactly: two booleans encoded as 1/0 ints,
             * then the two strings.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (isReferFlow) 1 else 0)
                dest.writeInt(if (isEditAmount) 1 else 0)
                dest.writeString(dialogTitle)
                dest.writeString(dialogDesc)
            }

            companion object CREATOR : Parcelable.Creator<Argument> {
                /**
                 * Reads the fields in the same order they were written, and any non-zero int
                 * becomes true. The !! calls hold because writeToParcel only ever writes the
                 * non-null String fields.
                 */
                override fun createFromParcel(parcel: Parcel): Argument {
                    return Argument(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * With the default Argument, the screen opens in the normal flow: not referral and not
         * editing the amount.
         */
        fun createIntent(ctx: Context, argument: Argument = Argument()) =
            Intent(ctx, TopUpSummaryActivity::class.java).apply {
                putExtra(DATA, argument)
            }
    }

    /**
     * Inflates the layout and sets it as content the first time binding is touched, which is the
     * setContentView call in onCreate.
     */
    val binding by lazy { DataBindingUtil.setContentView<ActivityTopUpSummaryBinding>(this,
        R.layout.activity_top_up_summary
    ) }
    /**
     * Keeps its default values unless the launching intent carries a DATA extra.
     */
    var data: Argument = Argument()
    /**
     * Bonus added to the promotion's reward points in the referral flow. For example, rewardPoints
     * 40 is shown as "140 points".
     */
    val refferdRewardPoints = 100

    /**
     * Filled by TopUpAmountActivity.topUpComponent in onCreate. Any access before that injection
     * throws, because the property is lateinit.
     */
    @Inject
    lateinit var viewModel: TopUpSummaryViewModel

    /**
     * Created in initValues and null before then; onNewIntent forwards intents to its card
     * component only when it exists.
     */
    var adyenManager: AdyenManager? = null
    /**
     * This screen's own copy of the last promotion. handleDiscount clears viewModel.promotionData
     * but leaves this copy, so the discount close button can bring the promotion back after a
     * voucher is removed.
     */
    var promotionData: PromotionResponse? = null
    /**
     * Holds the value of viewModel.isPaypal at the moment the payment-method editor was opened.
     * The result handlers refetch promotions only when the newly chosen method's PayPal/card type
     * differs from it.
     */
    var isEditMethod: Boolean = false
    /**
     * One-shot flag set by the bottom-sheet "save default" choices. makeExistingPayment reads it
     * and resets it at once.
     */
    private var saveAsDefault = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without the component, the lateinit viewModel can't be injected, so the screen returns
        // to home before any code reads it.
        if (TopUpAmountActivity.topUpComponent == null) {
            openHomeActivity()
            return
        }

        TopUpAmountActivity.topUpComponent?.inject(this)
        // The payment component's container gets a white background in light mode and blue_light
        // otherwise.
        binding.adynView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (isLightMode) R.color.white else R.color.blue_light
            )
        )
        binding.lytCommon.tvTitle.text = getString(R.string.order_summary)

        // Uses the typed getParcelableExtra on Android 13+ and the older untyped call below that.
        // The !! means a DATA extra that doesn't yield an Argument crashes here.
        if (intent != null && intent.hasExtra(DATA)) {
            data = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, Argument::class.java)
            } else {
                intent.getParcelableExtra<Argument>(DATA)
            })!!
        }

        // These run after data is read, because setOnClickListener checks isReferFlow. They also
        // run before initValues, which relies on them: initValues performs a click on the coupon
        // add button and sets the switch's checked state, and both need their listeners in place.
        setUpSwitchListener()
        setOnClickListener()
        setOnTextChangeListener()
        initValues()

        // Resets per-visit flags on the shared viewModel. The new LiveData instances replace any
        // left from an earlier visit, so observers registered below don't replay an old promotion,
        // voucher or payment result. Each instance starts with an empty status or an Error state.
        viewModel.isEditAmount = false
        viewModel.isBackPressed = false
        viewModel.discountApiStatus = MutableLiveData<DiscountApiStatus>().apply { value = DiscountApiStatus() }
        viewModel.promotionApiStatus = MutableLiveData<PromotionApiStatus>().apply { value = PromotionApiStatus() }
        viewModel.paypalPaymentDataState = MutableLiveData<PaypalDataState>().apply { value = PaypalDataState.Error() }
        viewModel.cardPaymentDataState = MutableLiveData<CardDataState>().apply { value = CardDataState.Error() }

        // Promotions are observed in every flow. The voucher observer below is attached only
        // outside the referral flow, where coupon entry is visible.
        viewModel.promotionApiStatus.observe(this) { handlePromotion(it) }
        paypalPaymentObserver()
        pay360CardPaymentObserver()

        if (!data.isReferFlow) {
            viewModel.discountApiStatus.observe(this) { handleDiscount(it) }
        }

        // While the summary layout is visible, back clears the card selections and marks
        // isBackPressed on the viewModel. While the payment component is showing instead, back
        // only restores the summary layout and the confirm button and hides the component.
        onBackButtonPressed() {
            if (binding.lytParent.visibility == View.VISIBLE) {
                viewModel.addNewPaymentsModel = null
                viewModel.cardResponse = null
                viewModel.isBackPressed = true
                return@onBackButtonPressed false
            } else {
                visible(binding.lytParent)
                visible(binding.btnConfirm)
                hide(binding.adynView)
                return@onBackButtonPressed true
            }
        }

        // Both event names depend only on the payment type. With PayPal selected they are
        // "view_topup_order_sum_paypal_app" and "view_topup_paypal_app"; both carry the rate as a
        // double.
        val viewEvent = if (viewModel.isPaypal) "paypal" else "card"
        val viewEventCard = if (viewModel.isPaypal) "paypal" else "card"
        AirshipNewEventTracker.trackAllEventsWithValue(
            "view_topup_order_sum_$viewEvent" + "_app", convertIntoDouble(viewModel.rate))
        AirshipNewEventTracker.trackAllEventsWithValue(
            "view_topup_{card}_app".replace("{card}", viewEventCard), convertIntoDouble(viewModel.rate))
    }

    /**
     * Hands returning intents to the card component so it can process a redirect result. Nothing
     * happens before initValues has created adyenManager.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        adyenManager?.cardComponent?.handleIntent(intent)
    }

    /**
     * Launched by the edit-payment-method button. Only RESULT_OK results reach
     * handleActivityResult; a cancelled pick leaves the current selection unchanged.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                handleActivityResult(result.data)
            }
        }

    /**
     * Also called directly with built states from initValues and the discount close button, not
     * only from the observer. A promotion and a voucher are exclusive here: storing a promotion
     * clears viewModel.discountData.
     */
    private fun handlePromotion(state: PromotionApiStatus) {
        state.data?.let {
            viewModel.promotionData = it
            promotionData = it
            viewModel.discountData = null

            hide(binding.progressBar)

            // The reward row is shown only for a positive point count and is never hidden again
            // here, so it stays from an earlier result.
            val rewardPoints = it.rewards.rewardPoints
            if (rewardPoints > 0) {
                visible(binding.groupReward)
                binding.tvRewardPoint.text = if (data.isReferFlow) {
                    (rewardPoints + refferdRewardPoints).toString() + " " + getString(R.string.points)
                } else {
                    it.rewards.rewardPoints.toString() + " " + getString(R.string.points)
                }
            }

            // In the referral flow, the promotion block below is skipped, so the totals set by
            // initValues stay as they are.
            if (data.isReferFlow)
                return

            if (it.promotions != null) {
                visible(binding.groupPromotion)
                // The total is rate minus discountAmount, both converted with convertIntoDouble.
                // For example, rate 10 and discountAmount 2 give 8, which formatValue then
                // formats.
                binding.tvDiscountAmount.text = "-${Utils.currency}${formatValue(convertIntoDouble(it.promotions?.discountAmount))}"
                binding.tvTotalAmount.text = "${Utils.currency}${formatValue(convertIntoDouble(viewModel.rate) - convertIntoDouble(it.promotions?.discountAmount))}"
                binding.tvSubDiscount.text = "-${Utils.currency}${formatValue(convertIntoDouble(it.promotions?.discountAmount))}"

                binding.topUpSummaryDiscountMainLayout.background = ContextCompat.getDrawable(this, R.drawable.discountvustombackground)
                binding.topUpSummaryDiscountImg.setImageResource(R.drawable.discounticon)
                binding.topUpSummaryDiscountImg.imageTintList = null
                binding.topUpSummaryDiscountNumber.setTextColor(getAttrColor(R.attr.promotionTextColor))
                binding.tvDiscountPercent.setTextColor(getAttrColor(R.attr.promotionTextColor))
                hide(binding.topUpSummaryDiscountCloseBtn)

                // A percent discount shows its value as "(-N%)". Any other type shows it as a
                // currency amount.
                if (it.promotions != null && it.promotions?.discountType == DiscountType.Percent.type) {
                    binding.topUpSummaryDiscountNumber.text = it.promotions?.banner.toString()
                    binding.tvDiscountPercent.text = "(-${it.promotions?.value}%)"
                } else {
                    binding.topUpSummaryDiscountNumber.text = it.promotions?.banner.toString()
                    binding.tvDiscountPercent.text = "(-${Utils.currency}${it.promotions?.value})"
                }
                // Re-enables coupon entry, which handleDiscount locks. The apply button is enabled
                // only when text is already present, the same rule the text watcher applies.
                binding.topUpSummaryCouponEditText.isEnabled = true
                if (binding.topUpSummaryCouponEditText.text.toString().isNotEmpty())
                    binding.topUpSummaryApplyCouponBtn.makeButtonEnable()
            } else {
                hide(binding.groupPromotion)
                binding.tvSubDiscount.text = "-${Utils.currency}0"
                binding.tvTotalAmount.text = "${Utils.currency}${viewModel.rate}"
                binding.topUpSummaryCouponEditText.isEnabled = true
                if (binding.topUpSummaryCouponEditText.text.toString().isNotEmpty())
                    binding.topUpSummaryApplyCouponBtn.makeButtonEnable()
            }
        }

        // Same reset as the no-promotion branch. The discount close button builds an error state
        // with an empty message to reach this branch when there is no promotion to restore.
        state.error?.let {
            hide(binding.progressBar)
            hide(binding.groupPromotion)
            binding.tvSubDiscount.text = "-${Utils.currency}0"
            binding.tvTotalAmount.text = "${Utils.currency}${viewModel.rate}"
            binding.topUpSummaryCouponEditText.isEnabled = true
            if (binding.topUpSummaryCouponEditText.text.toString().isNotEmpty())
                binding.topUpSummaryApplyCouponBtn.makeButtonEnable()
        }
    }

    /**
     * Applies a validated voucher. It replaces the promotion in viewModel but keeps the activity's
     * promotionData, so closing the voucher can restore the promotion. The voucher is drawn with
     * its own background, icon and text colours, plus a close button.
     */
    private fun handleDiscount(state: DiscountApiStatus) {
        state.data?.let {
            viewModel.discountData = it
            viewModel.promotionData = null

            hide(binding.progressBar)

            visible(binding.groupPromotion)
            visible(binding.topUpSummaryDiscountCloseBtn)
            visible(binding.topUpSummaryAddCouponErrorMessaege)

            binding.topUpSummaryDiscountMainLayout.background = ContextCompat.getDrawable(this, R.drawable.discountcustomback2)
            binding.topUpSummaryDiscountImg.setImageResource(R.drawable.discounticon2)
            binding.topUpSummaryDiscountImg.imageTintList = null
            binding.topUpSummaryDiscountNumber.setTextColor(getAttrColor(R.attr.voucherTextColor))
            binding.tvDiscountPercent.setTextColor(getAttrColor(R.attr.voucherTextColor))

            // setText fires the text watcher, which enables the apply button. The disable call at
            // the end of this block therefore has to come after this line so the button ends up
            // disabled.
            binding.topUpSummaryCouponEditText.setText(it.discountCode)

            // Percent vouchers show their value through formatValue, for example "(-10%)". Fixed
            // vouchers show discountAmount with the currency.
            if (it.discountType == DiscountType.Percent.type) {
                binding.topUpSummaryDiscountNumber.text = it.discountCode
                binding.tvDiscountPercent.text = "(-${formatValue(it.value)}%)"
            } else {
                binding.topUpSummaryDiscountNumber.text = it.discountCode
                binding.tvDiscountPercent.text = "(-${Utils.currency}${it.discountAmount})"
            }

            // The total is computed like the promotion total: rate minus discountAmount,
            // formatted.
            binding.tvDiscountAmount.text = "-${Utils.currency}${formatValue(convertIntoDouble(it.discountAmount))}"
            binding.tvSubDiscount.text = "-${Utils.currency}${formatValue(convertIntoDouble(it.discountAmount))}"
            binding.tvTotalAmount.text = "${Utils.currency}${formatValue(convertIntoDouble(viewModel.rate) - convertIntoDouble(it.discountAmount))}"

            binding.topUpSummaryAddCouponErrorMessaege.text = getString(R.string.coupon_code_applied)
            binding.topUpSummaryAddCouponErrorMessaege.setTextColor(ContextCompat.getColor(this, R.color.textColor1))
            // Locks the field and the button so no second code can be applied until the close
            // button clears this voucher.
            binding.topUpSummaryCouponEditText.isEnabled = false
            makeButtonDisable(binding.topUpSummaryApplyCouponBtn)
        }

        // On failure, the parsed message is shown in the error colour. The field and any earlier
        // discount are left untouched.
        state.error?.let {
            hide(binding.progressBar)
            binding.topUpSummaryAddCouponErrorMessaege.text = it.parse { getString(it) }
            visible(binding.topUpSummaryAddCouponErrorMessaege)
            binding.topUpSummaryAddCouponErrorMessaege.setTextColor(ContextCompat.getColor(this, R.color.errorColor1))
        }
    }

    /**
     * The first matching extra wins, checked in the order written, so a result carrying several
     * keys is handled only by the earliest. A null intent matches nothing.
     */
    private fun handleActivityResult(data: Intent?) {
        when {
            data?.hasExtra(EDIT_PAYMENT) == true -> handleEditPaymentResult(data)
            data?.hasExtra("is_new-adyen_card") == true -> handleNewAdyenCardResult(data)
            data?.hasExtra(AddCardActivity.newPaymentCardKey) == true -> handleNewPaymentCardResult(data)
            data?.hasExtra(CARD_DETAIL) == true -> handleCardDetailResult(data)
            data?.hasExtra("adyen_card") == true -> handleAdyenCardResult(data)
            // isNewPaypal is set before handleEditPaymentResult because that method uses it to
            // choose between the plain PayPal label and one with the account email.
            data?.hasExtra("PAYPAL_ADD_KEY") == true -> {
                viewModel.isNewPaypal = true
                handleEditPaymentResult(data)
            }
            // A PayPal account already linked: its token response is kept, and createOrder later
            // sends that token together with the order id.
            data?.hasExtra("PAYPAL_TOKEN_KEY") == true -> {
                viewModel.isNewPaypal = false
                viewModel.paypalResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("PAYPAL_TOKEN_KEY", PaypalMethodResponse::class.java)
                } else {
                    data.getParcelableExtra<PaypalMethodResponse>("PAYPAL_TOKEN_KEY")
                }
                handleEditPaymentResult(data)
            }
        }
    }

    /**
     * Selects a saved card for the isPay360 route. The card, its primary flag from the caller and
     * the entered CVV are kept for makeExistingPayment.
     */
    private fun handleCardDetailResult(data: Intent) {
        viewModel.isPaypal = false
        viewModel.isNewCard = false
        viewModel.cardResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra(CARD_DETAIL, PaymentMethodResponses::class.java)
        } else {
            data.getParcelableExtra<PaymentMethodResponses>(CARD_DETAIL)
        }
        // This is the caller's primary flag. It is separate from cardResponse.isPrimary, and
        // makePayment checks both.
        viewModel.isPrimary = data.getBooleanExtra(isPrimaryCard, false)
        viewModel.cvvValue = "${data.getStringExtra(CVV_VALUE)}"

        binding.tvCardNumber.text = "${viewModel.cardResponse?.card?.cardScheme}${viewModel.cardResponse?.card?.maskedPan}"
        Glide.with(binding.ivCardLogo)
            .load(viewModel.cardResponse?.card?.cardLogo)
            .into(binding.ivCardLogo)

        // Refetches only when the payment type switched. For example, PayPal before the edit
        // (isEditMethod true) and a card now (isPaypal false) triggers a fetch; card to card does
        // not.
        if (isEditMethod != viewModel.isPaypal)
            getPromotion()
    }

    /**
     * Selects a stored card for the Adyen route; adyenManager.setUp later receives it as
     * selectedCard.
     */
    private fun handleAdyenCardResult(data: Intent) {
        viewModel.isPaypal = false
        viewModel.isNewAdyenCard = false
        viewModel.adyenCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("adyen_card", StoredPaymentMethod::class.java)
        } else {
            data.getParcelableExtra<StoredPaymentMethod>("adyen_card")
        }

        if (isEditMethod != viewModel.isPaypal)
            getPromotion()

        // Shows the card as four asterisks followed by its last four digits, with a logo looked up
        // from the card brand.
        binding.tvCardNumber.text = "****" + viewModel.adyenCard?.lastFour
        Glide.with(binding.ivCardLogo)
            .load(ResourceUtils.getAdyenCardLogo(viewModel.adyenCard?.brand))
            .into(binding.ivCardLogo)
    }

    /**
     * Selects a card entered in AddCardActivity. Its full details stay in addNewPaymentsModel
     * until makeNewCardPayment sends them.
     */
    private fun handleNewPaymentCardResult(data: Intent) {
        viewModel.isPaypal = false
        viewModel.isNewCard = true
        viewModel.addNewPaymentsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra(AddCardActivity.newPaymentCardKey, AddNewPaymentsModel::class.java)
        } else {
            data.getParcelableExtra<AddNewPaymentsModel>(AddCardActivity.newPaymentCardKey)
        }
        viewModel.isPrimary = data.getBooleanExtra(isPrimaryCard, false)
        binding.tvCardNumber.text = viewModel.addNewPaymentsModel?.cardNumber
        val cardType = "" + viewModel.addNewPaymentsModel?.cardType
        ResourceUtils.setCardIconBasedOnCardType(cardType, binding.ivCardLogo)

        if (isEditMethod != viewModel.isPaypal)
            getPromotion()
    }

    /**
     * A new Adyen card has no details yet, so only a placeholder label and a generic icon are
     * shown; the details are entered in the payment component after the order is created.
     */
    private fun handleNewAdyenCardResult(data: Intent) {
        viewModel.isNewAdyenCard = true
        binding.tvCardNumber.text = getString(R.string.new_card)
        viewModel.isPaypal = false
        binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcard)

        if (isEditMethod != viewModel.isPaypal)
            getPromotion()
    }

    /**
     * The PayPal selection handler, reached for both PayPal result keys as well as EDIT_PAYMENT.
     */
    private fun handleEditPaymentResult(data: Intent) {
        viewModel.isPaypal = true
        binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcardpaypal)
        binding.tvCardNumber.text =
            if (viewModel.isNewPaypal) getString(R.string.paypal) else getString(R.string.paypal) + ": " + viewModel.paypalResponse?.email

        if (isEditMethod != viewModel.isPaypal)
            getPromotion()
    }

    /**
     * Hides the discount and the coupon message while the request runs. The result comes back
     * through promotionApiStatus into handlePromotion, which hides the progress bar again.
     */
    private fun getPromotion() {
        visible(binding.progressBar)
        hide(binding.groupPromotion)
        hide(binding.topUpSummaryAddCouponErrorMessaege)
        // The rate is sent as the product id, and the payment type (PayPal or card) is part of the
        // request, so switching methods can change the promotion.
        val promotion = PromotionPostRequest(
            productId = viewModel.rate.toString(),
            productType = CheckOutTypes.TopUp.type,
            paymentMethod = if (viewModel.isPaypal) PaymentMethods.Paypal.type else PaymentMethods.CARD.type
        )
        viewModel.getPromotions(promotion)
    }

    /**
     * Builds the initial view from the viewModel state that the earlier screens left behind.
     */
    private fun initValues() {
        // The manager receives the summary layout, confirm button and component container that the
        // back handler toggles. An empty string stands in for a missing component key; the confirm
        // button refuses the Adyen route in that case.
        adyenManager = AdyenManager(
            this,
            this,
            lifecycleScope,
            binding.lytParent,
            binding.btnConfirm,
            binding.adynView,
            viewModel.adyenPaymentMethod?.componentKey ?: ""
        )

        // The referral flow shows the referral amount and a total equal to the raw rate.
        if (data.isReferFlow) {

//            <--------- Refer flow data manage ---------->
            hide(binding.textView61)
            binding.tvReferalAmount.text = "+${Utils.currency}${formatValue(convertIntoDouble(viewModel.getReferralAmount()))}"
            binding.tvTotalAmount.text = "${Utils.currency}${formatValue(convertIntoDouble(viewModel.rate))}"
        }

        // After an amount edit, a new promotion is fetched for the new rate. Otherwise the cached
        // promotion or voucher is replayed without a network call, with the promotion taking
        // precedence.
        if (data.isEditAmount) {
            getPromotion()
        } else {
            if (viewModel.promotionData != null) {
                handlePromotion(PromotionApiStatus(data = viewModel.promotionData))
            } else if (viewModel.discountData != null) {
                // The click opens the coupon group through its toggle listener before the voucher
                // is drawn into it.
                binding.topUpSummaryHaveCouponAddBtn.performClick()
                handleDiscount(DiscountApiStatus(data = viewModel.discountData))
            }
        }

        // The label and icon come from the stored selection: PayPal first, then the Adyen route
        // when isPay360 is false, then the isPay360 new or saved card.
        if (viewModel.isPaypal) {
            binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcardpaypal)
            binding.tvCardNumber.text = if (viewModel.isNewPaypal) {
                getString(R.string.paypal)
            } else {
                getString(R.string.paypal) + ": " + viewModel.paypalResponse?.email
            }
        } else if (!viewModel.isPay360) {
            // A new Adyen card shows the placeholder; a stored one shows its last four digits and
            // brand logo.
            if (viewModel.isNewAdyenCard) {
                binding.tvCardNumber.text = getString(R.string.new_card)
                binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcard)
            } else {
                binding.tvCardNumber.text = "****" + viewModel.adyenCard?.lastFour
                Glide.with(binding.ivCardLogo)
                    .load(ResourceUtils.getAdyenCardLogo(viewModel.adyenCard?.brand))
                    .into(binding.ivCardLogo)
            }
        } else {
            // The isPay360 route shows either the entered card number or the saved card's scheme
            // and masked number.
            if (viewModel.isNewCard) {
                binding.tvCardNumber.text = viewModel.addNewPaymentsModel?.cardNumber
                val cardType = "" + viewModel.addNewPaymentsModel?.cardType
                ResourceUtils.setCardIconBasedOnCardType(cardType, binding.ivCardLogo)
            } else {
                binding.tvCardNumber.text =
                    "${viewModel.cardResponse?.card?.cardScheme}${viewModel.cardResponse?.card?.maskedPan}"
                Glide.with(binding.ivCardLogo)
                    .load(viewModel.cardResponse?.card?.cardLogo).into(binding.ivCardLogo)
            }
        }


        // Changing isChecked fires the switch listener set earlier, which also writes
        // switchStatus. The explicit call covers the case where the checked state doesn't change.
        binding.topUpSummaryAutoTopUpSwitch.isChecked = viewModel.switchStatus
        if (viewModel.switchStatus) {
            showAutoTopUpAmount()
        }
        // Amount and subtotal show the raw rate. The discount and total rows are filled by the
        // promotion and voucher handlers.
        binding.topUpSummaryTopUpAmountTv.text =
            "${Utils.currency}${viewModel.rate}"
        binding.tvSubTotal.text = "${Utils.currency}${viewModel.rate}"
    }

    /**
     * Both selected and thrselected must be valid indices into their lists. For example, entries
     * "10" and "2" with symbol S read "S10 will be charged when your balance falls to S2." This
     * uses CountryUtils.currencySymbol rather than Utils.currency.
     */
    private fun showAutoTopUpAmount() {
        binding.tvEnableSwitch.text =
            "${CountryUtils.currencySymbol}${viewModel.topupAmount[viewModel.selected]} " +
                    "will be charged when your balance falls to ${CountryUtils.currencySymbol}${viewModel.thrHoldAmount[viewModel.thrselected]}."
    }

    /**
     * The apply button is enabled exactly while the field is non-empty. handleDiscount relies on
     * disabling it again after its own setText.
     */
    private fun setOnTextChangeListener() {
        binding.topUpSummaryCouponEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 0) {
                    makeButtonDisable(binding.topUpSummaryApplyCouponBtn)
                } else {
                    binding.topUpSummaryApplyCouponBtn.makeButtonEnable()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Keeps viewModel.switchStatus in step with the switch. Unchecking restores the default prompt
     * text.
     */
    private fun setUpSwitchListener() {
        binding.topUpSummaryAutoTopUpSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showAutoTopUpAmount()
                viewModel.switchStatus = true
            } else {
                binding.tvEnableSwitch.text =
                    getString(R.string.enable_auto_top_up_to_refill_your_account_hassle_free)
                viewModel.switchStatus = false
            }
        }
    }

    /**
     * In the referral flow, the referral group is shown and coupon entry is hidden, so no voucher
     * can be applied there.
     */
    private fun setOnClickListener() {
        if (data.isReferFlow) {
            visible(binding.groupRefer)
            hide(binding.groupCoupon)
        }

        // Toggles the coupon group. Collapsing it also hides any coupon message and swaps the icon
        // back to "add".
        binding.topUpSummaryHaveCouponAddBtn.singleClickListener {
            if (binding.topUpSummaryAddCouponGroup.visibility == View.GONE) {
                visible(binding.topUpSummaryAddCouponGroup)
                binding.topUpSummaryHaveCouponAddBtn.setImageResource(R.drawable.removeicon)
            } else {
                hide(binding.topUpSummaryAddCouponGroup)
                hide(binding.topUpSummaryAddCouponErrorMessaege)
                binding.topUpSummaryHaveCouponAddBtn.setImageResource(R.drawable.addicon2)
            }
        }
        binding.lytCommon.ivBackArrow.setOnClickListener { performBackPress() }
        // Marks the amount for editing on the shared viewModel and closes this screen.
        binding.topUpSummaryTopUpAmountEditBtn.singleClickListener {
            viewModel.isEditAmount = true
            finish()
        }
        // Opens the payment-method picker in edit mode; its result comes back through
        // startForResult.
        binding.topUpSummaryTopUpAmountEditBtn2.singleClickListener {
            val intent = TopUpPaymentMethodActivity.createIntent(
                this, TopUpPaymentMethodActivity.Companion.Argument(isEdit = true)
            )
            startForResult.launch(intent)
            // Set right after launch; the result is delivered later, so the result handlers see
            // this value.
            isEditMethod = viewModel.isPaypal
        }
        // The code is trimmed, and the amount is the rate as a string. The answer arrives via
        // discountApiStatus in handleDiscount, which also hides the progress bar.
        binding.topUpSummaryApplyCouponBtn.singleClickListener {
            hideKeyboard()
            viewModel.validateDiscount(
                DiscountPostRequest(
                amount = viewModel.rate.toString(),
                checkoutType = CheckOutTypes.TopUp.type,
                discountCode = binding.topUpSummaryCouponEditText.text.toString().trim(),
                paymentMethod = if (viewModel.isPaypal) PaymentMethods.Paypal.type else PaymentMethods.CARD.type
            ))
            visible(binding.progressBar)
        }
        // Removing a voucher restores the saved promotion if there is one, since handlePromotion
        // also clears discountData. Otherwise it clears the voucher and uses the error branch to
        // reset the totals.
        binding.topUpSummaryDiscountCloseBtn.singleClickListener {
            if (promotionData != null) {
                handlePromotion(PromotionApiStatus(data = promotionData))
            } else {
                viewModel.discountData = null
                handlePromotion(PromotionApiStatus(error = ErrorMessage("")))
            }
            // This restyling runs after the handler, so it overrides the handler's icon tint and
            // resets the look to the promotion style.
            binding.topUpSummaryDiscountMainLayout.background =
                ContextCompat.getDrawable(this, R.drawable.discountvustombackground)
            binding.topUpSummaryDiscountImg.setImageResource(R.drawable.discounticon)
            binding.topUpSummaryDiscountImg.imageTintList =
                ColorStateList.valueOf(getAttrColor(R.attr.textColor1))
            binding.topUpSummaryDiscountNumber.setTextColor(getAttrColor(R.attr.promotionTextColor))
            binding.tvDiscountPercent.setTextColor(getAttrColor(R.attr.promotionTextColor))
            hide(binding.topUpSummaryDiscountCloseBtn)
            hide(binding.topUpSummaryAddCouponErrorMessaege)
        }

        // The PayPal route is chosen first, then the Adyen route when isPay360 is false, then the
        // isPay360 card route.
        binding.btnConfirm.singleClickListener {
            if (viewModel.isPaypal) {
                createOrder(PaymentMethod.Paypal.type)
            } else if (!viewModel.isPay360) {
                // The Adyen route can't start without a component key, so a dialog is shown and no
                // order is created.
                if (viewModel.adyenPaymentMethod?.componentKey.isNullOrEmpty()) {
                    Dialogs.showOkWithMessageDialog(
                        this,
                        getString(R.string.this_payment_method_is_currently_unavailable),
                        ""
                    ) {}
                } else {
                    createOrder(PaymentMethod.AdyenCard.type)
                }
            } else {
                createOrder(PaymentMethod.Card.type)
            }
        }
    }

    /**
     * Result of the isPay360 card payments. On success, the returned HTML is loaded in
     * UrlLoaderActivity, with an empty page if there is none. On error, a dialog appears only if
     * an error is attached. Both cases re-enable confirm.
     */
    private fun pay360CardPaymentObserver() {
        viewModel.cardPaymentDataState.observe(this) {
            when (it) {
                is CardDataState.Success -> {
                    isConfirmEnable(true)
                    openActivity(
                        UrlLoaderActivity.createIntent(
                            this,
                            getString(R.string.top_up_by_card),
                            it.data?.html ?: "", "html"
                        )
                    )
                }
                is CardDataState.Error -> {
                    isConfirmEnable(true)
                    it.error?.let { error ->
                        Dialogs.showOkWithMessageDialog(this, error.parse { id -> getString(id) })
                    }
                }
            }
        }
    }

    /**
     * Result of the PayPal payment. Order details in the response go straight to the receipt.
     * Otherwise, a non-empty redirect URL is opened in UrlLoaderActivity. With neither, only the
     * confirm button is re-enabled.
     */
    private fun paypalPaymentObserver() {
        viewModel.paypalPaymentDataState.observe(this) {
            when (it) {
                is PaypalDataState.Success -> {
                    isConfirmEnable(true)
                    it.data?.let { response ->
                        val redirectUrl = response.clientRedirectUrl
                        if (response.orderDetails == null) {
                            if (!redirectUrl.isNullOrEmpty()) {
                                openActivity(
                                    UrlLoaderActivity.createIntent(
                                        this,
                                        getString(R.string.top_up_by_paypal), redirectUrl, "url"
                                    )
                                )
                            }
                        } else {
                            gotoReceipt("", response.orderDetails)
                        }
                        isConfirmEnable(true)
                    }
                }
                is PaypalDataState.Error -> {
                    isConfirmEnable(true)
                    it.error?.let { error ->
                        Dialogs.showOkWithMessageDialog(this, error.parse { id -> getString(id) })
                    }
                }
            }
        }
    }

    /**
     * The progress bar and the confirm button are switched together: busy means the bar is shown
     * and the button disabled.
     */
    private fun isConfirmEnable(isEnable: Boolean) {
        if (isEnable) {
            hide(binding.progressBar)
            binding.btnConfirm.isEnabled = true
        } else {
            visible(binding.progressBar)
            binding.btnConfirm.isEnabled = false
        }
    }

    /**
     * Builds the order and, on success, starts the payment for the selected route.
     */
    private fun createOrder(paymentType: Int) {
        // The discount code follows a fixed precedence: the referral flow always uses the referral
        // code; otherwise the voucher, then the promotion, then the referral code.
        // discountCodeType below follows the same order, so code and type always describe the same
        // source.
        val request = TopUpOrderRequest(
            productType = ProductType.Topup.type,
            paymentMethod = paymentType,
            productId = viewModel.rate,
            discountCode = if (data.isReferFlow) {
                viewModel.getReferToFriendCode()
            } else {
                if (viewModel.discountData != null) {
                    viewModel.discountData?.discountCode.toString()
                } else if (viewModel.promotionData != null) {
                    viewModel.promotionData?.promotions?.discountCode.toString()
                } else {
                    viewModel.getReferToFriendCode()
                }
            },
            subscription = Subscription(
                threshHold = viewModel.thrHoldAmount[viewModel.thrselected].convertIntoInt(),
                subscriptionId = viewModel.topupAmount[viewModel.selected],
                isSubscription = binding.topUpSummaryAutoTopUpSwitch.isChecked
            ),
            discountCodeType = if (data.isReferFlow) {
                // Subscription threshold and amount are read by the current indices, and
                // isSubscription follows the switch at the moment confirm is pressed.
                3
            } else {
                if (viewModel.discountData != null) {
                    PromotionType.Voucher.type
                } else if (viewModel.promotionData != null) {
                    PromotionType.Promotion.type
                } else {
                    3
                }
            }
        )
        // Disables confirm before the async call so a second tap can't create a second order while
        // the first is pending.
        isConfirmEnable(false)
        // A null order response leaves the screen unchanged. For PayPal, a new account pays with
        // the order response as is; a linked account pays with the order id plus its stored token.
        viewModel.createOrder(request, successCallBack = {
            it?.let {
                if (viewModel.isPaypal) {
                    isConfirmEnable(false)
                    if (viewModel.isNewPaypal) {
                        viewModel.makePaypalPayment(it)
                    } else {
                        viewModel.makePaypalPayment(
                            OrderResponse(
                                orderId = it.orderId,
                                paypalToken = viewModel.paypalResponse?.token
                            )
                        )
                    }
                } else if (viewModel.isPay360) {
                    // The callbacks switch to the UI thread because the following steps touch
                    // views.
                    runOnUiThread { makePayment(it) }
                } else {
                    // For the Adyen route, confirm is re-enabled and the component is set up with
                    // the new- or existing-card type. Saving the card is offered only when auto
                    // top-up is off. Success leads to the receipt; an API failure shows a dialog.
                    runOnUiThread {
                        if (viewModel.isNewAdyenCard) {
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                "view_topup_order_sum_addcard_app",
                                convertIntoDouble(viewModel.rate))
                        }
                        isConfirmEnable(true)
                        adyenManager?.setUp(
                            selectedPaymentMethodModel = SelectedPaymentMethodModel(
                                paymentMethodType = if (viewModel.isNewAdyenCard) TransactionPaymentMethod.NEW_CARD.type
                                else TransactionPaymentMethod.EXISTING_CARD.type,
                                storePaymentMethodModel = viewModel.adyenResponse,
                                selectedCard = viewModel.adyenCard
                            ),
                            price = convertIntoDouble(viewModel.rate),
                            orderId = it.orderId,
                            showSaveCardOption = !binding.topUpSummaryAutoTopUpSwitch.isChecked,
                            userCurrency = currencyCode(),
                            topUpService = viewModel.topUpService,
                            returnUrl = "talkhomeapp://adyen-redirect",
                            onSuccess = { res, s ->
                                gotoReceipt(s, res.orderDetails)
                            },
                            onApiFail = {
                                runOnUiThread {
                                    Dialogs.showOkWithMessageDialog(this, it, "") {}
                                }
                            })
                    }
                }
            }
        }, errorCallBack = {
            runOnUiThread {
                // A failed order restores the button, and closing the error dialog finishes the
                // screen.
                hide(binding.progressBar)
                binding.btnConfirm.isEnabled = true
                Dialogs.showOkWithMessageDialog(
                    this,
                    it?.parse { msg -> getString(msg) },
                    ""
                ) { finish() }
            }
        })
    }

    /**
     * A null message becomes an empty argument. Order details are passed to ReceiptActivity as a
     * Serializable extra.
     */
    private fun gotoReceipt(msg: String?, orderDetails: OrderDetails?) {
        isConfirmEnable(true)
        openActivity(
            Intent(this, ReceiptActivity::class.java).apply {
                putArgument(CommonArgument(msg ?: ""))
                // The cast allows a null orderDetails, which is passed through as a null extra.
                putExtra("orderDetails", orderDetails as Serializable?)
            }
        )
    }

    /**
     * Used only on the isPay360 route. With auto top-up on, it may ask through a bottom sheet
     * whether the card should become the default before paying; with it off, it pays directly.
     */
    private fun makePayment(response: OrderResponse) {
        var newCardSave = binding.topUpSummaryAutoTopUpSwitch.isChecked

        // New-card branch: it applies only when new-card details exist and the new-card flag is
        // set.
        if (viewModel.addNewPaymentsModel != null && viewModel.isNewCard) {
            // With auto top-up on, a card not marked default and not primary gets the ADD_PAYMENT
            // sheet. Its first callback saves it as default and pays; its second turns auto top-up
            // off. A non-default card that is primary gets the PROCEED sheet. A card already
            // marked default pays at once.
            if (newCardSave) {
                if (viewModel.addNewPaymentsModel?.saveDefault == false && !viewModel.isPrimary) {
                    SaveDefaultBottomSheet.showDefaultBottomSheet(this,
                        SaveDefaultBottomSheet.DefaultType.ADD_PAYMENT, {
                            newCardSaveDefault(response)
                        }, ::btnDisableAutoTopUp)

                }

                else if (viewModel.addNewPaymentsModel?.saveDefault == false){
                    SaveDefaultBottomSheet.showDefaultBottomSheet(
                        this,
                        SaveDefaultBottomSheet.DefaultType.PROCEED,
                        { newCardProceed(response) },
                        { newCardSaveDefault(response) }
                    )
                }

                else {
                    makeNewCardPayment(response)
                }
            }

            else{
                makeNewCardPayment(response)
            }

        }

        else if (viewModel.cardResponse != null && !viewModel.isNewCard) {
            // Existing-card branch. The card's own isPrimary flag is checked only after the
            // caller's viewModel.isPrimary flag.
            var isPrimary = viewModel.cardResponse?.isPrimary ?: false

            // Example: with auto top-up on, viewModel.isPrimary true and cardResponse.isPrimary
            // false, the first test fails and the second shows the PROCEED sheet.
            if (newCardSave && !viewModel.isPrimary) {
                SaveDefaultBottomSheet.showDefaultBottomSheet(
                    this,
                    SaveDefaultBottomSheet.DefaultType.ADD_PAYMENT,
                    { btnSaveDefault(response) },
                    { btnDisableAutoTopUp() }
                )
            } else if (newCardSave && !isPrimary) {
                SaveDefaultBottomSheet.showDefaultBottomSheet(
                    this,
                    SaveDefaultBottomSheet.DefaultType.PROCEED,
                    { proceedClick(response) },
                    { saveDefault(response) }
                )
            } else {
                makeExistingPayment(response)
            }
        } else {
            // Without card details for either branch, no payment starts and confirm is simply
            // re-enabled.
            isConfirmEnable(true)
        }
    }

    /**
     * Marking the model default here makes CardData.isDefaultCard true in the request built next.
     */
    private fun newCardSaveDefault(response: OrderResponse) {
        viewModel.addNewPaymentsModel?.saveDefault = true
        makeNewCardPayment(response)
    }

    private fun newCardProceed(response: OrderResponse) {
        makeNewCardPayment(response)
    }

    /**
     * Sends an entered card for the order. The request is built only while isNewCard is set; when
     * the model is null, nothing is sent but the screen still shows as busy.
     */
    private fun makeNewCardPayment(response: OrderResponse) {
        isConfirmEnable(false)
        viewModel.addNewPaymentsModel?.let { model ->
            val paymentData = if (viewModel.isNewCard) {
                val orderId = response.orderId
                val billingData = BillingAddress(
                    city = "${model.city?.trim()}",
                    countryCode = "${model.countryCode?.trim()}",
                    addressL1 = "${model.address1?.trim()}",
                    addressL2 = "${model.address2?.trim()}",
                    postCode = "${model.postCode?.trim()}",
                    addressL3 = "${model.address3?.trim()}",
                    addressL4 = "${model.address4?.trim()}",
                    region = "${model.countyProvince?.trim()}"
                )
                // Spaces are removed from the card number and the slash from the expiry, so
                // "12/27" becomes "1227". shouldSaveCard and isDefaultCard default to false when
                // unset.
                val cardData = CardData(
                    cardNumber = "${model.cardNumber?.trim()?.replace(" ", "")}",
                    expiryDate = "${model.expiryDate?.trim()?.replace("/", "")}",
                    nameOnCard = "${model.cardHolderName?.trim()}",
                    securityCode = "${model.cvv?.trim()}",
                    shouldSaveCard = model.saveCard ?: false,
                    isDefaultCard = model.saveDefault ?: false
                )
                val cardDetails = NewCardDetails(
                    billingAddress = billingData,
                    cardData = cardData,
                )
                NewCardRequest(
                    newCardDetails = cardDetails,
                    orderId = orderId
                )
            } else {
                null
            }
            paymentData?.let { viewModel.makeNewCardPayment(it) }
        }
        // Shows the busy state even when no request was sent.
        binding.progressBar.visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
    }

    /**
     * Makes the existing card default for the next payment only, via saveAsDefault.
     */
    private fun btnSaveDefault(response: OrderResponse) {
        saveAsDefault = true
        makeExistingPayment(response)
    }

    /**
     * Toggling the checked switch turns auto top-up off, and its listener updates switchStatus and
     * the text. Confirm is re-enabled so the user can pay again without auto top-up.
     */
    fun btnDisableAutoTopUp() {
        binding.topUpSummaryAutoTopUpSwitch.toggle()
        isConfirmEnable(true)
    }

    /**
     * Same effect as btnSaveDefault: the existing card becomes default for this payment.
     */
    private fun saveDefault(response: OrderResponse) {
        saveAsDefault = true
        makeExistingPayment(response)
    }

    private fun proceedClick(response: OrderResponse) {
        makeExistingPayment(response)
    }

    /**
     * isDefaultCard is true when the user chose "save default" and otherwise follows the card's
     * own primary flag. The CVV comes from the card-detail result.
     */
    private fun makeExistingPayment(response: OrderResponse) {
        val cardDetails = ExistingCardDetails(
            cardToken = viewModel.cardResponse?.card?.cardToken.toString(),
            isDefaultCard = if (saveAsDefault) true else viewModel.cardResponse?.isPrimary,
            securityCode = viewModel.cvvValue
        )
        // Reset right after reading, so a later payment doesn't inherit the choice.
        saveAsDefault = false
        val request = ExistingCardRequest(
            orderId = response.orderId,
            existingCardDetails = cardDetails
        )
        isConfirmEnable(false)
        viewModel.makeExistingCardPayment(request)
    }
}
