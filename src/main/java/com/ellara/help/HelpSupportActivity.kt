/*
 * Shows a help screen whose two-column grid of support topics leads either to a bottom-sheet
 * dialog for choosing a sub-option or straight to sendEmail. Control starts in onCreate, where the
 * view model's showIntTopUp LiveData drives populateItems, which builds the tile list for the
 * current theme and wires an adapter that dispatches clicks by tile title. The sheet radio buttons
 * and onRadioButtonClicked write msgType, which is read when the sheet's send button builds the
 * English help message. mBottomSheetDialog holds whichever sheet is open and is cleared again on
 * dismiss, so each sheet opening builds a fresh dialog.
 */
package com.ellara.help

import android.content.res.AssetManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.BaseAdapter
import com.ellara.commons.UiUtils
import com.ellara.databinding.ActivityHelpSupportBinding
import com.ellara.databinding.ItemHelpBinding
import com.ellara.databinding.SheetCallingHelpBinding
import com.ellara.databinding.SheetTopupHelpBinding
import com.ellara.utils.Dialogs
import com.ellara.utils.LogUtils
import com.ellara.utils.ResourceUtils
import com.ellara.widgets.HelpFrameLayout
import java.util.Locale

/**
 * Also implements View.OnClickListener so HelpFrameLayout options can route clicks to onClick,
 * which tracks a single selected option.
 */
class HelpSupportActivity : BaseActivity(), View.OnClickListener {

    /**
     * Backing list handed to the grid adapter by reference; populateItems only appends to it.
     */
    private val itemsList = ArrayList<ListItem>()
    lateinit var viewModel: HelpSupportViewModel
    lateinit var binding: ActivityHelpSupportBinding
    /**
     * Current sheet dialog or null; the sheet's cancel and send handlers use safe calls, so they
     * do nothing once the dismiss listener has cleared it.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var selectedOptionLayout: HelpFrameLayout? = null
    /**
     * Sub-option label shared by both sheets and onRadioButtonClicked; it is passed as the format
     * argument of the English help string, for example "PayPal" into help_top_up_new.
     */
    private var msgType = ""

