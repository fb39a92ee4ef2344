/*
 * Shows the rates screen, with a popular (top) list and a searchable destination list that two
 * bottom tabs switch between. onCreate observes RatesViewModel: each state goes to handleState,
 * which rebuilds the adapters, and each selected destination opens RatesDetailsActivity. A
 * deep-linked destination is opened only after a destination list has arrived, because the extras
 * are checked inside populateDestinations. The isTopEmpty flag is set when the top list arrives
 * and read when the popular tab is shown. The adapter and countryList fields are lateinit, so the
 * search handlers and the deep-link check test whether they are initialized before use.
 */
package com.ellara.rates

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.performBackPress
import com.ellara.commons.BaseActivity
import com.ellara.commons.StatusItem
import com.ellara.commons.openActivity
import com.ellara.data.entities.Destination
import com.ellara.databinding.ActivityRatesBinding
import com.ellara.destinations.CountryRateAdapter

class RatesActivity : BaseActivity() {

    lateinit var binding: ActivityRatesBinding
    lateinit var viewModel: RatesViewModel
    lateinit var adapter: CountryRateAdapter
    /**
     * Holds the most recent destination list. onDeeplinkClick reads it and first checks
     * isInitialized, because it is only set once a state carries countryDestinations.
     */
    lateinit var countryList: List<Destination>
    /**
     * True when the latest top list was empty. setBottomIconsColor uses it to decide whether the
     * empty view appears on the popular tab.
     */
    var isTopEmpty = false

    companion object {
        /**
         * These are intent extra keys read by onDeeplinkClick. The destination string is matched
         * only when the IS_COUNTRY_CODE boolean is true.
         */
        const val DEEP_LINK_DESTINATION = "destination_country"
        const val IS_COUNTRY_CODE = "country_code"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rates)
        viewModel = getViewModel(this, RatesViewModel::class.java)
        App.setScreenName("RatesActivity")
        binding.lytCommon.tvTitle.text = getString(R.string.rates)

        // Outside grid style, the info icon is shown and the drawable matching the current theme
        // is passed to getActivityDialogInfo.
        if (!isGridStyle()) {
            binding.lytCommon.ivInfo.visibility = View.VISIBLE

            val gridType =
                if (isLightMode()) R.drawable.rates_grid_icon
                else R.drawable.rate_grid_dark_icon

            getActivityDialogInfo("rates", gridType)
        }

        // Both branches give the bundles tab the same active icon; only the inactive popular icon
        // differs by theme.
        if (isLightMode()) {
            binding.ivBundles.setImageResource(R.drawable.ic_footerratesiconactive)
            binding.ivPopular.setImageResource(R.drawable.ic_footerratesicon)
        } else {
            binding.ivBundles.setImageResource(R.drawable.ic_footerratesiconactive)
            binding.ivPopular.setImageResource(R.drawable.ic_footerratesicondark)
        }

