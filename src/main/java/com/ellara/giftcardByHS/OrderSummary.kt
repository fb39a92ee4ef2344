/*
 * Renders the gift card order summary and drives payment for it. On first show it fetches the
 * promotion when none is cached, then lays out the operator item, the price breakdown, the total
 * with a pay button, and either the saved payment method or an embedded Adyen card form. The pay
 * button, the card form, the back handling and the processing overlay share three remembered
 * MutableState objects: startAdyenFlow, startSubmittedFlow and apiCount. These are handed to
 * TrackAndCreateOrder so that order creation can switch the screen between those modes. The
 * smaller composables below hold no state and are fed only by parameters and callbacks.
 */
package com.ellara.giftcardByHS

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.constraintlayout.compose.atLeastWrapContent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.adyen.checkout.card.CardComponent
import com.google.gson.GsonBuilder
import com.ellara.R
import com.ellara.chat.apiCallDialog
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.formatValue
import com.ellara.chat.noRippleClickable
import com.ellara.commons.CountryUtils
import com.ellara.commons.Utils
import com.ellara.commons.FlagResources
import com.ellara.compose.BlueButton
import com.ellara.compose.MyBoldText
import com.ellara.compose.MyMediumText
import com.ellara.compose.MySemiBoldText
import com.ellara.adyen.AdyenUiScreen
import com.ellara.adyen.pojo.SelectedPaymentMethodModel
import com.ellara.adyen.pojo.TransactionPaymentMethod
import com.ellara.giftcard.CommonScreenLayout
import com.ellara.giftcard.RoundedImageFromUrl
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.giftcard.GiftCardsActivity
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.utils.Dialogs
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaypalSendGetResponse
import com.ellara.webservices.topup.DiscountType
import com.ellara.webservices.topup.PromotionResponse

/**
 * Builds the screen from viewModel fields and promotionResponse, and reports every navigation or
 * payment outcome through the callbacks. It holds no result of its own: the total it computes
 * feeds both the summary and the card form.
 */
