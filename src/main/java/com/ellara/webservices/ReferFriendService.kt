/*
 * Declares Retrofit calls under /v2/Voucherify: two GETs that take no arguments, and a POST that
 * validates a code sent as a map.
 */
package com.ellara.webservices

import com.ellara.webservices.responses.GenerateReferCodeModel
import com.ellara.webservices.responses.IsUserEligibleForReferModel
import com.ellara.webservices.responses.WebResponse
import com.ellara.webservices.responses.referfriend.ValidateReferralCodeModel
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReferFriendService {

    @GET("/v2/Voucherify/invite")
    fun generateCode(): Call<WebResponse<GenerateReferCodeModel>>

    @GET("/v2/Voucherify/invite/eligible")
    fun eligibleForRefer(): Call<WebResponse<IsUserEligibleForReferModel>>

    /**
     * The map becomes the request body as given, so its keys must match what the server expects;
     * no key names are fixed here.
     */
    @POST("/v2/Voucherify/referral/validate")
    fun validateReferralCode(@Body data: HashMap<String, String>): Call<WebResponse<ValidateReferralCodeModel>>
}
