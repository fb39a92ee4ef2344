/*
 * Renders the receipt screen from the launch argument and the order details, and leaves every user
 * action to the caller's callbacks. Success, the PIN and the referral code are worked out once per
 * composition from those inputs and from the view model. Only the invite code comes from the
 * server: the launched effect asks the view model for it, and the code it stores is read back
 * through referralCode. The column then shows each optional block only when its value is present.
 */
package com.ellara.compose

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ellara.R
import com.ellara.chat.formatValue
import com.ellara.commons.CountryUtils
import com.ellara.commons.CommonArgument
import com.ellara.webservices.responses.OrderDetails

/**
 * The receipt of an order: its outcome, message and details, the voucher PIN when the product
 * has one, the invite code when the order earns a referral, and the way out.
 */
@Composable
fun ReceiptScreen(
    argument: CommonArgument?,
    details: OrderDetails?,
    isLightMode: Boolean,
    receiptModel: ReceiptViewModel,
    onBackPress: () -> Unit,
    onDone: () -> Unit,
    onOpenHome: () -> Unit,
    onCopyText: (String) -> Unit,
    onHowToRedeem: () -> Unit,
    onClose: () -> Unit,
    onShare: (String) -> Unit,
    onCopyLink: (String) -> Unit,
    onPlusOne: () -> Unit,
) {
    // A cast with `as` throws if the composition is hosted in a context that is not an Activity;
    // the activity is needed by generateCodeFromServer.
    val activity = LocalContext.current as Activity
    // Without order details, a voucher top-up's receipt is a success: its screen opens the receipt only for one.
    val success = details?.orderSuccess ?: (argument?.isVoucherTopUp == true)
    // A mobile top-up PIN takes precedence over a gift card PIN, and the result is null when
    // neither exists.
    val pinCode = details?.mobileTopupDetails?.pinCode ?: details?.giftCardDetails?.pinCode
    // The invite block further down appears only while this holds a non-empty code, which the
    // success callback below stores.
    val referralCode = receiptModel.referralCode.value
    // The invite code is asked for once, and only when this order earns a referral.
    LaunchedEffect(details) {
        // Keyed on details, so the request runs again only when a different details object
        // arrives. The error callback is empty, so a failed request leaves no code and no invite
        // block.
        if (success && details?.referFriendEligible == true) {
            receiptModel.generateCodeFromServer(activity, { receiptModel.referralCode.value = it }, {})
        }
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(if (isLightMode) R.color.white else R.color.blue_light))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Image(painterResource(R.drawable.ic_backarrow), null, Modifier.size(24.dp).clickable { onBackPress() })
            Image(painterResource(R.drawable.ic_cross), stringResource(R.string.close), Modifier.size(24.dp).clickable { onClose() })
        }
        Image(
            painterResource(if (success) R.drawable.ic_tick else R.drawable.ic_topup_failed), null,
            Modifier.size(64.dp).align(Alignment.CenterHorizontally)
        )
        MyBoldText(text = stringResource(if (success) R.string.success else R.string.failed), fontSize = 20.sp)
        // An empty errorMsg counts as absent: errorMsg "" with message "Done" shows "Done". With
        // neither present, the text is empty.
        MyRegularText(text = argument?.errorMsg?.ifEmpty { null } ?: details?.message.orEmpty())
        details?.amount?.let {
            // The currency symbol sits directly against the formatted value, with no space between
            // them, so the symbol "$" gives "Amount $" followed by the formatted amount.
            MyMediumText(text = stringResource(R.string.amount) + " " + CountryUtils.getCurrencySymbolFromCurrencyCode(details.currency) + it.formatValue())
        }
        // Each detail line is drawn only when its field is non-null.
        details?.transactionId?.let { MyRegularText(text = stringResource(R.string.transaction_id) + ": " + it) }
        details?.transactionDate?.let { MyRegularText(text = stringResource(R.string.date) + ": " + it) }
        // Tapping the PIN text passes the PIN to onCopyText, and the redeem help button appears
        // only alongside a PIN.
        if (!pinCode.isNullOrEmpty()) {
            MyMediumText(Modifier.clickable { onCopyText(pinCode) }, text = stringResource(R.string.pin_) + ": " + pinCode)
            TransparentButton(Modifier.fillMaxWidth(), stringResource(R.string.recipient_can_redeem_their_gift_in_a_few_easy_ways), 64.dp, 14.sp, onClick = onHowToRedeem)
        }
        // Tapping the code passes it to onCopyLink, and the share button passes it to onShare.
        if (!referralCode.isNullOrEmpty()) {
            MyMediumText(Modifier.clickable { onCopyLink(referralCode) }, text = referralCode)
            BlueButton(Modifier.fillMaxWidth(), stringResource(R.string.referAFriend)) { onShare(referralCode) }
            TransparentButton(Modifier.fillMaxWidth(), stringResource(R.string.plus_one), onClick = onPlusOne)
        }
        // Done and Home are shown whatever the outcome.
        YellowButton(Modifier.fillMaxWidth(), stringResource(R.string.done), onClick = onDone)
        TransparentButton(Modifier.fillMaxWidth(), stringResource(R.string.home), onClick = onOpenHome)
    }
}
