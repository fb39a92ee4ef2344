// Stand-in for the dots indicator library (com.tbuonomo, not served whole): one dot a page, the current one filled.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager2(ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
                removeAllViews();
                int size = (int) (8 * getResources().getDisplayMetrics().density);
                for (int i = 0; i < count; i++) {
                    GradientDrawable dot = new GradientDrawable();
                    dot.setShape(GradientDrawable.OVAL);
                    dot.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
                    View view = new View(getContext());
                    view.setBackground(dot);
                    LayoutParams params = new LayoutParams(size, size);
                    params.setMargins(size / 2, 0, size / 2, 0);
                    addView(view, params);
                }
            }
        });
    }
}
