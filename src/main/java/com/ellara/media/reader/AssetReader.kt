/*
 * Reads a named asset bundled with the app into one string, reading line by line.
 */
package com.ellara.media.reader

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

class AssetReader(private val context: Context) : FileReader {
    override fun read(name: String): String {
        val stringBuilder = StringBuilder()
        val bufferedReader = BufferedReader(InputStreamReader(context.assets.open(name)))
        var line = bufferedReader.readLine()
        while (line != null) {
            // readLine strips line terminators and none are re-added, so lines "a" and "b" come
            // back as "ab".
            stringBuilder.append(line)
            line = bufferedReader.readLine()
        }
        bufferedReader.close()
        return stringBuilder.toString()
    }
}
