/*
 * Shows the top-up payment methods fetched from the view model and sends a tapped method to the
 * card or PayPal screen. It then returns the chosen payment data to the activity that opened it.
 * onCreate injects dependencies, reads the Argument extra and requests the methods. The success
 * callback stores either the Pay360 card data or the Adyen and PayPal data, depending on the
 * pay360 flag, and those fields are copied into every result Intent. Results from child screens
 * arrive through startForResult, which repackages them and finishes. A PayPal tap with no stored
 * tokens skips the child screen and returns at once.
 */
package com.ellara.topup.topupnew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.google.gson.Gson
import com.ellara.App
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseAdapter
import com.ellara.commons.BaseActivity2
import com.ellara.commons.PayPalMethodArgument
import com.ellara.commons.openActivity
import com.ellara.commons.putArgument
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityTopUpPaymentMethodBinding
import com.ellara.databinding.ItemPaymentMethodBinding
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.TopUpByCardActivity
import com.ellara.topup.VoucherTopUpActivity
import com.ellara.utils.Dialogs
import com.ellara.utils.enums.InfoDialogDataEnums
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.ButtonsItem
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.payloads.PaypalPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class TopUpPaymentMethodActivity : BaseActivity2() {

    /**
     * The first access inflates the layout and sets it as the content view, so the binding must
     * not be read before onCreate runs.
     */
    val binding: ActivityTopUpPaymentMethodBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_top_up_payment_method)
    }

    /**
     * Filled by the inject call at the top of onCreate; any use before that call throws because
     * the property is lateinit.
     */
    @Inject
    lateinit var viewModel: PaymentMethodViewModel


    var amount = ""
    /**
     * Stays as an empty default Argument when the launching Intent has no DATA extra.
     */
    var data = Argument()

    /**
     * Defaults to true and keeps that value when the response or its pay360 flag is null, so the
     * Pay360 branch is the fallback.
     */
    var isPay360 = true

    /**
     * Only one group is filled per response: cardResponse when isPay360 is true, otherwise the
     * Adyen and PayPal fields; the others stay null but are still put into result Intents.
     */
    var cardResponse: CardResponse? = null
    var adyenResponse: PaymentMethodsApiResponse? = null
    var paypalResponse: PaypalPaymentMethods? = null
    var adyenDefaultCard: String? = null
    var adyenPaymentMethod: AdyenPaymentMethods? = null

    lateinit var pref: EllaraPrefs

    var isReferFlow: Boolean = false


    companion object {

        /**
         * Extra keys shared by the result Intents that addPaypalClick and startForResult build for
         * the caller.
         */
        val DATA = "data"
        val ISPAY360 = "isPay360"
        val CARDRESPONSE = "cardResponse"
        val ADYENRESPONSE = "adyenResponse"
        val PAYPALRESPONSE = "paypalResponse"
        val ADYENPAYMENTMETHOD = "adyenPaymentMethod"

        /**
         * Wraps the given Argument under DATA; callers that pass nothing get an Argument with
         * every default value.
         */
        fun createIntent(ctx: Context, argument: Argument = Argument()): Intent {
            ctx.apply {
                val intent = Intent(this, TopUpPaymentMethodActivity::class.java)
                intent.putExtra(DATA, argument)
                return intent
            }
        }

        /**
         * Parcelable so that it can travel as an Intent extra and be read back in onCreate.
         */
        @Parcelize
        data class Argument(
            var isEdit: Boolean = false,
            var amount: String = "",
            var isRetry: Boolean = false,
            var isGlobalCredit: Boolean = false
        ) : Parcelable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the view model exists before any lifecycle work
        // that might use it.
        App.app.coreComponent.genericComponent().create().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pref = EllaraPrefsImpl.getEllaRaPrefs()
        binding.lytCommon.tvTitle.text = getString(R.string.payment_method)

        if (intent != null) {
            if (intent.hasExtra(DATA))
                // Android 13 and later use the typed overload; on both paths the !! throws if DATA
                // is present but cannot be read as an Argument.
                data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(DATA, Argument::class.java)
                } else {
                    intent.getParcelableExtra<Argument>(DATA)
                }!!
        }

        // The referral banner is shown only when a referral code is stored and the referral has
        // been verified.
        isReferFlow = pref.getReferToFriendCode().isNotEmpty() && pref.getFriendReferelVerified()
        setupReferralUI()

        // The callbacks may arrive off the main thread, so view work is wrapped in runOnUiThread,
        // while the response fields below are assigned directly on the callback's thread.
        viewModel.getPaymentMethod(ProductType.Topup.type, {
            isPay360 = it?.pay360 ?: true
            runOnUiThread {
                binding.progressBar.hide()
                binding.lytParent.visible()
                it?.let {
                    if (it.buttons != null && it.buttons.isNotEmpty()) {
                        // Voucher buttons are dropped, so the list offers only the remaining
                        // method types.
                        val list = it.buttons.filter { item -> item?.methodType != PaymentMethod.Voucher.type }
                        val homeMenuAdapter =
                            object : BaseAdapter<ItemPaymentMethodBinding, ButtonsItem?>(
                                R.layout.item_payment_method,
                                list
                            ) {
                                override fun bindView(
                                    bind: ItemPaymentMethodBinding,
                                    item: ButtonsItem?,
                                    position: Int
                                ) {

                                    bind.topUpIv.setImageResource(Utils.getMethodIcon(item?.methodType))
                                    bind.tvTitle.text =
                                        getString(Utils.getTopUpMethodTitle(item?.methodType))
                                    // Each row passes its method type to performClick, which
                                    // chooses the next screen.
                                    bind.lytParent.singleClickListener {
                                        performClick(item?.methodType)
                                    }
                                }
                            }

                        binding.rvMethod.layoutManager = LinearLayoutManager(this)
                        binding.rvMethod.adapter = homeMenuAdapter
                    }
                }
            }
            // For example, a response with pay360 = false skips cardResponse and fills the Adyen
            // and PayPal fields instead.
            if (isPay360)
                cardResponse = it?.pay360PaymentMethods
            else {
                // When the Adyen data is missing, the JSON falls back to an empty string; Gson
                // returns null for empty input, so adyenResponse ends up null.
                val paymentMethods = it?.adyenPaymentMethods?.paymentMethodResponses ?: ""
                adyenDefaultCard = it?.adyenPaymentMethods?.defaultCard
                paypalResponse = it?.paypalPaymentMethods
                adyenResponse =
                    Gson().fromJson(paymentMethods, PaymentMethodsApiResponse::class.java)
                adyenPaymentMethod = it?.adyenPaymentMethods
            }
        }, {
            runOnUiThread {
                binding.progressBar.hide()
                binding.lytParent.visible()
                // The error text is treated as a string resource id and resolved through
                // getString; pressing OK closes the screen.
                Dialogs.showOkWithMessageDialog(this, it?.parse {
                    getString(it.toInt())
                }, "") {
                    finish()
                }
            }
        })

        binding.tvSatisfaction.singleClickListener { Dialogs.showSatisfactionDialog(this) }

        // Opens the reward-bonus info dialog with the user's currency symbol, or "$" when none is
        // available.
        binding.lytRefers.infoBtn.singleClickListener {
            Dialogs.showSatisfactionDialog(
                this,
                InfoDialogDataEnums.REWARD_BONUS,
                currencySymbol() ?: "$"
            )
        }
    }


    private fun setupReferralUI() {
        if (isReferFlow) {
            binding.lytRefers.lytParent.visible()
            // The stored bonus is truncated to a whole number, so "5.75" becomes 5.75, then 5,
            // giving "+£5".
            val tv = "+£${pref.getReferralBonusAmount().toDouble().toInt()}"
            val fullText = getString(R.string.complete_your_transaction_to_earn_1s_bonus)
                .run {
                    String.format(this, tv)
                }
            val spannableString = SpannableString(fullText)
            // Locates the inserted amount inside the formatted sentence so that only that part is
            // drawn in bold.
            val boldStartIndex = fullText.indexOf(tv)
            val boldEndIndex = boldStartIndex + tv.length
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                boldStartIndex,
                boldEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.lytRefers.tvDes.text = spannableString
        }
    }

    /**
     * Maps a method type to its next step; types that match no branch do nothing.
     */
    fun performClick(type: Int?) {
        when (type) {
            PaymentMethod.Voucher.type -> {
                openActivity(this, VoucherTopUpActivity::class.java)
            }

            PaymentMethod.Card.type -> {
                val intent = TopUpByCardActivity.createIntent(
                    this,
                    argument = TopUpByCardActivity.Companion.Argument(
                        isPay360 = isPay360,
                        cardResponse = cardResponse,
                        adyenResponse = adyenResponse,
                        adyenPaymentMethod = adyenPaymentMethod
                    ),
                    title = getString(R.string.topup)
                )
                // The child's answer comes back through startForResult, which passes it on as this
                // screen's result.
                startForResult.launch(intent)
            }

            PaymentMethod.Paypal.type -> {
                handlePaypalClick()
            }
        }
    }

    /**
     * Returns straight to the caller with PAYPAL_ADD_KEY set, along with the stored method data,
     * so the caller can begin adding a PayPal account.
     */
    private fun addPaypalClick() {
        val intent = Intent()
        intent.putExtra(ISPAY360, isPay360)
        intent.putExtra(CARDRESPONSE, cardResponse)
        intent.putExtra(ADYENRESPONSE, adyenResponse)
        intent.putExtra(ADYENPAYMENTMETHOD, adyenPaymentMethod)
        intent.putExtra(PAYPALRESPONSE, paypalResponse)
        intent.putExtra("PAYPAL_ADD_KEY", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handlePaypalClick() {
        // A null PayPal response counts as having no tokens, so it also goes to the add flow.
        if(paypalResponse?.storedTokens.isNullOrEmpty()) {
            addPaypalClick()
            return
        }

        val intent = Intent(this,PaypalPaymentMethodsActivity::class.java)
        // The token picker receives the whole PayPal response as its argument.
        putArgument(intent,PayPalMethodArgument(paypalResponse))
        startForResult.launch(intent)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val dataIntent: Intent? = result.data
                val intent = Intent()
                intent.putExtra(ISPAY360, isPay360)
                intent.putExtra(CARDRESPONSE, cardResponse)
                intent.putExtra(ADYENRESPONSE, adyenResponse)
                intent.putExtra(ADYENPAYMENTMETHOD, adyenPaymentMethod)
                intent.putExtra(PAYPALRESPONSE, paypalResponse)
                // Defaults to false when the child sent no primary-card flag.
                intent.putExtra(TopUpAmountActivity.isPrimaryCard, dataIntent?.getBooleanExtra(TopUpAmountActivity.isPrimaryCard, false) == true)
                // Only the first matching key is forwarded, so a child result that carries several
                // keys is handled by the earliest branch.
                if (dataIntent?.hasExtra(AddCardActivity.newPaymentCardKey) == true) {
                    val addNewCardsModel: AddNewPaymentsModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        dataIntent.getParcelableExtra(AddCardActivity.newPaymentCardKey,AddNewPaymentsModel::class.java)
                    } else {
                        dataIntent.getParcelableExtra(AddCardActivity.newPaymentCardKey)
                    }
                    intent.putExtra(AddCardActivity.newPaymentCardKey, addNewCardsModel)
                }else if(dataIntent?.hasExtra("PAYPAL_ADD_KEY") == true){
                    // The child asked to add a PayPal account, so the add-PayPal result is
                    // returned instead.
                    addPaypalClick()
                }else if(dataIntent?.hasExtra("PAYPAL_TOKEN_KEY") == true){
                    // Forwards the PayPal token the user picked in PaypalPaymentMethodsActivity.
                    val tokenData: PaypalMethodResponse? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        dataIntent.getParcelableExtra(
                            "PAYPAL_TOKEN_KEY",
                            PaypalMethodResponse::class.java
                        )
                    } else {
                        // Pre-Android 13
                        dataIntent.getParcelableExtra("PAYPAL_TOKEN_KEY")
                    }
                    intent.putExtra("PAYPAL_TOKEN_KEY", tokenData)
                } else if (dataIntent?.hasExtra("carddetails") == true) {
                    // A stored card comes back together with its CVV, and both are forwarded
                    // together.
                    val cardData: PaymentMethodResponses? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        dataIntent.getParcelableExtra(
                            "carddetails",
                            PaymentMethodResponses::class.java
                        )
                    } else {
                        // Pre-Android 13
                        dataIntent.getParcelableExtra("carddetails")
                    }
                    // The CVV is forced to a String by concatenation before it is forwarded.
                    val cvv = "" + dataIntent.getStringExtra("cvv")
                    intent.putExtra("carddetails", cardData)
                    intent.putExtra("cvv", cvv)
                } else if(dataIntent?.hasExtra("is_new-adyen_card") == true){
                    // Only a flag is forwarded here; no card data comes with it.
                    intent.putExtra("is_new-adyen_card", true)
                } else if (dataIntent?.hasExtra("adyen_card") == true) {
                    // Forwards the Adyen stored payment method chosen by the child screen.
                    val cardData: StoredPaymentMethod? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        dataIntent.getParcelableExtra(
                            "adyen_card",
                            StoredPaymentMethod::class.java
                        )
                    } else {
                        // Pre-Android 13
                        dataIntent.getParcelableExtra("adyen_card")
                    }
                    intent.putExtra("adyen_card", cardData)
                }
                // Every successful child result ends this screen, and the stored response data
                // goes back to the caller.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
}
