/*
 * Handles the response to a PayPal send request. It closes the wait dialog and passes a
 * redirect-only response to onPaypalPaymentSuccess. A response carrying order details is either
 * reported at once or, when its status is Submitted, handed to ApiPollingTask runs that share
 * apiCount and startSubmittedFlow with this class.
 */
package com.ellara.giftcardByHS

import android.app.AlertDialog

import androidx.compose.runtime.MutableState

import com.ellara.commons.Utils
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.mobiletopup.pojo.PaymentStatus
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaypalSendGetResponse

class PaypalResponseCallback(
    private val waitDialog: AlertDialog?,
    private val onPaypalPaymentSuccess: (PaypalSendGetResponse) -> Unit,
    private val onCardPaymentSuccess: (String, OrderDetails) -> Unit,
    private val viewModel: GiftCardViewModel,
    private val startAdyenFlow: MutableState<Boolean>,
    private val startSubmittedFlow: MutableState<Boolean>,
    private val onOpenHistory: () -> Unit,
    private val apiCount: MutableState<Int>
) : (PaypalSendGetResponse?) -> Unit {
    override fun invoke(response: PaypalSendGetResponse?) {
        // The dialog is dismissed before any check, so it closes even when the response is null
        // and nothing else happens.
        if (waitDialog != null) waitDialog.dismiss()
        if (response != null) {
            // A response with no order details and an empty clientRedirectUrl matches neither
            // branch and is dropped.
            if (response.orderDetails == null && response.clientRedirectUrl.isNotEmpty()) {
                onPaypalPaymentSuccess(response)
            } else if (response.orderDetails != null) {
                startAdyenFlow.value = false
                if (response.orderDetails?.giftCardDetails?.paymentStatus == PaymentStatus.Submitted) {
                    // Payment still pending: poll its status periodically
                    startSubmittedFlow.value = true
                    Utils.intervalFunction(
                        ApiPollingTask(
                            viewModel,
                            onOpenHistory,
                            apiCount,
                            startSubmittedFlow,
                            response,
                            onCardPaymentSuccess
                        )
                    )
                } else {
                    // Any status other than Submitted is reported at once, with the variant's gift
                    // card code as giftCardPrice.
                    onCardPaymentSuccess(
                        "", response.orderDetails!!.copy(
                            giftCardDetails = response.orderDetails!!.giftCardDetails?.copy(
                                giftCardPrice = viewModel.variant?.benefits?.giftCard
                            )
                        )
                    )
                }
            }
        }
    }
}
