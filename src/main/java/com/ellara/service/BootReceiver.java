/*
 * Reacts to any broadcast delivered to it by logging and showing a short toast that the system
 * restarted; it starts nothing else.
 */
package com.ellara.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ellara.utils.Log;

public class BootReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("EllaRa-Robin", "ellara - system restarted");
		Toast.makeText(context, "ellara - system restarted", Toast.LENGTH_SHORT).show();
	}
}
