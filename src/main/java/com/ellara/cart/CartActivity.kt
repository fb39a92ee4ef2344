/*
 * Shows the cart's items in a list and takes a chosen item on to checkout, either as a gift card
 * or as a mobile top-up. Items are reloaded through the injected view model on every resume, and
 * the LiveData observers registered in initObserver render the list, the empty state and any
 * errors. A Buy Now click on a top-up stores the item in selectedItem, contactNumber and isPlan.
 * The item then goes through a phone-entry sheet (if it has no number) and a payment-method screen
 * to the summary screen. Results from those screens arrive in startForResult and are written onto
 * the view model before the summary screen opens, so these fields must be set before
 * openSummaryActivity, openPaymentMethod or addItemToCart run.
 */
package com.ellara.cart

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.cart.pojo.CartItemPojo
import com.ellara.chat.hide
import com.ellara.chat.setFlagDrawable
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity2
import com.ellara.commons.openActivity
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.databinding.ActivityCartBinding
import com.ellara.databinding.SheetMobileTopupEnterPhoneBinding
import com.ellara.di.core.subcomponent.CartComponent
import com.ellara.giftcard.GiftCardsActivity
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.mobiletopup.MobileTopUpPlansActivity
import com.ellara.mobiletopup.MobileTopUpSummaryActivity
import com.ellara.mobiletopup.pojo.AddCartRequest
import com.ellara.mobiletopup.pojo.Benefits
import com.ellara.mobiletopup.pojo.MobileTopupDetails
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.pojo.ProductTopups
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.mobiletopup.viewmodel.MobileTopUpPlansViewModel
import com.ellara.paymentMethodsSelection.SelectPaymentMethodsActivity
import com.ellara.topup.AddCardActivity
import com.ellara.topup.AddNewPaymentsModel
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity
import com.ellara.utils.Dialogs
import com.ellara.webservices.payloads.AdyenPaymentMethods
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.PaymentMethodResponses
import com.ellara.webservices.responses.ProductCategory
import javax.inject.Inject

class CartActivity : BaseActivity2() {