@Composable
fun GiftOrderSummaryScreen(
    viewModel: GiftCardViewModel,
    onBackBtnPressed: () -> Unit,
    onEditPaymentMethod: () -> Unit,
    onEditOperatorMethod: () -> Unit,
    onPaypalPaymentSuccess: (PaypalSendGetResponse) -> Unit,
    onCardPaymentSuccess: (String, OrderDetails?) -> Unit,
    onOpenHistory: () -> Unit
) {
    // Flipped by the arrow in the total section and passed there negated as arrowDown, so it only
    // decides which arrow icon is drawn.
    var isSubtotalVisible by remember { mutableStateOf(false) }
    // The cast requires the composable to be hosted directly in an Activity and throws
    // ClassCastException otherwise. The Activity is needed for runOnUiThread and for the message
    // dialogs.
    val context = LocalContext.current as Activity
    val dialog = apiCallDialog(context)
    // A null value means the promotion has not been loaded yet. That gates the fetch below and
    // hides the pinner, the subtotal and the total sections.
    val promotionData by viewModel.promotionResponse.collectAsState()

    // Kept as MutableState objects as well as delegated vars, so that TrackAndCreateOrder writes
    // the same state that this composable reads.
    val startAdyenFlowState = remember { mutableStateOf(false) }
    var startAdyenFlow by startAdyenFlowState
    val startSubmittedFlowState = remember { mutableStateOf(false) }
    var startSubmittedFlow by startSubmittedFlowState
    // Only handed on to TrackAndCreateOrder; nothing in this composable reads it.
    val apiCountState = remember { mutableStateOf(0) }
    var apiCount by apiCountState
    // Set by AdyenUiScreen once its card form exists, and used by the deep link handler to pass
    // redirect intents back into that form.
    var cardComponent by remember { mutableStateOf<CardComponent?>(null) }

    // Back closes the card flow first; it is ignored while a payment is being submitted
    val onBackBtnClick = remember(onBackBtnPressed) {
        {
            if (!startSubmittedFlow) {
                if (startAdyenFlow)
                    startAdyenFlow = false
                else
                    onBackBtnPressed()
            }
        }
    }
    // Routes the system back gesture through the same rule as the toolbar back arrow.
    BackHandler {
        onBackBtnClick()
    }

    // Installs a handler on the activity's companion field once per entry into composition. The
    // handler reads cardComponent when it is invoked, so a redirect that arrives before the card
    // form is ready is silently dropped by the null check.
    LaunchedEffect(true){
        GiftCardsActivity.handleAdyenDeepLink = {
            it?.let { cardComponent?.handleIntent(it) }
        }
    }

    // Runs once, and only fetches when no promotion is cached. Both the success and the failure
    // callback dismiss the progress dialog and clear loadProducts; a failure also shows the
    // returned message in an OK dialog.
    LaunchedEffect(true) {
        if (promotionData == null) {
            dialog?.show()
            viewModel.getPromotion(
                context, {
                    dialog?.dismiss()
                    viewModel.loadProducts.value=false
                },
                {
                    dialog?.dismiss()
                    viewModel.loadProducts.value=false
                    Dialogs.showOkWithMessageDialog(context, it)
                })
        }
    }



   // The header back arrow uses onBackBtnClick as well, so it closes the card form first and does
   // nothing while a payment is being submitted.
   CommonScreenLayout(stringResource(id = R.string.order_summary),
       viewModel.isLightMode(), onBackBtnPressed = onBackBtnClick) {
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // statusProg is bound to the card form when startAdyenFlow is set, and otherwise to
            // the payment method section and the submitted overlay.
            val (pinner, orderItem, subTotal, totalBottom, statusProg) = createRefs()
            // The pinner sits at the end of the order item, centred vertically on it. It becomes
            // Gone when the response carries no promotions, even though its text is still
            // composed.
            val pinnerModifier = Modifier
                .wrapContentSize()
                .constrainAs(pinner) {
                    top.linkTo(orderItem.top)
                    bottom.linkTo(orderItem.bottom)
                    end.linkTo(orderItem.end)
                    visibility =
                        if (promotionData?.promotions != null) Visibility.Visible else Visibility.Gone
                }
                .background(colorResource(R.color.parkBlue), RoundedCornerShape(3.dp))
                .padding(10.dp)

            val orderItemModifier = Modifier
                .fillMaxWidth()
                .constrainAs(orderItem) {
                    top.linkTo(parent.top, margin = 20.dp)
                    width = Dimension.fillToConstraints
                }

            promotionData?.let {
                Pinner(pinnerModifier, "#${it.promotions?.banner}", Color.White)
            }
            // The amount text is the variant's gift card unit and value joined by a space. Tapping
            // edit goes back to operator selection.
            OrderItem(
                orderItemModifier, viewModel.selectedOperator,
                viewModel.giftCardCountry,
                "${viewModel.variant?.benefits?.giftCardUnit} ${viewModel.variant?.benefits?.giftCard}",
                viewModel.isLightMode(),
            ) {
                onEditOperatorMethod()
            }
            // Charged total, shown by the summary and asked by the card form: the discounted price plus fees, less the promotion discount.
            val total = promotionData?.let { Utils.calculateDiscount(viewModel.variant?.price, viewModel.variant?.discountedPrice)?.let { price ->
                price + (it.orderDetails?.serviceFee ?: 0.0) + (it.orderDetails?.transactionCharges ?: 0.0) - it.promotions?.discountAmount.convertIntoDouble()
            } }
            // Both breakdown sections exist only once the promotion has loaded, so before that the
            // pay button cannot be pressed.
            promotionData?.let {
                val subTotalModifier = Modifier
                    .wrapContentSize()
                    .padding(top = 20.dp, start = 16.dp, end = 16.dp)
                    .constrainAs(subTotal) {
                        top.linkTo(orderItem.bottom)
                        width = Dimension.fillToConstraints
                    }
                // The subtotal is the same discounted price used for the total, falling back to
                // 0.0. The currency falls back to an empty string.
                SubTotalSectionView(
                    subTotalModifier,
                    viewModel.selectedProduct?.name ?: "",
                    Utils.calculateDiscount(viewModel.variant?.price, viewModel.variant?.discountedPrice) ?: 0.0,
                    CountryUtils.currencyCode ?: "", it, viewModel.isLightMode()
                )

                val totalBotModifier = Modifier
                    .wrapContentSize()
                    .padding(top = 20.dp, start = 16.dp, end = 16.dp)
                    .constrainAs(totalBottom) {
                        top.linkTo(subTotal.bottom)
                        width = Dimension.fillToConstraints
                    }
                // TrackAndCreateOrder is called with the shared state objects, and the function it
                // returns is invoked immediately on each pay click.
                TotalBotSectionView(
                    totalBotModifier,
                    {
                        // Creates the order; its result goes on to PayPal or the card entry.
                        TrackAndCreateOrder(total, viewModel, dialog, context, onPaypalPaymentSuccess, onCardPaymentSuccess,
                            startAdyenFlowState, startSubmittedFlowState, onOpenHistory, apiCountState)()
                    },
                    {
                        isSubtotalVisible = !isSubtotalVisible
                    }, viewModel.paymentMethodType == PaymentMethod.Paypal.type, !isSubtotalVisible, viewModel.isLightMode(),
                    total ?: 0.0, CountryUtils.currencyCode ?: ""
                )
            }

            // While the card flow is active, the Adyen form replaces the payment method section.
            // It stretches from below the order item to the bottom and is never shorter than its
            // content.
            if (startAdyenFlow) {

                val statusProgModifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .constrainAs(statusProg) {
                        top.linkTo(orderItem.bottom)
                        bottom.linkTo(parent.bottom)

                        height = Dimension.fillToConstraints.atLeastWrapContent
                    }
                // A new card and a saved card are told apart by isNewCard. A missing component key
                // becomes an empty client key and a null total is charged as 0.0. The return URL
                // is what brings the redirect back through handleAdyenDeepLink.
                AdyenUiScreen(
                    modifier = statusProgModifier,
                    clientKey = viewModel.adyenPaymentMethod?.componentKey ?: "",
                    selectedPaymentMethodModel = SelectedPaymentMethodModel(
                        if (viewModel.isNewCard) TransactionPaymentMethod.NEW_CARD.type else TransactionPaymentMethod.EXISTING_CARD.type,
                        viewModel.adyenResponse, viewModel.selectedAdyen
                    ),
                    retryCount = GiftCardsActivity.retryCount,
                    amount = total ?: 0.0,
                    orderId = viewModel.orderId,
                    useWhiteBackground = viewModel.isLightMode(),
                    currency = CountryUtils.currencyCode ?: "",
                    topUpService = viewModel.topUpServic,
                    returnUrl = "talkhomeapp://adyen-redirect-gift",
                    onCardComponentReady = { cardComponent = it },
                    onSuccess = { response, message ->
                        startAdyenFlow = false
                        onCardPaymentSuccess(message ?: "", response.orderDetails)
                    },
                    onApiFail = { context.runOnUiThread { Dialogs.showOkWithMessageDialog(context, it) } }
                )
            }
            else {

                val paymentMethodSectionModifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, start = 16.dp, end = 16.dp)
                    .constrainAs(statusProg) {
                        top.linkTo(totalBottom.bottom)

                    }

                // The line text is a fixed "PayPal" or "new card" string for a new method.
                // Otherwise it is the PayPal email, the Adyen last four digits masked (lastFour
                // "1234" gives "****1234"), or the Pay360 masked PAN. Each of these becomes empty
                // when absent.
                PaymentMethodSection(
                    paymentMethodSectionModifier,
                    viewModel.paymentMethodType,
                    if (viewModel.isNewCard) stringResource(if (viewModel.paymentMethodType == PaymentMethod.Paypal.type) R.string.paypal else R.string.new_card)
                    else when (viewModel.paymentMethodType) {
                        PaymentMethod.Paypal.type -> viewModel.selectedPaypal?.email ?: ""
                        PaymentMethod.AdyenCard.type -> viewModel.selectedAdyen?.lastFour?.let { "****$it" } ?: ""
                        else -> viewModel.selectedPay360?.card?.maskedPan ?: ""
                    },{
                        onEditPaymentMethod()
                    }, viewModel.isLightMode()
                )
                // While a payment is submitted, the overlay spans from the top of the order item
                // to the bottom, covering the summary. Back is ignored during that time.
                if (startSubmittedFlow) {

                    val statusProgModifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .constrainAs(statusProg) {
                            top.linkTo(orderItem.top)
                            bottom.linkTo(parent.bottom)
                            height = Dimension.fillToConstraints
                        }
                    SubmittedStatusProgress(statusProgModifier)
                }
            }
        }
    }
}

