/*
 * Room DAO for call_logs. A CallLogsEntity row is inserted once, then each column is updated in
 * place by its id through its own UPDATE statement: duration, public IP, call id, success, end
 * reason or mos. Most of these methods are not suspend functions, so they run on the calling
 * thread, and Room refuses them on the main thread unless the database allows main-thread queries.
 */
package com.ellara.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ellara.data.entities.CallLogsEntity

@Dao
interface CallLogsEntityDao {

    @Query("SELECT * FROM call_logs")
    suspend fun getCallLogs():List<CallLogsEntity>

    @Insert
    fun addCallLog(callLogs: CallLogsEntity)

    /**
     * Each targeted UPDATE writes only its own columns. A rowId with no matching row changes
     * nothing and raises no error.
     */
    @Query("UPDATE call_logs SET call_duration = :duration   WHERE id=:rowId")
    suspend fun updateDuration(rowId:Int, duration:Int)

    @Query("UPDATE call_logs SET public_ip = :publicIp   WHERE id=:rowId")
    fun updatePublicIp(rowId:Int, publicIp:String?)

    @Query("UPDATE call_logs SET call_id = :callId   WHERE id=:rowId")
    fun updateCallIdString(rowId:Int, callId:String?)

    /**
     * Writes to the same success column that updateDetails sets from callSuccess, so the later
     * call wins.
     */
    @Query("UPDATE call_logs SET success = :registration   WHERE id=:rowId")
    suspend fun updateRegistration(rowId:Int, registration:Boolean)

    /**
     * Overwrites every column of the row whose primary key matches the entity. Any field left at
     * its default in the passed object replaces the stored value.
     */
    @Update()
    fun updateCallLogs(callLogs: CallLogsEntity)

    @Query("UPDATE call_logs SET success = :callSuccess, call_id =:callId   WHERE id=:rowId")
    fun updateDetails(rowId:Int, callId:String?, callSuccess:Boolean)

    /**
     * Sets fail_reason and call_duration together in one statement, so the two values are never
     * written apart.
     */
    @Query("UPDATE call_logs SET fail_reason =:callEndReason, call_duration=:duration   WHERE id=:rowId")
    fun updateDurationAndEndReason(rowId:Int, duration:Int, callEndReason:String?)

    @Query("UPDATE call_logs SET mos = :mos   WHERE id=:rowId")
    suspend fun updateMos(rowId:Int, mos:Float)

    @Delete
    fun deleteCallLogs(callLogs: CallLogsEntity)

    @Query("DELETE FROM call_logs")
    fun deleteAllCallLogs()

}
