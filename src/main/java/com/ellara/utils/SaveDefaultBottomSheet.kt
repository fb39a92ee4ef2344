/*
 * Shows at most one bottom-sheet dialog at a time, with a title, a description and two action
 * labels chosen by a DefaultType, and runs the caller's submit or default callback before
 * dismissing. The dialog is held in a singleton field, so a call made while a sheet is showing
 * returns without doing anything. That field is cleared by the dismiss listener, or when the
 * hosting activity is a LifecycleOwner and is destroyed while that same dialog is still the
 * current one.
 */
package com.ellara.utils

import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.databinding.DefaultMethodSheetBinding

object SaveDefaultBottomSheet {
    /**
     * Shared by every caller because the object is a singleton; it is null whenever no sheet is
     * live.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    private fun clearOnDestroy(activity: Activity, dialog: BottomSheetDialog?) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && mBottomSheetDialog === dialog) {
                dialog?.dismiss()
                mBottomSheetDialog = null
            }
        })
    }

    enum class DefaultType {
        ADD_PAYMENT,
        PROCEED,
        SEND_TOP_UP
    }

    fun showDefaultBottomSheet(activity: Activity, type: DefaultType, submit: () -> Unit, `default`: () -> Unit, isTopUpEnable: Boolean = false) {
        // Repeated taps or calls while a sheet is visible are ignored, and none of the callbacks
        // passed to them are kept.
        if (mBottomSheetDialog?.isShowing == true) {
            return
        }
        val binding: DefaultMethodSheetBinding =DataBindingUtil.inflate(activity.layoutInflater, R.layout.default_method_sheet, null, false)
        // Set explicitly because only the SEND_TOP_UP branch without top-up turns it off.
        binding.tvProceed.isEnabled = true
        when (type) {
            DefaultType.ADD_PAYMENT -> {
                binding.tvTitle.text = activity.getString(R.string.add_a_default_payment_method)
                binding.tvDes.text = activity.getString(R.string.auto_top_ups_are_charge_on_the_default)
                binding.btnSave.text = activity.getString(R.string.save_as_default)
                binding.tvProceed.text = activity.getString(R.string.disable_auto_top_up)
            }

            DefaultType.PROCEED -> {
                binding.tvTitle.text = activity.getString(R.string.just_a_moment)
                binding.tvDes.text = activity.getString(R.string.future_auto_top_up_will_be_charged)
                binding.btnSave.text = activity.getString(R.string.ok_let_proceed)
                binding.tvProceed.text = activity.getString(R.string.save_as_default)
            }

            DefaultType.SEND_TOP_UP -> {
                binding.tvTitle.text = ""
                binding.tvDes.text = activity.getString(R.string.oop_this_number_is_not_a_registered_talk_home)
                // Without top-up, the primary button reads OK and the secondary label is blank and
                // disabled, so the default callback cannot fire.
                if (isTopUpEnable) {
                    binding.btnSave.text = activity.getString(R.string.send_top_up)
                    binding.tvProceed.text = activity.getString(R.string.ok)
                } else {
                    binding.btnSave.text = activity.getString(R.string.ok)
                    binding.tvProceed.text = ""
                    binding.tvProceed.isEnabled = false
                }
            }
        }

        binding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }
        // The callback runs before dismiss, and the dismiss listener then clears the field so the
        // next call can show again.
        binding.btnSave.singleClickListener {
            submit()
            mBottomSheetDialog?.dismiss()
        }
        binding.tvProceed.singleClickListener {
            `default`()
            mBottomSheetDialog?.dismiss()
        }
        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        // Each shown sheet adds its own lifecycle observer to the activity.
        clearOnDestroy(activity, mBottomSheetDialog)
        // Clearing on dismiss covers the cancel icon, both actions and dismissal by the user.
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }
}
