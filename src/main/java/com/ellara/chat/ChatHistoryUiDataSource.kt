package com.ellara.chat

import android.content.Context
import androidx.paging.PositionalDataSource
import com.ellara.commons.UiUtils
import com.ellara.data.entities.Chat
import com.ellara.data.local.ChatDataSource
import com.ellara.data.local.RosterDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.xmpp.XmppUtils
import javax.inject.Inject

class ChatHistoryUiDataSource @Inject constructor(
    private val context: Context,
    private val source: ChatDataSource,
    private val xmppUtils: XmppUtils,
    ellaraPrefs: EllaraPrefs,
    private val rosterSource: RosterDataSource,
) : PositionalDataSource<Chat>() {

    private val msisdn = ellaraPrefs.msisdn()

    override fun loadRange(
        params: LoadRangeParams, callback: LoadRangeCallback<Chat>
    ) = callback.onResult(fetchData(params.startPosition, params.loadSize))

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<Chat>
    ) = callback.onResult(fetchData(0, params.pageSize), 0)


    private fun fetchData(offset: Int, limit: Int): List<Chat> {
        val chats = source.getHistory(offset, limit)
        chats.forEach { chat ->
            val chatMember = xmppUtils.getJabberUsername(chat.recipient)
            val contactInfo =
                if (chat.isSms() && chat.recipient.contains(",")) { //group list
                    val memberRecipient = mutableListOf<ChatContactInfo>()
                    chat.recipient.split(",").forEach {
                        val item = UiUtils.getChatContactInfoForUsername(context, it, msisdn)
                        memberRecipient.add(item)
                    }
                    val displayName = memberRecipient.map { it.displayName }.joinToString(",")
                    ChatContactInfo(chat.recipient, displayName)
                } else {
                    UiUtils.getChatContactInfoForUsername(
                        context, chatMember, msisdn
                    ).also {
                        it.jabberUsername?.let { username ->
                            val talkUser = (rosterSource.hasNumber(username) != null)
                            it.isEllaraUser = talkUser
                        }
                    }
                }
            chat.unreadCount = source.getUnreadCount(chat.recipient)
            chat.contactInfo = contactInfo
        }
        return chats
    }
}
