/*
 * Loads chats for a number on the view model's coroutine scope and posts them, reversed from the
 * data source's order, to one LiveData that every call returns.
 */
package com.ellara.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.Chat
import com.ellara.data.local.ChatDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch

class InfoDetailActivityViewModel @Inject constructor(private val chatDao: ChatDataSource) : BaseViewModel()
{
    private val messagesLive = MutableLiveData<List<Chat>>()

    fun fetchMessages(number: String?): LiveData<List<Chat>>
    {
        // A null number launches nothing, but the same LiveData is still returned; any value
        // arrives later from the coroutine.
        number?.let {
            scope.launch {
                val messages = chatDao.getAll(number, 0, 100)
                // An empty result posts nothing, so observers keep any earlier list.
                if (messages.isNotEmpty())
                {
                    messagesLive.postValue(messages.reversed())
                }
            }
        }
        return messagesLive
    }
}
