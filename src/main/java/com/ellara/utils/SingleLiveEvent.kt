/*
 * Delivers each value set on the main thread at most once. setValue raises a pending flag, and
 * each wrapped observer consumes it with an atomic compare-and-set. Only the first observer to see
 * a change delivers it, and redelivery when an observer becomes active again is skipped.
 */
package com.ellara.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True from a setValue until the first wrapped observer consumes it.
     */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            // This is only a warning; the new observer is still registered.
            Logger.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }

        })

    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Sets a null value, which still raises the pending flag, so observers fire once with
        // null.
        value = null
    }

    companion object {
        private val TAG = "SingleLiveEvent"
    }
}
