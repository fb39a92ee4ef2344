/*
 * Maps PrefStore onto one private SharedPreferences file, each typed getter and saver forwarding
 * to the matching platform call; cached objects stay in memory only, and only clearAll empties
 * both stores.
 */
package com.ellara.data.prefs

import android.content.Context
import javax.inject.Inject

/**
 * PrefStore over the app's default SharedPreferences. The object cache lives for the process and
 * is shared by every instance, like the stored values.
 */
class SharedPrefStore @Inject constructor(context: Context) : PrefStore {

    private val sharedPrefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * The elvis fallback keeps the non-null return type if the platform hands back null.
     */
    override fun getString(key: String, default: String): String = sharedPrefs.getString(key, default) ?: default

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    override fun saveString(key: String, value: String) = sharedPrefs.edit().putString(key, value).apply()

    override fun getBoolean(key: String, default: Boolean) = sharedPrefs.getBoolean(key, default)

    override fun saveBoolean(key: String, value: Boolean) = sharedPrefs.edit().putBoolean(key, value).apply()

    override fun getInt(key: String, default: Int) = sharedPrefs.getInt(key, default)

    override fun saveInt(key: String, value: Int) = sharedPrefs.edit().putInt(key, value).apply()

    override fun remove(key: String) = sharedPrefs.edit().remove(key).apply()

    override fun clearAll() {
        sharedPrefs.edit().clear().apply()
        objectCache.clear()
    }

    override fun addObjectToCache(key: String, value: Any?) {
        objectCache[key] = value
    }

    /**
     * An absent key and a key cached as null both read back as null.
     */
    override fun getObjectFromCache(key: String): Any? = objectCache[key]

    companion object {
        private val objectCache = HashMap<String, Any?>()
    }
}
