/*
 * Holds the card and top-up screen state and sends each request through TopUpService, wrapping
 * every call in ApiWrapper. Results come back in three ways: callbacks (getPaymentMethod,
 * createOrder), LiveData posts (apiStatus for card lists, apiGetUrlStatus for auto top-up
 * settings), or suspend return values (makeCardDefault, removeCard). Every call except
 * getPaymentMethod is launched on getScope(), so it finishes after the method returns.
 */
package com.ellara.topup

import androidx.lifecycle.MutableLiveData
import com.ellara.cart.pojo.OrderResponse
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.topup.topupnew.pojo.SubscriptionRequest
import com.ellara.topup.topupsummary.TopUpSummaryViewModel.TopUpResponseApiStatus
import com.ellara.ui.payments.methods.models.RemoveCardRequestModel
import com.ellara.utils.Log
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.ExistingAutopRequest
import com.ellara.webservices.ExistingBundleRenewRequest
import com.ellara.webservices.TopUpService
import com.ellara.webservices.payloads.PaymentMethodResponse
import com.ellara.webservices.responses.CardResponse
import com.ellara.webservices.responses.WebResponse
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class TopUpByCardViewModel @Inject constructor(
    val topUpService: TopUpService, ellaraPrefs: EllaraPrefs
) :
    BaseViewModel() {
    /**
     * Payload from the last getPaymentMethod call. It stays null until that call finishes, or when
     * the response has no payload.
     */
    var cardListData: PaymentMethodResponse? = null

    /**
     * Starts in the loading state, because CardApiStatus defaults isLoading to true. fetchCards
     * sets it to false once a result arrives.
     */
    val apiStatus: MutableLiveData<CardApiStatus> = MutableLiveData(CardApiStatus())
    val errorStatus: MutableLiveData<String> = MutableLiveData("")

    data class CardApiStatus(
        val isLoading: Boolean? = true,
        val error: ErrorMessage? = null,
        val data: CardResponse? = null
    )

    /**
     * Suspends until the request finishes, stores the payload, then hands the whole response,
     * which may be null, to the callback.
     */
    suspend fun getPaymentMethod(callBack: (WebResponse<PaymentMethodResponse>?) -> Unit) {
        val result = ApiWrapper{topUpService.getCardsList()}.call()
        cardListData = result.result?.payload
        callBack(result.result)
    }

    //Subcription Case
    fun createOrder(body: SubscriptionRequest, successCallBack:(OrderResponse?)->Unit , errorCallBack :(ErrorMessage?)-> Unit){
        getScope().launch {
            val result = ApiWrapper{ topUpService.createRenewOrder(body) }.call()
            // The two checks are independent. A result that is neither successful nor carries an
            // exception calls neither callback.
            if (result.isSuccessful){
                successCallBack(result.result?.payload)
            }
            if(result.exception!= null){
                errorCallBack(result.errorMessage)
            }
        }
    }

    /**
     * Shared by setBundleAutoTopUp and setAutoTopUp. An observer cannot tell which request
     * produced the latest value.
     */
    var apiGetUrlStatus: MutableLiveData<TopUpResponseApiStatus> =
        MutableLiveData(TopUpResponseApiStatus())

    fun setBundleAutoTopUp(body: ExistingBundleRenewRequest) {
        getScope().launch {
            val result = ApiWrapper{ topUpService.setExistingBundleAutoTop(body) }.call()
            if (result.isSuccessful) {
                apiGetUrlStatus.postValue(TopUpResponseApiStatus(false, null, result.result?.payload))
            } else if(result.exception != null){
                apiGetUrlStatus.postValue(TopUpResponseApiStatus(false, result.errorMessage, null))
            }
        }
    }

    fun setAutoTopUp(body: ExistingAutopRequest) {
        getScope().launch {
            val result = ApiWrapper{ topUpService.setExistingAutoTop(body)}.call()
            if(result.isSuccessful){
                apiGetUrlStatus.postValue(TopUpResponseApiStatus(false, null, result.result?.payload))
            } else if(result.exception != null) {
                apiGetUrlStatus.postValue(TopUpResponseApiStatus(false, result.errorMessage, null))
            }
        }
    }

    fun fetchCards() {
        getScope().launch {
            val result = ApiWrapper{topUpService.getPaymentCards()}.call()
            if(result.isSuccessful){
                apiStatus.postValue(
                    CardApiStatus(false, null, result.result?.payload)
                )
            } else if (result.exception != null) {
                // On failure, data falls back to a CardResponse with an empty list, so observers
                // still get a non-null card list alongside the error.
                apiStatus.postValue(
                    CardApiStatus(false, result.errorMessage, result.result?.payload?:CardResponse(ArrayList()))
                )
            }
        }
    }

    /**
     * Bridges a launched request into a suspend result. The caller suspends until the inner
     * coroutine resumes the continuation with the response body, which may be null.
     */
    suspend fun makeCardDefault(payload: RemoveCardRequestModel): WebResponse<Boolean>? =
        suspendCoroutine { continuation ->
            try {
                getScope().launch {
                    val result = ApiWrapper{
                        topUpService.makeCardDefault(payload)
                    }.call()
                    continuation.resume(result.result)
                }
            } catch (e: java.lang.Exception) {
                Log.d("gg", e.message)
            }
        }

    /**
     * Works the same way as makeCardDefault, returning the remove-card response body once the
     * launched request completes.
     */
    suspend fun removeCard(payload: RemoveCardRequestModel): WebResponse<Boolean>? =
        suspendCoroutine { continuation ->
            getScope().launch {
                val result = ApiWrapper{topUpService.removeCard(payload)}.call()
                continuation.resume(result.result)
            }
        }
}
