/*
 * Builds a bottom-sheet dialog that lists countries for the user to pick from, with a search box
 * that narrows the list as they type. The constructor inflates the layout, attaches a
 * BottomSheetMenuAdapter over the named countries, and wires up the search field and the close
 * control. show() only displays the dialog that was already prepared. Each keystroke sends the
 * whole search text to the adapter's filter. A row tap reaches the given OnItemClickListener
 * together with the dialog, so the listener can dismiss it.
 */
package com.ellara.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.data.entities.Country
import com.ellara.databinding.BottomSheetCountriesBinding

class BottomSheetMenu(
    private val onItemClickListener: OnItemClickListener,
    private val context: Context,
    private val items: List<Country>
) {
    /**
     * One dialog is made per menu, so repeated show() calls reopen the same content view,
     * including its current search text and filtered rows.
     */
    private val bottomSheetDialog: BottomSheetDialog =
        BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
    lateinit var bottomSheetMenuAdapter: BottomSheetMenuAdapter

    init {
        val binding = BottomSheetCountriesBinding.inflate(LayoutInflater.from(context), null, false)
        bottomSheetDialog.setContentView(binding.root)
        // Opens the sheet fully expanded rather than in its collapsed peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val root: View = binding.root

        // The stored fallback row (no name, no code) that the number screen picks for an unlisted
        // SIM country is not listed.
        bottomSheetMenuAdapter = BottomSheetMenuAdapter(onItemClickListener, bottomSheetDialog, items.filter { it.name.isNotEmpty() })
        binding.countryRecycler.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL,false)
        binding.countryRecycler.adapter = bottomSheetMenuAdapter

        binding.contactSearchEditText.addTextChangedListener(object : TextWatcher {
            // The callback receives the full current text, not just the edit, so each call filters
            // from the complete query; deleting back from "ge" to "g" filters on "g" again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                bottomSheetMenuAdapter.filter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })

        // Closing this way dismisses the sheet without calling the listener.
        binding.filterCloseLl.setOnClickListener { bottomSheetDialog.dismiss() }

    }

    fun show() {
        bottomSheetDialog.show()
    }
}
