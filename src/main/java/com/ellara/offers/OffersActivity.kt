/*
 * Shows the list of offers and lets the user narrow it by destination country and by promotion
 * type, and turn offer alerts for a country on or off. The view model's `apiStatus` feeds
 * `handleState`, which stores the payload, builds `OffersAdapter`, applies the default country and
 * the default promotion filter, and then any deep-linked country. Three fields hold the current
 * filter: `selectedCountry`, `selectedPromotion` and `selectedPromotionPosition`. The two bottom
 * sheets and the alert switch read and write these fields and pass them to the adapter's filter
 * calls. `mBottomSheetDialog` points at whichever sheet dialog is open and is set back to null
 * when that dialog is dismissed.
 */
package com.ellara.offers

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.BaseAdapter
import com.ellara.commons.CountryUtils
import com.ellara.commons.FlagResources
import com.ellara.data.entities.Country
import com.ellara.databinding.ActivityOffersBinding
import com.ellara.databinding.ItemOfferCountriesBinding
import com.ellara.databinding.SheetCountriesFilterBinding
import com.ellara.databinding.SheetOfferFilterBinding
import com.ellara.utils.Dialogs
import com.ellara.webservices.payloads.offers.CountryModel
import com.ellara.webservices.payloads.offers.OfferPayload
import java.util.Locale

/**
 * Also serves as the adapter's `OfferTypeCallback`, and `onEmptyOfferType` shows the empty-state
 * message when a filter leaves no offers.
 */
class OffersActivity : BaseActivity(), OffersAdapter.OfferTypeCallback {

