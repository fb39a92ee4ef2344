/*
 * Backs a chat screen: it loads stored chat history, tracks unread and read state, checks
 * recipients against the user's country code, and sends paid SMS through a web service. Results
 * reach the UI through LiveData fields (sendSmsStatus, paidMessageSendLiveData, the chat-message
 * event) or through callbacks run inside the base class's coroutine scope. The country code is
 * loaded asynchronously at construction, so verifyRecipient called before that finishes validates
 * against 0. After a successful paid send, the stored balance is updated and an outgoing SMS Chat
 * row built by createSmsChat is inserted; failure paths post an error status that carries the
 * unsent text.
 */
package com.ellara.chat

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.android.ex.chips.RecipientEntry
import com.google.gson.Gson
import com.ellara.R
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.commons.UiUtils
import com.ellara.data.entities.Chat
import com.ellara.data.local.ChatDataSource
import com.ellara.data.local.RosterDataSource
import com.ellara.data.local.SmsSettingsSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.Log
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.SingleLiveEvent
import com.ellara.webservices.SendSmsService
import com.ellara.webservices.responses.SendSMSBody
import com.ellara.webservices.responses.SendSmsResponse
import com.ellara.webservices.responses.SmsFailedResponse
import com.ellara.xmpp.XmppUtils
import com.ellara.xmpp.xmpp_lib.XmppManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChatViewModel @Inject constructor(
    private val chatDao: ChatDataSource,
    private val xmppUtils: XmppUtils,
    private val prefs: EllaraPrefs,
    private val phoneNumberManager: PhoneNumberManager,
    private val sendSmsService: SendSmsService,
    private val context: Context,
    private val rosterSource: RosterDataSource,
    private val settingsSource: SmsSettingsSource
) : BaseViewModel() {

    /**
     * Stays 0 until the init coroutine resolves it from the user's own number; verifyRecipient
     * passes it to the number validator.
     */
    private var countryCode = 0
    /**
     * sendMessage posts a progress status first and then a completed or error status, so observers
     * can toggle a busy state on inProgress.
     */
    val sendSmsStatus = MutableLiveData<SendSmsStatus>()

    private val messageOption = MutableLiveData<MessageOption>()

    /**
     * Each emission of the stored setting for number is mapped into messageOption. No row gives
     * the default MessageOption(), and a row gives an enabled option whose IM flag is true only
     * when sendIm equals 1. The same MutableLiveData is returned on every call, so all callers
     * share one stream, and postValue delivers the value asynchronously.
     */
    fun fetchSettings(number: String): LiveData<MessageOption> {
        return settingsSource.getSettingLive(number).switchMap {

            messageOption.postValue(
                if (it == null)
                    MessageOption()
                else
                    MessageOption(true, it.sendIm == 1)
            )
            messageOption
        }
    }

    /**
     * completed() and error() both set completed to true, so observers tell failure apart by a
     * non-null errorMessage. sendMessage fills sms with the message text on its failure paths.
     */
    data class SendSmsStatus(
        val inProgress: Boolean = false, val completed: Boolean = false,
        val errorMessage: ErrorMessage? = null, val message: String? = null,
        var recipients: List<RecipientInfo> = emptyList(),
        var contacts: String = "",
        var sms: String = ""
    ) {
        companion object {
            fun completed(msg: String?) = SendSmsStatus(completed = true, message = msg)
            fun error(msg: String? = null) = SendSmsStatus(completed = true, errorMessage = ErrorMessage(msg))
            fun progress() = SendSmsStatus(inProgress = true)
        }
    }

    /**
     * A single event object is reused by every loadMessagesForNumber call.
     */
    private val chatMessages = SingleLiveEvent<ArrayList<Chat>>()
    init {
        scope.launch {
            countryCode = phoneNumberManager.getCountryCode(prefs.msisdn())
        }
    }


    /**
     * Queries by number first. When that page is empty and the number has no "@", it retries with
     * the XMPP domain appended, so a bare number is looked up in its JID form. The rows are copied
     * into a new ArrayList and posted asynchronously, and the query runs on the caller's thread.
     */
    fun loadMessagesForNumber(number: String, offset: Int, limit: Int): SingleLiveEvent<ArrayList<Chat>> {

        var list = chatDao.getAll(number, offset, limit)

        if (list.isEmpty()) {
            if (!number.contains("@")) {
                list = chatDao.getAll("$number@xmpp.messaging.example", offset, limit)
            }
        }


        val arl = ArrayList<Chat>()
        arl.addAll(list)
        chatMessages.postValue(arl)
        return chatMessages
    }

    /**
     * Each unread message with a packetId gets a seen receipt over XMPP, then its recipient is
     * marked read in the data source, repeating for every such message of the same recipient.
     * Messages without a packetId get no receipt.
     */
    fun sendReadReceipt(number: String) {

        val messages = chatDao.getUnreadMessage(number)

        messages.forEach {

            val packetId = it.packetId
            if (packetId != null) {
                val xmpp = XmppManager.get()
                xmpp.sendMessageSeenReceipt(packetId, it.recipient)
                chatDao.markRead(it.recipient)
            }
        }


    }

    fun getFactory(recipient: String): ChatUiDataFactory {
        return ChatUiDataFactory(recipient, chatDao)
    }

    fun getXmpp() = XmppManager.get()

    /**
     * Reading the count before marking gives the callback the unread count as it stood before this
     * call's markRead.
     */
    fun markRead(jid: String, unreadCount: (Int) -> Unit) {
        scope.launch {
            unreadCount(chatDao.getUnreadCount(jid))
            chatDao.markRead(jid)
        }
    }

    /**
     * Returns null when the destination fails validation for the current countryCode. Otherwise it
     * builds a RecipientMeta whose username is taken from the JID formed from the number.
     */
    fun verifyRecipient(entry: RecipientEntry): RecipientMeta? {
        val number = entry.destination
        if (phoneNumberManager.isValid(number, countryCode)) {
            val jid = xmppUtils.formJabberId(number)
            val jabberUserName = xmppUtils.getJabberUsername(jid)
            return RecipientMeta(number, entry.displayName, jid, jabberUserName)
        }
        return null
    }

    fun getJabberID(phoneNumber: String): String {
        return xmppUtils.formJabberId(phoneNumber)
    }


    fun getNumberFromJid(jid: String): String {
        return xmppUtils.getJabberUsername(jid)
    }

    /**
     * The callback receives true when hasNumber returns non-null, and it runs inside the coroutine
     * launched on scope.
     */
    fun isEllaraUser(number: String, cb: ((Boolean) -> Unit)) {
        scope.launch { cb(rosterSource.hasNumber(number) != null) }
    }

    fun sendSms(message: String, recipientInfos: List<RecipientInfo>) {
        val numbers = recipientInfos.joinToString(",") {
            it.userNumber
        }
        scope.launch {
            try {
                sendSmsStatus.postValue(SendSmsStatus.progress())
                sendSmsStatus.postValue(SendSmsStatus.completed("sent"))
            } catch (e: Exception) {
                sendSmsStatus.postValue(SendSmsStatus.error().also { it.sms = message })
            }
        }
    }

    private fun parseResponse(body: String): ParsedBody {
        return try {
            val parsed = Gson().fromJson(body, SendSmsResponse::class.java)

            if (parsed.message == null || !parsed.isSuccessful) {
                ParsedBody(false, context.getString(R.string.messagenotsend))
            } else ParsedBody(true, parsed.message!!)

        } catch (e: Exception) {
            try {
                val error = Gson().fromJson(body, SmsFailedResponse::class.java).results?.error
                    ?: context.getString(R.string.messagenotsend)
                ParsedBody(false, error)
            } catch (e: Exception) {
                ParsedBody(false, context.getString(R.string.messagenotsend))
            }
        }
    }

    private class ParsedBody(val success: Boolean = false, val message: String = "")

    val paidMessageSendLiveData = MutableLiveData<Boolean>()

    /**
     * Comma-separated lists, current buddies and the voucher top-up contact are stored as given,
     * and any other single contact is converted to a JID. For example, "a,b" is kept unchanged.
     * The header date is derived from the same timestamp stored in dateTime.
     */
    private suspend fun createSmsChat(message: String, contacts: String): Chat {

        val toFormat = if (contacts.contains(",")) contacts else if (XmppManager.get().isMyBuddy(contacts) || contacts == UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER) contacts else xmppUtils.formJabberId(
            contacts
        )

        val chat = Chat()
        chat.recipient = toFormat
        chat.message = message
        chat.deliveryStatus = Chat.DELIVERY_STATUS_ACK
        chat.direction = Chat.DIRECTION_OUTGOING
        chat.messageType = Chat.MESSAGE_TYPE_SMS
        chat.dateTime = System.currentTimeMillis()
        chat.dateString = Chat.getDateForHeader(chat.dateTime)
        return chat
    }

    /**
     * The Retrofit call runs with blocking execute() inside the coroutine. A non-2xx response or a
     * null body posts false and an error status carrying the text, then stops. A returned balance
     * is saved before the results are examined.
     */
    fun sendMessage(messageStr: String, destinations: String) {
        scope.launch {

            sendSmsStatus.postValue(SendSmsStatus.progress())

            try {

                val body = SendSMSBody(
                    prefs.msisdn(),
                    prefs.pin(),
                    messageStr,
                    destinations
                )

                val response = sendSmsService.sendSms(body).execute()

                if (!response.isSuccessful) {
                    paidMessageSendLiveData.postValue(false)
                    sendSmsStatus.postValue(SendSmsStatus.error().also { it.sms = messageStr })
                    return@launch
                }
                val responseBody = response.body() ?: run {
                    paidMessageSendLiveData.postValue(false)
                    sendSmsStatus.postValue(SendSmsStatus.error().also { it.sms = messageStr })
                    return@launch
                }

                responseBody.balance?.let {
                    prefs.updateUserBalance(it)
                }

                // "842" is the voucher top-up destination
                if (destinations == UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER) {

                  // A voucher top-up succeeds only when the first result's status is not "failed".
                  // A null or empty results list counts as failure, and later results are never
                  // checked.
                  if(!responseBody.results.isNullOrEmpty()) {
                      if (!responseBody.results[0].status.equals("failed")) {
                          sendSmsStatus.postValue(SendSmsStatus.completed("sent"))
                          val toInsert = createSmsChat(messageStr, destinations)
                          chatDao.insert(toInsert)

                          paidMessageSendLiveData.postValue(true)
                      }else{
                          sendSmsStatus.postValue(SendSmsStatus.error("Voucher Top Up Failed"))
                          paidMessageSendLiveData.postValue(false)
                      }
                  } else {
                      sendSmsStatus.postValue(SendSmsStatus.error("Voucher Top Up Failed"))
                      paidMessageSendLiveData.postValue(false)
                  }
                }

              else {
                    // For any other destination, a successful response with a body counts as sent
                    // whatever its results contain, and the SMS chat row is inserted.
                    sendSmsStatus.postValue(SendSmsStatus.completed("sent"))
                    val toInsert = createSmsChat(messageStr, destinations)
                    chatDao.insert(toInsert)

                    paidMessageSendLiveData.postValue(true)
                }


            } catch (e: Exception) {
                // Exceptions from the request, the JID lookup or the database insert all end here,
                // posting false and an error status that keeps the message text.
                Log.e("new_logs", "paid SMS send Error ${e.message}")
                paidMessageSendLiveData.postValue(false)
                sendSmsStatus.postValue(SendSmsStatus.error().also { it.sms = messageStr })
            }
        }
    }
}
