/*
 * Frame layout sized as a fraction of the whole display rather than of its parent. init turns the
 * widthPercent, heightPercent and square attributes into fixed pixel sizes, and onMeasure imposes
 * those sizes on itself and its children. A computed height of zero makes the height follow the
 * tallest child instead.
 */
package com.ellara.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.ellara.R

class PercentViewGroup @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(ctx, attributeSet, defStyle) {

    private var maxHeight: Int = 0
    private var maxWidth: Int = 0

    init {
        // System resources give the full display size, so the result ignores the parent's size;
        // only the status bar height is subtracted from the height.
        val metrics = Resources.getSystem().displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels - getStatusBarHeight()

        val attrs = ctx.obtainStyledAttributes(attributeSet, R.styleable.PercentViewGroup)

        val widthPercent = attrs.getFloat(R.styleable.PercentViewGroup_widthPercent, 0.3f) //1 = width
        val heightPercent = attrs.getFloat(R.styleable.PercentViewGroup_heightPercent, 0F) //0 = height
        val isSquare = attrs.getBoolean(R.styleable.PercentViewGroup_square, false)

        attrs.recycle()

        // Example: a 1080-pixel-wide display with the default 0.3 gives maxWidth 324, and with
        // square set, maxHeight is also 324.
        val realScreenWidth = width.times(widthPercent)
        maxWidth = realScreenWidth.toInt()

        if (!isSquare) {
            val realScreenHeight = height.times(heightPercent)
            maxHeight = realScreenHeight.toInt()
        } else {
            maxHeight = realScreenWidth.toInt()
        }
    }


    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimension by name; if it is absent the id is 0
        // and the height counts as 0.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) result = resources.getDimensionPixelSize(resId)
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {


        val widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
        val heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec))
        // When maxHeight is 0, children are first measured with the width spec in both directions
        // and then re-measured in the loop below.
        measureChildren(widthSpec, if (maxHeight == 0) widthSpec else heightSpec)
        var height = maxHeight
        // Zero height, as from the default heightPercent, means the group takes the tallest
        // child's height measured against the parent's own height spec.
        if (maxHeight == 0) {
            for (child in children) {
                measureChild(child, widthSpec, heightMeasureSpec)
                if (child.measuredHeight > height) {
                    height = child.measuredHeight
                }
            }
        }
        // Width is always maxWidth, whatever the parent's spec allowed.
        setMeasuredDimension(maxWidth, height)
    }
}
