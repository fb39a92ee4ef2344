/*
 * Retrofit declarations for the reward centre: a GET that fetches its data and a POST that redeems
 * a product. Both return a Call whose reply is wrapped in WebResponse.
 */
package com.ellara.webservices

import com.ellara.webservices.responses.WebResponse
import com.ellara.webservices.responses.rewardcenter.RademCenterResponseModel
import com.ellara.webservices.responses.rewardcenter.RewardCenterDataModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RewardCenterService {

    @GET("/rewards")
    fun getRewardCenterData(): Call<WebResponse<RewardCenterDataModel>>

    /**
     * Body: {"skuId": the product to redeem}.
     */
    @POST("/rewards/redeem")
    fun redeem(@Body body: HashMap<String, String>): Call<WebResponse<RademCenterResponseModel>>
}
