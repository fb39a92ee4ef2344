/*
 * Shows the receipt screen for a finished order and reports it: it reads the serialized order
 * details from the intent, logs analytics events and tags for the order's product type and
 * outcome, and, on success, starts the rating flow. onCreate drives everything in sequence:
 * injection, layout, reading extras, logEvents, the rating check, the Compose content, the back
 * handler and finally the rating observer. Each logEvents branch goes to a success or a failure
 * method that builds event names from order fields such as origin, destination, operator and
 * payment method, skipping any name whose parts are empty. The rating flow runs from checkRating
 * to the view model, back through isShowRatingSheet to checkForRating, and ends in sendRating.
 */
package com.ellara.compose

import android.os.Build
import android.os.Bundle
import androidx.compose.material3.MaterialTheme
import androidx.databinding.DataBindingUtil
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.Utils
import com.ellara.chat.convertIntoInt
import com.ellara.chat.firstThreeChars
import com.ellara.chat.onBackButtonPressed
import com.ellara.commons.BaseActivity2
import com.ellara.commons.CommonArgument
import com.ellara.commons.getArgument
import com.ellara.commons.openHomeActivity
import com.ellara.databinding.ActivityReceiptBinding
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.utils.RatingBottomSheet
import com.ellara.webservices.payloads.RatingRequest
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.ProductCategory
import javax.inject.Inject

/**
 * Holds no order state of its own: the command arguments, the order details and the product type
 * are read once in onCreate and passed down as parameters to the logging and rating methods.
 */
class ReceiptActivity : BaseActivity2() {

    /**
     * Assigned by the injection call at the top of onCreate; because it is lateinit, reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ReceiptViewModel

    /**
     * The first read inflates activity_receipt through data binding and sets it as the activity
     * content; lazy keeps that one binding instance for later reads such as composeView.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityReceiptBinding>(this, R.layout.activity_receipt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any use of viewModel, so the lateinit
        // field is set by the time checkRating and initObserver read it.
        App.app.coreComponent.genericComponent().create().inject(this)
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so the layout is inflated here, before composeView is
        // used further down.
        setContentView(binding.root)

        // The command arguments carry flags that the order details lack: isOnBoarding and
        // isVoucherTopUp are read from data later. If data is null, each reader falls back to
        // false.
        val data = getArgument(intent, CommonArgument::class.java)

        // The typed getSerializableExtra overload exists from API 33. Older devices use the
        // deprecated untyped call with a safe cast, so a missing extra or an object of another
        // class gives null there.
        val orderDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("orderDetails", OrderDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("orderDetails") as? OrderDetails
        }

        // With no order details or no product type this falls back to Topup. The screen, the events
        // and the rating check then all treat the order as a top-up.
        // logEvents repeats the same fallback, so the two must change together.
        val productType = orderDetails?.productType ?: ProductType.Topup.type

        // Events are logged before the rating check and whatever the outcome; logEvents itself
        // picks the success or failure method from orderSuccess.
        logEvents(data, orderDetails)
        // Only a confirmed success starts the rating flow. A false orderSuccess, or no order
        // details at all, skips checkRating.
        if (orderDetails?.orderSuccess == true) {
            checkRating(productType)
        }

        // ReceiptContent receives the same productType as the logging and rating code, Topup
        // fallback included, so the screen and the events describe the order the same way.
        binding.composeView.setContent {
            MaterialTheme {
                ReceiptContent(this, data, orderDetails, productType)
            }
        }

        // After a successful order, back also opens the home screen; after a failed or unknown
        // order it does nothing extra. The lambda returns false in both cases, and
        // onBackButtonPressed decides what that value means.
        onBackButtonPressed(this) {
            if (orderDetails?.orderSuccess == true) {
                openHomeActivity(this)
            }
            false
        }

        // The observer is registered after checkRating has already asked the view model. LiveData
        // hands its latest value to a new observer once the activity is started, so a result set
        // before this call is still delivered.
        initObserver(productType)
    }

    /**
     * Opens the rating sheet when the view model reports true through isShowRatingSheet.
     */
    private fun initObserver(productType: Int) {
        // The observer is bound to the activity lifecycle. It stops with the activity and receives
        // the current value again each time it becomes active.
        viewModel.isShowRatingSheet.observe(this) {
            if (it) {
                checkForRating(productType)
                // Resetting to false after the sheet opens stops a later re-delivery of the stored
                // value, for example after the activity restarts, from opening the sheet again.
                // postValue applies the reset on a later main-thread pass, and the check above
                // ignores the false that then arrives.
                viewModel.isShowRatingSheet.postValue(false)
            }
        }
    }

