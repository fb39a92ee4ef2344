/*
 * Keeps a usage count for each service, plus two JSON-encoded shortcut lists, in
 * SharedPreferences, and turns them into the shortcut items to display. saveShortcuts seeds the
 * counts from a list of default shortcuts and stores that list. getViewsList later ranks the
 * service keys by count, drops excluded ones and posts the top four to a LiveData. Titles and
 * icons come from fastServiceCache, which is filled once from titleKeyMap at construction, so
 * items can only be built for keys present there.
 */
package com.ellara.shortcuts

import android.arch.lifecycle.MutableLiveData
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellara.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class ShortcutStoreImpl(
    private val prefs: SharedPreferences,
    private val gson: Gson,
    titleKeyMap: Map<String, String>? = null
) : ShortcutStore {

    /**
     * These are the services that can be ranked. Their order breaks ties when counts are equal,
     * because the sort keeps equal elements in place, and resetAll clears exactly these keys.
     */
    private val serviceKeys: List<String> = listOf(
        "promotions", "call", "message", "topup", "bundles", "rates", "account", "plusone", "help", "settings", "transfer", "invite"
    )

    /**
     * Maps each service key to its title and drawable id. A missing title becomes an empty string.
     */
    private val fastServiceCache: MutableMap<String, Pair<String, Int>> = hashMapOf()

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // Without a map the cache stays empty, and postDefaultSequence then throws on its !!
        // lookups.
        if (titleKeyMap != null) {
            fastServiceCache["promotions"] = Pair(titleKeyMap["promotions"] ?: "", R.drawable.footer_icon_promotion)
            fastServiceCache["call"] = Pair(titleKeyMap["call"] ?: "", R.drawable.footer_icon_call)
            fastServiceCache["message"] = Pair(titleKeyMap["message"] ?: "", R.drawable.footer_icon_message)
            fastServiceCache["topup"] = Pair(titleKeyMap["topup"] ?: "", R.drawable.footer_icon_top_up)
            fastServiceCache["bundles"] = Pair(titleKeyMap["bundles"] ?: "", R.drawable.footer_icon_bundles)
            fastServiceCache["rates"] = Pair(titleKeyMap["rates"] ?: "", R.drawable.footer_icon_rates)
            fastServiceCache["account"] = Pair(titleKeyMap["account"] ?: "", R.drawable.footer_icon_account)
            fastServiceCache["plusone"] = Pair(titleKeyMap["plusone"] ?: "", R.drawable.footer_icon_plus_one)
            fastServiceCache["help"] = Pair(titleKeyMap["help"] ?: "", R.drawable.footer_icon_help)
            fastServiceCache["settings"] = Pair(titleKeyMap["settings"] ?: "", R.drawable.footer_icon_settings)
            fastServiceCache["transfer"] = Pair(titleKeyMap["transfer"] ?: "", R.drawable.footer_icon_worldwide_transfer)
            fastServiceCache["invite"] = Pair(titleKeyMap["invite"] ?: "", R.drawable.footer_icon_invite)
        }
    }

    /**
     * When the list differs from the stored one, or none is stored yet, all service counts are
     * cleared first. Each shortcut then gets count index + 1: DefaultShortcut(2, "call") stores 3
     * under "call", so higher indexes rank higher. A null list changes nothing.
     */
    override fun saveShortcuts(shortcutList: List<DefaultShortcut>?) {
        executorService.apply {
            shortcutList?.let {
                if(!shortcutsSameAsCached(it)) {
                    resetAll()
                }
                it.forEach {
                    saveCount(it.service, it.index)
                }

                // The list is stored last, so the next call compares against this one.
                prefs.edit().putString(DEFAULT_SHORTCUT_KEY, gson.toJson(it)).apply()
            }
        }
    }

    override fun saveExclusiveShortcuts(exclusionShortcuts: List<String>?) {
        exclusionShortcuts?.also {
            prefs.edit().putString(EXCLUSIVE_SHORTCUT_KEY, gson.toJson(exclusionShortcuts)).apply()
        }
    }

    /**
     * A count of -1 increments the stored value, so 2 becomes 3. Any other count is stored as
     * count + 1, so saveCount(key, 0) stores 1.
     */
    override fun saveCount(key: String, count: Int) {

        // -1 means: increment the currently stored count
        val newCount = if(count == -1) prefs.getInt(key, 0)  else count

        prefs.edit().putInt(key, newCount + 1).apply()
    }

    override fun getCount(key: String): Int {
        return prefs.getInt(key, 0)
    }

    override fun saveCount(key: String) {
    }

    /**
     * With no default list saved, this posts the fixed default sequence. Otherwise it reads the
     * count of each non-excluded service key and sorts them in descending order. For example,
     * call=5, topup=3 and 0 for the rest yields call, topup, promotions, message.
     */
    override fun getViewsList(observer: MutableLiveData<List<ShortcutItemData>>) {
        executorService.apply {
            val defaultShortcutsExist = getDefaultShortcuts()?.let { true } ?: false
            val viewList = arrayListOf<ShortcutItemData>()

            if (!defaultShortcutsExist)
                postDefaultSequence(viewList, observer)
            else {
                val shortcuts = arrayListOf<Pair<String, Int>>()
                val exclusiveShortcuts = getExclusiveShortcuts()

                for (i in serviceKeys) {
                    if (exclusiveShortcuts != null && exclusiveShortcuts.contains(i)) continue

                    shortcuts.add(Pair(i, getCount(i)))
                }
                shortcuts.sortWith(Comparator{ s1, s2 -> s2.second - s1.second })

                // At least four keys must remain after exclusion. Keys missing from
                // fastServiceCache are skipped, so fewer than four items can be posted.
                for (i in 0 until 4) {
                    fastServiceCache[shortcuts[i].first]?.also { pair ->
                        viewList.add(ShortcutItemData(shortcuts[i].first, pair.first, pair.second))
                    }
                }
                // postValue, unlike setValue, may be called from any thread.
                observer.postValue(viewList)
            }
        }
    }

    /**
     * Posts call, topup, transfer and bundles in that order. Each must be in fastServiceCache, or
     * !! throws.
     */
    private fun postDefaultSequence(viewList: ArrayList<ShortcutItemData>, observer: MutableLiveData<List<ShortcutItemData>>) {
        fastServiceCache["call"]!!.also {
            viewList.add(ShortcutItemData("call", it.first, it.second))
        }
        fastServiceCache["topup"]!!.also {
            viewList.add(ShortcutItemData("topup", it.first, it.second))
        }
        fastServiceCache["transfer"]!!.also {
            viewList.add(ShortcutItemData("transfer", it.first, it.second))
        }
        fastServiceCache["bundles"]!!.also {
            viewList.add(ShortcutItemData("bundles", it.first, it.second))
        }

        observer.postValue(viewList)
    }

    /**
     * Returns false when nothing is stored, so the first saveShortcuts always resets the counts.
     */
    private fun shortcutsSameAsCached(shortcuts:  List<DefaultShortcut>): Boolean{

        return getDefaultShortcuts()?.let {
            sameAsCached(it, shortcuts)
        } ?: false
    }


    /**
     * The comparison depends on order: the same shortcuts in a different order count as different.
     */
    private fun sameAsCached(cached: List<DefaultShortcut>, newList: List<DefaultShortcut> ): Boolean{
        if (cached.size != newList.size) return false

        for (i in 0 until cached.size){
            if(!cached[i].isSame(newList[i])) return false
        }
        return true
    }

    /**
     * Removes only the service count keys; both JSON list entries stay.
     */
    private fun resetAll(){
        serviceKeys.forEach {
            prefs.edit().remove(it).apply()
        }
    }

    /**
     * Returns null when the key was never written. The reified T puts the element type into the
     * TypeToken, so Gson builds T objects.
     */
    private inline fun <reified T> getAsJson(prefKey: String): List<T>? {
        val json = prefs.getString(prefKey, null)
        val type = object : TypeToken<List<T>>() {}.type

        return json?.let {
            gson.fromJson(json, type)
        }
    }

    override fun getDefaultShortcuts(): List<DefaultShortcut>?{ return getAsJson(DEFAULT_SHORTCUT_KEY)}

    override fun getExclusiveShortcuts(): List<String>? { return getAsJson(EXCLUSIVE_SHORTCUT_KEY) }

    /**
     * These names differ from every service key, so the counts and the lists share one preferences
     * file without clashing.
     */
    companion object {
        private const val DEFAULT_SHORTCUT_KEY = "default.shortcut.key"
        private const val EXCLUSIVE_SHORTCUT_KEY = "exclusive.shortcut.key"
    }
}
