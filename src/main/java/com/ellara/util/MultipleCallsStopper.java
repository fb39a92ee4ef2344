/*
 * Keeps a flag that marks a call as just placed and clears it by itself 2000 ms later through one
 * Timer per instance. Callers set the flag, test it, and may clear it early. The three methods and
 * the timer task all lock the same instance.
 */
package com.ellara.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Helper class used to block multiple phone calls being made in a short period of time
 */
public class MultipleCallsStopper {

    private final int CALL_PROGRESS_TIME_MILLISEC = 2000;

    private Timer callProgressTimer;
    private TimerTask callInProgressTask;
    private boolean phoneCallInProgress = false;

    public MultipleCallsStopper() {
        callProgressTimer = new Timer();
    }

    public synchronized void setPhoneCallInProgress() {
        // Cancelling the pending task restarts the 2000 ms window from the latest call.
        if (callInProgressTask != null) {
            callInProgressTask.cancel();
            callInProgressTask = null;
        }

        phoneCallInProgress = true;
        callInProgressTask = new CallInProgressTask();
        callProgressTimer.schedule(callInProgressTask, CALL_PROGRESS_TIME_MILLISEC);
    }

    public synchronized boolean isPhoneCallInProgress() {
        return phoneCallInProgress;
    }

    public synchronized void clearPhoneCallInProgress() {
    	phoneCallInProgress = false;
    }

    private class CallInProgressTask extends TimerTask {
        @Override
        public void run() {
            synchronized (MultipleCallsStopper.this) {
                // A task that was already running when it was cancelled must not clear the flag;
                // only the current task may.
                if (callInProgressTask == this) {
                    phoneCallInProgress = false;
                }
            }
        }
    }

}