/**
 * Shows a looping loader animation above three lines of text asking the user to wait and keep the
 * app open.
 */
@Composable
fun SubmittedStatusProgress(modifier: Modifier = Modifier) {
    Column(
        modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads asynchronously and is null until then. The animation state and
        // LottieAnimation both accept that and simply draw nothing yet.
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.circleloader))
        // IterateForever keeps the loader spinning until this composable leaves composition.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever,
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            Modifier.size(60.dp)
        )
        MyMediumText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.your_transaction_is_being_processed),
            fontSize = 14.sp
        )
        MyBoldText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.please_wait),
            fontSize = 20.sp
        )
        MyMediumText(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.do_not_close_the_app_during_the_process),
            fontSize = 16.sp
        )
    }
}

/**
 * Draws the chosen operator as a rounded card: logo on the left; name, flag with country name and
 * amount stacked beside it; and an edit icon at the top end. The background colour follows the
 * light or dark mode.
 */
@Composable
fun OrderItem(
   modifier:Modifier= Modifier,
    operator: OperatorsPojo?, regionCode: String, amount: String,isLightMode:Boolean,
   onEditOperatorMethod:()->Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(3.dp))
            .background(colorResource(id = if (isLightMode) R.color.home_item_light_color else R.color.blueBg))
    ) {
        val (logo, name, flag, country, amountRef,edit) = createRefs()
        val logoModifier = Modifier
            .constrainAs(logo) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .size(60.dp)
        // The name fills the space between the logo and the edit icon and is limited to one line,
        // so a long name cannot push the icon out.
        val nameModifier = Modifier
            .constrainAs(name) {
                start.linkTo(logo.end)
                top.linkTo(logo.top)
                end.linkTo(edit.start)
                width = Dimension.fillToConstraints
            }
        val flagModifier = Modifier
            .constrainAs(flag) {
                start.linkTo(logo.end)
                top.linkTo(name.bottom)
            }
            .size(15.dp)
        val countryModifier = Modifier
            .constrainAs(country) {
                start.linkTo(flag.end)
                top.linkTo(flag.top)
                bottom.linkTo(flag.bottom)
            }

        val amountModifier = Modifier
            .constrainAs(amountRef) {
                start.linkTo(logo.end)
                top.linkTo(flag.bottom)
            }
        val logoUrl = operator?.logoUrl ?: ""
        RoundedImageFromUrl(logoUrl, modifier = logoModifier,isLightMode)
        MySemiBoldText(
            nameModifier, operator?.name ?: "", fontSize = 15.sp,
            maxLines = 1,
            color = colorResource(id = if(isLightMode)R.color.black else R.color.white)
        )
        // A resource id of 0 means no flag exists for the region. The transparent drawable then
        // keeps the 15dp slot so the country text stays aligned.
        Image(painterResource(id = FlagResources.getResourceId( regionCode).takeIf { it != 0 }
            ?: R.drawable.transparent_bg), "", modifier = flagModifier)
        MyMediumText(
            countryModifier,
            CountryUtils.getCountryNameFromRegionCode(regionCode), color = colorResource(id = if(isLightMode)R.color.black else R.color.white), fontSize = 13.sp
        )
        MyMediumText(
            amountModifier,
            text = amount,
            color = colorResource(id = if(isLightMode)R.color.textColorBlue else R.color.white),
            fontSize = 14.sp
        )
        // The edit icon is tinted textColorBlue in both themes and reacts to taps without a
        // ripple.
        val editModifier=Modifier.constrainAs(edit){
                top.linkTo(name.top)
                end.linkTo(parent.end)
            }
            .size(15.dp)
            .noRippleClickable {
                onEditOperatorMethod()
            }
        Image(painterResource(id = R.drawable.editicon), "", modifier = editModifier, colorFilter = ColorFilter.tint(
            colorResource(
                id = R.color.textColorBlue
            )
        ))
    }
}

