package com.ellara

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import java.io.File
import localserver.Prosody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start, outside the default test run (`mvn -B test -Dtest=Start`): the REST stand-in
 * (through TestApp) and prosody run, the launcher activity opens as a tap on the app's icon opens
 * it, and once a screen stays, what it shows is printed and drawn to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        Prosody.start()
        val screen = Screens.launch()
        println("\n=== ${screen.javaClass.name}")
        val root = screen.window.decorView
        show(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: target/start-screen.png\n")
    }

    /** Each shown text and each control that takes a tap, with its id. */
    private fun show(view: View) {
        if (!view.isShown) return
        // Ids from resources (0x7f......); generated ones have no name, and View.NO_ID is none.
        val id = if (view.id == View.NO_ID || view.id ushr 24 == 0) "" else " #" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")
        val text = (view as? TextView)?.text?.toString().orEmpty()
        if (text.isNotEmpty() || view.isClickable) println("${view.javaClass.simpleName}$id${if (text.isEmpty()) "" else ": $text"}")
        if (view is ViewGroup) view.children.forEach(::show)
    }
}
