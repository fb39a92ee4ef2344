/*
 * Runs the request on the calling thread, blocking it, and returns the time it took in
 * milliseconds.
 */
package com.ellara

import okhttp3.OkHttpClient
import okhttp3.Request

fun measureResponseTime(client: OkHttpClient,request: Request): Long {
    val startTime = System.currentTimeMillis()
    // execute returns once the response headers arrive, so time spent reading the body is not
    // counted; a network failure throws out of this function.
    val response = client.newCall(request).execute()
    val endTime = System.currentTimeMillis()

    // Close the response to free up resources
    response.close()

    // Example: a start of 1000 and an end of 1250 returns 250.
    return endTime - startTime
}
