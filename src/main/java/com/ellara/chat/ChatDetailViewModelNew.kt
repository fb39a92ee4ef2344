/*
 * A chat detail screen's view model that loads the user's number, recent calls and chat messages
 * for one contact from local sources, and stores whether that contact gets IM or SMS. Fetch
 * methods start work on the base class's scope and return their LiveData at once; results arrive
 * later through postValue. Both send-mode setters go through updateSettings, which updates an
 * existing row or inserts a new one.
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

class ChatDetailViewModelNew @Inject constructor(
        private val prefs: EllaraPrefs,
        private val settingsSource: SmsSettingsSource,
        private val chatDao: ChatDataSource,
        private val recentDataSource: RecentDataSource
) : BaseViewModel() {

    /**
     * Filled in by the init coroutine, so reads made before it finishes see the initial value.
     */
    var msisdn = ""

    var smsSetting: MutableLiveData<MessageOption> = MutableLiveData()
    private val chatMessages = MutableLiveData<ArrayList<Chat>>()
    private val recentCalls = MutableLiveData<List<RecentCall>>()
    private val messagesLive = MutableLiveData<List<Chat>>()

    init {
        scope.launch {
            msisdn = prefs.msisdn()
        }
    }


    fun setImSetting(number: String?) {
        if (number != null) {
            scope.launch {
                // 1 = send as IM
                updateSettings(
                        number, 1
                )
            }
        }
    }

    fun setSmsSetting(number: String?) {
        if (number != null) {
            scope.launch {
                // 0 = send as SMS
                updateSettings(number, 0)
            }
        }
    }

    fun fetchRecents(number: String?): LiveData<List<RecentCall>> {
        if (number != null) {
            scope.launch {
                val list = recentDataSource.getRecentFromNumber(number)
                // An empty result posts nothing, so observers keep any earlier list.
                if (list.isNotEmpty()) {
                    recentCalls.postValue(list)
                }
            }
        }
        // Each call returns the same LiveData, so repeated calls give one observer stream.
        return recentCalls
    }


    fun fetchMessages(number: String?): LiveData<List<Chat>> {
        if (number != null) {
            scope.launch {
                // Only the first page is loaded here: offset 0, up to 100 messages.
                val list = chatDao.getAll(number, 0, 100)
                if (list.isNotEmpty()) {
                    messagesLive.postValue(list)
                }
            }
        }
        return messagesLive
    }

    fun loadMessagesForNumber(number: String, offset: Int, limit: Int): LiveData<ArrayList<Chat>> {
        // Runs on the caller's thread, not in scope, and posts a new copy of the rows each time.
        val list = chatDao.getAll(number, offset, limit)
        val items = ArrayList<Chat>()
        items.addAll(list)
        chatMessages.postValue(items)
        return chatMessages
    }


    private fun updateSettings(msisdn: String, type: Int) {
        scope.launch {
            // Checks for an existing row first, so each number gets an update rather than a
            // duplicate insert.
            val settings = settingsSource.getSetting(msisdn)
            if (settings != null) {
                settingsSource.updateSettings(msisdn, type)
            } else {
                //Insert
                settingsSource.insert(SmsSetting(number = msisdn, sendIm = type))
            }
        }
    }
}
