/*
 * Declares typed get and save pairs on string keys, each getter falling back to a caller-given
 * default, plus key removal, a full wipe and an untyped cache whose values are not persisted.
 */
package com.ellara.data.prefs

/**
 * Key-value store behind EllaraPrefsImpl: persistent values plus an in-memory object cache.
 */
interface PrefStore {
    fun getString(key: String, default: String = ""): String
    fun saveString(key: String, value: String)
    fun getBoolean(key: String, default: Boolean = false): Boolean
    fun saveBoolean(key: String, value: Boolean)
    fun getInt(key: String, default: Int = 0): Int
    fun saveInt(key: String, value: Int)
    fun remove(key: String)
    fun clearAll()
    fun addObjectToCache(key: String, value: Any?)
    fun getObjectFromCache(key: String): Any?
}
