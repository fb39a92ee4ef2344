/*
 * Shows the device's contacts as a searchable, alphabetically indexed list read from a local
 * contacts database, with a bottom-sheet filter that narrows the list by each contact's isEllaRa
 * value. onCreateView reads the argument flags and builds the views. It attaches the adapter from
 * a background coroutine, loads the list and checks the contacts permission. With permission
 * granted, it watches the system contacts and re-imports them into the database whenever they
 * change. readContactsFromDB is the one place that rebuilds viewModel.contactGeneralInfoArrList
 * from searchString and appliedFilter, then rebuilds the section headers and tells the adapter.
 * Row and info taps expand a single row, tracked by expandedItemPosition, and pass a one-number
 * copy of the contact to contactReceiverCallback.
 */
package com.ellara.contactsync

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.App
import com.ellara.R
import com.ellara.call.DialerActivity
import com.ellara.call.Utils
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.BaseFragment
import com.ellara.commons.PermissionManager
import com.ellara.commons.UiUtils
import com.ellara.commons.attachClickListener
import com.ellara.commons.openActivity
import com.ellara.contactsdb.ContactDatabase
import com.ellara.contactsdb.contactsmodels.ContactGeneralInfo
import com.ellara.contactsdb.contactsmodels.ContactNumbers
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ContactsFilteringDialogSheetBinding
import com.ellara.databinding.FragmentContactsBinding
import com.ellara.inapptransfer.ContactsFilterType
import com.ellara.inapptransfer.ContactsFilteringAdapter
import com.ellara.inapptransfer.ContactsViewModel
import com.ellara.utils.ContactOnItemClickListeners
import com.ellara.utils.FetchContacts
import com.ellara.xmpp.XmppUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ContactOnItemClickListeners so the adapter can report row taps through
 * contactItemClick; info taps come in through the performInfoClick reference handed to the adapter
 * instead.
 */
class ContactsFragment : BaseFragment(), ContactOnItemClickListeners {
    /**
     * Receives onContactSelect from row taps and onContactInfo from info taps. When it is null,
     * both calls are skipped through the safe call and the tap only expands or collapses the row.
     */
    var contactReceiverCallback: ContactReceiver? = null

    lateinit var binding: FragmentContactsBinding
    /**
     * Current search box text, passed unchanged to the database query on every reload; it stays
     * empty until the user types.
     */
    private var searchString: String = ""
    private lateinit var viewModel: ContactsViewModel
    /**
     * Read only to choose the light or dark index bar styling when the list is set up.
     */
    var ellaraPrefs: EllaraPrefs = EllaraPrefsImpl.getEllaRaPrefs()
    /**
     * Initialised in onCreateView before the first call to showContactsFilterBottomSheet, which
     * reads its state; calling that method earlier would throw for an uninitialised lateinit.
     */
    private lateinit var mBehaviorContactFilter: BottomSheetBehavior<*>
    /**
     * Replaced with a new dialog on every call to showContactsFilterBottomSheet, and set back to
     * null when that dialog is dismissed.
     */
    private var mBottomSheetDialogContactFilter: BottomSheetDialog? = null
    private var contactsFilteringAdapter: ContactsFilteringAdapter? = null
    /**
     * Holds "" or one of the two filter strings; readContactsFromDB turns it into the isEllaRa
     * values the query accepts. Only the filter sheet's buttons change it.
     */
    var appliedFilter: String = ""
        private set

    @Inject
    lateinit var xmppUtils: XmppUtils
    /**
     * Index into viewModel.contactGeneralInfoArrList of the one row currently counted as expanded,
     * or -1 for none; at most one row is tracked at a time.
     */
    var expandedItemPosition = -1

