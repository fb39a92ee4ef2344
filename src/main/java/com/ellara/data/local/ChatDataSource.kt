/*
 * Room DAO for the Chats table. One conversation is read by recipient, newest first, either as a
 * paging factory or as offset pages. Read state lives in the displayed column (0 means unread) and
 * delivery state lives in status, looked up by packet_id. The LiveData methods re-emit whenever
 * Chats changes, while the plain ones block and return a single snapshot.
 */
package com.ellara.data.local

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.ellara.data.entities.Chat

@Dao
interface ChatDataSource {
    @Query("SELECT * FROM Chats WHERE recipient = :recipientId ORDER BY timestamp DESC")
    fun getChatFactory(recipientId: String?): DataSource.Factory<Int, Chat>

    @Query("SELECT * FROM Chats WHERE recipient = :recipientId ORDER BY timestamp DESC LIMIT :limit OFFSET :offset")
    fun getAll(recipientId:String?, offset: Int, limit: Int): List<Chat>

    @Query("SELECT * FROM Chats WHERE recipient = :recipient ORDER BY timestamp DESC")
    fun getRecipientHistory(recipient: String?): List<Chat>

    @Query("SELECT * FROM chats ORDER BY timestamp DESC LIMIT :limit OFFSET :offset")
    fun getHistory(offset: Int, limit: Int): MutableList<Chat>

    /**
     * Groups rows into calendar days using strftime over timestamp and returns one timestamp per
     * day in LongId.id. SQLite picks which row of each day supplies that value.
     */
    @Query("SELECT timestamp AS id FROM Chats GROUP BY strftime('%Y-%m-%d', timestamp) ORDER BY timestamp DESC")
    fun getDateSections(): List<LongId>

    /**
     * Filters on received = 0 together with succesful = 1; this DAO never updates either column.
     */
    @Query("SELECT * FROM Chats WHERE received = 0 AND succesful = 1")
    fun getAllFailed(): List<Chat>

    @Query("SELECT * FROM Chats WHERE recipient = :recipientId AND displayed = 0 ORDER BY timestamp ASC")
    fun getAllNotDisplayed(recipientId: String?): List<Chat>

    /**
     * Filters on sender, while the other per-conversation queries in this DAO filter on recipient.
     */
    @Query("SELECT COUNT(*) FROM CHATS WHERE sender = :recipient AND displayed = 0")
    fun getUnreadCount(recipient: String?): Int

    @Query("SELECT COUNT(*) FROM Chats WHERE displayed = 0")
    fun getUnreadCount(): LiveData<Int>

    /**
     * Counts only the rows that carry a packet_id; rows where it is null are never included.
     */
    @Query("SELECT COUNT(packet_id) FROM Chats WHERE packet_id IS NOT null")
    fun count(): Int

    @Query("SELECT COUNT(packet_id) FROM Chats WHERE packet_id IS NOT null")
    fun countLive(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM CHATS WHERE recipient = :recipient")
    fun recipientCount(recipient: String?): LiveData<Int>

    @Query("SELECT * FROM chats WHERE  received = 0 AND recipient = :recipient")
    fun getUnreadMessage(recipient: String?): MutableList<Chat>

    /**
     * Returns the number of rows that changed from 0 to 1. Rows already read are excluded by the
     * WHERE clause, so a second call right away returns 0.
     */
    @Query("UPDATE Chats SET displayed = 1 WHERE displayed = 0 AND recipient = :recipient")
    fun markRead(recipient: String?): Int

    @Query("DELETE FROM Chats")
    fun deleteAll()

    @Query("DELETE FROM Chats WHERE recipient = :recipient")
    fun delete(recipient: String?)

    /**
     * Room binds one parameter per list element, so an empty list matches no rows and deletes
     * nothing.
     */
    @Query("DELETE FROM Chats WHERE recipient IN (:recipients)")
    fun delete(recipients: List<String?>?)

    /**
     * If several rows share the packet_id, the Int comes from the first row the query returns.
     */
    @Query("SELECT status FROM CHATS WHERE packet_id = :packetId")
    fun getStatus(packetId: String?): Int

    @Insert
    fun insertAll(chat: List<Chat>?)

    @Insert
    fun insert(chat: Chat?)

    @Query("UPDATE Chats SET status = :status WHERE packet_id = :packetId")
    fun updateStatus(packetId: String?, status: Int): Int


    /**
     * Changes packet_id from id to packetId on every row that holds id and returns how many rows
     * changed. After this call, getStatus and updateStatus find those rows only by the new value.
     */
    @Query("UPDATE Chats SET packet_id = :packetId WHERE packet_id = :id")
    fun updatePackedId(id: String?, packetId: String?): Int

    /**
     * Sets displayed to the given value, not always to 1, on each row whose packet_id is in the
     * list, and returns the number of rows updated.
     */
    @Query("UPDATE CHATS SET displayed=:status WHERE packet_id IN (:packets)")
    fun setAllDisplayed(status: Int, packets: List<String?>?): Int
}
