/*
 * Backs a destination's bundle-and-rates screen by loading details for one ISO code and exposing
 * them as one state snapshot through LiveData. It also offers a bundle validity check and a terms
 * page URL lookup. Network work runs in coroutines on the base class's scope, and results are
 * posted, so observers get them later. Each getDetails result replaces the whole state instead of
 * merging into it, so an error state clears any data loaded earlier.
 */
package com.ellara.brdetails

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.entities.Destination
import com.ellara.utils.UrlLocator
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.BundleService
import com.ellara.webservices.DestinationService
import com.ellara.webservices.TopUpService
import com.ellara.webservices.payloads.DestinationBody
import com.ellara.webservices.responses.AccountTopUpPopUp
import com.ellara.webservices.responses.DestDetailResponse
import com.ellara.webservices.responses.DetailRate
import com.ellara.webservices.responses.RateData
import com.ellara.webservices.responses.TopBundle
import com.ellara.webservices.responses.bundles.BundleDestinationRates
import com.ellara.webservices.responses.bundles.GlobalCredit
import com.ellara.webservices.responses.bundles.WelcomeBundles
import javax.inject.Inject
import kotlinx.coroutines.launch

class BundleRatesViewModel @Inject constructor(
    private val service: DestinationService,
    private val bundleService: BundleService,
    val topUpService: TopUpService,
    private val urlLocator: UrlLocator
) : BaseViewModel() {

    // Starts in the loading state until details arrive
    val state = MutableLiveData<BrState>().apply {
        value = BrState()
    }

    fun getTermsAndConditionsPageUrl(openUrl: (String) -> Unit) {
        scope.launch { openUrl(urlLocator.getTermsUrl()) }
    }

    /**
     * inProgress defaults to true, so a new state reads as loading, and every payload field stays
     * null until a successful load fills it.
     */
    data class BrState(
        val inProgress: Boolean = true,
        val rate: DetailRate? = null,
        val rateData: List<RateData>? = null,
        val bundles: List<TopBundle>? = null,
        val globalCredit: GlobalCredit? = null,
        val welcomeBundles: List<WelcomeBundles>? = null,
        val bundleDestinationRates: BundleDestinationRates? = null,
        val errorMessage: ErrorMessage? = null,
        var welcomeBundlePopup: AccountTopUpPopUp? = null,
        var paygBundlePopup: AccountTopUpPopUp? = null,
        var globalCreditPopup: AccountTopUpPopUp? = null
    )
    data class ValidationPayload(
        var errorCode: Int,
        var errorMessage: String
    )

    fun checkValidityOfBundle(id: String): MutableLiveData<Boolean> {
        /**
         * Each call makes its own LiveData and sets it to false at once, so observers see false
         * first.
         */
        val isValid = MutableLiveData<Boolean>()
        isValid.value = false
        scope.launch {

            val result = ApiWrapper { bundleService.checkValidityOfBundle(id) }.call()

            // Only status 200 flips the value to true. Any other status leaves false, which looks
            // the same as a check still in progress.
            if (result.statusCode == 200) isValid.postValue(true)
        }
        return isValid
    }

    fun getDetails(destination: Destination) {
        // With no ISO code nothing is requested, and state keeps its current value, which is still
        // loading on a first call.
        val isoCode = destination.isoCode ?: return
        scope.launch {
            val result = ApiWrapper { service.getDestinationDetailV2(DestinationBody(isoCode)) }.call()
            // The safe cast gives null for any other payload type. In that case a successful call
            // still posts a non-loading state with every field null.
            val payload = result.result?.payload as? DestDetailResponse
            if (result.isSuccessful) state.postValue(BrState(
                    inProgress = false,
                    rate = payload?.rate, rateData = payload?.rate?.rates,
                    bundles = payload?.bundles, globalCredit = payload?.globalCredit,
                    welcomeBundles = payload?.welcomeBundles, bundleDestinationRates = payload?.bundleDestinationRates,
                    welcomeBundlePopup = payload?.welcomeBundlePopup,paygBundlePopup = payload?.paygBundlePopup,
                    globalCreditPopup = payload?.globalCreditPopup
                ))
            else state.postValue(BrState(inProgress = false, errorMessage = result.errorMessage))
        }
    }


}
