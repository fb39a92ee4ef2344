/*
 * Builds a gift-card detail screen inside a ConstraintLayout scope that it is given, creating
 * fresh references on every composition pass. Each pass touches the tracker state, records the
 * scope's helper hash and resets the scope. It then draws either a refresh prompt (when there are
 * no products and nothing is loading) or the full product layout. In the full layout, the selected
 * product name and amount index are turned back into a product and variant that are pushed into
 * the view model. Buy Now only opens an email sheet, and the purchase callback runs once the email
 * validates. A changed helper hash is reported after the pass commits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.runtime.Composable
import com.ellara.commons.CountryUtils
import com.ellara.commons.Utils
import com.ellara.compose.MyMediumText
import com.ellara.compose.MySemiBoldText
import com.ellara.compose.YellowButton
import com.ellara.giftcard.GiftRefreshScreen
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.mobiletopup.pojo.GiftProductsResponse
import com.ellara.mobiletopup.pojo.GiftProductsResponseItem
import com.ellara.mobiletopup.pojo.VariationsItem
import com.ellara.R

/**
 * Holds no layout state of its own. The caller's MutableStates for the product name, product
 * index, amount index, sheet visibility and tracker are read and written here, so every change
 * they trigger recomposes the caller. Being a plain class with an operator invoke, it is called as
 * instance() from within the caller's ConstraintLayout content.
 */
class GiftCardDetailConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val cards: List<Pair<*, *>>,
    private val viewModel: GiftCardViewModel,
    private val operatorProducts: State<GiftProductsResponse?>,
    private val emailText: State<String>,
    private val activity: Activity,
    private val buyNowClick: () -> Unit,
    private val loadProducts: State<Boolean>,
    private val indexOfSelectedProduct: MutableState<Int>,
    private val selectedAmountIndex: MutableState<Int>,
    private val selectedProduct: MutableState<String>,
    private val showEmailSheet: MutableState<Boolean>
) {

    /**
     * Runs the whole pass. The reset must come before any createRef or createRefs call, so that
     * references start fresh and the helper hash taken beforehand reflects only the previous pass.
     */
    @Composable
    operator fun invoke() {
        // Writes the tracker at the start of every pass, before the scope is touched.
        contentTracker.value = Unit
        // Captured before reset so the comparison at the end can tell whether the helpers created
        // during this pass differ from the previous pass.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // One reference per card, created before the fixed layout references
            val cardRefs = cards.map { createRef() }
            // Destructures eleven references in one call. refNoProductText is only used by the
            // refresh branch; all the others are used only by the product branch.
            val (
                bgProductList,
                refBangImg,
                refTitle,
                refProductListB,
                refAmountListB,
                refBuyNowB,
                refAdvantagesB,
                refSpacerBeforeWhy,
                refWhyItem,
                refPaymentMethods,
                refNoProductText
            ) = createRefs()
            // Takes this branch when products are null or empty, or whenever loading is true, even
            // if products are present. For example, while loading, nothing from either layout is
            // drawn and only the email sheet code below can render.
            if (operatorProducts.value?.products.isNullOrEmpty() || loadProducts.value) {
                // While loading, the branch draws nothing. The refresh prompt appears only once
                // loading has finished with no products.
                if (!loadProducts.value) {
                    // Retrying calls getProductDetails(true) on the view model. The new products
                    // and loading flag then reach this pass through operatorProducts and
                    // loadProducts.
                    GiftRefreshScreen(
                        modifier = Modifier.constrainAs(
                            refNoProductText,
                            constrainBlock = {
                                start.linkTo(parent.start, margin = 20.dp)
                                end.linkTo(parent.end, margin = 20.dp)
                                width = Dimension.fillToConstraints
                            }
                        ),
                        s = stringResource(R.string.no_product_found),
                        lightMode = viewModel.isLightMode(),
                        onClick = { viewModel.getProductDetails(true) }
                    )
                }
            } else {
                // IntrinsicSize.Min gives the BlueCard background and the overlaid Column one
                // shared height. The Column's 35dp side padding keeps its text 15dp inside the
                // card's 20dp inset.
                Box(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .constrainAs(bgProductList, constrainBlock = {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        }),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        BlueCard(
                            modifier = Modifier.padding(
                                start = 20.dp,
                                top = 20.dp,
                                end = 20.dp,
                                bottom = 30.dp
                            ),
                            viewModel.isLightMode()
                        )

                        Column(
                            modifier = Modifier
                                .padding(start = 35.dp, top = 20.dp, end = 35.dp)
                                .align(alignment = Alignment.TopCenter),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = {
                                val item: VariationsItem? = operatorProducts.value?.products?.getOrNull(
                                    indexOfSelectedProduct.value
                                )?.variations?.getOrNull(selectedAmountIndex.value)
                                MySemiBoldText(
                                    modifier = Modifier.padding(
                                        start = 0.dp,
                                        top = 20.dp,
                                        end = 0.dp,
                                        bottom = 0.dp
                                    ),
                                    txt = viewModel.selectedOperator?.name ?: "",
                                    sp = 18.sp,
                                    textColor = colorResource(
                                        id = if (viewModel.isLightMode()) R.color.black else R.color.white
                                    ),
                                    textAlign = TextAlign.Center
                                )
                                val discountBy =
                                    "${CountryUtils.currencyCode}${Utils.calculateDiscount(item?.price, item?.discountedPrice)}"

                                if (item != null) {
                                    // Shown only when both stored indexes resolve through
                                    // getOrNull. If the amount index is past the end of the
                                    // current product's variations, the green card is simply left
                                    // out.
                                    GreenCard(
                                        modifier = Modifier.padding(
                                            start = 0.dp,
                                            top = 20.dp,
                                            end = 0.dp,
                                            bottom = 0.dp
                                        ),
                                        data = item,
                                        imageUrl = viewModel.selectedOperator?.logoUrl ?: "",
                                        lightMode = viewModel.isLightMode()
                                    )
                                }
                            })
                    }
                )

                // Hangs from the bottom of the card box. The title, product list and (for a single
                // product) amount list all link their tops to this icon's bottom.
                Image(
                    painter = painterResource(id = R.drawable.ic_check_circle),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(refBangImg, constrainBlock = {
                            top.linkTo(bgProductList.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        })
                        .size(18.dp)
                )

                // Empty when no operator is selected. The same value feeds both the reseller title
                // and WhyEllaRa.
                val operatorName = viewModel.selectedOperator?.name ?: ""

                // Fills the text with the operator name through a format argument. When no
                // operator is selected, the name is an empty string.
                MyMediumText(
                    modifier = Modifier.constrainAs(
                        refTitle,
                        constrainBlock = {
                            top.linkTo(refBangImg.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        }
                    ),
                    txt = stringResource(id = R.string.certified_reseller_of, operatorName),
                    textColor = colorResource(
                        id = if (viewModel.isLightMode()) R.color.black else R.color.white
                    )
                )

                // The else branch guarantees at least one product, so get(0) has something to read
                // here. An empty name (first pass, or after a null tap below) falls back to the
                // first product. Writing the state during composition causes another pass.
                if (selectedProduct.value.isEmpty()) {
                    selectedProduct.value =
                        operatorProducts.value?.products?.get(0)?.name ?: ""
                }

                // A single product gets no picker. The amount list's top constraint below checks
                // the same size, so it attaches to the icon instead of the picker's bottom.
                if (operatorProducts.value?.products!!.size > 1) {
                    // Items are matched by name through selectedItem, not by position. Two
                    // products with the same name would both compare equal to the selection.
                    ProductList(
                        modifier = Modifier
                            .constrainAs(
                                refProductListB,
                                constrainBlock = {
                                    top.linkTo(refBangImg.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    width = Dimension.fillToConstraints
                                    height = Dimension.wrapContent
                                }
                            ),
                        list = operatorProducts.value?.products!!,
                        selectedItem = selectedProduct.value,
                        lightMode = viewModel.isLightMode(),
                        onClick = fun GiftProductsResponseItem?.() {
                            // The receiver may be null. In that case the name becomes empty, and
                            // on the next pass the check above replaces it with the first
                            // product's name.
                            this.let {
                                selectedProduct.value = it?.name ?: ""
                                // Resets the amount so that, for example, amount 3 chosen on a
                                // four-variant product does not carry over to a product with only
                                // two variations.
                                selectedAmountIndex.value = 0
                            }
                        }
                    )

                }

                // Guards the index lookup and the get calls below, which would throw on an empty
                // list.
                if (operatorProducts.value?.products.isNullOrEmpty().not()) {
                    // Turns the stored name into a position. For products ["A","B"], selection "B"
                    // gives 1, and an unknown "Z" gives indexOfFirst's -1, which maps to null and
                    // then 0.
                    indexOfSelectedProduct.value =
                        operatorProducts.value?.products?.indexOfFirst {
                            it.name == selectedProduct.value
                        }.let {
                            if (it == -1) {
                                null
                            } else {
                                it
                            }
                        } ?: 0

                    // selectedAmountIndex should be a valid index into this product's variations,
                    // which is why the product click resets it to 0; otherwise no variant is taken.
                    val variant =
                        operatorProducts.value?.products?.get(indexOfSelectedProduct.value)?.variations?.getOrNull(
                            selectedAmountIndex.value
                        )

                    // Runs on every pass, not only on change. The variant can be null when the
                    // amount index falls outside the product's variations.
                    viewModel.setVariant(variant)
                    viewModel.setSelectedProduct(operatorProducts.value?.products?.get(indexOfSelectedProduct.value))
                    // Keyed on the product index, so getOtpLength runs on the first composition
                    // and again only when the product index changes. Amount changes do not restart
                    // it.
                    LaunchedEffect(key1 = indexOfSelectedProduct.value) {
                        viewModel.getOtpLength()
                    }
                    // The amount list sits below the product picker when there is more than one
                    // product, and below the check icon otherwise. Tapping an amount stores its
                    // index, which recomputes the variant on the next pass.
                    SelectAmount(
                        modifier = Modifier.constrainAs(refAmountListB, constrainBlock = {
                            top.linkTo(
                                if ((operatorProducts.value?.products?.size ?: 0) > 1) refProductListB.bottom
                                else refBangImg.bottom
                            )
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        }),
                        product = operatorProducts.value!!.products[indexOfSelectedProduct.value],
                        selectedItem = selectedAmountIndex.value,
                        lightMode = viewModel.isLightMode(),
                        onClick = { selectedAmountIndex.value = it }
                    )
                    // Only opens the email sheet. The purchase callback is held back until
                    // onContinue accepts the email.
                    YellowButton(
                        modifier = Modifier.constrainAs(refBuyNowB, constrainBlock = {
                            top.linkTo(refAmountListB.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        }),
                        s = stringResource(R.string.buy_now),
                        height = 48.dp,
                        sp = 16.sp,
                        onClick = { showEmailSheet.value = true }
                    )
                }

                // Always linked to the Buy Now button's bottom, with the divider and the remaining
                // sections chained below it.
                Advantages(
                    modifier = Modifier.constrainAs(
                        refAdvantagesB,
                        constrainBlock = {
                            top.linkTo(refBuyNowB.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        }
                    ),
                    lightMode = viewModel.isLightMode(),
                )

                // A 1dp divider tied to both the advantages and the parent bottom. WhyEllaRa
                // hangs from its bottom.
                Spacer(
                    modifier = Modifier
                        .constrainAs(refSpacerBeforeWhy, constrainBlock = {
                            top.linkTo(refAdvantagesB.bottom)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        })
                        .height(1.dp)
                        .background(colorResource(id = R.color.textColor13))
                )

                // Receives the same operatorName as the title, so both show the same name and both
                // are empty when no operator is selected.
                WhyEllaRa(
                    modifier = Modifier.constrainAs(refWhyItem, constrainBlock = {
                        top.linkTo(refSpacerBeforeWhy.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }),
                    brand = operatorName,
                    lightMode = viewModel.isLightMode()
                )

                // Anchors an empty spacer under the last per-card reference, using a reference
                // created with createRef on each pass.
                val lastCardRef = cardRefs.last()
                Spacer(
                    modifier = Modifier.constrainAs(createRef(), constrainBlock = {
                        top.linkTo(lastCardRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.wrapContent
                        width = Dimension.wrapContent
                    })
                )

                // Places four card-brand logos 20dp below the section above. They are spaced 10dp
                // apart and centred across the full width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(refPaymentMethods, constrainBlock = {
                            top.linkTo(refWhyItem.bottom, margin = 20.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            height = Dimension.wrapContent
                            width = Dimension.fillToConstraints
                        }),
                    horizontalArrangement = Arrangement.spacedBy(
                        10.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.Top,
                    content = {
                        listOf(
                            R.drawable.ic_visa,
                            R.drawable.ic_mastercard,
                            R.drawable.ic_paymentmethodcardpaypal,
                            R.drawable.ic_amex
                        ).forEach {
                            // Each logo is a fixed 70×40dp tile with a 1dp border in a 2dp rounded
                            // shape. The fill inverts the theme: white in light mode and black in
                            // dark mode.
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(70.dp)
                                    .height(40.dp)
                                    .border(
                                        width = 1.dp,
                                        color = colorResource(id = R.color.textColor13),
                                        shape = RoundedCornerShape(2.dp)
                                    )
                                    .background(
                                        colorResource(
                                            id = if (viewModel.isLightMode()) R.color.white else R.color.black
                                        )
                                    )
                            )

                        }
                    }
                )
            }

            // Declared outside both branches so it stays in the composition whatever is drawn.
            // Because it is saveable, a shown error survives configuration changes. Every edit
            // clears it.
            var emailValidationText by rememberSaveable { mutableStateOf("") }
            // Drawn in both branches, so the sheet can stay open even if the product list goes
            // back to the loading or empty state.
            if (showEmailSheet.value) {
                // Shows emailText as the field value, while edits are passed to
                // viewModel.setEmail. Continue validates the current emailText value, not the last
                // string typed.
                EmailBottomSheet(
                    value = emailText.value,
                    errorMsg = emailValidationText,
                    onEmailChange = { newValue ->
                        viewModel.setEmail(newValue)
                        emailValidationText = ""
                    },
                    onSheetDismiss = { showEmailSheet.value = false },
                    onContinue = {
                        if (viewModel.validateEmail(emailText.value)) {
                            // Closes the sheet before the purchase callback runs, so the sheet is
                            // hidden for whatever that callback does next.
                            showEmailSheet.value = false
                            buyNowClick()
                        } else {
                            // stringResource can only be called from composable code, so inside
                            // this click lambda the message is read through the activity.
                            emailValidationText = activity.getString(R.string.invalidEmail)
                        }
                    },
                    lightMode = viewModel.isLightMode(),
                )

            }
        }

        // Helpers changed during this pass, so let the layout recompute them
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs only after this composition is committed, so onHelpersChanged never
            // runs during the pass that changed the helpers.
            SideEffect(onHelpersChanged)
        }
    }
}
