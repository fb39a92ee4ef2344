/*
 * Renders a scrollable list of saved payment methods read from GiftCardViewModel, picking one of
 * three sources: PayPal tokens when isPaypal is set, Pay360 cards when the view model's pay360
 * flag is true, and Adyen stored methods otherwise. Each row composable draws one item and hands
 * that same item back through its matching callback, so selection and navigation stay with the
 * caller. An "or" divider and an add-new button follow the list whichever source is used. Card
 * logos are loaded from URLs through Coil, and each Pay360 row keeps its own remembered CVV text.
 */
package com.ellara.giftcardByHS

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.ellara.R
import com.ellara.chat.noRippleClickable
import com.ellara.compose.LightBlueButton
import com.ellara.compose.MyMediumText
import com.ellara.compose.MyRegularText
import com.ellara.compose.MySemiBoldText
import com.ellara.compose.YellowButton
import com.ellara.giftcard.CommonScreenLayout
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.utils.ResourceUtils
import com.ellara.webservices.payloads.PaypalMethodResponse
import com.ellara.webservices.responses.PaymentMethodResponses

/**
 * Stateless about selection: it only reads the view model's responses and light-mode flag and
 * forwards taps, so recomposition redraws whatever those responses hold at that moment.
 */
@Composable
fun CardsListScreen(
    viewModel: GiftCardViewModel,
    isPaypal: Boolean,
    onBackBtnPressed: () -> Unit,
    onAddNewClick: () -> Unit,
    onPaypalClick: (PaypalMethodResponse) -> Unit,
    onPay360Click: (PaymentMethodResponses) -> Unit,
    onAdyenClick: (StoredPaymentMethod) -> Unit
) {
    // CommonScreenLayout supplies the titled frame and back handling; everything below is its
    // content slot.
    CommonScreenLayout(
        title = stringResource(R.string.payment_methods),
        isLightMode = viewModel.isLightMode(),
        onBackBtnPressed = onBackBtnPressed
    ) {
        // Scrolling is on this Column rather than a lazy list, so every row is composed at once;
        // modifier order puts padding outside the scroll, keeping a fixed 16dp margin while
        // content scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Heading text and colour both switch on flags, for example isPaypal true with dark
            // mode gives the PayPal prompt in white.
            MySemiBoldText(
                text = stringResource(if (isPaypal) R.string.please_select_your_paypal else R.string.please_select_your_card),
                color = colorResource(if (viewModel.isLightMode()) R.color.black else R.color.white)
            )

            //Card Item
            if (isPaypal) {
                // If the PayPal response or its storedTokens is null the safe calls skip the loop
                // and no rows appear, but the divider and button below still render.
                viewModel.paypalPaymentMethods?.storedTokens?.map {
                    PaypalItem(
                        modifier = Modifier.padding(top = 16.dp),
                        it,
                        viewModel.isLightMode()
                    ) { item ->
                        onPaypalClick.invoke(item)
                    }
                }
            } else if (viewModel.pay360 == true) { // pay360
                // Pay360 rows use 24dp top spacing, unlike the 16dp used for the PayPal and Adyen
                // rows.
                viewModel.pay360PaymentMethods?.paymentMethodResponses?.map {
                    Pay360CardItem(
                        modifier = Modifier.padding(top = 24.dp),
                        it
                    ) {
                        onPay360Click.invoke(it)
                    }
                }
            } else { // adyen

                // Null adyenResponse or storedPaymentMethods yields an empty section, the same as
                // the other sources.
                viewModel.adyenResponse?.storedPaymentMethods?.map {
                    AdyenCardItem(
                        modifier = Modifier.padding(top = 16.dp),
                        isLightMode = viewModel.isLightMode(),
                        item = it,
                        onAdyenClick = { item -> onAdyenClick.invoke(item) }
                    )
                }
            }
            // Shown unconditionally, even when the selected source produced no rows.
            OrDivider(modifier = Modifier.padding(top = 16.dp), isLightMode = viewModel.isLightMode())

            // The label follows isPaypal only, so Pay360 and Adyen both get the add-card text.
            YellowButton(
                text = stringResource(if (isPaypal) R.string._add_a_new_paypal else R.string._add_a_new_card),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                height = 48.dp,
                fontSize = 16.sp
            ) {
                onAddNewClick.invoke()
            }
        }
    }
}

