/*
 * Holds one chat message in three forms: a row of the Chats table, a data-bound ChatItem and a
 * Parcelable. The @Ignore fields (contactInfo, showDate, key, unreadCount) are not stored by Room
 * but still travel through the parcel. The parcel carries no field names, so writeToParcel and
 * Creator.createFromParcel must keep exactly the same order. The companion's constants give the
 * meaning of messageType, direction and deliveryStatus.
 */
package com.ellara.data.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat

import androidx.databinding.BaseObservable
import kotlinx.parcelize.parcelableCreator

import com.ellara.R
import com.ellara.chat.ChatContactInfo
import com.ellara.chat.ChatItem
import com.ellara.chat.ChatKey

import java.text.SimpleDateFormat
import java.util.Calendar
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "Chats")
data class Chat(@PrimaryKey(autoGenerate = true) var id: Long = 0,
                var recipient: String,
                @ColumnInfo(name = "packet_id") var packetId: String? = null,
                var message: String? = null,
                var alias: String? = null,
                var messageType: Int = 0,
                var direction: Int = 0,
                @ColumnInfo(name = "status") var deliveryStatus: Int = 0,
                @ColumnInfo(name = "timestamp") var dateTime: Long = 0,
                var dateString: String = "",
                @ColumnInfo(name = "displayed") var read: Int = 0,
                @Ignore var contactInfo: ChatContactInfo? = null,
                @Ignore var showDate: Boolean = false,
                @Ignore var key: ChatKey? = null,
                @Ignore var unreadCount: Int = 0) : BaseObservable(), ChatItem, Parcelable {

    /**
     * Sets every field to its default; recipient and dateString become empty strings because their
     * types are non-null.
     */
    constructor() : this(0L, "", null, null, null, 0, 0, 0, 0L, "", 0, null, false, null, 0)

    /**
     * Who sent the message: the other party (the recipient) for an incoming message, null for the
     * user's own. getUnreadCount(recipient) counts by it.
     */
    var sender: String? = null
        get() = field ?: recipient.takeIf { direction == DIRECTION_INCOMING }

    /**
     * 1 once a receipt for the message has come in; getUnreadMessage and getAllFailed read it.
     * Nothing sets it yet, so it stays 0.
     */
    var received: Int = 0

    /**
     * 1 once the message has gone out without error; getAllFailed reads it. Nothing sets it yet,
     * so it stays 0.
     */
    var succesful: Int = 0

    /**
     * The write order must match createFromParcel's reads. sender, received and succesful are not
     * written, so a copy read back has them at 0 and sender falls back to its getter.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(recipient)
        dest.writeString(packetId)
        dest.writeString(message)
        dest.writeString(alias)
        dest.writeInt(messageType)
        dest.writeInt(direction)
        dest.writeInt(deliveryStatus)
        dest.writeLong(dateTime)
        dest.writeString(dateString)
        dest.writeInt(read)
        dest.writeParcelable(contactInfo, flags)
        dest.writeInt(if (showDate) 1 else 0)

        // Presence flag for the optional key, followed by its contents
        if (key == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // The key's own fields follow the flag directly; createFromParcel reads them back
            // through ChatKey's generated creator only when the flag is 1.
            key?.writeToParcel(dest, flags)
        }
        dest.writeInt(unreadCount)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Chat> = Creator()

        const val MESSAGE_TYPE_IM = 1
        const val MESSAGE_TYPE_SMS = 2
        const val DIRECTION_INCOMING = 1
        const val DIRECTION_OUTGOING = 2
        const val DELIVERY_STATUS_SENT = 1
        const val DELIVERY_STATUS_ACK = 2
        const val DELIVERY_STATUS_DISPLAYED = 4
        const val DELIVERY_STATUS_FAILED = 5

        /**
         * Uses the default locale and time zone and gives the abbreviated month, the day without
         * padding and the four-digit year.
         */
        fun getDateForHeader(date: Long): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            val sdf = SimpleDateFormat("MMM d, yyyy")
            return sdf.format(calendar.time)
        }
    }

    class Creator : Parcelable.Creator<Chat> {

        override fun createFromParcel(parcel: Parcel): Chat {
            // Arguments follow the primary constructor's order, which is also the write order; the
            // !! reads hold because recipient and dateString are always written non-null.
            return Chat(parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readParcelable(Chat::class.java.classLoader),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelableCreator<ChatKey>().createFromParcel(parcel),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Chat?> {
            return arrayOfNulls(size)
        }
    }

    fun isSms(): Boolean {
        return messageType == MESSAGE_TYPE_SMS
    }

    /**
     * hh is the 12-hour clock padded to two digits and a is the AM/PM marker, so 14:05 shows as
     * 02:05 PM.
     */
    fun getDisplayableTime(): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateTime
        return DateFormat.format("hh:mm a", calendar).toString()
    }

    /**
     * Any direction other than DIRECTION_INCOMING, including the default 0, gets the outgoing
     * label.
     */
    fun getStatus(context: Context): String {
        return if (direction == DIRECTION_INCOMING) {
            context.getString(R.string.incoming_message)
        } else {
            context.getString(R.string.outgoing_message)
        }
    }
}
