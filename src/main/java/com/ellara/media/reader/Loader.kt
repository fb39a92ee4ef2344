/*
 * Contract for a data-loading step that runs as a suspend call.
 */
package com.ellara.media.reader

interface Loader {
    suspend fun load()
}
