/*
 * Turns on automatic Facebook SDK initialization, then forces it to run in full straight away.
 */
package com.ellara

import com.facebook.FacebookSdk

fun initFaceBookDeferredLink() {
    FacebookSdk.setAutoInitEnabled(true)
    FacebookSdk.fullyInitialize()
}
