package com.ellara.mobiletopup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MobileTopUpPlansActivitySamObserver<in T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: T) = function(t)
    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two wrappers around the same lambda
        // count as the same observer.
        if (other is Observer<*> && other is FunctionAdapter) return functionDelegate == other.functionDelegate
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
