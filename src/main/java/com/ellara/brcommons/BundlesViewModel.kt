/*
 * Loads bundle data for a bundles screen and exposes it through LiveData, together with a paged,
 * searchable list of destinations. At construction, a coroutine fetches bundles from the
 * repository and posts one BundleState, either an error state or a loaded state. Search text goes
 * into a publish subject, which is debounced before it reaches the destination factory; the
 * current paged data source is then invalidated so that paging rebuilds it from the factory. The
 * destination factory and the fetch executor are shared between paging, search and
 * showAllDestinations, and onCleared shuts the executor down.
 */
package com.ellara.brcommons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.data.entities.Destination
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.repository.BundlesRepository
import com.ellara.destinations.DestinationDataFactory
import com.ellara.utils.Logger
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.UrlLocator
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.BundleService
import com.ellara.webservices.TopUpService
import com.ellara.webservices.responses.AccountTopUpPopUp
import com.ellara.webservices.responses.TopBundle
import com.ellara.webservices.responses.bundles.WelcomeBundles
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subjects.PublishSubject

class BundlesViewModel @Inject constructor(
    private val repository: BundlesRepository,
    private val bundleService: BundleService,
    val topUpService: TopUpService,
    private val urlLocator: UrlLocator,
    private val prefs: EllaraPrefs,
    private val phoneNumberManager: PhoneNumberManager,
) :
    BaseViewModel() {
    /**
     * Receives raw query strings from searchQuery; its only subscriber is set up in init.
     */
    private val subject: PublishSubject<String> = PublishSubject.create()

    private val destinationFactory: DestinationDataFactory = repository.getDestinationFactory()
    private val fetchExecutor = Executors.newSingleThreadExecutor()
    /**
     * Property initializers run in order, so destinationFactory and fetchExecutor must be declared
     * above this line, because createLivePagedList reads both.
     */
    val destinationsPagedList = createLivePagedList()
    val destinationSelected = MutableLiveData<Destination>()
    val state = MutableLiveData(BundleState())

    init {
        scope.launch {
            val result = repository.loadBundles()
            // On error, only the error is posted with isLoading false, so shouldShowUi returns
            // false.
            if (result.error != null) {
                state.postValue(BundleState(error = result.error, isLoading = false))
                return@launch
            }
            // Stays false when the destinations list is missing
            var noBundlesFound = false
            // An empty list gives true and a list of three gives false; when the list is null the
            // let block is skipped.
            result.countryDestinations?.size?.let { noBundlesFound = it <= 0 }
            val destinations = result.countryDestinations
            val bundles = result.topBundles
            val welcomeBundleDestinations = result.topWelcomeBundleDestinations
            val noDestinationsFound = repository.notHasDestinations()
            state.postValue(
                BundleState(
                    isLoading = false,
                    topBundles = bundles,
                    topWelcomeBundleDestinations = welcomeBundleDestinations,
                    destinations = destinations,
                    noBundlesFound = noBundlesFound,
                    noDestinationsFound = noDestinationsFound,
                    welcomeBundlePopup = result.welcomeBundlePopup,
                    paygBundlePopup = result.paygBundlePopup,
                )
            )
        }

        // Queries arriving less than 70 ms apart collapse to the last one, so typing "abc" quickly
        // runs a single search for "abc". Invalidating the data source makes the paged list
        // request a new source from the factory, which then reflects the search.
        subject
            .debounce(70, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .subscribe { destinationName: String ->
                destinationFactory.search(destinationName)
                val list = destinationsPagedList.value
                list?.dataSource?.invalidate()
            }
    }

    suspend fun getRegionCode(): String {
        val msisdn = prefs.getUserAccount()?.msisdn.toString()
        // Falls back to an empty string when no region code is found for the number.
        return phoneNumberManager.getCountryRegionCode(msisdn) ?: ""
    }

    fun getTermsAndConditionsPageUrl(openUrl: (String) -> Unit) {
        scope.launch {
            openUrl.invoke(urlLocator.getTermsUrl())
        }
    }

    fun checkValidityOfBundle(id: String): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // Set synchronously so observers see false before the call completes; the value changes to
        // true only on a 200 status.
        data.value = false
        scope.launch {
            val wrapper =  ApiWrapper {
                bundleService.checkValidityOfBundle(id)
            }
            val response = wrapper.call()
            if (response.statusCode == 200) {
                data.postValue(true)
            }
        }
        return data
    }

    fun showAllDestinations() {
        // The flag is set before invalidation so that the replacement data source is built with
        // it.
        destinationFactory.allDestinations = true
        destinationsPagedList.value?.dataSource?.invalidate()
    }

    private fun createLivePagedList(): LiveData<PagedList<Destination>> {
        // Pages load 50 destinations at a time and start the next load within 100 items of the
        // end; with placeholders off, the list size grows only as pages arrive.
        val config =
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(50)
                .setPrefetchDistance(100)
                .build()

        return LivePagedListBuilder(
            destinationFactory,
            config
        )
            .setFetchExecutor(fetchExecutor)
            .build()
    }

    fun onBundleSelected(destination: Destination) {
        Logger.d(destination.toString())
        destinationSelected.value = destination
    }

    fun searchQuery(query: String?) {
        // A null query is sent as an empty string.
        subject.onNext(query ?: "")
    }

    override fun onCleared() {
        // Stops the paging fetch thread when the ViewModel is cleared.
        fetchExecutor.shutdown()
        super.onCleared()
    }

    data class BundleState(
        val isLoading: Boolean = true,
        val error: ErrorMessage? = null,
        val isRefreshing: Boolean = false,
        val topBundles: List<TopBundle>? = null,
        val topWelcomeBundleDestinations: List<WelcomeBundles>? = null,
        val destinations: List<Destination>? = null,
        val noBundlesFound: Boolean = false,
        val noDestinationsFound: Boolean = false,
        var welcomeBundlePopup: AccountTopUpPopUp? = null,
        var paygBundlePopup: AccountTopUpPopUp? = null,
    ) {
        /**
         * True only when loading has finished and no error is set.
         */
        fun shouldShowUi(): Boolean = !isLoading && error == null
    }
}
