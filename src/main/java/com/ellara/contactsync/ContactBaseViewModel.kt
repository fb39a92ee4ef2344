/*
 * Gives contact screens their data and actions: the top-up flag from app config, recent calls and
 * chat history for a number, a country lookup, and a call through a local access number. Each
 * suspend method reads one data source and returns its result, except fetchRecent, which may query
 * twice. Errors from the call adapter appear as a toast posted to the main thread.
 */
package com.ellara.contactsync

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ellara.call.DialerViewModel
import com.ellara.commons.BaseViewModel
import com.ellara.data.entities.Chat
import com.ellara.data.entities.RecentCall
import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.local.ChatDataSource
import com.ellara.data.local.RecentDataSource
import com.ellara.sip.CallAdapter
import com.ellara.utils.PhoneNumberManager
import javax.inject.Inject

class ContactBaseViewModel @Inject constructor(
    private val callAdapter: CallAdapter,
    private val chatDataSource: ChatDataSource,
    private val dataSource: AppConfigDataSource,
    private val phoneNumberManager: PhoneNumberManager,
    private val recentDataSource: RecentDataSource
): BaseViewModel() {

    /**
     * A missing config or a missing airtime section counts as top-up enabled.
     */
    suspend fun isTopUp(): Boolean{
        return dataSource.config()?.airtimeconfig?.isTopup ?: true
    }

    suspend fun fetchRecent(
        number: String
    ): List<RecentCall> {
        val list = recentDataSource.getRecentFromNumber(number)

        if (list.isNotEmpty()) {
            return list
        }

        // Retry with the international prefix written as "00" instead of "+"
        if(number.startsWith("+")) {
            // Only the first plus is replaced, so "+4412" becomes "004412". This second query's
            // result is returned even when it is empty.
            val formatChanged = number.replaceFirst("+", "00")

            return recentDataSource.getRecentFromNumber(formatChanged)
        }

        // Reached only when the first query found nothing and the number has no leading plus, so
        // the list is empty.
        return list
    }

    suspend fun fetchMessage(
        number: String
    ): List<Chat> {
        return chatDataSource.getRecipientHistory(
            number
        )
    }

    /**
     * An error from the call attempt is shown as a toast; progress updates are discarded.
     */
    fun callViaLocalAccess(context: Context, phoneNumber: String) = callAdapter.makeCallViaLocalAccessNumber(
            context,
            phoneNumber,
            object : CallAdapter.CallAdapterCb {
                override fun onError(message: String) {
                    // Posting to the main looper lets the toast be shown even when onError is
                    // called from another thread.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            },
            object : DialerViewModel.IshowProgress {
                override fun showProgress(isLoading: Boolean) {

                }
            }
        )

    fun getCountry(number: String) = phoneNumberManager.getCountry(number)

    /**
     * Uses the same default as the other isTopUp, but passes the result to the callback, which is
     * called once after the config is read.
     */
    suspend fun isTopUp(callback: (Boolean) -> Unit) {
        val isTopup = dataSource.config()?.airtimeconfig?.isTopup ?: true
        callback.invoke(isTopup)
    }
}
