/*
 * Fetches chats for a number on the view model's coroutine scope and posts them, reversed, to one
 * LiveData that every call returns.
 */
package com.ellara.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.Chat
import com.ellara.data.local.ChatDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch

class MessageHistoryFragmentViewModel @Inject constructor(private val chatDao: ChatDataSource) : BaseViewModel() {
    private val messagesLive = MutableLiveData<List<Chat>>()

    fun fetchMessages(number: String?): LiveData<List<Chat>> {

        number?.let {
            viewModelScope.launch {
                val result = chatDao.getAll(number, 0, 100)
                // The reversal flips whatever order getAll returns; an empty result is skipped so
                // a list posted earlier stays visible.
                if (result.isNotEmpty()) messagesLive.postValue(result.reversed())
            }
        }
        return messagesLive
    }
}
