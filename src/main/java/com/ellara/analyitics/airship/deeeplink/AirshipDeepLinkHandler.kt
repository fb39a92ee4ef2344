/*
 * Routes a deep-link string to one of the app's screens. handleDeepLink first stores where the
 * link came from in preferences, then runs two dispatch passes over it. The first pass is an
 * ordered chain of substring tests in which the first match wins. The second is a table of exact
 * whole-string matches. Each handler reads what it needs from the string, such as a country code,
 * operator, filter word or query parameter, and builds an Intent for a target activity. Almost
 * every handler then calls startActivityAfterHome, which waits on the main thread and starts
 * HomeActivity with the target stacked above it in a fresh task. Many handlers first check
 * App.screenName and do nothing when it already contains the target's name.
 */
package com.ellara.analyitics.airship.deeeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ellara.App
import com.ellara.R
import com.ellara.bundles.BundlesActivity
import com.ellara.call.DialerActivity
import com.ellara.cart.CartActivity
import com.ellara.chat.ChatHistoryActivityNew
import com.ellara.commons.UrlLoaderActivity
import com.ellara.commons.Utils
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.data.local.EllaraDatabase
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.giftcard.GiftCardsActivity
import com.ellara.help.HelpActivity
import com.ellara.home.HomeActivity
import com.ellara.inapptransfer.InAppTransferActivity
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.offers.OffersActivity
import com.ellara.onboarding.LikeDoActivity
import com.ellara.plusone.PlusOneActivity
import com.ellara.rates.RatesActivity
import com.ellara.requestTopUp.RequestTopUpActivity
import com.ellara.rewardcenter.RewardCenterActivity
import com.ellara.settings.SettingsActivity
import com.ellara.settings.SettingsNewActivity
import com.ellara.topup.VoucherTopUpActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import com.ellara.ui.generalSettings.notifications.NotificationsActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesActivity
import com.ellara.ui.myAccount.recentTopups.RecentTopUpsActivity
import com.ellara.ui.payments.PaymentsActivity
import com.ellara.ui.payments.history.PaymentHistoryActivity
import com.ellara.webservices.responses.EnumBundleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The supplied context is used for the preference store, every Intent built here and every
 * activity start.
 */
class AirshipDeepLinkHandler(private val applicationContext: Context) {


