/*
 * Draws one carousel page: a bitmap stretched over a rectangle as wide as the display and 233 dp
 * tall, in place of ImageView's own drawing. Each page links to a left and a right neighbour.
 * markSet makes this page the only one of the three whose flag isNotSet reports as set. Position
 * checks compare the view's X against the display width, and the resource id goes into saved
 * state.
 */
package com.ellara.home.homecarousel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ellara.R;

/**
 * An ImageView page that holds references to its neighbour pages {@link #leftView} and {@link #rightView}.
 */
public class PagerView extends ImageView {

    /**
     * Both neighbours must be assigned before markSet is called, since it calls into each without
     * a null check.
     */
    private PagerView leftView, rightView;
    private float screenWidth;
    private boolean isSet = false;
    /**
     * Target rectangle for onDraw, rebuilt by init; the bitmap is scaled to fill it whatever its
     * own size.
     */
    private Rect dst;
    private int itemPosition;

    /**
     * -1 means no resource has been set through setImageResource or restored from saved state.
     */
    private int resId = -1;
    private Bitmap bitmap;

    public PagerView(Context context) {
        this(context, null);
        init();
    }

    public PagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public PagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.PagerView);
            // A missing image attribute yields -1, which leaves the bitmap null so onDraw draws
            // nothing.
            int image = styledAttrs.getResourceId(R.styleable.PagerView_image, -1);
            if (resId != -1) {
                image = resId;
            }
            if (image != -1) {
                bitmap = BitmapFactory.decodeResource(getResources(), image);
            }
            // The TypedArray goes back to the system here, so no read of it may come after this
            // line.
            styledAttrs.recycle();
        }
        init();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Wrapping the parent state in a Bundle lets onRestoreInstanceState split it back out; the
        // keys in both methods must match.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("resId", resId);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            resId = bundle.getInt("resId");
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    public void setLeftView(PagerView leftView) {
        this.leftView = leftView;
    }

    public void setRightView(PagerView rightView) {
        this.rightView = rightView;
    }

    private void init() {
        // Taken from system resources, so it is the full display width rather than anything from
        // this view's context.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int availableHeight = dpToPx(233);
        dst = new Rect(0, 0, (int) screenWidth, availableHeight);
    }

    public static int dpToPx(int dp) {
        // The result is truncated: 233 dp at density 2.75 gives 640.75, returned as 640.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public void markSet() {
        isSet = true;
        leftView.markUnSet();
        rightView.markUnSet();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // resolveSize given the spec's own size returns that size in every mode, so the bitmap's
        // size plays no part.
        measuredWidth = resolveSize(measuredWidth, widthMeasureSpec);
        measuredHeight = resolveSize(measuredHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // A null source rectangle draws the whole bitmap.
        canvas.drawBitmap(bitmap, null, dst, null);
    }

    public PagerView getLeftView() {
        return leftView;
    }

    public PagerView getRightView() {
        return rightView;
    }

    public void markUnSet() {
        isSet = false;
    }

    public boolean isNotSet() {
        return !isSet;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public boolean isOnScreenRight() {
        float x = getX();
        // Both bounds are inclusive, so at x = 0 this and isOnScreenLeft are both true.
        return x >= 0f && x <= screenWidth;
    }

    public boolean isOnScreenLeft() {
        float x = getX();
        return x <= 0f && x >= -screenWidth;
    }

    public boolean isOnScreen() {
        float x = getX();
        // With a 1080-pixel display this holds for x strictly between -1070 and 5.
        return x < 5 && x > -(screenWidth - 10);
    }

    public boolean isVisibleToUSer() {
        float x = getX();
        return x >= 0f && x <= screenWidth;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Returns true whatever the parent returns, so callers always see the click as handled.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        this.resId = resId;
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }
}
