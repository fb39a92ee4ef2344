/*
 * Decides how a contact's number is dialled and reports each outcome through LiveData fields that
 * the screen observes, rather than touching the UI itself. onCallButtonClick checks the
 * local-access setting or connectivity, then processPhoneCall strips and E.164-formats the number
 * and branches: XMPP buddies go to showCallDialog, and everyone else goes to makePaidCall, which
 * posts to checkCallPermission. makeFreeCall and processPaidCall are the public follow-ups; they
 * end by posting to makeCall or by dialling through CallAdapter's local access number.
 * multipleCallsStopper is shared state that stops a second call from starting once one is marked
 * in progress.
 */
package com.ellara.contactsync

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.ellara.call.DialerViewModel
import com.ellara.call.MultipleCallsStopper
import com.ellara.commons.BaseViewModel
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.sip.CallAdapter
import com.ellara.utils.ConnectionUtils
import com.ellara.utils.PhoneNumberManager
import com.ellara.xmpp.XmppUtils
import com.ellara.xmpp.xmpp_lib.XmppManager

import javax.inject.Inject

class ContactDetailViewModel @Inject constructor(
    private val ellaraPrefs: EllaraPrefs,
    private val connectionUtils: ConnectionUtils,
    private val phoneNumberManager: PhoneNumberManager,
    private val xmppUtils: XmppUtils,
    private val callAdapter: CallAdapter,
) : BaseViewModel() {

    /**
     * Starts false and is set true only when neither the local-access setting nor an internet
     * connection lets a call proceed.
     */
    var showNoInternetDialog = MutableLiveData(false)

    var progressBar = MutableLiveData<Boolean>()
    var showCallDialog = MutableLiveData<String>()
    var makeCall = MutableLiveData<String>()
    var checkCallPermission = MutableLiveData<String>()
    var showInvalidNumberToast = MutableLiveData<Boolean>()

    private val multipleCallsStopper = MultipleCallsStopper()

    suspend fun onCallButtonClick(
        contact: ContactNumber,
    ) {
        // The local-access setting is checked first, so a call goes ahead offline when it is on;
        // connectivity matters only when it is off.
        when {
            ellaraPrefs.callViaLocalAccessNumber() -> {
                processPhoneCall(contact)
            }
            connectionUtils.isConnectedToInternet() -> {
                processPhoneCall(contact)
            }
            else -> {
                showNoInternetDialog.value = true
            }
        }
    }

    private suspend fun processPhoneCall(contact: ContactNumber) {

        // Returns silently if a call is already marked in progress; otherwise it marks one before
        // any number handling, so a repeated tap is ignored.
        if (multipleCallsStopper.isPhoneCallInProgress()) return
        multipleCallsStopper.setPhoneCallInProgress()
        // Spaces are removed before formatting, e.g. "12 34 56" becomes "123456".
        var recipient = contact.bareNumber.replace(" ", "")

        // The user's own registered number supplies the default country code, so a local number
        // without a prefix is formatted for that country; an empty result means the number could
        // not be formatted.
        val selfMSISDNCountryCode = phoneNumberManager.getCountryCodeFromRegisteredMsisdn()
        recipient = phoneNumberManager.formatInE164Format(recipient, selfMSISDNCountryCode)

        if(recipient.isEmpty()) {
            showInvalidNumberToast.value =  true
            return
        }

        // Buddies get a dialog offering the choice of call, while non-buddies go straight to the
        // paid path.
        val buddy = XmppManager.get().isMyBuddy(recipient)
        if (buddy) {
            showCallDialog.value = recipient
        } else {
            makePaidCall(recipient)
        }
    }

    fun getJabberID(recipient: String): String{
        return xmppUtils.formJabberId(recipient)
    }

    /**
     * Removes a leading "+" or a leading "00" and then adds the fixed "THA" prefix, e.g.
     * "+4912345" and "004912345" both become "THA4912345"; replaceFirst only runs once the string
     * is known to start with "00", so it removes that leading pair.
     */
    fun makeFreeCall(destinationNumber: String) {
        var outgoingNumber = ""
        outgoingNumber += destinationNumber
        outgoingNumber = when {
            outgoingNumber.startsWith("+") -> outgoingNumber.substring(1)
            outgoingNumber.startsWith("00") -> outgoingNumber.replaceFirst("00", "")
            else -> outgoingNumber
        }
        outgoingNumber =
            "THA" + outgoingNumber
        makeCall(outgoingNumber)
    }

    /**
     * Places no call; it only posts the number so the observer can check call permission first.
     */
    fun makePaidCall(destinationNumber: String) {
        checkCallPermission.value = destinationNumber
    }

    private fun makeCall(number: String) {
        makeCall.value = number
    }

    /**
     * Reads the local-access setting again, so the route is decided at call time: through
     * CallAdapter when it is on, otherwise by posting to makeCall.
     */
    fun processPaidCall(context: Context, destinationNumber: String) {
        if (ellaraPrefs.callViaLocalAccessNumber()) {
            callViaLocalAccess(context, destinationNumber)
        } else{
            makeCall(destinationNumber)
        }
    }

    fun callViaLocalAccess(context: Context, phoneNumber: String){
        callAdapter.makeCallViaLocalAccessNumber(
            context,
            phoneNumber,
            object : CallAdapter.CallAdapterCb {
                override fun onError(message: String) {
                    // Posting to the main looper makes the toast show on the main thread, whatever
                    // thread invokes onError.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            },
            object : DialerViewModel.IshowProgress {
                override fun showProgress(show: Boolean) {
                    // postValue may be called from any thread and delivers the value on the main
                    // thread, unlike setting value directly.
                    progressBar.postValue(show)
                }
            })
    }

}
