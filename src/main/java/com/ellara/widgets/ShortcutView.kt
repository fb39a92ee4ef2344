/*
 * Vertical LinearLayout that builds a shortcut from an inflated image view and an inflated label
 * view, each appended by its own setter. Each call adds a new child rather than replacing one, so
 * children stack top to bottom in call order, and calling a setter twice shows two.
 */
package com.ellara.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ellara.R

class ShortcutView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShortcutView, defStyle, 0)

        val imageDrawable = typedArray.getDrawable(R.styleable.ShortcutView_image)
        val textValue = typedArray.getString(R.styleable.ShortcutView_label)

        orientation = VERTICAL
        populateViews(imageDrawable, textValue)
        typedArray.recycle()
    }

    private fun populateViews(imageDrawable: Drawable?, textValue: String?) {
    }

    fun setImageRes(resID: Int) {
        // Inflating with this view as parent but attachToRoot false keeps the layout's own layout
        // params, which addView then applies.
        val imageView = LayoutInflater.from(context).inflate(R.layout.shortcut_image, this, false) as ImageView
        imageView.setImageResource(resID)
        addView(imageView)
        // Image clicks are forwarded to this view's performClick, so the whole shortcut runs a
        // single click handler.
        imageView.setOnClickListener { performClick() }
    }

    fun setImageRes(drawable: Drawable?) {
        val imageView = LayoutInflater.from(context).inflate(R.layout.shortcut_image, this, false) as ImageView
        // Unlike the resource overload, this one adds no click forwarding, and a null drawable
        // still adds the inflated view, just without setting an image.
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        }
        addView(imageView)
    }

    fun setLabel(label: String) {
        val textView = LayoutInflater.from(context).inflate(R.layout.shortcut_label, this, false) as TextView
        textView.text = label
        addView(textView)
        // Label clicks are forwarded to performClick, like clicks on the resource image.
        textView.setOnClickListener { performClick() }
    }
}
