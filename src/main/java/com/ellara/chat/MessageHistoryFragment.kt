/*
 * Shows the message history for the recipient passed in the fragment arguments. onCreateView
 * inflates the binding, reads the RecipientInfo stored under "recipientInfo_obj", and keeps a user
 * number only when that info splits into exactly one recipient. onViewCreated then asks the view
 * model for messages for that number, or for null when there are several recipients. Each result
 * delivered through listen gets a new adapter on the recycler view. The order matters: userNumber
 * must be set in onCreateView before onViewCreated passes it to fetchMessages.
 */
package com.ellara.chat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ellara.R
import com.ellara.commons.BaseFragment
import com.ellara.databinding.FragmentMessageHistoryBinding
import com.ellara.extensions.listen
import com.ellara.viewmodel.MessageHistoryFragmentViewModel

class MessageHistoryFragment : BaseFragment() {

    lateinit var messageHistoryFragmentViewModel: MessageHistoryFragmentViewModel
    private lateinit var recipientInfo: RecipientInfo
    private var recipientName: String? = null
    private var isEllaraUser: Boolean = false
    private var userNumber: String? = null

    lateinit var binding: FragmentMessageHistoryBinding
    lateinit var adapter: MessageHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_message_history, container, false)

        // The block runs when arguments are missing or non-empty; when arguments are null, the
        // info is null and the !! below throws.
        if (arguments == null || !requireArguments().isEmpty) {
            val tmpRecipientInfo =
                arguments?.let {
                    when {
                        // From API 33 the typed getParcelable overload is used; older releases
                        // read an untyped Parcelable and cast it safely.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            it.getParcelable(
                                "recipientInfo_obj",
                                RecipientInfo::class.java
                            )
                        }
                        else -> @Suppress("DEPRECATION") (it.getParcelable<Parcelable>("recipientInfo_obj") as? RecipientInfo)
                    }
                }
            recipientInfo = tmpRecipientInfo!!
        }

        val infoList = recipientInfo.splitToInfos()
        // For example, names "A,B" with jid "1@h,2@h" give two infos, so userNumber stays null.
        if (infoList.size == 1) {
            userNumber = infoList.first().userNumberCall
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageHistoryFragmentViewModel =
            ViewModelProvider(this).get(MessageHistoryFragmentViewModel::class.java)

        messageHistoryFragmentViewModel.fetchMessages(userNumber).listen(this) {
            adapter = MessageHistoryAdapter(it)
            binding.recyclerView.adapter = adapter
        }
    }
}
