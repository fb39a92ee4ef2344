/*
 * Asks a remote IP lookup service which address family the device's public connection uses and
 * reports the answer through DeviceUtilsImpl.IpResponseListener. The request goes through a
 * Retrofit client built with the app's common headers. Because the call is enqueued, isIpv6
 * returns at once and the listener runs later from Retrofit's callback.
 */
package com.ellara.utils

import android.content.Context
import com.google.gson.Gson
import com.ellara.webservices.ConfigService
import com.ellara.webservices.RestAdapter
import com.ellara.webservices.responses.IpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceUtilsSimple {
    fun isIpv6(mContext: Context, listener: DeviceUtilsImpl.IpResponseListener) {
        val restAdapter = RestAdapter.createRetrofitWithCommonHeaders(mContext,
            BuildUtils.host("https://myip.service.example/"))

        val service: ConfigService = restAdapter.create(ConfigService::class.java)
        service.getMyIP().enqueue(object : Callback<IpResponse> {
            override fun onResponse(
                call: Call<IpResponse>,
                response: Response<IpResponse>
            ) {
                val ipResponse = response.body()
                // Anything other than a null body or a family equal to ipv4 (ignoring case) counts
                // as IPv6. For example, "IPv4" gives false, while "ipv6" or an unexpected value
                // gives true.
                var isIpv6 = true
                if (ipResponse == null) {
                    isIpv6 = false
                } else if (ipResponse.family.equals("ipv4", ignoreCase = true)) {
                    isIpv6 = false
                }
                // The listener runs before the body is serialized to JSON for the log line.
                listener.iPAddressResponse(ipResponse, isIpv6)
                Logger.d("new_logs", "Ip Check Response Success : " + Gson().toJson(response.body()))
            }

            // A network or parsing failure reports a null response with isIpv6 false, the same as
            // a missing body.
            override fun onFailure(call: Call<IpResponse>, t: Throwable) {
                Logger.d("new_logs", "Ip Check Response Error : " + t.localizedMessage)
                listener.iPAddressResponse(null, false)
            }
        })
    }
}
