/*
 * Builds the gift card detail screen, where the user picks a product, an amount and, for some
 * categories, a quantity, then enters an e-mail and buys. GiftCardDetail owns the local choices
 * (product name, amount index, quantity, dialog flag) and copies each choice into the view model's
 * selectedProduct and variant fields, which the purchase step later reads. Loading is driven by
 * the view model's loadProducts flag: while it is true a fetch runs and a shimmer replaces the
 * content, and both fetch callbacks set it back to false. The smaller composables below are leaf
 * views: ProductList wraps CustomSpinner, SelectAmount draws one SelectAmountBox per variation,
 * and CardContentView wraps LightGrayCard.
 */
package com.ellara.giftcardByHS

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.apiCallDialog
import com.ellara.chat.noRippleClickable
import com.ellara.commons.CountryUtils
import com.ellara.compose.MyMediumText
import com.ellara.compose.MyRegularText
import com.ellara.compose.MySemiBoldText
import com.ellara.giftcard.CommonScreenLayout
import com.ellara.giftcard.GiftCardViewModel
import com.ellara.giftcard.RoundedImageFromUrl
import com.ellara.mobiletopup.pojo.GiftCardDeliveryType
import com.ellara.mobiletopup.pojo.GiftProductsResponseItem
import com.ellara.mobiletopup.pojo.VariationsItem
import com.ellara.utils.Dialogs
import com.ellara.R

