/*
 * Loads all call-log rows and, when there are any, stores the given logs as the stackTrace of the
 * last row and saves it; an empty list changes nothing.
 */
package com.ellara

suspend fun App.appendLogsToLastCall(logs:String){
    logsEntityDao.getCallLogs().apply {
        if (isNotEmpty()) {
            this[size-1].apply {
                stackTrace = logs
                logsEntityDao.updateCallLogs(this)
            }
        }
    }
}
