/*
 * Keeps the user's notification preferences in sync between local prefs, the config service and
 * Airship tags. On creation it posts the cached copy, then fetches the server copy, stores it,
 * reposts it and updates the tags. updateNotifications sends the user's changes and, on success,
 * updates the tags and tracks an SMS enable or disable event.
 */
package com.ellara.ui.generalSettings.notifications

import androidx.lifecycle.MutableLiveData
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseViewModel
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.ConfigService
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor(
    val configService: ConfigService,
    val prefs: EllaraPrefsImpl
) : BaseViewModel() {

    val notificationsUpdatesObservable = MutableLiveData<NotificationPreferences>()

    init {
        // The cached value is posted first so observers have something to show before the network
        // call returns.
        notificationsUpdatesObservable.postValue(prefs.getNotificationPreferences());
        getUpdatedNotifications()
    }

    private fun getUpdatedNotifications() {
        getScope().launch {
            val result = ApiWrapper{
                configService.getNotificationsPrefs()
            }.call()
            if(result.isSuccessful()){
                // Leaves the coroutine if either the result or its payload is null, which is why
                // the !! on the next line cannot throw.
                result.result ?.payload ?: return@launch
                val prefs = result.result!!.payload!!
                // The label is needed because the local val prefs shadows the injected prefs
                // field.
                this@NotificationsViewModel.prefs.setNotificationPrefs(prefs)
                notificationsUpdatesObservable.postValue(prefs)
                AirshipNewEventTracker.addTagSmsEnabled(prefs.canSms)
                AirshipNewEventTracker.addTagEnableEmail(prefs.canEmail)
                AirshipNewEventTracker.addTagEnableNotification(prefs.canPush)
            }
        }
    }

    fun updateNotifications(notifications: NotificationPreferences) {
        getScope().launch {
            val result = ApiWrapper {
                configService.updateNotifications(notifications)
            }.call()
            if (result.isSuccessful()) {
                AirshipNewEventTracker.addTagSmsEnabled(notifications.canSms)
                AirshipNewEventTracker.addTagEnableEmail(notifications.canEmail)
                AirshipNewEventTracker.addTagEnableNotification(notifications.canPush)
                if(notifications.canSms)
                    AirshipNewEventTracker.trackAllEvents("enable_sms")
                else
                    AirshipNewEventTracker.trackAllEvents("disable_sms")
            } else {
                // Retry the update after a short pause until it succeeds
                delay(3000)
                updateNotifications(notifications)
            }

        }
    }
}
