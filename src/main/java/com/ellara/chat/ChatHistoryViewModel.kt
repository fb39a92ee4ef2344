/*
 * Tracks which chats the history screen has selected and exposes LiveData for that selection.
 * Checking or unchecking a chat updates a set and publishes its size. delete() removes the
 * selected chats by recipient, posts a refresh Event, then empties the selection. The view model
 * also hands out the injected paging-source provider and a live chat count.
 */
package com.ellara.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.ellara.commons.BaseViewModel
import com.ellara.commons.Event
import com.ellara.data.entities.Chat
import com.ellara.data.local.ChatDataSource
import javax.inject.Inject
import javax.inject.Provider

class ChatHistoryViewModel @Inject constructor(
        private val chatSource: ChatDataSource, private val chatUiDataSource: Provider<ChatHistoryUiDataSource>) : BaseViewModel() {

  /**
   * As a set, adding a chat that is already selected leaves the published count unchanged.
   */
  private val selectedChats: MutableSet<Chat> = mutableSetOf()
  val refreshDataSource = MutableLiveData<Event>()
  val conversationSelected = MutableLiveData<Int>()
  val timerUpdate = MutableLiveData<Boolean>()

  fun historyDataSource(): Provider<ChatHistoryUiDataSource> = chatUiDataSource

  fun countLive(): LiveData<Int> = chatSource.countLive().switchMap { MutableLiveData(it) }

  fun addSelectedChat(chat: Chat, isChecked: Boolean) {
    if (isChecked) {
      selectedChats.add(chat)
    } else selectedChats.remove(chat)
    // This uses value, so it must run on the main thread, unlike the postValue calls below.
    conversationSelected.value = selectedChats.size
  }

  fun hasSelectedConversations() = selectedChats.isNotEmpty()

  override fun onCleared() {
    super.onCleared()

  }

  fun delete() {
    val recipients = mutableListOf<String>()
    // Each selected chat adds its recipient, so two chats with one recipient add it twice.
    for (selectedChat in selectedChats) { recipients.add(selectedChat.recipient)}
    chatSource.delete(recipients)
    refreshDataSource.postValue(Event())
    // Clearing last makes conversationSelected post 0 after the delete.
    clearSelectedChats()

  }

  fun clearSelectedChats() {
    selectedChats.clear()
    conversationSelected.postValue(selectedChats.size)
  }
}
