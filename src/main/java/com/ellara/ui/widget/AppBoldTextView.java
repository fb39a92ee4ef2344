/*
 * A text view that applies the Lato Bold typeface from the shared FontManager in every
 * constructor, whether it is created in code or inflated from layout XML.
 */
package com.ellara.ui.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AppBoldTextView extends AppCompatTextView {

    public AppBoldTextView(Context context) {
        super(context);
        init();
    }

    public AppBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Takes the cached typeface from FontManager, which reads it from assets only on first use.
     */
    private void init() {
        setTypeface(FontManager.getInstance().getLatoBold(getContext()));
    }
}
