/*
 * Starts a flexible in-app update through the activity's Play Core AppUpdateManager and follows
 * its install state with a listener registered before the flow opens. When the download finishes,
 * the listener unregisters itself and calls completeUpdate to install it. Failed, cancelled or
 * installed states only unregister it. The listener is also removed if the flow does not start or
 * the activity is destroyed.
 */
package com.ellara.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus

fun updateApp(activity: HomeActivity, appUpdateInfo: AppUpdateInfo) {


    val installStateUpdatedListener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    activity.appUpdateManager.unregisterListener(this)
                    activity.appUpdateManager.completeUpdate()
                }
                InstallStatus.FAILED, InstallStatus.CANCELED, InstallStatus.INSTALLED ->
                    activity.appUpdateManager.unregisterListener(this)
                else -> Unit
            }
        }
    }
    activity.appUpdateManager.registerListener(installStateUpdatedListener)
    // Returns whether the flow launched; the user's answer comes back to the activity under
    // MY_UPDATE_REQUEST_CODE.
    val started = activity.appUpdateManager.startUpdateFlowForResult(

        appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.MY_UPDATE_REQUEST_CODE
    )
    if (!started) {
        activity.appUpdateManager.unregisterListener(installStateUpdatedListener)
    }
    // A declined or unfinished flow sends no final state, so the listener also goes with the activity.
    activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) activity.appUpdateManager.unregisterListener(installStateUpdatedListener)
    })

}
