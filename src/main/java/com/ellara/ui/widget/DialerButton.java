/*
 * An image button that sizes itself as a square and swaps its background image while pressed. The
 * styleable attributes give the normal and pressed backgrounds, a size fraction and a dialog flag.
 * A value of -1 marks an image that is not set, and the swap is skipped when either image is
 * missing or the button is used in a dialog.
 */
package com.ellara.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.ellara.R;

@SuppressLint("AppCompatCustomView")
public class DialerButton extends ImageButton {

    private int imageResourceId = -1;
    private int selectedImageResourceId = -1;
    private float percentage = 0.78F;
    private boolean isForDialog = false;

    public DialerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index: 0 normal image, 1 dialog flag, 2 size fraction, 3 pressed
        // image; each falls back to the field's default when absent, and the array is recycled
        // afterwards.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DialerButton, defStyleAttr, 0);
        imageResourceId = attributes.getResourceId(0, imageResourceId);
        percentage = attributes.getFloat(2, percentage);
        isForDialog = attributes.getBoolean(1, isForDialog);
        selectedImageResourceId = attributes.getResourceId(3, selectedImageResourceId);
        attributes.recycle();
    }

    public DialerButton(Context context) {
        this(context, null);
    }

    public DialerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Uses the smaller offered side times percentage, truncated to int; for example, 400 by
        // 600 with 0.78 gives 312 by 312, so the button stays square.
        int measureSize = (int) (widthSize < heightSize ?  widthSize * percentage : heightSize * percentage);
        setMeasuredDimension(measureSize, measureSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Down shows the pressed image; up or cancel restores the normal one, so a gesture that
        // slides away still resets the look.
        if (!isForDialog && imageResourceId != -1 && selectedImageResourceId != -1) {
            if (action == MotionEvent.ACTION_DOWN) {
                select();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                unSelect();
            }
        }

        // Passes the event on in every case, so click handling and the pressed state still work as
        // in ImageButton.
        return super.onTouchEvent(event);
    }

    public void unSelect() {
        setBackgroundResource(imageResourceId);
    }

    public void select() {
        setBackgroundResource(selectedImageResourceId);
    }
}
