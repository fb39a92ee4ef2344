/*
 * Handles one payment-status reply during polling. A Success or Failure status becomes the order
 * passed to onCardPaymentSuccess and clears startSubmittedFlow, which makes ApiPollingTask stop
 * requesting statuses. A null reply or any other status changes nothing, so the next poll asks
 * again.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.MutableState

import com.ellara.giftcard.GiftCardViewModel
import com.ellara.mobiletopup.pojo.PaymentStatus
import com.ellara.mobiletopup.pojo.WalletPaymentResponse
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaypalSendGetResponse

class PaymentStatusCallback(
    private val paypalResponse: PaypalSendGetResponse,
    private val onCardPaymentSuccess: (String, OrderDetails) -> Unit,
    private val viewModel: GiftCardViewModel,
    private val startSubmittedFlow: MutableState<Boolean>
) : (WalletPaymentResponse?) -> Unit {
    override fun invoke(response: WalletPaymentResponse?) {
        // On this branch paypalResponse.orderDetails and its giftCardDetails must be non-null,
        // since the !! operators throw otherwise.
        if (response?.paymentStatus == PaymentStatus.Success) {
            // Carry the received pin details into the order before reporting success
            val orderDetails = paypalResponse.orderDetails!!.copy(
                giftCardDetails = paypalResponse.orderDetails!!.giftCardDetails!!.copy(
                    fulfillmentStatus = response?.status,
                    pinSerial = response?.pinSerial,
                    pinCode = response?.pinCode
                )
            )
            // giftCardPrice is added after the pin copy, so the reported order carries both the pin
            // fields and the variant's gift card code.
            onCardPaymentSuccess(
                "", orderDetails.copy(
                    giftCardDetails = orderDetails.giftCardDetails?.copy(
                        giftCardPrice = viewModel.variant?.benefits?.giftCard
                    )
                )
            )
            startSubmittedFlow.value = false
        } else if (response?.paymentStatus == PaymentStatus.Failure) {
            // On Failure the pin fields are not copied: the original order gets only the variant's
            // gift card code as giftCardPrice. The empty first argument matches the Success path.
            onCardPaymentSuccess(
                "", paypalResponse.orderDetails!!.copy(
                    giftCardDetails = paypalResponse.orderDetails!!.giftCardDetails!!.copy(
                        giftCardPrice = viewModel.variant?.benefits?.giftCard
                    )
                )
            )
            startSubmittedFlow.value = false
        }
    }
}
