/*
 * Shows one destination's bundles and, unless the bundles-only flag is set, its call rates.
 * onCreate reads the destination and flags from the launching intent, builds the screen, asks the
 * view model for details and observes its state. onStateChanged turns each state into the ordered
 * bundle list. Bundle and buy taps from the adapters come back to onBundleClick and onBuyClick,
 * which open a bottom sheet or the top-up screen.
 */
package com.ellara.brdetails

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.bundles.BundleDetailAdapter
import com.ellara.bundles.BundlesInfoBottomSheet
import com.ellara.bundles.BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY
import com.ellara.bundles.BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY_WITH_TRIAL
import com.ellara.bundles.BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_INFO_ONLY
import com.ellara.bundles.BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.GLOBAL_BUNDLE
import com.ellara.call.Utils
import com.ellara.commons.BaseActivity
import com.ellara.commons.BundleListItem
import com.ellara.commons.ListItem
import com.ellara.commons.openActivity
import com.ellara.commons.openBrowser
import com.ellara.commons.StatusItem
import com.ellara.data.entities.Destination
import com.ellara.databinding.ActivityBundleRatesBinding
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.webservices.responses.AccountTopUpPopUp
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle
import com.ellara.webservices.responses.bundles.GlobalCredit

class BundleRatesActivity : BaseActivity() {
    companion object {
        private const val DESTINATION = "destination"
        private const val SHOW_ONLY_BUNDLES = "show.only.bundles"
        private const val BUNDLE_FILTER = "bundle_filter"
        private const val IS_BOARDING = "is_boarding"
        /**
         * Its default values match the defaults onCreate uses when it reads the extras, so leaving
         * an argument out gives the same screen as passing the default.
         */
        fun createIntent(
            ctx: Context,
            destination: Destination,
            onlyBundles: Boolean = false,
            bundleFilterType: Int = 0,
            isBoarding: Boolean = false
        ): Intent =
            Intent(ctx, BundleRatesActivity::class.java)
                .putExtra(DESTINATION, destination)
                .putExtra(SHOW_ONLY_BUNDLES, onlyBundles)
                .putExtra(BUNDLE_FILTER, bundleFilterType)
                .putExtra(IS_BOARDING, isBoarding)
    }