@Composable
fun OrDivider(modifier: Modifier = Modifier, isLightMode: Boolean) {
    // The outer vertical padding adds to any padding the caller passes in, so with the caller's
    // top 16dp the row sits 32dp below the list and 16dp above the button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers take weight 1f, splitting the leftover width equally so the "or" text
        // stays centred.
        HorizontalDivider(
            color = colorResource(R.color.gray),
            modifier = Modifier.weight(1f).height(1.dp)
        )
        MyRegularText(
            text = "or",
            modifier = Modifier.padding(horizontal = 8.dp),
            fontSize = 14.sp,
            color = colorResource(if (isLightMode) R.color.black else R.color.white)
        )
        HorizontalDivider(
            color = colorResource(R.color.gray),
            modifier = Modifier.weight(1f).height(1.dp)
        )
    }
}

@Composable
fun PaypalItem(
    modifier: Modifier = Modifier,
    item: PaypalMethodResponse,
    isLightMode: Boolean,
    onPaypalClick: (PaypalMethodResponse) -> Unit
) {
    // Being first in the chain, noRippleClickable wraps the whole padded and coloured area; its
    // lambda passes this row's item to onPaypalClick.
    Row(
        modifier = modifier
            .noRippleClickable {
                onPaypalClick.invoke(item)
            }
            .fillMaxWidth()
            .background(
                colorResource(if (isLightMode) R.color.home_item_light_color else R.color.home_item_dark_color),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image
        Image(
            painter = painterResource(id = R.drawable.ic_paymentmethodcardpaypal),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )
        // A null email shows as an empty label, leaving just the icon.
        MyMediumText(
            text = item.email ?: "",
            modifier = Modifier.padding(start = 16.dp),
            fontSize = 14.sp,
            color = colorResource(if (isLightMode) R.color.black else R.color.white)
        )
    }
}

@Composable
fun AdyenCardItem(
    modifier: Modifier,
    item: StoredPaymentMethod,
    onAdyenClick: (StoredPaymentMethod) -> Unit,
    isLightMode: Boolean
) {
    // Same click-then-size-then-background order as the PayPal row, so taps anywhere in the padded
    // card report this stored method.
    ConstraintLayout(
        modifier = modifier
            .noRippleClickable {
                onAdyenClick.invoke(item)
            }
            .fillMaxWidth()
            .background(
                colorResource(if (isLightMode) R.color.home_item_light_color else R.color.home_item_dark_color),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp)
    ) {
        // Four references describe a two-line card: logo on the left, name above the last four
        // digits, expiry at the top right.
        val (logo, name, lastFour, expiry) = createRefs()
        // ResourceUtils maps the brand to a logo URL that ImageFromUrl then fetches.
        ImageFromUrl(
            imageUrl = ResourceUtils.getAdyenCardLogo(item.brand),
            modifier = Modifier
                .constrainAs(logo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // With top tied to the parent and bottom to the lastFour line, the fixed 26dp
                    // logo is centred vertically across both text lines.
                    bottom.linkTo(lastFour.bottom)
                }
                .width(52.dp)
                .height(26.dp)
        )

        MyMediumText(
            text = item.name ?: "",
            modifier = Modifier.constrainAs(name) {
                top.linkTo(parent.top)
                start.linkTo(logo.end)
                // Linked at both ends with a wrapped width, the name is centred in the gap between
                // logo and expiry rather than aligned left.
                end.linkTo(expiry.start)
            },
            fontSize = 14.sp,
            color = colorResource(if (isLightMode) R.color.black else R.color.white)
        )

        // Month and year are joined with a slash as given, for example "3" and "2030" show as
        // "3/2030".
        MyMediumText(
            text = item.expiryMonth + "/" + item.expiryYear,
            modifier = Modifier.constrainAs(expiry) {
                top.linkTo(logo.top)
                end.linkTo(parent.end)
            },
            fontSize = 13.sp,
            color = colorResource(if (isLightMode) R.color.black else R.color.white)
        )

        // Only the stored last four digits are real; the asterisks are a fixed prefix.
        MySemiBoldText(
            text = "************ " + item.lastFour,
            modifier = Modifier.constrainAs(lastFour) {
                top.linkTo(name.bottom)
                start.linkTo(logo.end)
            },
            fontSize = 14.sp,
            color = colorResource(if (isLightMode) R.color.black else R.color.white)
        )
    }
}

@Composable
fun ImageFromUrl(imageUrl: String, modifier: Modifier = Modifier) {
    // The context is read from the composition so the request builder is tied to the hosting
    // Android context.
    val context = LocalContext.current

    // Crossfade fades the logo in once loaded, and Crop fills the caller's fixed box, trimming
    // logos whose aspect ratio differs.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        contentDescription = "Image from URL",
        modifier = modifier,
        contentScale = ContentScale.Crop

    )
}

