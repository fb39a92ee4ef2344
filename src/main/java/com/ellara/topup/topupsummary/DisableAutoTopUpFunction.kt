/*
 * A zero-argument function object bound to a TopUpSummaryActivity. Invoking it calls
 * btnDisableAutoTopUp on that receiver.
 */
package com.ellara.topup.topupsummary

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TopUpSummaryActivity.btnDisableAutoTopUp
internal class DisableAutoTopUpFunction(
    target: Any?
) : FunctionReferenceImpl(
    0,
    target,
    TopUpSummaryActivity::class.java,
    "btnDisableAutoTopUp",
    "btnDisableAutoTopUp()V",
    0
), () -> Any? {

    /**
     * The cast throws ClassCastException if the target passed in is not a TopUpSummaryActivity.
     */
    override fun invoke() {
        (receiver as TopUpSummaryActivity).btnDisableAutoTopUp()
    }
}
