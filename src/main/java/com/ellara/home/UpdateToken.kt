/*
 * Wraps a new FCM token and saves it through the activity's view model.
 */
package com.ellara.home

import com.ellara.services.FCMRegistration

suspend fun updateToken(activity: HomeActivity, newToken: String){
    activity.viewModel.saveFCMToken(FCMRegistration(newToken))

}
