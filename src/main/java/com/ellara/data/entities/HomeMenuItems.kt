package com.ellara.data.entities

/**
 * Only service is required; content and title default to empty strings.
 */
data class HomeMenuItems(
        val service:String,
        val content:String = "",
        val title:String = ""
)
