// Stand-in for the PinView library (com.chaos.view, not served): a digits-only text field for a PIN.
package com.chaos.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    private boolean animationEnable;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Whether a typed digit is animated in; this stand-in draws digits plainly.
     */
    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }
}
