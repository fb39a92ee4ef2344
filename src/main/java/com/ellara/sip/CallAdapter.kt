/*
 * Places outgoing calls through a selected local access number, and answers free-call pushes with
 * a ready message. The public makeCallViaLocalAccessNumber formats the typed number and picks the
 * offline or online access number, asking the server first when an online one exists. It passes
 * that choice to the private overload, which records the destination, adds a temporary contact,
 * starts call-state listening and fires an ACTION_CALL intent. Call-state changes then reach
 * onCallStateChanged, which uses the shared offhook and localAccessNumber fields to log the call
 * and, on hang-up, clean up. init must run before anything reads ellaraPrefs, phoneNumberManager
 * or mUserMsisdn.
 */
package com.ellara.sip

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ellara.App
import com.ellara.R
import com.ellara.call.DialerViewModel
import com.ellara.call.RecentRepository
import com.ellara.call.Utils
import com.ellara.call.utils.CallUtils
import com.ellara.data.LocalAccessCallRequest
import com.ellara.data.entities.CallLog
import com.ellara.data.local.ChatDataSource
import com.ellara.data.prefs.PrefStore
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.sip_manager.SipClient
import com.ellara.utils.DeviceUtils
import com.ellara.utils.Logger
import com.ellara.utils.PhoneNumberManager
import com.ellara.utils.PhoneNumberManagerImpl
import com.ellara.utils.logs.CallRawLogsUtil
import com.ellara.webservices.ApiResult
import com.ellara.webservices.AuthServiceImpl
import com.ellara.webservices.CallingService
import com.ellara.webservices.ConfigService
import com.ellara.webservices.RestAdapter
import com.ellara.webservices.Response
import com.thelogicboss.sipmanager.sip_manager.IsCompletedReg
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CallAdapter @Inject constructor(
	private val prefs: EllaraPrefs,
	private val context: Context,
	private val utils: DeviceUtils,
	private val source: ChatDataSource,
	val recentRepository: RecentRepository,
) : IsCompletedReg {
	/**
	 * Shared by every instance; destinationNumber is written by the private dialing overload and
	 * read by the call-state handler, and the telephony manager is fetched once from App.app.
	 */
	companion object {
		const val TAG = "CallAdapter"
		/**
		 * Lateinit, so it must be set before any call-state callback reads it; the listeners are
		 * only registered after the private overload assigns it.
		 */
		lateinit var destinationNumber: String
		var mTelephonyManager: TelephonyManager =
			App.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
	}

	/**
	 * Assigned only in init, so it is unset until the first init call.
	 */
	private lateinit var mStorageAdapter: PrefStore
	var objProgressDialog: Dialog? = null

	private var sipClient: SipClient? = null
	private var mUserMsisdn: String? = null
	private var onLocalAccessRemoveListener: OnLocalAccessRemoveListener? = null

	lateinit var phoneNumberManager: PhoneNumberManager
	lateinit var ellaraPrefs: EllaraPrefs
	/**
	 * Starts as the constructor context; each init call replaces it, so later dialogs, contacts
	 * and intents use the context from the most recent init.
	 */
	internal var mContext: Context

	val callLogs = MutableLiveData<CallLog?>()

	/** The caller of the last free-call push, who waits for this side's ready. */
	var freeCallerMsisdn = ""

	init {
		mContext = context
	}

	override fun onComplete() {
		Logger.e("new_logs","not implemented")
	}

	/**
	 * Rebuilds the store, prefs and number manager on every call, and rereads the own number from
	 * the "msisdn" key, so values saved since the last call are picked up.
	 */
	private fun init(c: Context) {
		mContext = c
		mStorageAdapter = SharedPrefStore(mContext)
		ellaraPrefs = EllaraPrefsImpl(mStorageAdapter)
		mUserMsisdn = mStorageAdapter.getString("msisdn", "")
		phoneNumberManager = PhoneNumberManagerImpl(ellaraPrefs)
	}

	/**
	 * Runs init first so the callback gets the number as currently stored, not a value cached from
	 * an earlier call.
	 */
	fun sendReadyToReceiveFreeCallRequest(freeCallRequest: (String) -> Unit) {
		init(mContext)
		freeCallRequest(mUserMsisdn!!)
	}

	/**
	 * Tells the caller of the free-call push that this user, by its own number, is registered and
	 * ready for the free call. The outcome is only logged.
	 */
	fun sendReadyToReceiveFreeCall(msisdn: String) {
		// freeCallerMsisdn must already hold the push sender's number, because it is passed with
		// this body to name who is told.
		val ready = ReadyToReceiveFreeCall()
		ready.data = ReadyToReceiveFreeCall.Data()
		ready.data.receiverMsisdn = msisdn
		// The request is enqueued asynchronously and both callbacks only log, so a failed send is
		// not retried or reported.
		RestAdapter.createRetrofitWithCommonHeaders(mContext).create(CallingService::class.java)
			.sendReadyToReceiveFreeCallRequest(freeCallerMsisdn, ready)
			.enqueue(object : retrofit2.Callback<Response> {
				override fun onResponse(call: retrofit2.Call<Response>, response: retrofit2.Response<Response>) {
					Logger.d(TAG, "Ready to receive free call: ${response.body()?.status}")
				}

				override fun onFailure(call: retrofit2.Call<Response>, t: Throwable) {
					Logger.d(TAG, "Ready to receive free call failed: $t")
				}
			})
	}

	/**
	 * Creates a new dialog on each call, with a transparent window background so only the
	 * dialog_ipv6 layout shows.
	 */
	internal fun showIpV6Dialog() {
		objProgressDialog = Dialog(mContext)
		objProgressDialog!!.show()
		objProgressDialog!!.setCancelable(true)
		val window = objProgressDialog!!.window
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		objProgressDialog!!.setContentView(R.layout.dialog_ipv6)
	}

	/**
	 * Does nothing when no dialog was ever created or it is already hidden.
	 */
	internal fun dismissIpV6Dialog() {
		if (objProgressDialog != null) {
			if (objProgressDialog!!.isShowing) {
				objProgressDialog!!.dismiss()
			}
		}

	}

	/**
	 * Turns the stored number into + form before lookup: "0044123" becomes "+44123", and "44123"
	 * also becomes "+44123".
	 */
	fun getUserCountryCode(): Int {
		val msisdn: String = ellaraPrefs.msisdn()

		val fullNumber = if(msisdn.startsWith("00"))msisdn.replaceFirst("00","+") else "+$msisdn"

		return Utils.getCountryCodeFromNumber(fullNumber)
	}

	fun makeCallViaLocalAccessNumber(
		context: Context, input: String, cb: CallAdapterCb? = null,
		progress: DialerViewModel.IshowProgress
	) {
		// before doing anything it is must to init below
		init(context)

		// An empty input stops here, before init's values are used for formatting.
		if (TextUtils.isEmpty(input)) {
			cb?.onError("Number can not be empty.")
			return
		}

		val userCountryCode = getUserCountryCode()
		// A null result from formatNumber becomes "", so an unformattable number also ends in the
		// error below.
		var numberToCall: String = phoneNumberManager.formatNumber(input, userCountryCode) ?: ""
		if (TextUtils.isEmpty(numberToCall)) {
			cb?.onError("Invalid number. Please enter correct number with country code.")
			return
		}

		val selectedAccessNumber = ellaraPrefs.getSelectedLocalAccessNumber()
		// At least one of the offline or online numbers must be present; otherwise the callback
		// gets an empty message.
		if (selectedAccessNumber == null || (TextUtils.isEmpty(selectedAccessNumber.offline) && TextUtils.isEmpty(
				selectedAccessNumber
					.online
			))
		) {
			cb?.onError("")
			return
		}

		// adjust the international prefix depending on the user type
		try {
			// Examples: a Somme user with "+4412" or "004412" dials "4412"; anyone else with
			// "+4412" dials "004412". If the check throws, the formatted number is kept unchanged.
			numberToCall = if(App.paidCallSettings?.isSommeUser == true){
				if(numberToCall.startsWith("+")){
					numberToCall.replaceFirst("+", "")
				}else if(numberToCall.startsWith("00")){
					numberToCall.replaceFirst("00", "")
				}else{
					numberToCall.replaceFirst("+", "00")
				}
			}else{
				numberToCall.replaceFirst("+", "00")
			}
		} catch (e: Exception) {
			Logger.e(TAG,"E: checking Soomeuser failed makeCallViaLocalAccessNumber: ",e)
		}

		val diallingString = CallUtils.createPostDialString(
			selectedAccessNumber.offline, numberToCall
		)
		// With no online number the server is skipped and the offline number is dialled at once
		// with the post-dial string.
		when {
			TextUtils.isEmpty(selectedAccessNumber.online) -> {
				makeCallViaLocalAccessNumber(
					mContext,
					numberToCall,
					selectedAccessNumber.offline,
					diallingString
				)
			}
			else -> {
				// check via server
				val service = RestAdapter.createRetrofitWithCommonHeaders(mContext)
					.create(ConfigService::class.java)

				val gson = Gson()

				Logger.e(
					"new_logs_lan",
					gson.toJson(LocalAccessCallRequest(numberToCall, selectedAccessNumber.online!!))
				)

				// Every later branch hides the progress indicator, except the 401 path, where the
				// rerun or logout takes over.
				progress.showProgress(true)
				service.prepareLocalAccessCall(
					LocalAccessCallRequest(
						numberToCall,
						selectedAccessNumber.online!!
					)
				)
					.enqueue(object : retrofit2.Callback<Response> {
						override fun onResponse(
							call: retrofit2.Call<Response>,
							response: retrofit2.Response<Response>
						) {


							try {
								// The progress indicator stays up while the token refreshes. On
								// success, the whole flow reruns from the raw input; on a refused
								// refresh, the user is logged out; on another failure, no call is
								// placed.
								if (response.code() == 401) {
									AuthServiceImpl().doRefreshJwt(object :
										AuthServiceImpl.AuthServiceRefreshedToken {
										override fun onLoginError() {
											App.app.logOut()
										}

										override fun onRefreshFailed(result: ApiResult<*>) {
											progress.showProgress(false)
											cb?.onError("Call could not be placed. Please try again.")
										}

										override fun onRefreshed() {

											// Reruns from the raw input, so formatting and the
											// prefix change are applied once to the original text,
											// not again to numberToCall.
											makeCallViaLocalAccessNumber(
												context,
												input,
												cb,
												progress
											)
										}


									})
									// Returning here keeps the 401 response from falling through
									// to an offline dial while the refresh is still pending.
									return
								}

								progress.showProgress(false)
								// With IPv6 deprecated, the dialog is shown unless the
								// isIPV6MsgDisplay flag is set, and after 3 seconds it is
								// dismissed and the call is made. Retrofit delivers callbacks on
								// the main thread, so myLooper is not null.
								if (RestAdapter.isIPv6Deprecated(mContext)) {
									val isIPV6MsgDisplay: Boolean = SharedPrefStore(mContext)
										.getBoolean("isIPV6MsgDisplay")
									if (!isIPV6MsgDisplay) {
										showIpV6Dialog()
									}
									Handler(Looper.myLooper()!!).postDelayed({
										dismissIpV6Dialog()
										if (response.body()?.status != null) {
											// Only the exact status "Success" dials the online
											// number, with itself as the dial string, so no
											// post-dial digits are sent; any other status or a
											// missing body dials the offline number with the
											// dialling string.
											if (response.body()?.status == "Success") {
												makeCallViaLocalAccessNumber(
													mContext,
													numberToCall,
													selectedAccessNumber.online,
													selectedAccessNumber.online
												)
											} else {
												makeCallViaLocalAccessNumber(
													mContext,
													numberToCall,
													selectedAccessNumber.offline,
													diallingString
												)
											}
										} else {
											makeCallViaLocalAccessNumber(
												mContext,
												numberToCall,
												selectedAccessNumber.offline,
												diallingString
											)
										}
									}, TimeUnit.SECONDS.toMillis(3))

								} else {
									// Same choice as in the delayed branch, made at once when IPv6
									// is not deprecated.
									if (response.body()?.status != null) {
										if (response.body()?.status == "Success") {
											makeCallViaLocalAccessNumber(
												mContext,
												numberToCall,
												selectedAccessNumber.online,
												selectedAccessNumber.online
											)

										} else {
											makeCallViaLocalAccessNumber(
												mContext,
												numberToCall,
												selectedAccessNumber.offline,
												diallingString
											)

										}
									} else {
										makeCallViaLocalAccessNumber(
											mContext,
											numberToCall,
											selectedAccessNumber.offline,
											diallingString
										)
									}
								}
							} catch (e: Exception) {
								// Any exception while handling the response hides the progress
								// indicator and reports a generic error instead of dialling.
								progress.showProgress(false)
								Logger.d(TAG,"Error : at prepareLocalAccessCall  $e")
								cb?.onError("Call could not be placed. Please try again.")
							}
						}

						// On a network failure the offline number is the fallback; with none, the
						// user gets an error.
						override fun onFailure(call: retrofit2.Call<Response>, t: Throwable) {
							progress.showProgress(false)
							if (selectedAccessNumber.offline == null) {
								cb?.onError("Call could not be placed. Please try again.")
								return
							}
							makeCallViaLocalAccessNumber(
								mContext,
								numberToCall,
								selectedAccessNumber.offline,
								diallingString
							)
						}

					})
			}
		}
	}

	/**
	 * A null accessNumber makes this overload do nothing at all: no contact is added, no listener
	 * is registered and no call is started.
	 */
	private fun makeCallViaLocalAccessNumber(
		mContext: Context,
		destinationNumber: String,
		accessNumber: String?,
		diallingString: String?
	) {
		Companion.destinationNumber = destinationNumber
		accessNumber?.let {
			localAccessNumber = it
			// Cleared before listening starts, so an IDLE already pending from earlier cannot
			// trigger cleanup before this call goes off-hook.
			offhook = false
			CallUtils.createAsEllaRaLocalAccessNumberContact(
				mContext,
				it, destinationNumber
			)

			// On API 31 and later the callback is registered only when READ_PHONE_STATE is
			// granted; without it, the call is still placed, but no log is saved and the contact
			// is not removed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				when {
					ContextCompat.checkSelfPermission(
						context,
						Manifest.permission.READ_PHONE_STATE
					) == PackageManager.PERMISSION_GRANTED -> {
						registerTelephonyCallback()
					}
				}

			} else {
				mTelephonyManager.listen(
					callStateListnerLowerApi,
					PhoneStateListener.LISTEN_CALL_STATE
				)
			}

			// ACTION_CALL dials straight away, which needs the CALL_PHONE permission; the dial
			// string is used as given.
			mContext.startActivity(
				Intent(
					Intent.ACTION_CALL, Uri.parse("tel:$diallingString")
				)
			)
		}
	}

	/**
	 * Set while dialling and read by the call-state handler; cleanup uses the access number from
	 * the latest dial.
	 */
	private var localAccessNumber: String? = null
	private var offhook = false

	/**
	 * Each OFFHOOK saves an outgoing call log for the destination in the recents. IDLE before any
	 * OFFHOOK is ignored; IDLE after it removes the temporary contact, tells the listener and stops
	 * listening.
	 */
	private fun onCallStateChanged(state: Int) {
		if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			offhook = true
			CallRawLogsUtil.saveCallLog(CallLog(number = destinationNumber))
		} else if (state == TelephonyManager.CALL_STATE_IDLE && offhook) {
			// Cleared first so a second IDLE cannot repeat the cleanup for the same call.
			offhook = false
			CallUtils.deleteEllaRaLocalAccessNumberContact(mContext, localAccessNumber, destinationNumber)
			onLocalAccessRemoveListener?.onDeleteLocalAccess(this)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// Unregisters the same lazy instance that registerTelephonyCallback added.
				mTelephonyManager.unregisterTelephonyCallback(telephonyCallback as TelephonyCallback)
			} else {
				mTelephonyManager.listen(callStateListnerLowerApi, PhoneStateListener.LISTEN_NONE)
			}
		}
	}

	/**
	 * Used below API 31; it forwards every state to the shared handler.
	 */
	val callStateListnerLowerApi = object : PhoneStateListener() {
		@Deprecated("Deprecated in Java")
		override fun onCallStateChanged(state: Int, phoneNumber: String?) {
			this@CallAdapter.onCallStateChanged(state)
		}
	}

	/**
	 * Built lazily, so the object is only created when first used, which happens only on API 31+
	 * paths; the Any type keeps TelephonyCallback out of the field's type, and casts are done
	 * where it is used.
	 */
	private val telephonyCallback: Any by lazy {
		object : TelephonyCallback(), TelephonyCallback.CallStateListener {
			override fun onCallStateChanged(state: Int) {
				this@CallAdapter.onCallStateChanged(state)
			}
		}
	}

	@RequiresApi(Build.VERSION_CODES.S)
	private fun registerTelephonyCallback() {
		// Callbacks run on the main executor of the current context.
		mTelephonyManager.registerTelephonyCallback(mContext.mainExecutor, telephonyCallback as TelephonyCallback)
	}

	/**
	 * onError can receive an empty message when no local access number is selected.
	 */
	interface CallAdapterCb {
		fun onError(message: String)
     }

	/**
	 * Called after a local-access call goes idle and its temporary contact has been removed.
	 */
	interface OnLocalAccessRemoveListener {
		fun onDeleteLocalAccess(adapter: CallAdapter)
	}
}