    /**
     * Lazy, so the layout is only inflated and set as content view the first time binding is read,
     * which happens in onCreate after injection.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityCartBinding>(this, R.layout.activity_cart)
    }

    companion object {

        /**
         * Holds the DI subcomponent while the activity is alive; it is created in onCreate and set
         * back to null in onDestroy, so code reading it from elsewhere must handle null.
         */
        var component: CartComponent? = null
        /**
         * Intent extra keys read from the payment-method result in startForResult; DATA is also
         * used by openPaymentMethod to send the selected item.
         */
        const val CARD_DETAIL = "carddetails"
        const val CVV_VALUE = "cvv"
        const val DATA = "data"

    }

    /**
     * Binding of the phone-entry sheet; it is only non-null after showSelectContactSheet has run,
     * so the contact result handler writes into it through safe calls.
     */
    private var bindingSheet: SheetMobileTopupEnterPhoneBinding? = null
    private var mBottomSheetDialog: BottomSheetDialog? = null
    var cartAdapter: CartAdapter? = null
    private var selectedItem: CartItemPojo? = null
    var isPlan = false
    var contactNumber = ""
    /**
     * Set by the delete callback before viewModel.deleteItem is called, and read when the delete
     * succeeds; -1 means no delete is pending and nothing is removed from the adapter.
     */
    var deletePosition: Int = -1
    /**
     * List size at the moment of the delete click; a value of 1 means the last item was removed,
     * so the empty layout is shown.
     */
    var itemSize: Int = -1

    @Inject
    lateinit var viewModel: MobileTopUpPlansViewModel

    /**
     * Shared launcher for both the payment-method screen and the contact picker, so one callback
     * parses both kinds of result by checking which extras are present.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Cancelled results and results with no intent are ignored, leaving the view model's
            // payment state unchanged.
            if (result.resultCode == Activity.RESULT_OK && data != null) {

                val bundle = data.extras
                if (bundle != null) {

                    // Stands apart from the chain below, so Pay360 and Adyen data are stored
                    // whenever present and one of the payment branches below may still run on the
                    // same result.
                    if (bundle.containsKey(TopUpPaymentMethodActivity.CARDRESPONSE)) {
                        // A result with no ISPAY360 flag counts as Pay360, because the default
                        // here is true.
                        viewModel.isPay360 =
                            data.getBooleanExtra(TopUpPaymentMethodActivity.ISPAY360, true)
                        // From API 33 the typed getParcelableExtra overload is used; older
                        // versions fall back to the untyped one. Every parcelable read in this
                        // callback follows the same pattern.
                        viewModel.card360Response =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    TopUpPaymentMethodActivity.CARDRESPONSE,
                                    CardResponse::class.java
                                )
                            } else {
                                data.getParcelableExtra(TopUpPaymentMethodActivity.CARDRESPONSE)
                            }
                        viewModel.adyenResponse =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    TopUpPaymentMethodActivity.ADYENRESPONSE,
                                    PaymentMethodsApiResponse::class.java
                                )
                            } else {
                                data.getParcelableExtra(TopUpPaymentMethodActivity.ADYENRESPONSE)
                            }
                        viewModel.adyenPaymentMethod =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD,
                                    AdyenPaymentMethods::class.java
                                )
                            } else {
                                data.getParcelableExtra(TopUpPaymentMethodActivity.ADYENPAYMENTMETHOD)
                            }
                    }


                    // Only the first matching key in this else-if chain is handled. Each branch
                    // marks the payment as selected, sets cardType and opens the summary screen.
                    if (bundle.containsKey(AddCardActivity.newPaymentCardKey)) {
                        // Once paymentSelected is true, later Buy Now clicks for items that
                        // already have a number skip the payment screen and go straight to the
                        // summary.
                        viewModel.paymentSelected = true
                        viewModel.isNewCard = true
                        viewModel.addNewPaymentsModel =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    AddCardActivity.newPaymentCardKey,
                                    AddNewPaymentsModel::class.java
                                )
                            } else {
                                data.getParcelableExtra(AddCardActivity.newPaymentCardKey)
                            }
                        viewModel.cardType = "card"
                        openSummaryActivity()
                    } else if (bundle.containsKey("type")) {
                        viewModel.paymentSelected = true
                        viewModel.cardType = bundle.getString("type").toString()
                        openSummaryActivity()
                    } else if (bundle.containsKey(CARD_DETAIL)) {
                        // A saved card from CARD_DETAIL is stored together with the CVV entered
                        // for it; isNewCard is reset so a card added earlier in this session is
                        // not used.
                        viewModel.isNewCard = false
                        viewModel.paymentSelected = true
                        viewModel.cardResponse =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    CARD_DETAIL,
                                    PaymentMethodResponses::class.java
                                )
                            } else {
                                data.getParcelableExtra(CARD_DETAIL)
                            }

                        viewModel.cvvValue = "" + data.getStringExtra(CVV_VALUE)
                        viewModel.cardType = "card"
                        openSummaryActivity()
                    } else if (bundle.containsKey("is_new-adyen_card")) {
                        // Only a flag is stored for a new Adyen card; no card data is read from
                        // the result here.
                        viewModel.isNewAdyenCard = true
                        viewModel.paymentSelected = true
                        viewModel.cardType = "card"
                        openSummaryActivity()
                    } else if (bundle.containsKey("adyen_card")) {
                        // A stored Adyen method is used, so isNewAdyenCard is cleared and the
                        // StoredPaymentMethod object itself is kept.
                        viewModel.isNewAdyenCard = false
                        viewModel.paymentSelected = true
                        viewModel.cardType = "card"
                        viewModel.adyenCard =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    "adyen_card",
                                    StoredPaymentMethod::class.java
                                )
                            } else {
                                data.getParcelableExtra("adyen_card")
                            }
                        openSummaryActivity()
                    }

                    // Runs after the payment branches for every OK result; it stops here when the
                    // result carries no contact, which is the normal case for payment-method
                    // results.
                    val resultContact = ContactsBaseActivity.getNumber(data) ?: return@registerForActivityResult
                    val number = resultContact.number
                    val countryCode = Utils.getCountryCodeFromNumber(number)
                    // The number picked from contacts is split so that only the part after the
                    // country code goes into the phone field, because the sheet shows the dialing
                    // code in its own view.
                    val phone = Utils.getNumberWithoutCountryCode(number, countryCode.toString())
                    bindingSheet?.etPhone?.setText(phone)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the subcomponent, injects viewModel into this activity and keeps the component in
        // the companion for as long as the activity lives.
        component = App.getCore(applicationContext).cartComponent().create().apply {
            inject(this@CartActivity)
        }
        // Clears the plans screen's static component reference when the cart opens.
        MobileTopUpPlansActivity.component = null
        binding.apply {
            lytCommon.tvTitle.text = getString(R.string.your_cart)
            // The empty-state Top Up button starts a new top-up flow from the beginning.
            btnTopUp.singleClickListener {
                openActivity(MobileTopUpActivity::class.java)
            }
        }

        // Observers are registered once in onCreate; the data itself is requested in onResume.
        initObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        component = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart is fetched again after returning from the summary,
        // gift card or payment screens; each success builds a new adapter.
        viewModel.getAllItems()
    }

    private fun initObserver() {
        // Records a cart-view event each time the activity is created.
        AirshipNewEventTracker.trackAllEvents("view_cart_app")
        // Results of addItemToCart are observed, but both outcomes are left without any UI
        // reaction.
        viewModel.cartAddState.observe(this) { result ->
            when (result) {
                is com.ellara.mobiletopup.viewmodel.CartDataState.Success -> {
                }
                is com.ellara.mobiletopup.viewmodel.CartDataState.Error -> {
                }
            }
        }

        viewModel.cartDeleteDataState.observe(this) { result ->
            result?.let {
                when (it) {
                    is CartDeleteDataState.Success -> {
                        binding.progressBar.hide()
                        // Removes the row whose position was recorded by the delete callback; the
                        // cart is not fetched again here.
                        if (deletePosition != -1) cartAdapter?.removeItem(deletePosition)
                        // itemSize is the size before the delete, so 1 means the list is now
                        // empty; any other size hides the empty layout.
                        if (itemSize == 1)
                            binding.lytEmpty.visible()
                        else binding.lytEmpty.hide()
                    }
                    is CartDeleteDataState.Error -> {
                        binding.progressBar.hide()
                        // The error's message is turned into text through a string-resource
                        // lookup, then shown in a dialog with an OK button that does nothing more.
                        val errorMessage = it.error?.parse { getString(it) }
                        Dialogs.showOkWithMessageDialog(this, errorMessage, "") {

                        }
                    }
                }
            }
        }

        viewModel.cartItemDataState.observe(this) { result ->
            result?.let {
                when (it) {
                    is CartDataState.Success -> {
                        binding.progressBar.hide()
                        // A success without data changes nothing except hiding the progress bar.
                        it.data?.let { data ->
                            if (data.items.isNotEmpty()) {
                                binding.lytEmpty.hide()
                                // The items are cast to a mutable list so the adapter can remove
                                // rows after a successful delete.
                                this.cartAdapter = CartAdapter(
                                    activity = this,
                                    items = data.items as MutableList<CartItemPojo>,
                                    onDeleteClick = { item, position, size ->
                                        binding.progressBar.visible()
                                        deletePosition = position
                                        itemSize = size
                                        viewModel.deleteItem(item)
                                    },
                                    onBuyNowClick = {
                                        if (it.productType == null || it.productType != ProductType.GiftCard.type) {
                                            // Stored for later use, because openSummaryActivity,
                                            // openPaymentMethod and addItemToCart all read the
                                            // item from this field rather than taking it as a
                                            // parameter.
                                            selectedItem = it
                                            // Anything whose productType is null or not the
                                            // gift-card type is treated as a mobile top-up.
                                            viewModel.product = convertIntProduct()
                                            viewModel.productId = it.id

                                            // isPlan is false only when the top-up category equals
                                            // the Airtime type; a missing category counts as a
                                            // plan.
                                            isPlan = it.mobileTopupDetails?.category == null || it.mobileTopupDetails.category != ProductCategory.Airtime.type
                                            // An item with no destination number (null or empty)
                                            // asks for one in the bottom sheet first; otherwise
                                            // that stored number is used directly.
                                            if (selectedItem?.mobileTopupDetails?.toMsisdn.isNullOrEmpty())
                                                showSelectContactSheet()
                                            else {
                                                contactNumber = it.mobileTopupDetails?.toMsisdn ?: ""
                                                if (viewModel.paymentSelected)
                                                    openSummaryActivity()
                                                else
                                                    openPaymentMethod()
                                            }
                                        } else {
                                            // Gift cards leave this flow and go to their own
                                            // screen, which receives the whole cart item as its
                                            // argument.
                                            val intent = GiftCardsActivity.createIntent(
                                                this,
                                                GiftCardsActivity.Companion.Argument(it)
                                            )
                                            openActivity(intent)
                                        }

                                    }
                                )
                                // The layout manager and adapter are replaced on every successful
                                // fetch.
                                binding.rvCart.layoutManager = LinearLayoutManager(this)
                                binding.rvCart.adapter = cartAdapter
                            } else {
                                binding.lytEmpty.visible()
                            }
                        }
                    }
                    is CartDataState.Error -> {
                        binding.progressBar.hide()
                        val errorMessage = it.error?.parse { getString(it) }
                        Dialogs.showOkWithMessageDialog(this, errorMessage, "") {

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the top-up product from selectedItem. It is always built as product type 3 with
     * isFixedProduct set. Missing fields stay null.
     */
    private fun convertIntProduct(): ProductTopups {
        // Reads every field from selectedItem through safe calls, so calling this before a Buy Now
        // click yields a product whose productId is the text "null" and whose other fields are
        // null.
        return ProductTopups(
            productId = selectedItem?.productId.toString(),
            price = selectedItem?.price,
            name = selectedItem?.mobileTopupDetails?.name,
            isFixedProduct = true,
            deliveryType = selectedItem?.mobileTopupDetails?.deliveryType,
            type = ProductType.MobileTopup.type,
            shortCode = selectedItem?.mobileTopupDetails?.operatorDetails?.shortCode,
            benefits = Benefits(
                credits = selectedItem?.mobileTopupDetails?.benefits?.credits,
                description = selectedItem?.mobileTopupDetails?.benefits?.description,
                data = selectedItem?.mobileTopupDetails?.benefits?.data,
                dataUnit = selectedItem?.mobileTopupDetails?.benefits?.dataUnit,
                minutes = selectedItem?.mobileTopupDetails?.benefits?.minutes,
                sms = selectedItem?.mobileTopupDetails?.benefits?.sms,
            ),
            validity = selectedItem?.mobileTopupDetails?.validity
        )
    }

    /**
     * Builds the operator and product from selectedItem and opens the summary screen marked as
     * coming from the cart, passing along contactNumber and isPlan as they stand at the time of
     * the call.
     */
    private fun openSummaryActivity() {
        // The second argument is always empty text and the last is always true; the operator id is
        // turned into text through a string template, so a missing id becomes "null".
        val operator = OperatorsPojo(
            selectedItem?.mobileTopupDetails?.operatorDetails?.name,
            "",
            "${selectedItem?.mobileTopupDetails?.operatorDetails?.operatorId}",
            selectedItem?.mobileTopupDetails?.destinationCountry,
            selectedItem?.mobileTopupDetails?.operatorDetails?.shortCode,
            selectedItem?.mobileTopupDetails?.operatorDetails?.logoUrl,
            true
        )

        val product = convertIntProduct()

        // isEditProduct is true when the view model's editProduct differs from the product stored
        // on Buy Now.
        val intent = MobileTopUpSummaryActivity.createIntent(
            this,
            MobileTopUpSummaryActivity.Companion.Argument(
                contactNumber = contactNumber,
                operator = operator, product = product, isPlan = isPlan, isFromCart = true,
                isEditProduct = viewModel.editProduct != viewModel.product
            )
        )
        openActivity(intent)

    }

    /**
     * Sends the item's price as the balance required, the item itself under DATA and the chosen
     * number to the payment screen; its result comes back through startForResult.
     */
    private fun openPaymentMethod() {
        val intent = Intent(this, SelectPaymentMethodsActivity::class.java)

        intent.putExtra("req_balance", selectedItem?.price)
        intent.putExtra(DATA, selectedItem)
        intent.putExtra("contact", contactNumber)

        startForResult.launch(intent)
    }

    /**
     * Sends the chosen number, the destination country and the operator shortcode to the view
     * model; the request carries both the product id and the item's id, and its result is only
     * seen by the cartAddState observer.
     */
    private fun addItemToCart() {
        val request = AddCartRequest(
            MobileTopupDetails(
                toMsisdn = contactNumber,
                countryCode = selectedItem?.mobileTopupDetails?.destinationCountry,
                operatorShortcode = selectedItem?.mobileTopupDetails?.operatorDetails?.shortCode
            ),
            ProductType.MobileTopup.type,
            selectedItem?.productId,
            selectedItem?.id
        )
        viewModel.addItemToCart(request)
    }

    /**
     * Builds a fresh sheet binding and dialog each time it is called, replacing any earlier ones
     * stored in the fields.
     */
    private fun showSelectContactSheet() {
        bindingSheet =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.sheet_mobile_topup_enter_phone,
                null,
                false
            )
        bindingSheet?.run {
            // When the item has no destination country, the flag, dialing code and hint are left
            // as the layout defines them.
            selectedItem?.mobileTopupDetails?.destinationCountry?.let { countryNumber ->
                setFlagDrawable(this@CartActivity, countryNumber, icFlag)
                countryCode.text =
                    "+${Utils.getDialingCodeFormCountryCode(countryNumber)}"
                etPhone.hint = Utils.getHintFromCountryCode(countryNumber)
                    ?: getString(R.string.enter_mobile_number_)
            }

            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {


                    // Any edit hides the error layout; the confirm button is enabled and fully
                    // opaque only while the field has text, and drawn at 0.3 alpha when it is
                    // disabled.
                    btnConfirm.run {
                        isEnabled = s.toString().isNotEmpty()
                        lytError.hide()
                        alpha = if (isEnabled) 1.0f else 0.3f
                    }
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })

            btnConfirm.singleClickListener {

                // The dialing code shown in the sheet is joined to the typed digits, so a code of
                // "+1" and an entry of "5550100" gives "+15550100" to validate.
                val destination = "" + countryCode.text + etPhone.text

                if (Utils.isValidPhoneNumber(destination)) {
                    mBottomSheetDialog?.dismiss()

                    // Replaces the number stored on Buy Now, so the summary and payment screens
                    // use the number typed here.
                    contactNumber = destination

                    // The item is saved with its new number first, then the payment screen opens;
                    // both steps use contactNumber as set just above.
                    addItemToCart()
                    openPaymentMethod()

                } else {
                    lytError.visible()
                }

            }
            ivCancel.singleClickListener {
                mBottomSheetDialog?.dismiss()
            }

            // Opens the contact picker with the same launcher; the number picked fills etPhone in
            // this sheet.
            ivContact.singleClickListener {
                val intent = ContactsBaseActivity.createIntent(
                    this@CartActivity,
                    true,
                    false,
                    false,
                    false
                )
                startForResult.launch(intent)

            }

        }
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(bindingSheet!!.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Not cancelable, so the sheet only closes through the cancel icon or a valid confirm,
        // both of which dismiss it.
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.show()
        // Clears the dialog reference when the sheet closes; bindingSheet stays set.
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

}
