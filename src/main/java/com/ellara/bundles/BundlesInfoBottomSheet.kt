/*
 * Builds and shows three kinds of bottom-sheet dialog for bundles: an unsubscribe confirmation, a
 * delete-account sheet, and a bundle information sheet whose text and controls depend on a sheet
 * type. Every show path inflates a data-binding layout, wires its close button, then creates a
 * BottomSheetDialog, stores it in the one shared field, shows it, and registers an
 * activity-destroy observer and a dismiss listener that clear that field again. showBottomSheet
 * opens the payment screen directly for types other than info-only, welcome and global, and builds
 * the sheet only for those three. Its activation button either calls the post-trial activation
 * endpoint in the activity's lifecycle scope and opens the returned HTML, or opens the payment
 * screen. Clickable spans turn T&C and email phrases into links that call tcClick or open a mail
 * chooser.
 */
package com.ellara.bundles

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.UrlLoaderActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.SheetBundleInfoBinding
import com.ellara.databinding.SheetBundleUnsubscribeBinding
import com.ellara.databinding.SheetDeleteAccountBinding
import com.ellara.utils.Dialogs
import com.ellara.utils.KeyBoardUtils
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.TopUpService
import com.ellara.webservices.payloads.ActivateBundlePayLoad
import com.ellara.webservices.payloads.BundleInfo
import com.ellara.webservices.responses.EnumBundleType
import com.ellara.webservices.responses.TopBundle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BundlesInfoBottomSheet {

    /**
     * The single slot for whichever sheet is currently shown, shared by all three show methods.
     * Each show call overwrites it, and each dialog's dismiss listener sets it back to null.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Adds an observer that dismisses the given dialog and clears the shared field when the
     * activity is destroyed. The identity check means the observer acts only while the field still
     * holds this same dialog, so an older sheet's observer leaves a newer sheet alone, and it does
     * nothing once a dismiss has already set the field to null.
     */
    private fun clearOnDestroy(activity: BaseActivity, dialog: BottomSheetDialog?) {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && mBottomSheetDialog === dialog) {
                dialog?.dismiss()
                mBottomSheetDialog = null
            }
        })
    }

    fun showUnsubscribeSheet(
        activity: BaseActivity,
        isCancel: Boolean,
        flag : Int?,
        name: String?,
        title: String?,
        description: String?,
        yesClick: () -> Unit
    ) {
        // Inflated with no parent; the view is attached later through setContentView on the
        // dialog.
        val binding: SheetBundleUnsubscribeBinding =
            DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.sheet_bundle_unsubscribe, null, false
            )
        // Yes and No get listeners only for a cancel confirmation; when isCancel is false they
        // keep whatever visibility the layout gives them and have no click handling.
        if (isCancel) {
            binding.btnYes.visibility = View.VISIBLE
            binding.btnNo.visibility = View.VISIBLE
            // yesClick runs before the dismiss, so the callback still sees this sheet stored in
            // the shared field.
            binding.btnYes.singleClickListener {
                yesClick()
                mBottomSheetDialog?.dismiss()
            }
            binding.btnNo.singleClickListener {
                mBottomSheetDialog?.dismiss()
            }
        }
        // Lets a long description scroll inside its TextView instead of stretching the sheet.
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        // A null flag leaves the layout's default image in place.
        flag?.let {
            binding.ivFlag.setImageResource(it)
        }
        if (!title.isNullOrEmpty()) {
            binding.tvName.text = title
        }
        if (!name.isNullOrEmpty() && !title.isNullOrEmpty()) {
            // Shows the name with the title removed. Example: name "France Monthly" and title
            // "France" give "France Monthly" minus "France", i.e. " Monthly", which trim turns
            // into "Monthly". Needs both values non-empty, otherwise tvTitle keeps its layout
            // text.
            binding.tvTitle.text = name.replace(title, "").trim()
        }
        if (!description.isNullOrEmpty()) {
            binding.tvDescription.text = description
        }else {
            // With no description the layout's own text is kept and centred.
            binding.tvDescription.gravity = Gravity.CENTER
        }

        binding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }


        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)

        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Back press and outside taps do not close this sheet; only the cancel icon, Yes or No
        // dismiss it.
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.show()
        // Registered after show with the same instance stored in the field, so the identity check
        // inside clearOnDestroy matches this dialog.
        clearOnDestroy(activity, mBottomSheetDialog)

        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Shows the delete-account layout; only the cancel icon is wired here, and the sheet cannot be
     * cancelled by back press or outside taps.
     */
    fun showDeleteSheet(activity: BaseActivity, yesClick: () -> Unit) {
        val binding: SheetDeleteAccountBinding =
            DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.sheet_delete_account, null, false
            )

        binding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }


        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)

        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.setCancelable(false)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)

        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Either routes straight to the payment screen or shows a non-modal information sheet,
     * depending on typeOfBottomSheet. flagImageUrl is only used when the bundle has no flag URL of
     * its own, and tcClick is invoked from the T&C links.
     */
    fun showBottomSheet(
        activity: BaseActivity,
        topBundle: TopBundle,
        typeOfBottomSheet: BottomSheetTypeEnumForBundle,
        topUpService: TopUpService?,
        flagImageUrl: String? = "",
        tcClick: () -> Unit,
        isOnBoarding: Boolean = false
    ) {
        // Purchase types skip the sheet and go straight to payment
        if (typeOfBottomSheet == BottomSheetTypeEnumForBundle.BUNDLE_INFO_ONLY || typeOfBottomSheet == BottomSheetTypeEnumForBundle.WELCOME_BUNDLE || typeOfBottomSheet == BottomSheetTypeEnumForBundle.GLOBAL_BUNDLE) {

        } else {
            // Every type outside the three listed above ends the call here: the payment screen
            // opens with the bundle and the onboarding flag, and no sheet is built or stored.
            activity.openActivity(SelectPaymentActivity.createIntent(activity,topBundle,isOnBoarding))
            return
        }

        val binding: SheetBundleInfoBinding =
            DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.sheet_bundle_info, null, false
            )


        binding.ivCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }

        // Two paths: if the bundle's trial minutes are used up, the bundle is activated through
        // the API; otherwise, including when there is no trial at all, the payment screen opens.
        binding.btnActivateBundle.singleClickListener {
            if (topBundle.trialBundle?.isMinutesExpired == true) {
                // When topUpService is null this branch does nothing, so the click has no effect.
                topUpService?.let { topUpService ->
                    Dialogs.showLoadingDialog(activity, true)
                    // The request runs in the activity's lifecycle scope, so it is cancelled with
                    // the activity; the loading dialog shown just before is hidden once a result
                    // arrives.
                    activity.lifecycleScope.launch {
                        val result =
                            ApiWrapper {
                                // Prefers id and falls back to bundleId to identify the bundle in
                                // the activation payload.
                                val bundleId =
                                    topBundle.id ?: topBundle.bundleId ?: ""
                                val bundleInfo = BundleInfo(bundleId)
                                topUpService.activateBundleAfterTrialHasExpired(
                                    ActivateBundlePayLoad(bundleInfo)
                                )
                            }.call()

                        // Dialog, toast and activity calls touch the UI, so they are made from a
                        // coroutine on the main dispatcher.
                        activity.lifecycleScope.launch(Dispatchers.Main) {

                            // Hidden before branching so the loading dialog closes on both success
                            // and failure.
                            Dialogs.showLoadingDialog(activity, false)
                            if (result.isSuccessful()) {
                                val url = result.result?.payload?.html ?: ""
                                // The response carries HTML rather than an address, so it is
                                // handed to UrlLoaderActivity in its "html" mode.
                                activity.openActivity(UrlLoaderActivity.createIntent(activity,"",url,"html"))
                            } else {
                                Toast.makeText(activity, "Failed Activation...", Toast.LENGTH_LONG)
                                    .show()

                            }
                        }
                    }
                }
            } else {
                activity.openActivity(SelectPaymentActivity.createIntent(activity,topBundle,isOnBoarding))
            }
        }

        when (typeOfBottomSheet) {
            // Information-only mode hides the purchase controls (button, flag, category and terms
            // line) and picks the heading and message from the bundle's type.
            BottomSheetTypeEnumForBundle.BUNDLE_INFO_ONLY -> {
                binding.btnActivateBundle.visibility = View.GONE
                binding.ivFlag.visibility = View.GONE
                binding.tvBundleCategory.visibility = View.GONE
                binding.tvTermsAndConditionMessage.visibility = View.GONE

                // For any other typeEnum, the heading and message keep the layout defaults.
                if (topBundle.typeEnum == EnumBundleType.MONTHLY) {
                    binding.tvBundleHeading.text = activity.getString(R.string.select_more_with_a_monthly_bundle)
                    binding.tvDescriptionMessage.text = activity.getString(R.string.monthly_bundle_pop_up_message)
                } else if (topBundle.typeEnum == EnumBundleType.PAYG || topBundle.typeEnum == EnumBundleType.WELCOME) {
                    binding.tvBundleHeading.text = activity.getString(R.string.payg_info_pop_up_heading)
                    binding.tvDescriptionMessage.text = activity.getString(R.string.payg_info_pop_up_message)
                }

            }

            BottomSheetTypeEnumForBundle.WELCOME_BUNDLE -> {
                // Builds a Locale from the device language plus the bundle's destination ISO code
                // just to get a localized country name. Example: with an English device and code
                // "FR", getDisplayCountry returns "France".
                val displayLanguage = Locale.getDefault().language
                val locale = Locale(displayLanguage, topBundle.destIsoCode)
                val countryName = locale.getDisplayCountry(Locale.getDefault()) ?: ""
                binding.btnActivateBundle.visibility = View.GONE
                binding.ivFlag.visibility = View.GONE
                binding.tvBundleCategory.visibility = View.GONE
                binding.tvTermsAndConditionMessage.visibility = View.GONE
                binding.tvBundleHeading.text =
                    activity.getString(R.string.exclusive_calling_rates_for_new_users)
                // Joins four string resources with the country name inserted twice, each part
                // separated by a single space, e.g. "<offer text> France <rates text> France
                // <validity text>".
                binding.tvDescriptionMessage.text =
                    activity.getString(R.string.avail_our_exclusive_welcome_offer_to_buy_calling_minutes_to) + " " +
                            countryName +
                            " " + activity.getString(R.string.at_the_lowest_possible_rates_call_any_mobile_or_landline) +
                            " " + countryName + " " + activity.getString(R.string.welcome_offer_is_valid_for_days)
            }

            // Global credits mode uses fixed heading and message strings with the purchase
            // controls hidden.
            BottomSheetTypeEnumForBundle.GLOBAL_BUNDLE -> {
                binding.btnActivateBundle.visibility = View.GONE
                binding.ivFlag.visibility = View.GONE
                binding.tvBundleCategory.visibility = View.GONE
                binding.tvTermsAndConditionMessage.visibility = View.GONE
                binding.tvBundleHeading.text =
                    activity.getString(R.string.call_anywhere_in_the_world_with_global_credits)
                binding.tvDescriptionMessage.text =
                    activity.getString(R.string.global_credits_is_a_pay_as_you_go_service_that_lets_you_call_the_world)
            }

            // Turns the email and T&C phrases inside the cancel description into tappable links;
            // heading and message are replaced only if both phrases occur in the description.
            BottomSheetTypeEnumForBundle.BUNDLE_INFO_ONLY_HOW_TO_CANCEL -> {
                binding.btnActivateBundle.visibility = View.GONE
                binding.ivFlag.visibility = View.GONE
                binding.tvBundleCategory.visibility = View.GONE
                binding.tvTermsAndConditionMessage.visibility = View.GONE

                //Manual Cancel Bundle(layout) Description

                val manualCancelBundleDes =
                    activity.getString(R.string.you_can_cancel_anytime)
                val manualCancelBundleEmail =
                    activity.getString(R.string._contact_us_email)
                val manualCancelBundleTC =
                    activity.getString(R.string.t_a_c)


                //Indexes for Email and T&C
                val manualCancelBundleIndexEmail =
                    manualCancelBundleDes.indexOf(manualCancelBundleEmail)
                // indexOf returns -1 when the phrase is missing from the localized description,
                // which the check below guards against.
                val manualCancelBundleIndexTC =
                    manualCancelBundleDes.indexOf(manualCancelBundleTC)

                // Both indexes must be found, otherwise setSpan would be given a negative range;
                // if either is missing the layout's default heading and message stay.
                if (manualCancelBundleIndexEmail >= 0 && manualCancelBundleIndexTC >= 0) {

                    val manualCancelBundleProviderString =
                        SpannableString(manualCancelBundleDes)

                    //ACTION FOR TERMS AND CONDITIONS

                    val tcClickableSpan: ClickableSpan =
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                tcClick()
                            }

                            // super applies the default link styling first; the colour is then
                            // overridden with the app's yellow and the underline kept.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = ContextCompat.getColor(
                                    activity,
                                    R.color.new_color_yellow
                                )
                                ds.isUnderlineText = true
                            }
                        }
                    // The span covers exactly the phrase. Example: T&C text of length 3 found at
                    // index 40 spans characters 40 to 43, end exclusive.
                    manualCancelBundleProviderString.setSpan(
                        tcClickableSpan,
                        manualCancelBundleIndexTC,
                        manualCancelBundleIndexTC + manualCancelBundleTC.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Click Action for Email
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {

                            val email = "hello@company.example"
                            val intent = Intent(
                                Intent.ACTION_SENDTO,
                                Uri.fromParts(
                                    "mailto",
                                    email,
                                    null
                                )
                            )
                            intent.putExtra(Intent.EXTRA_SUBJECT, "")
                            intent.putExtra(Intent.EXTRA_TEXT, "")
                            // The chooser is only launched when a mail client is reported present;
                            // otherwise a toast tells the user email is not supported.
                            if (KeyBoardUtils.isMailClientPresent(activity)) {
                                activity.startActivity(
                                    Intent.createChooser(
                                        intent,
                                        activity.getString(R.string.send_email)
                                    )
                                )
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.no_email_supported),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ContextCompat.getColor(
                                activity,
                                R.color.new_color_yellow
                            )
                            ds.isUnderlineText = true
                        }
                    }
                    //End of Click Action for Email

                    //Changing Email spannable to click event
                    manualCancelBundleProviderString.setSpan(
                        clickableSpan,
                        manualCancelBundleIndexEmail,
                        manualCancelBundleIndexEmail + manualCancelBundleEmail.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )


                    binding.tvBundleHeading.text =
                        activity.getString(R.string.your_monthly_bundle)
                    binding.tvDescriptionMessage.text = manualCancelBundleProviderString
                    // ClickableSpan onClick only fires when the TextView uses LinkMovementMethod.
                    binding.tvDescriptionMessage.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // Purchase mode hides the heading and message and shows the bundle name with its flag
            // loaded through Glide.
            BottomSheetTypeEnumForBundle.BUNDLE_BUY -> {
                binding.tvBundleHeading.visibility = View.GONE
                binding.tvDescriptionMessage.visibility = View.GONE
                // toString on a null bundleName yields the text "null".
                binding.tvBundleCategory.text = topBundle.bundleName.toString()
                // Flag source order: the bundle's own URL, then the flagImageUrl argument, then an
                // empty string.
                var flagUrl = topBundle.flagImageUrl ?: flagImageUrl ?: ""
                Glide.with(activity).load(flagUrl).into(binding.ivFlag)
            }

            BottomSheetTypeEnumForBundle.BUNDLE_BUY_WITH_TRIAL -> {
                val trial = activity.getString(R.string.trial)
                val forStr = activity.getString(R.string.forStr)
                val thereafter = activity.getString(R.string.thereafter)

                // Builds the trial line. Example: minutes 100, days 7, price "5.00" give "<trial>
                // 100 <for> 7, 5.00 <thereafter>"; a null trialBundle puts "null" in both slots.
                binding.tvBundleHeading.text =
                    trial + " " + (topBundle.trialBundle?.minutes) + " " + forStr + " " + (topBundle.trialBundle?.days) + ", " + topBundle.price + " " + thereafter
                binding.tvBundleCategory.text = topBundle.bundleName.toString()
                var flagUrl = topBundle.flagImageUrl ?: flagImageUrl ?: ""
                Glide.with(activity).load(flagUrl).into(binding.ivFlag)
            }
        }

        // Runs only while the terms line is still visible after the branch above; it replaces the
        // layout text with the cancel description and makes its T&C phrase a link to tcClick.
        if (binding.tvTermsAndConditionMessage.visibility == View.VISIBLE) {
            val tcDescription =
                binding.tvTermsAndConditionMessage.text.toString()
            val cancelMonthlyBundleDes =
                activity.getString(R.string.cancel_your_monthly_bundle_anytime_in_accordance_with_our_tc_s)
            val cancelMonthlyBundleTC =
                activity.getString(R.string.t_a_c)
            val cancelMonthlyBundleIndexTC =
                cancelMonthlyBundleDes.indexOf(cancelMonthlyBundleTC)

            // Skipped when the localized description lacks the T&C phrase, leaving the layout text
            // untouched.
            if (cancelMonthlyBundleIndexTC >= 0) {

                val manualCancelBundleProviderString =
                    SpannableString(cancelMonthlyBundleDes)

                //ACTION FOR TERMS AND CONDITIONS

                val tcClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        tcClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            activity,
                            R.color.new_color_yellow
                        )
                        ds.isUnderlineText = true
                    }
                }
                manualCancelBundleProviderString.setSpan(
                    tcClickableSpan,
                    cancelMonthlyBundleIndexTC,
                    cancelMonthlyBundleIndexTC + cancelMonthlyBundleTC.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Set together with LinkMovementMethod so the span receives taps.
                binding.tvTermsAndConditionMessage.text = manualCancelBundleProviderString
                binding.tvTermsAndConditionMessage.movementMethod =
                    LinkMovementMethod.getInstance()
            }
        }

        // Unlike the other two sheets, setCancelable is not called, so this sheet keeps the
        // dialog's default cancel behaviour.
        mBottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)

        mBottomSheetDialog?.setContentView(binding.root)
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        clearOnDestroy(activity, mBottomSheetDialog)

        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }
    }

    /**
     * Selects how showBottomSheet behaves; only BUNDLE_INFO_ONLY, WELCOME_BUNDLE and GLOBAL_BUNDLE
     * get past its opening check and build a sheet, while the others open the payment screen.
     */
    enum class BottomSheetTypeEnumForBundle {
        BUNDLE_INFO_ONLY, BUNDLE_INFO_ONLY_HOW_TO_CANCEL, BUNDLE_BUY_WITH_TRIAL, BUNDLE_BUY, WELCOME_BUNDLE, GLOBAL_BUNDLE
    }
}
