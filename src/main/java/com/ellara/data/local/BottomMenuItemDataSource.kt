/*
 * Room DAO for BottomMenuItems. A list insert replaces rows whose key already exists, and delete()
 * returns the number of rows removed.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellara.data.entities.BottomMenuItems

@Dao
interface BottomMenuItemDataSource {
    /**
     * Rows come back in ascending sortOrder, so the smallest sortOrder comes first.
     */
    @Query("SELECT * FROM BottomMenuItems ORDER BY sortOrder ASC")
    suspend fun getItems(): List<BottomMenuItems>

    @Query("SELECT COUNT(*) FROM BottomMenuItems")
    suspend fun count(): Int

    @Query("DELETE FROM BottomMenuItems")
    suspend fun delete(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<BottomMenuItems>)
}
