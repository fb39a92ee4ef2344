/*
 * Pages one recipient's chats forward from the data source. A ChatSection header is placed after
 * each run of chats that share a date. Every emitted item carries a ChatKey whose countNo is the
 * offset for the next query, and loadAfter reads that key back from the last item. Paging backward
 * always returns nothing.
 */
package com.ellara.chat

import androidx.paging.ItemKeyedDataSource
import com.ellara.data.entities.Chat
import com.ellara.data.local.ChatDataSource

class ChatUiDataSource(private val recipient: String, private val source: ChatDataSource) : ItemKeyedDataSource<ChatItem, ChatItem>() {

  private var loadSize = 15

  override fun loadInitial(params: LoadInitialParams<ChatItem>, callback: LoadInitialCallback<ChatItem>) {
    // The requested size, not the default 15, sets the page size of every later query.
    loadSize = params.requestedLoadSize
    val items = chatList(0)
    if (items.isEmpty()) {
      callback.onResult(emptyList())
      return
    }
    // The first item's date seeds the section, so no header appears before the first group.
    loadResults(ChatKey(items[0].dateString, 0), items) {
      callback.onResult(it)
    }
  }

  private fun chatList(offset: Int) = source.getAll(recipient, offset, loadSize)

  override fun loadAfter(params: LoadParams<ChatItem>, callback: LoadCallback<ChatItem>) {
    val param = params.key
    val key = when (param) {
      is Chat -> param.key
      is ChatSection -> param.key
      else -> null
    }

    if (key == null) {
      callback.onResult(listOf())
      return
    }
    val items = chatList(key.countNo)
    // With no more chats after a Chat, the last date group still needs its closing header. An
    // empty result after a header ends paging.
    if (items.isEmpty() && param !is ChatSection) {
      callback.onResult(listOf(ChatSection((param as Chat).dateString, key)))
      return
    }
    loadResults(key, items) {
      callback.onResult(it)
    }
  }

  private fun loadResults(key: ChatKey, items: List<Chat>, callback: (List<ChatItem>) -> Unit) {
    var dateString = key.section
    val newList = ArrayList<ChatItem>()
    // Every item in this page gets the same next offset; offset 15 plus 15 items gives 30.
    var newKey = key.copy(countNo = key.countNo + items.size)
    for (item in items) {
      // When the date changes, close the previous date group with its section header
      if (item.dateString != dateString) {
        // For dates A, A, B, the output is A, A, Section(A), B.
        newList.add(ChatSection(dateString, newKey.copy(section = dateString)))
      }
      dateString = item.dateString
      item.key = newKey.copy(section = dateString)
      newList.add(item)
    }
    callback(newList)
  }

  override fun loadBefore(params: LoadParams<ChatItem>, callback: LoadCallback<ChatItem>) {
    callback.onResult(listOf())
  }

  /**
   * The item itself is the key; loadAfter reads the ChatKey stored on it.
   */
  override fun getKey(item: ChatItem): ChatItem {
    return item
  }

}
