/*
 * Exposes recent calls as a LiveData of PagedList built from the repository's factory, with pages
 * loaded on one background thread. fetchRecent launches a coroutine in the base class scope that
 * invalidates the current data source, so the paging library builds a new one and reloads from the
 * start. The executor exists before recents is built and is shut down when the ViewModel is
 * cleared.
 */
package com.ellara.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.entities.RecentCall

import java.util.concurrent.Executors

import javax.inject.Inject

import kotlinx.coroutines.launch

class RecentViewModel @Inject constructor(
    private val recentRepository: RecentRepository
) : BaseViewModel() {

    /**
     * Must stay above recents: initializers run in order, and createRecentsPagedList reads this
     * factory.
     */
    private val recentFactory : RecentDataFactory = recentRepository.getRecentFactory()
    /**
     * Declared before recents because createRecentsPagedList hands it to the builder during
     * initialization; one thread means page loads never run at the same time.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()
    val recents : LiveData<PagedList<RecentCall>> = createRecentsPagedList()
    val status :MutableLiveData<RecentStatus> = MutableLiveData()
    val recentCalls : MutableLiveData<List<RecentCall>?> = MutableLiveData()

    /**
     * Unlike status, state starts with a default RecentStatus: loading, no error, not refreshing.
     */
    val state = MutableLiveData<RecentStatus>().apply { value = RecentStatus() }

    override fun onCleared() {
        super.onCleared()
        // Stops the page-load thread once the ViewModel is gone; shutdown lets an already queued
        // load finish.
        fetchExecutor.shutdown()
    }

    fun fetchRecent() {
        getScope().launch {
            fetchRecentCalls()
        }
    }

    // Invalidating the current data source makes the paged list reload
    private suspend fun fetchRecentCalls() {

        // If no list has been delivered yet, the safe calls make this a no-op.
        recents.value?.dataSource?.invalidate()
    }

    private fun createRecentsPagedList(): LiveData<PagedList<RecentCall>> {
        val pagedListConfig = getPagedConfig()
        return LivePagedListBuilder<Int, RecentCall>(recentFactory, pagedListConfig)
            .setFetchExecutor(fetchExecutor)
            .build()
    }

    /**
     * With placeholders off, unloaded items are left out rather than shown as nulls; with 50-item
     * pages and a prefetch distance of 100, the next load starts once the user is within 100 items
     * of the loaded end.
     */
    private fun getPagedConfig() = PagedList.Config
                .Builder()
                .setEnablePlaceholders(false)
                .setPageSize(50)
                .setPrefetchDistance(100) // pageSize * 2
                .build()


    data class RecentStatus(
        val isLoading: Boolean = true,
        val error: ErrorMessage? = null,
        val isRefreshing: Boolean = false,
        val topBundles: List<RecentCall>? = null
    )
}
