/*
 * Sends checkout analytics events and then starts order creation for a gift card purchase. Each
 * event name joins the checkout prefix with some of the category code, gift card benefit, country
 * and operator id, and every event carries the order total as its value. After tracking, the wait
 * dialog is shown and createOrder is called. Its success callback is an OrderResponseCallback that
 * receives all of this class's collaborators except the total, and its error callback shares the
 * same dialog.
 */
package com.ellara.giftcardByHS

import android.app.Activity
import android.app.AlertDialog
import androidx.compose.runtime.MutableState
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.firstThreeChars
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaypalSendGetResponse

internal class TrackAndCreateOrder(
    private val total: Double?,
    private val viewModel: GiftCardViewModel,
    private val waitDialog: AlertDialog?,
    private val activity: Activity,
    private val onPaypalPaymentSuccess: (PaypalSendGetResponse) -> Unit,
    private val onCardPaymentSuccess: (String, OrderDetails) -> Unit,
    private val startAdyenFlow: MutableState<Boolean>,
    private val startSubmittedFlow: MutableState<Boolean>,
    private val onOpenHistory: () -> Unit,
    private val apiCount: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Checkout events are reported only for paid orders
        if (total != null && total != 0.0) {
            // category is the result of firstThreeChars on the operator category's short code, and
            // it is null if any link in that chain is null.
            val category = viewModel.selectedOperator?.category?.shortCode?.firstThreeChars()

            // The events run from the broadest name to the most specific combination, and every
            // event is sent with the same total.
            AirshipNewEventTracker.trackAllEventsWithValue("checkout_gc_any_app", total)
            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_any_app".format(viewModel.giftCardCountry),
                total
            )
            // String.format writes a null argument as the text null, so a missing benefit,
            // country, category or operator id still sends an event under that name.
            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_any_app".format(viewModel.variant?.benefits?.giftCard),
                total
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_any_app".format(category),
                total
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_%s_app".format(
                    category,
                    viewModel.variant?.benefits?.giftCard
                ),
                total
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_%s_app".format(
                    category,
                    viewModel.giftCardCountry
                ),
                total
            )

            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_%s_%s_app".format(
                    category,
                    viewModel.variant?.benefits?.giftCard,
                    viewModel.giftCardCountry
                ),
                total
            )

            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_%s_any_app".format(
                    viewModel.selectedOperator?.operatorId,
                    viewModel.variant?.benefits?.giftCard
                ),
                total
            )
            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_any_app".format(
                    viewModel.selectedOperator?.operatorId
                ),
                total
            )

            // For example, an operator id of 42 and a country value of FR give the name
            // checkout_gc_42_FR_app.
            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_%s_app".format(
                    viewModel.selectedOperator?.operatorId,
                    viewModel.giftCardCountry
                ),
                total
            )

            AirshipNewEventTracker.trackAllEventsWithValue(
                "checkout_gc_%s_%s_%s_app".format(
                    viewModel.selectedOperator?.operatorId,
                    viewModel.variant?.benefits?.giftCard,
                    viewModel.giftCardCountry
                ),
                total
            )
        }

        // The dialog is shown before the request. The error callback and the non-PayPal branch of
        // OrderResponseCallback dismiss it, while the PayPal path passes it on.
        waitDialog?.show()
        // Order creation runs whatever the total is, so free orders are still created, just
        // without checkout events.
        viewModel.createOrder(
            activity,
            OrderResponseCallback(
                viewModel,
                activity,
                waitDialog,
                onPaypalPaymentSuccess,
                onCardPaymentSuccess,
                startAdyenFlow,
                startSubmittedFlow,
                onOpenHistory,
                apiCount
            ),
            ShowOrderErrorCallback(waitDialog, activity)
        )
    }
}
