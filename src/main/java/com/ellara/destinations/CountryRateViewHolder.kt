/*
 * Holds a rate row view; CountryRateAdapter looks up the row's child views itself.
 */
package com.ellara.destinations

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountryRateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
