/*
 * Seeds the country store only while it holds zero rows: it reads the countries JSON through the
 * asset-file reader, parses it with Gson into a list of Country and inserts the list.
 */
package com.ellara.media.reader

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellara.data.entities.Country
import com.ellara.data.local.CountryDataSource

import javax.inject.Inject
import javax.inject.Named

class CountryLoader @Inject constructor(
    @Named("asset_file") private val reader: FileReader,
    private val countryDataSource: CountryDataSource
) : Loader {
    override suspend fun load() {
        if (countryDataSource.getRowCount() == 0L) {
            val path = "countries_list.json"
            val data = reader.read(path)
            // The TypeToken subclass keeps the generic List<Country> type, which erasure would
            // otherwise hide from Gson.
            val dataType = object : TypeToken<List<Country>>() {}.type
            val countries = Gson().fromJson<List<Country>>(data, dataType)
            countryDataSource.insert(countries)
        }
    }
}
