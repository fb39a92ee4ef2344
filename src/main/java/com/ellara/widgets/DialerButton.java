/*
 * Draws one dialer key as an image button sized to a square fraction of the space it is offered,
 * and reports the key's short and long values through DialerKey. Styled attributes set the normal
 * and pressed backgrounds, the size fraction, dialog mode, single-click mode and both values.
 * Every touch goes first to a gesture detector, which turns long presses into long clicks and, in
 * single-click mode, taps into clicks. Outside dialog mode, and only when both images are set,
 * onTouchEvent swaps the pressed background and, with single-click off, clicks on a quick release.
 */
package com.ellara.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.ellara.R;
import com.ellara.utils.Logger;

public class DialerButton extends ImageButton implements DialerKey {
    /**
     * Milliseconds from down to up. A release faster than this counts as a click in onTouchEvent
     * when single-click mode is off.
     */
    private static int CLICK_THRESHOLD = 350;
    private String key;
    private String longKey;
    /**
     * -1 means no image; the touch highlight and quick-release click run only when both this and
     * selectedImageResourceId are set.
     */
    private int imageResourceId = -1;
    /**
     * Fraction of the smaller offered side that becomes the square's side.
     */
    private float percentage = 0.78f;
    private boolean isForDialog = false;
    private boolean singleClickOn = false;
    private int selectedImageResourceId = -1;
    private GestureDetector gestureDetector;

    public DialerButton(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);

        // Fields keep their initializer values when an attribute is absent; key and longKey stay
        // null, and the getters map that to empty strings.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialerButton, defaultStyle, 0);
        imageResourceId = a.getResourceId(R.styleable.DialerButton_image, imageResourceId);
        percentage = a.getFloat(R.styleable.DialerButton_percentage, percentage);
        isForDialog = a.getBoolean(R.styleable.DialerButton_isForDialog, isForDialog);
        singleClickOn = a.getBoolean(R.styleable.DialerButton_singleClickOn, false);
        key = a.getString(R.styleable.DialerButton_key);
        longKey = a.getString(R.styleable.DialerButton_longKey);
        selectedImageResourceId = a.getResourceId(R.styleable.DialerButton_selectedImage, selectedImageResourceId);
        a.recycle();

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                //perform single tap ..
                if(singleClickOn) {
                    performClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public DialerButton(Context context) {
        this(context, null);
    }

    public DialerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes of the specs are used. Example: w 200, h 300, percentage 0.78 gives a
        // side of (int)156.0 = 156, so the button measures 156 by 156.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        int squareSide;
        if (w < h) {
            squareSide = (int) (((float) w) * percentage);
        } else {
            squareSide = (int) (((float) h) * percentage);
        }

        setMeasuredDimension(squareSide, squareSide);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int motionaction = event.getAction();
        // Fed before the checks below, so long presses and single-click taps still work when the
        // highlight is off.
        gestureDetector.onTouchEvent(event);
        if (!isForDialog && imageResourceId != -1 && selectedImageResourceId != -1) {
            // Time since the gesture's first down. On ACTION_UP this is how long the key was held:
            // 200 ms counts as a click, 400 ms does not.
            long duration = event.getEventTime() - event.getDownTime();
            if (!singleClickOn && event.getAction() == MotionEvent.ACTION_UP && (duration < CLICK_THRESHOLD)) {
                performClick();
            }

            if (motionaction == MotionEvent.ACTION_DOWN) {
                select();
                Logger.v("dialerAction ", "ACTION_DOWN");
            } else if (motionaction == MotionEvent.ACTION_UP || motionaction == MotionEvent.ACTION_CANCEL) {
                unSelect();
                Logger.v("dialerAction ", "ACTION_UP");
            } else {
                Logger.v("dialerAction ", " UNKNOWN_ACTION");
            }
        }
        // Returning true claims every gesture, so later events, including ACTION_UP, keep reaching
        // this method and the detector.
        return true;
    }

    public void unSelect() {
        setBackgroundResource(imageResourceId);
    }

    public void select() {
        setBackgroundResource(selectedImageResourceId);
    }

    @Override
    public String getValue() {
        return (key == null ? "" : key);
    }

    @Override
    public String getLongValue() {
        return (longKey == null ? "" : longKey);
    }
}
