/*
 * Room entity for one row of recent_calls that is also Parcelable, so it can be passed between
 * Android components. Persisted columns hold raw call-log data: timestamp, CallLog type, number,
 * cached name, duration text and count. Computed properties format these for display with
 * formatters shared in the companion. Contact names come from Utils.contactExists first, falling
 * back to cachedName. writeToParcel and Creator.createFromParcel must keep the same field order,
 * since Parcel reads are positional.
 */
package com.ellara.data.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.provider.CallLog
import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.ellara.R
import com.ellara.call.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Extends BaseObservable so data-binding layouts can observe it; id 0 lets Room assign a key on
 * insert.
 */
@Entity(tableName = "recent_calls")
data class RecentCall(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        var callId: Int = 0,
        @ColumnInfo(name = "time_stamp") var date: Long = 0,
        var type: Int = CallLog.Calls.MISSED_TYPE,
        @ColumnInfo(name = "msisdn") var phone: String? = null,
        var cachedName: String? = null,
        var duration: String? = null,
        var count: Int = 0,
        @ColumnInfo(name = "sort_order") var displayedToUser: Boolean = false,
        @ColumnInfo(defaultValue = "") var photoUri: String = "",
        @ColumnInfo(defaultValue = "0") var isOutGoing: Boolean = false
) : BaseObservable(), Parcelable {

    @Ignore
    var expanded: Boolean = false

    /**
     * Each formatter renders the epoch-millisecond date in the device's default locale and time
     * zone, so month names and AM/PM markers follow the device.
     */
    val dateString: String
        get() = dateFormatter.format(Date(date))

    val time: String
        get() = timeFormatter.format(Date(date))

    val rawDate: String
        get() = rawDateFormatter.format(Date(date))

    val dateOnly: java.util.Date
        get() = java.util.Date(date)

    /**
     * False whenever the stored phone is null; otherwise plain string equality, with no number
     * normalization.
     */
    fun hasSamePhone(phone: String): Boolean {
        return this.phone != null && this.phone == phone
    }

    val formattedDuration: String
        get() = if (!duration.isNullOrEmpty()) {
            // The unit is guessed from the text: "00:45" yields "00:45 secs", "02:10" yields
            // "02:10 mins"; null or empty gives "-".
            String.format(Locale.US, "%s %s", duration, if (duration?.startsWith("00") == true) "secs" else "mins")
        } else {
            "-"
        }

    /**
     * Without a Context, falls back to English literals; any type other than outgoing, missed or
     * incoming returns an empty string.
     */
    fun getTypeDescription(context: Context?): String {
        var name = ""

        if (context != null) {
            if (type == CallLog.Calls.OUTGOING_TYPE) {
                name = context.getString(R.string.outgoing_call)
                // An outgoing call with no duration is reported as cancelled.
                if (duration.isNullOrEmpty()) {
                    name = context.getString(R.string.cancelled_call)
                }

            } else if (type == CallLog.Calls.MISSED_TYPE) {
                name = context.getString(R.string.missed_call)

            } else if (type == CallLog.Calls.INCOMING_TYPE) {
                name = context.getString(R.string.call_state_incoming)
            }

        } else {
            if (type == CallLog.Calls.OUTGOING_TYPE) {
                name = if (duration.isNullOrEmpty()) "Cancelled Call" else "Outgoing Call"

            } else if (type == CallLog.Calls.MISSED_TYPE) {
                name = "Missed Call"

            } else if (type == CallLog.Calls.INCOMING_TYPE) {
                name = "Incoming Call"
            }
        }
        return name
    }


    fun getImageRes(): Int {
        return if (type == CallLog.Calls.OUTGOING_TYPE) {
            R.drawable.outbound_call_icon
        } else if (type == CallLog.Calls.MISSED_TYPE) {
            R.drawable.call_missed_icon
        } else {
            R.drawable.call_answered_icon
        }
    }

    fun getContactNameWithoutCount(context: Context?): String? {
        var name: String? = ""

        //Contact Exists
        val contactName = Utils.contactExists(context, phone)

        // A non-empty contact lookup result wins over cachedName; the result may be null when both
        // are missing.
        name = if (!TextUtils.isEmpty(contactName)) contactName else cachedName

        return name
    }


    fun getContactName(context: Context?): String {
        var name: String? = ""

        //Contact Exists
        val contactName = Utils.contactExists(context, phone ?: "")

        name = if (!TextUtils.isEmpty(contactName)) contactName else cachedName

        if (name == null) {
            name = ""
        }

        // Appends the count, so "Home" with count 3 becomes "Home (3)"; a null name first becomes
        // empty, giving " (3)".
        if (count != 0) {
            name = String.format(Locale.US, "%s (%d)", name, count)
        }
        return name
    }

    /**
     * Writes fields in constructor order with booleans as 1/0; createFromParcel reads them back
     * positionally, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(callId)
        dest.writeLong(date)
        dest.writeInt(type)
        dest.writeString(phone)
        dest.writeString(cachedName)
        dest.writeString(duration)
        dest.writeInt(count)
        dest.writeInt(if (displayedToUser) 1 else 0)
        dest.writeString(photoUri)
        dest.writeInt(if (isOutGoing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecentCall> {

        override fun createFromParcel(parcel: Parcel): RecentCall {
            // Arguments map positionally to the constructor; photoUri is asserted non-null because
            // writeToParcel writes the non-null photoUri property.
            return RecentCall(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecentCall?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private val timeFormatter = SimpleDateFormat("hh:mm a")
        private val rawDateFormatter = SimpleDateFormat("MMM dd, yyyy")
        private val dateFormatter = SimpleDateFormat("MMM dd, yyyy hh:mm a")

        /**
         * Needed for Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecentCall> = Creator()
    }
}