@Composable
fun GiftCardDetail(viewModel: GiftCardViewModel, buyNowClick: () -> Unit, onBackBtnPressed: () -> Unit) {

    // Three shortcut rows, each an icon resource paired with a label; the click handler passed to
    // ShortCutLinks below acts on the values 1 and 0.
    val list = listOf(
        Pair(R.drawable.ic_description, "About Xbox Gift Card"),
        Pair(R.drawable.redeem_grey, "How to Redeem Xbox Code"),
        Pair(R.drawable.ic_chat_forum, "Need Help with Xbox?")
    )

    val scrollState = rememberScrollState()
    // Holds the chosen product's name, not the product itself; an empty string means nothing is
    // chosen yet. Products are later found by comparing names with find, so when two products
    // share a name the first one in the list wins.
    var selectedProduct by remember { mutableStateOf("") }
    // Index into the chosen product's variations list; it is reset to 0 whenever the product
    // changes, so it never points past the new product's first variation at that moment.
    var selectedAmountPosition by remember { mutableStateOf(0) }
    // Only the "BT" category branch updates this, through BuyForAutomatic, and it is read only to
    // build that branch's summary text; it starts at 0.
    var selectedQuantity by remember { mutableStateOf(0) }
    // When true, the instructions dialog at the bottom of the layout is shown; the shortcut
    // handler and the dialog's dismiss request are the only places that change it.
    var isExpandedAccepted by remember { mutableStateOf(false) }

    // The cast throws ClassCastException if the composition is hosted by a context that is not an
    // Activity; the activity is needed by the loading dialog and the purchase action.
    val activity = LocalContext.current as Activity
    val dialog = apiCallDialog(activity)
    val operatorsResponse = viewModel.operatorProducts.collectAsState()
    // derivedStateOf reads the collected flow state, so the list is recomputed each time the view
    // model emits a new response; a null response or null products list yields an empty list
    // rather than null.
    val operatorsProducts = remember { derivedStateOf { operatorsResponse.value?.products.orEmpty() } }
    val loadProducts = viewModel.loadProducts.collectAsState()
    val emailText = viewModel.emailText.collectAsState()
    // Both states are handed to the submit action below, which can write the validation message
    // and open the e-mail sheet.
    val emailValidationText = remember { mutableStateOf("") }
    val showEmailSheet = remember { mutableStateOf(false) }

    // The effect is keyed on the flag's value, so it restarts each time the flag flips. Example:
    // the flag goes true, the fetch starts; the callback sets it to false, the effect restarts,
    // finds false and does nothing, while the shimmer is swapped for the content.
    LaunchedEffect(loadProducts.value) {
        if (loadProducts.value){
            // If selectedOperator is null, String.format writes the text "null" in place of %s.
            AirshipNewEventTracker.trackAllEvents(String.format("view_gc_%s_app",viewModel.selectedOperator?.shortCode))
            dialog?.show()
            // Falls back to an empty operator code when no operator is set; success and error both
            // dismiss the loading dialog and clear the flag, and the error path also shows the
            // message in an OK dialog.
            viewModel.getOperatorsProducts(activity = activity, countryCode = viewModel.giftCardCountry, operatorCode = viewModel.selectedOperator?.shortCode ?: ""
                , callBack = {
                    dialog?.dismiss()
                    viewModel.loadProducts.value = false
                }, errorCallBack = {
                    dialog?.dismiss()
                    viewModel.loadProducts.value = false
                    dialog?.dismiss()
                    Dialogs.showOkWithMessageDialog(activity,it)
                })
        }
    }

    // The screen title is the operator's category short code, or empty when either is null.
    CommonScreenLayout(title = viewModel.selectedOperator?.category?.shortCode ?: "", viewModel.isLightMode(), onBackBtnPressed = onBackBtnPressed) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // While loading, only the placeholder rows are drawn and every section below is
            // skipped.
            if (loadProducts.value){
                ShimmerListItem(count = 3)
            }else{
                BackHeader(viewModel.selectedOperator,
                    false,
                    onBackClick =  onBackBtnPressed)

                BackgroundCardView(
                    onBackClick = onBackBtnPressed,
                    operatorName = viewModel.selectedOperator?.name ?: "",
                    operatorLogo = viewModel.selectedOperator!!.logoUrl ?: "",
                    paddingRequired = false,
                    operatorDesp = viewModel.selectedOperator?.description,
                    isLightMode = viewModel.isLightMode()
                )

                // Choosing a product resets the amount index to 0, so the first amount box starts
                // selected, and makes that product and its first variation the view model's choice.
                ProductList(modifier = Modifier, list = operatorsProducts.value, selectedProduct, onSelectionChange = {
                    selectedProduct = it
                    selectedAmountPosition = 0
                    viewModel.selectedProduct = operatorsProducts.value.find { product -> product.name == it }
                    viewModel.variant = viewModel.selectedProduct?.variations?.getOrNull(0)
                },viewModel.isLightMode())

                // Despite its name this is the whole product item found by name; it is null until
                // a product is chosen, which hides the amount section entirely.
                val selectedVariation = operatorsProducts.value.find { it.name == selectedProduct }

                if (selectedVariation!=null){
                    // Only an explicit false counts as an open-amount product; a null
                    // isFixedProduct falls into the fixed-amount branch.
                    if (selectedVariation.isFixedProduct == false){
                        // Open-amount products: the typed amount becomes the first variation's price.
                        OpenAmountCollector(
                            modifier = Modifier.fillMaxWidth(),
                            openAmountText = viewModel.variant?.price?.toString().orEmpty(),
                            isLightMode = viewModel.isLightMode(),
                            onAmountEntered = {
                                viewModel.variant = selectedVariation.variations?.getOrNull(0)?.copy(price = it.toDoubleOrNull(), discountedPrice = it.toDoubleOrNull())
                            }
                        )
                    }else{
                        // The index comes from itemsIndexed over the same variations list, so
                        // get(it) stays in range for the product being shown.
                        SelectAmount(
                            modifier = Modifier,
                            variants = selectedVariation,
                            selectedAmountPosition = selectedAmountPosition,
                            isLightMode = viewModel.isLightMode(),
                            onAmountSelected = {
                                selectedAmountPosition = it
                                viewModel.variant = selectedVariation.variations?.get(it)
                            })
                    }
                }

                // The category code picks the middle section: "BT" shows a quantity picker and a
                // quantity summary, "VC" shows nothing, and any other code, including a missing
                // one, shows the summary for fixed-amount products only. Example for "BT":
                // quantity 2 and product "A" produce the text "2 X A".
                when(viewModel.selectedOperator!!.category?.shortCode ?: ""){
                    "BT" -> {
                        BuyForAutomatic(
                            modifier = Modifier,
                            viewModel.isLightMode(),
                            onSelectionChange = {
                                selectedQuantity = it
                            }
                        )

                        YouWillGet(
                            modifier = Modifier,
                            isLightMode = viewModel.isLightMode(),
                            isQuantityText = true,
                            "${selectedQuantity} X ${operatorsProducts.value.find { it.name == selectedProduct }?.name}"
                        )
                    }
                    "VC" -> {

                    }
                    else -> {
                        if (selectedVariation!=null){
                            // Uses != false so that true and null both count as fixed, matching
                            // the split made at the amount section above.
                            if (selectedVariation.isFixedProduct != false) {
                                YouWillGet(
                                    modifier = Modifier,
                                    isLightMode = viewModel.isLightMode(),
                                    isQuantityText = false,
                                    selectedProduct
                                )
                            }
                        }
                    }
                }

                // The captcha token returned by this section is stored on the view model for the
                // purchase step to read.
                DeliverDetailsEmail(
                    model = viewModel,
                    modifier = Modifier,
                    selectedProduct = selectedProduct,
                    email = viewModel.userAccountEmail,
                    emailText = emailText.value,
                    validationText = emailValidationText.value,
                    onEmailChange = {

                    },
                    onCaphaResponseReceived = {
                        viewModel.captchaToken = it
                    }
                )

                BenefitsList (
                    modifier = Modifier,
                    selectedOperator = viewModel.selectedOperator,
                    isLightMode = viewModel.isLightMode())

                InstantDeliveryInfo(modifier = Modifier, selectedProduct = selectedProduct,isLightMode = viewModel.isLightMode())

                // The e-mail is checked and the item goes to the cart before buyNowClick runs.
                BuyNow(isLightMode = viewModel.isLightMode(), modifier = Modifier) {
                    // The submit-action function is called and the function it returns is invoked
                    // at once, so validation and the cart step run on each tap of the buy button.
                    GiftCardDetailEmailSubmitAction(activity, viewModel, emailText, emailValidationText, buyNowClick, showEmailSheet)()
                }

                Advantages(modifier = Modifier, isLightMode = viewModel.isLightMode())

                FAQsView(modifier = Modifier, isLightMode = viewModel.isLightMode())

                // Falls back to a fixed product label when no product has been chosen, so the text
                // always has a name to insert.
                WhyEllaRa(modifier = Modifier, name = selectedProduct.ifEmpty { "Xbox Gift Card" }, viewModel.isLightMode())

                ShortCutLinks(modifier = Modifier, list = list, onItemClicked = {
                    when(it){
                        1 -> {
                            // Value 1 opens the dialog that shows the operator's instructions.
                            isExpandedAccepted = true
                        }
                        2 -> {
                        }
                        0 -> {
                            // Value 0 closes that dialog if it is open.
                            isExpandedAccepted = false
                        }
                    }
                })
            }

        }

        // The dialog's confirm and dismiss slots are empty, so the only way out is
        // onDismissRequest, which clears the flag; it shows the operator's instructions rather
        // than its description.
        if (isExpandedAccepted){
            AlertDialog(onDismissRequest = { isExpandedAccepted = false }, confirmButton = {  }, dismissButton = {  },
                text = {
                    BackgroundCardView(
                        paddingRequired = true,
                        operatorName = viewModel.selectedOperator?.name ?: "",
                        operatorLogo = viewModel.selectedOperator!!.logoUrl ?: "",
                        operatorDesp = viewModel.selectedOperator?.instructions,
                        isLightMode = viewModel.isLightMode()
                    )
                }
            )
        }
    }
}


