/*
 * Marker interface with no members for tagging bundle list items.
 */
package com.ellara.commons

interface BundleListItem
