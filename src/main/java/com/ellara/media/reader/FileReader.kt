/*
 * Contract for reading a named file's whole content as one string.
 */
package com.ellara.media.reader

interface FileReader {
    fun read(name: String): String
}
