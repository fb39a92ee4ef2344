/*
 * Collects a one-time PIN for the phone number passed in the launching intent and forwards each
 * edit, together with the current contacts, microphone and notification permission state, to
 * VerifyCodeViewModel. The activity observes the view model for the error colour, the resend
 * countdown, keyboard dismissal and the move to the next screen. When the countdown finishes, the
 * counter text becomes an underlined "request new PIN" action. A support link built from string
 * resources lets the user send a help email. Callers start it through createIntent, which stores
 * the number under the key onCreate reads.
 */
package com.ellara.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.performBackPress
import com.ellara.commons.BaseActivity
import com.ellara.commons.closeKeyboard
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityVerifyCodeBinding
import com.ellara.extensions.listen
import com.ellara.sip.StartupTasks
import java.util.Locale

class VerifyCodeActivity : BaseActivity() {
    lateinit var binding: ActivityVerifyCodeBinding
    lateinit var viewModel: VerifyCodeViewModel

    /**
     * Characters the PIN field refuses; the space at the end is part of the set.
     */
    private val blockCharacterSet = "~#^|$%&*!()/N+,.-; "

    /**
     * A typed character is dropped (replaced by "") when it appears in blockCharacterSet, and null
     * keeps the input unchanged. A pasted run such as "12" passes unless it occurs as a contiguous
     * run inside the set.
     */
    private val filter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && blockCharacterSet.contains("" + source.toString())) "" else null
    }
    lateinit var msisdn: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, onCreate returns straight after super.onCreate, so no layout, binding
        // or observers are set up.
        msisdn = intent.getStringExtra(MSISDN) ?: return
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_code)
        viewModel = getViewModel(this, VerifyCodeViewModel::class.java)
        binding.model = viewModel
        binding.lifecycleOwner = this
        binding.activity = this
        binding.pin.setAnimationEnable(true)
        // The character filter runs alongside a 13-character cap on the field.
        binding.pin.filters = arrayOf(filter, InputFilter.LengthFilter(13))
        binding.pin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Permissions are re-checked on every edit, so a grant made while the screen is open
            // is seen on the next keystroke.
            override fun afterTextChanged(s: Editable?) {
                val contactsPermissionGiven =
                    ContextCompat.checkSelfPermission(
                        this@VerifyCodeActivity,
                        Manifest.permission.READ_CONTACTS
                    ) ==
                            PackageManager.PERMISSION_GRANTED
                val micPermissionGiven = ContextCompat.checkSelfPermission(
                    this@VerifyCodeActivity,
                    Manifest.permission.RECORD_AUDIO
                ) ==
                        PackageManager.PERMISSION_GRANTED
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
                // devices count it as granted.
                val notificationPermissionGiven = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        this@VerifyCodeActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) ==
                            PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }
                viewModel.pinChanged(
                    s,
                    contactsPermissionGiven,
                    micPermissionGiven,
                    notificationPermissionGiven
                )
            }
        })
        binding.ivEdit.singleClickListener { performBackPress() }

        viewModel.msisdn.setValue(msisdn)
        spanSupportContact()

        // A null value leaves the error text colour as it is; true shows the error colour and
        // false shows green.
        viewModel.showRedColor.listen(this) { showRed ->
            if (showRed != null) {
                binding.error.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (showRed) {
                            R.color.errorColor
                        } else {
                            R.color.colorGreen
                        }
                    )
                )
            }
        }
        // Locale.US keeps the seconds in ASCII digits whatever the device locale.
        viewModel.timerTick.observe(this) { sec ->
            binding.pinResentCounter.text =
                String.format(Locale.US, getString(R.string.request_pin_in), sec)
        }

        viewModel.timerFinish.observe(this) { finished ->
            if (finished == true) {
                val mSpanString =
                    SpannableString(String.format(Locale.US, "%s", getString(R.string.request_new_pin)))
                mSpanString.setSpan(
                    UnderlineSpan(),
                    0,
                    mSpanString.length,
                    0
                )
                binding.pinResentCounter.text = mSpanString
                // A listener is attached each time the timer finishes. The check on timerFinish
                // stops a second tap from resending before the flag is reset.
                binding.pinResentCounter.singleClickListener {
                    if (viewModel.timerFinish.value == true) {
                        viewModel.resendPin()
                        // Resetting the flag after resendPin disables this tap until the next
                        // timerFinish=true.
                        viewModel.timerFinish.value = false
                    }
                }
            }

        }


        viewModel.state.observe(this) {
            // currentFocus can be null, and a new unattached View is then passed to closeKeyboard
            // in its place.
            var view: View? = currentFocus
            if (view == null) {
                view = View(this)
            }
            closeKeyboard(this, view)

        }
        viewModel.moveToNext.observe(this) {
            // First-time startup tasks run before the next screen opens, and finish() removes this
            // screen from the back stack.
            StartupTasks.performFirstTimeStartupTasks(this)
            openActivity(it.screen)
            finish()
        }
        AirshipNewEventTracker.trackAllEvents("view_enter_otp_pre_signup_app")
    }

    /**
     * Makes only the support-link part of the help text clickable. For example, if clickText
     * starts at index 20 and is 15 characters long, the span covers 20 to 35 with the end
     * excluded.
     */
    private fun spanSupportContact() {
        val fullText = getString(R.string.pin_not_received_help)
        val clickText = getString(R.string.contact_support_link)
        val linkStartIndex = fullText.indexOf(clickText)

        // When the link text is not found in the full text, indexOf gives -1 and the text from the
        // layout is left unchanged.
        if (linkStartIndex >= 0) {
            val spannableString = SpannableString(fullText)
            val linkEndIndex = linkStartIndex + clickText.length

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Briefly disable the link to avoid repeated taps
                    widget.isEnabled = false
                    // onClick runs on the main thread, so myLooper() is non-null there. The link
                    // is re-enabled after 2000 ms.
                    Handler(Looper.myLooper()!!).postDelayed({ widget.isEnabled = true }, 2000)
                    viewModel.sendEmail(
                        getString(R.string.help_subject_pin_not_received),
                        getString(R.string.help_body_pin_not_received),
                        this@VerifyCodeActivity)

                }

                override fun updateDrawState(ds: TextPaint) {
                    // Link colour follows the theme: black in light mode and white otherwise.
                    ds.color = if (isLightMode()) Color.BLACK else Color.WHITE

                    ds.isUnderlineText = true
                }
            }

            spannableString.setSpan(
                clickableSpan,
                linkStartIndex,
                linkEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.pinNotReceivedHelp.text = spannableString
            // LinkMovementMethod is needed for taps to reach the ClickableSpan.
            binding.pinNotReceivedHelp.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val MSISDN = "msisdn"

        /**
         * Puts the number under the same MSISDN key that onCreate reads; without it the activity
         * sets nothing up.
         */
        fun createIntent(ctx: Context, msisdn: String): Intent {
            val intent = Intent(ctx, VerifyCodeActivity::class.java)
            intent.putExtra(MSISDN, msisdn)
            return intent
        }
    }
}
