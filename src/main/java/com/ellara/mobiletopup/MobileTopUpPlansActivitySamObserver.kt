/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to it.
 */
package com.ellara.mobiletopup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MobileTopUpPlansActivitySamObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) = function(t)
    override fun equals(other: Any?): Boolean {
        // Equality rests on the wrapped function, so hashCode uses the same delegate to stay
        // consistent with it.
        if (other is Observer<*> && other is FunctionAdapter) return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
