// Stand-in for UglyTooltip's TooltipObject (io.akndmr.ugly_tooltip, not served): one tip and the view it explains.
package io.akndmr.ugly_tooltip;

import android.view.View;

public class TooltipObject {
    final View view;
    final String title;
    final String text;

    public TooltipObject(View view, String title, String text) {
        this.view = view;
        this.title = title;
        this.text = text;
    }
}
