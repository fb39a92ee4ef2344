/*
 * Holds an error as literal text or as a string resource, and prefers the text when present.
 */
package com.ellara.commons

import androidx.annotation.StringRes
import com.ellara.R

data class ErrorMessage(
    val messageString:String?=null,
    @StringRes val messageId:Int=R.string.connetion_alert
) {
    fun parse(strProvider:(Int)->String):String{
        return messageString?:strProvider(messageId)
    }
}
