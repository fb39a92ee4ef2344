/*
 * Repeats the login request in the background and reports the outcome through a callback
 * interface. The init block injects the dependencies from the application core. doRefreshJwt
 * builds a login body from the stored msisdn and device info, runs it through ApiWrapper, and maps
 * success, a 401 and any other failure to the three callbacks.
 */
package com.ellara.webservices

import com.ellara.App
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.DeviceUtils
import com.ellara.webservices.payloads.AppInfo
import com.ellara.webservices.payloads.NewUser
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AuthServiceImpl {

    @Inject
    lateinit var authService: AuthServiceNew

    @Inject
    lateinit var deviceUtils: DeviceUtils

    @Inject
    lateinit var prefs: EllaraPrefs

    init {
        // The !! throws if App.app is null, and this must run before any lateinit field below is
        // read.
        App.getCore(App.app!!).inject(this)
    }

    fun doRefreshJwt(authServiceRefreshedToken: AuthServiceRefreshedToken) {

        // The coroutine is bound to no caller's lifecycle, so callbacks run on a coroutine thread
        // and may arrive after the requester is gone.
        GlobalScope.launch {
            val call  = ApiWrapper(true) {
                val appInfo = AppInfo.populate("Login", deviceUtils)
                return@ApiWrapper authService.login(NewUser(prefs.msisdn(),appInfo))
            }

            val result =call.call()

            if(result.isSuccessful){
                authServiceRefreshedToken.onRefreshed()
            }else{
                // Only a 401 reaches onLoginError; any other failure reaches onRefreshFailed.
                if(result.statusCode==401){
                    authServiceRefreshedToken.onLoginError()
                }else{
                    authServiceRefreshedToken.onRefreshFailed(result)
                }
            }
        }
    }

    interface AuthServiceRefreshedToken {
        fun onRefreshed()
        fun onLoginError()
        /**
         * The empty default lets implementers ignore failures other than a 401.
         */
        fun onRefreshFailed(result: ApiResult<*>) {}
    }
}
