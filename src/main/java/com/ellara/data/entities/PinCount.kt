/*
 * Room row tracking request counts per msisdn; inc returns a copy with count plus one and a fresh
 * timestamp.
 */
package com.ellara.data.entities

import com.ellara.utils.Logger
import java.util.concurrent.TimeUnit
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PinCounts")
data class PinCount(@PrimaryKey val msisdn: String, val count: Int, val lastUpdated: Long = System.currentTimeMillis()) {

    fun canRequest(): Boolean {

        val elapsed = System.currentTimeMillis() - lastUpdated
        val condition = elapsed > TimeUnit.MINUTES.toMillis(10)

        Logger.d("Elapsed Diff: $condition, Count: $count")


        // Allowed below two requests, or after more than ten minutes since lastUpdated.
        return if (condition || count < 2) {
            true

        } else false

    }

    fun inc(): PinCount {
        return copy(count = count + 1, lastUpdated = System.currentTimeMillis())
    }
}
