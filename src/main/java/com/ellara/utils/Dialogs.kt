/*
 * Builds and shows the app's modal dialogs from one object whose only shared state is the progress
 * field used by showLoadingDialog. Most methods repeat one setup: a full-screen Dialog with no
 * title and a transparent window background, a layout inflated through view binding or looked up
 * by id, and setCancelable(false), so back presses and outside touches do not close them and only
 * the buttons wired with singleClickListener do. Callers pass lambdas that run when those buttons
 * are pressed, and helpers such as showPermissionDialog and showPurchaseDialog only map their
 * arguments onto showDialog. HTML bodies go into WebViews whose client intercepts every link, and
 * the AlertDialog-based helpers near the end build platform-style message boxes instead.
 */
package com.ellara.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat

import com.freshchat.consumer.sdk.Freshchat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.addPlus
import com.ellara.chat.convertIntoDouble
import com.ellara.chat.formatValue
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.ErrorMessage
import com.ellara.commons.FlagResources
import com.ellara.commons.UiUtils
import com.ellara.databinding.DialogCallHelpBinding
import com.ellara.databinding.DialogPaymentProcessingBinding
import com.ellara.databinding.DialogSatisfacationBinding
import com.ellara.databinding.DialogShowRedeemBinding
import com.ellara.databinding.DialogTopupSatisfactionBinding
import com.ellara.databinding.DialogTransferHistoryBinding
import com.ellara.databinding.DialogsDeleteAccountBinding
import com.ellara.databinding.RewardcenterdialogviewBinding
import com.ellara.utils.enums.InfoDialogDataEnums
import com.ellara.webservices.responses.Bundle
import com.ellara.webservices.responses.PaymentHistoryItem
import com.ellara.webservices.responses.TransactionType

object Dialogs {
    /**
     * Holds the one spinner shown by showLoadingDialog. It is replaced on each show request and
     * set back to null on hide, so at most one such spinner is tracked at a time, and it keeps a
     * reference to a dialog built on the caller's context until hidden.
     */
    private var progress: ProgressDialog? = null

    /**
     * Lets the user type a message about a call problem. The send button passes the current text
     * of etMessage to sendClick, which may be empty, and then dismisses; the cancel icon only
     * dismisses, so sendClick never runs for it.
     */
    fun showCallingIssueDialog(ctx: Context, sendClick: (String) -> Unit) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var binding = DialogCallHelpBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCancelable(false)

        binding.btnSendEmail.singleClickListener {
            sendClick.invoke(binding.etMessage.text.toString())
            dialog.dismiss()
        }
        binding.ivCancel.singleClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a blocking processing notice whose single button is the only way out. The dialog is
     * dismissed before onTrackClick runs, so the callback can open another screen without this
     * dialog still on top.
     */
    fun showPaymentProgress(ctx: Context, onTrackClick: () -> Unit) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var binding = DialogPaymentProcessingBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCancelable(false)

