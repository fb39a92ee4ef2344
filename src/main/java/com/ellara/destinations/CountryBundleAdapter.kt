/*
 * Lists destinations in RecyclerView rows bound through ItemDestinationBinding and narrows them by
 * a case-insensitive name search. The list passed in stays the source for every search, while
 * countryFilteredList is what the adapter counts, binds and hands to onItemSelected. A search runs
 * through getFilter: performFiltering builds the matching list, and publishResults swaps it in and
 * redraws every row.
 */
package com.ellara.destinations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ellara.call.utils.singleClickListener
import com.ellara.data.entities.Destination
import com.ellara.databinding.ItemDestinationBinding

class CountryBundleAdapter(
        val destinationList: ArrayList<Destination>,
        private val onItemSelected: (Destination) -> Unit
) : RecyclerView.Adapter<CountryBundleAdapter.CountryBundleViewHolder>(), Filterable {


    /**
     * Starts as the very same ArrayList object as destinationList, not a copy, so every
     * destination is shown until a filter is applied.
     */
    var countryFilteredList: ArrayList<Destination> = destinationList
    private var countryFilter: Filter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryBundleViewHolder {
        val binding = ItemDestinationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

        return CountryBundleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countryFilteredList.size
    }

    override fun onBindViewHolder(holder: CountryBundleViewHolder, position: Int) {
        // Reads from the filtered list, so a position refers to the current search result rather
        // than to destinationList.
        holder.binding.destination = countryFilteredList[position]
        holder.binding.root.singleClickListener {
            onItemSelected(countryFilteredList[position])
        }
    }


    override fun getFilter(): Filter {
        // The Filter is built on the first call and cached in countryFilter, so later calls return
        // the same instance.
        return countryFilter ?: object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val query = constraint.toString()
                val resultList = if (query.isEmpty()) {
                    destinationList
                } else {
                    val filteredList: ArrayList<Destination> = ArrayList()
                    val it = destinationList.iterator()
                    while (it.hasNext()) {
                        val countryModel = it.next()
                        // A destination with a null name never matches; for example, the query
                        // "fra" keeps a destination named "France".
                        if (countryModel.name?.contains(query, ignoreCase = true) == true
                        ) {
                            filteredList.add(countryModel)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                countryFilteredList = results?.values as ArrayList<Destination>
                notifyDataSetChanged()
            }
        }.also { countryFilter = it }
    }

    class CountryBundleViewHolder(val binding: ItemDestinationBinding) :
            RecyclerView.ViewHolder(binding.root)

}
