/*
 * A list heading that carries a label and an optional image reference.
 */
package com.ellara.brdetails

import com.ellara.commons.ListItem

class ListTitle(val label: String, val imageRes: String = "", isoCode: String = "") : ListItem
