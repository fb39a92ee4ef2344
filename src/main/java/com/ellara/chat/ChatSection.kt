/*
 * Date header row in a paged chat list, carrying the key that continues paging.
 */
package com.ellara.chat

class ChatSection(val dateTime: String, val key: ChatKey): ChatItem
