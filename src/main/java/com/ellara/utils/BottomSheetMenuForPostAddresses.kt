/*
 * Builds a bottom-sheet dialog that lists post address strings, with the same search-as-you-type
 * behaviour as the country menu. It reuses the country sheet layout, so its search field, list and
 * close control are the same views. The constructor wires a BottomSheetOnPostAddressesMenuAdapter
 * to the list and the search text to that adapter's filter. show() then displays the prepared
 * dialog. A tapped address goes to OnPostCodeItemClickListener.onPostItemClick together with the
 * dialog.
 */
package com.ellara.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.databinding.BottomSheetCountriesBinding

class BottomSheetMenuForPostAddresses(
    private val onPostCodeItemClickListener: OnPostCodeItemClickListener,
    private val context: Context,
    private val items: List<String>
) {
    private val bottomSheetDialog: BottomSheetDialog =
        BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
    lateinit var bottomSheetOnPostAddressesMenuAdapter: BottomSheetOnPostAddressesMenuAdapter

    init {
        val binding = BottomSheetCountriesBinding.inflate(LayoutInflater.from(context), null, false)
        // No behaviour state is set here, so the sheet opens in its default state rather than
        // forced to expanded.
        bottomSheetDialog.setContentView(binding.root)

        val root: View = binding.root

        bottomSheetOnPostAddressesMenuAdapter =
            BottomSheetOnPostAddressesMenuAdapter(onPostCodeItemClickListener, bottomSheetDialog, items)
        binding.countryRecycler.layoutManager =
            LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
        binding.countryRecycler.adapter = bottomSheetOnPostAddressesMenuAdapter

        binding.contactSearchEditText.addTextChangedListener(object : TextWatcher {
            // The whole current text is filtered on each change, so deleting characters widens the
            // list again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                bottomSheetOnPostAddressesMenuAdapter.filter.filter(s.toString())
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

        // Dismisses the sheet without reporting any address to the listener.
        binding.filterCloseLl.setOnClickListener { bottomSheetDialog.dismiss() }
    }

    fun show() {
        bottomSheetDialog.show()
    }
}
