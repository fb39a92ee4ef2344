/*
 * Receives the broadcasts that the call notifications' PendingIntents send and dispatches on the
 * intent action. "TERMINATE CALL" is turned into one of two app broadcasts, chosen by whether
 * CallActivity is active. "ONGOING CALL" starts CallActivity in a new task. Any other action is
 * ignored.
 */
package com.ellara.utils.notificationForeGroundService.compatibility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ellara.call.CallActivity
import com.ellara.utils.notificationForeGroundService.CALL_TYPE

class NotificationIntentService : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // A missing extra yields 0.
        val notificationID = intent.getIntExtra("NOTIFICATION_ID", 0)
        if(intent.action == "TERMINATE CALL"){
            handleTerminateCallIntent(context, notificationID)
        }
        if(intent.action == "ONGOING CALL"){
            handleOngoingCallIntent(context, intent)
        }
    }

    
    private fun handleTerminateCallIntent(context: Context?, notificationID: Int){
        if(context != null)   {
            // The choice of action lets whoever listens tell apart a hang-up while the call screen
            // is active from one while it is not.
            if (CallActivity.active) {
                context.sendBroadcast(Intent("com.example.HANGUP_NOTIFICATION"))
            }else{
                context.sendBroadcast(Intent("com.example.HANGUP_NOTIFICATION_DESTROY"))
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity. CLEAR_TOP
     * brings an existing CallActivity forward instead of stacking a new one.
     */
    private fun handleOngoingCallIntent(context: Context?, intent: Intent){
        val intentUI = Intent(context, CallActivity::class.java)
        intentUI.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        if(isOutGoingCallRinging()) {
            intentUI.putExtra(CALL_TYPE, "ongoing_call_ringing")
        }else{
            intentUI.putExtra(CALL_TYPE, "ongoing_call_ringing")
        }
        if(context != null) {
            context.startActivity(intentUI)
        }
    }

    private fun isOutGoingCallRinging(): Boolean {
        return false
    }
}
