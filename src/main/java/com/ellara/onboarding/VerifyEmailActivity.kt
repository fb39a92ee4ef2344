/*
 * Asks the user for an email address and hands it, along with the isEmailChecked flag, to
 * VerifyEmailViewModel when the save button is tapped. Each edit to the field notifies the view
 * model. Error messages from its state are shown in a dialog, and moveToNext opens the next screen
 * and then leaves this one.
 */
package com.ellara.onboarding

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivityVerifyEmailBinding
import com.ellara.utils.Dialogs

class VerifyEmailActivity : BaseActivity() {
    lateinit var binding: ActivityVerifyEmailBinding
    lateinit var viewModel: VerifyEmailViewModel
    /**
     * Starts true and is passed unchanged to saveEmail on each save.
     */
    var isEmailChecked: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_verify_email
        )
        viewModel = getViewModel(this, VerifyEmailViewModel::class.java)
        binding.model = viewModel
        binding.lifecycleOwner = this
        binding.activity = this

        binding.skip.text = Html.fromHtml(getString(R.string.skip))
        // The two-argument fromHtml overload needs API 24 (N), so the single-argument form is used
        // below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.skip.text = Html.fromHtml(getString(R.string.skip), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.skip.text = Html.fromHtml(getString(R.string.skip))
        }
        binding.saveEmail.singleClickListener {
            viewModel.saveEmail(isEmailChecked, binding.email.text.toString())
        }

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The edited text is not passed here; saveEmail reads the field directly.
                viewModel.onTextChange()
            }
        })
        viewModel.state.observe(this) {
            run {
                if (it.errorMessage != null) {
                    // The message is resolved through getString, so the view model can supply a
                    // string resource.
                    Dialogs.showMessageDialog(this, it.errorMessage.parse {getString(it)})
                }
            }
        }

        viewModel.moveToNext.observe(this) {
            openActivity(it.screen)
            // Going back through the dispatcher closes this screen after the next one has been
            // opened.
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