/**
 * Lists the subtotal, an optional promotion discount, the service fee and the transaction fee,
 * each as a label on the left with its value on the right. The label parameter is accepted but
 * none of these rows reads it.
 */
@Composable
fun SubTotalSectionView(
   modifier:Modifier= Modifier,label: String="", subTotal: Double = 0.0, currency: String="",response: PromotionResponse?,isLightMode:Boolean) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            MySemiBoldText(
                Modifier.weight(1f),
                stringResource(id = R.string.subtotal_), fontSize = 16.sp, color = colorResource(
                    id = if(isLightMode)R.color.black else R.color.white
                )
            )
            // The subtotal is printed through string templating of the Double, so 20.0 shows as
            // "20.0". It does not go through formatValue as the discount line does.
            MySemiBoldText(modifier = Modifier, text = "$currency $subTotal", fontSize = 16.sp, color = colorResource(id = if(isLightMode)R.color.black else R.color.white))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A percent promotion reads as "banner(-value%)" and any other type as
            // "banner(-currency value)". For example, banner "SAVE" with a percent value of 10
            // gives "SAVE(-10%)", which is inserted into the discount string resource.
            val discountText = if (response?.promotions != null)
                if (response.promotions?.discountType == DiscountType.Percent.type)
                    "${response.promotions?.banner}(-${response.promotions?.value}%)" else "${response.promotions?.banner}(-$currency ${response.promotions?.value})"
            else ""
            // Without promotions this row stays empty, but it keeps its 10dp top padding.
            if (response?.promotions != null) {
                MyMediumText(
                    Modifier.weight(1f),
                    stringResource(id = R.string.discount, discountText),
                    fontSize = 14.sp,
                    color = colorResource(id = if(isLightMode)R.color.dark_blue_color else R.color.white)
                )
                // The value shown is the converted discountAmount, not the raw promotion value,
                // and is formatted with a leading minus and the currency.
                val number = "- $currency ${response.promotions?.discountAmount.convertIntoDouble().formatValue()}"
                MyMediumText(
                    modifier = Modifier,
                    number,
                    fontSize = 15.sp,
                    color = colorResource(id = if(isLightMode)R.color.dark_blue_color else R.color.white)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            MyMediumText(
                Modifier.weight(1f),
                stringResource(id = R.string.service_fee), fontSize = 15.sp, color = colorResource(
                    id = if(isLightMode)R.color.black else R.color.white
                )
            )
            // The service fee and the transaction fee below are printed as the raw response values
            // after the currency.
            MyMediumText(
                modifier = Modifier,
                "$currency ${response?.orderDetails?.serviceFee}",
                color = colorResource(
                    id = if(isLightMode)R.color.black else R.color.white
                ),
                fontSize = 15.sp
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            MyMediumText(
                Modifier.weight(1f),
                stringResource(id = R.string.transaction_fee), fontSize = 15.sp, color = colorResource(
                    id = if(isLightMode)R.color.black else R.color.white
                )
            )
            MyMediumText(
                modifier = Modifier,
                "$currency ${response?.orderDetails?.transactionCharges}",
                color = colorResource(
                    id = if(isLightMode)R.color.black else R.color.white
                ),
                fontSize = 15.sp
            )
        }
    }
}

