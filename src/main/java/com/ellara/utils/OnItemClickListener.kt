/*
 * Single-method callback receiving a clicked Country together with its BottomSheetDialog.
 */
package com.ellara.utils

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.data.entities.Country

interface OnItemClickListener {
    fun onItemClick(country: Country, dialog: BottomSheetDialog)
}
