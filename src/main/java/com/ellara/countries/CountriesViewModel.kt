/*
 * Exposes a paged, searchable list of countries. Query text from a SearchView goes into a subject
 * and is debounced. It is then stored in the factory, and the current data source is invalidated
 * so that the LiveData gets a new source built with that query.
 */
package com.ellara.countries

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.Country

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.subjects.PublishSubject

class CountriesViewModel @Inject constructor(private val countryDataFactory: CountryDataSourceFactory) : BaseViewModel() {
    private val subject = PublishSubject.create<String>()
    var countries: LiveData<PagedList<Country>>

    init {
        val config = PagedList.Config.Builder()
            .setPageSize(50)
            .setEnablePlaceholders(false)
            .build()
        countries = LivePagedListBuilder(countryDataFactory, config)
            .build()

        // A search fires only once the text has stayed still for 70 ms, so typing ger quickly runs
        // one search, not three. The query must be stored before invalidate, because invalidation
        // makes the factory create the next source.
        subject
            .debounce(70, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .subscribe {
                countryDataFactory.search(it)
                countries.value?.dataSource?.invalidate()
            }
    }

    fun queryTextChangeListener() = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null text is searched as an empty string, and returning true marks the change as
            // handled.
            subject.onNext(newText ?: "")
            return true
        }
    }
}
