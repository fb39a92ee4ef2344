/*
 * Supplies rows of plain address strings and filters them by case-insensitive substring search.
 * postAddressArr holds the full list that the filter searches, and displaypostAddressArr holds the
 * rows that are bound; both start as the given list. getFilter creates one Filter on first use and
 * stores it. That Filter builds the matching list in performFiltering, which runs off the main
 * thread, then swaps it in and redraws all rows in publishResults. Tapping a row passes its string
 * and the dialog to the listener.
 */
package com.ellara.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.databinding.PostCodeBottomSheetItemViewBinding
import java.util.Locale

class BottomSheetOnPostAddressesMenuAdapter(
    private val onPostCodeItemClickListener: OnPostCodeItemClickListener,
    private val dialog: BottomSheetDialog,
    private var _postAddressArr: List<String>
) : RecyclerView.Adapter<BottomSheetOnPostAddressesMenuAdapter.BottomSheetMenuViewHolder>(),
    Filterable {
    /**
     * The rows on screen, replaced as a whole by each filter result.
     */
    private var displaypostAddressArr: ArrayList<String>
    /**
     * The unfiltered source; filtering reads it and never changes it.
     */
    private var postAddressArr: ArrayList<String>? = null
    private var postAddressFilter: Filter? = null

    init {
        this.postAddressArr = _postAddressArr as ArrayList<String>
        this.displaypostAddressArr = _postAddressArr as ArrayList<String>
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BottomSheetMenuViewHolder {
        val binding = PostCodeBottomSheetItemViewBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return BottomSheetMenuViewHolder(binding)
    }

    override fun getItemCount(): Int = displaypostAddressArr.size

    override fun onBindViewHolder(viewHolder: BottomSheetMenuViewHolder, position: Int) {
        val item = displaypostAddressArr[position]
        viewHolder.bind(item)
        // Set on every bind so a recycled row reports the address it currently shows.
        viewHolder.itemView.setOnClickListener {
            onPostCodeItemClickListener.onPostItemClick(item, dialog)
        }
    }

    override fun getFilter(): Filter {
        // Returns the stored filter on later calls; the new one below is stored through also.
        postAddressFilter?.let { return it }
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                val FilteredArrayNames = ArrayList<String>()
                if (postAddressArr == null) {
                    postAddressArr = ArrayList(displaypostAddressArr)
                }

                // A null or empty query gives back the full source list, so clearing the search
                // shows every address.
                if (charSequence == null || charSequence.length == 0) {
                    results.count = postAddressArr!!.size
                    results.values = postAddressArr
                } else {
                    val filterPattern = charSequence.toString().lowercase(Locale.ROOT)
                    var i = 0
                    val l = postAddressArr!!.size
                    while (i < l) {
                        // Both the address and the query are lowercased with Locale.ROOT before
                        // the substring test, so "12 High St" matches the query "HIGH" or "high".
                        val data = postAddressArr!![i].lowercase(Locale.ROOT)
                        if (data.contains(filterPattern)) {
                            FilteredArrayNames.add(postAddressArr!![i])
                        }
                        i++
                    }
                    results.count = FilteredArrayNames.size
                    results.values = FilteredArrayNames
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults) {
                // Runs on the main thread and redraws every row with the new list.
                displaypostAddressArr = results.values as ArrayList<String>
                notifyDataSetChanged()
            }
        }.also { postAddressFilter = it }
    }

    class BottomSheetMenuViewHolder(val binding: PostCodeBottomSheetItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.postAddresses.text = item
        }
    }
}
