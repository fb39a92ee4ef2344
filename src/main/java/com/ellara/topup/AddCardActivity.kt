/*
 * Collects a payment card and a billing address, then either returns them to the caller as an
 * activity result or sends them to the view model as an auto top-up or bundle auto-renewal
 * request. The launch intent, built by createIntent, carries the flow flags in an Argument and
 * sets up the save-card checkbox. The country chosen in a bottom-sheet menu picks between two
 * address modes. In the UK mode a postcode lookup fills a comma-separated address, and in the
 * other mode the user types each field. validateEdittextFields runs when the pay button is pressed
 * and picks the branch. handleUrlResponse handles the request result: it opens the returned HTML
 * page, or shows the error and sends analytics events.
 */
package com.ellara.topup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.commons.UrlLoaderActivity
import com.ellara.data.entities.Country
import com.ellara.databinding.ActivityAddCardBinding
import com.ellara.topup.topupsummary.TopUpSummaryViewModel
import com.ellara.utils.CreditCardNumberTextWatcher
import com.ellara.utils.Dialogs
import com.ellara.utils.OnCarTypeSelectListener
import com.ellara.utils.OnItemClickListener
import com.ellara.utils.OnPostCodeItemClickListener
import com.ellara.utils.UiValidator
import com.ellara.webservices.AutoRenewalInfo
import com.ellara.webservices.responses.AddressInfo
import com.ellara.webservices.responses.AutoTopupInfo
import com.ellara.webservices.responses.NewAutotopRequest
import com.ellara.webservices.responses.NewBundleAutotopReqeust
import com.ellara.webservices.responses.NewCardInfo
import com.ellara.webservices.responses.TopBundle
import kotlinx.parcelize.Parcelize
import java.util.Locale

