/*
 * Shows the user's payment history. onCreate watches the view model's apiState and switches
 * between progress, empty, error and list views, then calls getPaymentHistory. Loaded items go
 * into a PaymentHistoryAdapter shown as a vertical list. A bottom-sheet dialog lets the user
 * choose transaction types: the seven Boolean fields keep those choices between openings of the
 * sheet, and applying or clearing sends a FilterHistory list to the adapter. The sheet's "All" box
 * and the single-type boxes update each other through one shared listener, and a view tag stops
 * the change bouncing back.
 */
package com.ellara.ui.payments.history

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityPaymentHistoryBinding
import com.ellara.databinding.SheetPaymentHistoryFilterBinding
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.webservices.responses.PaymentHistoryItem

class PaymentHistoryActivity : BaseActivity() {

    /**
     * The first access inflates the layout and makes it the activity's content view, so nothing
     * may touch it before onCreate; here the first access is the title assignment in onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityPaymentHistoryBinding>(
                this,
                R.layout.activity_payment_history
        )
    }
    /**
     * Behaviour of the bottom-sheet view inside the activity layout, not of the dialog. It is set
     * in onCreate before addClicks, so showBottomSheetDialog can always read its state.
     */
    private lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Non-null only while a dialog is showing; its dismiss listener sets it back to null.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    val viewModel: PaymentHistoryViewModel by lazy {
        getViewModel(PaymentHistoryViewModel::class.java)
    }

    private var adapter: PaymentHistoryAdapter? = null

    /**
     * These fields keep the filter choices between openings of the sheet, and all start true so
     * the first sheet opens fully checked. They are read only when a sheet is built;
     * filterValuesChanged reads the boxes instead.
     */
    var checkBoxAll: Boolean = true
    var checkBoxTopUps: Boolean = true
    var checkBoxIntTopUps: Boolean = true
    var checkBoxInAppTransfers: Boolean = true
    var checkBoxBundles: Boolean = true
    var checkBoxForGiftCard: Boolean = true
    var checkBoxFailedTransactions: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lytCommon.tvTitle.text = getString(R.string.payment_history)
        mBehavior = BottomSheetBehavior.from(binding.bottomSheetPaymentHistoryFilter)
        addClicks()
        // Order of checks: in progress wins; otherwise no error and a non-empty list shows the
        // data; no error with a null or empty list shows the empty view; any error shows its
        // messageString.
        viewModel.apiState.observe(this) { state ->
            if (state.inProgress) {
                showInProgress()
            } else if (state.errorMessage == null) {
                if (state.historyItems != null && state.historyItems!!.isNotEmpty()) {
                    populateRecyclerView(state.historyItems!!)
                } else {
                    showEmptyView()
                }
            } else {
                showErrorView()
                binding.lytCommon.tvErrorMsg.text = state.errorMessage?.messageString
            }
        }
        // Called after the observer is attached; every onCreate, including after a recreation,
        // calls it again.
        viewModel.getPaymentHistory()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun addClicks() {
        binding.btnTopUp.setOnClickListener {
            openActivity(this, TopUpAmountActivity::class.java)
        }
        // Both views call the same toggle, so a second tap can collapse an expanded sheet instead
        // of opening the dialog.
        binding.llFilterView.setOnClickListener {
            showBottomSheetDialog()
        }
        binding.tvApplyFilter.setOnClickListener {
            showBottomSheetDialog()
        }
    }


    /**
     * Each of the four show methods sets the same four views so that exactly one of them is
     * visible: progress, empty message, error text or list.
     */
    private fun showInProgress() {
        binding.lytCommon.apply {
            progressBar.visibility = View.VISIBLE
            tvErrorMsg.visibility = View.GONE
        }
        binding.emptyMessage.visibility = View.GONE
        binding.paymentHistoryParent.visibility = View.GONE

    }

    private fun showEmptyView() {
        binding.lytCommon.apply {
            progressBar.visibility = View.GONE
            tvErrorMsg.visibility = View.GONE
        }
        binding.emptyMessage.visibility = View.VISIBLE
        binding.paymentHistoryParent.visibility = View.GONE
    }

    private fun showErrorView() {
        binding.lytCommon.apply {
            progressBar.visibility = View.GONE
            tvErrorMsg.visibility = View.VISIBLE
        }
        binding.emptyMessage.visibility = View.GONE
        binding.paymentHistoryParent.visibility = View.GONE
    }


    private fun showDataView() {
        binding.lytCommon.apply {
            progressBar.visibility = View.GONE
            tvErrorMsg.visibility = View.GONE
        }
        binding.emptyMessage.visibility = View.GONE
        binding.paymentHistoryParent.visibility = View.VISIBLE
    }

