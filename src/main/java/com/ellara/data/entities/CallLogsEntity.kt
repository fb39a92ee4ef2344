/*
 * Describes one call attempt as a Room row and as a JSON object that Gson writes under the
 * @SerializedName keys. The device fields and the logs list are filled in by init whenever the
 * object is built. @Ignore keeps them out of the table, so a row read back from Room gets them
 * from the current device, not from the one that made the call.
 */
package com.ellara.data.entities

import android.os.Build

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class CallLogsEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    @SerializedName(value = "callId") var callId: String? = null
    @SerializedName(value = "callSuccess") var callSuccess: Boolean? = null
    @SerializedName(value = "callDurationSeconds") var callDurationSeconds: Int? = null
    @Ignore @SerializedName(value = "DeviceOS") var deviceOS: String
    @Ignore @SerializedName(value = "deviceType") var deviceType: String
    @Ignore @SerializedName(value = "deviceModel") var deviceModel: String
    @Ignore @SerializedName(value = "appVersion") var appVersion: String
    @Ignore @SerializedName(value = "cpuArchitecture") val cpuArchitecture: String
    @SerializedName(value = "networkType") var networkType: String? = null
    /**
     * This field starts at 0 instead of null, unlike the other nullable columns, so an unset score
     * still goes out as 0.0 rather than being left out.
     */
    @SerializedName(value = "mos") var mos: Float? = 0.0f
    @SerializedName(value = "registration") var registration: Boolean? = null
    @Ignore @SerializedName(value = "logs") var logs: ArrayList<String>
    @SerializedName(value = "publicIP") var publicIP: String? = null
    var hangUpReason: String? = null
    var stackTrace: String? = null

    init {
        deviceOS = Build.VERSION.RELEASE
        deviceModel = Build.MANUFACTURER + ":" + Build.MODEL
        deviceType = "Android"
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the device's preferred ABI.
        cpuArchitecture = Build.SUPPORTED_ABIS[0]
        appVersion = "5.5.1.244080"
        logs = arrayListOf()
    }
}
