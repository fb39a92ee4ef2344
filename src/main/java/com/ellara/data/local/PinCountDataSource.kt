/*
 * Room DAO for PinCounts rows, looked up by msisdn. getByMsisdn returns null when no row matches,
 * and insert replaces a row whose primary key is already stored.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellara.data.entities.PinCount

@Dao
interface PinCountDataSource {
    @Query("SELECT * FROM PinCounts WHERE msisdn = :msisdn")
    suspend fun getByMsisdn(msisdn: String?): PinCount?

    @Query("SELECT COUNT(*) FROM PinCounts")
    suspend fun count(): Int

    @Query("DELETE FROM PinCounts")
    fun delete(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: PinCount)
}
