/*
 * Adapts a plain Kotlin lambda to a lifecycle Observer by forwarding each onChanged value to it.
 * Equality and hashing are based on the wrapped lambda rather than on the wrapper itself.
 */
package com.ellara.compose

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ReceiptObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same lambda compare equal, so they count as the same observer.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    /**
     * Uses the same delegate as equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