/**
 * Draws an empty rounded panel that fills the space it is given, light sky blue in light mode and
 * the blue background colour otherwise.
 */
@Composable
fun BlueCard(modifier: Modifier = Modifier, isLightMode: Boolean = false) {

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
            .background(
                colorResource(
                    id = if (isLightMode)
                        R.color.lightSkyBlue
                    else
                        R.color.blueBg
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {

    }

}

/**
 * Shows one variation as a dark green card: logo and gift amount on the top row, then name,
 * delivery text and validity stacked on the left.
 */
@Composable
fun GreenCard(
    modifier: Modifier = Modifier,
    variant: VariationsItem,
    url: String,
    isLightMode: Boolean
) {


    // Reused as both the corner radius and the inner padding so the content lines up with the
    // rounding.
    val roundedCornerSize = 20

    Column(
        modifier
            .clip(RoundedCornerShape(roundedCornerSize.dp))
            .background(colorResource(id = R.color.darkGreen)),


        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row (modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween){

            RoundedImageFromUrl(url, modifier = Modifier.padding(start = roundedCornerSize.dp, top = roundedCornerSize.dp).width(72.dp).height(44.dp), isLightMode = isLightMode)

            MyMediumText(
                modifier = Modifier.padding(top = roundedCornerSize.dp, end = roundedCornerSize.dp),
                text = "${variant.benefits?.giftCardUnit} ${variant.benefits?.giftCard}",
                fontSize = 30.sp,
                color = colorResource(id = R.color.white) // Applying custom color
            )
        }

        MyMediumText(
            modifier = Modifier.padding(start = roundedCornerSize.dp, top = roundedCornerSize.dp),
            text = variant.name ?: "",
            fontSize = 18.sp,
            color = colorResource(id = R.color.white) // Applying custom color
        )

        // The delivery type string picks the label; any value other than the SMS and phone types,
        // null included, gets the e-mail label.
        MyMediumText(
            modifier = Modifier.padding(top = 1.dp, start = roundedCornerSize.dp),
            text = when(variant.deliveryType){
                GiftCardDeliveryType.ViaSMS.type ->{
                    stringResource(id = R.string.instant_delivery_via_sms)
                }
                GiftCardDeliveryType.ToPhone.type -> {
                    stringResource(id = R.string.instant_delivery_to_phone)
                }
                else ->{
                    stringResource(id = R.string.instant_delivery_to_email)
                }
            },
            fontSize = 12.sp,
            color = colorResource(id = R.color.white) // Applying custom color
        )

        MyMediumText(
            modifier = Modifier.padding(start = roundedCornerSize.dp, top = 10.dp, bottom = 10.dp),
            text = variant.validity ?: "",
            fontSize = 25.sp,
            color = colorResource(id = R.color.white) // Applying custom color
        )
    }
}


/**
 * Shows the "select product" heading above the dropdown and passes the selected name and the
 * change callback straight through to CustomSpinner.
 */
@Composable
fun ProductList(
    modifier: Modifier,
    list: List<GiftProductsResponseItem>,
    selectedOption:String,
    onSelectionChange: (String) -> Unit,
    isLightMode: Boolean
) {

         Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            MySemiBoldText(
                    modifier = Modifier,
                    text = stringResource(id = R.string.select_product),
                    fontSize = 18.sp,
                    color = colorResource(id = if (isLightMode) R.color.black else R.color.white),
                )

            CustomSpinner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                options = list,
                selectedOption = selectedOption,
                isLightMode = isLightMode,
                onSelectionChange = onSelectionChange)

        }



}


