/*
 * Handles the result of a card payment submission. It clears the Adyen flag and then takes one of
 * two paths. If the gift card payment is still Submitted, it asks the view model for the payment
 * status on each interval tick. Otherwise it reports the order at once. Either way, the order goes
 * to onCardPaymentSuccess as a copy that carries the variant's gift card image. startSubmittedFlow
 * is the shared switch: it gates each poll and is cleared once a final status arrives. apiCount
 * counts the ticks.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState
import com.ellara.commons.Utils
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.mobiletopup.pojo.PaymentStatus
import com.ellara.topup.topupnew.pojo.AdyenCardsResponse
import com.ellara.webservices.responses.OrderDetails

class GiftOrderSummaryCardSubmitCallback(val onCardPaymentSuccess: (String?, OrderDetails?) -> Unit, val viewModel: GiftCardViewModel, val startAdyenFlow: MutableState<Boolean>, val startSubmittedFlow: MutableState<Boolean>, val onOpenHistory: () -> Unit,  val apiCount: MutableState<Int>) : (AdyenCardsResponse, String?) -> Unit  {

    override fun invoke(cardResponse: AdyenCardsResponse, msg: String?) {
        // Cleared first on every path, so the Adyen flow ends whether or not polling follows.
        startAdyenFlow.value = false
        if (cardResponse.orderDetails?.giftCardDetails?.paymentStatus == PaymentStatus.Submitted) {
            startSubmittedFlow.value = true
            //polling the payment status on each interval tick
            Utils.intervalFunction {
                // Incremented before any check, so it counts ticks, including ticks with no order
                // id or with polling switched off.
                apiCount.value = apiCount.value + 1
                if (viewModel.getOrderId() != null && startSubmittedFlow.value) {
                    viewModel.getPaymentStatus(viewModel.getOrderId()!!) {
                        if (it?.paymentStatus == PaymentStatus.Success) {
                            // Only Success sets paymentSuccess and copies the status, PIN code and
                            // serial into the gift card details.
                            onCardPaymentSuccess(msg, cardResponse.orderDetails.copy(paymentSuccess = true,
                                giftCardDetails = cardResponse.orderDetails.giftCardDetails.copy(status = it?.status,
                                    pinCode = it?.pinCode, pinSerial = it?.pinSerial,
                                    giftCardImage = viewModel.getVariant()?.benefits?.giftCard
                                )
                            ))
                            // Once this is false, later ticks skip the status request.
                            startSubmittedFlow.value = false
                        }else if (it?.paymentStatus == PaymentStatus.Failure) {
                            onCardPaymentSuccess(msg, cardResponse.orderDetails.copy(
                                giftCardDetails = cardResponse.orderDetails.giftCardDetails.copy(giftCardImage = viewModel.getVariant()?.benefits?.giftCard)))
                            startSubmittedFlow.value = false
                        }

                    }
                }
                //after 12 calls open history tab
                if (apiCount.value == 12) {
                    onOpenHistory()
                }
            }

        }else {
            // Any status other than Submitted is reported without polling, and a null orderDetails
            // stays null.
            onCardPaymentSuccess(msg, cardResponse.orderDetails?.copy(giftCardDetails = cardResponse.orderDetails?.giftCardDetails?.copy(giftCardImage = viewModel.getVariant()?.benefits?.giftCard)))
        }
    }

}