/**
 * Shows a divider, then the total label with the amount and the expand arrow on the same line,
 * then a full-width pay button. Arrow taps and button taps only call the given callbacks.
 */
@Composable
fun TotalBotSectionView(
   modifier:Modifier= Modifier,onContBtnClk: () -> Unit={}, onArrowClick: () -> Unit={},
                        isPaypal: Boolean, arrowDown: Boolean, isLightMode: Boolean,total:Double=0.0,
                        currency: String="") {
    // arrowDown selects the downward icon; otherwise the upward one is used.
    val arrowIcon = if(arrowDown)R.drawable.arrow_down else R.drawable.arrow_up
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (pay, arrow, totalRef, amountRef, divider) = createRefs()
        val dividerModifier=Modifier
            .background(colorResource(id = R.color.spacerColor))
            .height(1.dp)
            .constrainAs(divider){
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        HorizontalDivider(dividerModifier)
        val totalRefModifier=Modifier
            .constrainAs(totalRef){
                top.linkTo(divider.bottom)
                start.linkTo(parent.start)
            }
        MySemiBoldText(
            modifier = totalRefModifier,
            text = stringResource(id = R.string.total_),
            fontSize = 17.sp,
            color = colorResource(id = if(isLightMode)R.color.black else R.color.white)
        )
        // The amount is pinned to the start of the arrow and centred on it vertically, so it stays
        // right-aligned next to the icon.
        val amountRefModifier=Modifier
            .constrainAs(amountRef){
                top.linkTo(arrow.top)
                bottom.linkTo(arrow.bottom)
                end.linkTo(arrow.start)
            }
        MySemiBoldText(
            modifier = amountRefModifier,
            text = currency+" "+total.formatValue(),
            fontSize = 17.sp,
            color = colorResource(id = if(isLightMode)R.color.black else R.color.white)
        )
        val arrowModifier=Modifier
            .constrainAs(arrow){
                top.linkTo(divider.bottom)
                end.linkTo(parent.end)
            }
            .size(15.dp)
            .noRippleClickable {
                onArrowClick()
            }
        Icon(painterResource(id = arrowIcon), "", modifier = arrowModifier,
            colorResource(id = if(isLightMode)R.color.black else R.color.white))

        val payModifier=Modifier
            .constrainAs(pay){
                top.linkTo(totalRef.bottom)
                start.linkTo(divider.start)
                end.linkTo(divider.end)
                width = Dimension.fillToConstraints
            }
        // For example, with PayPal the label reads "Pay <currency> <total> PayPal" on a
        // PayPal-blue button with white text. Any other method gets a yellow button with black
        // text and no suffix.
        BlueButton(
            payModifier,
            stringResource(id = R.string.pay) +" "+currency+" "+total.formatValue()+ if(isPaypal)" "+stringResource(id = R.string.paypal) else "",
            backgroundColor = if(isPaypal)R.color.paypalBlueBtnColor else R.color.colorYellow,
            textColor = if(isPaypal)R.color.white else R.color.black
        ) {
           onContBtnClk()
        }
    }
}

