/*
 * Lets the user pick how to pay for a mobile top-up order and hands the choice back to the
 * launching screen as an activity result. onCreate asks the view model for the mobile top-up
 * payment options and stores the Pay360, Adyen and PayPal configuration in fields. It then lists
 * the returned buttons plus an account-balance row. A tap goes through performClick: the card and
 * stored-PayPal paths open another screen through startForResult, whose result is relayed back;
 * the balance and add-PayPal paths finish at once. Every result intent carries the stored
 * configuration, so taps are only meaningful after the payment-method callback has filled those
 * fields.
 */
package com.ellara.paymentMethodsSelection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.cart.pojo.CartItemPojo
import com.ellara.chat.addPlus
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.hide
import com.ellara.chat.setFlagDrawable
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity2
import com.ellara.commons.PayPalMethodArgument
import com.ellara.commons.BaseAdapter
import com.ellara.commons.putArgument
import com.ellara.databinding.ActivityTopUpPaymentMethodBinding
import com.ellara.databinding.ItemPaymentMethodBinding
import com.ellara.databinding.SheetOrderSummaryBinding
import com.ellara.mobiletopup.pojo.MobileTopUpDeliveryType
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.TopUpByCardActivity
import com.ellara.topup.topupnew.PaymentMethodViewModel
import com.ellara.topup.topupnew.PaypalPaymentMethodsActivity
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity
import com.ellara.utils.BottomSheetDialogs
import com.ellara.utils.Dialogs
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.ButtonsItem
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.payloads.PaypalPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class SelectPaymentMethodsActivity : BaseActivity2() {
    @Inject
    lateinit var viewModel: PaymentMethodViewModel
    /**
     * Lazy, so the first access calls setContentView. That first access is the title assignment in
     * onCreate, which runs after super.onCreate and after injection.
     */
    val binding: ActivityTopUpPaymentMethodBinding by lazy {
        DataBindingUtil.setContentView(
            this, R.layout.activity_top_up_payment_method
        )
    }
    /**
     * Holds the order summary sheet only while it is open; the dismiss listener resets it to null,
     * and each open builds a new dialog.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Cart item read from the DATA extra in onCreate; it stays null when the activity is started
     * without that extra.
     */
    var data: CartItemPojo? = null

    var cardResponse: CardResponse? = null

    var adyenResponse: PaymentMethodsApiResponse? = null

    var adyenPaymentMethod: AdyenPaymentMethods? = null

    var paypalResponse: PaypalPaymentMethods? = null

    var contactNumber: String = ""

    /**
     * Chooses which configuration gets stored and forwarded. It defaults to true, and a response
     * with a null pay360 flag keeps it true.
     */
    var isPay360 = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is set before anything in the base
        // activity or below can use it.
        App.app.coreComponent.genericComponent().create().inject(this)
        super.onCreate(savedInstanceState)

        binding.lytCommon.tvTitle.text = getString(R.string.payment_method)

        if (intent != null && intent.hasExtra(DATA)) {
            // On API 33 and above the typed getParcelableExtra overload is used; older versions
            // fall back to the untyped one.
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, CartItemPojo::class.java)
            } else {
                intent.getParcelableExtra(DATA)
            }
            binding.lytTop.visible()
            // The discounted price is shown only when it converts to a number that differs from
            // the price and is not 0.0. For example, price 10.00 with discount 8.50 shows 8.50,
            // while a discount of 0 or of 10.00 shows 10.00.
            binding.tvAmount.text =
                currencySymbol() + if (data?.discountedPrice.convertIntoDouble() != data?.price.convertIntoDouble() && data?.discountedPrice.convertIntoDouble() != 0.0) data?.discountedPrice else data?.price
        }
        if (intent.extras?.containsKey(CONTACT) == true) {
            // orEmpty means a CONTACT key that maps to no string leaves an empty number rather
            // than the text "null".
            contactNumber = "${intent.extras?.getString(CONTACT).orEmpty()}"
        }

        // The view changes in both callbacks are wrapped in runOnUiThread, which runs them at once
        // on the main thread and posts them from any other thread.
        viewModel.getPaymentMethod(ProductType.MobileTopup.type, callBack = { response ->
            isPay360 = response?.pay360 ?: true
            if (isPay360) {
                // In Pay360 mode only the card response is kept; the Adyen and PayPal fields stay
                // null and are forwarded as null extras.
                cardResponse = response?.pay360PaymentMethods
            } else {
                // The Adyen methods arrive as a JSON string, which is parsed here with Gson into
                // the Adyen checkout response type that the card screen expects.
                val json = "${response?.adyenPaymentMethods?.paymentMethodResponses.orEmpty()}"
                adyenPaymentMethod = response?.adyenPaymentMethods
                paypalResponse = response?.paypalPaymentMethods
                adyenResponse = Gson().fromJson(json, PaymentMethodsApiResponse::class.java)

            }
            runOnUiThread {
                binding.progressBar.hide()
                binding.lytParent.visible()
                // A null or empty button list leaves the RecyclerView without an adapter, so no
                // method, not even account balance, can be chosen.
                response?.buttons?.let {
                    if (it.isNotEmpty()) {
                        val list = mutableListOf<ButtonsItem?>()
                        list.addAll(it)
                        // The account-balance row is always added last and only when the server
                        // sent at least one button.
                        list.add(
                            ButtonsItem(
                                null,
                                PaymentMethod.AccountBalance.type,
                                null,
                                getString(R.string.account_balance)
                            )
                        )
                        val adapter = object : BaseAdapter<ItemPaymentMethodBinding, ButtonsItem?>(
                            R.layout.item_payment_method, list
                        ) {
                            override fun bindView(
                                bind: ItemPaymentMethodBinding, item: ButtonsItem?, position: Int
                            ) {
                                bind.topUpIv.setImageResource(Utils.getMethodIcon(item?.methodType))
                                bind.tvTitle.text = getString(Utils.getBundleMethodTitle(item?.methodType))
                                // Only the account-balance row gets the balance line, built from
                                // the currency symbol and getBalance().
                                if (item?.methodType == PaymentMethod.AccountBalance.type) {
                                    bind.tvBalance.text =
                                        "${getString(R.string.your_balance)} ${currencySymbol()}${getBalance()}"
                                    bind.tvBalance.visible()
                                }
                                // Each row sends its method type to performClick; a null item
                                // sends null, which matches no branch there.
                                bind.lytParent.singleClickListener {
                                    performClick(item?.methodType)
                                }
                            }
                        }
                        binding.rvMethod.layoutManager = LinearLayoutManager(this)
                        binding.rvMethod.adapter = adapter
                    }
                }
            }
        }, errorCallBack = { message ->
            runOnUiThread {
                binding.progressBar.hide()
                binding.lytParent.visible()
                // The error text is resolved with getString. Pressing OK closes the screen,
                // because no method list could be built.
                Dialogs.showOkWithMessageDialog(this, message?.parse { this.getString(it) }, "") {
                    finish()
                }
            }
        })
        binding.tvSatisfaction.singleClickListener {
            Dialogs.showSatisfactionDialog(this@SelectPaymentMethodsActivity)
        }
        // Opens the summary sheet and hides the top amount bar; the sheet's own hide button shows
        // the bar again.
        binding.ivHide.singleClickListener {
            showSummarySheet()
            binding.lytTop.hide()
        }
        // The analytics value is the undiscounted price, even when a discounted amount is
        // displayed.
        AirshipNewEventTracker.trackAllEventsWithValue("view_itop_payselect_app", data?.price.convertIntoDouble())
    }

    @SuppressLint("CutPasteId", "SetTextI18n")
    private fun showSummarySheet() {
        // This local binding shadows the activity's binding. That is why the sheet's hide handler
        // below has to reach the screen through this@SelectPaymentMethodsActivity.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, R.layout.sheet_order_summary, null, false
        ) as SheetOrderSummaryBinding
        // The delivery text is replaced only for SMS delivery; for other types the layout's own
        // text stays.
        if (data?.mobileTopupDetails?.deliveryTypeEnum == MobileTopUpDeliveryType.ViaSMS) {
            binding.tvDelivery.text = getString(R.string.instant_delivery_via_sms)
        }
        // The amount, total and total-amount fields repeat the discount rule used in onCreate, so
        // all of them show the same figure.
        binding.tvAmount.text =
            currencySymbol() + if (data?.discountedPrice.convertIntoDouble() != data?.price.convertIntoDouble() && data?.discountedPrice.convertIntoDouble() != 0.0) data?.discountedPrice else data?.price
        Glide.with(binding.ivLogo)
            .load(data?.mobileTopupDetails?.operatorDetails?.logoUrl).into(binding.ivLogo)
        setFlagDrawable(this, data?.mobileTopupDetails?.destinationCountry.orEmpty(), binding.ivFlag)
        binding.tvName.text = data?.mobileTopupDetails?.name.orEmpty()
        binding.tvContact.text = contactNumber.addPlus()
        binding.tvTotal.text =
            currencySymbol() + if (data?.discountedPrice.convertIntoDouble() != data?.price.convertIntoDouble() && data?.discountedPrice.convertIntoDouble() != 0.0) data?.discountedPrice else data?.price
        binding.tvTotalAmount.text =
            currencySymbol() + if (data?.discountedPrice.convertIntoDouble() != data?.price.convertIntoDouble() && data?.discountedPrice.convertIntoDouble() != 0.0) data?.discountedPrice else data?.price

        binding.ivHide.singleClickListener {
            this@SelectPaymentMethodsActivity.binding.lytTop.visible()
            mBottomSheetDialog?.dismiss()
        }
        // The sheet is not cancelable, so back or an outside tap will not close it. Only its hide
        // button does, and that button also restores the top bar.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.show()
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Builds a result intent with the current configuration, but only the account-balance branch
     * returns it. The PayPal and card branches build their own intents, and an unknown type does
     * nothing.
     */
    fun performClick(type: Int?) {
        val intent = Intent()
        intent.putExtra(TopUpPaymentMethodActivity.ISPAY360, isPay360)
        intent.putExtra(TopUpPaymentMethodActivity.CARDRESPONSE, cardResponse)
        intent.putExtra(TopUpPaymentMethodActivity.ADYENRESPONSE, adyenResponse)
        intent.putExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD, adyenPaymentMethod)
        intent.putExtra(TopUpPaymentMethodActivity.PAYPALRESPONSE, paypalResponse)

        if (type == PaymentMethod.Paypal.type) { // handle paypal
            handlePaypalClick()
        } else if (type == PaymentMethod.Card.type) {
            // The card screen gets the Pay360 or Adyen configuration but no PayPal data; its
            // outcome comes back through startForResult.
            startForResult.launch(
                TopUpByCardActivity.createIntent(
                    this, title = getString(
                        R.string.payment_method
                    ), argument = TopUpByCardActivity.Companion.Argument(
                        isPay360 = isPay360,
                        cardResponse = cardResponse,
                        adyenResponse = adyenResponse,
                        adyenPaymentMethod = adyenPaymentMethod,
                    )
                )
            )
        } else if (type == PaymentMethod.AccountBalance.type) {
            // the required amount comes from the activity's launch intent, not the result intent
            val amount = this.intent.extras?.getString(REQ_BALANCE)?.convertIntoDouble()
            // When REQ_BALANCE is absent the amount is null and the balance is returned without a
            // check. For example, a required 12.0 against a balance of "10.00" shows the
            // low-balance sheet and keeps this screen open.
            if (amount != null && amount > getBalance()
                    .convertIntoDouble()
            ) {
                BottomSheetDialogs.showLowBalanceBottomSheet(
                    this,
                    getString(R.string.top_up_or_use_another_mode_of_payment_to_send_a_cheer)
                )
            } else {
                // The "type" = "balance" extra is how the caller tells a balance payment apart
                // from the card and PayPal results.
                intent.putExtra("type", "balance")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as registerForActivityResult requires. A result other than RESULT_OK is ignored and this
     * screen stays open.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val intent = Intent()
                intent.putExtra(TopUpPaymentMethodActivity.ISPAY360, isPay360)
                intent.putExtra(TopUpPaymentMethodActivity.CARDRESPONSE, cardResponse)
                intent.putExtra(TopUpPaymentMethodActivity.ADYENRESPONSE, adyenResponse)
                intent.putExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD, adyenPaymentMethod)
                // Only the first matching extra is forwarded, checked in this order: new card,
                // PayPal add, PayPal token, card detail with CVV, new Adyen card flag, then stored
                // Adyen card. With none of them, only the configuration is returned.
                if (data != null && data.hasExtra(AddCardActivity.newPaymentCardKey)) {
                    val newPaymentCardKey = AddCardActivity.newPaymentCardKey
                    val newCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(newPaymentCardKey, AddNewPaymentsModel::class.java)
                    } else {
                        data.getParcelableExtra<AddNewPaymentsModel>(newPaymentCardKey)
                    }
                    intent.putExtra(AddCardActivity.newPaymentCardKey, newCard)
                } else if (data != null && data.hasExtra("PAYPAL_ADD_KEY")) {
                    // The PayPal-add path hands off to addPaypalClick, which sets its own result,
                    // including the PayPal response, and finishes.
                    addPaypalClick()
                } else if (data != null && data.hasExtra("PAYPAL_TOKEN_KEY")) {
                    val paypalTokenResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra("PAYPAL_TOKEN_KEY", PaypalMethodResponse::class.java)
                    } else {
                        data.getParcelableExtra<PaypalMethodResponse>("PAYPAL_TOKEN_KEY")
                    }
                    intent.putExtra(
                        "PAYPAL_TOKEN_KEY", paypalTokenResponse
                    )
                } else if (data != null && data.hasExtra(CARD_DETAIL)) {
                    val paymentResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(CARD_DETAIL, PaymentMethodResponses::class.java)
                    } else {
                        data.getParcelableExtra<PaymentMethodResponses>(CARD_DETAIL)
                    }
                    // The CVV travels with the card detail so the caller gets both from one
                    // result.
                    val cvvValue = "${data.getStringExtra(CVV_VALUE)}"
                    intent.putExtra(CARD_DETAIL, paymentResponse)
                    intent.putExtra(CVV_VALUE, cvvValue)
                } else if (data != null && data.hasExtra("is_new-adyen_card")) {
                    intent.putExtra("is_new-adyen_card", true)
                } else if (data != null && data.hasExtra("adyen_card")) {
                    intent.putExtra(
                        "adyen_card",
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableExtra("adyen_card", StoredPaymentMethod::class.java)
                        } else {
                            data.getParcelableExtra<StoredPaymentMethod>("adyen_card")
                        }
                    )
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    /**
     * When stored PayPal tokens exist, the user picks one in the PayPal list screen and the choice
     * returns through startForResult. Otherwise the add-PayPal result is returned straight away.
     */
    private fun handlePaypalClick() {
        if (!paypalResponse?.storedTokens.isNullOrEmpty()) {
            val intent =
                Intent(this@SelectPaymentMethodsActivity, PaypalPaymentMethodsActivity::class.java)
            putArgument(intent, PayPalMethodArgument(paypalResponse))
            startForResult.launch(intent)
        } else {
            addPaypalClick()
        }
    }

    /**
     * Returns RESULT_OK with the full configuration and the PAYPAL_ADD_KEY flag, leaving the
     * caller to start adding a PayPal account.
     */
    private fun addPaypalClick() {
        val intent = Intent()
        intent.putExtra(TopUpPaymentMethodActivity.ISPAY360, isPay360)
        intent.putExtra(TopUpPaymentMethodActivity.CARDRESPONSE, cardResponse)
        intent.putExtra(TopUpPaymentMethodActivity.ADYENRESPONSE, adyenResponse)
        intent.putExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD, adyenPaymentMethod)
        intent.putExtra(TopUpPaymentMethodActivity.PAYPALRESPONSE, paypalResponse)
        intent.putExtra("PAYPAL_ADD_KEY", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val DATA = "data"
        const val CARD_DETAIL = "carddetails"
        const val CVV_VALUE = "cvv"
        const val CONTACT = "contact"
        /**
         * The extra read by the account-balance check. createIntent never sets it, so callers that
         * need the check must add it to the intent themselves.
         */
        const val REQ_BALANCE = "req_balance"

        /**
         * Only the cart item and the contact number are put into the intent; the default Argument
         * gives a null cart item and an empty contact.
         */
        fun createIntent(ctx: Context, argument: Argument = Argument()): Intent {
            return Intent(ctx, SelectPaymentMethodsActivity::class.java).putExtra(
                DATA, argument.cartItem
            ).putExtra(CONTACT, argument.contactNumber)
        }

        /**
         * Parcelable holder for the launch arguments, so callers can pass them as one value with
         * defaults.
         */
        @Parcelize
        data class Argument(
            var cartItem: CartItemPojo? = null, var contactNumber: String = ""
        ) : Parcelable
    }
}
