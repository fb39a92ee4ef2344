/*
 * Keeps the record for one call: on construction it subscribes to SipClient's log stream and
 * inserts a CallLogsEntity row in the background. Each SIP log line then becomes a CallLogs row
 * keyed by that entity's id. While the id is still null, incoming lines are dropped. The update
 * methods change both the in-memory entity and its row on the IO dispatcher. syncDataToServer ends
 * the subscription, stores duration and MOS, and passes both DAOs to CallRawLogsUtil for upload.
 */
package com.ellara.utils.logs

import com.ellara.App
import com.ellara.data.entities.CallLogs
import com.ellara.data.entities.CallLogsEntity
import com.ellara.data.local.CallLogsDao
import com.ellara.data.local.CallLogsEntityDao
import com.ellara.data.local.EllaraDatabase
import com.ellara.sip_manager.SipClient
import com.ellara.utils.ConnectionUtils
import com.ellara.utils.DateTimeUtil
import com.ellara.webservices.LogsService
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallLogsRecordingUtil {
    var isSavingLogApiCalled = false

    /**
     * In-memory copy of the current call's row; the background insert sets its id, which keys
     * every later update and every stored log line.
     */
    var callLogsEntity = CallLogsEntity()

    val callLogsEntityDao: CallLogsEntityDao = EllaraDatabase.getDb().callLogsEntityDao()
    val callLogsDao: CallLogsDao = EllaraDatabase.getDb().callLogsDao()

    /**
     * Held in a field so syncDataToServer can remove this exact observer instance from the log
     * stream.
     */
    private val logObserver = Observer<String?> { logItem -> recordLog(logItem!!) }

    init {
        SipClient.logObservable?.observeForever(logObserver) // Every new SIP log line is stored for the current call

        addItemToDbCallLogs()
    }

    private fun addItemToDbCallLogs() {
        GlobalScope.launch(Dispatchers.IO) {
            callLogsEntity.id = addNewCallLogsItemInDb(callLogsEntity)
        }
    }

    /**
     * Fills in the network type when it is blank, inserts the row, then takes the id of the last
     * row from getCallLogs as the new row's id, or -1 if the list is empty or that id is null.
     */
    private suspend fun addNewCallLogsItemInDb(callLogsEntity: CallLogsEntity): Int {
        if (callLogsEntity.networkType.isNullOrEmpty()) {
            callLogsEntity.networkType = ConnectionUtils(App.app).connectionName
        }
        callLogsEntityDao.addCallLog(callLogsEntity)
        val items = callLogsEntityDao.getCallLogs()
        return if (items.isNullOrEmpty()) {
            -1
        } else {
            callLogsEntityDao.getCallLogs().last().id ?: -1
        }
    }

    fun updateDurationCallLogsItemInDb(seconds: Int, callEndReason: String) {
        GlobalScope.launch(Dispatchers.IO) {
            callLogsEntity.callDurationSeconds = seconds
            callLogsEntity.hangUpReason = callEndReason
            // If the insert has not set the id yet, this update targets id 0.
            callLogsEntityDao.updateDurationAndEndReason(callLogsEntity.id ?: 0, seconds, callEndReason)
        }
    }

    fun updateCallLogItemDetails(callId: String, callSuccess: Boolean) {
        // Unlike the other update methods, this sets the field on the caller's thread before
        // launching.
        callLogsEntity.callSuccess = callSuccess
        GlobalScope.launch(Dispatchers.IO) {
            callLogsEntityDao.updateDetails(callLogsEntity.id ?: 0, callId, callSuccess)
        }
    }

    fun updateCallLogPublicIp(publicIp: String) {
        GlobalScope.launch(Dispatchers.IO) {
            callLogsEntity.publicIP = publicIp
            callLogsEntityDao.updatePublicIp(callLogsEntity.id ?: 0, publicIp)
        }
    }


    fun updateCallLogRegistration(registration: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            callLogsEntity.registration = registration
            callLogsEntityDao.updateRegistration(callLogsEntity.id ?: 0, registration)
        }
    }

    private fun recordLog(logItem: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val timeInMillis = System.currentTimeMillis()
            val dateAndTime = DateTimeUtil.getDateTimeFormatted(timeInMillis)
            // The log item is expected to hold "priority:::text", which gives the three-part form
            // that addLogsToDb accepts.
            val log = "$dateAndTime:::$logItem"
            addLogsToDb(log)
        }
    }

    private suspend fun addLogsToDb(log: String) {
        // For example, "T:::3:::Registered" splits into ["T", "3", "Registered"] and is stored.
        // Text that contains another ":::" splits into four parts and is skipped.
        val information = log.split(":::")
        if (information.size == 3 && callLogsEntity.id != null) {//log=dateTimeFormatted:::priority:::logItem
            callLogsDao.addCallLog(CallLogs(null, callLogsEntity.id!!, information[0], information[1], information[2]))
        }
    }

    /**
     * Stores the call duration and MOS for the current call log, then syncs the raw call logs
     * to the server when a [LogsService] is given. Runs only once per instance.
     */
    fun syncDataToServer(mos: Float, logsService: LogsService?) {
        if (!isSavingLogApiCalled) {
            isSavingLogApiCalled = true //So that we wont call this api for multiple call ending event
            GlobalScope.launch(Dispatchers.Main) {
                SipClient.logObservable?.removeObserver(logObserver)
                // Connect duration in whole seconds, or 0 if any link in the chain is null.
                val duration = SipClient.get()?.mSipCall?.mCallInfo?.connectDuration?.sec ?: 0
                withContext(Dispatchers.IO) {
                    //Here we will update duration to dbEntity
                    callLogsEntity.id?.let { callLogId -> callLogsEntityDao.updateDuration(callLogId, duration) }
                    // A MOS of 0 counts as no value and is not stored.
                    if (callLogsEntity.id != null && mos != 0f) {
                        callLogsEntity.id?.let { callLogId -> callLogsEntityDao.updateMos(callLogId, mos) }
                    }
                }
            }
            // Without a LogsService, the duration and MOS are still saved locally, but nothing is
            // uploaded.
            if (logsService != null) {
                // send call logs to server
                GlobalScope.launch(Dispatchers.IO) {
                    delay(500)//Waiting 500ms for updating the duration and mos
                    CallRawLogsUtil.syncCallRawLogs(callLogsEntityDao, callLogsDao, logsService)
                }
            }
        }
    }
}
