/*
 * Runs the mobile top-up product screen. It takes a recipient number and operator from the
 * launching Intent, looks up operators by country when no operator short code is known, and loads
 * that operator's products into tabbed lists. It then takes the user through adding a product to a
 * cart, choosing a payment method and opening a summary screen. Requests go to an injected view
 * model, and three observed states (operators, products and cart) drive the shimmer, error and
 * list visibility. The Argument held in data is shared mutable state: lookups, the operator sheet
 * and the phone sheet all write into it, and the summary step reads it. Payment-picker and
 * contact-picker results both return through one activity-result callback.
 */
package com.ellara.mobiletopup

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.convertIntoInt
import com.ellara.chat.hide
import com.ellara.chat.setFlagDrawable
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity2
import com.ellara.commons.CountryUtils
import com.ellara.commons.openActivity
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.databinding.ActivityMobileTopupPlansBinding
import com.ellara.databinding.SheetMobileTopupEnterPhoneBinding
import com.ellara.databinding.SheetSelectOperatorsBinding
import com.ellara.di.core.subcomponent.MobileTopUpPlanComponent
import com.ellara.mobiletopup.pojo.AddCartRequest
import com.ellara.mobiletopup.pojo.MobileTopupDetails
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.mobiletopup.pojo.ProductTopups
import com.ellara.mobiletopup.pojo.ProductsPojo
import com.ellara.mobiletopup.viewmodel.CartDataState
import com.ellara.mobiletopup.viewmodel.MobileTopUpPlansViewModel
import com.ellara.mobiletopup.viewmodel.OperatorsDataState
import com.ellara.mobiletopup.viewmodel.ProductsDataState
import com.ellara.paymentMethodsSelection.SelectPaymentMethodsActivity
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity
import com.ellara.utils.Dialogs
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Expects to be started through createIntent so the DATA extra carries an Argument. Without it,
 * data stays null and neither a lookup nor a product load starts.
 */
class MobileTopUpPlansActivity : BaseActivity2() {

    /**
     * Inflating the layout and setting it as the content view happens on first access. In onCreate
     * that first access is the title assignment, which comes after injection.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityMobileTopupPlansBinding>(this, R.layout.activity_mobile_topup_plans)
    }

    /**
     * Filled by component.inject in onCreate. Because the property is lateinit, reading it before
     * that throws.
     */
    @Inject
    lateinit var viewModel: MobileTopUpPlansViewModel

    /**
     * Screen state shared by every step. It is set from the Intent and then updated in place with
     * the looked-up operators, the chosen operator, the typed contact number and the phone sheet's
     * country code.
     */
    var data: Argument? = null
    var contactNumber : String? = null
    /**
     * Kept after the phone sheet is built so the activity-result callback can write a picked
     * contact's number into its input. It stays set after the sheet is dismissed, so the safe
     * calls in the callback matter.
     */
    private var bindingSheet: SheetMobileTopupEnterPhoneBinding? = null
    /**
     * Holds the bottom sheet currently showing, if any. Each sheet's dismiss listener resets it to
     * null, and the confirm and cancel buttons close the sheet through it.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    var isPlan = false
    /**
     * Reward texts taken from the products response. Both fall back to an empty string when the
     * response has none.
     */
    var dialogDescription = ""
    var dialogTitle = ""
    /**
     * The product the cart and payment steps act on. Its id goes into the cart request, its price
     * goes to the payment picker, and its two prices decide the cart analytics value.
     */
    var selectedProduct : ProductTopups? =  null

    /**
     * When true, the operator sheet shows the could-not-match message. It is set when no operator
     * in a lookup result is flagged as identified, and nothing in this class resets it, so later
     * sheets show the message too.
     */
    var showFound  = false

