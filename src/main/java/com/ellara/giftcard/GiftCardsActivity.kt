/*
 * Hosts the gift card purchase screen as Compose content and, when launched with a cart item,
 * pre-fills the injected view model's variant, operator, product, email and cart item id from it
 * before the content is set. The Argument comes from the "data" intent extra, which createIntent
 * writes and onCreate reads. Payment callbacks from GiftCardHome either open a PayPal redirect
 * page or pass order details to the receipt screen via gotoReceipt. New intents are forwarded to
 * the static handleAdyenDeepLink handler, which is shared by all instances.
 */
package com.ellara.giftcard

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.material3.MaterialTheme
import androidx.databinding.DataBindingUtil
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.cart.pojo.CartItemPojo
import com.ellara.chat.convertIntoDouble
import com.ellara.commons.BaseActivity2
import com.ellara.commons.UrlLoaderActivity
import com.ellara.commons.openActivity
import com.ellara.commons.openHomeActivity
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ActivityGiftCardsBinding
import com.ellara.mobiletopup.pojo.Benefits
import com.ellara.mobiletopup.pojo.GiftProductsResponseItem
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.pojo.VariationsItem
import com.ellara.ui.payments.history.PaymentHistoryActivity
import com.ellara.utils.Dialogs
import com.ellara.webservices.responses.OrderDetails
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class GiftCardsActivity : BaseActivity2() {


    /**
     * The first access inflates the layout and sets it as the content view, so reading
     * binding.root in onCreate already attaches the layout.
     */
    val binding: ActivityGiftCardsBinding by lazy {
        DataBindingUtil.setContentView<ActivityGiftCardsBinding>(this, R.layout.activity_gift_cards)
    }

    /**
     * Filled by the inject call at the start of onCreate; as a lateinit property, reading it
     * before that throws.
     */
    @Inject
    lateinit var viewModel: GiftCardViewModel

    var data: Argument? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        App.app.coreComponent.genericComponent().create().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // API 33 and newer use the typed lookup; older versions use the untyped one. Either way
        // data is null when the intent has no "data" extra.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(
                "data",
                Argument::class.java
            )

        } else {
            intent?.getParcelableExtra("data")
        }
        // Pre-filling happens only for a cart item; a default Argument, whose fields are all null,
        // skips this block and the screen starts empty.
        if (data?.cartItem != null) {
            val cartItem: CartItemPojo? = data?.cartItem
            viewModel.variant = (
                VariationsItem(
                    variationId = cartItem?.giftCardDetails?.variationId,
                    discountedPrice = cartItem?.discountedPrice.convertIntoDouble(),
                    price = cartItem?.price.convertIntoDouble(),
                    name = cartItem?.giftCardDetails?.productName,
                    benefits = Benefits(
                        giftCard = cartItem?.giftCardDetails?.benefits?.giftCard,
                        giftCardUnit = cartItem?.giftCardDetails?.benefits?.giftCardUnit,
                        description = cartItem?.giftCardDetails?.benefits?.description
                    )
                )
            )
            viewModel.selectedOperator = (
                OperatorsPojo(
                    name = cartItem?.giftCardDetails?.operatorName,
                    operatorId = cartItem?.giftCardDetails?.operatorId,
                    logoUrl = cartItem?.giftCardDetails?.operatorLogoUrl,
                    destinationCountry = cartItem?.giftCardDetails?.toCountryCode,
                    description = cartItem?.giftCardDetails?.benefits?.description,
                    shortCode = cartItem?.giftCardDetails?.operatorShortCode
                )
            )
            viewModel.selectedProduct = (
                GiftProductsResponseItem(
                    productId = cartItem?.productId.toString()
                )
            )
            // A missing email becomes an empty string, so emailText never holds null from this
            // path.
            viewModel.emailText.value = cartItem?.giftCardDetails?.toEmail ?: ""
            viewModel.cartItemId = cartItem?.id
        }
        binding.composeView.setContent {
            MaterialTheme {
                GiftCardHome(
                    viewModel = viewModel,
                    onPaypalPaymentSuccess = {
                        if (it.orderDetails == null && it.clientRedirectUrl.isNotEmpty()) openActivity(
                            this,
                            UrlLoaderActivity.createIntent(
                                this,
                                getString(R.string.buy_via_paypal),
                                it.clientRedirectUrl,
                                url_type = "url"
                            )
                        ) else {
                            it.orderDetails?.let { it1 -> gotoReceipt(it1) }
                        }

                    },
                    onCardPaymentSuccess = { _, details ->
                        gotoReceipt(details)
                    },
                    onOpenHistory = {
                        Dialogs.showPaymentProgress(this@GiftCardsActivity) {
                            openHomeActivity(this@GiftCardsActivity)
                            openActivity(this@GiftCardsActivity, PaymentHistoryActivity::class.java)
                            finish()
                        }
                    },
                    deepLinkKey = data?.key,
                    deepLinkValue = data?.value
                )
            }
        }
        // Runs on every onCreate, including recreation, so the view event can be sent more than
        // once per visit.
        AirshipNewEventTracker.trackAllEvents("view_gc_app")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Does nothing while no handler is set.
        handleAdyenDeepLink?.invoke(intent)
    }

    fun gotoReceipt(orderDetails: OrderDetails?) {
        val payIntent = Intent(this, ReceiptActivity::class.java)
        // Stored under "orderDetails", the key the receipt screen receives; a null value is put
        // as-is.
        payIntent.putExtra("orderDetails", orderDetails)
        openActivity(this, payIntent)
    }

    companion object {
        /**
         * The default Argument has no cart item or deep-link key, so the activity opens without
         * pre-filled data.
         */
        fun createIntent(ctx: Context, argument: Argument = Argument()) =
            Intent(ctx, GiftCardsActivity::class.java)
                .putExtra("data", argument)

        /**
         * Static, so a handler set by one instance stays in place until it is replaced or cleared.
         */
        var handleAdyenDeepLink: ((Intent) -> Unit)? = null

        var retryCount = 0

        /**
         * Parcelize generates the Parcelable code that lets the whole argument travel as one
         * intent extra.
         */
        @Parcelize
        data class Argument(
            var cartItem: CartItemPojo? = null,
            var key: String? = null,
            var value: String? = null,
        ) : Parcelable
    }
}
