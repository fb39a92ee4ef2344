/*
 * Plain call record; date defaults to construction time in epoch milliseconds, type to
 * OUTGOING_TYPE.
 */
package com.ellara.data.entities

data class CallLog (
   var name: String? = null,
   var number: String? = null,
   var date: Long = System.currentTimeMillis(),
   var duration: String? = null,
   var type: Int = android.provider.CallLog.Calls.OUTGOING_TYPE,
   var photoUri: String = ""
)
