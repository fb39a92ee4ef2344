/*
 * Loads reward center data into an observable state flow and redeems a selected reward product
 * through the injected service, each inside a viewModelScope coroutine. Both methods report back
 * through caller-supplied callbacks rather than returning values. redeem reads its products from
 * rewardCenterData, so getRewardCenterData must have succeeded first. Otherwise redeem finds
 * nothing to send and never calls its callback.
 */
package com.ellara.rewardcenter

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ellara.R
import com.ellara.commons.BaseViewModel
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.RewardCenterService
import com.ellara.webservices.responses.rewardcenter.RademCenterResponseModel
import com.ellara.webservices.responses.rewardcenter.RewardCenterDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RewardCenterViewModel @Inject constructor(
    val rewardCenterService: RewardCenterService
) : BaseViewModel() {

    /**
     * Stays null until a successful load. redeem filters its rewardProducts for checked entries.
     */
    val rewardCenterData = MutableStateFlow<RewardCenterDataModel?>(null)

    fun getRewardCenterData(someWentWrong: () -> Unit) {
        viewModelScope.launch {
            val rewardCenterResponse = ApiWrapper { rewardCenterService.getRewardCenterData() }.call()
                .result
            if (rewardCenterResponse != null && rewardCenterResponse.isSuccessful()) {
                rewardCenterData.value = rewardCenterResponse.payload
            } else {
                // Runs on a null result or an unsuccessful response, and rewardCenterData keeps
                // whatever value it held before.
                someWentWrong()
            }
        }
    }

    /**
     * On success, result receives the payload and server message with a null error. On failure, it
     * receives only an error text: the API error message if that is non-empty, otherwise the
     * localized fallback string.
     */
    fun redeem(
        context: Context,
        result: (RademCenterResponseModel?, String?, String?) -> Unit
    ) {
        rewardCenterData.value?.rewardProducts?.filter {
            it?.isChecked == true
        }?.let {
            // With no checked product, no request is made and result is never invoked.
            if (!it.isNullOrEmpty())
                viewModelScope.launch {
                    // Only the first selected product is sent for redemption
                    val apiResult =
                        ApiWrapper { rewardCenterService.redeem(hashMapOf(Pair("skuId", it[0]?.skuId ?: ""))) }.call()

                    if (apiResult.isSuccessful()) {
                        result(
                            apiResult.result?.payload,
                            apiResult.result?.message,
                            null
                        )
                    } else {
                        if (!apiResult.errorMessage?.messageString.isNullOrEmpty()) {
                            result(null, null, apiResult.errorMessage?.messageString)
                        } else {
                            result(null, null, context.getString(R.string.some_thing_went_wrong))
                        }
                    }
                }
        }
    }
}
