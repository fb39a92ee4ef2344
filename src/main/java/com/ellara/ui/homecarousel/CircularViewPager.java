package com.ellara.ui.homecarousel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * A pager built from three recycled views that scrolls endlessly through the given images.
 */
@SuppressLint("ClickableViewAccessibility")
public class CircularViewPager extends ViewGroup {

    /**
     * Width of one page: the full display width, not this view's measured width. Each of the three
     * children is laid out this wide.
     */
    private int screenWidth;

    /**
     * The width of all the pages in total.
     */
    private int totalPagerWidth;

    /**
     * Gesture detector to calculate some unique gestures.
     */
    private GestureDetector gestureDetector;

    /**
     * Whether the finger moved since the last touch down. Views are only adjusted after an actual move.
     */
    private boolean didMove;

    /**
     * Image resources shown in the pager, also loaded into {@link CarouselCacheManager}.
     */
    private Integer[] ids = new Integer[0];

    /**
     * The page last touched by the user. Used as the target of fling adjustments and click events.
     */
    private PagerView touchedView;

    /**
     * Pixels per degree of wheel rotation. Used in {@link #notifyScrollChange(float)} to convert a pixel offset into degrees.
     */
    private float oneDegree;

    /**
     * Just a value needed to decide whether to do a fling or not. Basically if ACTION_UP X is large enough.
     */
    private float imageSlideOffset;

    /**
     * Controls if the ViewPager can be scrolled by a user or not.
     */
    private boolean isEnabled = false;

    /**
     * The last known X of an {@link #animator} if any is active.
     */
    private float lastAnimX;

    /**
     * Used when we detect movement of a View.
     */
    private float lastTouchX;
    /**
     * X of the touch down event, used to calculate the total movement of a gesture.
     */
    private float flingStartX;
    /**
     * The last touch event seen by this view.
     */
    private MotionEvent lastTouchEvent;

    /**
     * The used to indicate finger move direction. Either left, or right.
     */
    private int direction;

    /**
     * The running animation of the pager, if any.
     */
    private ValueAnimator animator = null;

    /**
     * While true, touches and arrow swipes are ignored and taps are not forwarded. It is set from
     * outside through setWheelRotating.
     */
    private boolean isWheelRotating = false;

    /**
     * Index of the last image. previousItem and nextItem wrap around it.
     */
    private int lastItemPosition;

    /**
     * Notified when a page is tapped.
     */
    private View.OnClickListener onClickListener = null;

    /**
     * Whether to show or hide the "swipe to start" hint.
     */
    private OnHintVisibility onHintVisibility = null;

    /**
     * Receives show and hide requests for the hint: true on touch down and move, false on release,
     * tap and fling.
     */
    public interface OnHintVisibility {
        void onArrowVisibilityChange(boolean show);
    }

    private CarouselCacheManager cacheManager;
    private PagerView view0, view1, view2;
    private AnimationListener animationListener;
    private ScrollChangeListener scrollChangeListener;

