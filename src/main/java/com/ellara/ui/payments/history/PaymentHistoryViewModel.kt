/*
 * Fetches the account's payment history and single bundle details through ApiWrapper, turning each
 * outcome into an immutable state object. getPaymentHistory runs in the base class's scope and
 * publishes its result through apiState, while getBundleDetails suspends and returns its state to
 * the caller. Success clears the error and failure clears the data, always with inProgress false.
 */
package com.ellara.ui.payments.history

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.BundleService
import com.ellara.webservices.responses.PaymentHistoryItem
import com.ellara.webservices.responses.TopBundle
import javax.inject.Inject
import kotlinx.coroutines.launch

class PaymentHistoryViewModel @Inject constructor(
    val accountService: AccountService,
    val bundleService: BundleService,
    prefs: EllaraPrefsImpl
) : BaseViewModel() {

    /**
     * The default ApiState has inProgress true, so observers see loading until the first result is
     * posted; later calls do not reset it to loading.
     */
    val apiState = MutableLiveData(ApiState())

    fun getPaymentHistory() {
        scope.launch {
            val apiResult = ApiWrapper { accountService.getPaymentHistoryV2() }.call()
            if (apiResult.isSuccessful()) {
                val paymentHistoryResponse = apiResult.result?.payload
                // postValue is used because this runs inside a coroutine; the value is delivered
                // to observers on the main thread.
                apiState.postValue(
                    ApiState(
                        inProgress = false,
                        historyItems = paymentHistoryResponse?.paymentHistory,
                        errorMessage = null
                    )
                )
            } else {
                apiState.postValue(
                    ApiState(
                        inProgress = false,
                        historyItems = null,
                        errorMessage = apiResult.errorMessage
                    )
                )
            }
        }


    }

    suspend fun getBundleDetails(bundleId: String): BundleDetailApiState {
        val call = ApiWrapper { bundleService.getBundleDetailForTopBundle(bundleId) }.call()
        return if (call.isSuccessful()) {
            BundleDetailApiState(
                inProgress = false,
                historyItems = call.result?.payload,
                errorMessage = null
            )
        } else {
            // The error falls back to the exception's localized message, or an empty string when
            // there is no exception, so errorMessage here is never null.
            BundleDetailApiState(
                inProgress = false,
                historyItems = null,
                errorMessage = call.errorMessage ?: ErrorMessage(
                    call.exception?.localizedMessage ?: ""
                )
            )
        }
    }

    data class ApiState(
        val inProgress: Boolean = true,
        val historyItems: List<PaymentHistoryItem>? = null,
        val errorMessage: ErrorMessage? = null
    )

    /**
     * historyItems holds a single TopBundle, not a list.
     */
    data class BundleDetailApiState(
        val inProgress: Boolean = true,
        val historyItems: TopBundle? = null,
        val errorMessage: ErrorMessage? = null
    )
}
