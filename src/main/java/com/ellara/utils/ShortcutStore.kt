/*
 * Declares persistence for server-supplied default shortcuts, an exclusion list of service keys
 * and per-key usage counts, and builds the list of shortcut tiles posted to a LiveData observer.
 */
package com.ellara.utils

import androidx.lifecycle.MutableLiveData
import com.ellara.webservices.responses.DefaultShortcut

interface ShortcutStore {
    fun saveShortcuts(shortcutList: List<DefaultShortcut>?)

    fun saveExclusiveShortcuts(exclusionShortcuts: List<String>?)

    fun saveCount(key: String)

    fun saveCount(key: String, count: Int)

    fun getCount(key: String): Int

    fun getDefaultShortcuts(): List<DefaultShortcut>?

    fun getExclusiveShortcuts(): List<String>?

    fun getViewsList(observer: MutableLiveData<List<ShortcutItemData>>)
}
