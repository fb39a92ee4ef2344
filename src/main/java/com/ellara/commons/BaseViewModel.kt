/*
 * ViewModel base whose scope runs coroutines on the IO dispatcher under one parent Job.
 */
package com.ellara.commons

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel:ViewModel() {

    private val job  = Job()

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO + job)

    fun getScope() = scope


    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops every coroutine started in scope.
        job.cancel()
    }

    open fun trackAnalyticsEvent(){}
}
