/*
 * Links a rotating menu wheel with a circular image pager so that moving either one moves the
 * other, and keeps the title and description text in step with the selected menu item. init, given
 * a non-empty list, builds one wheel item per menu entry and gives the pager three page views plus
 * the slider image ids. It then wires listeners in both directions and enables the two views.
 * Pager scrolls rotate the wheel, wheel angles move the pager, and each view is told when the
 * other is animating. Clicks on the pager or on a wheel item go to the listener passed to init.
 */
package com.ellara.home.homecarousel;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextSwitcher;

import com.ellara.R;
import com.ellara.home.HomeMenuItem;

import java.util.List;

public final class CarouselManager implements View.OnClickListener {
    private final Context context;
    private final CircleLayout wheel;
    private final CircularViewPager pager;
    private final TextSwitcher titleView;
    private final TextSwitcher desView;
    private List<HomeMenuItem> menItems = null;

    private boolean isLightMode;
    private CircleLayout.OnItemClickListener onItemClickListener;
    private float oneDegree;

    private CarouselManager(Context context, CircleLayout wheel, CircularViewPager pager, TextSwitcher textView, TextSwitcher desView, boolean isLightMode) {
        this.context = context;
        this.wheel = wheel;
        this.pager = pager;
        this.titleView = textView;
        this.desView = desView;
        this.isLightMode = isLightMode;
    }

    public static CarouselManager get(Context context, CircleLayout wheel, CircularViewPager pager, TextSwitcher textView, TextSwitcher desView, boolean isLight) {
        return new CarouselManager(context, wheel, pager, textView, desView, isLight);
    }

    public void init(List<HomeMenuItem> items, CircleLayout.OnItemClickListener onItemClickListener) {
        // An empty list leaves the manager uninitialised, with no items, listeners or click
        // listener stored.
        if(items.isEmpty())
            return;
        wheel.setMode(isLightMode);
        menItems = items;
        this.onItemClickListener = onItemClickListener;
        titleView.setText(items.get(0).getMenuName());
        desView.setText(menItems.get(0).getMenuDesc());

        wheel.setMode(isLightMode);
        // Both views stay disabled while children and listeners are added, and are enabled again
        // only at the end of init.
        wheel.disable();
        pager.disable();
        // Converts wheel degrees to pager pixels so that one item's share of the circle (360 / n
        // degrees) spans a full screen width. With a 1080 px screen and 6 items, 360 / 6 = 60
        // degrees per item and 1080 / 60 = 18 px per degree, so the angle listener moves the pager
        // 18 px for each degree.
        oneDegree = ((float) Resources.getSystem().getDisplayMetrics().widthPixels) / ((float) 360 / items.size());
        Integer[] ids = new Integer[menItems.size()];

        for (int i = 0, size = items.size(); i < size; i++) {

            HomeMenuItem item = items.get(i);
            // Collect slider image ids for the pager.
            ids[i] = item.getSliderId();
            // The loop index becomes the item id, which the selection listener later uses to index
            // menItems for the title and description.
            CircleMenuItem menuItem = loadMenuItem(context, item.getMenuId(), item.getMenuIdSelected(), i, item.getMenuName());
            wheel.addView(menuItem);
        }
        pager.addView(new PagerView(context));
        pager.addView(new PagerView(context));
        pager.addView(new PagerView(context));
        pager.setImageResources(ids, this);
        setPagerListeners();
        setWheelListeners();
        wheel.enable();
        pager.enable();
    }

    public void stop() {
        if(wheel != null && pager != null) {
            wheel.stopAnimations();
            pager.stopAnimations();
        }
    }

    public void pause(boolean pause) {
        if(wheel != null && pager != null) {
            if (pause) {
                wheel.disable();
                pager.disable();
            } else {
                wheel.enable();
                pager.enable();
            }
        }
    }

    public void setMessageCount(int count) {
        wheel.setMessageCount(count);
    }

    public void setCallCount(int count) {
        wheel.setCallCount(count);
    }

    private void setPagerListeners() {
        // Each pager scroll position is passed on as a wheel rotation, and the animation flag
        // tells the wheel when the pager is animating.
        pager.setOnScrollChangeListener(x -> wheel.rotateWheel(x));
        pager.setAnimationListener(value -> wheel.setPagerAnimating(value));
        pager.setOnClickListener(v -> {
            CircleMenuItem item = wheel.getSelectedItem();
            onItemClickListener.onItemClick(item);
        });
    }

    private void setWheelListeners() {
        wheel.setOnRotationFinishedListener(l -> pager.normalizeX());
        wheel.setOnAngleChangeListener(angle -> {
            final float position = oneDegree * angle;
            pager.rotateViews(position);
        });
        wheel.setOnAnimationListener(v -> pager.setWheelRotating(v));
        wheel.setOnItemSelectedListener(view -> {
            CircleMenuItem item = (CircleMenuItem) view;
            // getItemId returns the index set in loadMenuItem, so it lines up with the positions
            // in menItems.
            final String text = menItems.get(item.getItemId()).getMenuName();
            final String desc = menItems.get(item.getItemId()).getMenuDesc();
            desView.setText(desc);
            titleView.setText(text);

        });
        wheel.setOnItemClickListener(onItemClickListener);
    }

    private CircleMenuItem loadMenuItem(Context context, int itemIconId, int selectedIconId, int i, String text) {
        CircleMenuItem item = (CircleMenuItem) View.inflate(context, R.layout.menu_item_layout, null);
        item.init();
        item.setIconResource(itemIconId);
        item.setSelectedIconResource(selectedIconId);
        item.setName(text);
        item.setItemId(i);

        if (selectedIconId == R.drawable.ic_wheel_sendtopup || selectedIconId == R.drawable.ic_giftcardactive)
            item.setNewVisibility();

        // The call and message views are switched on only for items whose unselected icon matches
        // these drawables.
        item.setCallView(itemIconId == R.drawable.ic_icon_call_unselected);
        item.setMessageView(itemIconId == R.drawable.ic_wheel_message);
        return item;
    }

    public void setArrowListeners(View rightArrow, View leftArrow){
        rightArrow.setOnClickListener(view -> {
            if (pager != null) {
                pager.swipeLeft();
            }
        });
        leftArrow.setOnClickListener(view -> {
            if (pager != null) {
                pager.swipeRight();
            }
        });
    }

    /**
     * Serves as the click listener handed to the pager in init, and relies on init having stored
     * onItemClickListener.
     */
    @Override
    public void onClick(View view) {
        CircleMenuItem item = wheel.getSelectedItem();
        onItemClickListener.onItemClick(item);
    }

    /**
     * Clears the children of both views, including the menu items and pages added by init.
     */
    public void destroy() {
        if(pager != null)
            pager.removeAllViews();
        if(wheel != null)
            wheel.removeAllViews();
    }

    /**
     * Reflects only the wheel's animation state, not the pager's.
     */
    public boolean wasAnimating () {
        return wheel != null && wheel.isAnimating();
    }

    public void enable() {
        if(pager != null)
            pager.enable();
        if(wheel != null)
            wheel.enable();
    }
}