    /**
     * One launcher serves both the payment-method picker and the contact picker, so the callback
     * works out what came back from which extras are present. Registering it in a field
     * initializer meets the Activity Result API rule that registration happens before the activity
     * starts.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            // A successful result with no extras is ignored entirely, including the contact step
            // at the end.
            val extras = intent.extras ?: return@registerForActivityResult
            // Payment-provider details are stored independently of the else-if chain below, so one
            // result can carry them alongside one of the payment choices.
            if (extras.containsKey(TopUpPaymentMethodActivity.CARDRESPONSE)) {
                // isPay360 defaults to true when the result omits that flag.
                viewModel.isPay360 = intent.getBooleanExtra(TopUpPaymentMethodActivity.ISPAY360, true)
                // From Android 13 the typed getParcelableExtra overload is used; older versions
                // fall back to the deprecated untyped one. The same split repeats for every
                // parcelable read below.
                val cardResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(TopUpPaymentMethodActivity.CARDRESPONSE, CardResponse::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(TopUpPaymentMethodActivity.CARDRESPONSE)
                }
                viewModel.card360Response = cardResponse
                val adyenResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(TopUpPaymentMethodActivity.ADYENRESPONSE, PaymentMethodsApiResponse::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(TopUpPaymentMethodActivity.ADYENRESPONSE)
                }
                viewModel.adyenResponse = adyenResponse
                val adyenPaymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD, AdyenPaymentMethods::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD)
                }
                viewModel.adyenPaymentMethod = adyenPaymentMethod
            }
            // At most one of these branches runs, checked in this order. Each marks a payment as
            // selected, records the kind in cardType and opens the summary. A result matching none
            // of them opens nothing.
            if (extras.containsKey(AddCardActivity.newPaymentCardKey)) {
                viewModel.paymentSelected = true
                viewModel.isNewCard = true
                val addNewPaymentsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    intent.getParcelableExtra(AddCardActivity.newPaymentCardKey, AddNewPaymentsModel::class.java)
                }else{
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(AddCardActivity.newPaymentCardKey)
                }
                viewModel.addNewPaymentsModel = addNewPaymentsModel
                viewModel.cardType = "card"
                openSummaryActivity()
            } else if (extras.containsKey("type")) {
                viewModel.paymentSelected = true
                viewModel.cardType = extras.getString("type").toString()
                openSummaryActivity()
            } else if (extras.containsKey(CARD_DETAIL)) {
                viewModel.isNewCard = false
                viewModel.paymentSelected = true
                val cardResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    intent.getParcelableExtra(CARD_DETAIL, PaymentMethodResponses::class.java)
                }else{
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(CARD_DETAIL)
                }
                viewModel.cardResponse = cardResponse
                val cvv = intent.getStringExtra(CVV_VALUE)
                viewModel.cvvValue = "$cvv"
                viewModel.cardType = "card"
                openSummaryActivity()
            } else if (extras.containsKey("is_new-adyen_card")){
                viewModel.isNewAdyenCard = true
                viewModel.paymentSelected = true
                viewModel.cardType = "card"
                openSummaryActivity()
            } else if (extras.containsKey("PAYPAL_ADD_KEY")){
                viewModel.isNewPaypal = true
                viewModel.paymentSelected = true
                viewModel.cardType = "paypal"
                openSummaryActivity()
            }else if (extras.containsKey("PAYPAL_TOKEN_KEY")){
                viewModel.isNewPaypal = false
                viewModel.paymentSelected = true
                val paypalResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    intent.getParcelableExtra("PAYPAL_TOKEN_KEY",PaypalMethodResponse::class.java)
                }else{
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra("PAYPAL_TOKEN_KEY")
                }
                viewModel.paypalResponse = paypalResponse
                viewModel.cardType = "paypal"
                openSummaryActivity()
            }else if (extras.containsKey("adyen_card")){
                viewModel.isNewAdyenCard = false
                viewModel.paymentSelected = true
                viewModel.cardType = "card"
                val adyenCard : StoredPaymentMethod?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    adyenCard = intent.getParcelableExtra("adyen_card", StoredPaymentMethod::class.java)
                }else{
                    @Suppress("DEPRECATION")
                    adyenCard = intent.getParcelableExtra("adyen_card")
                }
                viewModel.adyenCard = adyenCard
                openSummaryActivity()
            }
            // Contact-picker path: when getNumber finds a number in the result, its country code
            // is stripped and the rest goes into the phone sheet's input, next to the dialing
            // prefix the sheet already shows. Results where getNumber yields null end here.
            val number = ContactsBaseActivity.getNumber(intent) ?: return@registerForActivityResult
            val phone = number.number
            val countryCode = Utils.getCountryCodeFromNumber(phone)
            val extractedNumber = Utils.getNumberWithoutCountryCode(phone, countryCode.toString())
            bindingSheet?.etPhone?.setText(extractedNumber)
        }
    }

    /**
     * Order matters here. The component must exist and inject before binding or viewModel are
     * used. initData also runs before the observers are registered, so products it requests reach
     * the screen only if the view model's state hands its latest value to a newly attached
     * observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is stored in the companion, so it is reachable statically, and onDestroy
        // clears it again.
        component = App.getCore(applicationContext).topUpPlanComponent().create()
        component?.inject(this)
        binding.lytCommon.tvTitle.text = getString(R.string.mobile_top_up)
        initData()
        initClick()
        initObserver()
        trackJourneyEvents()
    }

    /**
     * Starts the operator lookup only when a contact number is present. An operator with an id
     * that is already in the Argument is shown at once, and its products are requested if it has a
     * short code. When a number and such an operator are both given, products are requested both
     * here and inside fetchOperator.
     */
    private fun initData() {
        this.intent?.apply {
            if (hasExtra(DATA)) {
                this@MobileTopUpPlansActivity.data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    getParcelableExtra(DATA, Argument::class.java)
                }else{
                    @Suppress("DEPRECATION")
                    getParcelableExtra(DATA)
                }
            }
        }

