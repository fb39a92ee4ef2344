/*
 * Shows a bundles screen with two tabs: a list of top bundles and a searchable list of country
 * destinations, with the bottom bar choosing which one is visible. The base class delivers a
 * BundlesViewModel.BundleState to handleState, which fills the shared bundleAdapter and builds a
 * new CountryBundleAdapter. Both handleState and the paged destination observer feed
 * loadDeepLinkCountry. A bundle click opens BundlesInfoBottomSheet in a mode chosen from the
 * bundle type, the offer flag and trial availability, and offers are checked through the view
 * model first. The populate methods set isTopEmpty and isCountryEmpty, and setBottomIconsColor
 * reads them so the empty views follow the visible tab.
 */
package com.ellara.bundles

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.brcommons.BundleRatesBaseActivity
import com.ellara.brcommons.BundlesViewModel
import com.ellara.brdetails.BundleRatesActivity
import com.ellara.bundles.BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY
import com.ellara.bundles.BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_BUY_WITH_TRIAL
import com.ellara.bundles.BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.BUNDLE_INFO_ONLY
import com.ellara.bundles.BundlesInfoBottomSheet.BottomSheetTypeEnumForBundle.GLOBAL_BUNDLE
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.performBackPress
import com.ellara.commons.BundleListItem
import com.ellara.commons.StatusItem
import com.ellara.commons.openActivity
import com.ellara.commons.openBrowser
import com.ellara.data.entities.Destination
import com.ellara.databinding.ItemDestinationBinding
import com.ellara.destinations.CountryBundleAdapter
import com.ellara.utils.Logger
import com.ellara.webservices.responses.AccountTopUpPopUp
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle

class BundlesActivity : BundleRatesBaseActivity() {

    /**
     * Created only when a state carries destinations. The search watcher checks isInitialized, so
     * typing before any data arrives is ignored.
     */
    lateinit var countryAdapter: CountryBundleAdapter
    /**
     * Read from BUNDLE_FILTER in onCreate and 0 when the extra is absent. Every path that opens
     * BundleRatesActivity forwards it.
     */
    private var bundleFilterType = 0

    companion object {
        const val IS_COUNTRY_CODE = "country_code"
        const val DEEP_LINK_DESTINATION = "destination_country"
        const val BUNDLE_FILTER = "bundle_filter"
    }

    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * The populate methods write these two flags and setBottomIconsColor reads them, so switching
     * tabs later still shows the right empty view.
     */
    var isTopEmpty = false
    var isCountryEmpty = false

    /**
     * Only ItemDestinationBinding rows receive the destination. Any other binding type is left
     * unbound.
     */
    override fun bindRecyclerItem(binding: ViewDataBinding, destination: Destination) {
        if (binding is ItemDestinationBinding) binding.destination = destination
    }

