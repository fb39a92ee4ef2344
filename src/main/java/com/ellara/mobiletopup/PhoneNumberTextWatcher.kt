/*
 * Watches the phone number field on the enter-phone sheet and enables or dims the confirm button
 * by whether any text is present.
 */
package com.ellara.mobiletopup

import android.text.Editable
import android.text.TextWatcher
import com.ellara.chat.hide
import com.ellara.databinding.SheetMobileTopupEnterPhoneBinding

class PhoneNumberTextWatcher(private val binding: SheetMobileTopupEnterPhoneBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.btnConfirm.isEnabled = s.toString().isNotEmpty()
        binding.lytError.hide()
        // Alpha follows the enabled state set just above: 1.0 when enabled, 0.3 when disabled.
        binding.btnConfirm.alpha = if (binding.btnConfirm.isEnabled) 1.0f else 0.3f
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