/**
 * A dropdown built from a read-only text field that displays the selected product name. Opening
 * toggles the expanded flag; picking an item reports that item's name, or an empty string when the
 * name is null, and collapses the menu. Because the field is read-only, typing never reaches
 * onValueChange, so selections come only from the menu items.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomSpinner(
    modifier: Modifier = Modifier,
    options: List<GiftProductsResponseItem> = emptyList(),
    selectedOption: String = "",
    maxLine: Int = 1,
    isLightMode: Boolean,
    onSelectionChange: (String) -> Unit = {}
) {
    var expanded by remember { mutableStateOf(false) }

    // onExpandedChange flips the flag instead of using the value it is given, so every tap on the
    // anchor toggles the menu.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
    ) {

        OutlinedTextField(
            value = selectedOption,
            onValueChange = onSelectionChange,
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(3.dp))
                .border(1.dp, colorResource(id = R.color.textColor13)),
            readOnly = true,
            textStyle = TextStyle(
                color = colorResource(id = if (isLightMode) R.color.black else R.color.white), // Customize color here
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.poppins))
            ),
            placeholder = {
                MyRegularText(
                    text = stringResource(id = R.string.select_product),
                    color = colorResource(id = if (isLightMode) R.color.black else R.color.white)
                )
            },
            trailingIcon = {
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
            },
            maxLines = maxLine,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                errorBorderColor = Color.Transparent
            )
        )

        // The menu background is the inverse choice of the text colour, white in light mode and
        // blue otherwise, so the item text stays readable.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(colorResource(id = if (!isLightMode) R.color.blueBg else R.color.white))
        ) {
            // One item per product in list order; products with equal names give separate items
            // that report the same name.
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    onSelectionChange(option.name ?: "")
                    expanded = false
                }) {
                    MyRegularText(
                        text = option.name ?: "",
                        color = colorResource(id = if (isLightMode) R.color.black else R.color.white)
                    )
                }
            }
        }
    }
}



/**
 * Shows the "select amount" heading and, when the product has variations, a horizontal row with
 * one box per variation; the row is omitted for a null or empty list. The box whose index equals
 * selectedAmountPosition is highlighted. Example: with three variations and position 1, only the
 * second box is drawn as selected.
 */