    fun getAdapter(): PaymentHistoryAdapter? {
        return adapter
    }

    /**
     * Storing an adapter here does not attach it to the RecyclerView, but filterValuesChanged
     * sends filter keys to whichever adapter is stored.
     */
    fun setAdapter(adapter: PaymentHistoryAdapter?) {
        this.adapter = adapter
    }

    /**
     * Setting up recycler view and its adapter.
     */
    private fun populateRecyclerView(historyItems: List<PaymentHistoryItem>) {
        // Every loaded state builds a new adapter, and this method passes no filter keys to it.
        showDataView()
        binding.rvPaymentHistory.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
        )
        // The string concatenation turns whatever getUserCurrency returns into a String for the
        // adapter.
        adapter = PaymentHistoryAdapter(
                historyItems, viewModel,
                "" + getUserCurrency()
        )
        binding.rvPaymentHistory.adapter = adapter
    }

    private fun showBottomSheetDialog() {
        // If the sheet inside the layout is expanded, this call only collapses it and opens no
        // dialog.
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        // A new sheet is inflated on each opening, so its boxes start from the saved fields.
        val bindingSheet: SheetPaymentHistoryFilterBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.sheet_payment_history_filter, null, false
        )
        // The states are restored before the listeners are attached, so restoring does not start
        // the All cascade in onFilterCheckedChanged.
        bindingSheet.checkBoxAll.let {
            it.isChecked = checkBoxAll
        }
        bindingSheet.checkBoxTopUps.isChecked = checkBoxTopUps

        bindingSheet.checkBoxIntTopUps.isChecked = checkBoxIntTopUps

        bindingSheet.checkBoxInAppTransfers.isChecked = checkBoxInAppTransfers

        bindingSheet.checkBoxBundles.isChecked = checkBoxBundles

        bindingSheet.checkBoxFailedTransactions.isChecked = checkBoxFailedTransactions

        bindingSheet.checkBoxGiftCard.isChecked = checkBoxForGiftCard

        // One listener serves all seven boxes; onFilterCheckedChanged tells them apart by view id.
        val checkedChangeListener =
                CompoundButton.OnCheckedChangeListener { it, isChecked ->
                    onFilterCheckedChanged(bindingSheet, it, isChecked)
                }


        bindingSheet.checkBoxAll.setOnCheckedChangeListener(checkedChangeListener)

        bindingSheet.checkBoxTopUps.setOnCheckedChangeListener(checkedChangeListener)
        bindingSheet.checkBoxIntTopUps.setOnCheckedChangeListener(checkedChangeListener)
        bindingSheet.checkBoxInAppTransfers.setOnCheckedChangeListener(checkedChangeListener)
        bindingSheet.checkBoxBundles.setOnCheckedChangeListener(checkedChangeListener)
        bindingSheet.checkBoxFailedTransactions.setOnCheckedChangeListener(checkedChangeListener)
        bindingSheet.checkBoxGiftCard.setOnCheckedChangeListener(checkedChangeListener)

        bindingSheet.ivCancel.setOnClickListener {
            mBottomSheetDialog?.dismiss()
        }
        // Resets the fields to true and checks All. If All was unchecked, the listener then checks
        // every other box. filterValuesChanged then yields just [ALL].
        bindingSheet.tvClearFilter.setOnClickListener {
            defaultCheckboxState(true)
            bindingSheet.checkBoxAll.isChecked = true
            filterValuesChanged(bindingSheet)
            mBottomSheetDialog?.dismiss()
        }

        bindingSheet.btnApplyFilterPaymentHistory.setOnClickListener {
            // When no box is checked, only the fields are reset, so the next sheet opens fully
            // checked. filterValuesChanged still reads the unchecked boxes and so builds an empty
            // list.
            if (!(bindingSheet.checkBoxAll.isChecked || bindingSheet.checkBoxInAppTransfers.isChecked ||
                            bindingSheet.checkBoxTopUps.isChecked || bindingSheet.checkBoxBundles.isChecked ||
                            bindingSheet.checkBoxIntTopUps.isChecked || bindingSheet.checkBoxFailedTransactions.isChecked ||
                            bindingSheet.checkBoxGiftCard.isChecked)) {
                defaultCheckboxState(true)
            }
            filterValuesChanged(bindingSheet)

            mBottomSheetDialog?.dismiss()
        }

        // A new dialog is created on every opening; the previous one was already cleared by its
        // dismiss listener.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)

        mBottomSheetDialog?.setContentView(bindingSheet.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        // Clearing the reference on dismiss makes the later dismiss calls from ivCancel or the
        // buttons do nothing once the dialog is gone.
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    private fun onFilterCheckedChanged(
            bindingSheet: SheetPaymentHistoryFilterBinding, buttonView: CompoundButton?,
            isChecked: Boolean
    ) {
        // Example: with all boxes checked, unchecking Bundles sets checkBoxBundles false, and the
        // block below then unchecks All silently, so the other five stay checked. Checking All
        // sets each box to true, and each box's own callback updates its field.
        when (buttonView?.id) {
            R.id.checkBoxAll -> {
                // a tag marks a silent change made below, which must not propagate
                if (bindingSheet.checkBoxAll.tag != null) {
                    return
                }
                // The All field changes here only for a user change, never for the silent one.
                checkBoxAll = isChecked
                // "All" sets every other checkbox to the same state
                bindingSheet.checkBoxTopUps.isChecked = isChecked
                bindingSheet.checkBoxIntTopUps.isChecked = isChecked
                bindingSheet.checkBoxInAppTransfers.isChecked = isChecked
                bindingSheet.checkBoxBundles.isChecked = isChecked
                bindingSheet.checkBoxFailedTransactions.isChecked = isChecked
                bindingSheet.checkBoxGiftCard.isChecked = isChecked
                return
            }
            R.id.checkBoxBundles -> {
                checkBoxBundles = isChecked
            }
            R.id.checkBoxFailedTransactions -> {
                checkBoxFailedTransactions = isChecked
            }
            R.id.checkBoxGiftCard -> {
                checkBoxForGiftCard = isChecked
            }
            R.id.checkBoxInAppTransfers -> {
                checkBoxInAppTransfers = isChecked
            }
            R.id.checkBoxIntTopUps -> {
                checkBoxIntTopUps = isChecked
            }
            R.id.checkBoxTopUps -> {
                checkBoxTopUps = isChecked
            }
        }
        // unchecking any single type clears "All" without unchecking the others
        if (!isChecked) {
            checkBoxAll = false
            // CompoundButton calls the listener synchronously inside the setter, so the tag is
            // present during that nested call and the All branch returns before touching the other
            // boxes. If All was already unchecked, no callback happens at all.
            bindingSheet.checkBoxAll.tag = "SilentChange"
            bindingSheet.checkBoxAll.isChecked = false
            bindingSheet.checkBoxAll.tag = null
        }
    }

    /**
     * Changes only the remembered fields, not the boxes of an open sheet.
     */
    private fun defaultCheckboxState(isChecked: Boolean) {
        checkBoxAll = isChecked
        checkBoxTopUps = isChecked
        checkBoxIntTopUps = isChecked
        checkBoxInAppTransfers = isChecked
        checkBoxBundles = isChecked
        checkBoxFailedTransactions = isChecked
        checkBoxForGiftCard = isChecked
    }

    /**
     * Builds the filter from the boxes on screen. All checked gives [ALL] whatever the others
     * show; otherwise the list has one entry per checked type in a fixed order, for example
     * Bundles plus Gift card gives [BUNDLES, GIFT_CARD].
     */
    private fun filterValuesChanged(bindingSheet: SheetPaymentHistoryFilterBinding) {
        val filters = ArrayList<PaymentHistoryAdapter.FilterHistory>()
        if (bindingSheet.checkBoxAll.isChecked) {
            filters.add(PaymentHistoryAdapter.FilterHistory.ALL)
        } else {
            if (bindingSheet.checkBoxBundles.isChecked) {
                filters.add(PaymentHistoryAdapter.FilterHistory.BUNDLES)
            }
            if (bindingSheet.checkBoxFailedTransactions.isChecked) {
                filters.add(PaymentHistoryAdapter.FilterHistory.FAILED_TRANSACTIONS)
            }
            if (bindingSheet.checkBoxInAppTransfers.isChecked) {
                filters.add(PaymentHistoryAdapter.FilterHistory.IN_APP_TRANSFERS)
            }
            if (bindingSheet.checkBoxIntTopUps.isChecked) {
                filters.add(PaymentHistoryAdapter.FilterHistory.INT_TOP_UPS)
            }
            if (bindingSheet.checkBoxTopUps.isChecked) {
                filters.add(PaymentHistoryAdapter.FilterHistory.TOP_UPS)
            }
            if (bindingSheet.checkBoxGiftCard.isChecked) {
                filters
                        .add(PaymentHistoryAdapter.FilterHistory.GIFT_CARD)
            }
        }
        // Stays null until a non-empty history has been shown, and until then the filter list is
        // dropped.
        adapter?.let {
            it.setFilterKeys(filters)
        }
    }

}
