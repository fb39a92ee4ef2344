/*
 * Stores per-number SMS settings, reads them once or as LiveData, and changes the via_im flag.
 */
package com.ellara.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ellara.data.entities.SmsSetting

@Dao
interface SmsSettingsSource {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: SmsSetting)

    /**
     * Returns the number of rows changed. That is 0 when no setting exists for this number, so
     * insert must run first for the flag to be stored.
     */
    @Query("UPDATE sms_settings SET via_im = :sendIm WHERE number = :number")
    suspend fun updateSettings(number: String, sendIm: Int): Int

    @Query("Select * from sms_settings WHERE number = :number LIMIT 1")
    suspend fun getSetting(number: String): SmsSetting?

    @Query("Select * from sms_settings WHERE number = :number LIMIT 1")
    fun getSettingLive(number: String): LiveData<SmsSetting>
    /**
     * Not suspend, so it blocks the calling thread. This works on the main thread only because
     * getDb allows main-thread queries.
     */
    @Query("DELETE FROM sms_settings")
    fun delete()

}
