/*
 * Turns phone-state broadcasts into app broadcasts with the action "INCOMIGCALL": off-hook sends
 * STATE "HOLD", idle sends "ANSWER", and ringing sends nothing.
 */
package com.ellara.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class BroadcastReceivercall extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String state = intent.getStringExtra("state");
            // A missing "state" extra makes equals throw; the empty catch swallows it and nothing
            // is sent.
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                // Nothing is broadcast while ringing.
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                Intent inType = new Intent("INCOMIGCALL");
                inType.putExtra("STATE", "HOLD");
                context.sendBroadcast(inType);
            } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                Intent inType = new Intent("INCOMIGCALL");
                inType.putExtra("STATE", "ANSWER");
                context.sendBroadcast(inType);
            }
        } catch (Exception e) {
        }
    }
}
