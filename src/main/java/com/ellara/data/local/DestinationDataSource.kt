/*
 * Room DAO for Destination rows. Most reads skip rows whose rate is not above zero: rate is cast
 * to REAL, so text with no leading number becomes 0 and drops out. Rows are grouped by destination
 * so each name appears once, then sorted by country_name ignoring case and by destination.
 */
package com.ellara.data.local

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ellara.data.entities.Destination

@Dao
interface DestinationDataSource {
    /**
     * GROUP BY runs before LIMIT and OFFSET, so paging walks distinct destinations. For example,
     * offset 20 with limit 20 yields the 21st to 40th destinations.
     */
    @Query("SELECT * FROM Destination WHERE CAST(rate AS REAL) > 0 GROUP BY destination ORDER BY country_name COLLATE NOCASE, destination ASC LIMIT :limit OFFSET :offset")
    fun getItems(offset: Int, limit: Int): List<Destination>?

    @Query("SELECT * FROM Destination WHERE CAST(rate AS REAL) > 0 AND (destination LIKE :query || '%' OR country_name LIKE :query || '%') GROUP BY destination ORDER BY country_name COLLATE NOCASE, destination ASC")
    fun findByName(query: String?): DataSource.Factory<Int, Destination>

    /**
     * Same search as findByName but without the rate filter, so destinations with a zero or
     * unparsable rate are included.
     */
    @Query("SELECT * FROM Destination WHERE destination LIKE :query || '%' OR country_name LIKE :query || '%' GROUP BY destination ORDER BY country_name COLLATE NOCASE, destination ASC")
    fun findByNameAll(query: String?): DataSource.Factory<Int, Destination>

    @Query("SELECT COUNT(*) FROM Destination WHERE CAST(rate AS REAL) > 0")
    suspend fun count(): Int

    /**
     * Counts rows with a rate above zero whose country_name equals 'United States'.
     */
    @Query("SELECT COUNT(*) FROM Destination WHERE CAST(rate AS REAL) > 0 AND country_name ='United States'")
    suspend fun countBundles(): Int

    @Query("DELETE FROM Destination")
    suspend fun delete(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<Destination>?)
}
