/*
 * Contract for device, app and connectivity details such as OS, carrier, SIM, locale and Bluetooth
 * audio state. The two-argument isIpv6 reports through a DeviceUtilsImpl listener instead of
 * returning a value.
 */
package com.ellara.utils

import android.content.Context

interface DeviceUtils {
    fun manufacturer(): String
    fun deviceOs(): String
    fun osVersion(): String
    fun model(): String
    fun getAppLanguage(): String
    fun deviceUniqueId(): String
    fun networkCarrierInfo(): String
    fun deviceLocale(): String
    fun readSimNumber(): String?
    fun readCountryIsoFromSim(): String
    fun hasConnectedBluetoothAudioDevices(): Boolean
    fun isDebuggable(): Boolean
    fun hasConnectedBluetoothAudioDevice(): Boolean
    fun isIpv6(): Boolean
    fun isIpv6(mContext: Context, listener: DeviceUtilsImpl.IpResponseListener)
    fun appVersion(): String
}
