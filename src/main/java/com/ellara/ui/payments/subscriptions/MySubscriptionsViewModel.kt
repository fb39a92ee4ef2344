/*
 * Loads the user's subscription bundles into `apiState` and handles requests that change auto
 * top-up and per-bundle auto-renew settings. On creation the view model posts a loading state and
 * starts the bundle load. The load then replaces that state with either the payload or an error
 * flag. Each change request runs in its own coroutine on `scope` through `ApiWrapper` and reports
 * the outcome to an `ISuccessFailureCallback`, never to `apiState`.
 */
package com.ellara.ui.payments.subscriptions

import androidx.lifecycle.MutableLiveData

import com.ellara.commons.BaseViewModel
import com.ellara.commons.ISuccessFailureCallback
import com.ellara.utils.UrlLocator
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiResult
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import com.ellara.webservices.payloads.AutoRenewBundleRequest
import com.ellara.webservices.payloads.AutoTopUpPreferencePayload
import com.ellara.webservices.responses.MySubscriptionsBundle

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MySubscriptionsViewModel @Inject constructor(
    private val accountService: AccountService,
    private val topUpService: TopUpService,
    private val urlLocator: UrlLocator
) : BaseViewModel() {

    /**
     * Holds the whole screen state as one `ApiState` value. Every write uses `postValue`, so
     * coroutines on background threads can update it.
     */
    val apiState: MutableLiveData<ApiState> = MutableLiveData()

    /**
     * With the default values, `ApiState()` alone means loading, with no payload and no error.
     */
    data class ApiState(
        val inProgress: Boolean = true,
        val payload: MySubscriptionsBundle? = null,
        val isError: Boolean = false
    )

    init {
        // Posted before the load starts, so observers see a loading state before any result
        // arrives.
        apiState.postValue(ApiState(inProgress = true))
        fetchBundles()
    }


    fun autoTopUpSwitch(state: Boolean, callback: ISuccessFailureCallback) {
        scope.launch {
            val apiResp: ApiResult<*> = ApiWrapper(false) {
                topUpService.changeAutoTopUpPreference(
                    AutoTopUpPreferencePayload(
                        isActive = state,
                        appsFlyerId = ""
                    )
                )
            }.call()
            // This method, unlike `setAutoTop`, does not switch to `Dispatchers.Main`, so the
            // callback runs on whatever dispatcher `scope` uses.
            if (!apiResp.isSuccessful) {
                callback.onFailure(apiResp.errorMessage)
            } else {
                callback.onSuccess()
            }
        }
    }

    fun getTermsAndConditionsPageUrl(openUrl:(String)-> Unit){
        scope.launch {
            // The URL is delivered asynchronously through `openUrl` rather than returned, because
            // the lookup runs inside a coroutine.
            openUrl(urlLocator.getTermsUrl())
        }
    }

    private fun fetchBundles(){
        scope.launch {
            loadBundlesFromApi()
        }
    }

    fun changeAutoRenewState(state:Boolean, bundleId:String, callback: ISuccessFailureCallback){
        scope.launch {
            val apiResp: ApiResult<*> = ApiWrapper(false) {
                accountService.setAutoRenewStateOfABundle(AutoRenewBundleRequest(
                    AutoRenewal = state,
                    BundleId = bundleId
                ))
            }.call()
            if (!apiResp.isSuccessful) {
                callback.onFailure(apiResp.errorMessage)
            } else {
                callback.onSuccess()
            }
        }

    }
    /**
     * Uses the same request and callback flow as `changeAutoRenewState` and differs only in
     * calling the V2 endpoint.
     */
    fun changeAutoRenewStateV2(state:Boolean, bundleId:String, callback: ISuccessFailureCallback){
        scope.launch {
            val apiResp: ApiResult<*> = ApiWrapper(false) {
                accountService.setAutoRenewStateOfABundleV2(AutoRenewBundleRequest(
                    AutoRenewal = state,
                    BundleId = bundleId
                ))
            }.call()
            if (!apiResp.isSuccessful) {
                callback.onFailure(apiResp.errorMessage)
            } else {
                callback.onSuccess()
            }
        }
    }

    /**
     * Sends a payload built by the caller through `accountService`, whereas `autoTopUpSwitch`
     * sends a preference through `topUpService`.
     */
    fun setAutoTop(body: AutoTopUpPreferencePayload, callback: ISuccessFailureCallback) {
        scope.launch {
            val apiResponse: ApiResult<*> = ApiWrapper(false) {
                accountService.changeAutoTopUpPreference(body)
            }.call()
            // Switches to the main dispatcher before invoking the callback, so UI code in the
            // callback can run directly.
            scope.launch(Dispatchers.Main) {
                // Any unsuccessful call, with or without an exception, reports through `onFailure`.
                if (apiResponse.isSuccessful) {
                    callback.onSuccess()
                } else {
                    callback.onFailure(apiResponse.errorMessage)
                }
            }
        }
    }
    /**
     * Maps the response to one of three states: a successful response with a payload shows data, a
     * successful response without a payload is an error, and a failed response is an error.
     */
    private suspend fun loadBundlesFromApi() {
        val apiResponse = ApiWrapper(false) {
            accountService.mySubscriptionsV2()
        }.call()
        // Read before the success check, with safe calls, because `result` can be null.
        val data = apiResponse.result?.payload
        if (apiResponse.isSuccessful) {
            if (data != null) {
                apiState.postValue(
                    ApiState(
                        inProgress = false,
                        payload = data,
                        isError = false
                    )
                )
            } else {
                // Here `data` is always null, so this state carries no payload even though it
                // passes `data`.
                apiState.postValue(
                    ApiState(
                        inProgress = false,
                        payload = data,
                        isError = true
                    )
                )
            }
        } else {
            apiState.postValue(ApiState(inProgress = false, isError = true))
        }

    }

}