    /**
     * Maps the product type to a sheet: Bundle uses BUNDLE_RATING, while Topup and MobileTopup
     * share TOP_UP_RATING. Any other type, GiftCard included, shows nothing. Each callback hands
     * the chosen rating to sendRating with the same productType, and sendRating picks the rating
     * key from it.
     */
    private fun checkForRating(productType: Int) {
        if (productType == ProductType.Bundle.type) {
            RatingBottomSheet.showRatingBottomSheet(
                this,
                RatingBottomSheet.RatingType.BUNDLE_RATING
            ) { rating -> sendRating(rating, productType) }
        } else if (productType == ProductType.Topup.type) {
            // Topup and MobileTopup show the same sheet type. They differ only in the key and the
            // event name that sendRating uses.
            RatingBottomSheet.showRatingBottomSheet(
                this,
                RatingBottomSheet.RatingType.TOP_UP_RATING
            ) { rating -> sendRating(rating, productType) }
        } else if (productType == ProductType.MobileTopup.type) {
            RatingBottomSheet.showRatingBottomSheet(
                this,
                RatingBottomSheet.RatingType.TOP_UP_RATING
            ) { rating -> sendRating(rating, productType) }
        }
    }

    /**
     * Turns the sheet's Float rating into a request and an event for the given product type. toInt
     * truncates toward zero, so 3.5 becomes 3. A bundle rating of 4.0 sends RatingRequest(4, 5,
     * "THA_BundlePurchase_Success") and the event bun_rate_4_app. Types other than these three
     * send nothing.
     */
    private fun sendRating(rating: Float, productType: Int) {
        if (productType == ProductType.Bundle.type) {
            val returnedValue = rating.toInt()
            // This key is the same string checkRating passes for bundles, so the check and the
            // submitted rating refer to the same entry; change both together.
            val ratingRequest = RatingRequest(returnedValue, 5, "THA_BundlePurchase_Success")
            viewModel.submitCallRating(ratingRequest)
            AirshipNewEventTracker.trackAllEvents(
                String.format("bun_rate_%s_app", returnedValue)
            )
        } else if (productType == ProductType.Topup.type) {
            val returnedValue = rating.toInt()
            val ratingRequest = RatingRequest(returnedValue, 5, "THA_TopUp_Success")
            viewModel.submitCallRating(ratingRequest)
            AirshipNewEventTracker.trackAllEvents(
                String.format("topup_rate_%s_app", returnedValue)
            )
        } else if (productType == ProductType.MobileTopup.type) {
            val returnedValue = rating.toInt()
            val ratingRequest = RatingRequest(returnedValue, 5, "THA_Intl_TopUp_Success")
            viewModel.submitCallRating(ratingRequest)
            AirshipNewEventTracker.trackAllEvents(
                String.format("itop_rate_%s_app", returnedValue)
            )
        }
    }

    /**
     * Asks the view model whether to offer rating, using the same per-type key that sendRating
     * later submits. GiftCard and unknown types make no call, so this path never leads to a sheet
     * for them.
     */
    private fun checkRating(productType: Int) {
        if (productType == ProductType.Bundle.type) {
            viewModel.checkForRating("THA_BundlePurchase_Success")
        } else if (productType == ProductType.Topup.type) {
            viewModel.checkForRating("THA_TopUp_Success")
        } else if (productType == ProductType.MobileTopup.type) {
            viewModel.checkForRating("THA_Intl_TopUp_Success")
        }
    }

    /**
     * Repeats the Topup fallback from onCreate for missing details, then dispatches on product
     * type. The when has no else branch, so an unrecognised type logs nothing at all.
     */
    private fun logEvents(data: CommonArgument?, orderDetails: OrderDetails?) {
        val productType = orderDetails?.productType ?: ProductType.Topup.type
        when (productType) {
            ProductType.Topup.type -> logTopUpEvents(data, orderDetails)
            ProductType.MobileTopup.type -> logMobileTopUpEvents(data, orderDetails)
            ProductType.Bundle.type -> logBundleEvents(data, orderDetails)
            ProductType.GiftCard.type -> logGiftCardEvents(data, orderDetails)
        }
    }

    /**
     * Collects the gift-card fields, turning missing ones into empty strings or 0.0 so the event
     * methods test emptiness instead of null. roundAmount comes from the card's own price, while
     * amount is the order total that each event carries as its value.
     */
    private fun logGiftCardEvents(data: CommonArgument?, orderDetails: OrderDetails?) {
        val roundAmount = orderDetails?.giftCardDetails?.giftCardPrice.convertIntoInt()
        val destination = orderDetails?.giftCardDetails?.destination ?: ""
        val shortCategoryName = orderDetails?.giftCardDetails?.productSubCategory?.firstThreeChars() ?: ""
        val operatorId = orderDetails?.giftCardDetails?.operatorId ?: ""
        // paymentMethod is whatever Utils.getPaymentMethod returns for the raw value; the code
        // below only tests whether that string is empty.
        val paymentMethod = Utils.getPaymentMethod(orderDetails?.paymentMethod)
        val amount = orderDetails?.amount ?: 0.0

        // The success and failure methods take their first two parameters in opposite orders
        // (roundAmount then price, versus amount then roundAmount). Each call here matches its own
        // method, so check both call sites when editing either signature.
        if (orderDetails?.orderSuccess == true) {
            logGiftCardSuccessEvents(
                roundAmount,
                amount,
                destination,
                shortCategoryName,
                operatorId,
                paymentMethod
            )
        } else {
            logGiftCardErrorEvents(
                amount,
                roundAmount,
                destination,
                shortCategoryName,
                operatorId,
                paymentMethod
            )
        }
    }

