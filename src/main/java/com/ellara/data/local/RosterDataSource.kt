/*
 * Keeps roster rows keyed by callee: upserts them, updates presence, deletes them, and looks one
 * up by a number.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ellara.data.entities.RosterItem

/*
 * Updates data source is used to save and remove
 * the Updates of roster (buddies)
 *
 */

@Dao
interface RosterDataSource {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: RosterItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(item: List<RosterItem>)

    /**
     * If no row has this callee, nothing changes and no error is raised.
     */
    @Query("UPDATE roster SET presence = :status WHERE callee=:id")
    fun updatePresence(id: String, status: Int)

    @Query("DELETE FROM  roster WHERE callee=:id")
    fun delete(id: String)

    @Query("DELETE FROM  roster")
    suspend fun deleteAll()

    /**
     * Substring match on url. For number "555", any url containing "555" matches, and the first
     * row found is returned, or null if none match. A % or _ inside number acts as a LIKE
     * wildcard.
     */
    @Query("Select * from roster WHERE url like '%' || :number || '%' LIMIT 1 ")
    fun hasNumber(number: String): RosterItem?

}