    /**
     * Both dispatch passes always run, so a string that matched in each would launch twice. The
     * only exact-table string that also contains a first-pass substring is "bundle-popular", and
     * the != check in the first pass stops it there.
     */
    fun handleDeepLink(deepLink: String, isComingFromDynamicLink: Boolean) {


        Log.e("deepLink", deepLink)

        // The flags are written before any dispatch, and launches happen only after a delay, so
        // they are already stored by the time any screen started here is created.
        val prefStore = EllaraPrefsImpl(SharedPrefStore(applicationContext))
        // A dynamic link sets only the notification-link flag, to true, and leaves the deeplink
        // flag untouched. Any other source sets the notification-link flag to false and the
        // deeplink flag to true.
        if (isComingFromDynamicLink) {
            prefStore.setNotificationLink(true)
        } else {
            prefStore.setNotificationLink(false)
            prefStore.setDeeplink(true)
        }


        when {
            // Kotlin's when takes the first true branch, so more specific substrings must stay
            // above broader ones. Exact "bundle-popular" is skipped here and opened by the exact
            // table below. A longer string such as "x/bundle-popular" opens the same screen from
            // here instead.
            deepLink.contains("bundle-popular") -> if (deepLink != "bundle-popular") handleBundlePopular()
            // This is tested before the gc- branches, so a link that carries a deep_link_value
            // query parameter is read by its query parameters even if it also contains gc- text.
            deepLink.contains("deep_link_value") -> handleGiftCard(deepLink)
            // "gc-country-category" also contains "gc-country", so it must be tested before the
            // plain country branch, or it would be routed as a country-only link.
            deepLink.contains("gc-country-category") -> handleGiftCountryCategory(deepLink)
            deepLink.contains("gc-category") -> handleGiftCategory(deepLink)
            deepLink.contains("gc-country") -> handleGiftCountry(deepLink)
            // Query-style bundle links such as "bundle?gb" go here. A dashed form with no "?",
            // like "bundle-gb-payg", goes to the next branch. A dashed form with "?", like
            // "bundle-payg?gb", skips the next branch and is caught further down by the
            // query-style filter branch.
            deepLink.contains("bundle?") -> handleFirebaseBundleLink(deepLink)
            deepLink.contains("bundle-") && !deepLink.contains("?") -> handleAirshipSpecificCountryFilter(
                deepLink
            )

            // These path-style links also contain "bundle" or match nothing else, so they must
            // stay above the final catch-all "bundle" branch, which would otherwise take
            // "tha/bundles".
            deepLink.contains("tha/bundles") -> handleBundleLink(deepLink)
            deepLink.contains("tha/offers") -> handleOffersLink(deepLink)
            deepLink.contains("bundle-") -> handleSpecificCountryFilter(deepLink)
            // The query form, e.g. "rate?gb", opens rates for "gb". The dashed form "rate-gb" is
            // handled further down.
            deepLink.contains("rate?") -> handleRateSpecificCountry(deepLink)
            deepLink.contains("mobile-top-up/send") -> handleIntTopSpecificNumber(deepLink)
            deepLink.contains("req-inttop") -> handleRequestTopUp()
            deepLink.contains("freshchat") -> handleFreshChat()
            deepLink.contains("message-centre") -> handleMessage()
            deepLink.contains("ob-main") -> handleLikeDo()
            deepLink.contains("ob-call") -> handleLikeCall()
            deepLink.contains("ob-inttop") -> handleLikeIntTop()
            deepLink.contains("whatnew") -> handleWhatNew()
            deepLink.contains("rewards-center") -> handleRewardCentre()
            // "inttop-main", "inttop-recent" and "inttop-contacts" must precede the generic
            // "inttop-" branch. There, "inttop-main" would split into two parts whose second part,
            // "main", is not two characters long, so nothing would open.
            deepLink.contains("inttop-main") -> handleIntTopMain()
            deepLink.contains("my-cart") -> handleCart()
            deepLink.contains("inttop-recent") -> handleRecentDeepLink()
            deepLink.contains("inttop-contacts") -> handleContactDeepLink()
            deepLink.contains("inttop-") -> {
                // The whole link is split on "-", so the number of dashes picks the case.
                // "inttop-gb" gives 2 parts and opens top-up for "gb", but only when that segment
                // has exactly two characters. "inttop-gb-op" gives 3 parts and adds an operator.
                // "inttop-gb-op-data" gives 4 parts and adds a type. Any other count opens
                // nothing.
                val listTopUp = deepLink.split("-")
                if (listTopUp.size > 1) {
                    val countryCode = listTopUp[1]
                    if (listTopUp.size == 2) {
                        if (countryCode.length == 2) {
                            handleSpecificCountryTopUp(countryCode)
                        }
                    } else if (listTopUp.size == 3) {
                        handleSpecificCountryTopUp(countryCode, listTopUp[2])
                    } else if (listTopUp.size == 4) {
                        val operator = listTopUp[2]
                        // With four parts, the type is found by a whole-element match anywhere in
                        // the list, checked in the order plans, topup, data. If none of those
                        // words is a part, nothing opens.
                        if (listTopUp.contains("plans")) {
                            handleSpecificCountryTopUp(countryCode, operator, "plans")
                        } else if (listTopUp.contains("topup")) {
                            handleSpecificCountryTopUp(countryCode, operator, "topup")
                        } else if (listTopUp.contains("data")) {
                            handleSpecificCountryTopUp(countryCode, operator, "data")
                        }
                    }
                }
            }

            deepLink == "rateus" -> handleOpenRate()


            deepLink.contains("keypad?") -> {
                // keypad links are ignored
            }

            deepLink.contains("offers?") -> handleOffersSpecificCountry(deepLink)

            // The dashed rate form, e.g. "rate-gb". It sits below the "rate?" branch, so a string
            // containing both goes to the query form.
            deepLink.contains("rate-") -> handleAirshipRateSpecificCountry(deepLink)
            deepLink.contains("active-bundles") -> handleActiveBundles()
            deepLink.contains("recent-topup") -> handleRecentToUpLink()
            // Catch-all for any remaining string containing "bundle", e.g. "tha/bundle/gb". It
            // must stay last because every earlier bundle branch would also satisfy it.
            deepLink.contains("bundle") -> handleAllBundle(deepLink)
        }

        // The second pass compares the entire string exactly and runs whether or not the first
        // pass matched.
        when (deepLink) {

            "tha/home" -> openHomeActivity()
            "tha/myapp" -> handleMyAccountLink()
            "tha/topup" -> handleTopUpLink(null)
            "tha/rates" -> handleRatesLink()
            "tha/faq" -> handleFAQLink()
            "tha/messages" -> handleMessagesLink()
            "tha/callsettings" -> handleCallSettingsLink()
            "tha/plusone" -> handlePlusOneLink()
            "tha/topup/paypal" -> handleTopUpLink("tha/topup/paypal")
            "tha/topup/inapptransfer" -> handleInAppTransferLink()
            "tha/topup/card" -> handleTopUpLink("tha/topup/card")
            "tha/payhistory" -> handlePaymentHistoryLink()
            "tha/internationaltopup" -> handleInternationalTopUpLink()
            "tha/topup/voucher" -> handleTopUpLink("tha/topup/voucher")
            "tha/settings" -> handleGeneralSettingsLink()
            "tha/call" -> handleCallScreenLink()
            "tha/notifications" -> handleNotificationsLink()
            "offers" -> handleOffers()
            "bundle-popular" -> handleBundlePopular()
            "call-contacts" -> handleCallContacts()
            "call-keypad" -> handleCallKeypad()
            "call-recent" -> handleCallRecents()
            "rate" -> handleRate()
            "message" -> handleMessagesLink()
            "my-contacts" -> handleMyContacts()
            "transfer" -> handleTransfer()
            "settings-myaccount" -> handleSettingsMyAccount()
            "settings-payment" -> handleSettingsPayment()
            "settings" -> handleSettings()
            "help-centre" -> handleHelpCentre()
            "plus-one" -> handlePlusOne()
            "account-topup" -> handleAccountTopUp("card")
            "topup-paypal" -> handleAccountTopUp("paypal")
            "topup-card" -> handleAccountTopUp("card")
            "topup-voucher" -> handleAccountTopUp("voucher")
        }


    }