class AddCardActivity : BaseActivity(), OnItemClickListener, OnPostCodeItemClickListener,
    OnCarTypeSelectListener {
    lateinit var binding: ActivityAddCardBinding
    lateinit var viewModel: AddCardViewModel
    /**
     * Progress dialog for the postcode lookup. It is created when a lookup starts and is dismissed
     * and set to null when apiStatus emits.
     */
    private var dialog: Dialog? = null
    /**
     * Addresses from the last lookup. The apiStatus observer appends the add-new-address entry to
     * this same list, so reopening the menu from lytLookupData shows that entry too.
     */
    var addressesArrayList: List<String>? = null
    var amount = ArrayList<String>()
    private val blockCharacterSet = "~#^|$%&*!()/N+,.-; "
    /**
     * Starts as "unknown" and is replaced through onCarTypeSelectListener. The
     * cardType.isNotEmpty() check in validation fails only if an empty string is delivered there.
     */
    var cardType = "unknown"
    /**
     * Raw text of the address picked from the lookup menu. In UK mode validateEdittextFields
     * splits it on commas.
     */
    var ukAddress = ""
    /**
     * Flow flags and amounts from the launch intent. The defaults from Argument apply when the
     * intent has no DATA extra.
     */
    var data: Argument = Argument()

    /**
     * Assigned only in uIHideView. A country must be selected, or emitted by
     * selectedCountriesItem, before the pay button is pressed, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryCode: String
    var isUKSelected: Boolean = false
    private var showSaveCardCheckBox: Boolean? = null
    private var enableSaveCardCheckBox: Boolean? = null
    private var defaultValueSaveCardCheckBox: Boolean? = null

    /**
     * Returns "" to drop the edit when the whole inserted text is found as a run inside
     * blockCharacterSet, and null to keep it. A single typed "/" or space is dropped, but a pasted
     * "12/25" is kept because that string does not appear in the set.
     */
    private val filter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source != null && blockCharacterSet.contains(("" + source))) {
            ""
        } else null
    }

    /* check validation */
    var isCardName = false
    var isCardNumber = false
    var isExpiryDate = false
    var isCVV = false
    var isAddressLineOne = false
    var isCity = false
    var isPostCode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card)
        viewModel = getViewModel(this, AddCardViewModel::class.java)
        viewModel.setCountryCodeAndFlag()
        binding.lytCommon.tvTitle.text = getString(R.string.payment_method)
        binding.ivCardIcon.setImageResource(R.drawable.ic_paymentmethodcard)
        // The same filter is combined with a length cap. Because the filter drops "/", the slash
        // in the expiry field comes only from the watcher's setText, which does not go through
        // InputFilter in the same way typing does.
        binding.editCvv.filters = arrayOf(filter, InputFilter.LengthFilter(4))
        binding.editExpiryDate.filters = arrayOf(filter, InputFilter.LengthFilter(5))
        viewModel.apiGetUrlStatus.observe(this, ::handleUrlResponse)

        // TIRAMISU added the type-safe getParcelableExtra overload, and older releases need the
        // deprecated one. The !! assumes that an intent carrying DATA always holds an Argument.
        if (intent != null && intent.hasExtra(DATA)) {
            val argument: Argument? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, Argument::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(DATA)
            }
            data = argument!!
        }

        // The checkbox is configured only when all three extras are present, so the default values
        // given to getBooleanExtra never take effect. Without the extras the checkbox keeps its
        // layout state.
        if (this.intent.hasExtra(showSaveCardCheckBoxKey) && this.intent.hasExtra(
                enableSaveCardCheckBoxKey
            ) && this.intent.hasExtra(defaultValueSaveCardCheckBoxKey)
        ) {
            showSaveCardCheckBox = this.intent.getBooleanExtra(showSaveCardCheckBoxKey, true)
            enableSaveCardCheckBox = this.intent.getBooleanExtra(enableSaveCardCheckBoxKey, true)
            defaultValueSaveCardCheckBox = this.intent.getBooleanExtra(
                defaultValueSaveCardCheckBoxKey,
                false
            )
            binding.checkboxSaveCardOrNot.isChecked = defaultValueSaveCardCheckBox == true
            binding.checkboxSaveCardOrNot.visibility =
                if (showSaveCardCheckBox == true) View.VISIBLE else View.GONE
            if (enableSaveCardCheckBox == true) {
                binding.checkboxSaveCardOrNot.isEnabled = true
                binding.checkboxSaveCardOrNot.isClickable = true
            } else {
                binding.checkboxSaveCardOrNot.isEnabled = false
                binding.checkboxSaveCardOrNot.isClickable = false
            }
        }

        // A "title" extra overrides both the payment_method title set above and any title set
        // earlier.
        if (intent != null && intent.hasExtra("title")) {
            binding.lytCommon.tvTitle.text = intent.getStringExtra("title")
        }

        // Each emitted country updates the label and switches the address mode through uIHideView.
        // That is also where countryCode is first set.
        viewModel.selectedCountriesItem.observe(this) {
            binding.tvUpdateCountryName.text = it.name
            uIHideView(it)
        }

        // Making the card the default forces save-card on and locks it. Unchecking unlocks it
        // again, even when the launch intent asked for the checkbox to be disabled.
        binding.checkboxDefault.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkboxSaveCardOrNot.isChecked = true
                binding.checkboxSaveCardOrNot.isEnabled = false
            } else {
                binding.checkboxSaveCardOrNot.isEnabled = true
            }
        }
        // Observers are removed on the first emission, so each click shows the menu once. Later
        // updates to that LiveData do not reopen it.
        binding.llSelectedCountry.singleClickListener {
            val countries = viewModel.getAllCountries()
            countries.observe(this) {
                countries.removeObservers(this)
                viewModel.showMenu(this, this, it)
            }
        }

        binding.btnMakePayment.singleClickListener {
            validateEdittextFields()
        }

        // Does nothing for an empty postcode. Any progress dialog still open is dismissed and
        // replaced, so only one is ever tracked.
        binding.btnLookup.singleClickListener {
            if (binding.editPostCode.text.toString().isNotEmpty()) {
                if (dialog != null) {
                    if (dialog!!.isShowing) {
                        dialog?.dismiss()
                    }
                    dialog = null
                }

                dialog = Dialogs.getProgressDialog(context)
                dialog?.show()
                viewModel.getPostCodeAddresses(binding.editPostCode.text.toString())
            }
        }

        binding.editCardNumber.addTextChangedListener(
            CreditCardNumberTextWatcher(
                binding.editCardNumber,
                binding.ivCardIcon,
                this
            )
        )

        // Handles the postcode lookup result. The progress dialog is closed first, whatever the
        // outcome.
        viewModel.apiStatus.observe(this) {
            try {
                dialog?.dismiss()
                dialog = null
            } catch (e: Exception) {
            }
            if (it != null) {
                // When the payload has no address list, the let is skipped and the UI stays as it
                // was apart from the dismissed dialog.
                it.payload?.addressData?.addresses?.let { addresses ->
                    addressesArrayList = addresses
                    if (addresses.isNotEmpty()) {
                        binding.tvLookupData.text = ""
                        binding.lytStreet.visibility = View.GONE
                        // The cast makes the lookup list mutable. Because it is the same object as
                        // addressesArrayList, the appended entry is shared. The menu opens here
                        // only if the add-new-address entry was not already the last item.
                        val addressList = addresses as ArrayList<String>
                        if (addressList.lastOrNull() != context.getString(R.string.add_new_address)) {
                            addressList.add(context.getString(R.string.add_new_address))
                            viewModel.showMenu(this, this, addressList)
                        }
                    } else {
                        binding.tvLookupData.text = getString(R.string.add_new_address)
                        binding.lytStreet.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.lytStreet.visibility = View.VISIBLE
                binding.tvLookupData.text = getString(R.string.add_new_address)
                addressesArrayList = null
            }
        }

        // Auto-inserts the "/" after the month while typing forward
        var lastExpiryDateLength = -1
        binding.editExpiryDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                val expiryText = binding.editExpiryDate.text.toString()
                lastExpiryDateLength = expiryText.length
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                val expiryTextLength = binding.editExpiryDate.text.toString().trim().length
                // Example traces. Typing "3" gives length 1 and a value of at least 2, so the
                // field becomes "03/". Typing "1" waits. Then "12" is at most 12, so it becomes
                // "12/". "13" is above 12, so it resets to "1". The setText calls fire this
                // watcher again, but at length 3 neither branch matches.
                if (expiryTextLength >= lastExpiryDateLength && expiryTextLength < 3) {
                    try {
                        val date = binding.editExpiryDate.text.toString().toInt()
                        if (expiryTextLength == 1 && date >= 2) {
                            var month = "0$date"
                            month = "$month/"
                            binding.editExpiryDate.setText(month)
                            binding.editExpiryDate.setSelection(month.length)
                        } else if (expiryTextLength == 2 && date <= 12) {
                            val month = binding.editExpiryDate.text.toString() + "/"
                            binding.editExpiryDate.setText(month)
                            binding.editExpiryDate.setSelection(month.length)
                        } else if (expiryTextLength == 2 && date > 12) {
                            binding.editExpiryDate.setText("1")
                            binding.editExpiryDate.setSelection(1)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                } else if (expiryTextLength == 5) {
                    binding.editCvv.requestFocus()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        binding.lytLookupData.singleClickListener {
            if (!addressesArrayList.isNullOrEmpty()) {
                showAddresses()
            }
        }
    }

    /**
     * Observer for apiGetUrlStatus. Both the data and error paths re-enable the pay button and
     * hide the progress bar, which the request branches of validateEdittextFields set when they
     * send.
     */
    private fun handleUrlResponse(state: TopUpSummaryViewModel.TopUpResponseApiStatus) {
        val regionCode: String = Utils.getRegionCodeFromRegisteredMsisdn()
        state.data?.let {
            binding.btnMakePayment.isEnabled = true
            binding.progressBar.hide()
            // The title follows the flow. Auto top-up uses top_up_by_card, and any other flow uses
            // credit_or_debit_card.
            openActivity(
                UrlLoaderActivity.createIntent(
                    this,
                    if (data.isAutoTopFlow) getString(R.string.top_up_by_card) else getString(R.string.credit_or_debit_card),
                    it.html,
                    "html"
                )
            )
        }
        // The error dialog's OK callback is empty, so the activity stays open for another try.
        state.error?.let {
            binding.progressBar.hide()
            binding.btnMakePayment.isEnabled = true
            Dialogs.showOkWithMessageDialog(this, it.parse(::getString), "") {
            }
            val topUpAmount = data.topUpAmount
            var key: String

            // Airship events for the failed card top-up
            if (regionCode.isNotEmpty()) {
                key = "topup_fail_%s_%s_any_app".format(regionCode, "card")
                AirshipNewEventTracker.trackAllEventsWithValue(key, topUpAmount)
            }

            if (regionCode.isNotEmpty() && topUpAmount != 0.toDouble()) {
                // toInt truncates, so an amount of 0.5 becomes 0. That skips the two amount-based
                // keys, while the three keys after this block are still sent.
                val amount = topUpAmount.toInt()
                if (amount != 0) {
                    key = String.format("topup_fail_%s_app", amount)
                    AirshipNewEventTracker.trackAllEventsWithValue(key, topUpAmount)

                    key = String.format("topup_fail_%s_%s_app", amount, regionCode)
                    AirshipNewEventTracker.trackAllEventsWithValue(key, topUpAmount)
                }

                key = "topup_fail_any_app"
                AirshipNewEventTracker.trackAllEventsWithValue(key, topUpAmount)

                key = "topup_fail_%s_app".format(regionCode)
                AirshipNewEventTracker.trackAllEventsWithValue(key, topUpAmount)

                key = "topup_fail_%s_app".format("card")
                AirshipNewEventTracker.trackAllEventsWithValue(key, topUpAmount)
            }
        }
    }

    /**
     * Reopens the lookup menu from the stored list, which already contains the add-new-address
     * entry.
     */
    private fun showAddresses() {
        addressesArrayList?.let {
            viewModel.showMenu(this, this, it as ArrayList)
        }
    }

    /**
     * Called from the pay button. It refreshes every validation flag, then builds either a request
     * for the view model or a result model for the caller. The branch depends on the country mode
     * and on the Argument flags. If a check fails, nothing happens beyond what the UiValidator
     * calls do to the fields.
     */
    private fun validateEdittextFields() {
        isCardName = UiValidator.edittextCheckEmptyOrNot(binding.editCardName)
        isCardNumber =
            UiValidator.setLinearLayoutRounded(binding.editCardNumber, binding.llCardNumber)
        isExpiryDate = UiValidator.validateCardExpiryDate(binding.editExpiryDate.text.toString())
        UiValidator.edittextCheckExpiryDateEmptyOrNot(isExpiryDate, binding.editExpiryDate)
        isCVV = UiValidator.edittextCheckEmptyOrNot(binding.editCvv)
        isAddressLineOne = UiValidator.edittextCheckEmptyOrNot(binding.editAddressLineOne)
        isCity = UiValidator.edittextCheckEmptyOrNot(binding.editCity)
        isPostCode = UiValidator.edittextCheckEmptyOrNot(binding.etPostCode)
        UiValidator.textViewCheckEmptyOrNot(binding.tvLookupData, binding.lytLookupData)

        val modelClass = AddNewPaymentsModel()
        if (isUKSelected) {
                // In UK mode the address is checked through the lookup text, not the manual-field
                // flags. That text must hold either a picked address or the add-new-address entry.
                if (isCardName && isCardNumber && isExpiryDate && isCVV && !binding.tvLookupData.text.isNullOrEmpty() && cardType.isNotEmpty()) {
                    var addressLineOne = ""
                    var addressLineTwo = ""
                    var addressLineThree = ""
                    var addressLineFour = ""
                    var addressLineFive = ""
                    var addressLineSix = ""
                    var addressLineSeven = ""
                    // A picked address is split by position on commas, with spaces kept. "1 High
                    // St, Flat 2, Town" gives line one "1 High St", line two " Flat 2" and line
                    // three " Town". Segments past the seventh are ignored.
                    if (!binding.tvLookupData.text.equals(getString(R.string.add_new_address))) {
                        val addressSplit = ukAddress.split(",")
                        for (i in addressSplit.indices) {
                            when (i) {
                                0 -> addressLineOne = addressSplit[0]
                                1 -> addressLineTwo = addressSplit[1]
                                2 -> addressLineThree = addressSplit[2]
                                3 -> addressLineFour = addressSplit[3]
                                4 -> addressLineFive = addressSplit[4]
                                5 -> addressLineSix = addressSplit[5]
                                6 -> addressLineSeven = addressSplit[6]
                            }
                        }

                    } else {
                        // Manual entry in UK mode is checked here with editPostCode rather than
                        // etPostCode. Line four stays empty, and lines five, six and seven take
                        // the county, city and country name.
                        if (UiValidator.edittextCheckEmptyOrNot(binding.editAddressLineOne) && UiValidator.edittextCheckEmptyOrNot(
                                binding.editCity
                            ) && UiValidator.edittextCheckEmptyOrNot(binding.editPostCode)
                        ) {

                            addressLineOne = binding.editAddressLineOne.text.toString()
                            addressLineTwo = binding.editAddressLineTwo.text.toString()
                            addressLineThree = binding.editAddressLineThree.text.toString()
                            addressLineFive = binding.editCountyOrProvince.text.toString()
                            addressLineSix = binding.editCity.text.toString()
                            addressLineSeven = binding.tvUpdateCountryName.text.toString()
                        } else {
                            return
                        }
                    }

                    // AddressInfo receives line six as the city argument and line five last, as
                    // county. So for a split lookup address, the sixth segment is sent as the city
                    // and the fifth as the county.
                    if (data.isAutoTopFlow) {
                        val card = NewCardInfo(
                            binding.editCardNumber.text.toString().replace(" ", ""),
                            binding.editExpiryDate.text.toString().replace("/", ""),
                            binding.editCardName.text.toString(),
                            binding.editCvv.text.toString(),
                            binding.checkboxDefault.isChecked
                        )
                        // The card number has its spaces removed and the expiry its slash removed
                        // before sending, so "12/25" is sent as "1225".
                        val address =
                            AddressInfo(
                                addressLineOne, addressLineTwo, addressLineThree, addressLineFour,
                                addressLineSix, countryCode, binding.editPostCode.text.toString(),
                                addressLineFive
                            )
                        // The threshold and top-up amounts come from the launch Argument, with
                        // defaults of 1.0 and 5.0.
                        val autoTopup = AutoTopupInfo(
                            0, isActive = false,
                            0, data.thrAmount, data.topUpAmount
                        )
                        val autoRequest =
                            NewAutotopRequest(address, autoTopup, card)
                        // The button stays disabled until handleUrlResponse gets a result, which
                        // blocks duplicate submissions.
                        binding.progressBar.visible()
                        binding.btnMakePayment.isEnabled = false
                        viewModel.setAutoTopUp(autoRequest)
                    } else if (data.isBundleAutoTopFlow) {

                        // When the bundle has no id, the press does nothing and the button stays
                        // enabled.
                        if (data.bundle.bundleId != null) {

                            val card = NewCardInfo(
                                binding.editCardNumber.text.toString().replace(" ", ""),
                                binding.editExpiryDate.text.toString().replace("/", ""),
                                binding.editCardName.text.toString(),
                                binding.editCvv.text.toString(),
                                binding.checkboxDefault.isChecked
                            )
                            val address =
                                AddressInfo(
                                    addressLineOne, addressLineTwo, addressLineThree, addressLineFour,
                                    addressLineSix, countryCode, binding.editPostCode.text.toString(),
                                    addressLineFive
                                )
                            val renewal =
                                AutoRenewalInfo(
                                    data.bundle.bundleId!!
                                )
                            val bundleAutoRequest =
                                NewBundleAutotopReqeust(address, renewal, card)
                            binding.progressBar.visible()
                            binding.btnMakePayment.isEnabled = false
                            viewModel.setBundleAutoTopUp(bundleAutoRequest)
                        }
                    } else {
                        // Neither request flow applies, so the details go back to the caller. The
                        // card number keeps its spaces, while the expiry loses its slash.
                        modelClass.apply {
                            cardHolderName = binding.editCardName.text.toString()
                            cardNumber = binding.editCardNumber.text.toString()
                            cardType = this@AddCardActivity.cardType
                            cvv = binding.editCvv.text.toString()
                            expiryDate = binding.editExpiryDate.text.toString().replace("/", "")
                            country = addressLineSeven
                            countryCode = this@AddCardActivity.countryCode
                            postCode = binding.editPostCode.text.toString()
                            lookUp = binding.tvLookupData.text.toString()
                            address1 = addressLineOne
                            address2 = addressLineTwo
                            address3 = addressLineThree
                            address4 = addressLineFour
                            city = addressLineSix
                            countyProvince = addressLineFive
                            saveCard = binding.checkboxSaveCardOrNot.isChecked
                            saveDefault = binding.checkboxDefault.isChecked
                            isUKSelected = this@AddCardActivity.isUKSelected
                        }
                        returnIntent(modelClass)
                    }
                }

        } else {

                // The manual mode needs every typed address flag, checked against etPostCode. Line
                // four is always sent empty.
                if (isCardName && isCardNumber && isExpiryDate && isCVV && isAddressLineOne && isCity && isPostCode && cardType.isNotEmpty()) {
                    if (data.isAutoTopFlow) {
                        val card = NewCardInfo(
                            binding.editCardNumber.text.toString().replace(" ", ""),
                            binding.editExpiryDate.text.toString().replace("/", ""),
                            binding.editCardName.text.toString(),
                            binding.editCvv.text.toString(),
                            binding.checkboxDefault.isChecked
                        )
                        val address =
                            AddressInfo(
                                binding.editAddressLineOne.text.toString(),
                                binding.editAddressLineTwo.text.toString(),
                                binding.editAddressLineThree.text.toString(),
                                "",
                                binding.editCity.text.toString(),
                                countryCode,
                                binding.etPostCode.text.toString(),
                                binding.editCountyOrProvince.text.toString()
                            )
                        val autoTopup = AutoTopupInfo(
                            0, false,
                            0, data.thrAmount, data.topUpAmount
                        )
                        val autoRequest = NewAutotopRequest(address, autoTopup, card)
                        binding.progressBar.visible()
                        binding.btnMakePayment.isEnabled = false
                        viewModel.setAutoTopUp(autoRequest)
                    } else if (data.isBundleAutoTopFlow) {
                        if (data.bundle.bundleId != null) {
                            val card = NewCardInfo(
                                binding.editCardNumber.text.toString().replace(" ", ""),
                                binding.editExpiryDate.text.toString().replace("/", ""),
                                binding.editCardName.text.toString(),
                                binding.editCvv.text.toString(),
                                binding.checkboxDefault.isChecked
                            )
                            val address =
                                AddressInfo(
                                    binding.editAddressLineOne.text.toString(),
                                    binding.editAddressLineTwo.text.toString(),
                                    binding.editAddressLineThree.text.toString(),
                                    "",
                                    binding.editCity.text.toString(),
                                    countryCode, binding.etPostCode.text.toString(),
                                    binding.editCountyOrProvince.text.toString()
                                )
                            val renewal = AutoRenewalInfo(data.bundle.bundleId!!)
                            val bundleAutoRequest =
                                NewBundleAutotopReqeust(address, renewal, card)
                            binding.progressBar.visible()
                            binding.btnMakePayment.isEnabled = false
                            viewModel.setBundleAutoTopUp(bundleAutoRequest)
                        }
                    } else {
                        modelClass.apply {
                            cardHolderName = binding.editCardName.text.toString()
                            cardNumber = binding.editCardNumber.text.toString()
                            cardType = this@AddCardActivity.cardType
                            cvv = binding.editCvv.text.toString()
                            // Unlike the UK branch, the expiry in this result keeps its slash, for
                            // example "12/25".
                            expiryDate = binding.editExpiryDate.text.toString()
                            country = binding.tvUpdateCountryName.text.toString()
                            countryCode = this@AddCardActivity.countryCode
                            postCode = binding.etPostCode.text.toString()
                            lookUp = binding.tvLookupData.text.toString()
                            address1 = binding.editAddressLineOne.text.toString()
                            address2 = binding.editAddressLineTwo.text.toString()
                            address3 = binding.editAddressLineThree.text.toString()
                            address4 = ""
                            city = binding.editCity.text.toString()
                            countyProvince = binding.editCountyOrProvince.text.toString()
                            saveCard = binding.checkboxSaveCardOrNot.isChecked
                            saveDefault = binding.checkboxDefault.isChecked
                            isUKSelected = this@AddCardActivity.isUKSelected
                        }
                        returnIntent(modelClass)
                    }
                }

        }
    }

    /**
     * Ends the activity with RESULT_OK and the model under newPaymentCardKey. Callers read the
     * result with that key.
     */
    private fun returnIntent(modelClass: AddNewPaymentsModel) {
        val returnIntent = Intent()
        returnIntent.putExtra(newPaymentCardKey, modelClass)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    fun itemClicked(view: View) {
        view as CheckBox
    }

    /**
     * Besides selecting the country, this posts it to selectedCountriesItem. The observer then
     * calls uIHideView again, after the direct call here.
     */
    override fun onItemClick(country: Country, bottomSheetDialog: BottomSheetDialog) {
        viewModel.selectCountry(country)
        bottomSheetDialog.dismissWithAnimation
        bottomSheetDialog.dismiss()
        viewModel.selectedCountriesItem.postValue(country)
        uIHideView(country)
    }

    /**
     * The country name is compared in lowercase, so any casing of "United Kingdom" turns on lookup
     * mode. That mode hides the manual street fields and etPostCode. Every other country shows
     * them.
     */
    fun uIHideView(country: Country) {
        if (country.name.lowercase(Locale.ROOT).equals("united kingdom")) {
            binding.lytMainLookupData.visibility = View.VISIBLE
            binding.lytStreet.visibility = View.GONE
            binding.etPostCode.visibility = View.GONE
            isUKSelected = true
        } else {
            binding.lytMainLookupData.visibility = View.GONE
            binding.etPostCode.visibility = View.VISIBLE
            binding.lytStreet.visibility = View.VISIBLE
            isUKSelected = false
        }
        this.countryCode = country.countryCode
    }

    /**
     * Choosing the add-new-address entry opens the manual street fields. A real address hides
     * them, and ukAddress keeps the chosen text for splitting.
     */
    override fun onPostItemClick(address: String, dialog: BottomSheetDialog) {
        binding.editPostCode.clearFocus()
        binding.tvLookupData.text = address
        ukAddress = address
        dialog.dismiss()
        if (address == getString(R.string.add_new_address)) {
            binding.lytStreet.visibility = View.VISIBLE
        } else {
            binding.lytStreet.visibility = View.GONE
        }
    }

    override fun onCarTypeSelectListener(_cardType: String) {
        cardType = _cardType
    }

    companion object {
        /**
         * Key for the AddNewPaymentsModel returned by returnIntent. Callers reading the result use
         * it.
         */
        var newPaymentCardKey = "new_payment_card"
        private const val DATA = "data"
        private const val defaultValueSaveCardCheckBoxKey = "defaultValueSaveCardCheckBox"
        private const val enableSaveCardCheckBoxKey = "enableSaveCardCheckBox"
        private const val showSaveCardCheckBoxKey = "showSaveCardCheckBox"

        /**
         * Writes all four extras every time. An intent built here therefore always has the three
         * checkbox keys that onCreate requires together.
         */
        fun createIntent(
            context: Context,
            showSaveCardCheckBox: Boolean,
            enableSaveCardCheckBox: Boolean,
            defaultValueSaveCardCheckBox: Boolean,
            argument: Argument = Argument()
        ): Intent {
            val intent = Intent(context, AddCardActivity::class.java)
            intent.putExtra(DATA, argument)
            intent.putExtra(showSaveCardCheckBoxKey, showSaveCardCheckBox)
            intent.putExtra(enableSaveCardCheckBoxKey, enableSaveCardCheckBox)
            intent.putExtra(defaultValueSaveCardCheckBoxKey, defaultValueSaveCardCheckBox)
            return intent
        }

        /**
         * Parcelable arguments for the launch intent. At most one of the two flow flags is acted
         * on, and isAutoTopFlow takes priority.
         */
        @Parcelize
        data class Argument(
            var isAutoTopFlow: Boolean = false,
            var thrAmount: Double = 1.0,
            var topUpAmount: Double = 5.0,
            var isBundleAutoTopFlow: Boolean = false,
            var bundle: TopBundle = TopBundle()
        ) : Parcelable
    }
}
