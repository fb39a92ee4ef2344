/*
 * Adapts a Kotlin lambda into a lifecycle Observer. Equality and hash code come from the wrapped
 * lambda, so two wrappers around the same lambda count as the same observer.
 */
package com.ellara.topup.topupsummary

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter; only the delegates are
        // compared, never the wrapper instances.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
