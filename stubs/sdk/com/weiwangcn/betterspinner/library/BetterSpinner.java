// Stand-in for the BetterSpinner library (com.weiwangcn.betterspinner.library, not served): a text field that
// is not typed into; a tap shows all of its adapter's items and the chosen one becomes its text.
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class BetterSpinner extends AppCompatAutoCompleteTextView {
    public BetterSpinner(Context context) {
        this(context, null);
    }

    public BetterSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public BetterSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setKeyListener(null);
        setFocusable(false);
        setClickable(true);
        setOnClickListener(view -> showAll());
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    private void showAll() {
        if (getAdapter() != null) {
            performFiltering("", 0);
            showDropDown();
        }
    }
}
