/*
 * Immutable state for a save action, holding a progress flag, a label resource and an optional
 * error, with factories for the error and saving states.
 */
package com.ellara.onboarding

import com.ellara.R
import com.ellara.commons.ErrorMessage

data class State(
    val inProgress: Boolean = false,
    val msg: Int = R.string.Continue,
    val errorMessage: ErrorMessage? = null
) {

    companion object {

        fun error(msg: ErrorMessage?) = State(
            msg = R.string.Continue,
            errorMessage = msg
        )

        fun saving() = State(inProgress = true)
    }
}