        binding.btnTrack.singleClickListener {
            dialog.dismiss()
            onTrackClick.invoke()
        }
        dialog.show()
    }

    /**
     * Shows a title and an HTML description in a WebView. The WebView client returns true for
     * every link, so the page never navigates away; a link whose URL contains contactBtnClicked,
     * matched ignoring case, opens the Freshchat conversation list instead, and any other link
     * does nothing.
     */
    fun showRedeemDialog(ctx: Context, title: String, desc: String?) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var binding = DialogShowRedeemBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        binding.dialogTitle.setText(title)
        // JavaScript is enabled while zoom controls and scrollbars are switched off, so the HTML
        // renders as a fixed block that cannot be zoomed.
        binding.webDesc.settings.javaScriptEnabled = true
        binding.webDesc.isVerticalScrollBarEnabled = false
        binding.webDesc.isHorizontalScrollBarEnabled = false
        binding.webDesc.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        binding.webDesc.settings.setSupportZoom(false)
        binding.webDesc.settings.builtInZoomControls = false
        binding.webDesc.settings.displayZoomControls = false
        binding.webDesc.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // dialogCons is made visible only once the page has finished loading, so the body
                // appears after the HTML has rendered.
                binding.dialogCons.visible()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()

                if (url?.contains("contactBtnClicked", true) == true) {
                    Freshchat.showConversations(ctx)
                }
                return true
            }
        }
        // With a null desc nothing is loaded, so onPageFinished does not fire from this call and
        // dialogCons keeps the visibility the layout gives it.
        desc?.let {
            binding.webDesc.loadDataWithBaseURL(
                null,
                it,
                "text/html",
                "utf-8", null
            )
        }
        binding.ivCancel.singleClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Confirms account deletion with a single OK button: okClick runs first and the dialog is
     * dismissed after it, and no other control here closes the dialog.
     */
    fun showDeleteAccountDialog(ctx: Context, okClick: () -> Unit) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var binding = DialogsDeleteAccountBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCancelable(false)

        binding.btnOk.singleClickListener {
            okClick.invoke()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Maps each transaction type to its heading text. The when is used as an expression with no
     * else branch, so adding a TransactionType constant will not compile until it gets a branch
     * here and in getTypeIcon.
     */
    private fun getTypeHeading(context: Context, type: TransactionType): String {
        return when (type) {
            TransactionType.Topup -> context.getString(R.string.topup)
            TransactionType.InAppTransfer -> context.getString(R.string.in_app_transfer)
            TransactionType.AirTimeTransfer -> context.getString(R.string.send_top_up)
            TransactionType.BundlePurchase -> context.getString(R.string.bundle)
            TransactionType.Gift_Card -> context.getString(R.string.gift_Card)
        }
    }

    /**
     * Returns a drawable resource id for setImageResource, with the same exhaustive mapping as
     * getTypeHeading.
     */
    private fun getTypeIcon(type: TransactionType): Int {
        return when (type) {
            TransactionType.Topup -> R.drawable.ic_tilestopup
            TransactionType.InAppTransfer -> R.drawable.wheelinapptransferbigicon
            TransactionType.AirTimeTransfer -> R.drawable.dark_mode_wheelsendtopup
            TransactionType.BundlePurchase -> R.drawable.ic_bundle_two_tone
            TransactionType.Gift_Card -> R.drawable.history_gift_icon
        }
    }

    /**
     * Fills a receipt for one history item. The type decides the extra sections: only
     * AirTimeTransfer sets pin, operator and plan benefits; Topup and BundlePurchase hide
     * textView48; Gift_Card shows the recipient email in place of the contact name and hides flag
     * and phone; InAppTransfer changes nothing in this block. Amounts, date, reference and reward
     * points are then filled for every type.
     */
    fun showTransferHistoryDialog(ctx: Context, item: PaymentHistoryItem, userCurrency: String) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var binding = DialogTransferHistoryBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCancelable(false)


        binding.ivIcon.setImageResource(getTypeIcon(item.typeEnum))
        binding.tvTitle.text =
            getTypeHeading(binding.root.context, item.typeEnum)

        if (item.typeEnum == TransactionType.AirTimeTransfer) {
            // The pin row is made visible only when a pin exists; otherwise its visibility is left
            // untouched.
            if (!item.pinCode.isNullOrEmpty()) {
                binding.tvPin.visibility = View.VISIBLE
                binding.tvPin.text = binding.root.context.getString(R.string.pin) + " " + item.pinCode
            }
            if (item.productName.isNotEmpty()) {
                binding.tvOperator.visibility = View.VISIBLE
                binding.tvOperator.text = item.productName
            }
            // The plan breakdown is filled only when benefits exist and credits is null or empty;
            // when credits has a value, lytPlan is not made visible here.
            item.benefits?.run {
                if (credits.isNullOrEmpty()) {
                    // Counts benefit rows that are hidden because they have no value
                    var hiddenViews = 0
                    val lyt = binding.lytPlan
                    lyt.visible()
                    // Data, minutes and sms each follow the same rule: a parsed value of -1.0
                    // shows the unlimited text, a value above zero shows the formatted amount, and
                    // anything else, including zero, hides the row and adds one to hiddenViews.
                    // For data the unit is appended with no space between amount and unit.
                    if (item.benefits?.data.convertIntoDouble() == -1.0) {
                        binding.tvData.text = binding.root.context.getString(R.string.unltd_data)
                    } else {
                        if (item.benefits?.data.convertIntoDouble() > 0.0) {
                            binding.tvData.text = "${formatValue(item.benefits?.data.convertIntoDouble())}${item.benefits?.dataUnit} " + binding.root.context.getString(R.string.data)
                        } else {
                            hiddenViews += 1
                            binding.tvData.hide()
                            binding.view6.hide()
                        }
                    }
                    if (item.benefits?.minutes.convertIntoDouble() == -1.0) {
                        binding.tvMins.text = binding.root.context.getString(R.string.unltd_mins)
                    } else {
                        if (item.benefits?.minutes.convertIntoDouble() > 0.0) {
                            binding.tvMins.text = "${formatValue(item.benefits?.minutes.convertIntoDouble())} " + binding.root.context.getString(R.string.minutes)
                        } else {
                            hiddenViews += 1
                            binding.view6.hide()
                            binding.tvMins.hide()
                        }
                    }

                    if (item.benefits?.sms.convertIntoDouble() == -1.0) {
                        binding.tvSms.text = binding.root.context.getString(R.string.unltd_sms)
                    } else {
                        if (item.benefits?.sms.convertIntoDouble() > 0.0) {
                            binding.tvSms.text = "${formatValue(item.benefits?.sms.convertIntoDouble())} " + binding.root.context.getString(R.string.sms)
                        } else {
                            hiddenViews += 1
                            binding.tvSms.hide()
                            binding.view7.hide()
                        }
                    }

                    // A missing data or minutes row hides view6 and a missing sms row hides view7,
                    // which leaves one case uncovered: data 0, minutes 0, sms 100 gives
                    // hiddenViews = 2 with only view6 hidden, so this check also hides view7 and
                    // only the sms row remains.
                    if (hiddenViews == 2) {
                        binding.view6.hide()
                        binding.view7.hide()
                    }
                }

            }
        } else if (item.typeEnum == TransactionType.Topup || item.typeEnum == TransactionType.BundlePurchase) {
            binding.textView48.hide()
        } else if (item.typeEnum == TransactionType.Gift_Card) {
            binding.ivFlag.hide()
            binding.tvContactName.text = item.toEmail
            binding.tvPhone.hide()
        }
        // The currency is prefixed with no space. The header amount and the total both use
        // totalAmount, and the discount line gets a leading minus sign.
        binding.tvAmount.text =
            "${ctx.getString(R.string.amount)} $userCurrency${formatValue(item.totalAmount)}"
        binding.tvSubTotal.text = "$userCurrency${item.amount?.let { formatValue(it) }}"
        binding.tvFee.text = "$userCurrency${formatValue(item.totalServiceFee)}"
        binding.tvSubDiscount.text = "-$userCurrency${formatValue(item.discount)}"
        binding.tvTotal.text = "$userCurrency${formatValue(item.totalAmount)}"
        binding.tvDate.text =
            binding.root.context.getString(R.string.date) + ": ${item.dateTimeFormatted}"
        // Reads as the transaction id label, the reference, a vertical bar, then the via label and
        // the payment method.
        binding.tvTransactionId.text =
            binding.root.context.getString(R.string.transaction_id) + ": ${item.reference} | " + binding.root.context.getString(
                R.string.via
            ) + ":${item.method}"
        // The points group is shown only for a positive rewardPoints; with zero or less it keeps
        // the visibility the layout gives it.
        if (item.rewardPoints > 0) {
            binding.groupPoints.visible()
            binding.tvRewardPoints.text =
                String.format(ctx.getString(R.string.point_value, item.rewardPoints.toString()))
        }
        // Gift cards already got an email as their name and have their phone hidden, so the
        // number, flag and contact lookup apply only to the other types.
        if (item.typeEnum != TransactionType.Gift_Card) {
            binding.tvPhone.text = item.msisdn.addPlus()
            // The phone text is set through addPlus in every case, but the flag is looked up from
            // the number only when there is one.
            if (!item.msisdn.isNullOrEmpty()) {
                binding.ivFlag.setImageResource(FlagResources.getFlagResourceFromNumber(item.msisdn))
            }
            // When contacts permission is already held, the name is looked up at once. Otherwise
            // Dexter asks for both write and read contacts, and the listener fills in the name
            // only if every requested permission is granted, so a partial grant leaves
            // tvContactName unchanged.
            if (UiUtils.hasReadContactsPermission(ctx)) {
                val contactName = FetchContacts.getContactName(item.msisdn, ctx)
                binding.tvContactName.text = contactName
            } else {
                Dexter.withContext(ctx)
                    .withPermissions(
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                val contactName = FetchContacts.getContactName(item.msisdn, ctx)
                                binding.tvContactName.text = contactName
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                        ) {
                            // Continuing the token lets the system permission prompt appear again
                            // instead of ending the request when a rationale would be shown.
                            token?.continuePermissionRequest()
                        }
                    }).check()
            }
        }
        // The confirm button and the close icon both only dismiss; the receipt takes no callback.
        binding.btnConfirm.singleClickListener {
            dialog.dismiss()
        }

        binding.ivClose.singleClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a title and an HTML body with the same WebView setup and link interception as
     * showRedeemDialog. Unlike there, des defaults to an empty string and is always loaded, even
     * when empty. Both the cancel icon and OK dismiss without a callback.
     */
    fun showSendTopUpSatisfactionDialog(
        ctx: Context,
        title: String,
        des: String = ""
    ) {

        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogTopupSatisfactionBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        // A ScrollingMovementMethod lets text longer than the desc TextView scroll inside it.
        binding.desc.movementMethod = ScrollingMovementMethod()

        binding.dialogTitle.text = title

        binding.webDesc.settings.javaScriptEnabled = true
        binding.webDesc.isVerticalScrollBarEnabled = false
        binding.webDesc.isHorizontalScrollBarEnabled = false
        binding.webDesc.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        binding.webDesc.settings.setSupportZoom(false)
        binding.webDesc.settings.builtInZoomControls = false
        binding.webDesc.settings.displayZoomControls = false
        binding.webDesc.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.dialogCons.visible()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()

                if (url?.contains("contactBtnClicked", true) == true) {
                    Freshchat.showConversations(ctx)
                }
                return true
            }
        }
        binding.webDesc.loadDataWithBaseURL(
            null,
            des,
            "text/html",
            "utf-8", null
        )
        binding.ivCancel.singleClickListener {
            dialog.dismiss()
        }
        binding.btnOk.singleClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Shows an info dialog driven by an InfoDialogDataEnums entry, whose nullable icon, title and
     * dialogTitle resources decide which header parts appear. REFER_A_FRIEND_INFO_DIALOG and
     * REWARD_BONUS format their des resource with currency, the two reward-point entries render
     * the des argument as HTML in the WebView, and every other entry shows its des resource as
     * plain text. heading replaces resource text only for REWARD_POINTS_TERM_AND_CONDITIONS and
     * REWARD_POINTS_SECURE_PAYMENT.
     */
    fun showSatisfactionDialog(
        ctx: Context,
        data: InfoDialogDataEnums = InfoDialogDataEnums.SATISFACTORY,
        currency: String = "$",
        heading: String = "",
        des: String = ""
    ) {

        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogSatisfacationBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        if (data.icon == null) {
            binding.dialogImg.hide()
        }
        // The title view is hidden for entries without a title resource, except
        // REWARD_POINTS_SECURE_PAYMENT, which always keeps it.
        if (data.title == null && data != InfoDialogDataEnums.REWARD_POINTS_SECURE_PAYMENT) {
            binding.title.hide()
        }

        // The whole header is hidden only when there is neither an icon nor a dialogTitle, and
        // never for the two reward-point entries.
        if (data.icon == null && data.dialogTitle == null &&
            data != InfoDialogDataEnums.REWARD_POINTS_TERM_AND_CONDITIONS && data != InfoDialogDataEnums.REWARD_POINTS_SECURE_PAYMENT
        ) {
            binding.headerMainLayout.hide()
        }
        binding.desc.movementMethod = ScrollingMovementMethod()
        // For REFER_A_FRIEND_INFO_DIALOG the dialogTitle resource is a format string whose
        // placeholder gets currency, "$" by default; other entries use the resource text as is.
        // Without a dialogTitle, the text falls back to heading for
        // REWARD_POINTS_TERM_AND_CONDITIONS and to an empty string otherwise.
        binding.dialogTitle.text = when (data) {
            InfoDialogDataEnums.REFER_A_FRIEND_INFO_DIALOG -> data.dialogTitle?.let {
                String.format(
                    ctx.getString(it), currency
                )
            } ?: if (data == InfoDialogDataEnums.REWARD_POINTS_TERM_AND_CONDITIONS) heading else ""

            else -> data.dialogTitle?.let { ctx.getString(it) } ?: if (data == InfoDialogDataEnums.REWARD_POINTS_TERM_AND_CONDITIONS) heading else ""
        }
        when (data) {
            InfoDialogDataEnums.REFER_A_FRIEND_INFO_DIALOG, InfoDialogDataEnums.REWARD_BONUS -> {
                // des is formatted with currency passed twice, filling up to two placeholders. The
                // WebView is hidden and dialogCons is shown at once, because no page is loaded on
                // this path.
                binding.desc.text = String.format(ctx.getString(data.des), currency, currency)
                binding.webDesc.hide()
                binding.dialogCons.visible()
            }

            InfoDialogDataEnums.REWARD_POINTS_TERM_AND_CONDITIONS, InfoDialogDataEnums.REWARD_POINTS_SECURE_PAYMENT -> {
                // The reward-point entries render the des argument as HTML with the same link
                // handling as showRedeemDialog, and dialogCons is revealed from onPageFinished
                // rather than right away.
                binding.webDesc.settings.javaScriptEnabled = true
                binding.webDesc.isVerticalScrollBarEnabled = false
                binding.webDesc.isHorizontalScrollBarEnabled = false
                binding.webDesc.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
                binding.webDesc.settings.setSupportZoom(false)
                binding.webDesc.settings.builtInZoomControls = false
                binding.webDesc.settings.displayZoomControls = false
                binding.webDesc.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        binding.dialogCons.visible()
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val url = request?.url?.toString()

                        if (url?.contains("contactBtnClicked", true) == true) {
                            Freshchat.showConversations(ctx)
                        }
                        return true
                    }
                }
                binding.webDesc.loadDataWithBaseURL(
                    null,
                    des,
                    "text/html",
                    "utf-8", null
                )
            }

            else -> {
                binding.desc.text = ctx.getString(data.des)
                binding.webDesc.hide()
                binding.dialogCons.visible()
            }
        }
        // A null data.title leaves the title text null; otherwise REWARD_POINTS_SECURE_PAYMENT
        // shows heading and every other entry shows its title resource.
        binding.title.text =
            data.title?.let {
                if (data == InfoDialogDataEnums.REWARD_POINTS_SECURE_PAYMENT) heading else ctx.getString(it)
            }
        data.icon?.let { binding.dialogImg.setImageResource(it) }
        // okBtnText is a string resource id. OK and the cancel icon both only dismiss.
        binding.btnOk.setText(data.okBtnText)
        binding.ivCancel.singleClickListener {
            dialog.dismiss()
        }
        binding.btnOk.singleClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Generic two-button confirm built on dialog_layout. A null title hides the title view and a
     * null message shows as empty text. Each button dismisses first and then runs its callback;
     * onCancelClick may be null, and cancel then only closes. okString and cancelString are string
     * resource ids, not text.
     */
    fun showDialog(
        ctx: Context,
        title: String? = null,
        message: String?,
        okString: Int = R.string.ok,
        cancelString: Int = R.string.cancel,
        onOkClick: () -> Unit,
        onCancelClick: (() -> Unit)? = null
    ) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_layout) // your custom view.
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val tvMessage = dialog.findViewById<TextView>(R.id.message)
        val tvOk = dialog.findViewById<TextView>(R.id.ok)
        val tvCancel = dialog.findViewById<TextView>(R.id.cancel)

        tvOk.text = ctx.getString(okString)
        tvCancel.text = ctx.getString(cancelString)

        tvTitle.text = title ?: ""
        tvMessage.text = message ?: ""

        if (title == null) {
            tvTitle.visibility = View.GONE
        }

        tvOk.singleClickListener {
            dialog.dismiss()
            onOkClick.invoke()
        }
        tvCancel.singleClickListener {
            dialog.dismiss()
            onCancelClick?.invoke()
        }
        dialog.show()
    }

    /**
     * Shows a title, a message and an icon, with the close icon as the only control; src must be a
     * drawable resource and defaults to call_grid_icon.
     */
    fun showActivityInfoDialog(
        ctx: Context,
        title: String = "",
        message: String = "",
        @DrawableRes src: Int = R.drawable.call_grid_icon
    ) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_activity_info) // your custom view.
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val iv = dialog.findViewById<ImageView>(R.id.iv_icon)

        tvTitle.text = title
        tvMessage.text = message
        iv.setImageResource(src)

        dialog.findViewById<View>(R.id.iv_cancel).singleClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * One-button variant on dialog_layout_ok: the title view is hidden when title is null, the
     * message is shown as given, and OK dismisses before onOkClick runs.
     */
    fun showOkDialog(
        ctx: Context,
        title: String? = null,
        message: String?,
        okString: Int = R.string.ok,
        onOkClick: () -> Unit
    ) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_layout_ok) // your custom view.
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val tvMessage = dialog.findViewById<TextView>(R.id.message)
        val tvOk = dialog.findViewById<TextView>(R.id.ok)

        tvOk.text = ctx.getString(okString)

        tvTitle.text = title
        tvMessage.text = message

        if (title == null) {
            tvTitle.visibility = View.GONE
        }

        tvOk.singleClickListener {
            dialog.dismiss()
            onOkClick()
        }
        dialog.show()
    }

    fun showOkWithMessageDialog(
        ctx: Context,
        title: String? = null,
        message: String? = null,
        okString: Int = R.string.ok,
        onOkClick: () -> Unit = {}
    ) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.show_ok_dialog_message) // your custom view.
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val tvMessage = dialog.findViewById<TextView>(R.id.message)
        val tvOk = dialog.findViewById<TextView>(R.id.ok)

        tvOk.text = ctx.getString(okString)

        // When message is null or empty, the title text moves into the message view and the title
        // view's text is cleared; for example, title "Saved" with no message shows "Saved" as the
        // body. The title view is set to GONE only when title itself is null, so in that example
        // it stays in the layout with empty text.
        tvTitle.text = if (message.isNullOrEmpty()) null else title
        tvMessage.text = if (message.isNullOrEmpty()) title else message

        if (title == null) {
            tvTitle.visibility = View.GONE
        }

        tvOk.singleClickListener {
            dialog.dismiss()
            onOkClick()
        }
        dialog.show()
    }

    /**
     * Builds the same dialog as the other showOkDialog but returns it without calling show(), so
     * the caller decides when to show it and keeps the reference needed to dismiss it.
     */
    fun showOkDialog(
        ctx: Context,
        isAccount: Boolean,
        title: String? = null,
        message: String?,
        okString: Int = R.string.ok,
        onOkClick: () -> Unit
    ): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_layout_ok) // your custom view.
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val tvMessage = dialog.findViewById<TextView>(R.id.message)
        val tvOk = dialog.findViewById<TextView>(R.id.ok)

        tvOk.text = ctx.getString(okString)

        tvTitle.text = title
        tvMessage.text = message

        if (title == null) {
            tvTitle.visibility = View.GONE
        }

        tvOk.singleClickListener {
            dialog.dismiss()
            onOkClick()
        }

        return dialog
    }

    /**
     * Does nothing for a null activity. Otherwise it reuses showDialog with the go-to-setting
     * label on OK and no cancel callback, so cancel just closes while OK dismisses and then runs
     * settingClick.
     */
    fun showPermissionDialog(
        activity: Activity?,
        title: String,
        message: String,
        settingClick: () -> Unit
    ) {
        activity ?: return
        showDialog(
            ctx = activity,
            title = title,
            message = message,
            okString = R.string.go_to_setting,
            onOkClick = { settingClick() },
        )
    }

    /**
     * Returns a spinner dialog, not cancelable and not yet shown; the caller owns it and must call
     * show() and dismiss() itself. It is separate from the progress field that showLoadingDialog
     * uses.
     */
    fun getProgressDialog(ctx: Context): Dialog {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.progress_dialog)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Asks the user to confirm a bundle purchase. The title is bundle.name when showName is true
     * and getDialogTitle() otherwise; the message is buy_bundle_confirmation with bundle.price as
     * its argument, and cancel gets an empty callback, so it only closes.
     */
    fun showPurchaseDialog(
        ctx: BaseActivity,
        bundle: Bundle,
        showName: Boolean,
        onOkClick: () -> Unit
    ) {
        val message = ctx.getString(R.string.buy_bundle_confirmation, bundle.price)
        showDialog(
            ctx = ctx,
            title = if (showName) bundle.name else bundle.getDialogTitle(),
            message = ctx.getString(R.string.buy_bundle_confirmation, bundle.price),
            okString = R.string.buy,
            onOkClick = { onOkClick() },
            onCancelClick = {},
        )
    }

    /**
     * AlertDialog-based message box. OK is always present, a Cancel button is added only when
     * onNegativeClick is given, and a null title leaves the builder's title unset. Both buttons
     * dismiss before their callback runs.
     */
    private fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    ) {
        if (context == null)
            return

        // Sets the typeface on a child view only when both the font and the view are found, so a
        // missing view id or a font that failed to load is skipped.
        fun AlertDialog.applyFont(viewId: Int, typeface: Typeface?) {
            typeface?.let {
                findViewById<TextView>(viewId)?.typeface = it
            }
        }

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
            dialog.dismiss()
            onPositiveClick?.invoke()
        }
        onNegativeClick?.let {
            dialogBuilder.setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
                onNegativeClick.invoke()
            }
        }
        title?.let { dialogBuilder.setTitle(title) }
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(message)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()

        // Fonts are applied after show() because the AlertDialog creates its title, message and
        // button views when it is shown, and looking them up earlier finds nothing.
        // android.R.id.button1 is the positive button and button2 the negative one.
        val boldPoppins = ResourcesCompat.getFont(context, R.font.poppins_bold)
        val semiBoldPoppins = ResourcesCompat.getFont(context, R.font.poppins_semibold)
        alertDialog.applyFont(R.id.alertTitle, boldPoppins)
        alertDialog.applyFont(android.R.id.message, semiBoldPoppins)
        alertDialog.applyFont(android.R.id.button1, boldPoppins)
        alertDialog.applyFont(android.R.id.button2, boldPoppins)
    }

    /**
     * Untitled message box, where passing onNegativeClick adds a Cancel button. This call resolves
     * to the private showAlertDialog because the lambdas are nullable function types, not
     * DialogInterface.OnClickListener.
     */
    fun showMessageDialog(
        context: Context?,
        message: String,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    ) {
        showAlertDialog(context, null, message, onPositiveClick, onNegativeClick)
    }

    /**
     * Does nothing without a context. The ErrorMessage's parse method turns it into text, using a
     * lambda that resolves a string resource id with this context; the box has only OK and no
     * callback.
     */
    fun showErrorDialog(context: Context?, error: ErrorMessage) {
        context?.let {
            showAlertDialog(context, null, error.parse { context.getString(it) }, null, null)
        }
    }

    /**
     * Public overload taking platform click listeners. It always shows both OK and Cancel, relies
     * on AlertDialog closing itself after either listener runs, and applies no custom fonts.
     */
    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String,
        onPositiveClick: DialogInterface.OnClickListener,
        onNegativeClick: DialogInterface.OnClickListener
    ) {
        if (context == null)
            return

        val dialogBuilder = AlertDialog.Builder(context)

        dialogBuilder.setPositiveButton(context.getString(R.string.ok), onPositiveClick)
        dialogBuilder.setNegativeButton(context.getString(R.string.cancel), onNegativeClick)
        title?.let { dialogBuilder.setTitle(title) }
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(message)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Shows or hides the shared spinner. With show true, any spinner still tracked is dismissed
     * first, so repeated calls do not stack spinners, and then a new one with fixed literal title
     * and message is created and shown. With show false, the tracked spinner is dismissed and
     * forgotten, and nothing happens if none is tracked. Exceptions on either path are logged and
     * not rethrown.
     */
    fun showLoadingDialog(ctx: Context, show: Boolean) {
        try {
            if (show) {
                try {
                    // A failure while dismissing the old spinner is caught here on its own, so the
                    // new spinner is still created.
                    progress?.dismiss()
                    progress = null
                } catch (e: Exception) {
                    CrashlyticsUtil.logException(e, false)
                }
                // Built on the calling screen's context. Any failure while building or showing it
                // is logged to Crashlytics and not rethrown.
                progress = ProgressDialog(ctx)
                progress?.setTitle("Loading...")
                progress?.setMessage("Please wait")
                progress?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progress?.setCancelable(false)
                progress?.show()
            } else {
                progress?.dismiss()
                progress = null
            }
        } catch (e: Exception) {
            CrashlyticsUtil.logException(e, false)
        }
    }
    /**
     * Shows des as plain text with a single OK button that only dismisses.
     */
    fun showRewardCenterDialog(ctx: Context,des:String) {
        val dialog = Dialog(ctx, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var binding = RewardcenterdialogviewBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.setTitle(null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCancelable(false)


        binding.desc.setText(des)
        binding.btnOk.singleClickListener {

            dialog.dismiss()
        }

        dialog.show()
    }
}
