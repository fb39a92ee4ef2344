/*
 * A text view that applies the Lato Black typeface from the shared FontManager in every
 * constructor, so it shows that font whether built in code or inflated from layout XML.
 */
package com.ellara.ui.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AppBlackTextView extends AppCompatTextView {

    public AppBlackTextView(Context context) {
        super(context);
        init();
    }

    public AppBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The typeface is loaded from assets once and then reused from FontManager's cache.
     */
    private void init() {
        setTypeface(FontManager.getInstance().getLatoBlack(getContext()));
    }
}
