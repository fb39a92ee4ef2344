/*
 * Runs the phone-number entry screen for mobile top-up, where the user picks a country and then
 * either taps an operator or confirms a number to reach the plans screen. Country changes always
 * go through viewModel.selectCountry followed by getOperatorsByCountry, and the result comes back
 * through operatorsDataState, whose observer draws the operator list. Separately,
 * countryCodeString drives the country name, flags, number hint and dialing prefix. Launch
 * arguments can open the contact picker, preselect a country or auto-open a named operator, and
 * the typed number and country are parked in MobileTopUpActivity's companion fields when the view
 * is destroyed.
 */
package com.ellara.mobiletopup

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.inVisible
import com.ellara.chat.setFlagDrawable
import com.ellara.chat.visible
import com.ellara.commons.BaseAdapter
import com.ellara.commons.BaseFragment
import com.ellara.commons.CountryUtils
import com.ellara.commons.openActivity
import com.ellara.commons.openHomeActivity
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.data.entities.Country
import com.ellara.databinding.FragmentMobileTopUpBinding
import com.ellara.databinding.ItemOperatorsBinding
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.viewmodel.MobileTopUpViewModel
import com.ellara.mobiletopup.viewmodel.OperatorsDataState
import com.ellara.utils.OnItemClickListener
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Also acts as the OnItemClickListener handed to viewModel.showMenu, so a country tapped in the
 * bottom sheet lands in onItemClick.
 */
class MobileTopUpFragment : BaseFragment(), OnItemClickListener {



    lateinit var binding: FragmentMobileTopUpBinding

    /**
     * Injected in onAttach from the host activity's component; onCreateView checks isInitialized
     * and sends the user home with no view when injection has not happened.
     */
    @Inject
    lateinit var viewModel: MobileTopUpViewModel
    /**
     * Filled from the fragment arguments in handleDeepLinks and read afterwards by openProduct and
     * both plans intents; it stays null when no argument was supplied.
     */
    var data: Argument? = null
    /**
     * Lets the operator named in the argument auto-open only on the first Success state, so later
     * list reloads after a country change do not reopen it.
     */
    var isFirstTime: Boolean = true
    /**
     * Keeps openProduct to a single run per fragment instance, even though handleDeepLinks runs
     * again each time the view is recreated.
     */
    private var productOpened: Boolean = false

