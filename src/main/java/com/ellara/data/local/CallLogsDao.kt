/*
 * Room DAO over raw_call_logs holding CallLogs rows. Rows are read and deleted in groups that
 * share a callID, or one at a time by entity.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ellara.data.entities.CallLogs

@Dao
interface CallLogsDao {

    /**
     * Returns only the call_id column of each row with that callID, or an empty list when none
     * match.
     */
    @Query("SELECT call_id FROM raw_call_logs WHERE callID=:rawCallLogEntityId")
    fun getCallLogs(rawCallLogEntityId:Int):List<String>

    @Insert
    suspend fun addCallLog(callLogs: CallLogs)

    @Query("DELETE FROM raw_call_logs   WHERE callID=:rawCallLogEntityId")
    fun deleteCallLogs(rawCallLogEntityId:Int)

    /**
     * This overload of deleteCallLogs matches the row by the entity's primary key, not by callID.
     */
    @Delete
    fun deleteCallLogs(callLogs: CallLogs)

    @Query("DELETE FROM raw_call_logs")
    fun deleteAllCallLogs()
}
