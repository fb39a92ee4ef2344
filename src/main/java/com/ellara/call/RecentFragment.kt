/*
 * Shows the call log as a paged, searchable list and lets the user call, message, open contact
 * info for or delete an entry. Each emission of the view model's `recents` rebuilds a
 * `RecentListAdapterNew` through `adapterSettings`, wiring item callbacks back into this fragment.
 * Delete mode lives in the shared `viewModel.recentCallModel.mDeleteEnabled` flag: a long press
 * turns it on, and the close menu item or `isDeleteRecentEnable` turns it off. `onResume` and the
 * close action call `refreshPagingList`, which detaches the adapter and asks the view model to
 * fetch again. `progressDialog` and `adapter` must be set before item callbacks fire, since those
 * callbacks dereference both with `!!`.
 */
package com.ellara.call

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.recents.RecentCallModel
import com.ellara.chat.ChatActivityNew
import com.ellara.chat.RecipientInfoNew
import com.ellara.chat.RecipientMeta
import com.ellara.commons.BaseActivity
import com.ellara.commons.BoundedFragment
import com.ellara.commons.OnItemLOngPressedInterFace
import com.ellara.commons.RefreshRecentCallAdapterInterface
import com.ellara.commons.StatusItem
import com.ellara.commons.openActivity
import com.ellara.contactsync.Contact
import com.ellara.contactsync.ContactInfoActivity
import com.ellara.contactsync.ContactNumber
import com.ellara.data.entities.RecentCall
import com.ellara.databinding.FragmentRecentsBinding
import com.ellara.utils.Dialogs
import com.ellara.utils.Logger
import com.ellara.xmpp.xmpp_lib.XmppManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passes itself to the adapter both as the refresh listener and as the long-press listener, so
 * adapter events come back to `onrefreshAdapterCalls` and `onItemPressed`.
 */
class RecentFragment : BoundedFragment<DialerViewModel>(),RefreshRecentCallAdapterInterface,OnItemLOngPressedInterFace {

    lateinit var binding: FragmentRecentsBinding

    /**
     * Holds the close item from the options menu and stays null until `onCreateOptionsMenu` runs;
     * it is hidden on resume and when the last entry is deleted.
     */
    private  var itemToShow: MenuItem?=null

    /**
     * Created in `onViewCreated`; the delete callbacks use `!!` on it, so they must not run before
     * the view exists.
     */
    private var progressDialog: Dialog?=null

    companion object {
        private const val SHOW_VOUCHER = "show.top.up"

        /**
         * Puts the flag into the fragment arguments under `SHOW_VOUCHER`, so it survives fragment
         * recreation.
         */
        fun newInstance(showVoucher: Boolean = false): RecentFragment {
            return RecentFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_VOUCHER, showVoucher)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recents, container, false)

        // If reading `viewModel` throws, the binding falls back to the host activity's view model;
        // that cast throws unless the host is a `DialerActivity`.
        try {
            binding.viewModel = viewModel
        } catch (e: Exception) {
            binding.viewModel = (activity as DialerActivity).getViewModel((activity as DialerActivity),DialerViewModel::class.java)
            e.printStackTrace()
        }


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = Dialogs.getProgressDialog(requireActivity())
        progressDialog?.setCancelable(false)
        // Visibility follows the size of `recentCallModel.recentList`, not the emitted
        // `PagedList`. For example, an empty `recentList` hides the search bar and the list and
        // shows the no-result text. A fresh adapter is then built on every emission.
        viewModel.recents.observe(viewLifecycleOwner) { recentList ->
            if(viewModel.recentCallModel.recentList.size>0){
                binding.searchRecentMainLl.visibility=View.VISIBLE
                binding.noResultTv.visibility=View.GONE
                binding.recentRecycler.visibility=View.VISIBLE
            }else{
                binding.searchRecentMainLl.visibility=View.GONE
                binding.noResultTv.visibility=View.VISIBLE
                binding.recentRecycler.visibility=View.GONE
            }
            adapterSettings(recentList,viewModel.recentCallModel)
            // Registers a back callback that does nothing, so the back press is consumed while the
            // view is alive. One callback is added per emission, and each is tied to
            // `viewLifecycleOwner`, so all are removed when the view is destroyed.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)



            // The no-recent-calls message is only set for an empty list; a non-empty list leaves
            // the last status in place.
            if (recentList.size < 1) {
                val status = StatusItem(
                    false,
                     getString(R.string.no_recent_calls)
                )
                binding.status = status
            }
        }

        viewModel.progressBar.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {

                binding.progressBarBottomCenter.visibility=View.VISIBLE
            } else {
                binding.progressBarBottomCenter.visibility=View.GONE
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        // Marks recents as read each time the view is created, not only the first time.
        viewModel.markRecentsAsRead()
        editTextSearchForContactByNameAndNumber()

        AirshipNewEventTracker.trackAllEvents("view_call_recent")

    }


