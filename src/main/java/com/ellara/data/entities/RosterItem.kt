/*
 * Maps a Smack roster entry to a Room row in the roster table. The full JID string is the key,
 * stored in column callee; the status Int is stored in presence and the number in url, so raw SQL
 * must use those column names.
 */
package com.ellara.data.entities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jivesoftware.smack.roster.RosterEntry
import androidx.room.ColumnInfo

@Entity(tableName = "roster")
data class RosterItem(

    @PrimaryKey @NonNull @ColumnInfo(name = "callee") var jid: String,
    var alias: String? = null,
    @ColumnInfo(name = "presence") var status: Int = STATUS_OFFLINE,
    @ColumnInfo(name = "url") var number: String? = null
) {
    fun isOnline() : Boolean {
        return status == STATUS_ONLINE
    }

    companion object {
        const val STATUS_ONLINE = 1
        const val STATUS_OFFLINE = 0

        /**
         * Builds a row from a roster entry, taking the alias from the entry's name. Status always
         * starts as STATUS_OFFLINE here, whatever the entry's presence.
         */
        fun createFromEntry(rosterEntry: RosterEntry): RosterItem {
            val jid = rosterEntry.jid.toString()
            val number = getNumberFromJid(jid)
            return RosterItem(jid, rosterEntry.name, STATUS_OFFLINE, number)
        }

        private fun getNumberFromJid(jid: String): String {
            // Keeps the text before the last '@', so "12345@host" gives "12345"; a JID with no '@'
            // comes back whole.
            return jid.substringBeforeLast("@")
        }
    }
}
