/*
 * Chooses the next onboarding screen from the contact flag, login state and notification
 * permission, and posts it as NextScreen through LiveData for the consent activity to open. Also
 * starts the import of device contacts into the local database on a background dispatcher.
 */
package com.ellara.contactsync

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.NextScreen
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.home.HomeActivity
import com.ellara.onboarding.NotificationPermissionActivity
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.utils.FetchContacts
import com.ellara.utils.PhoneNumberManager
import com.ellara.xmpp.XmppUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactConsentViewModel @Inject constructor(
    val splashTimeout: Long,
    internal val prefs: EllaraPrefs,
    private val numberManager: PhoneNumberManager,
    private val xmppUtils: XmppUtils
) : BaseViewModel() {
    private val nextScreen = MutableLiveData<NextScreen>()

    fun nextScreenState(): LiveData<NextScreen> {
        return nextScreen
    }

    /**
     * Examples: logged in without notification permission opens NotificationPermissionActivity;
     * logged in with it opens HomeActivity; not logged in opens VerifyPhoneNumberActivity; a false
     * contact flag opens the consent screen itself. postValue may be called from any thread and
     * reaches observers on the main thread.
     */
    fun selectActivityToOpen(hasContactPermission:Boolean,hasNotificationPermission:Boolean) {
        scope.launch {
            if (hasContactPermission) {
                val screen = if (prefs.isLoggedIn()) {
                    if (!hasNotificationPermission) NotificationPermissionActivity::class.java
                    else {
                        HomeActivity::class.java
                    }
                } else {
                    VerifyPhoneNumberActivity::class.java
                }

                nextScreen.postValue(NextScreen(splashTimeout, screen))
            } else {
                nextScreen.postValue(NextScreen(splashTimeout, ContactConsentScreen::class.java))
            }


        }

    }
    fun fetchContactFromDevice(context: Context){
        // GlobalScope is not tied to this view model, so the import keeps running after the
        // activity moves on.
        GlobalScope.launch(Dispatchers.IO){
            FetchContacts.readContactAndStoreInDb()
        }
    }


}
