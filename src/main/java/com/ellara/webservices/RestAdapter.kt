package com.ellara.webservices

import android.content.Context
import androidx.core.content.ContextCompat
import com.ellara.App
import com.ellara.utils.BuildUtils
import com.ellara.webservices.interceptors.ConnectivityInterceptor
import com.ellara.webservices.interceptors.HeadersInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the few calls made outside the Dagger graph, with the same headers as the graph's.
 */
object RestAdapter {

    fun createRetrofitWithCommonHeaders(context: Context, baseUrl: String = BuildUtils.getBaseUrl()): Retrofit {
        val app = context.applicationContext as App
        val client = OkHttpClient.Builder()
            .addInterceptor(ConnectivityInterceptor(context))
            .addInterceptor(HeadersInterceptor(app.deviceUtils, app.prefs))
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // Callers touch views in their callbacks, so these come on the main thread, as on a device.
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * True when calls must go by the local access number because the network has only IPv6.
     */
    fun isIPv6Deprecated(context: Context) = (context.applicationContext as App).deviceUtils.isIpv6()
}
