/*
 * Backs a settings screen by reading and writing user choices in EllaraPrefs and exposing screen
 * state as LiveData. When settings is first observed, it loads the app config. prepareSettings
 * then turns that config into a SettingsState, saves a default local access number if none is
 * stored, and caches the config's number list for getLocalAccessNumbers. The app version is posted
 * separately from the init block. Turning on Bluetooth headset use depends on a runtime permission
 * request, whose result is both posted to isBluetoothEnable and saved. Balance and threshold
 * values are stored as strings and are not parsed here.
 */
package com.ellara.settings

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.ellara.R
import com.ellara.commons.BaseViewModel
import com.ellara.commons.UiUtils
import com.ellara.data.entities.LocalAccessNumber
import com.ellara.data.local.AppConfigDataSource
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.DeviceUtils
import com.ellara.utils.Dialogs
import com.ellara.webservices.responses.AppConfig

import javax.inject.Inject

import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    configSource: AppConfigDataSource,
    private val deviceUtils: DeviceUtils,
    private val ellaraPrefs: EllaraPrefs
) : BaseViewModel() {

    /**
     * Filled only inside prepareSettings, so reading it before settings has been observed throws;
     * getLocalAccessNumbers guards against that with isInitialized.
     */
    lateinit var listLocalAccessNumber: List<LocalAccessNumber>
    val version = MutableLiveData<String>()

    /**
     * The liveData builder runs only once settings has an active observer, so
     * configSource.config() and the prefs writes in prepareSettings happen then, not at
     * construction.
     */
    val settings: LiveData<SettingsState> = liveData {
        emitSource(prepareSettings(configSource.config()))
    }

    /**
     * The fields are mutable so updateSettingState can change selectedNumber on the already
     * emitted instance; that change does not notify observers.
     */
    data class SettingsState(
        var callViaLocalAccessNumber: Boolean = false,
        var hasLocalAccess: Boolean = false,
        var selectedNumber: String? = null
    )

    init {
        scope.launch {
            version.postValue(deviceUtils.appVersion())
        }
    }

    val localAccessOption = MutableLiveData<RadioOption>()
    val internetOption = MutableLiveData<RadioOption>()
    var isBluetoothEnable = MutableLiveData<Boolean>()

    /**
     * Returns an empty list until prepareSettings has run.
     */
    fun getLocalAccessNumbers(): List<LocalAccessNumber> {
        return if (this::listLocalAccessNumber.isInitialized) listLocalAccessNumber else arrayListOf()
    }

    fun getCurrency(): String {
        // Falls back to "$" when no account, balance or currency is saved.
        return ellaraPrefs.getUserAccount()?.userAccountBalance?.currency
            ?: "$"
    }

    //save the current balance amount
    fun updateBalance(balance: String){
        ellaraPrefs.saveSettingsScreenBalance(balance)
    }

    //save the current threshold amount
    fun updateLastThreshold(balance: String){
        ellaraPrefs.setLastThreshold(balance)
    }

    //get the current last threshold
    fun getLastThreshold():String?{
        return ellaraPrefs.getLastThreshold()
    }

    //get the latest balance
    fun getBalanceThreshold(): String? {
      return  ellaraPrefs.getSettingsScreenBalance()
    }

    //check the current switch state whether its on or off
    fun showBalanceThreshold(): Boolean {
        return ellaraPrefs.isBalanceFallBelow()
    }

    //manage the switch state in settings prefs.
    fun setBalanceThreshold(isCheck: Boolean) {
        ellaraPrefs.setBalanceFallBellow(isCheck)
    }

    //When user switch on for bluetooth callings then we need to save that flag in prefs.
    fun saveUseBluetoothHeadset(isChecked: Boolean) {
        // Stored as the strings "ON" or "OFF"; isBluetoothHeadsetEnabled compares ignoring case,
        // so any other stored value reads as off.
        ellaraPrefs.saveUseBluetoothHeadset(if(isChecked) "ON" else "OFF")
    }

    //check whether using the bluetooth headset is switched on
    fun isBluetoothHeadsetEnabled(): Boolean {
        return ellaraPrefs.useBluetoothHeadset()
            .equals("ON", true)
    }

    private fun prepareSettings(config: AppConfig?): MutableLiveData<SettingsState> {
        val state = MutableLiveData<SettingsState>()
        val settingState = SettingsState()

        // When config or its list is null, the safe calls skip let and hasLocalAccess stays false;
        // an empty list gives false, and a non-empty list gives true.
        config?.localAccessNumbers?.isNullOrEmpty()?.let {
            settingState.hasLocalAccess = !it
        }

        // A saved choice wins. Otherwise the config's number is copied unless it is an empty
        // string, so an empty value leaves selectedNumber null.
        if (ellaraPrefs.getSelectedLocalAccessNumber() != null) {
            settingState.selectedNumber = ellaraPrefs.getSelectedLocalAccessNumber()?.online

        } else if (config?.getSelectedLocalNumber() == null
            || config.getSelectedLocalNumber()!!.isNotEmpty()
        ) {
            settingState.selectedNumber = config?.getSelectedLocalNumber()
        }

        settingState.callViaLocalAccessNumber = ellaraPrefs.callViaLocalAccessNumber()
        // With no saved choice, the config's first number is saved as the default. This runs after
        // selectedNumber was set, so the current state does not show it, but later reads from
        // prefs do.
        if (ellaraPrefs.getSelectedLocalAccessNumber() == null && config != null){
            if (!config.localAccessNumbers.isNullOrEmpty())
                ellaraPrefs.saveSelectedLocalAccessNumber(config.localAccessNumbers!![0])
        }

        // An absent config or list caches an empty list.
        listLocalAccessNumber = if (config == null) listOf() else config.localAccessNumbers ?: listOf()
        // The value is set before returning, so emitSource passes this state to observers straight
        // away.
        state.value = settingState
        return state
    }

    fun saveLocalAccessPreference(localAccess: Boolean) {
        ellaraPrefs.saveCallViaLocalAccessNumber(localAccess)
    }

    fun getLocalAccessPreference(): Boolean {
        return ellaraPrefs.callViaLocalAccessNumber()
    }



    /**
     * If settings has not emitted yet, settings.value is null and only prefs and localAccessOption
     * change.
     */
    fun updateSettingState(context: Context, numb: String, localAccessNumber: LocalAccessNumber) {
        settings.value?.selectedNumber = numb
        ellaraPrefs.saveSelectedLocalAccessNumber(localAccessNumber)
        val title = context.getString(R.string.local_access_number)
        val des = context.getString(R.string.access_number_desc)
        val rb = RadioOption(title, des, true, numb)
        localAccessOption.postValue(rb)
    }

    fun getLocalAccessNumber(): String? {
        return ellaraPrefs.getSelectedLocalAccessNumber()?.online
    }

    /*
    * region check permissions
    * */
    fun requestBlueToothPermission(context: Activity) {
        // Either outcome updates isBluetoothEnable and the saved headset flag; a denial also opens
        // a dialog whose action calls UiUtils.goToSettings.
        Dexter.withContext(context)
            .withPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted())
                    {
                        isBluetoothEnable.postValue(true)
                        saveUseBluetoothHeadset(true)
                    }
                    else{
                        isBluetoothEnable.postValue(false)
                        saveUseBluetoothHeadset(false)
                        showNoPermissionDialog(context)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues the request instead of showing a custom rationale, so the system
                    // prompt is shown again.
                    token?.continuePermissionRequest()
                }

            })
            .check()
    }

    private fun showNoPermissionDialog(context: Activity) {
        Dialogs.showPermissionDialog(
            context,
            context.getString(R.string.allow_push_notifications_to_make_calls),
            context.getString(R.string.allow_talk_home_to_send_push_notifications_so_calls_can_stay_connected_even_if_you_close_app)
        ) {
            UiUtils.goToSettings(context)
        }
    }

    /**
     * Only checks the permission; it never requests it.
     */
    fun isPermissionGranted(context: Activity, permission: String) = ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED
/*
*
* endregion
* */
}
