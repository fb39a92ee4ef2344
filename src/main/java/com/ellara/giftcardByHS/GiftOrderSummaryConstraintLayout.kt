/*
 * Chooses one of three screens for a gift card order from two flags shared with the caller: the
 * Adyen payment screen while startAdyenFlow is true, submission progress while startSubmittedFlow
 * is true, and otherwise the order summary. Both the Adyen total and the summary total are the
 * discounted variant price plus service fee and transaction charges, minus the promotion discount.
 * The summary's total bar passes the same flags and callbacks to TotalClickHandler. Writing to a
 * flag recomposes this function into another branch, and the Adyen card callback does exactly that
 * on success.
 */
package com.ellara.giftcardByHS

import android.app.Activity
import android.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ellara.R
import com.ellara.adyen.AdyenUiScreen
import com.ellara.adyen.pojo.SelectedPaymentMethodModel
import com.ellara.adyen.pojo.TransactionPaymentMethod
import com.ellara.chat.convertIntoDouble
import com.ellara.commons.CountryUtils
import com.ellara.commons.Utils
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.giftcard.GiftCardsActivity
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.webservices.topup.PromotionResponse

/**
 * Content of the gift card order summary ConstraintLayout: the order overview,
 * the Adyen payment screen or the submitted status, depending on the current flow.
 */
