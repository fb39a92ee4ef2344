/*
 * Paints a two-tone backdrop: a white band across the top 32% of the view, and below it a
 * light-blue shape whose upper edge slopes up from left to right. All geometry is recomputed on
 * each draw from the current width and height, so it scales with any size.
 */
package com.ellara.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {

    private RectF topRect = new RectF();
    private Paint topPaint = new Paint();

    private Paint bottomPaint = new Paint();

    private Path bottomPath = new Path();

    private int bottomPaintColor = Color.parseColor("#72CFE9");

    public BackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Example, 500 wide by 1000 high: the white rect spans y 0 to 320, rightY is 320 minus 83.2,
     * giving 236.8, so the blue edge runs from (0,320) up to (500,236.8) and the polygon then
     * closes along the bottom edge.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float topHeight = getHeight() * 0.32F;
        float width = getWidth() * 1.0F;

        bottomPaint.setAntiAlias(true);
        topPaint.setAntiAlias(true);

        float bottomY = getHeight() * 1.0F;

        topPaint.setColor(Color.WHITE);
        topRect.set(0, 0, width, topHeight);
        canvas.drawRect(topRect, topPaint);

        bottomPaint.setColor(bottomPaintColor);
        // Reset is required because the same Path object is reused on every draw; without it,
        // segments from earlier frames would pile up.
        bottomPath.reset();
        bottomPath.moveTo(topRect.left, topHeight);
        // The right end is raised by 26% of the white band's height, so the blue area overlaps the
        // white band's lower right corner.
        float rightY = topRect.bottom - (topHeight * 0.26F);
        bottomPath.lineTo(width, rightY);
        bottomPath.lineTo(width, bottomY);
        bottomPath.lineTo(0, bottomY);
        bottomPath.close();
        canvas.drawPath(bottomPath, bottomPaint);

    }
}
