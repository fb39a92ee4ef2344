/*
 * Room DAO for the countries table. Full lists come sorted by country_name, single lookups return
 * null when nothing matches, and a prefix search is served as a paging factory. A list insert
 * replaces rows whose key already exists.
 */
package com.ellara.data.local

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ellara.data.entities.Country

@Dao
abstract class CountryDataSource {
    @Query("SELECT * FROM countries ORDER BY country_name ASC")
    abstract fun getAll(): LiveData<List<Country>>

    @Query("SELECT * FROM countries ORDER BY country_name ASC")
    abstract fun getAllCountriesList(): List<Country>

    @Query("SELECT * FROM countries WHERE code = :code LIMIT 1")
    abstract fun findByCountryCode(code: String?): Country?

    @Query("SELECT * FROM countries WHERE country_name = :country_name LIMIT 1")
    abstract fun findByCountryName(country_name: String?): Country?

    @Query("SELECT COUNT(*) FROM countries")
    abstract fun getRowCount(): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(items: List<Country>?)

    /**
     * Matches the query as a prefix of the name, of the code, or of the code with '+' in front.
     * For example, "44" finds codes "44…" and "+44…". Rows with the same name are sorted by code
     * in descending order.
     */
    @Query("SELECT * FROM countries WHERE country_name like :query || '%' OR code like :query  || '%' OR code like '+' || :query  || '%' ORDER BY country_name ASC, code DESC")
    abstract fun findByName(query: String?): DataSource.Factory<Int, Country>
}
