/*
 * Runs the network calls behind a bundle purchase summary: creating an order, then paying for it
 * by new card, saved card, wallet or PayPal. Each call is launched in the base view model's scope
 * and wrapped in ApiWrapper, whose outcome is read through isSuccessful, result, exception and
 * errorMessage. Order creation reports back through callbacks, while each payment posts into one
 * of three LiveData fields. Both card paths share one of those fields.
 */
package com.ellara.bundles

import androidx.lifecycle.MutableLiveData
import com.ellara.cart.pojo.OrderResponse
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.mobiletopup.pojo.ExistingCardRequest
import com.ellara.mobiletopup.pojo.NewCardRequest
import com.ellara.mobiletopup.viewmodel.CardDataState
import com.ellara.mobiletopup.viewmodel.PaypalDataState
import com.ellara.mobiletopup.viewmodel.WalletDataState
import com.ellara.topup.topupnew.pojo.TopUpOrderRequest
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import com.ellara.webservices.TransferService
import javax.inject.Inject
import kotlinx.coroutines.launch

class BundleSummaryViewModel @Inject constructor(
    val topUpService: TopUpService,
    private val transferService: TransferService
) : BaseViewModel() {


    /**
     * Each state starts as an Error with no arguments, so the value is never null before the first
     * payment finishes.
     */
    var walletPaymentDataState: MutableLiveData<WalletDataState> = MutableLiveData<WalletDataState>().apply {
        value = WalletDataState.Error()
    }

    var paypalPaymentDataState: MutableLiveData<PaypalDataState> = MutableLiveData<PaypalDataState>().apply {
        value = PaypalDataState.Error()
    }
    var cardPaymentDataState: MutableLiveData<CardDataState> = MutableLiveData<CardDataState>().apply {
        value = CardDataState.Error()
    }


    /**
     * Success and exception are checked independently, so a call that is neither successful nor
     * carries an exception invokes neither callback.
     */
    fun createOrder(body: TopUpOrderRequest, successCallBack: (OrderResponse?) -> Unit, errorCallBack: (ErrorMessage?) -> Unit) {

        scope.launch {
            ApiWrapper { topUpService.createOrder(body) }.call().apply {
                if (isSuccessful) {
                    successCallBack.invoke(result?.payload)
                }
                if (exception != null) {

                    errorCallBack.invoke(errorMessage)
                }
            }

        }

    }


    /**
     * postValue is used because the result arrives inside a coroutine; if the call is neither
     * successful nor has an exception, the state keeps its previous value.
     */
    fun makeNewCardPayment(body: NewCardRequest) {
        scope.launch {

            ApiWrapper { transferService.makeNewCardPayment(body) }.call().apply {
                if (isSuccessful) {
                    cardPaymentDataState.postValue(CardDataState.Success(result?.payload, result?.message))
                } else if (exception != null) {
                    cardPaymentDataState.postValue(CardDataState.Error(errorMessage))
                }
            }
        }
    }

    /**
     * Writes into the same cardPaymentDataState as makeNewCardPayment, so an observer cannot tell
     * which card path produced a result.
     */
    fun makeExistingCardPayment(body: ExistingCardRequest) {
        scope.launch {

            ApiWrapper { transferService.makeExistingCardPayment(body) }.call().apply {
                if (isSuccessful) {
                    cardPaymentDataState.postValue(CardDataState.Success(result?.payload, result?.message))
                } else if (exception != null) {
                    cardPaymentDataState.postValue(CardDataState.Error(errorMessage))
                }
            }
        }
    }


    fun makeWalletPayment(body: OrderResponse) {
        scope.launch {
            ApiWrapper { transferService.makeWalletPayment(body) }.call().apply {
                if (isSuccessful) {
                    walletPaymentDataState.postValue(WalletDataState.Success(result?.payload, result?.message))
                } else if (exception != null) {
                    walletPaymentDataState.postValue(WalletDataState.Error(errorMessage))
                }
            }
        }
    }

    /**
     * Unlike the wallet and card paths, Success here carries only the payload, without result's
     * message.
     */
    fun makePaypalPayment(body: OrderResponse) {
        scope.launch {
            ApiWrapper { transferService.makePaypalPayment(body) }.call().apply {
                if (isSuccessful) {
                    paypalPaymentDataState.postValue(PaypalDataState.Success(result?.payload))
                } else if (exception != null) {
                    paypalPaymentDataState.postValue(PaypalDataState.Error(errorMessage))
                }
            }
        }
    }

}
