/*
 * Handles the result of order creation and picks the payment path from the view model's payment
 * method type. For PayPal it rebuilds an OrderResponse from the order id, adding the saved
 * account's token when the account is not new. It then starts the PayPal payment, passing the wait
 * dialog and flow states on to the success and error callbacks. For any other method it sets the
 * Adyen flow flag, increments the shared retry counter on GiftCardsActivity and dismisses the wait
 * dialog.
 */
package com.ellara.giftcardByHS

import android.app.Activity
import android.app.AlertDialog
import androidx.compose.runtime.MutableState
import com.ellara.cart.pojo.OrderResponse
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.giftcard.GiftCardsActivity
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaypalSendGetResponse

internal class OrderResponseCallback(
    private val viewModel: GiftCardViewModel,
    private val activity: Activity,
    private val waitDialog: AlertDialog?,
    private val onPaypalPaymentSuccess: (PaypalSendGetResponse) -> Unit,
    private val onCardPaymentSuccess: (String, OrderDetails) -> Unit,
    private val startAdyenFlow: MutableState<Boolean>,
    private val startSubmittedFlow: MutableState<Boolean>,
    private val onOpenHistory: () -> Unit,
    private val apiCount: MutableState<Int>
) : (OrderResponse?) -> Unit {
    override fun invoke(res: OrderResponse?) {
        // The order id is stored before branching, so a null response leaves the view model's
        // order id as null.
        viewModel.orderId = res?.orderId
        if (viewModel.paymentMethodType == PaymentMethod.Paypal.type) {
            // A null response makes no PayPal call and dismisses the wait dialog.
            if (res == null) waitDialog?.dismiss()
            res?.let {
                val orderId = it.orderId
                // A saved PayPal account is reused through its token
                val token = if (viewModel.isNewCard.not()) {
                    viewModel.selectedPaypal?.token
                } else {
                    null
                }
                val order = OrderResponse(orderId, token)

                viewModel.makePaypalPayment(
                    order,
                    activity,
                    PaypalResponseCallback(
                        waitDialog,
                        onPaypalPaymentSuccess,
                        onCardPaymentSuccess,
                        viewModel,
                        startAdyenFlow,
                        startSubmittedFlow,
                        onOpenHistory,
                        apiCount
                    ),
                    ShowPaypalErrorCallback(waitDialog, activity)
                )
            }
        } else {
            // In this branch a null response still sets the flag and increments the counter,
            // because res is not checked here.
            startAdyenFlow.value = true
            GiftCardsActivity.retryCount = GiftCardsActivity.retryCount + 1
            waitDialog?.dismiss()
        }
    }
}
