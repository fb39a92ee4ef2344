/*
 * Pairs a page title string resource with the fragment class to show.
 */
package com.ellara.commons

import androidx.fragment.app.Fragment

data class FragmentWrapper(
    val titleRes: Int,
    val fragment: Class<out Fragment>
)
