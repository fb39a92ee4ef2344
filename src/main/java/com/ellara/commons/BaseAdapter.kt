/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and passes each
 * binding, item and position to the subclass's bindView. The item list is fixed at construction
 * and only read, so the row count is its size.
 */
package com.ellara.commons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<B : ViewDataBinding, T>
    (
    private val itemLayout: Int,
    private val items: List<T>
) :
    RecyclerView.Adapter<BaseAdapter.StringHolder<B>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringHolder<B> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding: B =
            DataBindingUtil.inflate(layoutInflater, itemLayout, parent, false)
        return StringHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StringHolder<B>, position: Int) {
        holder.viewDataBinding.apply {
            bindView(this, items[position], position)
        }
    }

    abstract fun bindView(binding: B, item: T, position: Int)

    /**
     * Keeps the binding so each rebind reuses it instead of inflating again.
     */
    class StringHolder<B : ViewDataBinding>(val viewDataBinding: B) :
        RecyclerView.ViewHolder(viewDataBinding.root)
}