    /**
     * Passes null, the "gc-category" key, and "gc-" joined to whatever
     * Utils.extractCountryCodeUsingSplit returns.
     */
    private fun handleGiftCategory(deepLink: String) {
        val countryCodeValue = Utils.extractCountryCodeUsingSplit(deepLink)
        startActivityAfterHome(
            GiftCardsActivity.createIntent(
                applicationContext, GiftCardsActivity.Companion.Argument(
                    null, "gc-category", "gc-" + countryCodeValue.toString()
                )
            )
        )
    }

    /**
     * Same shape as the category handler, but it uses Utils.extractCountryCodeAndSuffix and the
     * "gc-country-category" key.
     */
    private fun handleGiftCountryCategory(deepLink: String) {
        val countryCodeValue = Utils.extractCountryCodeAndSuffix(deepLink)
        startActivityAfterHome(
            GiftCardsActivity.createIntent(
                applicationContext, GiftCardsActivity.Companion.Argument(
                    null, "gc-country-category", "gc-" + countryCodeValue.toString()
                )
            )
        )

    }

    private fun handleGiftCountry(deepLink: String) {
        val countryCodeValue = Utils.extractCountryCodeUsingSplit(deepLink)
        startActivityAfterHome(
            GiftCardsActivity.createIntent(
                applicationContext, GiftCardsActivity.Companion.Argument(
                    null, "gc-country", "gc-" + countryCodeValue.toString()
                )
            )
        )
    }


    /**
     * The c and deep_link_value query parameters go straight through as the second and third
     * Argument values; either one is null when absent.
     */
    private fun handleGiftCard(deepLink: String) {
        val params = extractDeepLinkParameters(deepLink)
        startActivityAfterHome(
            GiftCardsActivity.createIntent(
                applicationContext, GiftCardsActivity.Companion.Argument(
                    null, params.first, params.second
                )
            )
        )
    }

    private fun extractDeepLinkParameters(deepLink: String): Pair<String?, String?> {
        // Uri.getQueryParameter decodes the value and returns null for a missing key. For example,
        // "x?c=toys&deep_link_value=v" yields the pair ("toys", "v").
        val uri = Uri.parse(deepLink)
        val category = uri.getQueryParameter("c")
        val deepLinkValue = uri.getQueryParameter("deep_link_value")
        return Pair(category, deepLinkValue)
    }


    private fun handleRequestTopUp() {
        startActivityAfterHome(
            Intent(
                applicationContext, RequestTopUpActivity::class.java
            )
        )
    }

