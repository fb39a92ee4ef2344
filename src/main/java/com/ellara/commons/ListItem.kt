package com.ellara.commons

/**
 * Marker type of the items of the rate and bundle detail lists. Distinct from BundleListItem:
 * TopBundle is both.
 */
interface ListItem
