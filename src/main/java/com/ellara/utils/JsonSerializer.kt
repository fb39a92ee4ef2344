/*
 * Wraps an injected Gson to turn lists into JSON and parse JSON back into typed values.
 */
package com.ellara.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class JsonSerializer @Inject constructor(val gson: Gson) {

    fun serialize(items: List<*>): String {
        return gson.toJson(items)
    }

    inline fun <reified T> deserialize(items: String): T {
        // Because T is reified, the TypeToken keeps generic arguments such as a list's element
        // type, so Gson can build them.
        val collectionType = object : TypeToken<T>() {}.type
        return gson.fromJson(items, collectionType)
    }
}
