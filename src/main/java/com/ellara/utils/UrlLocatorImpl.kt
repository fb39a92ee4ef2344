/*
 * Builds the privacy-policy and terms page addresses from a host that depends on the build type,
 * plus the page name as a path segment. It then appends query parameters for account type, device
 * language and theme. For a logged-in user it also adds currency and msisdn, taken from stored
 * preferences. The FAQ address is a fixed string with no parameters.
 */
package com.ellara.utils

import android.net.Uri
import com.ellara.data.prefs.EllaraPrefs
import javax.inject.Inject

class UrlLocatorImpl @Inject constructor(
    private val deviceUtils: DeviceUtils,
    private val ellaraPrefs: EllaraPrefs
) : UrlLocator {

    override suspend fun getPrivacyPolicyPageUrl(): String {
        return this.getPageUrl("app_privacyPolicy.jsp")
    }

    override suspend fun getTermsUrl(): String {
        return this.getPageUrl("app_termsConditions.jsp")
    }

    override fun getFaqsUrl(): String {
        return "https://help.vendor.example/support/home"
    }


    private fun getPageUrl(page: String): String {

        // Release builds use the live host, QA and debug builds the test host
        val baseUrl = Uri.parse(
            if (!BuildUtils.isQABuild() && !BuildUtils.isDebugBuild())
                "https://app.vendor.example/"
            else
                "https://lab4.vendor.example/"
        );

        val builder = baseUrl.buildUpon();

        builder.appendPath(page);

        val partnerId: String = ""

        builder.appendQueryParameter("accountType", partnerId)

        val localSymbol = deviceUtils.deviceLocale()
        // Only the part before the first underscore is sent: a locale of en_US gives language en,
        // and a value with no underscore is sent whole.
        val localSymbolParts = localSymbol.split('_')
        val language = if (localSymbolParts.isNotEmpty()) localSymbolParts[0] else localSymbol

        builder.appendQueryParameter("language", language);

        val theme = if (ellaraPrefs.isLightMode()) "1" else "2"

        builder.appendQueryParameter("ThemeMode", theme);

        // When logged out, or when the account has no currency or msisdn, those parameters are
        // left out rather than sent empty.
        if (ellaraPrefs.isLoggedIn()) {
            val loggedInUser = ellaraPrefs.getUserAccount();
            val currency = loggedInUser?.userAccountBalance?.currency;
            currency?.let {
                builder.appendQueryParameter("currency", it);
            }
            loggedInUser?.msisdn?.let {
                builder.appendQueryParameter("msisdn", it);
            }
        }

        return builder.toString();
    }
}
