/*
 * Shows the order summary for a mobile top-up and carries the payment through to a receipt.
 * onCreate reads an Argument parcel from the intent and injects MobileTopUpPlansViewModel from the
 * cart's or the plans screen's component. It then fills the recipient, operator, product and
 * payment-method views, and displayData, initClick and initObserver load pricing and wire the
 * inputs and LiveData. Tapping confirm creates an order, and the order observer picks the card,
 * PayPal or balance payment call from viewModel.cardType. Every payment result reaches
 * checkStatus, which either opens the receipt or polls every five seconds, at most twelve times,
 * while the status is Submitted. subTotal, serviceFee and promotionData are kept on the activity
 * and shared by the promotion, voucher, balance and Adyen paths.
 */
package com.ellara.mobiletopup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.adyen.AdyenManager
import com.ellara.adyen.pojo.SelectedPaymentMethodModel
import com.ellara.adyen.pojo.TransactionPaymentMethod
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.cart.CartActivity
import com.ellara.cart.pojo.OrderRequest
import com.ellara.cart.pojo.OrderResponse
import com.ellara.chat.addPlus
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.formatValue
import com.ellara.chat.hide
import com.ellara.chat.hideKeyboard
import com.ellara.chat.performBackPress
import com.ellara.chat.setFlagDrawable
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity2
import com.ellara.commons.CommonArgument
import com.ellara.commons.ErrorMessage
import com.ellara.commons.UiUtils
import com.ellara.commons.UrlLoaderActivity
import com.ellara.commons.openActivity
import com.ellara.commons.openHomeActivity
import com.ellara.commons.putArgument
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ActivityMobileTopUpSummaryBinding
import com.ellara.mobiletopup.pojo.BillingAddress
import com.ellara.mobiletopup.pojo.CardData
import com.ellara.mobiletopup.pojo.ExistingCardDetails
import com.ellara.mobiletopup.pojo.ExistingCardRequest
import com.ellara.mobiletopup.pojo.MobileTopUpDeliveryType
import com.ellara.mobiletopup.pojo.NewCardDetails
import com.ellara.mobiletopup.pojo.NewCardRequest
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.pojo.PaymentStatus
import com.ellara.mobiletopup.pojo.ProductTopups
import com.ellara.mobiletopup.pojo.PromotionRequest
import com.ellara.mobiletopup.viewmodel.CardDataState
import com.ellara.mobiletopup.viewmodel.MobileTopUpPlansViewModel
import com.ellara.mobiletopup.viewmodel.OrderDataState
import com.ellara.mobiletopup.viewmodel.PaypalDataState
import com.ellara.mobiletopup.viewmodel.WalletDataState
import com.ellara.paymentMethodsSelection.SelectPaymentMethodsActivity
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity
import com.ellara.topup.topupsummary.TopUpSummaryViewModel
import com.ellara.ui.payments.history.PaymentHistoryActivity
import com.ellara.utils.BottomSheetDialogs
import com.ellara.utils.DiagonalStrikeSpan
import com.ellara.utils.Dialogs
import com.ellara.utils.FetchContacts
import com.ellara.utils.ResourceUtils
import com.ellara.utils.extensionfunctions.getAttrColor
import com.ellara.utils.extensionfunctions.makeButtonDisable
import com.ellara.utils.extensionfunctions.makeButtonEnable
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.topup.DiscountType
import com.ellara.webservices.topup.PaymentMethods
import com.ellara.webservices.topup.PromotionResponse
import com.ellara.webservices.topup.PromotionType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Nearly all payment state lives in the injected viewModel: cardType, the chosen card or PayPal
 * data, product, promotionData and discountData. The edit buttons write editProduct and
 * isEditMethod to it and then finish. The activity itself keeps only the computed money values,
 * polling counters and UI flags.
 */
class MobileTopUpSummaryActivity : BaseActivity2() {