/**
 * Shows a "payment methods" header with an edit icon, then a row with an icon for the method type
 * and the token text chosen by the caller.
 */
@Composable
fun PaymentMethodSection(
    modifier: Modifier= Modifier,
    type: Int,
    token: String,
    onEditPaymentMethod:()->Unit,
    isLightMode: Boolean
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            MySemiBoldText(
                Modifier.weight(1f),
                stringResource(id = R.string.payment_methods_), fontSize = 15.sp, color = colorResource(
                    id = if(isLightMode)R.color.black else R.color.white
                )
            )
            Image(painterResource(id = R.drawable.editicon), "", modifier = Modifier.size(15.dp).noRippleClickable{  onEditPaymentMethod() }, colorFilter = ColorFilter.tint(
                colorResource(
                    id = R.color.textColorBlue
                )
            ))
        }
        Row(
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // PayPal and account balance each have their own icon. Every other type, including
            // both card providers, falls back to the generic card icon.
            val resId = when (type) {
                PaymentMethod.Paypal.type -> R.drawable.ic_paymentmethodcardpaypal
                PaymentMethod.AccountBalance.type -> R.drawable.ic_paymentmethodaccountbalance
                else -> R.drawable.ic_paymentmethodcard
            }
            Image(painterResource(id = resId), "", modifier = Modifier.size(20.dp))
            MyMediumText(
                text = token,
                color = colorResource(
                    id = if(isLightMode)R.color.black else R.color.white
                )
            )
        }
    }
}

/**
 * The promotion banner pinned beside the order item.
 */
@Composable
fun Pinner(modifier: Modifier, text: String, color: Color) {
    // The background, corner shape and padding come from the modifier the caller builds. Only the
    // 12sp text and its colour are set here.
    MyMediumText(modifier = modifier, text = text, fontSize = 12.sp, color = color)
}
