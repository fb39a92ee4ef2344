package com.ellara.webservices.interceptors

import android.content.Context
import com.ellara.commons.isInternetAvailable
import com.ellara.webservices.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request at once with NoInternetException when the device has no network.
 */
class ConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable(context)) throw NoInternetException()
        return chain.proceed(chain.request())
    }
}