        if (!data?.contactNumber.isNullOrEmpty()){
            fetchOperator()
        }
        if (data?.operator?.operatorId != null){
            binding.tvOperatorName.text = data?.operator?.name ?: ""
            Glide.with(this).load(data?.operator?.logoUrl).into(binding.ivOperator)
            if(!data?.operator?.shortCode.isNullOrEmpty()) viewModel.getProducts(countryCode = data?.operator?.destinationCountry ?: "" , operatorCode = data?.operator?.shortCode.toString())
        }
    }

    /**
     * The selected product's price is passed as req_balance, and the picker's answer comes back
     * through startForResult.
     */
    private fun openPaymentMethod(){
        val intent = Intent(this, SelectPaymentMethodsActivity::class.java)
        intent.putExtra("req_balance", selectedProduct?.price)
        startForResult.launch(intent)
    }

    /**
     * Takes one of two routes. With a known operator short code, it skips the lookup and loads
     * products straight away. Otherwise it needs both a country code and a number, shows the
     * contact and the loading placeholders, and asks for the operators serving that number. The
     * country code comes from the Argument when set, and is otherwise derived from the number.
     */
    private fun fetchOperator() {
        val countryCode = if (!data?.countryCode.isNullOrEmpty()){
            data?.countryCode
        }else{
            Utils.getCountryISOCodeFromNumber(data?.contactNumber)
        }
        if(!data?.operator?.shortCode.isNullOrEmpty()){
            binding.lytPlans.hide()
            binding.planShimmer.visible()
            binding.planShimmer.startShimmer()
            viewModel.getProducts(countryCode = data?.operator?.destinationCountry ?: "" , operatorCode = data?.operator?.shortCode.toString())
        }else{
            if (countryCode.isNullOrEmpty() || data?.contactNumber.isNullOrEmpty()) {
                return
            }
            showContact(data?.contactNumber)
            binding.layoutShimmer1.visible()
            binding.layoutShimmer1.startShimmer()
            binding.lytOperator.hide()
            binding.lytPlans.hide()
            binding.planShimmer.visible()
            // The number is sent without its plus sign, so "+441234" becomes "441234". The !!
            // holds because a null data yields an empty number, which returns early above.
            viewModel.getOperatorsByCountry(countryCode = countryCode,msisdn = data!!.contactNumber.replace("+", ""))
        }
    }
  /**
   * Builds a cart request from the selected product and the operator and number in data.
   * viewModel.productId holds the cart item id returned by an earlier successful add. It is null
   * on the first call and is sent as cartItemId on later ones. The cart observer relies on that
   * null to decide when to send the add-to-cart analytics.
   */
  fun addItemToCart(){
        binding.progress.visible()
        val productId = viewModel.productId
        val id = selectedProduct?.productId.convertIntoInt()
        val shortCode = data?.operator?.shortCode
        val destinationCountry = data?.operator?.destinationCountry
        val ctn = data?.contactNumber
        val mobileTopUpDetails = MobileTopupDetails(toMsisdn = ctn, countryCode = destinationCountry, operatorShortcode = shortCode)
        val addCart = AddCartRequest(mobileTopupDetails = mobileTopUpDetails, productId = id, productType= ProductType.MobileTopup.type, cartItemId = productId)
        viewModel.addItemToCart(addCart)
    }

    /**
     * Returning to this screen while the view model is in edit-method mode closes the screen
     * instead of showing it again.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isEditMethod){
            finish()
        }
    }

    /**
     * A null response leaves the lists untouched; only the reward texts are reset to empty.
     */
    private fun populateProductsV2(products: ProductsPojo?) {
        dialogDescription = if (products?.rewards?.description.isNullOrEmpty()) "" else products?.rewards?.description ?: ""
        dialogTitle = if (products?.rewards?.heading.isNullOrEmpty()) "" else products?.rewards?.heading ?: ""
        products?.let { setupDynamicTabLayout(binding.tabLayout2, it) }
    }
    /**
     * Each non-empty category gets its own list and a tab title, in the fixed order top-up, plans,
     * data. The number of titles then decides the layout: none shows the error view, one hides the
     * tabs and shows that single list, and two or three show a tab per category.
     */
    private fun setupDynamicTabLayout(tabLayout: TabLayout, productsPojo: ProductsPojo) {
        val tabTitles = mutableListOf<String>()
        if (productsPojo.topups.isNotEmpty()) {
            tabTitles.add(getString(R.string.topup))
            populateTopUpProducts(productsPojo.topups)
        }
        if (productsPojo.plans.isNotEmpty()) {
            tabTitles.add(getString(R.string.plans))
            populatePlanProducts(productsPojo.plans)
        }
        if (productsPojo.data.isNotEmpty()) {
            tabTitles.add(getString(R.string.data))
            populatePlanProducts(productsPojo.data, true)
        }

        // Old tabs are removed first so that reloading after choosing another operator does not
        // stack duplicate tabs.
        tabLayout.removeAllTabs()
        when(tabTitles.size){
            0 ->{
                binding.lytError.visible()
                binding.lytPlans.hide()
            }
            // With a single category no tab is added. The selection step below then finds no tab,
            // so visibility is set directly here.
            1 ->{
                binding.tabLayout2.hide()
                binding.rvTopUp.hide()
                binding.rvPlans.hide()
                binding.rvData.hide()
                if (productsPojo.topups.isNotEmpty()){
                    binding.rvTopUp.visible()
                }else if (productsPojo.plans.isNotEmpty()){
                    binding.rvPlans.visible()
                }else if (productsPojo.data.isNotEmpty()){
                    binding.rvData.visible()
                }
            }
            else ->{
                // Tabs are added unselected so that the explicit selection at the end, made after
                // the listener is attached, fires onTabSelected. That call sets the list
                // visibility and sends the tab analytics.
                tabTitles.forEach { title ->
                    tabLayout.addTab(tabLayout.newTab().setText(title), false)
                }
                binding.tabLayout2.visible()
            }
        }

        // The destination region for the tab event names comes from the contact number, not the
        // operator. For example, region IN gives view_itop_to_IN_prod_pln when the plans tab is
        // selected.
        val userNumber = this@MobileTopUpPlansActivity.data?.contactNumber ?: ""
        val destCountry = CountryUtils.getRegionCodeFromNumber(userNumber)
        // Listeners from an earlier load are cleared first. Otherwise each reload would add
        // another listener, and every tab change would send its events several times.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by comparing their text with the same string resources that
                // were used to name them.
                when (tab?.text) {
                    getString(R.string.topup) ->{
                        AirshipNewEventTracker.trackAllEvents("view_itop_any_prod_air")
                        AirshipNewEventTracker.trackAllEvents("view_itop_to_${destCountry}_prod_air")
                        binding.rvTopUp.visible()
                        binding.rvPlans.hide()
                        binding.rvData.hide()
                    }
                    getString(R.string.plans) ->{
                        AirshipNewEventTracker.trackAllEvents("view_itop_any_prod_pln")
                        AirshipNewEventTracker.trackAllEvents("view_itop_to_${destCountry}_prod_pln")
                        binding.rvTopUp.hide()
                        binding.rvPlans.visible()
                        binding.rvData.hide()
                    }
                    getString(R.string.data) ->{
                        AirshipNewEventTracker.trackAllEvents("view_itop_any_prod_data")
                        AirshipNewEventTracker.trackAllEvents("view_itop_to_${destCountry}_prod_data")
                        binding.rvTopUp.hide()
                        binding.rvPlans.hide()
                        binding.rvData.visible()
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })
        // defaultProductTab is one-based and counts only the tabs actually shown. For example, 2
        // with tabs top-up, plans and data selects plans. A value past the last tab falls back to
        // the first, so 4 with two tabs selects index 0.
        val tabIndex = productsPojo.defaultProductTab - 1
        if (tabLayout.tabCount > 0 && tabIndex < tabLayout.tabCount) {
            tabLayout.getTabAt(tabIndex)?.select()
        } else {
            tabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * Top-ups use their own adapter and PopulateTopUpProductsLayoutManager. Plans and data share a
     * different adapter type shown in a vertical list.
     */
    private fun populateTopUpProducts(topUps: List<ProductTopups>) {
        val adapter = PopularPlansTopUpAdapter(topUps, this)
        binding.rvTopUp.layoutManager = PopulateTopUpProductsLayoutManager(this)
        binding.rvTopUp.adapter = adapter
    }


    /**
     * Sends entry events from most to least specific, each only when the parts it names are
     * non-empty. With origin GB, destination IN and operator id 7, it sends
     * view_itop_GB_to_IN_7_app, view_itop_GB_to_IN_app, view_itop_to_IN_7_app and
     * view_itop_to_IN_app, then the two unconditional events.
     */
    private fun trackJourneyEvents() {
        val orgCountry = CountryUtils.getRegionCodeFromRegisteredMsisdn()
        val userNumber = this.data?.contactNumber ?: ""
        val destCountry = CountryUtils.getRegionCodeFromNumber(userNumber)
        val key = data?.operator?.operatorId
        if (orgCountry.isNotEmpty() && destCountry.isNotEmpty() && key.isNullOrEmpty()==false) {
            AirshipNewEventTracker.trackAllEvents("view_itop_${orgCountry}_to_${destCountry}_${key}_app")
        }
        if (orgCountry.isNotEmpty() && destCountry.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEvents("view_itop_${orgCountry}_to_${destCountry}_app")
        }
        if (destCountry.isNotEmpty() && key.isNullOrEmpty() == false) {
            AirshipNewEventTracker.trackAllEvents("view_itop_to_${destCountry}_${key}_app")
        }
        if(destCountry.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEvents("view_itop_to_${destCountry}_app")
        }
        AirshipNewEventTracker.trackAllEvents("view_itop_any_prod_app")
        // This origin event is sent even when orgCountry is empty.
        AirshipNewEventTracker.trackAllEvents("view_itop_orig_${orgCountry}_prod_app")
    }
    /**
     * Plans and data share one adapter type; isData only chooses which list receives it.
     */
    private fun populatePlanProducts(chargeTypes: List<ProductTopups>, isData: Boolean = false) {
        val plansTopUpAdapter = PlanProductsTopUpAdapter(chargeTypes, this)
        if (isData) {
            binding.rvData.layoutManager = LinearLayoutManager(this)
            binding.rvData.adapter = plansTopUpAdapter
        } else {
            binding.rvPlans.layoutManager = LinearLayoutManager(this)
            binding.rvPlans.adapter = plansTopUpAdapter
        }
    }

    private fun initClick() {
        // Refresh hides the error view and repeats whichever request fetchOperator chooses, either
        // the operator lookup or the product load.
        binding.btnRefresh.singleClickListener {
            binding.planShimmer.visible()
                binding.lytError.hide()
            fetchOperator()
        }

        // The operator list exists only after a lookup succeeded or when the Argument carried one;
        // otherwise tapping does nothing.
        binding.ivEditOperator.singleClickListener {
            AirshipNewEventTracker.trackAllEvents("tapped_itop_edit_opr_prod")
            this@MobileTopUpPlansActivity.data?.operators?.let { operators ->
                showSelectOperatorsSheet(operators)
            }
        }

        // Editing the number closes this screen rather than offering an editor here.
        binding.ivEditContact.singleClickListener {
            AirshipNewEventTracker.trackAllEvents("tapped_itop_edit_num_prod")
            finish()
        }
    }

    private fun initObserver() {
        viewModel.operatorsDataState.observe(this) {
            when (it) {
                is OperatorsDataState.Success -> {
                    // Only a present but empty operator list counts as no match. A missing list
                    // still reveals the operator row with whatever it showed before.
                    if (it.data?.operators != null && it.data?.operators?.isEmpty() == true) {
                        binding.layoutShimmer1.hide()
                        binding.planShimmer.hide()
                        binding.layoutShimmer1.stopShimmer()
                        binding.lytError.visible()
                        return@observe
                    }
                    binding.layoutShimmer1.hide()
                    binding.layoutShimmer1.stopShimmer()
                    binding.lytOperator.visible()
                    it.data?.operators?.let { operator ->
                        data?.operators = operator
                        data?.operators?.let { operators ->
                            var found = false
                            // Every operator flagged as identified is applied in turn, so when
                            // several are flagged the last one wins.
                            operators.forEach { operatorsPojo ->
                                if (operatorsPojo.isIdentified == true) {
                                    data?.operator = operatorsPojo
                                    binding.tvOperatorName.text = operatorsPojo.name
                                    Glide.with(this).load(operatorsPojo.logoUrl).into(binding.ivOperator)
                                    found = true
                                }
                            }
                            // When no operator is identified, the first one is applied
                            // provisionally and the selection sheet opens with the could-not-match
                            // message. Products still load below for that first operator while the
                            // sheet is open.
                            if (!found) {
                                if (operators.isNotEmpty()){
                                    data?.operator = operators[0]

                                    binding.tvOperatorName.text = operators[0].name
                                    Glide.with(this).load(operators[0].logoUrl)
                                        .into(binding.ivOperator)
                                    showFound = true
                                    showSelectOperatorsSheet(operator)
                                }

                            }
                        }
                    }
                    // Products are requested only for an operator that has both a destination
                    // country and a short code.
                    if (!data?.operator?.destinationCountry.isNullOrEmpty()) {
                        if(!data?.operator?.shortCode.isNullOrEmpty()){
                            viewModel.getProducts(countryCode = data?.operator?.destinationCountry ?: "" , operatorCode = data?.operator?.shortCode.toString())
                        }
                    }
                }

                is OperatorsDataState.Error-> {
                    // A failed lookup stops the placeholders and shows the error view, from which
                    // Refresh can retry.
                    binding.layoutShimmer1.hide()
                    binding.planShimmer.hide()
                    binding.layoutShimmer1.stopShimmer()
                    binding.lytError.visible()
                }
            }
        }

        viewModel.cartDataState.observe(this) {
            when(it){
                is CartDataState.Success-> {
                    binding.progress.hide()
                    // Analytics fire only while no cart item id is recorded, which is the case for
                    // the first successful add.
                    if (viewModel.productId == null) {
                        val orgCountry = Utils.getRegionCodeFromRegisteredMsisdn()
                        val destCountry = it.data?.mobileTopupDetails?.destinationCountry
                        val operatorId = data?.operator?.operatorId
                        // For example, price 10 with discounted price 8 gives 8, while a
                        // discounted price of 0 or 10 gives 10.
                        val discountedPrice = selectedProduct?.discountedPrice.convertIntoDouble()
                        val price = selectedProduct?.price.convertIntoDouble()
                        // The discounted price is tracked only when it differs from the price and is non-zero
                        val eventValue = if (discountedPrice != price && discountedPrice != 0.toDouble()) discountedPrice else price
                        // Cart events nest like the entry events. With origin GB, destination IN
                        // and operator 7, all five events are sent. With no operator id, only the
                        // three any-operator forms are sent.
                        if (orgCountry.isNotEmpty()) {
                            AirshipNewEventTracker.trackAllEventsWithValue("cart_${orgCountry}_any_app",eventValue)
                            if (!destCountry.isNullOrEmpty()) {
                                AirshipNewEventTracker.trackAllEventsWithValue("cart_${orgCountry}_to_${destCountry}_any_app",eventValue)
                            }
                        }
                        if (!destCountry.isNullOrEmpty()) {
                            AirshipNewEventTracker.trackAllEventsWithValue("cart_to_${destCountry}_any_app",eventValue)
                            if (!operatorId.isNullOrEmpty()) {
                                AirshipNewEventTracker.trackAllEventsWithValue("cart_to_${destCountry}_${operatorId}_any_app",eventValue)
                                if (orgCountry.isNotEmpty()) {
                                    AirshipNewEventTracker.trackAllEventsWithValue("cart_${orgCountry}_to_${destCountry}_${operatorId}_any_app",eventValue)
                                }
                            }
                        }
                    }

                    // The returned id becomes the cart item id for later adds. Then, with a number
                    // and a payment already chosen, the summary opens. With a number but no
                    // payment, the picker opens. Without a number, the phone sheet asks for one,
                    // and its confirm adds to the cart again.
                    viewModel.productId = it.data?.id
                    if (!data?.contactNumber.isNullOrEmpty()) {
                        if(viewModel.paymentSelected){
                            openSummaryActivity()
                        }else{
                            openPaymentMethod()
                        }

                    } else {
                        showSelectContactSheet()
                    }
                }

                is CartDataState.Error-> {
                    binding.progress.hide()
                    // The message is resolved through string resources. An error without a payload
                    // only hides the progress indicator.
                    it.error?.let {apiError ->
                        val message =  apiError.parse { resId -> getString(resId) }
                        Dialogs.showOkWithMessageDialog(this, message, "") { }
                    }
                }
            }
        }

        // Success shows the lists and error shows the error view. Any other state is ignored.
        viewModel.productsDataState.observe(this) {
            when (it) {
                is ProductsDataState.Success -> {
                    binding.planShimmer.hide()
                    binding.lytPlans.visible()
                    populateProductsV2(it.data)
                }

                is ProductsDataState.Error -> {
                    binding.planShimmer.hide()
                    binding.lytError.visible()
                }

                else ->{}
            }
        }
    }

    /**
     * Shows a two-column operator grid. pos is an IntRef handed to the adapter; it starts at the
     * last index whose operator equals data.operator, or 0 if none matches. The sheet is not
     * cancelable, so only confirm or the cancel icon closes it.
     */
    private fun showSelectOperatorsSheet(operatorsList: List<OperatorsPojo>) {
        val pos = Ref.IntRef()
        operatorsList.forEachIndexed { i, operator ->
            if (operator == data?.operator) {
                pos.element = i
            }
        }
        val sheetBinding: SheetSelectOperatorsBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.sheet_select_operators, null, false
        )
        if (showFound){
            sheetBinding.lytMatch.visible()
            sheetBinding.tvContact.text = String.format(resources.getString(R.string.we_couldn_t_match_s_to_a_network_please_select_one),this.data?.contactNumber ?: "")
        }

        // Confirm dismisses the sheet first, then reloads products for whatever operator data
        // holds at that moment. It reloads only if that operator has a destination country and a
        // short code; otherwise the screen stays as it was.
        sheetBinding.btnConfirm.singleClickListener {
            mBottomSheetDialog?.dismiss()
            if (!this.data?.operator?.destinationCountry.isNullOrEmpty()) {
                if (!data?.operator?.shortCode.isNullOrEmpty()) {
                    binding.tvOperatorName.text = this.data?.operator?.name
                    Glide.with(this).load(this.data?.operator?.logoUrl)
                        .into(binding.ivOperator)
                    binding.planShimmer.visible()
                    binding.planShimmer.startShimmer()
                    binding.lytPlans.hide()
                    binding.lytError.hide()
                    viewModel.getProducts(countryCode = this.data?.operator?.destinationCountry ?: "", operatorCode = this.data?.operator?.shortCode.toString())
                }
            }
        }
        sheetBinding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }
        val mAdapter = OperatorsAdapter(operatorsList, this, pos)
        sheetBinding.rvOperators.layoutManager = GridLayoutManager(this, 2)
        sheetBinding.rvOperators.adapter = mAdapter
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(sheetBinding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.show()
        // The reference is cleared on dismissal, so later dismiss calls reach nothing instead of a
        // sheet that is already gone.
        mBottomSheetDialog?.setOnDismissListener { dialogInterface: DialogInterface? -> mBottomSheetDialog = null }
    }

    /**
     * Relies on data being non-null; data!! throws if the screen was started without an Argument.
     * isEditProduct is true whenever the view model's editProduct and product differ, including
     * when only one of them is null.
     */
    private fun openSummaryActivity() {
        val intent = MobileTopUpSummaryActivity.createIntent(
            ctx = this,
            argument = MobileTopUpSummaryActivity.Companion.Argument(
                isLink = this.data?.isLink ?: false,
                isOnBoarding = this.data?.isOnBoarding ?: false,
                contactNumber = this.data!!.contactNumber,
                countryCode = this.data?.countryCode ?: "",
                operator = this.data!!.operator,
                product = selectedProduct,
                isPlan = isPlan,
                isEditProduct = viewModel.editProduct != viewModel.product
            )
        )
        openActivity(this, intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        component = null
    }

    /**
     * The flag uses the country code carried in data first, then the one derived from the number.
     * With neither, the flag is left unchanged.
     */
    private fun showContact(contact: String?) {
        binding.lytShowContact.visible()
        binding.lytShowContact.visible()
        binding.tvContact.text = contact
        val isoCode = Utils.getCountryISOCodeFromNumber(contact)
        if (!data?.countryCode.isNullOrEmpty()) {
            setFlagDrawable(this, data!!.countryCode, binding.ivFlag)
        } else if (!isoCode.isNullOrEmpty()) {
            setFlagDrawable(this, isoCode, binding.ivFlag)
        }
    }

    /**
     * Asks for the recipient number after a cart add succeeded without one. The country is fixed
     * to the operator's destination; it is shown as a dialing prefix and also written into
     * data.countryCode. The user types the remaining digits or picks a contact.
     */
    private fun showSelectContactSheet() {
        val sheetBinding: SheetMobileTopupEnterPhoneBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.sheet_mobile_topup_enter_phone,
            null,
            false
        )
        bindingSheet = sheetBinding
        sheetBinding.apply {
            val countryCode = data?.operator?.destinationCountry
            if (countryCode != null){
                setFlagDrawable(this@MobileTopUpPlansActivity, countryCode, this.icFlag)
                this@MobileTopUpPlansActivity.data?.countryCode = countryCode
                this.countryCode.text = "+${Utils.getDialingCodeFormCountryCode(countryCode)}"
                val hint = Utils.getHintFromCountryCode(countryCode) ?: getString(R.string.enter_mobile_number_)
                this.etPhone.hint = hint
            }
            etPhone.addTextChangedListener(PhoneNumberTextWatcher(this))
            ivArrow.hide()
            btnConfirm.singleClickListener {
                // The full number is the displayed prefix plus the typed digits; for example, +44
                // and 1234567 give +441234567.
                val phoneNumber = "${sheetBinding.countryCode.text}${sheetBinding.etPhone.text}"
                if (Utils.isValidPhoneNumber(phoneNumber)) {
                    val isoCode = Utils.getCountryISOCodeFromNumber("${sheetBinding.countryCode.text}${sheetBinding.etPhone.text}")
                    if (isoCode != null && isoCode.isNotEmpty()) {
                        val formattedPhoneNumber =
                            viewModel.formatNumber("${sheetBinding.countryCode.text}${sheetBinding.etPhone.text}", isoCode)
                        // The formatted form is preferred; if formatting yields nothing, the raw
                        // concatenation is kept.
                        val finalNumber =
                            if (!formattedPhoneNumber.isNullOrEmpty()) formattedPhoneNumber else "${sheetBinding.countryCode.text}${sheetBinding.etPhone.text}"
                        mBottomSheetDialog?.dismiss()
                        this@MobileTopUpPlansActivity.data?.contactNumber = finalNumber
                        showContact(finalNumber)
                        // Stores the number and adds to the cart again, so the cart observer now
                        // takes the payment or summary path instead of reopening this sheet.
                        addItemToCart()
                    }
                } else {
                    // An invalid number shows the sheet's own error and leaves the sheet open.
                    lytError.visible()
                }
            }
            ivCancel.singleClickListener {
                mBottomSheetDialog?.dismiss()
            }
            // Picking a contact reuses startForResult, and the chosen number comes back into
            // etPhone through bindingSheet.
            ivContact.singleClickListener {
                val phoneIntent: Intent = ContactsBaseActivity.createIntent(
                    this@MobileTopUpPlansActivity,
                    true,
                    false,
                    false,
                    false
                )
                startForResult.launch(phoneIntent)
            }
        }
        val dialog = BottomSheetDialog(this, R.style.SheetDialog)
        dialog.setContentView(bindingSheet!!.root)
        dialog.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        dialog.setCancelable(false)
        dialog.setOnDismissListener { mBottomSheetDialog = null }
        dialog.show()
        // Assigned after show; the dismiss listener above resets it to null.
        mBottomSheetDialog = dialog
    }

    companion object {

        /**
         * Intent extra keys: DATA carries the Argument into this screen, while CARD_DETAIL and
         * CVV_VALUE are read from payment results.
         */
        const val DATA = "data"
        const val CARD_DETAIL = "carddetails"
        const val CVV_VALUE = "cvv"

        /**
         * The default Argument has no number and no operator, so a screen started with it begins
         * with no lookup and no products.
         */
        fun createIntent(
            ctx: Context,
            argument: Argument = Argument()
        ): Intent {
            val intent = Intent(
                ctx,
                MobileTopUpPlansActivity::class.java
            )
            intent.putExtra(
                DATA,
                argument
            )

            return intent
        }

        /**
         * Static holder of this screen's dependency component, set in onCreate and cleared in
         * onDestroy.
         */
        var component: MobileTopUpPlanComponent? = null
        /**
         * Fields are vars because the screen rewrites them as the operator and number are
         * resolved. Parcelling is written by hand, so writeToParcel and createFromParcel must keep
         * exactly the same field order.
         */
        data class Argument(
            var isLink: Boolean = false,
            var isOnBoarding: Boolean = false,
            var contactNumber: String = "",
            var countryCode: String = "",
            var operator: OperatorsPojo = OperatorsPojo(),
            var operators: List<OperatorsPojo>? = null,
            val type: String = ""

        ) : Parcelable {

            /**
             * Write order: two booleans as ints, number, country code, operator as Serializable, a
             * 0 or 1 presence flag for operators (followed by size and items when present), then
             * type. Two operators give 1, 2, op, op; null gives just 0; an empty list gives 1, 0,
             * which keeps null and empty distinct.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (isLink) 1 else 0)
                parcel.writeInt(if (isOnBoarding) 1 else 0)
                parcel.writeString(contactNumber)
                parcel.writeString(countryCode)
                parcel.writeSerializable(operator)
                if (operators == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    this.operators?.let { data ->
                        parcel.writeInt(data.size)
                        data.forEach {
                            parcel.writeSerializable(it)
                        }
                    }
                }
                parcel.writeString(type)
            }

            class Creator : Parcelable.Creator<Argument> {
                /**
                 * Reads fields back in write order. The !! on each string matches the non-null
                 * values writeToParcel always writes.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    Argument(
                        isLink = parcel.readInt() != 0,
                        isOnBoarding = parcel.readInt() != 0,
                        contactNumber = parcel.readString()!!,
                        countryCode = parcel.readString()!!,
                        operator = parcel.readSerializable() as OperatorsPojo,
                        operators = if (parcel.readInt() == 0){
                            null
                        }else{
                            val size = parcel.readInt()
                            ArrayList<OperatorsPojo>(size).apply{
                                var i = 0
                                while (i < size){
                                    this.add(parcel.readSerializable() as OperatorsPojo)
                                    i++
                                }
                            }
                        },
                        type = parcel.readString()!!
                    )

                /**
                 * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                 */
                override fun newArray(size: Int) = arrayOfNulls<Argument?>(size)
            }

            /**
             * No file descriptors are written, so no content flags are reported.
             */
            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = Creator()
            }
        }
    }
}
