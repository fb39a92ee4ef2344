/*
 * Abstract base for broadcast receivers that leaves onReceive for subclasses to implement.
 */
package com.ellara.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class IncomingMessageReceiver : BroadcastReceiver() {
    abstract override fun onReceive(context: Context?, intent: Intent?)
}
