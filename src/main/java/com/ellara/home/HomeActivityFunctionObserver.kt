/*
 * Wraps a plain lambda as a LiveData Observer, calling it on each change.
 */
package com.ellara.home

import androidx.lifecycle.Observer

class HomeActivityFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(data: T) {
        function(data)
    }
}