    /**
     * Holds the region last detected from the typed number. It starts as an empty string, so the
     * first non-null detection always counts as a change and reloads operators.
     */
    var firstRegCode: String? = ""
    /**
     * Handles the contact picker result: the picked number is split into dialing code, country
     * name, ISO code and local part, and then the country is selected and its operators are
     * loaded. A null contact ends the callback silently.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val intent = result.data
            if (result.resultCode == RESULT_OK && intent != null && intent.extras != null) {
                val contact = ContactsBaseActivity.getNumber(intent) ?: return@registerForActivityResult
                val numberString = contact.number
                val countryNameCode = Utils.getCountryCodeFromNumber(numberString).toString()
                val countryName = Utils.getCountryFromNumber(numberString).toString()
                val isoCode = Utils.getCountryISOCodeFromNumber(numberString).toString()
                val number = Utils.getNumberWithoutCountryCode(numberString, countryNameCode)
                // setText fires the doOnTextChanged watcher synchronously, so
                // getDialingCodeFromNumber runs here against the country selected before the
                // selectCountry call below.
                binding.etPhone.setText(number)

                val country = Country(-1, countryName, isoCode, countryNameCode)
                viewModel.selectCountry(country)
                viewModel.getOperatorsByCountry(country.countryCode)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MobileTopUpActivity)?.mobileTopUpComponent?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is only assigned in this branch. initClick must run before handleDeepLinks,
        // because the deep-link path calls performClick on listeners that initClick sets.
        if (::viewModel.isInitialized) {
            binding = FragmentMobileTopUpBinding.inflate(inflater, container, false)
            initClick()
            handleDeepLinks()
            initObserver()
            return binding.root
        } else {
            activity?.openHomeActivity()
            return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::viewModel.isInitialized) {
            // These values are read back by handleDeepLinks when no country argument is given, so
            // a recreated view gets back its country and typed number; an empty code is stored
            // when none was emitted.
            MobileTopUpActivity.countryCode = viewModel.countryCodeString.value ?: ""
            MobileTopUpActivity.contactNumber = binding.etPhone.text.toString()
        }
    }

    /**
     * Picks one of three starts: open the contact picker, preselect the country from the argument,
     * or restore the saved country and number. After that it tries openProduct once.
     */
    private fun handleDeepLinks() {
        data = arguments?.getParcelable(DATA)
        if (arguments != null && data != null && data!!.open_contact_screen) {
            viewModel.getCountryInfo()
            // Simulates a tap on the contact icon, which launches startForResult through the
            // listener set in initClick.
            binding.ivContact.performClick()
        }else{
            //Based on Country

            if (data?.countryCode != null && data?.countryCode!!.isNotEmpty()) {
                // The argument's code is uppercased only for the dialing-code lookup; the raw
                // value fills both the name and ISO fields of the Country, so "gb" is looked up as
                // "GB" but stored as "gb".
                val code = data?.countryCode?.uppercase()?: ""
                val name = Utils.getDialingCodeFormCountryCode(code)

                val country = Country(
                    -1,
                    data?.countryCode?:"",
                    data?.countryCode?:"",
                    name.toString()
                )

                viewModel.selectCountry(country)
                visible(binding.progressBar)
                viewModel.getOperatorsByCountry(country.countryCode)
                viewModel.getCountryInfo(data?.countryCode)
            } else {
                // ifEmpty turns an empty saved code into null instead of passing "".
                viewModel.getCountryInfo(MobileTopUpActivity.countryCode.ifEmpty { null })
                if (MobileTopUpActivity.contactNumber != null && MobileTopUpActivity.contactNumber.isNotEmpty()) binding.etPhone.setText(
                    MobileTopUpActivity.contactNumber
                )
            }
        }

        if (!productOpened){
            productOpened = true
            openProduct()
        }
    }

    /**
     * Prefixes "+" to the argument's countryCode, treats it as a full number and derives an ISO
     * code from it, returning early when none is found. When one is found, it overrides the
     * country chosen earlier in handleDeepLinks, fills the dialing prefix and local number, and
     * then presses confirm.
     */
    private fun openProduct() {
        val isoCode = Utils.getCountryISOCodeFromNumber("+"+data?.countryCode)
        if (isoCode.isNullOrEmpty()) return
        val name = Utils.getDialingCodeFormCountryCode(isoCode.uppercase())
        val country = Country(
            -1,
            isoCode,
            isoCode,
            name.toString()
        )
        viewModel.selectCountry(country)
        visible(binding.progressBar)
        viewModel.getOperatorsByCountry(country.countryCode)
        viewModel.getCountryInfo(isoCode)

        // Strips the derived dialing code from the argument value to leave only the local part for
        // the phone field.
        val number = Utils.getNumberWithoutCountryCode(
            data?.countryCode.toString() ,
            name.toString())
        binding.etPhone.setText(number)

        // on below line we are setting
        // code as the country code.
        binding.countryCode.setText(if (name.toString().startsWith("+")) name.toString() else "+$name")

        // Runs the confirm listener from initClick, which opens the plans screen when the number
        // is valid and shows lytError otherwise.
        binding.btnConfirm.performClick()
    }

