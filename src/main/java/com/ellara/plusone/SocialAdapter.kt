/*
 * Shows a fixed list of social entries in a RecyclerView through a data-binding layout, and
 * reports each tapped entry to the caller's callback. Positions index straight into the list given
 * at construction.
 */
package com.ellara.plusone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.ellara.commons.attachClickListener
import com.ellara.databinding.ItemSocialBinding

class SocialAdapter(
    private val items: List<SocialItem>,
    private val onItemSelected: (SocialItem) -> Unit
): RecyclerView.Adapter<SocialAdapter.SocialVH>() {
    class SocialVH(val binding: ItemSocialBinding):
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialVH {
        return SocialVH(
            ItemSocialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SocialVH, position: Int) {
        val item = items[position]
        holder.binding.item = item
        // Reattaching on every bind makes a recycled holder report the item it now shows rather
        // than an earlier one.
        holder.binding.root.attachClickListener {
            onItemSelected(item)
        }
    }

    /**
     * Holds resource IDs for the label and icon, which the binding layout resolves.
     */
    data class SocialItem(@StringRes val stringRes:Int, @DrawableRes val drawable: Int)

}
