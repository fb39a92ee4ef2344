/*
 * Reports the device's connection state for the call and dialer screens: internet reachability
 * (delegated to isInternetAvailable), the active transport and the mobile carrier name. Each
 * property queries the system services again on every read, so nothing is cached between calls.
 */
package com.ellara.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.ellara.commons.isInternetAvailable
import javax.inject.Inject

/**
 * The device's connection as the call and dialer screens report it.
 */
class ConnectionUtils @Inject constructor(private val context: Context) {

    fun isConnectedToInternet() = isInternetAvailable(context)

    /**
     * "WIFI", "MOBILE", "ETHERNET" or "NONE".
     */
    val connectionName: String
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When there is no active network or it has no capabilities, the result is NONE.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
            // Checks run in this order, so a network that reports both Wi-Fi and cellular
            // transports is named WIFI.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> "NONE"
            }
        }

    /**
     * A null operator name becomes an empty string.
     */
    val carrierName: String
        get() = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName ?: ""
}
