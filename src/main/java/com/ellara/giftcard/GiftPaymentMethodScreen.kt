/*
 * Shows the gift card payment method picker. It fetches methods from GiftCardViewModel when none
 * are held, showing a progress dialog while the request runs. It then renders a header, one
 * clickable row per returned button, and an advantages section. The screen observes methodResponse
 * as state, so the list appears once the view model publishes a response. A failed request
 * dismisses the dialog and shows an OK dialog with the parsed error message.
 */
package com.ellara.giftcard

import android.app.Activity
import android.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.chat.apiCallDialog
import com.ellara.chat.noRippleClickable
import com.ellara.compose.MyRegularText
import com.ellara.compose.MySemiBoldText
import com.ellara.giftcardByHS.Advantages
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.utils.Dialogs
import com.ellara.webservices.payloads.ButtonsItem

/**
 * Hosts the picker inside CommonScreenLayout; onItemClick receives the chosen row's method type
 * and onBackBtnPressed is passed straight to the layout's back action.
 */
@Composable
fun GiftPaymentMethodScreen(
    viewModel: GiftCardViewModel,
    onItemClick: (clickType: Int) -> Unit,
    onBackBtnPressed: () -> Unit
) {
    // Serves only as the LaunchedEffect key. The error callback flips it to false, so the effect
    // reruns and refetches if methodResponse is still null. A second failure sets the same value,
    // so the effect does not restart again.
    var loadingResponse by remember { mutableStateOf(true) }
    val methodResponse by viewModel.methodResponse.collectAsState()

    // The cast throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    // Every use below goes through safe calls, so a null dialog just means no progress indicator
    // is shown.
    val dialog: AlertDialog? = apiCallDialog(activity)

    LaunchedEffect(loadingResponse) {
        // Skips the request when the view model already holds a response, so returning to the
        // screen does not refetch.
        if (methodResponse == null) {
            dialog?.show()
            // The success callback ignores its argument and only dismisses the dialog; the data
            // reaches the UI through methodResponse.
            viewModel.getPaymentMethod(
                type = ProductType.GiftCard.type,
                callBack = { _ ->
                    dialog?.dismiss()
                },
                errorCallBack = {
                    val message = it?.parse { stringResId -> activity.getString(stringResId) }
                    dialog?.dismiss()
                    loadingResponse = false
                    dialog?.dismiss()
                    Dialogs.showOkWithMessageDialog(activity, message)
                }
            )
        }
    }

    CommonScreenLayout(
        title = stringResource(id = R.string.payment_methods),
        isLightMode = viewModel.isLightMode(),
        onBackBtnPressed = onBackBtnPressed
    ) {
        // Stays empty while methodResponse is null, so nothing but the layout's title bar shows
        // during loading or after a failure.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // UI Display when response is available
            if (methodResponse != null) {
                MySemiBoldText(
                    text = stringResource(id = R.string.let_s_select_a_payment_method),
                    color = colorResource(if (viewModel.isLightMode()) R.color.black else R.color.white),
                    fontSize = 16.sp,
                )

                MyRegularText(
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                    text = stringResource(id = R.string.safe_secure_payment_with_256_bit_ssl_connection),
                    color = colorResource(if (viewModel.isLightMode()) R.color.black else R.color.white),
                    fontSize = 14.sp,
                )

                // A null or empty buttons list renders no rows, but the header texts and
                // Advantages still appear.
                methodResponse?.buttons?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { item ->
                            PaymentMethodItem(
                                item = item,
                                isLightMode = viewModel.isLightMode(),
                                onItemClick = onItemClick
                            )
                        }
                    }
                }

                // Rendered after the method rows, with 24dp top spacing separating it from the
                // last row.
                Advantages(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    isLightMode = viewModel.isLightMode()
                )
            }
        }
    }
}

/**
 * Draws one bordered row with icon, name and arrow; the icon and label resources are picked by
 * Utils from the item's methodType.
 */
@Composable
fun PaymentMethodItem(
    modifier: Modifier = Modifier,
    item: ButtonsItem?,
    isLightMode: Boolean,
    onItemClick: (clickType: Int) -> Unit
) {
    // The click and border are applied before the inner padding, so the whole bordered box is
    // tappable; the 8dp top padding stays outside the border as spacing between rows.
    Row(
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .noRippleClickable {
                // A null item reports PaymentMethod.AccountBalance's type instead of skipping the
                // click.
                onItemClick(item?.methodType ?: PaymentMethod.AccountBalance.type)
            }
            .border(
                1.dp,
                colorResource(id = R.color.textColor13),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Payment method icon
        Image(
            painter = painterResource(id = Utils.getMethodIcon(item?.methodType)),
            contentDescription = "Payment method icon",
            modifier = Modifier.size(36.dp) // Adjust icon size as needed
        )

        // Method name
        MySemiBoldText(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            text = stringResource(id = Utils.getPaymentMethods(item?.methodType)),
            fontSize = 14.sp,
            color = colorResource(if (isLightMode) R.color.black else R.color.white)
        )

        // Arrow pointing right
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "Details",
            modifier =

            Modifier
                .size(18.dp)
                .padding(end = 4.dp)
        )

    }
}
