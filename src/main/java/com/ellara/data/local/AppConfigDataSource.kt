/*
 * Room DAO over appConfigDetails. Reads return only the first row through LIMIT 1, so extra rows
 * are never seen by config(). Inserts replace any row whose primary key already exists, and
 * delete() returns how many rows it removed.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellara.webservices.responses.AppConfig

@Dao
interface AppConfigDataSource {
    @Query("SELECT * FROM appConfigDetails LIMIT 1")
    suspend fun config(): AppConfig

    @Query("SELECT COUNT(*) FROM appConfigDetails")
    suspend fun count(): Int

    @Query("DELETE FROM appConfigDetails")
    suspend fun delete(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: AppConfig)
}