    lateinit var destination: Destination
    lateinit var binding: ActivityBundleRatesBinding
    lateinit var viewModel: BundleRatesViewModel
    private var showBundlesOnly = false
    private lateinit var mBehavior: BottomSheetBehavior<*>
    private var bundleFilterType = 0
    private var isOnBoarding = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the destination extra is absent, onCreate returns right after super.onCreate, before
        // any layout, view model or analytics is set up.
        destination = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(DESTINATION, Destination::class.java)
        } else {
            intent.getParcelableExtra<Destination>(DESTINATION)
        }) ?: return
        showBundlesOnly = intent.getBooleanExtra(SHOW_ONLY_BUNDLES, false)
        isOnBoarding = intent.getBooleanExtra(IS_BOARDING, false)
        bundleFilterType = intent.getIntExtra(BUNDLE_FILTER, 0)
        viewModel = getViewModel(this, BundleRatesViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bundle_rates)
        binding.activity = this
        binding.lifecycleOwner = this
        binding.dest = destination

        // Flag drawables are named "flag_<lower-case iso code>"
        val resources: Resources = applicationContext.resources

        // getIdentifier returns 0 when no drawable has that name, e.g. isoCode "GB" looks up
        // "flag_gb", while a null isoCode yields the name "flag_null".
        val drawableResourceId = resources.getIdentifier(
            "flag_" + (destination.isoCode?.lowercase()),
            "drawable",
            applicationContext.packageName
        )
        // Only a found id is loaded; if loading throws, the trace is printed and the flag view
        // keeps what the layout gave it.
        if (drawableResourceId > 0) {
            try {
                val drawable: Drawable =
                    applicationContext.resources.getDrawable(drawableResourceId, null)
                binding.ivFlag.setImageDrawable(drawable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBehavior =
            BottomSheetBehavior.from(binding.bottomSheetBundlesInfoBuy)
        mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        title = destination.name

        with(binding.brRecycler) {
            layoutManager = LinearLayoutManager(this@BundleRatesActivity)
        }

        // The recycler shows bundleAdapter; the rates list built below goes into the separate
        // adapter field, which is not attached to the recycler here.
        viewModel.getDetails(destination)
        viewModel.state.observe(this, ::onStateChanged)
        binding.brRecycler.adapter = bundleAdapter

        // The rates list is a title followed by the destination's rates; null rates leave just the
        // title.
        if (!showBundlesOnly) {
            val list = mutableListOf<ListItem>()

            list.add(ListTitle(getString(R.string.rates)))
            destination.rates?.let { list.addAll(it) }
            adapter.update(list)
        }

        // Three events are sent: origin region, destination code, and both together. For example,
        // origin "GB" and destination "IN" give view_bun_orig_GB_app, view_bun_dest_IN_app and
        // view_bun_GB_IN_app.
        val regionCodeFromRegisteredMsisdn = Utils.getRegionCodeFromRegisteredMsisdn()
        AirshipNewEventTracker.trackAllEvents(String.format("view_bun_orig_%s_app", regionCodeFromRegisteredMsisdn))
        AirshipNewEventTracker.trackAllEvents(String.format("view_bun_dest_%s_app", destination.isoCode ?: ""))
        AirshipNewEventTracker.trackAllEvents(String.format("view_bun_%s_%s_app", regionCodeFromRegisteredMsisdn, destination.isoCode ?: ""))
    }


    /**
     * The status follows inProgress, but an error message replaces it only in bundles-only mode.
     * Bundles are then ordered welcome bundles, then the global credit, then regular bundles. For
     * example, 2 welcome bundles, a credit and 3 bundles give 6 items in that order.
     */
    private fun onStateChanged(state: BundleRatesViewModel.BrState) {

        binding.status = StatusItem(state.inProgress, null)
        if (state.errorMessage != null && showBundlesOnly) {
            binding.status = StatusItem(false, state.errorMessage.parse(::getString))
        }
        try {
            var listOfBundle = mutableListOf<BundleListItem>()
            if (!state.welcomeBundles.isNullOrEmpty()) {
                listOfBundle.addAll(state.welcomeBundles)
            }

            state.globalCredit?.let {
                listOfBundle.add(it)
            }
            if (!state.bundles.isNullOrEmpty())
                listOfBundle.addAll(state.bundles)

            // Section titles are set before update, and a missing popup is replaced by a default
            // AccountTopUpPopUp. If anything here throws, the trace is printed and update is
            // skipped, so the previous list stays.
            bundleAdapter.addPayGTitle(state.paygBundlePopup ?: AccountTopUpPopUp())
            bundleAdapter.addWelcomeTitle(state.welcomeBundlePopup ?: AccountTopUpPopUp())
            bundleAdapter.addGlobalTitle(state.globalCreditPopup ?: AccountTopUpPopUp())

            bundleAdapter.update(listOfBundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Both adapters are created as the activity is constructed, before onCreate, with click
     * callbacks bound to this instance.
     */
    val adapter: BrDetailsAdapter = BrDetailsAdapter(
        mutableListOf(),
        ::onBundleClick,
        ::onBuyClick
    )

    private val bundleAdapter: BundleDetailAdapter = BundleDetailAdapter(
        this@BundleRatesActivity,
        mutableListOf(),
        ::onBundleClick,
        ::onBuyClick
    )


    /**
     * Type 3 opens an info-only sheet and type 2 a global-bundle sheet. Any other type, including
     * the default 0, does nothing.
     */
    fun onBundleClick(bundle: TopBundle, type: Int = 0) {
        when (type) {
            3 -> {

                BundlesInfoBottomSheet.showBottomSheet(
                    this,
                    bundle, BUNDLE_INFO_ONLY, null,
                    null, ::openTC, isOnBoarding
                )


            }
            2 -> {
                BundlesInfoBottomSheet.showBottomSheet(
                    this,
                    bundle, GLOBAL_BUNDLE, null,
                    null, ::openTC, isOnBoarding
                )


            }


        }


    }

    /**
     * A TopBundle of welcome type always opens a plain buy sheet. An offer is first checked with
     * the view model, and the sheet opens only when the check reports it valid. Any other bundle
     * opens a buy sheet, using the trial variant when a trial is available.
     */
    fun onBuyClick(bundle: BundleListItem, topUp: Int = 0) {
        if (bundle is TopBundle) {

            if (bundle.type == EnumBundleType.WELCOME.type) {
                BundlesInfoBottomSheet.showBottomSheet(
                    this,
                    bundle,
                    BUNDLE_BUY,
                    viewModel.topUpService,
                    destination.flagImageUrl,
                    ::openTC,
                    isOnBoarding
                )
            } else if (bundle.isOffer == true) {

                // Each tap asks for a new check and attaches a new observer tied to this
                // activity's lifecycle.
                viewModel.checkValidityOfBundle("${bundle.id}").observe(this) { isValid ->

                    if (isValid) {
                        BundlesInfoBottomSheet.showBottomSheet(
                            this,
                            bundle,
                            if (bundle.trialBundle?.isAvailable == true)
                                BUNDLE_BUY_WITH_TRIAL
                            else
                                BUNDLE_BUY,
                            viewModel.topUpService,
                            destination.flagImageUrl,
                            ::openTC,
                            isOnBoarding
                        )


                    }
                }

            } else {

                BundlesInfoBottomSheet.showBottomSheet(
                    this,
                    bundle,
                    if (bundle.trialBundle?.isAvailable == true)
                        BUNDLE_BUY_WITH_TRIAL
                    else
                        BUNDLE_BUY,
                    viewModel.topUpService,
                    destination.flagImageUrl,
                    ::openTC, isOnBoarding
                )


            }
        } else if (bundle is GlobalCredit) {
            // topUp indexes the credit's topups list, so it must be a valid index. The default 0
            // takes the first top-up's price as the amount for the top-up screen.
            openActivity(
                TopUpAmountActivity.createIntent(
                    this,
                    TopUpAmountActivity.Companion.Argument(amount = bundle.topups[topUp].price)
                )
            )


        }


    }

    /**
     * Every bottom sheet gets this as its terms callback. It fetches the URL through the view
     * model and opens it in the browser only when the callback delivers it.
     */
    private fun openTC() {
        viewModel.getTermsAndConditionsPageUrl {
            openBrowser(it)
        }

    }

}
