/*
 * Hosts a WebView screen that loads either a remote address or an inline HTML string passed in
 * through the launch intent, and uses the pages it shows to drive the app. Intent extras are read
 * in onCreate before the web view is set up. Once a page finishes loading, its address is matched
 * against fixed path markers, and a match opens the home screen or another screen and then closes
 * this one. An object exposed to page JavaScript publishes order responses, and these end the flow
 * with either an activity result or a receipt screen. The title string decides the product type,
 * which rating sheet is shown and which rating event is sent.
 */
package com.ellara.commons

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.analyitics.firebase.FirebaseAnalyticsTracker
import com.ellara.bundles.BundlesActivity
import com.ellara.call.DialerActivity
import com.ellara.chat.hide
import com.ellara.chat.onBackButtonPressed
import com.ellara.chat.visible
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ActivityUrlLoaderBinding
import com.ellara.inapptransfer.InAppTransferActivity
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.payments.history.PaymentHistoryActivity
import com.ellara.utils.RatingBottomSheet
import com.ellara.webservices.payloads.RatingRequest
import com.ellara.webservices.responses.OrderAppEventResponse

import java.io.Serializable
import java.util.Locale

/**
 * Relies on BaseActivity for getViewModel, openActivity, openHomeActivity and context, so every
 * navigation path here goes through those helpers.
 */
class UrlLoaderActivity : BaseActivity() {

    lateinit var binding: ActivityUrlLoaderBinding
    private lateinit var title: String
    private lateinit var url: String
    private lateinit var urlType: String
    lateinit var webView: WebView
    lateinit var viewModel: UrlLoaderViewModel
    /**
     * Read only by the back handler, where true adds an openHomeActivity call before normal back
     * handling goes on.
     */
    var isPaymentSuccess =false
    /**
     * Recomputed on every onPageFinished, so it reflects only the most recently finished page.
     */
    var isStatusPending = false
    /**
     * Forwarded into the CommonArgument given to the receipt screen.
     */
    var isOnBoarding = false
    var isLink = false

    companion object {
        const val DATA = "data"
        const val URL = "url"
        const val TYPE = "type"
        const val URL_TYPE = "url_type"
        const val IS_ONBOARDING = "is_onboarding"
        const val IS_LINK = "is_link"
        const val HTML = "html"

        const val FAQ_URL = "https://help.example/app_faq.jsp"

        /**
         * The title is stored under the TYPE key and read back from it. url_type must equal "url"
         * or HTML ("html"), or onCreate loads nothing.
         */
        fun createIntent(
            ctx: Context,
            title: String,
            url: String,
            url_type: String,
            isOnBoarding: Boolean = false,
            isLink: Boolean = false
        ): Intent =
            Intent(ctx, UrlLoaderActivity::class.java).apply {
                putExtra(URL, url)
                putExtra(TYPE, title)
                putExtra(URL_TYPE, url_type)
                putExtra(IS_ONBOARDING, isOnBoarding)
                putExtra(IS_LINK, isLink)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_url_loader)

        viewModel = getViewModel(this, UrlLoaderViewModel::class.java)

        binding.setActivity(this)

        // If any of these three string extras is missing, onCreate returns here. Web view setup,
        // page loading, the observers and the back handler are then all skipped, and the later
        // lateinit fields stay unset.
        url = intent.getStringExtra(URL) ?: return
        title = intent.getStringExtra(TYPE) ?: return
        urlType = intent.getStringExtra(URL_TYPE) ?: return
        isOnBoarding = intent?.getBooleanExtra(IS_ONBOARDING, false) ?: false
        isLink = intent?.getBooleanExtra(IS_LINK, false) ?: false

        // Must run after url is assigned above, because it reads url.
        checkScreenByGettingInstance()


        webView = binding.webView
        // Stays hidden behind the progress view until onPageFinished swaps their visibility.
        webView.visibility = View.INVISIBLE
        webView.isClickable = true
        webView.isFocusableInTouchMode = true

        webView.settings.javaScriptEnabled = true
        // Every load goes to the network instead of the cache, so a revisited status page shows
        // fresh content.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true


        binding.lytCommon.tvTitle.text = title


        val fireBaseAnalyticsTracker = FirebaseAnalyticsTracker(this)
        // Page scripts can call the tracker's exposed methods under the name
        // AnalyticsWebInterface. This works only because JavaScript is enabled above.
        webView.addJavascriptInterface(fireBaseAnalyticsTracker, "AnalyticsWebInterface")


        // Null values are ignored. The first non-null response closes the screen in both branches.
        fireBaseAnalyticsTracker.paypalResponse.observe(this, object :
            Observer<OrderAppEventResponse?> {
            override fun onChanged(paypalResponse: OrderAppEventResponse?) {
                if (paypalResponse != null) {
                    // The mobile top-up case returns the order details to the caller through
                    // setResult and does not open a receipt.
                    if (getType() == ProductType.MobileTopup.type) {
                        val intent = Intent()
                        intent.putExtra("orderDetails", paypalResponse.orderDetails)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        // A null message becomes an empty string in the receipt argument.
                        val intent = Intent(context, ReceiptActivity::class.java)
                        intent.putArgument(
                            CommonArgument(paypalResponse.orderDetails?.message ?: "", isOnBoarding)
                        )
                        intent.putExtra(
                            "orderDetails",
                            paypalResponse.orderDetails as Serializable?
                        )
                        openActivity(intent)
                        this@UrlLoaderActivity.finish()
                    }
                }
            }
        })

        // The "url" literal equals the URL constant. Any other urlType matches neither branch, so
        // the view stays invisible with the progress shown.
        when (urlType) {
            "url" -> {
                webView.loadUrl(url)
            }

            HTML -> {
                // In the HTML case, url holds the markup itself. With a null base URL, relative
                // links in that markup have no origin to resolve against.
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
            }
        }

        webView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String?,
                realm: String?
            ) {
                handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                url?.contains("/PurchaseSuccess")
            }


