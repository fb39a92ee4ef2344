package com.ellara.data.entities

/**
 * lastUpdated defaults to creation time in epoch milliseconds when omitted.
 */
data class RawEntity(val id: String, val value: String, val lastUpdated: Long = System.currentTimeMillis())
