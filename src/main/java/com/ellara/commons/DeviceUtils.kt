/*
 * Builds an InputFilter that drops any inserted text found within a fixed symbol set, so single
 * typed symbols are blocked.
 */
package com.ellara.commons

import android.text.InputFilter

object DeviceUtils {
    fun getInputIntegerFilters(): InputFilter {
        val inputFilter = InputFilter { charSequence, _, _, _, _, _ ->
            if (charSequence != null && "~#^|\$%&*!()/N+,.-; ".contains("" + charSequence.toString())
            ) ""
            else
                null
        }
        return inputFilter;
    }
}
