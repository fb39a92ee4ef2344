package com.ellara.ui.homecarousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.ellara.R;

/**
 * Helpful class that manages the implementation of our menu items
 */
@SuppressLint("ClickableViewAccessibility")
public final class CarouselManager implements View.OnClickListener {

    /**
     * Both arrays are indexed by each menu item's id, which is its position in menuIcons.
     */
    private String[] menuNames;
    private String[] menuDesc;

    private Context context;
    private CircleLayout wheel;
    private CircularViewPager pager;
    private TextSwitcher titleView, desView;
    private CircleLayout.OnItemClickListener onItemClickListener;

    private float oneDegree;

    private CarouselManager(Context context, CircleLayout wheel, CircularViewPager pager, TextSwitcher titleView, TextSwitcher desView) {
        this.context = context;
        this.wheel = wheel;
        this.pager = pager;
        this.titleView = titleView;
        this.desView = desView;
    }

    public static CarouselManager get(Context context, CircleLayout wheel, CircularViewPager pager, TextSwitcher titleView, TextSwitcher desView) {
        return new CarouselManager(context, wheel, pager, titleView, desView);
    }

    /**
     * Setup our the menu items on our carousel
     *
     * @param drawables   image resources for the pager
     * @param menuIcons   image resources for the item icons
     * @param selectedIcons selected icons
     * @param menuNames   names of menu items
     */
    public void init(Integer[] drawables, Integer[] menuIcons, Integer[] selectedIcons, String[] menuNames, String[] menuDesc, CircleLayout.OnItemClickListener listener) {

        this.menuNames = menuNames;
        this.menuDesc = menuDesc;
        this.onItemClickListener = listener;
        // Index 0 must exist in menuNames and menuDesc; the first entry is shown before any
        // selection happens.
        this.titleView.setText(menuNames[0]);
        this.desView.setText(menuDesc[0]);

        // Input stays off until the delayed runnable below attaches listeners and re-enables both
        // views.
        wheel.disable();
        pager.disable();

        //calculate how far each degree should be translated to in order for the pager to feel in sync with the wheel
        oneDegree = Resources.getSystem().getDisplayMetrics().widthPixels / (360f / drawables.length);

        //prepare and show each menu item on screen
        int len = menuIcons.length;
        for (int i = 0; i < len; i++) {
            // selectedIcons, menuNames and menuDesc must be at least as long as menuIcons; i
            // becomes the item id.
            CircleMenuItem icon = loadMenuItem(context, menuIcons[i], selectedIcons[i], i, menuNames[i]);
            wheel.addView(icon);
            if (icon.isCallView())
                wheel.setCallView(icon);
            else if (icon.isMessageView())
                wheel.setMessageView(icon);
        }

        //add pager views, we will add images to them when we iterate ober the image resources
        pager.addView(new PagerView(context));
        pager.addView(new PagerView(context));
        pager.addView(new PagerView(context));
        pager.setImageResources(drawables, this);

        // Handler() binds to the calling thread's Looper, so init must run on a Looper thread.
        // This runs 700 ms later and re-enables input even if onStop ran in between.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setPagerListeners();
                setWheelListeners();
                wheel.enable();
                pager.enable();
            }
        }, 700);

    }

    /**
     * Called whenever the activity that uses this manager is shut down
     */
    public void onStop() {
        // Guards against calls before the views are set; stopping is skipped unless both views
        // exist.
        if (wheel != null && pager != null) {
            wheel.stopAnimations();
            pager.stopAnimations();
        }
    }

    public void setMessageCount(int messageCount) {
        wheel.setMessageCount(messageCount);
    }


    public void setCallCount(int callCount) {
        wheel.setCallCount(callCount);
    }

    /**
     * Setting the rotation and animation listeners on our pager layout
     */
    private void setPagerListeners() {
        //anything that happens in the pager, rotate our wheel to match that
        pager.setOnScrollChangeListener(new CircularViewPager.ScrollChangeListener() {
            @Override
            public void onScrollChanged(float translationX) {
                wheel.rotateWheel(translationX);
            }
        });

        pager.setAnimationListener(new CircularViewPager.AnimationListener() {
            @Override
            public void onAnimationStateChanged(boolean isAnimating) {
                wheel.setPagerAnimating(isAnimating);
            }
        });

        pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the pager acts like clicking the wheel's currently selected item.
                CircleMenuItem item = wheel.getSelectedItem();
                onItemClickListener.onItemClick(item);
            }
        });

    }

    /**
     * Setting our wheel's listeners
     */
    private void setWheelListeners() {
        wheel.setOnRotationFinishedListener(new CircleLayout.OnRotationFinishedListener() {
            @Override
            public void onRotationFinished(View view) {
                // Once the wheel stops rotating, the pager normalizes its position.
                pager.normalizeX();
            }
        });

        //when we rotate the wheel change the pager values accordingly
        wheel.setOnAngleChangeListener(new CircleLayout.OnAngleChangeListener() {
            @Override
            public void onAngleChanged(float angle) {
                // Converts wheel degrees to pager pixels. oneDegree is width * count / 360, so
                // 1080 px and 6 drawables give 18 px per degree, and 60 degrees moves one screen
                // width. With no drawables it becomes 0 and the pager doesn't move.
                float rotation = oneDegree * angle;
                pager.rotateViews(rotation);
            }
        });

        wheel.setOnAnimationListener(new CircleLayout.OnAnimationListener() {
            @Override
            public void onAnimationChanged(boolean isAnimating) {
                // Each side is told when the other is animating: the wheel's state goes to the
                // pager here, and the pager's state goes to the wheel above.
                pager.setWheelRotating(isAnimating);
            }
        });

        wheel.setOnItemSelectedListener(new CircleLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view) {
                CircleMenuItem item = (CircleMenuItem) view;
                String name = menuNames[item.getItemId()];
                String desc = menuDesc[item.getItemId()];
                // On SDK 21 and below, setCurrentText updates the switchers without their in and
                // out animations; newer versions animate.
                if (Build.VERSION.SDK_INT <= 21) {
                    desView.setCurrentText(desc);
                    titleView.setCurrentText(name);
                } else {
                    desView.setText(desc);
                    titleView.setText(name);
                }
            }
        });

        wheel.setOnItemClickListener(onItemClickListener);

    }

    /**
     * Load our menu item to our wheel
     *
     * @param context        pointer to a context
     * @param normalIcon   menu item icon id
     * @param itemId menu item id
     * @param menuName   the menu item name
     * @return a CircleMenuItem
     */
    private CircleMenuItem loadMenuItem(Context context, int normalIcon, int selectedIcon, int itemId, String menuName) {

        // The layout's root must be a CircleMenuItem, or this cast throws; a null root means no
        // layout params are inherited.
        CircleMenuItem item = (CircleMenuItem) View.inflate(context, R.layout.menu_item_layout, null);

        item.init();
        item.setIconResource(normalIcon);
        item.setSelectedIconResource(selectedIcon);
        item.setName(menuName);
        item.setItemId(itemId);
        // Call and message items are recognized only by their unselected icon resource; the wheel
        // uses them to show counts.
        item.setCallView(normalIcon == R.drawable.icon_call_unselected);
        item.setMessageView(normalIcon == R.drawable.icon_message_unselected);

        return item;
    }

    /**
     * Set arrow directions
     *
     * @param rightArrow the right arrow imageview
     * @param leftArrow  the left arrow imageview
     */
    public void setArrowListeners(ImageView rightArrow, ImageView leftArrow) {
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pager != null)
                    pager.swipeRight();
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pager != null)
                    pager.swipeLeft();
            }
        });
    }

    /**
     * This manager is passed to the pager in setImageResources; a click behaves the same as a
     * pager tap.
     */
    @Override
    public void onClick(View v) {
        CircleMenuItem item = wheel.getSelectedItem();
        onItemClickListener.onItemClick(item);
    }

    public void destroy() {
        if (pager != null) {
            // Removes every item and page; init must run again before the carousel is used.
            pager.removeAllViews();
        }

        if (wheel != null) {
            wheel.removeAllViews();
        }
    }

    public boolean wasAnimating() {
        return wheel != null && wheel.isAnimating();
    }

    public void enable() {
        if (pager != null) {
            pager.enable();
        }
        if (wheel != null) {
            wheel.enable();
        }
    }

}
