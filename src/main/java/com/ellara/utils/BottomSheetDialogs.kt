/*
 * Builds and shows the app's modal bottom sheets: low balance, country picker, account deletion
 * PIN check and plan info. Each one inflates a data-bound layout, wires its buttons, then wraps
 * the view in a BottomSheetDialog. Every show function stores its dialog in the one shared
 * mBottomSheetDialog slot. A dismiss listener clears that slot, and clearOnDestroy dismisses the
 * sheet when the hosting activity is destroyed. Button handlers dismiss through the slot rather
 * than a local reference, so they act on whichever sheet is current.
 */
package com.ellara.utils

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.hideKeyboard
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.BaseActivity2
import com.ellara.commons.openActivity
import com.ellara.data.entities.Country
import com.ellara.databinding.SheetCountriesBinding
import com.ellara.databinding.SheetDeleteAccountBinding
import com.ellara.databinding.SheetLowBalanceBinding
import com.ellara.databinding.SheetPlanInfoBinding
import com.ellara.mobiletopup.pojo.ProductTopups
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.utils.userUtils.CountryBottomSheetAdapter

object BottomSheetDialogs {

    /**
     * Holds the one sheet currently tracked; each show function overwrites it and each dismiss
     * listener sets it back to null.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Adds a lifecycle observer only when the activity is a LifecycleOwner. On destroy it
     * dismisses the dialog only if the slot still holds that same dialog, so a newer sheet stored
     * by another screen is left alone.
     */
    private fun clearOnDestroy(activity: Activity, dialog: BottomSheetDialog?) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && mBottomSheetDialog === dialog) {
                dialog?.dismiss()
                mBottomSheetDialog = null
            }
        })
    }

    fun showLowBalanceBottomSheet(
        activity: Activity,
        desc: String,
        goBackTitle: String = activity.getString(R.string.go_back),
        goBackClick: () -> Unit = {},
    ) {
        // Returns early while a sheet is visible; an empty slot compares as not true and the sheet
        // opens.
        if (mBottomSheetDialog?.isShowing == true) return

        val sheetBinding = DataBindingUtil.inflate<SheetLowBalanceBinding>(
            activity.layoutInflater, R.layout.sheet_low_balance, null, false
        )
        sheetBinding.tvDesc.text = desc
        sheetBinding.btnGoBack.text = goBackTitle
        sheetBinding.ivCancel.singleClickListener { mBottomSheetDialog?.dismiss() }
        // Runs the caller's callback first, then dismisses.
        sheetBinding.btnGoBack.singleClickListener {
            goBackClick()
            mBottomSheetDialog?.dismiss()
        }
        sheetBinding.btnTopUp.singleClickListener {
            openActivity(activity, TopUpAmountActivity::class.java)
            mBottomSheetDialog?.dismiss()
        }
        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog).apply {
            setContentView(sheetBinding.root)
        }
        mBottomSheetDialog?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)
        // Non-cancelable, so back press and outside touch do not close it; only the cancel, go
        // back and top up buttons do.
        mBottomSheetDialog?.setCancelable(false)
        // Clearing the slot on dismiss lets the isShowing guard and clearOnDestroy see no active
        // sheet.
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }
    }

    fun showCountriesBottomSheet(
        activity: BaseActivity,
        items: List<Country>,
        itemsTop: List<Country>? = null,
        onCountryClick: (country: Country) -> Unit
    ) {
        if (mBottomSheetDialog?.isShowing == true) return

        val sheetBinding = DataBindingUtil.inflate<SheetCountriesBinding>(
            activity.layoutInflater,
            R.layout.sheet_countries, null, false
        )

        // Together with SOFT_INPUT_STATE_HIDDEN on the window below, keeps the keyboard down when
        // the sheet first appears.
        sheetBinding.contactSearchEditText.clearFocus()
        // Top countries are listed first, followed by all the others
        val countryBottomSheetAdapter = CountryBottomSheetAdapter(
            itemsTop.orEmpty().plus(items) as MutableList<Country>
        ) {
            // Picking a country reports it to the caller and then closes the sheet.
            onCountryClick(it)
            mBottomSheetDialog?.dismiss()
        }
        sheetBinding.filterCloseLl.singleClickListener { mBottomSheetDialog?.dismiss() }
        sheetBinding.contactSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A non-empty query does a case-insensitive substring match on name over items
                // only. For example, "ind" keeps names such as India and Indonesia, and the top
                // list is not searched.
                if (s.toString().isNotEmpty()) {
                    val filterCountry: ArrayList<Country> = ArrayList()
                    filterCountry.clear()
                    items.forEach {
                        if (it.name.contains(s.toString(), true)) {
                            filterCountry.add(it)
                        }
                    }
                    countryBottomSheetAdapter.update(filterCountry)
                } else {
                    // An empty query restores the full list with the top countries first.
                    countryBottomSheetAdapter.update(itemsTop.orEmpty().plus(items))
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        sheetBinding.countryRecycler.layoutManager = LinearLayoutManager(activity)
        sheetBinding.countryRecycler.adapter = countryBottomSheetAdapter

        mBottomSheetDialog =
            BottomSheetDialog(activity, R.style.FullScreenBottomSheetDialogTheme).apply {
                setContentView(sheetBinding.root)
            }
        // Opens fully expanded rather than at peek height.
        mBottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBottomSheetDialog?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }
    }

    fun showDeleteSheet(
        activity: BaseActivity,
        savedPin: String,
        continueClick: (String) -> Unit,
        cancelClick: () -> Unit
    ) {

        val sheetBinding = DataBindingUtil.inflate<SheetDeleteAccountBinding>(
            activity.layoutInflater, R.layout.sheet_delete_account, null, false
        )

        sheetBinding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }
        sheetBinding.btnCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
            activity.hideKeyboard()
        }
        sheetBinding.pin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Continue is enabled once any character is typed, and any earlier error is hidden
                // on every edit.
                sheetBinding.btnContinue.isEnabled = s.toString().isNotEmpty()
                sheetBinding.tvError.hide()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        sheetBinding.btnContinue.singleClickListener {
            val code = sheetBinding.pin.text.toString()
            // Codes shorter than four characters show the error without comparing: "123" stops
            // here, while "1234" goes on to the equality check.
            if (code.length < 4) {
                sheetBinding.tvError.visible()
                return@singleClickListener
            }
            // Only an exact match with savedPin passes the code to continueClick, hides the
            // keyboard and closes the sheet; any mismatch shows the same error.
            if (savedPin == code) {
                continueClick(code)
                activity.hideKeyboard()
                mBottomSheetDialog?.dismiss()
            } else {
                sheetBinding.tvError.visible()
            }
        }
        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog).apply {
            setContentView(sheetBinding.root)
        }

        mBottomSheetDialog?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
        // Non-cancelable, so the sheet closes only through the close icon, cancel or a matching
        // PIN.
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }

    }


    fun showPlanInfoSheet(
        activity: BaseActivity2,
        item: ProductTopups,
        logo: String,
        onBuyNowClick: () -> Unit
    ) {

        val sheetBinding = DataBindingUtil.inflate<SheetPlanInfoBinding>(
            activity.layoutInflater, R.layout.sheet_plan_info, null, false
        )

        // Glide loads the operator logo from the logo string asynchronously into the image view.
        Glide.with(activity)
            .load(logo)
            .into(sheetBinding.ivOperator)
        sheetBinding.tvName.text = item.name
        // Falls back to empty text when the item has no benefits or the benefits have no
        // description.
        sheetBinding.tvDescription.text = item.benefits?.description ?: ""

        sheetBinding.ivClose.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }
        // The label is the currency value concatenated directly with the price, with no separator.
        sheetBinding.btnBuyNow.text = Utils.currency+item.price
        sheetBinding.btnBuyNow.singleClickListener {
            // Closes the sheet before invoking the caller's buy action.
            mBottomSheetDialog?.dismiss()
            onBuyNowClick()
        }
        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog).apply {
            setContentView(sheetBinding.root)
        }

        mBottomSheetDialog?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
        // Like the other sheets, it is closed only by its own close and buy buttons, not by back
        // press or outside touch.
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }

    }
}
