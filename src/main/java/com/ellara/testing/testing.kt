/*
 * Finds the longest prefix shared by all strings by checking each column against the first string;
 * flower, flow and flight yield fl.
 */
package com.ellara.testing


class testing {

    fun longestCommonPrefix(strs: Array<String>): String {
        if (strs.size == 0) return ""
        var common = ""
        for (i in 0 until strs[0].length) {
            val c = strs[0][i]
           for (j in 1 until strs.size) {

               if (i >= strs[j].length || strs[j][i] !=  c) return common
           }
            common += c}


        return common

    }
    fun main() {
        longestCommonPrefix(arrayOf("flower","flow","flight"))
    }



}