    /**
     * Behaviour of the activity's own bottom sheet view, which is collapsed before a dialog sheet
     * opens.
     */
    private lateinit var mBehavior: BottomSheetBehavior<*>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_support)

        viewModel =
            getViewModel(this, HelpSupportViewModel::class.java)

        binding.lytCommon.tvTitle.text = getString(R.string.email)
        binding.activity = this
        binding.lifecycleOwner = this
        App.setScreenName(HelpSupportActivity::class.java.name)
         mBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        // The grid is built only once the view model emits a non-null flag, so the tile set
        // depends on whether international top-up is offered.
        viewModel.showIntTopUp.observe(this, { it?.let { it1 -> populateItems(it1) } })
        AirshipNewEventTracker.trackAllEvents("view_help_app")
    }

    /**
     * Builds the tiles in a fixed order with light or dark icons; with isTopUp true there are five
     * tiles, which the two-column grid lays out as rows of 2, 2 and 1, and with false there are
     * four, laid out as two full rows.
     */
    private fun populateItems(isTopUp: Boolean) {
        if (isLightMode()) {
            itemsList.add(
                ListItem(
                    getString(R.string.account_top_up),
                    R.drawable.topup_grid_icon
                )
            )
            itemsList.add(
                ListItem(
                    getString(R.string.calling),
                    R.drawable.call_grid_icon
                )
            )

            if (isTopUp) {
                itemsList.add(
                    ListItem(
                        getString(R.string.send_top_up),
                        R.drawable.sendtopup_grid_icon
                    )
                )
            }

            itemsList.add(
                ListItem(
                    getString(R.string.in_app_transfer),
                    R.drawable.ic_help_inapptransfer
                )
            )
            itemsList.add(
                ListItem(
                    getString(R.string.other),
                    R.drawable.ic_help_other
                )
            )

        } else {
            itemsList.add(
                ListItem(
                    getString(R.string.account_top_up),
                    R.drawable.topup_grid_dark_icon
                )
            )
            itemsList.add(
                ListItem(
                    getString(R.string.calling),
                    R.drawable.call_grid_dark_icon
                )
            )

            if (isTopUp)
                itemsList.add(
                    ListItem(
                        getString(R.string.send_top_up),
                        R.drawable.sendtooup_grid_dark_icon
                    )
                )
            itemsList.add(
                ListItem(
                    getString(R.string.in_app_transfer),
                    R.drawable.inapptransfer_grid_dark_icon
                )
            )
            itemsList.add(
                ListItem(
                    getString(R.string.other),
                    R.drawable.ic_help_other_dark
                )
            )
        }
        // Grid and adapter are set after the list is filled, so the first layout pass sees every
        // tile.
        binding.rvCards.layoutManager = GridLayoutManager(this, 2)
        val adapter =
            object : BaseAdapter<ItemHelpBinding, ListItem>(R.layout.item_help, itemsList) {
                override fun bindView(
                    bind: ItemHelpBinding,
                    item: ListItem,
                    position: Int
                ) {
                    bind.tvTitle.text = item.name
                    bind.imageView6.setImageDrawable(resources.getDrawable(item.resId))
                    bind.root.singleClickListener {
                        // Dispatch compares the shown title with freshly loaded strings, so each
                        // topic title must stay unique and match its resource exactly, otherwise
                        // no branch or the wrong branch runs.
                        when (item.name) {
                            getString(R.string.account_top_up) -> showTopUpBottomSheet()
                            getString(R.string.calling) -> Dialogs.showCallingIssueDialog(
                                context,
                                this@HelpSupportActivity::sendCallEmail
                            )
                            // The message template comes from English resources while its argument
                            // uses the device locale's international_top_up string.
                            getString(R.string.send_top_up) -> sendEmail(
                                ResourceUtils.getLocalizedResources(
                                    context,
                                    Locale.ENGLISH
                                )
                                    .getString(
                                        R.string.help_top_up_new,
                                        getString(R.string.international_top_up)
                                    )
                            )
                            getString(R.string.in_app_transfer) -> sendEmail(
                                getString(R.string.help_transfer_new)
                            )
                            getString(R.string.other) -> sendEmail(
                                getString(R.string.help_other)
                            )
                        }
                    }

                }
            }
        binding.rvCards.adapter = adapter
    }

    /**
     * Public wrapper so it can be passed as a function reference to
     * Dialogs.showCallingIssueDialog, which calls it back with the finished message.
     */
    fun sendCallEmail(msg: String) {
        sendEmail(msg)
    }

    /**
     * Resets msgType to "Voucher" on every opening, so pressing send without touching a radio
     * button reports the voucher option.
     */
    private fun showTopUpBottomSheet() {
        msgType = "Voucher"
        // Collapses the screen's own bottom sheet first, so it is not left expanded behind the
        // dialog.
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val binding =
            DataBindingUtil.inflate<SheetTopupHelpBinding>(
                layoutInflater,
                R.layout.sheet_topup_help,
                null,
                false
            ).apply {
                // Each radio click sets msgType and unchecks the other three by hand, keeping
                // exactly one visible choice in step with msgType.
                rbVoucher.setOnClickListener {
                    msgType = "Voucher"
                    rbPaypal.isChecked = false
                    rbDebitCard.isChecked = false
                    rbIvrCalls.isChecked = false
                }
                rbPaypal.setOnClickListener {
                    msgType = "PayPal"
                    rbVoucher.isChecked = false
                    rbDebitCard.isChecked = false
                    rbIvrCalls.isChecked = false
                }
                rbDebitCard.setOnClickListener {
                    msgType = "Debit/Credit Card"
                    rbVoucher.isChecked = false
                    rbPaypal.isChecked = false
                    rbIvrCalls.isChecked = false
                }
                rbIvrCalls.setOnClickListener {
                    msgType = "IVR calls"
                    rbVoucher.isChecked = false
                    rbPaypal.isChecked = false
                    rbDebitCard.isChecked = false
                }
                ivCancel.singleClickListener {
                    mBottomSheetDialog?.dismiss()
                }
                // Formats the message with English resources so support receives the same wording
                // whatever the device language; the dialog is dismissed even when msgType is empty
                // and nothing is sent.
                btnSendEmail.singleClickListener {
                    if (!TextUtils.isEmpty(msgType)) sendEmail(
                        ResourceUtils.getLocalizedResources(
                            this@HelpSupportActivity,
                            Locale.ENGLISH
                        )
                            .getString(R.string.help_top_up_new, msgType)
                    )

                    mBottomSheetDialog?.dismiss()
                }
            }
        // A new dialog is created on every call and replaces the reference, so the dismiss
        // listener below belongs to this dialog only.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        // Clearing the field on dismiss stops later cancel or send callbacks from acting on a
        // closed dialog.
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Same flow as the top-up sheet with two choices, Paid and Free, defaulting to "Paid" and
     * using the help_calling_new template.
     */
    private fun showCallingBottomSheet() {
        msgType = "Paid"
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val binding =
            DataBindingUtil.inflate<SheetCallingHelpBinding>(
                layoutInflater,
                R.layout.sheet_calling_help,
                null,
                false
            ).apply {
                ivCancel.singleClickListener {
                    mBottomSheetDialog?.dismiss()
                }
                // Each of the two options unchecks the other so only one stays checked and msgType
                // matches it.
                rbPaid.setOnClickListener {
                    msgType = "Paid"
                    rbFree.isChecked = false
                }
                rbFree.setOnClickListener {
                    msgType = "Free"
                    rbPaid.isChecked = false

                }
                btnSendEmail.singleClickListener {
                    if (!TextUtils.isEmpty(msgType)) sendEmail(
                        ResourceUtils.getLocalizedResources(
                            this@HelpSupportActivity,
                            Locale.ENGLISH
                        )
                            .getString(R.string.help_calling_new, msgType)
                    )
                    mBottomSheetDialog?.dismiss()
                }
            }
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Sets msgType from the clicked radio button's id, but only when that button ended up checked;
     * unknown ids and views that are not RadioButtons leave msgType unchanged.
     */
    fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked = view.isChecked

            when (view.id) {
                R.id.rb_Voucher ->
                    if (checked) {
                        msgType = "Voucher"
                    }
                R.id.rb_debit_card ->
                    if (checked) {
                        msgType = "Debit/Credit Card"
                    }
                R.id.rb_free ->

                    if (checked) {
                        msgType = "Free"
                    }
                R.id.rb_ivr_calls ->
                    if (checked) {
                        msgType = "IVR calls"
                    }
                R.id.rb_paid ->
                    if (checked) {
                        msgType = "Paid"
                    }
                R.id.rb_paypal ->
                    if (checked) {
                        msgType = "PayPal"
                    }
            }
        }
    }


    /**
     * Returns the assets of this activity's Resources, so asset lookups go through whatever
     * resources the activity supplies.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Every help path ends here; the support label string and the composed message are handed to
     * LogUtils.shareDeviceLogsFile.
     */
    internal fun sendEmail(msg: String) {
        LogUtils.shareDeviceLogsFile(
            this,
            getString(R.string.ellara_app_support),
            msg
        )
    }

    /**
     * Selection changes only when UiUtils.onSingleClickMenuItems returns true; the previous option
     * is unselected before the new one is selected, so at most one is marked.
     */
    override fun onClick(v: View) {
        if (UiUtils.onSingleClickMenuItems()) {
            selectedOptionLayout?.unSelect()

            // The clicked view must be a HelpFrameLayout; any other view type throws
            // ClassCastException here.
            selectedOptionLayout = v as HelpFrameLayout

            selectedOptionLayout?.select()
        }
    }

    /**
     * One grid tile: its display title, which is also used for click dispatch, and the drawable
     * resource id for its icon.
     */
    data class ListItem(val name: String, val resId: Int)
}