    private fun initObserver() {
        // Runs for each state emission while the view is alive; a Success state rebuilds the
        // adapter and layout manager from scratch every time.
        viewModel.operatorsDataState.observe(viewLifecycleOwner) {
            when (it) {
                // A null state leaves the screen exactly as it was.
                null -> {}
                is OperatorsDataState.Success -> {
                    hide(binding.progressBar)
                    visible(binding.rvOperators)
                    // When data or operators is null, the only effect is the hidden progress bar
                    // and the visible list.
                    it.data?.operators?.let { list ->
                        if (list.isEmpty()) {
                            visible(binding.lytNotFound)
                            inVisible(binding.tvNetworkCountry)
                            hide(binding.rvOperators)
                        } else {

                            hide(binding.lytNotFound)
                            visible(binding.tvNetworkCountry)
                            val adapter = object :
                                BaseAdapter<ItemOperatorsBinding, OperatorsPojo>(R.layout.item_operators, list) {
                                override fun bindView(
                                    bind: ItemOperatorsBinding,
                                    item: OperatorsPojo,
                                    position: Int
                                ) {
                                    bind.tvName.text = item.name
                                    Glide.with(requireActivity())
                                        .load(item.logoUrl)
                                        .into(bind.ivOperator)
                                    bind.root.singleClickListener {
                                        onOperatorClick(item, list, "")
                                    }
                                }
                            }
                            // The layout manager reports no vertical scrolling, so the
                            // RecyclerView itself never scrolls.
                            binding.rvOperators.layoutManager =
                                object : LinearLayoutManager(requireActivity()) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                }
                            binding.rvOperators.adapter = adapter

                            // Reads the argument straight from the bundle rather than from data,
                            // so it works even before handleDeepLinks has assigned data.
                            val tempData = arguments?.getParcelable<Argument>(DATA)
                            if (tempData != null && isFirstTime) {
                                isFirstTime = false
                                if (tempData.operator.isNotEmpty()) {
                                    // Compares case-insensitively after turning underscores in the
                                    // argument into hyphens; for example, operator "Abc_Net"
                                    // matches shortCode "abc-net". When nothing matches, the list
                                    // simply stays on screen.
                                    val operator =
                                        it.data?.operators?.find { op ->
                                            op.shortCode?.lowercase() == tempData.operator.lowercase().replace("_","-")
                                        }
                                    if (operator != null) {
                                        onOperatorClick(operator, list, tempData.type)
                                    }
                                }
                            }
                        }
                    }
                }
                is OperatorsDataState.Error -> {
                    // The error state shows the not-found layout in place of the list, just like
                    // an empty operator list.
                    hide(binding.progressBar)
                    visible(binding.lytNotFound)
                    hide(binding.rvOperators)
                    inVisible(binding.tvNetworkCountry)
                }
            }
        }
    }

    /**
     * Opens the plans screen for one operator with an empty contact number and the whole list.
     * type is the argument's type for an auto-opened operator and "" for a manual tap.
     */
    private fun onOperatorClick(
        item: OperatorsPojo,
        list: List<OperatorsPojo>,
        type: String
    ) {
        requireActivity().openActivity(
            MobileTopUpPlansActivity.createIntent(
                requireActivity(),
                MobileTopUpPlansActivity.Companion.Argument(
                    isLink = data?.isLink?:false,
                    isOnBoarding = data?.isOnBoarding?:false,
                    contactNumber = "",
                    operator = item,
                    operators = list,
                    type = type
                )
            )
        )
    }

    /**
     * Sends the main-screen view event and then wires every listener; it must run before
     * handleDeepLinks and openProduct trigger clicks.
     */
    private fun initClick() {
        val analyticsMessage = String.format("view_itop_main_app")
        AirshipNewEventTracker.trackAllEvents(analyticsMessage)

        // For each emitted country code, sends up to three analytics events when the origin from
        // the registered number and the code are non-empty. For example, origin "x" and code "y"
        // give "view_itop_x_to_y_main_app", then "view_itop_orig_x_main_app", then
        // "view_itop_to_y_main_app". It then refreshes the labels, flags, hint and prefix.
        viewModel.countryCodeString.observe(viewLifecycleOwner,Observer {
            val origin=CountryUtils.getRegionCodeFromRegisteredMsisdn();
            if(origin.isNotEmpty()) {

                if (it.isNullOrEmpty() == false) {
                    val analyticsMessage = String.format(
                        "view_itop_" +
                                "%s" + "_to_" + "%s" + "_main_app", origin, it
                    )
                    AirshipNewEventTracker.trackAllEvents(analyticsMessage)
                }
            }

            if(origin.isNotEmpty()) {
                val analyticsMessage = String.format("view_itop_orig_" + "%s" + "_main_app", origin)
                AirshipNewEventTracker.trackAllEvents(analyticsMessage)
            }

            if (it!!.isNotEmpty()) {
                val analyticsMessage = String.format("view_itop_to_" + "%s" + "_main_app", it)
                AirshipNewEventTracker.trackAllEvents(analyticsMessage)
            }

            val countryName=Utils.getCountryNameFromCountryCode(it)
            binding.tvCountry.setText(countryName)

            // "us" and "gb", in any case, take the networks_available_in_the string; every other
            // code takes networks_available_in.
            if (it.equals("us",true)||it.equals("gb",true)){
                binding.tvNetworkCountry.setText(getString(R.string.networks_available_in_the) + " " + countryName)
            }else {
                binding.tvNetworkCountry.setText(getString(R.string.networks_available_in) + " " + countryName)
            }

            // icFlag changes only for a non-empty code, while ivFlag below is set for any code.
            if (!it.isNullOrEmpty()){
                requireActivity().setFlagDrawable(it, binding.icFlag)
            }

            requireActivity().setFlagDrawable(it, binding.ivFlag)
            binding.etPhone.hint= Utils.getHintFromCountryCode(it)?:getString(R.string.enter_mobile_number_)
            // When the lookup returns empty, the selected country's dialingCode is used, or "" as
            // a last resort. A "+" is then added unless one is already present, so "44" shows as
            // "+44" and "+44" is left as it is.
            var countryCode=Utils.getDialingCodeFromCountryCode(it!!)
            if (countryCode.isEmpty()) {
                countryCode = viewModel.selectedCountry?.dialingCode ?: ""
            }

            // on below line we are setting
            // code as the country code.
            binding.countryCode.setText(if (countryCode.startsWith("+")) countryCode else "+$countryCode")

        })

        // On every edit, enables confirm only for non-empty text, dims it to 0.3 alpha when
        // disabled, hides the error, and re-detects the country from the number.
        binding.etPhone.doOnTextChanged { text, _, _, _ ->
            binding.btnConfirm.isEnabled = text.toString().isNotEmpty()
            hide(binding.lytError)
            binding.btnConfirm.alpha = if (binding.btnConfirm.isEnabled) 1f else 0.3f
            getDialingCodeFromNumber(text.toString())
        }

        binding.etPhone.requestFocus()
        // Shows the keyboard after 500 ms; if the fragment has lost its context by then, the
        // callback returns without doing anything.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            val imm =
                (context ?: return@postDelayed).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etPhone, InputMethodManager.SHOW_IMPLICIT)
        }, 500)

        binding.countryFlag.singleClickListener {
            val countries = viewModel.getAllCountries()
            // Removes its own observer on the first emission, so each tap opens the country sheet
            // once instead of again on later list updates.
            countries.observe(viewLifecycleOwner) {
                countries.removeObservers(viewLifecycleOwner)
                viewModel.showMenu(this, requireActivity(), it)
            }
        }

        binding.btnConfirm.singleClickListener {
            val analyticsMessage = String.format("tapped_itop_confirm_main")
            AirshipNewEventTracker.trackAllEvents(analyticsMessage)
            // Validates the prefix plus the local part, for example "+1" and "5550100" checked as
            // "+15550100". The view model's formatted form is sent on, or the raw joined text when
            // formatting returns null or empty.
            val number = binding.countryCode.text.toString() + binding.etPhone.text.toString()
            if (Utils.isValidPhoneNumber(number)) {
                hide(binding.lytError)
                val formattedNumber =
                    viewModel.formatNumber(binding.countryCode.text.toString() + binding.etPhone.text.toString())
                        .let { formatted ->
                            if (formatted.isNullOrEmpty()) binding.countryCode.text.toString() + binding.etPhone.text.toString()
                            else formatted
                        }
                requireActivity().openActivity(
                    MobileTopUpPlansActivity.createIntent(
                        requireActivity(),
                        MobileTopUpPlansActivity.Companion.Argument(
                            isLink = data?.isLink?:false,
                            isOnBoarding = data?.isOnBoarding?:false,
                            contactNumber = formattedNumber,
                            countryCode = viewModel.selectedCountry?.countryCode ?: ""
                        )
                    )
                )
            } else {
                // The error layout stays visible until the next edit of the phone field hides it.
                visible(binding.lytError)
            }
        }


        binding.ivContact.singleClickListener {
            val analyticsMessage = String.format("tapped_itop_contacts_main")
            AirshipNewEventTracker.trackAllEvents(analyticsMessage)
            val intent = ContactsBaseActivity.createIntent(
                requireActivity(),
                true,
                false,
                false,
                false
            )
            startForResult.launch(intent)
        }
    }

    /**
     * Needs a selected country as the region for parsing; it stops when there is none. When the
     * region detected from the number is non-null and differs from firstRegCode, it updates the
     * labels and flags, selects a new Country built from that code and reloads operators.
     */
    private fun getDialingCodeFromNumber(number:String) {

        val region: String = viewModel.selectedCountry?.countryCode ?: ""
        if (region.length==0){
            return
        }

        val _currentCountryCode=Utils.getCountryCodeFromPhoneNumberWithRegion(region,number)
        if(firstRegCode!=_currentCountryCode&&_currentCountryCode!=null) {

            val countryName=Utils.getCountryNameFromCountryCode(_currentCountryCode)
            binding.tvCountry.setText(countryName)

            if (_currentCountryCode.equals("us",true)||_currentCountryCode.equals("gb",true)){
                binding.tvNetworkCountry.setText(getString(R.string.networks_available_in_the) + " " + countryName)
            }else {
                binding.tvNetworkCountry.setText(getString(R.string.networks_available_in) + " " + countryName)
            }
            requireActivity().setFlagDrawable(_currentCountryCode, binding.ivFlag)
            requireActivity().setFlagDrawable(_currentCountryCode, binding.icFlag)

            visible(binding.progressBar)
            hide(binding.rvOperators)
            val country = Country(-1, _currentCountryCode?:"", _currentCountryCode?:"", "")
            viewModel.selectCountry(country)
            viewModel.getOperatorsByCountry(_currentCountryCode)

        }

        // Updated even to null, so moving back to an earlier region after a number that gave no
        // region counts as a change again.
        firstRegCode=_currentCountryCode

    }


    /**
     * Called from the country bottom sheet. It stores the choice through saveCountryCode as well
     * as selecting it, then shows the progress bar and reloads operators.
     */
    override fun onItemClick(country: Country, dialog: BottomSheetDialog) {
        viewModel.selectCountry(country)

        dialog.dismissWithAnimation
        dialog.dismiss()
        visible(binding.progressBar)
        hide(binding.rvOperators)
        viewModel.saveCountryCode(country.countryCode)
        viewModel.getOperatorsByCountry(country.countryCode)
    }

    companion object {
        private const val DATA = "data"
        /**
         * Stores the Argument under DATA; both handleDeepLinks and the operator observer read it
         * back from the arguments bundle.
         */
        fun newInstance(data: Argument) = MobileTopUpFragment().apply {
            arguments = Bundle().apply {
                putParcelable(DATA, data)
            }
        }

        /**
         * Launch options: open_contact_screen starts the contact picker, countryCode preselects a
         * country, operator is matched against shortCode, and type is forwarded to the plans
         * screen. A null isLink or isOnBoarding is sent on as false.
         */
        @Parcelize
        data class Argument(
            val open_contact_screen: Boolean = false,
            val countryCode: String = "",
            val operator: String = "",
            val type: String = "",
            var isLink:Boolean?=false ,
            var isOnBoarding:Boolean?=false,
            var isOpenProduct:Boolean?=false
        ) : Parcelable
    }


}
