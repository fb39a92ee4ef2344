/*
 * Resolves help page URLs from UrlLocator and hands each one to a caller-supplied callback. Each
 * getter launches on the shared view model scope, so the callback fires asynchronously once the
 * locator returns.
 */
package com.ellara.help

import com.ellara.commons.BaseViewModel
import com.ellara.utils.UrlLocator
import javax.inject.Inject
import kotlinx.coroutines.launch

class HelpActivityViewModel @Inject constructor(
private val urlLocator: UrlLocator
) : BaseViewModel() {
    fun getFaqsPageUrl(openUrl: (String) -> Unit){
        // The callback runs inside the coroutine, so the URL is never returned directly to the
        // caller.
        scope.launch {
            openUrl(urlLocator.getFaqsUrl())
        }
    }

    fun getTermsAndConditionsPageUrl(openUrl: (String) -> Unit) {
        scope.launch {
            openUrl(urlLocator.getTermsUrl())
        }
    }

    fun getPrivacyPageUrl(openUrl: (String) -> Unit) {
        scope.launch {
            openUrl(urlLocator.getPrivacyPolicyPageUrl())
        }

    }
}
