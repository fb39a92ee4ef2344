/*
 * Builds the receipt screen by passing the activity's view model, theme flag and action callbacks
 * into ReceiptScreen. Each callback is wrapped in remember and keyed on the values it reads, so it
 * is rebuilt only when those values change. Done picks the next screen from the order result and
 * product type. Redeem shows a dialog whose text comes from the order details. Share first creates
 * a dynamic link and then hands text containing it to the share action.
 */
package com.ellara.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ellara.call.DialerActivity
import com.ellara.chat.performBackPress
import com.ellara.commons.CommonArgument
import com.ellara.commons.copyText
import com.ellara.commons.createDynamicLinkForFirebase
import com.ellara.commons.openActivity
import com.ellara.commons.openHomeActivity
import com.ellara.commons.shareText
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.mobiletopup.pojo.ProductType
import com.ellara.plusone.PlusOneActivity
import com.ellara.ui.payments.subscriptions.MySubscriptionsActivity
import com.ellara.utils.Dialogs
import com.ellara.webservices.responses.OrderDetails

@Composable
internal fun ReceiptContent(
    activity: ReceiptActivity, argument: CommonArgument?,
    details: OrderDetails?,
    productType: Int,
) {
    val isLightMode = activity.isLightMode
    val receiptModel = activity.viewModel
    // Keyed only on activity, so recompositions with the same activity reuse this lambda.
    val onBackPress: () -> Unit = remember(activity) {
        {
            performBackPress(activity)
        }
    }
    // A successful order opens home and then a follow-up screen chosen by product type. For
    // example, a Bundle order opens home and then DialerActivity. Any other product type only
    // opens home. A failed order or null details just finishes the activity.
    val onDone: () -> Unit = remember(details, activity, productType) {
        {
            if (details?.orderSuccess == true) {
                openHomeActivity(activity)
                if (productType == ProductType.Topup.type) {
                    openActivity(activity, MobileTopUpActivity::class.java)
                } else if (productType == ProductType.Bundle.type) {
                    openActivity(activity, DialerActivity::class.java)
                } else if (productType == ProductType.BundleRenew.type || productType == ProductType.TopupRenew.type) {
                    openActivity(activity, MySubscriptionsActivity::class.java)
                }
            } else {
                activity.finish()
            }
        }
    }

    val onOpenHome: () -> Unit = remember(activity) {
        {
            openHomeActivity(activity)
        }
    }

    val onCopyText: (String) -> Unit = remember(activity) {
        { value: String ->
            activity.copyText(value)
        }
    }

    // Redeem instructions come from the top-up details when they have a description, else from the gift card.
    val onHowToRedeem: () -> Unit = remember(details, activity) {
        {
            // Declared without a value because each branch assigns both exactly once.
            val title: String
            val redeemPath: String?
            if (!details?.mobileTopupDetails?.benefitsDescription.isNullOrEmpty()) {
                title = "How do I redeem a ${details?.mobileTopupDetails?.operatorName} voucher?"
                redeemPath = details?.mobileTopupDetails?.benefitsDescription
            } else {
                title = "How do I redeem a ${details?.giftCardDetails?.operatorName} voucher?"
                redeemPath = details?.giftCardDetails?.benefitsDescription
            }
            Dialogs.showRedeemDialog(activity, title, redeemPath)
        }
    }

    ReceiptScreen(
        argument,
        details,
        isLightMode,
        receiptModel,
        onBackPress,
        onDone,
        onOpenHome,
        onCopyText,
        onHowToRedeem,
        onClose = {
            activity.finish()
        },
        onShare = { dynamicLinkUrl ->
            activity.createDynamicLinkForFirebase(dynamicLinkUrl) {
                // Runs only inside the link callback, so the text is built after the dynamic link
                // exists, and `it` is that generated link.
                val text =
                    "Here's our chance to win a £3 bonus!\nDownload Callwise App to make cheap calls & send mobile top-ups.\nWe both get the bonus after your first purchase. Use this link to download:\n$it"
                activity.shareText(text)
            }
        },
        onCopyLink = { referralLink ->
            activity.copyText(referralLink)
        },
        onPlusOne = {
            openHomeActivity(activity)
            openActivity(activity, PlusOneActivity::class.java)
        })
}