@Composable
fun Pay360CardItem(
    modifier: Modifier,
    item: PaymentMethodResponses,
    onPay360Click: (PaymentMethodResponses) -> Unit
) {

    // State to hold the CVV value
    var cvv by remember { mutableStateOf("") }

    // The caller's modifier applies to this outer Column, so the 24dp top spacing covers the card,
    // CVV row and button as one block.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card surface uses the light item colour whatever the theme and is the only tap
        // target reporting the item; the CVV row and button sit outside it.
        ConstraintLayout(
            modifier = Modifier
                .noRippleClickable {
                    onPay360Click.invoke(item)
                }
                .fillMaxWidth()
                .background(
                    colorResource(R.color.home_item_light_color),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(16.dp)
        ) {
            // Same layout as the Adyen row, with the scheme name in place of the holder name and
            // the masked number on the second line.
            val (logo, scheme, maskedPan, expiry) = createRefs()
            ImageFromUrl(
                imageUrl = item.card.cardLogo ?: "",
                modifier = Modifier
                    .constrainAs(logo) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // As with the Adyen row, linking to maskedPan's bottom centres the logo
                        // across both text lines.
                        bottom.linkTo(maskedPan.bottom)
                    }
                    .width(52.dp)
                    .height(26.dp)
            )

            MyMediumText(
                text = item.card.cardScheme ?: "",
                modifier = Modifier.constrainAs(scheme) {
                    top.linkTo(parent.top)
                    start.linkTo(logo.end)
                    end.linkTo(expiry.start)
                },
                fontSize = 14.sp,
            )

            // The expiry is read as MMYY, so "0927" gives month "09" and year "27", shown as
            // "09/27".
            val month = item.card.expiryDate?.substring(0, 2)
            val year = item.card.expiryDate?.substring(2, 4)

            MyMediumText(
                text = month + "/" + year,
                modifier = Modifier.constrainAs(expiry) {
                    top.linkTo(logo.top)
                    end.linkTo(parent.end)
                },
                fontSize = 13.sp,
            )

            MySemiBoldText(
                text = item.card.maskedPan ?: "",
                modifier = Modifier.constrainAs(maskedPan) {
                    top.linkTo(scheme.bottom)
                    start.linkTo(logo.end)
                },
                fontSize = 14.sp
            )
        }
        // A separate strip 2dp below the card holds the CVV entry, reusing the card colour so the
        // two read as one unit.
        Row(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.home_item_light_color),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            MyRegularText(
                text = stringResource(R.string.cvv),
                fontSize = 15.sp
            )
            // The field shows only cvv, so a rejected edit leaves the previous text on screen;
            // NumberPassword brings up a digit keyboard and single line keeps Enter from adding a
            // newline.
            TextField(
                value = cvv,
                onValueChange = { newText ->
                    // Allow only numeric input and restrict to a maximum of 4 digits
                    if (newText.all { it.isDigit() } && newText.length <= 4) {
                        // Empty text passes the check since all is true on an empty string, so the
                        // field can be cleared; "123" is accepted while "12a" or "12345" are
                        // dropped.
                        cvv = newText
                    }
                },
                modifier = Modifier
                    .width(100.dp)
                    .padding(start = 8.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    backgroundColor = colorResource(R.color.white),
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true
            )
        }
        // Placed 4dp under the CVV strip and spanning the full row width.
        LightBlueButton(
            text = stringResource(R.string.make_payment),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
        ) {
        }
    }
}
