/*
 * Draws the pieces of a gift-card detail screen as small composables that a parent lays out. Most
 * of them take isLightMode and get their text colour from textColor, which gives black text in
 * light mode and white text in dark mode. The amount and quantity inputs keep their current value
 * in remembered Compose state and send each change up through a callback, so the parent decides
 * what to do with it. The e-mail section is the exception: it writes into the shared
 * GiftCardViewModel before calling back, so the view model and the parent see the same text.
 */
package com.ellara.giftcardByHS

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ellara.R
import com.ellara.chat.noRippleClickable
import com.ellara.compose.MyMediumText
import com.ellara.compose.MyRegularText
import com.ellara.compose.MySemiBoldText
import com.ellara.compose.YellowButton
import com.ellara.giftcard.EmailTextField
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.giftcard.RoundedImageFromUrl
import com.ellara.mobiletopup.pojo.OperatorsPojo

// The sections of the gift-card detail screen, each as plain as its call in GiftCardDetail needs.

private fun textColor(isLightMode: Boolean) = if (isLightMode) R.color.black else R.color.white

@Composable
fun ShimmerListItem(count: Int) {
    // Placeholder rows shown while data loads: count sets how many 80dp cards stack with 16dp
    // gaps, and a count of zero or less draws an empty column because repeat then runs no
    // iterations.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        repeat(count) {
            LightGrayCard(Modifier.fillMaxWidth().height(80.dp), color = colorResource(R.color.shimmerColor))
        }
    }
}

@Composable
fun BackHeader(operator: OperatorsPojo?, showBack: Boolean, onBackClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // When showBack is false only the title is drawn, so the row starts at the text with no
        // leading gap.
        if (showBack) {
            Icon(
                painter = painterResource(R.drawable.ic_backarrow), contentDescription = "back",
                modifier = Modifier.size(24.dp).noRippleClickable { onBackClick() }
            )
        }
        // A null operator shows an empty title instead of failing.
        MySemiBoldText(text = operator?.name ?: "", fontSize = 18.sp)
    }
}

@Composable
fun BackgroundCardView(
    operatorName: String,
    operatorLogo: String,
    paddingRequired: Boolean,
    operatorDesp: String?,
    isLightMode: Boolean,
    onBackClick: () -> Unit = {}
) {
    // Colour and padding both depend on flags: light mode uses lightSkyBlue and dark mode blueBg,
    // while paddingRequired picks 16dp over 8dp inner padding on every side. Clipping comes before
    // background so the fill takes the 16dp rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(if (isLightMode) R.color.lightSkyBlue else R.color.blueBg))
            .padding(if (paddingRequired) 16.dp else 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        RoundedImageFromUrl(operatorLogo, Modifier.width(72.dp).height(44.dp), isLightMode)
        MySemiBoldText(text = operatorName, fontSize = 16.sp, color = colorResource(textColor(isLightMode)))
        // A null description renders as empty text, so the column keeps its spacing.
        MyRegularText(text = operatorDesp ?: "", color = colorResource(textColor(isLightMode)))
    }
}

@Composable
fun OpenAmountCollector(
    modifier: Modifier,
    openAmountText: String,
    isLightMode: Boolean,
    onAmountEntered: (String) -> Unit
) {
    // remember has no key, so openAmountText seeds the field only on first composition; later
    // values passed in are ignored while the field stays in the composition.
    var amount by remember { mutableStateOf(openAmountText) }
    // Each keystroke updates local state first so the field redraws, then hands the raw string to
    // onAmountEntered unparsed; KeyboardType.Decimal only chooses the keyboard layout.
    OutlinedTextField(
        modifier = modifier,
        value = amount,
        onValueChange = { amount = it; onAmountEntered(it) },
        label = { MyRegularText(text = stringResource(R.string.select_amount), color = colorResource(textColor(isLightMode))) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true
    )
}

@Composable
fun BuyForAutomatic(modifier: Modifier, isLightMode: Boolean, onSelectionChange: (Int) -> Unit) {
    // Quantity starts at 1 and lives only here; the parent learns it only through
    // onSelectionChange.
    var quantity by remember { mutableStateOf(1) }
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Minus stops at 1 but still reports, so a tap at 1 sends onSelectionChange(1) again,
        // while a tap from 3 sends 2.
        MyMediumText(text = "-", fontSize = 20.sp, color = colorResource(textColor(isLightMode)),
            modifier = Modifier.noRippleClickable { if (quantity > 1) quantity--; onSelectionChange(quantity) })
        MyMediumText(text = "$quantity", fontSize = 20.sp, color = colorResource(textColor(isLightMode)))
        // Plus has no upper bound here; starting from 1, three taps report 2, 3 and 4.
        MyMediumText(text = "+", fontSize = 20.sp, color = colorResource(textColor(isLightMode)),
            modifier = Modifier.noRippleClickable { quantity++; onSelectionChange(quantity) })
    }
}

