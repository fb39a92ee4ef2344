/*
 * A RecyclerView adapter lists countries in a bottom sheet with two row kinds. Entries with an
 * empty countryCode render as section titles. The others render as country rows showing name,
 * dialing code and a flag drawable looked up by resource name, and tapping a country row calls
 * onCountryClick. Filtering by name reads from the full list in arrayListCountries and publishes
 * into items, which is what the rows display. update() swaps both lists and so clears any filter.
 * Entries with an empty name are dropped on construction and on update.
 */
package com.ellara.utils.userUtils

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.data.entities.Country
import com.ellara.databinding.BottomSheetItemViewBinding
import com.ellara.databinding.ItemCountryTitleBinding
import java.util.Locale

class CountryBottomSheetAdapter(
    itemsArgs: List<Country>,
    private val onCountryClick: (Country) -> Unit,
) : RecyclerView.Adapter<CountryBottomSheetAdapter.BrViewHolder>(), Filterable {

    companion object {
        private const val TITLE_VIEW = 0
        private const val COUNTRY_VIEW = 1
    }

    /**
     * items is the list currently shown, which filter results replace. arrayListCountries is never
     * replaced by filtering, so later queries always search the full list rather than the previous
     * result.
     */
    private var items: MutableList<Country> = ArrayList()
    /**
     * This starts as the same list object as items, and update() points both at one new list.
     */
    private var arrayListCountries: ArrayList<Country>? = items as ArrayList<Country>

    // The stored fallback row (no name, no code) that the number screen picks for an unlisted SIM
    // country is no row of the list.
    init {
        // items and arrayListCountries are still the same object here, so this addAll fills both
        // the shown list and the full list.
        items.addAll(itemsArgs.filter { it.name.isNotEmpty() })
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an entry with a name and an empty countryCode becomes a header row, while
        // one with a code becomes a clickable country row.
        return if (items[position].countryCode.isEmpty()) TITLE_VIEW else COUNTRY_VIEW
    }

    fun update(itemsNew: List<Country>) {
        // Filtering is not rerun here, so a query still typed in the search field stops being
        // applied until the filter is triggered again.
        val newItems = ArrayList(itemsNew.filter { it.name.isNotEmpty() })
        items = newItems
        arrayListCountries = newItems
        notifyDataSetChanged()
    }

    private fun inflateBinding(viewGroup: ViewGroup, @LayoutRes layoutRes: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            layoutRes,
            viewGroup,
            false
        )
    }

    /**
     * getItemViewType only returns the two known types, so the else branch only repeats the
     * country layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrViewHolder {
        return BrViewHolder(
            when (viewType) {
                TITLE_VIEW -> inflateBinding(parent, R.layout.item_country_title)
                COUNTRY_VIEW -> inflateBinding(parent, R.layout.bottom_sheet_item_view)
                else -> inflateBinding(parent, R.layout.bottom_sheet_item_view)
            }
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BrViewHolder, position: Int) {
        val binding = holder.binding
        // Recycled views can be rebound as title rows, which would otherwise keep a previous
        // country's click listener.
        binding.root.setOnClickListener(null)
        val item = items[position]
        when (binding) {
            is ItemCountryTitleBinding -> {
                binding.tvTitle.text = item.name
            }
            is BottomSheetItemViewBinding -> {
                binding.countryName.text = item.name
                binding.dialingCode.text = item.dialingCode
                val imageId: Int =
                    binding.countryName.context.resources.getIdentifier(
                        "flag_${item.countryCode.lowercase(Locale.ROOT)}",
                        "drawable",
                        binding.countryName.context.packageName
                    )
                // getIdentifier returns 0 when no such drawable exists, and then the flag is cleared.
                if (imageId > 0) {
                    try {
                        val d: Drawable = binding.countryName.resources.getDrawable(
                            imageId,
                            null
                        )
                        binding.ivCountryFlag.setImageDrawable(d)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.ivCountryFlag.setImageDrawable(null)
                }
                binding.root.singleClickListener {
                    onCountryClick.invoke(item)
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs performFiltering on a worker thread and publishResults on the main
             * thread, so only publishResults touches items and notifies the adapter.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filteredResults: ArrayList<Country> = ArrayList()
                if (arrayListCountries == null) {
                    arrayListCountries = ArrayList(items)
                }
                // An empty or null query publishes the full list object itself rather than a copy.
                if (charSequence == null || charSequence.isEmpty()) {
                    filterResults.count = arrayListCountries!!.size
                    filterResults.values = arrayListCountries
                } else {
                    // The match is a case-insensitive substring test on the name, so "ger" keeps
                    // both "Germany" and "Algeria". Title rows go through the same test and stay
                    // only if their own name matches, so a header can drop out while its countries
                    // remain.
                    val query = charSequence.toString().lowercase(Locale.ROOT)
                    arrayListCountries!!.onEach {
                        if (it.name?.contains(query, ignoreCase = true) == true) {
                            filteredResults.add(it)
                        }
                    }
                    filterResults.count = filteredResults.size
                    filterResults.values = filteredResults
                }
                return filterResults
            }

            @SuppressWarnings("unchecked")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                // After an empty query, items and arrayListCountries become the same object again.
                items = filterResults.values as ArrayList<Country>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The holder keeps the binding as the general ViewDataBinding type, and onBindViewHolder
     * chooses what to fill by checking its concrete generated class.
     */
    class BrViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

}
