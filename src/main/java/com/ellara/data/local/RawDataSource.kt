/*
 * Room DAO for RawEntity rows in raw_locations, keyed by a String id. A single row is read or
 * removed by its id, and a list insert replaces any row whose id already exists.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellara.data.entities.RawEntity

@Dao
interface RawDataSource {
    @Query("SELECT * FROM raw_locations WHERE id = :id")
    suspend fun get(id: String?): RawEntity?

    @Query("SELECT COUNT(*) FROM raw_locations")
    suspend fun count(): Int

    @Query("DELETE FROM raw_locations")
    suspend fun delete()

    /**
     * Returns the number of rows removed, which is 0 when the id is not present.
     */
    @Query("DELETE FROM raw_locations WHERE id = :id")
    suspend fun delete(id: String?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<RawEntity>)
}