    /**
     * SettingsNewActivity serves several links, told apart only by which boolean extra is set:
     * isopenchat here, and isopenMessage, isopenNew or isopenRate in the sibling handlers.
     */
    private fun handleFreshChat() {
        val intent = Intent(
            applicationContext, SettingsNewActivity::class.java
        ).apply { putExtra("isopenchat", true) }
        startActivityAfterHome(intent)
    }


    private fun handleMessage() {
        val intent = Intent(
            applicationContext, SettingsNewActivity::class.java
        ).apply { putExtra("isopenMessage", true) }
        startActivityAfterHome(intent)
    }


    /**
     * LikeDoActivity is opened the same way: with no extra here, or with isOpenCall or isopenTop
     * in the next two handlers.
     */
    private fun handleLikeDo() {
        startActivityAfterHome(
            Intent(
                applicationContext, LikeDoActivity::class.java
            )
        )
    }

    private fun handleLikeCall() {
        val intent = Intent(
            applicationContext, LikeDoActivity::class.java
        ).apply { putExtra("isOpenCall", true) }
        startActivityAfterHome(intent)
    }

    private fun handleLikeIntTop() {
        val intent = Intent(applicationContext, LikeDoActivity::class.java).apply {
            putExtra("isopenTop", true)
        }
        startActivityAfterHome(intent)
    }

    private fun handleWhatNew() {
        val intent = Intent(
            applicationContext, SettingsNewActivity::class.java
        ).apply { putExtra("isopenNew", true) }
        startActivityAfterHome(intent)
    }

    private fun handleIntTopMain() {
        startActivityAfterHome(
            Intent(
                applicationContext, MobileTopUpActivity::class.java
            )
        )
    }

    private fun handleCart() {
        startActivityAfterHome(
            Intent(
                applicationContext, CartActivity::class.java
            )
        )
    }

    private fun handleRewardCentre() {
        startActivityAfterHome(
            Intent(
                applicationContext, RewardCenterActivity::class.java
            )
        )
    }


    /**
     * Opens MobileTopUpActivity with the first Argument flag false and navigateToRecent set. The
     * contact handler below differs only in setting navigateToContact.
     */
    private fun handleRecentDeepLink() {
        startActivityAfterHome(
            MobileTopUpActivity.createIntent(
                applicationContext, MobileTopUpActivity.Companion.Argument(
                    false, navigateToRecent = true
                )
            )
        )
    }

    private fun handleContactDeepLink() {
        startActivityAfterHome(
            MobileTopUpActivity.createIntent(
                applicationContext, MobileTopUpActivity.Companion.Argument(
                    false, navigateToContact = true
                )
            )
        )
    }


    private fun handleOpenRate() {
        val intent = Intent(
            applicationContext, SettingsNewActivity::class.java
        ).apply { putExtra("isopenRate", true) }
        startActivityAfterHome(intent)
    }

    /**
     * Every parameter defaults to an empty string, so "inttop-gb" passes only countryCode and
     * leaves operator and type blank.
     */
    private fun handleSpecificCountryTopUp(
        countryCode: String = "", operator: String = "", type: String = ""
    ) {
        startActivityAfterHome(
            MobileTopUpActivity.createIntent(
                applicationContext, MobileTopUpActivity.Companion.Argument(
                    false, countryCode = countryCode, operator = operator, type = type
                )
            )
        )
    }

