/*
 * Rings the default call ringtone and vibrates for an incoming call according to the device ringer
 * mode. Ringing runs on its own HandlerThread: RingWorkerHandler posts itself a message every 100
 * ms, starts the ringtone whenever it is not playing, and drops the ringtone once a stop is asked.
 * Vibration runs on a VibratorThread in a 1 s on, 1 s off cycle until interrupted. ring and
 * stopRing lock the manager, and the handler locks itself around the ringtone and the stop flag.
 */
package com.ellara.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;


public class RingerManager {
    private static final String TAG = "RingerManager";
    /**
     * The thread sleeps VIBRATE_LENGTH + PAUSE_LENGTH = 2000 ms after a 1000 ms vibrate, giving 1
     * s of buzz and 1 s of quiet.
     */
    private static final int VIBRATE_LENGTH = 1000;
    private static final int PAUSE_LENGTH = 1000;

    // Vibration object
    Vibrator vibrator;

    // Thread for running vibration
    VibratorThread vibratorThread = null;

    // Context
    Context context;

    HandlerThread ringerThread;
    private RingWorkerHandler ringerWorker;

    Uri customRingtoneUri;

    public RingerManager(Context context) {
        this.context = context;
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);

        // Start a handler in its own thread to make inter-thread communication
        // by messaging easy.
        ringerThread = new HandlerThread("RingerThread");
        ringerThread.start();
        // The handler is bound to RingerThread's looper, so handleMessage runs there and not on
        // the caller's thread.
        ringerWorker = new RingWorkerHandler(ringerThread.getLooper());
    }

    public void ring() {
        Log.d(TAG, "==> ring() called...");
        synchronized (this) {
            AudioManager audioManager =
                    (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // The device's default call ringtone
            Uri defaultRingerUri = RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
            // getRingtone may return null; that case is checked only after the mode checks.
            Ringtone defaultRingerRingtone = RingtoneManager.getRingtone(context, defaultRingerUri);

            // The ringtone is set before the mode checks. That stops any previous ringtone; a
            // return below that does not ring asks the stop again.
            ringerWorker.setRingtone(defaultRingerRingtone);

            // Silent mode gives nothing. Vibrate mode gives vibration only. Normal mode rings,
            // unless the ring volume is 0, in which case it gives neither sound nor vibration.
            int ringerMode = audioManager.getRingerMode();
            // Don't do anything if mute (silent) mode has been enabled
            if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                Log.d(TAG, "skipping ring and vibrate because profile is Silent");
                ringerWorker.askStop();
                return;
            }

            // Vibrate if we're not already vibrating
            if (vibratorThread == null && ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                vibratorThread = new VibratorThread();
                Log.d(TAG, "Starting vibrator...");
                vibratorThread.start();
            }

            if (ringerMode == AudioManager.RINGER_MODE_VIBRATE || audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
                // Don't ring in vibrate mode or if volume is zero
                Log.d(TAG, "skipping ring because profile is Vibrate OR because volume is zero");
                ringerWorker.askStop();
                return;
            }

            // setRingtone has already stored null, so isStopped reports true and the handler
            // ignores any message.
            if (defaultRingerRingtone == null) {
                Log.d(TAG, "No ringtone available - do not ring");
                return;
            }

            ringerWorker.startRinging(audioManager);
        }
    }

    /**
     * Reports true while a ringtone is set and no stop has been asked, or while a vibrator thread
     * exists. Right after askStop it reports false, even before the ringer thread has silenced the
     * audio.
     */
    public boolean isRinging() {
        return !ringerWorker.isStopped() || vibratorThread != null;
    }

    public void stopRing() {
        synchronized (this) {
            Log.d(TAG, "==> stopRing() called...");
            stopVibrator();
            stopRinger();
        }
    }

    private void stopRinger() {
        ringerWorker.askStop();
    }

    /**
     * The interrupt wakes the thread from sleep. The method waits up to 250 ms, then clears the
     * reference anyway so the next ring can start a new thread.
     */
    private void stopVibrator() {
        if (vibratorThread != null) {
            vibratorThread.interrupt();
            try {
                vibratorThread.join(250);
            } catch (InterruptedException e) {
                // Sure. Thread dead enough.
            }
            vibratorThread = null;
        }
    }

    private class VibratorThread extends Thread {
        public void run() {
            try {
                while (true) {
                    vibrator.vibrate(VIBRATE_LENGTH);
                    Thread.sleep(VIBRATE_LENGTH + PAUSE_LENGTH);
                }
            } catch (InterruptedException e) {
                Log.d(TAG, "Vibrator thread interrupt");
            } finally {
                // Runs on interrupt, so vibration ends at once even in the middle of a 1 s buzz.
                vibrator.cancel();
            }
            Log.d(TAG, "Vibrator thread exiting");
        }
    }

    private class RingWorkerHandler extends Handler {
        public static final int PROGRESS_RING = 0;

        private Ringtone ringtone = null;
        private Boolean askedStopped = false;

        public RingWorkerHandler(Looper looper) {
            super(looper);
        }

        /**
         * Switches the audio mode to MODE_RINGTONE and posts the first PROGRESS_RING message; with
         * no ringtone set, it does nothing.
         */
        public void startRinging(AudioManager audioManager) {
            if (ringtone != null) {
                Log.d(TAG, "Starting ring with " + ringtone.getTitle(context));
                Message m = ringerWorker.obtainMessage(PROGRESS_RING);
                m.arg1 = PROGRESS_RING;
                Log.d(TAG, "Starting ringer...");
                audioManager.setMode(AudioManager.MODE_RINGTONE);
                ringerWorker.sendMessage(m);
            }
        }

        /**
         * Stops the previous ringtone and resets the stop flag, so a stop left over from an
         * earlier call cannot end the new ring.
         */
        public synchronized void setRingtone(Ringtone ringtone) {
            if (this.ringtone != null)
                this.ringtone.stop();
            this.ringtone = ringtone;
            this.askedStopped = false;
        }

        /**
         * Sets the flag only; the ringer thread acts on it at the next message, within about 100
         * ms.
         */
        public synchronized void askStop() {
            askedStopped = true;
        }

        public synchronized boolean isStopped() {
            return askedStopped || ringtone == null;
        }

        /**
         * When a stop has been asked, it stops and drops the ringtone and posts nothing more,
         * which ends the loop. Otherwise it plays the ringtone if it is silent and reposts itself
         * 100 ms later, so a ringtone that finishes starts again on the next tick.
         */
        public void handleMessage(Message m) {
            if (ringtone == null)
                return;
            if (m.arg1 == PROGRESS_RING) {
                synchronized (this) {
                    if (askedStopped) {
                        ringtone.stop();
                        ringtone = null;
                        return;
                    }
                }
                if (!ringtone.isPlaying())
                    ringtone.play();
                Message m2 = ringerWorker.obtainMessage(PROGRESS_RING);
                m.arg1 = PROGRESS_RING;
                ringerWorker.sendMessageDelayed(m2, 100);
            }
        }
    }
}
