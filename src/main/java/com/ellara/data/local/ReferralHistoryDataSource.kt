/*
 * Stores referral history rows, counts them, and reads them newest first a page at a time.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ellara.webservices.responses.ReferralHistory

@Dao
interface ReferralHistoryDataSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<ReferralHistory>)

    @Query("SELECT COUNT(*) FROM referrals")
    suspend fun count(): Int

    /**
     * SQLite reads "LIMIT a, b" as skip a, take b. So getReferrals(20, 10) returns the 21st to
     * 30th rows by descending date.
     */
    @Query("SELECT * FROM referrals ORDER BY date DESC LIMIT :offset , :limit")
    fun getReferrals(offset: Int, limit: Int): List<ReferralHistory>

    @Query("DELETE FROM referrals")
    suspend fun delete(): Int

}
