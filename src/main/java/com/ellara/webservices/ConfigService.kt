/*
 * Declares the Retrofit endpoints for the user account, app configuration, startup menu, login,
 * push token registration, local access calls, account deletion and notification preferences. Each
 * method only builds a Call: nothing is sent until the caller executes or enqueues it, and a Call
 * can run once, so it must be cloned to retry. Most replies come wrapped in WebResponse, which
 * callers must unwrap. getMyIP, getAppVersions, registerDevice and prepareLocalAccessCall return
 * other types. Paths that start with a slash resolve against the host root, while the rest resolve
 * against the base URL's own path.
 */
package com.ellara.webservices

import com.ellara.data.LocalAccessCallRequest
import com.ellara.data.entities.HomeMenuItems
import com.ellara.services.FCMRegistration
import com.ellara.services.FCMRegistrationResponse
import com.ellara.ui.generalSettings.notifications.DeleteAccountRequest
import com.ellara.ui.generalSettings.notifications.DeletePinRequest
import com.ellara.ui.generalSettings.notifications.DeleteReasons
import com.ellara.ui.generalSettings.notifications.NotificationPreferences
import com.ellara.webservices.payloads.Email
import com.ellara.webservices.payloads.NewUser
import com.ellara.webservices.payloads.StartUpVersion
import com.ellara.webservices.payloads.VerifyEmailRequest
import com.ellara.webservices.responses.AppConfig
import com.ellara.webservices.responses.IpResponse
import com.ellara.webservices.responses.UpdateProfileResponse
import com.ellara.webservices.responses.VerifyEmailResponse
import com.ellara.webservices.responses.WebResponse
import com.ellara.webservices.responses.login.LoginResponse
import com.ellara.webservices.responses.login.UserProfile

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

open interface ConfigService {
    //region - User
    @GET("/")
    fun getMyIP(): Call<IpResponse>

    /**
     * The query parameters are fixed inside the path, so every request sends the same platform
     * flags and allowed version value. Changing them means editing this string, not passing
     * arguments.
     */
    @GET("/appconfig?IsIOS=false&IsAndroid=true&AndroidAllowedVersion=5.5.1")
    fun getAppConfig(): Call<WebResponse<AppConfig>>

    /**
     * Typed as Any, so the converter returns an untyped object and callers must cast or inspect
     * its fields themselves.
     */
    @GET("appconfig/master/versions.json")
    fun getAppVersions(): Call<Any>

    @GET("useraccount/getprofile")
    fun getProfile(): Call<WebResponse<UserProfile>>

    @POST("/useraccount/email")
    fun saveEmail(@Body body: Email): Call<WebResponse<Any>>

    /**
     * The image part may be null, and Retrofit then leaves it out, sending only the text fields.
     * Each map entry becomes its own part, named by its key.
     */
    @Multipart
    @POST("useraccount/updateProfile")
    open fun updateProfile(@Part multiPartImage: MultipartBody.Part?, @PartMap body: HashMap<String, RequestBody>): Call<WebResponse<UpdateProfileResponse>>

    /**
     * Same parameters and response as updateProfile. Only the v2 root path differs, and its
     * leading slash bypasses any path in the base URL.
     */
    @Multipart
    @POST("/v2/useraccount/updateProfile")
    open fun updateProfileV2(@Part multiPartImage: MultipartBody.Part?, @PartMap body: HashMap<String, RequestBody>): Call<WebResponse<UpdateProfileResponse>>

    @POST("/useraccount/FCMToken")
    open fun registerDevice(@Body body: FCMRegistration):Call<FCMRegistrationResponse>

    //endregion

    //region - Global
    @POST("/Startup")
    fun startUpContent(@Body version: StartUpVersion): Call<WebResponse<List<HomeMenuItems>>>
    //endregion

    //region - Authentication
    @POST("useraccount/verifyEmail")
    fun verifyEmail(@Body verifyEmailRequest: VerifyEmailRequest):Call<WebResponse<VerifyEmailResponse>>
    //endregion

    //region - Call
    @POST("/call/localaccess")
    open fun prepareLocalAccessCall(@Body localAccessCallRequest: LocalAccessCallRequest): Call<Response>
    //endregion

    //region - Login
    @POST("/useraccount/login")
    fun login(@Body body: NewUser): Call<WebResponse<LoginResponse>>
    //endregion

    //region Delete Account
    @GET("DeleteAccount/GetDeleteAccountReasons")
    fun getDeleteReasons(): Call<WebResponse<List<DeleteReasons>>>

    @POST("UserAccount/VerifyPinCode")
    fun verifyPin(@Body body: DeletePinRequest):Call<WebResponse<Boolean>>

    @POST("DeleteAccount/CreateDeleteAccountRequest")
    fun deleteAccount(@Body body: DeleteAccountRequest): Call<WebResponse<Boolean>>
    //endregion

    @POST("/useraccount/updateNotifications")
    fun updateNotifications(@Body updateNotifications: NotificationPreferences): Call<WebResponse<NotificationPreferences>>

    @GET("/useraccount/getNotifications")
    fun getNotificationsPrefs(): Call<WebResponse<NotificationPreferences>>
}
