/*
 * Lists contacts for an in-app transfer and opens the transfer screen for the contact the user
 * picks. onCreate binds the layout, gets the view model and sets the title, then loadContacts puts
 * a ContactsFragment into the container and hands it a ContactReceiver. A selected contact goes to
 * BalanceTransferActivity as name and number extras, while the info action opens
 * ContactInfoActivity. Back presses, whether through the dispatcher or the overridden
 * onBackPressed, both end in finish.
 */
package com.ellara.inapptransfer

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.commons.BaseActivity
import com.ellara.commons.openActivity
import com.ellara.contactsync.Contact
import com.ellara.contactsync.ContactInfoActivity
import com.ellara.contactsync.ContactReceiver
import com.ellara.contactsync.ContactsFragment
import com.ellara.data.prefs.PrefStore
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.databinding.ActivityContactsFilteringBinding
import com.ellara.transfer.inapp.BalanceTransferActivity

class InAppTransferActivity : BaseActivity() {


    private lateinit var binding: ActivityContactsFilteringBinding
    lateinit var progressBar: ProgressBar
    lateinit var ellaraPrefs: EllaraPrefs
    lateinit var prefStore: PrefStore

    private lateinit var viewModel: ContactsViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts_filtering)
        // Keeps the soft keyboard hidden when the screen first appears.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // Lets expressions in the data-bound layout call into this activity.
        binding.activity = this

        App.setScreenName(InAppTransferActivity::class.java.name)
        viewModel =
            getViewModel(
                this@InAppTransferActivity,
                ContactsViewModel::class.java
            )
        binding.lytCommon.tvTitle.text =
            this@InAppTransferActivity.resources.getString(R.string.in_app_transfer)
        loadContacts(savedInstanceState)
        AirshipNewEventTracker.trackAllEvents("view_inapp_transfer")

        // The callback was created enabled, so the dispatcher sends each back press to it.
        onBackPressedDispatcher.addCallback(backPressedCallback)

    }

    /**
     * As a property initializer this object already exists when onCreate registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onBackPressed() {
        // Routes the old back path to the same finish as the dispatcher callback.
        backPressedCallback.handleOnBackPressed()
    }

    private fun loadContacts(savedInstanceState: Bundle?) {

        val contactInteractionListener = object : ContactReceiver {

            override fun onContactSelect(contact: Contact) {
                val intent = Intent(
                        this@InAppTransferActivity.getContext(),
                        BalanceTransferActivity::class.java
                )
                // The contact's name and mobile travel under the keys "name" and "number".
                intent.putExtra("name", contact.name)
                intent.putExtra("number", contact.mobile)
                // SINGLE_TOP keeps a second BalanceTransferActivity from being created if one is
                // already on top of the stack; NEW_TASK starts it as a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                this@InAppTransferActivity.getContext().startActivity(intent)


            }

            override fun onContactInfo(contact: Contact) {

                // Opens the contact details screen for the tapped contact, built by
                // ContactInfoActivity.createIntent.
                openActivity(
                        this@InAppTransferActivity,
                        ContactInfoActivity.createIntent(

                                this@InAppTransferActivity,
                                contact,
                                true
                        )
                )
            }
        }

        // The fragment is built on every call but is only added when there is no saved state;
        // after recreation it is discarded.
        val fragment: ContactsFragment =
                ContactsFragment.newInstance(
                        false,
                        false,
                        false,
                        contactInteractionListener, true
                )

        // After recreation the FragmentManager restores the earlier fragment, so a replace here
        // would only run on first creation; the restored fragment, which has lost its callback,
        // gets the listener again.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss does not throw if state has already been saved, at the cost
            // that this replace may be lost on restore.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_in_app_transfer_contacts_container, fragment)
                    .commitAllowingStateLoss()
        } else {
            (supportFragmentManager.findFragmentById(R.id.fl_in_app_transfer_contacts_container) as? ContactsFragment)
                    ?.contactReceiverCallback = contactInteractionListener
        }
    }


}