    /**
     * Sends the gift-card purchase events, each with price as its value. The three totals go first
     * with paidEventContains set, then buy_gc_any_app, then names built from payment method,
     * destination, rounded price, category prefix and operator. Each name part that can be empty
     * is guarded, so a missing field drops only the names that use it: destination "us" with an
     * empty payment method sends buy_gc_us_any_app but not the destination-and-method name.
     */
    private fun logGiftCardSuccessEvents(
        roundAmount: Int,
        price: Double,
        destination: String,
        shortCategoryName: String,
        operatorId: String,
        paymentMethod: String
    ) {
        AirshipNewEventTracker.trackAllEventsWithValue(
            "purchase",
            price,
            paidEventContains = true
        )
        AirshipNewEventTracker.trackAllEventsWithValue(
            "total_purchase_app",
            price,
            paidEventContains = true
        )
        AirshipNewEventTracker.trackAllEventsWithValue(
            "total_transaction_app",
            price,
            paidEventContains = true
        )
        AirshipNewEventTracker.trackAllEventsWithValue(
            "buy_gc_any_app",
            price
        )

        // The buy_gc_%s_any_app pattern is filled in turn with payment method, destination,
        // rounded price, category prefix and operator, so the name alone does not say which field
        // produced it.
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_gc_%s_any_app", paymentMethod),
                price
            )
        }
        if (destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_gc_%s_any_app", destination),
                price
            )
        }
        if (destination.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_gc_%s_%s_any_app", destination, paymentMethod),
                price
            )
        }

        // roundAmount is an Int and is formatted without a guard, so each successful gift-card
        // order sends this name. A rounded price of 25 gives buy_gc_25_any_app, and 0 gives
        // buy_gc_0_any_app.
        AirshipNewEventTracker.trackAllEventsWithValue(
            String.format("buy_gc_%s_any_app", roundAmount.toString()),
            price
        )

        if (shortCategoryName.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_gc_%s_any_app", shortCategoryName),
                price
            )
        }
        // Category comes before the rounded price here: a prefix abc with a rounded price of 25
        // gives buy_gc_abc_25_app.
        if (shortCategoryName.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_gc_%s_%s_app", shortCategoryName, roundAmount.toString()),
                price
            )
        }
        if (shortCategoryName.isNotEmpty() && destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_gc_%s_%s_app", shortCategoryName, destination),
                price
            )
        }
        // The three-part name orders category prefix, rounded price, then destination.
        if (shortCategoryName.isNotEmpty() && destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "buy_gc_%s_%s_%s_app",
                    shortCategoryName,
                    roundAmount.toString(),
                    destination
                ),
                price
            )
        }
        // The operator names sit under one guard. The destination variants inside it need both
        // operatorId and destination to be non-empty.
        if (operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "buy_gc_%s_%s_any_app",
                    operatorId,
                    roundAmount.toString()
                ),
                price
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_gc_%s_any_app", operatorId),
                price
            )
            if (destination.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    String.format("buy_gc_%s_%s_app", operatorId, destination),
                    price
                )
            }
            if (destination.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    String.format(
                        "buy_gc_%s_%s_%s_app",
                        operatorId,
                        roundAmount.toString(),
                        destination
                    ),
                    price
                )
            }
        }
    }

    /**
     * Mirrors the success method with the buy_fail_gc_ prefix and amount as every value, but sends
     * none of the purchase or transaction totals. The guards are the same, so the same missing
     * fields drop the same names.
     */
    private fun logGiftCardErrorEvents(
        amount: Double,
        roundAmount: Int,
        destination: String,
        shortCategoryName: String,
        operatorId: String,
        paymentMethod: String
    ) {
        AirshipNewEventTracker.trackAllEventsWithValue(
            "buy_fail_gc_any_app",
            amount
        )

        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_fail_gc_%s_any_app", paymentMethod),
                amount
            )
        }
        if (destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_fail_gc_%s_any_app", destination),
                amount
            )
        }
        if (destination.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_fail_gc_%s_%s_any_app", destination, paymentMethod),
                amount
            )
        }

        // Unguarded as on the success side, so every failed gift-card order gets the rounded-price
        // failure name.
        AirshipNewEventTracker.trackAllEventsWithValue(
            String.format("buy_fail_gc_%s_any_app", roundAmount.toString()),
            amount
        )

        if (shortCategoryName.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_fail_gc_%s_any_app", shortCategoryName),
                amount
            )
        }
        if (shortCategoryName.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_fail_gc_%s_%s_app", shortCategoryName, roundAmount.toString()),
                amount
            )
        }
        if (shortCategoryName.isNotEmpty() && destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_fail_gc_%s_%s_app", shortCategoryName, destination),
                amount
            )
        }
        if (shortCategoryName.isNotEmpty() && destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "buy_fail_gc_%s_%s_%s_app",
                    shortCategoryName,
                    roundAmount.toString(),
                    destination
                ),
                amount
            )
        }
        if (operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format(
                    "buy_fail_gc_%s_%s_any_app",
                    operatorId,
                    roundAmount.toString()
                ),
                amount
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("buy_fail_gc_%s_any_app", operatorId),
                amount
            )
            if (destination.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    String.format("buy_fail_gc_%s_%s_app", operatorId, destination),
                    amount
                )
            }
            if (destination.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(
                    String.format(
                        "buy_fail_gc_%s_%s_%s_app",
                        operatorId,
                        roundAmount.toString(),
                        destination
                    ),
                    amount
                )
            }
        }
    }

    /**
     * Gathers the international top-up fields; text fields default to empty and amount to 0.0. The
     * product category becomes a short code: Airtime to air, PLAN to pln, DATA to data, and
     * anything else, null included, to air. Every branch yields a non-empty code, so the
     * category.isNotEmpty guards in the event methods pass whenever their other conditions do.
     */
    private fun logMobileTopUpEvents(data: CommonArgument?, orderDetails: OrderDetails?) {
        val origination = orderDetails?.mobileTopupDetails?.origination ?: ""
        val destination = orderDetails?.mobileTopupDetails?.destination ?: ""
        val operatorId = orderDetails?.mobileTopupDetails?.operatorId
        val amount = orderDetails?.amount ?: 0.0
        val paymentMethod = Utils.getPaymentMethod(orderDetails?.paymentMethod)
        val isOnBoarding = data?.isOnBoarding ?: false
        val category = when (orderDetails?.mobileTopupDetails?.productCategory) {
            ProductCategory.Airtime.type -> "air"
            ProductCategory.PLAN.type -> "pln"
            ProductCategory.DATA.type -> "data"
            else -> "air"
        }
        // Two separate first-purchase signals are kept. isWelcome from the top-up details drives
        // the welcome events, while the promotion's international-top-up flag drives only the tags
        // added at the end of the success method.
        val isFirst = orderDetails?.mobileTopupDetails?.isWelcome ?: false
        val internationTopupFirst =
            orderDetails?.promotionInfo?.internationalTopup?.isFirst ?: false
        // Compares the raw paymentMethod from the order, not the string from
        // Utils.getPaymentMethod. When true, both outcome methods skip the purchase totals.
        val isBalancePayment = orderDetails?.paymentMethod == PaymentMethod.AccountBalance.type

        if (orderDetails?.orderSuccess == true) {
            logMobileTopUpSuccessEvents(
                origination,
                destination,
                operatorId ?: "",
                amount,
                paymentMethod,
                category,
                internationTopupFirst,
                isOnBoarding,
                isFirst,
                isBalancePayment
            )
        } else {
            logMobileTopUpErrorEvents(
                origination,
                destination,
                operatorId ?: "",
                amount,
                paymentMethod,
                category,
                isOnBoarding,
                isFirst,
                isBalancePayment
            )
        }
    }

    /**
     * Bundle fields use the same defaults as the other product types. isFirst is true only when
     * the bundle type equals EnumBundleType.WELCOME.type. isBalancePayment again compares the raw
     * payment value, so account-balance purchases skip the totals in both outcome methods.
     */
    private fun logBundleEvents(data: CommonArgument?, orderDetails: OrderDetails?) {
        val paymentMethod = Utils.getPaymentMethod(orderDetails?.paymentMethod)
        val isFirst =
            orderDetails?.bundleDetails?.bundleType == EnumBundleType.WELCOME.type
        val isOnboarding = data?.isOnBoarding ?: false
        val amount = orderDetails?.amount ?: 0.0
        val origin = orderDetails?.bundleDetails?.origination ?: ""
        val destination = orderDetails?.bundleDetails?.destination ?: ""
        val isBalancePayment = orderDetails?.paymentMethod == PaymentMethod.AccountBalance.type

        if (orderDetails?.orderSuccess == true) {
            logBundleSuccessEvents(
                isFirst,
                amount,
                paymentMethod,
                origin,
                destination,
                isOnboarding,
                isBalancePayment
            )
        } else {
            logBundleErrorEvents(
                isFirst,
                amount,
                paymentMethod,
                origin,
                destination,
                isOnboarding,
                isBalancePayment
            )
        }
    }

    /**
     * Top-ups read isVoucherTopUp from the command arguments rather than from the order. With no
     * arguments it is false, and the order is treated as paid.
     */
    private fun logTopUpEvents(data: CommonArgument?, orderDetails: OrderDetails?) {
        val amount = orderDetails?.amount ?: 0.0
        val paymentMethod = Utils.getPaymentMethod(orderDetails?.paymentMethod)
        val origin = orderDetails?.topUpDetails?.origination ?: ""
        val isVoucher = data?.isVoucherTopUp ?: false

        if (orderDetails?.orderSuccess == true) {
            logTopUpSuccessEvents(origin, amount, paymentMethod, isVoucher)
        } else {
            logTopUpErrorEvents(origin, amount, paymentMethod, isVoucher)
        }
    }

    /**
     * Sends events for a successful international top-up in a fixed order: paid totals, payment
     * events, onboarding tags, welcome events, and then, only for a non-zero amount, the itop
     * events and first-purchase tags. The steps before the amount check run even when amount is
     * 0.0, so moving that check up would change what zero-amount orders report.
     */
    private fun logMobileTopUpSuccessEvents(
        orig: String,
        dest: String,
        operatorId: String,
        amount: Double,
        paymentMethod: String,
        category: String,
        isInternationTopupFirst: Boolean,
        isOnboarding: Boolean,
        isWelcome: Boolean,
        isBalancePayment: Boolean
    ) {
        // Account-balance payments skip the three purchase totals but still get the pay_any events
        // below.
        if (!isBalancePayment) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                "purchase",
                amount,
                paidEventContains = true
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                "total_purchase_app",
                amount,
                paidEventContains = true
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                "total_transaction_app",
                amount,
                paidEventContains = true
            )
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("pay_any_%s", paymentMethod),
                amount,
                paidEventContains = true
            )
        }
        if (orig.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("pay_any_%s_%s", orig, paymentMethod),
                amount
            )
        }
        // Onboarding users get Behavior-group tags rather than events. The route tags combine orig
        // and dest: orig "gb" and dest "ng" give ob_inttop_gb_to_ng_app.
        if (isOnboarding) {
            AirshipNewEventTracker.addTagWithGroup("ob_inttop_buy_any_app", "Behavior")
            if (paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.addTagWithGroup(
                    String.format(
                        "ob_inttop_buy_%s_app",
                        paymentMethod
                    ),
                    "Behavior"
                )
            }
            AirshipNewEventTracker.addTagWithGroup(String.format("ob_inttop_%s_to_%s_app", orig, dest), "Behavior")
            AirshipNewEventTracker.addTagWithGroup(String.format("ob_inttop_orig_%s_app", orig), "Behavior")
            AirshipNewEventTracker.addTagWithGroup(String.format("ob_inttop_dest_%s_app", dest), "Behavior")
        }

        // Welcome events carry no value and run before the amount check, so a zero-amount welcome
        // top-up still records them.
        if (isWelcome) {
            AirshipNewEventTracker.trackAllEvents("itop_wel_any_app")
            if (dest.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEvents(
                    String.format("itop_wel_to_%s_any_app", dest)
                )
            }
            if (orig.isNotEmpty() && dest.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEvents(
                    String.format("itop_wel_%s_to_%s_any_app", orig, dest)
                )
            }
            if (orig.isNotEmpty() && dest.isNotEmpty() && operatorId.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEvents(
                    String.format("itop_wel_%s_to_%s_%s_any_app", orig, dest, operatorId)
                )
            }
        }

        // Everything below needs a non-zero amount. A 0.0 amount ends the method here, after the
        // totals, payment events and welcome events above have already been sent.
        if (amount == 0.0) return
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("itop_%s_any_app", paymentMethod),
                amount
            )
        }
        if (paymentMethod.isNotEmpty() && dest.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("itop_%s_to_%s_any_app", paymentMethod, dest),
                amount
            )
        }
        if (orig.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("itop_orig_%s_%s_any_app", orig, paymentMethod),
                amount
            )
        }
        // For the origin, and below for the origin-destination pair, both a Transaction-group tag
        // and an event with the same name are sent.
        if (orig.isNotEmpty()) {
            AirshipNewEventTracker.addTagWithGroup(String.format("itop_orig_%s_any_app", orig), "Transaction")
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_orig_%s_any_app", orig), amount)
        }
        if (orig.isNotEmpty() && dest.isNotEmpty() && operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_to_%s_%s_any_app", orig, dest, operatorId), amount)
        }
        if (orig.isNotEmpty() && dest.isNotEmpty()) {
            AirshipNewEventTracker.addTagWithGroup(String.format("itop_%s_to_%s_any_app", orig, dest), "Transaction")
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_to_%s_any_app", orig, dest), amount)
        }
        if (dest.isNotEmpty() && operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_to_%s_%s_any_app", dest, operatorId), amount)
        }
        if (dest.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_to_%s_any_app", dest), amount)
        }
        // Sent for each successful top-up with a non-zero amount, without any field guard.
        AirshipNewEventTracker.trackAllEventsWithValue("itop_any_app", amount)
        if (category.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_%s_any_app", category, paymentMethod), amount)
        }
        if (category.isNotEmpty() && orig.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_%s_any_app", category, orig), amount)
        }
        if (category.isNotEmpty() && orig.isNotEmpty() && dest.isNotEmpty() && operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_%s_to_%s_%s_app", category, orig, dest, operatorId), amount)
        }
        if (category.isNotEmpty() && orig.isNotEmpty() && dest.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_%s_to_%s_any_app", category, orig, dest), amount)
        }
        if (category.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_any_app", category), amount)
        }
        if (category.isNotEmpty() && dest.isNotEmpty() && operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_to_%s_%s_any_app", category, dest, operatorId), amount)
        }
        if (category.isNotEmpty() && dest.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itop_%s_to_%s_any_app", category, dest), amount)
        }
        // First international top-ups also get Transaction tags, but only when the amount got past
        // the check above.
        if (isInternationTopupFirst) {
            AirshipNewEventTracker.addTagWithGroup("itop_any_app", "Transaction")
            if (category.isNotEmpty()) {
                AirshipNewEventTracker.addTagWithGroup(String.format("itop_%s_any_app", category), "Transaction")
            }
        }
    }

    /**
     * Records a failed international top-up. Only the onboarding failure tag comes before the
     * amount check. Every event after it needs a non-zero amount and carries that amount as its
     * value, the welcome failure events included. On the success side, by contrast, welcome events
     * come before the check and carry no value.
     */
    private fun logMobileTopUpErrorEvents(
        orig: String,
        dest: String,
        operatorId: String,
        amount: Double,
        paymentMethod: String,
        category: String,
        isOnboarding: Boolean,
        isWelcome: Boolean,
        isBalancePayment: Boolean
    ) {
        if (isOnboarding) {
            AirshipNewEventTracker.addTagWithGroup("ob_inttop_buy_fail_app", "Behavior")
        }
        if (amount == 0.0) return
        // Account-balance payments skip the purchase-failure totals.
        if (!isBalancePayment) {
            AirshipNewEventTracker.trackAllEventsWithValue("total_purchase_fail_app", amount, paidEventContains = true)
            AirshipNewEventTracker.trackAllEventsWithValue("total_purchase_fail_app", amount, paidEventContains = true)
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("payfail_any_%s", paymentMethod), amount)
        }
        if (orig.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("payfail_any_%s_%s", orig, paymentMethod), amount)
        }
        if (isWelcome) {
            AirshipNewEventTracker.trackAllEventsWithValue("itopfail_wel_any_app", amount)
            if (dest.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_wel_to_%s_any_app", dest), amount)
            }
            if (orig.isNotEmpty() && dest.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_wel_%s_to_%s_any_app", orig, dest), amount)
            }
            if (orig.isNotEmpty() && dest.isNotEmpty() && operatorId.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_wel_%s_to_%s_%s_any_app", orig, dest, operatorId), amount)
            }
        }
        if (orig.isNotEmpty() && dest.isNotEmpty() && operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_%s_to_%s_%s_any_app", orig, dest, operatorId), amount)
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_%s_any_app", paymentMethod), amount)
        }
        if (paymentMethod.isNotEmpty() && dest.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_%s_to_%s_any_app", paymentMethod, dest), amount)
        }
        if (orig.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_orig_%s_%s_any_app", orig, paymentMethod), amount)
        }
        if (orig.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_orig_%s_any_app", orig), amount)
        }
        // Sent for each failed top-up with a non-zero amount, without any field guard.
        AirshipNewEventTracker.trackAllEventsWithValue("itopfail_any_app", amount)

        if (operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_%s_any_app", operatorId), amount)
        }
        if (dest.isNotEmpty() && operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_to_%s_%s_any_app", dest, operatorId), amount)
        }
        if (orig.isNotEmpty() && dest.isNotEmpty() && operatorId.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_%s_to_%s_%s_any_app", orig, dest, operatorId), amount)
        }
        if (orig.isNotEmpty() && dest.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_%s_to_%s_any_app", orig, dest), amount)
        }
        if (dest.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("itopfail_to_%s_any_app", dest), amount)
        }
    }

    /**
     * The referral code and verification flag are cleared before the amount check, so every
     * successful top-up resets them, even one whose amount is 0.0.
     */
    private fun logTopUpSuccessEvents(orig: String, amount: Double, paymentMethod: String, isVoucher: Boolean) {
        prefs.setReferToFriendCode("")
        prefs.setReferralVerified(false)

        if (amount == 0.0) return

        if (orig.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("topup_any_%s_%s_app", orig, paymentMethod), amount)
        }
        // The rounded-amount names are skipped when convertIntoInt gives 0. Otherwise a rounded
        // value of 10 yields topup_10_app and, with an origin, the name with that origin appended.
        val roundedAmount = amount.convertIntoInt()
        if (roundedAmount != 0) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("topup_%s_app", roundedAmount), amount)
            if (orig.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("topup_%s_%s_app", roundedAmount, orig), amount)
            }
        }
        // Voucher top-ups are left out of the paid totals and payment events. The per-origin and
        // per-method names below are sent for both kinds.
        if (!isVoucher) {
            AirshipNewEventTracker.trackAllEventsWithValue("topup_any_app", amount, paidEventContains = true)
            AirshipNewEventTracker.trackAllEventsWithValue("purchase", amount, paidEventContains = true)
            AirshipNewEventTracker.trackAllEventsWithValue("total_purchase_app", amount, paidEventContains = true)
            AirshipNewEventTracker.trackAllEventsWithValue("total_transaction_app", amount, paidEventContains = true)
            if (paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("pay_any_%s", paymentMethod), amount, paidEventContains = true)
            }
            if (orig.isNotEmpty() && paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("pay_any_%s_%s", orig, paymentMethod), amount, paidEventContains = true)
            }
        }
        // Shares the topup_%s_app pattern with the rounded-amount name above, so an origin and a
        // rounded amount fill the same name shape.
        if (orig.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("topup_%s_app", orig),
                amount,
                paidEventContains = true
            )
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(
                String.format("topup_any_%s_app", paymentMethod),
                amount
            )
        }
    }

    /**
     * Records a failed top-up. The amount check comes first, so a zero-amount failure sends
     * nothing. Voucher failures skip only the failure totals.
     */
    private fun logTopUpErrorEvents(origin: String, amount: Double, paymentMethod: String, isVoucher: Boolean) {
        if (amount == 0.0) return
        if (!isVoucher) {
            AirshipNewEventTracker.trackAllEventsWithValue("total_purchase_fail_app", amount, paidEventContains = true)
            AirshipNewEventTracker.trackAllEventsWithValue("total_purchase_fail_app", amount, paidEventContains = true)
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("payfail_any_%s", paymentMethod), amount)
        }
        if (origin.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("payfail_any_%s_%s", origin, paymentMethod), amount)
        }
        if (origin.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("topup_fail_%s_%s_any_app", origin, paymentMethod), amount)
        }
        // Same rounding rule as the success side: a rounded value of 0 drops the amount-based
        // names.
        val roundedAmount = amount.convertIntoInt()
        if (roundedAmount != 0) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("topup_fail_%s_app", roundedAmount), amount)
            if (origin.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("topup_fail_%s_%s_app", roundedAmount, origin), amount)
            }
        }
        AirshipNewEventTracker.trackAllEventsWithValue("topup_fail_any_app", amount)
        if (origin.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("topup_fail_%s_app", origin), amount)
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("topup_fail_%s_app", paymentMethod), amount)
        }
    }

    /**
     * Records a successful bundle purchase. The amount check runs before anything else, so a
     * zero-amount bundle records nothing, unlike the top-up methods, which send some entries
     * first. After it come the paid totals (skipped for account balance), payment events, welcome
     * tags and events, bun_any_app, onboarding entries, and names by destination, route and
     * origin.
     */
    private fun logBundleSuccessEvents(
        isFirst: Boolean,
        amount: Double,
        paymentMethod: String,
        origin: String,
        destination: String,
        isOnboarding: Boolean,
        isBalancePayment: Boolean
    ) {
        if (amount == 0.0) {
            return
        }

        if (!isBalancePayment) {
            AirshipNewEventTracker.trackAllEventsWithValue("purchase", amount, paidEventContains = true)
            AirshipNewEventTracker.trackAllEventsWithValue("total_purchase_app", amount, paidEventContains = true)
            AirshipNewEventTracker.trackAllEventsWithValue("total_transaction_app", amount, paidEventContains = true)
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("pay_any_%s", paymentMethod), amount, paidEventContains = true)
        }
        if (origin.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("pay_any_%s_%s", origin, paymentMethod), amount)
        }
        // Welcome bundles get a Transaction-group tag next to several of their events, plus names
        // that combine origin, destination and payment method.
        if (isFirst) {
            AirshipNewEventTracker.addTagWithGroup("bun_wel_any_app", "Transaction")
            AirshipNewEventTracker.trackAllEventsWithValue("bun_wel_any_app", amount)
            AirshipNewEventTracker.addTagWithGroup(String.format("bun_wel_%s_any_app", paymentMethod), "Transaction")
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_wel_%s_any_app", paymentMethod), amount)

            if (origin.isNotEmpty() && paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_orig_%s_wel_%s_app", origin, paymentMethod), amount)
            }
            if (destination.isNotEmpty() && paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_dest_%s_wel_%s_app", destination, paymentMethod), amount)
            }
            if (origin.isNotEmpty() && destination.isNotEmpty() && paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_%s_%s_wel_%s_app", origin, destination, paymentMethod), amount)
            }
        }

        AirshipNewEventTracker.trackAllEventsWithValue("bun_any_app", amount, paidEventContains = true)
        // Onboarding entries pair a Behavior-group tag with an event of the same name.
        if (isOnboarding) {
            AirshipNewEventTracker.addTagWithGroup("ob_call_buy_any_app", "Behavior")
            AirshipNewEventTracker.trackAllEventsWithValue("ob_call_buy_any_app", amount)
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_%s_app", paymentMethod), amount)
            if (isOnboarding) {
                AirshipNewEventTracker.addTagWithGroup(String.format("ob_call_buy_%s_app", paymentMethod), "Behavior")
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("ob_call_buy_%s_app", paymentMethod), amount)
            }
        }
        if (destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_dest_%s_app", destination), amount)

            if (isFirst) {
                AirshipNewEventTracker.addTagWithGroup(String.format("bun_dest_%s_wel_app", destination), "Transaction")
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_dest_%s_wel_app", destination), amount)
            }
        }

        // Route names need both origin and destination. Origin "gb" and destination "in" give
        // bun_gb_in_app, and for a welcome bundle also bun_gb_to_in_wel_app.
        if (origin.isNotEmpty() && destination.isNotEmpty()) {

            if (isOnboarding) {
                AirshipNewEventTracker.addTagWithGroup(String.format("ob_call_orig_%s_app", origin), "Behavior")
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("ob_call_orig_%s_app", origin), amount)
                AirshipNewEventTracker.addTagWithGroup(String.format("ob_call_dest_%s_app", destination), "Behavior")
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("ob_call_dest_%s_app", destination), amount)
                AirshipNewEventTracker.addTagWithGroup(String.format("ob_call_%s_to_%s_app", origin, destination), "Behavior")
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("ob_call_%s_to_%s_app", origin, destination), amount)
            }
            if (isFirst) {
                AirshipNewEventTracker.addTagWithGroup(String.format("bun_%s_to_%s_wel_app", origin, destination), "Transaction")
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_%s_to_%s_wel_app", origin, destination), amount)
            }
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_%s_%s_app", origin, destination), amount)
        }

        // Origin-only names need just a non-empty origin. The welcome variant adds a Transaction
        // tag with the same name as its event.
        if (origin.isNotEmpty()) {
            AirshipNewEventTracker.trackEventWithValue(String.format("bun_orig_%s_app", origin), amount)
            if (isFirst) {
                AirshipNewEventTracker.addTagWithGroup(String.format("bun_orig_%s_wel_app", origin), "Transaction")
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bun_orig_%s_wel_app", origin), amount)
            }
        }
    }

    /**
     * Records a failed bundle purchase with the same guards as the success side: nothing for a
     * zero amount, and no failure totals for account-balance payments. Welcome failures add
     * Transaction tags under the bun_welcome_fail prefix, which differs from the bunfail prefix of
     * the events. They also send bunfail names that combine origin, destination and payment
     * method.
     */
    private fun logBundleErrorEvents(
        isFirst: Boolean,
        amount: Double,
        paymentMethod: String,
        origin: String,
        destination: String,
        isOnboarding: Boolean,
        isBalancePayment: Boolean
    ) {
        if (amount == 0.0) {
            return
        }

        if (!isBalancePayment) {
            AirshipNewEventTracker.trackAllEventsWithValue("total_purchase_fail_app", amount, paidEventContains = true)
            AirshipNewEventTracker.trackAllEventsWithValue("total_purchase_fail_app", amount, paidEventContains = true)
        }

        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("payfail_any_%s", paymentMethod), amount)
        }
        if (origin.isNotEmpty() && paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("payfail_any_%s_%s", origin, paymentMethod), amount)
        }

        AirshipNewEventTracker.trackAllEventsWithValue("bunfail_any_app", amount)
        if (origin.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_orig_%s_app", origin), amount)
        }
        if (paymentMethod.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_%s_app", paymentMethod), amount)
        }
        if (destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_dest_%s_app", destination), amount)
        }
        if (origin.isNotEmpty() && destination.isNotEmpty()) {
            AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_%s_%s_app", origin, destination), amount)
        }
        // Onboarding failures get both a Behavior tag and an event with the same name.
        if (isOnboarding) {
            AirshipNewEventTracker.addTagWithGroup("ob_call_buy_fail_app", "Behavior")
            AirshipNewEventTracker.trackAllEventsWithValue("ob_call_buy_fail_app", amount)
        }
        if (isFirst) {
            AirshipNewEventTracker.addTagWithGroup("bun_welcome_fail_app", "Transaction")
            if (paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.addTagWithGroup(String.format("bun_welcome_fail_%s_app", paymentMethod), "Transaction")
            }

            AirshipNewEventTracker.trackAllEventsWithValue("bunfail_wel_any_app", amount)
            if (origin.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_orig_%s_wel_app", origin), amount)
            }
            if (paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_wel_any_%s_app", paymentMethod), amount)
            }
            if (destination.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_dest_%s_wel_app", destination), amount)
            }
            if (origin.isNotEmpty() && destination.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_%s_%s_wel_app", origin, destination), amount)
            }
            if (origin.isNotEmpty() && paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_orig_%s_wel_%s_app", origin, paymentMethod), amount)
            }
            if (destination.isNotEmpty() && paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_dest_%s_wel_%s_app", destination, paymentMethod), amount)
            }
            if (origin.isNotEmpty() && destination.isNotEmpty() && paymentMethod.isNotEmpty()) {
                AirshipNewEventTracker.trackAllEventsWithValue(String.format("bunfail_%s_%s_wel_%s_app", origin, destination, paymentMethod), amount)
            }
        }
    }
}
