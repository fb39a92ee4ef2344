/*
 * Callback that receives an address string together with the BottomSheetDialog it belongs to.
 */
package com.ellara.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

interface OnPostCodeItemClickListener {
    fun onPostItemClick(address: String, dialog: BottomSheetDialog)
}
