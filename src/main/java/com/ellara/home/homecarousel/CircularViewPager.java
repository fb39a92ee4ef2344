/*
 * Shows an endlessly wrapping horizontal carousel of image ids using only three recycled page
 * views, each one screen wide and laid side by side. Dragging shifts all three pages by the
 * finger's delta, and when a page reaches a screen edge, rotateLeft() or rotateRight() moves its
 * ring neighbour to the opposite side, assigns it the next or previous id and requests its bitmap
 * from the carousel cache manager. On release, a drag past half a screen or a qualifying fling
 * animates to the neighbour page, while a shorter drag snaps back to the touched page. Touch moves
 * and animation frames all go through rotateViews() and are also reported to a scroll listener in
 * degrees derived from the id count. While the animator field is non-null, touches and arrow
 * swipes are ignored.
 */
package com.ellara.home.homecarousel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import com.ellara.App;
import com.ellara.R;

import timber.log.Timber;

public class CircularViewPager extends ViewGroup {
    /**
     * Taken from the system display metrics, not from this view's measured size; pages are laid
     * out and recycled in steps of this width.
     */
    private int screenWidth;
    private int childWidth;
    /**
     * Three screen widths, reported as the pager's own measured width so all three pages fit side
     * by side.
     */
    private int totalPagerWidth;
    /**
     * Page that received the last touch while no animation ran; taps are reported as clicks on it
     * and snap-back animations return it to x = 0.
     */
    private PagerView touchedView;

    // We will have 3 views in the view group
    private PagerView firstView;
    private PagerView secondView;
    private PagerView thirdView;

    /**
     * Finger X at the previous move event, so each ACTION_MOVE applies only the difference from
     * it.
     */
    private float lastTouchX;
    /**
     * Finger X at ACTION_DOWN, compared with lastTouchX on release to measure how far the drag
     * went.
     */
    private float flingStartX;

    /**
     * Half the screen width: a release after dragging at least this far commits to the neighbour
     * page, otherwise the pager snaps back.
     */
    private float imageSlideOffset;

    /**
     * Animated value at the previous frame, so each frame applies only the increment since then.
     */
    private float lastAnimX;
    /**
     * Index of the last id; nextItem() and previousItem() wrap around at it.
     */
    private int lastItemPosition;

    /**
     * DIRECTION_LEFT or DIRECTION_RIGHT, taken from the sign of the most recent non-zero movement.
     */
    private int direction;
    /**
     * Set by any ACTION_MOVE; a release without movement neither swipes nor snaps back.
     */
    private boolean didMove;
    /**
     * Replaced by setImageResources(); pages index it by their item position.
     */
    private Integer[] ids = new Integer[0];
    /**
     * Starts false, so touches and arrow swipes are ignored until enable() is called.
     */
    private boolean isEnabled = false;
    private GestureDetector gestureDetector;
    private OnClickListener onClickListener;
    private CarouselCacheManager cacheManager;
    private float oneDegree;

    /**
     * Non-null while a fling or arrow swipe runs; each animation's end callback sets it back to
     * null.
     */
    private ValueAnimator animator = null;
    private AnimationListener animationListener;
    private ScrollChangeListener scrollChangeListener;
    private boolean isWheelRotating = false;
    private MotionEvent lastTouchEvent;

    private OnHintVisibility onHintVisibility;
    /**
     * False until the first measure pass after setImageResources(), which then assigns the
     * starting item positions.
     */
    private boolean pagesPlaced = false;

    public interface OnHintVisibility {
        void onArrowVisibilityChange(boolean visible);
    }


    /**
     * Records the touched page only while no animation runs; returning false leaves the event
     * unconsumed by this listener.
     */
    private OnTouchListener childTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (animator == null) {
                touchedView = (PagerView) view;
            }