@Composable
fun YouWillGet(modifier: Modifier, isLightMode: Boolean, isQuantityText: Boolean, text: String) {
    // Nothing is drawn for empty text unless isQuantityText is set, in which case the empty text
    // still takes its place in the layout.
    if (text.isEmpty() && !isQuantityText) return
    MyMediumText(modifier = modifier, text = text, fontSize = 16.sp, color = colorResource(textColor(isLightMode)))
}

/**
 * The delivery e-mail; its text lives in the view model's emailText and its error in
 * validationText.
 */
@Composable
fun DeliverDetailsEmail(
    model: GiftCardViewModel,
    modifier: Modifier,
    selectedProduct: String,
    email: String?,
    emailText: String,
    validationText: String = "",
    onEmailChange: (String) -> Unit,
    onCaphaResponseReceived: (String) -> Unit
) {
    // The new text goes into model.emailText before onEmailChange runs, so a callback that reads
    // the view model already sees it; the theme comes from model.isLightMode() rather than from a
    // parameter.
    EmailTextField(
        modifier = modifier.fillMaxWidth(),
        value = emailText,
        validationText = validationText,
        onValueChange = { model.emailText.value = it; onEmailChange(it) },
        isLightMode = model.isLightMode()
    )
}

@Composable
fun BenefitsList(modifier: Modifier, selectedOperator: OperatorsPojo?, isLightMode: Boolean) {
    // Shows the operator's description, or empty text when the operator or its description is
    // null.
    MyRegularText(modifier = modifier, text = selectedOperator?.description ?: "", color = colorResource(textColor(isLightMode)))
}

@Composable
fun InstantDeliveryInfo(modifier: Modifier, selectedProduct: String, isLightMode: Boolean) {
    // Stays hidden until a product is chosen, which is judged by selectedProduct being non-empty.
    if (selectedProduct.isEmpty()) return
    MyRegularText(modifier = modifier, text = stringResource(R.string.instant_delivery_to_email), color = colorResource(textColor(isLightMode)))
}

@Composable
fun BuyNow(isLightMode: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The button always fills the available width, on top of whatever the caller's modifier sets.
    YellowButton(modifier = modifier.fillMaxWidth(), text = stringResource(R.string.buy), onClick = onClick)
}

@Composable
fun FAQsView(modifier: Modifier, isLightMode: Boolean) {
    // Draws only the heading, at 16sp in the theme's text colour.
    MySemiBoldText(modifier = modifier, text = stringResource(R.string.how_does_it_all_work), fontSize = 16.sp, color = colorResource(textColor(isLightMode)))
}

@Composable
fun ShortCutLinks(modifier: Modifier, list: List<Pair<Int, String>>, onItemClicked: (Int) -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each pair is a drawable id and a label, and a click reports the item's position in list
        // rather than its icon or text, so callers map it back by index.
        list.forEachIndexed { index, (icon, text) ->
            CardContentView(icon = painterResource(icon), text = text, onClickItem = { onItemClicked(index) })
        }
    }
}

@Composable
fun ArrowTextRow(
    arrowVisible: Boolean,
    text: String,
    textStyle: TextStyle,
    textAlign: TextAlign,
    arrowSize: Dp,
    spacing: Dp,
    modifier: Modifier,
    isLightMode: Boolean
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        // weight(1f) gives the text all the width left after the arrow and the spacing, so a long
        // label wraps instead of pushing the arrow off the row.
        MyMediumText(modifier = Modifier.weight(1f), text = text, style = textStyle, textAlign = textAlign)
        if (arrowVisible) {
            // The arrow uses the same drawable as the back button and has no content description,
            // so accessibility services skip it.
            Image(painter = painterResource(R.drawable.ic_backarrow), contentDescription = null, modifier = Modifier.size(arrowSize))
        }
    }
}
