/*
 * Draws a filled, anti-aliased right triangle in a fixed color, with corners at the top-left,
 * top-right and bottom-right of the view. A Paint and a Path are created once and reused on every
 * draw.
 */
package com.ellara.ui.promotions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {

    private Paint paint;
    private Path path;

    public TriangleView(Context context) {
        super(context);
        init();
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors share this setup, so the view draws the same way whether it is built
     * from code or from XML.
     */
    private void init() {
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#769ACE"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        // Rebuild the triangle for the current size on each draw
        path.reset();
        // For a view 100 wide and 40 high, the corners are (0,0), (100,0) and (100,40), which
        // leaves the lower-left half empty.
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, getHeight());
        path.lineTo(0, 0);
        path.close();

        canvas.drawPath(path, paint);
    }
}
