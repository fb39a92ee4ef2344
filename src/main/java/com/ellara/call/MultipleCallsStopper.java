/*
 * Keeps a flag that marks a phone call as just started. The flag is cleared either by an explicit
 * call or automatically 2000 ms after the latest setPhoneCallInProgress. Access to the flag and
 * the current task is synchronized on the instance, and one Timer thread runs the clearing tasks.
 */
package com.ellara.call;

import java.util.Timer;
import java.util.TimerTask;

public class MultipleCallsStopper {
   private boolean phoneCallInProgress = false;
   private final int CALL_PROGRESS_TIME_MILLISEC = 2000;
   private TimerTask callInProgressTask;
   private Timer callProgressTimer = new Timer();

   public MultipleCallsStopper() {
   }

   /**
    * Cancelling the earlier task restarts the window. For example, calls at 0 ms and at 1500 ms
    * keep the flag set until about 3500 ms.
    */
   public synchronized void setPhoneCallInProgress(){
      if(callInProgressTask != null){
         callInProgressTask.cancel();
         callInProgressTask = null;
      }
      phoneCallInProgress = true;
      callInProgressTask = new CallInProgressTask();
      callProgressTimer.schedule(callInProgressTask, CALL_PROGRESS_TIME_MILLISEC);
   }

   public synchronized boolean isPhoneCallInProgress(){
      return phoneCallInProgress;
   }

   public synchronized void clearPhoneCallInProgress(){
      // Clears the flag at once; a pending task still runs later, but it only sets the same false
      // value again.
      phoneCallInProgress = false;
   }

   private class CallInProgressTask extends TimerTask {

      public void run() {
         synchronized (MultipleCallsStopper.this) {
            // The identity check stops a task that was replaced after it started running from
            // clearing the flag that a newer call has set.
            if (callInProgressTask == this) {
               phoneCallInProgress = false;
            }
         }
      }
   }
}
