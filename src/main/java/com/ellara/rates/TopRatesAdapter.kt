/*
 * RecyclerView adapter that shows a fixed list of destinations using the item_top_rates
 * data-binding layout and reports taps on a row through onInfoClick.
 */
package com.ellara.rates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.data.entities.Destination
import com.ellara.databinding.ItemTopRatesBinding

class TopRatesAdapter(private val rates: List<Destination>,
                      private val onInfoClick: (Destination) -> Unit)
    : RecyclerView.Adapter<TopRatesAdapter.TopRateHolder>() {


class TopRateHolder(val binding: ItemTopRatesBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopRateHolder {
        val binding = DataBindingUtil.inflate<ItemTopRatesBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_top_rates,
                parent,
                false)
        return TopRateHolder(binding)
    }

    /**
     * The list is fixed at construction, so the count never changes for this adapter.
     */
    override fun getItemCount(): Int = rates.size

    override fun onBindViewHolder(holder: TopRateHolder, position: Int) {
        val destination = rates[position]
        holder.binding.rate = destination

        // The listener captures the destination for this position, so a recycled view reports the
        // item it is currently bound to.
        holder.binding.root.singleClickListener {
           onInfoClick(destination)
        }

    }

}
