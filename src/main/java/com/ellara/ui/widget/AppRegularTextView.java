/*
 * A text view that applies the Lato Regular typeface from the shared FontManager in every
 * constructor, whether it is created in code or inflated from layout XML.
 */
package com.ellara.ui.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AppRegularTextView extends AppCompatTextView {

    public AppRegularTextView(Context context) {
        super(context);
        init();
    }

    public AppRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Takes the cached typeface from FontManager, which reads it from assets only on first use.
     */
    private void init() {
        setTypeface(FontManager.getInstance().getLatoRegular(getContext()));
    }
}
