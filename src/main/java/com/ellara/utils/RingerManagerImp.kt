/*
 * Plays the default ringtone and vibrates according to the device ringer mode, and stops both on
 * request. ring() picks what to do from the ringer mode and ring volume. Silent mode does neither;
 * vibrate mode starts a VibratorThread; otherwise RingWorkerHandler posts itself a message every
 * 100 ms that restarts the ringtone whenever it has finished. Stopping the ringtone is
 * cooperative: askStop() only sets a flag that the next handler message acts on, while the
 * vibrator thread is interrupted and joined. ring() and stopRing() are synchronized on this
 * object.
 */
package com.ellara.utils

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import javax.inject.Inject

class RingerManagerImp @Inject constructor(val context: Context) : RingManager {

    private val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private val ringerThread = HandlerThread("RingerThread")
    private val ringerWorker = RingWorkerHandler()
    /**
     * Non-null while a vibration loop is running; isRinging() and the vibrate branch of ring()
     * both read it.
     */
    var vibratorThread: VibratorThread? = null

    init {
        ringerThread.start()
    }

    fun getVibrator(): Vibrator {
        return vibrator
    }

    @Synchronized
    override fun ring() {
        Logger.d(TAG, "==> ring() called...")
        val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val defaultRingtone: Uri? = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        // The ringtone may be null. The worker then counts as stopped, and startRinging posts
        // nothing.
        val ringtone: Ringtone? = RingtoneManager.getRingtone(context, defaultRingtone)

        // initialize ringer worker with the ringtone
        ringerWorker.setRingtone(ringtone)

        // setRingtone has already stopped any earlier ringtone and cleared the stop flag, so each
        // ring() call re-arms the worker before the mode checks below decide whether to play.
        val ringerMode = audioManager.ringerMode

        // check ring mode
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            Logger.d(TAG, "skipping ring and vibrate because profile is Silent")
            ringerWorker.askStop()
            return
        }

        // A vibration loop starts only in vibrate mode and only if none is running, so repeated
        // ring() calls do not start extra threads.
        if (vibratorThread == null && ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            vibratorThread = VibratorThread()
            Logger.d(TAG, "Starting vibrator...")
            vibratorThread!!.start()
        }

        // Even in normal mode, a ring volume of zero skips the ringtone. The flag set here ends
        // any loop that is already posted at its next tick.
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE || audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
            Logger.d(TAG, "skipping ring because profile is Vibrate OR because volume is zero")
            ringerWorker.askStop()
        } else {
            ringerWorker.startRinging(audioManager)
        }
    }

    override fun isRinging(): Boolean {
        // For example, after stopRinger() the worker counts as stopped, but this still returns
        // true until stopVibrator() clears the vibrator thread.
        return (!ringerWorker.isStopped() || vibratorThread != null)
    }

    @Synchronized
    override fun stopRing() {
        Logger.d(TAG, "==> stopRing() called...")
        // This blocks for at most 250 ms on the vibrator join. The ringer stop then takes effect
        // on the handler's next message.
        stopVibrator()
        stopRinger()
    }

    /**
     * Interrupts the loop and waits at most 250 ms. The reference is cleared even if the thread
     * has not yet ended.
     */
    fun stopVibrator() {
        if (vibratorThread != null) {
            if (vibratorThread != null) {
                vibratorThread!!.interrupt()
            }
            try {
                vibratorThread!!.join(250)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            vibratorThread = null
        }
    }

    override fun stopRinger() {
        ringerWorker.askStop()
    }

    /**
     * Bound to the looper of the thread that constructs RingerManagerImp. That thread must have a
     * looper, or the !! throws during construction.
     */
    inner class RingWorkerHandler() : Handler(Looper.myLooper()!!) {

        private var ringtone: Ringtone? = null
        private val PROGRESS_RING = 0
        private var askedStopped = false

        fun startRinging(audioManager: AudioManager) {
            // With no ringtone, nothing is posted and the audio mode is left unchanged.
            if (ringtone != null) {Logger.d(TAG, "Starting ring with "
                    + ringtone!!.getTitle(context)
                )
                val message = ringerWorker.obtainMessage(PROGRESS_RING)
                message.arg1 = PROGRESS_RING
                Logger.d(
                    TAG, "Starting ringer..."
                )
                audioManager.mode = AudioManager.MODE_RINGTONE
                ringerWorker.sendMessage(message)
            }
        }

        @Synchronized
        fun setRingtone(ringtone: Ringtone?) {
            // Stopping the previous ringtone keeps two from playing at once when ring() is called
            // again.
            if (this.ringtone != null && this.ringtone != null) {
                this.ringtone!!.stop()
            }
            this.ringtone = ringtone
            askedStopped = false
        }

        @Synchronized
        fun askStop() {
            askedStopped = true
        }

        @Synchronized
        fun isStopped(): Boolean {
            // A null ringtone counts as stopped, which is also the state once handleMessage has
            // acted on a stop request.
            return askedStopped || ringtone == null
        }

        override fun handleMessage(msg: Message) {
            if (ringtone == null) return
            if (msg.arg1 == PROGRESS_RING) {
                synchronized(this@RingWorkerHandler) {
                    // Read under the same lock that askStop uses. Clearing the ringtone and
                    // posting nothing further ends the loop.
                    if (askedStopped) {
                        if (ringtone != null) ringtone!!.stop()
                        ringtone = null
                        return
                    }
                }
                // Replays the ringtone after each play-through, so a one-shot tone repeats with a
                // gap of about 100 ms at most.
                if (!ringtone!!.isPlaying) {
                    if (ringtone != null) ringtone!!.play()
                }
                // nmsg keeps the default arg1 of 0, which equals PROGRESS_RING, so the next
                // delivery passes the check above.
                val nmsg = ringerWorker.obtainMessage(PROGRESS_RING)
                msg.arg1 = PROGRESS_RING
                ringerWorker.sendMessageDelayed(nmsg, 100)
            }
        }
    }

    inner class VibratorThread() : Thread() {
        override fun run() {
            try {
                while (true) {
                    // vibrate returns at once, so each cycle is 1 s of vibration then 1 s of
                    // pause. An interrupt during sleep ends the loop.
                    vibrator.vibrate(1000)
                    sleep(2000)
                }
            } catch (e: InterruptedException) {
                Logger.d(TAG, "Vibrator thread interrupt")
            } finally {
                // Cancelling in finally stops any vibration in progress, however the thread exits.
                vibrator.cancel()
            }
            Logger.d(TAG, "Vibrator thread exiting")
        }
    }

    companion object {
        private const val TAG = "RingerManager"
    }
}