    companion object {
        /**
         * Extra keys for the result intent that the voucher row sends back to the host activity
         * before finishing it.
         */
        const val EXTRA_CONTACT_NAME = "EXTRA_CONTACT_NAME"
        const val EXTRA_CONTACT_NUMBER = "EXTRA_CONTACT_NUMBER"
        const val EXTRA_IS_ELLARA_USER = "EXTRA_IS_ELLARA_USER"
        const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"

        /**
         * Argument bundle keys, written by newInstance and read in onCreateView.
         */
        private const val SHOW_VOUCHER = "show.top.up"
        private const val SHOW_ENTER_CONTACT = "show_enter_contact"
        private const val SHOW_ADD_CONTACT_BUTTON = "show.add.contact"
        private const val SHOW_INFO_ICON = "show_info_icon"
        var screenName: String = ""

        /**
         * Stores the four display flags in the arguments so they survive recreation, while the
         * callback is only assigned to the field.
         */
        fun newInstance(
            showVoucher: Boolean,
            addContactButton: Boolean,
            showEnterContact: Boolean,
            contactReceiverCallback: ContactReceiver?,
            showInfo: Boolean = false
        ): ContactsFragment {
            val fragment = ContactsFragment()
            val bundle = Bundle()
            bundle.putBoolean(SHOW_VOUCHER, showVoucher)
            bundle.putBoolean(SHOW_ADD_CONTACT_BUTTON, addContactButton)
            bundle.putBoolean(SHOW_ENTER_CONTACT, showEnterContact)
            bundle.putBoolean(SHOW_INFO_ICON, showInfo)
            fragment.arguments = bundle
            // The callback lives only in this field and not in the arguments bundle. When the
            // system recreates the fragment it is null until the host sets it again.
            fragment.contactReceiverCallback = contactReceiverCallback
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection runs first so that xmppUtils is set before anything in the fragment can read
        // it.
        App.getCore(requireContext()).inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The view model comes from the host's getViewModel with the activity passed as owner; any
        // other host fails here with a thrown Exception.
        if (requireActivity() is BaseActivity) {
            viewModel = (activity as BaseActivity).getViewModel(
                activity as BaseActivity,
                ContactsViewModel::class.java
            )
        } else throw Exception("ContactsFragment.kt Fragment can only be used inside a BaseActivity child.")

        // Defaults differ: the add-contact button shows unless the flag is explicitly false, even
        // with no arguments at all, while the other three features stay off unless their flag is
        // true.
        val showAddContact = arguments?.getBoolean(SHOW_ADD_CONTACT_BUTTON, true) ?: true
        val showTopUp = arguments?.getBoolean(SHOW_VOUCHER, false) ?: false
        val isShowEnterContactNumber = arguments?.getBoolean(SHOW_ENTER_CONTACT, false) ?: false
        val isShowInfoIcon = arguments?.getBoolean(SHOW_INFO_ICON, false) ?: false

        // This branch only ever makes the two views visible; when the flag is false they keep
        // whatever visibility the layout gives them.
        if (isShowEnterContactNumber) {
            binding.tvAddContact.visibility = View.VISIBLE
            binding.tvRequestTopUp.visibility = View.VISIBLE
        }

        if (showAddContact) {
            binding.ibAdNewContacts.visibility = View.VISIBLE
        } else {
            binding.ibAdNewContacts.visibility = View.GONE
        }

        // When enabled, tapping the voucher row builds a fixed Contact and returns it to the
        // caller as RESULT_OK with the four extras, then finishes the activity without going
        // through contactReceiverCallback.
        if (showTopUp) {
            binding.voucherLl.visibility = View.VISIBLE
            binding.voucherLl.singleClickListener {
                val contact = Contact(
                    "-1",
                    "842",
                    "842",
                    "842",
                    null,
                    "Voucher Top Up",
                    null,
                    viewModel.phoneManager.getCountryCodeFromRegisteredMsisdn()
                )
                val intent = Intent()
                intent.putExtra(EXTRA_CONTACT_NAME, contact.name)
                // The mobile number is sent when it is non-null; otherwise the work number is
                // sent.
                intent.putExtra(EXTRA_CONTACT_NUMBER, contact.mobile ?: contact.work)
                intent.putExtra(EXTRA_IS_ELLARA_USER, contact.isEllaRa)
                intent.putExtra(EXTRA_COUNTRY_CODE, contact.countryCode)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        } else {
            binding.voucherLl.visibility = View.GONE
        }

        // recyclerviewImplementation sets a fresh layout manager again once the adapter is ready.
        binding.contactDisplayRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // BottomSheetBehavior.from requires contactsBottomSheet to be a child of a
        // CoordinatorLayout with a bottom sheet behavior; otherwise it throws.
        mBehaviorContactFilter = BottomSheetBehavior.from(binding.contactsBottomSheet)
        binding.ibAdNewContacts.setOnClickListener {
            addNewContact()
        }

        // Every change to the text starts a new database query; there is no delay or batching
        // between keystrokes.
        binding.contactSearchEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The expanded row is collapsed before the reload because the list is rebuilt and
                // the old index may then point at a different contact.
                resetExpandedPositionRecord()
                searchString = s.toString()
                readContactsFromDB()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The adapter is built off the main thread and attached later, so a reload that finishes
        // first finds no adapter, and its notify call does nothing.
        recyclerviewImplementation(isShowInfoIcon)
        // Sets the first visible state. A spinner shows while the import runs with nothing in the
        // list yet; if the view model still holds contacts, they show straight away with the empty
        // text hidden.
        if (FetchContacts.IS_CONTACTS_LOADING && viewModel.contactGeneralInfoArrList.isEmpty()) {
            binding.progressbar.visibility = View.VISIBLE
        } else {
            binding.progressbar.visibility = View.GONE
            if (viewModel.contactGeneralInfoArrList.isNotEmpty()) {
                binding.noResultTv.visibility = View.GONE
                binding.hasPermission = true
            } else if (binding.hasPermission == true) {
                binding.noResultTv.visibility = View.VISIBLE
            }
        }
        // Loads the list for the current search and filter. The permission flag is then cleared,
        // so that getPermissionAndFetch sets it from the real permission state.
        readContactsFromDB()
        binding.hasPermission = false
        getPermissionAndFetch()
        // The permission text opens the app's settings page, and refresh runs the permission check
        // and fetch again.
        binding.permissionText.attachClickListener {
            goToSettings()
        }
        binding.refresh.attachClickListener {
            getPermissionAndFetch()
        }

        // Builds the dialog once up front. Each tap on the filter row rebuilds it, so its radio
        // buttons match the view model's current filter keys before it is shown or dismissed.
        showContactsFilterBottomSheet()
        binding.filterSelectLl.attachClickListener {
            showContactsFilterBottomSheet()
            if (mBottomSheetDialogContactFilter != null && mBottomSheetDialogContactFilter!!.isShowing) {
                mBottomSheetDialogContactFilter?.dismiss()
            } else {
                mBottomSheetDialogContactFilter?.show()
            }
        }

        return binding.root
    }

    /**
     * Collapses any expanded row so that no stale index is kept while the fragment is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        resetExpandedPositionRecord()
    }

    /**
     * Handles the info icon and is passed to the adapter as a function reference. It toggles
     * expansion as contactItemClick does, then sends the contact to onContactInfo rather than
     * onContactSelect. Example: numbers [A, B], regions [r1, r2] and clickedPosition 1 give a copy
     * holding only [B] and [r2].
     */
    private fun performInfoClick(
        position: Int,
        contactGeneralInfo: ContactGeneralInfo
    ) {
        try {
            // A tap on the expanded row toggles it. A tap on another row collapses the old one
            // first. Example: with row 3 expanded, tapping row 5 sets row 3 to false, notifies 3,
            // records 5 and toggles row 5.
            if (expandedItemPosition == position) {
                viewModel.contactGeneralInfoArrList[position].isExpanded =
                    !viewModel.contactGeneralInfoArrList[position].isExpanded
                binding.contactDisplayRecyclerView.adapter?.notifyItemChanged(position)
            } else {
                // Collapse previous expended items
                if (expandedItemPosition > -1) {
                    viewModel.contactGeneralInfoArrList[expandedItemPosition].isExpanded = false
                    binding.contactDisplayRecyclerView.adapter?.notifyItemChanged(
                        expandedItemPosition
                    )
                }
                expandedItemPosition = position
                // The flag is toggled rather than forced to true, so a row already marked expanded
                // would close on this tap.
                viewModel.contactGeneralInfoArrList[position].isExpanded =
                    !viewModel.contactGeneralInfoArrList[position].isExpanded
                binding.contactDisplayRecyclerView.adapter?.notifyItemChanged(position)
            }
            // A clickedPosition of -1 means no particular number was chosen, so nothing is sent to
            // the callback.
            if (contactGeneralInfo.clickedPosition > -1) {
                val localContact =
                    contactGeneralInfo.copy() // Copy the contactGeneralInfo
                // Numbers and regions are parallel lists. The number must exist at
                // clickedPosition, while a missing region falls back to "".
                if (localContact.contactNumbersArrList.size > localContact.clickedPosition) {
                    val contactNumber =
                        localContact.contactNumbersArrList[localContact.clickedPosition]

                    val region =
                        if (localContact.regionArrayList.size > localContact.clickedPosition) {
                            localContact.regionArrayList[localContact.clickedPosition]
                        } else ""

                    // Clearing and refilling leaves the copy with exactly one number and its
                    // matching region at index 0.
                    localContact.regionArrayList.clear()
                    localContact.contactNumbersArrList.clear()

                    localContact.contactNumbersArrList.add(contactNumber)
                    localContact.regionArrayList.add(region!!)

                    contactReceiverCallback?.onContactInfo(localContact.toContact())
                }
            }
        } catch (e: Exception) {
            // Any failure, including an index out of range, is printed and swallowed, so the tap
            // simply has no further effect.
            e.printStackTrace()
        }
    }

    /**
     * Without permission, it opens ContactConsentScreen and marks the view as lacking permission.
     * With permission, it observes pagedLiveData on the view's lifecycle and registers a system
     * contacts observer.
     */
    private fun getPermissionAndFetch() {
        if (!PermissionManager.isContactsReadPermissionGranted(requireActivity())) {
            openActivity(requireActivity(), ContactConsentScreen::class.java)
            binding.hasPermission = false
        } else {
            binding.hasPermission = true
            // The observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed. Each emission re-imports the device contacts into the database.
            viewModel.pagedLiveData.observe(viewLifecycleOwner) {
                binding.noResultTv.visibility =
                    if (it.toString().isEmpty() && binding.hasPermission == true) View.VISIBLE
                    else View.GONE
                updateContacts(it)
            }
            registerContactObserver()
        }
    }

    private fun updateContacts(uri: Uri?) {
        // The uri argument is unused. The import runs in GlobalScope on the IO dispatcher, so it
        // is not cancelled when the fragment or its view goes away.
        GlobalScope.launch(Dispatchers.IO) {
            FetchContacts.readContactAndStoreInDb()
        }
    }


    /**
     * Runs in the view lifecycle scope, so it may only be called while the view exists, and it is
     * cancelled with it. It queries by search text and filter, rebuilds and sorts the list, then
     * refreshes the sections and the adapter.
     */
    private fun readContactsFromDB() {
        viewLifecycleOwner.lifecycleScope.launch {
            // isEllaRa values accepted by the query
            val boolArray: IntArray = when (appliedFilter) {
                "FILTER_IS_TALK_HOME_ONLY" -> {
                    intArrayOf(1)
                }
                "FILTER_IS_NON_TALK_HOME_ONLY" -> {
                    intArrayOf(0)
                }
                else -> {
                    intArrayOf(0, 1)
                }
            }
            // Each result entry is taken apart into a contact row and its detail rows, one per
            // phone number.
            val groupedByDetails =
                ContactDatabase.getContactsDb().contactDao().getContactsWithDetails(
                    searchString, boolArray
                )
            // The list is cleared before it is refilled, so a reload never adds duplicates, and an
            // empty result leaves the list empty.
            viewModel.contactGeneralInfoArrList.clear()
            if (groupedByDetails.isNotEmpty()) {
                for ((contactsTable, contactDetailsTable) in groupedByDetails) {
                    val contactNumberList = ArrayList<ContactNumbers>()
                    val countryCodeList = ArrayList<String>()
                    // Numbers and region codes are appended in the same order, which keeps the
                    // index pairing that clickedPosition relies on.
                    for (contactDetail in contactDetailsTable) {
                        contactNumberList.add(
                            ContactNumbers(
                                contactDetail.columnIdOfContact.toString(),
                                contactDetail.phoneNumber,
                                contactDetail.isEllaRaNumber
                            )
                        )
                        countryCodeList.add(contactDetail.regionCode)
                    }
                    viewModel.contactGeneralInfoArrList.add(
                        ContactGeneralInfo(
                            contactsTable.id,
                            false,
                            contactsTable.columnID.toString(),
                            contactsTable.contactName, contactsTable.photoUri, contactNumberList, countryCodeList
                            , contactsTable.isEllaRa
                        )
                    )
                }

                // Names are compared in lower case under Locale.ROOT, so "alice" and "Bob" sort as
                // a, then b, whatever the device language.
                viewModel.contactGeneralInfoArrList.sortWith(Comparator { p0, p1 ->
                    p0.name?.toLowerCase(Locale.ROOT).toString().compareTo(
                        p1.name?.toLowerCase(Locale.ROOT).toString()
                    )
                })

                binding.progressbar.visibility = View.GONE
                binding.noResultTv.visibility = View.GONE
                binding.hasPermission = true
            } else {
                // An empty result while the import is still running and no filter is set keeps the
                // spinner up and polls until the import ends. With a filter set, the empty state
                // shows at once.
                if (FetchContacts.IS_CONTACTS_LOADING && viewModel.contactGeneralInfoArrList.isEmpty() && appliedFilter == "") {
                    binding.progressbar.visibility = View.VISIBLE
                    binding.noResultTv.visibility = View.GONE
                    binding.hasPermission = true
                    recursiveCheckContacts()
                } else {
                    if (groupedByDetails.isEmpty()) {
                        // The empty text is shown only when the view is marked as having
                        // permission, so the permission prompt is not covered by it.
                        if (binding.hasPermission == true) {
                            binding.noResultTv.visibility = View.VISIBLE
                        }
                    } else {
                        binding.noResultTv.visibility = View.GONE
                        binding.hasPermission = true
                    }
                    binding.progressbar.visibility = View.GONE
                }
            }
            // Section headers are rebuilt from the list filled above, and the adapter is told of
            // the change in the same main-thread step, so that no layout or scroll in between
            // finds the list changed without notice.
            if (isActive) {
                viewModel.makeSectionList()
                binding.contactDisplayRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    // Polls until contact loading finishes, then reloads from the database
    private fun recursiveCheckContacts() {
        // Each poll launches a new coroutine after a 500 ms delay instead of looping. Polling
        // stops once the import flag clears and a reload runs, or when the view scope is
        // cancelled.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if(!FetchContacts.IS_CONTACTS_LOADING) readContactsFromDB()
            else {
                binding.progressbar.visibility = View.VISIBLE
                delay(500)
                recursiveCheckContacts()
            }
        }
    }

    /**
     * The adapter is created on Dispatchers.Default, with this fragment passed as listener and
     * owner along with performInfoClick. Attaching it, styling the index bar and revealing the
     * screen then happen on the main thread.
     */
    private fun recyclerviewImplementation(isShowInfoIcon: Boolean) {
        lifecycleScope.launch(Dispatchers.Default) {
            contactsFilteringAdapter = viewModel.setAdapter(
                this@ContactsFragment,
                this@ContactsFragment,
                isShowInfoIcon,
                viewModel, this@ContactsFragment::performInfoClick
            )
            withContext(Dispatchers.Main) {
                binding.contactDisplayRecyclerView.visibility = View.VISIBLE
                binding.contactDisplayRecyclerView.layoutManager =
                    LinearLayoutManager(requireActivity())
                binding.contactDisplayRecyclerView.adapter = contactsFilteringAdapter


                // The two branches differ only in the index bar color and text color; the corner
                // radius, transparency, highlight and margin are the same in both.
                if (ellaraPrefs.isLightMode()) {
                    binding.contactDisplayRecyclerView.setIndexBarColor(R.color.colorWhite)
                    binding.contactDisplayRecyclerView.setIndexBarTextColor("#808080")
                    binding.contactDisplayRecyclerView.setIndexBarCornerRadius(3)
                    binding.contactDisplayRecyclerView.setIndexBarTransparentValue(0.4.toFloat())
                    binding.contactDisplayRecyclerView.setIndexBarHighLateTextVisibility(true)
                    binding.contactDisplayRecyclerView.mIndexbarMargin = 0.1f
                } else {
                    binding.contactDisplayRecyclerView.setIndexBarColor(R.color.colorBlack)
                    binding.contactDisplayRecyclerView.setIndexBarTextColor("#FFFFFF")
                    binding.contactDisplayRecyclerView.setIndexBarCornerRadius(3)
                    binding.contactDisplayRecyclerView.setIndexBarTransparentValue(0.4.toFloat())
                    binding.contactDisplayRecyclerView.setIndexBarHighLateTextVisibility(true)
                    binding.contactDisplayRecyclerView.mIndexbarMargin = 0.1f
                }
                binding.contactDisplayRecyclerView.setIndexTextSize = 9
                binding.contactDisplayRecyclerView.mPreviewPadding = 0
                binding.contactDisplayRecyclerView.mIndexbarWidth = 1.0f

                // The post runs after the work already queued on the main thread, so the main
                // container appears and the spinner hides only after the adapter has been
                // attached.
                binding.contactDisplayRecyclerView.post {
                    binding.llMainCl.visibility = View.VISIBLE
                    binding.progressbar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Collapses the tracked row, if any, and clears the record. An index beyond the current list
     * throws before the record is reset, and the exception is printed and swallowed.
     */
    private fun resetExpandedPositionRecord() {
        try {
            if (expandedItemPosition > -1) {
                viewModel.contactGeneralInfoArrList[expandedItemPosition].isExpanded = false
                binding.contactDisplayRecyclerView.adapter?.notifyItemChanged(expandedItemPosition)
            }
            expandedItemPosition = -1
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Row taps follow the same expand rules and single-number copy as performInfoClick, but the
     * result goes to onContactSelect.
     */
    override fun contactItemClick(position: Int, contactGeneralInfo: ContactGeneralInfo) {
        try {
            if (expandedItemPosition == position) {
                viewModel.contactGeneralInfoArrList[position].isExpanded =
                    !viewModel.contactGeneralInfoArrList[position].isExpanded
                binding.contactDisplayRecyclerView.adapter?.notifyItemChanged(position)
            } else {
                // Collapse previous expended items
                if (expandedItemPosition > -1) {
                    viewModel.contactGeneralInfoArrList[expandedItemPosition].isExpanded = false
                    binding.contactDisplayRecyclerView.adapter?.notifyItemChanged(
                        expandedItemPosition
                    )
                }
                expandedItemPosition = position
                viewModel.contactGeneralInfoArrList[position].isExpanded =
                    !viewModel.contactGeneralInfoArrList[position].isExpanded
                binding.contactDisplayRecyclerView.adapter?.notifyItemChanged(position)
            }
            if (contactGeneralInfo.clickedPosition > -1) {
                val localContact =
                    contactGeneralInfo.copy() // Copy the contactGeneralInfo
                if (localContact.contactNumbersArrList.size > localContact.clickedPosition) {
                    val contactNumber =
                        localContact.contactNumbersArrList[localContact.clickedPosition]

                    val region =
                        if (localContact.regionArrayList.size > localContact.clickedPosition) {
                            localContact.regionArrayList[localContact.clickedPosition]
                        } else ""

                    localContact.regionArrayList.clear()
                    localContact.contactNumbersArrList.clear()

                    localContact.contactNumbersArrList.add(contactNumber)
                    localContact.regionArrayList.add(region!!)

                    contactReceiverCallback?.onContactSelect(localContact.toContact())
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Watches the system contacts URI and its descendants through the view model's observer, so
     * edits to any contact are reported to it.
     */
    private fun registerContactObserver() {
        val contentResolver = requireActivity().contentResolver
        contentResolver.registerContentObserver(
            ContactsContract.Contacts.CONTENT_URI,
            true, viewModel.contactObserver
        )
    }

    private fun goToSettings() {
        UiUtils.goToSettings(activity)
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is started. On RESULT_OK it acts only when the host is DialerActivity; other
     * hosts ignore the result.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && context != null) {
                if (activity is DialerActivity) {
                    (activity as DialerActivity).showContactsAfterAddingContact()
                }
            }
        }

    /**
     * Opens the system editor for a new raw contact; the outcome comes back through
     * resultLauncher.
     */
    private fun addNewContact() {
        val contactInsertIntent = Intent(Intent.ACTION_INSERT)
        contactInsertIntent.type = ContactsContract.RawContacts.CONTENT_TYPE
        resultLauncher.launch(contactInsertIntent)
    }

    /**
     * Collapses the in-layout sheet if it is expanded, then builds a new dialog with close, clear,
     * apply and radio handlers. Radio changes only update the view model's filter type, and the
     * list reloads only on apply or clear.
     */
    private fun showContactsFilterBottomSheet() {
        if (mBehaviorContactFilter.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehaviorContactFilter.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        var contactsFilterDialogSheetBinding: ContactsFilteringDialogSheetBinding =
            DataBindingUtil.inflate(
                layoutInflater, R.layout.contacts_filtering_dialog_sheet, null, false
            )
        contactsFilterDialogSheetBinding.bottomSheetCloseBtn.singleClickListener {
            if (mBottomSheetDialogContactFilter != null) mBottomSheetDialogContactFilter!!.dismiss()
        }
        // Clear resets both the view model's filter type and appliedFilter to all contacts before
        // reloading, so the sheet and the list agree.
        contactsFilterDialogSheetBinding.tvClearFilter.singleClickListener {
            viewModel.setContactsFilterType(ContactsFilterType.ALL_USERS)
            contactsFilterDialogSheetBinding.allContactsChk.isChecked = true
            if (mBottomSheetDialogContactFilter != null) mBottomSheetDialogContactFilter!!.dismiss()
            resetExpandedPositionRecord()

            appliedFilter = ""
            binding.contactsTitleTv.text =
                getString(R.string.all_contacts)

            readContactsFromDB()
        }
        // Apply reads the keys that the radio listener set in the view model. Each branch shows
        // the spinner, sets appliedFilter and the title, then reloads.
        contactsFilterDialogSheetBinding.transferBtn.setOnClickListener {
            if (mBottomSheetDialogContactFilter != null) mBottomSheetDialogContactFilter!!.dismiss()
            resetExpandedPositionRecord()
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // Precedence is all users, then non-Ellara users, then Ellara users as the
                    // fallback. Each branch sets appliedFilter and the title before reloading.
                    if (viewModel.getKeyForAllUser()) {
                        binding.progressbar.visibility = View.VISIBLE
                        appliedFilter = ""
                        binding.contactsTitleTv.text =
                            getString(R.string.all_contacts)
                        readContactsFromDB()
                    } else if (viewModel.getKeyForNonEllaRaUser()) {
                        binding.progressbar.visibility = View.VISIBLE
                        appliedFilter = "FILTER_IS_NON_TALK_HOME_ONLY"
                        binding.contactsTitleTv.text =
                            getString(R.string.non_talk_home_contacts_only)
                        readContactsFromDB()
                    } else {
                        binding.progressbar.visibility = View.VISIBLE
                        appliedFilter = "FILTER_IS_TALK_HOME_ONLY"
                        binding.contactsTitleTv.text =
                            getString(R.string.talk_home_contacts_only)
                        readContactsFromDB()
                    }
                }
            }

        }
        // The checks are set in this order, so when several keys are true, the later block wins
        // and getKeyForEllaRaUser takes the check. When none is true, the last block falls back to
        // all contacts.
        if (viewModel.getKeyForAllUser()) {
            contactsFilterDialogSheetBinding.allContactsChk.isChecked = true
            contactsFilterDialogSheetBinding.nonEllaraContactsChk.isChecked = false
            contactsFilterDialogSheetBinding.ellaraContactsChk.isChecked = false
        }
        if (viewModel.getKeyForNonEllaRaUser()) {
            contactsFilterDialogSheetBinding.allContactsChk.isChecked = false
            contactsFilterDialogSheetBinding.nonEllaraContactsChk.isChecked = true
            contactsFilterDialogSheetBinding.ellaraContactsChk.isChecked = false
        }
        if (viewModel.getKeyForEllaRaUser()) {
            contactsFilterDialogSheetBinding.allContactsChk.isChecked = false
            contactsFilterDialogSheetBinding.nonEllaraContactsChk.isChecked = false
            contactsFilterDialogSheetBinding.ellaraContactsChk.isChecked = true
        }
        if (!viewModel.getKeyForAllUser() && !viewModel.getKeyForNonEllaRaUser() && !viewModel.getKeyForEllaRaUser()) {
            contactsFilterDialogSheetBinding.allContactsChk.isChecked = true
            contactsFilterDialogSheetBinding.nonEllaraContactsChk.isChecked = false
            contactsFilterDialogSheetBinding.ellaraContactsChk.isChecked = false
        }
        // The listener is attached after the initial checks, so setting isChecked above does not
        // fire it or change the view model.
        contactsFilterDialogSheetBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.all_contacts_chk) {
                viewModel.setContactsFilterType(ContactsFilterType.ALL_USERS)
            } else if (checkedId == R.id.non_ellara_contacts_chk) {
                viewModel.setContactsFilterType(ContactsFilterType.NON_ELLARA_USERS)
            } else if (checkedId == R.id.ellara_contacts_chk) {
                viewModel.setContactsFilterType(ContactsFilterType.ELLARA_USERS)
            }
        }
        mBottomSheetDialogContactFilter =
            BottomSheetDialog(requireActivity(), R.style.SheetDialog)
        // The field was just assigned above. The translucent status flag is added to this dialog's
        // window only.
        mBottomSheetDialogContactFilter!!.setContentView(contactsFilterDialogSheetBinding.root)
        mBottomSheetDialogContactFilter?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Clearing the field on dismiss means the dismiss and show branches in the filter row
        // handler see no dialog until a new one is built.
        mBottomSheetDialogContactFilter?.setOnDismissListener {
            mBottomSheetDialogContactFilter = null
        }
    }

    /**
     * Clears the window's not-focusable and alternate input-method flags and asks for the soft
     * keyboard to show. It does nothing when the host is not a BaseActivity.
     */
    private fun showSoftKeyBoard() {
        val window = (activity as? BaseActivity)?.window
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        (activity as? BaseActivity)?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    /**
     * isVisible requires the fragment to be added, not hidden and attached with a visible view, so
     * a hidden instance does not pop up the keyboard.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            showSoftKeyBoard()
        }
    }
}
