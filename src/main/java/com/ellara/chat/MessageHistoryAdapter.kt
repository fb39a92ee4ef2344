/*
 * Shows a list of Chat records as item_message_history rows in a RecyclerView. Each row gets a
 * date re-formatted from the record's dateString, plus time, status and message text taken from
 * the record. A null list shows no rows.
 */
package com.ellara.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.data.entities.Chat
import com.ellara.databinding.ItemMessageHistoryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageHistoryAdapter(private val callList: List<Chat>?) :
    RecyclerView.Adapter<MessageHistoryAdapter.MessageHistoryViewHolder>() {

    class MessageHistoryViewHolder(val binding: ItemMessageHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHistoryViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_message_history,
            parent,
            false
        ) as ItemMessageHistoryBinding
        return MessageHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageHistoryViewHolder, position: Int) {
        // A null entry is skipped, and the row's views keep whatever they held before.
        val data = callList?.get(position)
        data?.let {
            try {
                // The stored string is parsed with English month names and then printed in the
                // same pattern with the device locale, so only the month wording changes; any
                // failure here or below is only logged, and the remaining fields of the row stay
                // unset.
                val dateC: Date = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(data.dateString)
                val formattedDate = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(dateC)
                holder.binding.dateTv.text = formattedDate
                holder.binding.timeTv.text = it.getDisplayableTime()
                holder.binding.statusTv.text = it.getStatus(holder.binding.dateTv.context)
                holder.binding.durationTv.text = it.message
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int = callList?.size ?: 0

}
