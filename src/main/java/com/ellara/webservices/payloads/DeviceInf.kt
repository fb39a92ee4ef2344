/*
 * Device description that Gson serializes under the SerializedName keys. Callers supply language,
 * make, model, OS, version and persistent ID, and the other fields have defaults.
 */
package com.ellara.webservices.payloads

import android.os.Build
import android.util.Log
import com.google.gson.annotations.SerializedName

data class DeviceInf (
    @SerializedName("actionExecuted")
    val actionExecuted: String = "Signup",
    @SerializedName("cpuArchitecture")
    val cpuArchitecture: String =
        try {
            Log.e("cpuArch", "${Build.SUPPORTED_ABIS[0]}")
            /**
             * The first entry is the device's most preferred ABI. An empty array throws, and the
             * catch turns that into an empty string.
             */
            Build.SUPPORTED_ABIS[0]
        } catch (e: Exception) {
            ""
        },
    @SerializedName("deviceLanguage")
    val deviceLanguage: String,
    @SerializedName("deviceMake")
    val deviceMake: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("deviceOS")
    val deviceOS: String,
    @SerializedName("deviceOSVersion")
    val deviceOSVersion: String,
    @SerializedName("devicePersistentID")
    val devicePersistentID: String,
    @SerializedName("isAndroid")
    val isAndroid: Boolean = true,
    @SerializedName("isTrusted")
    val isTrusted: Boolean = false

)
