/*
 * Builds the phone number entry screen by binding the layout to VerifyPhoneNumberViewModel and
 * sending user actions to it. The number field is filtered and length-limited, and a tap on verify
 * first checks connectivity. The activity observes three view model streams. One shows a
 * confirmation dialog whose OK calls preAuth, one shows API errors, and one opens
 * VerifyCodeActivity. The country picker reports the chosen country back through onItemClick, and
 * the terms text gets clickable links whose URLs come from the view model.
 */
package com.ellara.onboarding

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.fromHtml
import com.ellara.commons.openActivity
import com.ellara.commons.openBrowser
import com.ellara.data.entities.Country
import com.ellara.databinding.ActivityVerifyPhoneNumberNewBinding
import com.ellara.utils.ConnectionUtils
import com.ellara.utils.Dialogs
import com.ellara.utils.OnItemClickListener
import com.ellara.utils.OnSingleClickListener
import com.ellara.utils.clickableSpan
import java.util.Locale

/**
 * Screen where the user enters their phone number to start verification.
 */
class VerifyPhoneNumberActivity : BaseActivity(), OnItemClickListener {

    lateinit var viewModel: VerifyPhoneNumberViewModel
    lateinit var binding: ActivityVerifyPhoneNumberNewBinding
    lateinit var connectionUtils: ConnectionUtils
    /**
     * Returning an empty string drops the inserted text, and null keeps it. The whole inserted run
     * is tested as a substring of blockCharacterSet. Typing "#" is dropped, but pasting "12#" is
     * kept because "12#" is not a contiguous part of the set. The lambda reads blockCharacterSet
     * only when it runs, after construction, so declaring the set below it is fine.
     */
    private val filter = InputFilter { source, start, end, dest, destStart, destEnd ->
        source?.let {
            if (blockCharacterSet.contains(it.toString())) {
                ""
            } else null
        }
    }

    /**
     * Each single character here, including the space, is rejected when typed.
     */
    private val blockCharacterSet = "~#^|$%&*!()/N+,.-; "


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_phone_number_new)
        viewModel = getViewModel(this, VerifyPhoneNumberViewModel::class.java)
        binding.model = viewModel
        binding.lifecycleOwner = this
        App.setScreenName("VerifyPhoneNumberActivity")
        connectionUtils = ConnectionUtils(this)

        spanTermsNew()

        // The observer removes itself on its first value, so each click opens the menu once and
        // leaves no observer attached.
        binding.countryFlag.singleClickListener {
            val countries = viewModel.getAllCountries()
            countries.observe(this) {
                countries.removeObservers(this)
                viewModel.showMenu(this, this, it)
            }
        }

        binding.verify.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // When offline, the user sees an alert and verify is never called.
                if (connectionUtils.isConnectedToInternet()) {
                    viewModel.verify(binding.phoneNumber.text.toString())
                } else {
                    showAlertDialog(
                        getString(R.string.internet),
                        getString(R.string.alert_internet)
                    )
                }
            }
        })

        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                viewModel.onTextChanged()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Assigning the array replaces any filters already on the field and adds a 13-character
        // cap next to the character filter.
        binding.phoneNumber.filters = arrayOf(filter, InputFilter.LengthFilter(13))

        // Confirming the dialog starts preAuth in the view model.
        viewModel.showVerificationDialog.observe(this) {
            Dialogs.showDialog(
                this,
                it,
                getString(R.string.verification_code_dialog_message),
                onOkClick = {
                    viewModel.preAuth()
                }
            )
        }

        // parse turns the error into text, resolving string resource ids through getString.
        viewModel.apiState.observe(this) {
            it.errorMessage?.let { errorMessage ->
                Dialogs.showMessageDialog(this, errorMessage.parse { id -> getString(id) })
            }
        }

        // The emitted value goes into the VerifyCodeActivity intent, and the step is also recorded
        // as an Airship tag and event.
        viewModel.onVerificationSend.observe(this) {
            openActivity(
                this,
                VerifyCodeActivity.createIntent(this, it)
            )
            AirshipNewEventTracker.addTagWithGroup("enter_phone_pre_signup_app", "Activity")
            AirshipNewEventTracker.trackAllEvents("enter_phone_pre_signup_app")
        }

    }

    private fun showAlertDialog(title: String, message: String) {
        Dialogs.showAlertDialog(this, title, message, { dialogInterface, i ->
            dialogInterface.dismiss()
        }, { dialogInterface, i ->
            dialogInterface.dismiss()
        })
    }

    override fun onResume() {
        super.onResume()
        // On every level except API 28 (P), this sets no enter animation and slide_out_left as the
        // exit animation for the pending transition.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            overridePendingTransition(0, R.anim.slide_out_left)
        }
    }

    /**
     * Turns the HTML resource into plain text, finds the terms and privacy phrases in it ignoring
     * case, and makes each range a link. A tap asks the view model for the URL and opens it in a
     * browser. Both phrases must appear in the localized text: indexOf returns -1 otherwise, and
     * setSpan does not accept a negative start.
     */
    private fun spanTermsNew() {
        val textView = fromHtml(
            this@VerifyPhoneNumberActivity,
            R.string.terms_and_conditions_description
        ).toString()

        // Service [term and conditions]
        val name: String = getString(R.string.terms_and_cond)
        // Both sides are lowercased with Locale.ROOT so the match ignores case. For "Read our
        // Terms" with the phrase "terms", the index is 9 and the end is 14.
        val index = textView.lowercase(Locale.ROOT).indexOf(name.lowercase(Locale.ROOT))
        val nameEndIndex = index + name.length
        val termsSpannableContent = SpannableStringBuilder(textView)
        termsSpannableContent.setSpan(
            clickableSpan {
                viewModel.getTermsUrl {
                    openBrowser(this, it)
                }
            },
            index, nameEndIndex, 0
        )
        termsSpannableContent.setSpan(
            ForegroundColorSpan(Color.BLACK),
            index,
            nameEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The link color follows the theme, black in light mode and white otherwise.
        termsSpannableContent.setSpan(
            if (isLightMode()) ForegroundColorSpan(Color.BLACK)
            else ForegroundColorSpan(Color.WHITE),
            index,
            nameEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Service policy
        val serviceTitle: String = getString(R.string.privacy_policy)
        val serviceIndex: Int =
            textView.lowercase(Locale.ROOT).indexOf(serviceTitle.lowercase(Locale.ROOT))
        val serviceEndIndex = serviceIndex + serviceTitle.length
        termsSpannableContent.setSpan(
            clickableSpan {
                viewModel.getPrivacyUrl {
                    openBrowser(this, it)
                }
            },
            serviceIndex,
            serviceEndIndex,
            0
        )
        termsSpannableContent.setSpan(
            if (isLightMode()) ForegroundColorSpan(Color.BLACK)
            else ForegroundColorSpan(Color.WHITE),
            serviceIndex,
            serviceEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The SPANNABLE buffer keeps the spans, and LinkMovementMethod lets the ClickableSpans
        // receive taps.
        binding.termsAndConditions.setText(termsSpannableContent, TextView.BufferType.SPANNABLE)
        binding.termsAndConditions.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Called by the country bottom sheet; it closes the sheet and hands the chosen country to the
     * view model.
     */
    override fun onItemClick(country: Country, dialog: BottomSheetDialog) {
        dialog.dismissWithAnimation
        dialog.dismiss()
        viewModel.selectCountry(country)
    }
}
