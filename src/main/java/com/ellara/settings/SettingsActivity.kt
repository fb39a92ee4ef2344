/*
 * Shows call settings: a Bluetooth headset switch and two radio options that choose between
 * calling through a local access number or over the internet. Views come from data binding and
 * state lives in SettingsViewModel. Every Bluetooth path only posts to isBluetoothEnable, and the
 * one observer set up in setBluetoothButton saves that value and moves the switch. Radio clicks
 * save the preference and flip both buttons, while the settings LiveData rebuilds the two
 * RadioOption objects the layout displays.
 */
package com.ellara.settings

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.commons.BaseActivity
import com.ellara.commons.UiUtils
import com.ellara.data.entities.LocalAccessNumber
import com.ellara.databinding.ActivitySettingsBinding
import com.ellara.extensions.listen
import com.ellara.utils.Logger

class SettingsActivity : BaseActivity() {
    lateinit var viewModel: SettingsViewModel
    lateinit var binding: ActivitySettingsBinding
    private lateinit var callRadio: RadioButton
    private lateinit var internetRadio: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_settings
        )
        binding.lytCommon.tvTitle.text = getString(R.string.call_settings)
        callRadio = binding.localAccessSettings.optionRadio
        internetRadio = binding.internetSettings.optionRadio
        // viewModel must be assigned before any helper below runs, since they all read it.
        viewModel = getViewModel(this, SettingsViewModel::class.java)
        binding.lifecycleOwner = this
        binding.activity = this
        binding.model = viewModel
        viewModel.localAccessOption.listen(
            this
        ) { localAccessOption ->
            binding.localAccessOption = localAccessOption
        }
        // Both calls post before the observer exists, and the observer then receives the latest
        // value once it is attached.
        checkDefaultBluetoothAboveS()
        setBluetoothButton()

        binding.bluetoothSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (binding.bluetoothSwitch.isPressed) {
                if (viewModel.isPermissionGranted(
                        this,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                ) {
                    viewModel.isBluetoothEnable.postValue(isChecked)
                } else {
                    // Without the permission on S and above, turning the switch off is applied at
                    // once, but turning it on only starts the permission request.
                    // allowBluetoothSetting in onResume later resyncs the switch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!isChecked) {
                            viewModel.isBluetoothEnable.postValue(isChecked)
                        } else {
                            viewModel.requestBlueToothPermission(this)
                        }
                    } else {
                        viewModel.isBluetoothEnable.postValue(isChecked)
                    }
                }
            }
        }

        viewModel.settings.observe(
            this
        ) { settings -> bindConfigs(settings) }

        binding.localAccessSettings.optionAdditional.setOnClickListener { view ->
            if (UiUtils.onSingleClickMenuItems()) onAccessNumberClick()
        }

        binding.localAccessSettings.root.setOnClickListener { onLocalAccessClick() }

        binding.internetSettings.root.setOnClickListener { onInternetOptionClick() }
    }

    private fun setBluetoothButton() {

        viewModel.isBluetoothEnable.postValue(viewModel.isBluetoothHeadsetEnabled())

        // Each value is saved as the headset preference and copied to the switch, so the switch
        // and the stored setting change together.
        viewModel.isBluetoothEnable.observe(this) { isChecked ->
            viewModel.saveUseBluetoothHeadset(isChecked)

            binding.bluetoothSwitch.isChecked = isChecked
        }
    }

    private fun allowBluetoothSetting() {
        // On S and above this resyncs the switch with the permission on each resume, for example
        // after returning from a permission prompt. A granted permission restores the saved
        // choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (viewModel.isPermissionGranted(this, Manifest.permission.BLUETOOTH_CONNECT)) {
                viewModel.isBluetoothEnable.postValue(viewModel.isBluetoothHeadsetEnabled())
            } else {
                viewModel.isBluetoothEnable.postValue(false)
            }
        }
    }

    private fun checkDefaultBluetoothAboveS() {
        // Without BLUETOOTH_CONNECT the switch starts off whatever was saved; with it, the saved
        // choice is shown.
        if (!viewModel.isPermissionGranted(this, Manifest.permission.BLUETOOTH_CONNECT)) {
            viewModel.isBluetoothEnable.postValue(false)
        } else {
            if (viewModel.isBluetoothHeadsetEnabled()) {
                viewModel.isBluetoothEnable.postValue(true)
            } else {
                viewModel.isBluetoothEnable.postValue(false)
            }

        }
    }

    private fun onLocalAccessClick() {
        // A click on the option that is already active does nothing, so the radios flip only on a
        // real change.
        if (!viewModel.getLocalAccessPreference()) {
            viewModel.saveLocalAccessPreference(true)
            invertRadioGroup()
        }
    }

    /**
     * Both buttons are toggled rather than set, so this keeps exactly one checked only if exactly
     * one was checked before.
     */
    private fun invertRadioGroup() {
        internetRadio.isChecked = !internetRadio.isChecked
        callRadio.isChecked = !callRadio.isChecked
    }

    private fun onInternetOptionClick() {
        if (viewModel.getLocalAccessPreference()) {
            viewModel.saveLocalAccessPreference(false)
            invertRadioGroup()
        }
    }

    private fun onAccessNumberClick() {
        Logger.d("onAccessNumber click")
        // The picker opens only when local access is the active mode and at least one number is
        // known.
        if (viewModel.getLocalAccessPreference() && !viewModel.listLocalAccessNumber.isNullOrEmpty()) {
            showLocalAccessNumbersDialog(viewModel.listLocalAccessNumber)
        }
    }


    private fun bindConfigs(settings: SettingsViewModel.SettingsState) {
        val localAccessOption: RadioOption
        val internetOption: RadioOption
        var hasReplacedLocalDefaultNumber = false
        // The flag turns true when the selected number is held by no entry: every entry matches
        // the selected one in neither its online nor its offline field.
        if (viewModel.getLocalAccessNumber() != null) {
            val numbers = viewModel.getLocalAccessNumbers()
            hasReplacedLocalDefaultNumber = numbers.isNotEmpty() && numbers.all { num ->
                !TextUtils.isEmpty(settings.selectedNumber)
                    && (!num.online.equals(
                        settings.selectedNumber,
                        ignoreCase = true
                    ) && !num.offline.equals(settings.selectedNumber, ignoreCase = true))
            }

        }

        // Example: the selected number is "111" and the only entry has online "222" and offline
        // "333". The flag is true, so "222" is shown instead.
        var selectedNumber = settings.selectedNumber
        if (hasReplacedLocalDefaultNumber) {
            // Index 0 exists here because the flag can only be set for a non-empty list.
            val firstNumber = viewModel.getLocalAccessNumbers()[0]
            // If the first entry has both fields empty, the saved selection is kept.
            when {
                !TextUtils.isEmpty(firstNumber.online) -> {
                    selectedNumber = firstNumber.online
                }
                !TextUtils.isEmpty(firstNumber.offline) -> {
                    selectedNumber = firstNumber.offline
                }
            }
        }
        localAccessOption = RadioOption(
            getString(R.string.local_access_number),
            getString(R.string.access_number_desc), settings.callViaLocalAccessNumber, selectedNumber
        )
        // The internet option carries no number and is checked exactly when local access is not.
        internetOption = RadioOption(
            getString(R.string.internet),
            getString(R.string.mobile_data_desc), !settings.callViaLocalAccessNumber
        )
        binding.localAccessOption = localAccessOption
        binding.internetOption = internetOption
    }

    private fun showLocalAccessNumbersDialog(numList: List<LocalAccessNumber>) {
        var selectedNumber: String? = viewModel.getLocalAccessNumber()
        // With no saved number, the first entry's online value is preselected. onAccessNumberClick
        // only calls this with a non-empty list, so index 0 exists.
        if (null == selectedNumber)
            selectedNumber = numList[0].online
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.local_access_number))
        val temp: Array<String?> = arrayOfNulls<String>(numList.size)
        // -1 leaves no row checked when the saved number matches no entry's online value. This
        // comparison is case-sensitive, unlike the one in bindConfigs.
        var checkedItem = -1
        for (i in temp.indices) {
            try {
                temp[i] = numList[i].online
                if (selectedNumber == numList[i].online) checkedItem = i
            } catch (ex: Exception) {
            }
        }
        // The chosen row's online value, or an empty string when it is null, is passed with the
        // entry to updateSettingState, and then the dialog closes.
        builder.setSingleChoiceItems(temp, checkedItem) { dialog, which ->
            val item: LocalAccessNumber = numList[which]
            viewModel.updateSettingState(
                this@SettingsActivity,
                item.online ?: "",
                item
            )
            dialog.dismiss()
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which -> dialog?.dismiss() }
        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // The check avoids reading the lateinit viewModel before onCreate has assigned it.
        if (::viewModel.isInitialized) {
            allowBluetoothSetting()
        }
    }
}
