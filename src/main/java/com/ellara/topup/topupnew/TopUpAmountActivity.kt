/*
 * Shows a top-up screen with two tabs: a grid of preset amounts loaded through
 * TopUpSummaryViewModel, and a voucher code entry. The continue button picks one path: redeem the
 * voucher, go straight to the summary, offer the auto top-up bottom sheet once, or launch
 * TopUpPaymentMethodActivity for a result. The result callback copies the chosen payment method
 * into the injected view model and then opens TopUpSummaryActivity. The summary intent carries
 * only referral and dialog fields, so the amount, auto top-up indexes, switch state and payment
 * choice all reach later steps through view model fields. Rates arrive through apiStatus into
 * handleState, and voucher outcomes arrive through topupStatus into topUpStatus.
 */
package com.ellara.topup.topupnew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.hideKeyboard
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity2
import com.ellara.commons.BaseAdapter
import com.ellara.commons.CommonArgument
import com.ellara.commons.CountryUtils
import com.ellara.commons.DeviceUtils
import com.ellara.commons.openActivity
import com.ellara.commons.putArgument
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ActivityTopUpAmountBinding
import com.ellara.databinding.ItemTopUpRatesBinding
import com.ellara.databinding.SheetAutoTopupBinding
import com.ellara.di.core.subcomponent.TopUpComponent
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.VoucherViewModel
import com.ellara.topup.topupsummary.TopUpSummaryActivity
import com.ellara.topup.topupsummary.TopUpSummaryViewModel
import com.ellara.utils.Dialogs
import com.ellara.utils.enums.InfoDialogDataEnums
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.payloads.PaypalPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaymentAmountResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.responses.TopUpAmount
import com.ellara.webservices.responses.TopUpDetails
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The layout is inflated through the lazy binding, and every screen field is reached through it,
 * so nothing may touch the views before onCreate first reads binding.
 */
class TopUpAmountActivity : BaseActivity2() {

    companion object {

        /**
         * DATA is the extra key that createIntent writes and onCreate reads. CARD_DETAIL and
         * CVV_VALUE are keys read from the payment method result, and isPrimaryCard has the same
         * text as the "is_primary_card" literal read there.
         */
        const val DATA = "data"
        const val CARD = "card"
        const val PAYPAL = "paypal"
        const val VOUCHER = "voucher"
        const val CARD_DETAIL = "carddetails"
        const val CVV_VALUE = "cvv"
        const val isPrimaryCard = "is_primary_card"

        /**
         * This is held in the companion, so a single instance is shared by all activity instances.
         * onCreate replaces it with a fresh subcomponent every time an activity is created.
         */
        var topUpComponent: TopUpComponent? = null

        /**
         * With the default Argument, amount and paymentType are empty, so the tabs stay visible
         * and the card tab is the starting mode.
         */
        fun createIntent(ctx: Context, argument: Argument = Argument()): Intent {
            val intent = Intent(ctx, TopUpAmountActivity::class.java)
            intent.putExtra(DATA, argument)
            return intent
        }

        /**
         * Of these fields, this screen reads only two. paymentType equal to VOUCHER preselects the
         * voucher tab, and a non-empty amount fixes the rate and hides the tabs.
         */
        @Parcelize
        data class Argument(
            var paymentType: String = "",
            var isReferFlow: Boolean = false,
            var amount: String = "",
            var isPay360: Boolean = true,
            var cardResponse: CardResponse? = null,
            var adyenResponse: PaymentMethodsApiResponse?= null,
            var adyenPaymentMethod: AdyenPaymentMethods? = null
        ) : Parcelable
    }

    /**
     * The first access inflates the layout and installs it as the content view. onCreate touches
     * it before any other view access.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityTopUpAmountBinding>(
            this,
            R.layout.activity_top_up_amount
        )
    }

    /**
     * This is filled by topUpComponent.inject in onCreate, which must run before the first
     * viewModel call (isReferFlow).
     */
    @Inject
    lateinit var viewModel: TopUpSummaryViewModel
    /**
     * This holds the last successful rates response. It stays null until handleState runs, so
     * goToSummary falls back to empty dialog text before then.
     */
    var responseData: PaymentAmountResponse? = null
    /**
     * The adapter is built inside handleState, so it exists only after a rates response has
     * arrived.
     */
    lateinit var ratesAdapter: BaseAdapter<ItemTopUpRatesBinding, TopUpAmount>
    var isReferFlow = false
    /**
     * This is true while the voucher tab is selected. It decides the first branch of the continue
     * button and the button's label and enabled state.
     */
    var isVoucher = false
    private var mBottomSheetDialog: BottomSheetDialog? = null
    var data: Argument = Argument()

