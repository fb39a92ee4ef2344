/*
 * Shows one of four rating-related bottom sheets at a time, all tracked through the single
 * mBottomSheetDialog slot. Each show method returns at once if that slot holds a dialog that is
 * still showing. Otherwise it inflates its layout with data binding and wires the buttons through
 * singleClickListener. It then creates, shows and stores a non-cancelable BottomSheetDialog. The
 * rating variants pass the RatingBar value to submit only when it is above zero. clearOnDestroy
 * ties each dialog to the host activity's lifecycle so that ON_DESTROY dismisses it and clears the
 * slot, unless a newer dialog has replaced it.
 */
package com.ellara.utils

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.Utils
import com.ellara.databinding.SheetPlaystoreRatingBinding
import com.ellara.databinding.SheetRatingBinding
import com.ellara.databinding.SheetRatingContactUsBinding
import com.ellara.databinding.SheetSettingRatingBinding

object RatingBottomSheet {

    /**
     * Shared by all four show methods and by clearOnDestroy; each show overwrites it, and only
     * showRatingBottomSheet and showPlayStoreBottomSheet reset it to null on dismiss.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Registers nothing unless the activity is a LifecycleOwner. The identity check means a
     * destroy only dismisses and clears when the slot still holds this exact dialog, so a sheet
     * opened later from another activity is left alone.
     */
    private fun clearOnDestroy(activity: Activity, dialog: BottomSheetDialog?) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && mBottomSheetDialog === dialog) {
                dialog?.dismiss()
                mBottomSheetDialog = null
            }
        })
    }
    /**
     * Chooses the title text, the emoji drawable and the description shown by
     * showRatingBottomSheet.
     */
    enum class RatingType {
        CALL_RATING,
        BUNDLE_RATING,
        TOP_UP_RATING,
        RECOMMEND_RATING
    }

    /**
     * Builds the title from a type-specific string followed by an inline emoji image, then shows
     * the rating sheet.
     */
    fun showRatingBottomSheet(
        activity: Activity,
        type: RatingType,
        submit: (rating: Float) -> Unit
    ) {
        // A stored dialog that was dismissed but not cleared does not block here, because
        // isShowing is false, so the new sheet simply replaces it.
        if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing == true) {
            return
        }
        val layoutInflater = activity.layoutInflater

        val binding: SheetRatingBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.sheet_rating, null, false)
        when (type) {
            RatingType.CALL_RATING -> {
                // The trailing space gives the ImageSpan a character to replace: a 10-character
                // title becomes 11 long and the span covers index 10 to 11, so the emoji is drawn
                // right after the text.
                val str =
                    SpannableStringBuilder("${activity.getString(R.string.how_was_the_call_quality)} ") // a space added at end, for span.
                str.setSpan(
                    ImageSpan(activity, R.drawable.ic_star_emoji),
                    str.length - 1,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvTitle.setText(str, TextView.BufferType.SPANNABLE)
                binding.tvDes.text =
                    activity.getString(R.string.leave_us_a_rating_below_to_let_us_know_how_we_doing)
            }
            RatingType.BUNDLE_RATING -> {
                val str =
                    SpannableStringBuilder("${activity.getString(R.string.your_opinion_matters_to_us)} ") // a space added at end, for span.
                str.setSpan(
                    ImageSpan(activity, R.drawable.ic_call_emojy),
                    str.length - 1,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvTitle.setText(str, TextView.BufferType.SPANNABLE)
                binding.tvDes.text =
                    activity.getString(R.string.leave_us_a_rating_below_to_let_us_know_how_we_doing)
            }

            RatingType.TOP_UP_RATING -> {
                val str =
                    SpannableStringBuilder("${activity.getString(R.string.how_was_your_experience)} ") // a space added at end, for span.
                str.setSpan(
                    ImageSpan(activity, R.drawable.ic_dollar_emojy),
                    str.length - 1,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvTitle.setText(str, TextView.BufferType.SPANNABLE)
                binding.tvDes.text =
                    activity.getString(R.string.leave_us_a_rating_below_to_let_us_know_how_we_doing)
            }
            // This is the only type that uses a different description string.
            RatingType.RECOMMEND_RATING -> {
                val str =
                    SpannableStringBuilder("${activity.getString(R.string.will_you_recommend_talk_home_app)} ") // a space added at end, for span.
                str.setSpan(
                    ImageSpan(activity, R.drawable.ic_happy_emojy),
                    str.length - 1,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvTitle.setText(str, TextView.BufferType.SPANNABLE)
                binding.tvDes.text =
                    activity.getString(R.string.how_likely_are_we_to_get_a_recommendation_from_you)
            }
        }
        // Cancel only dismisses; submit is not called.
        binding.ivCancel.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
        }
        binding.btnRateNow.singleClickListener {
            val rating = binding.ratingBar.rating
            // A rating of 0 fails this check, so the tap does nothing and the sheet stays open;
            // for 3.5 the callback receives 3.5 before the sheet is dismissed.
            if (Utils.convertIntoFloat(rating.toString()) > 0) {
                submit(rating)
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog?.dismiss()
                }
            }
        }

        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
        // The dialog is already stored in the slot before clearOnDestroy runs, so the identity
        // check in the lifecycle observer can match it.
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)
        // With cancel disabled, back presses and outside taps do not close the sheet; only the
        // buttons in the layout dismiss it.
        mBottomSheetDialog?.setCancelable(false)
        // Clears the slot on every dismiss, whether it comes from a button or from clearOnDestroy.
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Unlike the rating sheet, this sets no dismiss listener, so the dismissed dialog stays in the
     * slot until the next show replaces it or ON_DESTROY clears it.
     */
    fun showContactBottomSheet(
        activity: BaseActivity,
        submit: () -> Unit
    ) {
        if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing == true) {
            return
        }
        val layoutInflater = activity.layoutInflater

        val binding: SheetRatingContactUsBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.sheet_rating_contact_us, null, false)
        binding.ivCancel.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
        }
        // Dismisses first and then calls submit, with no rating passed.
        binding.btnRateNow.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
            submit()
        }

        binding.tvSkip.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
        }

        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)
        mBottomSheetDialog?.setCancelable(false)
    }

    /**
     * Follows the same flow as showContactBottomSheet with its own layout, plus a dismiss listener
     * that clears the slot.
     */
    fun showPlayStoreBottomSheet(
        activity: BaseActivity,
        submit: () -> Unit
    ) {
        if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing == true) {
            return
        }
        val layoutInflater = activity.layoutInflater

        val binding: SheetPlaystoreRatingBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.sheet_playstore_rating, null, false)
        binding.ivCancel.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
        }
        binding.btnRateNow.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
            submit()
        }

        binding.tvSkip.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
        }

        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Works like showRatingBottomSheet but adds a skip button and has no dismiss listener.
     */
    fun showSettingRatingBottomSheet(
        activity: BaseActivity,
        submit: (rating: Float) -> Unit
    ) {
        if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing == true) {
            return
        }
        val layoutInflater = activity.layoutInflater

        val binding: SheetSettingRatingBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.sheet_setting_rating, null, false)
        binding.ivCancel.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
        }

        binding.tvSkip.singleClickListener {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog?.dismiss()
            }
        }

        binding.btnRateNow.singleClickListener {
            val rating = binding.ratingBar.rating
            // Uses the same positive-rating check as showRatingBottomSheet, but here the sheet is
            // dismissed before submit runs.
            if (Utils.convertIntoFloat(rating.toString()) > 0) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog?.dismiss()
                }
                submit(rating)
            }
        }

        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)
        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)
        mBottomSheetDialog?.setCancelable(false)
    }
}
