/*
 * Supplies the rows for the country sheet and filters them by a case-insensitive search on the
 * country name. Two lists are kept. arrayListCountries is the full set that the filter searches,
 * and displayArrayListCountries holds the rows actually bound; both start as the given list.
 * getFilter creates one Filter on first use and caches it. That Filter builds the matching list in
 * performFiltering, which Android runs off the main thread, then swaps it in and redraws in
 * publishResults. Tapping a row hands that Country and the dialog to the listener.
 */
package com.ellara.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.call.Utils
import com.ellara.data.entities.Country
import com.ellara.databinding.BottomSheetItemViewBinding
import java.util.Locale

class BottomSheetMenuAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val dialog: BottomSheetDialog,
    private var items: List<Country>
) : RecyclerView.Adapter<BottomSheetMenuAdapter.BottomSheetMenuViewHolder>(), Filterable {

    /**
     * The rows on screen; each filter result replaces this list as a whole rather than editing it.
     */
    private var displayArrayListCountries: ArrayList<Country>
    /**
     * The unfiltered source list; filtering reads it but never removes from it.
     */
    private var arrayListCountries: ArrayList<Country>? = null
    private var countryFilter: Filter? = null

    init {
        // Both fields start out referring to the same list object.
        arrayListCountries = items as ArrayList<Country>
        displayArrayListCountries = items as ArrayList<Country>
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BottomSheetMenuViewHolder {
        val binding =
            BottomSheetItemViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return BottomSheetMenuViewHolder(binding)
    }

    /**
     * Follows the filtered list, so the count is 0 when no name matches the query.
     */
    override fun getItemCount(): Int = displayArrayListCountries.size

    override fun onBindViewHolder(viewHolder: BottomSheetMenuViewHolder, position: Int) {
        val item = displayArrayListCountries[position]
        viewHolder.bind(item)
        // The listener is set on every bind and captures this position's item, so a recycled row
        // reports the country it currently shows.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(item, dialog)
        }
    }

    override fun getFilter(): Filter {
        // Later calls get the stored filter; the first call creates it and stores it through also.
        return countryFilter ?: object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                val FilteredArrayNames = ArrayList<Country>()
                if (arrayListCountries == null) {
                    // If the full list was never set, the current display list is copied in as the
                    // source.
                    arrayListCountries = ArrayList<Country>(displayArrayListCountries)
                }

                // A null or empty query returns the full list itself, so clearing the search
                // restores every row.
                if (charSequence == null || charSequence.length == 0) {
                    results.count = arrayListCountries!!.size
                    results.values = arrayListCountries
                } else {
                    val filterPattern = charSequence.toString().lowercase(Locale.ROOT)

                    for (country in arrayListCountries!!) {
                        // Matches anywhere in the stored name field, ignoring case, so the query
                        // "an" keeps any name containing "an" or "AN". The row text, however,
                        // comes from countryCode rather than from this field.
                        if (!country.name.isNullOrEmpty() && country.name.contains(
                                filterPattern,
                                ignoreCase = true
                            )
                        ) {
                            FilteredArrayNames.add(country)
                        }
                    }
                    results.count = FilteredArrayNames.size
                    results.values = FilteredArrayNames
                }

                return results
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults) {
                // Runs on the main thread, where replacing the list and calling
                // notifyDataSetChanged redraws every row.
                displayArrayListCountries = results.values as ArrayList<Country>
                notifyDataSetChanged()
            }
        }.also { countryFilter = it }
    }

    class BottomSheetMenuViewHolder(val binding: BottomSheetItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Country) {
            val itemView = binding.root

            // The shown name is looked up from countryCode, not taken from item.name.
            binding.countryName.text = Utils.getCountryNameFromCode(item.countryCode)
            binding.dialingCode.text = item.dialingCode
            val resources =
                itemView.context.resources
            // Builds the drawable name from the code, so "GB" gives flag_gb. getIdentifier returns
            // 0 when no such drawable exists, and then the flag is cleared.
            val code = resources.getIdentifier(
                "flag_" + item.countryCode.lowercase(
                    Locale.ROOT
                ), "drawable", itemView.context.packageName
            )

            if (code > 0) {
                try {
                    val drawable = itemView.context.resources.getDrawable(code, null)
                    binding.ivCountryFlag.setImageDrawable(drawable)
                } catch (e: Exception) {
                    // On failure the error is only printed, and the row keeps whatever flag image
                    // the recycled view already held.
                    e.printStackTrace()
                }
            } else {
                binding.ivCountryFlag.setImageDrawable(null)
            }
        }
    }
}
