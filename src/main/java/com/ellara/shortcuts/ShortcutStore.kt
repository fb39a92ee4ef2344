/*
 * Contract for storing shortcut usage counts and the default and excluded shortcut lists, and for
 * publishing the ranked shortcuts to display through a LiveData.
 */
package com.ellara.shortcuts

import android.arch.lifecycle.MutableLiveData

interface ShortcutStore {

    fun saveCount(key: String)

    fun saveCount(key: String, count: Int)

    fun getCount(key: String): Int

    fun saveShortcuts(shortcutList: List<DefaultShortcut>?)

    fun getDefaultShortcuts(): List<DefaultShortcut>?

    fun getExclusiveShortcuts(): List<String>?

    fun saveExclusiveShortcuts(exclusionShortcuts: List<String>?)

    fun getViewsList(observer: MutableLiveData<List<ShortcutItemData>>)
}
