/*
 * Supplies account fields for display, read from the stored user account once when the view model
 * is built. First and last names are derived from the single user name by splitting on spaces, and
 * the phone fields are passed through PhoneNumberManager. The app version reaches observers
 * through LiveData posted from a coroutine. Logout clears preferences and both local databases in
 * the application scope, then drops the XMPP connection.
 */
package com.ellara.settings

import androidx.lifecycle.MutableLiveData
import com.ellara.App
import com.ellara.commons.BaseViewModel
import com.ellara.contactsdb.ContactDatabase
import com.ellara.data.local.EllaraDatabase
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.sip_manager.SipClient
import com.ellara.utils.DeviceUtils
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.UrlLocator
import com.ellara.webservices.responses.login.UserProfile
import com.ellara.xmpp.xmpp_lib.XmppManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrawerActivityViewModel @Inject constructor(
    private val ellaraPrefs: EllaraPrefs, private val urlLocator: UrlLocator,
    private val phoneManager: PhoneNumberManager, private val deviceUtils: DeviceUtils
) : BaseViewModel() {
    /**
     * Captured once in init, so later changes to the stored account are not seen here.
     */
    val profile: UserProfile?
    val userName: String

    val version: MutableLiveData<String?> = MutableLiveData<String?>()

    init {
        this.profile = ellaraPrefs.getUserAccount()?.userProfile
        this.userName = profile?.userName ?: ""
        // postValue lets the version arrive from whatever thread the coroutine runs on.
        scope.launch {
            version.postValue(deviceUtils.appVersion())
        }
    }


    fun getEmail(): String {
        return profile?.email ?: ""
    }

    val countryCode: Int
        get() {
            return phoneManager.getCountryCode(profile?.msisdn)
        }

    val firstName: String
        get() {
            // Text before the first space: "Ann Marie Lee" gives "Ann"; a name without spaces is
            // returned whole.
            return if (userName.isNotEmpty() && userName.contains(" ")) userName.split(" ")[0] else userName
        }

    val lastName: String
        get() {
            var lastName = ""
            if (userName.isNotEmpty() && userName.contains(" ")) {
                val parts = userName.split(" ")
                val lastparts: Int = parts.size - 1
                // Appends each part after the first with a leading space, then trims: "Ann Marie
                // Lee" gives "Marie Lee".
                for (i in 1..lastparts) {
                    lastName += " " + parts[i]
                }
                lastName = lastName.trim()
            }
            return lastName
        }

    val phoneNumber: String
        get(){
            // A missing msisdn becomes an empty string before parsing.
            val phone = profile?.msisdn ?: ""
            return phoneManager.getNationalNumber(phone).toString()
        }

    fun logOut(redirect: (isSuccess: Boolean) -> Unit) {
        // Application scope keeps logout running after this ViewModel is cleared. The SIP reset
        // runs separately on Main. redirect fires once prefs are cleared, before the databases
        // are. If any clearing step throws, XMPP is still disconnected.
        App.app.applicationScope.launch {
            launch(Dispatchers.Main) {
                SipClient.get()?.clearSIPInit()
            }
            try {
                ellaraPrefs.clear()
                redirect(true)
                ContactDatabase.getContactsDb().clearAllTables()
                EllaraDatabase.clearDb()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                XmppManager.con?.disconnect()
                // Skipped if disconnect throws, leaving the old connection referenced.
                XmppManager.con = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getFAQPageUrl(): String {
        return urlLocator.getFaqsUrl()
    }
}