@Composable
fun SelectAmount(
    modifier: Modifier,
    variants: GiftProductsResponseItem,
    selectedAmountPosition: Int,
    isLightMode: Boolean,
    onAmountSelected: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MySemiBoldText(
                text = stringResource(id = R.string.select_amount),
                fontSize = 18.sp,
                color = colorResource(id = if(isLightMode) R.color.black else R.color.white),
            )

        // Horizontal Scrollable Boxes
        if (!variants.variations.isNullOrEmpty()) {
            LazyRow(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The isNullOrEmpty check above means the list is present here; each item is
                // nullable, and a null item shows the text "null" after the currency symbol.
                itemsIndexed(variants.variations!!) { index, variation ->

                    SelectAmountBox(
                        modifier = Modifier.clickable {
                            // Reports only the index; the caller maps it back to a variation.
                            onAmountSelected(index)
                        },
                        amount = "${CountryUtils.currencySymbol}${variation?.discountedPrice}",
                        isSelected = selectedAmountPosition == index,
                        isLightMode = isLightMode
                    )
                }
            }
        }
    }
}




/**
 * Draws a fixed 100 by 60 dp amount box whose colours depend on selection and theme. Background:
 * selected is light sky blue in light mode or BgColor4 otherwise; unselected is white in light
 * mode or blue otherwise. Text: selected in light mode is dark blue, unselected in light mode is
 * textColor, and every dark-mode case is white.
 */
@Composable
fun SelectAmountBox(modifier: Modifier, amount: String, isSelected: Boolean, isLightMode: Boolean) {
    val borderColor = if (isSelected) colorResource(id = R.color.dark_blue_color) else colorResource(id = R.color.textColor13)

    Box(
        modifier = modifier
            .width(100.dp)
            .height(60.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(colorResource(id = if (isSelected) if (isLightMode) R.color.lightSkyBlue else R.color.BgColor4 else if (isLightMode) R.color.white else R.color.blueBg))
            .border(1.dp, borderColor, RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center
    ) {
        MyMediumText(
            text = amount,
            fontSize = 20.sp,
            color = colorResource(id = if (isSelected) if (isLightMode) R.color.dark_blue_color else R.color.white else if (isLightMode) R.color.textColor else R.color.white)
        )
    }
}

/**
 * Lists icon and label rows; the default list can call stringResource because default values of a
 * composable's parameters are evaluated inside the composition.
 */
@Composable
fun Advantages(modifier: Modifier, isLightMode: Boolean,
                list: List<Pair<Int, String>> = listOf(
        Pair(R.drawable.rocket, stringResource(id = R.string.instant_digital_delivery)),
        Pair(R.drawable.workspace, stringResource(id = R.string._100_satisfaction_guaranteed)),
        Pair(R.drawable.redeem, stringResource(id = R.string.easy_redemption))
    )
) {
    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start) {
        // Each pair is destructured into a drawable resource id and its label, giving one row per
        // pair.
        for ((icon, title) in list) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                MyMediumText(text = title, fontSize = 16.sp, color = colorResource(id = if (isLightMode) R.color.black else R.color.white))
            }
        }
    }
}

