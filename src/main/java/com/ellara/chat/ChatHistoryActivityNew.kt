/*
 * Shows the user's chat conversations as a paged list, opens one in ChatActivityNew on click, and
 * lets several be selected and deleted. The list is built by initUi only once READ_CONTACTS is
 * granted. ChatHistoryFactory feeds view-model data sources to LivePagedListBuilder, and the
 * resulting PagedList is submitted to historyAdapter. Broadcasts, onStart and
 * viewModel.refreshDataSource all call syncHistory, which invalidates the current data source so a
 * fresh list is loaded. Selection works two ways: inline toolbar views entered by long click, or
 * an ActionMode started from the menu. Both end by clearing the view model's selection.
 */
package com.ellara.chat

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.PermissionManager
import com.ellara.commons.UiUtils
import com.ellara.commons.attachClickListener
import com.ellara.commons.bindVisibility
import com.ellara.commons.disableChangeAnimations
import com.ellara.commons.openActivity
import com.ellara.data.entities.Chat
import com.ellara.databinding.ActivityChatHistoryBinding
import com.ellara.databinding.DialogComposeMessageBinding

import javax.inject.Provider

import kotlinx.coroutines.launch

class ChatHistoryActivityNew : BaseActivity() {


    companion object {
        /**
         * Recipient name and number used instead of the row's own recipient when a conversation
         * whose contact display name equals VOUCHER_TOP_UP_INT is opened; see the click listener
         * in initUi.
         */
        const val VOUCHER_TOP_UP_STR = "Voucher Top Up"
        const val VOUCHER_TOP_UP_INT = "842"
    }

    lateinit var viewModel: ChatHistoryViewModel
    lateinit var binding: ActivityChatHistoryBinding
    /**
     * Recreated on every onResume and unregistered in onPause, so only one instance is registered
     * while the screen is resumed.
     */
    var incomingMessageReceiver: IncomingMessageReceiver? = null
    /**
     * Stays null until initUi runs; several methods treat null as "list not built yet" and skip
     * invalidation.
     */
    private var historyPagedList: LiveData<PagedList<Chat>>? = null
    /**
     * Empty-state view, inflated lazily when the conversation count is zero and dropped again by
     * showHideMenu.
     */
    private var noMessageView: View? = null
    /**
     * Non-null only between startActionMode in onOptionsItemSelected and onDestroyActionMode.
     */
    private var actionMode: ActionMode? = null
    private val historyAdapter = ChatHistoryAdapter()
    private var menu: Menu? = null
    private var selectMenu: MenuItem? = null
    /**
     * Starts as the permission result, then follows whether any conversations exist.
     */
    private var showMenu = true


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityChatHistoryBinding>(
            this,
            R.layout.activity_chat_history
        )
        viewModel = getViewModel<ChatHistoryViewModel>(
            this,
            ChatHistoryViewModel::class.java
        )
        binding.setActivity(this)
        binding.setLifecycleOwner(this)
        App.setScreenName(ChatHistoryActivityNew::class.java.name)

        binding.lytCommon.tvTitle.text = getString(R.string.chats)

        binding.tvNoSelected.text = getString(R.string.selected_items, 0)

        // Without the permission the list is not built here; the permission callback runs initUi
        // later.
        showMenu = UiUtils.hasReadContactsPermission(this)
        if (!showMenu) {
            getReadContactsPermission()
        } else {
            initUi()
        }

        binding.btnNewMessage.singleClickListener {
            openActivity(ChatActivityNew::class.java)
        }

        // Leaves inline selection mode by undoing what the long-click listener in initUi showed
        // and hid; the back handler below triggers this through performClick.
        binding.ivUnselect.singleClickListener {
            historyAdapter.setChooseMode(false)
            viewModel.clearSelectedChats()
            binding.tvNoSelected.visibility = View.INVISIBLE
            binding.ivUnselect.visibility = View.INVISIBLE
            binding.ivDelete.visibility = View.INVISIBLE
            binding.lytCommon.tvTitle.visibility = View.VISIBLE
            binding.lytCommon.ivBackArrow.visibility = View.VISIBLE
        }

