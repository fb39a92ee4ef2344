/*
 * Shows the user's account details and manages their auto top-up setting from one screen. onCreate
 * wires the clicks, asks for the profile and observes the auto top-up state, keeping the last
 * successful response and its payment data (a Pay360 card, or Adyen methods parsed from JSON) for
 * the dialog and the card screen. Each onResume registers for EventBus events, re-binds the
 * balance and profile observers, and reloads the profile from preferences after a short delay;
 * onPause unregisters. The switch's listener and the shouldHandleListener flag work together so
 * that only user toggles open the dialog or turn auto top-up off.
 */
package com.ellara.ui.myAccount

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.google.gson.Gson
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.formatValue
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.ErrorMessage
import com.ellara.commons.FlagResources
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.commons.openActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityMyAccountBinding
import com.ellara.databinding.DialogAutoTopupBinding
import com.ellara.media.ImageLoader
import com.ellara.topup.TopUpByCardActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesActivity
import com.ellara.ui.myAccount.recentTopups.RecentTopUpsActivity
import com.ellara.ui.myAccount.rererals.ReferralActivity
import com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsActivity
import com.ellara.ui.myAccount.updateAccount.UpdateAccountEventBus
import com.ellara.ui.myAccount.updateAccount.UpdateType
import com.ellara.utils.Dialogs
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.AutoTopUpPreferencePayload
import com.ellara.webservices.responses.AutoTopUpResponse
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.TopBundle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyAccountActivity : BaseActivity() {

    lateinit var viewModel: MyAccountViewModel
    /**
     * Last successful auto top-up state, null until the first Success arrives; the dialog and the
     * edit-method screen read it and fall back to fixed amounts while it is null.
     */
    var autoTopUpResponse: AutoTopUpResponse? = null
    /**
     * Set only when a Success reports that Pay360 is not used, like adyenResponse below.
     */
    var adyenPaymentMethod: AdyenPaymentMethods? = null
    var adyenResponse: PaymentMethodsApiResponse? = null

    /**
     * The first access calls setContentView, so the layout is inflated by whichever line in
     * onCreate touches the binding first.
     */
    val binding: ActivityMyAccountBinding by lazy {
        DataBindingUtil.setContentView<ActivityMyAccountBinding>(
            this,
            R.layout.activity_my_account
        )
    }
    /**
     * Set only when a Success reports that Pay360 is used; it stays null otherwise.
     */
    var card360Response: CardResponse? = null

    // Cleared before the switch is changed from code, so that change is not handled as a user toggle
    private var shouldHandleListener = true
    /**
     * Stays true when the response or its usePay360 field is null, so Pay360 is assumed by
     * default.
     */
    var isPay360: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Swaps the grid tile icons for their dark variants whenever the activity is not in light
        // mode.
        if (!isLightMode()) {
            binding.ivTopUp.setImageResource(R.drawable.topup_grid_dark_icon)
            binding.ivBundles.setImageResource(R.drawable.bundle_grid_dark_icon)
            binding.ivInvitePlusOne.setImageResource(R.drawable.ic_dark_mode_tilesinvite)
            binding.ivAutoTopUp.setImageResource(R.drawable.ic_enable_topup_dark)
        }


        binding.lytCommon.tvTitle.text = getString(R.string.my_account)
        binding.lytCommon.ivInfo.visibility = View.GONE
        // Made once the content is set, as on My subscriptions: the switch set from code calls its listener only
        // when laid out, and this view model asks the server for its state at once.
        viewModel = getViewModel(this, MyAccountViewModel::class.java)
        addClicks()
        viewModel.getProfile()
        AirshipNewEventTracker.trackAllEvents("view_myaccount_app")
        // Each state from the view model redraws the auto top-up section; until one arrives the
        // switch keeps whatever state the layout gives it.
        viewModel.autoTopUPDataState.observe(this, {
            when (it) {
                is AutoTopUpDataState.Error -> {
                    binding.btnReload.visible()
                    binding.progressBar.hide()
                    binding.tvOff.hide()
                    binding.tvOn.hide()
                    binding.topupSwitch.hide()
                }

                is AutoTopUpDataState.Success -> {
                    binding.topupSwitch.isEnabled = true
                    binding.progressBar.hide()
                    autoTopUpResponse = it.data
                    // With null data this still picks Pay360, and card360Response is then set to
                    // null.
                    isPay360 = it.data?.usePay360 ?: true
                    if (isPay360) {
                        card360Response = it.data?.pay360PaymentMethods
                    } else {
                        // The Adyen payment methods arrive as a JSON string and are parsed into
                        // the checkout library's response type for the card screen.
                        val data = it.data?.adyenPaymentMethods?.paymentMethodResponses ?: ""
                        adyenPaymentMethod = it.data?.adyenPaymentMethods
                        adyenResponse = Gson().fromJson(data, PaymentMethodsApiResponse::class.java)

                    }
                    // Offers the retry layout when the last automatic top-up failed.
                    if (autoTopUpResponse?.userAutoTopup?.lastAutoTopupFailed == true) {
                        binding.lytRetry.visible()
                    }
                    if (autoTopUpResponse?.userAutoTopup?.status == true) {
                        // Cleared before checking an unchecked switch from code; the listener skips
                        // that one change and sets the flag back to true.
                        if (!binding.topupSwitch.isChecked) shouldHandleListener = false
                        binding.topupSwitch.isChecked = true
                        binding.lytInfo.visible()
                    } else {
                        // Setting an already unchecked switch to false fires no change, so the
                        // listener does not run.
                        binding.topupSwitch.isChecked = false
                        binding.lytInfo.hide()
                    }
                    // Amounts are shown as the user's currency followed by the formatted value.
                    binding.tvTopupAmount.text =
                        userCurrency + autoTopUpResponse?.userAutoTopup?.topupAmount?.formatValue()
                    binding.tvPaymentInfo.text = autoTopUpResponse?.userAutoTopup?.cardMaskedPAN
                    val text =
                        userCurrency + autoTopUpResponse?.userAutoTopup?.maximumSpendLimit?.formatValue()
                    binding.tvMethodDes.text = "${getString(R.string.maximum_spend_limit)} $text"
                    val topUpAmount =
                        userCurrency + autoTopUpResponse?.userAutoTopup?.topupAmount?.formatValue()
                    val threShold = userCurrency + autoTopUpResponse?.userAutoTopup?.threshold?.formatValue()
                    // The string resource takes the top-up amount first and the threshold second.
                    binding.tvAmountDes.text = String.format(
                        getString(R.string.automatically_top_up_by_s_when_my_balance_reaches_s),
                        topUpAmount,
                        threShold
                    )
                    binding.tvOff.visible()
                    binding.tvOn.visible()
                    binding.topupSwitch.visible()
                    binding.btnReload.hide()
                }
            }
        })

    }

    /**
     * Registering here and unregistering in onPause limits event delivery to the visible screen;
     * the guard stops a second register call for the same subscriber.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        populateData()
        // Runs on the main thread 200 ms after resume and is cancelled with the activity's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200L)
            viewModel.addProfileDataFromPrefs()
        }
    }

    /**
     * switchOff is true when the dialog is opened by turning the switch on, so cancelling must
     * turn the switch back off; from the edit-amount icon it is false and the switch is left as it
     * is.
     */
    private fun showAutoTopUpDialog(switchOff: Boolean = true) {
        val dialog = Dialog(this, android.R.style.Theme_NoTitleBar)
        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogBinding = DialogAutoTopupBinding.inflate(LayoutInflater.from(this@MyAccountActivity))
            setContentView(dialogBinding.root)
            setTitle(null)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            // Both spinners list the server's option values prefixed with the currency; each is
            // then preselected by comparing that text with the currency plus the user's current
            // value run through formatValue, so a match needs formatValue to produce the same text
            // as the option. With no match the spinner keeps its first item.
            autoTopUpResponse?.let { autoTopUpResponse ->
                val expectedList = mutableListOf<String>()
                val expectedThreshold = mutableListOf<String>()
                autoTopUpResponse.autoTopupOptions.topupAmounts.forEach {
                    expectedList.add(userCurrency + it)
                }
                autoTopUpResponse.autoTopupOptions.thresholdAmounts.forEach {
                    expectedThreshold.add(userCurrency + it)
                }
                dialogBinding.spinnerAmount.adapter =
                    ArrayAdapter(this@MyAccountActivity, R.layout.item_dialog_spinner, expectedList).apply {
                        setDropDownViewResource(R.layout.item_dialog_spinner)
                    }
                dialogBinding.spinnerThrHold.adapter = ArrayAdapter(
                    this@MyAccountActivity,
                    R.layout.item_dialog_spinner,
                    expectedThreshold
                ).apply {
                    setDropDownViewResource(R.layout.item_dialog_spinner)
                }
                for (i in expectedList.indices) {
                    if (expectedList[i] == userCurrency + autoTopUpResponse.userAutoTopup.topupAmount.formatValue()) {
                        dialogBinding.spinnerAmount.setSelection(i)
                        break
                    }
                }
                for (i in expectedThreshold.indices) {
                    if (expectedThreshold[i] == userCurrency + autoTopUpResponse.userAutoTopup.threshold.formatValue()) {
                        dialogBinding.spinnerThrHold.setSelection(i)
                        break
                    }
                }
            }

            // The dialog's own switch is shown but cannot be toggled.
            dialogBinding.sbAutoTop.isEnabled = false
            dialogBinding.btnCancel.singleClickListener {
                if (switchOff) {
                    // Clears the flag so that unchecking the switch here is not handled as the
                    // user turning auto top-up off.
                    shouldHandleListener = false
                    binding.topupSwitch.isChecked = false
                }
                dismiss()
            }
            dialogBinding.ivClose.singleClickListener {

                if (switchOff) {
                    shouldHandleListener = false
                    binding.topupSwitch.isChecked = false
                }
                dismiss()
            }
            // Sends the option values at the selected positions, converted to doubles. With no
            // response the spinners have no adapter and report a negative position, so 1.0 for the
            // threshold and 5.0 for the amount are sent instead.
            dialogBinding.btnContinue.singleClickListener {
                openActivity(
                    this@MyAccountActivity,
                    TopUpByCardActivity.createIntent(
                        ctx = this@MyAccountActivity,
                        topBundle = TopBundle(),
                        title = getString(R.string.top_up_by_card),
                        TopUpByCardActivity.Companion.Argument(
                            isAutoTopFlow = true,
                            thrAmount = if (dialogBinding.spinnerThrHold.selectedItemPosition >= 0)
                                autoTopUpResponse?.autoTopupOptions?.thresholdAmounts
                                    ?.get(dialogBinding.spinnerThrHold.selectedItemPosition).convertIntoDouble()
                            else 1.0,
                            topUpAmount = if (dialogBinding.spinnerAmount.selectedItemPosition >= 0)
                                autoTopUpResponse?.autoTopupOptions?.topupAmounts
                                    ?.get(dialogBinding.spinnerAmount.selectedItemPosition).convertIntoDouble()
                            else 5.0,
                            isPay360 = isPay360,
                            cardResponse = card360Response,
                            adyenResponse = adyenResponse,
                            adyenPaymentMethod = adyenPaymentMethod
                        )
                    )
                )
            }

            show()
        }
    }

    /**
     * Paired with the registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Fills the parts of the screen that come from the view model; it runs on every resume.
     */
    private fun populateData() {
        val mobile = viewModel.getMSISDN()
        binding.tvMobileNumber.text = mobile
        val countryFlag = FlagResources.getFlagResourceFromNumber(mobile)
        // The flag is set only when a resource is found for a non-empty number; otherwise the
        // layout's image is kept.
        if (countryFlag > 0 && mobile.isNotEmpty()) binding.ivFlag.setImageResource(countryFlag)
        binding.tvUerPin.text = viewModel.getSavedPIN()
        loadProfileImage()

        // Existing observers are removed first because this runs on every resume; without it each
        // resume would add one more observer for the same owner.
        viewModel.userBalance.removeObservers(this)
        viewModel.userBalance.observe(this, { balances ->
            try {
                // A null balance shows as 0.0; if building the text throws, the balance is shown
                // from the activity's own currency and userBalance value instead.
                binding.tvBalanceAmount.text = "${balances?.currencySymbol}${balances?.balance ?: 0.0}"
            } catch (e: Exception) {
                binding.tvBalanceAmount.text = "$userCurrency${userBalance.value}"
                e.printStackTrace()
            }
        })

        viewModel.profileApiObservable.removeObservers(this)
        viewModel.profileApiObservable.observe(this, {
            it?.let {
                setUserName(it.userName)
                binding.tvUserEmail.text = it.userEmail
                // The date reads day-month-year only when all three parts are present; any missing
                // part shows N/A.
                binding.ivDateOfBirth.text =
                    if (it.dobDay != null && it.dobMonth != null && it.dobYear != null) "${it.dobDay ?: ""}-${it.dobMonth ?: ""}-${it.dobYear
                        ?: "N/A"}" else "N/A"
                // The same totalPoints value drives both the progress bar and the percent label.
                binding.progressBar2.progress = it.totalPoints
                binding.tvPercent.text = "${it.totalPoints}%"
            }
        })

    }

    private fun loadProfileImage() {
        ImageLoader.profileImageLoading(binding.ivProfileAvatar)
    }

    private fun addClicks() {
        with(binding) {
            btnTopUp.setOnClickListener {
                openActivity(this@MyAccountActivity, TopUpAmountActivity::class.java)
            }
            ivEditProfile.setOnClickListener { openActivity(this@MyAccountActivity, UpdateAccountDetailsActivity::class.java) }
            parentTopUp.setOnClickListener { openActivity(this@MyAccountActivity, RecentTopUpsActivity::class.java) }
            parentActiveBundles.setOnClickListener { openActivity(this@MyAccountActivity, ActiveBundlesActivity::class.java) }
            parentPlusOne.setOnClickListener { openActivity(this@MyAccountActivity, ReferralActivity::class.java) }
            // Shows progress and asks for the auto top-up state again; the result reaches the
            // screen through the observer set up in onCreate.
            btnReload.singleClickListener {
                progressBar.visible()
                viewModel.getAutoTopUp()
            }
            // Opens the top-up amount screen with default arguments so the user can top up by hand
            // after a failed automatic top-up.
            btnRetry.singleClickListener {
                openActivity(
                    this@MyAccountActivity,
                    TopUpAmountActivity.createIntent(
                        this@MyAccountActivity,
                        TopUpAmountActivity.Companion.Argument()
                    )
                )
            }
            ivEditAmount.singleClickListener {
                showAutoTopUpDialog(false)
            }
            // Opens the card screen in the auto top-up flow with the user's current threshold and
            // amount, falling back to 1.0 and 5.0 when no response has arrived.
            ivEditMethod.singleClickListener {
                openActivity(
                    this@MyAccountActivity,
                    TopUpByCardActivity.createIntent(
                        ctx = this@MyAccountActivity,
                        topBundle = TopBundle(),
                        title = getString(R.string.top_up_by_card),
                        argument = TopUpByCardActivity.Companion.Argument(
                            isAutoTopFlow = true,
                            thrAmount = autoTopUpResponse?.userAutoTopup?.threshold ?: 1.0,
                            topUpAmount = autoTopUpResponse?.userAutoTopup?.topupAmount ?: 5.0,
                            isPay360 = isPay360,
                            cardResponse = card360Response,
                            adyenResponse = adyenResponse,
                            adyenPaymentMethod = adyenPaymentMethod
                        )
                    )
                )
            }
            // Runs for user toggles and for changes made from code; the flag decides which are
            // acted on.
            topupSwitch.setOnCheckedChangeListener { _, isEnabled ->
                if (!isEnabled) {
                    // The info layout is hidden on every uncheck, including ones the flag skips.
                    binding.lytInfo.hide()
                }
                if (shouldHandleListener) {
                    // Turning the switch on only opens the dialog; the setting is not sent from
                    // here, and cancelling the dialog turns the switch back off.
                    if (isEnabled) {
                        showAutoTopUpDialog()
                    } else {
                        progressBar.visible()
                        // Turning the switch off sends an inactive preference straight away, with
                        // progress shown until the callback returns.
                        viewModel.setAutoTop(
                            body = AutoTopUpPreferencePayload(isActive = false, appsFlyerId = ""),
                            object : ISuccessFailureCallback {
                                override fun onSuccess() {
                                    binding.lytInfo.hide()
                                    binding.progressBar.hide()
                                }

                                override fun onFailure(errorMessage: ErrorMessage?) {
                                    binding.progressBar.hide()
                                    // On failure the switch is put back on with the flag cleared,
                                    // so that change neither reopens the dialog nor sends another
                                    // request, and the error is shown.
                                    shouldHandleListener = false
                                    binding.topupSwitch.isChecked = true
                                    Dialogs.showErrorDialog(context, errorMessage ?: ErrorMessage())
                                }
                            }
                        )
                    }
                } else {
                    // A skipped change restores the flag so the next toggle is handled again.
                    shouldHandleListener = true
                }
            }
        }

    }

    private fun setUserName(name: String) {
        binding.tvUserName.text = name
    }

    /**
     * As a sticky subscriber this also receives the last posted account update when onResume
     * registers, not only updates posted while the screen is visible.
     */
    @Subscribe(sticky = true)
    fun userDetailsUpdated(userAccountEventBus: UpdateAccountEventBus) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Waits 500 ms on the main thread before reading preferences; this job is cancelled
            // with the lifecycle.
            delay(500)
            when (userAccountEventBus.updateType) {
                UpdateType.PROFILE_IMAGE_UPDATED -> {
                }
                UpdateType.USER_NAME_UPDATED -> {
                    // Only a name change updates the screen, taking the name from stored
                    // preferences and showing an empty name when none is stored.
                    setUserName(
                        EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userProfile?.userName ?: ""
                    )
                }
                else -> {
                }
            }
        }

    }


}
