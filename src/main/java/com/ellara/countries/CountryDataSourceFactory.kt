/*
 * Creates country data sources filtered by name, using the query stored by search when create
 * runs. A new query appears only after the current source is invalidated.
 */
package com.ellara.countries

import androidx.paging.DataSource

import com.ellara.data.entities.Country
import com.ellara.data.local.CountryDataSource

import javax.inject.Inject

class CountryDataSourceFactory @Inject constructor(private val country: CountryDataSource) :
    DataSource.Factory<Int, Country>() {
    private var query = ""

    override fun create() = country.findByName(query).create()

    fun search(query: String) {
        this.query = query
    }
}