    private fun editTextSearchForContactByNameAndNumber(){

        binding.contactSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Non-empty text filters the current adapter. Empty text rebuilds the adapter from the
            // last `recents` value, which drops any filter. If `recents` has no value yet, nothing
            // happens.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.isNotEmpty()) {
                    if (adapter != null) {
                        adapter?.filter?.filter(s.toString())
                    } else {

                        viewModel.recents.value?.let { adapterSettings(it,viewModel.recentCallModel) }
                    }
                } else {

                    viewModel.recents.value?.let { adapterSettings(it,viewModel.recentCallModel) }

                }


            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }




    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.delete_recent_conversation, menu)
        try {
            // `findItem` returns null when the menu has no such id, leaving `itemToShow` null.
            itemToShow=menu.findItem(R.id.close)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Leaves delete mode, then refreshes after a short delay through
        // `callNotifyDatasetChange`.
        if (id == R.id.close) {
            try {
                viewModel.recentCallModel.mDeleteEnabled=false
                callNotifyDatasetChange()
            }catch (e:Exception){
                e.printStackTrace()
            }
            return true
        }
        return false
    }

    /**
     * Builds the click callbacks, replaces the adapter and records the first entry's phone in
     * `viewModel.recentCall`. It runs on every `recents` emission and when the search text is
     * cleared.
     */
    fun adapterSettings(recentCallModelList: PagedList<RecentCall>,recentCallModel: RecentCallModel) {

        val onRecentItemClick = object : OnRecentItemClick {
            override fun onCallClicked(recentCall: RecentCall, isLastOne:Boolean) {

                // Taps only place a call outside delete mode. For the last row, the list scrolls
                // to its final position; for example, a count of 5 scrolls to position 4.
                if(!viewModel.recentCallModel.mDeleteEnabled){
                    recentCall.phone?.let {
                        viewModel.onCallButtonClick(it)
                    }
                    if (isLastOne){
                        val count = binding.recentRecycler.adapter?.itemCount
                        if (count != null) {
                            if (count!=0){
                                binding.recentRecycler.smoothScrollToPosition(count-1)
                            }

                        }
                    }
                }



            }

            override fun onInfoClicked(recentCall: RecentCall) {
                // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed.
                // A null phone counts as not registered. The contact is built from the call-log
                // fields alone, using empty strings where the phone or name is missing.
                viewLifecycleOwner.lifecycleScope.launch {
                    val isRegisteredWithXmpp :Boolean =
                        recentCall.phone?.let { XmppManager.get().isMyBuddy(it) }?:false

                    val contactNumbers= mutableSetOf<ContactNumber>()
                    val number = ContactNumber(
                        type = 0,
                        recentCall.phone?:"",
                        isEllaRa = isRegisteredWithXmpp,
                        recentCall.cachedName ?:"",
                        recentCall.photoUri,
                        null,
                        recentCall.phone?:""
                    )
                    contactNumbers.add(number)
                    val contact = Contact(
                        id = null,
                        recentCall.phone?:"",
                        null,
                        null,
                        null,
                        recentCall.cachedName?:"",
                        recentCall.photoUri,
                        0,
                        false,
                        isRegisteredWithXmpp,
                        contactNumbers
                    )

                    openActivity(requireActivity(), ContactInfoActivity.createIntent(requireActivity(), contact, true))


                }
            }

            override fun onMessageClicked(recentCall: RecentCall) {

                recentCall.phone?.let {
                    // The phone number is used as both the recipient JID and its identifier.
                    startChatActivity(it, recentCall.getContactNameWithoutCount(context) ?: "")
                }
            }

            // Shows the blocking dialog, deletes by id, and keeps delete mode on while the
            // adapter's list still has entries.
            override fun onDeleteLogClicked(recentCall: RecentCall, itemId: Int) {

                if(!progressDialog!!.isShowing){
                    progressDialog?.show()
                }

                try {
                    viewModel.deleteRecent(recentCall.id, false)
                    viewModel.recentCallModel.mDeleteEnabled=!adapter!!.recentCallModel.recentList.isEmpty()
                    // When the adapter's list holds exactly one entry at this point, it clears
                    // `viewModel.recentCall` and hides the close item. The inner try keeps a null
                    // `itemToShow` from aborting the delete flow.
                    if (adapter!!.recentCallModel.recentList.size==1){
                        try {
                            viewModel.recentCall = ""
                            itemToShow!!.isVisible=false
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }

                    callNotifyDatasetChangeLongClick(itemId)
                    if (progressDialog!!.isShowing){
                        progressDialog?.dismiss()
                    }

                }catch (e:Exception){
                    // Any failure only dismisses the dialog; the exception is not logged.
                    if (progressDialog!!.isShowing){
                        progressDialog?.dismiss()
                    }
                }
            }
        }
        // Throws if the fragment is not attached to an activity.
        val context=activity as Context
        adapter =  RecentListAdapterNew(context, recentCallModel, onRecentItemClick,this@RecentFragment,this@RecentFragment,viewLifecycleOwner.lifecycleScope)
        try {


            val layoutManager = LinearLayoutManager(activity)
            binding.recentRecycler.layoutManager = layoutManager
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.recentRecycler.adapter = adapter
            (binding.recentRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.recentRecycler.setHasFixedSize(true)
            // The cache size is fixed to the item count when the adapter is built and does not
            // grow with later pages.
            binding.recentRecycler.setItemViewCacheSize(adapter!!.itemCount)
            if (recentCallModelList.size>=1){

                // A `PagedList` slot can be null (a placeholder), hence the safe call.
                viewModel.recentCall = recentCallModelList[0]?.phone

            }
        }catch (e:Exception){
            e.printStackTrace()
        }


    }


    /**
     * A null state is ignored. The error, if present, is turned into text through string
     * resources, and loading and error go to the binding together.
     */
    fun handleState(recentState: DialerViewModel.RecentStatus?) {
        Logger.d(recentState.toString())
        if (recentState == null) return
        val isLoading = recentState.isLoading
        var errorMessage: String? =null
        val parsed = recentState.error?.parse { getString(it) }
        if (parsed != null) {

            errorMessage = parsed
        }


        val status = StatusItem(
            isLoading,
            errorMessage
        )
        binding.status = status
    }

    /**
     * Detaching the adapter empties the list until `adapterSettings` attaches a new one.
     */
    fun refreshPagingList() {

        binding.recentRecycler.adapter=null
        viewModel.fetchRecent()
    }

    override fun onResume() {
        super.onResume()

        // The keyboard is only requested while the fragment is visible.
        if (isVisible){
            showSoftKeyBoard()
        }
        try {
            // Delete mode is not shown on return, so the close item starts hidden.
            itemToShow?.isVisible=false
        }catch (e:Exception){
            e.printStackTrace()
        }
        if (adapter!=null){
            try {
                adapter!!.notifyDataSetChanged()
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        // Every resume triggers a fresh fetch.
        refreshPagingList()

    }

    /**
     * Null until the first `adapterSettings` call; several methods dereference it with `!!`.
     */
    private var adapter: RecentListAdapterNew? = null

    private fun startChatActivity(userJID: String, userName: String) {
        if (context != null) {
            val rin = RecipientInfoNew()
            rin.addRecipient(RecipientMeta(userJID, userName, userJID))
            startActivity(ChatActivityNew.createIntent(requireContext(), rin))

        }

    }

    private fun callNotifyDatasetChange(){

        // Requires a looper on the calling thread. After 100 ms it refreshes and then notifies the
        // adapter held at that moment.
        Handler(Looper.myLooper()!!).postDelayed({

            refreshPagingList()

            adapter!!.notifyDataSetChanged()
        }, 100)
    }
    private fun callNotifyDatasetChangeLongClick(position: Int) {
        // Uses the fragment's lifecycle scope rather than the view's, and decides visibility only
        // from whether the adapter's list is empty. `position` plays no part.
        lifecycleScope.launch(Dispatchers.Main) {
            if (adapter!!.recentCallModel.recentList.isEmpty()){
                binding.searchRecentMainLl.visibility=View.GONE
                binding.noResultTv.visibility=View.VISIBLE
                binding.recentRecycler.visibility=View.GONE
            }else{
                binding.searchRecentMainLl.visibility=View.VISIBLE
                binding.noResultTv.visibility=View.GONE
                binding.recentRecycler.visibility=View.VISIBLE
            }
        }

    }


    /**
     * Both arguments are ignored; any adapter refresh request redraws every row.
     */
    override fun onrefreshAdapterCalls(recentCallModel: RecentCallModel, position: Int) {


        adapter!!.notifyDataSetChanged()
    }

    /**
     * Clears the not-focusable window flags so the search field can take input, then asks for the
     * keyboard. Does nothing if the host is not a `BaseActivity`.
     */
    private fun showSoftKeyBoard() {
        (activity as? BaseActivity)?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        (activity as? BaseActivity)?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    override fun onItemPressed(recentCallModel: RecentCallModel, position: Int) {
        try {


            // A long press only acts when delete mode is off. It sets `mItemClicked` to 10001,
            // enables delete mode and redraws all rows so they show delete controls.
            if (!viewModel.recentCallModel.mDeleteEnabled){
                try {
                    viewModel.recentCallModel.mItemClicked=10001
                    viewModel.recentCallModel.mDeleteEnabled = true

                    callNotifyDatasetChangeLongClick(position)
                    if (progressDialog!!.isShowing){
                        progressDialog?.dismiss()
                    }

                    adapter!!.notifyDataSetChanged()
                }catch (e:Exception){
                    if (progressDialog!!.isShowing){
                        progressDialog?.dismiss()
                    }
                    e.printStackTrace()
                }

            }

        }catch (e:Exception){
            e.printStackTrace()
        }


    }

    /**
     * Returns false when it consumed the call by leaving delete mode while visible, and true
     * otherwise. For example, with delete mode on and the fragment visible, it switches the mode
     * off and returns false.
     */
    fun isDeleteRecentEnable(): Boolean {
        if (isVisible && viewModel.recentCallModel.mDeleteEnabled){
            viewModel.recentCallModel.mDeleteEnabled  = false
            adapter?.notifyDataSetChanged()
            return false
        }

        return true
    }
}
