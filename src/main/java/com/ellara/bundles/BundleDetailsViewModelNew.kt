/*
 * Keeps one bundle's details screen state in observable LiveData, starting as loading and replaced
 * by the outcome of one network call per load.
 */
package com.ellara.bundles

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.commons.ErrorMessage
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.BundleService
import com.ellara.webservices.responses.BundleData
import javax.inject.Inject
import kotlinx.coroutines.launch

class BundleDetailsViewModelNew @Inject constructor(
    private val bundleService: BundleService
) : BaseViewModel() {
    /**
     * Every posted value is a fresh BundleState, so old data or errors never carry over.
     */
    val state = MutableLiveData<BundleState>()

    data class BundleState(
        val inProgress: Boolean = true,
        val errorMessage: ErrorMessage? = null,
        val bundleData: BundleData? = null
    )

    init {
        // The default BundleState has inProgress true, so observers first see loading.
        state.value = BundleState()
    }

    fun load(bundleId: String) {
        scope.launch {
            val response = ApiWrapper { bundleService.getBundleDetail(bundleId) }.call()
            if (response.isSuccessful()) {
                // bundleData stays null on success if result or its payload is null.
                state.postValue(BundleState(inProgress = false, bundleData = response.result?.payload))
            } else {
                state.postValue(BundleState(inProgress = false, errorMessage = response.errorMessage))
            }
        }
    }
}