    /**
     * DATA is the intent key for the Argument. TYPE, CARD_DETAIL and CVV_VALUE are keys read from
     * a payment-method result. BALANCE, CARD and PAYPAL are the values that viewModel.cardType is
     * compared against in every payment branch.
     */
    companion object {
        const val DATA = "data"
        const val TYPE = "type"
        const val BALANCE = "balance"
        const val CARD = "card"
        const val PAYPAL = "paypal"
        const val CARD_DETAIL = "carddetails"
        const val CVV_VALUE = "cvv"

        /**
         * Parcelable written by hand, so the parcel constructor and writeToParcel must keep the
         * same field order. The order is two booleans as ints, the two strings, the operator as a
         * Serializable, a presence int followed by the product, and then three booleans as ints. A
         * new field has to go into the same slot on both sides, or every field after it is read
         * wrongly.
         */
        data class Argument(
            var isLink: Boolean = false,
            var isOnBoarding: Boolean = false,
            var contactNumber: String = "",
            var countryCode: String = "",
            var operator: OperatorsPojo = OperatorsPojo(),
            var product: ProductTopups? = null,
            var isPlan: Boolean = false,
            var isFromCart: Boolean = false,
            var isEditProduct: Boolean = false
        ) : Parcelable {
            /**
             * contactNumber and countryCode are non-null properties, so writeToParcel always
             * writes a string and the !! reads hold for parcels written by this class.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as OperatorsPojo,
                if (parcel.readInt() == 0) null else ProductTopups.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (isLink) 1 else 0)
                parcel.writeInt(if (isOnBoarding) 1 else 0)
                parcel.writeString(contactNumber)
                parcel.writeString(countryCode)
                // operator is written as a Serializable, which is why the constructor reads it
                // back with readSerializable and a cast to OperatorsPojo.
                parcel.writeSerializable(operator)
                // Writes 0 for a missing product, or 1 followed by the product's own parcel data,
                // matching the check in the constructor.
                if (product == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    product!!.writeToParcel(parcel, flags)
                }
                parcel.writeInt(if (isPlan) 1 else 0)
                parcel.writeInt(if (isFromCart) 1 else 0)
                parcel.writeInt(if (isEditProduct) 1 else 0)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument = Argument(parcel)
                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }

        /**
         * The intent always carries DATA, so even the default Argument (false flags, empty
         * strings, a fresh OperatorsPojo, null product) makes data non-null in onCreate.
         */
        fun createIntent(ctx: Context, argument: Argument = Argument()) = Intent(
            ctx,
            MobileTopUpSummaryActivity::class.java
        ).putExtra(DATA, argument)
    }

    /**
     * Stays null only when the launching intent has no DATA extra, which is why the later reads
     * check data != null first.
     */
    var data: Argument? = null

    /**
     * The first access calls setContentView. That first access comes after injection in onCreate,
     * so an early return for a missing component never inflates the layout.
     */
    val binding: ActivityMobileTopUpSummaryBinding by lazy {
        DataBindingUtil.setContentView<ActivityMobileTopUpSummaryBinding>(
            this,
            R.layout.activity_mobile_top_up_summary
        )
    }

    /**
     * Compared with viewModel.cardType after a payment method comes back, and a new promotion is
     * requested only when the two differ. While it holds "", any non-empty cardType counts as a
     * change.
     */
    var isEditMethod = ""

    /**
     * true from start-up and again on every confirm tap. goToReceiptScreen clears it, which stops
     * later poll ticks from fetching status and keeps a non-PayPal order from opening a second
     * receipt.
     */
    var isLoading: Boolean = true

    /**
     * Counts poll ticks for the Submitted state. It is reset before each polling run, and the
     * progress dialog appears on the twelfth tick.
     */
    var apiCount = 0

    /**
     * Holds the polling interval subscription so that onDestroy can stop it and no tick touches
     * views after the activity is gone.
     */
    private val pollDisposables = CompositeDisposable()

    /**
     * Set from the createOrder response and read by the status poll. While it is null, poll ticks
     * make no request.
     */
    var orderId: Int? = null

    @Inject
    lateinit var viewModel: MobileTopUpPlansViewModel

    /**
     * Set while a Submitted payment is being polled so that back does nothing, and cleared again
     * in goToReceiptScreen.
     */
    var disableBackPress: Boolean = false

    /**
     * Built in displayData with the summary layout, the confirm button and adynView, and used for
     * Adyen card payments and redirect intents.
     */
    var adyenManager: AdyenManager? = null
    /**
     * Product price minus any promotion or voucher amount plus the service fee. It is both the
     * amount sent to AdyenManager and the figure checked against the wallet balance.
     */
    var subTotal: Double = 0.0
    var contactName: String? = null
    /**
     * totalServiceFee from the last promotion response that had orderDetails, and 0 before one
     * arrives. The no-promotion and error paths add this stored value to the price.
     */
    var serviceFee: Double = 0.0
    /**
     * The same sum as subTotal but passed through formatValue and parsed back, so it holds the
     * rounded figure that was displayed.
     */
    var totalAmount: Double = 0.0
    /**
     * Activity copy of the last promotion response. It stays set after a voucher clears
     * viewModel.promotionData, so closing the voucher can bring the promotion back.
     */
    var promotionData: PromotionResponse? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From Android 13 the typed getParcelableExtra is used, and older versions fall back to
        // the untyped overload. The same split appears for every extra read in this class.
        if (intent != null && intent.hasExtra(DATA))
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra(DATA, Argument::class.java)
            else
                intent.getParcelableExtra(DATA)

        // Injection has to happen before any viewModel access because it is lateinit. The
        // component comes from CartActivity when isFromCart is set and from
        // MobileTopUpPlansActivity otherwise, and if that holder is null the user is sent home and
        // onCreate stops.
        if (data != null && data!!.isFromCart) {
            //component vmodel init
            if (CartActivity.component == null) {
                openHomeActivity()
                return
            }
            CartActivity.component?.inject(this)

        } else {
            //component vmodel init
            if (MobileTopUpPlansActivity.component == null) {
                openHomeActivity()
                return
            }
            MobileTopUpPlansActivity.component?.inject(this)

        }



        // This is the first binding access, so the layout is set here.
        binding.lytCommon.tvTitle.text = getString(R.string.order_summary)
        binding.adynView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (isLightMode) R.color.white else R.color.blue_light
            )
        )


        // Orders opened from the cart cannot change operator or amount, so both edit icons are
        // hidden.
        if (data != null && data!!.isFromCart) {
            binding.ivEditOperator.hide()
            binding.ivEditAmount.hide()
        }
        if (data != null && !data!!.contactNumber.isNullOrEmpty()) {
            binding.tvContactNo.text = data?.contactNumber?.addPlus()
            // The flag comes from the passed countryCode. If that is empty, the country is worked
            // out from the phone number itself.
            val country = if (!data?.countryCode.isNullOrEmpty()) data?.countryCode
            else Utils.getCountryISOCodeFromNumber(data?.contactNumber)
            country?.let { setFlagDrawable(it, binding.ivFlag) }


        }

        // Operator name and logo are filled in only when an operatorId is present. Otherwise the
        // layout keeps its defaults.
        if (data?.operator?.operatorId != null) {
            binding.tvOperatorName.text = data?.operator?.name.orEmpty()
            Glide.with(this).load(data?.operator?.logoUrl).into(binding.ivOperator)
        }

        if (data != null && data!!.product != null) {
            val product = data!!.product!!

            // A plain top-up shows its credits and the product name as the title. A plan hides the
            // title and shows the plan block with validity and benefit rows instead.
            if (!data!!.isPlan) {
                binding.tvLocalAmount.text = getString(R.string.receiver_gets) + " " +
                        product.benefits?.credits.toString()
                binding.tvAmountTitle.text = product.name
            } else {
                binding.lytPlan.visible()
                binding.tvValidity.visible()
                binding.tvAmountTitle.hide()
                if (product.validity != null)
                    binding.tvValidity.text =
                        String.format(getString(R.string.valid_for_30_days), product.validity)

                // counts the benefits that are hidden, to drop the separators when two are missing
                var count = 0
                // -1 stands for unlimited here. A positive value is shown as the formatted number,
                // then dataUnit with no space, then a space and the data label. Any other value
                // hides the row and one separator. Minutes and SMS below follow the same three-way
                // rule.
                if (product.benefits?.data.convertIntoDouble() == -1.0) {
                    binding.tvData.text = getString(R.string.unltd_data)
                } else if (product.benefits?.data.convertIntoDouble() > 0.0) {
                    binding.tvData.text = product.benefits?.data.convertIntoDouble().formatValue().plus(
                        product.benefits?.dataUnit
                    ).plus(" ").plus(
                        getString(R.string.data)
                    )
                } else {
                    count++
                    binding.tvData.hide()
                    binding.view6.hide()
                }



                if (product.benefits?.minutes.convertIntoDouble() == -1.0) {
                    binding.tvMins.text = getString(R.string.unltd_mins)
                } else if (product.benefits?.minutes.convertIntoDouble() > 0.0) {
                    binding.tvMins.text =
                        product.benefits?.minutes.convertIntoDouble().formatValue().plus(" ")
                            .plus(getString(R.string.minutes))

                } else {
                    count++
                    binding.view6.hide()
                    binding.tvMins.hide()
                }

                if (product.benefits?.sms.convertIntoDouble() == -1.0) {
                    binding.tvSms.text = getString(R.string.unltd_sms)
                } else if (product.benefits?.sms.convertIntoDouble() > 0.0) {
                    binding.tvSms.text = product.benefits?.sms.convertIntoDouble().formatValue()
                        .plus(" ").plus(getString(R.string.sms))

                } else {
                    count++
                    binding.tvSms.hide()
                    binding.view7.hide()
                }

                // Whenever two of the three benefits are hidden, both separators go, so the one
                // remaining benefit has no divider beside it.
                if (count == 2) {
                    binding.view6.hide()
                    binding.view7.hide()
                }
                // For plans, the receiver line shows the product name instead of a credit amount.
                binding.tvLocalAmount.text =
                    getString(R.string.receiver_gets) + " " + product.name

            }

            // The delivery text is set only for SMS delivery. Every other delivery type keeps the
            // layout's text.
            if (product.deliveryTypeEnum == MobileTopUpDeliveryType.ViaSMS) {
                binding.tvDelivery.text = getString(R.string.instant_delivery_via_sms)
            }
        }

        // A non-empty cardType means a payment method was already chosen before this screen
        // opened, so its row is drawn straight away. The tracked amount is discountedPrice only
        // when it is non-zero and differs from price. For example, price 10 with discounted 8
        // gives 8, while discounted 0 or 10 gives 10.
        if (viewModel.cardType.isNotEmpty()) {
            var amount: Double =
                if ((viewModel.product?.discountedPrice.convertIntoDouble() !=
                            viewModel.product?.price.convertIntoDouble())
                    && (viewModel.product?.discountedPrice.convertIntoDouble() != 0.0)
                )
                    viewModel.product?.discountedPrice.convertIntoDouble()
                else
                    viewModel.product?.price.convertIntoDouble()
            // The event name puts cardType into the template and lowercases it. For example,
            // cardType "card" gives view_itop_summary_card_app.
            AirshipNewEventTracker.trackAllEventsWithValue(
                java.lang.String.format(
                    "view_itop_summary_%s_app",
                    viewModel.cardType
                ).lowercase(Locale.ROOT), amount
            )

            when (viewModel.cardType) {

                CARD -> {

                    // Card rows come from three sources: the isPay360 flow (a newly entered card
                    // or a saved cardResponse), a new Adyen card, or a stored Adyen card showing
                    // its last four digits and brand logo.
                    if (viewModel.isPay360) {
                        if (viewModel.isNewCard) {
                            binding.tvPaymentMethod.text = viewModel.addNewPaymentsModel?.cardNumber
                            ResourceUtils.setCardIconBasedOnCardType(
                                "" + viewModel.addNewPaymentsModel?.cardType,
                                binding.ivCardLogo
                            )
                            binding.tvPaymentAmount.text = ""
                        } else {
                            binding.tvPaymentMethod.text =
                                viewModel.cardResponse?.card?.cardType + viewModel.cardResponse?.card?.maskedPan
                            Glide.with(binding.ivCardLogo).load(viewModel.cardResponse?.card?.cardLogo)
                                .into(binding.ivCardLogo)
                        }
                        binding.tvPaymentAmount.text = ""
                    } else if (viewModel.isNewAdyenCard) {

                        binding.tvPaymentMethod.text = getString(R.string.new_card)
                        binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcard)
                        binding.tvPaymentAmount.text = ""

                    } else {
                        binding.tvPaymentMethod.text = "****" + viewModel.adyenCard?.lastFour

                        Glide.with(binding.ivCardLogo)
                            .load(
                                ResourceUtils.getAdyenCardLogo(
                                    viewModel.adyenCard?.brand
                                )
                            )
                            .into(binding.ivCardLogo)
                        binding.tvPaymentAmount.text = ""
                    }


                }
                PAYPAL -> {
                    binding.tvPaymentMethod.text = if (viewModel.isNewPaypal) getString(R.string.paypal)
                    else getString(R.string.paypal) + ": " + viewModel.paypalResponse?.email

                    binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcardpaypal)
                    binding.tvPaymentAmount.text = ""
                }
                BALANCE -> {
                    binding.tvPaymentMethod.text =
                        "" + getString(R.string.account_balance)
                    // Only the balance method shows an amount on the row: the currency symbol
                    // followed by the current balance. checkBalance later recolours it.
                    binding.tvPaymentAmount.text = "" + currencySymbol() + getBalance()
                    binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodaccountbalance)
                }
                else -> {

                }
            }


        }


        // displayData runs before the listeners and observers are set up. It can call
        // handlePromotion or handleDiscount directly from cached view-model data.
        displayData()

        initClick()
        initObserver()
    }

    /**
     * Each status LiveData is replaced by a new one seeded with an empty or Error state, so an
     * outcome left over from an earlier screen is not replayed. Because LiveData hands the current
     * value to a new observer, each Error handler runs once at start. It hides the progress bar
     * and enables confirm, and shows a dialog only if that seeded error parses to a message.
     */
    private fun initObserver() {
        viewModel.promotionApiStatus = MutableLiveData<TopUpSummaryViewModel.PromotionApiStatus>().apply {
            value = TopUpSummaryViewModel.PromotionApiStatus()
        }
        viewModel.discountApiStatus = MutableLiveData<TopUpSummaryViewModel.DiscountApiStatus>().apply {
            value = TopUpSummaryViewModel.DiscountApiStatus()
        }
        viewModel.walletPaymentDataState = MutableLiveData<WalletDataState>().apply {
            value = WalletDataState.Error()
        }
        viewModel.cardPaymentDataState = MutableLiveData<CardDataState>().apply {
            value = CardDataState.Error()
        }
        viewModel.paypalPaymentDataState = MutableLiveData<PaypalDataState>().apply {
            value = PaypalDataState.Error()
        }
        viewModel.orderDataState = MutableLiveData<OrderDataState>().apply {
            value = OrderDataState.Error()
        }


        viewModel.promotionApiStatus.observe(this) { status -> handlePromotion(status) }

        viewModel.discountApiStatus.observe(this) { status -> handleDiscount(status) }

        viewModel.walletPaymentDataState.observe(this) {
            when (it) {
                is WalletDataState.Success -> {
                    // A wallet payment returns its order details directly, so the result goes
                    // straight to checkStatus without a web step.
                    checkStatus(it.data?.orderDetails, it.message)
                }
                is WalletDataState.Error -> {
                    binding.progress.hide()
                    binding.btnConfirm.isEnabled = true
                    it.error?.parse(::getString)?.let { message ->
                        Dialogs.showOkWithMessageDialog(this, message)
                    }
                }
            }

        }

        viewModel.cardPaymentDataState.observe(this) {
            when (it) {
                is CardDataState.Success -> {
                    binding.progress.hide()
                    binding.btnConfirm.isEnabled = true

                    // A card payment returns HTML, for example a card-check page, which is loaded
                    // in UrlLoaderActivity. Its orderDetails come back through startForResult.
                    val intent = UrlLoaderActivity.createIntent(
                        this,
                        getString(R.string.credit_or_debit_card),
                        it.data?.html.orEmpty(), "html", data?.isOnBoarding == true, data?.isLink == true
                    )
                    startForResult.launch(intent)

                }
                is CardDataState.Error -> {
                    binding.progress.hide()
                    binding.btnConfirm.isEnabled = true

                    it.error?.parse(::getString)?.let { message ->
                        Dialogs.showOkWithMessageDialog(this, message)
                    }


                }
            }

        }

        viewModel.paypalPaymentDataState.observe(this) {
            when (it) {
                is PaypalDataState.Success -> {
                    binding.progress.hide()
                    binding.btnConfirm.isEnabled = true
                    // This local data shadows the activity's data property, which is why the
                    // onboarding flag below is read through this.data.
                    val data = it.data
                    data?.let {
                        val clientUrl = data.clientRedirectUrl
                        // A redirect URL with no orderDetails means the user must finish in the
                        // web page. If orderDetails came back instead, the payment already has a
                        // status and goes to checkStatus.
                        if (data.orderDetails == null &&
                            clientUrl != null &&
                            clientUrl.isNotEmpty()
                        ) {

                            val intent = UrlLoaderActivity.createIntent(
                                this,
                                if (viewModel.cardType == PAYPAL) getString(R.string.paypal)
                                else getString(R.string.credit_or_debit_card),
                                clientUrl, "url", this.data?.isOnBoarding == true
                            )

                            startForResult.launch(intent)
                        } else if (data.orderDetails != null) {
                            checkStatus(data.orderDetails, "")
                        }
                    }
                }
                is PaypalDataState.Error -> {

                    binding.progress.hide()
                    binding.btnConfirm.isEnabled = true
                    it.error?.parse(::getString)?.let { message ->
                        Dialogs.showOkWithMessageDialog(this, message, "") {

                        }
                    }

                }
            }
        }

        viewModel.orderDataState.observe(this) {
            when (it) {
                is OrderDataState.Success -> {
                    it.data?.let { data ->
                        orderId = data.orderId
                        when (viewModel.cardType) {

                            CARD -> {
                                if (viewModel.isPay360)
                                    makeCardPayment(data)
                                else
                                    makeAdyenCardPayment(data)
                            }
                            PAYPAL -> {
                                // A new PayPal account sends the order response as it is. A saved
                                // account sends a new OrderResponse carrying the token from
                                // paypalResponse.
                                if (viewModel.isNewPaypal) {
                                    viewModel.makePaypalPayment(data)
                                } else {
                                    val request =
                                        OrderResponse(data.orderId, viewModel.paypalResponse?.token)
                                    viewModel.makePaypalPayment(request)
                                }
                            }
                            BALANCE -> {
                                viewModel.makeWalletPayment(data)
                            }
                            else -> {

                            }
                        }
                    }
                }
                is OrderDataState.Error -> {

                    binding.progress.hide()
                    binding.btnConfirm.isEnabled = true
                    it.error?.parse(::getString)?.let { message ->
                        Dialogs.showOkWithMessageDialog(this, message, "") {

                        }
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        // Disposing stops any running status poll so that no tick touches views after destruction.
        pollDisposables.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Hands intents that reopen this activity, such as a return from an Adyen redirect, to the
        // Adyen card component.
        adyenManager?.cardComponent?.handleIntent(intent)
    }


    private fun makeAdyenCardPayment(data: OrderResponse) {
        // An Adyen card payment needs a componentKey from the selected provider data. Without one,
        // only an unavailable-method dialog is shown.
        if (!viewModel.adyenPaymentMethod?.componentKey.isNullOrEmpty()) {


            // Progress is cleared and confirm re-enabled before AdyenManager takes over the charge
            // for this order.
            binding.progress.hide()
            binding.btnConfirm.isEnabled = true

            // Charges subTotal for this order id. onApiFail is posted to the UI thread before it
            // shows a dialog, and success goes through checkStatus like the other methods.
            adyenManager?.setUp(
                SelectedPaymentMethodModel(
                    if (viewModel.isNewAdyenCard)
                        TransactionPaymentMethod.NEW_CARD.type
                    else
                        TransactionPaymentMethod.EXISTING_CARD.type,
                    viewModel.adyenResponse, viewModel.adyenCard
                ),
                subTotal,
                data.orderId,
                true,
                true,
                Utils.getRegionCodeFromRegisteredMsisdn(),
                currencyCode(),
                viewModel.topUpService,
                "talkhomeapp://adyen-redirect-mobile",
                onSuccess = { response, msg -> checkStatus(response.orderDetails, msg) },
                onApiFail = { msg -> runOnUiThread { Dialogs.showOkWithMessageDialog(this, msg) } }
            )

        } else {
            binding.progress.hide()
            binding.btnConfirm.isEnabled = true
            Dialogs.showOkWithMessageDialog(
                this,
                getString(R.string.this_payment_method_is_currently_unavailable),
                ""
            ) {

            }
        }
    }

    /**
     * Decides by mobileTopupDetails.paymentStatus. Success, Failure and Pending go straight to the
     * receipt. Submitted switches to the in-process layout and polls. Any other status, including
     * a missing one, only hides the progress bar.
     */
    private fun checkStatus(orderDetails: OrderDetails?, msg: String?) {
        binding.progress.hide()
        val paymentStatus = if (orderDetails != null &&
            orderDetails.mobileTopupDetails != null
        )
            orderDetails.mobileTopupDetails?.paymentStatus else null

        if (paymentStatus == PaymentStatus.Success)
            goToReceiptScreen(orderDetails, msg ?: "")
        else if (paymentStatus == PaymentStatus.Submitted) {
            binding.lytCommon.tvTitle.text =
                getString(R.string.in_process)
            // The back arrow is hidden and back presses are ignored while polling, so the user
            // stays on the progress layout.
            disableBackPress = true
            binding.lytCommon.ivBackArrow.hide()
            binding.lytProgress.visible()
            binding.lytSummary.hide()

            // polls the payment status until it settles or the attempts run out
            apiCount = 0
            // Each tick counts itself, and only while isLoading still holds does it fetch the
            // status for orderId. Success opens the receipt with pinCode and the fulfilment status
            // copied from the poll into the original details, and orderSuccess set to true.
            // Failure opens the receipt with the original details. Any other status waits for the
            // next tick.
            intervalFunction {

                apiCount += 1
                if (isLoading) {
                    binding.lytProgress.visible()
                    binding.lytSummary.hide()

                    orderId?.let { id ->
                        viewModel.getPaymentStatus(id) { mobileTopupDetails ->
                            if (mobileTopupDetails?.paymentStatus == PaymentStatus.Success) {
                                // The status callback may arrive off the main thread, so UI work
                                // is posted with runOnUiThread.
                                runOnUiThread {
                                    goToReceiptScreen(
                                        orderDetails?.copy(
                                            mobileTopupDetails =
                                            orderDetails.mobileTopupDetails?.copy(
                                                pinCode = mobileTopupDetails.pinCode,
                                                fulfillmentStatus = mobileTopupDetails.status
                                            ),
                                            orderSuccess = true
                                        ),
                                        msg ?: ""
                                    )
                                }
                            } else if (mobileTopupDetails?.paymentStatus == PaymentStatus.Failure) {

                                runOnUiThread {
                                    goToReceiptScreen(orderDetails, msg ?: "")
                                }

                            }
                        }
                    }
                }

                // On the twelfth tick, about a minute in, a progress dialog appears if no final
                // status has come back. Its action opens home and then payment history and
                // finishes this screen.
                if (apiCount == 12 && isLoading)
                    Dialogs.showPaymentProgress(this) {
                        openHomeActivity()
                        openActivity(PaymentHistoryActivity::class.java)
                        finish()
                    }

            }


        } else if (paymentStatus == PaymentStatus.Failure ||
            paymentStatus == PaymentStatus.Pending
        ) {
            goToReceiptScreen(orderDetails, msg ?: "")
        }
    }

    /**
     * Registered as a field so the launcher exists before the activity starts. One launcher serves
     * both UrlLoaderActivity payments and SelectPaymentMethodsActivity choices, so one result can
     * carry order details, provider data and a method selection.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            val convertPrice =
                if ((viewModel.product?.discountedPrice.convertIntoDouble() !=
                            viewModel.product?.price.convertIntoDouble())
                    && (viewModel.product?.discountedPrice.convertIntoDouble() != 0.0)
                )
                    viewModel.product?.discountedPrice.convertIntoDouble()
                else
                    viewModel.product?.price.convertIntoDouble()


            val intent = result.data

            // Only an OK result with data is handled. A cancelled payment page or method picker
            // leaves everything as it was.
            if (result.resultCode == Activity.RESULT_OK && intent != null) {

                val extra = intent.extras
                if (extra != null) {
                    if (intent.hasExtra("orderDetails")) {
                        val orderDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getSerializableExtra(
                                "orderDetails",
                                OrderDetails::class.java
                            )
                        else
                            intent.getSerializableExtra("orderDetails") as? OrderDetails

                        // The payment page returned order details, so they follow the same status
                        // path as the other payment methods.
                        checkStatus(orderDetails, orderDetails?.message ?: "")
                    }
                    // Provider details come with the method choice. isPay360 defaults to true when
                    // the extra is present but not a boolean, and the card360, Adyen response and
                    // Adyen method objects are replaced even when they are null.
                    if (intent.hasExtra(TopUpPaymentMethodActivity.ISPAY360)) {


                        viewModel.isPay360 =
                            intent.getBooleanExtra(TopUpPaymentMethodActivity.ISPAY360, true)
                        viewModel.card360Response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getParcelableExtra(
                                TopUpPaymentMethodActivity.CARDRESPONSE,
                                CardResponse::class.java
                            )
                        else
                            intent.getParcelableExtra(TopUpPaymentMethodActivity.CARDRESPONSE)

                        viewModel.adyenResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getParcelableExtra(
                                TopUpPaymentMethodActivity.ADYENRESPONSE,
                                PaymentMethodsApiResponse::class.java
                            )
                        else
                            intent.getParcelableExtra(TopUpPaymentMethodActivity.ADYENRESPONSE)

                        viewModel.adyenPaymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getParcelableExtra(
                                TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD,
                                AdyenPaymentMethods::class.java
                            )
                        else
                            intent.getParcelableExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD)

                    }
                    // when(true) takes the first matching key only, so this order sets precedence.
                    // A new isPay360 card wins over TYPE, then a saved card, then the PayPal keys,
                    // then the Adyen keys.
                    when (true) {

                        // A card just entered in AddCardActivity. Its details are kept in
                        // addNewPaymentsModel and are sent in full by makeCardPayment when the
                        // order is paid.
                        intent.hasExtra(AddCardActivity.newPaymentCardKey) -> {
                            viewModel.paymentSelected = true
                            viewModel.isNewCard = true
                            viewModel.addNewPaymentsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                intent.getParcelableExtra(
                                    AddCardActivity.newPaymentCardKey,
                                    AddNewPaymentsModel::class.java
                                )
                            else
                                intent.getParcelableExtra(AddCardActivity.newPaymentCardKey)

                            viewModel.cardType = CARD
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                java.lang.String.format(
                                    "view_itop_summary_%s_app",
                                    viewModel.cardType
                                ).lowercase(Locale.ROOT), convertPrice
                            )
                            binding.tvPaymentMethod.text = viewModel.addNewPaymentsModel?.cardNumber
                            ResourceUtils.setCardIconBasedOnCardType(
                                "" + viewModel.addNewPaymentsModel?.cardType,
                                binding.ivCardLogo
                            )
                            binding.tvPaymentAmount.text = ""


                            // Promotions depend on the payment method type, so pricing is
                            // requested again when the method differs from isEditMethod.
                            if (isEditMethod != viewModel.cardType) {

                                getPromotion()

                            }

                        }
                        extra.containsKey(TYPE) -> {
                            viewModel.paymentSelected = true
                            // TYPE carries the method name directly. Only BALANCE and PAYPAL
                            // update the row here, and any other value leaves it unchanged.
                            viewModel.cardType = extra.getString(TYPE).toString()
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                java.lang.String.format(
                                    "view_itop_summary_%s_app",
                                    viewModel.cardType
                                ).lowercase(Locale.ROOT), convertPrice
                            )

                            if (isEditMethod != viewModel.cardType) {

                                getPromotion()

                            }
                            when (viewModel.cardType) {


                                BALANCE -> {
                                    binding.tvPaymentMethod.text =
                                        "" + getString(R.string.account_balance)
                                    binding.tvPaymentAmount.text =
                                        "" + currencySymbol() + getBalance()
                                    binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodaccountbalance)

                                }

                                PAYPAL -> {
                                    binding.tvPaymentMethod.text = getString(R.string.paypal)
                                    binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcardpaypal)
                                    binding.tvPaymentAmount.text = ""
                                }

                                else -> {

                                }
                            }

                        }
                        // A saved card chosen with its CVV. Both are kept on the view model for
                        // ExistingCardRequest.
                        extra.containsKey(CARD_DETAIL) -> {
                            viewModel.isNewCard = false
                            viewModel.paymentSelected = true
                            viewModel.cardResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                intent.getParcelableExtra(
                                    CARD_DETAIL,
                                    PaymentMethodResponses::class.java
                                )
                            else
                                intent.getParcelableExtra(CARD_DETAIL)

                            viewModel.cvvValue = "" + intent.getStringExtra(CVV_VALUE)
                            viewModel.cardType = CARD
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                java.lang.String.format(
                                    "view_itop_summary_%s_app",
                                    viewModel.cardType
                                ).lowercase(Locale.ROOT), convertPrice
                            )
                            binding.tvPaymentMethod.text =
                                viewModel.cardResponse?.card?.cardType + viewModel.cardResponse?.card?.maskedPan
                            Glide.with(binding.ivCardLogo).load(viewModel.cardResponse?.card?.cardLogo)
                                .into(binding.ivCardLogo)
                            if (isEditMethod != viewModel.cardType) {

                                getPromotion()

                            }
                        }

                        // A saved PayPal account. The row shows the email already held in
                        // viewModel.paypalResponse, not anything from this result.
                        extra.containsKey("PAYPAL_TOKEN_KEY") -> {

                            viewModel.isNewPaypal = false
                            viewModel.paymentSelected = true
                            viewModel.cardType = PAYPAL
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                java.lang.String.format(
                                    "view_itop_summary_%s_app",
                                    viewModel.cardType
                                ).lowercase(Locale.ROOT), convertPrice
                            )

                            if (isEditMethod != viewModel.cardType) {

                                getPromotion()

                            }
                            binding.tvPaymentMethod.text =
                                getString(R.string.paypal) + ": " + viewModel.paypalResponse?.email
                            binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcardpaypal)
                            binding.tvPaymentAmount.text = ""
                        }

                        // A PayPal account still to be linked. isNewPaypal makes the order
                        // observer send the bare order response, and the redirect URL handles
                        // linking.
                        extra.containsKey("PAYPAL_ADD_KEY") -> {
                            viewModel.paymentSelected = true
                            viewModel.cardType = PAYPAL
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                java.lang.String.format(
                                    "view_itop_summary_%s_app",
                                    viewModel.cardType
                                ).lowercase(Locale.ROOT), convertPrice
                            )
                            viewModel.isNewPaypal = true

                            if (isEditMethod != viewModel.cardType) {
                                getPromotion()
                            }
                            binding.tvPaymentMethod.text = getString(R.string.paypal)
                            binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcardpaypal)
                            binding.tvPaymentAmount.text = ""

                        }
                        // A card to be entered in the Adyen component. It fires an extra addcard
                        // event besides the usual summary event.
                        extra.containsKey("is_new-adyen_card") -> {

                            viewModel.isNewAdyenCard = true
                            binding.tvPaymentMethod.text = getString(R.string.new_card)
                            binding.ivCardLogo.setImageResource(R.drawable.ic_paymentmethodcard)
                            binding.tvPaymentAmount.text = ""
                            viewModel.paymentSelected = true
                            viewModel.cardType = CARD
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                "view_itop_summary_addcard_app",
                                convertPrice
                            )
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                java.lang.String.format(
                                    "view_itop_summary_%s_app",
                                    viewModel.cardType
                                ).lowercase(Locale.ROOT), convertPrice
                            )

                            if (isEditMethod != viewModel.cardType) {

                                getPromotion()

                            }

                        }

                        // A stored Adyen card. Its lastFour and brand come from the
                        // StoredPaymentMethod parcel and are shown on the row.
                        extra.containsKey("adyen_card") -> {

                            viewModel.isNewAdyenCard = false
                            viewModel.paymentSelected = true
                            viewModel.adyenCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                intent.getParcelableExtra(
                                    "adyen_card",
                                    StoredPaymentMethod::class.java
                                )
                            else
                                intent.getParcelableExtra("adyen_card")

                            viewModel.cardType = CARD
                            AirshipNewEventTracker.trackAllEventsWithValue(
                                java.lang.String.format(
                                    "view_itop_summary_%s_app",
                                    viewModel.cardType
                                ).lowercase(Locale.ROOT), convertPrice
                            )
                            binding.tvPaymentMethod.text = "****" + viewModel.adyenCard?.lastFour

                            Glide.with(binding.ivCardLogo)
                                .load(
                                    ResourceUtils.getAdyenCardLogo(
                                        viewModel.adyenCard?.brand
                                    )
                                )
                                .into(binding.ivCardLogo)
                            binding.tvPaymentAmount.text = ""
                            if (isEditMethod != viewModel.cardType) {

                                getPromotion()

                            }

                        }

                        else -> {

                        }
                    }
                }
            }
        }


    /**
     * Observable.interval waits one period before its first tick, so ticks come at 5, 10 and so on
     * up to 60 seconds, and take(12) ends the stream. Ticks are delivered on the main thread, so
     * the callback can touch views directly.
     */
    private fun intervalFunction(callback: () -> Unit) {
        pollDisposables.add(Observable.interval(5, TimeUnit.SECONDS)
            .take(12)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { callback() })
    }

    /**
     * Restores the summary layout first in every case. The receipt opens only when isLoading is
     * set or the method is PayPal, and isLoading is cleared here. So a second call for the same
     * card or balance order, for example from a later poll tick, changes nothing more.
     */
    private fun goToReceiptScreen(orderDetails: OrderDetails?, msg: String) {
        binding.progress.hide()
        binding.lytProgress.hide()
        binding.lytSummary.visible()
        binding.btnConfirm.isEnabled = true

        if (isLoading || viewModel.cardType == PAYPAL) {
            if (!contactName.isNullOrEmpty())
                // contactName is the contact's name or the number with "+" removed, as set in
                // displayData.
                AirshipNewEventTracker.setAirshipAttribute("recp_name", contactName!!)

            binding.lytCommon.tvTitle.text = getString(R.string.order_summary)
            disableBackPress = false
            binding.lytCommon.ivBackArrow.visible()
            isLoading = false

            val argument = CommonArgument(msg, data?.isOnBoarding == true)
            val intent = Intent(this, ReceiptActivity::class.java)
            intent.putArgument(argument)
            // When the server left paymentMethod empty, it is filled from cardType: card, PayPal,
            // or balance for anything else.
            intent.putExtra("orderDetails",
                if (orderDetails?.paymentMethod == null) {
                    orderDetails?.copy(
                        paymentMethod = when (viewModel.cardType) {
                            CARD -> PaymentMethods.CARD.type
                            PAYPAL -> PaymentMethods.Paypal.type
                            else -> PaymentMethods.Balance.type
                        }
                    )
                } else orderDetails)

            openActivity(intent)
        }
    }

    private fun makeCardPayment(data: OrderResponse) {

        // A newly entered card needs both the model and isNewCard. Before sending, the card number
        // loses its spaces and the expiry its slash, so "1234 5678" becomes "12345678" and "MM/YY"
        // becomes "MMYY".
        if (viewModel.addNewPaymentsModel != null && viewModel.isNewCard) {
            viewModel.makeNewCardPayment(
                NewCardRequest(
                    NewCardDetails(
                        BillingAddress(
                            city = "${viewModel.addNewPaymentsModel?.city?.trim()}",
                            countryCode = "${viewModel.addNewPaymentsModel?.countryCode?.trim()}",
                            addressL1 = "${viewModel.addNewPaymentsModel?.address1?.trim()}",
                            addressL2 = "${viewModel.addNewPaymentsModel?.address2?.trim()}",
                            postCode = "${viewModel.addNewPaymentsModel?.postCode?.trim()}",
                            addressL3 = "${viewModel.addNewPaymentsModel?.address3?.trim()}",
                            addressL4 = "${viewModel.addNewPaymentsModel?.address4?.trim()}",
                            region = "${viewModel.addNewPaymentsModel?.countyProvince?.trim()}"
                        ),
                        CardData(
                            cardNumber = "${
                                viewModel.addNewPaymentsModel?.cardNumber?.trim()
                                    ?.replace(" ", "")
                            }",
                            expiryDate = "${
                                viewModel.addNewPaymentsModel?.expiryDate?.trim()
                                    ?.replace("/", "")
                            }",
                            nameOnCard = "${viewModel.addNewPaymentsModel?.cardHolderName?.trim()}",
                            securityCode = "${viewModel.addNewPaymentsModel?.cvv?.trim()}",
                            shouldSaveCard = viewModel.addNewPaymentsModel?.saveCard ?: false,
                            isDefaultCard = viewModel.addNewPaymentsModel?.saveDefault ?: false
                        )
                    ),
                    data.orderId
                )
            )
        } else {

            // Otherwise a saved card is charged by its token, primary flag and the CVV captured
            // with it. If neither condition holds, no payment request is made.
            if (viewModel.cardResponse != null && !viewModel.isNewCard) {
                viewModel.makeExistingCardPayment(
                    ExistingCardRequest(
                        data.orderId,
                        ExistingCardDetails(
                            "${viewModel.cardResponse?.card?.cardToken}",
                            viewModel.cardResponse?.isPrimary,
                            viewModel.cvvValue
                        )
                    )
                )
            }
        }
    }

    /**
     * Shows progress, clears any coupon message, and requests promotion and fee data for the
     * current payment method type and productId. The answer comes back through promotionApiStatus
     * to handlePromotion.
     */
    private fun getPromotion() {

        binding.progress.visible()
        binding.topUpSummaryAddCouponErrorMessaege.hide()

        viewModel.getPromotion(
            PromotionRequest(

                when (viewModel.cardType) {
                    PAYPAL -> PaymentMethods.Paypal.type
                    CARD -> PaymentMethods.CARD.type
                    else -> PaymentMethods.Balance.type
                },
                viewModel.productId
            )
        )
    }

    /**
     * The data and error branches are checked separately, so a status carrying both runs both. The
     * data branch stores the response in the view model and in the activity and clears
     * discountData, because a promotion and a voucher are never both applied.
     */
    private fun handlePromotion(data: TopUpSummaryViewModel.PromotionApiStatus) {
        if (data.data != null) {
            binding.sendTopUpSummaryCouponEditText.isEnabled = true
            if (binding.sendTopUpSummaryCouponEditText.text.toString().isNotEmpty() &&
                binding.sendTopUpSummaryCouponEditText.text.toString().length > 0
            ) {
                binding.sendTopUpApplyCouponBtn.makeButtonEnable()
            }
            viewModel.promotionData = data.data
            promotionData = data.data
            viewModel.discountData = null

            binding.progress.hide()

            // When part of the service fee is waived, the original fee is shown with a diagonal
            // strike through it.
            if (data.data.orderDetails != null && data.data.orderDetails?.serviceFeeDiscount!! > 0.0) {
                val originalPrice = "${Utils.getCurrency()}${data.data.orderDetails?.serviceFee}"
                val spannableText = SpannableString(originalPrice)
                spannableText.setSpan(
                    DiagonalStrikeSpan(),
                    0,
                    originalPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvFreeFee.text = spannableText
            }

            if (data.data.orderDetails != null) {
                // serviceFee takes totalServiceFee here, and the no-promotion and error branches
                // reuse it later.
                serviceFee = data.data.orderDetails?.totalServiceFee!!

                binding.tvFee.text =
                    "${Utils.getCurrency()}${data.data.orderDetails?.totalServiceFee?.formatValue()}"

                binding.tvTransFee.text =
                    "${Utils.getCurrency()}${data.data.orderDetails?.transactionCharges?.formatValue()}"
            }

            if (data.data.rewards.rewardPoints > 0) {
                binding.groupReward.visible()
                binding.tvRewardPoints.text =
                    data.data.rewards.rewardPoints.toString() + " " + getString(R.string.points)
            }
            if (data.data.promotions != null) {

                binding.groupPromotion.visible()

                binding.tvSubTotal.text =
                    "${Utils.getCurrency()}${viewModel.product?.price.convertIntoDouble().formatValue()}"

                binding.tvDiscountAmount.text = "-${Utils.getCurrency()}" +
                        "${data.data.promotions?.discountAmount.convertIntoDouble().formatValue()}"



                // With a promotion, the total is price minus discountAmount plus totalServiceFee.
                // For example, 10 − 2 + 0.5 gives 8.5. The list price is used here, not
                // discountedPrice.
                totalAmount = (viewModel.product?.price.convertIntoDouble() -
                        data.data.promotions?.discountAmount.convertIntoDouble() +
                        data.data.orderDetails!!.totalServiceFee).formatValue()
                        .convertIntoDouble()
                subTotal = viewModel.product?.price.convertIntoDouble() -
                        data.data.promotions?.discountAmount.convertIntoDouble() +
                        data.data.orderDetails!!.totalServiceFee

                binding.tvTotalAmount.text = "${Utils.getCurrency()}${subTotal.formatValue()}"
                checkBalance()
                binding.sendTopUpSummaryDiscountMainLayout.background =
                    ContextCompat.getDrawable(this, R.drawable.discountvustombackground)
                binding.sendTopUpSummaryDiscountImg.setImageResource(R.drawable.discounticon)
                binding.sendTopUpSummaryDiscountImg.imageTintList = null
                binding.sendTopUpSummaryDiscountNumber.setTextColor(
                    this.getAttrColor(
                        R.attr.promotionTextColor
                    )
                )
                binding.tvDiscountPercent.setTextColor(
                    this.getAttrColor(
                        R.attr.promotionTextColor
                    )
                )
                binding.sendTopUpSummaryDiscountCloseBtn.hide()
                // A percent promotion shows its value as "(-10%)" for a value of 10. Any other
                // type shows the currency symbol before the value.
                if (data.data.promotions?.discountType == DiscountType.Percent.type) {
                    binding.sendTopUpSummaryDiscountNumber.text =
                        "${data.data.promotions?.banner}"
                    binding.tvDiscountPercent.text = "(-${data.data.promotions?.value}%)"
                } else {
                    binding.sendTopUpSummaryDiscountNumber.text =
                        "${data.data.promotions?.banner}"
                    binding.tvDiscountPercent.text =
                        "(-${Utils.getCurrency()}${data.data.promotions?.value})"
                }
            } else {
                binding.sendTopUpSummaryCouponEditText.isEnabled = true
                if (binding.sendTopUpSummaryCouponEditText.text.toString().isNotEmpty())
                    binding.sendTopUpApplyCouponBtn.makeButtonEnable()
                binding.groupPromotion.hide()
                binding.tvSubTotal.text =
                    "${Utils.getCurrency()}${viewModel.product?.price.convertIntoDouble().formatValue()}"

                // With no promotion, the total is price plus the stored serviceFee, for example 10
                // + 0.5 = 10.5.
                subTotal = viewModel.product?.price.convertIntoDouble() + (serviceFee)

                binding.tvTotalAmount.text = "${Utils.getCurrency()}${subTotal.formatValue()}"
                checkBalance()
                totalAmount = (viewModel.product?.price.convertIntoDouble() +
                        (serviceFee)
                        ).formatValue().convertIntoDouble()
            }
        }
        if (data.error != null) {
            binding.sendTopUpSummaryCouponEditText.isEnabled = true
            if (binding.sendTopUpSummaryCouponEditText.text.toString().isNotEmpty() &&
                binding.sendTopUpSummaryCouponEditText.text.toString().length > 0
            ) binding.sendTopUpApplyCouponBtn.makeButtonEnable()
            binding.progress.hide()

            binding.groupPromotion.hide()

            // On error the fee labels read 0, and subTotal uses the stored serviceFee, which is 0
            // if no promotion response has arrived.
            binding.tvFee.text = "${Utils.getCurrency()}" + "0"
            binding.tvTransFee.text = "${Utils.getCurrency()}" + "0"


            binding.tvSubTotal.text =
                "${Utils.getCurrency()}${viewModel.product?.price.convertIntoDouble().formatValue()}"
            subTotal = viewModel.product?.price.convertIntoDouble() + (serviceFee)
            binding.tvTotalAmount.text = "${Utils.getCurrency()}${subTotal.formatValue()}"
            checkBalance()
            totalAmount = (viewModel.product?.price.convertIntoDouble() +
                    (serviceFee)
                    ).formatValue().convertIntoDouble()
        }
    }

    /**
     * A valid voucher replaces the promotion. viewModel.promotionData is cleared, but the
     * activity's promotionData is kept so the close button can restore it. After success the
     * coupon field and apply button stay locked until the voucher is removed.
     */
    private fun handleDiscount(data: TopUpSummaryViewModel.DiscountApiStatus) {
        if (data.data != null) {
            viewModel.discountData = data.data
            viewModel.promotionData = null

            binding.progress.hide()
            binding.groupPromotion.visible()


            binding.sendTopUpSummaryDiscountCloseBtn.visible()
            binding.topUpSummaryAddCouponErrorMessaege.visible()

            binding.sendTopUpSummaryDiscountMainLayout.background =
                ContextCompat.getDrawable(this, R.drawable.discountcustomback2)
            binding.sendTopUpSummaryDiscountImg.setImageResource(R.drawable.discounticon2)
            binding.sendTopUpSummaryDiscountImg.imageTintList = null
            binding.sendTopUpSummaryDiscountNumber.setTextColor(
                this.getAttrColor(
                    R.attr.voucherTextColor
                )
            )
            binding.tvDiscountPercent.setTextColor(
                this.getAttrColor(
                    R.attr.voucherTextColor
                )
            )


            binding.sendTopUpSummaryCouponEditText.setText(data.data.discountCode)

            if (data.data.discountType == DiscountType.Percent.type) {
                binding.sendTopUpSummaryDiscountNumber.text =
                    "" + data.data.discountCode

                binding.tvDiscountPercent.text =
                    "(-${data.data.value.formatValue()}%)"
            } else {
                binding.sendTopUpSummaryDiscountNumber.text =
                    "" + data.data.discountCode

                binding.tvDiscountPercent.text =
                    "(-${Utils.getCurrency()}${data.data.discountAmount})"
            }

            binding.tvDiscountAmount.text = "${Utils.getCurrency()}${
                data.data.discountAmount.convertIntoDouble().formatValue()
            }"


            // The voucher total is price minus discountAmount plus serviceFee. For example, 10 −
            // 1.5 + 0.5 gives 9.
            subTotal = viewModel.product?.price.convertIntoDouble() -
                    data.data.discountAmount.convertIntoDouble() + serviceFee


            binding.tvTotalAmount.text =
                "${Utils.getCurrency()}${subTotal.formatValue()}"
            checkBalance()
            totalAmount = (viewModel.product?.price.convertIntoDouble() -
                    data.data.discountAmount.convertIntoDouble() + serviceFee
                    ).formatValue().convertIntoDouble()
            binding.topUpSummaryAddCouponErrorMessaege.text =
                getString(R.string.coupon_code_applied)
            binding.topUpSummaryAddCouponErrorMessaege.setTextColor(
                this.getAttrColor(
                    R.attr.promotionTextColor
                )
            )


            binding.sendTopUpSummaryCouponEditText.isEnabled = false
            binding.sendTopUpApplyCouponBtn.makeButtonDisable()
        }
        // A rejected code shows the parsed error in red under the field. The field stays editable
        // and any earlier pricing is unchanged.
        if (data.error != null) {
            binding.progress.hide()
            binding.topUpSummaryAddCouponErrorMessaege.text =
                data.error.parse(::getString)
            binding.topUpSummaryAddCouponErrorMessaege.visible()
            binding.topUpSummaryAddCouponErrorMessaege.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.errorColor1
                )
            )
        }

    }

    /**
     * Runs only for the balance method. If subTotal is above the balance, for example 8.5 against
     * 5, the low-balance layout appears and the amount turns red. Otherwise the amount is black or
     * white to suit the theme.
     */
    private fun checkBalance() {
        if (viewModel.cardType == BALANCE) {
            if (subTotal > getBalance().convertIntoDouble()) {
                binding.lytBalance.visible()
                binding.tvPaymentAmount.setTextColor(ContextCompat.getColor(context, R.color.red_text_color))
            } else {
                binding.lytBalance.hide()
                if (isLightMode) binding.tvPaymentAmount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                ) else binding.tvPaymentAmount.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            }
        }
    }

    private fun displayData() {
        // An empty componentKey is passed when no Adyen method is selected. makeAdyenCardPayment
        // refuses to pay in that case.
        adyenManager = AdyenManager(
            this,
            this,
            this.lifecycleScope,
            binding.lytSummary,
            binding.btnConfirm,
            binding.adynView,
            viewModel.adyenPaymentMethod?.componentKey ?: ""
        )

        // Pricing source in order of preference: a fresh promotion request after editing the
        // product, then the cached promotion, then the cached voucher, which also opens the coupon
        // area. With none of these, no pricing is loaded here.
        if (data != null && data!!.isEditProduct) {
            getPromotion()
        } else if (viewModel.promotionData != null) {
            handlePromotion(TopUpSummaryViewModel.PromotionApiStatus(data = viewModel.promotionData))
        } else if (viewModel.discountData != null) {
            binding.topUpSummaryAddCouponGroup.visible()
            binding.sendTopUpSummaryHaveCouponAddBtn.setImageResource(R.drawable.removeicon)
            handleDiscount(TopUpSummaryViewModel.DiscountApiStatus(data = viewModel.discountData))
        }

        AirshipNewEventTracker.trackAllEventsWithValue(
            "view_itop_summary_app", if (
                (viewModel.product?.discountedPrice.convertIntoDouble() !=
                        viewModel.product?.price.convertIntoDouble())
                && (viewModel.product?.discountedPrice.convertIntoDouble() != 0.0)
            )
                viewModel.product?.discountedPrice.convertIntoDouble()
            else viewModel.product?.price.convertIntoDouble()
        )

        // The contact's name is looked up only with contacts permission. The label shows that
        // name, or nothing, before the number fallback below is applied.
        if (UiUtils.hasReadContactsPermission(this)) {
            contactName =
                FetchContacts.getContactName(data?.contactNumber, this)
        }

        binding.tvContactName.text = contactName


        // For the analytics attribute, the name falls back to the number and loses any "+". For
        // example, "+123" becomes "123".
        if (contactName.isNullOrEmpty())
            contactName = data?.contactNumber

        if (!contactName.isNullOrEmpty())
            contactName = contactName!!.replace("+", "")


    }

    private fun initClick() {
        // Worked out once when listeners are set up, so the tap events use the prices known at
        // that moment.
        val convertPrice =
            if (
                (viewModel.product?.discountedPrice.convertIntoDouble() !=
                        viewModel.product?.price.convertIntoDouble())
                && (viewModel.product?.discountedPrice.convertIntoDouble() != 0.0)
            )
                viewModel.product?.discountedPrice.convertIntoDouble()
            else
                viewModel.product?.price.convertIntoDouble()


        binding.addBalance.singleClickListener {
            openActivity(TopUpAmountActivity::class.java)
        }
        // Removing a voucher brings back the saved promotion. Without one, an error status is
        // passed in so the total falls back to price plus serviceFee, and the neutral icon and
        // text colours return.
        binding.sendTopUpSummaryDiscountCloseBtn.singleClickListener {
            viewModel.discountData = null
            if (promotionData != null)
                handlePromotion(TopUpSummaryViewModel.PromotionApiStatus(data = promotionData))
            else
                handlePromotion(TopUpSummaryViewModel.PromotionApiStatus(error = ErrorMessage("")))
            binding.sendTopUpSummaryDiscountMainLayout.background =
                ContextCompat.getDrawable(this, R.drawable.discountvustombackground)
            binding.sendTopUpSummaryDiscountImg.setImageResource(R.drawable.discounticon)
            binding.sendTopUpSummaryDiscountImg.imageTintList =
                ColorStateList.valueOf(this.getAttrColor(R.attr.textColor1))
            binding.sendTopUpSummaryDiscountNumber.setTextColor(
                this.getAttrColor(
                    R.attr.textColor1
                )
            )
            binding.tvDiscountPercent.setTextColor(
                this.getAttrColor(
                    R.attr.textColor1
                )
            )
            binding.sendTopUpSummaryDiscountCloseBtn.hide()

            binding.topUpSummaryAddCouponErrorMessaege.hide()
        }

        binding.ivEditAmount.singleClickListener {
            // Stores the current product for editing and closes this screen.
            viewModel.editProduct = viewModel.product
            finish()
        }
        binding.ivEditOperator.singleClickListener {
            AirshipNewEventTracker.trackAllEventsWithValue("tapped_itop_edit_num_summary", convertPrice)
            AirshipNewEventTracker.trackAllEventsWithValue("tapped_itop_edit_pro_summary", convertPrice)
            // Marks the view model for editing and closes this screen.
            viewModel.isEditMethod = true
            finish()
        }
        binding.sendTopUpApplyCouponBtn.singleClickListener {
            hideKeyboard()
            // Checks the trimmed code against the current payment method and productId. The result
            // reaches handleDiscount through discountApiStatus.
            viewModel.validateDiscount(
                PromotionRequest(
                    if (viewModel.cardType == PAYPAL) PaymentMethods.Paypal.type
                    else if (viewModel.cardType == CARD) PaymentMethods.CARD.type
                    else PaymentMethods.Balance.type,
                    viewModel.productId,
                    binding.sendTopUpSummaryCouponEditText.text.toString().trim()
                )
            )
            binding.progress.visible()
        }
        // Apply is enabled only while the field has text. Clearing the field also hides any coupon
        // message.
        binding.sendTopUpSummaryCouponEditText.doOnTextChanged { text, _, _, _ ->
            if (!text.isNullOrEmpty()) {
                binding.sendTopUpApplyCouponBtn.makeButtonEnable()
            } else {
                binding.sendTopUpApplyCouponBtn.makeButtonDisable()
                binding.topUpSummaryAddCouponErrorMessaege.hide()
            }
        }


        binding.ivEditMethod.singleClickListener {
            editClick()
        }

        binding.sendTopUpSummaryHaveCouponAddBtn.singleClickListener {
            // The add button toggles the coupon area. Closing it also hides the message and
            // switches the icon back.
            if (binding.topUpSummaryAddCouponGroup.visibility == View.GONE) {
                binding.topUpSummaryAddCouponGroup.visible()
                binding.sendTopUpSummaryHaveCouponAddBtn.setImageResource(R.drawable.removeicon)
            } else {
                binding.topUpSummaryAddCouponGroup.hide()
                binding.topUpSummaryAddCouponErrorMessaege.hide()
                binding.sendTopUpSummaryHaveCouponAddBtn.setImageResource(R.drawable.addicon2)
            }
        }

        binding.btnConfirm.singleClickListener {
            // Setting isLoading again lets goToReceiptScreen open a receipt for this new attempt.
            isLoading = true
            AirshipNewEventTracker.trackAllEventsWithValue("tapped_itop_confirm_summary", convertPrice)


            // A balance payment that exceeds the wallet is not sent. The bottom sheet offers the
            // method picker instead.
            if (viewModel.cardType == BALANCE && (subTotal > getBalance().convertIntoDouble())) {
                BottomSheetDialogs.showLowBalanceBottomSheet(
                    this,
                    getString(R.string.top_up_or_use_another_mode_of_payment_to_send_a_cheer),
                    getString(R.string.payment_methods)
                ) {
                    editClick()
                }

            } else {
                binding.btnConfirm.isEnabled = false
                binding.progress.visible()
                // The voucher code wins over the promotion code, and "" is sent when neither
                // exists. The code type is Voucher only when discountData is set and Promotion
                // otherwise. The result reaches the orderDataState observer, which starts the
                // payment.
                viewModel.createOrder(
                    OrderRequest(
                        discountCode = viewModel.discountData?.discountCode
                            ?: viewModel.promotionData?.promotions?.discountCode ?: "",
                        cartItemId = viewModel.productId,
                        discountCodeType = if (viewModel.discountData != null) PromotionType.Voucher.type
                        else PromotionType.Promotion.type,
                        paymentMethod = when (viewModel.cardType) {
                            PAYPAL -> PaymentMethods.Paypal.type
                            CARD -> PaymentMethods.CARD.type
                            else -> PaymentMethods.Balance.type
                        }
                    )
                )
            }
        }

        binding.lytCommon.ivBackArrow.singleClickListener {
            performBackPress()
        }

    }

    override fun onBackPressed() {
        // While polling, back is swallowed. A normal back also clears paymentSelected in the
        // shared view model.
        if (binding.lytSummary.isVisible) {
            if (!disableBackPress) {
                super.onBackPressed()
                viewModel.paymentSelected = false
            }
        } else if (!binding.lytProgress.isVisible) {
            // With the summary hidden but no progress layout showing, as when the Adyen view is in
            // front, back returns to the summary and hides adynView instead of leaving the screen.
            binding.lytSummary.visible()
            binding.btnConfirm.visible()
            binding.adynView.hide()

        }
    }

    private fun editClick() {
        // Opens the method picker with the product price as req_balance. The choice returns
        // through startForResult.
        val intent = Intent(this, SelectPaymentMethodsActivity::class.java)
        intent.putExtra(
            "req_balance", data?.product?.price
        )
        startForResult.launch(intent)
    }


}