    private fun handleIntTopSpecificNumber(deepLink: String) {
        // Runs on the IO dispatcher because it reads the app config from the local database.
        // GlobalScope ties the coroutine to no screen's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // A missing config or missing airtime section counts as false, and then nothing opens.
            val plan =
                EllaraDatabase.getDb().appConfigDao().config()?.airtimeconfig?.isTopup ?: false
            if (plan) {
                // The key is the text after the first "=" up to the next "&". For example,
                // "mobile-top-up/send?n=4471&x=1" splits on "=" into "mobile-top-up/send?n",
                // "4471&x" and "1", so the key becomes "4471". With no "=" the key stays empty.
                val listKey = deepLink.split("=".toRegex())
                var key = ""
                if (listKey.size > 1) {
                    key = listKey[1].split("&".toRegex())[0]
                }
                val intent = MobileTopUpActivity.createIntent(
                    applicationContext, MobileTopUpActivity.Companion.Argument(
                        true, false, false, key
                    )
                )
                // This call comes from an IO thread, which works because startActivityAfterHome
                // posts to a Handler on the main looper.
                startActivityAfterHome(intent)
            }
        }
    }

    private fun handleOffersSpecificCountry(deepLink: String) {
        // The destination is everything between the first "?" and any second one, e.g. "offers?gb"
        // gives "gb". With nothing after the "?", an empty destination is still sent along with
        // country_code set to true.
        val list = deepLink.split("?")
        var countryCodeObj = ""
        if (list.size > 1) {
            countryCodeObj = list[1]
        }
        val intent = Intent(
            applicationContext, OffersActivity::class.java
        ).apply {
            putExtra(
                "destination_country", countryCodeObj
            )
            putExtra("country_code", true)
        }

        startActivityAfterHome(intent)
    }

    private fun handleAirshipRateSpecificCountry(deepLink: String) {
        // Only the text between the first and second dash is used: "rate-gb" and "rate-gb-x" both
        // give "gb".
        val list = deepLink.split("-".toRegex())
        var countryCodeObj = ""
        if (list.size > 1) {
            countryCodeObj = list[1]
        }
        val intent = Intent(
            applicationContext, RatesActivity::class.java
        ).apply {
            putExtra(
                "destination_country", countryCodeObj
            )
            putExtra("country_code", true)
        }

        startActivityAfterHome(intent)
    }

    private fun handleRateSpecificCountry(deepLink: String) {
        // Same result as the dashed rate form, read from the query side instead: "rate?gb" gives
        // "gb".
        val list = deepLink.split("?")
        var countryCodeObj = ""
        if (list.size > 1) {
            countryCodeObj = list[1]
        }
        val intent = Intent(
            applicationContext, RatesActivity::class.java
        ).apply {
            putExtra(
                "destination_country", countryCodeObj
            )
            putExtra("country_code", true)
        }

        startActivityAfterHome(intent)
    }

    private fun handleAirshipSpecificCountryFilter(deepLink: String) {
        // This is reached only for strings containing "bundle-" and no "?", so the split always
        // has at least two parts. For example, "bundle-gb-welcome" gives country "gb" and the
        // welcome filter.
        val listData = deepLink.split("-".toRegex())
        if (listData.size > 1) {
            val listCode = listData[1]
            val intent = Intent(applicationContext, BundlesActivity::class.java).apply {
                putExtra("destination_country", listCode)
                putExtra("country_code", true)
                // Filter words are searched case-insensitively over the whole link, in the order
                // welcome, payg, monthly. When none is present, no bundle_filter extra is sent.
                if (deepLink.contains("welcome", true)) {
                    putExtra("bundle_filter", EnumBundleType.WELCOME.type)
                } else if (deepLink.contains("payg", true)) {
                    putExtra("bundle_filter", EnumBundleType.PAYG.type)
                } else if (deepLink.contains("monthly", true)) {
                    putExtra("bundle_filter", EnumBundleType.MONTHLY.type)
                }

            }

            startActivityAfterHome(intent)
        }
    }

    private fun handleSpecificCountryFilter(deepLink: String) {
        // This is reached only when "bundle-" and "?" are both present, so the text after the
        // first "?" always exists. For example, "bundle-payg?gb" gives country "gb" and the PAYG
        // filter.
        val listData = deepLink.split("?")
        if (listData.size > 1) {
            val listCode = listData[1]
            val intent = Intent(applicationContext, BundlesActivity::class.java).apply {
                putExtra("destination_country", listCode)
                putExtra("country_code", true)
                if (deepLink.contains("welcome", true)) {
                    putExtra("bundle_filter", EnumBundleType.WELCOME.type)
                } else if (deepLink.contains("payg", true)) {
                    putExtra("bundle_filter", EnumBundleType.PAYG.type)
                } else if (deepLink.contains("monthly", true)) {
                    putExtra("bundle_filter", EnumBundleType.MONTHLY.type)
                }

            }

            startActivityAfterHome(intent)
        }
    }

    /**
     * "bundle?gb" opens bundles for "gb" with country_code set. "bundle?" alone leaves the
     * destination empty and opens the plain list.
     */
    private fun handleFirebaseBundleLink(deepLink: String) {
        var destination = ""
        val listData = deepLink.split("?")
        if (listData.size > 1) {
            destination = listData[1]
        }
        if (destination.isEmpty()) {
            startActivityAfterHome(Intent(applicationContext, BundlesActivity::class.java))
        } else {
            val intent = Intent(applicationContext, BundlesActivity::class.java).apply {
                putExtra("destination_country", destination)
                putExtra("country_code", true)
            }
            startActivityAfterHome(intent)
        }
    }

    private fun handleBundleLink(deepLink: String) {
        if (deepLink.equals(
                "tha/bundles", true
            )
        ) {
            startActivityAfterHome(Intent(applicationContext, BundlesActivity::class.java))
        } else {
            // Uses the last "/" segment unless that segment is "bundles" itself, so
            // "tha/bundles/gb" gives "gb". A trailing slash leaves an empty last segment, because
            // Kotlin's split keeps it, and the plain list opens. Unlike the query forms, no
            // country_code extra is set.
            val hierarchyArray = deepLink.split("/".toRegex()).toTypedArray()
            val destination =
                if (!hierarchyArray[hierarchyArray.size - 1].equals("bundles", true)) hierarchyArray[hierarchyArray.size - 1]
                else ""
            if ( destination.isEmpty()) {
                startActivityAfterHome(Intent(applicationContext, BundlesActivity::class.java))
            } else {
                val intent = Intent(applicationContext, BundlesActivity::class.java).apply {
                    putExtra("destination_country", destination)
                }
                startActivityAfterHome(intent)
            }
        }

    }


    /**
     * Starts at once, without the delay or a stacked target. NEW_TASK with CLEAR_TASK wipes the
     * current task, leaving home as its only screen. The launch is skipped when the recorded
     * screen name already contains "homeactivity".
     */
    private fun openHomeActivity() {
        if (!App.screenName.lowercase().contains("homeactivity")) {
            val activity = Intent(applicationContext, HomeActivity::class.java)
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            applicationContext.startActivity(activity)
        }
    }

    /**
     * A null or empty key opens TopUpAmountActivity with a selectionKey extra holding that same
     * null or empty value. The three known paths open PayPal, card or the voucher screen, and any
     * other key opens nothing.
     */
    private fun handleTopUpLink(strKey: String?) {
        if (strKey == null || strKey.isEmpty()) {
            val resultIntent = Intent(
                applicationContext, TopUpAmountActivity::class.java
            ).apply { putExtra("selectionKey", strKey) }
            startActivityAfterHome(resultIntent)
        } else if (strKey == "tha/topup/paypal") {
            startActivityAfterHome(
                TopUpAmountActivity.createIntent(
                    applicationContext, TopUpAmountActivity.Companion.Argument("paypal")
                )
            )
        } else if (strKey == "tha/topup/card") {
            startActivityAfterHome(
                TopUpAmountActivity.createIntent(
                    applicationContext, TopUpAmountActivity.Companion.Argument("card")
                )
            )
        } else if (strKey == "tha/topup/voucher") {
            startActivityAfterHome(
                Intent(
                    applicationContext, VoucherTopUpActivity::class.java
                )
            )
        }
    }

    private fun handleInAppTransferLink() {
        // Like most handlers below, this guard lowercases App.screenName and skips the launch
        // whenever the given text appears in it.
        if (!App.screenName.lowercase().contains("balancetransferactivity")) {
            val activity = Intent(applicationContext, InAppTransferActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleInternationalTopUpLink() {
        if (!App.screenName.lowercase().contains("internationaltopupactivity")) {
            val activity = Intent(applicationContext, MobileTopUpActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handlePaymentHistoryLink() {
        // Guards written with a mixed-case literal pass ignoreCase = true, so they still match the
        // lowercased screen name.
        if (!App.screenName.lowercase().contains("PaymentHistoryActivity", true)) {
            val activity = Intent(applicationContext, PaymentHistoryActivity::class.java)
            startActivityAfterHome(activity)
        }
    }


    /**
     * DialerActivity receives a marker Uri as the intent data, "call_recents" here and
     * "call_contacts" in the next handler, rather than an extra.
     */
    private fun handleCallRecents() {
        if (!App.screenName.lowercase().contains("dialeractivity")) {
            val activity = Intent(applicationContext, DialerActivity::class.java).apply {
                data = Uri.parse("call_recents")
            }
            startActivityAfterHome(activity)
        }
    }

    private fun handleCallContacts() {
        if (!App.screenName.lowercase().contains("dialeractivity")) {
            val activity = Intent(applicationContext, DialerActivity::class.java).apply {
                data = Uri.parse("call_contacts")
            }
            startActivityAfterHome(activity)
        }
    }


    /**
     * The keypad opens with ACTION_DIAL and an empty tel: Uri, the standard shape of a dial
     * intent.
     */
    private fun handleCallKeypad() {
        if (!App.screenName.lowercase().contains("dialeractivity")) {
            val activity = Intent(applicationContext, DialerActivity::class.java).apply {
                data = Uri.parse("tel:")
                action = Intent.ACTION_DIAL
            }
            startActivityAfterHome(activity)
        }
    }

    private fun handleCallScreenLink() {
        if (!App.screenName.lowercase().contains("dialeractivity")) {
            val activity = Intent(applicationContext, DialerActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleOffersLink(deepLink: String) {
        if (deepLink.equals(
                "tha/offers", true
            )
        ) {
            startActivityAfterHome(Intent(applicationContext, OffersActivity::class.java))
        } else {
            // Uses the last "/" segment unless it is "offers", and turns dashes into spaces. For
            // example, "tha/offers/united-kingdom" sends "united kingdom" as destination_country.
            val hierarchyArray = deepLink.split("/".toRegex()).toTypedArray()
            val destination =
                if (!hierarchyArray[hierarchyArray.size - 1].equals("offers", true)) hierarchyArray[hierarchyArray.size - 1]
                else ""
            if (destination.isEmpty()) {
                startActivityAfterHome(Intent(applicationContext, OffersActivity::class.java))
            } else {
                val countryCode = destination.replace("-", " ", true)
                val intent = Intent(
                    applicationContext, OffersActivity::class.java
                ).apply {
                    putExtra("destination_country", countryCode)
                }
                startActivityAfterHome(intent)
            }
        }

    }

    private fun handleRecentToUpLink() {
        if (!App.screenName.lowercase().contains("recenttopupsactivity")) {
            val activity = Intent(applicationContext, RecentTopUpsActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleActiveBundles() {
        if (!App.screenName.lowercase().contains("activebundlesactivity")) {
            val activity = Intent(applicationContext, ActiveBundlesActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleRatesLink() {
        if (!App.screenName.lowercase().contains("ratesactivity")) {
            val activity = Intent(applicationContext, RatesActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleOffers() {
        startActivityAfterHome(Intent(applicationContext, OffersActivity::class.java))
    }

    private fun handleHelpCentre() {
        startActivityAfterHome(Intent(applicationContext, HelpActivity::class.java))
    }

    /**
     * Both "tha/messages" and the exact "message" link arrive here. There is no screen-name guard,
     * so a repeat link opens the screen again.
     */
    private fun handleMessagesLink() {
        startActivityAfterHome(
            Intent(
                applicationContext, ChatHistoryActivityNew::class.java
            )
        )
    }

    private fun handlePlusOneLink() {
        if (!App.screenName.lowercase().contains("plusoneactivity")) {
            val activity = Intent(applicationContext, PlusOneActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleCallSettingsLink() {
        if (!App.screenName.lowercase().contains("settingsactivity")) {
            val activity = Intent(applicationContext, SettingsActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleGeneralSettingsLink() {
        if (!App.screenName.lowercase().contains("GeneralSettingsActivity", true)) {
            val activity = Intent(applicationContext, GeneralSettingsActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleFAQLink() {
        if (!App.screenName.lowercase().contains("UrlLoaderActivity", true)) {
            val title = applicationContext.getString(R.string.faq_s)
            val url = "https://app.example/app_faq.jsp"
            startActivityAfterHome(
                UrlLoaderActivity.createIntent(
                    applicationContext, title, url, "url"
                )
            )
        }
    }

    private fun handleMyAccountLink() {
        if (!App.screenName.lowercase().contains("MyAccountActivity", true)) {
            val activity = Intent(applicationContext, MyAccountActivity::class.java)
            startActivityAfterHome(activity)
        }
    }


    private fun handleAllBundle(deepLink: String) {
        if (!App.screenName.lowercase().contains("BundlesActivity", true)) {
            // This is the last-resort "bundle" branch. It takes the last "/" segment unless that
            // segment equals "bundle", so "tha/bundle/gb" gives "gb" and "bundle" gives an empty
            // string. It always sends destination_country, even when empty.
            val hierarchyArray = deepLink.split("/".toRegex()).toTypedArray()
            val intent = Intent(applicationContext, BundlesActivity::class.java).apply {
                putExtra(
                    "destination_country",
                    if (!hierarchyArray[hierarchyArray.size - 1].equals("bundle", true)) hierarchyArray[hierarchyArray.size - 1]
                    else ""
                )
            }
            startActivityAfterHome(intent)
        }
    }

    private fun handleBundlePopular() {
        if (!App.screenName.lowercase().contains("BundlesActivity", true)) {
            val activity = Intent(applicationContext, BundlesActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleTopUpPAYPAL() {
        if (!App.screenName.lowercase().contains("TopUpAmountActivity", true)) {
            startActivityAfterHome(
                TopUpAmountActivity.createIntent(
                    applicationContext, TopUpAmountActivity.Companion.Argument("paypal")
                )
            )
        }
    }

    private fun handleTopUpCard() {
        if (!App.screenName.lowercase().contains("TopUpAmountActivity", true)) {
            startActivityAfterHome(
                TopUpAmountActivity.createIntent(
                    applicationContext, TopUpAmountActivity.Companion.Argument("card")
                )
            )
        }
    }

    private fun handleIntTopUp() {
        if (!App.screenName.lowercase().contains("InternationalTopupActivity", true)) {
            val activity = Intent(applicationContext, MobileTopUpActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleMyContacts() {
        if (!App.screenName.lowercase().contains("ContactsBaseActivity", true)) {
            val activity = Intent(applicationContext, ContactsBaseActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleTransfer() {
        if (!App.screenName.lowercase().contains("InAppTransferActivity", true)) {
            val activity = Intent(
                applicationContext, InAppTransferActivity::class.java
            )
            startActivityAfterHome(activity)
        }
    }

    /**
     * "settings-myaccount" and "tha/myapp" open MyAccountActivity through separate handlers with
     * the same guard text.
     */
    private fun handleSettingsMyAccount() {
        if (!App.screenName.lowercase().contains("MyAccountActivity", true)) {
            val activity = Intent(applicationContext, MyAccountActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleSettingsPayment() {
        if (!App.screenName.lowercase().contains("PaymentsActivity", true)) {
            val activity = Intent(applicationContext, PaymentsActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleSettings() {
        if (!App.screenName.lowercase().contains("GeneralSettingsActivity", true)) {
            val activity = Intent(applicationContext, GeneralSettingsActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handlePlusOne() {
        if (!App.screenName.lowercase().contains("PlusOneActivity", true)) {
            val activity = Intent(applicationContext, PlusOneActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    private fun handleRate() {
        if (!App.screenName.lowercase().contains("RatesActivity", true)) {
            val activity = Intent(applicationContext, RatesActivity::class.java)
            startActivityAfterHome(activity)
        }
    }

    /**
     * There is no screen-name guard here. "account-topup" and "topup-card" both arrive with
     * "card".
     */
    private fun handleAccountTopUp(type: String) {
        startActivityAfterHome(
            TopUpAmountActivity.createIntent(
                applicationContext, TopUpAmountActivity.Companion.Argument(type)
            )
        )
    }


    private fun handleNotificationsLink() {
        if (!App.screenName.lowercase().contains("NotificationsActivity", true)) {
            val activity = Intent(applicationContext, NotificationsActivity::class.java)
            startActivityAfterHome(activity)
        }
    }


    // Launches the home screen with the target on top, waiting longer when the app is in the background.
    private fun startActivityAfterHome(intentCurrent: Intent) {
        // The Handler is bound to the main looper, so callers on background threads, like the IO
        // coroutine above, can still schedule launches.
        val handler = Handler(Looper.getMainLooper())
        // The foreground check is made when the launch is scheduled, not when it fires. A
        // foreground app waits 500 ms; otherwise the wait is 1600 ms.
        handler.postDelayed({
            val nextActivity = Intent(applicationContext, HomeActivity::class.java)
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // startActivities builds a two-screen stack in one call. NEW_TASK with CLEAR_TASK on
            // the first intent wipes the existing task, HomeActivity sits at the bottom and the
            // target goes on top, so Back from the target returns to home.
            applicationContext.startActivities(arrayOf(nextActivity, intentCurrent))
        }, if (App.isInForeground(applicationContext)) 500L else 1600L)
    }
}
