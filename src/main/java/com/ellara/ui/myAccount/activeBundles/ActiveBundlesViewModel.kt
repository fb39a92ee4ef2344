/*
 * Loads the user's active bundles into apiState as soon as the view model is created, and offers
 * callback-based calls for the terms URL, saved payment methods and switching a bundle's
 * auto-renew flag. Each network call runs in a coroutine on the inherited scope, wrapped in
 * ApiWrapper, whose success check decides which state or callback follows.
 */
package com.ellara.ui.myAccount.activeBundles

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.utils.UrlLocator
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import com.ellara.webservices.payloads.AutoRenewBundleRequest
import com.ellara.webservices.payloads.PaymentMethodResponse
import com.ellara.webservices.responses.ActiveBundles
import com.ellara.webservices.responses.WebResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

class ActiveBundlesViewModel @Inject constructor(private val accountService: AccountService,
                                                 private val urlLocator: UrlLocator,
                                                 private val topUpService: TopUpService
) : BaseViewModel() {

    /**
     * A null bundles list means the fetch failed, while an empty list means it succeeded with
     * nothing active.
     */
    data class ApiState(val inProgress: Boolean = true, val bundles: List<ActiveBundles>? = null)

    val apiState = MutableLiveData<ApiState>()

    init {
        /**
         * Posted before the fetch starts, so observers see a loading state first.
         */
        apiState.postValue(ApiState(true, null))
        fetchBundles()
    }

    private fun fetchBundles() {
        scope.launch {
            loadBundlesFromApi()
        }
    }

    fun getTermsAndConditionsPageUrl(openUrl : (termsUrl : String ) -> Unit) {
        scope.launch {
            openUrl(urlLocator.getTermsUrl())
        }
    }

    /**
     * The type is sent as text, so 2 becomes "2". The callback gets the wrapper's result even when
     * the call failed, so it may be null.
     */
    fun getPaymentMethod(type: Int, callBack: (paymentResponse: WebResponse<PaymentMethodResponse>?) -> Unit) {
        scope.launch {
            val wrapper = ApiWrapper<PaymentMethodResponse> {
                topUpService.getCardsList(type.toString())
            }.call()

            callBack(wrapper.result)
        }
    }

    private suspend fun loadBundlesFromApi() {
        val wrapper = ApiWrapper {
            accountService.activeBundlesV2()
        }.call()

        val bundles = wrapper.result?.payload

        // A null or empty payload becomes an empty list here, so the UI can tell "no bundles"
        // apart from the null that signals failure.
        if (wrapper.isSuccessful()) {
            if (bundles.isNullOrEmpty()) {
                apiState.postValue(ApiState(false, arrayListOf()))
            } else {
                apiState.postValue(ApiState(false, bundles))
            }
        } else {
            apiState.postValue(ApiState(false, null))
        }
    }

    /**
     * Sends the requested state and bundle id together; on failure the wrapper's error message is
     * passed to the callback.
     */
    fun changeAutoRenewState(state: Boolean, bundleId: String, callback: ISuccessFailureCallback) {
        scope.launch {
            val apiWrapper = ApiWrapper {
                accountService.setAutoRenewStateOfABundle(AutoRenewBundleRequest(state, bundleId))
            }.call()

            if (apiWrapper.isSuccessful())
                callback.onSuccess()
            else
                callback.onFailure(apiWrapper.errorMessage)
        }
    }

    /**
     * Same flow as changeAutoRenewState, but through the V2 endpoint.
     */
    fun changeAutoRenewStateV2(state: Boolean, bundleId: String, callback: ISuccessFailureCallback) {
        scope.launch {
            val apiWrapper = ApiWrapper {
                accountService.setAutoRenewStateOfABundleV2(AutoRenewBundleRequest(state, bundleId))
            }.call()

            if (apiWrapper.isSuccessful())
                callback.onSuccess()
            else
                callback.onFailure(apiWrapper.errorMessage)
        }
    }
}
