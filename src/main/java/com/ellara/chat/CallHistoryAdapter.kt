/*
 * Shows a nullable list of recent calls in a RecyclerView, one data-bound call-history row per
 * call, filling date, duration, status and time from each entry.
 */
package com.ellara.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.data.entities.RecentCall
import com.ellara.databinding.ItemCallHistoryBinding

class CallHistoryAdapter(private val callList: List<RecentCall>?, private val context: Context?) : RecyclerView.Adapter<CallHistoryAdapter.CallHistoryViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the RecyclerView shows nothing.
        return callList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallHistoryViewHolder {
        val binding = DataBindingUtil.inflate<ItemCallHistoryBinding>(LayoutInflater.from(parent.context), R.layout.item_call_history, parent, false)
        return CallHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CallHistoryViewHolder, position: Int) {
        // Position is below getItemCount, so this lookup only runs against a non-null list with
        // enough entries.
        val call = callList?.get(position)
        call?.let {
            holder.binding.dateTv.text = it.rawDate
            // A call with no duration shows "00:00" instead of blank text.
            holder.binding.durationTv.text = it.duration ?: "00:00"
            // The context may be null here and is passed straight to the entry's own description
            // method.
            holder.binding.statusTv.text = it.getTypeDescription(context)
            holder.binding.timeTv.text = it.time
        }


    }

    inner class CallHistoryViewHolder(val binding: ItemCallHistoryBinding) : RecyclerView.ViewHolder(binding.root) {}
}
