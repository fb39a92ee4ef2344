/*
 * Draws the gift card order summary as the content lambda of a ConstraintLayout scope, and is run
 * again on each recomposition. Each run writes the tracker state, resets the scope and creates
 * fresh references. It then picks one of three screens from two shared flags: the editable summary
 * with a pay bar, the embedded Adyen card form, or a submitted-status progress view. Pay,
 * card-result and redirect handlers are small action objects held in remember, and they receive
 * the same flag and counter states this class reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import android.app.Activity
import android.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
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
 * Holds no state of its own. Every MutableState passed in is shared with the caller and with the
 * action objects built in invoke, so a write from any of them recomposes this content.
 */
class GiftOrderSummaryConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: GiftCardViewModel,
    private val onEditOperatorMethod: () -> Unit,
    private val onEditPaymentMethod: () -> Unit,
    private val waitDialog: AlertDialog,
    private val activity: Activity,
    private val onPaypalPaymentSuccess: (pay360HsResponse: OrderInfo?) -> Unit,
    private val onCardPaymentSuccess: (pay360HsResponse: OrderInfo?, adyenResponse: AdyenResponse?) -> Unit,
    private val onOpenHistory: () -> Unit,
    private val startAdyenFlow: MutableState<Boolean>,
    private val startSubmittedFlow: MutableState<Boolean>,
    private val isSubtotalVisible: MutableState<Boolean>,
    private val promotionData: State<PromotionResponse?>,
    private val apiCount: MutableState<Int>,
    private val cardComponent: MutableState<Any?>,
) : @Composable () -> Unit {
    /**
     * Each pass must reset the scope before creating references, and it compares the helpers hash
     * taken before the reset with the hash after layout building.
     */
    @Composable
    override fun invoke() {
        // Writing the tracker on every run lets whoever observes it see that the content was
        // recomposed. Whether an equal Unit write counts as a change depends on the policy the
        // state was created with.
        contentTracker.value = Unit
        // This is captured before reset so that the check at the end of invoke can tell whether
        // building the constraints changed the helpers.
        val helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        // Six references are created on every pass, but each branch uses only some of them.
        // scrollRef is used only by the Adyen form, and orderRef is reused by the submitted view.
        val (orderRef, spaceBelow, paymentRef, menuRef, topupRef, scrollRef) = scope.createRefs()
        val promotion = promotionData.value
        // The variant price after calculateDiscount. It is null when the variant or its prices are
        // absent.
        val variantPrice = Utils.calculateDiscount(viewModel.variant?.price, viewModel.variant?.discountedPrice)
        // Price after discount plus fees, minus any promotion discount
        val totalAmount = variantPrice?.let {
            // Missing fees count as 0.0. For example, a price of 20.0 with a service fee of 1.5,
            // transaction charges of 0.5 and a discount converting to 2.0 gives 20.0. When
            // variantPrice is null, totalAmount stays null.
            it + (promotion?.orderDetails?.serviceFee ?: 0.0) + (promotion?.orderDetails?.transactionCharges
                ?: 0.0) - convertIntoDouble(promotion?.promotions?.discountAmount)
        }
        with(scope) {
            // The summary shows only while neither flow has started. If both flags are true, the
            // Adyen form wins, because it is checked first below.
            if (!startAdyenFlow.value && !startSubmittedFlow.value) {
                val selectedOperator = viewModel.selectedOperator
                val giftCardCountry = viewModel.giftCardCountry
                val isLightMode = viewModel.isLightMode()
                val selectedPaymentMethodType = viewModel.paymentMethodType
                // Joins unit and value with a space, so unit "USD" and value "25" give "USD 25".
                val giftCardCredit = "${viewModel.variant?.benefits?.giftCardUnit} ${viewModel.variant?.benefits?.giftCard}"
                // A new method is labelled with the PayPal or new-card string. A saved method
                // shows the PayPal email, "****" plus the Adyen last four digits, or the Pay360
                // masked PAN. An empty string is used when the saved entry is absent.
                val paymentMethod: String? = if (viewModel.isNewCard) {
                    if (selectedPaymentMethodType == PaymentMethod.Paypal.type) {
                        stringResource(id = R.string.paypal)
                    } else {
                        stringResource(id = R.string.new_card)
                    }
                } else {
                    if (selectedPaymentMethodType == PaymentMethod.Paypal.type) {
                        viewModel.selectedPaypal?.email ?: ""
                    } else if (selectedPaymentMethodType == PaymentMethod.AdyenCard.type) {
                        viewModel.selectedAdyen?.lastFour?.let { "****$it" } ?: ""
                    } else {
                        viewModel.selectedPay360?.card?.maskedPan ?: ""
                    }
                }
                OrderItem(
                    modifier = Modifier.constrainAs(orderRef, OrderItemConstraints),
                    selectedOperator = selectedOperator,
                    giftCardCountry = giftCardCountry,
                    giftCardCredit = giftCardCredit,
                    isLightMode = isLightMode,
                    onEditOperatorMethod = onEditOperatorMethod
                )

                // remember keyed on orderRef keeps the same constraint object while that reference
                // is unchanged, and builds a new one only when it differs.
                Spacer(
                    modifier = Modifier
                        .constrainAs(spaceBelow, remember(orderRef) { SpacerConstraints(orderRef) })
                        .height(2.dp)
                        .background(color = colorResource(id = R.color.spacerColor))
                )

                PaymentMethodSection(
                    modifier = Modifier.constrainAs(paymentRef, remember(spaceBelow) { PaymentConstraints(spaceBelow) }),
                    paymentMethod = selectedPaymentMethodType,
                    onEditPaymentMethod = onEditPaymentMethod,
                    cardNumberText = paymentMethod,
                    isLightMode = isLightMode
                )
                // The subtotal is placed against topupRef, the total bar. It gets variantPrice
                // rather than totalAmount, with the promotion passed separately, so fees and
                // discount stay separate from the base price.
                if (isSubtotalVisible.value) {
                    SubTotalSectionView(
                        modifier = Modifier.constrainAs(menuRef, remember(topupRef) { SubtotalConstraints(topupRef) }),
                        promotion = promotion,
                        totalAmount = variantPrice ?: 0.0,
                        currency = CountryUtils.currencyCode,
                        isLightMode = isLightMode
                    )
                }
                // The PayAction is rebuilt only when the total or one of the listed collaborators
                // changes. The flag and counter states are not keys because they are the same
                // objects for the life of this instance. A null total is shown as 0.0.
                // ToggleSubtotalAction is remembered without keys, so one instance serves every
                // pass at this position.
                TotalBotSectionView(
                    modifier = Modifier.constrainAs(topupRef, TotalConstraints),
                    onPayPress = remember(
                        totalAmount, viewModel, waitDialog, activity,
                        onPaypalPaymentSuccess, onCardPaymentSuccess, onOpenHistory
                    ) {
                        PayAction(
                            totalAmount = totalAmount,
                            viewModel = viewModel,
                            waitDialog = waitDialog,
                            activity = activity,
                            onPaypalPaymentSuccess = onPaypalPaymentSuccess,
                            onCardPaymentSuccess = onCardPaymentSuccess,
                            startAdyenFlow = startAdyenFlow,
                            startSubmittedFlow = startSubmittedFlow,
                            openHistory = onOpenHistory,
                            apiCount = apiCount,
                        )
                    },
                    onSubtotalToggle = remember { ToggleSubtotalAction(isSubtotalVisible) },
                    isPaypal = selectedPaymentMethodType == PaymentMethod.Paypal.type,
                    isSubtotalVisible = isSubtotalVisible.value,
                    isLightMode = isLightMode,
                    totalPayAmount = totalAmount ?: 0.0,
                    currency = CountryUtils.currencyCode
                )

            } else {
                // This branch is reached once a pay action or a result handler sets
                // startAdyenFlow. The form sits in a scrolling column that fills the constrained
                // area.
                if (startAdyenFlow.value) {
                    Column(
                        modifier = Modifier.constrainAs(scrollRef, ScrollContentConstraints)
                            .fillMaxSize()
                            .verticalScroll(state = rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A missing component key, amount or currency falls back to "" or 0.0. The
                        // amount is the same fee-and-discount total shown on the pay bar. Attempts
                        // come from GiftCardsActivity.retryCount, and the fixed redirect scheme is
                        // the one used for the gift card redirect.
                        AdyenUiScreen(
                            modifier = Modifier.fillMaxSize().padding(top = 20.dp),
                            key = viewModel.adyenPaymentMethod?.componentKey ?: "",
                            paymentMethod = SelectedPaymentMethodModel(
                                paymentMethod = (if (viewModel.isNewCard) TransactionPaymentMethod.NEW_CARD else TransactionPaymentMethod.EXISTING_CARD).type,
                                adyenResponse = viewModel.adyenResponse,
                                existingAdyenCard = viewModel.selectedAdyen
                            ),
                            amount = totalAmount ?: 0.0,
                            attempts = GiftCardsActivity.retryCount,
                            id = viewModel.orderId,
                            isLightMode = viewModel.isLightMode(),
                            currency = CountryUtils.currencyCode ?: "",
                            topUpService = viewModel.topUpServic,
                            redirectUrlScheme = "exampleapp://adyen-redirect-gift",
                            onCardComponent = remember { CardComponentUpdater(cardComponent) },
                            onCardResult = remember(viewModel, onCardPaymentSuccess, onOpenHistory) {
                                // Rebuilt only when the view model or the success or history
                                // callbacks change. It receives the same flags and apiCount, so it
                                // can move the screen between the Adyen form and the submitted
                                // state.
                                CardPaymentResult(
                                    onCardPaymentSuccess = onCardPaymentSuccess,
                                    viewModel = viewModel,
                                    startAdyenFlow = startAdyenFlow,
                                    startSubmittedFlow = startSubmittedFlow,
                                    openHistory = onOpenHistory,
                                    apiCount = apiCount,
                                )
                            },
                            onRedirectResult = remember(activity) {
                                // Keyed on the activity alone, since the flag state it receives
                                // never changes identity.
                                AdyenRedirectHandler(
                                    activity = activity,
                                    startAdyenFlow = startAdyenFlow,
                                )
                            }
                        )
                    }
                } else {
                    // orderRef is unused by the summary in this branch, so the progress view
                    // reuses it under its own constraints.
                    SubmittedStatusProgress(
                        modifier = Modifier.constrainAs(orderRef, SubmittedStatusConstraints)
                    )
                }
            }
        }
        // A changed hash means this pass altered the helpers. SideEffect runs the callback only
        // after the composition is applied, not while it is still being built.
        if (helpersHashCode != scope.helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
