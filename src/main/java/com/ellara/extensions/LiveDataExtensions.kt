/*
 * Lets a LifecycleOwner observe LiveData with a plain lambda, which is wrapped in an Observer.
 */
package com.ellara.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<T>.listen(owner: LifecycleOwner, crossinline cb: (T) -> Unit) {
    observe(owner, Observer { cb(it) })
}
