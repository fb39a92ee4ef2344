/*
 * Uploads the newest stored call-log batch to the logs service and records finished calls in the
 * recent-calls table. syncCallRawLogs takes the last entity from callLogsEntityDao, adds its raw
 * rows from callLogsDao by the entity id, and sends it through ApiWrapper. Local rows are deleted
 * only after a successful response. saveCallLog runs its work in GlobalScope on the IO dispatcher,
 * so callers get no signal of when the insert finishes.
 */
package com.ellara.utils.logs

import android.content.ContentValues
import com.ellara.App
import com.ellara.call.Utils
import com.ellara.data.entities.CallLog
import com.ellara.data.local.CallLogsDao
import com.ellara.data.local.CallLogsEntityDao
import com.ellara.data.local.EllaraDatabase
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.LogsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CallRawLogsUtil {

    suspend fun syncCallRawLogs(
        callLogsEntityDao: CallLogsEntityDao,
        callLogsDao: CallLogsDao,
        logsService: LogsService,
        isComingFromLaunch: Boolean = false
    ) {
        // Only the last entity is synced per call. An empty list becomes null, which falls through
        // to deleteAllCallLogs below.
        val mCallLogs = callLogsEntityDao.getCallLogs().run {
            if (this.isEmpty()) null else this.last()
        }
        mCallLogs?.let {
            // An entity without an id clears every row in callLogsDao and returns before any
            // upload.
            val mId: Int = it.id ?: run {
                callLogsDao.deleteAllCallLogs()
                return
            }
            it.logs.addAll(callLogsDao.getCallLogs(mId))
            val apiWrapper =
                ApiWrapper { logsService.syncCallLogs(it) }
            val response = apiWrapper.call()
            // On a failed response nothing is deleted, so the same batch is sent again on the next
            // call.
            if (response.isSuccessful) {
                mCallLogs.id?.let { id -> callLogsDao.deleteCallLogs(id) }
                callLogsEntityDao.deleteCallLogs(mCallLogs)
            }
        } ?: callLogsDao.deleteAllCallLogs()
    }

    fun saveCallLog(callLog: CallLog) {
        GlobalScope.launch(Dispatchers.IO) {
            val values = ContentValues()
            callLog.number
            val log = callLog
            log.number?.let {
                // Turns the international prefix into a plus sign: "0044123" becomes "+44123".
                if (it.startsWith("00")) {
                    log.number = log.number!!.replaceFirst("00", "+")
                }
            }
            // A missing name is filled by a contact lookup on the number before the stored row is
            // built.
            if (callLog.name == null) {
                callLog.name = Utils.contactExists(App.app, callLog.number)
            }
            values.put("name", callLog.name)
            values.put("number", callLog.number)
            values.put("date", callLog.date)
            values.put("type", callLog.type)
            values.put("duration", callLog.duration)
            val recentCall = com.ellara.data.entities.RecentCall(
                0L,
                1,
                callLog.date,
                callLog.type,
                callLog.number,
                callLog.name,
                callLog.duration,
                0,
                false,
                callLog.photoUri,
            )
            recentCall.let {
                // The insert runs on the IO dispatcher launched above, off the caller's thread.
                val recentsDao = EllaraDatabase.getDb().recantsDao()
                recentsDao.insert(it)
            }
        }
    }
}
