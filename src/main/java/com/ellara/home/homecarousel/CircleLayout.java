/*
 * Lays out CircleMenuItem children evenly around a circle and lets the user spin them by dragging,
 * flinging or tapping, with the item that lands at firstChildPosition (270 degrees, the top of the
 * circle) acting as the selected one. A single angle field drives everything: setAngle,
 * rotateButtons and rotateWheel change it and then call setChildAngles, which places child i at
 * angle + i * 360 / count and selects whichever child falls within half a slice of the top.
 * Touches go to a GestureDetector for flings and taps, while ACTION_MOVE rotates directly and
 * ACTION_UP snaps via rotateViewToCenter. Animations run an ObjectAnimator on the "angle"
 * property, so setAngle is also the per-frame setter, and listeners hear angle deltas, animation
 * start and stop, and the item left selected when an animation ends uncancelled.
 */
package com.ellara.home.homecarousel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class CircleLayout extends ViewGroup {

    /**
     * Receives the change in degrees since the last report, not the absolute angle; both setAngle
     * and rotateButtons send deltas.
     */
    interface OnAngleChangeListener {
        void onAngleChanged(float angle);
    }

    /**
     * Told true when animateTo or animateShootTo starts an animator, and false from
     * onAnimationEnd, which also runs after a cancel.
     */
    interface OnAnimationListener {
        void onAnimationChanged(boolean isAnimating);
    }

    /**
     * Called with the selected item only when an animation ends without having been cancelled.
     */
    interface OnRotationFinishedListener {
        void onRotationFinished(View view);
    }

    /**
     * Fired from setChildAngles each time a different child moves into the selection window at the
     * top.
     */
    interface OnItemSelectedListener {
        void onItemSelected(View view);
    }

    /**
     * While true, onTouchEvent consumes every event without acting on it.
     */
    private boolean isPagerAnimating = false;

    /**
     * Toggled by enable and disable, apart from the View enabled state; while false, touches are
     * consumed and ignored.
     */
    private boolean isEnabled = false;

    /**
     * Radius of the circle layout. If radius is less than 0 then it is computed on layout from Min(width, height) / 2.
     */
    private float radius = -1;
    /**
     * OnItemClickListener
     */
    private OnItemClickListener onItemClickListener = null;

    private OnItemSelectedListener onItemSelectedListener = null;
    /**
     * OnRotationFinishedListener
     */
    private OnRotationFinishedListener onRotationFinishedListener = null;
    /**
     * The angle of first child in degree. Default this is 270.
     */
    private int firstChildPosition = 270;
    /**
     * This is the speed of magnetism. Higher means faster.
     */
    private int speed = 8;

    /**
     * OnAngleChangeListener
     */
    private OnAngleChangeListener onAngleChangeListener;
    private OnAnimationListener onAnimationListener;
    /**
     * Angle of the first child in degrees.
     */
    private float angle = 90f;
    /**
     * Angle set by the last rotation, used to report angle changes.
     */
    private float lastAngle = angle;
    /**
     * Current height of ViewGroup. We get it on {@link #onLayout(boolean, int, int, int, int)}
     */
    private int circleHeight;
    /**
     * Current width of ViewGroup. We get it on {@link #onLayout(boolean, int, int, int, int)}
     */
    private int circleWidth;

    /**
     * Current selected view.Rotate to center on click.
     */
    private CircleMenuItem selectedView = null;

    /**
     * Sees every touch event before onTouchEvent's own switch, so onFling and onSingleTapUp run
     * first when a finger lifts.
     */
    private GestureDetector gestureDetector;

    /**
     * Shared by both animation methods; while it is running, any new animation request is dropped.
     */
    private ObjectAnimator animator;
    /**
     * Set from onAnimationCancel and cleared when an animation starts; it suppresses the
     * rotation-finished callback and lets ACTION_UP snap even when the finger did not move.
     */
    private boolean wasCanceled = false;

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Stays null until a flagged item is added, and until then setCallCount does nothing;
     * messageView works the same way for setMessageCount.
     */
    private CircleMenuItem callView;
    private CircleMenuItem messageView;

    public void setCallView(CircleMenuItem callView) {
        this.callView = callView;
    }

    public void setMessageView(CircleMenuItem view) {
        this.messageView = view;
    }

    /**
     * Runs once, from the three-argument constructor that the other two reach through this(...).
     */
    protected void init() {
        gestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        // Five slots so that quadrant numbers 1 to 4 from getPositionQuadrant index it directly;
        // slot 0 is not used.
        quadrantTouched = new boolean[]{false, false, false, false, false};
        // Starting at 270 puts the first child exactly at firstChildPosition, replacing the
        // field's initial 90.
        angle = 270;
        lastAngle = angle;
        setWillNotDraw(false);

        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The height is 23% of the display height, truncated and then doubled; for example, 2000
        // px gives 460 * 2 = 920.
        screenHeight = ((int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.23f)) * 2;

        // onMeasure compares this 380 dp width with the display width to choose the measured
        // height.
        maxWidth = CircleLayout.dpToPx(380);
        heightOffset = CircleLayout.dpToPx(15);

        // Every animation duration is a constant divided by speed; for example, a snap takes 7500
        // / 8 = 937 ms above Lollipop and 7500 / 5 = 1500 ms otherwise.
        speed = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? 8 : 5;
    }

    public void setCallCount(int count) {
        if (callView != null) {
            callView.showBadge(count);
        }
    }


    public void enable() {
        isEnabled = true;
    }

    private boolean isLightMode;

    public void setMode(boolean isLightMode) {
        this.isLightMode = isLightMode;
    }

    public void setMessageCount(int count) {
        if (messageView != null) {
            messageView.showBadge(count);
        }
    }

    /**
     * ObjectAnimator calls this on every frame as well as callers calling it directly. The
     * listener gets the change from lastAngle, which keeps the unwrapped value, so an animation
     * from 350 to 370 reporting 365 and then 368 gives a delta of 3, while angle is stored modulo
     * 360 (-30 stays -30, which setChildAngles wraps).
     */
    public void setAngle(float angleInDegree) {
        angleChanged(angleInDegree - lastAngle);
        lastAngle = angleInDegree;
        this.angle = angleInDegree % 360;
        setChildAngles();
    }

    /**
     * Returns Currently selected {@link CircleMenuItem}.
     *
     * @return CircleMenuItem
     */
    public CircleMenuItem getSelectedItem() {
        // Falls back to the first child before any child has been selected.
        if (selectedView == null) {
            selectedView = (CircleMenuItem) getChildAt(0);
        }
        return selectedView;
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        // Each removal spaces the remaining children over the new slice size and snaps the
        // selected item back to the top.
        updateAngle();
    }

    @Override
    public void removeViewAt(int index) {
        super.removeViewAt(index);
        updateAngle();
    }

    @Override
    public void removeViews(int start, int count) {
        super.removeViews(start, count);
        updateAngle();
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // The casts below mean every child added here must be a CircleMenuItem.
        super.addView(child, index, params);
        // CarouselManager flags the call and message items before adding them; they get the badges.
        if (((CircleMenuItem) child).isCallView()) setCallView((CircleMenuItem) child);
        if (((CircleMenuItem) child).isMessageView()) setMessageView((CircleMenuItem) child);
        updateAngle();
    }

    /**
     * Lays the children out at the current slice size and syncs lastAngle so that the listener
     * hears only the snap's own delta, then rotates the selected item to the top without
     * animation.
     */
    private void updateAngle() {
        setChildAngles();
        lastAngle = angle;
        rotateViewToCenter(selectedView, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest child sizes found here set the radius in onLayout and the fallback width
        // when the width is unspecified.
        maxChildWidth = 0;
        maxChildHeight = 0;

        int maxWidth = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        int maxHeight = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, maxWidth, maxHeight);
                maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY keeps the given width; AT_MOST takes the smaller of the width and height sizes;
        // UNSPECIFIED uses three times the widest child.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST)
                widthSize = Math.min(widthSize, heightSize);
            else widthSize = maxChildWidth * 3;
        }

        // heightMeasureSpec does not set the height: it is screenHeight unless 380 dp is wider
        // than the display, in which case it is the width plus 15 dp.
        heightSize = screenHeight;

        if (CircleLayout.this.maxWidth > screenWidth) {
            heightSize = widthSize + heightOffset;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Extra 15 dp added to the width to give the height when 380 dp does not fit the display.
     */
    private int heightOffset;

    /**
     * Uses the system density and truncates; for example, 15 dp at density 2.75 is 41.25, which
     * becomes 41 px.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int height = getHeight();
        // Computed only while radius is negative: half the smaller side minus 55% of the widest
        // child, so 1000 x 920 with a 200 px child gives 460 - 110 = 350.
        if (radius < 0) {
            radius = width > height ? height : width;
            radius /= 2;
            radius -= maxChildWidth * 0.55f;
        }
        circleHeight = getHeight();
        circleWidth = getWidth();
        setChildAngles();
    }

    /**
     * Reads the angle that setChildAngles stored in the view's tag and turns the wheel by the
     * shorter signed arc that brings that view to firstChildPosition. For a tag of 300, theta is
     * -30, becomes 330 and then -(360 - 330) = -30; for a tag of 90, theta is +180.
     */
    public void rotateViewToCenter(View view, boolean animated) {
        float correctSelectedAngle = 0f;

        if (view.getTag() != null) {
            correctSelectedAngle = (float) view.getTag();
        }

        float theta = firstChildPosition - correctSelectedAngle;
        if (theta < 0) {
            theta += 360;
        }
        if (theta > 180) {
            theta = 360 - theta;
            theta *= -1;
        }

        // The animated path uses the stronger overshoot of animateShootTo for 7500 / speed ms.
        if (!animated) setAngle(angle + theta);
        else animateShootTo(angle + theta, 7500 / speed);
    }

    /**
     * The drag path: it reports the step to the angle listener and then applies it.
     */
    private void rotateButtons(float theta) {
        angleChanged(theta);
        angle += theta;
        angle %= 360;
        setChildAngles();
    }

    /**
     * Unlike rotateButtons, it notifies no listener and leaves lastAngle unchanged.
     */
    public void rotateWheel(float degree) {
        angle += degree;
        angle %= 360;
        setChildAngles();
    }

    /**
     * With no children the slice is 360 / 0 = Infinity, but the loop does not run.
     */
    private void setChildAngles() {
        int childCount = getChildCount();

        float childAngle = 360f / childCount;
        float halfChildAngle = childAngle / 2f;
        float angle = this.angle;

        for (int i = 0; i < childCount; i++) {
            CircleMenuItem child = (CircleMenuItem) getChildAt(i);
            // this.angle lies within (-360, 360) and each step adds at most 360, so one adjustment
            // per child keeps the running angle in [0, 360].
            if (angle > 360) {
                angle -= 360;
            } else if (angle < 0) {
                angle += 360;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Centres the child on the circle in screen coordinates, where y grows downward, so
            // 270 degrees (sin = -1) is the top and angles increase clockwise.
            int childLeft = Math.round((float) ((double) (circleWidth / 2f - childWidth / 2f) + radius * Math.cos(Math.toRadians(angle))));
            int childTop = Math.round((float) ((double) (circleHeight / 2f - childHeight / 2f) + radius * Math.sin(Math.toRadians(angle))));

            // Stored as a Float, which rotateViewToCenter and onSingleTapUp later rely on.
            child.setTag(angle);

            // The window is half a slice either side of the top; with 4 children (half slice 45),
            // a child at 240 has diff 30 and is selected, and the second test covers the wrap
            // across 0 and 360.
            double diff = Math.abs(angle - firstChildPosition);
            if (diff <= halfChildAngle || diff >= 360f - halfChildAngle) {
                if (selectedView != child) {
                    if (selectedView != null)
                        selectedView.unSelect();

                    selectedView = child;
                    selectedView.select();

                    if (onItemSelectedListener != null)
                        onItemSelectedListener.onItemSelected(child);
                }
            }

            // Children are placed directly here, so rotating repositions them without another
            // layout pass.
            child.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);

            angle += childAngle;
        }
    }

    /**
     * Used by flings. It animates the "angle" property, which resolves to setAngle, from the
     * current angle to the target, with a gentler overshoot (0.5) than animateShootTo (1.5).
     */
    private void animateTo(float degree, long duration) {
        if (animator != null && animator.isRunning()) {
            return;
        }

        if (onAnimationListener != null)
            onAnimationListener.onAnimationChanged(true);

        // Syncing lastAngle first makes the first frame's reported delta relative to where the
        // wheel is now.
        lastAngle = this.angle;
        this.wasCanceled = false;

        animator = ObjectAnimator.ofFloat(this, "angle", angle, degree);
        animator.setDuration(duration);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            animator.setInterpolator(new LinearInterpolator());
        } else {
            animator.setInterpolator(new OvershootInterpolator(0.5f));
        }

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator calls onAnimationEnd after onAnimationCancel as well, so wasCanceled
                // decides whether the finished callback runs.
                if (onAnimationListener != null)
                    onAnimationListener.onAnimationChanged(false);


                if (wasCanceled)
                    return;

                if (onRotationFinishedListener != null) {
                    CircleMenuItem view = getSelectedItem();
                    onRotationFinishedListener.onRotationFinished(view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                wasCanceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    /**
     * Used for snaps to the top; it works like animateTo but with the stronger 1.5 overshoot.
     */
    private void animateShootTo(float degree, long duration) {
        if (animator != null && animator.isRunning()) {
            return;
        }

        if (onAnimationListener != null)
            onAnimationListener.onAnimationChanged(true);

        lastAngle = this.angle;
        this.wasCanceled = false;

        animator = ObjectAnimator.ofFloat(this, "angle", angle, degree);
        animator.setDuration(duration);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            animator.setInterpolator(new LinearInterpolator());
        } else {
            animator.setInterpolator(new OvershootInterpolator(1.5f));
        }

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimationListener != null)
                    onAnimationListener.onAnimationChanged(false);


                if (wasCanceled)
                    return;

                if (onRotationFinishedListener != null) {
                    CircleMenuItem view = getSelectedItem();
                    onRotationFinishedListener.onRotationFinished(view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                wasCanceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    /**
     * Stop the animation
     */
    private void stopAnimation() {
        // Called on ACTION_DOWN so a touch grabs a spinning wheel; the cancel sets wasCanceled, so
        // the later ACTION_UP snaps even without movement.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            // Clearing animator drops the cancelled animation. stopAnimations only cancels and
            // keeps it.
            animator = null;
        }
    }

    /**
     * Holds the angle of the previous touch point and is updated on each move, so each theta is a
     * per-event step.
     */
    private double touchStartAngle;
    private boolean didMove = false;

    private float lastTouchX, lastTouchY;

    private void angleChanged(float degree) {
        if (onAngleChangeListener != null) {
            onAngleChangeListener.onAngleChanged(degree);
        }
    }

    /**
     * Works in centre-origin coordinates with y pointing up, with quadrants numbered
     * counterclockwise from the upper right; points on an axis, and the centre, go to 1, 2 or 4.
     */
    private static int getPositionQuadrant(double x, double y) {
        if (x >= 0) {
            return y >= 0 ? 1 : 4;
        } else {
            return y >= 0 ? 2 : 3;
        }
    }

    private boolean[] quadrantTouched;

    /**
     * Flips y so that it points up and returns an angle in [0, 360) that grows counterclockwise:
     * right 0, top 90, left 180, bottom 360 + (-90) = 270.
     */
    private double getPositionAngle(double touchX, double touchY) {
        touchX = touchX - (circleWidth / 2d);
        touchY = circleHeight - touchY - (circleHeight / 2d);

        switch (getPositionQuadrant(touchX, touchY)) {
            case 1:
                return Math.asin(touchY / Math.hypot(touchX, touchY)) * 180 / Math.PI;
            case 2:
            case 3:
                return 180 - (Math.asin(touchY / Math.hypot(touchX, touchY)) * 180 / Math.PI);
            case 4:
                return 360 + Math.asin(touchY / Math.hypot(touchX, touchY)) * 180 / Math.PI;
            default:
                return 0;
        }
    }

    public void setPagerAnimating(boolean pagerAnimating) {
        isPagerAnimating = pagerAnimating;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The checks run in order: pager animation, then the own enable flag, and only a disabled
        // View returns false and leaves the event unconsumed.
        if (isPagerAnimating) return true;
        if (!isEnabled) return true;
        if (!isEnabled()) return false;
        // A fling's animateTo starts here, before the ACTION_UP case below, so that case's snap
        // request is dropped while the fling runs.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears the record of touched quadrants at the start of each gesture.
                for (int i = 0; i < quadrantTouched.length; i++) {
                    quadrantTouched[i] = false;
                }

                stopAnimation();
                // Lets the next setAngle report its delta relative to the angle at touch-down.
                lastAngle = this.angle;
                touchStartAngle = getPositionAngle(event.getX(), event.getY());
                didMove = false;

                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();

                break;

            case MotionEvent.ACTION_MOVE:
                double currentAngle = getPositionAngle(event.getX(), event.getY());
                // The touch angle grows counterclockwise while the layout angle grows clockwise,
                // so previous minus current moves the items with the finger.
                float theta = (float) (touchStartAngle - currentAngle);

                // Wraps the near-360 jump when the finger crosses the 0/360 seam of
                // getPositionAngle, then limits each step to 10 degrees.
                if (theta > 180F)
                    theta -= 360F;
                else if (theta < -180F)
                    theta += 360F;

                if (theta > 10F)
                    theta = 10F;
                else if (theta < -10F)
                    theta = -10F;

                rotateButtons(theta);
                touchStartAngle = currentAngle;
                didMove = true;

                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // Snaps after a drag, or after a touch that cancelled a running animation.
                if (didMove || wasCanceled) {
                    rotateViewToCenter(selectedView, true);
                }
                break;
        }

        // Records the quadrant of every event so that onFling can check whether quadrant 3 was
        // crossed.
        int quadrant = getPositionQuadrant(event.getX() - (circleWidth / 2), circleHeight - event.getY() -
                (circleHeight / 2));
        quadrantTouched[quadrant] = true;

        return true;
    }

    /**
     * Unlike stopAnimation, this public method can be called from outside; the cancel sets
     * wasCanceled, so no rotation-finished callback follows.
     */
    public void stopAnimations() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void disable() {
        this.isEnabled = false;
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int quadrant1 = 1;
            int quadrant2 = 2;

            // e1 can be null; the defaults 1 and 2 match none of the reversed pairs below, so the
            // fling then adds the velocity.
            if (e1 != null && e2 != null) {
                quadrant1 = getPositionQuadrant(e1.getX() - (circleWidth / 2), circleHeight - e1.getY() -
                        (circleHeight / 2));

                quadrant2 = getPositionQuadrant(e2.getX() - (circleWidth / 2), circleHeight - e2.getY() -
                        (circleHeight / 2));
            }

            // Sums both velocity axes and scales them to degrees, then clamps to ±400 or ±700; for
            // example, 5000 + 2500 gives 300.
            float velocity = (velocityX + velocityY) / 25f;

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                if (velocity > 400)
                    velocity = 400;
                else if (velocity < -400)
                    velocity = -400;
            } else {
                if (velocity > 700)
                    velocity = 700;
                else if (velocity < -700)
                    velocity = -700;
            }

            // These listed start and end quadrant pairs, some also depending on the dominant axis
            // or on quadrant 3 having been touched, turn the wheel by minus the velocity; every
            // other pair adds it.
            if (((quadrant1 == 2 && quadrant2 == 2) && (Math.abs(velocityX) < Math.abs(velocityY))) || (quadrant1 == 3 && quadrant2 == 3) ||
                    (quadrant1 == 1 && quadrant2 == 3) || ((quadrant1 == 4 && quadrant2 == 4) && (Math.abs(velocityX) > Math.abs(velocityY))) ||
                    (quadrant1 == 2 && quadrant2 == 3) || (quadrant1 == 3 && quadrant2 == 2) ||
                    (quadrant1 == 3 && quadrant2 == 4) || (quadrant1 == 4 && quadrant2 == 3) ||
                    (quadrant1 == 2 && quadrant2 == 4 && quadrantTouched[3]) || (quadrant1 == 4 && quadrant2 == 2 && quadrantTouched[3])) {

                // The target is snapped to a slot and animated for 25000 / speed ms, which is 3125
                // ms at speed 8.
                animateTo(getCenteredAngle(angle - velocity), 25000 / speed);
            } else animateTo(getCenteredAngle(angle + velocity), 25000 / speed);

            return true;
        }

        /**
         * @param desiredAngle angle to correct
         * @return <tt>desiredAngle</tt> snapped to a child position
         */

        private float getCenteredAngle(float desiredAngle) {
            // Returns the input unchanged when there are no children.
            int sliceCount = getChildCount();
            if (sliceCount == 0) return desiredAngle;

            float sliceAngle = 360.0f / sliceCount;

            float fixedAngle = desiredAngle % 360f;

            if (fixedAngle < 0f) fixedAngle += 360f;
            // Walks the slot positions from 270 in slice steps and shifts the unwrapped angle by
            // the first delta smaller than one slice. With 4 children and 100: 270 gives -170 and
            // 0 gives 100, both rejected, then 90 gives 10, so 90 is returned.
            for (float pos = firstChildPosition; pos < firstChildPosition + 360; pos += sliceAngle) {
                float delta = fixedAngle - pos % 360;

                if (Math.abs(delta) < sliceAngle) {
                    desiredAngle -= delta;
                    break;

                }
            }
            return desiredAngle;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            CircleMenuItem view = null;
            // A tapped item is pressed and, if it is not already selected, rotated to the top; the
            // click listener gets it either way, and a tap outside every child falls back to the
            // default handling.
            int position = pointToChildPosition(e.getX(), e.getY());

            if (position >= 0) {
                view = (CircleMenuItem) getChildAt(position);
                view.setPressed(true);
            }

            if (view != null) {
                if (selectedView == view) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(view);
                } else {
                    rotateViewToCenter(view, true);
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(view);
                }
            } else {
                return super.onSingleTapUp(e);
            }
            return true;
        }

        /**
         * Returns the first child whose bounds strictly contain the point, so where children
         * overlap the lower index wins, and -1 when none does.
         */
        private int pointToChildPosition(float x, float y) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);

                if (child.getLeft() < x && child.getRight() > x) {

                    if (child.getTop() < y && child.getBottom() > y) {
                        return i;
                    }
                }
            }
            return -1;
        }

    }

    /**
     * True while a fling or snap animation is running.
     */
    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /**
     * Implement this for set <tt>OnItemClickListener</tt>
     */
    public static interface OnItemClickListener {

        void onItemClick(CircleMenuItem view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnAnimationListener(OnAnimationListener animationListener) {
        this.onAnimationListener = animationListener;
    }

    public void setOnAngleChangeListener(OnAngleChangeListener onAngleChangeListener) {
        this.onAngleChangeListener = onAngleChangeListener;
    }

    public void setOnRotationFinishedListener(OnRotationFinishedListener onRotationFinishedListener) {
        this.onRotationFinishedListener = onRotationFinishedListener;
    }

    /**
     * The largest child width and height, written by onMeasure and read by onLayout and
     * setChildAngles' radius.
     */
    private int maxChildWidth;
    private int maxChildHeight;
    /**
     * Display width in pixels, read once in init.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * 380 dp in pixels; onMeasure only compares it with screenWidth.
     */
    private int maxWidth;
}
