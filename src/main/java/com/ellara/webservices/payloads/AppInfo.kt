/*
 * Gathers device and app details plus the action being performed into a record whose JSON keys are
 * fixed by SerializedName. populate fills every field except cpuArchitecture from a DeviceUtils
 * instance, using the given persistent ID when it is not null and the device's unique ID
 * otherwise. Actions holds the action names callers pass in.
 */
package com.ellara.webservices.payloads

import android.os.Build
import android.util.Log
import com.google.gson.annotations.SerializedName
import com.ellara.utils.DeviceUtils

data class AppInfo(

    @SerializedName("DeviceOS")
    val deviceOS: String,
    @SerializedName("DeviceOSVersion")
    val deviceOSVersion: String,
    @SerializedName("DeviceMake")
    val deviceMake: String,
    @SerializedName("DeviceModel")
    val deviceModel: String,
    @SerializedName("AppVersion")
    val appVersion: String,
    @SerializedName("DeviceLanguage")
    val deviceLanguage: String,
    @SerializedName("AppLanguage")
    val appLanguage: String,
    @SerializedName("DevicePersistentID")
    val devicePersistentId: String,
    @SerializedName("cpuArchitecture")
    val cpuArchitecture: String = try { Log.e("cpuArch", Build.SUPPORTED_ABIS[0].toString()); Build.SUPPORTED_ABIS[0] }catch (e : Exception){""},
    @SerializedName("ActionExecuted")
    val actionExecuted: String

) {

    class Actions {
        companion object {
            const val LOGIN: String = "Login"
            const val SIGN_UP: String = "SignUp"
        }
    }

    companion object {
        fun populate(action: String, utils: DeviceUtils, devicePersistentId: String? = null): AppInfo = AppInfo(
            deviceOS = utils.deviceOs(),
            deviceOSVersion = utils.osVersion(),
            deviceMake = utils.manufacturer(),
            deviceModel = utils.model(),
            appVersion = utils.appVersion(),
            deviceLanguage = utils.deviceLocale(),
            appLanguage = utils.getAppLanguage(),
            devicePersistentId = devicePersistentId ?: utils.deviceUniqueId(),
            actionExecuted = action
        )
    }
}
