// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker, not served): a small replacement that
// takes a photo or picks one from the gallery, shrinks it to the asked size and returns it as a file Uri.
// Cropping is not offered. ImagePickerActivity must be declared in the app's manifest.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File

object ImagePicker {
    const val RESULT_ERROR = 64
    internal const val EXTRA_ERROR = "extra.error"

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    @JvmStatic
    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown error"

    class Builder(private val activity: Activity) {
        private var camera = false
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        fun crop() = this
        fun galleryOnly() = apply { camera = false }
        fun cameraOnly() = apply { camera = true }
        fun compress(maxSize: Int) = apply { maxSizeKb = maxSize }
        fun maxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(activity, ImagePickerActivity::class.java)
                    .putExtra("camera", camera).putExtra("maxSizeKb", maxSizeKb)
                    .putExtra("maxWidth", maxWidth).putExtra("maxHeight", maxHeight)
            )
        }
    }
}

/**
 * Opens the camera or the gallery, then answers with the shrunk image's file Uri as its data.
 */
class ImagePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // With neither galleryOnly nor cameraOnly called, this opens the gallery, whereas the
            // library lets the user choose camera or gallery.
            val source = if (intent.getBooleanExtra("camera", false)) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            else Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            try {
                startActivityForResult(source, 1)
            } catch (e: Exception) {
                fail(e.message)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        try {
            @Suppress("DEPRECATION")
            val picked: Bitmap = data?.data?.let { uri -> contentResolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream) }
                ?: data?.extras?.get("data") as Bitmap
            val file = File(File(cacheDir, "image_picker").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
            file.writeBytes(shrink(picked))
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
            finish()
        } catch (e: Exception) {
            fail(e.message)
        }
    }

    /**
     * Scales the image into maxWidth x maxHeight, then lowers the JPEG quality until it fits maxSizeKb.
     */
    private fun shrink(source: Bitmap): ByteArray {
        val maxWidth = intent.getIntExtra("maxWidth", 0)
        val maxHeight = intent.getIntExtra("maxHeight", 0)
        var bitmap = source
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        val maxBytes = intent.getIntExtra("maxSizeKb", 0) * 1024
        var quality = 100
        while (true) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (maxBytes <= 0 || out.size() <= maxBytes || quality <= 10) {
                return out.toByteArray()
            }
            quality -= 10
        }
    }

    private fun fail(message: String?) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, message))
        finish()
    }
}
