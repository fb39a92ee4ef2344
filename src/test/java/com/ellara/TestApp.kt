package com.ellara

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import localserver.RestServer

/**
 * The real App as Robolectric boots it (robolectric.properties): Robolectric runs no manifest
 * provider, so this does what Firebase's and Facebook's init providers do on a device, and points
 * the app's one server setting at the REST stand-in. App's crash handler exits the process, so a
 * handler that prints takes its place.
 */
class TestApp : App() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        RestServer.start()
        // Crashlytics, set up in onCreate, exits when no handler came before it.
        val handler = Thread.UncaughtExceptionHandler { _, e -> e.printStackTrace() }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}
