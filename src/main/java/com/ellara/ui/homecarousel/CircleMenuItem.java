/*
 * Holds one carousel entry: a FrameLayout whose first three children are the normal icon, the
 * selected icon and a count badge. CircleLayout swaps and scales the icons through select and
 * unSelect and routes call or message counts to showBadge. The name and item id come from styled
 * attributes or setters, and the call and message flags tell CircleLayout which items get badges.
 * init must run once those three children exist and before select, unSelect or showBadge, which
 * use them directly.
 */
package com.ellara.ui.homecarousel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellara.R;

public class CircleMenuItem extends FrameLayout {

    private String name;
    private int itemId;
    private ImageView iconSelected;
    private ImageView icon;
    private TextView badge;

    private boolean isCallView = false;
    private boolean isMessageView = false;

    /**
     * One AnimatorSet is reused by every select call.
     */
    private AnimatorSet scaleAnimator = new AnimatorSet();

    /**
     * Constructor
     *
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle Default style
     */
    public CircleMenuItem(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // Reads by position in the styleable array: index 1 is the name and index 0 the item
            // id, which defaults to 0.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleMenuItem);
            name = ta.getString(1);
            itemId = ta.getInt(0, 0);
            ta.recycle();
        }
    }

    public CircleMenuItem(@NonNull Context context) {
        this(context, null);
    }

    public CircleMenuItem(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCallView(boolean callView) {
        isCallView = callView;
    }

    public void setMessageView(boolean messageView) {
        isMessageView = messageView;
    }

    public boolean isCallView() {
        return isCallView;
    }

    public boolean isMessageView() {
        return isMessageView;
    }

    /**
     * The child order is fixed: 0 is the icon, 1 the selected icon, 2 the badge, and the casts
     * require those types.
     */
    public void init() {
        this.icon = (ImageView) getChildAt(0);
        this.iconSelected = (ImageView) getChildAt(1);
        this.badge = (TextView) getChildAt(2);
    }

    public void setIconResource(@DrawableRes int resource) {
        if (icon != null) {
            icon.setImageResource(resource);
        }
    }

    public void select() {
        iconSelected.setVisibility(View.VISIBLE);
        icon.setVisibility(View.INVISIBLE);

        // Single-value animators start from the current scale, and unSelect does not reset it, so
        // later selections start at 1.15.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iconSelected, "scaleX", 1.15f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iconSelected, "scaleY", 1.15f);

        // Below Lollipop the duration is 0, so the selected icon jumps straight to full scale.
        long duration = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? 100 : 0;

        scaleX.setDuration(duration);
        scaleY.setDuration(duration);

        scaleAnimator.play(scaleX).with(scaleY);
        scaleAnimator.start();
    }

    public void unSelect() {
        iconSelected.setVisibility(View.INVISIBLE);
        icon.setVisibility(View.VISIBLE);
    }

    public void setSelectedIconResource(@DrawableRes int resource) {
        if (iconSelected != null) {
            iconSelected.setImageResource(resource);
        }
    }

    public void showBadge(int count) {
        // Zero or a negative count hides the badge, but the text is set in every case.
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
        badge.setText(String.valueOf(count));
    }

    public void setItemId(int id) {
        this.itemId = id;
    }

    public String getName() {
        return name;
    }

    public int getItemId() {
        return itemId;
    }

    public void setName(@Nullable String label) {
        this.name = label;
    }
}
