/*
 * Shows one contact's call or message history in a RecyclerView, with an empty-state layout when
 * the list it is given is empty. newInstance stores each non-null list in the argument Bundle
 * under its own key, and onCreateView reads both keys back and builds an adapter for each list
 * that is present. The two anonymous BaseAdapters share one item layout and differ only in label,
 * date text, duration and icon.
 */
package com.ellara.contactsync

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ellara.R
import com.ellara.commons.BaseAdapter
import com.ellara.commons.BaseFragment
import com.ellara.data.entities.Chat
import com.ellara.data.entities.RecentCall
import com.ellara.databinding.FragmentContactHistoryBinding
import com.ellara.databinding.ItemContactHistoryBinding

class ContactHistoryFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FragmentContactHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_contact_history,
            container,
            false
        )

        // Either key may be absent, which yields null; for a null list nothing is drawn and
        // lytEmpty keeps the visibility set in the layout.
        val callData = arguments?.getParcelableArrayList<RecentCall>(CALL_DATA)
        val messageData = arguments?.getParcelableArrayList<Chat>(MESSAGE_DATA)

        // If both lists were present, the message block below runs second and replaces this
        // adapter and the empty-state visibility.
        if (callData != null) {
            if (callData.isNotEmpty()) {
                binding.lytEmpty.visibility = View.GONE
                val historyAdapter = object : BaseAdapter<ItemContactHistoryBinding, RecentCall>(
                    R.layout.item_contact_history, callData
                ) {
                    @SuppressLint("SetTextI18n")
                    override fun bindView(
                        bind: ItemContactHistoryBinding,
                        item: RecentCall,
                        position: Int
                    ) {
                        // Every call row gets the same "Outgoing Call" label, whatever the item
                        // holds.
                        bind.tvNumber.text = "Outgoing Call"
                        bind.tvDate.text = item.dateString ?: ""
                        // The duration is shown unchanged with a fixed suffix, e.g. 3 becomes "3
                        // minute".
                        bind.tvDuration.text = "${item.duration} minute"
                    }
                }
                binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
                binding.rvHistory.adapter = historyAdapter
            } else {
                binding.lytEmpty.visibility = View.VISIBLE
            }
        }

        if (messageData != null) {
            if (messageData.isNotEmpty()) {
                binding.lytEmpty.visibility = View.GONE
                val historyAdapter = object : BaseAdapter<ItemContactHistoryBinding, Chat>(
                    R.layout.item_contact_history, messageData
                ) {
                    @SuppressLint("SetTextI18n")
                    override fun bindView(
                        bind: ItemContactHistoryBinding,
                        item: Chat,
                        position: Int
                    ) {
                        bind.tvNumber.text = "Outgoing Message"
                        // Joins the date string and the displayable time with a single space.
                        bind.tvDate.text = item.dateString + " " + item.getDisplayableTime()
                        // Message rows hide the duration area and replace the default icon with
                        // the SMS icon.
                        bind.lytDuration.visibility = View.GONE
                        bind.ivIcon.setImageResource(R.drawable.ic_sms_fill)
                    }
                }
                binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
                binding.rvHistory.adapter = historyAdapter
            } else {
                binding.lytEmpty.visibility = View.VISIBLE
            }
        }

        return binding.root
    }

    companion object {
        private const val CALL_DATA = "call_data"
        private const val MESSAGE_DATA = "message_data"

        fun newInstance(
            callData: List<RecentCall>?,
            messageData: List<Chat>?,
        ): ContactHistoryFragment {

            // Only non-null lists are stored, so the matching key is missing in onCreateView. Each
            // list must be an ArrayList at runtime, because it is cast, not copied, into the
            // Bundle.
            return ContactHistoryFragment().apply {
                arguments = Bundle().apply {
                    if (callData != null) {
                        putParcelableArrayList(CALL_DATA, callData as ArrayList<RecentCall>)
                    }
                    if (messageData != null) {
                        putParcelableArrayList(MESSAGE_DATA, messageData as ArrayList<Chat>)
                    }
                }
            }
        }
    }
}
