/*
 * Shows destinations in item_rates_destination rows, each with a name, a flag image and a bundle
 * icon, and filters them by a case-insensitive name search. destinations is the source list for
 * every search, while countryFilterList holds what is currently shown and is what getItemCount,
 * onBindViewHolder and the click handler read. getFilter's performFiltering computes the matching
 * list, and publishResults replaces countryFilterList and redraws all rows.
 */
package com.ellara.destinations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.data.entities.Destination
import com.ellara.media.ImageLoader

class CountryRateAdapter(
        private var destinations: ArrayList<Destination>,
        private val onDestinationSelected: (Destination) -> Unit
) :
        RecyclerView.Adapter<CountryRateViewHolder>(), Filterable {

    /**
     * Initially the same ArrayList object as destinations, so an unfiltered adapter shows every
     * destination.
     */
    var countryFilterList: ArrayList<Destination> = destinations
    private var countryFilter: Filter? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryRateViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_rates_destination, parent, false)

        return CountryRateViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryRateViewHolder, position: Int) {
        try {
            // A position outside the current filtered list binds nothing and leaves the row's
            // views as they were.
            if (position < countryFilterList.size && position >= 0) {

                val destination = countryFilterList[position]

                val viewDestinationName = holder.itemView.findViewById<TextView>(R.id.country_name)

                val viewIconBundleIcon = holder.itemView.findViewById<ImageView>(R.id.bundle_icon)
                // GONE rather than INVISIBLE, so the icon takes no space in the row when
                // hasBundles is false.
                viewIconBundleIcon.visibility = if (destination.hasBundles) View.VISIBLE else View.GONE

                viewDestinationName.text = destination.name


                val viewFlagIcon = holder.itemView.findViewById<ImageView>(R.id.country_flag_iv)
                ImageLoader.loadToRecycler(destination.flagImageUrl, viewFlagIcon)

                holder.itemView.singleClickListener {
                    // Checked again at click time because a filter may have replaced
                    // countryFilterList since the row was bound.
                    if (position < countryFilterList.size && position >= 0) {
                        onDestinationSelected.invoke(countryFilterList[position])
                    }

                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return countryFilterList.size
    }

    override fun getFilter(): Filter {
        // Created on first use and then reused from countryFilter.
        return countryFilter ?: object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val query = constraint.toString()
                // An empty query yields destinations itself. Otherwise the result is a new list of
                // the entries whose name contains the query, ignoring case. Null names never
                // match.
                val resultList = if (query.isEmpty()) {
                    destinations
                } else {
                    val filteredList: ArrayList<Destination> = ArrayList()
                    val it = destinations.iterator()
                    while (it.hasNext()) {
                        val countryModel = it.next()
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
                countryFilterList = results?.values as ArrayList<Destination>
                notifyDataSetChanged()
            }
        }.also { countryFilter = it }
    }

}
