/*
 * Reads the app config once at creation and exposes whether international top-up should be shown.
 */
package com.ellara.help

import androidx.lifecycle.MutableLiveData
import com.ellara.commons.BaseViewModel
import com.ellara.data.local.AppConfigDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch

class HelpSupportViewModel @Inject constructor(private val dataSource: AppConfigDataSource) :
    BaseViewModel() {

    val showIntTopUp = MutableLiveData<Boolean>()

    init {
        scope.launch {
           val airtimeconfig= dataSource.config()?.airtimeconfig
           // If the config or its airtimeconfig is absent, null is posted, so observers must treat
           // null apart from false.
           showIntTopUp.postValue(airtimeconfig?.isTopup)
        }
    }
}
