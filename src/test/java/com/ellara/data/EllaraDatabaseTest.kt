/*
 * Builds the Room database with the app's builder options on the Robolectric application context,
 * then checks DAO queries against the schema the entities declare: chat unread counts and read
 * marking, the home and bottom menus filled by their loaders, countries, recent calls and call-log
 * lines. JUnit makes a new instance for each test, so each test builds its own database, and
 * close() shuts it afterwards.
 */
package com.ellara.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ellara.data.entities.CallLogs
import com.ellara.data.entities.CallLogsEntity
import com.ellara.data.entities.Chat
import com.ellara.data.entities.Country
import com.ellara.data.entities.RecentCall
import com.ellara.data.local.EllaraDatabase
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.media.BottomMenuLoader
import com.ellara.media.HomeMenuLoader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The database as DatabaseModule builds it: the given queries of the jobs run on the schema
 * that the entities declare.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EllaraDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Destructive migration drops and rebuilds tables on a version mismatch instead of failing,
     * and allowMainThreadQueries lets the blocking DAO calls run directly on the test thread.
     */
    private val db = Room.databaseBuilder(context, EllaraDatabase::class.java, "ellara_db")
        .fallbackToDestructiveMigration().allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun incomingMessageCountsAsUnreadUntilDisplayed() {
        val chats = db.chatDao()
        val from = "+447700900001"
        chats.insert(Chat().apply { recipient = from; direction = Chat.DIRECTION_INCOMING; packetId = "m1" })
        chats.insert(Chat().apply { recipient = from; direction = Chat.DIRECTION_OUTGOING; packetId = "m2" })
        // Only the incoming row counts as unread; the outgoing one is never unread.
        assertEquals(1, chats.getUnreadCount(from))
        // The history query gives an incoming message its sender from the recipient it was stored
        // under.
        assertEquals(from, chats.getRecipientHistory(from).single { it.packetId == "m1" }.sender)
        // markRead returns 2 because it touches both rows of that recipient, the outgoing one too,
        // though only one was unread.
        assertEquals(2, chats.markRead(from))
        assertEquals(0, chats.getUnreadCount(from))
    }

    @Test
    fun menusKeepTheirOrderAndCountriesAreFoundByCode() = runBlocking {
        val prefs = SharedPrefStore(context)
        // HomeMenuLoader reads a comma-separated list of allowed services, then a path key and a
        // title key for each service.
        prefs.saveString("CarouselAllowedScreens", "topup,call")
        listOf("topup" to "Top up", "call" to "Call").forEach { (name, title) ->
            prefs.saveString("Carousel_$name", "path/$name")
            prefs.saveString("Carousel_Tittle$name", title)
        }
        HomeMenuLoader(db.menuDao(), prefs).load()
        BottomMenuLoader(db.bottomMenuDao()).load()
        // Menu items keep the order of the allowed-screens list, not alphabetical order.
        assertEquals(listOf("topup", "call"), db.menuDao().getItems().map { it.service })
        assertEquals("Call", db.menuDao().serviceTitle("call")?.title)
        // The bottom menu needs no preferences; its loader always writes these five services in
        // this order.
        assertEquals(listOf("call", "topup", "transfer", "bundles", "message"), db.bottomMenuDao().getItems().map { it.service })

        db.countryDao().insert(listOf(Country(44, "United Kingdom", "GB", "44"), Country(1, "Canada", "CA", "1")))
        assertEquals("United Kingdom", db.countryDao().findByCountryCode("GB")?.name)
        // Canada was inserted second yet comes first, so the list is sorted by name.
        assertEquals(listOf("Canada", "United Kingdom"), db.countryDao().getAllCountriesList().map { it.name })
    }

    @Test
    fun recentsComeNewestFirstAndCallLogLinesFollowTheirCall() = runBlocking {
        val recents = db.recantsDao()
        recents.insert(RecentCall(date = 1000, phone = "447700900001"))
        recents.insert(RecentCall(date = 2000, phone = "447700900002"))
        // Inserted oldest first but returned newest first, so the order goes by date descending.
        assertEquals(listOf("447700900002", "447700900001"), recents.getAllRecents().map { it.phone })
        recents.markRecentsAsRead()
        assertTrue(recents.getRecents(0, 10).all { it!!.displayedToUser })

        db.callLogsEntityDao().addCallLog(CallLogsEntity())
        // The id comes from the database on insert, and last() picks the row just added.
        val id = db.callLogsEntityDao().getCallLogs().last().id!!
        db.callLogsEntityDao().updateDurationAndEndReason(id, 42, "BYE")
        // A log line points at its call through that id, which is how getCallLogs and
        // deleteCallLogs find it.
        db.callLogsDao().addCallLog(CallLogs(null, id, "10:00", "4", "registered"))
        assertEquals(listOf("registered"), db.callLogsDao().getCallLogs(id))
        assertEquals(42, db.callLogsEntityDao().getCallLogs().last().callDurationSeconds)
        db.callLogsDao().deleteCallLogs(id)
        assertEquals(emptyList<String>(), db.callLogsDao().getCallLogs(id))
    }
}