/**
 * Shows a heading, a paragraph with the given name inserted, and three rows with the same check
 * icon and different texts.
 */
@Composable
fun WhyEllaRa(modifier: Modifier = Modifier, name: String, isLightMode: Boolean) {

    val features = listOf(
        Pair(R.drawable.ic_check_circle2, stringResource(id = R.string.order_online_get_it_now_or_gift_it_later)),
        Pair(R.drawable.ic_check_circle2, stringResource(id = R.string.send_warmth_with_your_gift_card_via_a_greeting_card)),
        Pair(R.drawable.ic_check_circle2, stringResource(id = R.string.recipient_can_redeem_their_gift_in_a_few_easy_ways))
    )

    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MySemiBoldText(
                text = stringResource(id = R.string.why_talk_home),
                fontSize = 18.sp,
                color = colorResource(id = if(isLightMode) R.color.black else R.color.white),
            )
        // The name is passed as the format argument of the string resource, so it appears where
        // that string's placeholder is.
        MyRegularText(
                modifier = Modifier.padding(top = 5.dp),
                text = stringResource(
                    id = R.string.with_talk_home_you_discover_the_perfect_harmony_of_heartfelt_gifting_and_boundless_choice_with_the_it_s_as_thoughtful_as_a_handpicked_present_yet_as_versatile_as_cash,
                    name
                ),
                color = colorResource(id = if(isLightMode) R.color.textColor3 else R.color.white)
            )

        for ((icon, text) in features) {
            Row(
                modifier = Modifier.padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                MyRegularText(
                        text = text,
                        fontSize = 12.sp,
                        color = colorResource(id = if(isLightMode) R.color.textColor3 else R.color.white)
                    )
            }
        }
    }
}


/**
 * A tappable light card with an icon on the left and a text row with an arrow filling the rest of
 * the width. Both the card and the inner layout call onClickItem, without a ripple, so a tap
 * anywhere on the card reaches it.
 */
@Composable
fun CardContentView(
    modifier: Modifier = Modifier,
    icon: Painter = painterResource(id = R.drawable.ic_check_circle),
    text: String = stringResource(id = R.string.how_does_it_all_work),
    onClickItem:() -> Unit = { }
) {
    LightGrayCard(modifier.fillMaxWidth().noRippleClickable{ onClickItem() }) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .noRippleClickable { onClickItem() }
        ) {
            // The icon is pinned to the start and centred vertically; the text starts 8 dp after
            // the icon and, with fillToConstraints, stretches to the parent's end so long text
            // wraps inside that space.
            val (iconRef, textRef) = createRefs()

            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
            )
            ArrowTextRow(
                arrowVisible = true,
                text = text,
                textStyle = TextStyle(
                    fontFamily = FontFamily(Font(R.font.open_sans_bold)),
                    fontSize = 15.sp,
                    color = Color.Black
                ),
                textAlign = TextAlign.Start,
                arrowSize = 18.dp,
                spacing = 8.dp,
                modifier = Modifier
                    .constrainAs(textRef) {
                        start.linkTo(iconRef.end, margin = 8.dp)
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                        width = Dimension.fillToConstraints
                    }
                    .padding(),
                isLightMode = false
            )
        }
    }
}

/**
 * Wraps a Material3 Card with a rounded shape and a container colour, both overridable, and places
 * the content in the card's column scope.
 */
@Composable
fun LightGrayCard(
    modifier: Modifier = Modifier,
    shape : RoundedCornerShape = RoundedCornerShape(5.dp),
    color: Color = colorResource(id = R.color.home_item_light_color),
    content: @Composable ColumnScope.() -> Unit = { }
) {
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = color // Light gray color
        )
    ) {
        content()
    }
}
