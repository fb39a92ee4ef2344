/*
 * Contract for anything that can run a search from a query string.
 */
package com.ellara.commons

interface Searchable {
    fun search(query: String)
}
