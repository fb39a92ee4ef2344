/*
 * Backs a chat screen for one number. It pages stored messages, sends seen receipts over XMPP,
 * places calls through a local access number, and sends messages either as IM over XMPP or as paid
 * SMS through a web service. For a paid send, progress and outcome go out through `sendSmsStatus`
 * and `paidMessageSendLiveData`, and a successful send is stored as an outgoing chat. The account
 * number and its country code load in a coroutine started in `init`, so both keep their initial
 * values until that coroutine finishes.
 */
package com.ellara.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.DialerViewModel
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.commons.UiUtils
import com.ellara.data.entities.Chat
import com.ellara.data.local.ChatDataSource
import com.ellara.data.local.SmsSettingsSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.sip.CallAdapter
import com.ellara.utils.Logger
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.SingleLiveEvent
import com.ellara.webservices.SendSmsService
import com.ellara.webservices.responses.SendSMSBody
import com.ellara.xmpp.xmpp_lib.XmppManager

import java.util.UUID
import javax.inject.Inject

import kotlinx.coroutines.launch

class ChatViewModelNew @Inject constructor(
    private val chatDao: ChatDataSource,
    private val prefs: EllaraPrefs,
    private val phoneNumberManager: PhoneNumberManager,
    private val sendSmsService: SendSmsService,
    private val callAdapter: CallAdapter,
    private val settingsSource: SmsSettingsSource,
) : BaseViewModel() {
    /**
     * Each paid send posts `progress()` and then exactly one terminal state. Sends that go out as
     * IM post nothing here.
     */
    val sendSmsStatus = MutableLiveData<SendSmsStatus>()
    /**
     * A single instance is shared by every `loadMessagesForNumber` call.
     */
    private val chatMessages = SingleLiveEvent<ArrayList<Chat>>()
    /**
     * Set to a true `successFlag` when a paid send is stored, or to false, with an optional
     * message, on any failure.
     */
    val paidMessageSendLiveData = MutableLiveData<PaidMessageState>()

    var msisdn: String = ""
    private var countryCode: Int = 0
    /**
     * Set true only when a voucher top-up fails; nothing in this class sets it back to false.
     */
    var isVoucherTopUp = false

    /**
     * Runs asynchronously, so `getCountryCode()` called before it finishes returns 0.
     */
    init {
        scope.launch {
            msisdn = prefs.msisdn()
            countryCode = phoneNumberManager.getCountryCode(msisdn)
        }
    }

    /**
     * Reads the number from the stored user account rather than from `msisdn`. It returns "" when
     * the manager finds no region.
     */
    suspend fun getRegionCode(): String {
        val mobileNumberFromPrefs = prefs.getUserAccount()?.msisdn.toString()
        return phoneNumberManager.getCountryRegionCode(mobileNumberFromPrefs) ?: ""
    }
    /**
     * Returns the value cached in `init`; it is not recomputed when prefs change.
     */
    fun getCountryCode()=countryCode

    /**
     * The local `countryCode` shadows the field. For non-international numbers it reads
     * `prefs.msisdn()` afresh instead of using the cache. A null number still goes through the
     * country-code lookup before `isValid` is skipped and false is returned.
     */
    fun isValidNumber(number: String?) : Boolean {
        var countryCode: Int
        countryCode = if (phoneNumberManager.isInInternationalFormat(number)) {// international numbers carry their own country code, others use the account's
            phoneNumberManager.getCountryCode(number)
        } else {
            phoneNumberManager.getCountryCode(prefs.msisdn())
        }
        return number != null && phoneNumberManager.isValid(number, countryCode)
    }

    fun isLocalAccessNumber() : Boolean{
        return prefs.callViaLocalAccessNumber()
    }

    /**
     * Unlike the no-argument `getCountryCode()`, this overload returns the region code text for
     * the given number, or "" when there is none.
     */
    suspend fun getCountryCode(number:String) = phoneNumberManager.getCountryRegionCode(number) ?: ""

    /**
     * An error is shown as a toast; the progress callback does nothing, so nothing from this call
     * attempt reaches LiveData.
     */
    fun callViaLocalAccess(context: Context,phoneNumber:String){
        callAdapter.makeCallViaLocalAccessNumber(
            context,
            phoneNumber,
            object : CallAdapter.CallAdapterCb {
                override fun onError(message: String) {
                    // Posting to the main looper makes the toast appear on the main thread,
                    // whatever thread the adapter reports the error from.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }, object : DialerViewModel.IshowProgress{
                override fun showProgress(show: Boolean) {

                }

            })
    }

    fun loadMessagesForNumber(
        number: String,
        offset: Int,
        limit: Int
    ): SingleLiveEvent<ArrayList<Chat>> {
        // Copies the rows into a fresh list, oldest first as the chat shows them (the query gives the
        // latest page newest first). The same `SingleLiveEvent` is returned every time, so each page
        // replaces the last one for observers.
        chatMessages.postValue(
            chatDao.getAll(number, offset, limit).reversed()
                .fold(ArrayList<Chat>(), { list, chat -> list.add(chat); list })
        )
        return chatMessages
    }

    /**
     * Runs on the caller's thread, not in `scope`. Unread chats without a `packetId` get no
     * receipt and stay unread. `markRead` marks by recipient, so it runs once for every unread
     * chat with an id, even when several share a number.
     */
    fun sendReadReceipt(number: String) {
        chatDao.getUnreadMessage(number).forEach { chat ->
            chat.packetId?.let {
                // Received chats are stored as "+" and the sender's number; the sender's address has no "+".
                XmppManager.get().sendMessageSeenReceipt(it, chat.recipient.removePrefix("+"))
                chatDao.markRead(chat.recipient)
            }
        }
    }

    fun getThreshHoldLimit(): String {
        return prefs.getSettingsScreenBalance()
    }

    fun checkNumberIsInternationalFormat(number: String): Boolean {
        return phoneNumberManager.isInInternationalFormat(number)
    }

    /**
     * `error()` also sets `completed = true`, so observers must check `errorMessage` to tell
     * failure from success. `sms` is filled with the text only on the HTTP-failure and exception
     * paths.
     */
    data class SendSmsStatus(
        val inProgress: Boolean = false,
        val completed: Boolean = false,
        val errorMessage: ErrorMessage? = null,
        val message: String? = null,
        var recipients: List<RecipientInfo> = emptyList(),
        var contacts : String = "",
        var sms : String = ""
    ) {
        companion object {
            fun progress() = SendSmsStatus(inProgress = true)
            fun completed(msg: String) = SendSmsStatus(completed = true, message = msg)
            fun error(msg: String? = null) =
                SendSmsStatus(completed = true, errorMessage = ErrorMessage(msg))
        }
    }

    /**
     * Builds the local record of a sent SMS: outgoing, already acknowledged, stamped with the
     * current time and its header date. A random UUID gives each stored record its own `packetId`.
     */
    private fun createSmsChat(msg: String, contacts: String): Chat {
        val chat = Chat()
        chat.recipient = contacts

        chat.message = msg

        chat.deliveryStatus = Chat.DELIVERY_STATUS_ACK
        chat.direction = Chat.DIRECTION_OUTGOING
        chat.messageType = Chat.MESSAGE_TYPE_SMS
        chat.packetId = UUID.randomUUID().toString()

        chat.dateTime = System.currentTimeMillis()
        chat.dateString = Chat.getDateForHeader(chat.dateTime)
        return chat
    }

    /**
     * Deletes in `scope`, so the rows may still be there right after this returns.
     */
    fun deleteChat(recipient: String) {
        scope.launch {
            chatDao.delete(recipient)
        }
    }

    /**
     * The IM check comes first. Otherwise the message goes out as a paid SMS with the account's
     * number and PIN, and the response decides which states are posted and whether the chat is
     * stored.
     */
    fun sendMessage(messageStr: String, destinations: String) {

        scope.launch {
            // A recipient whose stored option is IM gets the message over XMPP; App.onMessageSent
            // stores it once it has gone out.
            if (settingsSource.getSetting(destinations)?.sendIm == 1) return@launch XmppManager.get().sendMessage(messageStr, destinations)
            sendSmsStatus.postValue(SendSmsStatus.progress())
            try {
                val sendSMSBody = SendSMSBody(prefs.msisdn(), prefs.pin(), messageStr, destinations)
                // `execute()` makes a blocking call inside the coroutine. Any exception it throws
                // ends up in the catch below.
                val message = sendSmsService.sendSms(sendSMSBody).execute()
                // A non-2xx response, or a 2xx response with no body, takes the failure branch
                // further down.
                if (message.isSuccessful && message.body() != null) {
                    message.body()?.let { apiResponse ->
                        prefs.updateUserBalance(apiResponse.balance!!)

                        // The tag is added for every successful HTTP response, including ones
                        // whose result then reports a failure.
                        AirshipNewEventTracker.addTagPaidSms(
                            prefs.msisdn(),
                            destinations
                        )
                        // For this destination, a failed first result or empty results are
                        // reported with a fixed voucher message and set `isVoucherTopUp`.
                        if (destinations == UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER) {
                            if (!apiResponse.results.isNullOrEmpty()) {
                                if (apiResponse.results[0].status.equals("failed")) {
                                    isVoucherTopUp = true
                                    sendSmsStatus.postValue(SendSmsStatus.error("Voucher Top Up Failed"))
                                    paidMessageSendLiveData.postValue(
                                        PaidMessageState(
                                            "Voucher Top Up Failed",
                                            false
                                        )
                                    )
                                } else {
                                    sendSmsStatus.postValue(SendSmsStatus.completed("sent"))
                                    chatDao.insert(createSmsChat(messageStr, destinations))
                                    paidMessageSendLiveData.postValue(PaidMessageState(successFlag = true))
                                }
                            } else {
                                isVoucherTopUp = true
                                sendSmsStatus.postValue(SendSmsStatus.error("Voucher Top Up Failed"))
                                paidMessageSendLiveData.postValue(PaidMessageState("Voucher Top Up Failed", false))
                            }
                        } else {
                            // Other destinations treat missing or empty `results` as success. For
                            // example, a body with `results = []` stores the chat and posts
                            // "sent", while the same body for the voucher number posts "Voucher
                            // Top Up Failed".
                            if (!apiResponse.results.isNullOrEmpty()) {
                                // Only the first result is checked. The comparison is
                                // case-sensitive, so any status other than exactly "failed" counts
                                // as success.
                                if (apiResponse.results[0].status.equals("failed")) {
                                    // The status error falls back to "Failed", but the paid state
                                    // below gets the raw result message, which may be null.
                                    sendSmsStatus.postValue(
                                        SendSmsStatus.error(
                                            apiResponse.results[0].message ?: "Failed"
                                        )
                                    )
                                    try {
                                        paidMessageSendLiveData.postValue(
                                            PaidMessageState(
                                                apiResponse.results[0].message,
                                                false
                                            )
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    sendSmsStatus.postValue(SendSmsStatus.completed("sent"))
                                    chatDao.insert(createSmsChat(messageStr, destinations))
                                    paidMessageSendLiveData.postValue(PaidMessageState(successFlag = true))
                                }
                            } else {
                                sendSmsStatus.postValue(SendSmsStatus.completed("sent"))
                                chatDao.insert(createSmsChat(messageStr, destinations))
                                paidMessageSendLiveData.postValue(PaidMessageState(successFlag = true))
                            }

                        }
                    }
                } else {
                    // No message is shown for this failure. The status keeps the text in `sms`.
                    paidMessageSendLiveData.postValue(PaidMessageState(successFlag = false))
                    sendSmsStatus.postValue(SendSmsStatus.error().apply {
                        sms = messageStr
                    })
                }
            } catch (e: Exception) {
                // This catches any exception thrown while building the request, calling the
                // service or handling the response. The paid state carries the exception's
                // message.
                Logger.e("new_logs", "paid SMS send Error ${e.message}")
                paidMessageSendLiveData.postValue(PaidMessageState(e.message, false))
                sendSmsStatus.postValue(SendSmsStatus.error().apply {
                    sms = messageStr
                })
            }
        }

    }

    /**
     * Both fields default to null, but every state posted by `sendMessage` sets `successFlag`
     * explicitly.
     */
    data class PaidMessageState(
        val messageToShow: String? = null,
        val successFlag: Boolean? = null
    )
}
