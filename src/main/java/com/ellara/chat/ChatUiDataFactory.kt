/*
 * Paging factory that creates a new ChatUiDataSource for one recipient on each create() call. The
 * paging library calls create() again, for example after the previous source is invalidated.
 */
package com.ellara.chat

import androidx.paging.DataSource
import androidx.paging.ItemKeyedDataSource
import com.ellara.data.local.ChatDataSource

class ChatUiDataFactory(private val recipient: String, private val chatSource: ChatDataSource) : DataSource.Factory<ChatItem, ChatItem>() {

    override fun create(): ItemKeyedDataSource<ChatItem, ChatItem> {
        return ChatUiDataSource(recipient, chatSource)
    }

}
