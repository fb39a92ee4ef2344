package com.ellara.data.prefs

/**
 * Single type giving both read and write access, plus clear().
 */
interface EllaraPrefs : ReadableTkPrefs, WritableTkhPrefs {
    /**
     * Removes all stored preferences in a store object.
     */
    fun clear()
}
