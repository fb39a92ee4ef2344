/*
 * Holds the rates screen state as LiveData and a paged list of destinations that can be filtered
 * by a search string. On creation a loading state is set. Two coroutines then start: one asks the
 * repository to load rates from the remote source, and the other reads the rates and posts either
 * an error state or the loaded lists and empty flags. Search strings are debounced, passed to the
 * shared destination factory, and the current data source is invalidated so the paged list
 * rebuilds. A single fetch executor serves the paged list and is shut down in onCleared.
 */
package com.ellara.rates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.entities.Destination
import com.ellara.data.repository.BundlesRepository
import com.ellara.destinations.DestinationDataFactory
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subjects.PublishSubject

class RatesViewModel @Inject constructor(
        private val repository: BundlesRepository,
) : BaseViewModel() {

    data class RatesState(val isLoading: Boolean = true,
                          val error: ErrorMessage? = null,
                          val isRefreshing: Boolean = false,
                          val topCountryDestinations: List<Destination>? = null,
                          val countryDestinations: List<Destination>? = null,
                          val noBundlesFound: Boolean = false,
                          val noDestinationsFound: Boolean = false) {
        /**
         * True only when loading has finished without an error, e.g. isLoading=false and
         * error=null gives true.
         */
        fun shouldShowUi() = !isLoading && (error == null)
    }

    private val subject = PublishSubject.create<String>()
    /**
     * Property initializers run in order, so this factory and the executor below must come before
     * destinations, which createLivePagedList builds from them.
     */
    private val destinationFactory: DestinationDataFactory = repository.getDestinationFactory()
    private val fetchExecutor = Executors.newSingleThreadExecutor()


    val destinations = createLivePagedList()
    val destinationSelected = MutableLiveData<Destination>()


    val state = MutableLiveData<RatesState>()


    init {
        // Set synchronously so observers see the loading state before either coroutine posts a
        // result.
        state.value = RatesState()

        scope.launch {
            repository.loadRateFromRemote()
        }
        scope.launch {
            val rates = repository.loadRates()
            if (rates.error != null) {
                // On error the lists stay null and both not-found flags stay false.
                state.postValue(RatesState(isLoading = false, error = rates.error))
                return@launch
            }
            state.postValue(
                    RatesState(
                            isLoading = false,
                            error = null,
                            topCountryDestinations = rates.topCountryDestinations,
                            countryDestinations = rates.countryDestinations,
                            noBundlesFound = repository.notHasBundles(),
                            noDestinationsFound = repository.notHasDestinations()))
        }

        // Strings arriving within 70 ms of each other collapse to the last one, and only the
        // newest is kept under backpressure.
        subject.debounce(70, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .subscribe {
                    destinationFactory.search(it)
                    // Invalidating makes LivePagedListBuilder create a fresh data source from the
                    // factory, which picks up the new search.
                    destinations.value?.dataSource?.invalidate()
                }
    }

    fun showAllDestinations() {
        destinationFactory.allDestinations = true
        destinations.value?.dataSource?.invalidate()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the background thread that the paged list uses for fetching.
        fetchExecutor.shutdown()
    }


    private fun createLivePagedList(): LiveData<PagedList<Destination>> {
        // Without placeholders the list holds only loaded items; it loads 50 per page and fetches
        // more when within 100 items of the end.
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(50)
                .setPrefetchDistance(100)
                .build()

        return LivePagedListBuilder(destinationFactory, config)
                .setFetchExecutor(fetchExecutor)
                .build()
    }
}
