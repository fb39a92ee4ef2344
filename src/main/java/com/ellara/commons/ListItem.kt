package com.ellara.commons

/**
 * The list items of the bundle and rate lists go by both names.
 */
typealias ListItem = BundleListItem
