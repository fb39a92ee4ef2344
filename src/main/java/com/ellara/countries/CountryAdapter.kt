/*
 * Shows paged countries in a RecyclerView and reports a tapped country through the callback passed
 * in. Rows match by id, and the name is also compared for content. Each bound row gets its item, a
 * localized country name and a click listener for that country.
 */
package com.ellara.countries

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.data.entities.Country
import com.ellara.databinding.ItemCountryBinding

import java.util.Locale

class CountryAdapter(private val onCountrySelect: (Country) -> Unit) : PagedListAdapter<Country, CountryAdapter.CountryViewHolder>(
    COUNTRY_DIFF_UTIL
) {

    companion object {
        private val COUNTRY_DIFF_UTIL = object : DiffUtil.ItemCallback<Country>() {
            override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Country, newItem: Country) =
                oldItem.id == newItem.id && oldItem.name == newItem.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = DataBindingUtil.inflate<ItemCountryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_country,
            parent,
            false
        )
        return CountryViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // Positions whose page is not loaded return null, and those rows get neither data nor a
        // new listener.
        getItem(position)?.let { country ->
            holder.bind(country)
            // The listener is set again on every bind, so a recycled holder reports the country it
            // now shows.
            holder.binding.root.singleClickListener {
                onCountrySelect.invoke(country)
            }
        }
    }

    class CountryViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: Country) {
            binding.item = country
            // The shown name comes from the country code in the device language, set after
            // binding.item, not from country.name.
            binding.name.setText(getCountryName(country.countryCode))
        }

        private fun getCountryName(countryCode: String): String{
            // With device language de and code FR, this builds the German display name,
            // Frankreich.
            val language = Locale.getDefault().language
            val l = Locale(language, countryCode)
            val countryName = l.getDisplayCountry(Locale(language))
            return countryName ?: ""
        }
    }
}
