/*
 * Opens the private (mode 0) shortcut preferences file and passes it, with a new Gson, to
 * ShortcutStoreImpl. JvmOverloads gives Java a one-argument overload without titleKeyMap.
 */
@file:JvmName("ShortcutStoreKt")

package com.ellara.shortcuts

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

const val SHORTCUT_PREF_STORE = "shortcut_pref_store"


@JvmOverloads
fun createStore(ctx: Context, titleKeyMap: Map<String, String>? = null): ShortcutStore{
    val prefs: SharedPreferences = ctx.getSharedPreferences(SHORTCUT_PREF_STORE, 0)
    val gson = Gson()
    return ShortcutStoreImpl(prefs, gson, titleKeyMap)
}
