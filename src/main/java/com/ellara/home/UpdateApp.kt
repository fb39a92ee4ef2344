package com.ellara.home

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus

fun updateApp(activity: HomeActivity, appUpdateInfo: AppUpdateInfo) {


    // A flexible update downloads in the background; completeUpdate installs it once the download
    // finishes.
    val installStateUpdatedListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager.completeUpdate()
        }
    }
    // The listener is registered before the flow starts so the downloaded state is not missed.
    activity.appUpdateManager.registerListener(installStateUpdatedListener)
    activity.appUpdateManager.startUpdateFlowForResult(

        appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.MY_UPDATE_REQUEST_CODE
    )

}
