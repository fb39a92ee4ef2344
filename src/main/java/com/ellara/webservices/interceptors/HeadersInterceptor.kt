/*
 * OkHttp interceptor that rebuilds each request with device and app headers before passing it on.
 * When the stored user account has a JWT token, it also adds a Bearer Authorization header.
 */
package com.ellara.webservices.interceptors

import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device's headers to every request, and the login's JWT once the user is signed in.
 */
class HeadersInterceptor(private val deviceUtils: DeviceUtils, private val prefs: EllaraPrefs) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("DeviceOS", deviceUtils.deviceOs())
            .header("OSVersion", deviceUtils.osVersion())
            .header("DeviceModel", deviceUtils.model())
            .header("AppVersion", deviceUtils.appVersion())
            .header("AppLanguage", deviceUtils.getAppLanguage())
        // header() replaces any Authorization the caller set. With no account, jwt or token, the
        // request goes on without one.
        prefs.getUserAccount()?.jwt?.token?.let { request.header("Authorization", "Bearer $it") }
        return chain.proceed(request.build())
    }
}
