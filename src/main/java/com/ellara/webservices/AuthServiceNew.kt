/*
 * Declares Retrofit POST endpoints for pre-auth, sign-up and login. Each returns an unexecuted
 * Call whose body is wrapped in WebResponse. The leading slash makes each path resolve from the
 * base URL's host root, replacing any path in the base URL.
 */
package com.ellara.webservices

import com.ellara.webservices.payloads.NewUser
import com.ellara.webservices.payloads.PreAuthRequest
import com.ellara.webservices.payloads.SignUpRequest
import com.ellara.webservices.responses.ResponsePreAuth
import com.ellara.webservices.responses.SignUpResponse
import com.ellara.webservices.responses.WebResponse
import com.ellara.webservices.responses.login.LoginResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthServiceNew {

    @POST("/Auth/PreAuth")
    fun preAuth(@Body preAuthRequest: PreAuthRequest) : Call<WebResponse<ResponsePreAuth>>

    @POST("/useraccount/pre-auth")
    fun signUp(@Body request: SignUpRequest) : Call<WebResponse<SignUpResponse>>

    /**
     * AuthServiceImpl.doRefreshJwt calls this endpoint to repeat the login.
     */
    @POST("/useraccount/login")
    fun login(@Body newUser: NewUser) : Call<WebResponse<LoginResponse>>
}
