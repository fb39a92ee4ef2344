/*
 * Produces paged destination DataSources from DestinationDataSource. It uses findByNameAll when
 * allDestinations is set and findByName otherwise, and both use the last query given to search.
 */
package com.ellara.destinations

import androidx.paging.DataSource
import com.ellara.data.entities.Destination
import com.ellara.data.local.DestinationDataSource

class DestinationDataFactory(
        val source: DestinationDataSource,
        var allDestinations: Boolean = false
) : DataSource.Factory<Int, Destination>() {

    private var query: String = ""

    override fun create(): DataSource<Int, Destination> {
        return if (allDestinations) source.findByNameAll(query).create() else source.findByName(query)
                .create()
    }

    /**
     * Only stores the query, so it affects only DataSources created after this call.
     */
    fun search(query: String) {
        this.query = query
    }
}
