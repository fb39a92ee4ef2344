/*
 * Polls the payment status of a submitted order once per call and counts each call in the shared
 * apiCount state. The view model is asked for the status only while startSubmittedFlow is true.
 * PaymentStatusCallback clears that flag once it gets a final result.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState

import com.ellara.giftcard.GiftCardViewModel
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaypalSendGetResponse

class ApiPollingTask(
    private val viewModel: GiftCardViewModel,
    private val onOpenHistory: () -> Unit,
    private val apiCount: MutableState<Int>,
    private val startSubmittedFlow: MutableState<Boolean>,
    private val paypalResponse: PaypalSendGetResponse,
    private val onCardPaymentSuccess: (String, OrderDetails) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The count rises on every call, even when no status request is made, so the history
        // hand-off below still happens at 12.
        apiCount.value = apiCount.value.plus(1)
        if (viewModel.orderId != null) {
            if (startSubmittedFlow.value) {
                viewModel.getPaymentStatus(
                    id = viewModel.orderId!!, PaymentStatusCallback(
                        paypalResponse,
                        onCardPaymentSuccess,
                        viewModel,
                        startSubmittedFlow
                    )
                )
            }
        }
        // After the 12th poll, hand over to the order history
        if (apiCount.value == 12) {
            onOpenHistory()
        }
    }
}
