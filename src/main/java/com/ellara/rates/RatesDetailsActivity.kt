/*
 * Shows a destination's bundles in a list and opens bottom sheets for bundle info or purchase. The
 * destination and a bundles-only flag arrive as intent extras written by createIntent. onCreate
 * then asks the view model to load details and observes its state, and each state change rebuilds
 * the adapter's list. Adapter callbacks send info taps to onInfoClicked and buy taps to
 * onBuyClick, which pick a sheet variant or open the top-up amount screen.
 */
package com.ellara.rates

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ellara.R
import com.ellara.brdetails.BundleRatesViewModel
import com.ellara.brdetails.ListTitle
import com.ellara.bundles.BundleDetailAdapter
import com.ellara.bundles.BundlesInfoBottomSheet
import com.ellara.commons.BaseActivity
import com.ellara.commons.BundleListItem
import com.ellara.commons.StatusItem
import com.ellara.commons.openActivity
import com.ellara.commons.openBrowser
import com.ellara.data.entities.Destination
import com.ellara.databinding.ActivityRatesDetailsBinding
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.webservices.responses.AccountTopUpPopUp
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle
import com.ellara.webservices.responses.bundles.GlobalCredit

class RatesDetailsActivity : BaseActivity() {

    companion object {
        private const val DESTINATION = "destination"
        private const val SHOW_ONLY_BUNDLES = "show.only.bundles"

        /**
         * The keys used here are the ones onCreate reads back, so renaming one side alone leaves
         * the destination missing or the flag false.
         */
        fun createIntent(ctx: Context, destination: Destination, onlyBundles: Boolean = false): Intent {
            return Intent(ctx, RatesDetailsActivity::class.java).apply {
                putExtra(DESTINATION, destination)
                putExtra(SHOW_ONLY_BUNDLES, onlyBundles)
            }
        }
    }

    lateinit var binding: ActivityRatesDetailsBinding

    lateinit var viewModel: BundleRatesViewModel
    lateinit var destination: Destination
    private var mBehavior: BottomSheetBehavior<*>? = null
    var showBundlesOnly: Boolean = false

