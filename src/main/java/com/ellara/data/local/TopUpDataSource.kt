/*
 * Stores top-up options and exposes them as LiveData, along with a count and a delete.
 */
package com.ellara.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ellara.webservices.payloads.TopupOption

@Dao
interface TopUpDataSource {

    /**
     * Blocking insert. REPLACE overwrites any row whose primary key matches.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<TopupOption>)


    @Query("DELETE FROM top_up_options")
    suspend fun delete(): Int

    /**
     * Room re-runs this query and emits a new list whenever top_up_options changes.
     */
    @Query("SELECT * FROM top_up_options")
    fun getAll(): LiveData<List<TopupOption>>

    @Query("SELECT COUNT(*) FROM top_up_options")
    suspend fun count(): Int

}
