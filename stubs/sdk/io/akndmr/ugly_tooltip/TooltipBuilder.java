// Stand-in for UglyTooltip's TooltipBuilder (io.akndmr.ugly_tooltip, not served): the look of the tips, as
// resource ids; build() gives the UglyTooltip that shows them.
package io.akndmr.ugly_tooltip;

import androidx.fragment.app.FragmentManager;

public class TooltipBuilder {
    String packageName;
    int titleTextColorRes;
    int textColorRes;
    int shadowColorRes;
    int titleTextSizeRes;
    int textSizeRes;
    int backgroundContentColorRes;
    boolean clickable;
    int finishStringRes;
    int tooltipRadiusRes;
    FragmentManager fragmentManager;

    public TooltipBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public TooltipBuilder titleTextColorRes(int res) {
        titleTextColorRes = res;
        return this;
    }

    public TooltipBuilder textColorRes(int res) {
        textColorRes = res;
        return this;
    }

    public TooltipBuilder shadowColorRes(int res) {
        shadowColorRes = res;
        return this;
    }

    public TooltipBuilder titleTextSizeRes(int res) {
        titleTextSizeRes = res;
        return this;
    }

    public TooltipBuilder textSizeRes(int res) {
        textSizeRes = res;
        return this;
    }

    public TooltipBuilder backgroundContentColorRes(int res) {
        backgroundContentColorRes = res;
        return this;
    }

    public TooltipBuilder clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public TooltipBuilder finishString(int res) {
        finishStringRes = res;
        return this;
    }

    public TooltipBuilder setTooltipRadius(int res) {
        tooltipRadiusRes = res;
        return this;
    }

    public TooltipBuilder setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public UglyTooltip build() {
        return new UglyTooltip(this);
    }
}