    /**
     * This is the position of the highlighted rate tile; -1 means none is highlighted. A tile
     * click and handleState change it, and bindView compares against it for every row.
     */
    var rowIndex = -1
    /**
     * This is a snapshot of viewModel.rate taken in onResume. isGetPromotion compares against it
     * to tell whether the amount changed since the screen resumed.
     */
    var editAmount = ""
    /**
     * This becomes false the first time the auto top-up sheet is shown, even if the sheet is
     * cancelled. Later continue taps then skip the sheet and open the payment method screen.
     */
    var showBottom = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A new subcomponent is created and injected before the Argument or the view model is
        // read.
        topUpComponent = App.app.coreComponent.topUpComponent().create()
        topUpComponent?.inject(this)

        if (intent != null && intent.hasExtra(DATA)) {
            // On API 33 and newer, the typed getParcelableExtra overload is used; older versions
            // use the untyped one.
            data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, Argument::class.java)
            } else {
                intent.getParcelableExtra(DATA)
            }!!
        }

        isReferFlow = viewModel.isReferFlow()

        if (isReferFlow) {
            binding.lytRefers.lytParent.visible()
            // The bonus is truncated to a whole number before the currency is prefixed. For
            // example, with currency "£" and a bonus of "5.75", the result is "£5".
            val bonus = Utils.currency + viewModel.getReferralBonus().toDouble().toInt()
            val string =
                getString(R.string.complete_your_transaction_to_earn_1s_bonus)
            val des = String.format(string, bonus)
            val spannableStringBuilder = SpannableString(des)
            // The bold span covers the first place where the bonus text appears in the formatted
            // sentence. For "Earn £5 bonus" and bonus "£5", that is characters 5 to 7.
            val startIndex = des.indexOf(bonus)
            val endIndex = startIndex + bonus.length
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.lytRefers.tvDes.text = spannableStringBuilder
        }

        // A preset amount such as "£10" becomes the rate "10". The tabs are hidden so only the
        // card path can be used with that amount.
        if (data.amount.isNotEmpty()) {
            viewModel.rate = (data.amount.replace(Utils.currency ?: "£", ""))
            binding.tabLayout.hide()
        }

        // The switch state is mirrored into viewModel.switchStatus so that onResume can restore
        // it. The switch also shows or hides the threshold and info layouts.
        binding.sbAutoTop.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.switchStatus = true
                binding.lytThreshold.visible()
                binding.lytTopInfo.visible()
            } else {
                viewModel.switchStatus = false
                binding.lytThreshold.hide()
                binding.lytTopInfo.hide()
            }
        }
        // Loading starts here, and the outcome arrives asynchronously through apiStatus. Observers
        // are registered in the same onCreate pass, so a LiveData value set before observing is
        // still delivered.
        viewModel.getRates()

        viewModel.apiStatus.observe(this) {
            handleState(it)
        }

        viewModel.topupStatus.observe(this) {
            topUpStatus(it)
        }

        binding.voucherCode.filters = arrayOf(DeviceUtils.getInputIntegerFilters())

        initClick()
        AirshipNewEventTracker.trackAllEvents("view_topup_app")
    }

    private fun initClick() = with(binding) {
        lytCommon.tvTitle.text = getString(R.string.topup)

        // The branches are checked in order: voucher mode, then edit-amount mode, then payment
        // method (when auto top-up is on or the sheet was already offered), and otherwise the
        // sheet. For example, with the switch off, the first tap shows the sheet and the second
        // tap opens the payment method screen.
        btnContinue.singleClickListener {
            if (isVoucher) {
                progressBar.visible()
                hideKeyboard()
                // The button stays disabled until topUpStatus receives a message or an error and
                // enables it again, so the code cannot be submitted twice while a request is
                // running.
                btnContinue.isEnabled = false
                tvError.hide()
                viewModel.topUp(voucherCode.text.toString().trim(), this@TopUpAmountActivity)
            } else if (viewModel.isEditAmount) {
                goToSummary()
            } else if (binding.sbAutoTop.isChecked || !showBottom) {
                openPaymentMethod()
            } else {
                showBottomSheetDialog()
            }
        }

        binding.lytRefers.infoBtn.singleClickListener {
            Dialogs.showSatisfactionDialog(
                this@TopUpAmountActivity,
                InfoDialogDataEnums.REWARD_BONUS,
                CountryUtils.currencySymbol ?: "$"
            )
        }

        // Tab 0 is the card amounts and tab 1 is the voucher. Each selection ends by recomputing
        // the continue button state and label.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        hideKeyboard()
                        isVoucher = false
                        lytCardGroup.visible()
                        groupVoucher.hide()
                        // The auto top-up info returns with the card tab only if the switch is on,
                        // matching the switch listener's rule.
                        if (binding.sbAutoTop.isChecked) {
                            binding.lytTopInfo.visible()
                        }
                    }

                    1 -> {
                        isVoucher = true
                        binding.lytCardGroup.hide()
                        binding.lytTopInfo.hide()
                        groupVoucher.visible()
                    }
                }
                enableDisableConfirmButton()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

        // This runs after the listener is registered, so selecting tab 1 here goes through
        // onTabSelected and sets isVoucher and the layouts.
        if (data.paymentType == VOUCHER) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        }

        // The arrows step through the view model index within the list bounds. For example, with
        // four amounts, index 3 ignores the right arrow and index 0 ignores the left arrow. An
        // empty list blocks both arrows.
        thrRight.setOnClickListener {
            if (viewModel.thrselected < viewModel.thrHoldAmount.size - 1) {
                viewModel.thrselected++
                displayThrAmount()
            }
        }
        thrLeft.setOnClickListener {
            if (viewModel.thrselected > 0) {
                viewModel.thrselected--
                displayThrAmount()
            }
        }
        topupRight.setOnClickListener {
            if (viewModel.selected < viewModel.topupAmount.size - 1) {
                viewModel.selected++
                displayTopUpAmount()
            }
        }
        topupLeft.setOnClickListener {
            if (viewModel.selected > 0) {
                viewModel.selected--
                displayTopUpAmount()
            }
        }

        // Only onTextChanged acts, re-evaluating the button on every keystroke.
        voucherCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enableDisableConfirmButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun openPaymentMethod() {
        startForResult.launch(Intent(this, TopUpPaymentMethodActivity::class.java))
    }

    /**
     * In voucher mode the button needs at least 11 characters: 10 characters keep it disabled and
     * 11 enable it. In card mode it is always enabled, and the label switches between apply and
     * continue.
     */
    private fun enableDisableConfirmButton() {
        binding.btnContinue.isEnabled =
            !(isVoucher && binding.voucherCode.text.toString().length < 11)
        binding.btnContinue.text =
            getString(if (isVoucher) R.string.apply else R.string.Continue)
    }

    /**
     * This reads thrHoldAmount at thrselected, so handleState or the sheet must set a valid index
     * before it is called.
     */
    private fun displayThrAmount() {
        binding.tvThrAmount.text =
            CountryUtils.currencySymbol + viewModel.thrHoldAmount[viewModel.thrselected]
    }

    private fun displayTopUpAmount() {
        binding.tvTopupAmount.text =
            CountryUtils.currencySymbol + viewModel.topupAmount[viewModel.selected]
    }

    /**
     * The payment method is not in this argument. The result callback stores it on viewModel
     * before calling this method.
     */
    private fun goToSummary() {
        openActivity(
            TopUpSummaryActivity.createIntent(
                this, TopUpSummaryActivity.Companion.Argument(
                    isReferFlow = isReferFlow,
                    isEditAmount = isGetPromotion(),
                    dialogTitle = responseData?.accountTopupPopup?.heading ?: "",
                    dialogDesc = responseData?.accountTopupPopup?.description ?: "",
                )
            )
        )
    }

    /**
     * This returns false only in edit-amount mode when the rate still equals the onResume
     * snapshot. For example, a snapshot of "20" with the rate still "20" gives false, and a rate
     * changed to "25" gives true. The value is passed as the summary's isEditAmount.
     */
    private fun isGetPromotion(): Boolean {
        return if (viewModel.isEditAmount && viewModel.rate == editAmount) {
            false
        } else {
            true
        }
    }

    /**
     * Registering in a property initializer happens during construction, which the Activity Result
     * API requires before the activity is started. Only RESULT_OK with data is handled.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // The provider-level details (Pay360 flag, card, Adyen and PayPal payloads)
                    // are copied whenever ISPAY360 is present, independent of which payment branch
                    // follows. If the flag extra is missing, getBooleanExtra defaults to true.
                    if (it.hasExtra(TopUpPaymentMethodActivity.ISPAY360)) {
                        viewModel.isPay360 =
                            it.getBooleanExtra(TopUpPaymentMethodActivity.ISPAY360, true)
                        viewModel.card360Response =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelableExtra(
                                    TopUpPaymentMethodActivity.CARDRESPONSE,
                                    CardResponse::class.java
                                )
                            } else {
                                it.getParcelableExtra(TopUpPaymentMethodActivity.CARDRESPONSE)
                            }
                        viewModel.adyenResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(TopUpPaymentMethodActivity.ADYENRESPONSE, PaymentMethodsApiResponse::class.java)
                        } else {
                            it.getParcelableExtra(TopUpPaymentMethodActivity.ADYENRESPONSE)
                        }
                        viewModel.adyenPaymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD, AdyenPaymentMethods::class.java)
                        } else {
                            it.getParcelableExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD)
                        }
                        viewModel.paypalPaymentMethods = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(TopUpPaymentMethodActivity.PAYPALRESPONSE, PaypalPaymentMethods::class.java)
                        } else {
                            it.getParcelableExtra(TopUpPaymentMethodActivity.PAYPALRESPONSE)
                        }
                    }
                    // Exactly one branch runs: the first matching key wins, in the order new card,
                    // saved card, new Adyen card, saved Adyen card, PayPal add, PayPal token. A
                    // result with none of these keys updates nothing further and stays on this
                    // screen.
                    if (it.hasExtra(AddCardActivity.newPaymentCardKey)) {
                        viewModel.isNewCard = true
                        viewModel.addNewPaymentsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(AddCardActivity.newPaymentCardKey, AddNewPaymentsModel::class.java)
                        }else{
                            it.getParcelableExtra(AddCardActivity.newPaymentCardKey)
                        }
                        viewModel.isPrimary = it.getBooleanExtra("is_primary_card", false)
                        goToSummary()
                    } else if (it.hasExtra(CARD_DETAIL)) {
                        viewModel.isNewCard = false
                        viewModel.cardResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(CARD_DETAIL, PaymentMethodResponses::class.java)
                        } else {
                            it.getParcelableExtra(CARD_DETAIL)
                        }
                        viewModel.isPrimary = it.getBooleanExtra("is_primary_card", false)
                        viewModel.cvvValue = "" + it.getStringExtra(CVV_VALUE)
                        goToSummary()
                    } else if (it.hasExtra("is_new-adyen_card")) {
                        viewModel.isNewAdyenCard = true
                        goToSummary()
                    } else if (it.hasExtra("adyen_card")) {
                        viewModel.isNewAdyenCard = false
                        viewModel.adyenCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra("adyen_card", StoredPaymentMethod::class.java)
                        } else {
                            it.getParcelableExtra("adyen_card")
                        }
                        goToSummary()
                    } else if (it.hasExtra("PAYPAL_ADD_KEY")) {
                        viewModel.isNewPaypal = true
                        viewModel.isPaypal = true
                        goToSummary()
                    } else if (it.hasExtra("PAYPAL_TOKEN_KEY")) {
                        viewModel.isNewPaypal = false
                        viewModel.paypalResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra("PAYPAL_TOKEN_KEY", PaypalMethodResponse::class.java)
                        } else {
                            it.getParcelableExtra("PAYPAL_TOKEN_KEY")
                        }
                        viewModel.isPaypal = true
                        goToSummary()
                    }
                }
            }
        }

    /**
     * This restores the switch from the view model after returning from another screen. It also
     * takes the rate snapshot that isGetPromotion later compares against.
     */
    override fun onResume() {
        super.onResume()
        binding.sbAutoTop.isChecked = viewModel.switchStatus
        editAmount = viewModel.rate.toString()
    }

    /**
     * An errorMessage shows a dialog. A message matching either localized error text is shown
     * inline, and any other message is treated as success and opens the receipt. Every path ends
     * the loading state and enables the button again.
     */
    private fun topUpStatus(status: VoucherViewModel.VoucherStatus) {

        status.errorMessage?.let {
            binding.progressBar.hide()
            binding.btnContinue.isEnabled = true
            Dialogs.showErrorDialog(this, it)
        }

        status.message?.let {
            binding.progressBar.hide()
            binding.btnContinue.isEnabled = true
            if (it == getString(R.string.please_enter_a_valid_voucher_number) || it == getString(R.string.some_thing_went_wrong)) {
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = it
            } else {
                // The receipt text combines the credit applied and the balance after, both
                // prefixed with the account's currency symbol, on two lines.
                val userAccount = prefs.getUserAccount()
                val currencySymbol = userAccount?.userAccountBalance?.currencySymbol
                val credit = status.response?.creditApplied.convertIntoDouble()
                val topUp = getString(R.string.topup_success_message, currencySymbol + credit)
                val currentBalance = getString(R.string.bal_now)
                val currentBal = "$currentBalance $currencySymbol${status.response?.balanceAfter}"

                val message: String = "$topUp\n$currentBal"
                val productType = ProductType.Topup.type
                val paymentType = PaymentMethod.Voucher.type
                val topUpDetails = TopUpDetails(CountryUtils.getRegionCodeFromRegisteredMsisdn())
                val orderDetails = OrderDetails(
                    message = message,
                    amount = credit,
                    orderSuccess = true,
                    productType = productType,
                    paymentMethod = paymentType,
                    topUpDetails = topUpDetails
                )
                // The receipt intent carries the status message through CommonArgument and the
                // built OrderDetails under "orderDetails".
                val cArgument = CommonArgument(it, false, true)
                val intent = Intent(this, ReceiptActivity::class.java)
                intent.putArgument(cArgument)
                intent.putExtra("orderDetails", orderDetails)
                openActivity(intent)
            }
        }
    }

    /**
     * showBottom is cleared first, so cancelling the sheet also prevents it from appearing again.
     * The local binding shadows the activity's binding, and this.binding is used to reach the main
     * screen.
     */
    private fun showBottomSheetDialog() {
        showBottom = false
        val binding: SheetAutoTopupBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.sheet_auto_topup, null, false
        )
        binding.btnContinue.singleClickListener {
            mBottomSheetDialog?.dismiss()
            // The spinner lists are built in the same order as the view model lists, so spinner
            // positions map directly onto thrselected and selected.
            viewModel.thrselected = binding.spinnerThrHold.selectedItemPosition
            viewModel.selected = binding.spinner.selectedItemPosition
            // The sheet's switch is copied to the main switch and to switchStatus. This is the
            // only point where the sheet's choice affects the main screen.
            this.binding.sbAutoTop.isChecked = binding.sbAutoTop.isChecked
            viewModel.switchStatus = binding.sbAutoTop.isChecked
            displayThrAmount()
            displayTopUpAmount()
            openPaymentMethod()
        }

        binding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }

        val topupAmountList: ArrayList<String> =
            ArrayList()
        val thrHoldAmountList: ArrayList<String> =
            ArrayList()

        // Each amount gets the currency prefix for display only. The view model lists keep the raw
        // values.
        viewModel.topupAmount.forEach {
            topupAmountList.add(currencySymbol() + it)
        }
        viewModel.thrHoldAmount.forEach {
            thrHoldAmountList.add(currencySymbol() + it)
        }

        val thrHoldAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, R.layout.item_topup_bottom_sheet_spinner, thrHoldAmountList)
        thrHoldAdapter.setDropDownViewResource(R.layout.item_sheet_spinner)
        binding.spinnerThrHold.adapter = thrHoldAdapter
        // Each spinner opens on the currently selected view model index, so the sheet reflects the
        // last choice.
        binding.spinnerThrHold.setSelection(viewModel.thrselected)

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, R.layout.item_topup_bottom_sheet_spinner, topupAmountList)
        adapter.setDropDownViewResource(R.layout.item_sheet_spinner)
        binding.spinner.adapter = adapter
        binding.spinner.setSelection(viewModel.selected)

        // This listener changes only the sheet's own label and threshold row. The main screen is
        // updated when the sheet's continue button is pressed.
        binding.sbAutoTop.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvSwitch.text = getString(R.string.auto_top_up_on)
                binding.lytThreshold.visible()
            } else {
                binding.tvSwitch.text = getString(R.string.auto_top_up_off)
                binding.lytThreshold.hide()
            }
        }

        mBottomSheetDialog = BottomSheetDialog(this@TopUpAmountActivity, R.style.SheetDialog)

        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
    }

    /**
     * A state can carry data, an error, or both. Each is handled independently.
     */
    private fun handleState(state: TopUpSummaryViewModel.TopUpRatesApiStatus) {
        state.data?.let {
            responseData = it
            binding.lytContainer.visible()
            binding.linearLayout4.visible()
            binding.progressBar.hide()
            binding.btnContinue.visible()
            // The adapter is rebuilt on every data emission, and bindView reads rowIndex live for
            // each row.
            ratesAdapter = object : BaseAdapter<ItemTopUpRatesBinding, TopUpAmount>(
                R.layout.item_top_up_rates,
                it.topupAmount
            ) {
                override fun bindView(bind: ItemTopUpRatesBinding, item: TopUpAmount, position: Int) {
                    bind.tvAmount.text = CountryUtils.currencySymbol + item.amount
                    // A tap stores that amount as the rate and redraws every row, so the old
                    // highlight clears and the new one appears.
                    bind.root.singleClickListener {
                        viewModel.rate = item.amount
                        rowIndex = position
                        notifyDataSetChanged()
                    }
                    if (rowIndex == position) {
                        bind.root.background = ContextCompat.getDrawable(
                            this@TopUpAmountActivity, R.drawable.round_blue_bg
                        )
                        bind.tvAmount.setTextColor(
                            ContextCompat.getColor(
                                this@TopUpAmountActivity,
                                R.color.colorWhite
                            )
                        )
                    } else {
                        bind.root.background = ContextCompat.getDrawable(
                            this@TopUpAmountActivity, R.drawable.round_grey_bg
                        )
                        // Unselected tiles take their text colour from isLightMode.
                        if (isLightMode) {
                            bind.tvAmount.setTextColor(
                                ContextCompat.getColor(
                                    this@TopUpAmountActivity,
                                    R.color.home_item_light_text_color
                                )
                            )
                        } else {
                            bind.tvAmount.setTextColor(
                                ContextCompat.getColor(
                                    this@TopUpAmountActivity,
                                    R.color.home_item_dark_text_color
                                )
                            )
                        }
                    }
                }
            }

            // Without a chosen rate, preselect the second amount; otherwise highlight the matching one
            if (it.topupAmount.size >= 2 && (viewModel.rate == "" || viewModel.rate.isNullOrEmpty())) {
                viewModel.rate = it.topupAmount[1].amount
                rowIndex = 1
                ratesAdapter.notifyDataSetChanged()
            } else {
                // With rates 5, 10 and 20 and no saved rate, the rate becomes "10" at row 1. A
                // saved rate "20" highlights row 2 instead. A rate that matches no amount leaves
                // rowIndex unchanged.
                for (i in it.topupAmount.withIndex()) {
                    if (i.value.amount == viewModel.rate) {
                        rowIndex = i.index
                        ratesAdapter.notifyDataSetChanged()
                    }
                }
            }

            // The rates appear as a three-column grid.
            binding.rvRates.layoutManager = GridLayoutManager(this, 3)
            binding.rvRates.adapter = ratesAdapter

            viewModel.topupAmount = it.autoTopupAmounts as ArrayList<String>
            viewModel.thrHoldAmount = it.autoTopupThresholdAmount as ArrayList<String>
            // The saved auto top-up values are looked up in the amount lists, and indexOf gives -1
            // when a value is absent. For example, a list of 5 and 10 with saved threshold 10
            // gives index 1, while a saved 7 gives -1, which the next lines turn into 0.
            viewModel.thrselected = viewModel.thrHoldAmount.indexOf(it.autoTopupSettings.thresHold)
            viewModel.selected = viewModel.topupAmount.indexOf(it.autoTopupSettings.topup)

            viewModel.thrselected = if (viewModel.thrselected == -1) 0 else viewModel.thrselected
            viewModel.selected = if (viewModel.selected == -1) 0 else viewModel.selected

            // The labels are refreshed only after both indexes are valid, because the display
            // methods index straight into the lists.
            displayTopUpAmount()
            displayThrAmount()
        }
        state.error?.let {
            binding.progressBar.hide()
            // The error is turned into text by resolving its message through getString, then shown
            // in a dialog whose button does nothing more.
            val error = it.parse { message ->
                getString(message)
            }
            Dialogs.showOkWithMessageDialog(this, error, "") {

            }
        }
    }
}
