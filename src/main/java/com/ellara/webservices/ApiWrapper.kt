/*
 * Turns a Retrofit call into a suspending function that resumes with an ApiResult. The Call is
 * enqueued inside suspendCoroutine, and each callback path resumes the continuation exactly once.
 * A 401 on a non-login path triggers a JWT refresh and then reruns call(). A successful login
 * response also stores the user account in prefs.
 */
package com.ellara.webservices

import com.ellara.App
import com.ellara.R
import com.ellara.commons.ErrorMessage
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.utils.CrashlyticsUtil
import com.ellara.webservices.responses.WebResponse
import com.ellara.webservices.responses.login.LoginResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * provideCall must build a new Call each time, since a Retrofit Call can be enqueued only once and
 * the 401 retry invokes it again.
 */
class ApiWrapper<T : Any>(
    isRefresh: Boolean = false,
    private val provideCall: () -> Call<WebResponse<T>>
) {
    suspend fun call(): ApiResult<T> {
        return suspendCoroutine { continuation ->
            provideCall().enqueue(object : Callback<WebResponse<T>> {
                override fun onFailure(call: Call<WebResponse<T>>, t: Throwable) {
                    continuation.resume(ApiResult(exception = t, errorMessage = ErrorMessage(messageId = parseError(t))))
                }

                override fun onResponse(
                    call: Call<WebResponse<T>>,
                    response: Response<WebResponse<T>>
                ) {
                    val url = call.request().url.encodedPath

                    // Only a 2xx response with a body gets here; the inner check then splits on
                    // the body's own status field.
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()?.isSuccessful() == true) {

                            // Persist the account returned by a login call
                            if (url.endsWith("login", true)){
                                try {
                                    // Any exception while storing the account is logged, and the
                                    // successful result is still returned.
                                    val loginResponse =
                                        response.body() as WebResponse<LoginResponse>
                                    EllaraPrefsImpl.getEllaRaPrefs().setUserAccount(loginResponse.payload)
                                } catch (e: Exception){
                                    CrashlyticsUtil.logException(e, false)
                                }
                            }
                            continuation.resume(ApiResult(result = response.body()))
                        } else {
                            // A 2xx whose body status is not Success becomes a failure with a bare
                            // Exception and the body's message text.
                            continuation.resume(
                                ApiResult(
                                    result = response.body(),
                                    exception = Exception(),
                                    errorMessage = ErrorMessage(messageString = response.body()?.message)
                                )
                            )
                        }
                        // Returning here keeps the error branches below from resuming the
                        // continuation a second time.
                        return
                    }

                    // A 401 from any path not ending in lowercase "login" goes to token refresh;
                    // unlike the login check above, this endsWith is case-sensitive.
                    if (response.code() == 401 && !url.endsWith("login")) {
                        // Refresh the token, then retry the same request
                        AuthServiceImpl().doRefreshJwt(object : AuthServiceImpl.AuthServiceRefreshedToken{
                            override fun onRefreshed() {
                                // call() suspends, so it runs in a new coroutine; the retry builds
                                // a fresh Call and may refresh again on another 401.
                                GlobalScope.launch {
                                    continuation.resume(this@ApiWrapper.call())
                                }
                            }

                            override fun onLoginError() {
                                // Refresh could not restore the session, so the app logs out and
                                // the caller gets an UnauthorizedException.
                                App.app.logOut()
                                val throwable = UnauthorizedException()
                                continuation.resume(
                                    ApiResult(
                                        statusCode = response.code(),
                                        exception = throwable,
                                        errorMessage = ErrorMessage(messageId = parseError(throwable))
                                    )
                                )
                            }

                            override fun onRefreshFailed(result: ApiResult<*>) {
                                continuation.resume(ApiResult(response.code(), exception = result.exception, errorMessage = result.errorMessage))
                            }
                        })
                    } else {
                        // Every other non-2xx response, and any 2xx with a null body, lands here;
                        // a 401 on a login path becomes UnauthorizedException.
                        val throwable =
                            if (response.code() == 401)
                                UnauthorizedException()
                            else Exception()

                        continuation.resume(
                            ApiResult(
                                statusCode = response.code(),
                                exception = throwable,
                                errorMessage = if (!response.message().isNullOrEmpty()) {
                                    ErrorMessage(messageString = response.message(),
                                        messageId = parseError(throwable)
                                    )
                                } else {
                                    ErrorMessage(messageId = parseError(throwable))
                                }
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * Maps an exception type to a string resource: NoInternetException to alert_internet,
     * UnauthorizedException to invalid_pin, anything else to connetion_alert.
     */
    private fun parseError(throwable: Throwable): Int {
        return if (throwable is NoInternetException)
            R.string.alert_internet
        else if (throwable is UnauthorizedException)
            R.string.invalid_pin
        else R.string.connetion_alert
    }
}
