/*
 * Builds one dialer key from an inflated layout of text views and an image, chooses which of them
 * to show from its styled attributes, and reports its short and long values through DialerKey.
 * init has to run after inflation, because it looks up the child views and writes into them.
 * select and unSelect recolor the number and letter texts with the configured colors. A gesture
 * detector is created whose tap triggers a click only in single-click mode and whose long press
 * triggers a long click.
 */
package com.ellara.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellara.R;

public class DialerView extends LinearLayout implements DialerKey {
    private static final int CLICK_THRESHOLD = 350;

    private String key;
    private String longKey;
    private TextView tvSpecial;
    private LinearLayout ll_header;
    private float percentage = 0.78f;
    private int button_width = 0;
    private int button_height = 0;
    private boolean singleClickOn = false;
    private boolean isForDialog = false;
    private int unSelectedColor = -1;
    private int selectedColor = -1;
    private int drawableIcon = -1;
    /**
     * The digit text and the letters under it, both taken from styled attributes.
     */
    private String textNumber, textChars; //num and text
    private GestureDetector gestureDetector;
    private TextView tvNumber;
    private TextView tvText;
    private ImageButton imgDialer;
    private TextView tvSingleNumber;

    public DialerView(Context context) {
        this(context, null);
    }

    public DialerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public DialerView(Context context, AttributeSet attrs,
                      int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defaultStyle) {
        // Inflates the key layout with this view as its parent, so the findViewById calls below
        // find the children.
        inflate(getContext(), R.layout.dialer_button, this);
        ll_header = findViewById(R.id.lin_header);
        tvNumber = findViewById(R.id.tvNumber);
        tvText = findViewById(R.id.tvText);
        tvSingleNumber = findViewById(R.id.tvSingleNumber);
        tvSpecial = findViewById(R.id.tvSpecial);
        imgDialer = findViewById(R.id.imgDialer);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialerView, defaultStyle, 0);
        unSelectedColor = a.getColor(R.styleable.DialerView_unSelectedColor, unSelectedColor);
        selectedColor = a.getColor(R.styleable.DialerView_selectedColor, selectedColor);
        drawableIcon = a.getResourceId(R.styleable.DialerView_drawableIcon, drawableIcon);

        percentage = a.getFloat(R.styleable.DialerView_percentage, percentage);
        isForDialog = a.getBoolean(R.styleable.DialerView_isForDialog, isForDialog);
        singleClickOn = a.getBoolean(R.styleable.DialerView_singleClickOn, false);
        key = a.getString(R.styleable.DialerView_key);
        textNumber = a.getString(R.styleable.DialerView_textNumber);
        textChars = a.getString(R.styleable.DialerView_textChars);
        longKey = a.getString(R.styleable.DialerView_longKey);

        // Both texts are set before the branch below, so the number-and-letters mode needs no
        // further text updates.
        tvNumber.setText(textNumber);
        tvText.setText(textChars);

        // Branches are checked in order and the first match wins. "*" beats everything. Next, a
        // blank letter line or the keys "1" and "#" show only the large single number. Next, an
        // icon shows only the image. Anything else shows number and letters. Example: textNumber
        // "2", textChars "ABC" with no icon reaches the last branch.
        if (textNumber.equalsIgnoreCase("*")) {
            tvNumber.setVisibility(GONE);
            tvSingleNumber.setVisibility(GONE);
            imgDialer.setVisibility(GONE);
            tvText.setVisibility(GONE);
            tvSpecial.setVisibility(VISIBLE);
            tvSpecial.setText(textNumber);
        } else if (textChars.equalsIgnoreCase("") || textNumber.equalsIgnoreCase("1") || textNumber.equalsIgnoreCase("#")) {
            tvSingleNumber.setVisibility(VISIBLE);
            tvSingleNumber.setText(textNumber);
            tvSpecial.setVisibility(GONE);
            imgDialer.setVisibility(GONE);
            tvNumber.setVisibility(GONE);
            tvText.setVisibility(GONE);
        } else if (drawableIcon != -1) {
            imgDialer.setBackground(getResources().getDrawable(drawableIcon));
            tvSingleNumber.setVisibility(GONE);
            tvSpecial.setVisibility(GONE);
            imgDialer.setVisibility(VISIBLE);
            tvNumber.setVisibility(GONE);
            tvText.setVisibility(GONE);
        } else {
            tvSingleNumber.setVisibility(GONE);
            tvSpecial.setVisibility(GONE);
            tvNumber.setVisibility(VISIBLE);
            tvText.setVisibility(VISIBLE);
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                //perform single tap ..
                if (singleClickOn) {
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

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void unSelect() {
        // Only the number and letter views are recolored; the single-number, special and image
        // views keep their look.
        tvNumber.setTextColor(unSelectedColor);
        tvText.setTextColor(unSelectedColor);
    }

    public void select() {
        tvNumber.setTextColor(selectedColor);
        tvText.setTextColor(selectedColor);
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