    /**
     * The two lambdas forward adapter taps to onInfoClicked and onBuyClick.
     */
    val bundleAdapter = BundleDetailAdapter(this, mutableListOf(), { bundle, type -> onInfoClicked(bundle, type) }, { item, topUp -> onBuyClick(item, topUp) })

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rates_details)
        // If no destination extra is present, onCreate returns right after setting the layout, so
        // no adapter, view model or observer is set up.
        destination = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(DESTINATION, Destination::class.java) ?: return
        } else {
            intent.getParcelableExtra(DESTINATION) ?: return
        }
        mBehavior = BottomSheetBehavior.from(binding.bottomSheetBundlesInfo)
        showBundlesOnly = intent.getBooleanExtra(SHOW_ONLY_BUNDLES, false)
        binding.destination = destination

        viewModel = getViewModel(this, BundleRatesViewModel::class.java)

        binding.rvSuggested.isNestedScrollingEnabled = false
        binding.rvSuggested.layoutManager = LinearLayoutManager(this)
        binding.rvSuggested.adapter = bundleAdapter

        // The load is requested before the observer is attached, so results are delivered through
        // viewModel.state.
        viewModel.getDetails(destination)

        viewModel.state.observe(this, ::onStateChanged)
        if (!showBundlesOnly) {
            val mergedForATest = mutableListOf<Any>()
            mergedForATest.add(ListTitle(getString(R.string.rates)))
            destination.rates?.also { mergedForATest.addAll(it) }
        }
    }

    /**
     * Runs on every state emission; the status first reflects only inProgress, and an error
     * message replaces it only in bundles-only mode.
     */
    private fun onStateChanged(it: BundleRatesViewModel.BrState) {
        val mergedForATest = mutableListOf<Any>()
        binding.status = StatusItem(it.inProgress, null)
        if (it.errorMessage != null) {
            if (showBundlesOnly) {
                binding.status = StatusItem(false, it.errorMessage.parse { id -> getString(id) })
            }
        }
        // Any exception while building the list is printed and the adapter keeps its previous
        // items.
        try {
            val allOfThem = mutableListOf<BundleListItem>()

            // The order welcome bundles, then global credit, then other bundles is the order the
            // adapter receives; empty or null groups add nothing.
            it.welcomeBundles?.also { data -> if (data.any()) allOfThem.addAll(data) }

            it.globalCredit?.let { it1 -> allOfThem.add(it1) }


            it.bundles?.also { data -> if (data.any()) allOfThem.addAll(data) }
            // A missing popup falls back to a default AccountTopUpPopUp, so the adapter always
            // gets a title object. The titles are set before update(allOfThem) is called.
            bundleAdapter.addPayGTitle(it.paygBundlePopup ?: AccountTopUpPopUp())
            bundleAdapter.addWelcomeTitle(it.welcomeBundlePopup ?: AccountTopUpPopUp())
            bundleAdapter.addGlobalTitle(it.globalCreditPopup ?: AccountTopUpPopUp())
            bundleAdapter.update(allOfThem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // type 3 shows the bundle info sheet, type 2 the global bundle sheet
    private fun onInfoClicked(bundle: TopBundle, type: Int) {
        // Any type other than 3 or 2 does nothing.
        when (type) {
            3 -> {
                BundlesInfoBottomSheet.showBottomSheet(this, bundle, BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_INFO_ONLY, null, tcClick = { openTC() })
            }
            2 -> {
                BundlesInfoBottomSheet.showBottomSheet(this, bundle, BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.GLOBAL_BUNDLE, null, tcClick = { openTC() })
            }
            else -> {
            }
        }
    }

    /**
     * The terms URL is fetched from the view model on each tap, and the browser opens only when
     * the callback delivers it.
     */
    private fun openTC() {
        viewModel.getTermsAndConditionsPageUrl {
            openBrowser(it)
        }
    }

    /**
     * topUp indexes item.topups for global credit; the default 0 picks the first entry.
     */
    private fun onBuyClick(item: BundleListItem, topUp: Int = 0) {
        if (item is TopBundle) {
            // Welcome bundles skip the trial and offer checks and always get the plain BUNDLE_BUY
            // sheet.
            if (item.type == null || item.type != EnumBundleType.WELCOME.type)
                when {
                    item.isOffer == true -> {
                        // Offers are checked against the server first, and the buy sheet opens
                        // only if the observed result is true. The sheet uses the trial variant
                        // when trialBundle.isAvailable is true.
                        viewModel.checkValidityOfBundle("${item.bundleId}").observe(this) {
                            if (it) {
                                BundlesInfoBottomSheet.showBottomSheet(this@RatesDetailsActivity, item, if (item.trialBundle?.isAvailable == true) BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY_WITH_TRIAL else BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY, viewModel.topUpService, destination.flagImageUrl, tcClick = { openTC() })
                            }
                        }
                    }
                    else -> {
                        BundlesInfoBottomSheet.showBottomSheet(this@RatesDetailsActivity, item, if (item.trialBundle?.isAvailable == true) BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY_WITH_TRIAL else BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY, viewModel.topUpService, destination.flagImageUrl, tcClick = { openTC() })
                    }
                }
            else {
                BundlesInfoBottomSheet.showBottomSheet(this@RatesDetailsActivity, item, BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY, viewModel.topUpService, destination.flagImageUrl, tcClick = { openTC() })
            }
        } else if (item is GlobalCredit) {
            // Global credit skips the sheet and opens the amount screen prefilled with the chosen
            // top-up price.
            openActivity(
                TopUpAmountActivity.createIntent(this, TopUpAmountActivity.Companion.Argument(amount = item.topups[topUp].price))
            )
        }
    }
}
