/*
 * RecyclerView adapter for a list of ListItem, typed on a single holder class that wraps any
 * ViewDataBinding, so rows with different layouts can share it.
 */
package com.ellara.topup.topupnew.ui

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ellara.commons.ListItem

class CardListAdapter(itemsArgs: List<ListItem>) :
    RecyclerView.Adapter<CardListAdapter.CardListViewHolder>() {

    /**
     * The holder keeps the binding so bind code can set its variables; the binding's root becomes
     * the item view.
     */
    class CardListViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardListViewHolder {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: CardListViewHolder, position: Int) {
        TODO("Not yet implemented")
    }
}
