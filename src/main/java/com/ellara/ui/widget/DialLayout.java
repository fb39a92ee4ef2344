/*
 * A LinearLayout subclass whose constructors and layout pass defer to the platform class, so
 * children are placed just as in a plain LinearLayout.
 */
package com.ellara.ui.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DialLayout extends LinearLayout {

    public DialLayout(Context context) {
        super(context);
    }

    public DialLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned by LinearLayout before anything else in this override runs.
        super.onLayout(changed, l, t, r, b);
        int height = getHeight();
    }
}
