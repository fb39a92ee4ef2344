/*
 * Stores subscribed bundles and reads them, either paged or in full, with rows where
 * emailSubscriptionEnabled is set listed first.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ellara.webservices.responses.SubscribedBundles

@Dao
interface SubBundlesDataSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<SubscribedBundles>)

    @Query("SELECT COUNT(*) FROM sub_bundles")
    suspend fun count(): Int

    /**
     * Reads from sub_bundles despite the method name. LIMIT :offset, :limit skips offset rows and
     * returns at most limit rows, so (0, 10) gives the first ten.
     */
    @Query("SELECT *  FROM sub_bundles ORDER BY emailSubscriptionEnabled DESC LIMIT :offset , :limit")
    fun getReferrals(offset: Int, limit: Int): List<SubscribedBundles>

    @Query("DELETE FROM sub_bundles")
    suspend fun delete(): Int

    /**
     * Same ordering as the paged query, but returns every row in one blocking call.
     */
    @Query("SELECT * from sub_bundles ORDER BY emailSubscriptionEnabled DESC")
    fun getAllSubBundles(): List<SubscribedBundles>
}