            // Runs for every page that finishes, including intermediate pages reached by
            // redirects. That is how button-click addresses inside the payment flow are caught
            // here.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progress.bindVisibility(false)
                view.bindVisibility(true)
                // The match ignores case, so ".../API/OrderPayment/Pending?id=1" counts as
                // pending. The title is changed only when the page is pending and is not restored
                // afterwards.
                isStatusPending = url.contains("/api/orderpayment/pending", true)
                if (isStatusPending) {
                    binding.lytCommon.tvTitle.text = getString(R.string.in_process)
                    binding.lytCommon.ivBackArrow.hide()
                } else {
                    binding.lytCommon.ivBackArrow.visible()
                }
                when {
                    // Markers are case-sensitive substrings found anywhere in the address,
                    // including the query, and only the first matching branch runs. Most branches
                    // call openHomeActivity before opening their target, then finish this screen.
                    url.contains("/homeBtnClicked") -> {
                        openHomeActivity()
                        finish()
                    }
                    url.contains("/makeACallBtnClicked") -> {
                        openHomeActivity()
                        openActivity(DialerActivity::class.java)
                        finish()
                    }
                    url.contains("/buyTopupBtnClicked") -> {
                        openHomeActivity()
                        openActivity(TopUpAmountActivity::class.java)
                        finish()
                    }
                    // Only closes this screen, returning to whatever screen launched it.
                    url.contains("/tryAgainBtnClicked") -> {
                        finish()
                    }
                    url.contains("/bundlesBtnClicked") -> {
                        openHomeActivity()
                        openActivity(BundlesActivity::class.java)
                        finish()
                    }
                    url.contains("/inAppTransferButtonClicked") -> {
                        openHomeActivity()
                        openActivity(InAppTransferActivity::class.java)
                        finish()
                    }
                    url.contains("/trackProgressBtnClicked") -> {
                        openHomeActivity()
                        openActivity(PaymentHistoryActivity::class.java)
                        finish()
                    }
                    url.contains("/internationalTopupBtnClicked") -> {
                        openHomeActivity()
                        openActivity(MobileTopUpActivity::class.java)
                        finish()
                    }
                }
            }
        }

        // Resetting to false lets a later true show the sheet again. Because postValue is
        // asynchronous, the reset arrives after this callback returns.
        viewModel.isShowRatingSheet.observe(this) {
            if (it) {
                checkForRating()
                viewModel.isShowRatingSheet.postValue(false)
            }
        }

        // The handler returns true while the pending page is shown and false otherwise. In the
        // false case, isPaymentSuccess first triggers openHomeActivity.
        onBackButtonPressed {
            if (!isStatusPending) {
                if (isPaymentSuccess)
                    openHomeActivity()
                false
            } else {
                true
            }
        }

    }

    private fun checkRating() {
        if (title.equals(getString(R.string.buy_via_card)) || title.equals(
                getString(
                    R.string.buy_via_paypal
                )
            )
        ) {
            viewModel.checkForRating("THA_BundlePurchase_Success")
        } else if (title.equals(getString(R.string.top_up_by_card)) || title.equals(
                getString(
                    R.string.top_up_by_paypal
                )
            )
        ) {
            viewModel.checkForRating("THA_TopUp_Success")
        } else if (title.equals(getString(R.string.paypal)) || title.equals(
                getString(
                    R.string.credit_or_debit_card
                )
            )
        ) {
            viewModel.checkForRating("THA_Intl_TopUp_Success")
        }
    }

    /**
     * Both the paypal and credit_or_debit_card titles use TOP_UP_RATING, the same type as the
     * top-up titles. A title matching none of the six strings shows no sheet. sendRating is passed
     * as the callback that receives the chosen value.
     */
    private fun checkForRating() {
        if (title.equals(getString(R.string.buy_via_card)) || title.equals(
                getString(
                    R.string.buy_via_paypal
                )
            )
        ) {
            RatingBottomSheet.showRatingBottomSheet(
                this@UrlLoaderActivity,
                RatingBottomSheet.RatingType.BUNDLE_RATING,
                this@UrlLoaderActivity::sendRating
            )
        } else if (title.equals(getString(R.string.top_up_by_card)) || title.equals(
                getString(
                    R.string.top_up_by_paypal
                )
            )
        ) {
            RatingBottomSheet.showRatingBottomSheet(
                this@UrlLoaderActivity,
                RatingBottomSheet.RatingType.TOP_UP_RATING,
                this@UrlLoaderActivity::sendRating
            )
        } else if (title.equals(getString(R.string.paypal)) || title.equals(
                getString(
                    R.string.credit_or_debit_card
                )
            )
        ) {
            RatingBottomSheet.showRatingBottomSheet(
                this@UrlLoaderActivity,
                RatingBottomSheet.RatingType.TOP_UP_RATING,
                this@UrlLoaderActivity::sendRating
            )
        }
    }


    /**
     * The title groups match those in checkForRating, and the same three event names are used. The
     * float is truncated, so 4.9 is sent as 4 and tracked as "bun_rate_4_app", "topup_rate_4_app"
     * or "itop_rate_4_app". An unmatched title sends nothing.
     */
    fun sendRating(rating: Float) {
        if (title.equals(getString(R.string.buy_via_card)) || title.equals(
                getString(
                    R.string.buy_via_paypal
                )
            )
        ) {
            // The second argument is always the constant 5 in all three branches.
            val request = RatingRequest(
                rating.toInt(),
                5,
                "THA_BundlePurchase_Success"
            )
            viewModel.submitCallRating(request)
            AirshipNewEventTracker.trackAllEvents(
                String.format(
                    "bun_rate_%s_app",
                    rating.toInt()
                )
            )

        } else if (title.equals(getString(R.string.top_up_by_card)) || title.equals(
                getString(
                    R.string.top_up_by_paypal
                )
            )
        ) {
            val request = RatingRequest(
                rating.toInt(),
                5,
                "THA_TopUp_Success"
            )
            viewModel.submitCallRating(request)
            AirshipNewEventTracker.trackAllEvents(
                String.format(
                    "topup_rate_%s_app",
                    rating.toInt()
                )
            )
        } else if (title.equals(getString(R.string.paypal)) || title.equals(
                getString(
                    R.string.credit_or_debit_card
                )
            )
        ) {
            val request = RatingRequest(
                rating.toInt(),
                5,
                "THA_Intl_TopUp_Success"
            )
            viewModel.submitCallRating(request)
            AirshipNewEventTracker.trackAllEvents(
                String.format(
                    "itop_rate_%s_app",
                    rating.toInt()
                )
            )
        }
    }

    /**
     * Titles are compared exactly, in the current locale's strings. A title matching none of the
     * groups falls back to Bundle, so the order observer then opens the receipt screen instead of
     * returning a result.
     */
    private fun getType(): Int {
        return if (title.equals(getString(R.string.buy_via_card)) || title.equals(
                getString(
                    R.string.buy_via_paypal
                )
            )
        ) {
            ProductType.Bundle.type

        } else if (title.equals(getString(R.string.top_up_by_card)) || title.equals(
                getString(
                    R.string.top_up_by_paypal
                )
            )
        ) {
            ProductType.Topup.type

        } else if (title.equals(getString(R.string.paypal)) || title.equals(
                getString(
                    R.string.credit_or_debit_card
                )
            )
        ) {
            ProductType.MobileTopup.type
        } else {
            ProductType.Bundle.type
        }
    }


    /**
     * Below API 25 (N_MR1), the night bits are cleared from uiMode, leaving it undefined. For
     * example, 0x21 (night yes, normal type) becomes 0x01.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.uiMode =
                overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }


    /**
     * The address is lowercased with Locale.ROOT, so "/CardPay" matches "card". "card" is tested
     * first, so an address containing both words is recorded as credit_card. An address containing
     * neither leaves the screen name unchanged.
     */
    private fun checkScreenByGettingInstance() {
        if (url.lowercase(Locale.ROOT).contains("card")) {
            App.setScreenName("credit_card")
        } else {
            if (url.lowercase(Locale.ROOT).contains("paypal")) {
                App.setScreenName("paypal")
            }
        }
    }

}
