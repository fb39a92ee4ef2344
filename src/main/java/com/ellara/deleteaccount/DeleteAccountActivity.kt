/*
 * Lets the user tick reasons and request account deletion, then logs them out. The reasonDataState
 * observer builds a checkbox list that fills checkedItems, and the send button joins those ids
 * into the request. On success, the deleteDataState observer shows a dialog whose callback logs
 * out, tracks two events and opens phone verification with the task cleared.
 */
package com.ellara.deleteaccount

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.BaseAdapter
import com.ellara.commons.clearTaskAndOpenActivity
import com.ellara.databinding.ActivityDeleteAccountBinding
import com.ellara.databinding.ItemDeleteReasonsBinding
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.ui.generalSettings.notifications.DeleteAccountRequest
import com.ellara.ui.generalSettings.notifications.DeleteReasons
import com.ellara.ui.myAccount.updateAccount.PinDataState
import com.ellara.ui.myAccount.updateAccount.ReasonsDataState
import com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsViewModel
import com.ellara.utils.Dialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAccountActivity : BaseActivity() {
    /**
     * Lazy, so the layout becomes the content view on first access, which is the title assignment
     * in onCreate.
     */
    val binding: ActivityDeleteAccountBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_delete_account
        )
    }
    /**
     * Ids of ticked reasons in tick order, kept outside the adapter so ticks survive view
     * recycling.
     */
    val checkedItems = ArrayList<Int>()

    private lateinit var viewModel: UpdateAccountDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = getViewModel(this, UpdateAccountDetailsViewModel::class.java)

        binding.lytCommon.tvTitle.text = getString(R.string.my_account)
        // The observers attach after this call; a LiveData observer still receives the latest
        // value set before it subscribed.
        viewModel.getDeleteReasons()
        init()
        initObserver()
    }

    private fun initObserver() {
        viewModel.deleteDataState.observe(this, Observer {
            when (it) {
                is PinDataState.Success -> {
                    binding.progress.hide()
                    // Logout and navigation wait until the user acts on this dialog, and they run
                    // on the main dispatcher inside the logout callback.
                    Dialogs.showDeleteAccountDialog(this) {
                        viewModel.logOut {
                            lifecycleScope.launch(Dispatchers.Main) {
                                AirshipNewEventTracker.trackAllEvents("del_account_app_android")
                                AirshipNewEventTracker.trackAllEvents("logout_app")
                                clearTaskAndOpenActivity(this@DeleteAccountActivity,
                                    VerifyPhoneNumberActivity::class.java)
                            }
                        }

                    }
                }
                is PinDataState.Error -> {
                    binding.progress.hide()
                    // The error's parse gets getString to turn a resource id into text; the empty
                    // callback leaves the user here to retry.
                    Dialogs.showOkWithMessageDialog(this, it.error?.parse { getString(it) }, "") {
                    }
                }
            }
        })
        viewModel.reasonDataState.observe(this, Observer {
            when (it) {
                is ReasonsDataState.Success -> {
                    binding.progress.hide()
                    // With null data, only the progress is hidden and no list is shown.
                    it.data?.let { it1 ->
                        binding.lytParent.visible()
                        val adapter = object : BaseAdapter<ItemDeleteReasonsBinding, DeleteReasons>(
                            R.layout.item_delete_reasons,
                            it1
                        ) {
                            override fun bindView(
                                bind: ItemDeleteReasonsBinding,
                                item: DeleteReasons,
                                position: Int
                            ) {
                                bind.checkBox.text = item.reason
                                // Cleared before setting isChecked so that rebinding a recycled
                                // view does not fire the previous item's listener and add or
                                // remove the wrong id.
                                bind.checkBox.setOnCheckedChangeListener(null)
                                bind.checkBox.isChecked = checkedItems.contains(item.id)
                                bind.checkBox.setOnCheckedChangeListener { _, isChecked ->
                                    if (isChecked) {
                                        checkedItems.add(item.id)
                                    } else {
                                        checkedItems.remove(item.id)
                                    }
                                }
                            }
                        }
                        binding.rvReasons.layoutManager = LinearLayoutManager(this)
                        binding.rvReasons.adapter = adapter
                    }
                }
                is ReasonsDataState.Error -> {
                    binding.progress.hide()
                    // Unlike a delete error, a reasons error closes the activity once the dialog
                    // is dismissed.
                    Dialogs.showOkWithMessageDialog(this, it.error?.parse { getString(it) }, "") {
                        finish()
                    }
                }
            }
        })
    }

    private fun init() {

        binding.btnCancel.singleClickListener {
            finish()
        }
        binding.btnSendRequest.singleClickListener {
            // Ticking ids 3 then 7 gives "3,7"; with nothing ticked, an empty string is still
            // sent.
            val ids = checkedItems.joinToString(",")
            // Both deleteDataState branches hide this again.
            binding.progress.visible()
            viewModel.deleteAccount(
                DeleteAccountRequest(ids,
                    binding.etMessage.text.toString()))
        }
    }


}
