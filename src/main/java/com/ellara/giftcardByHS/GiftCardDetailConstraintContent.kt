/*
 * Builds the gift card detail screen as the content of a ConstraintLayout: an operator card,
 * product and amount pickers, a buy button, advantage and payment-icon sections, or a refresh
 * screen when there are no products. Each invocation resets the layout scope, creates fresh refs,
 * places every child with constrainAs, and then publishes the resulting constraints in a
 * SideEffect. Selection lives in the MutableStates passed in. The product name is reconciled to an
 * index, and the chosen product and variant are written to the view model. The buy button only
 * opens the email sheet; a valid email on confirm then triggers buyNowClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import android.app.Activity
import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.ellara.R
import com.ellara.commons.CountryUtils
import com.ellara.commons.Utils
import com.ellara.compose.MyMediumText
import com.ellara.compose.MySemiBoldText
import com.ellara.compose.YellowButton
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.giftcard.GiftRefreshScreen
import com.ellara.mobiletopup.pojo.GiftProductsResponse
import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable function type, so an instance can be passed wherever ConstraintLayout
 * content is expected. All layout state, selection state and callbacks arrive through the
 * constructor, and the class holds no state of its own.
 */
class GiftCardDetailConstraintContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<ConstraintSet>,
    val start: MutableState<ConstraintSet?>,
    val end: MutableState<ConstraintSet?>,
    val cards: List<Pair<*, *>>,
    val viewModel: GiftCardViewModel,
    val operatorProducts: State<GiftProductsResponse?>,
    val emailText: State<String>,
    val activity: Activity,
    val buyNowClick: () -> Unit,
    val loadProducts: State<Boolean>,
    val indexOfSelectedProduct: MutableState<Int>,
    val selectedAmountIndex: MutableState<Int>,
    val selectedProduct: MutableState<String>,
    val showEmailSheet: MutableState<Boolean>
    ) : @Composable () -> Unit {
    /**
     * Each recomposition rebuilds the whole constraint set from scratch, so every constrainAs
     * below must run again for its child to stay positioned.
     */
    @Composable
    override fun invoke() {
        // Reassigning the tracker makes the measure policy re-read the content in the same pass
        contentTracker.value = Unit
        // The source moves from Unknown to Content only once. A value that some other part of the
        // layout has already set is left untouched.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints recorded in the previous pass, so createRef and
        // createRefs below start from a clean container instead of adding to the old one.
        scope.reset()
        with(scope) {
            // One ref per entry of cards. Only the last of these refs is used, further down.
            val cardsRefs = cards.map { createRef() }
            // Destructures eleven refs for the fixed children. Refs that are not constrained in a
            // given branch simply stay unused in that pass.
            val (
                topCardRef,
                checkIconRef,
                certifiedTextRef,
                productListRef,
                amountRef,
                buyButtonRef,
                advantagesRef,
                dividerRef,
                whyEllaRaRef,
                pricingRef,
                noProductsRef
            ) = createRefs()


            // The detail layout appears only when products exist and no load is running. While
            // loading, neither branch emits anything, so only the email sheet can still show.
            if (operatorProducts.value?.products?.isNotEmpty() == true && !loadProducts.value) {
                Box(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .constrainAs(
                            topCardRef
                        ) {
                            // Both horizontal anchors point at the parent's start edge, which
                            // places the card against the parent's start.
                            linkTo(parent.start, parent.start)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The blue card is drawn first as the background. The Column that follows
                    // overlays it, aligned to the top centre. IntrinsicSize.Min sizes the Box from
                    // its children's minimum intrinsic height.
                    BlueCard(
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 20.dp,
                            end = 20.dp,
                            bottom = 30.dp
                        ), isLightMode = viewModel.isLightMode()
                    )
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 35.dp,
                                top = 20.dp,
                                end = 35.dp
                            )
                            .align(Alignment.TopCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Both lookups give null when the stored indices are out of range for the
                        // current products or variations.
                        var product =
                            operatorProducts.value?.products?.getOrNull(
                                indexOfSelectedProduct.value
                            )
                        // Reads the same indices that are reconciled further down. In the first
                        // pass after a product change they may still be stale, which gives a null
                        // variation here.
                        var variation = product?.variations?.getOrNull(
                            selectedAmountIndex.value
                        )
                        // Shows an empty title when no operator is selected.
                        MySemiBoldText(
                            modifier = Modifier.padding(top = 20.dp),
                            text = viewModel.selectedOperator?.name ?: "",
                            textSize = 18.sp,
                            textAlignment = TextAlign.Center,
                            color = colorResource(id = if (viewModel.isLightMode()) R.color.black else R.color.white)
                        )

                        val currency = CountryUtils.getCurrencyCode()
                        val price = Utils.calculateDiscount(
                            variation?.price,
                            variation?.discountedPrice
                        ).toString()
                        // The green card renders only when a variation was found. Out-of-range
                        // indices therefore hide it instead of throwing.
                        variation?.let {
                            GreenCard(
                                modifier = Modifier.padding(top = 20.dp),
                                variation = variation,
                                operatorLogo = viewModel.selectedOperator?.logoUrl ?: "",
                                isLightMode = viewModel.isLightMode()
                            )
                        }
                    }
                }
                // Starts the vertical chain under the top card. Each later child anchors its start
                // to the previous child's start and its top to that child's bottom.
                Image(
                    modifier = Modifier
                        .constrainAs(checkIconRef) {
                            linkTo(topCardRef.start, topCardRef.start)
                            top.linkTo(topCardRef.bottom, margin = 10.dp)
                        }
                        .size(18.dp),
                    painter = painterResource(id = R.drawable.ic_check_circle),
                    contentDescription = "",
                )

                // The certified-reseller text sits 10dp below the check icon. The product list and
                // amount picker also anchor to the icon's bottom, so they can overlap this text.
                MyMediumText(
                    modifier = Modifier.constrainAs(certifiedTextRef) {
                        linkTo(checkIconRef.start, checkIconRef.start)
                        top.linkTo(checkIconRef.bottom, margin = 10.dp)
                    },
                    text = stringResource(
                        R.string.certified_reseller_of,
                        viewModel.selectedOperator?.name
                            ?: ""
                    ),
                    color = colorResource(id = if (viewModel.isLightMode()) R.color.black else R.color.white),
                )

                // Defaults the selection to the first product's name when nothing is selected yet.
                // The branch condition guarantees at least one product, so index 0 exists. Writing
                // state here schedules another recomposition.
                if (selectedProduct.value
                        .isEmpty()
                ) selectedProduct.value =
                    operatorProducts.value?.products?.get(
                        0
                    )?.name
                        ?: ""
                // The picker appears only when there is a real choice. For example, with one
                // product it is skipped and the amount picker moves up.
                if (operatorProducts.value?.products!!.size > 1)
                    ProductList(
                        modifier = Modifier
                            .constrainAs(productListRef) {
                                linkTo(checkIconRef.start, checkIconRef.start)
                                top.linkTo(checkIconRef.bottom)
                            },
                        productList = operatorProducts.value?.products!!,
                        selectedProduct = selectedProduct.value,
                        onProductSelected = { name ->
                            selectedProduct.value = name
                            selectedAmountIndex.value = 0
                        },
                        isLightMode = viewModel.isLightMode()
                    )

                if (operatorProducts
                        .value?.products.isNullOrEmpty()
                        .not()
                ) {
                    // Turns the stored product name into an index. If the name is absent from the
                    // current list, for example after a refresh, indexOfFirst gives -1 and the
                    // index falls back to 0.
                    indexOfSelectedProduct.value =
                        operatorProducts.value?.products?.indexOfFirst { it.name == selectedProduct.value }
                            .takeIf { it != -1 } ?: 0
                    // getOrNull yields a null variant when the amount index is beyond this
                    // product's variations, for example index 3 on a product with two variations.
                    val selectedVariant =
                        operatorProducts.value?.products?.get(
                            indexOfSelectedProduct.value
                        )?.variations?.getOrNull(
                            selectedAmountIndex.value
                        )
                    // The view model's variant and product are overwritten on every composition of
                    // this branch, so they always follow the current indices.
                    viewModel.variant = selectedVariant
                    viewModel.selectedProduct =
                        operatorProducts.value?.products?.get(
                            indexOfSelectedProduct.value
                        )
                    // Keyed only on the product index. selectProduct runs on first composition and
                    // again on each product change, but not when only the amount changes.
                    LaunchedEffect(indexOfSelectedProduct.value) {
                        viewModel.selectProduct(viewModel.variant)
                    }
                    SelectAmount(
                        modifier = Modifier
                            .constrainAs(amountRef) {
                                // The amount picker anchors under the product list when that list
                                // exists, and under the check icon otherwise. This matches the
                                // size check that decides whether ProductList is emitted.
                                linkTo(
                                    checkIconRef.start, checkIconRef.start,
                                )
                                // Without a product list the amounts sit right under the check icon
                                if ((operatorProducts.value?.products?.size ?: 0) > 1) {
                                    top.linkTo(productListRef.bottom)
                                } else {
                                    top.linkTo(checkIconRef.bottom)
                                }
                            },
                        product = operatorProducts.value!!.products[indexOfSelectedProduct.value],
                        selectedAmount = selectedAmountIndex.value,
                        isLightMode = viewModel.isLightMode(),
                        onAmountSelected = { index ->
                            selectedAmountIndex.value = index
                        }
                    )



                    // Tapping only opens the email sheet. The purchase itself starts from the
                    // sheet's confirm callback.
                    YellowButton(
                        modifier = Modifier
                            .constrainAs(buyButtonRef) {
                                linkTo(
                                    amountRef.start, amountRef.start
                                )
                                top.linkTo(amountRef.bottom, margin = 20.dp)
                            },
                        text = stringResource(R.string.buy_now),
                        height = 48.dp,
                        textSize = 16.sp,
                        onClick = { showEmailSheet.value = true })
                }

                // This section is constrained to buyButtonRef. The button is always emitted in
                // this branch because the inner condition repeats the outer non-empty check.
                Advantages(
                    modifier = Modifier
                        .constrainAs(advantagesRef) {
                            linkTo(buyButtonRef.start, buyButtonRef.start)
                            top.linkTo(buyButtonRef.bottom, margin = 10.dp)
                        },
                    isLightMode = viewModel.isLightMode()
                )

                // The 1dp-high Spacer with a background colour acts as a divider between the
                // advantages and the following section.
                Spacer(
                    modifier = Modifier
                        .constrainAs(dividerRef) {
                            linkTo(advantagesRef.start, advantagesRef.start)
                            top.linkTo(advantagesRef.bottom, margin = 20.dp)
                        }
                        .height(1.dp)
                        .background(color = colorResource(id = R.color.textColor13)),
                )
                // The operator name goes into this section, with an empty string when no operator
                // is selected.
                WhyEllaRa(
                    modifier = Modifier.constrainAs(whyEllaRaRef) {
                        linkTo(dividerRef.start, dividerRef.start)
                        top.linkTo(dividerRef.bottom, margin = 20.dp)
                    }, operatorName = viewModel.selectedOperator?.name ?: "",
                    viewModel.isLightMode()
                )
                // last() throws NoSuchElementException when cards is empty, so this branch
                // requires at least one card.
                val lastCardRef = cardsRefs.last()
                Spacer(
                    modifier = Modifier.constrainAs(createRef()) {
                        linkTo(lastCardRef.start, lastCardRef.start)
                        top.linkTo(lastCardRef.bottom, margin = 20.dp)
                    },
                )
                // fillMaxWidth together with start/end links to whyEllaRa spreads the payment
                // icons across that width, centred with 10dp gaps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(pricingRef) {
                            // Linking both start and end to the section above gives the row that
                            // section's horizontal bounds.
                            linkTo(whyEllaRaRef.start, whyEllaRaRef.end)
                            top.linkTo(whyEllaRaRef.bottom, margin = 20.dp)
                        },
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                ) {
                    // Four fixed payment-method drawables shown in this order.
                    val pricingIcons =
                        listOf(
                            R.drawable.ic_visa,
                            R.drawable.ic_mastercard,
                            R.drawable.ic_paymentmethodcardpaypal,
                            R.drawable.ic_amex
                        )
                    // Each icon is a 70x40dp box with a 1dp rounded border and a background that
                    // follows the theme.
                    pricingIcons.forEach { resource ->
                        Image(
                            painter = painterResource(resource),
                            contentDescription = null,
                            modifier = Modifier
                                .width(70.dp)
                                .height(40.dp)
                                .border(
                                    1.dp,
                                    colorResource(id = R.color.textColor13),
                                    RoundedCornerShape(2.dp)
                                )
                                .background(
                                    color = colorResource(id = if (viewModel.isLightMode()) R.color.white else R.color.black)
                                )
                        )

                    }
                }
            } else if (!loadProducts.value) {
                // Shown only when loading has finished and the product list is null or empty. It
                // is centred horizontally, and its retry action asks the view model to refresh
                // products.
                GiftRefreshScreen(
                    Modifier.constrainAs(noProductsRef) {
                        linkTo(
                            parent.start, parent.end, parent.start, parent.end
                        )
                        top.linkTo(parent.top, margin = 10.dp)
                    },
                    stringResource(R.string.no_product_found),
                    viewModel.isLightMode(),
                    { viewModel.refreshProducts() }
                )
            }
            // The validation message survives configuration changes through rememberSaveable. It
            // is created outside both branches, so it exists even when the sheet is hidden.
            val emailValidationText =
                rememberSaveable { mutableStateOf("") }
            // The sheet shows the externally held emailText. The change callback below writes to
            // the view model, not to emailText.
            if (showEmailSheet.value) {
                EmailBottomSheet(emailText.value,
                    emailValidationText.value,
                    {
                        // Editing stores the new text in the view model and clears any earlier
                        // error, so the message disappears as soon as the user types.
                        viewModel.email = it
                        emailValidationText.value = ""
                    },
                    {
                        // Dismissing hides the sheet but keeps the current validation message.
                        showEmailSheet.value = false
                    },
                    {
                        if (Patterns.EMAIL_ADDRESS.matcher(emailText.value).matches()) {
                            emailValidationText.value = ""
                            viewModel.email = emailText.value
                            showEmailSheet.value = false
                            // Runs only after the validated email is stored and the sheet is
                            // closed.
                            buyNowClick()
                        } else {
                            // The activity supplies the string because this callback is not
                            // composable and cannot call stringResource.
                            emailValidationText.value = activity.getString(R.string.invalid_email_address)
                        }
                    },
                    viewModel.isLightMode()
                )
            }
        }

        // Publishes the constraints built by this composition to the layout
        SideEffect {
            // The container is cloned, so the next reset of the scope cannot change the set that
            // has already been handed out.
            val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // On the first successful composition, start and end are seeded with the same set.
            if (start.value == null || end.value == null) {
                start.value = newConstraintSet
                end.value = newConstraintSet
            } else {
                // Later sets go through the channel without suspending. The result of trySend is
                // ignored, so a set is dropped if the channel is full or closed.
                channel.trySend(newConstraintSet)
            }
        }
    }
}