            return false;
        }
    };

    public CircularViewPager(Context context) {
        super(context);
        init();
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularViewPager(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and again from setImageResources(), recreating the gesture
     * detector and recomputing the id-dependent values. Example: on a 1080-pixel screen with 6
     * ids, 360 / 6 = 60 degrees per item, so oneDegree = 1080 / 60 = 18 pixels and dragging one
     * full page reports 60 degrees.
     */
    private void init() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        totalPagerWidth = screenWidth * 3;
        gestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        oneDegree = screenWidth / (360f / ids.length);
        imageSlideOffset = (screenWidth / 2f);
        Timber.e("ScreenWidth: " + screenWidth);
        Timber.e("TotalPagerWidth: " + totalPagerWidth);
        Timber.e("imageSlideOffset: " + imageSlideOffset);
        cacheManager = CarouselCacheManager.get(getContext());
        if (ids.length != 0) {
            // Passes every id to the cache manager up front; recycled pages later request their
            // bitmaps from it by id.
            cacheManager.addAllToCache(ids);
        }
    }

    /**
     * Clearing pagesPlaced before requestLayout() makes the next measure pass put the pages back
     * at the start of the new list.
     */
    public void setImageResources(Integer[] ids, OnClickListener onClick) {
        this.ids = ids;
        this.lastItemPosition = ids.length - 1;
        this.onClickListener = onClick;
        pagesPlaced = false;
        init();
        requestLayout();
    }

    /**
     * Children get AT_MOST specs of the pager's own size whatever mode the parent passed, while
     * the pager itself reports three screen widths.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.AT_MOST;

            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.AT_MOST;

            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);

            firstView = (PagerView) getChildAt(0);
            // The first measure pass after setImageResources() sets the three pages to item
            // position 0 and the two after it, wrapped at the end of ids (0, 1 and 0 for two
            // ids). Later passes keep the positions reached by scrolling.
            boolean resetPages = !pagesPlaced;
            if (resetPages) {
                firstView.setItemPosition(0);
            }
            measureChild(firstView, childWidthMeasureSpec, childHeightMeasureSpec);
            secondView = (PagerView) getChildAt(1);
            if (resetPages) {
                secondView.setItemPosition(nextItem(0));
            }
            measureChild(secondView, childWidthMeasureSpec, childHeightMeasureSpec);
            thirdView = (PagerView) getChildAt(2);
            measureChild(thirdView, childWidthMeasureSpec, childHeightMeasureSpec);
            if (resetPages) {
                thirdView.setItemPosition(nextItem(secondView.getItemPosition()));
            }

            // Links the pages in a ring, first to second to third and back to first; swipe() aims
            // at these neighbours and rotateLeft() and rotateRight() follow the same order.
            firstView.setLeftView(thirdView);
            firstView.setRightView(secondView);
            secondView.setLeftView(firstView);
            secondView.setRightView(thirdView);
            thirdView.setRightView(firstView);
            thirdView.setLeftView(secondView);

            if (resetPages) {
                firstView.markSet();
            }

            firstView.setOnTouchListener(childTouchListener);
            secondView.setOnTouchListener(childTouchListener);
            thirdView.setOnTouchListener(childTouchListener);

            // Each page shows the id at its item position.
            if (resetPages && ids.length > 0) {
                firstView.setImageResource(ids[0]);
                secondView.setImageResource(ids[secondView.getItemPosition()]);
                thirdView.setImageResource(ids[thirdView.getItemPosition()]);
            }
            pagesPlaced = true;

            childWidth = Math.max(childWidth, firstView.getMeasuredWidth());

            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(totalPagerWidth, resolveSize(heightSpecSize, heightMeasureSpec));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(App.Companion.getApp(), App.Companion.getApp().getString(R.string.low_memory), Toast.LENGTH_SHORT).show();
            setMeasuredDimension(totalPagerWidth, resolveSize(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec));
        } catch (Exception e) {
            e.printStackTrace();
            // Before the menu has added the pages, the pager still takes its size.
            setMeasuredDimension(totalPagerWidth, resolveSize(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec));
        }

    }

    /**
     * Places pages at x = 0, screenWidth and 2 × screenWidth in child order, top-aligned, ignoring
     * the bounds passed in.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curWidth;
        int curLeft = 0;
        int curTop = 0;
        int right;
        int bot;

        // Lays out the three pages side by side, each one screen wide (none before the menu adds them)
        for (int i = 0; i < Math.min(3, getChildCount()); i++) {
            View child = getChildAt(i);
            bot = curTop + child.getMeasuredHeight();

            curWidth = screenWidth;

            right = curLeft + curWidth;
            child.layout(curLeft, curTop, right, bot);
            curLeft += curWidth;
        }
    }

    /**
     * Called when an animation ends, rounding each page's X to a whole pixel so the summed float
     * increments from rotateViews() leave no fractional offsets.
     */
    public void normalizeX() {
        firstView.setX(Math.round(firstView.getX()));
        secondView.setX(Math.round(secondView.getX()));
        thirdView.setX(Math.round(thirdView.getX()));
    }

    public void enable() {
        isEnabled = true;
    }

    /**
     * Wraps backwards: with 5 ids, lastItemPosition is 4 and previousItem(0) returns 4.
     */
    private int previousItem(int position) {
        if (position == 0) {
            return this.lastItemPosition;
        } else {
            return position - 1;
        }
    }

    /**
     * Wraps forwards: with 5 ids, nextItem(4) returns 0.
     */
    private int nextItem(int position) {
        if (position == this.lastItemPosition) {
            return 0;
        } else {
            return position + 1;
        }
    }

    public void setOnHintVisibility(OnHintVisibility l) {
        this.onHintVisibility = l;
    }

    public void setWheelRotating(boolean isRotating) {
        this.isWheelRotating = isRotating;
    }

    private void showHideHint(boolean show) {
        if (onHintVisibility != null) {
            onHintVisibility.onArrowVisibilityChange(show);
        }
    }

    /**
     * Always consumes the event; it is swallowed without effect while the wheel rotates, while
     * disabled, or while an animation runs. The gesture detector sees it first, and when it
     * handles a fling the release logic below is skipped, so one release never swipes twice.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isWheelRotating) {
            return true;
        }

        if (!isEnabled) {
            return true;
        }

        if (animator != null) {
            return true;
        }

        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                flingStartX = event.getX();
                lastTouchX = flingStartX;
                lastTouchEvent = event;
                didMove = false;
                showHideHint(true);

                break;
            case MotionEvent.ACTION_MOVE:
                if (animator == null) {
                    didMove = true;
                    showHideHint(true);
                    // Positive when the finger moves right; the scroll listener is told before the
                    // pages move.
                    float change = event.getX() - lastTouchX;
                    lastTouchX = event.getX();
                    notifyScrollChange(change);
                    rotateViews(change);
                    lastTouchEvent = event;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchEvent = event;
                showHideHint(false);
                // Example on a 1080-pixel screen, threshold 540: dragging left from x = 900 to x =
                // 300 gives direction LEFT and movement 900 - 300 = 600, so swipe() moves to the
                // right-hand neighbour; stopping at x = 600 gives 300 and the pager snaps back.
                float movementChange = getMovementChange();

                if (didMove
                        && animator == null
                        && (Math.abs(movementChange) >= imageSlideOffset)) {
                    swipe();
                } else if (didMove
                        && animator == null
                        && (Math.abs(movementChange) < imageSlideOffset)) {
                    // Not moved far enough: go back to the touched page
                    direction *= -1;
                    flingAdjust();
                }
                break;
        }

        return true;
    }

    /**
     * Animates every page so the touched page moves from its current X back to x = 0, over 150 ms
     * with an overshoot; does nothing if no page has been touched yet.
     */
    private void flingAdjust() {
        if (touchedView == null) {
            return;
        }

        fling(150, touchedView.getX(), new OvershootInterpolator());
    }

    /**
     * Measures the drag along the current direction; the caller takes its absolute value.
     */
    private float getMovementChange() {
        float change;
        if (direction == DIRECTION_LEFT) {
            change = flingStartX - lastTouchX;
        } else {
            change = lastTouchX - flingStartX;
        }
        return change;
    }

    /**
     * Converts pixels to degrees: with oneDegree at 18, a 36-pixel move reports 2.
     */
    private void notifyScrollChange(float change) {
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(change / oneDegree);
        }
    }

    /**
     * Shifts all three pages by the same amount, then lets rotateLeft() or rotateRight() recycle a
     * page that has reached an edge. A zero change returns before direction is updated.
     */
    public void rotateViews(float change) {
        float distance = Math.abs(change);

        if (distance == 0) {
            return;
        }

        setDirection(change);

        firstView.setX(firstView.getX() + change);
        secondView.setX(secondView.getX() + change);
        thirdView.setX(thirdView.getX() + change);

        if (direction == DIRECTION_RIGHT) {
            rotateRight();
        } else if (direction == DIRECTION_LEFT) {
            rotateLeft();
        }
    }

    /**
     * The else-if chain moves at most one page per call: the right ring neighbour of the page
     * reporting isOnScreenLeft() goes one screen to that page's right. If that neighbour reports
     * isNotSet(), it is marked, given the item after that page's and its bitmap is requested from
     * the cache manager. X values are read before any page moves.
     */
    private void rotateLeft() {
        float firstViewCenter = firstView.getX();
        float scndViewCenter = secondView.getX();
        float thirdViewCenter = thirdView.getX();

        if (thirdView.isOnScreenLeft()) {
            firstView.setX(thirdViewCenter + screenWidth);
            if (firstView.isNotSet()) {
                firstView.markSet();
                int newPagerViewPosition = nextItem(thirdView.getItemPosition());
                cacheManager.loadBitmap(ids[newPagerViewPosition], firstView);
                firstView.setItemPosition(newPagerViewPosition);
            }
        } else if (firstView.isOnScreenLeft()) {
            secondView.setX(firstViewCenter + screenWidth);
            if (secondView.isNotSet()) {
                secondView.markSet();
                int newPagerViewPosition = nextItem(firstView.getItemPosition());
                cacheManager.loadBitmap(ids[newPagerViewPosition], secondView);
                secondView.setItemPosition(newPagerViewPosition);
            }
        } else if (secondView.isOnScreenLeft()) {
            thirdView.setX(scndViewCenter + screenWidth);
            if (thirdView.isNotSet()) {
                thirdView.markSet();
                int newPagerViewPosition = nextItem(secondView.getItemPosition());
                thirdView.setItemPosition(newPagerViewPosition);
                cacheManager.loadBitmap(ids[newPagerViewPosition], thirdView);
            }
        }
    }

    /**
     * Mirror of rotateLeft(): the left ring neighbour of the page reporting isOnScreenRight() goes
     * one screen to its left and, if it reports isNotSet(), takes the previous item, so after item
     * 0 of 5 comes 4.
     */
    private void rotateRight() {
        float firstViewCenter = firstView.getX();
        float scndViewCenter = secondView.getX();
        float thirdViewCenter = thirdView.getX();

        if (firstView.isOnScreenRight()) {
            thirdView.setX(firstViewCenter - screenWidth);

            if (thirdView.isNotSet()) {
                thirdView.markSet();
                int newPagerViewPosition = previousItem(firstView.getItemPosition());
                cacheManager.loadBitmap(ids[newPagerViewPosition], thirdView);
                thirdView.setItemPosition(newPagerViewPosition);
            }
        } else if (thirdView.isOnScreenRight()) {
            secondView.setX(thirdViewCenter - screenWidth);
            if (secondView.isNotSet()) {
                secondView.markSet();
                int newPagerViewPosition = previousItem(thirdView.getItemPosition());
                cacheManager.loadBitmap(ids[newPagerViewPosition], secondView);
                secondView.setItemPosition(newPagerViewPosition);
            }
        } else if (secondView.isOnScreenRight()) {
            firstView.setX(scndViewCenter - screenWidth);
            if (firstView.isNotSet()) {
                firstView.markSet();
                int newPagerViewPosition = previousItem(secondView.getItemPosition());
                firstView.setItemPosition(newPagerViewPosition);
                cacheManager.loadBitmap(ids[newPagerViewPosition], firstView);
            }
        }
    }

    private static final int DIRECTION_LEFT = -1;
    private static final int DIRECTION_RIGHT = 1;

    /**
     * Zero would count as left, but callers never pass it: rotateViews() returns early and
     * onFling() requires at least 150 pixels.
     */
    private void setDirection(float distance) {
        if (distance > 0) {
            direction = DIRECTION_RIGHT;
        } else {
            direction = DIRECTION_LEFT;
        }
    }

    /**
     * Picks the first page, in the order first, second, third, that reports isOnScreen() and snaps
     * it to x = 0; with none on screen the earlier touched page is used, and nothing happens if
     * there is none.
     */
    public void adjustOnResume() {
        if (firstView != null && firstView.isOnScreen()) {
            touchedView = firstView;
        } else if (secondView != null && secondView.isOnScreen()) {
            touchedView = secondView;
        } else if (thirdView != null && thirdView.isOnScreen()) {
            touchedView = thirdView;
        }

        flingAdjust();
    }

    /**
     * ValueAnimator.cancel() also delivers onAnimationEnd, so the end callback still clears
     * animator, rounds positions and notifies the listener.
     */
    public void stopAnimations() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    interface AnimationListener {
        public void onAnimationStateChanged(boolean started);
    }

    interface ScrollChangeListener {
        void onScrollChanged(float x);
    }

    public void disable() {
        isEnabled = false;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setOnScrollChangeListener(ScrollChangeListener l) {
        scrollChangeListener = l;
    }

    /**
     * Animates over 400 ms toward the neighbour in the drag direction, the left one when moving
     * right and the right one when moving left, starting at its X plus v. Example on a 1080-pixel
     * screen: v = 80 × 1080 / 1440 = 60, so a left neighbour at x = -700 starts the fling at -640
     * and the pages shift by 640 in total.
     */
    private void swipe() {
        if (touchedView == null) {
            return;
        }
        float horizontalDp = 80f;
        float densityDpi = 1440f;
        float v = horizontalDp * screenWidth / densityDpi;

        fling(400, (direction == DIRECTION_RIGHT ?
                    touchedView.getLeftView().getX()
                    : touchedView.getRightView().getX())
                + v
                , new DecelerateInterpolator());
    }

    /**
     * Shifts the pages one screen to the right, bringing the left neighbour in.
     */
    public void swipeRight() {
        swipeArrow(0f, screenWidth);
    }

    /**
     * Animates from start to end over 400 ms and applies each frame's increment through
     * rotateViews(), so the pages move by end - start in total; it has the same guards as touches.
     */
    private void swipeArrow(float start, float end) {
        if (isWheelRotating) {
            return;
        }

        if (!isEnabled) {
            return;
        }

        if (animator != null) {
            return;
        }

        if (animationListener != null) {
            animationListener.onAnimationStateChanged(true);
        }

        lastAnimX = start;
        animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(valueAnimator -> {
            float x = (float) valueAnimator.getAnimatedValue();
            float change = -(lastAnimX - x);
            notifyScrollChange(change);
            rotateViews(change);
            lastAnimX = x;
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
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(400);
        animator.start();
    }

    /**
     * Shifts the pages one screen to the left, bringing the right neighbour in.
     */
    public void swipeLeft() {
        swipeArrow(screenWidth, 0f);
    }

    /**
     * Animates from startPos to 0, so the pages shift by -startPos in total; for example a touched
     * page at x = -300 moves back by 300. The listener hears the start before the animation and
     * the stop from the end callback.
     */
    private void fling(long millisecs, float startPos, TimeInterpolator interpolator) {
        if (animationListener != null) {
            animationListener.onAnimationStateChanged(true);
        }
        lastAnimX = startPos;
        animator = ValueAnimator.ofFloat(startPos, 0f);
        animator.addUpdateListener(valueAnimator -> {
            float x = (float) valueAnimator.getAnimatedValue();
            float change = -(lastAnimX - x);

            notifyScrollChange(change);
            rotateViews(change);
            lastAnimX = x;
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
        animator.setDuration(millisecs);
        animator.start();
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Reports a tap as a click on the touched page unless the wheel rotates or an animation
         * runs; returning false lets onTouchEvent() reach its release case, which does nothing
         * more after a tap with no movement.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            showHideHint(false);

            if (!isWheelRotating) {
                if (onClickListener != null && animator == null) {
                    onClickListener.onClick(touchedView);
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        /**
         * Accepts only flings of at least 150 pixels and 100 pixels per second horizontally, with
         * no animation running; returning true ends onTouchEvent() before its own release logic,
         * and weaker flings fall back to the drag-distance check.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            showHideHint(false);
            // GestureDetector can pass a null first event, so the X values recorded by
            // onTouchEvent() are used instead.
            float downX = e1 != null ? e1.getX() : flingStartX;
            float upX = e2 != null ? e2.getX() : lastTouchX;

            float distanceX = upX - downX;

            if (Math.abs(distanceX) < 150 || animator != null) {
                return false;
            }
            if (Math.abs(velocityX) < 100) {
                return false;
            }
            setDirection(distanceX);
            swipe();
            return true;
        }

    }
}