    /**
     * Records the page the finger went down on, but only while no animation runs, so a running
     * animation keeps its target. Returning false leaves the event unconsumed by this listener.
     */
    private View.OnTouchListener childTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (animator == null) {
                touchedView = (PagerView) view;
            }
            return false;
        }
    };

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            showHideHint(false);
            // Taps are forwarded only when idle: no wheel rotation and no running animation.
            // touchedView is null if no child has recorded a touch yet.
            if (!isWheelRotating && onClickListener != null && animator == null) {
                onClickListener.onClick(touchedView);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            super.onLongPress(event);
        }

        /**
         * Handle a fling gesture. Swipes to the neighbour page if the fling was long and fast enough.
         */
        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            showHideHint(false);
            // Either event may be null here. The X values recorded by onTouchEvent are used in its
            // place.
            float downX = downEvent != null ? downEvent.getX() : flingStartX;
            float moveX = moveEvent != null ? moveEvent.getX() : lastTouchX;

            // Positive means the finger moved right. A fling needs at least 150 px of travel, at
            // least 100 px/s of velocity and no running animation.
            float fullMovementX = moveX - downX;

            // there was too little for an actual fling
            if (Math.abs(fullMovementX) < 150) {
                return false;
            }
            // we are already animating
            if (animator != null) {
                return false;
            }
            // too little velocity
            if (Math.abs(velocityX) < 100) {
                return false;
            }
            // Direction comes from the total travel, not from the sign of the velocity.
            setDirection(fullMovementX);
            swipe();

            return true;
        }
    }

    /**
     * Show or hide the "Swipe to start" hint.
     */
    private void showHideHint(boolean show) {
        if (onHintVisibility != null) {
            onHintVisibility.onArrowVisibilityChange(show);
        }
    }

    public CircularViewPager(Context context) {
        super(context);
        init();
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and again from setImageResources, so it must tolerate repeated
     * calls. oneDegree spreads a full turn across all pages. With a 1080 px screen and 6 images,
     * one page is 60°, so oneDegree is 1080 / 60 = 18 px per degree. imageSlideOffset is half a
     * page.
     */
    private void init() {
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        totalPagerWidth = screenWidth * 3;
        gestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        oneDegree = screenWidth / (360f / ids.length);
        imageSlideOffset = screenWidth / 2f;
        cacheManager = CarouselCacheManager.get(getContext());
        if (ids.length != 0) {
            cacheManager.addAllToCache(ids);
        }
    }

    /**
     * Re-runs init so that oneDegree and the cache follow the new image count. onMeasure assigns
     * the first three images only when there are more than two.
     */
    public void setImageResources(Integer[] ids, View.OnClickListener onClickListener) {
        this.ids = ids;
        lastItemPosition = ids.length - 1;
        this.onClickListener = onClickListener;
        init();
        requestLayout();
    }

    /**
     * Expects exactly three PagerView children. It links them into a ring (0, 1, 2, back to 0). On
     * every measure pass it reassigns item positions 0, 1, 2 and, with more than two images,
     * images 0, 1, 2. The views' X offsets are left as they are.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST);
        int height = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST);

        view0 = (PagerView) getChildAt(0);
        view0.setItemPosition(0);
        measureChild(view0, width, height);
        view1 = (PagerView) getChildAt(1);
        view1.setItemPosition(1);
        measureChild(view1, width, height);
        view2 = (PagerView) getChildAt(2);
        measureChild(view2, width, height);
        view2.setItemPosition(2);

        view0.setLeftView(view2);
        view0.setRightView(view1);
        view1.setLeftView(view0);
        view1.setRightView(view2);
        view2.setRightView(view0);
        view2.setLeftView(view1);

        // Only view0 starts as set. markSet clears both neighbours, so the first wrap in either
        // direction loads a new image into the view it moves.
        view0.markSet();

        view0.setOnTouchListener(childTouchListener);
        view1.setOnTouchListener(childTouchListener);
        view2.setOnTouchListener(childTouchListener);

        if (ids.length > 2) {
            view0.setImageResource(ids[0]);
            view1.setImageResource(ids[1]);
            view2.setImageResource(ids[2]);
        }

        childWidth = Math.max(childWidth, view0.getMeasuredWidth());
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The width is always three screens, whatever the parent's width spec allows.
        setMeasuredDimension(totalPagerWidth, resolveSize(measuredHeight, heightMeasureSpec));
    }

    private int childWidth;

    /**
     * Places the children side by side at 0, screenWidth and 2 * screenWidth, ignoring their
     * measured widths. Scrolling moves them afterwards with setX, not through layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int childWidth = screenWidth;
        for (int index = 0; index < 3; index++) {
            View child = getChildAt(index);
            int childHeight = child.getMeasuredHeight();
            child.layout(left, 0, left + childWidth, childHeight);
            left += childWidth;
        }
    }

    /**
     * Rounds off any fractional part that animations leave in the views' X coordinates.
     */
    public void normalizeX() {
        view0.setX(Math.round(view0.getX()));
        view1.setX(Math.round(view1.getX()));
        view2.setX(Math.round(view2.getX()));
    }

    /**
     * Controls if the ViewPager can be scrolled by a user or not.
     */
    public void enable() {
        isEnabled = true;
    }

    /**
     * Wraps in both directions. With 5 images, previousItem(0) is 4 and nextItem(4) is 0.
     */
    private int previousItem(int position) {
        return position == 0 ? lastItemPosition : position - 1;
    }

    private int nextItem(int position) {
        return position == lastItemPosition ? 0 : position + 1;
    }

    public void setOnHintVisibility(OnHintVisibility onHintVisibility) {
        this.onHintVisibility = onHintVisibility;
    }

    public void setWheelRotating(boolean wheelRotating) {
        isWheelRotating = wheelRotating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while busy still claims the gesture. The gesture detector receives no
        // events during that time.
        if (isWheelRotating || !isEnabled || animator != null) {
            return true;
        }
        // gestureDetector will return true if the event was a gesture (e.g. fling, tap, etc.). In which case we return out.
        if (gestureDetector.onTouchEvent(event)) {
            // A handled fling consumes ACTION_UP here, so the swipe or snap-back below does not
            // also run for that gesture. Taps return false and fall through, but didMove is then
            // false.
            return true;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            flingStartX = lastTouchX;
            // The last event seen by this view.
            lastTouchEvent = event;
            didMove = false;
            showHideHint(true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (animator == null) {
                didMove = true;
                showHideHint(true);
                float xChange = event.getX() - lastTouchX;
                lastTouchX = event.getX();

                notifyScrollChange(xChange);

                rotateViews(xChange);

                lastTouchEvent = event;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastTouchEvent = event;

            showHideHint(false);

            // Distance dragged in the last direction. On a 1080 px screen, a drag of 540 px or
            // more completes the swipe on release, and a shorter drag snaps back.
            float movementChange = getMovementChange();
            if (didMove && animator == null && Math.abs(movementChange) >= imageSlideOffset) {
                swipe();
            } else if (didMove && animator == null && Math.abs(movementChange) < imageSlideOffset) {
                direction *= -1;
                flingAdjust();
            }
        }
        return true;
    }

    /**
     * Animates the touched page from its current X back to 0 with a slight overshoot, so it ends
     * aligned with the left edge.
     */
    private void flingAdjust() {
        if (touchedView == null) {
            return;
        }
        fling(150, touchedView.getX(), new OvershootInterpolator());
    }

    /**
     * Positive when the finger travelled in the recorded direction. For left, this is the start X
     * minus the last X.
     */
    private float getMovementChange() {
        if (direction == DIRECTION_LEFT) {
            return flingStartX - lastTouchX;
        }
        return lastTouchX - flingStartX;
    }

    /**
     * Converts pixels to degrees. At 18 px per degree, a 90 px move reports 5°.
     */
    private void notifyScrollChange(float xChange) {
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(xChange / oneDegree);
        }
    }

    /**
     * Moves all three views by the given offset and moves the view that left the screen to the other side.
     */
    public void rotateViews(float speedX) {
        // A zero offset returns before setDirection, so direction keeps its previous value.
        if (Math.abs(speedX) == 0) {
            return;
        }
        // given x offset is negative => finger moves to left
        // and it's positive => to right
        setDirection(speedX);

        view0.setX(view0.getX() + speedX);
        view1.setX(view1.getX() + speedX);
        view2.setX(view2.getX() + speedX);

        if (direction == DIRECTION_RIGHT) {
            rotateRight();
        } else if (direction == DIRECTION_LEFT) {
            rotateLeft();
        }
    }

    /**
     * Moving left: the first view found between -screenWidth and 0 has its right neighbour in the
     * ring placed directly after it. Only if that neighbour is not set does it get the next item
     * and a new bitmap. Marking it set clears its own neighbours so they refill on their next
     * wrap.
     */
    private void rotateLeft() {
        float x0 = view0.getX();
        float x1 = view1.getX();
        float x2 = view2.getX();

        if (view2.isOnScreenLeft()) {
            view0.setX(x2 + screenWidth);
            if (view0.isNotSet()) {
                view0.markSet();
                int nextItem = nextItem(view2.getItemPosition());
                view0.setItemPosition(nextItem);
                cacheManager.loadBitmap(ids[nextItem], view0);
            }
        } else if (view0.isOnScreenLeft()) {
            view1.setX(x0 + screenWidth);
            if (view1.isNotSet()) {
                view1.markSet();
                int nextItem = nextItem(view0.getItemPosition());
                cacheManager.loadBitmap(ids[nextItem], view1);
                view1.setItemPosition(nextItem);
            }
        } else if (view1.isOnScreenLeft()) {
            view2.setX(x1 + screenWidth);
            if (view2.isNotSet()) {
                view2.markSet();
                int nextItem = nextItem(view1.getItemPosition());
                cacheManager.loadBitmap(ids[nextItem], view2);
                view2.setItemPosition(nextItem);
            }
        }
    }

    /**
     * Moving right: the first view found between 0 and screenWidth has its left neighbour placed
     * directly before it. If that neighbour is not set, it gets the previous item.
     */
    private void rotateRight() {
        float x0 = view0.getX();
        float x1 = view1.getX();
        float x2 = view2.getX();

        if (view0.isOnScreenRight()) {
            view2.setX(x0 - screenWidth);
            if (view2.isNotSet()) {
                view2.markSet();
                int previousItem = previousItem(view0.getItemPosition());
                cacheManager.loadBitmap(ids[previousItem], view2);
                view2.setItemPosition(previousItem);
            }
        } else if (view2.isOnScreenRight()) {
            view1.setX(x2 - screenWidth);
            if (view1.isNotSet()) {
                view1.markSet();
                int previousItem = previousItem(view2.getItemPosition());
                cacheManager.loadBitmap(ids[previousItem], view1);
                view1.setItemPosition(previousItem);
            }
        } else if (view1.isOnScreenRight()) {
            view0.setX(x1 - screenWidth);
            if (view0.isNotSet()) {
                view0.markSet();
                int previousItem = previousItem(view1.getItemPosition());
                view0.setItemPosition(previousItem);
                cacheManager.loadBitmap(ids[previousItem], view0);
            }
        }
    }

    /**
     * Zero counts as left.
     */
    private void setDirection(float speedX) {
        if (speedX > 0) {
            direction = DIRECTION_RIGHT;
        } else {
            direction = DIRECTION_LEFT;
        }
    }

    /**
     * The signs match the offset: negative moves left, positive moves right.
     */
    private final int DIRECTION_LEFT = -1;
    private final int DIRECTION_RIGHT = 1;

    /**
     * If no page matches, the earlier touchedView is snapped, and nothing happens when that is
     * null.
     */
    public void adjustOnResume() {
        if (view0 != null && view0.isOnScreen()) {
            touchedView = view0;
        } else if (view1 != null && view1.isOnScreen()) {
            touchedView = view1;
        } else if (view2 != null && view2.isOnScreen()) {
            touchedView = view2;
        }
        flingAdjust();
    }

    public void stopAnimations() {
        if (animator != null && animator.isRunning()) {
            // cancel() also triggers onAnimationEnd, which clears animator, rounds the positions
            // and notifies the listener.
            animator.cancel();
        }
    }

    /**
     * Disables scrolling in this ViewPager.
     */
    public void disable() {
        isEnabled = false;
    }

    /**
     * Set a listener notified when an animation of the pager starts and ends.
     */
    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Set a listener notified of scroll changes, given in degrees.
     */
    public void setOnScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    /**
     * Animates to the neighbour page in the current direction.
     */
    private void swipe() {
        // Animates the neighbour on the side the finger came from to X 0: a right move brings in
        // the left neighbour, a left move the right one. Starting from that neighbour's current X
        // covers exactly the remaining distance.
        if (touchedView == null) {
            return;
        }
        float closestToZeroView = direction == DIRECTION_RIGHT ? touchedView.getLeftView().getX() : touchedView.getRightView().getX();
        fling(300, closestToZeroView, new DecelerateInterpolator());
    }

    public void swipeRight() {
        // Moves everything one screen width to the right, as if dragged right.
        swipeArrow(0, screenWidth);
    }

    /**
     * Ignored while busy or disabled. Each frame passes only the delta since the previous frame,
     * so the views move by x2 - x1 in total.
     */
    private void swipeArrow(float x1, float x2) {
        if (isWheelRotating || !isEnabled || animator != null) {
            return;
        }
        if (animationListener != null) {
            animationListener.onAnimationStateChanged(true);
        }
        lastAnimX = x1;
        animator = ValueAnimator.ofFloat(lastAnimX, x2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float x = (float) valueAnimator.getAnimatedValue();
                float xChange = -(lastAnimX - x);

                notifyScrollChange(xChange);

                rotateViews(xChange);

                lastAnimX = x;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the listener is told, so touch and arrow input are accepted again
                // by the time it runs.
                animator = null;
                normalizeX();
                if (animationListener != null) {
                    animationListener.onAnimationStateChanged(false);
                }
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration((long) 400);
        animator.start();
    }

    public void swipeLeft() {
        swipeArrow(screenWidth, 0);
    }

    /**
     * Animates from x1 to 0 using per-frame deltas. With x1 = 400, the views move -400 px in
     * total. The listener gets true at the start and false in onAnimationEnd, which also runs on
     * cancel.
     */
    private void fling(long duration, float x1, TimeInterpolator interpolator) {
        if (animationListener != null) {
            animationListener.onAnimationStateChanged(true);
        }
        lastAnimX = x1;
        animator = ValueAnimator.ofFloat(lastAnimX, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float x = (float) valueAnimator.getAnimatedValue();
                float xChange = -(lastAnimX - x);

                notifyScrollChange(xChange);

                rotateViews(xChange);

                lastAnimX = x;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                normalizeX();
                if (animationListener != null) {
                    animationListener.onAnimationStateChanged(false);
                }
            }
        });
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * true when an animation starts, false when it ends or is cancelled.
     */
    interface AnimationListener {
        void onAnimationStateChanged(boolean swiping);
    }

    /**
     * change is in degrees (see oneDegree), and its sign follows the movement direction.
     */
    interface ScrollChangeListener {
        void onScrollChanged(float change);
    }
}