    override fun getItemLayoutId() = R.layout.item_destination
    override fun showingRates(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding.title = getString(R.string.bundles)

        binding.lytCommon.tvTitle.text = getString(R.string.bundles)

        bundleFilterType = intent.getIntExtra(BUNDLE_FILTER, 0)

        App.setScreenName("BundlesActivity")

        // Registered here so a deep-linked country can be resolved as soon as any page of
        // destinations loads, even before handleState runs.
        observeDataForAirshipDeepLink()

        mBehavior = BottomSheetBehavior.from(binding.bottomSheetBundlesInfo)

        binding.itemHome.singleClickListener {
            this@BundlesActivity.performBackPress()
        }
        // Only afterTextChanged acts. It passes the full current text to the adapter's filter on
        // every edit.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                if (this@BundlesActivity::countryAdapter.isInitialized) countryAdapter.filter.filter(p0.toString())
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })


        // Bundles tab: shows the destination list and search box and hides the top bundle list.
        // Its two colors are the reverse of the Popular tab's, with a separate pair for dark mode.
        binding.itemBundles.singleClickListener {
            if (isLightMode()) setBottomIconsColor(
                R.color.wheel_bg_color,
                R.color.colorBlack,
                View.GONE,
                View.VISIBLE
            ) else setBottomIconsColor(
                R.color.dark_blue_color,
                R.color.colorWhite,
                View.GONE,
                View.VISIBLE
            )

        }
        // Popular tab: shows the top bundle list and hides the destination list and search box.
        binding.itemPopular.singleClickListener {
            if (isLightMode()) setBottomIconsColor(
                R.color.colorBlack,
                R.color.wheel_bg_color,
                View.VISIBLE,
                View.GONE
            ) else setBottomIconsColor(
                R.color.colorWhite,
                R.color.dark_blue_color,
                View.VISIBLE,
                View.GONE
            )

        }

        AirshipNewEventTracker.trackAllEvents("view_bun_popular_app")

    }

    /**
     * bundles and popular are color resource IDs resolved through ContextCompat, while topBundle
     * and destination are View visibility constants. The search box follows the destination list.
     * For example, with isCountryEmpty true and the Bundles tab chosen, destination is VISIBLE, so
     * search is hidden and tvNoRecordFound appears.
     */
    private fun setBottomIconsColor(bundles: Int, popular: Int, topBundle: Int, destination: Int) {
        binding.ivBundles.setColorFilter(ContextCompat.getColor(this@BundlesActivity, bundles))
        binding.tvBundles.setTextColor(ContextCompat.getColor(this@BundlesActivity, bundles))

        binding.ivPopular.setColorFilter(ContextCompat.getColor(this@BundlesActivity, popular))
        binding.tvPopular.setTextColor(ContextCompat.getColor(this@BundlesActivity, popular))

        binding.topBundleRecycler.visibility = topBundle
        binding.destinationRecycler.visibility = destination
        binding.lytSearch.visibility = destination

        if (isTopEmpty && topBundle == View.VISIBLE) binding.emptyView.visibility =
            View.VISIBLE else binding.emptyView.visibility = View.GONE

        if (isCountryEmpty && destination == View.VISIBLE) {
            binding.lytSearch.visibility = View.GONE
            binding.tvNoRecordFound.visibility =
                View.VISIBLE
        } else binding.tvNoRecordFound.visibility = View.GONE

    }

    private fun observeDataForAirshipDeepLink() {
        // Empty pages are skipped, so the deep link is tried only once there is something to
        // match.
        viewModel.destinationsPagedList.observe(this) { destinations ->
            if (destinations.size > 0) {
                loadDeepLinkCountry(destinations)
            }

        }
    }


    /**
     * Fills the top bundles, rebuilds the country adapter only when destinations are present, and
     * publishes the loading flag and the error text resolved through getString. It then retries
     * the deep link against this state's destinations.
     */
    override fun handleState(bundleState: BundlesViewModel.BundleState) {
        Logger.d(bundleState.toString())
        if (bundleState == null) return
            populateTopBundles(bundleState)

            bundleState.destinations?.let { populateCountryDestinations(it) }

            binding.status =
                StatusItem(
                    bundleState.isLoading,
                    bundleState.error?.parse(::getString)
                )

            if (bundleState.destinations != null && !bundleState.destinations!!.isEmpty()) {
                loadDeepLinkCountry(bundleState.destinations!!)
            }

    }

    /**
     * Returns early while loading, so a partial state never replaces the list. Welcome bundles
     * come first, then top bundles. Missing popups become default AccountTopUpPopUp objects so the
     * adapter always gets its titles.
     */
    private fun populateTopBundles(bundleState: BundlesViewModel.BundleState?) {
        if (bundleState == null || bundleState.isLoading) return

        binding.topBundleRecycler.layoutManager = getLayoutManager()

        val welcomeAndMonthly: ArrayList<BundleListItem> = ArrayList()

        if (bundleState.topWelcomeBundleDestinations != null && bundleState.topWelcomeBundleDestinations!!.isNotEmpty())
            welcomeAndMonthly.addAll(bundleState.topWelcomeBundleDestinations!!)

        if (bundleState.topBundles != null && bundleState.topBundles!!.isNotEmpty())
            welcomeAndMonthly.addAll(bundleState.topBundles!!)

        bundleAdapter.addWelcomeTitle(bundleState.welcomeBundlePopup ?: AccountTopUpPopUp())
        bundleAdapter.addPayGTitle(bundleState.paygBundlePopup ?: AccountTopUpPopUp())

        // The adapter always receives the merged list, but it is attached to the recycler only
        // when the list is non-empty.
        bundleAdapter.update(welcomeAndMonthly)
        if (welcomeAndMonthly.isNotEmpty()) {
            binding.topBundleRecycler.adapter = bundleAdapter
            binding.emptyView.visibility = View.GONE
            isTopEmpty = false
        } else {
            isTopEmpty = true
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Passed to bundleAdapter by reference. Type 2 opens the global sheet and type 3 the info-only
     * sheet; any other value does nothing.
     */
    internal fun onBundleClick(bundle: TopBundle, bundleType: Int) {
        if (bundleType == 2) {
            BundlesInfoBottomSheet.showBottomSheet(
                this,
                bundle,
                GLOBAL_BUNDLE,
                null,
                null,
                {
                        openTC()
                }
            )

        } else if (bundleType == 3) {
            BundlesInfoBottomSheet.showBottomSheet(
                this,
                bundle,
                BUNDLE_INFO_ONLY,
                null,
                null,
                {
                        openTC()
                }
            )
        }

    }

    /**
     * Only TopBundle items act. A welcome bundle always opens BUNDLE_BUY with no validity check.
     * Any other bundle uses BUNDLE_BUY_WITH_TRIAL when its trial is available and BUNDLE_BUY
     * otherwise.
     */
    internal fun onBuyClick(bundle: BundleListItem, amount : Int = 0) {
        if (bundle is TopBundle) {

            if (bundle.type != EnumBundleType.WELCOME.type) {


                // For offers, the sheet opens only after the view model reports the bundle ID,
                // sent as a string, as valid. When it reports false, nothing is shown.
                if (bundle.isOffer == true) {
                    viewModel.checkValidityOfBundle("${bundle.bundleId}").observe(this) {
                        if (it) BundlesInfoBottomSheet.showBottomSheet(
                            this,
                            bundle,
                            if (bundle.trialBundle?.isAvailable == true)
                                BUNDLE_BUY_WITH_TRIAL
                            else
                                BUNDLE_BUY,
                            viewModel.topUpService,
                            null,
                            {
                                    openTC()
                            }
                        )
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
                        null,
                        {
                                openTC()
                        }
                    )
                }
            } else {
                BundlesInfoBottomSheet.showBottomSheet(
                    this,
                    bundle,
                    BUNDLE_BUY,
                    viewModel.topUpService,
                    null,
                    {
                            openTC()
                    }
                )
            }
        }

    }

    /**
     * Runs only when the launch intent carries a destination extra. It runs each time destinations
     * arrive, from either the paged-list observer or handleState, until it opens the first match,
     * which removes the extra.
     */
    private fun loadDeepLinkCountry(destinations: List<Destination>) {

        // The deep link value is either an ISO code or a country name with dashes instead of spaces.
        val countryValue = intent.getStringExtra(DEEP_LINK_DESTINATION)

        // Defaults to false, which means the value is matched against the country name.
        val isCountryCode = intent.getBooleanExtra(IS_COUNTRY_CODE, false)

        if (countryValue != null) {

            // Switches to the destinations tab each time this runs with the extra present, even
            // when no destination matches.
            binding.itemBundles.performClick()

            // For example, "united-kingdom" matches the name "United Kingdom" because the spaces
            // become dashes and case is ignored. With isCountryCode set, "gb" matches the ISO code
            // "GB".
            val filteredCountry = destinations.find {
                if (isCountryCode) it.isoCode.equals(
                    countryValue,
                    ignoreCase = true
                ) else it.name?.replace(" ", "-").equals(countryValue, ignoreCase = true)
            }

            filteredCountry?.let {
                // Removing the extra before navigating stops later destination updates from
                // opening the same country again.
                intent.removeExtra(DEEP_LINK_DESTINATION)
                destinationSelected(it)
            }

        }
    }

    /**
     * Each call builds a fresh adapter, replacing the previous one, so the search filter always
     * acts on the newest list.
     */
    private fun populateCountryDestinations(countryDestinations: List<Destination>) {
        binding.destinationRecycler.layoutManager = LinearLayoutManager(this)
        val list = countryDestinations as ArrayList
        countryAdapter = CountryBundleAdapter(list) {
            // Like destinationSelected, this path passes the bundle filter type.
            val intent =
                BundleRatesActivity.createIntent(this, it, true, bundleFilterType)
            openActivity(this, intent)
        }
        binding.destinationRecycler.adapter = countryAdapter

        if (list.isEmpty()) {
            isCountryEmpty = true
            // The no-records text is shown here only while the top list has entries.
            // setBottomIconsColor otherwise decides it per tab.
            if (!isTopEmpty) binding.tvNoRecordFound.visibility = View.VISIBLE
        } else {
            isCountryEmpty = false
        }

    }


    /**
     * Built at construction with an empty list and references to onBundleClick and onBuyClick.
     * populateTopBundles later adds the titles and items.
     */
    val bundleAdapter =
        BundleDetailAdapter(this, arrayListOf(), ::onBundleClick, ::onBuyClick, true, true)

    /**
     * Builds a TopBundleAdapter with two callbacks. The first opens the info-only sheet. The
     * second follows onBuyClick's offer and trial choice, without a separate welcome branch.
     */
    private fun populateTopUpBundles(topBundles: List<TopBundle>) {

        binding.topBundleRecycler.layoutManager = getLayoutManager()
        if (topBundles.isNotEmpty()) {
            binding.topBundleRecycler.adapter =
                TopBundleAdapter(topBundles, {
                    BundlesInfoBottomSheet.showBottomSheet(
                        this,
                        it,
                        BUNDLE_INFO_ONLY,
                        null,
                        null,
                        {
                                openTC()
                        }
                    )
                }, {
                    if (it.isOffer == true) {
                        viewModel.checkValidityOfBundle("${it.bundleId}").observe(this) { isValid ->
                            if (isValid) BundlesInfoBottomSheet.showBottomSheet(
                                this,
                                it,
                                if (it.trialBundle?.isAvailable == true)
                                    BUNDLE_BUY_WITH_TRIAL
                                else
                                    BUNDLE_BUY,
                                viewModel.topUpService,
                                null,
                                tcClick = {
                                    openTC()
                            })
                        }
                    } else {
                        BundlesInfoBottomSheet.showBottomSheet(
                            this,
                            it,
                            if (it.trialBundle?.isAvailable == true)
                                BUNDLE_BUY_WITH_TRIAL
                            else
                                BUNDLE_BUY,
                            viewModel.topUpService,
                            null,
                            {
                                    openTC()
                            }
                        )
                    }
                })

        } else {
            // An empty input leaves the previous adapter in place and only sets the empty flag and
            // view.
            isTopEmpty = true
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The view model supplies the terms URL through a callback, and the browser opens only when
     * that callback runs.
     */
    private fun openTC() {
        viewModel.getTermsAndConditionsPageUrl { openBrowser(this, it) }
    }

    /**
     * Returns a new vertical manager on each call, because one LayoutManager can be attached to
     * only one RecyclerView.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * Used by the deep link path. It passes true and bundleFilterType, the same arguments the
     * country list click uses.
     */
    override fun destinationSelected(destination: Destination) {
        val intent =
            BundleRatesActivity.createIntent(this, destination, true, bundleFilterType)
        openActivity(this, intent)
    }
}
