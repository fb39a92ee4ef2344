/*
 * Shows paged destinations using a layout and binding function chosen by the caller, and reports a
 * tapped destination through onItemSelected. PagedListAdapter supplies the items and uses DIFF to
 * work out which rows changed. Each row is inflated with DataBindingUtil, so layoutId must be a
 * data-binding layout that bind knows how to fill.
 */
package com.ellara.destinations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.call.utils.singleClickListener
import com.ellara.data.entities.Destination

class DestinationAdapter(
        private val layoutId: Int,
        private val bind: (ViewDataBinding, Destination) -> Unit,
        private val onItemSelected: (Destination) -> Unit
) : PagedListAdapter<Destination, DestinationAdapter.DestinationHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false)

        return DestinationHolder(binding)
    }

    override fun onBindViewHolder(holder: DestinationHolder, position: Int) {
        // getItem returns null for a placeholder that is not yet loaded; such a row gets no
        // binding and no click handler.
        getItem(position)?.let { item ->
            bind(holder.binding, item)
            holder.binding.root.singleClickListener {
                onItemSelected(item)
            }
        }
    }


    class DestinationHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Destination>() {
            override fun areItemsTheSame(oldItem: Destination, newItem: Destination): Boolean {
                // Identity is the id alone. A destination whose other fields changed is treated as
                // the same row, which is then compared by contents using Destination's equals.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Destination, newItem: Destination): Boolean {
                return oldItem == newItem
            }
        }
    }
}
