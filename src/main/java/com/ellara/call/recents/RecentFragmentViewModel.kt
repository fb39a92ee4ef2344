/*
 * Loads recent calls from the injected data source on the base view model's coroutine scope and
 * hands them to observers as read-only LiveData.
 */
package com.ellara.call.recents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.RecentCall
import com.ellara.data.local.RecentDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class RecentFragmentViewModel @Inject constructor(private val recentDataSource: RecentDataSource) :
    BaseViewModel() {

    private val _recentLiveData = MutableLiveData<List<RecentCall>>()
    val recentLiveData: LiveData<List<RecentCall>> = _recentLiveData

    fun fetchRecent(): Job = scope.launch {
        val recent = recentDataSource.getAllRecents()
        // postValue can be called from any thread, so it does not depend on which dispatcher the
        // scope uses; observers get the list on the main thread.
        _recentLiveData.postValue(recent)
    }

}
