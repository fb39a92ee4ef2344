/*
 * Fetches top-up payment options for a numeric type through TopUpService and hands the outcome
 * back by callback. The request runs in a coroutine on the base class's scope, and the wrapped
 * result's success flag decides whether the payload callback or the error callback is called.
 */
package com.ellara.topup.topupnew

import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.di.ActivityScope
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import com.ellara.webservices.payloads.PaymentMethodResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

@ActivityScope
class PaymentMethodViewModel @Inject constructor(private val topUpService: TopUpService) : BaseViewModel() {

    fun getPaymentMethod(type: Int, callBack: (PaymentMethodResponse?) -> Unit, errorCallBack: (ErrorMessage?) -> Unit) {
        scope.launch {
            val result =
                    ApiWrapper {
                        topUpService.getTopUpOptions(type.toString())
                    }.call()
            // Any result that is not successful reaches errorCallBack.
            if (result.isSuccessful) {
                // The payload can still be null on success because the wrapped result is nullable,
                // so callers must handle null.
                callBack(result.result?.payload)
            } else {
                errorCallBack(result.errorMessage)
            }
        }
    }
}
