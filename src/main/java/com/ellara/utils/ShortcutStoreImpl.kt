/*
 * Stores shortcut settings in SharedPreferences. The default shortcut list and the exclusion list
 * are saved as Gson JSON under fixed keys, and each service's usage count is an integer stored
 * under the service key itself. saveShortcuts wipes all counts when the incoming list differs from
 * the stored one, then seeds each service's count from its index. getViewsList ranks the service
 * keys that are not excluded by count and posts the first four that have a cached title and icon.
 * Results go out through postValue, so callers need not be on the main thread.
 */
package com.ellara.utils

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellara.R
import com.ellara.webservices.responses.DefaultShortcut
import java.util.concurrent.Executors

class ShortcutStoreImpl(private val prefs: SharedPreferences,
                        private val gson: Gson,
                        titleKeyMap: Map<String, String?>? = null) : ShortcutStore {

    companion object {
        private const val DEFAULT_SHORTCUT_KEY = "default.shortcut.key"
        private const val EXCLUSIVE_SHORTCUT_KEY = "exclusive.shortcut.key"
    }

    private val serviceKeys = listOf("promotions", "call", "message", "topup", "bundles", "rates", "account", "plusone", "help", "settings", "transfer", "invite")
    /**
     * Maps a service key to a (title, drawable) pair. It is filled only in init and only when
     * titleKeyMap is given; a missing title becomes an empty string.
     */
    private val fastServiceCache = hashMapOf<String, Pair<String, Int>>()
    private val executorService = Executors.newSingleThreadExecutor()

    init {
        titleKeyMap?.let {keyMap ->
            fastServiceCache["call"] = keyMap["call"].orEmpty() to R.drawable.ic_footer_icon_call
            fastServiceCache["topup"] = keyMap["topup"].orEmpty() to R.drawable.ic_footer_icon_top_up
            fastServiceCache["bundles"] = keyMap["bundles"].orEmpty() to R.drawable.ic_footer_icon_bundles
            fastServiceCache["transfer"] = keyMap["transfer"].orEmpty() to R.drawable.ic_footer_icon_transfer
        }
    }

    override fun saveShortcuts(shortcutList: List<DefaultShortcut>?) {
        if (shortcutList != null) {
            try {
                // Any exception from the comparison is swallowed, and the existing counts are then
                // kept.
                if (!shortcutsSameAsCached(shortcutList)) {
                    resetAll()
                }
            } catch (e: Exception) { }
            // Each service's count becomes its index plus one; for example, index 2 stores 3.
            shortcutList.forEach { shortcut ->
                saveCount(shortcut.service, shortcut.index)
            }
            // Written after the counts, so the next saveShortcuts call compares against this list.
            prefs.edit().putString(DEFAULT_SHORTCUT_KEY, gson.toJson(shortcutList)).apply()
        }
    }

    override fun saveExclusiveShortcuts(exclusionShortcuts: List<String>?) {
        if (exclusionShortcuts != null) {
            prefs.edit().putString(EXCLUSIVE_SHORTCUT_KEY, gson.toJson(exclusionShortcuts)).apply()
        }
    }

    override fun saveCount(key: String, count: Int) {
        // A count of -1 increments the stored value: stored 4 becomes 5. Any other count
        // overwrites it: a count of 3 stores 4.
        val thisCount = if (count != -1) count else prefs.getInt(key, 0)
        prefs.edit().putInt(key, thisCount + 1).apply()
    }

    override fun getCount(key: String): Int {
        return prefs.getInt(key, 0)
    }

    override fun getViewsList(observer: MutableLiveData<List<ShortcutItemData>>) {
        val shortcutList = getDefaultShortcuts()
        val viewList = arrayListOf<ShortcutItemData>()

        // With no stored defaults, the fixed call/topup/help/bundles sequence is posted instead of
        // a ranking.
        if (shortcutList == null) {
            postDefaultSequence(viewList, observer)
            return
        }
        val resultSet = arrayListOf<Pair<String, Int>>()
        val exclusiveList = getExclusiveShortcuts()
        // Collects (key, count) for each service key that is not in the exclusion list, in the
        // order of serviceKeys.
        serviceKeys.forEach { key ->
            if (exclusiveList?.contains(key) == true) {
                //do nothing if exclusion list already contains this key
            } else {
                resultSet.add(key to getCount(key))
            }
        }
        // The parameters are swapped so the sort runs by descending count; for example, counts 5,
        // 9 and 2 order as 9, 5, 2. The stable sort keeps serviceKeys order among equal counts.
        resultSet.sortWith { t2, t1 ->
            t1.second - t2.second
        }
        (0..3).forEach { inx ->
            val item = resultSet[inx]
            // Keys without a cache entry are skipped, so the posted list can hold fewer than four
            // items.
            fastServiceCache[item.first]?.let { cachedItem ->
                viewList.add(ShortcutItemData(item.first, cachedItem.first, cachedItem.second))
            }
        }
        observer.postValue(viewList)
    }


    /**
     * Needs call, topup and bundles in fastServiceCache, that is, titleKeyMap must have been
     * supplied at construction. help is added only when it is cached.
     */
    private fun postDefaultSequence(viewList: ArrayList<ShortcutItemData>, data: MutableLiveData<List<ShortcutItemData>>) {
        viewList.add(ShortcutItemData("call", fastServiceCache["call"]!!.first, fastServiceCache["call"]!!.second))
        viewList.add(ShortcutItemData("topup", fastServiceCache["topup"]!!.first, fastServiceCache["topup"]!!.second))
        fastServiceCache["help"]?.let { cachedItem ->
            viewList.add(ShortcutItemData("help", cachedItem.first, cachedItem.second))
        }
        viewList.add(ShortcutItemData("bundles", fastServiceCache["bundles"]!!.first, fastServiceCache["bundles"]!!.second))
        data.postValue(viewList)

    }

    private inline fun <reified T> getAsJson(prefKey: String): List<T>? {
        val json = prefs.getString(prefKey, null)
        val listType = object : TypeToken<List<T>>(){}.type
        return if (json != null) {
            gson.fromJson(json, listType)
        } else null
    }

    /**
     * The comparison depends on order: a different size, or any position where isSame is false,
     * counts as changed, and so does having no stored list.
     */
    private fun shortcutsSameAsCached(shortcuts: List<DefaultShortcut>): Boolean{
        var result = true
        val cachedShortcuts = getDefaultShortcuts()

        if (cachedShortcuts != null) {
            if (cachedShortcuts.size != shortcuts.size) {
                result = false
            } else {
                for (inx in cachedShortcuts.indices) {
                    if (!cachedShortcuts[inx].isSame(shortcuts[inx])) {
                        result = false
                        break
                    }
                }
            }
        } else {
            result = false
        }
        return result
    }

    /**
     * Removes the count stored under every service key, using a separate edit for each one.
     */
    private fun resetAll() {
        serviceKeys.forEach { key ->
            prefs.edit().remove(key).apply()
        }
    }

    /**
     * Returns null when nothing has been saved yet, and getViewsList relies on that to choose the
     * fixed sequence.
     */
    override fun getDefaultShortcuts(): List<DefaultShortcut>? {
        val json = prefs.getString(DEFAULT_SHORTCUT_KEY, null)
        val listType = object : TypeToken<List<DefaultShortcut>>(){}.type
        return if (json != null) {
            gson.fromJson(json, listType)
        } else null
    }

    /**
     * Returns null when no exclusion list has been saved; getViewsList then excludes nothing.
     */
    override fun getExclusiveShortcuts(): List<String>? {
        val json = prefs.getString(EXCLUSIVE_SHORTCUT_KEY, null)
        val listType = object : TypeToken<List<String>>(){}.type
        return if (json != null) {
            gson.fromJson(json, listType)
        } else null
    }

    override fun saveCount(key: String) {
    }

}
