/*
 * Room DAO for recent_calls, read newest first, with id DESC breaking ties between equal
 * time_stamp values. Results come as offset pages, a paging factory or one full list, and rows are
 * removed all at once or by id.
 */
package com.ellara.data.local

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.ellara.data.entities.RecentCall

@Dao
interface RecentDataSource {
    @Query("SELECT * FROM recent_calls ORDER BY time_stamp DESC, id DESC LIMIT :limit OFFSET :offset")
    fun getRecents(offset: Int, limit: Int): List<RecentCall?>

    @Query("SELECT * FROM recent_calls ORDER BY time_stamp DESC, id DESC")
    fun getItemsPaged(): DataSource.Factory<Int, RecentCall>

    @Query("SELECT * FROM recent_calls ORDER BY time_stamp DESC, id DESC")
    suspend fun getAllRecents(): List<RecentCall>

    /**
     * GROUP BY time_stamp merges calls from this msisdn that share a time_stamp into a single
     * returned row.
     */
    @Query("SELECT * FROM recent_calls WHERE msisdn = :msisdn GROUP BY time_stamp ORDER BY time_stamp DESC")
    suspend fun getRecentFromNumber(msisdn: String?): MutableList<RecentCall>

    @Query("DELETE FROM recent_calls")
    suspend fun delete(): Int

    @Query("DELETE FROM recent_calls WHERE id = :itemId")
    suspend fun deleteById(itemId: Long)

    @Insert
    suspend fun insert(call: RecentCall)

    @Query("SELECT COUNT(*) FROM recent_calls")
    suspend fun count(): Int

    /**
     * Sets sort_order to 2 on every row in recent_calls, since the statement has no WHERE clause.
     */
    @Query("UPDATE recent_calls SET sort_order = 2")
    suspend fun markRecentsAsRead()
}