    lateinit var viewModel: OffersViewModel
    lateinit var binding: ActivityOffersBinding
    /**
     * Filled only by `handleCountryList`, and read by `getCountryDialCode` for each country row,
     * so the view model must deliver it before any row of the country sheet is bound.
     */
    lateinit var countryList: List<Country>
    /**
     * Set only in `handleState`, so `showCountryBottomSheet` checks `isInitialized` before reading
     * it.
     */
    private lateinit var offersResponse: OfferPayload
    private var offersAdapter: OffersAdapter? = null
    /**
     * The country sheet and the filter sheet share this one reference, and each sheet's dismiss
     * listener sets it back to null.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var mBehavior: BottomSheetBehavior<*>
    private lateinit var offerTypes: Array<String>
    private lateinit var offerTypesEn: Array<String>
    private var selectedCountry: CountryModel? = null
    /**
     * -1 means no country is selected; it is reset to -1 in `clearCountryFilter`.
     */
    private var selectedCountryPosition: Int = -1
    private var selectedPromotion: String? = null
    /**
     * Matches the radio buttons in the filter sheet: 0 is upcoming, 1 is active and 2 is all
     * promotions; it is also the index into `offerTypesEn`.
     */
    private var selectedPromotionPosition = 2
    /**
     * When false, the filter sheet opens with no radio button pre-checked.
     */
    private var clearFilter = true
    /**
     * Read once when the activity is constructed and used as the origin part of event names.
     */
    private val regionCode = CountryUtils.getRegionCodeFromRegisteredMsisdn()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offers)
        viewModel = getViewModel(this, OffersViewModel::class.java)
        binding.lifecycleOwner = this
        binding.activity = this
        binding.model = viewModel

        App.setScreenName("OffersActivity")
        if (!isGridStyle()) {
            binding.lytCommon.ivInfo.visibility = View.VISIBLE
            getActivityDialogInfo(
                "promotions", if (isLightMode()) R.drawable.offer_grid_icon else R.drawable.offer_grid_dark_icon
            )
        }
        binding.lytCommon.tvTitle.text = getString(R.string.offers)
        mBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        offerTypes = resources.getStringArray(R.array.promotions_time_filter)
        offerTypesEn = resources.getStringArray(R.array.promotions_time_filter_en)
        // The `!!` means a null emission throws instead of being ignored.
        viewModel.apiStatus.observe(this, { data -> this.handleState(data!!) })
        viewModel.countryList.observe(this, { data -> this.handleCountryList(data!!) })
        binding.ivFilter.singleClickListener {
            showFilterBottomSheet()
        }
        binding.lytSearch.singleClickListener {
            showCountryBottomSheet()
        }
        binding.ivDownArrow.singleClickListener {
            clearCountryFilter()
        }

        AirshipNewEventTracker.trackAllEvents("view_offers_app")
        // For a region code of "GB" this tracks "view_offers_orig_GB".
        val event = String.format("view_offers_orig_%s", regionCode)
        AirshipNewEventTracker.trackAllEvents(event)
    }

    /**
     * The deep link applies only when the payload has both countries and channel items. If the
     * name or code is not found, the current selection is kept.
     */
    private fun loadDeepLinkCountry(payLoad: OfferPayload) {
        val countryDeepLink = intent?.getStringExtra("destination_country")
        val isCountryCode = intent?.getBooleanExtra("country_code", false)

        if (countryDeepLink != null) {
            if (!payLoad.country.isNullOrEmpty() && !payLoad.channel?.items.isNullOrEmpty()) {
                // Compared with `true` because `isCountryCode` is a nullable Boolean when `intent`
                // is null.
                if (isCountryCode == true) {
                    getCountryByCode(payLoad.country, countryDeepLink)?.let {
                        selectedCountry = it
                        filterByCountry()
                    }
                } else {
                    getCountryByName(payLoad.country, countryDeepLink)?.let {
                        selectedCountry = it
                        filterByCountry()
                    }
                }
            }
        }
    }

    /**
     * Returns the first country whose name matches ignoring case, so with duplicate names the
     * earlier entry wins; returns null when nothing matches.
     */
    private fun getCountryByName(countries: List<CountryModel>, destinationCountry: String): CountryModel? {
        countries.forEach {
            if (it.countryName.equals(destinationCountry, true)) {
                return it
            }
        }
        return null
    }

    /**
     * Same lookup as `getCountryByName`, but on the country code, so "gb" matches "GB".
     */
    private fun getCountryByCode(countries: List<CountryModel>, destinationCountry: String): CountryModel? {
        countries.forEach {
            if (it.countryCode.equals(destinationCountry, true)) {
                return it
            }
        }
        return null
    }

    fun hideKeypad() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window's token, so it hides the keyboard no matter which view has focus.
        imm.hideSoftInputFromWindow(window.attributes.token, 0)
    }

    private fun showCountryBottomSheet() {
        // Before the first payload arrives a tap on the search field does nothing.
        if (!::offersResponse.isInitialized) return
        val sheetCountriesFilterBinding: SheetCountriesFilterBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.sheet_countries_filter, null, false)
        sheetCountriesFilterBinding.ivClose.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }
        val countryModels = offersResponse.country
        // This requires the country list of offersResponse to be an ArrayList at
        // runtime. Otherwise the cast throws.
        var countryFilterList = countryModels as ArrayList<CountryModel>
        // The base adapter gets the full list, but rows are bound and counted from
        // `countryFilterList`, so `position` indexes the currently filtered list.
        val countriesAdapter = object : BaseAdapter<ItemOfferCountriesBinding, CountryModel>(
            R.layout.item_offer_countries, countryModels
        ),
            Filterable {
            private var countryFilter: Filter? = null
            override fun bindView(bind: ItemOfferCountriesBinding, item: CountryModel, position: Int) {
                bind.country = countryFilterList[position]
                val countryResModel = countryFilterList[position]
                val countryResource = FlagResources.getFlagForCountryCode(countryResModel.countryCode.orEmpty())
                countryResource?.let { bind.countryFlag.setImageResource(it) }
                // Falls back to an empty string when `countryList` has no entry for this code.
                bind.tvCountryCode.text = getCountryDialCode(countryResModel.countryCode)
                bind.root.singleClickListener {
                    hideKeypad()
                    this@OffersActivity.binding.countryFilter.text = countryResModel.countryName
                    mBottomSheetDialog?.dismiss()
                    // This is the index in the filtered list at the time of the tap, not in the
                    // full country list.
                    selectedCountryPosition = position
                    selectedCountry = countryResModel
                    filterByCountry()
                    // For code "IN" picked from region "GB" this sends "view_offers_IN_app",
                    // "view_offers_dest_IN" and "view_offers_GB_IN".
                    val event = String.format("view_offers_%s_app", countryResModel.countryCode)
                    AirshipNewEventTracker.trackAllEvents(event)
                    val destinationCountry = String.format("view_offers_dest_%s", countryResModel.countryCode)
                    AirshipNewEventTracker.trackAllEvents(destinationCountry)
                    val eventOrigDestination = String.format("view_offers_%s_%s", regionCode, countryResModel.countryCode)
                    AirshipNewEventTracker.trackAllEvents(eventOrigDestination)
                }
            }

            override fun getItemCount(): Int {
                return countryFilterList.size
            }

            override fun getFilter(): Filter {
                // The filter is created on the first call and cached in `countryFilter`, so later
                // keystrokes reuse it.
                return countryFilter ?: object : Filter() {
                    override fun performFiltering(charSequence: CharSequence?): FilterResults {
                        val charString = charSequence.toString()
                        // An empty query brings back the full list.
                        val filteredCountries = if (charString.isEmpty()) {
                            countryModels as ArrayList<CountryModel>
                        } else {
                            val filteredList = ArrayList<CountryModel>()
                            for (country in countryModels as ArrayList<CountryModel>) {
                                // A case-insensitive substring match: "ger" keeps "Germany",
                                // "Niger" and "Algeria"; countries with a null name are never
                                // kept.
                                if (country.countryName != null && country.countryName!!.contains(charString, true)) {
                                    filteredList.add(country)
                                }
                            }
                            filteredList
                        }

                        val filterResults = FilterResults()
                        filterResults.values = filteredCountries
                        return filterResults
                    }

                    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                        // Replaces the whole row source and redraws every row, so positions in
                        // click handlers refer to the new list.
                        countryFilterList = filterResults?.values as ArrayList<CountryModel>
                        notifyDataSetChanged()
                    }
                }.also { countryFilter = it }
            }
        }

        sheetCountriesFilterBinding.rvCountries.layoutManager = LinearLayoutManager(this)
        sheetCountriesFilterBinding.rvCountries.adapter = countriesAdapter
        // A new dialog is created on each opening; the dismiss listener below drops the reference
        // so no closed dialog is kept.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog!!.setContentView(sheetCountriesFilterBinding.root)
        mBottomSheetDialog?.show()
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }

        sheetCountriesFilterBinding.contactSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Filters on every keystroke, and the filter works from the full `countryModels`
                // list each time, not from the previous result.
                countriesAdapter.filter.filter(p0.toString())
            }
        })
    }

    private fun showFilterBottomSheet() {
        // Collapses the inline sheet from the layout before the dialog sheet opens over it.
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val bottomSheetBinding =
            DataBindingUtil.inflate<SheetOfferFilterBinding>(layoutInflater, R.layout.sheet_offer_filter, null, false)
        // Pre-checks the button for the current position only when the last apply had a button
        // checked.
        if (clearFilter) {
            when (selectedPromotionPosition) {
                0 -> bottomSheetBinding.rbUpcoming.setChecked(true)
                1 -> bottomSheetBinding.rbActive.setChecked(true)
                2 -> bottomSheetBinding.rbAllPromotions.setChecked(true)
                else -> {}
            }
        }
        // Each click unchecks the other two buttons, so at most one of them stays checked.
        bottomSheetBinding.rbAllPromotions.setOnClickListener {
            bottomSheetBinding.rbActive.isChecked = false
            bottomSheetBinding.rbUpcoming.isChecked = false
        }
        bottomSheetBinding.rbActive.setOnClickListener {
            bottomSheetBinding.rbAllPromotions.isChecked = false
            bottomSheetBinding.rbUpcoming.isChecked = false
        }
        bottomSheetBinding.rbUpcoming.setOnClickListener {
            bottomSheetBinding.rbActive.isChecked = false
            bottomSheetBinding.rbAllPromotions.isChecked = false
        }
        // Unchecks all three buttons and applies "all promotions" (position 2) at once, leaving
        // `clearFilter` as it was.
        bottomSheetBinding.tvClearFilter.singleClickListener {
            bottomSheetBinding.rbAllPromotions.isChecked = false
            bottomSheetBinding.rbUpcoming.isChecked = false
            bottomSheetBinding.rbActive.isChecked = false
            selectedPromotionPosition = 2
            filterByTypePromotions(selectedPromotionPosition)
            mBottomSheetDialog?.dismiss()
        }

        bottomSheetBinding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }

        bottomSheetBinding.btnApplyFilter.singleClickListener {
            // The first checked button decides the position; with none checked the filter still
            // falls back to position 2, but `clearFilter` becomes false, so the next opening shows
            // no button checked.
            when {
                bottomSheetBinding.rbAllPromotions.isChecked -> {
                    clearFilter = true
                    selectedPromotionPosition = 2
                }
                bottomSheetBinding.rbActive.isChecked -> {
                    clearFilter = true
                    selectedPromotionPosition = 1
                }
                bottomSheetBinding.rbUpcoming.isChecked -> {
                    clearFilter = true
                    selectedPromotionPosition = 0
                }
                else -> {
                    clearFilter = false
                    selectedPromotionPosition = 2
                }
            }
            filterByTypePromotions(selectedPromotionPosition)
            mBottomSheetDialog?.dismiss()
        }

        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog!!.setContentView(bottomSheetBinding.root)
        // Makes the status bar translucent while this sheet is shown.
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog?.show()
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }
    }

    override fun onEmptyOfferType(searchedType: String?) {
        binding.emptyMessage.visibility = View.VISIBLE
        // `searchedType` goes into the string's format placeholder under `Locale.US` formatting
        // rules.
        binding.emptyMessage.text = String.format(Locale.US, getString(R.string.no_promotions_found), searchedType)
    }

    private fun handleCountryList(countries: List<Country>) {
        countryList = countries
    }

    /**
     * A linear case-insensitive scan that returns the first match's dialing code, or "" when the
     * code is not listed.
     */
    private fun getCountryDialCode(countryISO: String): String {
        for (country in countryList) {
            if (country.countryCode.equals(countryISO, true)) {
                return country.dialingCode
            }
        }
        return ""
    }

    /**
     * Order matters: the default country is applied first, then the adapter is built, then the
     * default promotion filter, and the deep link last so that it can replace the default country.
     */
    private fun handleState(it: OffersViewModel.OfferApiStatus) {
        if (it.data != null) {
            offersResponse = it.data
            selectedCountry = offersResponse.defaultCountry
            if (selectedCountry != null) {
                // The position comes from the model's own `index`, not from a search of the list.
                selectedCountryPosition = selectedCountry!!.index
                // `filterByCountry` posts its adapter call with a delay, and the runnable reads
                // `offersAdapter` only when it runs, so the adapter created two lines below is
                // used.
                filterByCountry()
            }
            offersAdapter = OffersAdapter(this, viewModel, offersResponse.channel?.items ?: ArrayList())
            binding.promoRecyclerView.adapter = offersAdapter
            offersAdapter?.setOfferTypeCallback(this)
            binding.promoRecyclerView.layoutManager = LinearLayoutManager(this)
            filterPromoForDefaultCounty(2)
            loadDeepLinkCountry(it.data)
        }
        // Checked separately from `data`, so a status carrying both a payload and an error shows
        // the offers and the error dialog.
        if (it.error != null) {
            Dialogs.showErrorDialog(this, it.error)
        }
    }

    /**
     * Undoes everything `filterByCountry` set up, and keeps the current promotion type when it
     * filters again.
     */
    private fun clearCountryFilter() {
        selectedCountry = null
        selectedCountryPosition = -1
        binding.ivDownArrow.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_arrowdown))
        binding.emptyMessage.visibility = View.GONE
        filterPromotions(null, selectedPromotion)
        binding.lytNotify.visibility = View.GONE
        binding.notifSwitch.visibility = View.GONE
        // The listener is removed so that the hidden switch holds no reference to the cleared
        // country.
        binding.notifSwitch.setOnCheckedChangeListener(null)
        binding.countryFilter.setText(R.string.all_countries)
    }

    /**
     * Flips the switch back without opening a dialog (the listener is removed first), restores the
     * model's `isActive`, and then installs a listener with the same confirm and cancel flow.
     */
    private fun revertAlertSelection(isChecked: Boolean) {
        binding.notifSwitch.setOnCheckedChangeListener(null)
        binding.notifSwitch.isChecked = !isChecked
        selectedCountry?.isActive = !isChecked
        binding.notifSwitch.setOnCheckedChangeListener { _, isChecked ->
            Dialogs.showAlertDialog(this,
                getString(R.string.promotion_alert),
                if (isChecked) getString(R.string.promo_alert_message, selectedCountry?.countryName) else
                    getString(R.string.promo_alert_stop_message, selectedCountry?.countryName),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog!!.dismiss()
                    // Only a confirmed dialog stores the new state on the model and sends it to
                    // the view model.
                    selectedCountry?.isActive = isChecked
                    viewModel.activateAlert(selectedCountry)
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog!!.dismiss()
                    revertAlertSelection(isChecked)
                })
            // Unlike the listener in `filterByCountry`, this one tracks only the single
            // "alert_offer_inttop_" event.
            if (isChecked) {
                val event = String.format("alert_offer_inttop_%s", selectedCountry?.countryCode ?: "")
                AirshipNewEventTracker.trackAllEvents(event)
            }
        }
    }

    /**
     * Passes the country and the English type key together, so the country filter stays in force
     * when the type changes; `selectedPromotionPosition` must be a valid index into
     * `offerTypesEn`.
     */
    private fun filterByTypePromotions(selectedPromotionPosition: Int) {
        this.selectedPromotionPosition = selectedPromotionPosition
        selectedPromotion = offerTypesEn[selectedPromotionPosition]
        binding.emptyMessage.visibility = View.GONE
        offersAdapter?.filterPromotion(selectedCountry, selectedPromotion, this)
    }

    /**
     * With origin "GB" and destination "IN" this sends "alert_offer_any_app",
     * "alert_offer_dest_IN", "alert_offer_orig_GB" and "alert_offer_GB_IN"; an empty value drops
     * every event that needs it, and the first event is always sent.
     */
    private fun trackAlertEvents(origin: String, destination: String) {
        AirshipNewEventTracker.trackAllEvents("alert_offer_any_app")
        if (destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEvents(String.format("alert_offer_dest_%s", destination))
        }
        if (origin.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEvents(String.format("alert_offer_orig_%s", origin))
        }
        if (origin.isNotEmpty() && destination.isNotEmpty()) {
            val event = String.format("alert_offer_%s_%s", origin, destination)
            AirshipNewEventTracker.trackAllEvents(event)
        }
    }

    /**
     * Needs `selectedCountry` to be set first; it refilters with the current promotion type and
     * shows the alert switch for that country.
     */
    private fun filterByCountry() {
        binding.ivDownArrow.setImageDrawable(getDrawable(R.drawable.ic_cross))
        binding.countryFilter.text = selectedCountry?.countryName
        filterPromotions(selectedCountry, selectedPromotion)
        binding.notifSwitch.visibility = View.VISIBLE
        binding.lytNotify.visibility = View.VISIBLE
        binding.emptyMessage.visibility = View.GONE
        // The old listener is detached before the switch is set from `isActive`, so setting it in
        // code opens no dialog.
        binding.notifSwitch.setOnCheckedChangeListener(null)
        binding.notifSwitch.isChecked = selectedCountry?.isActive ?: false
        // Alert events are tracked as soon as the switch is turned on, before the user confirms;
        // cancelling hands over to `revertAlertSelection`.
        binding.notifSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                this.trackAlertEvents(regionCode, selectedCountry?.countryCode ?: "")
            }
            Dialogs.showAlertDialog(this,
                getString(R.string.promotion_alert),
                if (isChecked) getString(R.string.promo_alert_message, selectedCountry?.countryName) else
                    getString(R.string.promo_alert_stop_message, selectedCountry?.countryName),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog!!.dismiss()
                    selectedCountry?.isActive = isChecked
                    viewModel.activateAlert(selectedCountry)
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog!!.dismiss()
                    revertAlertSelection(isChecked)
                })
        }
    }

    private fun filterPromotions(country: CountryModel?, offerType: String?) {
        // The 30 ms delay defers the adapter call to a later pass of the calling thread's looper,
        // and the `!!` requires that thread to have a looper.
        Handler(Looper.myLooper()!!).postDelayed({
            this.offersAdapter?.filterCountry(country, offerType, this)
        }, 30)
    }

    /**
     * Starts from the given position and falls back by itself through the callback when a filter
     * finds nothing.
     */
    private fun filterPromoForDefaultCounty(selectedPromotionPosition: Int) {
        this.selectedPromotionPosition = selectedPromotionPosition
        selectedPromotion = offerTypesEn[selectedPromotionPosition]
        binding.emptyMessage.visibility = View.GONE
        offersAdapter?.filterPromotionWithCallback(selectedCountry,
            selectedPromotion,
            selectedPromotionPosition,
            this, object : OffersAdapter.FilterCompleteCallback {
                override fun onFilterComplete(index: Int, hasValues: Boolean) {
                    // Nothing found: try the next filter position, then drop the country filter
                    if (index == 1 && !hasValues) {
                        filterPromoForDefaultCounty(0)
                    } else if (index == 0 && !hasValues) {
                        // If position 0 also finds nothing, the country filter is dropped;
                        // position 1 and its key are then stored without running the filter again.
                        clearCountryFilter()
                        this@OffersActivity.selectedPromotionPosition = 1
                        selectedPromotion = offerTypesEn[1]
                    }
                }
            })
    }
}
