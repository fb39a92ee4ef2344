/*
 * Room DAO for HomeMenuItems. Reads return the whole menu ordered by sortOrder, or the single item
 * for a service_name, which is null when no row matches. A list insert replaces rows whose key
 * already exists.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellara.data.entities.HomeMenuItems

@Dao
interface MenuItemDataSource {
    @Query("SELECT * FROM HomeMenuItems ORDER BY sortOrder")
    suspend fun getItems(): List<HomeMenuItems>

    /**
     * If several rows share the service_name, Room returns the first row the query yields.
     */
    @Query("SELECT * FROM HomeMenuItems WHERE service_name = :serviceName")
    fun serviceTitle(serviceName: String?): HomeMenuItems?

    @Query("SELECT COUNT(*) FROM HomeMenuItems")
    fun count(): Int

    @Query("DELETE FROM HomeMenuItems")
    suspend fun delete(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<HomeMenuItems>?)
}
