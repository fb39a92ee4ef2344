/*
 * Shows the user's transfer history as a list: either the transactions with status "Sent" or all
 * the others, depending on a Boolean argument. onCreateView injects the dependencies and builds
 * the view model through the nested factory. It then observes one of the view model's two lists
 * plus its status. Each list emission swaps the recycler adapter and toggles between the list and
 * the empty view. Tapping a transaction normalises its recipient number and opens the top-up plans
 * screen for it.
 */
package com.ellara.transfer.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellara.App
import com.ellara.R
import com.ellara.commons.BaseFragment
import com.ellara.commons.bindVisibility
import com.ellara.commons.enableFullDivider
import com.ellara.commons.openActivity
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.databinding.FragmentTransferHistoryNewBinding
import com.ellara.mobiletopup.MobileTopUpPlansActivity
import com.ellara.utils.PhoneNumberManager
import com.ellara.webservices.TransferHistoryService
import javax.inject.Inject

class TransferHistoryFragmentNew : BaseFragment() {

    @Inject
    lateinit var historyService: TransferHistoryService

    @Inject
    lateinit var manager: PhoneNumberManager

    @Inject
    lateinit var prefs: EllaraPrefs

    companion object {
        private const val SHOW_COMPLETED = "SHOW.COMPLETED"
        /**
         * The flag is stored in the arguments Bundle, so it survives fragment recreation; the
         * default of false shows the non-Sent list.
         */
        fun newInstance(showCompleted: Boolean = false): Fragment {
            return TransferHistoryFragmentNew().apply {
                arguments = Bundle().apply { putBoolean(SHOW_COMPLETED, showCompleted) }
            }
        }
    }

    lateinit var viewModel: TransferHistoryViewModelNew

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the factory is built, because the factory reads these lateinit fields
        // and would throw UninitializedPropertyAccessException if they were unset.
        App.getCore(requireContext()).inject(this)
        // The provider is scoped to this fragment, so a recreated view reuses the same view model
        // and does not repeat the history request made in its init.
        viewModel = ViewModelProvider(
            this,
            TransferHistoryFactory(
                historyService,
                prefs,
                manager
            )
        )[TransferHistoryViewModelNew::class.java]

        val layout = FragmentTransferHistoryNewBinding.inflate(inflater, container, false)

        // Missing arguments fall back to false, the same as the newInstance default.
        val showCompleted = arguments?.getBoolean(SHOW_COMPLETED, false) ?: false

        layout.historyRecycler.layoutManager = LinearLayoutManager(context)
        layout.historyRecycler.enableFullDivider()

        // Only one of the two lists is ever observed for the fragment's lifetime.
        if (showCompleted) {
            // Each emission replaces the adapter with a new one built from the full list; the true
            // flag marks this as the completed variant.
            viewModel.completed.observe(viewLifecycleOwner) {
                layout.emptyView.text = getString(R.string.no_fialed_transactions)
                layout.emptyView.bindVisibility(it.isEmpty())
                layout.historyRecycler.bindVisibility(it.isNotEmpty())
                layout.historyRecycler.adapter =
                    TransferHistoryAdapter(it, manager, requireActivity().applicationContext, true) { transaction ->
                        // Bring the recipient number into "+" international form
                        transaction.recipientMsisdn?.let {
                            // For example, "0044123" becomes "+44123", "44 123 " becomes "+44
                            // 123", and "+44123" is left as is; this writes back into the
                            // transaction object held by the list.
                            if (it.startsWith("00")) {
                                transaction.recipientMsisdn = it.replaceFirst("00", "+")
                            } else if (!it.startsWith("+")) {
                                transaction.recipientMsisdn = "+" + it.trim()
                            }
                        }
                        // run makes the activity the receiver, so this inside createIntent refers
                        // to the activity rather than the fragment.
                        requireActivity().run {
                            openActivity(
                                MobileTopUpPlansActivity.createIntent(
                                    this,
                                    MobileTopUpPlansActivity.Companion.Argument(
                                        contactNumber = transaction.toContactNumber().number,
                                    )
                                )
                            )
                        }
                    }
            }
        } else {
            // Mirrors the completed branch, except the adapter gets false and the screen is opened
            // through startActivity.
            viewModel.failed.observe(viewLifecycleOwner) {
                layout.emptyView.text = getString(R.string.no_fialed_transactions)
                layout.emptyView.bindVisibility(it.isEmpty())
                layout.historyRecycler.bindVisibility(it.isNotEmpty())
                layout.historyRecycler.adapter =
                    TransferHistoryAdapter(it, manager, requireActivity().applicationContext, false) { transaction ->
                        // Bring the recipient number into "+" international form
                        transaction.recipientMsisdn?.let {
                            if (it.startsWith("00")) {
                                transaction.recipientMsisdn = it.replaceFirst("00", "+")
                            } else if (!it.startsWith("+")) {
                                transaction.recipientMsisdn = "+" + it.trim()
                            }
                        }
                        requireActivity().run {
                            startActivity(
                                MobileTopUpPlansActivity.createIntent(
                                    this,
                                    MobileTopUpPlansActivity.Companion.Argument(
                                        contactNumber = transaction.toContactNumber().number,
                                    )
                                )
                            )
                        }
                    }
            }
        }

        // When the request reports an error, its message replaces the empty-view text; a null
        // error restores the default string.
        viewModel.status.observe(viewLifecycleOwner) {
            layout.emptyView.text =
                it.errorMessage?.messageString ?: getString(R.string.no_fialed_transactions)
        }

        // Binds the view model into the layout and lets LiveData used by the layout's binding
        // expressions follow the view's lifecycle.
        layout.lifecycleOwner = viewLifecycleOwner
        layout.model = viewModel

        return layout.root
    }

    /**
     * Passes the fragment's injected dependencies into the view model constructor, since
     * ViewModelProvider cannot create it without them.
     */
    class TransferHistoryFactory(
        val historyService: TransferHistoryService,
        val prefs: EllaraPrefs,
        val manager: PhoneNumberManager
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts the view model class itself or any supertype of it, which
            // makes the unchecked cast to T hold; any other class throws.
            if (modelClass.isAssignableFrom(TransferHistoryViewModelNew::class.java)) {
                return TransferHistoryViewModelNew(
                    historyService,
                    prefs,
                    manager
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