@Composable
fun ConstraintLayoutScope.OrderSummaryConstraintLayout(
    viewModel: GiftCardViewModel,
    onEditOperatorMethod: () -> Unit,
    onEditPaymentMethod: () -> Unit,
    waitDialog: AlertDialog,
    activity: Activity,
    onPaypalPaymentSuccess: (Int) -> Unit,
    onCardPaymentSuccess: (String, Double) -> Unit,
    onOpenHistory: () -> Unit,
    startAdyenFlow: MutableState<Boolean>,
    startSubmittedFlow: MutableState<Boolean>,
    isSubtotalVisible: MutableState<Boolean>,
    promotionData: State<PromotionResponse?>,
    apiCount: MutableState<Int>,
    cardComponent: MutableState<Any?>
) {
    // All six references are created on every composition, but each branch constrains only some of
    // them: the Adyen branch uses only column, and the submitted branch reuses orderItem.
    val (orderItem, spacer, payment, subtotal, total, column) = createRefs()

    // The Adyen flag is checked first, so if both flags are true the payment screen wins over the
    // submitted progress.
    when {
        startAdyenFlow.value -> {
            // The total is null when calculateDiscount returns null, and AdyenUiScreen then gets
            // 0.0. Missing fee or charges count as 0.0. Example: a discounted price of 10.0 with
            // fee 0.5, charges 0.25 and a discount converted to 2.0 gives 8.75.
            val total =
                (Utils.calculateDiscount(viewModel.variant?.price, viewModel.variant?.discountedPrice))?.let {
                    it + (promotionData.value?.orderDetails?.serviceFee
                        ?: 0.0) + (promotionData.value?.orderDetails?.transactionCharges
                        ?: 0.0) - convertIntoDouble(promotionData.value?.promotions?.discountAmount)
                }
            // The column fills the constraints from the parent's top and scrolls vertically, so
            // the payment UI can be taller than the screen.
            Column(
                modifier = Modifier
                    .constrainAs(column) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Without an Adyen payment method the drop-in key is an empty string. isNewCard
                // chooses between the new-card and existing-card transaction types sent with the
                // stored response and selected card.
                AdyenUiScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 20.dp),
                    dropinKey = viewModel.adyenPaymentMethod?.componentKey ?: "",
                    data = SelectedPaymentMethodModel(
                        if (viewModel.isNewCard) TransactionPaymentMethod.NEW_CARD.type else TransactionPaymentMethod.EXISTING_CARD.type,
                        viewModel.adyenResponse,
                        viewModel.selectedAdyen
                    ),
                    retryCount = GiftCardsActivity.retryCount,
                    price = total
                        ?: 0.0,
                    orderId = viewModel.orderId, isLightMode = viewModel.isLightMode(),
                    currencyCode = CountryUtils.currencyCode ?: "",
                    topUpService = viewModel.topUpServic,
                    redirectUrl = "talkhomeapp://adyen-redirect-gift",
                    onCardSelect = {
                        cardComponent.value = it
                    },
                    onCardInput = { adyenResponse, dropIn ->
                        viewModel.checkHackBlock {
                            // The response is stored and the retry mark is set before branching,
                            // so both the success and the refusal paths leave them on the view
                            // model.
                            viewModel.adyenResponse = adyenResponse
                            viewModel.isAdyenRetry = true

                            // A null or empty refusal reason counts as success. Clearing the Adyen
                            // flag before setting the submitted flag makes the when pick the
                            // progress branch. A missing billing id is reported as an empty string
                            // with amount 0.0.
                            if (adyenResponse.refusalReason.isNullOrEmpty()) {
                                startAdyenFlow.value = false
                                startSubmittedFlow.value = true
                                onCardPaymentSuccess(adyenResponse.gatewayBillingId ?: "", 0.0)
                            } else {
                                // On refusal the Adyen flag stays true, apiCount goes up by one,
                                // history opens, and the failure is reported for the current order
                                // with an empty completion block.
                                apiCount.value += 1
                                onOpenHistory.invoke()
                                viewModel.paymentFailed(orderId = viewModel.orderId) {
                                }
                            }
                        }
                    },
                    onRedirectHandler = { nonce ->
                        if (nonce == "Refused") {
                            // Only the exact nonce "Refused" leaves the payment screen. The flag
                            // is written on the UI thread, which returns to the summary unless the
                            // submitted flag is also true.
                            activity.runOnUiThread {
                                startAdyenFlow.value = false
                            }
                        }
                    }
                )
            }
        }

        startSubmittedFlow.value -> {
            // The progress view takes the orderItem reference, pinned to the parent's top at full
            // width.
            SubmittedStatusProgress(
                modifier = Modifier.constrainAs(orderItem) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            )
        }

        else -> {
            // The third argument joins the gift card unit and value with a space; when the variant
            // or its benefits are null, string interpolation prints null in their place.
            OrderItem(
                modifier = Modifier.constrainAs(orderItem) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                selectedOperator = viewModel.selectedOperator,
                giftCardCountry = viewModel.giftCardCountry,
                "${viewModel.variant?.benefits?.giftCardUnit} ${viewModel.variant?.benefits?.giftCard}",
                isLightModeOrNot = viewModel.isLightMode(),
                onEditOperatorMethod = onEditOperatorMethod
            )

            // A 2 dp divider sits 30 dp below the order item and is inset 20 dp on each side. The
            // payment section links to the divider's edges, so it shares that inset.
            Spacer(
                modifier = Modifier
                    .constrainAs(spacer) {
                        top.linkTo(orderItem.bottom, margin = 30.dp)
                        start.linkTo(parent.start, margin = 20.dp)
                        end.linkTo(parent.end, margin = 20.dp)
                        width = Dimension.fillToConstraints
                    }
                    .height(2.dp)
                    .background(color = colorResource(id = R.color.spacerColor))
            )

            // Payment Method
            val paymentMethodText = if (viewModel.isNewCard) {
                // A new method is labelled PayPal only for the PayPal type; any other type reads
                // as a new card.
                if (viewModel.paymentMethodType == PaymentMethod.Paypal.type)
                    stringResource(id = R.string.paypal) // Paypal
                else
                    stringResource(id = R.string.new_card) // New Card
            } else {
                // Saved methods show an identifier instead of a label: the PayPal email, the last
                // four Adyen card digits, or otherwise the masked card number. A missing
                // identifier shows as an empty string.
                val acc = when (viewModel.paymentMethodType) {
                    PaymentMethod.Paypal.type -> viewModel.selectedPaypal?.email ?: ""
                    PaymentMethod.AdyenCard.type -> viewModel.selectedAdyen?.lastFour?.let { "****$it" } ?: ""
                    else -> viewModel.selectedPay360?.card?.maskedPan ?: ""
                }
                acc
            }

            // The payment section sits 30 dp below the divider, with an edit action wired to
            // onEditPaymentMethod.
            PaymentMethodSection(
                modifier = Modifier.constrainAs(payment) {
                    top.linkTo(spacer.bottom, margin = 30.dp)
                    start.linkTo(spacer.start)
                    end.linkTo(spacer.end)
                    width = Dimension.fillToConstraints
                },
                paymentMethodType = viewModel.paymentMethodType,
                paymentMethodText = paymentMethodText,
                onEditMethod = onEditPaymentMethod,
                isLightModeOrNot = viewModel.isLightMode()
            )
            // Subtotal is anchored to the total section's top and width, so it only lays out
            // while that section exists.
            if (isSubtotalVisible.value) {
                // The subtotal sits 10 dp above the total bar with the same width. Its amount is
                // the discounted price alone, with fees left out and 0.0 as the fallback; the
                // whole promotion response is passed alongside it.
                SubTotalSectionView(
                    modifier = Modifier.constrainAs(subtotal) {
                        bottom.linkTo(total.top, margin = 10.dp)
                        start.linkTo(total.start)
                        end.linkTo(total.end)
                        width = Dimension.fillToConstraints
                    },
                    amount = Utils.calculateDiscount(
                        viewModel.variant?.price,
                        viewModel.variant?.discountedPrice
                    ) ?: 0.0,
                    currencyCode = CountryUtils.currencyCode,
                    orderDetails = promotionData.value,
                    isLightModeOrNot = viewModel.isLightMode()
                )
            }

            // This is the same formula as the Adyen total. The nullable value goes to
            // TotalClickHandler, while the bar displays it with 0.0 as the fallback.
            val totalAmount =
                (Utils.calculateDiscount(viewModel.variant?.price, viewModel.variant?.discountedPrice))?.let {
                    it + (promotionData.value?.orderDetails?.serviceFee
                        ?: 0.0) + (promotionData.value?.orderDetails?.transactionCharges
                        ?: 0.0) - convertIntoDouble(promotionData.value?.promotions?.discountAmount)
                }

            // The bar is pinned 20 dp above the parent's bottom at 90% of its width. Its toggle
            // flips isSubtotalVisible. Showing a subtotal is allowed only for the PayPal method
            // type, and canToggleSubtotal receives the current visibility.
            TotalBotSectionView(
                modifier = Modifier.constrainAs(total) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.percent(0.9f)
                    bottom.linkTo(parent.bottom, margin = 20.dp)
                },
                onNext = TotalClickHandler(
                    total = totalAmount,
                    viewModel = viewModel,
                    waitDialog = waitDialog,
                    activity = activity,
                    onPaypalPaymentSuccess = onPaypalPaymentSuccess,
                    onCardPaymentSuccess = onCardPaymentSuccess,
                    startAdyenFlow = startAdyenFlow,
                    startSubmittedFlow = startSubmittedFlow,
                    onOpenHistory = onOpenHistory,
                    apiCount = apiCount
                ),
                isSubtotalShown = {
                    isSubtotalVisible.value = !isSubtotalVisible.value
                },
                canShowSubtotal = viewModel.paymentMethodType == PaymentMethod.Paypal.type,
                canToggleSubtotal = isSubtotalVisible.value,
                isLightModeOrNot = viewModel.isLightMode(),
                currencyCode = CountryUtils.currencyCode,

                total = totalAmount ?: 0.0,

                )
        }
    }
}
