/*
 * Paints a horizontal divider drawable beneath every child the RecyclerView currently has laid
 * out. Drawing happens after the children, so the divider sits on top of them. The drawable is
 * resolved once at construction and reused for each child by moving its bounds.
 */
package com.ellara.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom divider will be used in recyclerview
 */
class DividerItemDecorator(context: Context, dividerRes: Int) : RecyclerView.ItemDecoration() {

    /**
     * The !! makes construction throw if the resource does not resolve to a drawable.
     */
    private val mDivider: Drawable = ContextCompat.getDrawable(context, dividerRes)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Example: a child whose bottom is 200, with a bottom margin of 8 and a 2px-high
            // drawable, gets a divider from y=208 to y=210. The divider spans the parent's width
            // inside its left and right padding.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight

            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
    }
}
