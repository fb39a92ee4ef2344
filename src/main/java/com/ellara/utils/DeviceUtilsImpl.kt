/*
 * Gathers device facts for the rest of the app: build and locale data, a device identifier, a
 * country code from the SIM or locale, whether the device has a usable IPv6 address, and whether a
 * paired audio Bluetooth device can carry call audio. Most methods read straight from Android
 * system services or Build constants and keep no state between calls. The only injected
 * collaborators are the Context and the app config source. isIpv6 is the one method that consults
 * the config first, blocking the calling thread on an IO read before it scans the network
 * interfaces.
 */
package com.ellara.utils

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.ellara.R
import com.ellara.data.entities.LocalAccessNumber
import com.ellara.data.local.AppConfigDataSource
import com.ellara.webservices.responses.AppConfig
import com.ellara.webservices.responses.IpResponse
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DeviceUtilsImpl @Inject constructor(
    private val context: Context,
    internal val configSource: AppConfigDataSource
) : DeviceUtils {

    override fun deviceOs(): String {
        return "Android"
    }

    override fun osVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun manufacturer(): String {
        return Build.MANUFACTURER
    }

    override fun model(): String {
        return Build.MODEL
    }

    override fun appVersion(): String {
        return LogUtils.getAppVersion(context)
    }

    override fun deviceLocale(): String {
        // On API 24 and above, the first entry of the system locale list is used, e.g. en_US, or
        // an empty string when the list is empty; older releases read the single deprecated locale
        // field. Resources.getSystem() gives the system-wide configuration rather than this app's
        // own resources.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = Resources.getSystem().configuration.locales
            if (!locales.isEmpty) locales[0].toString() else ""
        } else {
            Resources.getSystem().configuration.locale.toString()
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun deviceUniqueId(): String {
        // When ANDROID_ID is null, a new random UUID is generated, so in that case each call
        // returns a different value.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: UUID.randomUUID().toString()
    }

    @SuppressLint("MissingPermission")
    override fun readCountryIsoFromSim(): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A SIM country ISO such as "us" is upper-cased to "US". When it is null or blank, the
        // region of the app's resource locale is used instead, and a blank region yields an empty
        // string.
        val simCountryIso = tm.simCountryIso
        if (!simCountryIso.isNullOrBlank()) {
            return simCountryIso.uppercase()
        }
        val regionCode = getDeviceRegionCountryCode(context)
        return if (regionCode.isBlank()) "" else regionCode
    }

    /**
     * Unlike deviceLocale, this reads the Context's own resource configuration and keeps only the
     * country part, e.g. en_GB gives GB; a locale with no country gives an empty string.
     */
    private fun getDeviceRegionCountryCode(context: Context): String {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
        return locale.country.uppercase()
    }

    @SuppressLint("MissingPermission")
    override fun networkCarrierInfo(): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ""
    }

    override fun getAppLanguage(): String {
        return context.resources.getString(R.string.app_lang)
    }

    /**
     * Returns true only when three things hold: the app config does not lock SIP calls away from
     * IPv6, the config lists at least one local access number, and some interface holds a
     * non-loopback IPv6 address outside the fe80 link-local prefix. Every other path returns
     * false.
     */
    override fun isIpv6(): Boolean {
        var isSIPCallLockedIPV6 = false
        var localAccessNumbers: List<LocalAccessNumber>? = null
        var config: AppConfig? = null
        var isIPV6Address = false

        try {
            // runBlocking parks the calling thread until the config read on the IO dispatcher
            // finishes, so the caller waits on that read before any interface is scanned.
            runBlocking {
                withContext(Dispatchers.IO) {
                    config = configSource.config()
                    // A null config leaves the lock flag false and the access-number list null,
                    // which then returns false at the empty-list check.
                    isSIPCallLockedIPV6 = config?.isSIPCallLockedIPV6 ?: false
                    localAccessNumbers = config?.localAccessNumbers
                }
            }

            if (isSIPCallLockedIPV6)
                return false

            if (localAccessNumbers.isNullOrEmpty()) {
                return false
            }

            Collections.list(NetworkInterface.getNetworkInterfaces()).forEach { networkInterface ->
                Collections.list(networkInterface.inetAddresses).forEach { inetAddress ->
                    if (!inetAddress.hostAddress.contains("dummy")) {
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            Logger.d(
                                "Address",
                                "\nIPv4 : " + inetAddress.hostAddress.toString()
                            )
                        }
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet6Address && !inetAddress.hostAddress.startsWith(
                                "fe80"
                            )
                        ) {
                            isIPV6Address = true
                            Logger.d(
                                "Address",
                                "\nIPv6 : " + inetAddress.hostAddress.toString()
                            )
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception from the config read or the interface scan is printed and swallowed.
            // The result then depends only on whether an IPv6 address was already found before the
            // exception was thrown.
            e.printStackTrace()
        }

        if (isIPV6Address) {
            Logger.d("Address found", "IPv6")
        } else {
            Logger.d("Address found", "IPv4")
            return false
        }

        return true
    }

    /**
     * Returns true only when every check passes in turn: BLUETOOTH_CONNECT is granted on Android
     * 12 and above, an adapter exists and is enabled, and the BLUETOOTH permission is granted. In
     * addition, at least one bonded device must report an audio service or a hands-free, car-audio
     * or wearable-headset class, and the audio manager must report SCO available off call.
     */
    override fun hasConnectedBluetoothAudioDevices(): Boolean {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Check Bluetooth permission on Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!isPermissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                return false
            }
        }

        val bm = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // BluetoothManager has no adapter when the hardware lacks Bluetooth, so that case answers
        // false.
        val adapter = bm.adapter ?: return false
        if (!adapter.isEnabled) return false

        // Bluetooth permission granted?
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH)
            != PackageManager.PERMISSION_GRANTED
        ) return false

        // Bonded (paired) devices only
        val bondedDevices = adapter.bondedDevices
        // filter builds the whole matching list although only its emptiness is used. A device with
        // a null Bluetooth class never matches.
        val audioCapableDevices = bondedDevices.filter { device ->
            val bc = device.bluetoothClass
            bc != null && (
                    bc.hasService(BluetoothClass.Service.AUDIO) ||
                            bc.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE ||
                            bc.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
                            bc.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
                    )
        }

        // A throw from the SCO query is treated as unavailable instead of reaching the caller.
        val scoAvailable = try {
            am.isBluetoothScoAvailableOffCall
        } catch (_: Throwable) {
            false
        }

        return audioCapableDevices.isNotEmpty() && scoAvailable
    }

    /**
     * Runs the same checks as hasConnectedBluetoothAudioDevices with three differences. The
     * permission check comes before the enabled check, any() stops at the first audio-capable
     * device, and one try block turns any exception from those checks into false. The final SCO
     * query sits outside the try, so an exception from it reaches the caller.
     */
    override fun hasConnectedBluetoothAudioDevice(): Boolean {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        try {
            // Check Bluetooth permission on Android 12+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!isPermissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                    return false
                }
            }

            val bm = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val adapter = bm.adapter ?: return false

            // Bluetooth permission granted?
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH)
                != PackageManager.PERMISSION_GRANTED
            ) return false

            if (!adapter.isEnabled) return false

            // Bonded (paired) devices only
            val bondedDevices = adapter.bondedDevices
            val audioCapableDevices = bondedDevices.any { device ->
                val bc = device.bluetoothClass
                bc != null && (bc.hasService(BluetoothClass.Service.AUDIO) ||
                        bc.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE ||
                        bc.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
                        bc.deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET)
            }

            if (!audioCapableDevices)
                return false

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return am.isBluetoothScoAvailableOffCall
    }

    /**
     * Shared by both Bluetooth checks for the runtime BLUETOOTH_CONNECT test on Android 12 and
     * above.
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun isDebuggable(): Boolean {
        return false
    }

    override fun isIpv6(mContext: Context, listener: IpResponseListener) {
    }

    override fun readSimNumber(): String? {
        return null
    }

    /**
     * Receives the result of DeviceUtilsSimple.isIpv6. ipResponse is null when the lookup failed
     * or returned no body, and isIpv6 is false in both of those cases.
     */
    interface IpResponseListener {
        fun iPAddressResponse(ipResponse: IpResponse?, isIpv6: Boolean)
    }
}