        // Deletes only when something is selected. The reset steps sit inside the coroutine after
        // delete() so they run once it returns, and the coroutine belongs to lifecycleScope.
        binding.ivDelete.singleClickListener {
            if (!viewModel.hasSelectedConversations()) Toast.makeText(
                this,
                R.string.select_conv_error,
                Toast.LENGTH_SHORT
            ).show()
            else
                lifecycleScope.launch {
                    viewModel.delete()
                    historyAdapter.setChooseMode(false)
                    viewModel.clearSelectedChats()
                    binding.tvNoSelected.visibility = View.INVISIBLE
                    binding.ivUnselect.visibility = View.INVISIBLE
                    binding.ivDelete.visibility = View.INVISIBLE
                    binding.lytCommon.tvTitle.visibility = View.VISIBLE
                    binding.lytCommon.ivBackArrow.visibility = View.VISIBLE
                }
        }

        AirshipNewEventTracker.trackAllEvents("view_sms_app")

        // While in selection mode, back leaves selection instead of closing the screen
        onBackButtonPressed {
            if (binding.ivUnselect.visibility == View.VISIBLE) {
                binding.ivUnselect.performClick()
                true
            } else
                false
        }
    }

    /**
     * Registered in onStart and removed in onStop; any broadcast it gets re-syncs the list.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            syncHistory()
        }
    }

    private fun registerMessageReceiver() {
        // From Tiramisu on, the flag overload states the receiver's export state explicitly; older
        // versions only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                messageReceiver,
                IntentFilter(""),
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(messageReceiver, IntentFilter(""))
        }
    }

    private fun removeMessageReceiver() {
        // unregisterReceiver throws if the receiver is not registered, so this must stay paired
        // with the registration in onStart.
        unregisterReceiver(messageReceiver)
    }


    override fun onPause() {
        super.onPause()
        // The exception is caught and ignored, so onPause completes even when unregistering fails.
        try {
            unregisterReceiver(incomingMessageReceiver)
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        // Each broadcast picks one step: request the permission if it is missing, build the list
        // if initUi has not run yet, otherwise refresh the existing list.
        incomingMessageReceiver = object : IncomingMessageReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (!UiUtils.hasReadContactsPermission(this@ChatHistoryActivityNew)) getReadContactsPermission()
                else if (historyPagedList == null) initUi()
                else syncHistory()
            }
        }

        // One receiver is registered under both actions; the single unregisterReceiver call in
        // onPause removes it for every filter.
        val incomingFilter = IntentFilter("com.app.INCOMING_MESSAGE")
        val outgoingFilter = IntentFilter("com.app.OUTGOING_MESSAGE")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                incomingMessageReceiver,
                incomingFilter,
                RECEIVER_EXPORTED
            )
            registerReceiver(
                incomingMessageReceiver,
                outgoingFilter,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(incomingMessageReceiver, incomingFilter)
            registerReceiver(incomingMessageReceiver, outgoingFilter)
        }

        // The 300 ms delay gives the first page time to load before itemCount is checked. This
        // only ever shows the button; onEmptyHistory hides it when the count is zero.
        Handler(Looper.getMainLooper()).postDelayed({
            if (historyAdapter.itemCount > 0) binding.btnNewMessage.visibility = View.VISIBLE
        }, 300)
    }


    private fun getReadContactsPermission() {
        // The first callback builds the list. The second shows the permission panel, whose refresh
        // button runs this check again; each run re-attaches both panel listeners.
        PermissionManager.requestPermission(
            this,
            Manifest.permission.READ_CONTACTS,
            { initUi() },
            {
                binding.permissionWrapper.bindVisibility(true)
                binding.permissionText.attachClickListener {
                    UiUtils.goToSettings(this)
                }
                binding.refresh.attachClickListener {
                    getReadContactsPermission()
                }
            }).check()
    }

    /**
     * Can run more than once, from the permission grant and from an incomingMessageReceiver
     * broadcast that comes before the list is built. Every run builds a fresh paged list and adds
     * observers.
     */
    private fun initUi() {
        // Hides the permission panel in case an earlier denial showed it.
        binding.permissionWrapper.bindVisibility(false)
        binding.historyRecycler.layoutManager = LinearLayoutManager(this)
        binding.historyRecycler.adapter = historyAdapter
        binding.historyRecycler.disableChangeAnimations()
        binding.btnNewMessage.visibility = View.VISIBLE
        // Long click enters inline selection mode; ivUnselect's listener and the delete path in
        // onCreate undo exactly these changes.
        historyAdapter.setLongClickListener {
            binding.tvNoSelected.visibility = View.VISIBLE
            binding.ivUnselect.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.VISIBLE
            binding.lytCommon.tvTitle.visibility = View.INVISIBLE
            binding.lytCommon.ivBackArrow.visibility = View.INVISIBLE
            historyAdapter.setChooseMode(true)
        }
        // Rows with null contactInfo do nothing on click. A row whose display name equals
        // VOUCHER_TOP_UP_INT opens a chat built from the two constants; any other row uses its own
        // recipient for both number fields.
        historyAdapter.setClickListener {
            it.contactInfo?.let { mInfo ->
                if (mInfo.displayName.equals(VOUCHER_TOP_UP_INT, ignoreCase = false)) {
                    val rin = RecipientInfoNew()
                    rin.addRecipient(
                        RecipientMeta(
                            VOUCHER_TOP_UP_INT,
                            VOUCHER_TOP_UP_STR,
                            VOUCHER_TOP_UP_INT
                        )
                    )
                    openActivity(ChatActivityNew.createIntent(this, rin))
                } else {
                    val rin = RecipientInfoNew()
                    rin.addRecipient(RecipientMeta(it.recipient, mInfo.displayName, it.recipient))
                    openActivity(ChatActivityNew.createIntent(this, rin))
                }
            }
        }

        // Check changes feed the view model's selection; conversationSelected below reports the
        // resulting count.
        historyAdapter.setCheckStateListener(viewModel::addSelectedChat)

        // The empty state follows this count, not the paged list's size.
        viewModel.countLive().observe(this) {
            onEmptyHistory(it)
        }
        // With placeholders off, historyAdapter.itemCount counts only rows already loaded, which
        // is what the delayed check in onResume reads.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(
                10
            ).build()
        // Each invalidation makes the builder call ChatHistoryFactory.create again, so every
        // reload uses a fresh data source from the provider.
        historyPagedList =
            LivePagedListBuilder(ChatHistoryFactory(viewModel.historyDataSource()), config)
                .build();
        historyPagedList?.observe(this) {
            historyAdapter.submitList(it)
        }

        viewModel.refreshDataSource.observe(this) {
            syncHistory()
        }

        // The count updates the ActionMode subtitle when that mode is active and the inline label
        // in every case.
        viewModel.conversationSelected.observe(this) {
            actionMode?.subtitle = getString(R.string.selected_items, it)
            binding.tvNoSelected.text = getString(R.string.selected_items, it)
        }

    }

    private fun syncHistory() {
        // Invalidation loads a new PagedList that arrives later through the observer in initUi;
        // the snapshot sizes below still come from the list that was just invalidated.
        historyPagedList?.value?.dataSource?.invalidate()
        showMenu = (historyPagedList?.value?.snapshot()?.size
            ?: 0) > 0
        // The argument is true when loaded rows exist or no list has been delivered yet; for
        // example, an empty snapshot on a delivered list gives showMenu false and false here, so
        // nothing is removed.
        showHideMenu((historyPagedList?.value?.snapshot()?.size ?: 0) > 0 || historyPagedList?.value == null)
    }

    private fun onEmptyHistory(count: Int) {
        // The recycler is shown only when the view model reports at least one conversation.
        binding.historyRecycler.bindVisibility(count > 0)
        showMenu = count > 0
        showHideMenu((historyPagedList?.value?.snapshot()?.size ?: 0) > 0 || historyPagedList?.value == null)
        // Zero conversations: hide the new-message button and the select item, end any ActionMode,
        // and show the empty-state view.
        if (count == 0) {
            binding.btnNewMessage.visibility = View.GONE
            binding.lytCommon.tvTitle.text = getString(R.string.Message)
            selectMenu?.isVisible = false
            actionMode?.finish()
            if (noMessageView == null) {
                noMessageView =
                    DialogComposeMessageBinding.inflate(LayoutInflater.from(this), binding.container, false).root
            }
            // The indexOfChild check stops the same view from being added twice when the count is
            // reported as zero more than once.
            if (noMessageView != null && binding.container.indexOfChild(noMessageView) == -1) {
                binding.container.addView(noMessageView)
            }
            noMessageView?.findViewById<LinearLayout>(R.id.btn_compose)?.singleClickListener {
                openActivity(ChatActivityNew::class.java)
            }
        } else {
            selectMenu?.isVisible = true
            // Removes every child of the container, including the empty-state view, while
            // noMessageView still holds a reference to it.
            binding.container.removeAllViews()
        }
    }

    // Drops the empty-state view when the menu is to be shown
    private fun showHideMenu(b: Boolean) {
        // Both flags must be true; showMenu false or an argument of false leaves the empty-state
        // view in place.
        if (showMenu && b) {
            if (noMessageView != null) {
                binding.container.removeView(noMessageView)
            }
            // Cleared so the next empty state inflates a new view.
            noMessageView = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Before initUi has run, historyPagedList is null and this sync invalidates nothing.
        syncHistory()
        registerMessageReceiver()
    }

    override fun onStop() {
        super.onStop()
        removeMessageReceiver()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.chat_history_menu, menu)
        // Kept so onEmptyHistory can toggle the item; until the menu is created selectMenu is null
        // and those toggles do nothing.
        selectMenu = menu?.findItem(R.id.action_select)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        if (!showMenu)
            showHideMenu((historyPagedList?.value?.snapshot()?.size ?: 0) > 0 || historyPagedList?.value == null)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_select -> {
                // The menu path uses an ActionMode, while long click uses the inline toolbar
                // views; both turn on the adapter's choose mode.
                this.actionMode = startActionMode(actionModeCallback)
                binding.lytCommon.tvTitle.visibility = View.INVISIBLE
                binding.lytCommon.ivBackArrow.visibility = View.INVISIBLE
                historyAdapter.setChooseMode(true)
                return true
            }
            R.id.action_new_message -> {
                // The same null-recipient intent is launched only when onSingleClickMenuItems
                // returns true; the item counts as handled either way.
                if (UiUtils.onSingleClickMenuItems()) startActivity(
                    ChatActivityNew.createIntent(
                        this,
                        null
                    )
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returning false cancels the action mode.
            if (mode == null) return false
            menuInflater.inflate(R.menu.delete, menu)
            mode.title = getString(R.string.select_conversations)
            mode.subtitle = getString(R.string.selected_items, 0)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // False tells the framework the action menu needs no update.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            if (item?.itemId == R.id.delete) {
                if (!viewModel.hasSelectedConversations()) Toast.makeText(
                    this@ChatHistoryActivityNew,
                    R.string.select_conv_error,
                    Toast.LENGTH_SHORT
                ).show()
                else lifecycleScope.launch {
                    // The action mode stays open after this delete; selection is cleared when the
                    // mode is destroyed.
                    viewModel.delete()
                }
                return true
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Runs whenever the mode ends, including actionMode?.finish() in onEmptyHistory, and
            // restores the title and back arrow that onOptionsItemSelected hid.
            actionMode = null
            historyAdapter.setChooseMode(false)
            viewModel.clearSelectedChats()
            binding.lytCommon.tvTitle.visibility = View.VISIBLE
            binding.lytCommon.ivBackArrow.visibility = View.VISIBLE
        }
    }

    /**
     * Paging calls create for the first load and again after each invalidate, and every call asks
     * the provider for a data source.
     */
    class ChatHistoryFactory(private val source: Provider<ChatHistoryUiDataSource>) :
        DataSource.Factory<Int, Chat>() {
        override fun create(): DataSource<Int, Chat> {
            return source.get();
        }
    }

}