        binding.activity = this
        binding.model = viewModel
        binding.lifecycleOwner = this
        val title = getString(R.string.rates)
        binding.title = title
        // populateDestinations replaces this layout manager with a fresh one each time a
        // destination list arrives.
        binding.destinationRecycler.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewModel.state.observe(this) { state ->
            handleState(state)
        }
        viewModel.destinationSelected.observe(this) { item ->
            item.destinationSelected()
        }
        viewModel.showAllDestinations()
        // The top list starts hidden, so the destination list and its search bar are what the
        // screen first shows.
        binding.topBundleRecycler.visibility = View.GONE
        binding.itemHome.singleClickListener {
            performBackPress()
        }
        // The bundles tab passes GONE for the top list and VISIBLE for the destination list and
        // search bar.
        binding.itemBundles.singleClickListener {
            if (isLightMode()) {
                setBottomIconsColor(
                    R.color.wheel_bg_color, R.color.colorBlack, View.GONE,
                    View.VISIBLE, R.drawable.ic_footerratesiconactive, R.drawable.ic_footerratesicon
                )
            } else {
                setBottomIconsColor(
                    R.color.dark_blue_color, R.color.colorWhite, View.GONE,
                    View.VISIBLE, R.drawable.ic_footerratesiconactive,
                    R.drawable.ic_footerratesicondark
                )
            }
        }
        // The popular tab does the reverse: the top list becomes visible, and the destination list
        // and search bar are hidden.
        binding.itemPopular.singleClickListener {

            if (isLightMode()) {
                setBottomIconsColor(
                    R.color.colorBlack, R.color.wheel_bg_color, View.VISIBLE,
                    View.GONE, R.drawable.ic_footerratesicon, R.drawable.ic_footerratesiconactive
                )
            } else {
                setBottomIconsColor(
                    R.color.colorWhite, R.color.dark_blue_color, View.VISIBLE,
                    View.GONE, R.drawable.ic_footerratesicondark,
                    R.drawable.ic_footerratesiconactive
                )
            }

            AirshipNewEventTracker.trackAllEvents("view_rates_popular_app")
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The adapter exists only after the first countryDestinations arrive. Text typed
                // before then is not filtered.
                if (::adapter.isInitialized) {
                    adapter.filter.filter(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        AirshipNewEventTracker.trackAllEvents("view_rates_app")

    }

    // Opens the rate details of the destination passed in the deep link, matched by ISO code
    private fun onDeeplinkClick() {
        val destinationCountry = intent.getStringExtra(DEEP_LINK_DESTINATION)
        val isCountryCode = intent.getBooleanExtra(IS_COUNTRY_CODE, false)
        // If any condition fails, the extra is kept. A later list delivered to
        // populateDestinations will try the match again.
        if (destinationCountry.isNullOrEmpty().not() && isCountryCode && ::countryList.isInitialized) {
            // Every entry whose ISO code matches, ignoring case, opens its own details screen.
            // The extra is removed afterwards, so later rebuilds of the list do not repeat it.
            countryList.forEach {
                if (it.isoCode.equals(destinationCountry, true)) {
                    it.destinationSelected()
                }
            }
            intent.removeExtra(DEEP_LINK_DESTINATION)
        }
    }

    /**
     * dest_visibility is applied to both the destination list and the search bar. The empty view
     * appears only when the top list is being shown and the last top list was empty. For example,
     * with isTopEmpty true, the popular tab passes VISIBLE and the empty view shows, while the
     * bundles tab passes GONE and hides it.
     */
    private fun setBottomIconsColor(
        bundle_color: Int,
        popular_color: Int,
        top_visibility: Int,
        dest_visibility: Int,
        bundle_icon: Int,
        popular_icon: Int
    ) {
        binding.ivBundles.setImageDrawable(ContextCompat.getDrawable(this, bundle_icon))
        binding.tvBundles.setTextColor(ContextCompat.getColor(this, bundle_color))
        binding.ivPopular.setImageDrawable(ContextCompat.getDrawable(this, popular_icon))
        binding.tvPopular.setTextColor(ContextCompat.getColor(this, popular_color))
        binding.topBundleRecycler.visibility = top_visibility
        binding.destinationRecycler.visibility = dest_visibility
        binding.lytSearch.visibility = dest_visibility
        if (isTopEmpty && top_visibility == View.VISIBLE) {
            binding.emptyView.visibility = View.VISIBLE
        } else
            binding.emptyView.visibility = View.GONE
    }

    fun handleState(bundleState: RatesViewModel.RatesState?) {
        // A null state is ignored. Each list below is handled only when it is non-null, so a state
        // that carries one list leaves the other list's adapter untouched.
        if (bundleState == null) return
        val page = bundleState.topCountryDestinations
        // state.topCountryDestinations fills the popular (top) list, while countryDestinations fills the
        // searchable list below.
        if (page != null) populateTopRates(page)
        bundleState.countryDestinations?.let { populateDestinations(it) }
        // When an error is present, getString is handed to its parse call to produce the message.
        // The message is combined with the loading flag into the StatusItem bound to the layout.
        val item = StatusItem(bundleState.isLoading, bundleState.error?.parse { getString(it) })
        binding.status = item
        // noBundlesFound is passed straight to the binding, so the layout decides what it shows.
        binding.noBundlesFound = bundleState.noBundlesFound
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val menuItem = menu?.findItem(R.id.action_search)
        // If the menu item has no SearchView, the method still returns true, so the inflated menu
        // is displayed.
        val searchView = menuItem?.actionView as? SearchView ?: return true
        searchView.queryHint = getString(R.string.search)
        searchView.setUpSearchView {
            // Queries typed before the first destination list arrives are not filtered, as with
            // the etSearch watcher.
            if (::adapter.isInitialized)
                adapter.filter.filter(it)
        }
        return true
    }

    /**
     * This is used for selections that come from the view model. It builds the same details intent
     * as a tap in the destination adapter, with false as the third argument.
     */
    private fun Destination.destinationSelected() {
        val intent = RatesDetailsActivity.createIntent(this@RatesActivity, this, false)
        openActivity(intent)
    }

    /**
     * Each call replaces countryList, the layout manager and the adapter, then runs the deep-link
     * check against the new list.
     */
    private fun populateDestinations(pagedList: List<Destination>) {
        countryList = pagedList
        binding.destinationRecycler.layoutManager = LinearLayoutManager(this)
        adapter = CountryRateAdapter(pagedList as ArrayList<Destination>) {
            val intent = RatesDetailsActivity.createIntent(this@RatesActivity, it, false)
            openActivity(intent)
        }
        binding.destinationRecycler.adapter = adapter
        // The deep-link check runs here because countryList has only just been set.
        onDeeplinkClick()
    }

    private fun populateTopRates(topRates: List<com.ellara.data.entities.Destination>) {
        // An empty list only sets the flag, so any adapter attached earlier stays in place.
        if (topRates.isNotEmpty()) {
            binding.topBundleRecycler.layoutManager = LinearLayoutManager(this)
            // An empty lambda is passed as the item callback for the top list.
            binding.topBundleRecycler.adapter = TopRatesAdapter(topRates) {}
            isTopEmpty = false
        } else {
            // The flag follows the latest top list, so a later non-empty list clears it.
            isTopEmpty = true
        }
    }
}
