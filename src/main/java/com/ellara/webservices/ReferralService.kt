/*
 * Declares Retrofit calls for referral codes and SMS sharing; one path serves a GET that generates
 * a code from a name and a POST that submits one.
 */
package com.ellara.webservices

import com.ellara.webservices.payloads.ReferralCode
import com.ellara.webservices.payloads.ShareReferralPayload
import com.ellara.webservices.responses.WebResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ReferralService {

    @GET("/useraccount/referralcode")
    fun generateReferralCode(@Query("name") name: String): Call<WebResponse<ReferralCode>>

    @POST("/useraccount/referralcode")
    fun submitReferralCode(@Body referralCode: ReferralCode): Call<WebResponse<Any>>

    @GET
    fun sendInviteSms(@Url url:String,@Query("strMsisdn")msisdn:String,@Query("strPIN")pin:String,@Query("strContacts")contacts:String): Call<WebResponse<Any>>

    @POST("/sms/send/referral")
    fun sendReferralCodeSms(@Body referralCode:ShareReferralPayload): Call<WebResponse<Any>>


}
