/*
 * Renders HTML strings into TextView text through a data binding adapter and fetches each embedded
 * image in the background. getDrawable gives Html a LevelListDrawable placeholder right away and
 * starts HtmlImageLoad. That task downloads the image off the main thread, then on the main thread
 * adds the bitmap as level 1, sizes it to the screen width and re-sets the view's text so it
 * redraws. The placeholder object is the state the two sides share.
 */
package com.ellara.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.AsyncTask
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ellara.R
import java.net.URL

class HtmlImageGetter(private val mContext: Context, view: TextView) : Html.ImageGetter {
    private val mHtmlView: View = view

    companion object {

        @BindingAdapter("bind:htmlFromString")
        @JvmStatic
        fun loadUsingHtml(
            view: View?, value: String?
        ) {
            // Null views and views that are not TextViews are left untouched; Android N and later
            // use the compact HTML mode, and older releases use the overload without flags.
            if (view != null) {
                if (view is TextView) run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.text = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT, HtmlImageGetter(view.context, view), null)
                    } else {
                        view.text = Html.fromHtml(value, HtmlImageGetter(view.context, view), null)
                    }
                } else if (view is RadioButton) run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.text = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT, HtmlImageGetter(view.context, view), null)
                    } else {
                        view.text = Html.fromHtml(value, HtmlImageGetter(view.context, view), null)
                    }
                }
            }
        }
    }

    override fun getDrawable(source: String): Drawable {
        val d = LevelListDrawable()
        // The launcher icon is read only for its intrinsic size, which becomes the placeholder's
        // bounds until the image arrives.
        val empty = mContext.resources.getDrawable(R.mipmap.ic_launcher)
        d.setBounds(0, 0, empty.intrinsicWidth, empty.intrinsicHeight)
        HtmlImageLoad().execute(source, d)
        return d
    }

    internal inner class HtmlImageLoad : AsyncTask<Any, Void, Bitmap?>() {
        private var mDrawable: LevelListDrawable? = null

        override fun doInBackground(vararg p: Any): Bitmap? {
            val source = p[0] as String
            // The drawable is kept in a field so that onPostExecute, which only receives the
            // bitmap, can update it.
            mDrawable = p[1] as LevelListDrawable
            Logger.e("HtmlImageLoad ", "doInBackground source $source")
            try {
                val inputStream = URL(source).openStream()
                return inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            Logger.e("HtmlImageLoad ", " onPostExecute mDrawable ${mDrawable}")
            Logger.e("HtmlImageLoad ", " onPostExecute bitmap ${bitmap}")

            if (bitmap != null) {
                val paddingWidth = 32.0
                // The available width is the screen width minus 32 dp; for example, 1080 px at
                // density 3 gives 1080 - 96 = 984 px.
                val displaySize = Resources.getSystem().displayMetrics.widthPixels - paddingWidth * Resources.getSystem().displayMetrics.density

                val drawable = BitmapDrawable(bitmap)

                this.mDrawable!!.addLevel(1, 1, drawable)
                var computedWidth = bitmap.width.toDouble()
                var computedHeight = bitmap.height.toDouble()
                // Only wider images are scaled down, and the aspect ratio is kept: a 1968x1000
                // bitmap against 984 px gets ratio 0.5 and becomes 984x500, while narrower images
                // keep their pixel size.
                if (displaySize < bitmap.width) {
                    val ratio = displaySize / bitmap.width
                    computedWidth = bitmap.width * ratio
                    computedHeight = bitmap.height * ratio
                }


                this.mDrawable!!.setBounds(0, 0, computedWidth.toInt(), computedHeight.toInt())
                this.mDrawable!!.setLevel(1)
                // re-set the text so the view redraws with the loaded image
                when (mHtmlView) {
                    is TextView -> mHtmlView.text = mHtmlView.text
                    is RadioButton -> mHtmlView.text = mHtmlView.text
                    is Button -> mHtmlView.text = mHtmlView.text
                    is CheckBox -> mHtmlView.text = mHtmlView.text
                }
            }
        }

    }
}
