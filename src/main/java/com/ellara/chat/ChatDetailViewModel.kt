/*
 * Loads per-number message settings, recent calls and chat messages, and exposes them to the
 * screen as LiveData. Most loads run in coroutines on the inherited scope and deliver results with
 * postValue. Each fetch method returns the same LiveData instance every time it is called. Writes
 * to settings go through updateSettings, which updates the row for the number when one exists and
 * inserts one otherwise.
 */
package com.ellara.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.Chat
import com.ellara.data.entities.RecentCall
import com.ellara.data.entities.SmsSetting
import com.ellara.data.local.ChatDataSource
import com.ellara.data.local.RecentDataSource
import com.ellara.data.local.SmsSettingsSource
import com.ellara.data.prefs.EllaraPrefs

import javax.inject.Inject

import kotlinx.coroutines.launch

class ChatDetailViewModel @Inject constructor(
    private val prefs: EllaraPrefs,
    private val settingsSource: SmsSettingsSource,
    private val chatDao: ChatDataSource,
    private val recentDataSource: RecentDataSource
    ) : BaseViewModel() {

    /**
     * Stays an empty string until the coroutine in init has read the value from prefs.
     */
    var msisdn: String = ""
    var smsSetting = MutableLiveData<MessageOption>()
    private val chatMessages = MutableLiveData<java.util.ArrayList<Chat>>()
    private val recentCalls = MutableLiveData<List<RecentCall>>()
    private val messagesLive = MutableLiveData<List<Chat>>()

    init {
        scope.launch {
            msisdn = prefs.msisdn()
        }
    }

    fun fetchSettings(number: String) {
        scope.launch {
            // When no row exists for the number, a default MessageOption() is posted and the rest
            // of the coroutine is skipped.
            val item = settingsSource.getSetting(number) ?: return@launch run {
                smsSetting.postValue(MessageOption())
            }
            // A stored sendIm of 1 posts MessageOption(true, true); any other value, such as 0,
            // posts MessageOption(true, false).
            val imSetting = item.sendIm == 1
            smsSetting.postValue(MessageOption(true, imSetting))
        }
    }

    /**
     * Stores type 1; a null number is ignored.
     */
    fun setImSetting(number: String?) {
        if (number == null) return
        scope.launch {
            updateSettings(number, 1)
        }
    }

    /**
     * Stores type 0, the opposite of setImSetting.
     */
    fun setSmsSetting(number: String?) {
        if (number == null) return
        scope.launch {
            updateSettings(number, 0)
        }
    }

    fun fetchRecents(number: String?): LiveData<List<RecentCall>> {
        if (number == null) return recentCalls
        scope.launch {
            val recents = recentDataSource.getRecentFromNumber(number)
            // An empty result posts nothing, so observers keep the previous value.
            if (recents.isNotEmpty()) {
                recentCalls.postValue(recents)
            }
        }
        return recentCalls
    }

    fun fetchMessages(number: String?): LiveData<List<Chat>> {
        if (number == null) return messagesLive
        scope.launch {
            // Always reads the first page, offset 0 and at most 100 rows.
            val list = chatDao.getAll(number, 0, 100)
            if (list.isNotEmpty()) {
                messagesLive.postValue(list)
            }
        }
        return messagesLive
    }

    fun loadMessagesForNumber(
        number: String,
        offset: Int,
        limit: Int
    ): LiveData<java.util.ArrayList<Chat>> {
        // Runs on the calling thread rather than in a coroutine, then copies the rows into a new
        // ArrayList. postValue lets it be called from outside the main thread.
        val result = chatDao.getAll(number, offset, limit)
        val list = ArrayList<Chat>()
        list.addAll(result)
        chatMessages.postValue(list)
        return chatMessages
    }

    /**
     * Updates the row for number if one exists, otherwise inserts a new one with sendIm = type.
     */
    private fun updateSettings(number: String, type: Int) {
        // Reads the row first so it can choose between updateSettings and insert.
        scope.launch {
            val item = settingsSource.getSetting(number)
            if (item != null) {
                settingsSource.updateSettings(number, type)
            } else {
                settingsSource.insert(SmsSetting(number = number, sendIm = type))
            }
        }
    }
}
